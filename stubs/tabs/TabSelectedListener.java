// Stand-in for Material's TabLayout.OnTabSelectedListener.
package tabs;

public interface TabSelectedListener {
    /**
     * Material's listener declares all three methods abstract, whereas this stub gives
     * onTabSelected and onTabUnselected empty defaults.
     */
    default void onTabSelected(Tab tab) {
    }

    default void onTabUnselected(Tab tab) {
    }

    void onTabReselected(Tab tab);
}
