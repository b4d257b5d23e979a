/*
 * Gets a KSerializer for a class and its list of KType arguments from the given function, and
 * caches each result per class and per argument list. Kind 1 keeps one ConcurrentRegistry per
 * Class in a ConcurrentHashMap. Kind 0 keeps them in a ClassValueCache through a
 * SoftReferenceHolder. Both paths store a ResultValue, so a thrown exception is kept as a failure
 * value and handed back on later calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class CachingInvoker {
    /**
     * Value 1 gives a ConcurrentHashMap and any other value a ClassValueCache; invokeCached reads
     * the ClassValueCache only for 0.
     */
    public final int kind;
    public final Function2 method;
    /**
     * Typed Object because it holds either cache shape, which invokeCached casts back by kind.
     */
    public final Object cache;

    public CachingInvoker(Function2 method, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.method = method;
            this.cache = new ClassValueCache(1);
        } else {
            this.method = method;
            this.cache = new ConcurrentHashMap();
        }
    }

    public final Object invokeCached(KClass proxy, ArrayList list) {
        switch (this.kind) {
            case 0:
                Object holderObject = ((ClassValueCache) this.cache).get(JvmClassMappingKt.getJavaClass(proxy));
                Checks.checkNotNullExpressionValue(holderObject, "get(...)");
                SoftReferenceHolder holder = (SoftReferenceHolder) holderObject;
                // A null reference, whether cleared or never set, falls back to getOrSet with
                // EntryFactory(0), and its result is used as the registry.
                Object registryObject = holder.reference.get();
                if (registryObject == null) {
                    registryObject = holder.getOrSet(new EntryFactory(0));
                }
                ConcurrentRegistry registry = (ConcurrentRegistry) registryObject;
                // The key is a new list with one KTypeWrapper per type argument, in the same
                // order; collectionSizeOrDefault gives the list's own size here since it is a
                // Collection.
                ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    keys.add(new KTypeWrapper((KType) it.next()));
                }
                ConcurrentHashMap registryCache = registry.entries;
                Object cached = registryCache.get(keys);
                if (cached == null) {
                    Object result;
                    // Any Throwable, including a ClassCastException from the cast, becomes a
                    // failure result that is cached like a success, so the function is not called
                    // again for that key.
                    try {
                        result = (KSerializer) this.method.invoke(proxy, list);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    ResultValue resultValue = new ResultValue(result);
                    // If two threads miss at once, putIfAbsent keeps whichever value was stored
                    // first, and both threads return that value.
                    cached = registryCache.putIfAbsent(keys, resultValue);
                    if (cached == null) {
                        cached = resultValue;
                    }
                }
                // The value may be a failure object from createFailure rather than a serializer.
                return ((ResultValue) cached).value;
            default:
                ConcurrentHashMap registries = (ConcurrentHashMap) this.cache;
                Class type = JvmClassMappingKt.getJavaClass(proxy);
                Object existing = registries.get(type);
                // The same get-then-putIfAbsent pattern, so concurrent first calls for one class
                // share a single ConcurrentRegistry.
                if (existing == null) {
                    existing = new ConcurrentRegistry();
                    Object previous = registries.putIfAbsent(type, existing);
                    if (previous != null) {
                        existing = previous;
                    }
                }
                ConcurrentRegistry registryValue = (ConcurrentRegistry) existing;
                ArrayList keys2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    keys2.add(new KTypeWrapper((KType) it2.next()));
                }
                ConcurrentHashMap registryCache2 = registryValue.entries;
                Object cached2 = registryCache2.get(keys2);
                if (cached2 == null) {
                    Object result2;
                    try {
                        result2 = (KSerializer) this.method.invoke(proxy, list);
                    } catch (Throwable e) {
                        result2 = ResultKt.createFailure(e);
                    }
                    ResultValue resultValue2 = new ResultValue(result2);
                    cached2 = registryCache2.putIfAbsent(keys2, resultValue2);
                    if (cached2 == null) {
                        cached2 = resultValue2;
                    }
                }
                return ((ResultValue) cached2).value;
        }
    }
}
