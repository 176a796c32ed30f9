// Stand-in for the Google Mobile Ads SDK's client interface to its (remote) ads service.
// There is no service, so the calls do nothing.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Da;

public class AdsClient {
    /** Declares RemoteException as a call to the ads service would. */
    public void registerInitCallback(InitCallback callback) throws RemoteException {
    }

    /** Declares RemoteException as a call to the ads service would. */
    public void setAdapterCreator(Da creator) throws RemoteException {
    }
}
