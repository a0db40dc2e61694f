/*
 * Packs several unrelated callbacks into one Function1, and kind picks the branch that runs. Each
 * branch casts the five generic slots to its own types, so the constructor arguments must match
 * the chosen kind or invoke throws ClassCastException. Kind 0 registers an activity-result
 * launcher, kind 1 draws content and then an arrow at the text cursor, and kind 2 attaches a popup
 * view to its window. Any other kind records a settings entry together with the entries selected
 * so far.
 */
package app.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultRegistry
import animation.CrossfadableColor
import com.bumptech.glide.e_2
import contract.ActivityResultContract
import drawing.ContentDrawScope
import drawing.drawArrow
import geometry.Rect
import graphics.BrushHolder
import input.TextLayout
import input.TextRangeHolder
import kotlin.jvm.internal.Ref
import navigation.LifecycleScopeOwner
import navigation.SettingsEntry
import node.NodeDrawScope
import popup.PopupOptions
import popup.PositioningHost
import runtime.DisposableEffectScope
import runtime.ResultHandler
import textfield.ArrowWidth
import textfield.CachedState
import unit.DirectionMode

// Several small callbacks share this class; kind selects the one that runs.
class DisposableEffectAction(
    val primary: Any?,
    val secondary: Any?,
    val label: Any?,
    val tertiary: Any?,
    val extra: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 2 action and reorders its arguments so that tag lands in label and options in
     * tertiary, which is where branch 2 reads them.
     */
    constructor(
        host: PositioningHost, onDismiss: () -> Unit, options: PopupOptions,
        tag: String, direction: DirectionMode
    ) : this(host, onDismiss, tag, options, direction, 2)


    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs in the effect scope, and the returned result gets the same holder that now
                // carries the launcher.
                return (p1 as DisposableEffectScope).run {
                    val activityResultLauncherHolder = primary as LauncherHolder

                    val key = secondary as ActivityResultRegistry

                    val label = label as String

                    val contract = tertiary as ActivityResultContract<*, *>

                    val resultCallback: ResultHandler = (extra as ResultHandler)

                    // The label string is the registry key, and the result handler is wrapped in a
                    // ResultCallback of kind 0.
                    activityResultLauncherHolder.launcher = key.register(
                        label, contract, ResultCallback(0, resultCallback)
                    )

                    DisposableEffectResult(0, activityResultLauncherHolder)
                }
            }

            1 -> {
                val drawScope = p1 as ContentDrawScope
                val nodeScope = drawScope as NodeDrawScope
                // Content is drawn first so the arrow lands on top of it.
                nodeScope.drawContent()
                val progress =
                    ((primary as CrossfadableColor).value as Number).toFloat().coerceIn(0f, 1f)
                // Progress is clamped to 0..1, and at exactly 0 nothing beyond the content is
                // drawn.
                if (progress != 0f) {
                    val textLayoutResult = secondary as TextLayout
                    val cursorPosition =
                        textLayoutResult.originalToTransformed(
                            (label as TextRangeHolder).packed.shr(32).toInt()
                        )
                    val layoutProxy = (tertiary as CachedState).value
                    // With no cached layout or no cursor rect, an empty rect at the origin is
                    // used, so the arrow sits at x = deltaX with zero height.
                    val start = if (layoutProxy != null)
                        layoutProxy.layoutResult?.getCursorRect(cursorPosition)
                            ?: Rect(0f, 0f, 0f, 0f)
                    else Rect(0f, 0f, 0f, 0f)
                    val distance20 = nodeScope.toPx(ArrowWidth)
                    val deltaX = distance20 / 2
                    // The arrow centre moves right by half its width and is clamped so its right
                    // half stays on the canvas: with width 20, canvas 100 and left 95, it becomes
                    // min(105, 90) = 90.
                    val cursorX = (start.left + deltaX)
                        .coerceAtMost(nodeScope.canvasScope.size.width - deltaX)

                    drawScope.drawArrow(
                        extra as BrushHolder,
                        e_2.e(cursorX, start.top),
                        e_2.e(cursorX, start.bottom),
                        distance20,
                        progress,
                        432
                    )
                }
                return Unit
            }

            2 -> {
                return (p1 as DisposableEffectScope).run {
                    val host = primary as PositioningHost
                    val params: WindowManager.LayoutParams = host.layoutParams
                    // The view is added using the host's current layout params before its
                    // parameters are updated.
                    host.windowManager.addView(host, params)

                    @Suppress("UNCHECKED_CAST")
                    host.updateParameters(
                        secondary as () -> Unit,
                        tertiary as PopupOptions,
                        label as String,
                        extra as DirectionMode
                    )

                    DisposableEffectResult(9, host)
                }
            }

            else -> {
                val surface = p1 as SettingsEntry
                (primary as Ref.BooleanRef).element = true

                @Suppress("UNCHECKED_CAST")
                val keys: List<SettingsEntry> = (secondary as List<SettingsEntry>)
                val indexOf = keys.indexOf(surface)
                val selectedKeys = if (indexOf != -1) {
                    val lastKeyIndex = (label as Ref.IntRef).element
                    // Takes the entries from the stored index through this one, then moves the
                    // index past it: stored 1 and entry at 3 gives entries 1..3 and stores 4.
                    // Entries must arrive at or after the stored index, because subList rejects a
                    // start beyond its end.
                    val selectedKeys = keys.subList(lastKeyIndex, indexOf + 1)
                    label.element = indexOf + 1
                    selectedKeys
                } else {
                    // An entry missing from the list is still added, with no selected entries, and
                    // the stored index stays where it was.
                    emptyList()
                }
                (tertiary as LifecycleScopeOwner).addEntry(
                    surface.destination,
                    extra as Bundle?,
                    surface,
                    selectedKeys
                )
                return Unit
            }
        }
    }
}
