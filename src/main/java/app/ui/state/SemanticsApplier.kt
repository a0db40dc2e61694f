/*
 * Builds the accessibility semantics of an editable text from its editor state, current value and
 * flags. invoke first writes the IME action, the text and the selection range. It then registers
 * actions that delegate to SessionAction, SelectionAction, SettingsAction and EditorActions, all
 * sharing the same session or editor.
 */
package app.ui.state

import app.focus.FocusTarget
import input.Callbacks
import input.EditorState
import input.ImeActionValue
import input.OffsetMap
import input.Selection
import kotlin.jvm.internal.Lambda
import selection.Editor
import semantics.SemanticsAction
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsPropertyReceiver
import semantics.disabled
import semantics.editableText
import semantics.imeAction
import semantics.textSelectionRange
import text.TextRange

/**
 * Fills the semantics of an editable text: its values and the actions that may be run on it.
 */
class SemanticsApplier(
	val editorState: EditorState,
	val selection: Selection,
	val value: Callbacks,
	val enabled: Boolean,
	val readOnly: Boolean,
	val session: Session,
	val offsetMap: OffsetMap,
	val editor: Editor,
	val focusTarget: FocusTarget
)	: Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

	override fun invoke(receiver: SemanticsPropertyReceiver) {
		// The IME action value is built from editorState.maxLength.
		receiver.imeAction = ImeActionValue(editorState.maxLength)
		receiver.editableText = selection.text
		receiver.textSelectionRange = TextRange(value.selection)
		// A disabled field still receives the layout, text, selection, click and long-click
		// actions below.
		if(!enabled) {
			receiver.disabled()
		}
		val config = receiver as SemanticsConfig
		// Type codes 2 and 3 choose the SessionAction behaviour. The click action is
		// SettingsAction type 0, which requests focus with the negation of readOnly.
		config.set(SemanticsKeys.layoutAction, SemanticsAction(null, SessionAction(session, 2)))
		config.set(SemanticsKeys.textAction, SemanticsAction(null, SessionAction(session, 3)))
		config.set(
			SemanticsKeys.selectionAction,
			SemanticsAction(null, SelectionAction(offsetMap, enabled, value, editor, session))
		)
		config.set(
			SemanticsKeys.clickAction,
			SemanticsAction(null, SettingsAction(session, focusTarget, readOnly, 0))
		)
		// A long click runs EditorActions type 0, which starts a selection.
		config.set(SemanticsKeys.longClickAction, SemanticsAction(null, EditorActions(editor, 0)))
		// Copy and cut need a non-empty selection; cut and paste need an editable text.
		if(!TextRange.isCollapsed(value.selection)) {
			config.set(SemanticsKeys.copyAction, SemanticsAction(null, EditorActions(editor, 1)))
			if(enabled && !readOnly) {
				config.set(SemanticsKeys.cutAction, SemanticsAction(null, EditorActions(editor, 2)))
			}
		}
		// Paste is registered even when the selection is collapsed, unlike copy and cut.
		if(enabled && !readOnly) {
			config.set(SemanticsKeys.pasteAction, SemanticsAction(null, EditorActions(editor, 3)))
		}
	}
}
