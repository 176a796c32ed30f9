// Stand-in for a Google Mobile Ads SDK ad lifecycle listener interface, as ll implements it.
package adlifecycle;

public interface LifecycleListener {
    void L2();

    void L3();

    void Q();

    void m3(int i);

    void s1();

    void u3();
}
