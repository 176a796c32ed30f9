// Stand-in for the Google Mobile Ads SDK's settings manager (the singleton behind SDK
// initialisation). Initialisation has nothing to start: it marks the SDK initialised and tells
// the queued listeners.
package adsclient;

import adbase.AdRequestSettings;

import android.content.Context;

import java.util.ArrayList;

import pages.AdsInitListener;

public class AdsSettingManager {
    private static AdsSettingManager instance;

    /** Guards initializing, initialized and listeners. */
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Listeners waiting for initialisation to complete. */
    public final ArrayList<AdsInitListener> listeners = new ArrayList<>();
    /** Guards client. */
    public final Object clientLock = new Object();
    /** The client, made by ensureClient; null until then. */
    public AdsClient client;
    public final AdRequestSettings requestConfiguration = new AdRequestSettings();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    /** Whether initialisation has completed. */
    public boolean currentStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    /** Creates the client once. */
    public void ensureClient(Context context) {
        synchronized (clientLock) {
            if (client == null) {
                client = new AdsClient();
            }
        }
    }

    /** Marks initialisation done, then tells and drops the queued listeners. */
    public void startInitialization(Context context) {
        ArrayList<AdsInitListener> waiting;
        synchronized (lock) {
            initialized = true;
            initializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (AdsInitListener listener : waiting) {
            listener.onInitialized();
        }
    }
}
