// Stand-in for AndroidX's AppCompatActivity (with the ComponentActivity parts the app reaches):
// the saved-state registry, context listeners run when the activity is created, the AppCompat
// delegate, and the back-press dispatcher. The options menu is routed through the delegate, which
// carries it on the toolbar once MainActivity installs one.
package appcompat;

import android.os.Bundle;
import android.view.MenuInflater;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayList;

import savedstate.StateController;

import ui.HostActivity;

public class CompatActivity extends HostActivity {
    public final StateController savedStateController = new StateController();
    final ArrayList<Runnable> contextListeners = new ArrayList<>();
    boolean contextAvailable;
    CompatDelegateImpl delegate;
    OnBackPressedDispatcher backDispatcher;

    /** Runs the listener when the activity is created, or at once if it already is. */
    public void addContextListener(Runnable listener) {
        contextListeners.add(listener);
        if (contextAvailable) {
            listener.run();
        }
    }

    public CompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegateImpl(this);
        }
        return delegate;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
        }
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAvailable = true;
        for (Runnable listener : new ArrayList<>(contextListeners)) {
            listener.run();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    /** Rebuilds the toolbar's menu; the framework's own options panel is not used. */
    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }
}
