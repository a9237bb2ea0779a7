/*
 * Holds one StaticFrameInfo, which TaggedFrame returns as its frame info.
 */
package metadata;

public class FrameInfoHolder {
    public final imaging.StaticFrameInfo info;

    public FrameInfoHolder(imaging.StaticFrameInfo info) {
        this.info = info;
    }
}
