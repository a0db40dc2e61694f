/*
 * Moves one edge of a crop rectangle during a drag, keeping it within container and image bounds,
 * minimum and maximum sizes and an optional aspect ratio. The constructor fixes size limits in
 * view units from a config and records how far the touch sits from the grabbed handle. Each update
 * method then clamps a proposed edge position, writes only that one edge of the passed RectF and
 * adjusts the stored touch offset when the drag overshoots. The static fit methods separately
 * reshape a rectangle to an aspect ratio and shift it back into a viewport.
 */
package crop;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class CropEdgeHandler {

    static {
        new Matrix();
    }

    // Which handle is being dragged; fixed for this handler's lifetime.
    public final CropHandle handle;

    // Size limits in view units, set once in the constructor from the config.
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    // Gap from the touch point to the grabbed edge or center, in view units; the update methods
    // grow or shrink it when a drag overshoots.
    public final PointF touchOffset = new PointF();

    public CropEdgeHandler(final CropHandle handle, final CropConfig config, final float touchX,
                           final float touchY) {
        this.handle = handle;

        // Image-pixel limits are divided by the scale to get view units, and the stricter of the
        // view and image limits wins: with minViewWidth 40, minImageWidth 100 and scaleX 2,
        // minWidth is max(40, 50) = 50.
        minWidth = Math.max(config.minViewWidth, config.minImageWidth / config.scaleX);
        minHeight = Math.max(config.minViewHeight, config.minImageHeight / config.scaleY);
        maxWidth = Math.min(config.maxViewWidth, config.maxImageWidth / config.scaleX);
        maxHeight = Math.min(config.maxViewHeight, config.maxImageHeight / config.scaleY);

        RectF r = config.getRect();

        float offX = 0;
        float offY = 0;

        // Corner handles record both axes, edge handles one axis and leave the other at 0, and
        // CENTER uses the rectangle's center; for example, left 100 touched at x 110 gives offX
        // -10.
        switch (handle) {
            case TOP_LEFT:
                offX = r.left - touchX;
                offY = r.top - touchY;
                break;

            case LEFT:
                offX = r.left - touchX;
                break;

            case TOP:
                offY = r.top - touchY;
                break;

            case TOP_RIGHT:
                offX = r.right - touchX;
                offY = r.top - touchY;
                break;

            case RIGHT:
                offX = r.right - touchX;
                break;

            case BOTTOM_RIGHT:
                offX = r.right - touchX;
                offY = r.bottom - touchY;
                break;

            case BOTTOM:
                offY = r.bottom - touchY;
                break;

            case BOTTOM_LEFT:
                offX = r.left - touchX;
                offY = r.bottom - touchY;
                break;

            case CENTER:
                offX = r.centerX() - touchX;
                offY = r.centerY() - touchY;
                break;
        }

        touchOffset.x = offX;
        touchOffset.y = offY;
    }

    // Shrinks or widens the rectangle symmetrically about its center until width equals height
    // times aspectRatio, then slides it horizontally back inside the viewport; its height is left
    // unchanged.
    public static void fitRectHorizontally(@NonNull final RectF r,
                                           @NonNull final RectF viewportRect, final float aspectRatio) {
        float expectedWidth = r.height() * aspectRatio;

        // Positive extra width narrows the rectangle and negative widens it: width 300, height 100
        // and ratio 2 give expected 200, extra 100 and an inset of 50 per side, so 0..300 becomes
        // 50..250.
        float extraWidth = r.width() - expectedWidth;

        // make sure the new rect fits the bounds
        r.inset(extraWidth / 2f, 0f);

        // The left check runs first, so when the rectangle is wider than the viewport the right
        // check decides its final position.
        if (r.left < viewportRect.left) r.offset(viewportRect.left - r.left, 0f);
        if (r.right > viewportRect.right) r.offset(viewportRect.right - r.right, 0f);
    }

    // Vertical counterpart: height becomes width divided by aspectRatio, kept centered, then
    // shifted back between the viewport's top and bottom; width is untouched.
    public static void fitRectVertically(@NonNull final RectF r, @NonNull final RectF viewportRect,
                                         final float aspectRatio) {
        float expectedHeight = r.width() / aspectRatio;
        float extraHeight = r.height() - expectedHeight;

        // make sure the new rect fits the bounds
        r.inset(0f, extraHeight / 2f);

        if (r.top < viewportRect.top) r.offset(0f, viewportRect.top - r.top);
        if (r.bottom > viewportRect.bottom) r.offset(0f, viewportRect.bottom - r.bottom);
    }

    // Clamps a proposed top and writes only rect.top; the bottom and sides stay where they are, so
    // with an aspect ratio the width computed here serves only to limit the top, and adjustRight
    // and adjustLeft choose which image side bounds that width.
    public final void updateTopEdge(@NonNull final RectF rect, final float top,
                                    @NonNull final RectF imageRect, final float minSize, final float aspectRatio,
                                    final boolean adjustRight, final boolean adjustLeft) {
        final float EDGE_SPRING = 1.1f;

        float updatedTop = top;
        // Above the container's top at 0 the drag is damped: top -21 becomes -20, and
        // touchOffset.y rises by 20 / 1.1, about 18.2, since subtracting a negative adds.
        if (updatedTop < 0) {
            updatedTop = top / 1.05f;
            touchOffset.y -= (updatedTop / EDGE_SPRING);
        }
        // account for image boundaries and min/max crop size
        if (updatedTop < imageRect.top) {
            // Past the image top, the offset also grows by half the overshoot.
            touchOffset.y -= ((updatedTop - imageRect.top) / 2f);
        }
        // A top within minSize of the image top, or above it, snaps to the image top; the check
        // repeats after the height clamps because they can move the top back near the edge.
        if (updatedTop - imageRect.top < minSize) updatedTop = imageRect.top;
        // Height is kept between minHeight and maxHeight by moving the top relative to the fixed
        // bottom.
        if ((rect.bottom - updatedTop) < minHeight) updatedTop = rect.bottom - minHeight;
        if ((rect.bottom - updatedTop) > maxHeight) updatedTop = rect.bottom - maxHeight;
        if (updatedTop - imageRect.top < minSize) updatedTop = imageRect.top;
        // adjust width to aspect ratio if necessary
        if (aspectRatio > 0) {
            // Width follows height times the ratio; if that breaks the width limits, the top is
            // recomputed from the limit, never above the image top: ratio 2, bottom 300 and top
            // 250 give width 100, and with minWidth 120 the top becomes 240.
            float updatedWidth = ((rect.bottom - updatedTop) * aspectRatio);
            if (updatedWidth < minWidth) {
                updatedWidth = minWidth;
                updatedTop = Math.max(imageRect.top, rect.bottom - (updatedWidth / aspectRatio));
                updatedWidth = ((rect.bottom - updatedTop) * aspectRatio);
            }
            if (updatedWidth > maxWidth) {
                updatedWidth = maxWidth;
                updatedTop = Math.max(imageRect.top, rect.bottom - (updatedWidth / aspectRatio));
                updatedWidth = ((rect.bottom - updatedTop) * aspectRatio);
            }
            // With both sides free, the height is capped so the width fits the image width;
            // otherwise the width is measured from the right or left side, and the top is limited
            // so the width stays inside the image's left or right edge.
            if (adjustRight && adjustLeft) {
                updatedTop = Math.max(updatedTop, Math.max(imageRect.top, rect.bottom - (imageRect.width() / aspectRatio)));
            } else if (adjustRight && (rect.right - updatedWidth) < imageRect.left) {
                updatedTop = Math.max(imageRect.top, rect.bottom - ((rect.right - imageRect.left) / aspectRatio));
                updatedWidth = ((rect.bottom - updatedTop) * aspectRatio);
            } else if (adjustLeft && (rect.left + updatedWidth) > imageRect.right) {
                updatedTop = Math.max(updatedTop, Math.max(imageRect.top, rect.bottom - ((imageRect.right - rect.left) / aspectRatio)));
            }
        }

        // commit the change by updating the actual RectF
        rect.top = updatedTop;
    }

    // Bottom-edge counterpart of updateTopEdge, bounded by containerHeight instead of 0; it writes
    // only rect.bottom.
    public final void updateBottomEdge(@NonNull final RectF rect, final float bottom,
                                       @NonNull final RectF imageRect, final int containerHeight,
                                       final float minSize, final float aspectRatio, final boolean adjustRight,
                                       final boolean adjustLeft) {
        final float EDGE_SPRING = 1.1f;

        // bottom
        float updatedBottom = bottom;

        // Overshoot past the container is damped: containerHeight 400 and bottom 421 give 420, and
        // touchOffset.y drops by 20 / 1.1, about 18.2.
        if (updatedBottom > containerHeight) {
            updatedBottom =
                    (updatedBottom - containerHeight) / 1.05f + containerHeight;
            touchOffset.y -= (updatedBottom - containerHeight) / EDGE_SPRING;
        }
        // account for image boundaries and min/max crop size
        if (updatedBottom > imageRect.bottom) {
            touchOffset.y -= ((updatedBottom - imageRect.bottom) / 2f);
        }
        // Snap to the image bottom when within minSize, then hold the height between the limits
        // from the fixed top, then snap again.
        if (imageRect.bottom - updatedBottom < minSize) updatedBottom = imageRect.bottom;
        if ((updatedBottom - rect.top) < minHeight) updatedBottom = rect.top + minHeight;
        if ((updatedBottom - rect.top) > maxHeight) updatedBottom = rect.top + maxHeight;
        if (imageRect.bottom - updatedBottom < minSize) updatedBottom = imageRect.bottom;

        // adjust width to aspect ratio if necessary
        if (aspectRatio > 0) {
            // Width limits from the ratio move the bottom, never below the image bottom.
            float updatedWidth = ((updatedBottom - rect.top) * aspectRatio);
            if (updatedWidth < minWidth) {
                updatedWidth = minWidth;
                updatedBottom = Math.min(imageRect.bottom, rect.top + (updatedWidth / aspectRatio));
                updatedWidth = ((updatedBottom - rect.top) * aspectRatio);
            }
            if (updatedWidth > maxWidth) {
                updatedWidth = maxWidth;
                updatedBottom = Math.min(imageRect.bottom, rect.top + (updatedWidth / aspectRatio));
                updatedWidth = ((updatedBottom - rect.top) * aspectRatio);
            }
            if (adjustRight && adjustLeft) {
                updatedBottom =
                        Math.min(updatedBottom, Math.min(imageRect.bottom,
                                rect.top + (imageRect.width() / aspectRatio)));
            } else if (adjustRight && (rect.right - updatedWidth) < imageRect.left) {
                updatedBottom =
                        Math.min(imageRect.bottom,
                                rect.top + ((rect.right - imageRect.left) / aspectRatio));
                updatedWidth = ((updatedBottom - rect.top) * aspectRatio);
            } else if (adjustLeft && (rect.left + updatedWidth) > imageRect.right) {
                updatedBottom =
                        Math.min(updatedBottom, Math.min(imageRect.bottom,
                                rect.top + ((imageRect.right - rect.left) / aspectRatio)));
            }
        }
        // commit the change by updating the actual RectF
        rect.bottom = updatedBottom;
    }

    // Right-edge version: bounded by containerWidth, the height follows width divided by the
    // ratio, and only rect.right is written.
    public final void updateRightEdge(@NonNull final RectF rect, final float right,
                                      @NonNull final RectF imageRect, final int containerWidth, final float minSize,
                                      final float aspectRatio, final boolean adjustBottom,
                                      final boolean adjustTop) {
        final float EDGE_SPRING = 1.1f;

        float updatedRight = right;
        // Same damping as the bottom edge, applied to touchOffset.x.
        if (updatedRight > containerWidth) {
            updatedRight =
                    (updatedRight - containerWidth) / 1.05f + containerWidth;
            touchOffset.x -= (updatedRight - containerWidth) / EDGE_SPRING;
        }
        // account for image boundaries and min/max crop size
        if (updatedRight > imageRect.right) {
            touchOffset.x -= ((updatedRight - imageRect.right) / 2f);
        }
        if (imageRect.right - updatedRight < minSize) updatedRight = imageRect.right;
        if ((updatedRight - rect.left) < minWidth) updatedRight = rect.left + minWidth;
        if ((updatedRight - rect.left) > maxWidth) updatedRight = rect.left + maxWidth;
        if (imageRect.right - updatedRight < minSize) updatedRight = imageRect.right;

        // adjust height to aspect ratio if necessary
        if (aspectRatio > 0) {
            // Height limits are enforced by moving the right edge, capped at the image right:
            // ratio 2, left 0 and right 200 give height 100, and with maxHeight 80 the right edge
            // becomes 160.
            float updatedHeight = ((updatedRight - rect.left) / aspectRatio);
            if (updatedHeight < minHeight) {
                updatedHeight = minHeight;
                updatedRight = Math.min(imageRect.right, rect.left + (updatedHeight * aspectRatio));
                updatedHeight = ((updatedRight - rect.left) / aspectRatio);
            }
            if (updatedHeight > maxHeight) {
                updatedHeight = maxHeight;
                updatedRight = Math.min(imageRect.right, rect.left + (updatedHeight * aspectRatio));
                updatedHeight = ((updatedRight - rect.left) / aspectRatio);
            }
            // adjustBottom and adjustTop pick which vertical side bounds the height so that it
            // stays within the image.
            if (adjustBottom && adjustTop) {
                updatedRight =
                        Math.min(updatedRight, Math.min(imageRect.right, rect.left
                                + (imageRect.height() * aspectRatio)));
            } else if (adjustBottom && (rect.bottom - updatedHeight) < imageRect.top) {
                updatedRight =
                        Math.min(imageRect.right,
                                rect.left + ((rect.bottom - imageRect.top) * aspectRatio));
                updatedHeight = ((updatedRight - rect.left) / aspectRatio);
            } else if (adjustTop && (rect.top + updatedHeight) > imageRect.bottom) {
                updatedRight =
                        Math.min(updatedRight, Math.min(imageRect.right,
                                rect.left + ((imageRect.bottom - rect.top) * aspectRatio)));
            }
        }
        // commit the change by updating the actual RectF
        rect.right = updatedRight;
    }

    // Left-edge version of updateRightEdge, bounded at 0 like the top edge; it writes only
    // rect.left.
    public final void updateLeftEdge(@NonNull final RectF rect, final float left,
                                     @NonNull final RectF imageRect, final float minSize, final float aspectRatio,
                                     final boolean adjustBottom, final boolean adjustTop) {
        final float EDGE_SPRING = 1.1f;

        float updatedLeft = left;
        // A negative left is damped by 1.05, and the x offset grows by the damped overshoot
        // divided by 1.1.
        if (updatedLeft < 0) {
            updatedLeft = left / 1.05f;
            touchOffset.x -= (updatedLeft / EDGE_SPRING);
        }
        // account for image boundaries and min/max crop size
        if (updatedLeft < imageRect.left) {
            touchOffset.x -= ((updatedLeft - imageRect.left) / 2f);
        }
        // Snap to the image left within minSize, clamp the width from the fixed right edge, then
        // snap again.
        if (updatedLeft - imageRect.left < minSize) updatedLeft = imageRect.left;
        if ((rect.right - updatedLeft) < minWidth) updatedLeft = rect.right - minWidth;
        if ((rect.right - updatedLeft) > maxWidth) updatedLeft = rect.right - maxWidth;
        if (updatedLeft - imageRect.left < minSize) updatedLeft = imageRect.left;
        // adjust height to aspect ratio if necessary
        if (aspectRatio > 0) {
            // Height limits from the ratio move the left edge, never past the image left.
            float updatedHeight = ((rect.right - updatedLeft) / aspectRatio);
            if (updatedHeight < minHeight) {
                updatedHeight = minHeight;
                updatedLeft = Math.max(imageRect.left, rect.right - (updatedHeight * aspectRatio));
                updatedHeight = ((rect.right - updatedLeft) / aspectRatio);
            }
            if (updatedHeight > maxHeight) {
                updatedHeight = maxHeight;
                updatedLeft = Math.max(imageRect.left, rect.right - (updatedHeight * aspectRatio));
                updatedHeight = ((rect.right - updatedLeft) / aspectRatio);
            }
            if (adjustBottom && adjustTop) {
                updatedLeft =
                        Math.max(updatedLeft, Math.max(imageRect.left, rect.right
                                - (imageRect.height() * aspectRatio)));
            } else if (adjustBottom && (rect.bottom - updatedHeight) < imageRect.top) {
                updatedLeft =
                        Math.max(imageRect.left,
                                rect.right - ((rect.bottom - imageRect.top) * aspectRatio));
                updatedHeight = ((rect.right - updatedLeft) / aspectRatio);
            } else if (adjustTop && (rect.top + updatedHeight) > imageRect.bottom) {
                updatedLeft =
                        Math.max(updatedLeft, Math.max(imageRect.left,
                                rect.right - ((imageRect.bottom - rect.top) * aspectRatio)));
            }
        }
        // commit the change by updating the actual RectF
        rect.left = updatedLeft;
    }
}
