/*
 * An immutable holder for a single integer kind value that describes a capture.
 */
package cameracore;

public class CaptureMetadata {
    public final int kind;

    public CaptureMetadata(int kind) {
        this.kind = kind;
    }
}
