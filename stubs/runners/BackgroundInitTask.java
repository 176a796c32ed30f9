// Stand-in for the Google Mobile Ads SDK's task that runs initialisation on its background
// executor: it calls the manager's startInitialization.
package runners;

import adsclient.AdsSettingManager;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public BackgroundInitTask(AdsSettingManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
