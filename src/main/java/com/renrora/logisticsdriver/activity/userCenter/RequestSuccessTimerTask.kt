/*
 * A TimerTask runs on the Timer's background thread, so when it fires this task posts a
 * RequestSuccessRunnable to the activity's UI thread, which dismisses the dialog and finishes the
 * screen.
 */
package com.renrora.logisticsdriver.activity.userCenter

import com.renrora.logisticsdriver.activity.order.dialog.RequestSuccessDialog

import java.util.TimerTask

/**
 * 请求成功提示框计时任务，到时后关闭弹框
 */
class RequestSuccessTimerTask(
    internal val act: AuthenticationAct, internal val requestSuccessDialog: RequestSuccessDialog
) : TimerTask() {
    override fun run() {
        act.runOnUiThread(RequestSuccessRunnable(this))
    }
}
