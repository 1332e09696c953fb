// Stand-in for CameraX's ResolutionInfo: resolution, crop rect and rotation, compared by value.
package camera;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/**
 * Has no getters for its three values, unlike CameraX's ResolutionInfo, which has a getter for
 * each.
 */
public final class ViewportInfo {
    private final Size resolution;
    private final Rect cropRect;
    private final int rotationDegrees;

    public ViewportInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ViewportInfo info && resolution.equals(info.resolution) && cropRect.equals(info.cropRect)
                && rotationDegrees == info.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ViewportInfo{resolution=" + resolution + ", cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
