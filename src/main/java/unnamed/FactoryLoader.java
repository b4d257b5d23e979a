package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class FactoryLoader {
    /**
     * Iterates the Main dispatcher factories registered as services.
     */
    public static Iterator load() {
        // Uses the interface's own class loader; the iterator loads factories lazily as it
        // advances.
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
