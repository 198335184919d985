/*
 * Shows a web map page in a WebView above a list of recommended street-view spots, and sends taps
 * from either of them to a street-view screen. initView sets up the list, the WebView and its
 * JavaScript bridge, loads the page and starts a one-shot location request. The listener posts the
 * location fix to the activity-scoped MainViewModel, and onPageFinished reads that fix and pushes
 * it into the page. A tapped list item calls the page's flyToPosition, while the page calls back
 * into JSBridge.gotoStreetView, which picks a viewer URL by panoType and starts
 * StreetViewActivity.
 */
package com.dorroren.pano3d.ui.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.binding.StreetViewItemBinding
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseFragment
import com.dorroren.pano3d.ui.misc.BanStreetViewPopup
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.misc.StreetViewGuidePopup
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.vr.StreetViewActivity
import com.google.gson.Gson
import com.elrodex.common.BaseApp
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.helper.log
import com.elrodex.common.model.Constants
import com.elrodex.common.model.data.PanoResp
import com.elrodex.common.utils.SPUtil
import decoration.GridDividerDecoration
import statistics.StatisticsHelper
import statistics.StatisticsCallback

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Created on the main looper in initView, so work posted from the bridge's background thread
     * runs on the UI thread.
     */
    lateinit var mHandler: Handler
    /**
     * Position of the last tapped list row, or -1 when none has been tapped; onBindViewHolder
     * marks only that row as selected.
     */
    var recIndex = -1
    val mViewModel: HomeViewModel by viewModels()
    /**
     * Activity-scoped model shared with other screens; its myLocation is written by
     * MyLocationListener and read by onPageFinished.
     */
    val mMainViewModel: MainViewModel by activityViewModels()

    override fun initView() {
        mHandler = Handler(Looper.getMainLooper())
        mBinding.lineList.adapter = StreetViewAdapter()
        // Only vertical spacing is set, taken from a dimension resource; horizontal gaps and edges
        // are turned off.
        mBinding.lineList.addItemDecoration(GridDividerDecoration.Builder(context).run {
            horizontalSpacing = 0
            leftEdge = 0
            includeEdge = false
            drawTop = false
            verticalSpacing = dpToPx(R.dimen.grid_scenic_list_ver)
            GridDividerDecoration(this)
        })
        // JavaScript must be on for both the bridge and the javascript: URLs sent by setMyLocation
        // and the list click handler. LOAD_CACHE_ELSE_NETWORK serves cached page resources even if
        // they are stale.
        mBinding.pano.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        mBinding.pano.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The location is pushed only here, so if the first fix arrives after the page
                // finishes it is logged as null and never sent to the page by this class.
                if (mMainViewModel.myLocation.value != null) {
                    setMyLocation(
                        mMainViewModel.myLocation.value!!.latitude,
                        mMainViewModel.myLocation.value!!.longitude
                    )
                } else {
                    log("location is null in onPageFinished")
                }
                super.onPageFinished(view, url)
            }
        }
        mBinding.pano.webChromeClient = object: WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.i("HAHA", "webview console- " + consoleMessage?.lineNumber() + " - " + consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                Log.i("HAHA", "webview title " + title)
                super.onReceivedTitle(view, title)
            }
        }
        // The page reaches gotoStreetView through the global object named nativeinject.
        mBinding.pano.addJavascriptInterface(JSBridge(), "nativeinject")
        mBinding.pano.loadUrl("https://cdn-host.example/static/mars2d/example/main.html")
        // Positioning starts after loadUrl returns, so the page and the location fix race;
        // onPageFinished handles either order.
        initPositioning()

        // The guide popup shows only when isRecorded returns false for the fresher-guide tag.
        if (!StatisticsHelper.isRecorded(
                0,
                Constants.TAG_FRESHER_GUIDE,
                StatisticsCallback(0)
            )
        ) {
            context?.let {
                StreetViewGuidePopup(it).show()
            }
        }
    }

    /**
     * If recommendStreetView is null, nothing is subscribed and the list stays as it is. On
     * success the whole list is replaced and every row is rebound.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.recommendStreetView?.bindLifeCycle(viewLifecycleOwner)?.subscribe({
            mViewModel.streetViewList.clear()
            mViewModel.streetViewList.addAll(it.data)
            mBinding.lineList.adapter?.notifyDataSetChanged()
        }, { toastFailure(it) })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.open_street_view -> {
                // VIP users only get the link button hidden; everyone else is sent to
                // MemberActivity.
                if (SPUtil.getUser()?.isVIP == true) {
                    mBinding.linkBtn.visibility = View.GONE
                    return
                }
                activity?.navigateToActivity(
                    MemberActivity::class.java,
                    login = true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the button hides once a user comes back from the
        // membership screen as a VIP.
        if (SPUtil.getUser()?.isVIP == true) {
            mBinding.linkBtn.visibility = View.GONE
            return
        }
        mBinding.linkBtn.visibility = View.VISIBLE
    }

    /**
     * Reads mViewModel.streetViewList directly, so the list must be changed before any notify
     * call, as loadData does.
     */
    inner class StreetViewAdapter : RecyclerView.Adapter<StreetViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetViewHolder {
            val itemBinding: StreetViewItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.street_view_item,
                parent, false
            )
            return StreetViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: StreetViewHolder, position: Int) {
            mViewModel.streetViewList[position].also { streetView ->
                // 13 is the data binding id of the item's street view variable
                holder.binding.setVariable(13, streetView)
                // Binding is forced right away so a recycled row never shows the previous item's
                // data until the next frame.
                if (holder.binding.hasPendingBindings()) holder.binding.executePendingBindings()
                holder.itemView.apply {
                    rootView.isSelected = position == recIndex
                    // recIndex is updated even for items without a pano, so they still become the
                    // selected row. For example, tapping row 2 after row 0 moves recIndex from 0
                    // to 2, and notifyDataSetChanged rebinds both rows so the highlight moves.
                    setOnClickListener {
                        this@StreetViewAdapter.log("Hot Region Clicked: ${streetView.title}")
                        recIndex = position
                        if (streetView.hasPano) {
                            // With no stored user, the tap opens login and the map does not move.
                            if (SPUtil.getUser() == null) {
                                this@HomeFragment.navigateToActivity(LoginActivity::class.java, login = true)
                            } else {
                                // The JSON is wrapped in a single-quoted JavaScript string
                                // argument. Latitude 39.9 and longitude 116.4 give
                                // flyToPosition('{"latitude":39.9,"longitude":116.4, ...}'), with
                                // panoType fixed to google and altitude to 1000.
                                val script = "javascript:flyToPosition('{\"latitude\":${streetView.latitude},\"longitude\":${streetView.longitude}, \"hasPano\": true, \"panoType\":\"google\", \"altitude\": 1000}')"
                                this@StreetViewAdapter.log("flyToPosition ---- $script")
                                mBinding.pano.loadUrl(script)
                                toast("街景加载中，请稍候...")
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount() = mViewModel.streetViewList.size
    }

    /**
     * The scan span asks for a fix every 1000 ms, but the listener stops the client after its
     * first callback, so only one fix is used per initView.
     */
    private fun initPositioning() {
        locClient = LocationClient(context)
        val option = LocationClientOption()
        option.apply {
            setOpenGps(true)
            setScanSpan(1000)
        }
        locClient.locOption = option
        locListener = MyLocationListener()
        locClient.registerLocationListener(locListener)
        startPositioning()
    }

    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // For an error or none result the stored position is cleared and myLocation keeps its
            // old value. Otherwise the fix goes to the shared model and to SPUtil, and an address
            // lookup is requested.
            if (location?.locType == BDLocation.TypeCriteriaException || location?.locType == BDLocation.TypeNone) {
                SPUtil.setMyPosition(null)
            } else {
                mMainViewModel.myLocation.postValue(location)
                SPUtil.setMyPosition(LatLng(location!!.latitude, location.longitude))
                mMainViewModel.getMyAddress(location)
            }
            // Runs for both outcomes, so positioning is always stopped after one callback.
            stopPositioning()
        }
    }

    /**
     * Assigned in initPositioning; startPositioning or stopPositioning called before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var locClient: LocationClient
    lateinit var locListener: MyLocationListener

    private fun setMyLocation(latitude: Double, longitude: Double) {
        // Uses the same JSON-in-quoted-string form as flyToPosition, with altitude fixed at 1000.
        val cmd = "javascript:setMyLocation('{\"latitude\":$latitude,\"longitude\":$longitude, \"altitude\": 1000}')"
        this@HomeFragment.log(cmd)
        mBinding.pano.loadUrl(cmd)
    }

    /**
     * WebView calls its methods on a background thread, not the UI thread.
     */
    inner class JSBridge {
        @JavascriptInterface
        fun gotoStreetView(msg: String) {
            // Users who are not logged in are sent to login before msg is parsed.
            if (SPUtil.getUser() == null) {
                toast("请先登录")
                navigateToActivity(LoginActivity::class.java, login = true)
                return
            }
            log(msg)
            val posInfo = Gson()
                .fromJson(msg, PanoResp::class.java)
            log("pos: ${posInfo.panoId} -  ${posInfo.latitude} - ${posInfo.longitude}")
            val intent = Intent(context, StreetViewActivity::class.java)
            if (posInfo.hasPano) {
                toast("街景加载中，请稍候...")
                val url = when (posInfo.panoType) {
                    "google" -> {
                        "https://cdn-host.example/static/google/index.html?longitude=${posInfo.longitude}&latitude=${posInfo.latitude}"
                    }
                    "qq" -> {
                        "https://jiejing.qq.com/#pano=${posInfo.panoId}&heading=180&pitch=-7&zoom=1&isappinstalled=-1&poi=0"
                    }
                    "baidu" -> {
                        "http://localhost:9998/web/baidu/index.html?longitude=${posInfo.longitude}&latitude=${posInfo.latitude}&panoId=${posInfo.panoId}"
                    }
                    else -> ""
                }
                intent.putExtra(Constants.KEY_EXTRA, url)
                // The start goes through the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Posting to the main handler moves the launch off the bridge thread, and the
                // one-second delay leaves the loading toast on screen first.
                mHandler.postDelayed({
                    BaseApp.app.startActivity(intent)
                }, 1000)
            } else {
                // The page sent a position with hasPano false, so no activity is started.
                toast("请点击蓝色街景覆盖区域")
            }
        }
    }

    private fun showBanStreetViewPopup() {
        BanStreetViewPopup(activity!!).show()
    }

    private fun startPositioning() {
        locClient.start()
    }

    /**
     * Public so other callers can stop updates; MyLocationListener calls it after every fix.
     */
    fun stopPositioning() {
        locClient.stop()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    class StreetViewHolder(itemBinding: StreetViewItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Kept so onBindViewHolder can set the item variable and flush bindings on this row.
         */
        var binding = itemBinding
    }

}
