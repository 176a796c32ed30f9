// Stand-in for the consent SDK's consent information. There is no consent server: the status
// is whatever this object holds, 1 (not required) unless a test sets another.
package consent;

import com.google.android.gms.internal.ads.d0_2;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentState {
    /** Guards updateCalled. */
    public final Object updateLock = new Object();
    public boolean updateCalled;
    /** The parameters of the last consent information request. */
    public d0_2 requestParameters;
    public final ConsentComponent component;
    /** Guards retryInProgress. */
    public final Object retryLock = new Object();
    public boolean retryInProgress;
    public final FormStore formStore = new FormStore();
    /** The consent status: 1 not required (default), 2 required, 3 obtained. */
    public int status = 1;

    ConsentState(ConsentComponent component) {
        this.component = component;
    }

    /** Ads may be requested when consent is not required (1) or obtained (3). */
    public boolean canRequestAds() {
        int current = getStatus();
        return current == 1 || current == 3;
    }

    public int getStatus() {
        return status;
    }

    public boolean isUpdateCalled() {
        synchronized (updateLock) {
            return updateCalled;
        }
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (retryLock) {
            retryInProgress = inProgress;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (retryLock) {
            return retryInProgress;
        }
    }

    /** Where an available consent form is kept; empty unless a test puts one there. */
    public static class FormStore {
        public final AtomicReference<LoadedForm> formRef = new AtomicReference<>();
    }
}
