package fenvalio

import app.fragment.BaseView
import views.GpsTopView

/**
 * The map top as its presenter sees it (FenvaLioFragment).
 */
interface FenvaLioView : BaseView, GpsTopView
