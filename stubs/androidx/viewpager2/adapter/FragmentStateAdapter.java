// Stand-in for AndroidX's FragmentStateAdapter: a() the page count, createFragment(position) the
// page's fragment, field a the observable its data observers register on.
package androidx.viewpager2.adapter;

import android.database.Observable;

import androidx.fragment.app.Fragment;

import appcompat.CompatActivity;

public abstract class FragmentStateAdapter {
    /** The data observers. */
    public final DataObservable a = new DataObservable();
    /**
     * The activity is ignored; AndroidX takes its FragmentManager and lifecycle from it.
     */
    public FragmentStateAdapter(CompatActivity activity) {
    }

    /** The number of pages. */
    public abstract int a();

    public abstract Fragment createFragment(int position);

    /** Told when the adapter's data changed. */
    public abstract static class DataObserver {
        public void onChanged() {
        }
    }

    /** The observers registered on an adapter. */
    public static final class DataObservable extends Observable<DataObserver> {
    }
}
