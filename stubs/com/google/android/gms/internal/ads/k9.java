// Stand-in for a Google Mobile Ads SDK listener interface that ll forwards: an event with two
// strings.
package com.google.android.gms.internal.ads;

public interface k9 {
    void h(String first, String second);
}
