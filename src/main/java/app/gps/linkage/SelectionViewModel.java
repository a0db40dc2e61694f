/*
 * ViewModel holding one flag, enabled, which starts false.
 */
package app.gps.linkage;

import androidx.lifecycle.ViewModel;

public final class SelectionViewModel extends ViewModel {

    public boolean enabled = false;
}
