/*
 * Robolectric tests of ImageProxyWrapper in several modes chosen by constructor arguments: a frame
 * reader over a real ImageReader, a camera repository, a use-case attach table, size support that
 * consults device quirks, and a LiveData-backed observable. Each test drives the main looper by
 * hand with idle, because posted work and ImageReader callbacks run only then. JUnit builds a
 * fresh instance for every test, so all fields start clean each time.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Looper;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import cameraimpl.AttachEntry;
import executors.SerialExecutor;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import quirks.QuirkRegistry;

@RunWith(RobolectricTestRunner.class)
public class CameraStateTest {
    /**
     * The reader gives 64 by 48 RGBA frames and holds at most two images at once; the tagging test
     * acquires two images without closing them and stays within that limit.
     */
    private final ImageReader imageReader = ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 2);
    private final ImageProxyWrapper reader = new ImageProxyWrapper(new common.ProxyHolder(imageReader));
    private final List<Object> heard = new ArrayList<>();

    private void drawFrame() {
        // Locking and then posting an empty canvas queues one frame into the reader, and idle then
        // lets the reader's looper callbacks run.
        Canvas canvas = imageReader.getSurface().lockCanvas(null);
        imageReader.getSurface().unlockCanvasAndPost(canvas);
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tagsOnlyTheFirstFrameAfterARequest() {
        assertNull(reader.acquireNextImage());
        // Sets a request through secondary; the expected tag map is the key with the first value,
        // 7.
        reader.secondary = new pipeline.ProcessingRequest(1, "stage", List.of(7, 9));
        drawFrame();
        assertEquals(Map.of("stage", 7), reader.acquireNextImage().getFrameInfo().tags.map);
        drawFrame();
        // The next frame carries the shared empty TagSet, checked by identity.
        assertSame(cameraimpl.TagSet.empty, reader.acquireLatestImage().getFrameInfo().tags);
    }

    @Test
    public void frameListenerHearsOfFramesWithTheWrapperAsReader() {
        // Runnable::run makes delivery inline, so heard is filled during drawFrame's idle; the
        // expected reader is the wrapper itself.
        reader.setImageListener(heard::add, Runnable::run);
        drawFrame();
        assertEquals(List.of(reader), heard);
    }

    @Test
    public void collectsCamerasUntilOneCannotBeRead() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The source built next sees only camera 0, which the repository adds.
        Shadows.shadowOf(manager).addCamera("0", back);
        ImageProxyWrapper repository = new ImageProxyWrapper(11);
        repository.addCameras(new camerainternal.CameraSource(manager));
        Shadows.shadowOf(manager).addCamera("1", back);
        // This source's ID list is fixed with both cameras, so removing camera 1 afterwards makes
        // its lookup fail inside addCameras.
        camerainternal.CameraSource source = new camerainternal.CameraSource(manager);
        Shadows.shadowOf(manager).removeCamera("1");
        assertThrows(cameracore.SetupException.class, () -> repository.addCameras(source));
        // The failure must not discard the entry already collected.
        assertEquals(1, repository.getAllAttachStates().size());
    }

    @Test
    public void tracksUseCaseAttachState() {
        ImageProxyWrapper state = new ImageProxyWrapper("0", 13);
        // In this mode secondary is the live map of attach entries, so the puts below change the
        // state directly.
        Map<String, AttachEntry> entries = (Map<String, AttachEntry>) state.secondary;
        AttachEntry preview = new AttachEntry(new cameraimpl.SessionSettings(), new cameraimpl.UseCaseSettings(), null, null);
        entries.put("preview", preview);
        entries.put("capture", new AttachEntry(null, null, null, null));
        preview.attached = true;
        preview.active = true;
        // Only preview is attached, so only its config is listed; the capture entry with all nulls
        // is skipped.
        assertEquals(List.of(preview.sessionConfig), List.copyOf(state.getAttachedConfigs()));
        assertEquals(List.of(preview.sessionConfig), state.getActiveUseCases().configs);
        assertFalse(state.isUseCaseAttached("capture") || state.isUseCaseAttached("video"));
        // Updating an unknown ID adds nothing, as the size check shows. Updating preview replaces
        // its settings with null but keeps it active and attached.
        state.updateUseCase("video", null, null, null, null);
        state.updateUseCase("preview", null, null, null, null);
        assertEquals(2, entries.size());
        assertTrue(entries.get("preview").active && state.isUseCaseAttached("preview"));
        assertNull(entries.get("preview").sessionConfig);
    }

    @Test
    public void sizeSupportTakesTheDeviceQuirk() {
        // With an empty registry, camera ID 0 gets no quirk.
        assertNull(new ImageProxyWrapper("0", 3).primary);
        ExtraSupportedOutputSizeQuirk quirk = new ExtraSupportedOutputSizeQuirk();
        QuirkRegistry.device.quirks.add(quirk);
        ImageProxyWrapper support = new ImageProxyWrapper("2", 3);
        // The registry is cleared right after construction, so the assertion shows the quirk was
        // read in the constructor, and the shared registry is left empty for other tests.
        QuirkRegistry.device.quirks.clear();
        assertSame(quirk, support.primary);
    }

    private final ImageProxyWrapper observable = new ImageProxyWrapper(12);
    /**
     * In mode 12, primary is a MutableLiveData that the tests set directly, on the main thread as
     * setValue requires.
     */
    private final androidx.lifecycle.MutableLiveData value = (androidx.lifecycle.MutableLiveData) observable.primary;

    @Test
    public void observersHearCurrentAndNewValues() throws Exception {
        value.setValue("opening");
        // Registration is posted to the main looper, so nothing is heard until idle; then the
        // current value arrives first.
        observable.addListener(new SerialExecutor(Runnable::run), heard::add);
        futures.FutureHandle closeFuture = observable.getCloseFuture();
        idle();
        value.setValue("open");
        assertEquals(List.of("opening", "open"), heard);
        // The close future got the value held when its posted task ran, which was before open was
        // set.
        assertEquals("opening", closeFuture.get());
    }

    @Test
    public void replacedOrRemovedObserversHearNothingMore() {
        cameraimpl.StateObserver observer = heard::add;
        List<Runnable> pending = new ArrayList<>();
        // The first executor only stores tasks, so its delivery of open stays pending.
        observable.addListener(new SerialExecutor(pending::add), observer);
        idle();
        value.setValue("open");
        // Adding the same observer again replaces the first entry; after idle, the new entry
        // receives the current value open at once.
        observable.addListener(new SerialExecutor(Runnable::run), observer);
        idle();
        // The stale delivery must add nothing once its entry has been replaced.
        pending.get(0).run();
        observable.removeListener(observer);
        // A fresh method reference is a different object that was never registered, so removing it
        // is expected to do nothing.
        observable.removeListener(heard::add);
        value.setValue("closed");
        idle();
        // open appears once, from the replacement entry only, and closed never arrives.
        assertEquals(List.of("open"), heard);
    }
}
