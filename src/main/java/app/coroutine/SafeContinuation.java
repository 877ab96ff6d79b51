/*
 * Continuation that stores the result it is resumed with and drops its delegate continuation at
 * that moment, and always reports an empty coroutine context.
 */
package app.coroutine;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import jobs.ParentJob;

public final class SafeContinuation implements Continuation {

    public Continuation continuation;
    public ParentJob owner;
    public Object result;

    @Override
    public final void resumeWith(Object result) {
        continuation = null;
        this.result = result;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
