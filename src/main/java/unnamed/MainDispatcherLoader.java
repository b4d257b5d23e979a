/*
 * Builds the main coroutine dispatcher once, during class initialization. It loads factories from
 * FactoryLoader, picks the one with the highest load priority, and asks it to create the
 * dispatcher. If there is no factory or no dispatcher results, initialization fails with an
 * IllegalStateException carrying any creation error as its cause, so the first access throws
 * ExceptionInInitializerError.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher;

    static {
        int configMode = CoroutineSettings.mode;
        MainCoroutineDispatcher created = null;
        String property = null;
        try {
            // A SecurityException while reading the property is swallowed, which leaves property
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        List factories = SequencesKt.toList(SequencesKt.asSequence(FactoryLoader.load()));
        Iterator iterator = factories.iterator();
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                // Pick the factory with the highest load priority.
                int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object candidate = iterator.next();
                    int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                    // The comparison is strict, so the earlier factory wins ties: for priorities
                    // 2, 5, 5 the first 5 is chosen.
                    if (bestPriority < priority) {
                        best = candidate;
                        bestPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) best;
        Throwable failure = null;
        if (factory != null) {
            try {
                // The chosen factory receives the whole factory list, not only itself.
                created = factory.createDispatcher(factories);
            } catch (Throwable e) {
                // A creation failure is kept, after the hint, as the cause of the error below.
                failure = e;
                factory.hintOnError();
            }
        }
        if (created == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", failure);
        }
        dispatcher = created;
    }
}
