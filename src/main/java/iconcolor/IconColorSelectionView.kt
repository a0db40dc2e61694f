package iconcolor

import app.fragment.BaseView

/** The icon colour screen as its presenter (IconColorPresenter) sees it. */
interface IconColorSelectionView : BaseView
