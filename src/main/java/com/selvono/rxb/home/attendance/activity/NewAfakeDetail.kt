/*
 * Shows one leave request in detail and lets the signed-in user approve or reject it, or confirm
 * that the student left or returned. initData reads the leave id and the user's role, then asks
 * the presenter to load the record. The presenter answers through loadSuccess or loadError.
 * loadSuccess fills the views and decides which action rows are visible: constraint_check holds
 * approve and reject, and constraintConfirm holds the leave and return confirmations. Approve and
 * reject go through dealData, which keeps resultStatus as a busy guard until dealAfakeSuccess or
 * loadError clears it. A leave or return confirmation reloads the whole record.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.adapter.ApprovalsListAdapter
import com.selvono.rxb.home.attendance.bean.AfakeDetailBean
import com.selvono.rxb.home.attendance.parent.NewAfakeDetailktPresenter
import com.selvono.rxb.home.beans.BasicResultBean
import com.selvono.rxb.home.evaluation.SpaceItemDecoration
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.RoundImageView
import com.selvono.rxb.view.StaticTextView.DisplayUtils

import javax.inject.Inject

/**
 * Acts as both the MVP activity and the view interface that the presenter calls back into.
 */
class NewAfakeDetail : BaseMVPActivity<IViewInterface.NewAfakeDetailktView, NewAfakeDetailktPresenter>(), IViewInterface.NewAfakeDetailktView {
    /**
     * Filled by the Dagger inject call in mPresenterCreate, so nothing may touch it before that
     * method runs.
     */
    @Inject
    lateinit var mPresenter: NewAfakeDetailktPresenter
    /**
     * Leave id stored as a string, for example intent extra 42 becomes "42". A missing extra
     * becomes "0".
     */
    private var schoolLeaveId: String? = null
    private var parentId: String? = null
    private var userName: String? = null
    /**
     * Compared with getSpecialUserId to decide whether this user is the special teacher. It is
     * also sent as the acting user id in dealData.
     */
    private var mUserId: Int? = 0
    private var parentMobileId: String? = null
    private var studentId: String? = null
    private var powerId: Int? = null
    private var powerType: Int? = null
    private var roleName: String? = null
    private var creator: String? = null
    private var leaveDay: String? = null
    private var courseTypeId: String? = null
    private var beginTime: String? = null
    /**
     * AGREE equals pprovalede and UNAGREE equals not_pass, so the value passed into dealData can
     * later be matched against the status codes.
     */
    private val AGREE = 1
    private val UNAGREE = 5
    private val pprovalede = 1 //审批通过
    private val not_pass = 5 //未通过
    private var wait_for_approval = 0 //待审批

    /**
     * 0：待审批
     * 1：审批通过
     * 5：审批不通过
     */
    private var isParentApprove = -1
    private var isTeacherApprove = 0
    private var isMasterApprove = 0
    private var isAnotherMasterApprove = 0
    /**
     * Taken from the "approved" intent extra. When it is nonzero, a pending request shows as timed
     * out ("已超时") and the approve/reject row stays hidden.
     */
    private var isAapproved = 0
    /**
     * Kept after loading so dealAfakeSuccess can compare the master mobile ids with this user's.
     */
    private var returnBean: AfakeDetailBean.ReturnValuebean? = null
    /**
     * Sent unchanged to dealAfakeData. When it is non-empty, the request uses a workflow list
     * instead of the fixed approver rows.
     */
    private var teacherStatusList: List<AfakeDetailBean.ReturnValuebean.TeacherStatus>? = null
    private var reason: String? = null
    private var mobileId: Int? = 0
    /**
     * Injection must happen before returning mPresenter; otherwise reading the lateinit field
     * throws.
     */
    override fun mPresenterCreate(): NewAfakeDetailktPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter
    }

    protected override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { view -> finish() }
        findViewById<TextView>(R.id.textUnAgree).setOnClickListener { view -> dealData(UNAGREE) }
        findViewById<TextView>(R.id.textAgree).setOnClickListener { view -> dealData(AGREE) }
        // The checked state means "action still available". loadSuccess sets it to true only while
        // confirmation is pending, so a click on an unchecked view does nothing.
        findViewById<CheckedTextView>(R.id.textConfirmBack).setOnClickListener { view ->
            if (findViewById<CheckedTextView>(R.id.textConfirmBack).isChecked) {
                // The last argument "1" marks a return confirmation. confirmBackSuccess branches
                // on the same value.
                mPresenter.confirmBack(schoolLeaveId, mobileId?.toString(), roleName, userName, "1")
            }
        }
        findViewById<CheckedTextView>(R.id.textConfirmLeave).setOnClickListener { view ->
            if (findViewById<CheckedTextView>(R.id.textConfirmLeave).isChecked) {
                // "0" marks a leave confirmation, the counterpart of the "1" sent for a return.
                mPresenter.confirmBack(schoolLeaveId, mobileId?.toString(), roleName, userName, "0")
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {} //下拉刷新
    override fun getStateLayoutID() = 0

    override fun getPullRefreshLayoutID() = 0

    override fun getLayoutId() = R.layout.activity_afake_detail
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).setText("请假详情")
        // getIntExtra falls back to 0, so a missing extra still produces a request for id "0".
        schoolLeaveId = "" + intent.getIntExtra("schoolLeaveId",0)
        isAapproved = intent.getIntExtra("approved", 0)
        val userInfo = SharePareUtil.getUserInfo(context)
        //获取当前角色
        val powerBean = SharePareUtil.getMaxPower(getApplicationContext())
        powerId = powerBean?.powerId
        powerType = SharePareUtil.getMaxPower(getApplicationContext())?.powerType
        roleName = SharePareUtil.getMaxPower(getApplicationContext())?.nickName
        userName = userInfo?.userName
        parentId = userInfo?.parentId
        mUserId = userInfo?.schoolUserId
        // A zero user id becomes -1, so it cannot match a special user id of 0 in the approver
        // check.
        if (mUserId == 0) mUserId = -1
        mobileId = SharePareUtil.getUserInfo(context)?.mobileId
        // Hides the approve/reject row for this role before loading. loadSuccess later hides it
        // again for powerId 3 or 4.
        if (powerId == 4) { //该角色只能查看
            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
        }
        mPresenter.loadData(schoolLeaveId)
    }


    override fun loadError(errorMsg: String) {
        // Clearing resultStatus here lets approve or reject be tapped again after any reported
        // error.
        resultStatus = 0
        showMessage(errorMsg)
    }

    /**
     * 已对获取到的数据绑定显示。
     * @param fromJson
     */
    override fun loadSuccess(fromJson: AfakeDetailBean?) {
        // If the response or its returnValue is null, returnBean becomes null and no view is
        // updated.
        val returnValue = fromJson?.returnValue
        returnBean = returnValue
        if (returnValue != null) {
            findViewById<TextView>(R.id.textName).setText(returnValue.getStudentName())
            GlideUtils.loadAvatar(context.applicationContext, returnValue.getHeadImageUrl(), findViewById<RoundImageView>(R.id.imagePic))
            val stringBuilder = StringBuilder()
            beginTime = returnValue.getBeginTime()
            val reasonTypeId = returnValue.getReasonType()
            // The begin time goes to its own TextView. The other details are joined into one
            // block: end time, type, duration, then reason, each on its own line.
            val beginTimeStr = "开始时间：$beginTime"
            val endTimeStr = "结束时间：" + returnValue.getEndTime() + " \n"
            val typeStr = "请假类型：" + ReasonType.getType(reasonTypeId) + "\n"
            stringBuilder.append(endTimeStr).append(typeStr)
            courseTypeId = returnValue.getCourseTypeId()
            var courseTypeName = returnValue.getCourseTypeName()
            leaveDay = returnValue.getLeaveDay().toString()
            // A missing course type name falls back to a day count, for example leaveDay "2"
            // becomes "2天".
            if (TextUtils.isEmpty(courseTypeName)) {
                courseTypeName = leaveDay + "天"
            }
            reason = returnValue.getReason()
            val leaveDayStr = "请假时长：$courseTypeName"
            XLog.d(leaveDayStr)
            val leaveDayStrrr = "请假事由：" + returnValue.getReason()
            stringBuilder.append(leaveDayStr + " \n").append(leaveDayStrrr)
            findViewById<TextView>(R.id.textAfakeDetail1).setText(beginTimeStr)
            findViewById<TextView>(R.id.textAfakeDetail).setText(stringBuilder.toString())
            findViewById<TextView>(R.id.textPublishTime).setText(returnValue.getCreaDateApi())
            creator = returnValue.getCreator()
            findViewById<TextView>(R.id.textPublisher).setText(creator + "(" + returnValue.getRoleName() + ")")
            GlideUtils.loadAvatar(context.applicationContext, returnValue.getCreatorUrl(), findViewById<RoundImageView>(R.id.imagePicAgain))
            // These three statuses are cached in fields because dealData sends isParentApprove,
            // and the visibility checks below read all of them.
            isParentApprove = returnValue!!.getIsParentApprove()
            isMasterApprove = returnValue!!.getIsHeadMasterApprove()
            isAnotherMasterApprove = returnValue!!.getIsAnotherMasterAppprove()
            teacherStatusList = returnValue!!.getTeacherStatusList()
            //筛选是否有工作流
            var haswork = false
            // A non-empty teacher status list means a workflow. Its approvers are shown in
            // approval_list and the four fixed approver rows are hidden.
            if (returnValue != null && returnValue!!.getTeacherStatusList() != null && returnValue!!.getTeacherStatusList()
                    .size != 0) {
                haswork = true
            }
            if (haswork) {//有工作流
                findViewById<RelativeLayout>(R.id.teacher_root).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.relativeAnotherMaster).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.relativeMaster).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.relativeParent).setVisibility(View.GONE)
                findViewById<RecyclerView>(R.id.approval_list).setLayoutManager(LinearLayoutManager(context))
                val approvalsListAdapter = ApprovalsListAdapter(R.layout.item_layout_approvals, returnValue!!.getTeacherStatusList())
                findViewById<RecyclerView>(R.id.approval_list).setAdapter(approvalsListAdapter)
                findViewById<RecyclerView>(R.id.approval_list).addItemDecoration(SpaceItemDecoration(20, 0))
                // The divider is 2 sp tall, converted to pixels. It is re-anchored under
                // approval_list with a 12-pixel top margin so it follows the list.
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DisplayUtils.sp2px(2f))
                layoutParams.topToBottom = R.id.approval_list
                layoutParams.topMargin = 12
                findViewById<TextView>(R.id.text_divide1).setLayoutParams(layoutParams)
            } else {//没有工作流
                // A master row appears only when the master mobile id is positive. The same rule
                // applies to the second master below.
                if (returnValue!!.getMasterMobileId() > 0) {
                    GlideUtils.loadAvatar(context.applicationContext, returnValue.getMasterUrl(), findViewById<RoundImageView>(R.id.imagePicMaster))
                    findViewById<TextView>(R.id.textMaster).setText(returnValue.getMasterName() + "(学校管理)")
                    findViewById<RelativeLayout>(R.id.relativeMaster).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.textMasterResult).setText(getApproveResultStr((isMasterApprove)))
                } else {
                    findViewById<RelativeLayout>(R.id.relativeMaster).setVisibility(View.GONE)
                }
                if (returnValue!!.getAnotherMasterMobileId() > 0) {
                    findViewById<RelativeLayout>(R.id.relativeAnotherMaster).setVisibility(View.VISIBLE)
                    GlideUtils.loadAvatar(context.applicationContext, returnValue!!.getAnotherMasterUrl(), findViewById<RoundImageView>(R.id.imagePicAnotherMaster))
                    findViewById<TextView>(R.id.textAnotherMaster).setText(returnValue!!.getAnotherMasterName() + "(学校管理)")
                    findViewById<TextView>(R.id.textAnotherMasterResult).setText(getApproveResultStr(isAnotherMasterApprove))
                } else {
                    findViewById<RelativeLayout>(R.id.relativeAnotherMaster).setVisibility(View.GONE)
                }
                // A needParent value of 0 hides the parent row. Any other value shows it.
                if (returnValue!!.getNeedParent() == 0) {
                    findViewById<RelativeLayout>(R.id.relativeParent).setVisibility(View.GONE)
                } else {
                    findViewById<RelativeLayout>(R.id.relativeParent).setVisibility(View.VISIBLE)
                    GlideUtils.loadAvatar(context.applicationContext, returnValue!!.getParentUrl(), findViewById<RoundImageView>(R.id.imagePicParent))
                    findViewById<TextView>(R.id.textParent).setText(returnValue!!.getParentName() + "(家长)")
                    findViewById<TextView>(R.id.textParentResult).setText(getApproveResultStr(isParentApprove))
                }
                val teacherName: String? = returnValue!!.getTeacherName()
                isTeacherApprove = returnValue!!.getIsTeacherApprove()
                var teacherNameStr: String?
                if (TextUtils.isEmpty(teacherName)) {
                    teacherNameStr = "" + returnValue!!.getSpecialName() + "(老师)"
                    isTeacherApprove = returnValue!!.getSpecialStatus()
                } else {
                    teacherNameStr = "" + teacherName + "(班主任)"
                }
                findViewById<TextView>(R.id.textTeacher).setText(teacherNameStr)
                findViewById<TextView>(R.id.textTeacherResult).setText(getApproveResultStr(isTeacherApprove))
                // The special teacher's avatar wins. The class teacher's URL is used only when the
                // special URL is empty.
                var url: String? = returnValue!!.getSpecialUrl()
                if (TextUtils.isEmpty(url)) {
                    url = returnValue!!.getTeacherUrl()
                }
                GlideUtils.loadAvatar(context.applicationContext, url, findViewById<RoundImageView>(R.id.imagePicMain))
            }
            var approvalStr: String? = ""
            // The end status drives the overall result text and checkbox. A status outside 0, 1
            // and 5 leaves the text empty and the checkbox untouched.
            val status = returnValue!!.getEndStatus()
            if (status == wait_for_approval) {
                approvalStr = if (isAapproved == 0) "等待审批" else "已超时"
                findViewById<CheckBox>(R.id.image_appove_tab).setVisibility(View.GONE)
            } else if (status == pprovalede) {
                findViewById<CheckBox>(R.id.image_appove_tab).setVisibility(View.VISIBLE)
                findViewById<CheckBox>(R.id.image_appove_tab).setChecked(true)
                approvalStr = "已审批通过"
            } else if (status == not_pass) {
                findViewById<CheckBox>(R.id.image_appove_tab).setVisibility(View.VISIBLE)
                findViewById<CheckBox>(R.id.image_appove_tab).setChecked(false)
                approvalStr = "未通过"
            }
            findViewById<TextView>(R.id.textResult).setText(approvalStr)
            XLog.d("mobileId=" + mobileId + ", teacherMobileId=" + returnValue.getTeacherMobileId() + ", ")

            var isLogin = false //标记是否是当前登录人
            // A labelled block: return@check leaves only this block, so the powerId check and the
            // id bookkeeping after it still run.
            run check@{
                if (returnValue!!.getTeacherStatusList() != null && returnValue!!.getTeacherStatusList().size != 0) {
                    for (bean in returnValue!!.getTeacherStatusList()) {
                        // With a workflow, the row follows the first entry whose userName matches.
                        // Status 0 means this user still has to decide. The isLogin check just
                        // below makes the final choice.
                        if (bean.userName.equals(userName)) {
                            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(if (bean.userStatus == 0) View.VISIBLE else View.GONE)
                            isLogin = bean.userStatus == 0
                            break
                        }
                    }
                    if (isLogin) {
                        findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.VISIBLE)
                    } else {
                        findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
                    }
                } else {
                    if (mobileId != null) {
                        // Without a workflow the checks run in order: parent, then teacher or
                        // special teacher, then either master. The first approver who matches and
                        // still has status 0 gets the approve/reject row, and only while
                        // isAapproved is 0.
                        if (isParentApprove == 0 && mobileId!!.equals(returnValue!!.getParentMobileId())) { //先考虑家长审批
                            findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(if (isAapproved == 0) View.VISIBLE else View.GONE)
                            return@check
                        } else if (isTeacherApprove == 0 && (mobileId == returnValue!!.getTeacherMobileId() || mUserId == returnValue!!.getSpecialUserId())) {
                            findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(if (isAapproved == 0) View.VISIBLE else View.GONE)
                            return@check
                        } else if (isMasterApprove == 0 && isAnotherMasterApprove == 0 && (returnValue!!.getMasterMobileId() == mobileId || returnValue!!.getAnotherMasterMobileId() == mobileId)) {
                            findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(if (isAapproved == 0) View.VISIBLE else View.GONE)
                            return@check
                        }
                    }
                    // Reached when no approver matches, including a null mobileId. The user then
                    // cannot approve.
                    findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
                }

                // Roles other than powerId 3 or 4, viewing an approved request in which they are
                // not the pending workflow approver, get the confirmation row. Each confirmation
                // is checked (clickable) when getIsRetrun or getIsCome is 0. When it is 1, the
                // view shows who confirmed and when.
                if (!(powerId != null && powerId == 3 || powerId != null && powerId == 4) && status == pprovalede && !isLogin) {
                    findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
                    val isRtn: Int = returnValue!!.getIsRetrun()
                    when (isRtn) {
                        0 -> {
                            findViewById<CheckedTextView>(R.id.textConfirmLeave).setChecked(true)
                            findViewById<CheckedTextView>(R.id.textConfirmLeave).setText("确认离校")
                        }
                        1 -> {
                            findViewById<CheckedTextView>(R.id.textConfirmLeave).setChecked(false)
                            findViewById<CheckedTextView>(R.id.textConfirmLeave).setText("确认离校:" + returnValue.getRetrunTimeStr() + "\n离校确认人:"
                                    + returnValue.getConfirmUserName() + "(" + returnValue.getConfirmRoleName() + ")")
                        }
                    }
                    var isCome: Int = returnValue.getIsCome()
                    when (isCome) {
                        0 -> {
                            findViewById<CheckedTextView>(R.id.textConfirmBack).setChecked(true)
                            findViewById<CheckedTextView>(R.id.textConfirmBack).setText("确认返校")
                        }
                        1 -> {
                            findViewById<CheckedTextView>(R.id.textConfirmBack).setChecked(false)
                            findViewById<CheckedTextView>(R.id.textConfirmBack).setText("确认返校"
                                    + returnValue.getComeTimeStr() + "\n返校确认人:" + returnValue.getComeConfirmUserName()
                                    + "(" + returnValue.getComeConfirmRoleName() + ")")
                        }
                    }
                    return@check
                }
                findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.GONE)
                // For powerId 3 or 4 on an approved request, confirmations not yet made are hidden
                // entirely. Confirmations already made are shown as read-only text.
                if (powerId != null && powerId == 3 || powerId != null && powerId == 4) {
                    if (status == pprovalede) {
                        findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.VISIBLE)
                        findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
                        val isRtn: Int = returnValue!!.getIsRetrun()
                        when (isRtn) {
                            0 -> {
                                findViewById<CheckedTextView>(R.id.textConfirmLeave).setVisibility(View.GONE)
                            }
                            1 -> {
                                findViewById<CheckedTextView>(R.id.textConfirmLeave).setChecked(false)
                                findViewById<CheckedTextView>(R.id.textConfirmLeave).setText("确认离校:" + returnValue.getRetrunTimeStr() + "\n离校确认人:"
                                        + returnValue.getConfirmUserName() + "(" + returnValue.getConfirmRoleName() + ")")
                            }
                        }
                        var isCome: Int = returnValue.getIsCome()
                        when (isCome) {
                            0 -> {
                                findViewById<CheckedTextView>(R.id.textConfirmBack).setVisibility(View.GONE)
                            }
                            1 -> {
                                findViewById<CheckedTextView>(R.id.textConfirmBack).setChecked(false)
                                findViewById<CheckedTextView>(R.id.textConfirmBack).setText("确认返校"
                                        + returnValue.getComeTimeStr() + "\n返校确认人:" + returnValue.getComeConfirmUserName()
                                        + "(" + returnValue.getComeConfirmRoleName() + ")")
                            }
                        }
                    }
                }
            }

            // Runs after the labelled block whichever branch returned, so powerId 3 or 4 never
            // ends with the approve/reject row visible.
            if (powerId != null && powerId == 3 || powerId != null && powerId == 4) {
                findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
            }
            // Stored as strings for the dealAfakeData request.
            studentId = "" + returnValue.getStudentId()
            parentMobileId = "" + returnValue.getParentMobileId()
        }
    }

    /**
     * Maps 0, 1 and 5 to display text. Any other status returns null, for example 3 gives null.
     */
    fun getApproveResultStr(status: Int): String? {
        var resultStr: String? = null
        if (status == wait_for_approval) {
            resultStr = "·等待审批"
        } else if (status == pprovalede) {
            resultStr = "已审批通过"
        } else if (status == not_pass) {
            resultStr = "未通过"
        }
        return resultStr
    }

    /**
     * Zero means idle. While a decision is in flight it holds the chosen result, 1 or 5, which
     * dealAfakeSuccess reads to pick the text.
     */
    private var resultStatus = 0

    /*
    * 拦截多次点击事件等
    * */
    private fun dealData(dealResult: Int) {
        // A second tap before the server answers shows a wait message and sends nothing.
        if (resultStatus > 0) {
            showMessage("操作中，请等待")
            return
        }
        resultStatus = dealResult
        // The acting id is parentId only when roleName is "家长" and powerId is 3. Otherwise it is
        // the school user id.
        mPresenter.dealAfakeData(schoolLeaveId, reason,
                if (roleName.equals("家长") && powerId != null && powerId == 3) parentId else mUserId?.toString(),
                parentMobileId, studentId, isParentApprove.toString() + "", isTeacherApprove.toString() + "",
                resultStatus.toString() + "", powerId?.toString(), powerType?.toString(), creator, leaveDay, courseTypeId, beginTime,
                teacherStatusList)
    }

    override fun dealAfakeSuccess(fromJson: BasicResultBean?) {
        var approvalStr: String? = ""
        // resultStatus still holds the decision sent by dealData, so 1 shows approved and 5 shows
        // rejected.
        if (resultStatus == pprovalede) {
            findViewById<CheckBox>(R.id.image_appove_tab).setVisibility(View.VISIBLE)
            findViewById<CheckBox>(R.id.image_appove_tab).setChecked(true)
            approvalStr = "已审批通过"
            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.constraintConfirm).setVisibility(View.GONE)
        } else if (resultStatus == not_pass) {
            findViewById<CheckBox>(R.id.image_appove_tab).setVisibility(View.VISIBLE)
            findViewById<CheckBox>(R.id.image_appove_tab).setChecked(false)
            findViewById<LinearLayout>(R.id.constraint_check).setVisibility(View.GONE)
            approvalStr = "未通过"
        }
        // First pass: the row is chosen by matching this user's mobile id against the two masters.
        // If neither matches, powerId 2 updates the teacher row and anything else updates the
        // parent row.
        if (returnBean?.masterMobileId == mobileId) {
            findViewById<TextView>(R.id.textMasterResult).setText(approvalStr)
        } else if (mobileId == returnBean?.anotherMasterMobileId) {
            findViewById<TextView>(R.id.textAnotherMasterResult).setText(approvalStr)
        } else if (powerId != null && powerId == 2) {
            findViewById<TextView>(R.id.textTeacherResult).setText(approvalStr)
        } else {
            findViewById<TextView>(R.id.textParentResult).setText(approvalStr)
        }
        // Second pass by powerId and powerType. It can write a row the first pass already set, and
        // its last branch writes the second-master row for every other combination.
        if (powerId == 2 && powerType == 3) {
            findViewById<TextView>(R.id.textTeacherResult).setText(approvalStr)
        } else if (powerId == 2 && powerType == 1) {
            findViewById<TextView>(R.id.textMasterResult).setText(approvalStr)
        } else if (powerId == 3 && powerType == 1) {
            findViewById<TextView>(R.id.textParentResult).setText(approvalStr)
        } else {
            findViewById<TextView>(R.id.textAnotherMasterResult).setText(approvalStr)
        }
        // Clearing the guard lets a later approve or reject go through.
        resultStatus = 0
    }

    override fun confirmBackSuccess(fromJson: BasicResultBean?, comeRetrun: String?) {
        // "0" and "1" match the values sent from the leave and return listeners in setListener.
        if (comeRetrun == "0") {
            findViewById<CheckedTextView>(R.id.textConfirmLeave).setText("已离校")
        } else if (comeRetrun == "1") {
            findViewById<CheckedTextView>(R.id.textConfirmBack).setText("已返校")
        }

        //采用直接发起网络请求刷新数据的方式。
        mPresenter.loadData(schoolLeaveId)
    }
}
