package noticebutton

import app.fragment.BaseView

/** The notice button function screen as its presenter (app.device.update.NoticeButtonController) sees it. */
interface NoticeButtonView : BaseView
