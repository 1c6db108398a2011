/*
 * Shows a paged list of children for the teacher's school and class. The list is loaded through an
 * injected presenter that reports back via loadSuccess, loadError, deleteSuccess and deleteError.
 * initData reads the stored user info to pick the first class, fills the class picker list, builds
 * the adapter and requests page 0. Pull-to-refresh resets mPageNum and clears mDatas before
 * reloading, while load-more increments mPageNum and appends the results. Row buttons open the
 * record or edit screens, dial a phone number, or ask the presenter to delete an entry, whose
 * callback then removes that row.
 */
package com.selvono.rxb.home.evaluation.leftover

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import kotlinx.android.synthetic.main.kotlin_leftover_children.*

import javax.inject.Inject

class LeftoverChildren : BaseMVPActivity<IViewInterface.ILeftoverChildrenView, LeftoverChildrenPresent>(),
        IViewInterface.ILeftoverChildrenView, View.OnClickListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Filled by the Dagger injection in mPresenterCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPersenter: LeftoverChildrenPresent

    override fun deleteError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    /**
     * The position is the adapter index captured when delete was tapped, and the list may have
     * been refreshed or shrunk since. So only an index still inside mDatas removes a row;
     * otherwise a fixed message asks the user to refresh.
     */
    override fun deleteSuccess(position: Int, message: String?) {
        if (position in 0 until mDatas.size) {
            mDatas.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
            showMessage(message)
        } else {
            showMessage("删除出错,请刷新重试!")
        }
    }

    private val mDatas: MutableList<Vo> = mutableListOf()
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Zero-based page index sent to the presenter. It can drop to -1 when page 0 fails or comes
     * back empty, and startRefresh brings it back to 0.
     */
    private var mPageNum: Int = 0;
    /**
     * Clearing mDatas and notifying before the request keeps old rows from mixing with the new
     * results.
     */
    override fun onRefresh() {
        mPageNum = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        startRefresh(true)
    }

    /**
     * The page is advanced first, and loadError or an empty loadSuccess undoes it. For example, on
     * page 2 a failed load-more asks for 3, falls back to 2, and the next load-more asks for 3
     * again.
     */
    override fun onLoadMore() {
        ++mPageNum
        startRefresh(true);
    }

    /**
     * Only stops the spinner and rolls back the page; msg is not shown and mDatas is left
     * unchanged.
     */
    override fun loadError(msg: String?) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        --mPageNum
    }

    @SuppressLint("SetTextI18n")
    override fun loadSuccess(tempBean: ReturnValue?) {
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted()
        textCount.text = "留守儿童共${tempBean?.totalPages}人"
        // Non-empty pages are appended. A null or empty page steps the page number back, so the
        // next load-more asks for the same page again.
        if (tempBean != null && tempBean.listVo.isNotEmpty()) {
            mDatas.addAll(tempBean.listVo)
        } else {
            --mPageNum
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Called by the base activity to obtain the presenter. The Dagger component built from the
     * application's appCompcoent injects mPersenter, which is then returned; the cast throws
     * ClassCastException if application is not an AppApplication.
     */
    override fun mPresenterCreate(): LeftoverChildrenPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPersenter
    }


    override fun setListener() {
        text_publish.setOnClickListener(this)
        img_back.setOnClickListener(this)
        textClass.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        textGrade.visibility = View.INVISIBLE
        text_id.text = "留守儿童"
        text_publish.text = "新增"
        text_publish.setTextColor(ContextCompat.getColor(context, R.color.d_background))
        text_publish.visibility = View.VISIBLE
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        val teacherSclassVos = userInfo?.teacherSclassVos
        // Only the first class is used as the starting filter; with no classes, classId and
        // gradeId become null and are passed to loadData that way.
        classId = teacherSclassVos?.getOrNull(0)?.classId?.toString()
        gradeId = teacherSclassVos?.getOrNull(0)?.gradeId
        textClass.text = teacherSclassVos?.getOrNull(0)?.className
        textTab.text = "${teacherSclassVos?.getOrNull(0)?.gradeName}${teacherSclassVos?.getOrNull(0)?.className}"
        if (teacherSclassVos != null) {
            mGradeDatas.addAll(teacherSclassVos)
        }
        // initRecycler runs before startRefresh so mAdapter exists by the time a load callback
        // notifies it.
        initRecycler()
        startRefresh(true)
    }

    private fun initRecycler() {
        val recyclerView = pullLoadMoreRecyclerView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        pullLoadMoreRecyclerView.setRefreshing(true)
        pullLoadMoreRecyclerView.setFooterViewText("loading")
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this)
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_receive_leftover, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                // Registering the five child buttons on each bind lets their taps reach
                // setOnItemChildClickListener below, along with the row position.
                holder?.addOnClickListener(R.id.textDelete)
                holder?.addOnClickListener(R.id.textCareLog)
                holder?.addOnClickListener(R.id.textParentPhone)
                holder?.addOnClickListener(R.id.textGuardianPhone)
                holder?.addOnClickListener(R.id.textChangeMessage)
                holder?.setText(R.id.textName, item?.studentName)
                holder?.setText(R.id.textScore, item?.score.toString())
                holder?.setText(R.id.textTeacher, item?.headTeacherName)
                holder?.setText(R.id.textGuardianName, item?.guardianName)
                holder?.setText(R.id.textParentName, item?.parentName)
                holder?.setText(R.id.textGuardianPhone, item?.guardianPhone)
                holder?.setText(R.id.textParentPhone, item?.parentPhone)
                holder?.setText(R.id.textAddrLable, "监护人地址:${item?.guardianAddress}")
            }
        };
        // position is used directly as an index into mDatas for every button.
        mAdapter?.setOnItemChildClickListener { lmAdapter, view, position ->
            when (view.id) {
                R.id.textCareLog -> {
                    val bean = BaseBean(mDatas[position])
                    Router.newIntent(context)
                            .to(EvaluationRecordActivity::class.java)
                            .putParcelable("studentBean", bean)
                            .launch()
                }
                R.id.textChangeMessage -> {
                    val vo = mDatas[position]
                    Router.newIntent(context)
                            .to(AddLeftoverChildren::class.java)
                            .putParcelable("studentBean",vo)
                            .launch()
                }
                R.id.textDelete -> {
                    // Only the request is sent here; the row is removed later in deleteSuccess,
                    // using the same position.
                    mPersenter.removeItem(position, mDatas[position].behindChildrenId)
                }
                R.id.textParentPhone, R.id.textGuardianPhone -> {
                    val textView = view as TextView
                    val text = textView.text
                    // Only text that looks like a phone number is dialled. ACTION_CALL places the
                    // call directly and needs the CALL_PHONE permission; without it the dialer opens.
                    if (Patterns.PHONE.matcher(text).matches()) {
                        val action = PermissionUtils.callAction(context)
                        startActivity(Intent(action, Uri.parse("tel:$text")))
                    }
                }
            }
        }
        recyclerView.adapter = mAdapter
    }

    /**
     * Filter ids sent with every loadData call, set in initData and replaced when a class is
     * picked.
     */
    private var gradeId: String? = ""
    private var classId: String? = ""
    private var schoolId: String? = ""
    override fun startRefresh(isShowLoadingView: Boolean) {
        // A negative page means page 0 failed or was empty, so loading restarts from 0 with an
        // emptied list.
        if (mPageNum < 0) {
            mPageNum = 0
            mDatas.clear()
            mAdapter?.notifyDataSetChanged();
        }
        mPersenter.loadData(schoolId, classId, gradeId, mPageNum)
    }

    override fun getLayoutId(): Int {
        return R.layout.kotlin_leftover_children
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.text_publish -> {
                Router.newIntent(context)
                        .to(AddLeftoverChildren::class.java)
                        .launch()
            }
            R.id.textClass -> {
                // A picker is offered only with at least two classes; with one or none a toast is
                // shown instead.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context.applicationContext, "没有可选择的班级")
                    return
                }
                // The popup is built once and reused, and its height is the screen space below
                // textClass. For example, a screen height of 1920 with the view's bottom at 300
                // gives 1620 pixels.
                if (gradePopWindow == null) {
                    val rect = Rect()
                    textClass.getGlobalVisibleRect(rect)
                    val i = textClass.resources.displayMetrics.heightPixels - rect.bottom
                    gradePopWindow = ClassPopWindow(context, i, mGradeDatas) { index ->
                        val vo = mGradeDatas[index]
                        gradeId = vo.gradeId
                        classId = vo.classId.toString()
                        // drop a leading zero from the class id
                        if (classId?.startsWith("0") == true) {
                            classId = classId?.replaceFirst("0", "")
                        }
                        textClass.setText(vo.className)
                        textTab.text = "${vo.gradeName}${vo.className}"
                        // Resets the page to 0 and clears the previous class's rows before loading
                        // with the new ids.
                        onRefresh()
                        gradePopWindow?.dismiss()
                    }
                }
                gradePopWindow?.showAsDropDown(textClass)
            }
        }
    }

    private var gradePopWindow: ClassPopWindow? = null
    /**
     * Classes offered by the picker, filled once in initData from the stored user info.
     */
    private val mGradeDatas: MutableList<TeacherSclassVo> = mutableListOf()
}
