/*
 * A screen that holds an AMap navigation view and passes the activity's lifecycle on to it. The
 * view gets the saved state when the activity is created, then resume, pause and destroy calls
 * that follow the activity's own.
 */
package com.renrora.logisticsdriver.activity.order

import android.os.Bundle

import butterknife.BindView

import com.amap.api.navi.AMapNaviView
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.activity.order.present.NavigationMapPresent
import com.renrora.logisticsdriver.activity.order.view.NavigationMapView

class NavigationMapAct : BaseActivity<NavigationMapView, NavigationMapPresent>(), NavigationMapView {

    @BindView(R.id.navi_view)
    lateinit var mAMapNaviView: AMapNaviView

    override fun getLayoutId(): Int {
        return R.layout.activity_navigation_map
    }

    override fun createView(): NavigationMapView {
        return this
    }

    override fun createPresenter(): NavigationMapPresent {
        return NavigationMapPresent()
    }

    /**
     * The navigation view must get onCreate with the saved state before its onResume, so this
     * happens in the init overload that takes the Bundle, after the base init.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mAMapNaviView.onCreate(savedInstanceState)
    }

    /**
     * This screen needs no setup beyond the navigation view.
     */
    override fun init() {
    }

    /**
     * The navigation view gets onResume and onPause right after the activity's own, and onDestroy
     * before it, while the view is still bound.
     */
    override fun onResume() {
        super.onResume()
        mAMapNaviView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAMapNaviView.onPause()
    }

    override fun onDestroy() {
        mAMapNaviView.onDestroy()
        super.onDestroy()
    }
}
