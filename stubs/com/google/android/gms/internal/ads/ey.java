// Stand-in for the Google Mobile Ads SDK's task that runs initialisation on its secondary
// executor: it calls the manager's startInitialization.
package com.google.android.gms.internal.ads;

import adsclient.AdsSettingManager;

import android.content.Context;

public class ey implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public ey(AdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
