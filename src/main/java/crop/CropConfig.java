/*
 * A plain mutable holder with public fields for the crop window's limits, scales and rectangle.
 * The scales start at 1, so view and image pixels count alike until they are set; the size limits
 * start at 0.
 */
package crop;

import android.graphics.RectF;

/**
 * The crop window's limits and current rectangle, as a CropEdgeHandler reads them when a handle is
 * grabbed: the size limits in view pixels and in image pixels, the image-to-view scale, and the
 * rectangle in view pixels.
 */
public final class CropConfig {
    public float minViewWidth;
    public float minViewHeight;
    public float maxViewWidth;
    public float maxViewHeight;
    public float minImageWidth;
    public float minImageHeight;
    public float maxImageWidth;
    public float maxImageHeight;
    public float scaleX = 1;
    public float scaleY = 1;
    /**
     * The reference is final but its contents are mutable; a reader wanting a fixed snapshot uses
     * getRect.
     */
    public final RectF rect = new RectF();

    /** A copy of the crop window's rectangle. */
    public RectF getRect() {
        // Returns a copy, so a caller changing the result leaves this rectangle untouched.
        return new RectF(rect);
    }
}
