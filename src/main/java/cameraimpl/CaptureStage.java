/*
 * An immutable wrapper for one capture stage identifier, read through getStageId.
 */
package cameraimpl;

public class CaptureStage {
    private final int stageId;

    public CaptureStage(int stageId) {
        this.stageId = stageId;
    }

    public int getStageId() {
        return this.stageId;
    }
}
