/*
 * Holds the context, lifecycle coroutine scope, view and device repository for the
 * location-accuracy screen. CompleteCoroutine and FailureCoroutine read its view field.
 */
package app.fenretec;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FenreTecPresenter
{

	public final Context context;

	public final LifecycleCoroutineScope scope;

	public final FenreTecView view;

	public final DeviceRepository repository;

	/**
	 * Only view is checked for null; a null view throws before any field is set.
	 */
	public FenreTecPresenter(Context context, LifecycleCoroutineScope lifecycle_scope, FenreTecView view, DeviceRepository repository, DeviceRepository geofenceRepository)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		this.context = context;
		this.scope = lifecycle_scope;
		this.view = view;
		this.repository = repository;
	}
}
