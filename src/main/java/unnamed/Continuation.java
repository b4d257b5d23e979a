/*
 * Supplies a coroutine context and resumes with one result object.
 */
package unnamed;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
