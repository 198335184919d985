/*
 * Runs the membership screen: it lists VIP packages and panoramas from MemberViewModel, lets the
 * user pick a package and pay through WeChat Pay or Alipay, then refreshes the stored user.
 * loadData fills the view model's lists, and both adapters read those lists directly, so every
 * change must be followed by notifyDataSetChanged. currentIndex is shared state: the package
 * adapter writes it on tap and onClick reads it to choose which package id to prepay. Both payment
 * paths end in postPaySuccess, which fetches the user, saves it through SPUtil and shows
 * JoinMemberSuccessPopup.
 */
package com.dorroren.pano3d.ui.profile

import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.dorroren.pano3d.ui.misc.JoinMemberSuccessPopup
import com.dorroren.pano3d.ui.misc.JoinSuccessListener
import com.dorroren.pano3d.ui.vr.VRDetailActivity
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.getChannel
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.model.data.AliPayResult
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.utils.SPUtil
import com.elrodex.common.utils.WeChatPayListener
import com.elrodex.common.utils.WechatHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.binding.ActMemberBinding
import app.binding.PanoramaPosterBinding
import app.binding.VipPkgBaseBinding
import decoration.GridDividerDecoration

class MemberActivity : BaseActivity<ActMemberBinding>(), JoinSuccessListener {
    /**
     * Resolves MemberViewModel from this activity's ViewModelStore on first access to mViewModel,
     * so the same instance outlives configuration changes.
     */
    private val mViewModelDelegate = ViewModelLazy(MemberViewModel::class, {viewModelStore}, {defaultViewModelProviderFactory})
    /**
     * Index into mViewModel.vipPkg of the highlighted package; it starts at 0, so the first
     * package is the one paid for unless the user taps another.
     */
    var currentIndex = 0

    val mViewModel: MemberViewModel
        get() = this.mViewModelDelegate.value

    /**
     * The handler is built while the activity is constructed on the main thread, so Alipay results
     * posted from the worker thread are handled on the UI thread.
     */
    var mHandler: Handler = Handler(
        object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                val result = msg.obj as AliPayResult
                // Only a resultStatus of "9000" takes the success path, and any other value shows
                // the retry toast.
                if (result.rawResult.get("resultStatus") == "9000") {
                    UMConfigure.init(this@MemberActivity,"YOUR_UMENG_APP_KEY",getChannel(this@MemberActivity),UMConfigure.DEVICE_TYPE_PHONE,"")

                    MobclickAgent.onEvent(this@MemberActivity, "__finish_payment", mapOf("userid" to System.currentTimeMillis().toString(), "orderid" to System.currentTimeMillis().toString(), "item" to "VIP会员", "amount" to "30"))
                    postPaySuccess()
                }
                else {
                    toast(this@MemberActivity, "支付失败，请重新支付")
                }
                // Returning false also lets Handler.handleMessage run, which does nothing here
                // because it is not overridden.
                return false
            }
        })

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)

        mBinding.pageTitleBar.textView.text = "会员中心"

        mBinding.packageList.adapter = VipPkgAdapter()
        val builder = GridDividerDecoration.Builder(this)
        builder.leftEdge = 0
        builder.rightEdge = 0
        builder.includeEdge = false
        builder.drawTop = false
        builder.verticalSpacing = dpToPx(this, R.dimen.grid_divider_ver)
        builder.horizontalSpacing = dpToPx(this, R.dimen.grid_divider_hor)

        // One decoration instance is shared by both lists, giving them the same spacing from the
        // grid divider dimens, with no outer edges and no top line.
        val decoration = GridDividerDecoration(builder)
        mBinding.packageList.addItemDecoration(decoration)

        mBinding.vrList.adapter = PanoramaAdapter()
        mBinding.vrList.addItemDecoration(decoration)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_member
    }

    override fun loadData(isRefresh: Boolean) {
        // If the view model returns null instead of a stream, the safe calls skip the subscription
        // and nothing loads.
        mViewModel.getVipPkg(0)?.bindLifeCycle(this)?.subscribe({
            mViewModel.vipPkg.addAll(it.data!!.goods)
            mBinding.packageList.adapter?.notifyDataSetChanged()
        }, { toastFailure(it) })

        mViewModel.loadPanoramaList(true)?.bindLifeCycle(this)?.subscribe({
            log("load pano with size " + it.data!!.videos.size)
            // Cleared before refilling, so a reload replaces the panoramas rather than appending
            // to them.
            mViewModel.panoList.clear()
            mViewModel.panoList.addAll(it.data!!.videos)
            mBinding.vrList.adapter?.notifyDataSetChanged()
        }, { toastFailure(it) })
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.page_back -> {
                    finish()
                }
                R.id.join_member -> {
                    // The checked radio button picks the payment provider, and if neither listed
                    // button is checked the tap does nothing.
                    if (mBinding.payGroup.checkedRadioButtonId == R.id.rb_wx_pay) {
                        // The selected package's id goes into the WeChat prepay request, and the
                        // response's prepayId and partnerId are handed to WechatHelper.
                        mViewModel.prepayByWechat(mViewModel.vipPkg[currentIndex].id.toString())?.bindLifeCycle(this)?.subscribe {
                            log("prepay entity $it.toString()")

                            var helper = WechatHelper.getInstance(applicationContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_PAY_KEY")
                            // When no helper instance is returned, no payment starts and the user
                            // sees no message.
                            if (helper != null) {
                                helper.payEarth3D(it.data!!.prepayId, it.data!!.partnerId, object : WeChatPayListener{
                                    override fun onPaySuccess() {
                                        log("pay success")
                                        postPaySuccess()
                                    }

                                    override fun onPayFailure() {
                                        toast(this@MemberActivity, "未支付成功，请重新支付")
                                    }

                                })
                            }
                        }
                    }
                    else if (mBinding.payGroup.checkedRadioButtonId == R.id.rb_ali_pay) {
                        mViewModel.prepayByAli(mViewModel.vipPkg[currentIndex].id.toString())?.bindLifeCycle(this)?.subscribe {
                            log("prepay entity ali $it")
                            // Alipay's payV2 blocks, so it runs off the main thread and reports back through mHandler
                            Thread(Runnable {
                                val aliPay_Task = PayTask(this@MemberActivity)
                                val map = aliPay_Task.payV2(it.data!!.payUrl, true)
                                // The handler reads only msg.obj, so the what value of 100 is not
                                // checked by mHandler.
                                val msg = Message()
                                msg.what = 100
                                msg.obj = AliPayResult(map!!)
                                mHandler.sendMessage(msg)
                            }).start()

                        }
                    }
                }
                else -> {
                    log("nothing")
                }
            }
        }
    }

    /**
     * JoinSuccessListener callback that closes the membership screen.
     */
    override fun onJoinSuccessConfirm() {
        finish()
    }

    /**
     * Shared end point of both payment paths: it stores the refreshed user before showing the
     * popup, so the popup's VIP validity date comes from the fresh data.
     */
    fun postPaySuccess() {
        toast(this, "支付成功，正在更新用户信息")
        mViewModel.refreshUserInfo()?.bindLifeCycle(this)?.subscribe({
            SPUtil.setUser(it.data!!)
            showJoinSuccess(it.data!!)
        },{
            toast(this, "用户信息更新失败")
        })

    }

    fun showJoinSuccess(userInfo: UserInfo) {
        var popup = JoinMemberSuccessPopup(this, userInfo.vipValidDate())
        popup.show()

    }

    /**
     * Reads mViewModel.panoList at bind time instead of keeping its own copy.
     */
    inner class PanoramaAdapter: RecyclerView.Adapter<PanoramaViewHolder>() {
        override fun getItemCount(): Int {
            return mViewModel.panoList.size
        }

        override fun onBindViewHolder(holder: PanoramaViewHolder, position: Int) {
            var item = mViewModel.panoList[position]
            // 6 is the binding variable id of the panorama
            holder.binding.setVariable(6, item)
            // Forces the binding to apply now, so a recycled row never shows the previous item's
            // content for a frame.
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }

            holder.itemView.setOnClickListener {
                // Opens VRDetailActivity for the tapped panorama, with the item as the extra
                // argument.
                this@MemberActivity.navigateToActivity(VRDetailActivity::class.java, true, item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanoramaViewHolder {
            val inflater = LayoutInflater.from(this@MemberActivity)
            var binding: PanoramaPosterBinding = DataBindingUtil.inflate(inflater, R.layout.vr_item, parent, false)

            return PanoramaViewHolder(binding)
        }

    }

    inner class VipPkgAdapter: RecyclerView.Adapter<VipPkgViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPkgViewHolder {
            val inflater = LayoutInflater.from(this@MemberActivity)
            var binding: VipPkgBaseBinding = DataBindingUtil.inflate(inflater, R.layout.vip_pkg_item, parent, false)

            return VipPkgViewHolder(binding)
        }

        override fun onBindViewHolder(holder: VipPkgViewHolder, position: Int) {
            var item = mViewModel.vipPkg[position]
            // 8 is the binding variable id of the vip package
            holder.binding.setVariable(8, item)
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            // The selected state on the row's root view drives the highlight: tapping row 2 sets
            // currentIndex to 2, and the full rebind then clears the old row and selects row 2.
            holder.itemView.rootView.isSelected = position == currentIndex

            holder.itemView.setOnClickListener {
                this@VipPkgAdapter.log("pkg ${item.desc} selected")
                currentIndex = position

                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return mViewModel.vipPkg.size
        }

    }

    /**
     * Holder for one package row; the binding is kept so onBindViewHolder can set the package
     * variable.
     */
    class VipPkgViewHolder(itemBinding: VipPkgBaseBinding): RecyclerView.ViewHolder(itemBinding.root) {
        var binding: VipPkgBaseBinding = itemBinding

        init {
            // Assigning the flags, rather than adding to them, replaces the paint's flags with
            // strike-through only; because this runs once per holder, every recycled row keeps the
            // struck-through price.
            itemBinding.priceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    class PanoramaViewHolder(itemBinding: PanoramaPosterBinding): RecyclerView.ViewHolder(itemBinding.root) {
        var binding: PanoramaPosterBinding = itemBinding

    }
}
