/*
 * Shows freight orders as list rows and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates item_order, whose views the ViewHolder gets through ButterKnife, and
 * onBindViewHolder fills them from the OrderBean at that position. The accepted and isHistory
 * flags, fixed by the constructor used, pick the status icon, the weight label and value, and
 * which detail activity and extras a tap sends. Before any navigation the tap handler checks the
 * current user's userAuth and may show an AuthenticationDialog instead.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renrora.logisticsdriver.MyApplication
import com.renrora.logisticsdriver.R
import com.renrora.logisticsdriver.activity.home.dialog.AuthenticationDialog
import com.renrora.logisticsdriver.activity.order.AcceptedOrderDetailAct
import com.renrora.logisticsdriver.activity.order.InTransitOrderDetailAct
import com.renrora.logisticsdriver.activity.order.OrderDetailAct
import com.renrora.logisticsdriver.bean.OrderBean

class OrderAdapter : RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Both are lateinit, so after the no-argument constructor they stay unset and getItemCount or
     * binding throws until they are assigned; the list is stored as passed, not copied.
     */
    lateinit var context: Context
    lateinit var dataList: MutableList<OrderBean>
    /**
     * accepted selects status icons, the capacity label and the accepted-order detail screens;
     * isHistory only adds extras to AcceptedOrderDetailAct intents.
     */
    private var accepted = false
    private var isHistory = false

    constructor()

    /**
     * Same as the three-argument form with accepted false; isHistory stays false.
     */
    constructor(context: Context, dataList: MutableList<OrderBean>) {
        this.context = context
        this.dataList = dataList
        accepted = false
    }

    constructor(context: Context, dataList: MutableList<OrderBean>, accepted: Boolean) {
        this.context = context
        this.dataList = dataList
        this.accepted = accepted
    }

    constructor(
        context: Context,
        dataList: MutableList<OrderBean>,
        accepted: Boolean,
        isHistory: Boolean
    ) {
        this.context = context
        this.dataList = dataList
        this.accepted = accepted
        this.isHistory = isHistory
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is passed so
     * item_order's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_order,
                parent,
                false
            )
        )
    }


    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: OrderAdapter.ViewHolder, position: Int) {

        // A non-blank photo URL loads with full disk caching, center crop, then a circle crop;
        // otherwise the bundled head icon is loaded, so a recycled row never keeps another user's
        // photo.
        if (!dataList[position].userPhoto.isBlank()) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(context)
                .load(dataList[position].userPhoto)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.headImg)
        } else {
            Glide.with(context)
                .load(context.resources.getDrawable(R.mipmap.ic_user_head))
                .into(holder.headImg)
        }
        holder.nameTv.text = dataList[position].userName//姓名
        // Masks the middle digits: "13812345678" keeps indexes 0 to 2 and 7 onward, giving
        // "138****5678"; the substring bounds need a value of at least seven characters.
        if (!dataList[position].userPhone.isBlank()) {//手机号
            val phone2 =
                dataList[position].userPhone.substring(0, 3) + "****" +
                        dataList[position].userPhone.substring(
                            7,
                            dataList[position].userPhone.length
                        )//屏蔽手机号
            holder.phone2Tv.text = phone2
        } else {
            // Cleared explicitly so a recycled row does not show the previous number.
            holder.phone2Tv.text = ""
        }

        holder.orderNumTv.text = dataList[position].orderSuccess.toString()//订单数
        holder.creatTimeTv.text = dataList[position].orderTime//下单时间
        holder.deliverTv.text = dataList[position].startDetailAddress//发货地址
        holder.receiverAddressTv.text = dataList[position].endDetailAddress//收货地址
        holder.goodsTypeTv.text = dataList[position].transportGoods//货物类型
        // stripTrailingZeros then toPlainString trims BigDecimal zeros without scientific
        // notation: 12.500 becomes "12.5" and 100 stays "100", not "1E+2". This text is
        // overwritten below unless accepted is true and mystatus is outside 1 to 6 and 8, e.g. 7.
        holder.goodesWeightTv.text =
            dataList[position].totalWeight.stripTrailingZeros().toPlainString() + "吨" +
                    "/剩余" + dataList[position].residualWeight.stripTrailingZeros()
                .toPlainString() + "吨"  //货物重量 剩余
        holder.miWeightTv.text = dataList[position].minTransportNumber.stripTrailingZeros()
            .toPlainString() + "吨"//最小运输量
        holder.priceTv.text =
            dataList[position].transportRefPrice.stripTrailingZeros().toPlainString() + "元/吨"  //运费

        // Status 1 and 2 each get one icon, 3 or 7 share one, and 5 or 8 share another.
        if (accepted) {
            when (dataList[position].mystatus) {
                1 -> {//已接单
                    holder.stateImg.setBackgroundResource(R.mipmap.ic_receipt)
                }
                2 -> {//运送中
                    holder.stateImg.setBackgroundResource(R.mipmap.ic_in_transitting)
                }
                3, 7 -> {//已完成
                    holder.stateImg.setBackgroundResource(R.mipmap.ic_completed_order)
                }
                5, 8 -> {//已取消
                    holder.stateImg.setBackgroundResource(R.mipmap.ic_cancelled_order)
                }
                // Other states have no icon; a recycled row must not keep the last one.
                else -> holder.stateImg.setBackgroundResource(0)
            }
        } else {//待接订单
            holder.stateImg.visibility = View.GONE
        }

        when (dataList[position].type) {//判断是否预约
            0 -> { //不是预约单
                holder.appointImg.visibility = View.GONE
            }
            1, 2 -> {//预约单
                holder.appointImg.visibility = View.VISIBLE
            }
        }

        holder.creatTimeTv.text = dataList[position].orderTime//下单时间
        holder.deliverTv.text = dataList[position].startDetailAddress//发货地址
        holder.receiverAddressTv.text = dataList[position].endDetailAddress//收货地址
        holder.goodsTypeTv.text = dataList[position].transportGoods//货物类型
        // Accepted rows show a capacity: myreceivingCapacity for statuses 1, 4, 5, 6 and 8,
        // mycarryingCapacity for 2 and 3; any other status keeps the total/residual text set
        // earlier.
        if (accepted) { //判断总重量的位置显示
            holder.weightNameTv.text = "承接量："
            when (dataList[position].mystatus) {
                1, 4, 5, 6, 8 -> {
                    holder.goodesWeightTv.text =
                        dataList[position].myreceivingCapacity.stripTrailingZeros()?.toPlainString() + "吨"
                }
                2, 3 -> {
                    holder.goodesWeightTv.text =
                        dataList[position].mycarryingCapacity.stripTrailingZeros()?.toPlainString() + "吨"
                }
            }
        } else { //判断总重量的位置显示
            // Open orders use surplusWeight here, replacing the residualWeight text set above;
            // totals 30.00 and 12.5 read "30吨 /剩余12.5吨".
            holder.weightNameTv.text = "总重量："
            holder.goodesWeightTv.text =
                dataList[position].totalWeight.stripTrailingZeros()?.toPlainString() +
                        "吨 /剩余" + dataList[position].surplusWeight?.stripTrailingZeros()
                    ?.toPlainString() + "吨"//货物重量 剩余

        }

        // A new listener is set on every bind, replacing the one a recycled row had, so it reads
        // this row's position and the adapter's flags.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // MyApplication.getInstance() must be non-null here, and context must be a
                // FragmentActivity because the dialog is shown through its supportFragmentManager.
                val userinfo = MyApplication.getInstance()!!.getUserDetailBean()
                val dialog = AuthenticationDialog()
                val activity = context as FragmentActivity
                // userAuth 1, 3, 4, 6 and 7 show the dialog with styles 1, 3, 2, 5 and 5 and stop
                // the tap; any other value falls through to navigation.
                if (userinfo.userAuth == 1) {
                    dialog.setStyle(1)
                    dialog.show(activity.supportFragmentManager, "")
                    return
                } else if (userinfo.userAuth == 3) {
                    dialog.setStyle(3)
                    dialog.show(activity.supportFragmentManager, "")
                    return
                } else if (userinfo.userAuth == 4) {
                    dialog.setStyle(2)
                    dialog.show(activity.supportFragmentManager, "")
                    return
                } else if (userinfo.userAuth == 6 || userinfo.userAuth == 7) {
                    dialog.setStyle(5)
                    dialog.show(activity.supportFragmentManager, "")
                    return
                }
                // Accepted rows route by mystatus: 2 opens InTransitOrderDetailAct and also sends
                // mystatus and isBind, 1 opens AcceptedOrderDetailAct, and every other status
                // opens AcceptedOrderDetailAct with orderState, "boolean" and a title. Every path
                // sends orderId, surplusWeight as a plain string, type and driverOrderId.
                if (accepted) {//我的接单
                    //运送中
                    if (dataList[position].mystatus == 2) {
                        val intent = Intent(context, InTransitOrderDetailAct::class.java)
                        intent.putExtra("orderId", dataList[position].orderId)
                        intent.putExtra(
                            "surplusWeight",
                            dataList[position].surplusWeight.stripTrailingZeros()
                                .toPlainString()
                        )
                        intent.putExtra("type", dataList[position].type)
                        intent.putExtra("driverOrderId", dataList[position].driverOrderId)
                        intent.putExtra("mystatus", dataList[position].mystatus)
                        intent.putExtra("isBind", dataList[position].isBind)
                        context.startActivity(intent)
                    //已接单
                    } else if (dataList[position].mystatus == 1
                    ) {
                        val intent = Intent(context, AcceptedOrderDetailAct::class.java)

                        // Put only when true, so outside history the extra is absent rather than
                        // false.
                        if (isHistory) {
                            intent.putExtra("isHistory", true)
                        }
                        intent.putExtra("orderId", dataList[position].orderId)
                        intent.putExtra(
                            "surplusWeight",
                            dataList[position].surplusWeight.stripTrailingZeros()
                                .toPlainString()
                        )
                        intent.putExtra("type", dataList[position].type)
                        intent.putExtra("driverOrderId", dataList[position].driverOrderId)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, AcceptedOrderDetailAct::class.java)
                        if (isHistory) {
                            intent.putExtra("isHistory", true)
                            // History rows with status 5 or 8 ask the detail screen to hide its
                            // bottom layout; outside history this extra is never put.
                            if (dataList[position].mystatus == 5 || dataList[position].mystatus == 8) {
                                intent.putExtra("showBottomLayout", false)
                            }
                        }

                        intent.putExtra("orderState", dataList[position].mystatus)
                        intent.putExtra("orderId", dataList[position].orderId)
                        intent.putExtra(
                            "surplusWeight",
                            dataList[position].surplusWeight.stripTrailingZeros()
                                .toPlainString()
                        )
                        intent.putExtra("type", dataList[position].type)
                        intent.putExtra("driverOrderId", dataList[position].driverOrderId)
                        intent.putExtra("boolean", true)
                        intent.putExtra("title", "订单详情")
                        context.startActivity(intent)
                    }
                } else {
                    // Open orders go to OrderDetailAct with just the four common extras and no
                    // status.
                    val intent = Intent(context, OrderDetailAct::class.java)
                    intent.putExtra("orderId", dataList[position].orderId)
                    intent.putExtra(
                        "surplusWeight",
                        dataList[position].surplusWeight.stripTrailingZeros()
                            .toPlainString()
                    )
                    intent.putExtra("type", dataList[position].type)
                    intent.putExtra("driverOrderId", dataList[position].driverOrderId)
                    context.startActivity(intent)
                }


            }
        })
    }

    /**
     * Each lateinit view field is filled by ButterKnife.bind in the constructor through
     * OrderAdapter$ViewHolder_ViewBinding; reading one before that call, or after unbind, throws.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout

        //状态图片
        @BindView(R.id.state_img)
        lateinit var stateImg: ImageView

        //头像
        @BindView(R.id.head_img)
        lateinit var headImg: ImageView
        //是否预约
        @BindView(R.id.appoint_img)
        lateinit var appointImg: ImageView
        //姓名
        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        //手机号
        @BindView(R.id.phone2_tv)
        lateinit var phone2Tv: TextView
        //订单数
        @BindView(R.id.order_num_tv)
        lateinit var orderNumTv: TextView
        //创建时间
        @BindView(R.id.creat_time_tv)
        lateinit var creatTimeTv: TextView
        //发货地址
        @BindView(R.id.deliver_goods_address_tv)
        lateinit var deliverTv: TextView
        //收货地址
        @BindView(R.id.receiver_goods_address_tv)
        lateinit var receiverAddressTv: TextView
        //货物类型
        @BindView(R.id.goods_type_tv)
        lateinit var goodsTypeTv: TextView
        //重量标题
        @BindView(R.id.weight_name_tv)
        lateinit var weightNameTv: TextView
        //货物重量
        @BindView(R.id.goods_weight_tv)
        lateinit var goodesWeightTv: TextView
        //最小运输量
        @BindView(R.id.min_weight_tv)
        lateinit var miWeightTv: TextView
        //运费单价
        @BindView(R.id.price_tv)
        lateinit var priceTv: TextView

        /**
         * Binding here, before any onBindViewHolder call touches the fields, means a missing id in
         * item_order fails when the row is created.
         */
        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }
    }
}
