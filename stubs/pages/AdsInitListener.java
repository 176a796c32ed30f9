// Stand-in for the Google Mobile Ads SDK's initialisation-complete listener that MainActivity
// queues on the settings manager.
package pages;

public class AdsInitListener {
    /** Set once the manager reports initialisation complete. */
    public boolean done;

    public void onInitialized() {
        done = true;
    }
}
