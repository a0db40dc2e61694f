/*
 * Hosts a Google MapView inside a fragment and draws this app's map content on it. onViewCreated
 * finds the MapView, forwards the saved state to it and calls getMapAsync. The map then arrives in
 * onMapReady and is stored in googleMap. Every add* helper reads googleMap first and returns null
 * while it is still unset, so drawing only works after onMapReady. The helpers draw device markers
 * with accuracy circles, route and timeline markers joined by gradient dotted polylines, range
 * lines and polygons, and spot markers, and they return the created objects so callers can keep or
 * remove them. Camera moves go through animateCamera or moveCamera, which also store the update in
 * mapViewModel.
 */
package app.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import extension.color
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Location
import jp.co.oblato.miteneGPS.db.entity.Spot
import app.geofence.DeviceLocation
import app.geofence.LatLng2
import model.TimedLocation
import kotlin.math.roundToInt

/**
 * マップを使う画面の基底クラス
 *
 * @property mapView マップ
 * @property googleMap googleマップオブジェクト
 */
abstract class MapFragmentBase(
    layoutId: Int
) : BaseFragment(layoutId),
    OnMapReadyCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 開始色から終了色までのグラデーション色リストを生成する
         *
         * @param count 座標数
         * @param startColor 開始色 (#AARRGGBB)
         * @param endColor 終了色 (#AARRGGBB)
         * @return 線ごとの色リスト (座標数 - 1 件)
         */
        @JvmStatic
        fun createGradientColors(count: Int, startColor: String, endColor: String): ArrayList<Int> {
            // The result holds one color per segment between consecutive points, which is count -
            // 1 entries when count is at least 2. With 0 or 1 points there are no segments, so the
            // list is empty.
            val colors = ArrayList<Int>()
            if (count == 0 || count == 1) {
                return colors
            }
            // Two points make a single segment, and that segment gets the end color alone, not the
            // start color.
            if (count == 2) {
                colors.add(Color.parseColor(endColor))
                return colors
            }
            // Segment indices run from 0 to lastIndex. Step spreads the ratio from 0 to 1 across
            // them. For example, count 4 gives 3 segments, lastIndex 2 and step 0.5, so the ratios
            // are 0, 0.5 and 1.
            val lineCount = count - 1
            val lastIndex = count - 2
            val step = 1.0 / lastIndex
            // #AARRGGBB から RGB 成分を取り出す
            val startRed = startColor.substring(3, 5).toInt(16)
            // Each substring reads two hex digits from a fixed position. Both colors must
            // therefore be full 9-character #AARRGGBB strings, or substring or toInt(16) throws.
            val startGreen = startColor.substring(5, 7).toInt(16)
            val startBlue = startColor.substring(7, 9).toInt(16)
            val endRed = endColor.substring(3, 5).toInt(16)
            val endGreen = endColor.substring(5, 7).toInt(16)
            val endBlue = endColor.substring(7, 9).toInt(16)
            // The differences can be negative, so a channel can fade down as well as up.
            val diffRed = endRed - startRed
            val diffGreen = endGreen - startGreen
            val diffBlue = endBlue - startBlue
            for (index in 0 until lineCount) {
                // The first and last segments are parsed from the original strings and keep their
                // own alpha. The segments between them are rebuilt with alpha forced to FF.
                if (index == 0) {
                    colors.add(Color.parseColor(startColor))
                } else if (index == lastIndex) {
                    colors.add(Color.parseColor(endColor))
                } else {
                    // Example: start red 00 and end red FF, with ratio 0.5, give 255 * 0.5 + 0 =
                    // 127.5. That value rounds to 128, which is hex "80".
                    val ratio = index * step
                    var red = Integer.toHexString((diffRed * ratio + startRed).roundToInt())
                    // Integer.toHexString gives a single digit for values below 16, so a leading
                    // zero keeps every channel two digits long and the string valid for
                    // parseColor.
                    if (red.length == 1) {
                        red = "0$red"
                    }
                    var green = Integer.toHexString((diffGreen * ratio + startGreen).roundToInt())
                    if (green.length == 1) {
                        green = "0$green"
                    }
                    var blue = Integer.toHexString((diffBlue * ratio + startBlue).roundToInt())
                    if (blue.length == 1) {
                        blue = "0$blue"
                    }
                    colors.add(Color.parseColor("#FF$red$green$blue"))
                }
            }
            return colors
        }
    }

    /** マップ */
    private var mapView: MapView? = null

    /** googleマップオブジェクト */
    var googleMap: GoogleMap? = null

    /**
     * カメラ更新情報を保持するViewModel。
     */
    protected val mapViewModel: DeviceViewState by viewModels()

    /**
     * 端末マーカーを追加する
     *
     * @param iconId アイコンID
     * @param icon アイコン
     * @param coordinate 座標
     * @param accuracy 分析精度 (メートル)
     * @param deviceLocation 端末画像
     */
    protected fun addDeviceLocationMarker(
        iconId: Long,
        icon: Bitmap,
        coordinate: LatLng2,
        accuracy: Double,
        deviceLocation: DeviceLocation?
    ): Pair<Marker, Circle>? {
        // googleMap stays null until onMapReady runs, so a call made before that draws nothing and
        // returns null.
        val googleMap = this.googleMap ?: return null

        // マーカー追加
        val latLngPosition = coordinate.latLng
        val markerOptions = MarkerOptions().apply {
            position(latLngPosition)
            // The vertical anchor of 0.9 places the point near the icon's bottom edge on the
            // coordinate, not its center.
            anchor(0.5f, 0.9f)
            icon(BitmapDescriptorFactory.fromBitmap(icon))
            zIndex(MapLayerType.DeviceMarker.zIndex)
        }
        // addMarker can return null. In that case no circle is added and the whole call returns
        // null.
        val marker = googleMap.addMarker(markerOptions) ?: return null
        // The tag carries iconId, so a caller holding the marker can tell which icon it belongs
        // to.
        marker.tag = iconId

        // サークル追加
        val circleOptions = CircleOptions().apply {
            center(latLngPosition)
            // The radius is in meters, so the circle covers the reported accuracy area around the
            // device.
            radius(accuracy)
            // The device's own accuracy color is used when deviceLocation supplies one. Otherwise
            // the default map_accuracy color is used, for both fill and stroke.
            fillColor(resources.color(deviceLocation?.accuracyColor ?: R.color.map_accuracy))
            strokeColor(resources.color(deviceLocation?.accuracyColor ?: R.color.map_accuracy))
            strokeWidth(1f)
            zIndex(MapLayerType.DeviceCircle.zIndex)
        }
        val circle = googleMap.addCircle(circleOptions)

        return Pair(marker, circle)
    }

    /**
     * ルートマーカーを追加する
     *
     * @param coordinate 座標
     * @param isTransparency true: 通常マーカー / false: 現在地マーカー
     */
    protected fun addRouteMarker(
        coordinate: LatLng,
        isTransparency: Boolean
    ): Marker? {
        val googleMap = this.googleMap ?: return null

        // マーカー追加
        val markerOptions = MarkerOptions().apply {
            position(coordinate)
            // A true isTransparency selects the normal ic_marker icon, and false selects the
            // current-position icon.
            val markerResId = if (isTransparency) R.mipmap.ic_marker else R.mipmap.ic_marker_current
            icon(BitmapDescriptorFactory.fromResource(markerResId))
            anchor(0.5f, 0.5f)
            zIndex(MapLayerType.RouteMarker.zIndex)
            // The marker is created draggable, so the user can move it with a long press.
            draggable(true)
        }
        return googleMap.addMarker(markerOptions)
    }

    /**
     * 範囲線を追加する
     *
     * @param start 開始座標
     * @param end 終了座標
     * @param isSimulation 点線で描画するか
     */
    protected fun addRangeLine(
        start: LatLng,
        end: LatLng,
        isSimulation: Boolean
    ): Polyline? {
        val googleMap = this.googleMap ?: return null

        // 範囲線追加
        val polylineOptions = PolylineOptions().apply {
            add(start)
            add(end)
            width(10f)
            color(resources.color(R.color.range_stroke))
            // Only simulated ranges get the dot-and-20px-gap pattern. Other ranges are drawn as a
            // solid line.
            if (isSimulation) {
                val dot = Dot()
                val gap = Gap(20f)
                pattern(listOf(dot, gap))
            }
            zIndex(MapLayerType.RangeOutline.zIndex)
        }
        return googleMap.addPolyline(polylineOptions)
    }

    /**
     * 範囲ポリゴンを追加する
     *
     * @param extensionPositionList ポジションリスト
     */
    protected fun addRangePolygon(extensionPositionList: ArrayList<LatLng>): Polygon? {
        val googleMap = this.googleMap ?: return null

        // 範囲ポリゴン追加
        val polygonOptions = PolygonOptions().apply {
            strokeColor(resources.color(R.color.range_stroke))
            strokeWidth(10f)
            fillColor(Color.TRANSPARENT)
            zIndex(MapLayerType.RangeOutline.zIndex)
            // Vertices are joined in list order, and the map closes the ring from the last point
            // back to the first. With a transparent fill, only the outline shows.
            addAll(extensionPositionList)
        }
        return googleMap.addPolygon(polygonOptions)
    }

    /**
     * ルートマーカーと線を追加する
     *
     * @param locations 位置情報リスト
     * @param deviceLocation 端末画像
     * @param isMonitoring 最後のマーカーを現在地マーカーにするか
     */
    fun addRouteMarkersAndLines(
        locations: ArrayList<LatLng2>,
        deviceLocation: DeviceLocation?,
        isMonitoring: Boolean
    ): Pair<ArrayList<Marker>, ArrayList<Polyline>>? {
        val googleMap = this.googleMap ?: return null

        // Markers and lines are built from routeCoordinates, and the current/last-marker tests
        // below compare against routeCoordinates.size.
        val routeCoordinates: List<LatLng2> = locations.distinct()

        // マーカー追加
        val markers = ArrayList<Marker>()
        routeCoordinates.forEachIndexed { index, location ->
            val isCurrent = isMonitoring && (index == routeCoordinates.size - 1)
            val options = MarkerOptions().apply {
                position(location.latLng)
                // The last point gets the current-position icon while monitoring and the plain end
                // icon otherwise. Every earlier point gets an arrow icon. Each icon falls back to
                // a built-in resource when deviceLocation is null or has no value.
                val markerResId = if (isMonitoring && index == routeCoordinates.size - 1) {
                    deviceLocation?.markerCurrent ?: R.mipmap.ic_marker_current
                } else if (index == routeCoordinates.size - 1) {
                    deviceLocation?.marker ?: R.mipmap.ic_marker
                } else {
                    deviceLocation?.markerArrow ?: R.mipmap.ic_marker_arrow_blue
                }
                icon(BitmapDescriptorFactory.fromResource(markerResId))
                anchor(0.5f, 0.5f)
                // Adding index to the route layer's zIndex stacks later markers above earlier ones
                // wherever they overlap.
                zIndex(if (isCurrent) MapLayerType.RouteCurrentMarker.zIndex else MapLayerType.RouteMarker.zIndex + index)
                // computeHeading gives the bearing in degrees clockwise from north toward the next
                // point, which turns the arrow along the route. The last point has no next point,
                // so it keeps rotation 0.
                if (index + 1 != routeCoordinates.size) {
                    val heading = SphericalUtil.computeHeading(location.latLng, routeCoordinates[index + 1].latLng)
                    rotation(heading.toFloat())
                }
            }
            val routeMarker = googleMap.addMarker(options) ?: return null
            // The tag is the marker's position in routeCoordinates, which may differ from its
            // position in the original locations list after distinct.
            routeMarker.tag = index
            markers.add(routeMarker)
        }

        // 線追加
        val lines = ArrayList<Polyline>()
        val count = routeCoordinates.size
        // getString must yield the color text in #AARRGGBB form, because createGradientColors
        // slices it by position.
        val startColor = resources.getString(deviceLocation?.lineStartColor ?: R.color.line_start_blue)
        val endColor = resources.getString(deviceLocation?.lineEndColor ?: R.color.line_end_blue)
        val colors = createGradientColors(count, startColor, endColor)
        // Segment i joins point i - 1 to point i and uses colors[i - 1]. Indices 1 through count -
        // 1 map exactly onto the count - 1 gradient colors, from start to end along the route.
        routeCoordinates.forEachIndexed { index, location ->
            if (index != 0) {
                val options = PolylineOptions().apply {
                    color(colors[index - 1])
                    width(10f)
                    val dot = Dot()
                    val gap = Gap(20f)
                    pattern(listOf(dot, gap))
                    // Raising zIndex with index draws later segments over earlier ones where they
                    // cross.
                    zIndex(MapLayerType.RoutePolyline.zIndex + index)
                    add(routeCoordinates[index - 1].latLng)
                    add(location.latLng)
                }
                lines.add(googleMap.addPolyline(options))
            }
        }

        return Pair(markers, lines)
    }

    /**
     * タイムラインマーカーと線を追加する
     *
     * @param locations 位置情報リスト
     * @param deviceLocation 端末画像
     * @param isMonitoring 最後のマーカーを現在地マーカーにするか
     * @param logs 現在地ログ情報リスト
     * @param startLocation 開始位置情報
     */
    protected fun addTimelineMarkers(
        locations: ArrayList<Location>,
        deviceLocation: DeviceLocation?,
        isMonitoring: Boolean,
        logs: ArrayList<TimedLocation>?,
        startLocation: Location?
    ): Pair<ArrayList<Marker>, ArrayList<Polyline>>? {
        val googleMap = this.googleMap ?: return null

        // マーカー追加
        val markers = ArrayList<Marker>()

        // With no locations but some logs and a start location, a single time badge is placed at
        // the start location. It shows the time of the newest log, and the loop below adds
        // nothing.
        if (locations.isEmpty() && !logs.isNullOrEmpty() && startLocation != null) {
            // 位置情報が無くログがある場合、最新ログの時刻を開始位置に表示する
            val options = MarkerOptions().apply {
                val latLngPosition = startLocation.coordinate.latLng
                position(latLngPosition)
                val timeStart = logs.maxBy { it.date.time }
                // Passing true as isStart hides the error image on this badge.
                icon(BitmapDescriptorFactory.fromBitmap(createTimeIconBitmap(com.bumptech.glide.e_2.E(timeStart.date), true)))
                anchor(0.2f, 0.5f)
                zIndex(MapLayerType.NoticeButtonTime.zIndex)
                rotation(0f)
            }

            googleMap.addMarker(options)?.let { markers.add(it) }
        }

        // ログを時刻順に並べる
        val timedLogs = logs?.sortedBy { it.date.time }?.toMutableList()

        // 位置情報を時刻順に並べる
        val sortedLocations = locations.sortedBy { it.date.time }

        // 位置情報ごとにマーカーを追加する
        sortedLocations.forEachIndexed { index, location ->
            val isCurrent = isMonitoring && (index == locations.size - 1)
            val options = MarkerOptions()
            // 時系列のログが存在する場合、終着点では最新の時系列のログを、上記以外では直近の時系列のログを取得する
            val traceLog: TimedLocation? =
                if (!timedLogs.isNullOrEmpty() && index == sortedLocations.size - 1) {
                    timedLogs.maxBy { it.date.time }
                } else if (!timedLogs.isNullOrEmpty()) {
                    val currentTime: Long = sortedLocations[index].date.time
                    // 時系列のログの有効範囲
                    val rangeDate: Long =
                        currentTime + (sortedLocations[index + 1].date.time - sortedLocations[index].date.time) / 2
                    val logList =
                        timedLogs.filter { menu -> menu.date.time < rangeDate }
                    // maxByOrNull returns null when no remaining log falls before the cutoff, and
                    // the location then gets an ordinary icon.
                    logList.maxByOrNull { menu -> menu.date.time }
                } else {
                    null
                }

            val hasTimedLog = traceLog != null
            // マーカーの設定
            options.apply {
                val latLngPosition = location.coordinate.latLng
                position(latLngPosition)
                // A location with a matched log shows that log's time as a drawn badge in place of
                // the route icon.
                val markerIcon: BitmapDescriptor = if (hasTimedLog) {
                    BitmapDescriptorFactory.fromBitmap(
                        createTimeIconBitmap(com.bumptech.glide.e_2.E(traceLog!!.date), false)
                    )
                } else {
                    val markerResId = if (isMonitoring && index == locations.size - 1) {
                        deviceLocation?.markerCurrent ?: R.mipmap.ic_marker_current
                    } else if (index == locations.size - 1) {
                        deviceLocation?.marker ?: R.mipmap.ic_marker
                    } else {
                        deviceLocation?.markerArrow ?: R.mipmap.ic_marker_arrow_blue
                    }
                    BitmapDescriptorFactory.fromResource(markerResId)
                }
                icon(markerIcon)
                // Time badges are anchored at 0.2 horizontally, so the coordinate sits near the
                // badge's left side.
                anchor(if (hasTimedLog) 0.2f else 0.5f, 0.5f)
                // Badges sit in the NoticeButtonTime layer, shifted by the log's offset. Otherwise
                // the layering follows the same rules as addRouteMarkersAndLines.
                val anchor =
                    if (hasTimedLog) MapLayerType.NoticeButtonTime.zIndex + traceLog!!.offset else if (isCurrent) MapLayerType.RouteCurrentMarker.zIndex else MapLayerType.RouteMarker.zIndex + index
                zIndex(anchor)
                var heading = 0f
                // Badges are never rotated, so their text stays level. Arrows point toward the
                // next location in time order.
                if (!hasTimedLog && index + 1 != sortedLocations.size) {
                    heading =
                        SphericalUtil.computeHeading(location.coordinate.latLng, sortedLocations[index + 1].coordinate.latLng)
                            .toFloat()
                }
                rotation(heading)
            }

            // 表示済みのログを削除する
            if (hasTimedLog && timedLogs != null) {
                // Every log at or before the chosen one is dropped, including older logs that were
                // skipped, so later locations only see newer logs.
                val removeList =
                    timedLogs.filter { submenu ->
                        submenu.date.time <= traceLog!!.date.time
                    }
                removeList.forEach { trace ->
                    timedLogs.remove(trace)
                }
            }

            // 時系列マーカーを追加
            val polygonMarker = googleMap.addMarker(options) ?: return null
            // The tag is the index in time order, not the index in the caller's locations list.
            polygonMarker.tag = index
            markers.add(polygonMarker)
        }

        // 線追加
        val lines = ArrayList<Polyline>()
        // The segments follow the time-sorted locations, so the gradient runs from the earliest
        // point to the latest.
        val count = sortedLocations.size
        val startColor = resources.getString(deviceLocation?.lineStartColor ?: R.color.line_start_blue)
        val endColor = resources.getString(deviceLocation?.lineEndColor ?: R.color.line_end_blue)
        val colors =
            createGradientColors(count, startColor, endColor)
        sortedLocations.forEachIndexed { index, location ->
            if (index != 0) {
                val options = PolylineOptions().apply {
                    color(colors[index - 1])
                    width(10f)
                    val dot = Dot()
                    val gap = Gap(20f)
                    pattern(listOf(dot, gap))
                    zIndex(MapLayerType.RoutePolyline.zIndex + index)
                    add(sortedLocations[index - 1].coordinate.latLng)
                    add(location.coordinate.latLng)
                }
                lines.add(googleMap.addPolyline(options))
            }
        }

        return Pair(markers, lines)
    }

    /**
     * スポットマーカーを追加する
     *
     * @param spot スポット項目
     * @param isLabelVisible ラベル表示フラグ
     * @param isCircleVisible サークル表示フラグ
     */
    protected fun addSpotMarker(
        spot: Spot,
        isLabelVisible: Boolean,
        isCircleVisible: Boolean
    ): Pair<Marker, Circle>? {
        val googleMap = this.googleMap ?: return null

        // When isCircleVisible is false, the marker and circle are shown only at zoom 13.6 or
        // closer, judged by the camera at the time of the call.
        val visible = if (isCircleVisible) {
            true
        } else {
            val zoom = googleMap.cameraPosition.zoom
            MiteneGpsApp.app()
            zoom >= 13.6f
        }

        // マーカー追加
        val markerOptions = MarkerOptions().apply {
            visible(visible)
            position(spot.coordinate.latLng)
            if (isLabelVisible) {
                // タイトルを表示するViewを生成する
                val view = layoutInflater.inflate(R.layout.map_item_spot_marker, null)
                // タイトルを設定する
                view.findViewById<TextView>(R.id.label_spot_name).text = spot.name
                // All five text views receive the same spot name.
                view.findViewById<TextView>(R.id.label_spot_name_back1).text = spot.name
                view.findViewById<TextView>(R.id.label_spot_name_back2).text = spot.name
                view.findViewById<TextView>(R.id.label_spot_name_back3).text = spot.name
                view.findViewById<TextView>(R.id.label_spot_name_back4).text = spot.name

                // The view is measured, laid out at its measured size and drawn onto a canvas
                // backed by a bitmap of that same size.
                view.measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val bitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                view.draw(canvas)
                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                anchor(0.5f, 0.8f)
            } else {
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_spot))
                // The pin's bottom edge sits on the coordinate, while the label marker uses 0.8.
                anchor(0.5f, 1f)
            }
            // The info window opens above the icon's top edge.
            infoWindowAnchor(0.5f, 0f)
            zIndex(MapLayerType.SpotMarker.zIndex)
        }

        val spotMarker = googleMap.addMarker(markerOptions) ?: return null
        // The tag is the spot's name, so clicks on different spots can be told apart by name.
        spotMarker.tag = spot.name

        // サークル追加
        val circleOptions = CircleOptions().apply {
            visible(visible)
            center(spot.coordinate.latLng)
            // The spot radius is converted to Double meters for the circle.
            radius(spot.radius.toDouble())
            fillColor(resources.color(R.color.spot_radius))
            strokeColor(resources.color(R.color.spot_radius))
            strokeWidth(1f)
            zIndex(MapLayerType.SpotCircle.zIndex)
        }

        val circle = googleMap.addCircle(circleOptions)

        return Pair(spotMarker, circle)
    }

    /**
     * カメラを座標にアニメーション移動
     *
     * @param coordinate 座標
     * @param overrideZoom ズーム指定
     */
    protected fun animateCameraToCoordinate(
        coordinate: LatLng2,
        overrideZoom: Float?
    ) {
        // A non-null overrideZoom moves the camera and sets that zoom. Null keeps the current
        // zoom.
        val latLng = coordinate.latLng

        // カメラ移動 (引数: ズーム指定)
        overrideZoom?.let {
            animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, it))
        } ?: animateCamera(CameraUpdateFactory.newLatLng(latLng)) // カメラ移動 (引数: ズーム指定なし)
    }

    /**
     * カメラをアニメーション移動
     *
     * @param cameraUpdate カメラ更新情報
     */
    fun animateCamera(cameraUpdate: CameraUpdate) {
        // The camera is animated and the update is stored only when the map exists. Otherwise the
        // call does nothing and nothing is recorded.
        googleMap?.let {
            it.animateCamera(cameraUpdate)
            setCameraUpdate(cameraUpdate)
            return
        }
    }

    /**
     * 時系列のICON用画像を生成する
     *
     * @param text ログ時間
     * @param isStart エラーアイコンを非表示にするか
     * @return bitmap
     */
    private fun createTimeIconBitmap(
        text: String,
        isStart: Boolean
    ): Bitmap {
        // The view is inflated without a parent and rendered to a bitmap for use as a marker icon.
        val modalView = layoutInflater.inflate(R.layout.map_item_notification_icon_time, null)
        val label = modalView.findViewById<TextView>(R.id.label_time)
        label.text = text

        val error = modalView.findViewById<ImageView>(R.id.img_error)
        // INVISIBLE hides the error image but keeps its space, so start badges and trace badges
        // have the same size.
        error.visibility = if (isStart) View.INVISIBLE else View.VISIBLE

        modalView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The display's pixel size is read through the activity's window manager and used to
        // measure and lay out the badge.
        val displayMetrics = DisplayMetrics()
        requireMainActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        modalView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        modalView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        modalView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        // The bitmap takes the measured size, so the badge image is only as large as its content.
        val bitmap = Bitmap.createBitmap(
            modalView.measuredWidth,
            modalView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        modalView.draw(canvas)
        return bitmap
    }

    /**
     * 指定座標の位置情報が表示されているか
     *
     * @param latLng 座標
     * @return 指定座標の位置情報が画面に表示されているか
     */
    protected fun isCoordinateVisible(latLng: LatLng): Boolean {
        // When the map is missing, or its visible region has no bounds, the coordinate counts as
        // visible.
        return googleMap?.let {
            val visibleRegion = it.projection.visibleRegion
            val bounds = visibleRegion?.latLngBounds ?: return@let true
            // Each bound is inclusive, so a point lying exactly on the screen edge counts as
            // visible.
            bounds.southwest.latitude <= latLng.latitude &&
                latLng.latitude <= bounds.northeast.latitude &&
                bounds.southwest.longitude <= latLng.longitude &&
                latLng.longitude <= bounds.northeast.longitude
        } ?: true
    }

    /**
     * カメラを座標に移動
     *
     * @param coordinate 座標
     * @param overrideZoom ズーム指定
     */
    protected fun moveCameraToCoordinate(
        coordinate: LatLng2,
        overrideZoom: Float?
    ) {
        val latLng = coordinate.latLng

        // カメラ移動 (引数: ズーム指定)
        overrideZoom?.let {
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, it))
        } ?: moveCamera(CameraUpdateFactory.newLatLng(latLng)) // カメラ移動 (引数: ズーム指定なし)
    }

    /**
     * カメラを移動
     *
     * @param cameraUpdate カメラ更新情報
     */
    protected fun moveCamera(cameraUpdate: CameraUpdate) {
        // moveCamera jumps without animation and otherwise follows the same rules as
        // animateCamera: no map means no move and no record.
        googleMap?.let {
            it.moveCamera(cameraUpdate)
            setCameraUpdate(cameraUpdate)
            return
        }
    }

    /**
     * CameraUpdateの値をViewModelに保存する
     *
     * @param update CameraUpdate
     */
    protected fun setCameraUpdate(update: CameraUpdate) {
        // mapViewModel comes from viewModels(), so it is scoped to this fragment and outlives
        // configuration changes. The last camera update is kept there.
        mapViewModel.cameraUpdate = update
    }

    /**
     *  マップの準備完了時に呼び出される
     *
     * @param googleMap googleマップオブジェクト
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // From this point the add* helpers can draw. Rotation and tilt gestures are turned off,
        // and panning is blocked during rotate or zoom gestures. The marker click listener returns
        // true, which consumes each tap and suppresses the map's default behavior of centering on
        // the marker and opening its info window.
        this.googleMap = googleMap
        // マップ操作設定
        googleMap.uiSettings.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isScrollGesturesEnabledDuringRotateOrZoom = false
        }

        // マーカータップ時の既定動作を無効化
        googleMap.setOnMarkerClickListener { true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // マップ生成
        mapView?.onDestroy()
        // Any MapView left from an earlier view is destroyed before the new one is looked up, so
        // only one map is active at a time.
        mapView = view.findViewById(R.id.map_view)
        mapView?.let {
            // onCreate must run before getMapAsync, and getMapAsync later calls onMapReady on this
            // fragment.
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
        }
    }

    /**
     * The MapView needs each fragment lifecycle event forwarded to it. This override and the other
     * final ones cannot be overridden by subclasses, so the forwarding cannot be skipped.
     */
    final override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    final override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * onStart, onStop and onResume stay open. A subclass overriding them must call super so the
     * MapView keeps receiving these events.
     */
    override fun onStart() {
        mapView?.onStart()
        super.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    final override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    /**
     * The map's own state goes into the same Bundle that onViewCreated later passes to
     * mapView.onCreate.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /** The toolbar, as the watch-range screens ask for it. */
    @JvmName("findToolbar")
    fun getToolbar(): androidx.appcompat.widget.Toolbar? = toolbar

    /** The screen's Back handling (BaseFragment's back callback). */
    val backCallback get() = backPressedCallback

    /** Whether the screen has its own toolbar menu. */
    open fun hasMenu(): Boolean = false

    /** Leaves the screen (the toolbar's Up and Back of the screens that ask first). */
    open fun onEnter() {}
}
