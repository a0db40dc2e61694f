package rangeedit;

import androidx.lifecycle.x1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor state; markers, segments and points grow in step per tap.
 */
public final class EditTelleNexViewModel extends x1_2 {
    
    public boolean edited;
    public Long watchId;
    
    public final ArrayList markers = new ArrayList();
    /**
     * Starts in NEW until the range has three points.
     */
    public EditTelleNexMode mode = EditTelleNexMode.NEW;
    public List points = new ArrayList();
    
    public final ArrayList segments = new ArrayList();
}
