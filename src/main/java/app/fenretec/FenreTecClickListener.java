/*
 * Handles clicks on the location-accuracy fragment. It captures the fragment and a mode at
 * construction; on a click it asks the fragment to run a WeakWifiExclusionSetter through
 * acquireAndRun, with 200 as the first argument.
 */
package app.fenretec;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s32.AdjustLocationAccuracyFragment;

public final class FenreTecClickListener implements View.OnClickListener
{
	public final int mode;
	public final AdjustLocationAccuracyFragment fragment;

	public FenreTecClickListener(AdjustLocationAccuracyFragment adjustLocationAccuracyFragment, int mode)
	{
		this.mode = mode;
		this.fragment = adjustLocationAccuracyFragment;
	}

	@Override
	public final void onClick(View view)
	{
		int mode = this.mode;
		AdjustLocationAccuracyFragment fragment = this.fragment;
		// Mode 0 builds the setter with 0; every other mode, negative ones included, builds it
		// with 1.
		switch(mode)
		{
			case 0:
				int initialFlag = AdjustLocationAccuracyFragment.initialFlag;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.acquireAndRun((long) 200, new WeakWifiExclusionSetter(fragment, 0));
				return;
			default:
				int initialFlag1 = AdjustLocationAccuracyFragment.initialFlag;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.acquireAndRun((long) 200, new WeakWifiExclusionSetter(fragment, 1));
				return;
		}
	}
}
