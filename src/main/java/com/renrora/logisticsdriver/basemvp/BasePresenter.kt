/*
 * Keeps a nullable view reference and a CompositeDisposable for RxJava subscriptions. attachView
 * stores the view, and detachView clears it and disposes every tracked subscription. addDisposable
 * creates the container on demand and replaces a disposed one, so subscriptions added after a
 * reattach are kept rather than disposed on add.
 */
package com.renrora.logisticsdriver.basemvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<V : BaseView> {

    protected var mvpView: V? = null

    /**
     * 绑定
     *@desc 绑定
     */
    fun attachView(mvpView: V) {
        this.mvpView = mvpView
    }

    /**
     * 解绑
     *@desc 解绑
     */
    fun detachView() {
        mvpView = null
        unDisposable()
    }

    /**
     * 判断是否与view建立连接
     *@desc 判断是否与view建立连接
     */
    val isViewAttached: Boolean
        get() = mvpView != null

    /**
     * Throws NullPointerException while no view is attached, so check isViewAttached first.
     */
    val view: V
        get() = mvpView!!


    /* 用以管理 Disposable*/
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 添加订阅
     *@desc 添加订阅
     */
    fun addDisposable(subscription: Disposable) {
        mCompositeDisposable?.let {
            if (it.isDisposed) {
                mCompositeDisposable = CompositeDisposable()
            }
        } ?: run {
            mCompositeDisposable = CompositeDisposable()
        }


        mCompositeDisposable!!.add(subscription)
    }

    /**
     * 取消订阅
     *@desc 取消订阅
     */
    fun unDisposable() {
        mCompositeDisposable?.dispose()
    }
}
