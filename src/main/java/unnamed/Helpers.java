package unnamed;

/**
 * Context arithmetic shared by the context implementations.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Adds the elements of added to context; an element of added replaces the one under the same
     * key, and the interceptor is kept last so it is found first.
     */
    public static CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext added) {
        // Adding the empty context returns context itself, with no new object.
        if (added == EmptyCoroutineContext.INSTANCE) {
            return context;
        }
        return added.fold(context, (acc, item) -> {
            ContextElement element = (ContextElement) item;
            // Removing the same key first lets the added element replace the old one.
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            if (removed == EmptyCoroutineContext.INSTANCE) {
                return element;
            }
            ContextElement interceptor = removed.get(InterceptorKey.INSTANCE);
            if (interceptor == null) {
                return new CombinedContext(removed, element);
            }
            CoroutineContext left = removed.minusKey(InterceptorKey.INSTANCE);
            if (left == EmptyCoroutineContext.INSTANCE) {
                return new CombinedContext(element, interceptor);
            }
            return new CombinedContext(new CombinedContext(left, element), interceptor);
        });
    }

    /**
     * Describes serialName as a structure of the given kind with no elements, set up by builder.
     */
    public static SerialDescriptor buildSerialDescriptor(String serialName, ObjectKind kind, SerialDescriptor[] typeParameters, ResultCallback builder) {
        ReceiverScope scope = new ReceiverScope(serialName);
        // The builder fills the scope before the descriptor copies its annotations.
        builder.invoke(scope);
        return new SerialDescriptorImpl(serialName, kind, new SerialDescriptor[0], scope.annotations);
    }
}
