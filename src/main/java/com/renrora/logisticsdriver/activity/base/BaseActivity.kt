/*
 * Sets up an MVP screen on top of FragmentActivity: onCreate adjusts the soft-input mode, runs the
 * pre-layout hook, sets the layout, binds views, creates the presenter and attaches the view,
 * registers with ActivitiesManager, styles the status bar, then calls both init hooks. onDestroy
 * undoes this by detaching the presenter, unbinding views and dismissing any progress dialog.
 * Subclasses supply the layout, presenter, view and init logic. Shared helpers cover toasts, one
 * reused progress dialog, double-click checks and the expired-login reset.
 */
package com.renrora.logisticsdriver.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleRegistryOwner
import butterknife.ButterKnife
import butterknife.Unbinder
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.activity.base.dialog.ProgressDialog
import com.renrora.logisticsdriver.activity.login.LoginAct
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.basemvp.BaseView
import com.renrora.logisticsdriver.bean.UserDetailBean
import com.renrora.logisticsdriver.core.managers.ActivitiesManager
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.ButtonUtils
import com.renrora.logisticsdriver.core.utils.StatusBarHelper
import com.jaeger.library.StatusBarUtil

/** Base activity 所有activity的基类
 * mvp 基类的结构搭建
 */

abstract class BaseActivity<V : BaseView, P : BasePresenter<V>> : FragmentActivity(),
    LifecycleRegistryOwner, BaseView {
    protected  var view: V? = null


    /**
     * 为了保证unbinder释放,注意导包
     */

    protected var unbinder: Unbinder?=null
    protected lateinit  var presenter: P


    //lifecycle
    protected val mRegistry = LifecycleRegistry(this)
    /**
     * Created lazily on first showProgressDialog call and kept for the life of the activity.
     */
    protected var progressDialog:ProgressDialog?=null
    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        doBeforSetContentView()
        setContentView(getLayoutId())
        // Must follow setContentView, since binding looks views up in the inflated layout.
        unbinder = ButterKnife.bind(this)


        // Created before the init hooks run, so subclasses can use presenter inside init.
        presenter = createPresenter()
        // view starts null for each new instance, so the view is created and attached once per
        // onCreate.
        if (view == null) {
            view = createView()
            presenter.attachView(view!!)
        }

        ActivitiesManager.getInstance().addActivity(this)
        statusBarTransparent()
        // The Bundle overload runs first, then the no-argument abstract init.
        init(savedInstanceState)
        init()
    }
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        //unbind
        unbinder?.unbind()
        //结束progress对话框
        dismissProgressDialog()
    }
    /**
     * Finish activity through ActivitiesManager.
     */
    fun finishActivity() {
        ActivitiesManager.getInstance().finishActivity()
    }
    /**
     * LifecycleRegistryOwner requires a LifecycleRegistry, so the same registry is exposed here
     * and by getmRegistry.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return mRegistry
    }
    fun getmRegistry(): LifecycleRegistry {
        return mRegistry
    }
    fun showProgressDialog(tips: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(tips)
        }
        // One dialog instance is reused, so tips only take effect when it is first created; while it
        // is still added it is not shown again.
        if (progressDialog?.isAdded != true) progressDialog?.show(supportFragmentManager, "")
    }

    fun dismissProgressDialog() {
        // The safe-call chain is false when no dialog was ever created or its Dialog is gone, so
        // calling this twice or before showing is harmless.
        if (progressDialog?.dialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun hideLoading() {
        TODO("not implemented")
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    }

    override fun showErr() {
        TODO("not implemented")
    }

    override fun getContext(): Context {
        return this
    }
    abstract fun createPresenter(): P

    abstract  fun createView(): V
    abstract fun getLayoutId(): Int

    abstract fun init()
    override fun goLogin() {
        showToast("登陆凭证过期，请重新登陆！")
        // Clears the token both in preferences and in memory, and overwrites saved user data with
        // an empty UserDetailBean, so later reads from either source agree. This activity itself
        // is not finished.
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token", "")
        MyApplication.instance?.userToken = ""
        SharedPreferencesTools.getInstance(applicationContext).putObject(
            "user_data",
            UserDetailBean(),
            UserDetailBean::class.java
        )
        MyApplication.instance?.userDetailBean = UserDetailBean()
        val intent = Intent(this, LoginAct::class.java)
        this.startActivity(intent)
    }

    open fun doBeforSetContentView() {}

    open fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Set status bar transparent
     */
    fun statusBarTransparent() {
        StatusBarUtil.setTransparent(this)

        // Runs after setTransparent so the light-mode icon setting applies to the now transparent
        // bar.
        StatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * 防止重复点击
     */
    fun isFastDoubleClick(buttonId: Int,diff:Long=2000L):Boolean{
        // Forwards to ButtonUtils with a default diff of 2000, returning its result unchanged.
        if(ButtonUtils.isFastDoubleClick(buttonId,diff)){
            return true
        }else{
            return false
        }
    }

}
