// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener. The app's drawer has no
// menu items, so nothing is ever selected and the interface declares no method.
package nav;

/**
 * Material's interface declares onNavigationItemSelected(MenuItem), which this stub leaves out.
 */
public interface NavItemListener {
}
