/*
 * Shows a three-level picker of grades, their classes and the users in the chosen class, and
 * returns the picked user to the caller. mPresenterCreate injects the presenter; initData reads
 * schoolId from stored user info, builds the adapters and calls startRefresh, which asks the
 * presenter for data. The presenter answers through loadTeacherSuccess or loadError. The three
 * backing lists are changed in place by the response and by click handlers, each followed by
 * notifying the matching adapter. Confirm sends back the first user with hasSelect set as the
 * "resultBean" extra.
 */
package com.selvono.rxb.home.attendance.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.attendance.parent.ChooseTeacherThreeFloatPresenter
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.home.beans.SchoolUserVosbean
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class ChooseTeacherThreeFloat : BaseMVPActivity<IViewInterface.ChooseTeacherThreeFloatIView, ChooseTeacherThreeFloatPresenter>(), IViewInterface.ChooseTeacherThreeFloatIView {

    /**
     * Hides the progress dialog and shows the presenter's error text; lists keep whatever they
     * held before.
     */
    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        mDataAdapter?.loadMoreFail()
    }

    /**
     * Replaces all three lists and selects the first grade and its first class by default. For
     * example, grades [G1, G2] where G1 has classes [C1, C2] give a class list of C1 and C2 and a
     * user list of C1's users. An empty response leaves all three lists empty.
     */
    override fun loadTeacherSuccess(mResponse: GradeClassTeacherBean) {
        hideDialog()
        personGradelist.clear()
        personClasslist.clear()
        personRecyclerDatasList.clear()
        personGradelist.addAll(mResponse.returnValue)
        if (personGradelist.size > 0) {
            personClasslist.addAll(personGradelist[0].classVos)
            findViewById<ListView>(R.id.listGrade).setItemChecked(0, true)
        }
        // Runs after the grade step, so it sees the first grade's classes or an empty list when
        // there were no grades.
        if (personClasslist.size > 0) {
            personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
            findViewById<ListView>(R.id.listClass).setItemChecked(0, true)
        }
        personGradeListAdapter?.notifyDataSetChanged()
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
    }

    var dialog: AlertDialog? = null
    private var mChooseTeacherPosition = 0

    /**
     * Adapters and lists for the three columns; grade and class use ListViews, users use the
     * RecyclerView.
     */
    private var personGradeListAdapter: MyListAdapter<GradeClassTeacherBean.ReturnValuebean>? = null
    private var personClassListAdapter: MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<SchoolUserVosbean>? = null
    private var personGradelist: ArrayList<GradeClassTeacherBean.ReturnValuebean> = ArrayList()
    private var personRecyclerDatasList: MutableList<SchoolUserVosbean> = ArrayList()
    private var personClasslist: ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> = ArrayList()

    /**
     * Filled in initData from stored user info; it stays null there if no user info is stored.
     */
    private var schoolId: String? = ""

    @Inject
    lateinit var mPresenter: ChooseTeacherThreeFloatPresenter
    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which assigns mPresenter before it is returned, so mPresenter must not be read before this
     * runs.
     */
    override fun mPresenterCreate(): ChooseTeacherThreeFloatPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_cancle).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_confim).setOnClickListener {
            // Only the first selected user is returned, even if several are flagged. With none
            // selected no result is set, so the caller gets Activity's default cancelled result.
            for (bean in personRecyclerDatasList) {
                if (bean.hasSelect) {
                    val intent = Intent()
                    intent.putExtra("resultBean", bean as Parcelable)
                    setResult(Activity.RESULT_OK, intent)
                    break
                }
            }

            finish()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A missing user info yields a null schoolId, which is passed unchanged to the presenter.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        initRecycle()

        startRefresh(true)
    }

    private fun initRecycle() {

        personGradeListAdapter =
                object : MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(personGradelist, context.applicationContext) {
                    override fun setText(textView: CheckedTextView, returnValuebean: GradeClassTeacherBean.ReturnValuebean) {
                        textView.text = returnValuebean.gradeName
                    }
                }

        personClassListAdapter = object :
                MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(personClasslist, context.applicationContext) {
            override fun setText(textView: CheckedTextView, classVosbean: GradeClassTeacherBean.ReturnValuebean.ClassVosbean) {
                textView.text = classVosbean.className
            }
        }

        findViewById<ListView>(R.id.listGrade).adapter = personGradeListAdapter
        findViewById<ListView>(R.id.listClass).adapter = personClassListAdapter
        findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        personRecyclerAdpter = object : MyBaseRecyclerAdapter<SchoolUserVosbean>(R.layout.item_dialog_conten, personRecyclerDatasList) {
            override fun convert(holder: BaseViewHolder, item: SchoolUserVosbean) {
                holder.setText(R.id.check, item.userName)
                holder.setChecked(R.id.check, item.hasSelect)
            }
        }

        findViewById<RecyclerView>(R.id.RecyclerView).adapter = personRecyclerAdpter

        // Switching grade loads that grade's classes and resets the user list to the first class,
        // checking row 0. If the grade has no classes, the user list stays empty.
        findViewById<ListView>(R.id.listGrade).setOnItemClickListener { p0, p1, p2, p3 ->
            personClasslist.clear()
            personClasslist.addAll(personGradelist[p2].classVos)
            personRecyclerDatasList.clear()
            if (personClasslist.size > 0) {
                findViewById<ListView>(R.id.listClass).setItemChecked(0, true)
                personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
            }
            personClassListAdapter?.notifyDataSetChanged()
            personRecyclerAdpter?.notifyDataSetChanged()
        }
        // Shows the users of the tapped class under the grade currently loaded in personClasslist.
        findViewById<ListView>(R.id.listClass).setOnItemClickListener { parent, view, pos, id ->
            personRecyclerDatasList.clear()
            personRecyclerDatasList.addAll(personClasslist[pos].schoolUserVos)
            personRecyclerAdpter?.notifyDataSetChanged()
        }
        // Copies the row's checkbox state into the bean's hasSelect, which the confirm handler
        // reads; the flag lives on the bean, so it is lost once the list is refilled with new
        // objects.
        personRecyclerAdpter?.setOnItemClickListener { adapter, view, pos ->
            val chb = view as CheckBox
            chb.isChecked = chb.isChecked
            val ischeck = chb.isChecked
            personRecyclerDatasList[pos].hasSelect = ischeck
        }

    }

    val mDatas = ArrayList<ClassTeacherVo>()
    private var mDataAdapter: MyBaseRecyclerAdapter<ClassTeacherVo>? = null


    /**
     * The views looked up by id in this class (listGrade, listClass, RecyclerView, text_cancle,
     * text_confim) come from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_send_teacher_mess

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Ignores isShowLoadingView and always requests a fresh load.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }


    /**
     * Asks the presenter for the grade, class and user tree of the current schoolId; the reply
     * arrives in loadTeacherSuccess or loadError.
     */
    fun loadData() {
        mPresenter.loadTeachreData(schoolId)
    }


}
