package app.fenretec;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.device.DeviceRepository;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Presenter for the accuracy screen; it holds the scope and repository for the coroutines.
 */
public final class FenreTecPresenter
{

	public final Context context;

	public final LifecycleCoroutineScopeImpl scope;

	public final FenreTecView view;

	public final DeviceRepository repository;

	/**
	 * geofenceRepository is accepted but not stored.
	 */
	public FenreTecPresenter(Context context, LifecycleCoroutineScopeImpl lifecycle_scope, FenreTecView view, DeviceRepository repository, DeviceRepository geofenceRepository)
	{
		l_2.y(view, "view");
		this.context = context;
		this.scope = lifecycle_scope;
		this.view = view;
		this.repository = repository;
	}
}
