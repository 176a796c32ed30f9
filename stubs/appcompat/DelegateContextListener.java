// Stand-in for the context listener AppCompatActivity registers for its delegate: when the
// activity is created it makes the delegate ready.
package appcompat;

public class DelegateContextListener implements Runnable {
    final CompatActivity activity;

    public DelegateContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only makes the delegate; AppCompat also runs its onCreate here.
        activity.getDelegate();
    }
}
