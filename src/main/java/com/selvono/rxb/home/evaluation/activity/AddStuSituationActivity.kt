/*
 * Lets the user enter one text entry for a student, of a kind picked by the intent's "flag" extra,
 * and save it through an injected presenter. initData copies the student, grade, school and class
 * fields from a BaseBean extra, and takes creator and mobileId from stored user info. Saving trims
 * the text and passes it with those fields to mPresente.postData. The presenter reports back
 * through postDataSuccess or loadError. Both the back button and the system back key show a quit
 * confirmation dialog instead of leaving directly.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.QuitConfimDialog

import javax.inject.Inject

class AddStuSituationActivity : BaseMVPActivity<IViewInterface.IAddStuSituationActivityView, AddStuSituationActivityPresenter>(),IViewInterface.IAddStuSituationActivityView {


    /**
     * The presenter calls this when a save fails. It dismisses the loading dialog and keeps the
     * page open so the user can retry.
     */
    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun postDataSuccess(data: String?) {
        // Disabling save stops a second post before finish takes effect. Result code 102 tells the
        // caller an entry was saved.
        textSave.isEnabled = false
        hideDiaLogView()
        showMessage("保存成功")
        setResult(102)
        finish()
    }

    private val TAG = AddStuSituationActivity::class.java.simpleName
    @BindView(R.id.text_id)
    lateinit var textId: TextView

    @BindView(R.id.text_save)
    lateinit var textSave: TextView

    @BindView(R.id.edit_content)
    lateinit var editContent: EditText
    private var prioritiyBean: BaseBean? = null
    private var classId: String? = null
    private var className: String? = null
    private var gradeName: String? = null


    @OnClick(R.id.back, R.id.text_save)
    fun onClick(view: View) {
        // The view is off only while this handler runs synchronously, because it is switched back
        // on at the end for every branch.
        view.isEnabled = false
        when (view.id) {

            R.id.back -> {
                quitConfimDialog?.Show()
            }

            R.id.text_save -> {
                val s = editContent.text.toString()

                // Trims leading and trailing characters at or below ' '. For example, "  ab "
                // gives startIndex 2 and endIndex 3, so the result is "ab". Empty or all-blank
                // input ends with startIndex past endIndex, giving an empty string.
                var startIndex = 0
                var endIndex = s.length - 1
                var startFlag = false

                while (startIndex <= endIndex) {
                    //字符串两边有空字符 过滤
                    val startC = s[if (startFlag) endIndex else startIndex]
                    // Compares character codes, so tabs, newlines and other control characters
                    // count as blank along with spaces.
                    val isNull: Boolean = startC<= ' '
                    if (!startFlag) {
                        if (!isNull) {
                            // Once the first non-blank character is found, the scan switches to
                            // moving endIndex backward from the end.
                            startFlag = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!isNull) {
                            break
                        } else {
                            endIndex--
                        }
                    }
                }

                situation = s.subSequence(startIndex, endIndex + 1).toString()


                if (TextUtils.isEmpty(situation)) {
                    showMessage("请输入内容")
                    view.isEnabled = true
                } else {
                    showLoodingDialog("请等待。。。")
                    // activityFlag tells the presenter which kind of entry this is. The outcome
                    // returns through postDataSuccess or loadError.
                    mPresente.postData(studentId,
                        studentName,
                        gradeId,
                        gradeName,
                        schoolId,
                        schoolName,
                        creator,
                        mobileId,
                        classId,
                        className,
                        situation,
                        activityFlag
                    )
                }

            }
        }
        view.isEnabled = true
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_add_stu_sitiation
    }

    override fun initData(bundle: Bundle?) {
        val intent1 = intent
        // With no "flag" extra, the default is 0, which selects the student-situation title.
        activityFlag = intent1.getIntExtra("flag", 0);
        prioritiyBean = intent1.getParcelableExtra<BaseBean>("studentBean")
        // If the bean or its id is missing, toString on the null value stores the text "null"
        // rather than null.
        studentId = prioritiyBean?.studentId.toString()
        studentName = prioritiyBean?.studentName
        gradeId = prioritiyBean?.gradeId.toString()
        gradeName = prioritiyBean?.gradeName
        schoolId = prioritiyBean?.schoolId
        schoolName = prioritiyBean?.schoolName
        classId = prioritiyBean?.classId
        className = prioritiyBean?.className
        creator = SharePareUtil.getUserInfo(context)?.userName
        mobileId = SharePareUtil.getUserInfo(context)?.mobileId?.toString()


        url = BaseConstant.MESSAGE_URL

        // Flag values outside 0 to 3 leave the layout's default title unchanged.
        when (activityFlag) {
            0 -> textId.text = "录入学生现状"
            1 -> textId.text = "新增培养方向"
            2 -> textId.text = "新增老师评语"
            3 -> textId.text = "新增家长评语"
        }

        textSave.text = "保存"
        textSave.visibility = View.VISIBLE
        // The dialog exists only after this runs. Until then, the safe calls on quitConfimDialog
        // do nothing.
        quitConfimDialog = QuitConfimDialog(context).apply {
            setContent("确认要退出编辑吗?")
        }

    }

    private var quitConfimDialog: QuitConfimDialog? = null
    private var gradeId: String? = null
    private var schoolName: String? = null
    private var schoolId: String? = null
    private var studentName: String? = null
    private var studentId: String? = null
    private var creator: String? = null
    private var mobileId: String? = null
    private var url: String? = null
    private var activityFlag: Int = 0
    private var situation: String? = null


    override fun getPullRefreshLayoutID(): Int {

        return 0
    }

    override fun getStateLayoutID(): Int {

        return 0
    }


    override fun startRefresh(isShowLoadingView: Boolean) {


    }

    @Inject
    lateinit var mPresente: AddStuSituationActivityPresenter

    override fun mPresenterCreate(): AddStuSituationActivityPresenter {

        // Builds the Dagger component from the application's component and injects mPresente. This
        // must finish before mPresente is returned or used.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as MyApplication).appCompcoent)
            .build().inject(this)
        return mPresente
    }

    override fun setListener() {
    }

    /**
     * Replaces the default finish so the user leaves only through the confirmation dialog.
     */
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

}
