/*
 * Immutable frame metadata: an optional capture result, which CameraFrame leaves null, a tag set,
 * and the frame timestamp.
 */
package imaging;

public class StaticFrameInfo {
    public final Object captureResult;
    public final cameraimpl.TagSet tags;
    public final long timestamp;

    public StaticFrameInfo(Object captureResult, cameraimpl.TagSet tags, long timestamp) {
        this.captureResult = captureResult;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
