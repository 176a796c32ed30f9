// Stand-in for the Google Mobile Ads SDK's flag registry: a(Context) loads the flags (there are
// none to load) and ha is the key of the initialisation-thread flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class u7 {
    public static final Object ha = new Object();

    public static void a(Context context) {
    }
}
