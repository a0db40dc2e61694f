/*
 * Composes a button-like row and, for any kind other than 0, first provides the button text style
 * around it. That outer kind wraps a new kind-0 ContentLambda with the same scope, content and
 * flags in a composable lambda. Kind 0 emits one layout node with a row measure policy and a
 * modifier holding the button minimum size plus the scope padding. It then runs content in row
 * scope inside nested groups that must be closed in order.
 */
package app.compose

import androidx.compose.ui.platform.b1_2
import androidx.compose.ui.platform.i2_2
import common.CommonHelpers
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.PaddingValues
import layout.RowLayout
import layout.RowScopeInstance
import layout.SizeModifiers
import modifiers.PaddingModifiers
import node.UiNodeSetters
import outline.ComposerOutlines
import runtime.Applier
import runtime.ComposeRuntimeHelpers
import runtime.Composer
import runtime.ComposerImpl
import pairs.Alignments
import pairs.ModifierCompanion
import unit.Density
import unit.LayoutDirection

class ContentLambda(val scope: PaddingValues, val content: Function3<Any?, Any?, Any?, Any?>, val flags: Int, val kind: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * Casts the untyped arguments to Composer and Int and forwards them to the typed invoke; a
     * wrong argument type fails with a ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        when (kind) {
            0 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(o as Composer, (o1 as Number).toInt())
                return Unit
            }
        }
    }
    fun invoke(k: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Skips the body when the changed bits masked with 0xB equal 2 and the composer is
                // skipping; i = 2 may skip, but i = 3 gives 3 and composes.
                if ((i and 0xB) == 2) { if ((k as ComposerImpl).skipping) { k.skipToGroupEnd(); return } }
                val pagingData = PaddingModifiers.padding(SizeModifiers.defaultMinSize(ModifierCompanion.INSTANCE, ButtonDefaults.minWidth, ButtonDefaults.minHeight), scope)
                val measurePolicy = Arrangements.center
                val alignment = Alignments.centerVertically
                // Moves bits 28 to 30 of flags down into 0x1C00 and sets 0x1B0; for flags =
                // 0x10000000 this gives 0x400 or 0x1B0 = 0x5B0.
                val staticProvidableLocals = flags shr 18 and 0x1C00 or 0x1B0
                val k = k as ComposerImpl
                k.startReplaceableGroup(693286680)
                val measureAlignment = RowLayout.rowMeasurePolicy(measurePolicy, alignment, k)
                k.startReplaceableGroup(-1323940314)
                val density = k.consume(b1_2.e) as Density
                val layoutDirection = k.consume(b1_2.k) as LayoutDirection
                val viewConfiguration = k.consume(b1_2.o) as i2_2
                val applier = UiNodeSetters.nodeFactory
                val nnMeasureAlignment = CommonHelpers.materializerOf(pagingData)
                // For flags = 0 this yields 6, so the materializer below receives 6 shr 3 and 0x70
                // = 0.
                val materializerFlags = (staticProvidableLocals shl 3 and 0x70) shl 9 and 0x1C00 or 6
                // The node is built only when the applier is an Applier; otherwise the helper runs
                // and an exception ends this branch.
                if (k.applier !is Applier<*>) {
                    ComposeRuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                k.startReusableNode()
                // The first composition creates a node with the factory; later passes reuse the
                // node in this slot, and the setters below update it.
                if (k.inserting) k.createNode(applier) else k.useNode()
                k.reusing = false
                ComposeRuntimeHelpers.setNodeValue(k, measureAlignment, UiNodeSetters.setMeasurePolicy)
                ComposeRuntimeHelpers.setNodeValue(k, density, UiNodeSetters.setDensity)
                ComposeRuntimeHelpers.setNodeValue(k, layoutDirection, UiNodeSetters.setLayoutDirection)
                nnMeasureAlignment.invoke(ComposerOutlines.updateViewConfiguration(k, viewConfiguration, UiNodeSetters.setViewConfiguration, k, k), k, materializerFlags shr 3 and 0x70)
                k.startReplaceableGroup(2058660585)
                k.startReplaceableGroup(-678309503)
                // Content gets RowScopeInstance as receiver and ((flags shr 24) and 0x70) or 6;
                // continuing 0x5B0, 0x5B0 shr 6 = 0x16, masked gives 0x10, so content receives
                // 0x16.
                if ((materializerFlags shr 9 and 0xA) == 2 && k.skipping) k.skipToGroupEnd() else content.invoke(RowScopeInstance.INSTANCE, k, staticProvidableLocals shr 6 and 0x70 or 6)
                // These calls close the groups and node opened above; any start call added or
                // removed above needs a matching change here.
                ComposerOutlines.endGroups(k, false, false, true, false)
                k.end(false)
            }
            else -> {
                if ((i and 0xB) == 2) { if ((k as ComposerImpl).skipping) { k.skipToGroupEnd(); return } }
                k as ComposerImpl
                // Takes the button style from the current typography and provides it around the
                // kind-0 copy, so the row inherits that style.
                TextStyles.provideTextStyle((k.consume(TypographyLocals.localTypography) as Typography).button, CommonHelpers.composableLambda(k, -630330208, ContentLambda(scope, content, flags, 0)), k, 48)
                return
            }
        }
    }
}
