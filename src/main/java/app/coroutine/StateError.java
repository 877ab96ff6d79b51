/*
 * An Error subclass built from a message, a cause, or both, passed straight to Error.
 */
package app.coroutine;

public final class StateError extends Error {

    public StateError(String message) {
        super(message);
    }

    public StateError(String message, Throwable cause) {
        super(message, cause);
    }

    public StateError(Throwable cause) {
        super(cause);
    }
}
