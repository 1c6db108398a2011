/*
 * Screen for saving a personal warning address together with a range radius. The user picks the
 * address from ChooseAddressActivity and picks a range from a three-column grid of twelve values.
 * The address text and coordinates arrive in onActivityResult and are kept in fields. The selected
 * grid index is kept in checkedPosition. Tapping the publish button sends all of this, plus
 * isChange, through the injected presenter. A successful save shows the server message in a toast
 * and closes the screen. A failure shows the error and leaves the screen open.
 */
package com.selvono.sxpq.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISecurityRangeActivityView
import com.selvono.rxb.util.SharePareUtil
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity
import javax.inject.Inject

class SecurityRangeActivity:BaseMVPActivity<ISecurityRangeActivityView, SecurityRangeActivityPresenter>(),ISecurityRangeActivityView {
    @Inject
    lateinit var mPresenter: SecurityRangeActivityPresenter
    private var itemList: MutableList<String> =
        mutableListOf()
    /**
     * A value of -1 means nothing is selected. In that case getOrNull returns null, and the
     * presenter leaves "range" out of the request.
     */
    private var checkedPosition = -1
    private var mAdapter: MyBaseRecyclerAdapter<String>? = null
    private val REQUEST_CODE = 2
    private var warnAddress:String? = null
    private var longitude:String? = null
    private var latitude:String? = null
    /**
     * This value is sent to the presenter as its "type" argument, and no code in this class
     * assigns it anything other than "0".
     */
    private var isChange = "0"
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }
    override fun loadSuccess(string: String) {
        ToToast(string)
        finish()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_security_range
    }
    override fun setListener() {
        // The title-bar text view is used here as a back button.
        this.findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        this.findViewById<TextView>(R.id.tvAddress).setOnClickListener {
            Router.newIntent(context)
                .to(ChooseAddressActivity::class.java)
                .requestCode(REQUEST_CODE)
                .launch()
        }
        this.findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val itemData = SharePareUtil.getUserInfo(context.applicationContext)
            // If no user info is stored, mobileId is null, and the presenter then omits it from
            // the request.
            val mobileId = itemData?.mobileId?.toString()
            // The range is sent as the stored string, such as "1500", without the "米" suffix that
            // the grid displays.
            mPresenter.postData(mobileId,warnAddress,longitude,latitude,itemList.getOrNull(checkedPosition),isChange)
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        this.findViewById<TextView>(R.id.text_id).text = "个人住址设置"
        this.findViewById<TextView>(R.id.text_publish).text = "保存"
        initRecycler()
        initItemData()
    }
    private fun initItemData() {
        // This fills the list with the radii 500, 1000, and so on up to 6000, each stored as a
        // string.
        for (i in 1..12) {
            itemList.add((i * 500).toString())
        }
        // The adapter was created in initRecycler over this same list object before the list was
        // filled, so it has to be told that the data changed.
        mAdapter?.notifyDataSetChanged()
    }
    private fun initRecycler() {
        this.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context,3)
        mAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_checked_text, itemList) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.checkedText, item + "米")
                if (helper != null) {
                    // The checked state is worked out again at every bind from checkedPosition, so
                    // the adapter keeps no per-row selection state of its own.
                    helper.setChecked(R.id.checkedText, checkedPosition == helper.adapterPosition)
                }
            }
        }
        // Tapping the row that is already selected does nothing, so a selection can be changed but
        // never cleared.
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (checkedPosition != position) {
                // The old index is kept before it is overwritten so that both the newly selected
                // row and the previously selected row are rebound and redrawn.
                val lastCheckedPosition = checkedPosition
                checkedPosition = position
                adapter.notifyItemChanged(checkedPosition)
                adapter.notifyItemChanged(lastCheckedPosition)
            }
        })
        this.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results from any other request code leave the current address
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    warnAddress = data?.getStringExtra("companyAddress")
                    // Missing coordinate extras default to 0.0, which becomes the non-empty string
                    // "0.0" and is therefore still sent by the presenter.
                    longitude = data?.getDoubleExtra("longitude",0.0)?.toString()
                    latitude = data?.getDoubleExtra("latitude",0.0)?.toString()
                    this.findViewById<TextView>(R.id.tvAddress).text = warnAddress
                }
            }
        }
    }
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
    override fun getStateLayoutID(): Int {
        return 0
    }
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
    /**
     * Injection has to finish before mPresenter is returned, because reading an unset lateinit
     * property throws an exception.
     */
    override fun mPresenterCreate(): SecurityRangeActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }
}
