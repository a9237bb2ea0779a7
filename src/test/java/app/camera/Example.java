package app.camera;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import cameracore.CameraFrame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        ImageReader imageReader = ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 2);
        ImageProxyWrapper reader = new ImageProxyWrapper(new common.ProxyHolder(imageReader));
        reader.secondary = new pipeline.ProcessingRequest(1, "stage", List.of(7, 9));
        for (int i = 1; i <= 2; i++) {
            Canvas canvas = reader.getSurface().lockCanvas(null);
            reader.getSurface().unlockCanvasAndPost(canvas);
            CameraFrame frame = reader.acquireNextImage();
            System.out.println("frame " + i + ": " + frame.getWidth() + "x" + frame.getHeight() + ", tags " + frame.getFrameInfo().tags.map);
        }
    }
}
