/*
 * Packs many small no-argument callbacks into one class. Each instance carries a selector code and
 * two captured values, and invoke picks one body by the selector and casts the captured values to
 * the types that body expects. Selectors 0 and 4 go through invokeBoolean, selectors 2 and 10 go
 * through maxLineWidth, and the other side-effect bodies go through invokeUnit, after which invoke
 * returns Unit. Selectors 1, 3, 5 and 19 build their result inline. Nothing is checked at
 * construction, so captured values of the wrong type only fail as a ClassCastException when
 * invoked.
 */
package app.dispatch2

import android.text.Layout
import android.text.TextPaint
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getHorizontalPosition
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import com.amplifyframework.datastore.generated.model.Message
import com.google.android.material.slider.Slider
import app.fragment.BaseFragment
import geo.Coordinate
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import lazylist.LazyItemProvider
import lazylist.LazyListContentScope
import lazylist.LazyListContentSnapshot
import lazylist.LazyScrollState
import map.toLatLng
import node.DrawEntity
import node.NodeWrapper
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import popup.Holder
import requester.Requester
import selection.HistorySelection
import snackbar.SnackbarFadeState
import text.CharSequenceIterator
import unnamed.TypeChecks
import util.DateFormats
import java.io.IOException
import java.text.BreakIterator
import java.util.Date
import java.util.PriorityQueue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Several no-argument lambdas sharing one class; [selector] picks the body that runs.
 */
class DispatchLambda(
    @JvmField val selector: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Secondary constructor for selector 11. The holder becomes firstArg and the flag becomes
     * secondArg, which reverses the parameter order to match the casts in the selector 11 body of
     * invokeUnit.
     */
    constructor(flag: MutableState<Boolean>, holder: Holder) : this(11, holder, flag)

    /**
     * Selector 2 takes the scroll branch, and every other selector, such as 10, measures the
     * widest unbreakable run of a text with its paint.
     */
    fun maxLineWidth(): Float {
        when (selector) {
            2 -> {
                val state = firstArg as LazyScrollState
                val value: Float
                val offset: Float
                // If forward scrolling is possible, the result is the item count plus one, so 20
                // items give 21.0. Otherwise it is the scrollPosition index plus its offset
                // divided by 100000, so index 3 with offset 250 gives 3.0025.
                if (state.canScrollForward) {
                    value = (secondArg as LazyItemProvider).itemCount().toFloat()
                    offset = 1f
                } else {
                    val position = state.scrollPosition
                    offset = position.index().toFloat()
                    value = position.offset() / 100000f
                }
                return value + offset
            }
            else -> {
                val text = firstArg as CharSequence
                val paint = secondArg as TextPaint
                // Line-break opportunities are taken in the paint's locale, so each segment
                // between breaks is a piece the text cannot be wrapped inside.
                val lineInstance = BreakIterator.getLineInstance(paint.textLocale)
                lineInstance.setText(CharSequenceIterator(text, text.length))
                // Keeps the ten longest segments between line breaks.
                val candidates = PriorityQueue<Pair<Int, Int>>(10, compareBy<Pair<Int, Int>> { it.second - it.first })
                // start holds the previous break, so the first segment runs from 0 to the first
                // break. An empty text returns DONE at once, so no segment is kept and the width
                // stays 0.
                var start = 0
                var end = lineInstance.next()
                while (end != BreakIterator.DONE) {
                    // The queue is a min-heap by character length, so peek gives the shortest kept
                    // segment. Once ten are held, a new segment replaces it only if strictly
                    // longer, so on ties the earlier one stays.
                    if (candidates.size < 10) {
                        candidates.add(Pair(start, end))
                    } else {
                        val shortest = candidates.peek()
                        if (shortest != null && shortest.second - shortest.first < end - start) {
                            candidates.poll()
                            candidates.add(Pair(start, end))
                        }
                    }
                    start = end
                    end = lineInstance.next()
                }
                // Character count only approximates width, so each of the kept segments is
                // measured with the paint and the largest measured width is returned.
                var width = 0f
                for (candidate in candidates) {
                    width = max(width, Layout.getDesiredWidth(text, candidate.first, candidate.second, paint))
                }
                return width
            }
        }
    }

    /**
     * Branches that produce a value return early, while the invokeUnit branches fall through to
     * the final return of Unit.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return invokeBoolean()
            1 -> {
                // A fresh scope is filled by running the content lambda read from the State. Its
                // recorded intervals are then paired with the current IntRange, and both State
                // values are read on every invoke.
                val scope = LazyListContentScope()
                ((firstArg as State<*>).value as (LazyListContentScope) -> Unit).invoke(scope)
                val range = (secondArg as MutableState<*>).value as IntRange
                return LazyListContentSnapshot(scope.intervals, range)
            }
            2 -> return maxLineWidth()
            3 -> {
                val manager = firstArg as TextFieldSelectionManager
                val magnifierSize = (secondArg as MutableState<IntSize>).value
                val center: Offset = run {
                    // Any missing piece yields Offset.Unspecified from the run block. That
                    // includes empty text, no handle being dragged, no layout result, no
                    // coordinates and no drag position.
                    if (manager.value.text.isEmpty()) return@run Offset.Unspecified
                    val rawOffset = when (manager.draggingHandle) {
                        null -> return@run Offset.Unspecified
                        // The cursor and the start handle both follow selection.start, and the end
                        // handle follows selection.end.
                        Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                        Handle.SelectionEnd -> manager.value.selection.end
                    }
                    // The offset is mapped into transformed text and clamped to the indices of
                    // value.text before it reaches getCursorRect and the line lookups.
                    val textOffset = manager.offsetMapping.originalToTransformed(rawOffset)
                        .coerceIn(manager.value.text.indices)
                    val layoutResult = manager.state?.layoutResult?.value ?: return@run Offset.Unspecified
                    val cursorCenter = layoutResult.getCursorRect(textOffset).center
                    val state = manager.state
                    val fieldCoordinates = state?.layoutCoordinates ?: return@run Offset.Unspecified
                    val innerCoordinates = state.layoutResult?.innerTextFieldCoordinates
                        ?: return@run Offset.Unspecified
                    val dragPosition = manager.currentDragPosition ?: return@run Offset.Unspecified
                    // The drag position is converted from field coordinates into inner text
                    // coordinates, which are the coordinates the layout's horizontal positions
                    // use.
                    val dragX = innerCoordinates.localPositionOf(fieldCoordinates, dragPosition).x
                    val line = layoutResult.getLineForOffset(textOffset)
                    val lineStartOffset = layoutResult.getLineStart(line)
                    val lineEndOffset = layoutResult.getLineEnd(line, true)
                    // Start being past end means the handles are crossed, and
                    // getHorizontalPosition uses that to choose the side of each line edge.
                    val areHandlesCrossed = manager.value.selection.start > manager.value.selection.end
                    val lineStart = getHorizontalPosition(layoutResult, lineStartOffset, true, areHandlesCrossed)
                    val lineEnd = getHorizontalPosition(layoutResult, lineEndOffset, false, areHandlesCrossed)
                    // min and max are used because on right-to-left lines lineStart can exceed
                    // lineEnd. With a span of 10..200, a drag x of 230 gives centerX 200.
                    val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                    // The magnifier hides when the finger is more than half its width past the
                    // line. With width 100 and centerX 200, a drag x of 230 (distance 30) still
                    // shows, while 260 (distance 60) hides.
                    if (abs(dragX - centerX) > magnifierSize.width / 2) {
                        Offset.Unspecified
                    } else {
                        // The clamped x and the cursor rectangle's center y are converted back
                        // into field coordinates.
                        fieldCoordinates.localPositionOf(innerCoordinates, Offset(centerX, cursorCenter.y))
                    }
                }
                return center
            }
            4 -> return invokeBoolean()
            // Selector 5 builds a DrawerState from the captured initial value and the state-change
            // confirmation callback.
            5 -> return DrawerState(firstArg as DrawerValue, secondArg as (DrawerValue) -> Boolean)
            6 -> invokeUnit()
            7 -> invokeUnit()
            8 -> invokeUnit()
            9 -> invokeUnit()
            10 -> return maxLineWidth()
            11 -> invokeUnit()
            12 -> invokeUnit()
            13 -> invokeUnit()
            14 -> invokeUnit()
            15 -> invokeUnit()
            16 -> invokeUnit()
            17 -> invokeUnit()
            18 -> invokeUnit()
            19 -> {
                val serialName = firstArg as String
                val serializer = secondArg as ObjectSerializer<*>
                // Selector 19 builds an object-kind descriptor with no child elements and copies
                // the serializer's annotations into it.
                return buildSerialDescriptor(serialName, StructureKind.OBJECT, emptyArray()) {
                    annotations = serializer._annotations
                }
            }
            20 -> invokeUnit()
            else -> invokeUnit()
        }
        return Unit
    }

    /**
     * Runs the bodies that return nothing. The else branch handles every selector not listed here,
     * including any above 20 that invoke forwards.
     */
    fun invokeUnit() {
        when (selector) {
            6 -> {
                val key = firstArg
                TypeChecks.checkCast(key)
                val state = secondArg as SnackbarFadeState
                // The call does nothing unless an item is currently shown. Otherwise every item
                // whose key equals the captured key is removed, and the scope, if set, is
                // invalidated afterwards.
                if (state.current != null) {
                    val items = state.items
                    TypeChecks.checkCast(key)
                    items.removeAll { it.key == key }
                    state.scope?.invalidate()
                }
            }
            7 -> {
                TypeChecks.checkCast(secondArg)
                throw NullPointerException()
            }
            8 -> {
                val modifiedValues = firstArg as IdentityArraySet<Any>
                val composition = secondArg as ControlledComposition
                // Every value in the modified set is recorded as a write in the composition, in
                // iteration order.
                for (value in modifiedValues) {
                    composition.recordWriteOf(value)
                }
            }
            9 -> {
                val wrapper = firstArg as NodeWrapper
                val canvas = secondArg as Canvas
                // Slot 0 of entities is read as the draw entity. With none, the wrapper draws
                // itself, and otherwise the entity draws onto the canvas.
                val drawEntity = wrapper.entities[0] as DrawEntity?
                if (drawEntity == null) wrapper.performDraw(canvas) else drawEntity.draw(canvas)
            }
            11 -> {
                val flag = secondArg as MutableState<Boolean>
                // Toggles the flag, then marks the holder as handled.
                flag.value = !flag.value
                (firstArg as Holder).handled = true
            }
            12 -> {
                val navigator = firstArg as DialogNavigator
                val backStackEntry = secondArg as NavBackStackEntry
                // Dismisses the captured back stack entry through the dialog navigator.
                navigator.dismiss(backStackEntry)
            }
            // Hands the captured action to the fragment's runWhenResumed.
            13 -> (firstArg as BaseFragment).runWhenResumed(secondArg as () -> Unit)
            14 -> {
                val fragment = firstArg as CydeLioFragment
                // The device state is shown only when the UI state holds one, but the captured
                // view is hidden either way.
                val deviceState = fragment.uiState.value.state
                if (deviceState != null) {
                    fragment.showDeviceState(deviceState)
                }
                (secondArg as View).visibility = View.GONE
            }
            15 -> {
                val fragment = firstArg as CydeLioFragment
                // Dates are compared by their formatted day, so two times on the same day do not
                // trigger changeDate.
                val currentDay = DateFormats.formatDay(fragment.detailState().date)
                val date = secondArg as Date
                if (currentDay != DateFormats.formatDay(date)) {
                    CydeLioFragment.changeDate(fragment, date)
                }
            }
            16 -> {
                val currentState = (firstArg as HistorySelection).current()
                // Only an Int selection moves the slider and selects that history index, and other
                // values are ignored. The slider update is skipped if the view is not found.
                if (currentState is Int) {
                    val fragment = secondArg as CydeLioFragment
                    fragment.findViewById<Slider>(R.id.slider_history)?.value =
                        currentState.toFloat()
                    fragment.selectHistory(currentState)
                }
            }
            17 -> {
                val menuItem = firstArg as MenuItem
                // Only the complete-button item acts, and it needs both a camera target and a
                // location argument before reporting.
                if (menuItem.itemId == R.id.item_complete_button) {
                    val fragment = secondArg as ReportLocationFragment
                    val target = fragment.mapController?.cameraPosition()?.target
                    if (target != null) {
                        val latLng = target.toLatLng()
                        val location = fragment.args().location
                        if (location != null) {
                            val viewModel = fragment.viewModel
                            val coordinate = Coordinate(latLng.latitude, latLng.longitude)
                            // Children of viewModel.job are cancelled before the report is
                            // launched on Dispatchers.IO with the argument location and the camera
                            // target coordinate.
                            viewModel.job.cancelChildren()
                            viewModel.scope.launch(Dispatchers.IO) {
                                viewModel.reportLocation(location, coordinate)
                            }
                        }
                    }
                }
            }
            18 -> {
                val observeMessages = firstArg as List<Message>
                // An empty list does nothing. Otherwise the last element's sendDate is the value
                // the read check point is moved to.
                if (observeMessages.isEmpty()) return
                val fragment = secondArg as NotificationHistoryFragment
                val readCheckPoint = fragment.readCheckPoint
                if (readCheckPoint != null) {
                    val date = readCheckPoint.readDate
                    // The update is skipped when the stored read date is already at or after that
                    // send date, so the check point is not moved backwards.
                    if (date != null && date >= observeMessages.last().sendDate) return
                }
                fragment.readCheckPoint = fragment.updateReadCheckPoint(
                    fragment.readCheckPoint,
                    observeMessages.last().sendDate,
                )
            }
            20 -> {
                val connection = firstArg as Http2Connection
                // Forwards the settings held in the ObjectRef to the connection's listener.
                connection.listener.onSettings(connection, (secondArg as Ref.ObjectRef<Settings>).element)
            }
            else -> {
                // The listener is told about the stream. An IOException it throws is logged at
                // INFO with the connection name, and the stream is then closed with
                // PROTOCOL_ERROR. A second IOException while closing is ignored.
                try {
                    val connection = firstArg as Http2Connection
                    connection.listener.onStream(secondArg as Http2Stream)
                } catch (e: IOException) {
                    val message = buildString {
                        append("Http2Connection.Listener failure for ")
                        append((firstArg as Http2Connection).connectionName)
                    }
                    Platform.get().log(message, Platform.INFO, e)
                    try {
                        (secondArg as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
    }

    /**
     * Selector 0 calls request first and then returns the flag's value as read after that call.
     * Every other selector takes the drawer branch.
     */
    fun invokeBoolean(): Boolean {
        when (selector) {
            0 -> {
                (firstArg as Requester).request()
                return (secondArg as MutableState<Boolean>).value
            }
            else -> {
                val drawerState = firstArg as DrawerState
                // The drawer closes only if its confirmation callback accepts Closed, and the
                // close runs in a coroutine launched on the captured scope. true is returned
                // whether or not the close was allowed.
                if (drawerState.swipeableState.confirmStateChange(DrawerValue.Closed)) {
                    (secondArg as CoroutineScope).launch {
                        drawerState.close()
                    }
                }
                return true
            }
        }
    }
}
