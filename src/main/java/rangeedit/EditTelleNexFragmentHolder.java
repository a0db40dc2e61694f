/*
 * Keeps one EditTelleNexFragment in a final field and adds no behaviour of its own.
 */
package rangeedit;

import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

public final class EditTelleNexFragmentHolder {
    
    public final EditTelleNexFragment fragment;
    
    public EditTelleNexFragmentHolder(EditTelleNexFragment editTelleNexFragment) {
        this.fragment = editTelleNexFragment;
    }
}
