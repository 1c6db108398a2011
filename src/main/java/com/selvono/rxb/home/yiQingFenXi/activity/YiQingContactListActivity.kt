/*
 * Shows a grid of selectable contacts grouped under letter headers and returns the checked ones to
 * the caller. initData(savedInstanceState) reads the role type, bindView builds the adapter over
 * mShowModels, and startRefresh asks the injected presenter to load. loadYiQingContactDataSuccess
 * then refills mContactModels, sorts it and rebuilds mShowModels as header rows, each followed by
 * its contact rows. Row taps and the select-all button keep selectedCount, checkAll and the
 * counter label in step, and tapping text_publish sends back every checked contact with RESULT_OK.
 * The class picker dialog and onActivityResult change classId, reset the page and reload.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.contact.FirstLetterUtil
import com.selvono.rxb.home.contact.PinnedHeaderDecoration
import com.selvono.rxb.home.contact.SearchEditText
import com.selvono.rxb.home.contact.WaveSideBarView
import com.selvono.rxb.home.yiQingFenXi.YiQingContactSection
import com.selvono.rxb.home.yiQingFenXi.adapter.YiQingContactAdapter
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import java.util.Collections

import javax.inject.Inject

class YiQingContactListActivity : BaseMVPActivity<IViewInterface.YiQingContactListActivityView, YiQingContactListActivityPresenter?>(), IViewInterface.YiQingContactListActivityView {
    /**
     * 已选中的联系人数量
     */
    private var selectedCount = 0
    /**
     * Mirrors the select-all button: set on a tap only when selectedCount reaches the number of
     * contact rows, and cleared by the first uncheck or by a reload.
     */
    private var checkAll = false
    /**
     * Flat contact list as delivered by the presenter and sorted by index; the result sent back on
     * finish is read from the isChecked flags of these objects.
     */
    protected var mContactModels: MutableList<YiQingContactVo> = ArrayList<YiQingContactVo>()
    private var mAdapter: YiQingContactAdapter? = null
    /**
     * Rows the adapter shows: a section built from a letter is a header and has a null t, while a
     * section built from a contact has it as t.
     */
    protected var mShowModels: MutableList<YiQingContactSection> = ArrayList<YiQingContactSection>()
    protected var dataType: Int = 1

    protected var gradeId: String? = null

    companion object {
        //老师选择班级
        private val CHOOSE_CLASS_REQUEST_CODE = 5
    }

    /**
     * Index into rightClassDatas of the class ticked in the dialog; it starts at 0, so the first
     * class is preselected.
     */
    var checkedClassPosition: Int = 0

    protected fun bindView() {
        findViewById<TextView>(R.id.tv_select_count).setText(resources.getString(R.string.format_select_items, selectedCount))
        // Five columns per row; the header decoration and the side bar both work on this manager.
        findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(GridLayoutManager(getApplicationContext(), 5))
        val decoration: PinnedHeaderDecoration = PinnedHeaderDecoration()
        // View type 1 is pinned, and the creator answers true for every position.
        decoration.registerTypePinnedHeader(1, PinnedHeaderDecoration.PinnedHeaderCreator { parent, itemPosition -> true })

        mAdapter = YiQingContactAdapter(mShowModels)

        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener and@{ adapter, view, position ->
            val `object` = adapter?.getItem(position)

            // Anything that is not a section is ignored, so no count or label changes.
            if (`object` !is YiQingContactSection) {
                return@and
            }
            val section = `object`
            // Header rows have no t, so tapping one flips nothing and only redraws that row.
            if (section.t != null) {
                section.t.isChecked = !section.t.isChecked
            }
            adapter.notifyItemChanged(position)
            if (section.t != null && section.t.isChecked) {
                selectedCount++
                if (adapter.getData() != null && selectedCount == mShowModels.count { it.t != null }) {
                    checkAll = true
                    findViewById<RadioButton>(R.id.button_select_all).setChecked(checkAll)
                    findViewById<RadioButton>(R.id.button_select_all).setText(resources.getString(R.string.unselect_all))
                }
            } else if (section.t != null) {
                // Any uncheck leaves at least one contact unchecked, so a set checkAll must be
                // cleared here.
                selectedCount--
                if (checkAll) {
                    checkAll = false
                    findViewById<RadioButton>(R.id.button_select_all).setChecked(checkAll)
                    findViewById<RadioButton>(R.id.button_select_all).setText(resources.getString(R.string.select_all))
                }
            }
            findViewById<TextView>(R.id.tv_select_count).setText(resources.getString(R.string.format_select_items, selectedCount))
        })

        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(decoration)
        findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(mAdapter)
        //wave side bar
        findViewById<WaveSideBarView>(R.id.mWaveSideBarView).setOnSelectIndexItemListener { string ->
            for (i in mShowModels.indices) {
                // The contact with the chosen index is the first row of its group, and the row
                // before it is that group's header.
                if (mShowModels.get(i).t?.index == string) {
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // manager set above.
                    val mLayoutManager = findViewById<RecyclerView>(R.id.mRecyclerView).getLayoutManager() as LinearLayoutManager
                    // Scrolling to i - 1 puts the header at the top instead of the first contact
                    // under it.
                    mLayoutManager.scrollToPositionWithOffset(i - 1, 0)
                    break
                }
            }
        }

        //left-right search
        findViewById<SearchEditText>(R.id.mSearchEditText).setOnSearchClickListener(SearchEditText.OnSearchClickListener { view, searchContent ->
            mShowModels.clear()
            // The search click empties the shown rows; mContactModels keeps its data until the
            // next load.
            mAdapter?.notifyDataSetChanged()
        })

        findViewById<SearchEditText>(R.id.mSearchEditText).clearFocus()
    }


    private fun toTeachersClass() {
        // The dialog only makes sense when there is another class to switch to, so one class or
        // none just shows a message.
        if (rightClassDatas.size > 1) {
            // The dialog is built once and reused, so checkedClassPosition and the list it shows
            // survive between openings.
            if (classDialog == null) {
                initClassDialog()
            }
            classDialog?.show()
            // Sizing runs after show(); width is 80% of the screen, e.g. 1080 px gives 864 px.
            dealDialog(classDialog)
        } else {
            showMessage("没有其他班级可选")
        }
    }

    private fun dealDialog(dialog: AlertDialog?) {
        val d = this.windowManager.defaultDisplay //获取屏幕的信息

        val p = dialog?.window?.attributes

        p?.width = (d.width * 0.8).toInt() //设置dialog 的宽为屏幕宽度的0.8

        dialog?.window?.attributes = p //设置生效

    }

    private var classDialog: AlertDialog? = null
    private fun initClassDialog() {
        val builder = AlertDialog
                .Builder(context)
        val dialogView: View = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        dialogView.findViewById<View?>(R.id.textCancel).setOnClickListener(View.OnClickListener { v: View? -> classDialog?.dismiss() })
        dialogView.findViewById<View?>(R.id.textFinish).setOnClickListener(View.OnClickListener { v: View? ->
            if (checkedClassPosition >= 0) {
                val bean: TeacherSclassVo = rightClassDatas.get(checkedClassPosition)
                classId = bean.classId.toString()
                if (bean is ParentSclassVo) {
                    val s: ParentSclassVo = bean
                    schoolId = "" + s.schoolId
                    findViewById<TextView>(R.id.text_publish).setText(s.className + "(" + s.studentName + ")")
                } else {
                    findViewById<TextView>(R.id.text_publish).setText(bean.className)
                }
                // A new class starts again from page 0 before reloading.
                dataPage = 0
                startRefresh(true)
            }
            classDialog?.dismiss()
        })
        val classRecyclerView: RecyclerView = dialogView.findViewById<View>(R.id.ecyclerViewrRight) as RecyclerView
        classRecyclerView.setLayoutManager(FullyGridLayoutManager(context.applicationContext, 2, RecyclerView.VERTICAL, false))
        val adapter: MyBaseRecyclerAdapter<TeacherSclassVo> = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_new_type_layout, rightClassDatas) {
            override fun convert(holder: BaseViewHolder, item: TeacherSclassVo) {
                holder.setText(R.id.radio2, item.className)
                // A row is ticked only when its adapter position matches checkedClassPosition, so
                // the list shows a single choice.
                holder.setChecked(R.id.radio2, checkedClassPosition == holder.getAdapterPosition())
            }
        }
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val oldCheckPosition: Int = checkedClassPosition
            // Both the new and the old positions are redrawn so that the old tick clears and the
            // new one appears.
            if (oldCheckPosition != position) {
                checkedClassPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(oldCheckPosition)
            }
        })
        classRecyclerView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        classDialog = builder.setView(dialogView).create()
        // The dialog closes only through its cancel or finish buttons.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.getWindow()?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }


    private val mGradeClassData: ArrayList<ReturnValuebean> = ArrayList<ReturnValuebean>()
    protected var userName: String? = null
    protected var schoolId: String? = null
    protected var classId: String? = null
    private var userId: Int? = null

    private var dataPage: Int = 0
    /**
     * Filled into a new empty list by initData; the dialog adapter holds on to the list it was
     * built with.
     */
    private var rightClassDatas: ArrayList<TeacherSclassVo> = ArrayList() //班级右侧数据


    override fun getLayoutId(): Int {
        return R.layout.activity_contact_list
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Filled by the Dagger inject call in mPresenterCreate; startRefresh reads it, so it must run
     * after injection or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: YiQingContactListActivityPresenter

    override fun setListener() {
        findViewById<View>(R.id.title_btn).setOnClickListener(View.OnClickListener { v: View? -> finish() })
        findViewById<TextView>(R.id.text_publish).setOnClickListener(View.OnClickListener { v: View? ->
            //这里是选择搜索结果的返回
            val intent: Intent = Intent()
            val resultList: MutableList<YiQingContactVo> = ArrayList<YiQingContactVo>()
            // Every checked contact in the flat list is returned, not only the rows on screen.
            for (bean: YiQingContactVo in mContactModels) {
                if (bean.isChecked) {
                    resultList.add(bean)
                }
            }

            // The caller reads the checked contacts under the key resultList.
            intent.putParcelableArrayListExtra("resultList", ArrayList(resultList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        findViewById<RadioButton>(R.id.button_select_all).setOnClickListener(View.OnClickListener { view: View? ->
            checkAll = !checkAll
            if (checkAll) {
                findViewById<RadioButton>(R.id.button_select_all).setText(resources.getString(R.string.unselect_all))
                // The count is taken from the contacts shown in the adapter, whose checked flags
                // are set below.
                selectedCount = mShowModels.count { it.t != null }
                if (mAdapter != null && mAdapter!!.getData() != null) {
                    for (section: YiQingContactSection in mAdapter!!.getData()) {
                        if (section.t != null) {
                            if (!section.t.isChecked) {
                                section.t.isChecked = true
                            }
                        }
                    }
                }
            } else {
                // Clearing all resets the count to zero and unticks every contact row.
                selectedCount = 0
                if (mAdapter != null && mAdapter!!.getData() != null) {
                    for (section: YiQingContactSection in mAdapter!!.getData()) {
                        if (section.t != null) {
                            if (section.t.isChecked) {
                                section.t.isChecked = false
                            }
                        }
                    }
                }
                findViewById<RadioButton>(R.id.button_select_all).setText(resources.getString(R.string.select_all))
            }
            findViewById<RadioButton>(R.id.button_select_all).setChecked(checkAll)
            // Flags were changed in place, so a full redraw is needed to show them.
            mAdapter?.notifyDataSetChanged()

            findViewById<TextView>(R.id.tv_select_count).setText(resources.getString(R.string.format_select_items, selectedCount))
        })
    }


    private fun initData() {
        rightClassDatas = ArrayList()
        val userInfo: UserInfoReturnValue? = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = userInfo?.schoolId
        // Missing RoleType falls back to 1; this value replaces the one set in
        // initData(savedInstanceState) just before.
        dataType = getIntent().getIntExtra("RoleType", 1)

        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(context, R.color.d_background))
        findViewById<TextView>(R.id.text_publish).setVisibility(View.VISIBLE)
        initDataType()
    }


    override fun mPresenterCreate(): YiQingContactListActivityPresenter {
        // Builds the component from the application's app component and injects this activity,
        // which sets mPresenter before it is returned.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.getApplication() as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        mContactModels.clear()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mStateLayout.showLoadingView()
        // A negative page is clamped to 0 before the request.
        if (dataPage < 0) {
            dataPage = 0
        }
        // The role type travels as a string, e.g. 1 becomes "1".
        mPresenter.loadData(schoolId, userName, classId, gradeId, dataType.toString() + "", dataPage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("请选择")
        findViewById<TextView>(R.id.text_publish).setText("完成")
        // A missing extra gives -1 here, but the private initData called next reads RoleType again
        // with a default of 1.
        dataType = intent.getIntExtra("RoleType", -1)

        //现学生和老师共用这个数据来源，dataType为区分的依据
        initData()
        showStatusBar()
        // bindView must run before the first load so that mAdapter exists when the success
        // callback notifies it.
        bindView()
        startRefresh(true)
    }

    override fun loadError(errorMsg: String) {
        mStateLayout.showErrorView()
        showMessage(errorMsg)
    }

    override fun loadYiQingContactDataSuccess(fromJson: YiQingContactJson?, page: Int) {
        mStateLayout.showContentView()
        // Each load replaces all rows and clears every selection, so checks do not carry over
        // between classes or pages.
        mContactModels.clear()
        mShowModels.clear()
        selectedCount = 0
        checkAll = false
        findViewById<RadioButton>(R.id.button_select_all).setChecked(checkAll)
        findViewById<RadioButton>(R.id.button_select_all).setText(resources.getString(R.string.select_all))
        findViewById<TextView>(R.id.tv_select_count).setText(resources.getString(R.string.format_select_items, selectedCount))
        // With a null response or null returnValue the lists stay empty and the grid shows no
        // rows.
        if (fromJson != null) {
            if (fromJson.returnValue != null) {
                mContactModels.addAll(fromJson.returnValue.listVo)
                // Contacts that share a letter compare as 0, and Collections.sort is stable, so
                // they keep their delivered order inside a group.
                Collections.sort(mContactModels, ContackComparator())
                dealData()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Used only by the sort in loadYiQingContactDataSuccess, before dealData groups the contacts.
     */
    private inner class ContackComparator : Comparator<YiQingContactVo> {
        override fun compare(lhs: YiQingContactVo?, rhs: YiQingContactVo?): Int {
            // "#" entries sort first, while "@" and null indexes sort last; equal indexes, and any
            // two of "@" and null, compare as 0; any other pair uses plain string order. Neither !!
            // can throw: the second branch catches a null lhs index and the third a null rhs index.
            val a = if (lhs?.index == rhs?.index || (lhs?.index ?: "@") == "@" && (rhs?.index ?: "@") == "@") {
                0
            } else if (lhs?.index == null || lhs.index == "@" || rhs?.index == "#") {
                1
            } else if (lhs.index == "#" || rhs?.index == "@" || rhs?.index == null) {
                -1
            } else {
                lhs.index!!.compareTo(rhs.index!!)
            }
            return a
        }
    }

    /**
     * Picks the first class of the first grade as the current class; when there is none, classId
     * keeps its old value, but a reload from page 0 still starts.
     */
    fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
        mGradeClassData.clear()
        if (null != mResponse) {
            mGradeClassData.addAll(mResponse.returnValue)
        }
        //获取班级id和班级名称并显示
        if (!mGradeClassData.isEmpty()) {
            val bean: ReturnValuebean = mGradeClassData.get(0)
            val inBeans: MutableList<ClassVosbean> = bean.classVos

            if (!inBeans.isEmpty()) {
                val classVo: ClassVosbean = inBeans.get(0)
                classId = "" + classVo.classId
                findViewById<TextView>(R.id.text_publish).setText(String.format("%s", classVo.className))
            }
        }
        dataPage = 0
        startRefresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // A chosen class replaces classId and the label and reloads from page 0; a result
            // without a bean changes nothing.
            if (requestCode == CHOOSE_CLASS_REQUEST_CODE) {
                val classVosbean: ClassVosbean? = data.getParcelableExtra<ClassVosbean>("bean")
                if (classVosbean != null) {
                    classId = "" + classVosbean.getClassId()
                    findViewById<TextView>(R.id.text_publish).setText(String.format("%s", classVosbean.getClassName()))
                    dataPage = 0
                    startRefresh(true)
                }
            } else if (requestCode == MineFragment.UPDATEINFO) {
                val position: Int = data.getIntExtra("position", -1)
                val picturePath: String? = data.getStringExtra("resultPic")
                // Only a valid row position with a non-empty picture path redraws that row.
                if (position >= 0 && position < mShowModels.size && !TextUtils.isEmpty(picturePath)) {
                    val section: YiQingContactSection = mShowModels.get(position)
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Builds header-plus-contacts rows in the order of FirstLetterUtil.initialtable, comparing
     * each uppercased letter with the contact's index; e.g. indexes A, A, C give header A, two
     * rows, header C, one row.
     */
    private fun dealData() {
        //数据排序处理
        for (c in FirstLetterUtil.initialtable) {
            val value: String = Character.toUpperCase(c).toString()
            val isShow: MutableList<YiQingContactVo> = ArrayList<YiQingContactVo>()
            for (bean: YiQingContactVo in mContactModels) {
                if (bean.index == value) {
                    isShow.add(bean)
                }
            }
            // Letters with no contacts get no header, and a contact whose index matches no table
            // letter gets no row.
            if (isShow.isNotEmpty()) {
                mShowModels.add(YiQingContactSection(true, value))
                mShowModels.addAll(isShow.map { input: YiQingContactVo -> YiQingContactSection(input) })
            }
        }
    }

    private fun initDataType() {
    }
}
