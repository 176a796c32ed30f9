// Stand-in for the Google Mobile Ads SDK's task that runs initialisation on its secondary
// executor: the same task as BackgroundInitTask, which calls the manager's startInitialization.
package com.google.android.gms.internal.ads;

import adsclient.AdsSettingManager;

import android.content.Context;

import runners.BackgroundInitTask;

public class ey extends BackgroundInitTask {
    public ey(AdsSettingManager manager, int kind, Context context) {
        super(manager, kind, context);
    }
}
