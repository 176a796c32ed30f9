// Stand-in for the Google Mobile Ads SDK's flags that choose the initialisation thread.
// Both read Boolean.FALSE, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public class U7 {
    public static final U7 a = new U7();
    public static final U7 b = new U7();

    private U7() {
    }

    public Object t() {
        return Boolean.FALSE;
    }
}
