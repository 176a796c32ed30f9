// Stand-in for the Google Mobile Ads SDK's initialisation callback registered with the client.
// The stand-in client never calls it back, so it holds nothing.
package adsclient;

public class InitCallback {
    public InitCallback(AdsSettingManager manager, int kind) {
    }
}
