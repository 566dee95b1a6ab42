/*
 * Sends a new nickname and loads the user's details through one UserCenterModel, using the same
 * status routing as the other presenters. statusCode 0 reaches the success callback, and
 * NET_TOKEN_INVI_1 or NET_TOKEN_INVI_2 reaches goLogin. Anything else, like a thrown error,
 * reaches the matching failure callback with its message text. Each subscription is handed to
 * addDisposable, and no callback fires once isViewAttached is false.
 */
package com.renrora.logisticsdriver.activity.userCenter.present

import com.renrora.logisticsdriver.activity.userCenter.model.UserCenterModel
import com.renrora.logisticsdriver.activity.userCenter.view.ResetNameView
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.constants.Constants
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ResetNamePresent : BasePresenter<ResetNameView>() {
    private val model: UserCenterModel = UserCenterModel()

    /**
     * The nickname is the only entry, under the key userNickname; success returns no data to the
     * view, only the resetNickNameSuccess signal.
     */
    fun resetNickName(nickName: String) {
        val map = mutableMapOf<String, String>()
        map["userNickname"] = nickName
        model.resetSex(
            map,
            object : Observer<BaseResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // The status is checked only after the view check, so a late reply neither opens
                // login nor reports failure.
                override fun onNext(t: BaseResponse) {
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            view.resetNickNameSuccess()
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.resetNickNameFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        // A null exception message reaches the view as the text "null".
                        view.resetNickNameFail(e.message.toString())
                    }
                }

            })
    }

    /**
     * Sends an empty map, and on statusCode 0 the message is written back to JSON by Gson and read
     * into a UserDetailBean, matching the detail load in NextAuthenticationPresent.
     */
    fun getUserDetailData() {
        val map = mutableMapOf<String, String>()
        model.getUserDetailData(
            map,
            object : Observer<BaseResponse2> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(t: BaseResponse2) {
                    if (isViewAttached) {
                        if (t.statusCode == 0) {
                            val gson = Gson()
                            val userDetailBean = gson.fromJson(gson.toJson(t.message), UserDetailBean::class.java)
                            view.getUserDetailDataSuccess(userDetailBean)
                        } else if (t.statusCode == Constants.NET_TOKEN_INVI_1 || t.statusCode == Constants.NET_TOKEN_INVI_2) {
                            view.goLogin()
                        } else {
                            view.getUserDetailDataFail(t.message.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (isViewAttached) {
                        view.getUserDetailDataFail(e.message.toString())
                    }
                }

            })
    }
}
