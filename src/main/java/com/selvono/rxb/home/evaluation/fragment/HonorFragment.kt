/*
 * Shows a paged, three-column grid of honor entries that can be filtered by grade and class
 * through two drop-down pop-ups. initData reads the user's data and power level, builds the
 * adapter, asks the presenter for grades and requests page 0. The presenter answers through
 * setGradeData, dealClass, setDatas or loadError. The filters are held in gradeId and classId.
 * pageNum is shared by onRefresh, onLoadMore and loadError.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.HonorBean
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyGradePopWindow
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import kotlinx.android.synthetic.main.fragment_honor.*
import javax.inject.Inject

class HonorFragment : BaseMVPFragment<IViewInterface.HonorFragmentView, HonorFragmentPresenter>(), IViewInterface.HonorFragmentView {
    private val honotList: ArrayList<HonorBean> = ArrayList()

    @Inject
    lateinit var mPresent: HonorFragmentPresenter
    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
        hideDiaLogView()
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Page 0 is left unchanged.
        if (pageNum > 0) pageNum--
        honorAdapter?.loadMoreFail()
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "光荣榜"
        val userInfoReturnValue = SharePareUtil.getUserInfo(context!!.applicationContext)
        val intent = context!!.intent
        // powerId comes from the launching intent. If the intent has none, it falls back to the
        // stored maximum power, and then to 3. Values 3 and 4 preset the grade and class filters
        // from the user's own class below.
        powerId = intent.getIntExtra("powerId", SharePareUtil.getMaxPower(context!!.applicationContext)?.powerId ?: 3)
        schoolId = userInfoReturnValue?.schoolId
        val schoolClass = userInfoReturnValue?.schoolClassVo
        // If the user's school id is "0" or empty, the school id of the user's class is used
        // instead.
        if (schoolId == "0" || TextUtils.isEmpty(schoolId)) schoolId = schoolClass?.schoolId
        if (powerId == 3 || powerId == 4) {
            checkedGrade = schoolClass?.gradeName
            gradeId = schoolClass?.gradeId
            checkedClass = schoolClass?.className
            classId = schoolClass?.classId?.toString()
            textGrade.text = checkedGrade
            textClass.text = checkedClass
        }
        classData.clear()
        classPopWindow?.clearData()
        // The class list always begins with an "all classes" entry, so the class pop-up refuses to
        // open unless a real class was added.
        classData.add(ClassModel.ReturnValuebean("", "全部班级"))
        manager_2_Span = FullyGridLayoutManager(context!!.applicationContext, 3, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = manager_2_Span
        honorAdapter = object : MyBaseRecyclerAdapter<HonorBean>(R.layout.item_honor, honotList) {
            override fun convert(holder: BaseViewHolder, item: HonorBean) {
                holder.setText(R.id.text_name, item.studentName)
                holder.setText(R.id.text_class, item.className)
                holder.setText(R.id.text_honor, item.subTypeName)
                holder.setText(R.id.text_honor_date, item.createDateStr)
                val studentPic = item.studentPic
                if (!TextUtils.isEmpty(studentPic)) {
                    // Loads the photo at its original size, center-cropped, with ic_honor_def
                    // shown as the placeholder.
                    Glide.with(context!!.applicationContext).load(studentPic).apply(RequestOptions().centerCrop()
                            .placeholder(R.drawable.ic_honor_def).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(holder.getView(R.id.image_pic) as ImageView)
                } else {
                    Glide.with(context!!.applicationContext).load(studentPic).apply(RequestOptions().centerCrop()
                            .placeholder(R.drawable.ic_honor_def).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(holder.getView(R.id.image_pic) as ImageView)
                }
            }
        }
        // Reaching the end of the list calls onLoadMore, which requests the next page using the
        // current filters.
        honorAdapter!!.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        recyclerView.adapter = honorAdapter
        // Grades arrive later through setGradeData. Page 0 is requested right away with the
        // filters set above, which stay null for power levels other than 3 and 4.
        mPresent.loadGrade(schoolId)
        startRefresh(true)
    }

    private var honorAdapter: MyBaseRecyclerAdapter<HonorBean>? = null
    private var checkedGrade: String? = null
    private var checkedClass: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    private var schoolId: String? = null
    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun mPresenterCreate(): HonorFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    private var studentName: String? = null
    override fun setDatas(honorList: ArrayList<HonorBean>?, pageNum: Int) {
        hideDiaLogView()
        // Page 0 replaces the list and later pages append to it. The empty-text view depends on
        // the whole list, not only on this page.
        if (pageNum == 0) honotList.clear()
        if (honorList != null) {
            honotList.addAll(honorList)
        }
        if (honotList.size > 0) textEmpty.visibility = View.GONE else textEmpty.visibility = View.VISIBLE
        // A null or empty page ends load-more. For example, if page 2 returns 0 items, no further
        // pages are requested.
        if (honorList == null || honorList.size == 0) {
            honorAdapter?.loadMoreEnd()
        } else {
            honorAdapter?.loadMoreComplete()
        }
        honorAdapter?.notifyDataSetChanged()
    }

    private var gradePopWindow: OnlyGradePopWindow? = null

    @OnClick(R.id.textGrade, R.id.textClass, R.id.back)
    fun click(v: View) {
        when (v.id) {
            R.id.textGrade -> {
                // setGradeData always puts the "all grades" entry first, so a size of 1 or less
                // means there is no real grade to pick.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context!!.application, "没有可选年级")
                    return
                }
                // The pop-up is built only on the first tap. Its height runs from the bottom of
                // textGrade to the bottom of the screen; for example, a 1920 px screen with the
                // view ending at 300 gives 1620.
                if (gradePopWindow == null) {
                    val mRect = Rect()
                    textGrade.getGlobalVisibleRect(mRect)
                    val popHeight = textGrade.resources.displayMetrics.heightPixels - mRect.bottom
                    gradePopWindow = OnlyGradePopWindow(context, popHeight, mGradeDatas) { position ->
                        if (position < 0 || position >= mGradeDatas.size) return@OnlyGradePopWindow
                        val valuebean = mGradeDatas[position]
                        // Picking a grade resets the class filter to all classes, requests that
                        // grade's classes and restarts from page 0 before those classes arrive.
                        gradeId = valuebean.id
                        textGrade.text = valuebean.gradeName
                        textClass.text = "全部班级"
                        classId = ""
                        mPresent.loadClassData(gradeId)
                        onRefresh()
                        gradePopWindow?.dismiss()
                    }
                }
                gradePopWindow?.showAsDropDown(textGrade, checkedGrade)
                // checkedGrade is passed only on the first opening. After that it is emptied, so
                // later openings receive an empty string.
                checkedGrade = ""
            }
            R.id.textClass -> {
                // classData always holds the "all classes" entry, so a size of 1 means the chosen
                // grade has no classes.
                if (classData.size <= 1) {
                    ToastUtil.showShort(context!!.application, "没有可选班级")
                    return
                }
                if (classPopWindow == null) {
                    val mRect = Rect()
                    textClass.getGlobalVisibleRect(mRect)
                    val popHeight = textClass.resources.displayMetrics.heightPixels - mRect.bottom
                    classPopWindow = OnlyClassPopWindow(context, popHeight, classData) { position ->
                        val returnValuebean1 = classData[position]
                        // Picking a class updates the class filter and label and then reloads from
                        // page 0. The grade filter stays as it is.
                        classId = returnValuebean1.classId.toString()
                        textClass.text = returnValuebean1.className
                        onRefresh()
                        classPopWindow?.dismiss()
                    }
                }
                classPopWindow?.showAsDropDown(textClass, checkedClass)
                // Like checkedGrade, checkedClass is passed once and then emptied. dealClass sets
                // it again after each class reload.
                checkedClass = ""
            }
            R.id.back -> context!!.finish()
        }
    }

    private var classPopWindow: OnlyClassPopWindow? = null
    private val mGradeDatas: MutableList<GradeReturnValuebean> = ArrayList()
    private val classData: MutableList<ClassModel.ReturnValuebean> = ArrayList()
    /**
     * Rebuilds the grade list with the "all grades" entry first, followed by any grades returned.
     */
    override fun setGradeData(fromJson: GradeBean?) {
        val returnValue: ArrayList<GradeReturnValuebean>? = fromJson?.returnValue
        mGradeDatas.clear()
        val valuebean = GradeReturnValuebean()
        valuebean.id = ""
        valuebean.gradeName = "全部年级"
        mGradeDatas.add(valuebean)
        if (returnValue != null) {
            mGradeDatas.addAll(returnValue)
        }
        // For power levels other than 3 and 4, gradeId is taken from the gradeId field of the
        // first entry. Levels 3 and 4 keep the grade preset in initData.
        if (powerId != 3 && powerId != 4) gradeId = mGradeDatas[0].gradeId
    }

    /**
     * Runs after a grade change and replaces the class list, keeping "all classes" first. That
     * first entry then becomes both the class filter and the checked label.
     */
    override fun dealClass(fromJson: ClassModel?) {
        classData.clear()
        classPopWindow?.clearData()
        classData.add(ClassModel.ReturnValuebean("", "全部班级"))
        val returnValue = fromJson?.returnValue
        if (returnValue != null) {
            classData.addAll(returnValue)
        }
        val valuebean = classData[0]
        classId = valuebean.classId.toString()
        checkedClass = valuebean.className
    }

    /**
     * Zero-based page index. onRefresh sets it to 0, onLoadMore raises it and loadError lowers it
     * again.
     */
    private var pageNum = 0
    private var powerId = 0
    private var manager_2_Span: FullyGridLayoutManager? = null
    /**
     * The loading-view flag is ignored; every start is a full refresh from page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        onRefresh()
    }

    fun onRefresh() {
        pageNum = 0
        // The list is cleared before the request so old rows disappear at once. setDatas with page
        // 0 clears it again when the data arrives.
        honotList.clear()
        honorAdapter?.notifyDataSetChanged()
        mPresent.loadData(classId, gradeId, pageNum, schoolId)
    }

    fun onLoadMore() {
        // Asks for the page after the last one requested. For example, after pages 0 and 1 this
        // requests page 2.
        pageNum++
        mPresent.loadData(classId, gradeId, pageNum, schoolId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_honor
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        // Names swipeRefresh as this fragment's pull-to-refresh layout.
        return R.id.swipeRefresh
    }

    override fun setListener() {}

    companion object {
        private const val UPDATE_CLASS = 0x20000009
        private const val UPDATE_GRADE = 0x20000010
    }
}
