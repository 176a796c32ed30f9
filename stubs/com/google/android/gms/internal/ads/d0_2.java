// Stand-in for the consent SDK's request parameters (built from a number, copied before use).
package com.google.android.gms.internal.ads;

public class d0_2 {
    private final int value;
    /** A request flag MainActivity sets to false. */
    public boolean t;

    public d0_2(int value) {
        this.value = value;
    }

    public d0_2(d0_2 other) {
        this.value = other.value;
        this.t = other.t;
    }
}
