// Stand-in for the Google Mobile Ads SDK's configuration singleton and its flag store.
// Every flag reads false, so initialisation runs on the calling thread.
package adsclient;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();

    /** The flag store: every key reads Boolean.FALSE. */
    public static class Flags {
        public Object read(Object key) {
            return Boolean.FALSE;
        }
    }
}
