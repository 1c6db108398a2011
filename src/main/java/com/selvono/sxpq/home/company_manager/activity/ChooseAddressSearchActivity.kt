/*
 * Searches places with the AMap PoiSearch around a point passed in the intent, lists the hits, and
 * returns the tapped place's address and coordinates to the caller. `startRefresh` resets the page
 * and clears `mResultData`, then `doSearchQuery` builds a new query and starts an async search.
 * `onPoiSearched` appends the hits, and the adapter's load-more hook asks for the next page.
 * `currentPage`, `query` and `mResultData` are shared by these three steps. A result is kept only
 * if it belongs to the latest query.
 */
package com.selvono.sxpq.home.company_manager.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.util.RecycleViewDivider
import javax.inject.Inject

/**
 * 搜索页面
 */
class ChooseAddressSearchActivity : BaseMVPActivity<CommenView, CommonPresenter>(), PoiSearch.OnPoiSearchListener {

    private var resultRecyclerView: RecyclerView? = null
    private var clickLatLng: LatLng? = null
    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is told
     * afterwards.
     */
    private val mResultData = ArrayList<PoiItem>()
    private var mResultAdapter: MyBaseRecyclerAdapter<PoiItem>? = null
    //搜索对象
    private var poiSearch: PoiSearch? = null
    //搜索条件
    private var query: PoiSearch.Query? = null
    //搜索结果
    private var poiResult: PoiResult? = null
    //当前页面
    private var currentPage: Int = 0
    //搜索关键字
    private var searchKey = "公司"
    //搜索城市
    private var city = ""

    val REQUEST_CODE = 21

    /**
     * Filled by the Dagger injection in `mPresenterCreate`.
     */
    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val editText = findViewById<EditText>(R.id.et_search)
        // 获取城市 & 坐标
        city = intent.getStringExtra("city") ?: ""
        // If this extra is missing, `doSearchQuery` never issues a search.
        clickLatLng = intent.getParcelableExtra("clickLatLng")

        //设置输入框默认文字 & 焦点
        editText.setText("$city $searchKey")
        // Puts the cursor after the default text so the user can type on.
        editText.setSelection(editText.text.length)
        editText.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Trims leading and trailing characters up to and including space.
                searchKey = v.text.toString().trim { it <= ' ' }
                if (searchKey.isNotEmpty()) {
                    startRefresh(true)
                    return@setOnEditorActionListener true
                }
            }
            // Empty input or any other action returns false, so the editor keeps its default
            // handling.
            return@setOnEditorActionListener false
        }

        init()
        // 收起键盘
        findViewById<View>(R.id.ivDelete).setOnClickListener { showKeyboard(false) }
        // 取消
        findViewById<View>(R.id.toolbar_back).setOnClickListener { finish() }

        //延迟弹出键盘
        showKeyboardDelayed(editText)
        // The first search runs with the default text, before the user types anything.
        startRefresh(true)
    }

    private fun init() {
        initResultRecyler()
    }

    private fun initResultRecyler() {
        resultRecyclerView = findViewById(R.id.result_recycler)
        resultRecyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        mResultAdapter = object : MyBaseRecyclerAdapter<PoiItem>(R.layout.item_company_info, mResultData) {
            override fun convert(helper: BaseViewHolder, item: PoiItem) {
                helper.setText(R.id.tvAddress, item.title)
                // City and district names are joined with no separator.
                helper.setText(R.id.tvName, item.cityName + item.adName)
            }
        }
        resultRecyclerView?.adapter = mResultAdapter
        mResultAdapter?.setOnItemClickListener { _, _, position ->
            val data = mResultData[position]
            // Returned address is city + district + snippet, joined with no separator.
            val companyAddress = "${data.cityName}${data.adName}${data.snippet}"
            val longitude = data.latLonPoint.longitude //经度
            val latitude = data.latLonPoint.latitude // 纬度
            chooseSuccess(companyAddress, longitude, latitude)
        }

        // Each load-more request moves one page forward. `onPoiSearched` appends that page's hits
        // to the list.
        mResultAdapter?.setOnLoadMoreListener({
            currentPage++
            doSearchQuery()
        }, resultRecyclerView)

        // 添加列表分隔线
        resultRecyclerView?.addItemDecoration(RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 3f),
                ContextCompat.getColor(context.applicationContext, R.color.black)
        ))
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_search
    }

    override fun mPresenterCreate(): CommonPresenter? {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 调用地址搜搜索
     */
    protected fun doSearchQuery() {
        //输入文字、搜索类型、城市
        query = PoiSearch.Query(searchKey, "", city)
        //设置分页查询结果每页数
        query?.pageSize = 20
        //输入分页结果的页数，注意：页码从0开始
        query?.pageNum = currentPage
        // Without a centre point no search runs, so no result callback follows.
        if (clickLatLng != null) {
            //地址搜索对象
            poiSearch = PoiSearch(this, query)
            poiSearch?.setOnPoiSearchListener(this)
            clickLatLng?.let {
                //设置搜索范围
                poiSearch?.bound = PoiSearch.SearchBound(LatLonPoint(it.latitude, it.longitude), 10000, true)
            }
            // 异步搜索
            poiSearch?.searchPOIAsyn()
        }

    }

    /**
     * Keeps only success code 1000 whose query equals the current `query`, so a reply to an older
     * query is dropped. A non-empty page is appended and marks load-more complete, so more can be
     * requested. Any other outcome, including an empty page, calls `loadMoreEnd`, which stops
     * further paging.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        XLog.e("onPoiSearched $currentPage   $result")
        //解析result获取POI信息
        var cities: List<SuggestionCity>? = null
        showContentView(null)
        if (rcode == 1000 && result != null) {
            if (result.query != null && result.query == query) {
                poiResult = result
                val poiItems = result.pois
                cities = poiResult?.searchSuggestionCitys
                if (poiItems != null && poiItems.size > 0) {
                    mResultData.addAll(poiItems)
                    mResultAdapter?.notifyDataSetChanged()
                    mResultAdapter?.loadMoreComplete()
                    return
                } else if (cities != null && cities.isNotEmpty()) {

                }
            }
        }
        mResultAdapter?.loadMoreEnd()
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
        XLog.e("onPoiItemSearched$poiItem")
    }

    /**
     * Must clear the page and list before searching, since `onPoiSearched` only appends.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        currentPage = 0
        mResultData.clear()
        mResultAdapter?.notifyDataSetChanged()
        showLoodingDialog(null)
        doSearchQuery()
    }

    /**
     * 选择地址返回
     */
    fun chooseSuccess(companyAddress: String, longitude: Double?, latitude: Double?) {
        hideDialog()
        val data = Intent()
        data.putExtra("companyAddress", companyAddress)
        data.putExtra("longitude", longitude)
        data.putExtra("latitude", latitude)
        // Hands the address and coordinates back to the activity that started this one, then
        // closes it.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /** Shows (true) or hides (false) the soft keyboard of the focused view. */
    private fun showKeyboard(isShow: Boolean) {
        val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        // Nothing happens when no view has focus.
        val focus = currentFocus ?: return
        if (isShow) imm.showSoftInput(focus, 0) else imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** Focuses the field and opens the keyboard for it 200 ms later, if it still has the focus. */
    private fun showKeyboardDelayed(focus: View?) {
        focus?.requestFocus()
        // The 200 ms delay lets the view settle first. The keyboard opens only if the field still
        // holds focus by then.
        focus?.postDelayed({ if (focus.isFocused) showKeyboard(true) }, 200)
    }
}
