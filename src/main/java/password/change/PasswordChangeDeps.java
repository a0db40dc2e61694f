package password.change;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

/**
 * View側の依存を纏めるコンテナ
 */
public final class PasswordChangeDeps {
    /**
     * Every member is set once at construction; only the view is checked, so context and the
     * repositories may be null.
     */
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final PasswordChangeView passwordView;
    public final LocationRepository deviceRepository;
    public final OperationModeHolder historyRepository;

    /**
     * Callers must pass a PasswordChangeFragment as view, because the response handler casts it to
     * that type.
     */
    public PasswordChangeDeps(Context context, LifecycleCoroutineScopeImpl scope, PasswordChangeView view, LocationRepository deviceRepository, OperationModeHolder historyRepository) {
        l_2.y(view, "view");
        this.context = context;
        this.scope = scope;
        this.passwordView = view;
        this.deviceRepository = deviceRepository;
        this.historyRepository = historyRepository;
    }
}
