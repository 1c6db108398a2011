/*
 * Lets the user pick a school branch, then a grade, then one or more classes, and returns the
 * choice to the caller through setResult. Data moves in a chain. The branch list load fills
 * mSchoolData, which starts a grade load for the checked branch. That fills mGradeData, which
 * starts a class load for the checked grade, which fills mClassVos. The two checked positions,
 * mCheckedSchoolPosition and mCheckedGradePosition, are shared by the adapters' convert methods,
 * the click listeners and the load callbacks. When a schoolId extra is passed, the branch step is
 * skipped and the grades of that school are loaded directly.
 */
package com.selvono.rxb.presidenthome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentData
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchBean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchReturnValue
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * Acts as its own view for PGradeListFragmentPresenter. Each load callback below fills one backing
 * list and then notifies the adapter bound to that list.
 */
class SchoolBranchView : BaseMVPActivity<IViewInterface.PGradeListFragmentView, PGradeListFragmentPresenter>(), IViewInterface.PGradeListFragmentView {
    /**
     * Set by the Dagger injection in mPresenterCreate. It must not be read before the base class
     * calls that method.
     */
    @Inject
    lateinit var mPresenter: PGradeListFragmentPresenter

    /**
     * The grade adapter. It is created in initView and reads mGradeData directly, so that list is
     * cleared and refilled in place and never reassigned.
     */
    private var mAdapter: MyBaseRecyclerAdapter<GradeReturnValuebean>? = null

    /**
     * 年级数据列表
     */
    val mGradeData: MutableList<GradeReturnValuebean> = ArrayList()

    /**
     * 当前选择的年级位置
     */
    var mCheckedGradePosition = 0

    /**
     * The class adapter. It is backed by mClassVos and marks rows found in mmultiChooseClassVos as
     * selected.
     */
    private var mClassAdapter: MyBaseRecyclerAdapter<PClassMoreReturnValue>? = null

    /**
     * 学校分园列表
     */
    val mSchoolData: MutableList<SchoolBranchReturnValue> = ArrayList()

    /**
     * 当前选择的学校位置
     */
    var mCheckedSchoolPosition = 0

    /**
     * The branch adapter. It is backed by mSchoolData and hidden entirely when schoolId is set.
     */
    private var mSchoolAdapter: MyBaseRecyclerAdapter<SchoolBranchReturnValue>? = null
    /**
     * Holds the classes of the checked grade. Every loadClassSuccess replaces the whole content.
     */
    private val mClassVos = ArrayList<PClassMoreReturnValue>()
    /**
     * Read from the "schoolId" extra. If it is null or empty, the branch list is loaded first;
     * otherwise it is passed straight to loadGradeData.
     */
    private var schoolId: String? = null

    private var multiChoose = false
    /**
     * Nothing here clears this list when the branch or grade changes. Classes picked under several
     * grades therefore all stay selected and are returned together as "classes".
     */
    val mmultiChooseClassVos = ArrayList<PClassMoreReturnValue>()

    companion object {
        /**
         * 必须从activity调用
         * @param requestCode 请求码
         * @param gradeAble 0是班级列表选分园和班级,1是年级列表选年级
         * @param schoolId 如果传了就只显示所传的这个园的班级
         * @param multiChoose 多选班级 true,
         */
        fun startFromActivity(context: Activity, requestCode: Int, gradeAble: Int = 0, schoolId: String? = null, multiChoose: Boolean = false) {
            // Puts the three extras that initData reads and starts the activity for a result with
            // requestCode.
            Router.newIntent(context).to(SchoolBranchView::class.java)
                    .putString("schoolId", schoolId)
                    .putInt("gradeAble", gradeAble)
                    .putBoolean("multiChoose",multiChoose)
                    .requestCode(requestCode)
                    .launch()
        }

        // Sends no "multiChoose" extra, so initData reads false and a launch from a fragment
        // always works in single-choice mode.
        fun startFromFragment(context: Fragment, requestCode: Int, gradeAble: Int = 0, schoolId: String? = null) {
            Router.newIntentFromFragment(context).to(SchoolBranchView::class.java)
                    .putString("schoolId", schoolId)
                    .putInt("gradeAble", gradeAble)
                    .requestCode(requestCode)
                    .launch()
        }
    }

    override fun loadSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
    }

    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
    }

    override fun loadGradeError(string: String?) {
        showMessage(string ?: "")
        // Ends both pull gestures so the refresh indicator does not stay visible after a failed
        // grade load.
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()
        // The error view replaces the content only when no branches or grades are shown. Otherwise
        // only the message appears.
        if (mSchoolData.size == 0 && mGradeData.size == 0) {
            showErrorView(null)
        }
    }

    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
        showContentView(null)

        mClassVos.clear()
        // A null response or a null returnValue leaves the class list empty.
        fromJson?.returnValue?.let { mClassVos.addAll(it) }
        mClassAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads the launch extras, sets the button labels, binds the adapters and then starts the
     * first load. initView runs before any load so the lists filled by the callbacks are already
     * attached to adapters.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        schoolId = intent.getStringExtra("schoolId")
        multiChoose = intent.getBooleanExtra("multiChoose",false)

        // gradeAble only changes the button label. Which result the confirm button returns depends
        // only on multiChoose.
        if (intent.getIntExtra("gradeAble", 0) == 1) {
            findViewById<TextView>(R.id.text_publish).text = "确认年级"
        }else if (multiChoose) {
            findViewById<TextView>(R.id.text_publish).text = "确认"
        }

        findViewById<TextView>(R.id.text_id).text = "选择班级"

        initView()
        // The lists are not paged, so only pull-to-refresh stays active.
        mPullRefreshLayout.setLoadMoreEnable(false)
        if (TextUtils.isEmpty(schoolId)) {
            // Passes the stored user's schoolUserId and schoolId and the max power's id and type.
            // Any of them is null when the stored info is absent.
            mPresenter.loadBranchSchoolData(SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId, SharePareUtil.getUserInfo(context.applicationContext)?.schoolId, SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString(), SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString())

        } else {
            // With a fixed school there is no branch to choose, so the branch list is removed from
            // the layout.
            findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
            mPresenter.loadGradeData(schoolId)

        }
    }

    /**
     * The injection has to run before the return. Otherwise mPresenter is still an uninitialized
     * lateinit and reading it throws.
     */
    override fun mPresenterCreate(): PGradeListFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        // In multi-choice mode this returns the selected classes. Otherwise it returns the id and
        // name of the checked grade.
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            var intent = Intent()
            if (multiChoose) {
                intent.putParcelableArrayListExtra("classes", mmultiChooseClassVos)
            } else {
                // When there is no grade at the checked position, the listener exits without
                // setting a result, and the activity stays open.
                val grade = mGradeData.getOrNull(mCheckedGradePosition) ?: return@setOnClickListener
                intent.putExtra("gradeId", grade.id)
                intent.putExtra("gradeName", grade.gradeName)
            }
           setResult(Activity.RESULT_OK,intent)
            finish()
        }
        // A pull restarts the chain from its first step through startRefresh.
        mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onRefresh() {
                super.onRefresh()
                startRefresh(true)
            }
        })
    }

    override fun loadSearchSuccess(fromJson: PSearchStudentData?, page: Int) {
        showContentView(null)
    }

    /**
     * Fills the grade list and then loads the classes of the checked grade.
     */
    override fun loadGradeSuccess(fromJson: GradeBean?) {
        showContentView(null)
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()

        /**
         * 年级列表数据
         */
        mGradeData.clear()
        fromJson?.returnValue?.let { mGradeData.addAll(it) }
        // The checked position is kept across reloads. When the new list is shorter, for example
        // position 3 with only 2 grades, no class load is started, and mClassVos keeps its current
        // entries.
        if (!mGradeData.isNullOrEmpty() && mCheckedGradePosition < mGradeData.size) {
            //加载选中年级的班级数据
            mPresenter.loadClassData(mGradeData[mCheckedGradePosition].id)
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Refills the branches and then loads the grades of the checked branch.
     */
    override fun loadBranchSchoolSuccess(fromJson: SchoolBranchBean?) {
        showContentView(null)

        mSchoolData.clear()
        fromJson?.returnValue?.let { mSchoolData.addAll(it) }

        // getOrNull returns null when the branch list is empty or shorter than the checked
        // position. loadGradeData is then still called, with a null branch id.
        var branchId = mSchoolData.getOrNull(mCheckedSchoolPosition)

        mPresenter.loadGradeData( null, branchId?.branchId?.toString())
        mSchoolAdapter?.notifyDataSetChanged()
    }

    /**
     * Repeats the first load from initData. isShowLoadingView is not used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (TextUtils.isEmpty(schoolId)) {
            mPresenter.loadBranchSchoolData(SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId, SharePareUtil.getUserInfo(context.applicationContext)?.schoolId, SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString(), SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString())

        } else {
            findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
            mPresenter.loadGradeData(schoolId)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_school_branch
    }

    /**
     * Shows the message and hides the dialog, but leaves the pull-to-refresh state unchanged.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
    }

    override fun loadSearchError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Completes only the refresh, because load-more is disabled for this screen.
     */
    override fun loadBranchSchoolError(errorMsg: String) {
        showMessage(errorMsg)
        mPullRefreshLayout.refreshComplete()
        hideDiaLogView()
    }

    /**
     * Binds the three lists to their adapters and wires their item clicks to the shared checked
     * positions and the presenter.
     */
    private fun initView() {
        findViewById<RecyclerView>(R.id.mSchoolListView).layoutManager = LinearLayoutManager(context.applicationContext)
        // One set of options is shared by every class avatar load, with the same drawable for the
        // placeholder and for errors.
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.renxingbao_tubiao)
                .error(R.drawable.renxingbao_tubiao)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        mSchoolAdapter = object : MyBaseRecyclerAdapter<SchoolBranchReturnValue>(R.layout.item_new_type_layout,
                mSchoolData) {
            override fun convert(holder: BaseViewHolder?, item: SchoolBranchReturnValue?) {
                holder?.setText(R.id.radio2, item?.branchName)
                // A row shows as checked when its adapter position equals the stored branch
                // position.
                holder?.setChecked(R.id.radio2, mCheckedSchoolPosition == holder.adapterPosition)
            }
        }

        findViewById<RecyclerView>(R.id.mSchoolListView).adapter = mSchoolAdapter
        // A click on the already checked branch does nothing. Any other branch moves the check and
        // reloads the grades.
        mSchoolAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedSchoolPosition != position) {
                val old = mCheckedSchoolPosition
                mCheckedSchoolPosition = position
                // Rebinding only the old and the new row is enough to move the radio check,
                // because convert reads mCheckedSchoolPosition.
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(mCheckedSchoolPosition)
                // The new branch's grades start at the first one, and the old branch's classes go.
                mCheckedGradePosition = 0
                mClassVos.clear()
                // Clearing the classes at once keeps them from showing under the new branch while
                // its grades are still loading.
                mClassAdapter?.notifyDataSetChanged()
                //更新列表数据
                mPresenter.loadGradeData(null,  mSchoolData[position].branchId.toString())
            }
        }
        findViewById<RecyclerView>(R.id.mGradeListView).run {
            layoutManager = LinearLayoutManager(context.applicationContext)
            mAdapter = object : MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_new_type_layout,
                    mGradeData) {
                override fun convert(holder: BaseViewHolder?, item: GradeReturnValuebean?) {
                    holder?.setText(R.id.radio2, item?.gradeName)
                    holder?.setChecked(R.id.radio2, mCheckedGradePosition == holder.adapterPosition)
                }
            }
            adapter = mAdapter
            // Unlike a branch change, a grade change keeps the current classes on screen until
            // loadClassSuccess replaces them.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mCheckedGradePosition != position) {
                    val old = mCheckedGradePosition
                    mCheckedGradePosition = position
                    adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(mCheckedGradePosition)
                    //更新列表数据
                    mPresenter.loadClassData(mGradeData[position].id)
                }
            }
        }

        findViewById<RecyclerView>(R.id.mClassRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // Each row shows the class name, its student count and its avatar. A studentNum of 25 is
        // shown as "学生25人".
        mClassAdapter = object : MyBaseRecyclerAdapter<PClassMoreReturnValue>(R.layout.item_my_class_fragment, mClassVos) {
            override fun convert(holder: BaseViewHolder?, item: PClassMoreReturnValue?) {
                holder?.setText(R.id.mClassNameId, item?.className)
                holder?.setText(R.id.mClassTeacherId, "学生" + item?.studentNum.toString() + "人")
                holder?.setGone(R.id.NoClassAvatarRoundBtnId, false)

                // Selection is tested with contains, so it depends on how PClassMoreReturnValue
                // defines equality. After a reload, a class counts as selected only if its new
                // object equals the stored one.
                var checked = mmultiChooseClassVos.contains(item)

                holder?.setChecked(R.id.mClassNameId, checked)
                holder?.setChecked(R.id.mClassTeacherId, checked)

                // A selected class gets the d_background card color and any other class gets
                // white.
                holder?.getView<CardView>(R.id.cardView)?.setCardBackgroundColor(applicationContext.let {
                    ContextCompat.getColor(it,
                            when (checked) {
                                true -> R.color.d_background
                                else -> R.color.white
                            })
                })

                holder?.getView<ImageView>(R.id.mClassAvatarRoundIgId)?.let {
                    Glide.with(context.applicationContext)
                            .load(item?.classUrl)
                            .apply(options)
                            .into(it)
                }
            }
        }
        // In multi-choice mode a click toggles the class in the selection and rebinds that row.
        // Otherwise the class is returned at once and the activity closes.
        mClassAdapter?.setOnItemClickListener { adapter, view, i ->
            var checked = mClassVos[i]
            if (multiChoose) {
                if (mmultiChooseClassVos.contains(checked)) {
                    mmultiChooseClassVos.remove(checked)
                } else {
                    mmultiChooseClassVos.add(checked)
                }
                adapter.notifyItemChanged(i)
            } else {
                val intent = Intent()
                // The grade name is written onto the class object itself, so the caller receives
                // it inside the "resultBranchClass" parcel.
                checked.gradeName = mGradeData.getOrNull(mCheckedGradePosition)?.gradeName
                intent.putExtra("resultBranchClass", checked as Parcelable)
                // When the branch list was never loaded, as with a fixed schoolId, getOrNull gives
                // null, and branchId and branchName are returned as null.
                intent.putExtra("branchId", mSchoolData.getOrNull(mCheckedSchoolPosition)?.branchId?.toString())
                intent.putExtra("branchName", mSchoolData.getOrNull(mCheckedSchoolPosition)?.branchName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.mClassRecyclerView).adapter = mClassAdapter
    }

    /**
     * Tells the base activity which view is the pull-to-refresh container.
     */
    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    /**
     * Tells the base activity that the class list is its main list.
     */
    override fun getRecyerViewLayoutID(): Int {
        return R.id.mClassRecyclerView
    }

    override fun getStateLayoutID(): Int {
        return 0
    }


}
