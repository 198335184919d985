/*
 * Runs a search screen for scenic spots. Typed text is copied into the view model's keyword. The
 * search key or pull-to-refresh fetches the first page, and load-more fetches the next one. The
 * view model's state LiveData drives the screen: DONE redraws the whole list, and DONE or ERROR
 * stops any running refresh indicator. The inner adapter reads rows straight from the view model's
 * scenicList, so that list is the only copy of the results. Tapping a row opens
 * ScenicDetailActivity with a Scenic built from that row.
 */
package com.dorroren.pano3d.ui.scenic

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActScenicSearchBinding
import app.binding.ScenicResultItemBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.Scenic
import com.elrodex.common.model.resp.ScenicSearch
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ScenicSearchActivity : BaseActivity<ActScenicSearchBinding>() {
    /**
     * Keeps the row's binding so onBindViewHolder can set its data without looking up views again.
     */
    class ScenicResultViewHolder(binding: ScenicResultItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ScenicResultItemBinding

        init {
            this.binding = binding
        }
    }


    val mViewModel: ScenicSearchViewModel by viewModels()

    /**
     * Only the cancel view closes the screen; clicks from any other view do nothing here.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.scenic_search_cancel) {
            finish()
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists, because hideSoftInputFromWindow works through that token.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //软键盘是否弹出,弹出的话直接关闭
        if (imm.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    override fun initView() {
        setStatusBar(true)
        // The view model is bound before the listeners are attached, so the layout's binding
        // expressions can read it from the start.
        mBinding.setViewModel(mViewModel)

        mBinding.recyclerView.adapter = ScenicResultAdapter()

        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                log("onTextChanged $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                log("onTextChanged $s")
            }

            override fun afterTextChanged(s: Editable?) {
                log("onTextChanged $s")
                // Only this callback writes keyword, so it always holds the full current text;
                // typing "ab" sets it to "a" and then "ab".
                mViewModel.keyword.set(s.toString())
            }
        })
        mBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles both the IME search action and a hardware Enter key. Returning true
                // consumes the event, and false leaves other editor actions to the default
                // handling.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    log("Perform search with ${v?.text}")
                    // An empty field shows a toast and sends no request. The keyboard is hidden in
                    // both cases.
                    if (v?.text?.length!! > 0) {
                        mViewModel.searchMyScenic(true)
                    } else {
                        toast("请输入要搜索的关键字")
                    }
                    //隐藏软键盘
                    hideSoftKeyboard()
                    true
                } else {
                    false
                }
            }
        })

        val layout = mBinding.refreshLayout
        // Pull-to-refresh restarts at page 1, and the reply replaces the list.
        layout.setOnRefreshListener(OnRefreshListener {
            mViewModel.searchMyScenic(true)
        })
        // Load-more requests the page after the current one, and the reply is appended.
        layout.setOnLoadMoreListener {
            mViewModel.searchMyScenic(false)
        }
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.state.observe(this, Observer<State> { state ->
            if (state == State.LOADING) {
                log("loading")
                // The indicators keep running until the request ends.
                return@Observer
            } else if (state == State.DONE) {
                log("done")
                // Redraws every row, because a refresh clears and refills the list instead of only
                // appending to it.
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            } else if (state == State.ERROR) {
                log("error")
            }
            // This runs for DONE and ERROR alike, so an error also stops the refresh and load-more
            // indicators.
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh() //finish refresh
            }
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore() //finish loading more
            }
        })


    }

    override fun getLayoutId(): Int {
        return R.layout.act_scenic_search
    }

    /**
     * Left empty; searches start from the search key and the refresh layout's listeners.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * This is an inner class so it can read mViewModel and start activities from this screen.
     */
    inner class ScenicResultAdapter : RecyclerView.Adapter<ScenicResultViewHolder>() {
        override fun getItemCount(): Int {
            log("scenic result list with size: " + mViewModel.scenicList.size)
            // The size is read from the live list on every call. The view model edits that list on
            // the main thread, where the request's results are observed.
            return mViewModel.scenicList.size
        }

        override fun onBindViewHolder(holder: ScenicResultViewHolder, position: Int) {
            val scenic: ScenicSearch = mViewModel.scenicList[position]
            // Sets the row's binding variable, then flushes pending bindings at once so the row
            // shows this item before it is drawn.
            holder.binding.setVariable(12, scenic)
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            // A new listener is set on each bind, so a recycled row opens its current item and not
            // an earlier one.
            holder.itemView.setOnClickListener {
                val intent = Intent(this@ScenicSearchActivity, ScenicDetailActivity::class.java)
                // Only id, name and url come from the search item; the other constructor arguments
                // are empty strings and zeros.
                intent.putExtra("EXTRA_SCENIC", Scenic(scenic.id,scenic.name,"","",0,scenic.url,0f,""))
                this@ScenicSearchActivity.startActivity(intent)

            }
        }

        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenicResultViewHolder {
            val binding: ScenicResultItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this@ScenicSearchActivity),
                R.layout.scenic_result_item,
                parent,
                false
            )
            return ScenicResultViewHolder(binding)
        }

    }

}
