package app.profile.crop;

import android.graphics.Bitmap;

import androidx.lifecycle.q1_2;

import action.DeviceActionHandler;

import app.fragment.BaseFragment;

import c4.n_2;
import c4.s_2;

import eh.Unit;

import ih.Continuation;

import jh.CoroutineSingletons;

import kh.SuspendLambda;

import navigation.ActionDispatcher;

import ph.Function2;

/**
 * Coroutine body that finishes the trimming screen: it passes the cropped bitmap back if there is
 * one, then always leaves the screen.
 */
public final class SaveProfileImage extends SuspendLambda implements Function2 {
    public final TrimmingDependencies $holder;
    public final Bitmap $bitmap;

    public SaveProfileImage(Bitmap bitmap, TrimmingDependencies trimmingDependencies, Continuation continuation) {
        super(2, continuation);
        this.$holder = trimmingDependencies;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveProfileImage(this.$bitmap, this.$holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveProfileImage saveProfileImage = (SaveProfileImage) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveProfileImage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        { CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED; }
        q6.b_2.G0(obj);
        DeviceActionHandler deviceActionHandler = this.$holder.navigation;
        s_2 navController = deviceActionHandler.navController;
        Bitmap bitmap = this.$bitmap;
        // A null bitmap still pops the screen, but nothing is written, so the previous screen
        // receives no image.
        if (bitmap != null) {
            // hand the cropped image back to the previous screen
            n_2 entry = navController.l();
            q1_2 savedStateHandle = null;
            if (entry != null) {
                savedStateHandle = entry.a();
            }
            if (savedStateHandle != null) {
                savedStateHandle.f(bitmap, "profile_image");
            }
        }
        // The pop comes after the result is stored, because the previous entry must still be
        // reachable when the value is written.
        ActionDispatcher.popBack(deviceActionHandler.lifecycleOwner, navController);
        ((BaseFragment) this.$holder.view).clearState();
        return Unit.INSTANCE;
    }
}
