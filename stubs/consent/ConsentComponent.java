// Stand-in for the consent SDK's per-application component that hands out its executor, form
// loader and consent state. Its executor runs each task at once on the calling (main) thread.
package consent;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class ConsentComponent {
    private static final Map<Context, ConsentComponent> components = new WeakHashMap<>();

    public final Executor executor = Runnable::run;
    /** Gives the FormLoader. */
    public final LazyProvider formLoaderProvider;
    /** Gives the ConsentState. */
    public final LazyProvider stateProvider;

    private ConsentComponent() {
        formLoaderProvider = new LazyProvider(() -> new FormLoader(executor));
        stateProvider = new LazyProvider(() -> new ConsentState(this));
    }

    /** The one component of the context's application. */
    public static ConsentComponent from(Context context) {
        Context application = context.getApplicationContext();
        Context key = application != null ? application : context;
        synchronized (components) {
            return components.computeIfAbsent(key, k -> new ConsentComponent());
        }
    }
}
