// Stand-in for a Google Mobile Ads SDK listener interface that ll forwards: an event with a
// name and extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface j9 {
    void S(String name, Bundle extras);
}
