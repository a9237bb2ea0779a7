/*
 * A checked exception for a failed capture, carrying a message and the underlying cause.
 */
package cameracore;

public class CaptureError extends Exception {
    public CaptureError(String message, Throwable cause) {
        super(message, cause);
    }
}
