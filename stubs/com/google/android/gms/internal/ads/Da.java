// Stand-in for the Google Mobile Ads SDK's mediation adapter creator handed to the client.
// There are no adapters, so it has no members.
package com.google.android.gms.internal.ads;

public class Da {
}
