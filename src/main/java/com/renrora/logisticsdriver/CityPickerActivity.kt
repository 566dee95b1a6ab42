/*
 * Shows a list of city names from a string array resource. When one is tapped, the activity
 * finishes with RESULT_OK and puts that name in the result Intent, so only a caller that started
 * it for a result receives the choice.
 */
package com.renrora.logisticsdriver

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import com.renrora.logisticsdriver.activity.base.BaseActivity
import com.renrora.logisticsdriver.basemvp.BasePresenter
import com.renrora.logisticsdriver.basemvp.BaseView

/**
 * Lists the cities of R.array.home_cities ("全国" first); a tap returns it as extra "picked_city".
 */
class CityPickerActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(), BaseView {

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()

    override fun createView(): BaseView = this

    override fun getLayoutId(): Int = R.layout.activity_city_picker

    override fun init() {
        val cities = resources.getStringArray(R.array.home_cities)
        val listView = findViewById<ListView>(R.id.city_list_view)!!
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, cities)
        // The tapped position indexes the same array the adapter shows, in the same order, so the
        // text of the tapped row is the value returned. Leaving with Back instead sets no result,
        // so the caller sees RESULT_CANCELED.
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("picked_city", cities[position]))
            finish()
        }
    }
}
