// Stand-in for the consent SDK's holder of a form-dismissed callback, the target of a
// CallbackDispatcher of kind 0.
package tasks;

import app.notes.ResultCallback;

public class TaskHolder {
    public final ResultCallback callback;

    public TaskHolder(ResultCallback callback) {
        this.callback = callback;
    }
}
