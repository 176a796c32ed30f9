// Stand-in for a Google Mobile Ads SDK internal type: the type II.b() returns. Nothing calls into it.
package com.google.android.gms.internal.ads;

public class ve {
}
