/*
 * Holds the screen's view state, created lazily from ConstantLambda on first access.
 */
package app.reportlocation;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class ReportLocationState {
    public final Lazy viewState = LazyKt.lazy(ConstantLambda.INSTANCE);
}
