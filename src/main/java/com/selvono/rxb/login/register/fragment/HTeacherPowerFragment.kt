/*
 * Runs the head-teacher step of registration: a list lets the user pick one class to lead and any
 * number of classes to teach, then hands the choices to the confirmation screen. mClassData is the
 * list's backing data. Slot 0 is a header, slot 1 is the head-teacher class, slot 2 is a second
 * header, and the last item is an empty entry that stays at the end. Child clicks open a single or
 * multiple class picker, onActivityResult merges what comes back into mClassData, and onClick
 * turns the list into fields on the registration message.
 */
package com.selvono.rxb.login.register.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.register.activity.HTeacherClassAdapter
import com.selvono.rxb.login.register.activity.MultipleChoiceClassActivity
import com.selvono.rxb.login.register.activity.PowerChoiceActivity
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.beas.TeacherClassModule
import com.selvono.rxb.login.register.beas.TeacherPowerSection
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter
import kotlinx.android.synthetic.main.activity_h_teacher_power.*
import javax.inject.Inject

/**
 * @Title HTeacherPowerFragment
 * @Package com.selvono.rxb.login.register.fragment
 * @Description:班主任
 */
class HTeacherPowerFragment : BaseMVPFragment<IViewInterface.IRegisterConfirmFragmentView, RegisterConfirmFragmentPresenter>(), IViewInterface.IRegisterConfirmFragmentView, View.OnClickListener {


    /**
     * Filled in by the Dagger injection inside mPresenterCreate; reading it before that call
     * throws because it is lateinit.
     */
    @Inject
    lateinit var mPresenter: RegisterConfirmFragmentPresenter
    private var schoolMessage: InvitationSchoolMessage.ReturnValueBean? = null
    /**
     * Request code for the multiple-class picker. It differs from
     * PowerChoiceActivity.registerRequestCode, so onActivityResult can tell the two pickers apart.
     */
    private val MultipleRequestCode = 23
    private var mAdapter: HTeacherClassAdapter? = null
    /**
     * Layout is fixed by initRecycler: index 1 is the head-teacher class, and indices above 1 are
     * taught classes plus the trailing empty entry.
     */
    private val mClassData = ArrayList<TeacherPowerSection>()//班主任功能
    override fun getPullRefreshLayoutID(): Int = 0


    override fun mPresenterCreate(): RegisterConfirmFragmentPresenter {
        // inject(this) sets mPresenter, so it has to run before the return below.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this);
        return mPresenter

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_h_teacher_power
    }

    override fun setListener() {
    }

    override fun onClick(v: View?) {
        // This is the registration message from the host activity's extras, not an Intent. If it
        // is null, every assignment below is skipped, but navigation still happens.
        val intent = context.intent.getParcelableExtra<RegisterConfirmMessage>("registerMessage")
        val classIds = java.lang.StringBuilder()
        val className = java.lang.StringBuilder()
        // A head-teacher class is required. An empty or missing id at slot 1 stops here with a
        // toast.
        val headclassId = mClassData.getOrNull(1)?.t?.classId
        if (TextUtils.isEmpty(headclassId)) {
            ToToast("请选择你作为班主任的班级")
            return
        }
        // Names are taken from every entry that has one, head class included. Ids are taken only
        // from index 2 onward. With head A (id 1) and taught B (2) and C (3), className becomes
        // ",A,B,C" and classIds becomes ",2,3" before the leading comma is stripped.
        mClassData.forEachIndexed { index, teacherPowerSection ->
            val id = teacherPowerSection.t?.classId
            val name = teacherPowerSection.t?.className
            if (!TextUtils.isEmpty(name)) {
                className.append(",").append(name)
            }
            if (index > 1 && id != null) {
                classIds.append(",").append(id)
            }

        }

        intent?.classIds = classIds.toString().replaceFirst(",", "")//班级id
        intent?.className = className.toString().replaceFirst(",", "")//班级名
        // The power and type codes are fixed literals passed to the confirmation screen unchanged.
        intent?.powerId = "2"//权限ID
        intent?.headClassId = headclassId//主任班级
        intent?.schoolId = schoolMessage?.schoolId?.toString()//学校id
        intent?.powerType = "3"//权限类型
        intent?.nickName = "班主任"//主任名称
        cn.droidlover.xdroidmvp.router.Router.newIntent(context!!)
                .putParcelable("registerMessage", intent)
                .to(RegisterConfirmActivity::class.java)
                .launch()

    }

    override fun loadSuccess(deYuBean: BaseResponse<*>, userLoginNo: String?, userPwd: String?, schoolId: String?) {

    }

    override fun loginSuccess(string: String?) {

    }

    override fun loadError(errorMsg: String) {

    }

    override fun getStateLayoutID(): Int {
        return 0

    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
        // schoolMessage is read after the list is built. The click handlers only read it when a
        // click happens, so it is set by then.
        schoolMessage = context.intent.getParcelableExtra<InvitationSchoolMessage.ReturnValueBean>("schoolBean")
    }

    private fun initRecycler() {
        // The list is seeded only when empty, so a rebuilt view keeps the classes already chosen.
        if (mClassData.isEmpty()) {
            mClassData.add(TeacherPowerSection(true, "请选择您担任班主任的班级"))
            mClassData.add(TeacherPowerSection(TeacherClassModule()))
            mClassData.add(TeacherPowerSection(true, "请选择您担任老师的班级"))
            mClassData.add(TeacherPowerSection(TeacherClassModule()))
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context!!.applicationContext)
        mAdapter = HTeacherClassAdapter(mClassData, false)
        mRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.className -> {
                    // Slot 1 opens the single picker with tag 0. Its result comes back under
                    // registerRequestCode.
                    if (position == 1) {
                        Router.newIntentFromFragment(this)
                                .putParcelable("schoolBean", schoolMessage)
                                .putInt("tag",0)
                                .requestCode(PowerChoiceActivity.registerRequestCode)
                                .to(SingleChooseClassActivity::class.java)
                                .launch()
                    } else {
                        Router.newIntentFromFragment(this)
                                .putParcelable("schoolBean", schoolMessage)
                                .requestCode(MultipleRequestCode)
                                .to(MultipleChoiceClassActivity::class.java)
                                .launch()
                    }
                }
                R.id.deleteView -> {
                    // The head-teacher slot is cleared in place rather than removed, so index 1
                    // keeps its meaning for onClick and onActivityResult.
                    if (position == 1) {
                        mClassData[position].t?.classId = null
                        mClassData[position].t?.className = null
                        adapter.notifyItemChanged(position)
                    } else {
                        // Removing any other row shifts the rows after it down by one.
                        mClassData.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PowerChoiceActivity.registerRequestCode) {
                val hclassId = data?.getStringExtra("headClassId")
                val hclassName = data?.getStringExtra("className")
                val classIds = data?.getStringExtra("classIds")
                // className is expected to list the head class first and then one name per id in
                // classIds, so it needs one more entry than classIds.
                val split = hclassName?.split(",")
                val ids = classIds?.split(",")
                mClassData[1].t?.classId = hclassId
                if (split != null) {
                    // Only the first name goes to the head slot. The rest pair with ids starting
                    // at index 1.
                    mClassData[1].t?.className = split[0]
                }
                if (ids != null) {
                    var position = 0
                    // names are offset by one: index 0 holds the head teacher class
                    ids.forEachIndexed { index, s ->
                        position = index + 1
                        val createModule = TeacherClassModule(s, split?.get(position))
                        val section = TeacherPowerSection(createModule)
                        // indexOf relies on TeacherPowerSection's equals. A section not found
                        // (-1), or found only at index 0 or 1, is inserted. A section found at
                        // index 2 or above is skipped.
                        if (mClassData.indexOf(section) < 2) {
                            // Inserting at size - 1 keeps the empty entry last.
                            mClassData.add(mClassData.size - 1, section)
                        }
                    }
                }
            } else if (requestCode == MultipleRequestCode) {
                val className = data?.getStringExtra("className")
                val classIds = data?.getStringExtra("classIds")
                val split = className?.split(",")
                val ids = classIds?.split(",")
                if (ids != null) {
                    var position = 0
                    ids.forEachIndexed { index, s ->
                        position = index
                        // In this picker, names and ids line up index for index.
                        val createModule = TeacherClassModule(s, split?.get(position))
                        val section = TeacherPowerSection(createModule)
                        // Uses the same rule as the head-teacher branch: a section already present
                        // beyond index 1 is not added again.
                        if (mClassData.lastIndexOf(section) < 2) {
                            mClassData.add(mClassData.size - 1, section)
                        }
                    }
                }
            }
        }
        // Runs even when the result is not RESULT_OK, so the list redraws after any return from a
        // picker.
        mAdapter?.notifyDataSetChanged()

    }

}
