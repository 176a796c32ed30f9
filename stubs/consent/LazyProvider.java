// Stand-in for the consent SDK's lazy provider: makes its object on the first get() and
// returns that same object afterwards.
package consent;

import java.util.function.Supplier;

public class LazyProvider {
    private Supplier<?> factory;
    private Object value;

    LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
