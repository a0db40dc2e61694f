package app.gps.linkage;

import androidx.lifecycle.x1_2;

public final class SelectionViewModel extends x1_2 {

    /**
     * Starts false on every new instance.
     */
    public boolean enabled = false;
}
