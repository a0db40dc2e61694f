/*
 * Range-editing state read through the fragment. points holds the tapped positions, and markers
 * and segments hold the map objects drawn for them. mode starts at NEW, and edited turns true once
 * a point is added.
 */
package rangeedit;

import androidx.lifecycle.ViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public final class EditTelleNexViewModel extends ViewModel {
    
    public boolean edited;
    public Long watchId;
    
    public final ArrayList<Marker> markers = new ArrayList<>();
    public EditTelleNexMode mode = EditTelleNexMode.NEW;
    public List<LatLng> points = new ArrayList<>();
    
    public final ArrayList<Polyline> segments = new ArrayList<>();
}
