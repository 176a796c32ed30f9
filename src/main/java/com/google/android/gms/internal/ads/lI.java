/*
 * Declares four methods, one of which takes a MediaFormatHolder, an nE and an int.
 */
package com.google.android.gms.internal.ads;

import tasks.MediaFormatHolder;

public interface lI {

    int a(long l);

    boolean b();

    int c(MediaFormatHolder formatHolder, nE buffer, int readFlags);

    void i();
}
