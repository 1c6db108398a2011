/*
 * Lets a teacher pick classes at a school and passes the choice on to the registration confirm
 * screen. When data loads, the school bean from the host's intent supplies the school id and a
 * grade list. The grade list is flattened into one list of grade header rows, each followed by its
 * class rows, and shown in a three-column grid. Tapping a row flips its checked flag. The click
 * handler then collects the checked class rows into comma-joined ids and names, writes them with
 * fixed role values into the registration message from the intent, and launches
 * RegisterConfirmActivity with it.
 */
package com.selvono.rxb.login.register.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.register.MulipleClassItemAdapter
import com.selvono.rxb.login.register.SingleChooseSchoolMessage
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

class TeacherPowerFragment : BaseMVPFragment<IViewInterface.IRegisterConfirmFragmentView, RegisterConfirmFragmentPresenter>(), IViewInterface.IRegisterConfirmFragmentView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: RegisterConfirmFragmentPresenter
    private var mAdapter: MulipleClassItemAdapter? = null
    /**
     * Backing list shared by reference with the adapter and read by the click handler; it is
     * refilled in place and never replaced, so the adapter keeps seeing the current rows.
     */
    private val mDatas = ArrayList<SingleChooseSchoolMessage>()
    /**
     * Set in initData from the school bean and copied into the registration message on click; it
     * is null if the bean or its id is null.
     */
    private var schoolId: String? = null

    override fun onClick(v: View?) {
        val registerMessage:RegisterConfirmMessage? = context.intent.getParcelableExtra("registerMessage")
        val classId = StringBuilder()
        val className = StringBuilder()
        for (mData in mDatas) {
            // Header rows can be toggled by a tap too, but they are skipped here, as are unchecked
            // rows.
            if (!mData.isChecked || mData.isHeader) continue
            val builder = mData.t?.classId.toString()
            // A null classId becomes the text "null" through toString, so that text is filtered
            // out along with empty ids.
            if (TextUtils.isEmpty(builder) || builder == "null")
                continue
            // Each entry is prefixed with a comma; only the first, leading comma is stripped
            // below.
            classId.append(",").append(builder)
            className.append(",").append(mData?.t?.className)
        }
        registerMessage?.headClassId = null
        // Example: checked classes 12 and 15 build ",12,15", which becomes "12,15"; with nothing
        // checked, both ids and names become empty strings.
        registerMessage?.classIds = classId.toString().replaceFirst(",", "")
        registerMessage?.className = className.toString().replaceFirst(",", "")
        // Fixed values for this teacher path; headClassId is cleared above, so any earlier value
        // in the message is dropped.
        registerMessage?.powerId = "2"
        registerMessage?.schoolId = schoolId
        registerMessage?.powerType = "4"
        registerMessage?.nickName = "老师"
        Router.newIntent(context).putParcelable("registerMessage", registerMessage)
                .to(RegisterConfirmActivity::class.java).launch()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_h_teacher_power
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The school bean must be in the host's intent, because setdata dereferences it with !!
        // and throws if it is missing.
        val schoolBean: InvitationSchoolMessage.ReturnValueBean? = context.intent.getParcelableExtra("schoolBean")
        schoolId = schoolBean?.schoolId?.toString()
        // The adapter is created before the rows are filled, so the notifyDataSetChanged call in
        // setdata reaches it.
        initRecyerView()
        setdata(schoolBean)
    }

    /**
     * These view callbacks do nothing, so any result passed to them is ignored.
     */
    override fun loginSuccess(string: String?) {

    }

    override fun setListener() {
    }

    override fun loadSuccess(deYuBean: BaseResponse<*>, userLoginNo: String?, userPwd: String?, schoolId: String?) {
    }

    override fun loadError(errorMsg: String) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun mPresenterCreate(): RegisterConfirmFragmentPresenter {
        // Dagger fills the lateinit mPresenter here, so this must run before the return reads it.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private fun initRecyerView() {
        val mRecyclerView: RecyclerView = requireView().findViewById(R.id.mRecyclerView)
        val gridLayoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        mRecyclerView.layoutManager = gridLayoutManager
        mAdapter = MulipleClassItemAdapter(mDatas)
        //设置监听事件
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            mDatas[position].isChecked = !mDatas[position].isChecked
            // Only the tapped row is redrawn after its flag flips.
            adapter?.notifyItemChanged(position)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    fun setdata(mapData: InvitationSchoolMessage.ReturnValueBean?) {
        val list = ArrayList<SingleChooseSchoolMessage>()
        // Example: a grade with two classes adds three rows: a header labelled with the grade name
        // and entry year, then one row per class.
        for (gradeBean in mapData!!.gradeList) {
            list.add(SingleChooseSchoolMessage(true, "Section 1", gradeBean.gradeName + "(" + gradeBean.gradeYear + "年入学)"))
            for (classVosBean in gradeBean.classVos) {
                list.add(SingleChooseSchoolMessage(classVosBean))
            }
        }
        // Cleared and refilled rather than reassigned, because the adapter holds this same list
        // object.
        mDatas.clear()
        mDatas.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

}
