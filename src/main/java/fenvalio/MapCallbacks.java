/*
 * Pair of map listeners bound to one fragment and one map object. One callback stores the result
 * of the map's p() in the fragment state's cameraPosition. The other queues a DeviceActionLambda
 * through acquireAndRun with a first argument of 200; that lambda is built from the bounds
 * argument, the map and the fragment.
 */
package fenvalio;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class MapCallbacks implements g8.e_2, g8.b_2 {
    public final FenvaLioFragment fragment;
    public final qb.u_2 map;

    public MapCallbacks(FenvaLioFragment fenvaLioFragment, qb.u_2 map) {
        this.fragment = fenvaLioFragment;
        this.map = map;
    }

    @Override
    public final void b() {
        int state = FenvaLioFragment.DEFAULT_STATE;
        FenvaLioFragment fenvaLioFragment = this.fragment;
        com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
        qb.u_2 map = this.map;
        com.prolificinteractive.materialcalendarview.l_2.y(map, "$this_apply");
        // The value is only stored, not acted on, so later reads of cameraPosition see the last
        // one written.
        fenvaLioFragment.getState().cameraPosition = map.p();
    }

    @Override
    public final void c(i8.j_2 mapBoundsState) {
        int state = FenvaLioFragment.DEFAULT_STATE;
        FenvaLioFragment fenvaLioFragment = this.fragment;
        com.prolificinteractive.materialcalendarview.l_2.y(fenvaLioFragment, "this$0");
        qb.u_2 map = this.map;
        com.prolificinteractive.materialcalendarview.l_2.y(map, "$this_apply");
        fenvaLioFragment.acquireAndRun(200L, new DeviceActionLambda(mapBoundsState, map, fenvaLioFragment));
    }
}
