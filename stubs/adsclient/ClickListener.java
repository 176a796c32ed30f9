// Stand-in for the Google Mobile Ads SDK's ad click listener, as ll implements it.
package adsclient;

public interface ClickListener {
    void C();
}
