/*
 * Shows a list of cars as rows with a picture, plate, type, axle count, rated load, size and a
 * checkbox, and keeps at most one row checked. onCreateViewHolder inflates a row whose holder
 * binds its views through ButterKnife, and onBindViewHolder fills that row and hooks up its
 * checkbox. map and checkedPosition hold the shared selection state. A change made by the user
 * also refreshes the whole list so that the other rows uncheck. The no-argument constructor leaves
 * context and dataList unset, so both must be assigned before the adapter is used.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.core.utils.CenterCropRoundCornerTransform
import com.renrora.logisticsdriver.core.utils.DisplayHelper

class SelectCarAdapter constructor() : RecyclerView.Adapter<SelectCarAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<CarManageBean>
    /**
     * Keys are checked positions. A check clears the map first, so it never holds more than one
     * entry.
     */
    private val map = mutableMapOf<Int, Boolean>()
    /**
     * 用于判断是否为onBindViewHolder函数更新
     */
    private var onBind = false
    /**
     * 获取被选中的位置
     */
    var checkedPosition = -1
        /**
         * Stays -1 while nothing is checked. Only the checkbox listener changes it.
         */
        private set
    constructor(context: Context, dataList: List<CarManageBean>) : this() {
        this.context = context
        this.dataList = dataList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_select_car,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A picture loads only when carSideImg has text. The image is taken from carSideImgUrl and
        // rounded by 8 dp converted to pixels.
        if (dataList[position].carSideImg.isNotBlank()) {
            Glide.with(context)
                    .load(dataList[position].carSideImgUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            CenterCropRoundCornerTransform(
                                DisplayHelper.dp2px(
                                        context,
                                        8
                                )
                            )
                        )
                    )
                    .into(holder.carImg)
        } else {
            // A recycled row drops the previous car's picture and any load still running for it.
            Glide.with(context).clear(holder.carImg)
        }
        holder.carNumTv.text = dataList[position].carNumber
        // Car type codes 1 to 5 pick a label, and any other code leaves nothing after the prefix.
        holder.carTypeTv.text = "车辆类型：${
            when (dataList[position].carType) {
                1 -> "小客车"
                2 -> "微型货车"
                3 -> "轻型货车"
                4 -> "中型货车"
                5 -> "重型货车"
                else -> ""
            }
        }"
        holder.axleNumTv.text = "轴数：${dataList[position].carAxleNumber}轴"
        // For example 10.50 shows as 10.5 and 20.00 as 20, because toPlainString avoids the 2E+1
        // form that stripTrailingZeros gives.
        holder.carWeightTv.text = "核定载重：${
            dataList[position].carLoad.stripTrailingZeros().toPlainString()
        }吨"
        holder.carSizeTv.text =
            "车辆长宽高：${dataList[position].carLong}*${dataList[position].carWide}*${dataList[position].carHigh}米"
        // The listener is set before isChecked below, so the assignment runs it with this row's
        // position. Example: row 5 is checked and the user checks row 2. The map becomes {2},
        // checkedPosition becomes 2 and the list refreshes. Rebinding row 5 then unchecks it,
        // removing a key that is absent, and because the map is not empty, 2 stays selected.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                map.clear()
                map[position] = true
                checkedPosition = position
            } else {
                map.remove(position)
                if (map.isEmpty()) {
                    checkedPosition = -1
                }
            }
            // Changes caused by the bind itself skip the refresh, because RecyclerView rejects
            // notify calls made while it is laying out.
            if (!onBind) {
                notifyDataSetChanged()
            }
        }
        onBind = true
        // Restores the box from map, which also unchecks a recycled row that showed another car as
        // checked.
        holder.checkBox.isChecked = map.containsKey(position)
        /**
         * onBindViewHolder函数结束
         */
        onBind = false
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.root_view)
        lateinit var rootView: RelativeLayout
        @BindView(R.id.car_img)
        lateinit var carImg: ImageView
        @BindView(R.id.car_num_tv)
        lateinit var carNumTv: TextView
        @BindView(R.id.car_type_tv)
        lateinit var carTypeTv: TextView
        @BindView(R.id.axle_num_tv)
        lateinit var axleNumTv: TextView
        @BindView(R.id.car_weight_tv)
        lateinit var carWeightTv: TextView
        @BindView(R.id.car_size_tv)
        lateinit var carSizeTv: TextView
        @BindView(R.id.check_box)
        lateinit var checkBox: CheckBox

        init {
            // Fills the lateinit fields through the generated binding class. Reading any of them
            // before this point throws.
            ButterKnife.bind(this, itemView)
        }
    }
}
