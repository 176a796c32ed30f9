// Stand-in for a Material text-field end-icon delegate (FocusChangeListener kind 1): u() says
// whether the icon should show, t(boolean) shows or hides it. It only holds that state.
package r2;

public class c_2 {
    private boolean shown;

    public void t(boolean shown) {
        this.shown = shown;
    }

    public boolean u() {
        return shown;
    }
}
