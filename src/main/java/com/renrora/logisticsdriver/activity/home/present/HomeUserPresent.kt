/*
 * Drives the home screen's background work: pushing the driver with an address, calling inspect,
 * reporting location through trajectory, and checking for an app update. The three network calls
 * share one OrderModel and follow one pattern. Each registers its subscription with addDisposable,
 * touches the view only while it is attached, and sends the view to login on either of two token
 * status codes. The update check runs through UpdateAppManager and parses the server reply itself.
 * When a new version is reported, it shows UpDateDialog, which downloads and installs the update
 * and then ends the app's process.
 */
package com.renrora.logisticsdriver.activity.home.present

import android.app.Activity
import android.os.Process
import android.widget.Toast
import com.renrora.logisticsdriver.UpdateAppHttpUtil
import com.renrora.logisticsdriver.activity.home.dialog.UpDateDialog
import com.renrora.logisticsdriver.activity.home.model.OrderModel
import com.renrora.logisticsdriver.activity.home.view.HomeUserView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.core.network.BaseNetWork
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.utils.PackageInfoUtil
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.listener.ExceptionHandler
import com.vector.update_app.listener.IUpdateDialogFragmentListener
import com.vector.update_app.service.DownloadService
import com.vector.update_app.utils.AppUpdateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class HomeUserPresent : BasePresenter<HomeUserView>() {

    private val model = OrderModel()

    fun pushDriver(address: String) {
        val map = mutableMapOf<String, String>()
        map.put("address", address)
        // Status 0 means success, the two token codes mean login is needed, and any other status
        // passes the server message on as a failure.
        model.pushDriver(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        view.pushDriverSuccess()
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // 需要重新登录
                        view.goLogin()
                    } else {
                        view.pushDriverFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.pushDriverFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    fun inspect() {
        model.inspect(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    if (t.statusCode == 0) {
                        // The raw message is passed on without toString, unlike the failure paths.
                        view.inspectSuccess(t.message);
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // 需要重新登录
                        view.trajectoryNeedLogin()
                        // The view hears trajectoryNeedLogin first and only then is sent to login.
                        view.goLogin()
                    } else {
                        view.inspectFail(t.message.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    view.inspectFail(e.message.toString())
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Reports the current address and a longitude/latitude string; the reply reaches the view only
     * when it carries a token code, which sends the view to login.
     */
    fun trajectory(address: String, longitudeAndLatitude: String) {
        val map = mutableMapOf<String, String>()
        map.put("address", address)
        map.put("longitudeAndLatitude", longitudeAndLatitude)
        model.trajectory(map, object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: BaseResponse) {
                if (isViewAttached) {
                    // Success and any other status make no view call.
                    if (t.statusCode == 0) {
                    } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                        // 需要重新登录
                        view.goLogin()
                    } else {
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Transport errors are swallowed without reaching the view.
                if (isViewAttached) {

                }
            }

            override fun onComplete() {
            }
        })
    }


    fun updataApkWithMyDialog(activity: Activity) {
        val map = mutableMapOf<String, String>()
        // versionNumber is the installed package code as text and versionType is fixed at 4;
        // setPost(false) makes the check a GET request carrying these params.
        map.put("versionNumber", PackageInfoUtil.packageCode(activity.applicationContext).toString())
        map.put("versionType", "4")

        UpdateAppManager.Builder()
            .setActivity(activity)
            .setHttpManager(UpdateAppHttpUtil())
            .setUpdateUrl(BaseNetWork.getBaseUrl() + "systems/getVersion")
            .handleException(object : ExceptionHandler {
                override fun onException(e: Exception?) {
                    // Exceptions reported by the update library are only printed.
                    e?.printStackTrace()
                }
            })
            .setPost(false)
            .setParams(map)
            .setUpdateDialogFragmentListener(object : IUpdateDialogFragmentListener {
                override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {

                }
            })
            .build()
            .checkNewApp(object : UpdateCallback() {
                override fun parseJson(json: String?): UpdateAppBean {
                    val updateAppBean = UpdateAppBean()

                    try {
                        // The version fields sit inside the reply's message object; a reply
                        // without it throws JSONException and the bean is returned unfilled.
                        val jsonObject = JSONObject(json).getJSONObject("message")
                        val versionName = jsonObject.optString("versionName")
                        // optString yields an empty string for any missing key, so absent fields
                        // become empty rather than failing the parse.
                        val update = jsonObject.optString("update")
                        val apkUrl = jsonObject.optString("versionUrl")
                        val updateLog = jsonObject.optString("update_log") //更新日志
                        val versionText = jsonObject.optString("versionText") //更新日志
                        //可以强制升级的情况
                        updateAppBean.setUpdate(update)
                            .setNewVersion(versionName)
                            .setApkFileUrl(apkUrl)
                            .setUpdateLog(updateLog)
                            .setUpdateLog(versionText)
                            .setConstraint(true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return updateAppBean
                }

                override fun hasNewApp(updateApp: UpdateAppBean?, updateAppManager: UpdateAppManager?) {
                    // hasNewApp hands off to showDiyDialog, which shows UpDateDialog with its own
                    // download handling.
                    showDiyDialog(updateApp, updateAppManager, activity)
                }

                /**
                 * 网络请求之前
                 */
                override fun onBefore() {

                }

                override fun noNewApp(error: String?) {
                    //接口错误信息、
                    super.noNewApp(error)
                }

                /**
                 * 网路请求之后
                 */
                override fun onAfter() {

                }
            })
    }

    /**
     * 自定义对话框
     */
    private fun showDiyDialog(
        updateApp: UpdateAppBean?,
        updateAppManager: UpdateAppManager?,
        activity: Activity
    ) {
        // Shows UpDateDialog with the new version and log text; on the update click it starts the
        // library download and mirrors its progress into the dialog.
        val dialog = UpDateDialog(activity)
        dialog.show()
        dialog.setVersionNameText(updateApp?.newVersion.toString())
        // A null bean or log leaves the log text empty.
        dialog.setContactText(updateApp?.updateLog ?: "")
        dialog.setOnUpdataClickedListener(object : UpDateDialog.OnUpdataClickedListener {
            // With a null updateAppManager the click does nothing.
            override fun OnUpdataClicked() {
                //下载新的
                updateAppManager?.download(object : DownloadService.DownloadCallback {
                    override fun onStart() {
                    }

                    /**
                     * 更新进度
                     */
                    override fun onProgress(progress: Float, totalSize: Long) {
                        // Each progress report from the library is forwarded to the dialog as is.
                        dialog.setProgress(progress)
                    }

                    override fun setMax(totalSize: Long) {
                    }

                    // After a completed download the dialog closes, the APK is handed to the
                    // installer, and this app's own process is killed right after.
                    override fun onFinish(file: File?): Boolean {
                        dialog.dismiss()
                        AppUpdateUtils.installApp(activity, file)
                        Process.killProcess(Process.myPid())
                        return true
                    }

                    override fun onError(msg: String?) {
                        // A download error is shown as a short toast and the dialog closes,
                        // leaving the app running.
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }

                    override fun onInstallAppAndAppOnForeground(file: File?): Boolean {
                        return false
                    }
                })
            }
        })


    }
}
