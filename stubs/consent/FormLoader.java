// Stand-in for the consent SDK's form loader. Nothing is downloaded: loadedForm stays empty
// unless a test puts a LoadedForm there.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class FormLoader {
    public final AtomicReference<LoadedForm> loadedForm = new AtomicReference<>();
    public final Executor executor;

    FormLoader(Executor executor) {
        this.executor = executor;
    }
}
