/*
 * Robolectric tests of ImageProxyWrapper used as a success and failure callback in several modes:
 * bridging to a completer, reporting surface results to a sink, dropping an aborted processing
 * request, and reporting capture request outcomes to a tracker and an error sink.
 */
package app.camera;

import static org.junit.Assert.*;

import cameracore.CaptureError;
import cameracore.RequestCancelledException;
import cameracore.SurfaceResult;
import concurrency.PendingFuture;
import java.util.*;
import nodes.NodeState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipeline.*;

@RunWith(RobolectricTestRunner.class)
public class CaptureCallbacksTest {
    private final List<Object> sunk = new ArrayList<>();
    private RequestTracker tracker = new RequestTracker();

    /**
     * Builds a mode 5 bridge to a fresh future, fails it once, and returns the future for
     * inspection.
     */
    private static PendingFuture settle(Throwable failure) {
        PendingFuture future = new PendingFuture();
        new ImageProxyWrapper(5, new concurrency.Completer(future), future).onFailure(failure);
        return future;
    }

    @Test
    public void completerBridgeSettlesOnce() throws Exception {
        // Cancellation must cancel the future, while any other failure completes it with null.
        assertTrue(settle(new RequestCancelledException()).isCancelled());
        assertNull(settle(new Exception()).get());
        PendingFuture future = new PendingFuture();
        ImageProxyWrapper bridge = new ImageProxyWrapper(5, new concurrency.Completer(future), future);
        bridge.onSuccess("x");
        // Success also completes the future with null, not with x.
        assertNull(future.get());
        // A second settlement must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> bridge.onSuccess("x"));
    }

    @Test
    public void surfaceSessionReportsItsCode() {
        ImageProxyWrapper session = new ImageProxyWrapper(6, (core.Sink) sunk::add, null);
        session.onSuccess(null);
        session.onFailure(new RequestCancelledException());
        // Success maps to code 0 and cancellation to code 1; any other failure is rejected.
        assertEquals(0, ((SurfaceResult) sunk.get(0)).code);
        assertEquals(1, ((SurfaceResult) sunk.get(1)).code);
        assertThrows(IllegalStateException.class, () -> session.onFailure(new Exception()));
    }

    @Test
    public void abortedRequestIsDroppedOnlyWhileCurrent() {
        NodeState state = new NodeState();
        state.current = new ProcessingRequest(4, "k", null);
        ImageProxyWrapper frames = new ImageProxyWrapper(9, null, state.current);
        state.target = frames;
        // A different request object, with ID 5, failing leaves the current request in place.
        new ImageProxyWrapper(8, new ProcessingRequest(5, "k", null), state).onFailure(null);
        assertNotNull(state.current);
        new ImageProxyWrapper(8, state.current, state).onFailure(null);
        assertNull(state.current);
        // Failing the current request clears it from the node and from the frame target's
        // secondary.
        assertNull(frames.secondary);
    }

    private void failRequest(boolean aborted, Throwable failure) {
        NodeState node = new NodeState();
        node.target = new NodeEdges(sunk::add);
        RequestStatus status = new RequestStatus();
        status.aborted = aborted;
        // A mutable list holding one stage with ID 3, plus the status that decides whether the
        // failure is reported.
        ImageProxyWrapper request = new ImageProxyWrapper(2, new ArrayList<>(List.of(new cameraimpl.CaptureStage(3))), status);
        // tracker is read at call time, so reassigning the field gives each check a fresh tracker.
        new ImageProxyWrapper(7, request, new CaptureRequestState(node, tracker)).onFailure(failure);
    }

    @Test
    public void captureRequestReportsItsOutcome() {
        // Success finishes the tracker even when there is no node.
        new ImageProxyWrapper(7, null, new CaptureRequestState(null, tracker)).onSuccess(null);
        assertTrue(tracker.finished);
        tracker = new RequestTracker();
        failRequest(true, new Exception());
        // An aborted request reports nothing and leaves the tracker unfinished.
        assertFalse(tracker.finished);
        CaptureError error = new CaptureError("lost", null);
        Exception cause = new Exception();
        failRequest(false, error);
        failRequest(false, cause);
        assertTrue(tracker.finished);
        assertEquals(3, ((CaptureErrorEvent) sunk.get(0)).stageId);
        assertSame(error, ((CaptureErrorEvent) sunk.get(0)).error);
        // A CaptureError is passed on as it is, while a plain exception is wrapped in a new
        // CaptureError with the exception as its cause.
        assertSame(cause, ((CaptureErrorEvent) sunk.get(1)).error.getCause());
    }
}
