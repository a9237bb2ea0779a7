/*
 * An immutable pair of a result code and a Surface; the tests expect code 0 after success and code
 * 1 after cancellation.
 */
package cameracore;

import android.view.Surface;

public class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
