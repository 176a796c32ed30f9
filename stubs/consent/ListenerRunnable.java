// Stand-in for the consent SDK's task that tells the form-dismissed listener why no form was
// shown. The Result's code is the kind: 0 no consent information, 1 no form loaded (a retry of
// the update may start), 2 status 2, 3 no loaded form.
package consent;

import app.notes.CallbackDispatcher;

import results.Result;

public class ListenerRunnable implements Runnable {
    private final CallbackDispatcher dispatcher;
    private final int kind;

    public ListenerRunnable(CallbackDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        switch (kind) {
            case 0 -> message = "No consent information";
            case 1 -> message = "No form loaded";
            case 2 -> message = "Consent status is 2";
            default -> message = "No loaded form";
        }
        dispatcher.dispatch(new Result(kind, message));
    }
}
