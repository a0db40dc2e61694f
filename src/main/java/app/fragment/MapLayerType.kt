/*
 * Layers are keyed by ascending z-index: DeviceMarker at 4001 draws over DeviceCircle at 4000. A
 * new layer needs a value between its neighbours.
 */
package app.fragment

/**
 * Drawing layers of the map screens, lowest first: each layer's [zIndex] puts what
 * [MapFragmentBase] draws in it above the layers before it.
 */
enum class MapLayerType(val zIndex: Float) {
    SpotCircle(1f),
    SpotMarker(2f),
    RangeOutline(3f),
    RoutePolyline(10f),
    RouteMarker(1000f),
    RouteCurrentMarker(2000f),
    NoticeButtonTime(3000f),
    DeviceCircle(4000f),
    DeviceMarker(4001f)
}
