/*
 * Adapts an untyped value either as an ImageReader-backed FrameReader or as a ListenerHandle. Each
 * accessor casts value, so a call throws ClassCastException when the holder holds the other kind.
 * Frames come back wrapped in CameraFrame, and listener callbacks report this holder as the
 * reader.
 */
package common;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import cameracore.CameraFrame;
import cameraimpl.FrameAvailableListener;
import cameraimpl.FrameReader;
import java.util.concurrent.Executor;

public class ProxyHolder implements FrameReader {
    /**
     * This field is mutable: later calls, including CallbackTransport lookups, read whatever it
     * holds at that moment.
     */
    public Object value;

    public ProxyHolder(Object value) {
        this.value = value;
    }

    public remote.ListenerHandle currentHandle() {
        return (remote.ListenerHandle) this.value;
    }

    private ImageReader reader() {
        return (ImageReader) this.value;
    }

    private static CameraFrame frame(Image image) {
        // ImageReader returns null when no frame is waiting; that null is passed through instead
        // of being wrapped.
        return image == null ? null : new CameraFrame(image);
    }

    @Override
    public CameraFrame acquireLatestImage() {
        return frame(reader().acquireLatestImage());
    }

    @Override
    public CameraFrame acquireNextImage() {
        // ImageReader throws IllegalStateException once maxImages frames are held open, so callers
        // must close images they are done with.
        return frame(reader().acquireNextImage());
    }

    @Override
    public void setImageListener(FrameAvailableListener listener, Executor executor) {
        // A null handler makes ImageReader call back on the calling thread's looper. The callback
        // then hops to the given executor and passes this holder, not the raw ImageReader, to the
        // listener.
        reader().setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public int getMaxImages() {
        return reader().getMaxImages();
    }

    @Override
    public int getFormat() {
        return reader().getImageFormat();
    }

    @Override
    public int getWidth() {
        return reader().getWidth();
    }

    @Override
    public int getHeight() {
        return reader().getHeight();
    }

    @Override
    public Surface getSurface() {
        return reader().getSurface();
    }

    @Override
    public void close() {
        reader().close();
    }

    @Override
    public void discard() {
        // Frees the reader's buffers that no acquired image currently holds.
        reader().discardFreeBuffers();
    }
}
