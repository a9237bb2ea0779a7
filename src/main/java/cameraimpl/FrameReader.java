/*
 * An abstraction over an image reader: acquire frames, register a listener together with the
 * executor it runs on, query size and format, and release buffers or close.
 */
package cameraimpl;

import android.view.Surface;
import cameracore.CameraFrame;
import java.util.concurrent.Executor;

public interface FrameReader {
    CameraFrame acquireLatestImage();

    CameraFrame acquireNextImage();

    void setImageListener(FrameAvailableListener listener, Executor executor);

    int getMaxImages();

    int getFormat();

    int getWidth();

    int getHeight();

    Surface getSurface();

    void close();

    void discard();
}
