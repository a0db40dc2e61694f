/*
 * Holds a source, two bd.b_2 functions and several bd.a_2 actions. On k, it subscribes source with
 * a MapObserver built from this instance and the observer, and the MapObserver reads these fields
 * from here.
 */
package melberex;

public final class SubscribeMapObservable extends yc.a_2 {
    public final yc.e_2 source;
    public final bd.b_2 firstFunction;
    public final bd.b_2 secondFunction;
    public final bd.a_2 firstSelector;
    public final bd.a_2 secondSelector;

    public final bd.a_2 scheduler;
    public final bd.a_2 resultSelector;

    public SubscribeMapObservable(yc.e_2 source, bd.b_2 f1, bd.b_2 f2, bd.a_2 s1, bd.a_2 s2, bd.a_2 resultSelector) {
        this.source = source;
        this.firstFunction = f1;
        this.secondFunction = f2;
        this.firstSelector = s1;
        this.secondSelector = s2;

        // this slot always gets the shared constant action
        this.scheduler = dd.c_2.c;
        this.resultSelector = resultSelector;
    }


    @Override
    public final void k(yc.c_2 d) {
        MapObserver p = new MapObserver(this, d);

        ((yc.a_2) source).j(p);
    }
}
