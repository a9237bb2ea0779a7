/*
 * A CameraFrame over the same Image that replaces the image's size and frame info with supplied
 * values. Width, height and tags therefore need not match the underlying image; only the image
 * object itself is shared with the original frame.
 */
package cameracore;

import android.util.Size;

public class TaggedFrame extends CameraFrame {
    public final Size size;
    public final metadata.FrameInfoHolder info;

    public TaggedFrame(CameraFrame frame, Size size, metadata.FrameInfoHolder info) {
        super(frame.image);
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return this.size.getWidth();
    }

    @Override
    public int getHeight() {
        return this.size.getHeight();
    }

    @Override
    public imaging.StaticFrameInfo getFrameInfo() {
        return this.info.info;
    }
}
