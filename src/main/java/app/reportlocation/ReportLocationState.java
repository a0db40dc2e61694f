package app.reportlocation;

import com.prolificinteractive.materialcalendarview.l_2;

import kotlin.Lazy;

/**
 * View state is created lazily on first access.
 */
public final class ReportLocationState {
    public final Lazy viewState = l_2.N0(ReportLocationStateInitializer.INSTANCE);
}
