// Stand-in for the consent SDK's form loader task of kind 3, run after a loaded form is shown:
// the shown form is spent, so the loader drops it (there is no server to load another).
package tasks;

import consent.FormLoader;

public class TaskRunnable implements Runnable {
    private final FormLoader formLoader;

    public TaskRunnable(FormLoader formLoader, int kind) {
        this.formLoader = formLoader;
    }

    @Override
    public void run() {
        formLoader.loadedForm.set(null);
    }
}
