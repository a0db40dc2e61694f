/*
 * Wraps one unchangeable reference to a date range dialog.
 */
package app.dialog;

public final class FragmentHolder {
    public final ActionRangeDateDialog fragment;

    public FragmentHolder(ActionRangeDateDialog fragment) {
        this.fragment = fragment;
    }
}
