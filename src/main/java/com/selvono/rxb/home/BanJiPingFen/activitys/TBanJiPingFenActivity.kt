/*
 * Shows a paged, ranked list of class ratings, requesting each page through the injected presenter
 * with the current filter bean and receiving results in loadSuccess or loadError. The filter bean
 * starts as today's date and is replaced by the result of the condition picker or edited by a
 * class-name search, and every change restarts loading from page 0. Scores held locally in Realm
 * as ClassScoreObject rows are surfaced through an upload button that pushes each row through the
 * presenter or, on long press, deletes them all. mData is the single list shared with the adapter,
 * so the list is changed in place and the adapter is then refreshed.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.SearchView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.XuanZeTiaoJianBean
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.BanJiPingFenListBean
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.ClassRatingVo
import com.selvono.rxb.home.BanJiPingFen.present.TBanJiPingFenAtyPresenter
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.deleteAll
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.presidenthome.attendance.Semester
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_t_banjipingfen.*

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

open class TBanJiPingFenActivity : BaseMVPActivity<IViewInterface.TBanJiPingFenActivityView, TBanJiPingFenAtyPresenter>(), View.OnClickListener, IViewInterface.TBanJiPingFenActivityView {

    /**
     * Hides the loading dialog and marks the pending load-more as failed, so the adapter stops
     * waiting for that page.
     */
    override fun loadError(errorMsg: String) {
        hideDialog()
        mAdapter?.loadMoreFail()
    }

    /**
     * Either 0 or 1, flipped by textChangeOrder and sent to loadListData on every request.
     */
    private var listClassRating: Int = 0
    @Inject
    lateinit var mPresent: TBanJiPingFenAtyPresenter
    /**
     * Same instance handed to BanJiPingFenAdapter, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private val mData: ArrayList<MultiItemEntity> = ArrayList()
    private var mAdapter: BanJiPingFenAdapter? = null
    var selectBean: XuanZeTiaoJianBean? = null

    var userId: String? = ""
    var schoolId: String? = ""
    var powerId: Int? = -1
    var ratingMobileId: String? = ""
    var myClassId: String? = ""

    /**
     * mdataPage is the page about to be requested; mLoadedPage is the page index last reported
     * back to loadSuccess.
     */
    private var mdataPage: Int = 0
    private var mLoadedPage: Int = 0

    var powerType: Int? = null

    override fun mPresenterCreate(): TBanJiPingFenAtyPresenter? {
        val builder = DaggerDaggerCompcoent.builder()
        // Injection fills mPresent, so the presenter returned here only exists after this call.
        builder.appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun setBtnGone() {
        btnUpdate.visibility = android.view.View.GONE
    }

    override fun onResume() {
        // Re-checked on each resume, so scores saved by another screen show the upload button when
        // returning here.
        super.onResume()
        // 有未上传的评分时显示上传按钮
        if (RealmUtil.realm.queryByString(ClassScoreObject::class.java, null).isNotEmpty()) {
            btnUpdate.visibility = View.VISIBLE
        } else {
            btnUpdate.visibility = View.GONE
        }
    }

    override fun setListener() {

        btnUpdate.setOnClickListener {
            // Each stored row is sent separately with the argument "2"; the button is not hidden
            // here, and the presenter can hide it through setBtnGone.
            val select = RealmUtil.realm.queryByString(ClassScoreObject::class.java, null)
            LogUtil.d("未上传:" + select.size)
            select.forEach { sc ->
                mPresent.addBanJiPingFenData(sc, "2")
            }

        }

        // Returning true consumes the long press, so the normal click upload does not also run.
        btnUpdate.setOnLongClickListener{
            AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否要清除未上传班级评分?")
                    .setPositiveButton("清除") { di, i ->
                        RealmUtil.realm.deleteAll(ClassScoreObject::class.java)
                        btnUpdate.visibility = View.GONE
                        di.dismiss()
                    }
                    .setNegativeButton("取消"
                    ) { di, i -> di.dismiss() }
                    .show()
            true
        }


        text_publish.setOnClickListener(this@TBanJiPingFenActivity)
        img_back.setOnClickListener(this@TBanJiPingFenActivity)
        cardfiltrate.setOnClickListener(this@TBanJiPingFenActivity)
        searchView.setOnClickListener { cardfiltrate.visibility = View.GONE }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The typed text replaces the class name and classId is emptied, so the request
                // filters by name instead of a previously picked class.
                selectBean?.className = query
                selectBean?.classId = ""
                updateTextFiletrate(selectBean)

                searchView.clearFocus()
                // Collapsing the search view after submit returns it to its icon state before the
                // reload starts.
                searchView.onActionViewCollapsed()

                startRefresh(true)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

        })

        // The checked state is flipped by hand and mapped to listClassRating: checked gives 1,
        // unchecked gives 0, then the list reloads from page 0.
        textChangeOrder.setOnClickListener {
            if (textChangeOrder.isChecked) {
                listClassRating = 0
                textChangeOrder.isChecked = false
            } else {
                textChangeOrder.isChecked = true
                listClassRating = 1
            }
            startRefresh(true)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.text_publish -> {
                Router.newIntent(this)
                        .to(NewAddBanJiPingFenActivity::class.java)
                        .launch()
            }

            // Opens the condition picker with type 0; its answer comes back in onActivityResult
            // under XuanZeTiaoJianRequestCode.
            R.id.cardfiltrate -> {
                Router.newIntent(this)
                        .to(XuanZeTiaoJianActivity::class.java)
                        .putInt("type", 0)
                        .requestCode(XuanZeTiaoJianRequestCode)
                        .launch()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == XuanZeTiaoJianRequestCode) {
            // The result code is not checked; only a non-null "result" bean replaces the filter,
            // so a cancelled picker leaves the current filter in place.
            val bean: XuanZeTiaoJianBean? = data?.getParcelableExtra("result")
            if (bean != null) {
                selectBean = bean
                updateTextFiletrate(bean)
                startRefresh(true)
            }
        }
    }

    /**
     * Builds the filter label from the bean; a non-empty endTime gets a "~" prefix, so starTime S
     * and endTime E render as "S~E".
     */
    fun updateTextFiletrate(tempBean: XuanZeTiaoJianBean?) {
        if (tempBean != null) {
            var endTime = tempBean.endTime
            if (!TextUtils.isEmpty(endTime)) {
                endTime = "~" + endTime
            }
            val dataType = tempBean.dataType
            // dataType "2" puts upOrdown between the start and end, "3" shows the start~end range,
            // and any other value shows only the start time.
            if (dataType == "2") {
                textFiltrate.text = tempBean.bigName + " " + tempBean.starTime + tempBean.upOrdown + endTime + " " + tempBean.gradeName + tempBean.className

            } else if (dataType == "3") {
                textFiltrate.text = tempBean.bigName + " " + tempBean.starTime + endTime + " " + tempBean.gradeName + tempBean.className
            } else {
                textFiltrate.text = tempBean.bigName + " " + tempBean.starTime + " " + tempBean.gradeName + tempBean.className
            }
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreash
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_banjipingfen
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_publish.text = "录入评分"
        text_publish.setTextColor(ContextCompat.getColor(context, R.color.d_background))
        text_id.text = "班级评分"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)

        // Must run before the branch below, because powerId decides where userId, schoolId and
        // myClassId are read from.
        checkUserPower()
        when (powerId) {
            3 -> {
                userId = SharePareUtil.getUserInfo(applicationContext)?.parentId
                myClassId = userInfo?.schoolClassVo?.classId?.toString()
                schoolId = userInfo?.schoolClassVo?.schoolId
            }
            4 -> {
                userId = SharePareUtil.getUserInfo(applicationContext)?.studentId
                schoolId = userInfo?.schoolId
                myClassId = userInfo?.schoolClassVo?.classId?.toString()
            }
            else -> {
                // Only this branch shows the publish button and leaves myClassId unset.
                userId = SharePareUtil.getUserInfo(applicationContext)?.schoolUserId?.toString()
                text_publish.visibility = View.VISIBLE
                schoolId = userInfo?.schoolId
            }
        }
        ratingMobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        var str = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        // The initial filter uses today's date as its start time, matching the default "综合 … 全部年级"
        // label set just below.
        selectBean = XuanZeTiaoJianBean(str, "", "", "0", "", "", "", "")
        textFiltrate.text = "综合 " + str + " 全部年级"

        initRecycle()
        startRefresh(true)
    }

    /**
     * 读取用户最高权限的 powerId 与 powerType
     */
    open fun checkUserPower() {
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerId = maxPower?.powerId
        powerType = maxPower?.powerType
    }


    private fun initRecycle() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = BanJiPingFenAdapter(mData, this)
        mRecyclerView.setAdapter(mAdapter)
        // The clicked entry is cast to ClassRatingVo, which includes the main row at position 0 on
        // the first page, and is passed with the current filter to the detail screen.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (selectBean != null) {
                Router.newIntent(this)
                        .to(BanJiPingFenDetailActivity::class.java)
                        .putString("userId", userId)
                        .putInt("powerId", powerId!!)
                        .putParcelable("bean", mData[position] as ClassRatingVo)
                        .putParcelable("tiaoJianBean", selectBean!!)
                        .launch()
            }

        }
        // Shown by the adapter whenever mData is empty.
        mAdapter?.emptyView = LayoutInflater.from(applicationContext).inflate(R.layout.empty, null)
        //默认展开
        mAdapter?.expandAll()


        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {

                // The page index is set to the page after the last loaded one. startRefresh sets it back to 0.
                mdataPage = mLoadedPage + 1
                // Requests the page after the one last reported to loadSuccess.
                LoadData()
            }

        }, mRecyclerView)
    }

    /**
     * The loading-view flag is ignored; any refresh simply restarts from page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mdataPage = 0
        LoadData()
    }

    private fun LoadData() {
        // Clamps a negative page to 0; when selectBean is null no request is sent at all.
        if (mdataPage < 0) {
            mdataPage = 0
        }
        if (null != selectBean) {
            // upOrdown is converted through Semester.getIndex, and powerId and powerType are sent
            // as strings, so a null powerType is sent as null.
            mPresent.loadListData(schoolId, mdataPage, powerId.toString(), userId, selectBean!!.classId,
                    myClassId, selectBean!!.gradeId, selectBean!!.bigCompareId, selectBean!!.starTime, selectBean!!.className, selectBean!!.endTime, listClassRating,
                    Semester.getIndex(selectBean!!.upOrdown).toString(), selectBean!!.dataType, powerType?.toString())
        }
    }

    /**
     * position is the page index of this response and becomes mLoadedPage, which the next
     * load-more builds on.
     */
    override fun loadSuccess(deYuBean: BanJiPingFenListBean?, position: Int) {
        hideDialog()
        mLoadedPage = position
        val listVo = deYuBean?.returnValue?.listVo
        val mainData = deYuBean?.returnValue?.ClassRatingVo
        // The response's own ClassRatingVo is marked as the main row and, on page 0, placed first
        // in the list.
        mainData?.isMain = 1
        mainData?.itemTpe = BanJiPingFenAdapter.TYPE_LEVEL_1

        //第一页
        if (position == 0) {
            mData.clear()
            // Ranks are set after the clear and before the main row is added, so with 10 items
            // they are numbered 1 to 10 while sitting at positions 1 to 10 behind the main row.
            listVo?.forEachIndexed { index, item ->
                item.itemTpe = BanJiPingFenAdapter.TYPE_LEVEL_1
                item.rate = index + mData.size + 1
            }
            if (mainData != null) {
                mData.add(mainData)
            }

        } else {
            listVo?.forEachIndexed { index, item ->
                item.itemTpe = BanJiPingFenAdapter.TYPE_LEVEL_1
                // Later pages continue from the list size; after page 0 with a main row and 10
                // items (size 11), a page with a main row gives ranks 11, 12 and so on, and
                // without one gives 12, 13 and so on.
                item.rate = index + mData.size + if (mainData == null) 1 else 0
            }
        }
        if (listVo != null) {
            mData.addAll(listVo)

        }

        if (position == 0) {
            // Page 0 resets the adapter's data, while later pages only notify, because mData was
            // appended to in place.
            mAdapter?.setNewData(mData)
        } else {
            //更新此Adapter
            mAdapter?.notifyDataSetChanged()
        }


        //  数据全部加载完毕
        if (listVo?.size == 0) {
            mAdapter?.loadMoreEnd(false)
        } else {
            // 成功获取更多数据
            mAdapter?.loadMoreComplete()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the condition picker's answer.
         */
        val XuanZeTiaoJianRequestCode = 3
    }
}
