/*
 * Declares five methods, four of them involving int values, with no state or logic of its own.
 */
package com.google.android.gms.internal.ads;

public interface II {

    y0_2 a(int i);

    ve b();

    int e(int i);

    int h();

    int x(int i);
}
