package positioninghistory

import app.fragment.BaseView

/** The positioning records screen (TOP-S09) as its presenter sees it. */
interface PositioningHistoryView : BaseView
