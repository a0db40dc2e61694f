/*
 * Bundles eight editor commands behind one no-argument callback. The type is fixed at
 * construction, and every invoke runs that command against the same editor.
 */
package app.ui.state

import kotlin.jvm.internal.Lambda
import ranges.TextRanges
import selection.Editor

/**
 * Runs one of the editor's actions, chosen by [type].
 */
class EditorActions(val editor: Editor, val type: Int) :
    Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Types 0 to 3 return true. Types 4 to 6 also hide the toolbar and return Unit. Any other type
     * selects all the text.
     */
    override fun invoke(): Any? = when(type) {
        0 -> {
            editor.startSelection()
            true
        }
        1 -> {
            editor.copy(true)
            true
        }
        2 -> {
            editor.cut()
            true
        }
        3 -> {
            editor.paste()
            true
        }
        4 -> {
            editor.copy(true)
            editor.hideToolbar()
            Unit
        }
        5 -> {
            editor.cut()
            editor.hideToolbar()
            Unit
        }
        6 -> {
            editor.paste()
            editor.hideToolbar()
            Unit
        }
        // Selects the whole text.
        else -> {
            editor.run {
                // The new selection runs from 0 to the text length, so a 12-character text gets
                // the range 0 to 12.
                val newValue = Editor.createValue(
                    currentValue().text,
                    TextRanges.of(0, currentValue().text.value.length)
                )
                onValueChange.invoke(newValue)
                // Only the selection is copied into previousValue, and updatePending is set only
                // when a state exists.
                previousValue = previousValue.copy(
                    selection = newValue.selection
                )
                state?.updatePending = true
            }
            Unit
        }
    }
}
