/*
 * Picks a Kotlin ReflectionFactory once, when the class loads. It uses the full kotlin-reflect
 * implementation if it can be created, and otherwise the plain base factory. getKotlinClass does
 * not use the factory and makes a new ClassReference on each call.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionHolder {
    public static final ReflectionFactory factory;

    public static ClassReference getKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }

    static {
        ReflectionFactory reflectionFactory;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
            reflectionFactory = null;
        }
        // Falls back to the base factory only when one of the four caught exceptions occurred.
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }
}
