package carrier

import app.fragment.BaseView

/** The carrier billing page (SET-W04, `function.set.w04.LanlaBexFragment`) as its [CarrierHolder] sees it. */
interface CarrierPaymentView : BaseView
