/*
 * An immutable pair of a camera ID and an integer kind.
 */
package sizes;

public class SizeTable {
    public final String cameraId;
    public final int kind;

    public SizeTable(String cameraId, int kind) {
        this.cameraId = cameraId;
        this.kind = kind;
    }
}
