// Stand-in for a Google Mobile Ads SDK internal type: the buffer type lI.c takes. Nothing calls into it.
package com.google.android.gms.internal.ads;

public class nE {
}
