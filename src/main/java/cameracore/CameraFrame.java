/*
 * Wraps an Image and reports its size; getFrameInfo builds fresh info on each call, with no
 * capture result, the shared empty tag set and the image timestamp.
 */
package cameracore;

import android.media.Image;

public class CameraFrame {
    public final Image image;

    public CameraFrame(Image image) {
        this.image = image;
    }

    public int getWidth() {
        return this.image.getWidth();
    }

    public int getHeight() {
        return this.image.getHeight();
    }

    public imaging.StaticFrameInfo getFrameInfo() {
        return new imaging.StaticFrameInfo(null, cameraimpl.TagSet.empty, this.image.getTimestamp());
    }
}
