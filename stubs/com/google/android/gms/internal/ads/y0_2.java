// Stand-in for a Google Mobile Ads SDK internal type: the type II.a(int) returns. Nothing calls into it.
package com.google.android.gms.internal.ads;

public class y0_2 {
}
