/*
 * Packs many unrelated two-argument callbacks into one class. The variant chosen at construction
 * picks a branch in invoke, and payload holds the one captured object, which that branch casts to
 * its own type. Composable variants go through invoke(composer, changed), inset variants through
 * resolveInsets and alignment variants through alignOffset, so these helpers act on the same
 * variant. Other branches record a menu transform origin, consume a pointer change, invalidate
 * observed scopes, fold or filter modifiers, append headers and check a flow collector's context.
 * A payload of the wrong type fails with a ClassCastException.
 */
package unnamed

import ai.ChildHandle
import ai.Job
import ai.JobKeys
import ai.JobSupport

import bh.ModifierSupport

import c4.SettingsEntry

import com.stripe.android.ui.core.elements.menu.MenuKt

import e0.StateDefaults

import composeui.ComposableDestination

import eh.Pair
import eh.Unit as UnitResult

import ei.CheckedCollector

import fi.ScopedCoroutine

import g2.Bounds
import g2.LayoutDirection
import g2.Offset
import g2.Size

import i0.Composer
import i0.ComposerImpl
import i0.MutableState
import i0.SlotMarker

import ih.ContextElement

import j0.Vector

import k1.PageResult

import kotlin.jvm.internal.Lambda

import m5.HeaderCollector

import app.lambdas.LayoutElement

import ph.Lambda2
import ph.Lambda3

import r.ValueIterator

import app.state.SaverScope

import s0.ObservedScopeMap
import s0.Snapshot
import s0.StateObserver

import t.ObserverTask

import u0.BiasedAlignment
import u0.ComposedModifier
import u0.EmptyModifier
import u0.HorizontalAlignment
import u0.Modifier
import u0.ModifierElement
import u0.VerticalAlignment

import app.flow2.FixedInsets
import app.flow2.Insets
import app.flow2.PaddingInsets
import app.flow2.PaddingValues

import y0.Position

import z0.TransformOrigin

class LambdaDispatcher(
    private val variant: Int,
    private val payload: Any?
) : Lambda<Any?>(2), Lambda2 {

    /**
     * Variant 2 remembers one PaddingInsets in the composer's slot and rebuilds it only when the
     * PaddingValues changed or the slot is still empty. Any other variant returns the captured
     * FixedInsets. Groups are opened and closed in matching pairs with fixed keys, so slots line
     * up across recompositions.
     */
    fun resolveInsets(composer: Composer): Insets {
        when (variant) {
            2 -> {
                val impl = composer as ComposerImpl
                impl.startGroup(830271906)
                val values = payload as PaddingValues
                impl.startGroup(1157296644)
                val changed = impl.changed(values)
                var remembered = impl.nextSlot()
                if (changed || remembered === SlotMarker.EMPTY) {
                    remembered = PaddingInsets(values)
                    impl.updateValue(remembered)
                }
                impl.endGroup(false)
                val insets = remembered as PaddingInsets
                impl.endGroup(false)
                return insets
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startGroup(498671830)
                val insets = payload as FixedInsets
                impl.endGroup(false)
                return insets
            }
        }
    }

    /**
     * Size packs the width in the high 32 bits and the height in the low 32 bits. Variant 4 aligns
     * within the height with x at 0. Variant 5 hands the whole size and the direction to the
     * BiasedAlignment. Any other variant aligns within the width with y at 0. For width 100 and
     * height 40, variant 4 aligns within 40 and variant 6 within 100.
     */
    fun alignOffset(size: Long, direction: LayoutDirection): Long {
        when (variant) {
            4 -> return com.bumptech.glide.c_2.k(0, (payload as VerticalAlignment).align(0, (size and 0xffffffffL).toInt()))
            5 -> return (payload as BiasedAlignment).align(0L, size, direction)
            else -> return com.bumptech.glide.c_2.k((payload as HorizontalAlignment).align(0, (size shr 32).toInt(), direction), 0)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // Writes the origin computed from the parent and menu bounds into the MutableState
            // payload, so later reads of that state see it.
            0 -> {
                val parentBounds = p1 as Bounds
                val menuBounds = p2 as Bounds
                val state = payload as MutableState
                val calculateTransformOrigin = MenuKt.calculateTransformOrigin(parentBounds, menuBounds)
                state.setValue(TransformOrigin(calculateTransformOrigin))
                return UnitResult.INSTANCE
            }
            1 -> {
                // Consumes the change and keeps the packed position only in field c of the
                // payload.
                val change = p1 as PageResult
                val position = (p2 as Position).packedValue
                change.consume()
                (payload as kotlin.jvm.internal.v_2).c = position
                return UnitResult.INSTANCE
            }
            2 -> {
                // The changed count is unused. Variants 2 and 3 both call resolveInsets, which
                // gives remembered padding insets for 2 and fixed insets for 3.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                return resolveInsets(composer)
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                return resolveInsets(composer)
            }
            4 -> {
                // Variants 4 to 6 differ only in the alignment that alignOffset picks from the
                // variant.
                val offset = alignOffset((p1 as Size).packedValue, p2 as LayoutDirection)
                return Offset(offset)
            }
            5 -> {
                val offset = alignOffset((p1 as Size).packedValue, p2 as LayoutDirection)
                return Offset(offset)
            }
            6 -> {
                val offset = alignOffset((p1 as Size).packedValue, p2 as LayoutDirection)
                return Offset(offset)
            }
            7 -> {
                p1 as SaverScope
                (p2 as Number).toLong()
                Checks.verify(payload)
                val defaults = StateDefaults.value
                return null
            }
            8 -> {
                // Variants 8, 9, 13 and 14 unpack the composer and changed flags and run the typed
                // overload below.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return UnitResult.INSTANCE
            }
            9 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return UnitResult.INSTANCE
            }
            10 -> {
                val applied = p1 as Set<*>
                p2 as Snapshot
                val observer = payload as StateObserver
                var hasChanges = false
                // Scope maps are scanned and the invalidated sets filled while the lock on maps is
                // held. The do-while runs only because size was first checked to be above zero.
                synchronized(observer.maps) {
                    val maps = observer.maps
                    val size = maps.size
                    if (size > 0) {
                        val content = maps.content
                        var index = 0
                        // Collect the scopes invalidated by the applied changes
                        do {
                            val scopeMap = content[index] as ObservedScopeMap
                            val invalidated = scopeMap.invalidated
                            val scopes = scopeMap.scopes
                            for (changed in applied) {
                                val found = scopes.find(changed)
                                if (found >= 0) {
                                    val values = scopes.scopesAt(found).iterator() as ValueIterator
                                    while (values.hasNext()) {
                                        invalidated.add(values.next())
                                        hasChanges = true
                                    }
                                }
                            }
                        } while (++index < size)
                    }
                }
                // The executor is called after the lock is released and only if at least one scope
                // was invalidated, so an apply that touches no observed object schedules nothing.
                if (hasChanges) {
                    val notifier = payload as StateObserver
                    notifier.onChangedExecutor.invoke(ObserverTask(6, notifier))
                }
                return UnitResult.INSTANCE
            }
            11 -> {
                // Fold step over a modifier chain. Plain elements are appended as they are. A
                // composed element is first built by calling its factory with the empty modifier,
                // the captured composer and 0, then materialized, so the payload must be the
                // composer running the fold.
                val acc = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                if (element is ComposedModifier) {
                    val factory: Lambda3 = element.factory
                    val companion = EmptyModifier.INSTANCE
                    val composer = payload as Composer
                    element = ModifierSupport.materialize(composer, factory.invoke(companion, composer, 0) as Modifier)
                }
                return acc.then(element)
            }
            12 -> {
                // A true flag always yields true. Otherwise only a LayoutElement that is not the
                // first component of any Pair in the payload vector yields true. A null or empty
                // vector matches nothing, so every LayoutElement passes.
                val modifier = p1 as ModifierElement
                val booleanValue = p2 as Boolean
                var result = false
                if (!booleanValue) {
                    if (modifier is LayoutElement) {
                        val pairs = payload as Vector?
                        var match: Any? = null
                        if (pairs != null) {
                            val size = pairs.size
                            if (size > 0) {
                                val content = pairs.content
                                var index = 0
                                do {
                                    val candidate = content[index]
                                    if (modifier == (candidate as Pair).first) {
                                        match = candidate
                                        break
                                    }
                                } while (++index < size)
                            }
                            match = match as Pair?
                        }
                        if (match == null) {
                            result = true
                        }
                    }
                } else {
                    result = true
                }
                return result
            }
            13 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return UnitResult.INSTANCE
            }
            14 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return UnitResult.INSTANCE
            }
            15 -> {
                val name = p1 as String
                val values = p2 as List<*>
                (payload as HeaderCollector).append(name, values)
                return UnitResult.INSTANCE
            }
            else -> {
                // Fold step with p1 as the running count. For the Job key it climbs from the
                // emitting job through parent handles, skipping ScopedCoroutine jobs, until it
                // reaches the collecting job or a non-scoped job. Stopping anywhere else throws.
                // For other keys, an element that differs from the collector's own gives
                // Int.MIN_VALUE instead of count plus one.
                val count = (p1 as Number).toInt()
                val element = p2 as ContextElement
                val key = element.key
                val collectElement = (payload as CheckedCollector).collectContext.get(key)
                if (key === JobKeys.KEY) {
                    val collectJob = collectElement as Job?
                    var emissionJob = element as Job?
                    var parent: Any? = null
                    // A job with no parent handle ends the walk with parent null, which passes
                    // only when the collector has no job.
                    while (emissionJob != null) {
                        if (emissionJob === collectJob || emissionJob !is ScopedCoroutine) {
                            parent = emissionJob
                            break
                        }
                        val handle = JobSupport.PARENT_HANDLE.get(emissionJob as JobSupport) as ChildHandle?
                        if (handle != null) {
                            emissionJob = handle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    if (parent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + parent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job element adds to the count only when the collector has a job.
                    return if (collectJob != null) count + 1 else count
                }
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }

    /**
     * Each branch first masks changed with 0xb: for 6 this gives 2, and if the composer allows
     * skipping, the group is skipped. For 7 it gives 3 and the body always runs. Variant 8 runs
     * the payload Lambda3 with flags 54, and variant 13 emits the payload's Content. The last
     * branch runs the content of the entry's destination, which must be a ComposableDestination,
     * with the entry itself.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (payload as Lambda3).invoke(EmptyModifier.INSTANCE, composer, 54)
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Checks.verify(payload)
                throw NullPointerException()
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (payload as androidx.compose.ui.platform.a_2).Content(composer, 8)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val entry = payload as SettingsEntry
                (entry.destination as ComposableDestination).content.invoke(entry, composer, 8)
                return
            }
        }
    }
}
