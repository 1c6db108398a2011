/*
 * Shows a paged list of plan entries for the current user's school, grade and class, with the list
 * kind and title chosen by the "dataType" intent extra. initData fills in the ids and calls
 * startRefresh, which asks the presenter for page 0; reaching the end of the list calls loadMore
 * for the next page. The presenter answers through loadSuccess or loadError, which update
 * mSubjectData and the adapter's load-more state. mDataPage is the shared page counter that these
 * methods advance and roll back.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.ShengXueGuiHuaDetailActivity
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaBean
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaVo
import com.selvono.rxb.home.XueQingFenXi.student.presenter.ShengXueGuiHuaPresenter
import com.selvono.rxb.home.evaluation.adapter.ShengXueGuiHuaAdapter
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_sheng_xue_gui_hua.*

import javax.inject.Inject

class ShengXueGuiHuaActivity() :
    BaseMVPActivity<IViewInterface.ShengXueGuiHuaView, ShengXueGuiHuaPresenter>(),
    IViewInterface.ShengXueGuiHuaView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: ShengXueGuiHuaPresenter
    private var gradeId: String? = null
    private var classId: String? = null
    private var schoolId: String? = null
    /**
     * Starts at 1, but initData overwrites it from the intent, where a missing extra gives 0.
     */
    private var dataType: Int = 1


    private var subjectTypeAdapter: ShengXueGuiHuaAdapter? = null

    /**
     * Zero-based index of the last page requested.
     */
    private var mDataPage = 0
    private val mSubjectData: MutableList<ShengXeGuiHuaVo> = ArrayList()

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // Undoes the increment from loadMore so the next load-more asks for the same page again;
        // for example, a failed page 3 leaves mDataPage at 2, and the retry increments it back to
        // 3.
        if (mDataPage > 0) {
            --mDataPage
        }
        subjectTypeAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    override fun loadSuccess(fromJson: ShengXeGuiHuaBean?, page: Int) {
        hideDiaLogView()

        // Page 0 comes from startRefresh, so it replaces the list instead of appending to it.
        if (page == 0) {
            mSubjectData.clear()
        }
        val listVo: List<ShengXeGuiHuaVo>? =
            fromJson?.returnValue?.listVo
        listVo?.forEach {
            // Each item is stamped with this screen's dataType, which the item click handler later
            // uses to pick the detail screen.
            it.dataType=dataType
            mSubjectData.add(
                it
            )
        }
        // A null or empty page tells the adapter that loading has ended; otherwise the adapter is
        // told this page is complete so that it can request the next one.
        if (listVo == null || listVo.isEmpty()) {
            subjectTypeAdapter?.loadMoreEnd()
        } else {
            subjectTypeAdapter?.loadMoreComplete()
        }
        subjectTypeAdapter?.notifyDataSetChanged()

    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        dataType = intent.getIntExtra("dataType", 0)
      // Any value other than 2, including the default 0, gets the first title and keeps the label
      // visible.
      if (dataType!=2){
          text_id.text="升学规划"
      }else {
          textLabel.visibility=View.GONE
          text_id.text="偏科提升"
      }
        classId = userInfo?.schoolClassVo?.classId?.toString()
        gradeId = userInfo?.schoolClassVo?.gradeId?.toString()
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        val integer = maxPower?.powerId
        // Users whose max power id is 3 take the school id from their class record; everyone else,
        // including users with no power record, uses the school id on the user info.
        if (integer == null || integer != 3) {
            schoolId = userInfo?.schoolId

        } else {
            schoolId = userInfo?.schoolClassVo?.schoolId
        }
        // Runs last because loadData reads schoolId, gradeId and classId, which are set above.
        startRefresh(true)

    }

    private fun initRecycler() {
        mRecyclerView.layoutManager =
            LinearLayoutManager(context.applicationContext, LinearLayoutManager.VERTICAL, false)
        // The adapter is built on mSubjectData itself, so loadSuccess changes that list in place
        // and then only needs notifyDataSetChanged.
        subjectTypeAdapter = ShengXueGuiHuaAdapter(mSubjectData)
        subjectTypeAdapter!!.setOnItemClickListener { adapter, view, position ->
            //按条目类型打开对应页面
            var vo=mSubjectData[position]
            val dataType = vo.dataType
            // Items whose dataType matches neither adapter constant open nothing.
            if (dataType==ShengXueGuiHuaAdapter.SHENG_XUE_GUI_HUA){
                Router.newIntent(context).putParcelable("bean",vo).to(ShengXueGuiHuaDetailActivity::class.java).launch()
            }else  if (dataType==ShengXueGuiHuaAdapter.PIAN_KE_TI_SHENG){
                Router.newIntent(context).putParcelable("bean",vo).to(SuZhiTiShengActivity::class.java).launch()

            }

        }
        subjectTypeAdapter!!.setOnLoadMoreListener({ loadMore() }, mRecyclerView)
        mRecyclerView.setAdapter(subjectTypeAdapter)
    }

    override fun mPresenterCreate(): ShengXueGuiHuaPresenter? {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((getApplication() as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sheng_xue_gui_hua
    }

    override fun onClick(v: View) {

    }

    fun loadMore() {
        ++mDataPage
        mPresenter?.loadData(schoolId, gradeId, classId, dataType.toString(), mDataPage)

    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.ptrFrameLayout
    }

    /**
     * Resetting the counter to 0 makes the response clear the existing list in loadSuccess.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter?.loadData(schoolId, gradeId, classId, dataType.toString(), mDataPage)
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
