package app.camera;

import static org.junit.Assert.assertEquals;

import io.flutter.view.FlutterCallbackInformation;
import java.io.File;
import org.junit.Test;

public class DescriptionsTest {
    @Test
    public void describesDartCallbackAndOutputFileOptions() {
        FlutterCallbackInformation info = new FlutterCallbackInformation("main", "app.dart");
        assertEquals("DartCallback( bundle path: assets, library path: app.dart, function: main )",
                new ImageProxyWrapper(null, "assets", info).toString());
        ImageProxyWrapper options = new ImageProxyWrapper(new File("a.jpg"));
        assertEquals("OutputFileOptions{mFile=a.jpg, mContentResolver=null, mSaveCollection=null, mContentValues=null,"
                + " mOutputStream=null, mMetadata=" + options.secondary + "}", options.toString());
    }

    @Test
    public void rendererCallbackRunsItsActionOnceShown() {
        StringBuilder ran = new StringBuilder();
        RendererHost host = new RendererHost();
        RendererCallback callback = new RendererCallback(host, () -> ran.append("shown "));
        callback.onFlutterUiDisplayed();
        host.renderer = new io.flutter.embedding.engine.renderer.FlutterRenderer();
        host.renderer.listeners.add(callback);
        callback.onFlutterUiNoLongerDisplayed();
        callback.onFlutterUiDisplayed();
        assertEquals("shown shown ", ran.toString());
        assertEquals(0, host.renderer.listeners.size());
    }
}
