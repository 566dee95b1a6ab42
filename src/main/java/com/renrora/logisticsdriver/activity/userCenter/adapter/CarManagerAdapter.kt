/*
 * Shows a list of vehicles as RecyclerView rows and opens a detail screen for the tapped one. Each
 * row is inflated from one item layout, and the ViewHolder constructor binds its views through
 * ButterKnife. onBindViewHolder then fills them from the CarManageBean at that position. The type
 * value chosen at construction decides whether the right-hand icon shows the audit state or marks
 * the current car. context and dataList are lateinit, so after the no-argument constructor any
 * inflate, count or bind call throws until both are assigned.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.userCenter.CarDetailActivity
import com.renrora.logisticsdriver.bean.CarManageBean
import com.renrora.logisticsdriver.core.utils.CenterCropRoundCornerTransform
import com.renrora.logisticsdriver.core.utils.DisplayHelper

class CarManagerAdapter : RecyclerView.Adapter<CarManagerAdapter.ViewHolder> {

    /**
     * A value of 1 selects the current-car icon in onBindViewHolder; any other value selects the
     * audit-state icons.
     */
    private var type: Int = 1
    lateinit var context: Context
    lateinit var dataList: List<CarManageBean>

    constructor() : super()

    constructor(context: Context, dataList: List<CarManageBean>) : super() {
        this.context = context
        this.dataList = dataList
        this.type = 1
    }


    constructor(context: Context, dataList: List<CarManageBean>, type: Int) : super() {
        this.context = context
        this.dataList = dataList
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarManagerAdapter.ViewHolder {
        // Passing parent gives the row the list's layout params, while false leaves attaching the
        // row to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_manager, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindViewHolder(holder: CarManagerAdapter.ViewHolder, position: Int) {
        // Audit icons exist only for carState 2, 3 and 4. Other states show no icon.
        if (type != 1) {
            when (dataList[position].carState) {
                2 -> holder.rightIv.setBackgroundResource(R.mipmap.ic_auditting)
                3 -> holder.rightIv.setBackgroundResource(R.mipmap.ic_audited)
                4 -> holder.rightIv.setBackgroundResource(R.mipmap.ic_audit_fail)
                else -> holder.rightIv.background = null
            }
        } else {
            // Only carStatus 1 gets the current-car icon; a recycled row loses a stale one.
            if (dataList[position].carStatus == 1) {
                holder.rightIv.setBackgroundResource(R.mipmap.ic_current_car)
            } else {
                holder.rightIv.background = null
            }
        }
        if (dataList[position].carSideImg.isNotBlank()) {
            // The 8 dp corner radius is converted to pixels for the current display before the
            // crop-and-round transform runs.
            Glide.with(context).load(dataList[position].carSideImgUrl)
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
        // carType codes 1 to 5 each pick a label after the fixed prefix; any other code leaves
        // only the prefix.
        holder.carTypeTv.text = "车辆类型：" + when (dataList[position].carType) {
            1 -> "小客车"
            2 -> "微型货车"
            3 -> "轻型货车"
            4 -> "中型货车"
            5 -> "重型货车"
            else -> ""
        }
        holder.axleNumTv.text = "轴数：" + dataList[position].carAxleNumber + "轴"
        // carLoad is formatted as a BigDecimal: stripTrailingZeros turns 10.50 into 10.5 and 10.00
        // into 1E+1, and toPlainString then prints 10 rather than exponent notation.
        holder.carWeightTv.text =
            "核定载重：" + dataList[position].carLoad.stripTrailingZeros().toPlainString() + "吨"
        // Length, width and height are joined with * in that order, each in its own string form,
        // followed by the unit.
        holder.carSizeTv.text =
            "车辆长宽高：" + dataList[position].carLong + "*" + dataList[position].carWide + "*" + dataList[position].carHigh + "米"

        holder.rootView.setOnClickListener {
            val intent = Intent(context, CarDetailActivity::class.java)
            // The detail screen receives only the carId under the key "carId", taken from the
            // position captured when the row was bound.
            intent.putExtra("carId", dataList[position].carId)
            context.startActivity(intent)
        }
    }


    /**
     * Its eight lateinit view fields are assigned by the constructor's ButterKnife.bind call
     * through the generated binding class; reading one before that throws.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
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

        @BindView(R.id.right_iv)
        lateinit var rightIv: ImageView

        @BindView(R.id.root_view)
        lateinit var rootView: RelativeLayout

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }
    }
}
