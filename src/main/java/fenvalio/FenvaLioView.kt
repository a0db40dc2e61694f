package fenvalio

import app.fragment.BaseView

/**
 * The map top as its presenter sees it (FenvaLioFragment).
 */
interface FenvaLioView : BaseView
