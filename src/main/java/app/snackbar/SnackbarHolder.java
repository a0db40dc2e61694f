/*
 * Keeps a fixed reference to a TopPresenterHolder; holds no other state.
 */
package app.snackbar;

public final class SnackbarHolder {
    public final TopPresenterHolder owner;

    public SnackbarHolder(TopPresenterHolder owner) {
        this.owner = owner;
    }
}
