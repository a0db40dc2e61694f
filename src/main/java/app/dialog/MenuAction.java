/*
 * Names four menu choices, in the order capture, select, delete, cancel.
 */
package app.dialog;

public enum MenuAction {
    CAPTURE,
    SELECT,
    DELETE,
    CANCEL
}
