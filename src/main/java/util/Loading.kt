package util

import app.fragment.BaseFragment

/** Shows the progress dialog over the screen. */
fun BaseFragment.showLoading() = sendRequest(null)

/** Hides the progress dialog. */
fun BaseFragment.hideLoading() = clearState()

/** Shows the progress dialog over [view]'s screen (a presenter's view is its fragment). */
fun showLoading(view: app.fragment.BaseView) = (view as BaseFragment).showLoading()
