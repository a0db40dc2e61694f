package actionrange

import app.fragment.BaseView

/** The action range screen (TOP-S05), as its presenter sees it. */
interface ActionRangeMapListener : BaseView
