/*
 * Collects one or more children (name, class, birthday) for a parent's registration and then
 * passes them on with the school to the next screen. The list `mData` backs a RecyclerView. Each
 * row edits its name inline. It opens a class chooser for a result or a date picker for the
 * birthday. Both results come back with the row's position, are written into `mData` at that
 * index, and refresh that row. `onClick` checks that every child has a name and class id. It then
 * puts the list and school into `registerInfo` and starts `ParentMessageActivity`.
 */
package com.selvono.rxb.login.register.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.activity.ParentMessageActivity
import com.selvono.rxb.login.register.activity.PowerChoiceActivity
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity
import com.selvono.rxb.login.register.beas.ChildBean
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ParentPowerFragment : BaseMVPFragment<IViewInterface.IQueryVerificationCodeFragmentView, QueryVerificationCodeFragmentPresenter>(),
        View.OnClickListener {

    /**
     * Shared by the adapter, the name watchers, the date picker callback and `onActivityResult`,
     * which all index it by adapter position; `initRecycler` and the delete guard keep it at one
     * entry or more.
     */
    private val mData = java.util.ArrayList<ChildBean>()
    private var mAdapter: MyBaseRecyclerAdapter<ChildBean>? = null
    private var schoolBean: InvitationSchoolMessage.ReturnValueBean? = null
    private var mcustomDatePicker: CustomDatePicker? = null
    private var registerInfo: RegisterConfirmMessage?=null

    override fun mPresenterCreate(): QueryVerificationCodeFragmentPresenter? {
        // Builds the Dagger component from the application's component and injects `mPresenter`
        // before returning it; reading the lateinit field before `inject` would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((activity!!.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_h_teacher_power

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras come from the hosting activity's intent; `schoolBean` is forwarded to the
        // class chooser and `registerInfo` is filled in and sent on by `onClick`.
        schoolBean = activity!!.intent.getParcelableExtra("schoolBean")
        registerInfo = activity!!.intent.getParcelableExtra("registerMessage")
        initRecycler()
        initDatePicker()
    }

    private fun initRecycler() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity!!.applicationContext)
        // Local alias of the same list object, captured by the adapter and the watchers below.
        val mData = mData
        mAdapter = object : MyBaseRecyclerAdapter<ChildBean>(R.layout.item_for_child, mData) {
            override fun convert(holder: BaseViewHolder?, item: ChildBean?) {
                holder?.setText(R.id.editChildName, item?.name)
                holder?.setText(R.id.editClass, item?.className)
                holder?.setText(R.id.editBirthday, item?.birthday)
                holder?.getView<EditText>(R.id.editChildName)?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Looks up the child by the holder's current adapter position, so typed
                        // text lands on the child the row shows now.
                        val bean = mData[holder.adapterPosition]
                        bean?.name = editable.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
                // Routes taps on these three child views to `onItemChildClickListener` below.
                holder?.addOnClickListener(R.id.textDelete)
                holder?.addOnClickListener(R.id.editClass)
                holder?.addOnClickListener(R.id.editBirthday)
            }
        }
        mAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { baseAdapter, clickedView, position ->
            when (clickedView.id) {
                R.id.editBirthday -> {
                    var birthday = mData[position].birthday
                    // With no birthday yet, the picker opens on today's date formatted with
                    // `SIMPLE_DATE_FORMAT`; the position goes along so the picker's
                    // `ResultHandler` updates the right child.
                    if (TextUtils.isEmpty(birthday)) birthday = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                    mcustomDatePicker?.show(birthday, position)
                }
                R.id.editClass -> {
                    //班级选择
                    Router.newIntentFromFragment(this)
                            .putParcelable("schoolBean", schoolBean)
                            .putInt("position", position)
                            .putInt("tag", 0)
                            .requestCode(PowerChoiceActivity.registerRequestCode)
                            .to(SingleChooseClassActivity::class.java)
                            .launch()
                }
                R.id.textDelete -> {
                    // Refuses to delete the last remaining child and shows a "at least one child"
                    // toast instead.
                    if (mData.size == 1) {
                        ToToast("最少一个孩子")
                        return@OnItemChildClickListener
                    }
                    AlertDialog.Builder(context)
                            .setMessage("确认要删除吗？")
                            .setPositiveButton("确认") { _, _ ->
                                mData.removeAt(position)
                                mAdapter?.notifyItemRemoved(position)
                            }
                            .create()
                            .show()

                }
            }
        }
        (mAdapter!!).run {
            // Seeds one blank child so the first visit shows an editable row.
            if (mData.isEmpty())mData.add(ChildBean())
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        }
        // The footer sits after the child rows; tapping it appends a blank child, e.g. with 2
        // children it inserts at index 2 (`mData.size - 1` after the add).
        val footerView = LayoutInflater.from(activity!!.applicationContext).inflate(R.layout.foot_parent_power, null)
        mAdapter?.addFooterView(footerView)
        footerView.setOnClickListener {
            mData.add(ChildBean())
            mAdapter?.notifyItemInserted(mData.size - 1)
        }
    }

    override fun setListener() {
    }

    override fun onClick(v: View?) {
        // The first child missing a class id or name stops the submit with a "complete the student
        // info" toast; birthday is not checked.
        for (bean in mData) {
            if (TextUtils.isEmpty(bean.classId) || TextUtils.isEmpty(bean.name)) {
                ToToast("请完善学生信息")
                return
            }
        }
        // If `registerInfo` is null, these assignments are skipped and null is put in the intent.
        registerInfo?.childBeanList=mData
        registerInfo?.schoolName=schoolBean?.schName
        // The school id is sent as a string; it is null when `schoolBean` or its id is null.
        registerInfo?.schoolId=schoolBean?.schoolId?.toString()
        Router.newIntent(context)
                .putParcelable("registerMessage",registerInfo)
                .to(ParentMessageActivity::class.java)
                .launch()
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getStateLayoutID(): Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bounds check rejects the `-1` default when "position" is missing, and any index no
        // longer in the list after a delete.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val position = data.getIntExtra("position", -1)
            if (position >= 0 && position < mData.size) {
                mData[position].className = data.getStringExtra("className")
                // The class id is taken from "headClassId"; this is the field `onClick` requires
                // before submitting.
                mData[position].classId = data.getStringExtra("headClassId")
                mAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * The picker range runs from the same day 30 years ago up to today, both formatted with
     * `SIMPLE_DATE_FORMAT`.
     */
    private fun initDatePicker() {
        val date = Date()
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 30)
        val begin = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        // Gets the picked time and the position passed to `show`, and stores the time as that
        // child's birthday if the index is still valid.
        val mResultHandler = CustomDatePicker.ResultHandler { time, position ->
            if (position >= 0 && position < mData.size) {
                mData[position].birthday = time
                mAdapter?.notifyItemChanged(position)
            }
        }
        mcustomDatePicker = CustomDatePicker(context, mResultHandler, begin, now, "")
        mcustomDatePicker?.showSpecificTime(false) // 不显示时和分
        mcustomDatePicker?.setIsLoop(false) // 不允许循环滚动
    }

    @Inject
    lateinit var mPresenter: QueryVerificationCodeFragmentPresenter
}
