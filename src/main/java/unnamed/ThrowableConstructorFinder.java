/*
 * Finds a public constructor that can rebuild a given Throwable class, using reflection. It counts
 * the instance fields of the class and all its superclasses, and searches a class only when that
 * count equals Throwable's own count, meaning the class adds no instance fields. The constructors
 * are copied, sorted with FlexibleComparator, and scanned in that order. The first one shaped
 * (String, Throwable), (Throwable), (String) or no-argument becomes a ConstructorFunction tagged
 * 0, 1, 2 or 3 respectively. If no constructor fits, or the field counts differ,
 * MissingConstructor.INSTANCE is returned.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;

public abstract class ThrowableConstructorFinder {

    /**
     * Instance field count of Throwable and its superclasses, worked out once when the class loads
     * and compared against by findThrowableConstructor.
     */
    public static final int fieldCount;

    static {
        // Reads the holder fields so their classes get initialised here.
        Result.Companion companion = Result.Companion;
        // With -1 as the default, a failed count here would leave fieldCount at -1. No count is
        // ever negative, so no class would then pass the field check.
        fieldCount = countInstanceFields(Throwable.class, -1);
        try {
            int cacheKind = ConstructorCacheHolder.cacheKind;
        } catch (Throwable th) {
            Result.Companion fallbackCompanion = Result.Companion;
        }
    }

    /**
     * Walks from cls up through each superclass, adding the non-static declared fields at every
     * level, so private fields of ancestors are counted too. For example, a subclass that adds one
     * field to a parent with n fields gives n + 1. Any exception during the walk makes the method
     * return defaultValue instead.
     */
    public static final int countInstanceFields(Class cls, int defaultValue) {
        Checks.checkNotNullParameter(cls, "<this>");
        JvmClassMappingKt.getKotlinClass(cls);
        int instanceFieldCount = 0;
        Object result;
        try {
            do {
                Field[] declaredFields = cls.getDeclaredFields();
                int declaredInstanceFields = 0;
                for (Field field : declaredFields) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        declaredInstanceFields++;
                    }
                }
                instanceFieldCount += declaredInstanceFields;
                cls = cls.getSuperclass();
            } while (cls != null);
            result = instanceFieldCount;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Integer fallback = defaultValue;
        // result is either the boxed count or a Failure, so this test chooses between the count
        // and defaultValue.
        return ((Number) (result instanceof Failure ? fallback : result)).intValue();
    }

    // Only throwables without extra instance fields are matched; otherwise the default function is returned.
    public static final ResultCallback findThrowableConstructor(Class cls) {
        ResultCallback instance = MissingConstructor.INSTANCE;
        // A failed count returns 0 here. Throwable declares instance fields, so a successful
        // fieldCount is above 0 and the failed count does not match.
        int count = countInstanceFields(cls, 0);
        if (fieldCount == count) {
            Object[] constructors = cls.getConstructors();
            FlexibleComparator flexibleComparator = new FlexibleComparator(0);
            Checks.checkNotNullParameter(constructors, "<this>");
            if (constructors.length != 0) {
                // Sorting this copy fixes the order in which constructors are tried, and the first
                // match in that order wins. For example, a class with (String) and (String,
                // Throwable) constructors gets whichever of the two FlexibleComparator places
                // first.
                constructors = Arrays.copyOf(constructors, constructors.length);
                Checks.checkNotNullExpressionValue(constructors, "copyOf(...)");
                if (constructors.length > 1) {
                    Arrays.sort(constructors, flexibleComparator);
                }
            }
            Iterator iterator = Arrays.asList(constructors).iterator();
            ConstructorFunction candidate;
            do {
                if (!iterator.hasNext()) {
                    return instance;
                }
                Constructor constructor = (Constructor) iterator.next();
                Class[] parameterTypes = constructor.getParameterTypes();
                int length = parameterTypes.length;
                if (length != 0) {
                    candidate = null;
                    if (length != 1) {
                        if (length == 2 && Checks.areEqual(parameterTypes[0], String.class)
                                && Checks.areEqual(parameterTypes[1], Throwable.class)) {
                            candidate = new ConstructorFunction(constructor, 0);
                        }
                    } else {
                        Class parameterType = parameterTypes[0];
                        if (Checks.areEqual(parameterType, Throwable.class)) {
                            candidate = new ConstructorFunction(constructor, 1);
                        } else if (Checks.areEqual(parameterType, String.class)) {
                            candidate = new ConstructorFunction(constructor, 2);
                        }
                    }
                } else {
                    candidate = new ConstructorFunction(constructor, 3);
                }
            } while (candidate == null);
            instance = candidate;
        }
        return instance;
    }
}
