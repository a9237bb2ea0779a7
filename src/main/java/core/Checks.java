/*
 * A precondition helper that throws IllegalStateException with the given message when the
 * condition is false.
 */
package core;

public final class Checks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
