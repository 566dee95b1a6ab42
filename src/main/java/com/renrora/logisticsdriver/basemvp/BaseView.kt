/*
 * Operations a presenter calls on its view: loading, errors, toasts, login navigation and a
 * Context.
 */
package com.renrora.logisticsdriver.basemvp

import android.content.Context

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun showErr()
    fun showToast(msg: String)
    fun goLogin()
    fun getContext(): Context
}
