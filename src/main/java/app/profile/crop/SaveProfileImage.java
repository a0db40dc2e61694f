/*
 * A coroutine body that closes the image-cropping screen. If there is a cropped bitmap, it is
 * stored under "profile_image" in the previous back-stack entry's SavedStateHandle. Then the back
 * stack is popped through the holder's NavController and savedState, and the view's state is
 * cleared. create makes a fresh instance with the same bitmap and dependencies for each
 * continuation. invoke runs the body at once with Unit.
 */
package app.profile.crop;

import android.graphics.Bitmap;

import androidx.lifecycle.SavedStateHandle;

import app.settings.operationmode.OperationModeHolder;

import app.fragment.BaseFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.jvm.functions.Function2;

public final class SaveProfileImage extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // After a failed resume this rethrows, so no image is stored and no navigation happens.
        kotlin.ResultKt.throwOnFailure(obj);
        OperationModeHolder deviceActionHandler = this.$holder.navigation;
        NavController navController = deviceActionHandler.settings;
        Bitmap bitmap = this.$bitmap;
        // A null bitmap still leaves the screen, just without a result.
        if (bitmap != null) {
            // hand the cropped image back to the previous screen
            NavBackStackEntry entry = navController.getPreviousBackStackEntry();
            SavedStateHandle savedStateHandle = null;
            // With no previous entry, there is nowhere to put the result, and the bitmap is not
            // stored.
            if (entry != null) {
                savedStateHandle = entry.getSavedStateHandle();
            }
            if (savedStateHandle != null) {
                // SavedStateHandle.set places the bitmap in the earlier screen's entry, where that
                // screen can read it under the same key once it is back on top.
                savedStateHandle.set("profile_image", bitmap);
            }
        }
        // The store must come before the pop. getPreviousBackStackEntry is resolved against the
        // current stack, so after this screen is gone it would point one screen further back.
        NavController_ExtensionKtKt.resumedPopBackStack(navController, deviceActionHandler.savedState);
        ((BaseFragment) this.$holder.view).clearState();
        return Unit.INSTANCE;
    }
}
