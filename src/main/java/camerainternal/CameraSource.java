/*
 * Wraps a CameraManager, takes a snapshot of its camera ID list once at construction, and turns
 * lookup failures into CameraAccessFailure.
 */
package camerainternal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import cameracore.CameraAccessFailure;
import java.util.Arrays;
import java.util.List;

public class CameraSource {
    public final CameraManager manager;
    public final List<String> availableIds;

    public CameraSource(CameraManager manager) throws CameraAccessFailure {
        this.manager = manager;
        try {
            // The list is fixed here, so cameras added or removed later are not reflected and a
            // listed ID may no longer resolve.
            this.availableIds = Arrays.asList(manager.getCameraIdList());
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    public CameraCharacteristics cameraFor(String id) throws CameraAccessFailure {
        try {
            return this.manager.getCameraCharacteristics(id);
        } catch (CameraAccessException | IllegalArgumentException e) {
            // IllegalArgumentException covers an ID the manager no longer knows, as when a listed
            // camera was removed.
            throw new CameraAccessFailure(e);
        }
    }
}
