/*
 * An immutable event that pairs the ID of a failing capture stage with its CaptureError and is
 * pushed to a node's error sink.
 */
package pipeline;

public class CaptureErrorEvent {
    public final int stageId;
    public final cameracore.CaptureError error;

    public CaptureErrorEvent(int stageId, cameracore.CaptureError error) {
        this.stageId = stageId;
        this.error = error;
    }
}
