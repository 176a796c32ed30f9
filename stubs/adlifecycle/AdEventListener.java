// Stand-in for a Google Mobile Ads SDK ad event listener interface, as ll implements it.
package adlifecycle;

public interface AdEventListener {
    void g();
}
