/*
 * Returns the exception held by a Failure result, or null for any other value.
 */
package app.coroutine;

import java.io.Serializable;

public abstract class ResultUtil implements Serializable {

    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
