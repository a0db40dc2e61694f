/*
 * Composes a snackbar through a chain of wrapped lambdas selected by kind. Kind 2 provides a
 * medium content alpha and wraps a kind-1 copy, and kind 1 provides the body2 text style and wraps
 * a kind-0 copy. Kind 0 picks the layout from first and enabled. Any other kind, as built by the
 * four-argument constructor, forwards to c_2.n. The fields are untyped, and each branch casts them
 * back to what it needs.
 */
package app.compose

import com.bumptech.glide.c_2
import common.CommonHelpers
import kotlin.jvm.internal.Lambda
import runtime.ComposeRuntimeHelpers
import runtime.Composer
import runtime.ComposerImpl
import selection.SelectionManager
import style.TextDirection
import styles.StyleHelpers

class SwitchLambda private constructor(val kind: Int, val first: Any?, val second: Any?, val flags: Int, val enabled: Boolean) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    constructor(first: Function2<Any?, Any?, Any?>?, second: Function2<Any?, Any?, Any?>?, flags: Int, enabled: Boolean, kind: Int) : this(kind, first, second, flags, enabled)
    constructor(enabled: Boolean, first: TextDirection, second: SelectionManager, flags: Int) : this(3, first, second, flags, enabled)
    override fun invoke(o: Any?, o1: Any?): Any {
        when (kind) {
            0 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                return Unit
            }
            1 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                return Unit
            }
            2 -> {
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
                if ((i and 0xB) == 2) { if ((k as ComposerImpl).skipping) { k.skipToGroupEnd(); return } }

                val float = first as Function2<Any?, Any?, Any?>?
                if (float == null) {
                    val k = k as ComposerImpl
                    k.startReplaceableGroup(59708346)
                    // Shifts flags bits 22 to 24 down into 0xE; for flags = 0x400000 this gives 2.
                    Snackbars.textOnlySnackbar(second as Function2<Any?, Any?, Any?>?, k, flags shr 21 and 0xE)
                    k.end(false)
                } else if (enabled) {
                    val k = k as ComposerImpl
                    k.startReplaceableGroup(59708411)
                    // Also keeps flags bits 4 to 6 as they are; for flags = 0x400030 the call gets
                    // 2 or 0x30 = 0x32.
                    Snackbars.oneRowSnackbar(second as Function2<Any?, Any?, Any?>?, float, k, flags shr 21 and 0xE or (flags and 0x70))
                    k.end(false)
                } else {
                    val k = k as ComposerImpl
                    k.startReplaceableGroup(59708478)
                    Snackbars.newLineButtonSnackbar(second as Function2<Any?, Any?, Any?>?, float, k, flags shr 21 and 0xE or (flags and 0x70))
                    k.end(false)
                }
            }
            1 -> {
                if ((i and 0xB) == 2) { if ((k as ComposerImpl).skipping) { k.skipToGroupEnd(); return } }
                val typographyLocal = TypographyLocals.localTypography
                // The kind-0 copy carries the same first, second, flags and enabled, so the layout
                // choice is made under the body2 style.
                TextStyles.provideTextStyle(((k as ComposerImpl).consume(typographyLocal) as Typography).body2, CommonHelpers.composableLambda(k, 225114541, SwitchLambda(first as Function2<Any?, Any?, Any?>?, second as Function2<Any?, Any?, Any?>?, flags, enabled, 0)), k, 48)
                return
            }
            2 -> {
                if ((i and 0xB) == 2) { if ((k as ComposerImpl).skipping) { k.skipToGroupEnd(); return } }
                // The medium alpha is read here and provided through the content-alpha local to
                // everything the kind-1 copy composes.
                val defaultHeight = ContentAlphaLocals.local.provides(StyleHelpers.mediumContentAlpha(k, 6))
                ComposeRuntimeHelpers.provideLocals(arrayOf(defaultHeight), CommonHelpers.composableLambda(k, 1939362236, SwitchLambda(first as Function2<Any?, Any?, Any?>?, second as Function2<Any?, Any?, Any?>?, flags, enabled, 1)), k, 56)
                return
            }
            else -> {
                c_2.n(enabled, first as TextDirection?, second as SelectionManager?, k, flags or 1)
                return

            }
        }
    }
}
