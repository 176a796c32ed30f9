// Stand-in for AndroidX's Fragment, under the short names of the shrunk build the app was built
// against: G onCreate, H onCreateView, R view in place, M() onPause, K onDestroy, X sets the
// arguments (field x), x() resources, s() the activity, t() the child manager, w() the holding
// manager, field M the parent fragment.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.HostActivity;

public class Fragment {
    public Bundle x;
    public Fragment M;
    FragmentManager manager;
    FragmentManager child;
    HostActivity host;
    View view;
    int containerId;

    public void G(Bundle savedInstanceState) {
    }

    public View H(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void R() {
    }

    public void M() {
    }

    public void K() {
    }

    public final void X(Bundle args) {
        x = args;
    }

    public final Resources x() {
        return host.getResources();
    }

    public final HostActivity s() {
        return host;
    }

    public final FragmentManager t() {
        if (child == null) {
            child = new FragmentManager(host, this);
        }
        return child;
    }

    public final FragmentManager w() {
        return manager;
    }

    /** Builds the view into its container; a fragment added with no container gets none. */
    void createView(ViewGroup container) {
        // AndroidX still calls onCreateView for a fragment with no container, passing a null
        // container.
        if (container != null) {
            view = H(LayoutInflater.from(host), container);
            if (view != null) {
                container.addView(view);
            }
        }
    }

    void destroyView() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
