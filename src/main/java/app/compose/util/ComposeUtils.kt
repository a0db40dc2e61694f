/*
 * Gathers static helpers of three sorts: hash combiners that add a primitive's hash to a running
 * value and scale it, string helpers that append to a builder and return text or the builder, and
 * composer helpers that open replaceable groups, set node properties or end groups on a
 * ComposerImpl. The companion holds no fields, so each helper acts only on its arguments and any
 * call order comes from the caller. Both assert helpers throw ClassCastException for any non-null
 * argument.
 */
package app.compose.util

import android.view.View

import builder.ResultBuilder

import collection.SizedList

import coroutines.CoroutineElement

import graphics.ColorValue

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.y_2

import lambda.ComposableLambda

import node.PropertySetter

import result.BuildResult

import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import runtime.Updater

import source.ValueSource

import suspending.SuspendStep

abstract class ComposeUtils
{

    companion object {
        /**
         * Adds the float's hash to hash and multiplies by count; a float whose hash is 7, with
         * hash 3 and count 31, gives (7 + 3) * 31 = 310, and Int overflow wraps without error.
         */
        @JvmStatic fun combineFloatHash(view: Float, hash: Int, count: Int): Int {
            return (view.hashCode() + hash) * count
        }
        /**
         * Int.hashCode() is the value itself, so combineIntHash(5, 2, 31) gives (5 + 2) * 31 =
         * 217.
         */
        @JvmStatic fun combineIntHash(view: Int, hash: Int, count: Int): Int {
            return (view.hashCode() + hash) * count
        }
        /**
         * Long.hashCode() XORs the high and low 32 bits, so non-negative values below 2^31 hash to
         * themselves while -1 hashes to 0.
         */
        @JvmStatic fun combineLongHash(view: Long, hash: Int, count: Int): Int {
            return (view.hashCode() + hash) * count
        }
        /**
         * The new state is set on the builder before build() runs, so the build sees this state
         * rather than an earlier one.
         */
        @JvmStatic fun buildComposition(state: ValueSource, scope: ResultBuilder): BuildResult {
            val newComposer2 = state.createState()
            scope.setState(newComposer2)
            return scope.build()
        }
        /**
         * Sets the property on bounds, enables reuse on cashDraft, and wraps bounds2 rather than
         * bounds in the returned updater.
         */
        @JvmStatic fun wrapEffectResult(bounds: Composer, slices: androidx.compose.ui.platform.i2_2, resource: PropertySetter, cashDraft: ComposerImpl, bounds2: Composer): SkippableUpdater {
            Updater.set(bounds, slices, resource)
            cashDraft.enableReusing()
            return SkippableUpdater(bounds2)
        }
        /**
         * Here the same ComposerImpl receives the property and has reuse enabled, while the
         * returned updater wraps cashDraft.
         */
        @JvmStatic fun wrapLayoutResult(bounds: ComposerImpl, slices: androidx.compose.ui.platform.i2_2, resource: PropertySetter, cashDraft: ComposerImpl): SkippableUpdater {
            Updater.set(bounds, slices, resource)
            bounds.enableReusing()
            return SkippableUpdater(cashDraft)
        }
        /**
         * Opens two nested replaceable groups, keyed slices and then resource, and reads the
         * remembered value inside the inner one; both groups are still open on return.
         */
        @JvmStatic fun restoreGroupValue(bounds: ComposerImpl, slices: Int, resource: Int): Any? {
            bounds.startReplaceableGroup(slices)
            val newBounds = resource
            bounds.startReplaceableGroup(newBounds)
            return bounds.rememberedValue()
        }
        /**
         * A null message is appended as the text null, and the returned string is the builder's
         * whole content.
         */
        @JvmStatic fun appendErrorMessage(err: IOException, sb: StringBuilder): String {
            sb.append(err.message)
            return sb.toString()
        }
        /**
         * concatWithChar("ab", "cd", ';') returns "abcd;".
         */
        @JvmStatic fun concatWithChar(prefix: String, suffix: String, c: Char): String {
            val newSb = StringBuilder(prefix)
            newSb.append(suffix)
            newSb.append(c)
            return newSb.toString()
        }

        /**
         * Each appendXChar helper appends the value in its standard text form and then the char,
         * and returns the builder's full content, not just the new part.
         */
        @JvmStatic fun appendFloatChar(sb: StringBuilder, view: Float, c: Char): String {
            sb.append(view)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic fun appendIntChar(sb: StringBuilder, num: Int, c: Char): String {
            sb.append(num)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic fun appendLongChar(sb: StringBuilder, num: Long, c: Char): String {
            sb.append(num)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic fun appendBooleanChar(sb: StringBuilder, flag: Boolean, c: Char): String {
            sb.append(flag)
            sb.append(c)
            return sb.toString()
        }

        /**
         * Appends the size as decimal digits; a builder holding "n=" with a list of size 3 returns
         * "n=3".
         */
        @JvmStatic fun appendSize(list: SizedList, sb: StringBuilder): String {
            sb.append(list.size())
            return sb.toString()
        }

        /**
         * Returns the builder itself rather than a string, so callers can keep appending.
         */
        @JvmStatic fun newBuilderWith(prefix: String): StringBuilder {
            val sb = StringBuilder()
            sb.append(prefix)
            return sb
        }

        @JvmStatic fun concatStrings(prefix: String, suffix: String): StringBuilder {
            val sb = StringBuilder()
            sb.append(prefix)
            sb.append(suffix)
            return sb
        }

        /**
         * Yields a read-only map with one entry.
         */
        @JvmStatic fun mapOfPair(key: String, value: String): Map<String, String> {
            return mapOf(Pair(key, value))
        }

        @JvmStatic fun createFunctionReference(javaClass: Class<*>, name: String, descriptor: String, flags: Int, factory: y_2): n_2 {
            val reference = n_2(javaClass, name, descriptor, flags)
            return reference
        }

        /**
         * Builds a SuspendStep from offset and the continuation and runs its body once with Unit
         * as the result.
         */
        @JvmStatic fun runSuspendBlock(offset: Int, anchor: Continuation<Any?>, subComposeFrameRoot: Unit) {
            SuspendStep(offset, anchor).invokeSuspend(subComposeFrameRoot)
        }

        /**
         * The block runs first and the group keyed key opens only afterwards, so the group
         * encloses what follows, not the block's content.
         */
        @JvmStatic fun invokeBlockWithKey(changed: Int, block: ComposableLambda, composer: SkippableUpdater, flags: ComposerImpl, key: Int) {
            block.invoke(composer, flags, changed)
            flags.startReplaceableGroup(key)
        }

        /**
         * Returns nothing; the builder carries the formatted color text followed by charSequence.
         */
        @JvmStatic fun appendFormattedLong(long: Long, sb: StringBuilder, charSequence: String) {
            val formattedText = ColorValue.format(long)
            sb.append(formattedText)
            sb.append(charSequence)
        }

        // Any non-null view fails here.
        @JvmStatic fun assertViewNull(type: View?) {
            if (type != null) {
                throw ClassCastException()
            }
        }

        /**
         * Calls end once per flag in argument order, so flags0 goes with the first group ended.
         */
        @JvmStatic fun recordBooleans(x: ComposerImpl, flags0: Boolean, flags1: Boolean, flags2: Boolean, flags3: Boolean) {
            x.end(flags0)
            x.end(flags1)
            x.end(flags2)
            x.end(flags3)
        }

        // Any non-null element fails here.
        @JvmStatic fun assertHandlerNull(type: CoroutineElement?) {
            if (type != null) {
                throw ClassCastException()
            }
        }
    }
}
