/*
 * A checked exception that wraps a camera access failure and keeps the original as its cause.
 */
package cameracore;

public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(Throwable cause) {
        super(cause);
    }
}
