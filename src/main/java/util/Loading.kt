package util

import app.fragment.BaseFragment

/** Shows the progress dialog over the screen. */
fun BaseFragment.showLoading() = sendRequest(null)

/** Hides the progress dialog. */
fun BaseFragment.hideLoading() = clearState()
