// Stand-in for the Google Mobile Ads SDK's request configuration held by the settings manager.
// MainActivity only touches it (getClass()), so it has no members of its own.
package adbase;

public class AdRequestSettings {
}
