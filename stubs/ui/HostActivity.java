// Stand-in for AndroidX's FragmentActivity: the activity that holds the support FragmentManager.
// Its fragments get M() when it pauses.
package ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class HostActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Fragment fragment : fragments.c.p()) {
            fragment.M();
        }
    }
}
