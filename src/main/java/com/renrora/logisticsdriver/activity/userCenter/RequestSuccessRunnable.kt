/*
 * Runs on the UI thread to dismiss the task's success dialog and then finish its activity.
 */
package com.renrora.logisticsdriver.activity.userCenter

/**
 * 关闭提示弹框，退出当前界面
 */
internal class RequestSuccessRunnable(private val task: RequestSuccessTimerTask) : Runnable {
    override fun run() {
        task.requestSuccessDialog.dismiss()
        task.act.finishActivity()
    }
}
