/*
 * Lists students in a two-column grid and lets the user add them to a class or remove them from
 * one, in one of three modes set by intent extras: remove mode (no target class), add mode (a
 * target class) and search mode. Each onResume runs startRefresh, which calls loadData. loadData
 * asks the injected presenter for either a whole class or one page of a filtered list. The
 * presenter answers through loadSuccess, loadRemovedSuccess or loadError, which fill mSchoolDatas,
 * the same list the adapter draws. Option taps go to moveStudent, moveOutSuccess drops the row,
 * and grade or class picks come back through onActivityResult.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.StudentBlueBean
import com.selvono.rxb.home.StudentBlueReturnValuebean
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.contact.SearchEditText
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.presidenthome.view.GradePopWindow
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_change_student.*
import javax.inject.Inject

class ChangeStudentActivity :
    BaseMVPActivity<IViewInterface.ChangeStudentActivityView, ChangeStudentActivityPresenter>(),
    IViewInterface.ChangeStudentActivityView {
    /**
     * Created in initView and built over mSchoolDatas, so changes to that list show only after one
     * of its notify calls.
     */
    private var mAdapter: MyBaseRecyclerAdapter<StudentBlueReturnValuebean>? = null
    /**
     * Backing list for the adapter, shared by both success callbacks and moveOutSuccess; a page of
     * 0 clears it before rows are appended.
     */
    private val mSchoolDatas = mutableListOf<StudentBlueReturnValuebean>()
    /**
     * Grade choices, rebuilt by setGradeData with an all-grades entry at index 0.
     */
    private var mGradeDatas = mutableListOf<GradeReturnValuebean?>()

    @Inject
    lateinit var mPresenter: ChangeStudentActivityPresenter
    /**
     * The class whose students are listed or filtered. It is read from the "oldClassId" extra, and
     * a branch or grade pick in onActivityResult replaces or clears it.
     */
    private var classId: String? = null
    private var className: String? = null
    /**
     * The class students are added to, read from the "classId" extra; an empty value together with
     * searchMode false selects remove mode everywhere in this class.
     */
    private var newClassId: String? = null
    private var mobileId: String? = null
    private var schoolId: String? = null
    private var gradePopWindow: GradePopWindow? = null
    private var gradeId: String? = null
    /**
     * Set only from the intent; it decides the header layout, the meaning of text_publish and
     * which presenter call loadData makes.
     */
    private var searchMode: Boolean = false
    /**
     * Page index for the paged list: loadData resets it to 0, loadMoreData raises it, and
     * loadError lowers it again after a failed load-more.
     */
    private var dataPage = 0
    /**
     * Reloading on every resume means changes made on screens launched from here, such as adding a
     * student by hand, show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_student
    }

    override fun mPresenterCreate(): ChangeStudentActivityPresenter? {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * The flag is ignored; every refresh goes through loadData.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are crossed: "classId" is the target class and "oldClassId" the source class,
        // which is why the launches below put the current classId under "classId" to open this
        // screen in add mode.
        newClassId = intent.getStringExtra("classId")
        classId = intent.getStringExtra("oldClassId")
        searchMode = intent.getBooleanExtra("searchMode", false)
        // mobileId and schoolId stay null if no user info is stored; both are passed straight to
        // the presenter.
        SharePareUtil.getUserInfo(context.applicationContext)?.also {
            mobileId = it.mobileId?.toString()
            schoolId = it.schoolId
        }
        initHeadView(newClassId)

        initView()

    }

    /**
     * Picks one of three headers: a search box, a remove screen whose text_publish opens the add
     * screen, or an add screen whose text_publish2 opens search.
     */
    private fun initHeadView(newClassId: String?) {
        //搜索学生模块
        if (searchMode) {
            mSearchEditText.visibility = (View.VISIBLE)
            text_publish.text = ("搜索")
            text_publish.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.text2
                )
            )
            tv_new_student.visibility = (View.GONE)
            tv_class.visibility = (View.GONE)
        } else if (TextUtils.isEmpty(newClassId)) {
            text_id.text = ("增减学生")
            text_publish.text = ("添加")
            tv_new_student.visibility = (View.GONE)
            tv_class.visibility = (View.GONE)
        } else {
            text_id.text = ("添加学生")
            text_publish2.text = ("搜索")
            text_publish.visibility = (View.GONE)
            text_publish2.visibility = (View.VISIBLE)
            tv_new_student.visibility = (View.VISIBLE)
            tv_class.visibility = (View.VISIBLE)
        }


    }

    override fun setListener() {
        // In search mode text_publish acts as a cancel button while the search box has focus, and
        // goes back to a search button when focus leaves.
        mSearchEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                text_publish.text = "取消"
            } else {
                text_publish.text = "搜索"
            }
        }
        // Only the IME search action is handled; blank input shows a message and does not reload.
        // Returning false leaves the default keyboard handling in place.
        mSearchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = v.text.toString().trim()
                if (!TextUtils.isEmpty(searchKey)) {
                    // The name stays set after this, so later refreshes and load-more pages keep
                    // filtering by it until a new search.
                    studentName = searchKey
                    startRefresh(true)
                } else {
                    showMessage("请输入有效内容")
                }
                return@OnEditorActionListener false
            }
            false
        })
        text_id.setOnClickListener {
            finish()
        }
        // Opens the manual add form for the target class; the new student shows up through the
        // reload in onResume.
        tv_new_student.setOnClickListener {
            //手动添加学生
            startActivity(Intent(this, ContainerActivity::class.java).apply {
                putExtra("Router", "add_student")
                putExtra("classId", newClassId)
                putExtra("schoolId", schoolId)
            })
        }
        // Outside search mode this opens a new instance of this screen with the current class as
        // its target, i.e. add mode.
        text_publish.setOnClickListener {
            if (!searchMode) {
                Router.newIntent(context).putString("classId", classId)
                    .putString("className", className)
                    .to(
                        ChangeStudentActivity::class.java
                    )
                    .launch()
                return@setOnClickListener
            }
            // The label shows the state set by the focus listener: "搜索" means focus the box, and
            // anything else means leave search and hide the keyboard.
            if (text_publish.text == "搜索") {
                mSearchEditText.requestFocus()
            } else {
                mSearchEditText.clearFocus()
                text_publish.text = "搜索"
                hidekeyboard()
            }
        }
        text_publish2.setOnClickListener {
            Router.newIntent(context).putBoolean("searchMode", true)
                .putString("classId", newClassId)
                .to(
                    ChangeStudentActivity::class.java
                ).launch()
        }
        // The chosen branch class or grade comes back in onActivityResult under
        // schoolBranchRequestCode.
        tv_class.setOnClickListener {
            SchoolBranchView.startFromActivity(
                this,
                PresidentPriorityFragment.schoolBranchRequestCode,
                1,
                schoolId
            )
        }
    }

    /**
     * When the response is non-null, an entry with an empty id is put first as "all grades".
     * gradeId is reset to that empty id and the list is reloaded, so the filter starts
     * unrestricted. A null response leaves the grade list empty and does not reload.
     */
    override fun setGradeData(mResponse: java.util.ArrayList<GradeReturnValuebean?>?) {
        mGradeDatas.clear()
        gradePopWindow?.clearData()
        hideDiaLogView()
        mResponse?.let {
            var rv = GradeReturnValuebean()
            rv.id = ""
            rv.gradeName = "全部年级"
            mGradeDatas.add(rv)
            mGradeDatas.addAll(it)
            gradeId = ""
            tv_class?.also {
                it.text = "全部年级"
            }
            startRefresh(true)
        }
        gradePopWindow?.notifyItemChanged()
    }

    private var studentName: String? = null
    /**
     * Handles the whole-class load of remove mode. Page 0 replaces the list, and an empty or null
     * result ends load-more instead of leaving it pending.
     */
    override fun loadSuccess(mResponse: StudentBlueBean?, page: Int) {
        showContentView(null)
        if (page == 0) mSchoolDatas.clear()


        mResponse?.returnValue?.also { mSchoolDatas.addAll(it) }

        mResponse?.returnValue.also {
            if (it.isNullOrEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Handles the paged list. Page 0 replaces the rows, later pages append listVo, and an empty
     * page tells the adapter there is nothing more to load.
     */
    override fun loadRemovedSuccess(mResponse: RemovedStudentBean?, page: Int) {
        showContentView(null)
        if (page == 0) mSchoolDatas.clear()


        mResponse?.returnValue?.listVo?.also { mSchoolDatas.addAll(it) }

        mResponse?.returnValue?.listVo.also {
            if (it.isNullOrEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
    }


    /**
     * Going back one page on a failed load-more makes the next load-more ask for the same page
     * again. For example, a failure on page 3 leaves dataPage at 2, so the retry requests 3.
     */
    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        if (mAdapter?.isLoading == true) {
            if (dataPage > 0) dataPage--
            mAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    fun loadData() {
        // Remove mode applies when no target class was passed and this is not the search screen;
        // it loads one class in full. Every other case uses the paged list filtered by grade, class
        // and name.
        if (TextUtils.isEmpty(newClassId) && !searchMode) {
            mPresenter.loadData(schoolId, classId)
        } else {
            //移除学生 gradeId, studentName,page
            dataPage = 0
            // Starting from 0 makes loadRemovedSuccess clear the old rows, so a new filter never
            // mixes with rows from the previous one.
            mPresenter.loadRemoveData(schoolId, gradeId, classId, studentName, dataPage)
        }
    }

    /**
     * In remove mode the whole class came in one call, so load-more ends at once rather than
     * asking for a page.
     */
    private fun loadMoreData() {
        if (TextUtils.isEmpty(newClassId) && !searchMode) {
            mAdapter?.loadMoreEnd(true)
        } else {
            // Each load-more asks for the next page with the current grade, class and name filters.
            dataPage++
            mPresenter.loadRemoveData(schoolId, gradeId, classId, studentName, dataPage)
        }
    }

    private fun initView() {
        recyclerViewType.layoutManager =
            GridLayoutManager(context.applicationContext, 2)
        // The option label and its colour follow the same mode test as loadData: red "移除" in
        // remove mode, "添加" otherwise.
        mAdapter = object :
            MyBaseRecyclerAdapter<StudentBlueReturnValuebean>(R.layout.item_chenge_student, mSchoolDatas) {
            override fun convert(helper: BaseViewHolder?, item: StudentBlueReturnValuebean?) {
                helper?.setText(R.id.tv_student_name, item?.studentName)
                helper?.setText(
                    R.id.tv_option,
                    if (TextUtils.isEmpty(newClassId) && !searchMode) "移除" else "添加"
                )
                helper?.setTextColor(
                    R.id.tv_option,
                    ContextCompat.getColor(
                        applicationContext,
                        if (TextUtils.isEmpty(newClassId) && !searchMode) R.color.redcf3a3e else R.color.d_background
                    )
                )
                helper?.setText(R.id.tv_parent, "家长：${item?.parentName}")
                helper?.setText(R.id.pre_class_name, "原：${item?.className}")
                helper?.addOnClickListener(R.id.tv_option)
                ILFactory.getLoader().loadCircle(
                    item?.headImageUrl,
                    helper?.getView<ImageView>(R.id.iv_pic),
                    ILoader.Options(
                        R.drawable.x_shouye_dianji_a,
                        R.drawable.x_shouye_dianji_a
                    ).scaleType(ImageView.ScaleType.CENTER_CROP)

                )

            }


        }
        recyclerViewType.adapter = mAdapter
        // A tap on the option button sends moveStudent with the row position, so moveOutSuccess
        // can find the row again. The student's own classId is used if present, else the screen's
        // classId. Any other child view opens NewTypeActivity.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_option) {//移除，添加学生
                val currentBean = adapter.getItem(position) as StudentBlueReturnValuebean
                mPresenter.moveStudent(
                    mobileId,
                    currentBean?.getId().toString(),
                    schoolId,
                    currentBean?.gradeId?.toString(),
                    currentBean?.classId?.toString() ?: classId,
                    newClassId, position,
                    searchMode
                )
            } else {
                //完善
                val studentBlueReturnValuebean = mSchoolDatas[position]
                val router =
                    Router.newIntent(context).to(
                        NewTypeActivity::class.java
                    )
                        .putString("classId", classId).putString("className", className)
                // At position 0 the student fields are left out, so NewTypeActivity gets only the
                // class.
                if (position != 0) {
                    router
                        .putString("studentId", studentBlueReturnValuebean.getId().toString())
                        .putString("studentName", studentBlueReturnValuebean.studentName)
                        .putString("studentImages", studentBlueReturnValuebean.bluetoothName)
                }
                router.launch()
            }
        }
        recyclerViewType.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext, RecyclerView.HORIZONTAL, ScreenUtils.dip2px(
                    context.applicationContext,
                    5f
                ), ContextCompat.getColor(context.applicationContext, R.color.black)
            )
        )
        // Each scroll to the end calls loadMoreData, whose result reaches the adapter through
        // loadRemovedSuccess or loadError.
        mAdapter?.setOnLoadMoreListener({ loadMoreData() }, recyclerViewType)
       mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
    }

    /**
     * Only RESULT_OK with non-null data is handled. A picked branch class sets classId and keeps
     * gradeId. If there is no class, a non-empty gradeId sets the grade filter and clears classId.
     * Either case reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            data == null -> {
            }
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                PresidentPriorityFragment.schoolBranchRequestCode -> {
                    val branchClass =
                        data.getParcelableExtra<PClassMoreReturnValue?>("resultBranchClass")
                    if (branchClass != null) {
                        classId = branchClass.classId.toString()
                        tv_class.text = "${branchClass.gradeName}${branchClass.className}"
                        startRefresh(true)
                    } else {
                        val gradeId1 = data.getStringExtra("gradeId")
                        if (!TextUtils.isEmpty(gradeId1)) {
                            gradeId = gradeId1
                            classId = ""
                            tv_class?.text = data.getStringExtra("gradeName")
                            startRefresh(true)
                        }
                    }
                }

                MineFragment.UPDATEINFO -> {
                }
            }
        }


    }

    /**
     * The row is removed only if the student at that position still has the returned id, so a
     * reload that changed the list in the meantime does not lose the wrong student.
     */
    override fun moveOutSuccess(mResponse: String?, studentId: String?, position: Int) {
        if (studentId == mSchoolDatas.getOrNull(position)?.getId()?.toString()) {
            mSchoolDatas.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
        }
    }


    /**
     * Evaluated once when the activity object is created, not on each refresh.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    override fun getPullRefreshLayoutID(): Int {
       return R.id.classify_list
    }


}
