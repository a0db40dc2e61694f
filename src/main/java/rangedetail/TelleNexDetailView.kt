package rangedetail

import app.sydetec.TelleNexView

/** The view of one watch range (SET-S34), as its jobs (app.sydetec) reach it. */
interface TelleNexDetailView : TelleNexView
