// Stand-in for the CameraX quirk that marks devices with extra supported output sizes.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedOutputSizeQuirk {
}
