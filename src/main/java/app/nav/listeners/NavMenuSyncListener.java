/*
 * Keeps a navigation view's menu checks in step with the controller's current destination. On each
 * destination change it checks the items whose ids match and unchecks the rest. The view is held
 * only weakly, and once it has been collected the listener removes itself from the controller's
 * listener list.
 */
package app.nav.listeners;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import navcore.Item;
import navcore.LifecycleScopeOwner;
import navcore.ShowPositioningCoroutine;

import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.l_2;

import app.ui.state.EmitContinuation;

import java.lang.ref.WeakReference;

public final class NavMenuSyncListener implements ShowPositioningCoroutine {

    /**
     * Weak so this listener does not keep the menu view alive after its screen is gone.
     */
    public final WeakReference viewRef;
    /**
     * Controller to detach from; used instead of the callback argument when the view has been
     * collected.
     */
    public final LifecycleScopeOwner controller;

    public NavMenuSyncListener(WeakReference viewRef, LifecycleScopeOwner controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(LifecycleScopeOwner controller, Item destination, Bundle bundle) {
        l_2.y(controller, "controller");
        l_2.y(destination, "destination");
        NavigationView navigationView = (NavigationView) this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening.
            this.controller.destinationListeners.remove(this);
            return;
        }
        Menu menu = navigationView.getMenu();
        l_2.x(menu, "view.menu");
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            l_2.u(item, "getItem(index)");
            // Every item is rewritten on each change, so a previously checked item is cleared
            // without tracking which one it was.
            item.setChecked(EmitContinuation.matchesDestination(destination, item.getItemId()));
        }
    }
}
