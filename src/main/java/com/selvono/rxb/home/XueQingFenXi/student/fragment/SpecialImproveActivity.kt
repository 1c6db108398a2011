/*
 * Activity that injects a CommonPresenter through Dagger, then sets the status bar and title and
 * wires a horizontal subject RecyclerView. The list is backed by mSubjectData, so items added
 * there and followed by a notify call show in the strip. Item click, load-more, refresh and
 * onClick have empty bodies.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue

import javax.inject.Inject

class SpecialImproveActivity : BaseMVPActivity<CommenView, CommonPresenter>(), View.OnClickListener {

    @Inject
    lateinit var mPresenter: CommonPresenter
    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null

    /**
     * The adapter's backing list is shared by reference with subjectTypeAdapter.
     */
    private val mSubjectData= ArrayList<ReturnValue>()

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun getPullRefreshLayoutID(): Int {
        // Unlike the fragment, this activity names a pull-refresh layout, while its state layout
        // id is 0.
        return R.id.pullrefreshlayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): CommonPresenter? {
        // Injection assigns mPresenter before it is returned; the cast assumes the application is
        // an AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        //标题
        (findViewById<View>(R.id.text_id) as TextView).text = "偏科提升"

        // Runs after the title is set; the recycler is looked up by id in the layout from
        // getLayoutId.
        initRecycler()
    }

    /**
     * 科目数据
     */
    private fun initRecycler() {
        // Horizontal layout, not reversed, so subjects run left to right in one row.
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)

        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            override fun convert(holder: BaseViewHolder, item: ReturnValue) {

            }
        }

        subjectTypeAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, _ ->

        }

        // The load-more listener is attached for the same recyclerViewType list that receives the
        // adapter.
        subjectTypeAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

        }, findViewById<RecyclerView>(R.id.recyclerViewType))

        // The adapter is bound only after both listeners are registered on it.
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = subjectTypeAdapter

    }

    override fun onClick(v: View) {
    }
}
