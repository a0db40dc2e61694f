package app.device.follow

import app.fragment.BaseView

/** The stop-watching screen as its presenter (DeviceConnectionPresenter) sees it. */
interface DisconnectConfirmContract : BaseView
