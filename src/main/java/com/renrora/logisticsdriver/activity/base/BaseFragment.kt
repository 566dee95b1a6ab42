/*
 * Gives MVP fragments the same scaffolding as the base activity. onCreateView inflates the layout,
 * binds views, keeps the saved state, creates presenter and view only the first time, then calls
 * init on every view creation. onDestroyView unbinds the views. onDestroy detaches the presenter,
 * unbinds again under a try and dismisses the progress dialog. Toasts, the progress dialog and the
 * login reset go through the host activity, and the helpers that check attachment throw
 * ActivityNotAttachedException when there is none.
 */
package com.renrora.logisticsdriver.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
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
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools
import com.renrora.logisticsdriver.core.utils.ButtonUtils

/**
 * Base fragment
 */
abstract class BaseFragment<V : BaseView, P : BasePresenter<V>> : Fragment(),LifecycleRegistryOwner,BaseView {

    /**
     * Holds the Bundle from the latest onCreateView so that init can read it.
     */
    protected var savedInstanceState: Bundle? = null
     lateinit var presenter: P
    protected var view: V? = null
    protected lateinit var rootView:View
    protected var mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    protected var progressDialog:ProgressDialog?=null
    /**
     *避免重复绑定
     */
     protected var mUnbinder: Unbinder?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView=inflater.inflate(getContentViewId(),container,false)
        this.mUnbinder = ButterKnife.bind(this,rootView)
        this.savedInstanceState=savedInstanceState
        // Unlike the activity, presenter creation sits inside this guard. When the view is
        // rebuilt, for example on return from the back stack, the same presenter and view are kept
        // while init still runs against the new rootView.
        if (view == null) {
            presenter = createPresenter()
            view = createView()
            presenter.attachView(view!!)
        }
        init()
        return rootView
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // unbind
        try{
            // onDestroyView has usually unbound already, and ButterKnife throws on a second unbind
            // of the same binding, so the error is caught and only logged.
            mUnbinder?.unbind()
        }catch (e:Exception){
            Log.d("BaseFragment",e.message.toString())
        }
        dismissProgressDialog()
    }

    /**
     * Find view.
     *
     * @param id the id
     * @return the view
     */
    fun findeViewById(id:Int) : View{
        // Only valid after onCreateView has set rootView; the !! throws when the id is not in the
        // layout.
        return rootView.findViewById<View>(id)!!
    }
    /**
     * Check activity attached or not.
     */
    fun checkActivityAttached() {
        // activity is null before attach and after detach, so Toast and fragment-manager calls
        // guarded by this fail with a named exception.
        if (activity == null) {
            throw ActivityNotAttachedException()
        }
    }
    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry
    }
    class ActivityNotAttachedException : RuntimeException("Fragment has disconnected from Activity ! - -.") {
    }

    /**
     * Gets content view id.
     *
     * @return the layout id
     */
    abstract fun getContentViewId(): Int

    /**
     * Init.
     */
    abstract fun init()

    /**
     * Create presenter p.
     *
     * @return the p
     */
    abstract fun createPresenter(): P

    /**
     * 创建v
     */
    abstract fun createView(): V
    override fun showLoading() {
        checkActivityAttached()
    }
    fun showProgressDialog(tips: String) {
        checkActivityAttached()
        if (progressDialog == null) {
            progressDialog = ProgressDialog(tips)
        }
        // Shows the dialog through the host activity's fragment manager rather than this
        // fragment's child manager.
        if (progressDialog?.isAdded != true) progressDialog?.show(activity!!.supportFragmentManager, "")
    }

    fun dismissProgressDialog() {
        if (progressDialog?.dialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun hideLoading() {
        TODO("not implemented")
    }

    override fun showToast(msg: String) {
        checkActivityAttached();
        // context resolves to the overridden getContext below, which is the host activity.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showErr() {
        TODO("not implemented")
    }

    override fun getContext(): Context {
        // The cast throws when the fragment is detached, because activity is then null.
        return activity as Context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnbinder?.unbind()
    }
    override fun goLogin() {
        showToast("登陆凭证过期，请重新登陆！")
        // The application context is used for preferences, so clearing the token does not depend
        // on the host activity. The Intent still needs activity.
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putStringValue("user_token", "")
        MyApplication.instance?.userToken = ""
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = UserDetailBean()
        val intent = Intent(activity, LoginAct::class.java)
        this.startActivity(intent)
    }

    /**
     * 防止重复点击
     */
    fun isFastDoubleClick(buttonId: Int, diff: Long=2000L):Boolean{
        if(ButtonUtils.isFastDoubleClick(buttonId,diff)){
            return true
        }else{
            return false
        }
    }
}
