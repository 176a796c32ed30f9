// Stand-in for a Material text-field end-icon delegate (FocusChangeListener kind 2): l is the
// field's focus, q() refreshes the icon, t(boolean) sets its checked state, m a pending flag.
// It only holds that state; there is no icon to draw.
package r2;

public class i_2 {
    public boolean l;
    public boolean m;
    private boolean checked;

    /** Nothing to redraw in the stand-in. */
    public void q() {
    }

    public void t(boolean checked) {
        this.checked = checked;
    }
}
