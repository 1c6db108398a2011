/*
 * Lets the user pick one class from a school's grades and passes the choice back to the launching
 * screen as a result. initData reads the school, the register info and a tag from the launching
 * intent and sets the header and button text. It then builds the grid and fills mDatas with a
 * header row for each grade followed by that grade's classes. Tapping a row marks it as the
 * adapter's checked position. The publish button either returns the checked class at once or opens
 * MultipleChoiceClassActivity, whose result is merged with the checked class in onActivityResult.
 */
package com.selvono.rxb.login.register.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.SingleChooseClassAdapter
import com.selvono.rxb.login.register.SingleChooseSchoolMessage
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.ChooseClassActivityPresenter

import kotlinx.android.synthetic.main.activity_choose_class.*

import javax.inject.Inject

class SingleChooseClassActivity : BaseMVPActivity<IViewInterface.IChooseClassActivityView, ChooseClassActivityPresenter>()
        , BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Set by the Dagger injection in mPresenterCreate; reading it before that throws, since it is
     * lateinit.
     */
    @Inject
    lateinit
    var mPresenter: ChooseClassActivityPresenter

    /**
     * Read from the "registerInfo" extra; its powerId chooses both the button path and the header
     * text.
     */
    var registerInfo: RegisterConfirmMessage? = null
    /**
     * Request code for the MultipleChoiceClassActivity launch, matched again in onActivityResult.
     */
    private val singleChooseClassCode = 0x003

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_publish -> {
                // powerId 4 is checked before tag, so it always returns the checked class under
                // "oneClassId" without opening another screen.
                if (registerInfo?.powerId?.toInt() == 4) {
                    val position = mAdapter?.checkedPosition
                    // The bounds check turns a missing or negative selection into a prompt instead
                    // of an index error.
                    if (position != null && position >= 0 && position < mDatas.size) {
                        // The launching intent is reused as the result, so its original extras
                        // travel back along with className and the id.
                        intent.putExtra("className", mDatas[position].t?.className)
                        intent.putExtra("oneClassId", mDatas[position].t?.classId.toString())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showMessage("请选择班级")
                    }
                } else if (tag != 0) {
                    // Any tag other than 0, including the default -1 when the extra is absent,
                    // opens the multi-choice screen; the current selection is read later in
                    // onActivityResult.
                    Router.newIntent(context).putParcelable("schoolBean", schoolBean)
                            .to(MultipleChoiceClassActivity::class.java).requestCode(singleChooseClassCode).launch()
                } else {
                    // With tag 0 the checked class goes back under "headClassId" instead of
                    // "oneClassId".
                    val position = mAdapter?.checkedPosition
                    if (position != null && position >= 0 && position < mDatas.size) {
                        intent.putExtra("className", mDatas[position].t?.className)
                        intent.putExtra("headClassId", mDatas[position].t?.classId.toString())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showMessage("请选择班级")
                    }
                }
            }
            R.id.img_back -> {
                finish()
            }
        }
    }

    /**
     * Both are filled from the launching intent in initData.
     */
    private var schoolBean: InvitationSchoolMessage.ReturnValueBean? = null
    private var tag=-1
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast relies on this listener being registered only on the adapter built in
        // initRecycle.
        val mAdapter = adapter as SingleChooseClassAdapter
        mAdapter.setCheckedPositon(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or results leave this screen open.
        if (resultCode == RESULT_OK && requestCode == singleChooseClassCode) {
            val position = mAdapter?.checkedPosition
            if (position != null && position >= 0 && position < mDatas.size) {
                // Prepends the checked class to the child's name with a comma: "A" checked and
                // "B,C" returned gives "A,B,C".
                data?.putExtra("className", mDatas[position].t?.className + "," + data?.getStringExtra("className"))
                data?.putExtra("headClassId", mDatas[position].t?.classId.toString())
                setResult(RESULT_OK, data)
            }
            // Finishes even when no valid class is checked, in which case no result is set here.
            finish()
        }
    }

    override fun mPresenterCreate(): ChooseClassActivityPresenter {
        // Builds the component from the application's shared component and injects mPresenter,
        // which is then handed to the base class.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent())
                .build().inject(this)
        return mPresenter
    }

    override fun getLayoutId() = R.layout.activity_choose_class

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID() = 0
    override fun getStateLayoutID() = 0


    override fun setListener() {
        text_publish.setOnClickListener(this)
        img_back.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        schoolBean = intent.getParcelableExtra("schoolBean")
        registerInfo = intent.getParcelableExtra<RegisterConfirmMessage>("registerInfo")
        tag = intent.getIntExtra("tag", -1)
        // Header text follows a fixed order: tag 0 first, then powerId 2, and otherwise the
        // default text.
        if (tag == 0) {
            text_id.text = "请选择班级"
            text_publish.text = "确认"
        } else if (registerInfo?.powerId?.toInt() == 2) {
            text_id.text = "请选择您担任班主任的班级"
            text_publish.text = "下一步"
        } else {
            text_id.text = "请选择班级"
            text_publish.text = "下一步"
        }
        text_publish.setTextColor(ContextCompat.getColor(context, R.color.d_background))
        text_publish.visibility = View.VISIBLE
        initRecycle()
        setdata(schoolBean)
    }

    private val mDatas: MutableList<SingleChooseSchoolMessage> = mutableListOf()
    /**
     * Throws if mapData is null. Each grade adds one header row, labelled with its name and entry
     * year, followed by one row per class, so a grade with 3 classes adds 4 rows.
     */
    fun setdata(mapData: InvitationSchoolMessage.ReturnValueBean?) {
        val list: MutableList<SingleChooseSchoolMessage> = mutableListOf()
        mapData!!.gradeList.forEach {
            list.add(SingleChooseSchoolMessage(true, "Section 1", it.gradeName + "(" + it.gradeYear + "年入学)"))
            it.classVos.forEach {
                list.add(SingleChooseSchoolMessage(it))
            }
        }
        // mDatas is refilled in place, not replaced, because the adapter was built on this same
        // list instance.
        mDatas.clear()
        mDatas.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }


    private var mAdapter: SingleChooseClassAdapter? = null

    private fun initRecycle() {
        // Rows are laid out four per line.
        recyclerView.layoutManager = GridLayoutManager(context.applicationContext, 4)
        mAdapter = SingleChooseClassAdapter(mDatas)
        recyclerView.adapter = mAdapter
        mAdapter?.onItemClickListener = this
    }

}
