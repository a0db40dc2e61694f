package crop;

/**
 * The handles of the crop rectangle
 */
public enum CropHandle {

    /**
     * Corners track both axes, sides one axis, CENTER the rect's center.
     */
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
