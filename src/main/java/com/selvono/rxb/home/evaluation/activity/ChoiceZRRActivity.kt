/*
 * Shows a two-column grid of teachers fetched page by page through the presenter, lets the user
 * highlight one, and hands it back to the caller. initData reads the school id from stored user
 * info and reads the class id, type and student id from the launching intent. startRefresh then
 * resets the page to 0, and loadData asks the presenter for it. Results come back through
 * loadTeacherSuccess or loadError, which rebuild mDatas and drive the adapter's load-more state.
 * Submitting a search stores teacherName and reloads from page 0. On confirm, type 0 returns the
 * selected ClassTeacherVo at once under "resultBean", while any other type first asks the
 * presenter to save it with the student id and returns it from saveExtraSuccess.
 */
package com.selvono.rxb.home.evaluation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.ClassTeacherBean
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.home.evaluation.presenter.ChoiceZRRActivityPresenter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_choice_zrr.*

import javax.inject.Inject

class ChoiceZRRActivity : BaseMVPActivity<IViewInterface.ChoiceZRRActivityIView, ChoiceZRRActivityPresenter>(), IViewInterface.ChoiceZRRActivityIView {

    /**
     * Index into mDatas of the highlighted card. It starts at 0, so the first teacher is
     * preselected, and both the confirm button and convert read it.
     */
    var mChooseTeacherPosition = 0 //选中的老师的位置

    private var schoolId: String? = null  //学校id
    private var classId: String? = ""//传递过来的班级id
    private var studentId: String? = ""
    private var teacherName: String? = ""//搜索内容

    var dialog: AlertDialog? = null

    private var mDataAdapter: MyBaseRecyclerAdapter<ClassTeacherVo>? = null
    /**
     * The adapter is given this list itself, so clearing or adding rows here changes what the grid
     * shows after the next notify.
     */
    val mDatas: ArrayList<ClassTeacherVo> = ArrayList()
    /**
     * Zero-based page index sent with each request. Load-more raises it, and it is stepped back
     * when a page comes back empty or fails.
     */
    var mDataPage = 0

    @Inject
    lateinit var mPresenter: ChoiceZRRActivityPresenter
    /**
     * Read from the "type" extra: 0 returns the pick directly, and any other value saves it
     * through the presenter first.
     */
    private var dataType: Int = 0

    /** MVP Presenter初始化 */
    override fun mPresenterCreate(): ChoiceZRRActivityPresenter {
        // Dagger fills mPresenter on this activity, so mPresenter is usable only after this method
        // has run.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    /** MVP 网络请求成功 老师列表数据成功 */
    override fun loadTeacherSuccess(mResponse: ClassTeacherBean, page: Int) {
        hideDialog()

        // Page 0 means a fresh refresh or search, so old rows are dropped; later pages are
        // appended.
        if (page == 0) {
            mDatas.clear()
        }
        //老师列表
        val listVo = mResponse.returnValue?.listVo
        mDatas.addAll(listVo!!)
        if (listVo.isEmpty()) {
            // An empty page ends paging and steps mDataPage back to the last page that had rows.
            // For example, if pages 0 and 1 loaded and page 2 is empty, mDataPage returns to 1.
            mDataPage--
            mDataAdapter?.loadMoreEnd(false)
        } else {
            mDataAdapter?.loadMoreComplete()
        }
        // A full notify is used because page 0 may have replaced every row.
        mDataAdapter?.notifyDataSetChanged()
    }


    /** MVP 网络请求成功  保存成功*/
    override fun saveExtraSuccess(mResponse: BaseResponse<*>, classTeacherVo: ClassTeacherVo) {
        // Returns the saved teacher the same way the type 0 path in the confirm listener does,
        // under "resultBean".
        showMessage(mResponse.msg)

        val intent = Intent()
        intent.putExtra("resultBean", classTeacherVo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /** MVP 网络请求失败 */
    override fun loadError(errorMsg: String?) {
        hideDialog()
        showMessage(errorMsg)
        // A failed load-more steps mDataPage back, so the retry asks for the same page again.
        if (mDataAdapter?.isLoading == true) {
            mDataPage--
        }
        mDataAdapter?.loadMoreFail()
    }


    override fun getLayoutId(): Int = R.layout.activity_choice_zrr
    override fun getPullRefreshLayoutID(): Int = R.id.pull_refresh_layout
    override fun getStateLayoutID(): Int = 0  //空布局的id

    override fun setListener() {
        img_back.setOnClickListener { finish() }
        textConfirm.setOnClickListener {
            // getOrNull makes confirm do nothing when the list is empty or the stored position
            // lies past its end, for example after a search returns fewer rows.
            mDatas.getOrNull(mChooseTeacherPosition)?.let { classTeacherVo ->

                if (dataType == 0) {
                    val intent = Intent()
                    intent.putExtra("resultBean", classTeacherVo)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // No result is set here; this activity finishes only if the presenter reports
                    // success through saveExtraSuccess.
                    mPresenter.saveExtra(classTeacherVo, studentId)
                }

            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                searchView.queryHint = "请输入老师名字"
                searchView.onActionViewCollapsed()
                // teacherName stays set for later refreshes and load-more requests, so every page
                // of a search carries the same filter.
                teacherName = query

                startRefresh(true)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning true without acting means typing alone never starts a request; only a
                // submitted query does.
                return true
            }
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "选择老师"

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        // isLeader decides which field of the stored user info supplies schoolId.
        val isLeader = maxPower != null && 3 == maxPower.powerId

        schoolId = if (isLeader) {
            userInfo?.schoolClassVo?.schoolId
        } else {
            userInfo?.schoolId
        }
        classId = intent.getStringExtra("classId")
        dataType = intent.getIntExtra("type", 0)
        studentId = intent.getStringExtra("studentId")

        initRecycle()

        // Runs after initRecycle so that the first page's results reach an adapter that already
        // exists.
        startRefresh(true)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resetting to page 0 makes loadTeacherSuccess clear mDatas before it adds rows.
        mDataPage = 0
        loadData()
    }


    /**
     * 加载数据
     */
    fun loadData() {

        // Guards against a negative page left by the decrements in loadTeacherSuccess and
        // loadError. For example, an empty first page sets mDataPage to -1, and the next request
        // is sent as page 0.
        if (mDataPage < 0) {
            mDataPage = 0
        }
        mPresenter.loadTeachreData(classId, teacherName, mDataPage, schoolId)
    }


    /**
     * recycleview 列表初始化
     */
    private fun initRecycle() {
        recyclerViewType.layoutManager = GridLayoutManager(applicationContext, 2)
        recyclerViewType.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayout.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        // convert colours each card by comparing its adapter position with mChooseTeacherPosition,
        // so the highlight moves only when those items are rebound.
        mDataAdapter = object : MyBaseRecyclerAdapter<ClassTeacherVo>(R.layout.item_choice_zrr, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: ClassTeacherVo?) {
                holder?.setText(R.id.text, item?.userName)
                // item_choice_zrr is shared with ZeRenRenLogActivity, whose name and time rows this list leaves empty
                holder?.setGone(R.id.tv_name, false)?.setGone(R.id.tv_time, false)
                holder?.getView<ImageView>(R.id.image)?.let { headImage ->
                    Glide.with(context)
                            .load(item?.headImageUrl)
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).error(
                                    R.mipmap.main_mini_m).diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImage)
                }
                var cardRoot = holder?.getView<CardView>(R.id.cardRoot)
                if (holder != null && mChooseTeacherPosition == holder.adapterPosition) {
                    holder.setTextColor(R.id.text, Color.WHITE)
                    cardRoot?.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.redTitlebg))
                } else {
                    holder?.setTextColor(
                            R.id.text,
                            ContextCompat.getColor(context.applicationContext, R.color.text2)
                    )
                    cardRoot?.setCardBackgroundColor(ContextCompat.getColor(applicationContext, R.color.windowBack))
                }

            }
        }

        mDataAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request; loadTeacherSuccess or loadError undo this
                // when the page is empty or the load fails.
                mDataPage++
                loadData()
            }
        }, recyclerViewType)

        mDataAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mChooseTeacherPosition != position) {
                // Rebinding both the old and new positions makes convert repaint the previous card
                // in normal colours and the new one highlighted. Tapping the already selected card
                // does nothing.
                var temPosition = mChooseTeacherPosition
                mChooseTeacherPosition = position
                adapter.notifyItemChanged(temPosition)
                adapter.notifyItemChanged(mChooseTeacherPosition)
            }
        }

        recyclerViewType.adapter = mDataAdapter

    }
}
