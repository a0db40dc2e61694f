/*
 * Holds a Lazy whose value is computed on first access by ConstantFunction.Companion's
 * getObjectResult function.
 */
package app.notification;

import kotlin.Lazy;
import com.prolificinteractive.materialcalendarview.l_2;

public final class StateHolder {
    public final Lazy lazyViewModel;

    public StateHolder() {
        lazyViewModel = kotlin.LazyKt.lazy(ConstantFunction.Companion.getObjectResult());
    }
}
