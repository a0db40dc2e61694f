package fenvalio;

import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

/**
 * Holds a single FenvaLioFragment reference for code that needs it later.
 */
public final class TopFragmentHolder {
    public final FenvaLioFragment fragment;

    public TopFragmentHolder(FenvaLioFragment fragment) {
        this.fragment = fragment;
    }
}
