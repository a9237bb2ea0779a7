/*
 * A callback told that a frame reader has a frame ready to acquire.
 */
package cameraimpl;

public interface FrameAvailableListener {
    void onImageAvailable(FrameReader reader);
}
