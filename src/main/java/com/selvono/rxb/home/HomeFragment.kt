/*
 * Builds the home screen and adapts it to the signed-in user's role. initData reads the stored
 * user and highest power, and powerTypeSwitch turns powerId and powerType into powerIdType,
 * inflates only the ViewStubs that role needs and wires their clicks. startRefresh then asks
 * HomeFragmentPresenter for the role's own data plus the shared menu, banner, honors, broadcasts
 * and articles. The presenter answers through the IHomeFragmentView callbacks; each one hides the
 * loading dialog and writes into lists that adapters or ViewFlippers already hold, so those lists
 * are changed in place rather than replaced after setup. The same powerIdType ranges decide which
 * module a menu tap opens, and also which module opens on menu load for the functionId saved in
 * preferences.
 */
package com.selvono.rxb.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.BanJiPingFen.activitys.MinPowerBanJiPingFenActivity
import com.selvono.rxb.home.BanJiPingFen.activitys.TBanJiPingFenActivity
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity
import com.selvono.rxb.home.appointment.AppointmentLogKotlin
import com.selvono.rxb.home.attendance.activity.HandActivity
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity
import com.selvono.rxb.home.attendance.activity.TAfakeActivity
import com.selvono.rxb.home.attendance.bean.mudule.HomeBannerModule
import com.selvono.rxb.home.attendance.parent.NewAfakeActivity
import com.selvono.rxb.home.attendance.parent.ParentAttendanceActivity
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity
import com.selvono.rxb.home.attendance.student.activitys.StudentAttendanceActivity
import com.selvono.rxb.home.attendance.student.activitys.StudentSchedeuleActivity
import com.selvono.rxb.home.beans.JingPinGuangBo
import com.selvono.rxb.home.beans.LideJingPinBean
import com.selvono.rxb.home.beans.MessageBean
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenHomeActivity
import com.selvono.rxb.home.dorm.DormMgrActivity
import com.selvono.rxb.home.evaluation.activity.HonorActivity
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity
import com.selvono.rxb.home.evaluation.activity.YuJingActivity
import com.selvono.rxb.home.evaluation.bean.HonorBean
import com.selvono.rxb.home.message.MessageActivity
import com.selvono.rxb.home.message.MessageDetailActivity
import com.selvono.rxb.home.message.mailbox.MailBoxActivity
import com.selvono.rxb.home.only_for_parent.ParentHomeActivity
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin
import com.selvono.rxb.home.special_student.activitys.StudentJCPActivity
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity
import com.selvono.rxb.home.sxpq.student.activity.StudentSXPQHomeActivity
import com.selvono.rxb.home.sxpq.teacher.TeacherSXPQHomeActivity
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivity
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.JiXiaoKaoHeActivity
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.mine.PersonalInfoActivity
import com.selvono.rxb.mine.RegulationsActivity
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.createOrUpdate
import com.selvono.rxb.new_pages.utils.realm.deleteAll
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.presidenthome.attendance.AfakeLogActivity
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceCountExceptionKotlin
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeActivity
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog
import com.selvono.rxb.presidenthome.beans.HomeBean
import com.selvono.rxb.presidenthome.beans.SchoolAvgScoreBean
import com.selvono.rxb.presidenthome.evaluation.activity.EvaluationRankingActivity
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity
import com.selvono.rxb.securityhome.SecurityAttendanceActivity
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentKotlin
import com.selvono.rxb.service.NestClassInfo
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DialogFormatUtil
import com.selvono.rxb.util.GlideImageLoader
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.RoundImageView
import com.selvono.rxb.view.TouchBanner
import com.selvono.rxb.view.customfloatingactionbutton.FloatingActionButton
import com.quadanix.attendance.FacultyAttendanceExActivity
import com.youth.banner.Transformer

import java.util.Date
import java.util.Vector

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so a subclass can override checkUserPower and change where powerId, powerType and roleName
 * come from; every later step reads those three fields.
 */
open class HomeFragment : BaseMVPFragment<IViewInterface.IHomeFragmentView, HomeFragmentPresenter>(), IViewInterface.IHomeFragmentView {
    /**
     * Filled by the Dagger component inside mPresenterCreate; reading it before that injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: HomeFragmentPresenter

    /**
     * Created once by initSwitchDailog and reused; the textSwitch click handler only shows it
     * again after refreshing the list behind it.
     */
    private var switchDialog: AlertDialog? = null
    private var userName: String? = null
    private var classIds: String? = null
    private var infoBean: UserInfoReturnValue? = null
    /**
     * Set by checkUserPower before powerTypeSwitch runs; a null powerId counts as 0 when
     * powerIdType is computed, so no role branch matches.
     */
    protected var powerId: Int? = null
    protected var powerType: Int? = null

    /**
     * Identity sent with menu usage logs and leave-count requests: the parent id for parents, the
     * student id for students and the school user id for staff.
     */
    protected var userId: String? = null
    protected var roleName: String? = null
    private var schoolId: String? = null
    private var studentId: String? = null
    private var mobileId: String? = null
    /**
     * Banner image URLs; loadBannerSuccess rebuilds it under a lock on the Vector itself and then
     * hands it to the banner.
     */
    private val images = Vector<String>()
    private var gradeId: String? = null
    /**
     * Latest leave-note count. It is kept here because the count and the menu come from separate
     * requests that can finish in either order: loadMenuDataSuccess copies it into a freshly
     * parsed functionId 15 item, and loadQingJiaTiaoSuccess writes it into an item that is already
     * shown.
     */
    private var mQingJiaNum = 0
    private var dbUtil: DBUtil? = null
    private var mLayoutManager: CustomLinearLayoutManager? = null
    /**
     * Adapter of the child-switch dialog; it is built over switchDatas, so that list must be
     * refilled in place and not reassigned once the dialog exists.
     */
    private var recyclerAdapter: MyBaseRecyclerAdapter<ParentSclassVo>? = null
    private var adapter: MyBaseRecyclerAdapter<MenuBean>? = null
    private var honorAdapter: MyBaseRecyclerAdapter<*>? = null
    /**
     * Backing list of the icon grid adapter. setRcycleData clears and refills it, and click
     * positions index straight into it.
     */
    private val mMenuDatas = Vector<MenuBean>()
    /**
     * Reset in initData before powerTypeSwitch builds the dialog adapter over it; later code only
     * clears and refills this same instance.
     */
    private var switchDatas: MutableList<ParentSclassVo> = ArrayList<ParentSclassVo>()
    /**
     * At most five honors; initHonorRecyclerView gives this instance to honorAdapter and setDatas
     * refills it in place.
     */
    private var honotList: ArrayList<HonorBean> = arrayListOf()

    private var rangListData: ArrayList<SchoolAvgScoreBean.ReturnValuebean.ListVobean> = arrayListOf()
    /**
     * The three evaluation rank labels, filled by loadRankSucess; they are only collected for
     * powerIdType 21..22 and 25 and stay empty for every other role.
     */
    private var textRanks: ArrayList<TextView> = arrayListOf()
    /**
     * The three attendance exception labels, only collected for powerIdType 21..22; for 25 the
     * list stays empty, so loadScoreSucess writes no class lines.
     */
    private var textViews: ArrayList<TextView> = arrayListOf()
    /**
     * Today's date in DateFormatUtil.SIMPLE_DAY_FORMAT, set only in the 21..22 and 25 branches;
     * for other roles it stays null when passed to the presenter.
     */
    private var singleTimeStr: String? = null

    /**
     * Article entries, index-aligned with the children of viewFlipperJpwz because
     * loadJingPinWenZhangDataSuccess adds one view per entry in list order.
     */
    private val mLiDeShuRenList: MutableList<LideJingPinBean.ReturnValueBean> = ArrayList()
    /**
     * Broadcast entries, index-aligned with the children of viewFlipper1 so that the flipper's
     * displayedChild can pick the matching message.
     */
    private val mJingPinGuangBoList: MutableList<JingPinGuangBo.ReturnValueBean> = ArrayList()

    // powerId * 10 + powerType
    var powerIdType = -1

    /**
     * Copies at most the first five honors into the adapter's list; for example 8 honors keep
     * indexes 0 to 4, and 3 honors are all kept. It clears first, so repeated responses replace
     * the list instead of adding to it.
     */
    private fun setDatas(honorList: ArrayList<HonorBean>) {
        honotList?.clear()
        if (honorList.size > 5) {
            for (i in 0 until 5) {
                val bean: HonorBean = honorList?.get(i) as HonorBean
                honotList?.add(bean)
            }
        } else {
            honotList?.addAll(honorList)
        }
        // honorAdapter is null for roles that never inflate the honor section (powerIdType
        // 21..22); the list is still filled, but nothing is redrawn.
        honorAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun initData(savedInstanceState: Bundle?) {
        // Sizes the title strip to the status bar height so content starts below it.
        requireView().findViewById<TextView>(R.id.textTitle).setHeight(StatusBarCompat.getStatusBarHeight(context))
        infoBean = SharePareUtil.getUserInfo(context.applicationContext)
        // context is the host activity here, which is why finish and getApplication can be called
        // on it.
        if (infoBean == null) {
            context.finish()
        }
        switchDatas = ArrayList()
        mobileId = infoBean?.mobileId?.toString()
        // Must come before powerTypeSwitch, which needs powerId and powerType to compute
        // powerIdType.
        checkUserPower()
        userName = infoBean?.userName
        schoolId = infoBean?.schoolId
        powerTypeSwitch()
        if (powerId == 3) {
            // Only parents (powerId 3) get a tappable name. The listener reads studentId at click
            // time, so it follows whichever child was last chosen in the switch dialog.
            requireView().findViewById<TextView>(R.id.textName).setOnClickListener {
                Router.newIntent(context)
                        .to(PersonalInfoActivity::class.java)
                        .putString("studentId", studentId)
                        .launch()
            }
        }
    }

    protected open fun checkUserPower() {
        // Takes the user's highest power from preferences; roleName, powerId and powerType all
        // come from that single record.
        val powerBean = SharePareUtil.getMaxPower(context.applicationContext)
        roleName = powerBean?.nickName
        powerId = powerBean?.powerId
        powerType = powerBean?.powerType
        val identity_image_view = requireView().findViewById<RoundImageView>(R.id.identity_image_view)
        // The identity button only appears when the user has exactly two roles, and it opens the
        // parent-only home.
        if (infoBean?.roleList?.size == 2) {
            identity_image_view.visibility = View.VISIBLE
            identity_image_view.setOnClickListener { Router.newIntent(context).to(ParentHomeActivity::class.java).launch() }
        } else {
            identity_image_view.visibility = View.GONE
        }
    }

    private fun powerTypeSwitch() {
        val bean2 = infoBean?.schoolClassVo
        // For example powerId 3 and powerType 2 give 32 and the parent branch; 4 and 5 give 45 and
        // the student branch; 2 and 4 give 24 and the teacher branch.
        powerIdType = (powerId ?: 0) * 10 + (powerType ?: 0)
        if (powerIdType in 31..35) {//35
            // Each ViewStub can be inflated only once, and powerTypeSwitch runs once from
            // initData, so every stub is inflated at most once per view.
            requireView().findViewById<ViewStub>(R.id.student_message_view_stub).inflate()
            requireView().findViewById<ViewStub>(R.id.home_honor_sub).inflate()
            // Builds the child-switch dialog before initParent_StudentDetail runs so that
            // textSwitch already has its listener.
            initSwitchDailog()
            initHonorRecyclerView()
            ontextRefreshViewClicked()
            userId = infoBean?.parentId
            val bean = infoBean
            val classes = bean?.parentSclassVos
            // The switch button hides only when there is exactly one child; a null list also
            // leaves it visible.
            if (classes != null && 1 == classes.size) {
                requireView().findViewById<TextView>(R.id.textSwitch).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.textSwitch).visibility = View.VISIBLE
            }
            if (bean2 != null) {
                initParent_StudentDetail(bean2)
            } else {
                // With no current class saved, the first child becomes current and is written back
                // to infoBean and the local database, so other screens see the same choice; an
                // empty or null list passes null, which initParent_StudentDetail ignores.
                val bean1: ParentSclassVo? = bean?.parentSclassVos?.getOrNull(0)
                infoBean?.schoolClassVo = bean1
                DBUtil.getInstance(context.applicationContext)?.updateStudentInfoData(bean1)
                initParent_StudentDetail(bean1)
            }
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton0).visibility = View.VISIBLE
            // Shows the switch FAB briefly, then hides it after 4000 ms; view? skips the hide if
            // the fragment's view is gone by then.
            android.os.Handler().postDelayed({
                val fab: FloatingActionButton? = view?.findViewById<FloatingActionButton>(R.id.floatingActionButton0)//隐藏切换按钮
                if (fab != null) {
                    if (fab.isShown()) {
                        if (!activity!!.isFinishing()) {
                            fab.hide()
                        }
                    }
                }
            }, 4000L)

        } else if (powerIdType in 41..45) {//45
            schoolId = infoBean?.schoolId
            requireView().findViewById<ViewStub>(R.id.student_message_view_stub).inflate()
            // The student input entry is shown only when isReport is 1; ontextRefreshViewClicked
            // below attaches its click once the stub holding it is inflated.
            if (infoBean?.isReport == 1) requireView().findViewById<LinearLayout>(R.id.textStudentInput).visibility = View.VISIBLE
            requireView().findViewById<ViewStub>(R.id.home_honor_sub).inflate()
            ontextRefreshViewClicked()
            initHonorRecyclerView()
            requireView().findViewById<TextView>(R.id.textSwitch).visibility = View.GONE
            studentId = infoBean?.studentId
            requireView().findViewById<TextView>(R.id.textName).text = userName
            requireView().findViewById<TextView>(R.id.text_teacher).text = bean2?.headTeacherName
            // Students take class and head teacher from schoolClassVo directly, with no child
            // switching.
            requireView().findViewById<TextView>(R.id.textClass).text = String.format("班级：%s", bean2?.className)
            classIds = bean2?.classId?.toString()
            userId = infoBean?.studentId
        } else if (powerIdType in 21..22) {//22
            // Both the attendance and evaluation sections are needed here, because startRefresh
            // and onResume fill the exception counts and the rank list.
            requireView().findViewById<ViewStub>(R.id.home_attendance_sub).inflate()
            requireView().findViewById<ViewStub>(R.id.home_evaluation_sub).inflate()
            seTabLayouttListener()
            // Requests for ranks and scores for 21..22 and 25 are keyed to today's date, computed
            // once here.
            singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
            textRanks.clear()
            textRanks.addAll(
                    arrayOf<TextView>(requireView().findViewById(R.id.textEvaluationExceptionRank1),
                            requireView().findViewById(R.id.textEvaluationExceptionRank2),
                            requireView().findViewById(R.id.textEvaluationExceptionRank3)))
            textViews.clear()
            textViews.addAll(arrayOf<TextView>(requireView().findViewById(R.id.textExceptionRank1),
                    requireView().findViewById(R.id.textExceptionRank2),
                    requireView().findViewById(R.id.textExceptionRank3)))
            userId = infoBean?.schoolUserId?.toString()
            schoolId = infoBean?.schoolId
        } else if (powerIdType in 23..24) {//24
            requireView().findViewById<ViewStub>(R.id.home_honor_sub).inflate()
            ontextRefreshViewClicked()
            // updateNestClass is a sticky event and may already have inflated this card, which
            // removes the stub from the layout; the tv_class check keeps a second inflate from
            // running.
            if (requireView().findViewById<TextView>(R.id.tv_class) == null) requireView().findViewById<ViewStub>(R.id.teacher_classinfo_view_stub).inflate()
            requireView().findViewById<ConstraintLayout>(R.id.layout_zddm).visibility = View.VISIBLE
            onzddmViewClicked()
            initHonorRecyclerView()
            userId = infoBean?.schoolUserId?.toString()
            schoolId = infoBean?.schoolId
        } else if (powerIdType == 25) {
            requireView().findViewById<ViewStub>(R.id.home_honor_sub).inflate()
            ontextRefreshViewClicked()
            requireView().findViewById<ViewStub>(R.id.home_evaluation_sub).inflate()
            singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
            textRanks.clear()
            seTabLayouttListener()
            textRanks.addAll(
                    arrayOf<TextView>(requireView().findViewById(R.id.textEvaluationExceptionRank1),
                            requireView().findViewById(R.id.textEvaluationExceptionRank2),
                            requireView().findViewById(R.id.textEvaluationExceptionRank3)))
            initHonorRecyclerView()
            userId = infoBean?.schoolUserId?.toString()
            schoolId = infoBean?.schoolId
        }
        // These run for every role, including one that matched no branch above, and startRefresh
        // then still issues the shared requests.
        initIconRecycle()
        initViewFlipper()
        dbUtil = DBUtil.getInstance(context.applicationContext)
        startRefresh(true)
    }

    /**
     * Sets up the two ranking tabs and their clicks. The listener is added after the first tab is
     * already selected, so it sends no initial request; startRefresh sends the first loadRank.
     */
    fun seTabLayouttListener() {
        val radioGroup = requireView().findViewById<TabLayout>(R.id.radioGroup)
        radioGroup.addTab(radioGroup.newTab().setText("高分榜"), true)//true设置为当前页
        radioGroup.addTab(radioGroup.newTab().setText("低分榜"))
        radioGroup.setTabMode(TabLayout.MODE_FIXED)//设置样子为固定，均分屏幕宽度
        radioGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //通过tab.getPosition()拿到当前的位置
                when (tab.getPosition()) {
                    // Tab positions map to flags opposite to their index: tab 0 sends "1" and tab
                    // 1 sends "0". startRefresh and onResume compute the same values with
                    // (position + 1) % 2.
                    0 -> mPresenter.loadRank("1", singleTimeStr, schoolId)
                    1 -> mPresenter.loadRank("0", singleTimeStr, schoolId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // These views live in the attendance stub, which powerIdType 25 never inflates; the
        // lookups then return null and the safe calls skip them.
        requireView().findViewById<TextView>(R.id.textExceptionCount)?.setOnClickListener { Router.newIntent(context).to(PresidentAttendanceExceptionKotlin::class.java).launch() }
        requireView().findViewById<TextView>(R.id.textExceptionMore)?.setOnClickListener { Router.newIntent(context).to(PresidentAttendanceExceptionKotlin::class.java).launch() }
        requireView().findViewById<TextView>(R.id.textExceptionPersionCount)?.setOnClickListener { Router.newIntent(context).to(PresidentAttendanceCountExceptionKotlin::class.java).launch() }

        requireView().findViewById<TextView>(R.id.textEvaluationExceptionMore).setOnClickListener {
            Router.newIntent(context).to(PresidentEvaluationActivity::class.java).launch()
        }
        requireView().findViewById<TextView>(R.id.textEvaluationExceptionRank1).setOnClickListener {
            // The ranking screen opens on the list matching the selected tab: tag 1 for the second
            // tab, 0 otherwise.
            Router.newIntent(context).to(EvaluationRankingActivity::class.java).putInt("tag", if (radioGroup.selectedTabPosition == 1) 1 else 0).launch()
        }
        requireView().findViewById<TextView>(R.id.textEvaluationExceptionRank2).setOnClickListener {
            Router.newIntent(context).to(EvaluationRankingActivity::class.java).putInt("tag", if (radioGroup.selectedTabPosition == 1) 1 else 0).launch()
        }
        requireView().findViewById<TextView>(R.id.textEvaluationExceptionRank3).setOnClickListener {
            Router.newIntent(context).to(EvaluationRankingActivity::class.java).putInt("tag", if (radioGroup.selectedTabPosition == 1) 1 else 0).launch()
        }
    }

    private fun initViewFlipper() {
        val viewFlipper1 = requireView().findViewById<ViewFlipper>(R.id.viewFlipper1)
        val viewFlipperJpwz = requireView().findViewById<ViewFlipper>(R.id.viewFlipperJpwz)
        // A placeholder child keeps the flipper from being empty until dealGuangBo replaces it
        // with real broadcasts.
        viewFlipper1.addView(View.inflate(context, R.layout.one_guangbo, null), 0)
        viewFlipper1.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewFlipper1.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        viewFlipper1.setOnClickListener { v ->
            val displayedChild = (v as ViewFlipper).displayedChild
            // displayedChild is an index into mJingPinGuangBoList. While only the placeholder or
            // no child exists the list is empty, so index 0 falls outside 0 until 0 and the
            // message list opens instead.
            if (displayedChild in 0 until mJingPinGuangBoList.size) {
                val messageBean = MessageBean()
                messageBean.messageId = mJingPinGuangBoList[displayedChild].id
                messageBean.ownerMobileUserId = mJingPinGuangBoList[displayedChild].ownerMobileUserId
                Router.newIntent(context).putParcelable("messageBean", messageBean as Parcelable?).putInt("messageTab", Constant.TabMessage.RESIVE.ordinal)
                        .to(MessageDetailActivity::class.java).launch()
            } else {
                Router.newIntent(context).to(MessageActivity::class.java).launch()
            }
        }
        viewFlipperJpwz.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewFlipperJpwz.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        viewFlipperJpwz.setOnClickListener {
            val displayedChild = viewFlipperJpwz.displayedChild
            // With no articles loaded, getOrNull gives a null tab and categoryId 0, and the
            // article home still opens.
            Router.newIntent(context)
                    .putString("tab", mLiDeShuRenList.getOrNull(displayedChild)?.type)
                    .putInt("categoryId", mLiDeShuRenList.getOrNull(displayedChild)?.categoryId ?: 0)
                    .to(LideShurenHomeActivity::class.java)
                    .launch()
        }
    }

    /**
     * Replaces the placeholder and any old broadcasts with one row per item, in list order, which
     * keeps child index equal to list index for the click handler.
     */
    override fun dealGuangBo(jingPinGuangBo: JingPinGuangBo?) {
        hideDiaLogView()
        jingPinGuangBo?.let {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).removeAllViews()
            mJingPinGuangBoList.clear()
            mJingPinGuangBoList.addAll(it.returnValue)
            // An empty result leaves the flipper with no children and the section's visibility
            // unchanged, since only this branch sets layout_dyxx to VISIBLE.
            if (mJingPinGuangBoList.isNotEmpty()) {
                for (bean in mJingPinGuangBoList) {
                    val view = View.inflate(context, R.layout.one_guangbo, null)
                    val textView = view.findViewById<TextView>(R.id.textFlipper)
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.wenzhang_zuixing, 0, 0, 0)
                    textView.text = bean.msgTitle
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).addView(view)
                }
                requireView().findViewById<ConstraintLayout>(R.id.layout_dyxx).visibility = View.VISIBLE
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper1).startFlipping()
            }
        }

    }

    /**
     * Sticky EventBus subscriber on the main thread, so a class update posted before this fragment
     * registered is still delivered.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun updateNestClass(nestClassInfo: NestClassInfo?) {
        nestClassInfo?.let { info ->
            if (requireView().findViewById<TextView>(R.id.tv_class) == null) requireView().findViewById<ViewStub>(R.id.teacher_classinfo_view_stub).inflate()
            // An empty or null classRoom shows the no-class message and hides the time row;
            // otherwise room and time range are both shown.
            if (TextUtils.isEmpty(info.classRoom)) {
                requireView().findViewById<TextView>(R.id.tv_class).text = "今天没课喽,好好休息吧"
                requireView().findViewById<TextView>(R.id.tv_time).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_class).text = info.classRoom
                requireView().findViewById<TextView>(R.id.tv_time).text = info.timeRange
            }
        }

    }

    /**
     * Builds the honor list. It is a fixed five-row vertical layout with scrolling off, sized for
     * setDatas' cap of five items.
     */
    private fun initHonorRecyclerView() {
        val honorRecyclerView = requireView().findViewById<RecyclerView>(R.id.honorRecyclerView)
        // A new list is needed before the adapter is built around it; setDatas then only mutates
        // this instance.
        honotList = ArrayList()
        val manager = CustomLinearLayoutManager(context.applicationContext, 5, RecyclerView.VERTICAL, false)
        honorRecyclerView.layoutManager = manager
        manager.setScrollEnabled(false)
        honorRecyclerView.fitsSystemWindows = true
        honorAdapter = HomeHonorAdapter(this, honotList!!)
        // Every row opens the same honor screen for the user's powerId; the tapped position is not
        // used.
        honorAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context)
                    .putInt("powerId",powerId!!)
                    .to(HonorActivity::class.java)
                    .launch()
        }
        honorRecyclerView.adapter = honorAdapter
    }


    /**
     * Builds the menu icon grid, starting at 4 columns; setRcycleData narrows it when fewer items
     * arrive.
     */
    private fun initIconRecycle() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        mLayoutManager = CustomLinearLayoutManager(context.applicationContext, 4)
        recyclerView.layoutManager = mLayoutManager
        mLayoutManager!!.setScrollEnabled(false)
        recyclerView.isNestedScrollingEnabled = false
        adapter = HomeIconAdapter(this, mMenuDatas)
        adapter?.setOnItemClickListener { _, _, position2 ->

            val functionId = mMenuDatas[position2].functionId
            val menuName = mMenuDatas[position2].menuName
            // Logs the tapped module with the user's identity fields before navigating.
            mPresenter.saveOperationId(menuName, userId, powerId?.toString(), roleName, classIds, schoolId, mobileId,
                    userName, powerType?.toString())
            XLog.d("跳转模块functionId = $functionId，权限为powerId = $powerId，powerIdType = $powerIdType")
            // Routes by functionId, then by role. For example functionId 2 with powerIdType 32
            // opens parent attendance, and with 24 opens the teacher leave screen. The student and
            // parent ranges here start at 40 and 30, while powerTypeSwitch starts them at 41 and
            // 31. A role matching no branch does nothing.
            when (functionId) {//跳转到模块
                1 -> if (powerId == 4 || powerId == 3) {//学生、家长
                    Router.newIntent(context).to(ParentEvaluationActivity::class.java).launch()
                }
                2 -> {//考勤异常
                    if (powerIdType in 40..45) {//学生的考勤
                        Router.newIntent(context).to(StudentAttendanceActivity::class.java).launch()
                    } else if (powerIdType in 30..35) {//家长的考勤
                        Router.newIntent(context).to(ParentAttendanceActivity::class.java).launch()
                    } else if (powerIdType in 23..24) {//老师的考勤
                        Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                    } else if (powerIdType == 25) {//校领导的考勤
                        Router.newIntent(context).to(SecurityAttendanceActivity::class.java).launch()
                    }
                }
                // 15 and 4 share one destination per role; 15 is also the item whose badge shows
                // mQingJiaNum.
                15, 4 -> {//假条请假、学生请假
                    if (powerIdType in 40..45) {//考勤记录
                        Router.newIntent(context).to(AfakeStudentActivity::class.java).launch()
                    } else if (powerIdType in 30..35) {//考勤记录
                        Router.newIntent(context).to(NewAfakeActivity::class.java).launch()
                    } else if (powerIdType in 21..22) {//查看学生请假记录
                        Router.newIntent(context)
                                .putInt("tag", 1)
                                .to(PresidentAfakeActivity::class.java).launch()
                    } else if (powerIdType in 23..24) {//老师的假条记录
                        Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                    } else if (powerIdType == 25) {//安全处领导
                        Router.newIntent(context)
                                .putInt("tag", 1)
                                .to(PresidentAfakeActivity::class.java)
                                .launch()
                    }
                }
                5 -> {//上课日程表
                    when {
                        //学生
                        powerId == 3 || powerId == 4 -> {
                            Router.newIntent(context).to(StudentSchedeuleActivity::class.java).launch()
                        }
                        powerId == 2 -> {//老师
                            Router.newIntent(context).to(SchedeuleActivity::class.java).launch()
                        }
                    }
                }
                33, 9 -> {//亲子红包红包
                    if (powerId == 3) {
                        Router.newIntent(context).to(ParentRedEnvelopeHomeKotlin::class.java).launch()
                    } else if (powerId == 4 || powerId == 2) {
                        Router.newIntent(context).to(RedEnvelopeHomeMVPKotlin::class.java).launch()
                    }
                }
                41-> {//关注关怀
                    if (powerId == 2) {
                        // Opens the container activity by route name through a plain Intent
                        // instead of Router.
                        val intent = Intent(activity, ContainerActivity::class.java)
                        intent.putExtra("Router","focus_on_care")
                        startActivity(intent)
                    }
                }
                6 -> {//消息
                    Router.newIntent(context).to(MailBoxActivity::class.java).launch()
                }
                7 -> {//教师通
                    Router.newIntent(context).to(HandActivity::class.java).launch()
                }
                8 -> {//全部功能
                    Router.newIntent(context).to(AllFunctionsActivity::class.java).launch()
                }
                10 -> {//预约
                    if (powerIdType in 30..35) {//30-35
                        Router.newIntent(context).to(AppointmentLogKotlin::class.java).launch()
                    } else if (powerIdType in 21..24) {
                        Router.newIntent(context).to(AppointmentLogKotlin::class.java).launch()
                    } else if (powerIdType == 25) {//安全处领导
                        Router.newIntent(context).to(SecurityNewAppointmentFragmentKotlin::class.java).launch()
                    }
                }
                11 -> {//外出记录
                    Router.newIntent(context).to(PresidentOutLog::class.java).launch()
                }
                13 -> {//找老师
                    if (powerId == 2) {
                        Router.newIntent(context).to(HandActivity::class.java).launch()
                    }
                }
                14 -> {//教师通
                    if (powerId == 2) {//老师
                        Router.newIntent(context).to(HandActivity::class.java).launch()
                    }
                }
                16 -> {// 评价
                    Router.newIntent(context).putInt("powerId",powerId!!).to(HonorActivity::class.java).launch()
                }
                50 -> {//班级评分
                    if (powerId == 3 || powerId == 4) {
                        Router.newIntent(context)
                                .to(MinPowerBanJiPingFenActivity::class.java)
                                .launch()
                    } else if (powerId == 2) {
                        Router.newIntent(context)
                                .to(TBanJiPingFenActivity::class.java)
                                .launch()
                    }
                }
                51 -> {//学情分析
                    if (powerId == 2) {
                        Router.newIntent(context)
                                .to(TXueQingFenXiHomeActivity::class.java)
                                .launch()
                    } else if (powerId == 4 || powerId == 3) {
                        Router.newIntent(context)
                                .to(SXueQingFenXiHomeActivity::class.java)
                                .launch()
                    }
                }
                52 -> {//学情预警
                    if (powerId == 2) {
                        Router.newIntent(context)
                                .to(YuJingActivity::class.java)
                                .launch()
                    }
                }
                53 -> {//文化建设
                    AppUtil.jumpToContainerActivity(activity, "schoolcurture") {}
                }
                54 -> {//思想品德
                    when {
                        powerIdType in 40..45 -> Router.newIntent(context).to(StudentSXPQHomeActivity::class.java).launch()
                        // Parents have no destination for this module, so the tap only logs usage.
                        powerIdType in 30..35 -> {
                        }
                        powerIdType in 21..22 -> Router.newIntent(context).to(PresidentSXPQHomeActivity::class.java).launch()
                        powerIdType in 23..24 -> Router.newIntent(context).to(TeacherSXPQHomeActivity::class.java).launch()
                        powerIdType == 25 -> Router.newIntent(context).to(AfakeLogActivity::class.java).launch()
                    }
                }
                55 -> {//疫情防控
                    when {
                        powerId == 3 || powerId == 4 -> Router.newIntent(context).to(StudentYiQingActivity::class.java).launch()
                        powerId == 2 -> Router.newIntent(context).to(YiQingHomeActivity::class.java).launch()
                    }
                }
                56 -> {//宿舍管理
                    Router.newIntent(context).to(DormMgrActivity::class.java).launch()
                }
                57 -> {//绩效考核
                    // The performance module is given mobileId and schoolId as extras.
                    Router.newIntent(context)
                            .to(JiXiaoKaoHeActivity::class.java)
                            .putString("mobileId", mobileId)
                            .putString("schoolId", schoolId)
                            .launch()
                }
                58 ->{//教师考勤
                    Router.newIntent(context).to(FacultyAttendanceExActivity::class.java).launch()
                }
                else -> {
                    XLog.d("goto else...")
                }
            }
        }
        recyclerView.adapter = adapter
    }


    /**
     * Fills the leadership attendance and evaluation summaries. For example, a list of 5 exception
     * classes writes only the first 3, because the loop stops at the smaller of the list size and
     * textViews.size.
     */
    override fun loadScoreSucess(fromJson: HomeBean?) {
        hideDiaLogView()
        val returnValue = fromJson!!.returnValue
        if (returnValue != null) {
            val textExceptionCount = requireView().findViewById<TextView>(R.id.textExceptionCount)
            textExceptionCount?.setText(returnValue.classCount)
            val textExceptionPersionCount = requireView().findViewById<TextView>(R.id.textExceptionPersionCount)
            textExceptionPersionCount?.setText(returnValue.studentCount)

            requireView().findViewById<TextView>(R.id.textEvaluationExceptionCount).setText(returnValue.schoolAvgScore)
            val list = returnValue.list
            if (list != null) {
                var i = 0
                while (i < list.size.coerceAtMost(textViews.size)) {
                    val listbean = list[i]
                    // Each line is class name, count and the times suffix joined with no
                    // separators.
                    textViews[i]?.text = listbean.className + listbean.totalNum + "次"
                    i++
                }
            }
        }
    }

    /**
     * Hides all three rank labels first and then shows only as many as there are results; two
     * results leave the third label invisible instead of showing stale text.
     */
    override fun loadRankSucess(bean: SchoolAvgScoreBean?) {
        hideDiaLogView()
        val returnValue = bean?.returnValue
        rangListData.clear()
        if (returnValue != null) {
            // A null returnValue or list leaves rangListData empty, so every label stays hidden.
            val list = returnValue.listVo
            if (list != null) {
                rangListData.addAll(list)
            }
        }
        val size = textRanks.size
        var i = 0
        while (i < size) {
            textRanks[i].visibility = View.INVISIBLE
            i++
        }
        var i1 = 0
        while (i1 < rangListData.size.coerceAtMost(textRanks.size)) {
            val vobean = rangListData[i1]
            textRanks[i1].text = vobean.className + vobean.avgScore + "分"
            textRanks[i1].visibility = View.VISIBLE
            i1++
        }
    }

    /**
     * The presenter passes the score object untyped. A null score is ignored, and any other type
     * fails the cast.
     */
    override fun loadScoreSuccess(string: Any?) {
        hideDiaLogView()
        if (string == null) return
        val bean = string as StudentScore.ReturnValuebean

        // For a totalScore of 87 the text is "87" plus the unit character. The spans cover indexes
        // 0 to 2, so only the digits are red and three times larger.
        val string1 = SpannableString("${bean.totalScore}分")
        string1.setSpan(ForegroundColorSpan(Color.parseColor("#ef4c4c")), 0, string1.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        string1.setSpan(RelativeSizeSpan(3f), 0, string1.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.textScore).setText(string1)
    }


    override fun loadError(string: Any?) {
        hideDiaLogView()
    }

    override fun loadDataError(string: Any) {
        hideDiaLogView()
    }

    override fun loadMessageSucess() {
        hideDiaLogView()
    }

    /**
     * Rebuilds the article flipper in list order, so displayedChild matches an index in
     * mLiDeShuRenList; an empty result leaves it with no children and no flipping.
     */
    override fun loadJingPinWenZhangDataSuccess(lideJingPinBean: LideJingPinBean?) {
        hideDiaLogView()
        lideJingPinBean?.let {
            requireView().findViewById<ViewFlipper>(R.id.viewFlipperJpwz).removeAllViews()
            mLiDeShuRenList.clear()
            mLiDeShuRenList.addAll(it.returnValue)
            if (mLiDeShuRenList.isNotEmpty()) {
                for (bean in mLiDeShuRenList) {
                    val view = View.inflate(context.applicationContext, R.layout.one_wen_zhang, null)
                    view.findViewById<TextView>(R.id.textFlipper).text = bean.title
                    requireView().findViewById<ViewFlipper>(R.id.viewFlipperJpwz).addView(view)
                }
                requireView().findViewById<ViewFlipper>(R.id.viewFlipperJpwz).startFlipping()
            }
        }
    }

    /**
     * Changes the grid's column count and redraws every icon.
     */
    private fun changeShowItemCount(count: Int) {
        mLayoutManager?.spanCount = count
        adapter?.notifyDataSetChanged()
    }

    /**
     * An empty list is ignored and the current menu stays. Fewer than 4 items narrows the columns
     * to the item count, for example 3 items give 3 columns. Otherwise the grid goes back to 4
     * columns. The size check uses the list before duplicates are removed.
     */
    fun setRcycleData(datas: List<MenuBean>) {
        if (datas.size < 1) {
            return
        }
        // Sizes the grid from the raw list, so 3 entries that are really 2 after de-duplication
        // still get 3 columns.
        changeShowItemCount(minOf(datas.size, 4))

        mMenuDatas.clear()
        mMenuDatas.addAll(datas)
        // 去重
        var set = LinkedHashSet<MenuBean>(mMenuDatas.size)
        set.addAll(mMenuDatas)
        mMenuDatas.clear()
        mMenuDatas.addAll(set)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs the Dagger injection that fills mPresenter and then hands that same instance back as
     * this fragment's presenter.
     */
    override fun mPresenterCreate(): HomeFragmentPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.getApplication() as MyApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    /**
     * The honor response arrives as a raw JSON string. Only a status equal to the success ordinal
     * is parsed, each array element is turned into a HonorBean with Gson, and setDatas keeps the
     * first five.
     */
    override fun loadHonorDataSuccess(response: Any?) {
        hideDiaLogView()
        try {
            val jsonObject = JSONObject(response as String)
            if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                val jsonArray: JSONArray = jsonObject.getJSONArray("returnValue")
                val list = ArrayList<HonorBean>()
                for (i in 0 until jsonArray.length()) {
                    list.add(Gson().fromJson(jsonArray.getString(i), HonorBean::class.java))
                }
                setDatas(list)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun loadBannerSuccess(module: HomeBannerModule?) {
        hideDiaLogView()
        val returnValue = module?.returnValue
        if (returnValue != null) {
            // Saves the banner list in the local database before the images are shown.
            dbUtil?.addBannerData(returnValue)
            // Locks on images while it is rebuilt, so nothing else that locks on the Vector sees
            // it half cleared.
            synchronized(images) {
                images.clear()
                for (i in 0 until returnValue.size) {
                    images.add(returnValue[i].schoolImageUrl)
                }
            }
            val banner = requireView().findViewById<TouchBanner>(R.id.banner)
            banner.setImageLoader(GlideImageLoader())
            banner.setImages(images)
            banner.setBannerAnimation(Transformer.Accordion)
            banner.isAutoPlay(true)
            banner.setDelayTime(5000)
            banner.setIndicatorGravity(6)
            banner.start()
            // The click position indexes the captured returnValue, which was built in the same
            // order as images, so image and link match.
            banner.setOnBannerListener { position ->
                Router.newIntent(context)
                        .to(RegulationsActivity::class.java)
                        .putString("url", returnValue[position].schoolLink)
                        .launch()
            }
        }
    }

    /**
     * Stores the leave count and updates the badge of the first menu item with functionId 15,
     * redrawing just that row. If the menu isn't loaded yet, no row matches and the stored count
     * is applied when the menu arrives.
     */
    override fun loadQingJiaTiaoSuccess(response: String?) {
        hideDiaLogView()
        try {
            val jsonObject = JSONObject(response)
            if (Constant.ResponseStatus.SUCCE.ordinal == jsonObject.getString("status").toInt()) {
                mQingJiaNum = jsonObject.getInt("returnValue")
                for (i in 0 until mMenuDatas.size) {
                    val bean = mMenuDatas[i]
                    if (bean.functionId == 15) {
                        bean.noticeNum = mQingJiaNum
                        adapter?.notifyItemChanged(i)
                        return
                    }
                }
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a fresh menu. The Realm MenuBean cache is cleared and refilled from the response,
     * the pending leave count goes into functionId 15, the saved start module may open, and the
     * grid is refilled. A null response falls back to the Realm cache instead.
     */
    override fun loadMenuDataSuccess(response: Any?) {
        if (response != null) {
            try {
                val jsonObject = JSONObject(response as String)
                if (Constant.ResponseStatus.SUCCE.ordinal == jsonObject.getString("status").toInt()) {
                    val jsonArray = jsonObject.getJSONArray("returnValue")
                    // The old cache is deleted first, so items dropped on the server don't linger
                    // in the offline menu.
                    RealmUtil.getRealm().deleteAll(MenuBean::class.java)
                    val gson = Gson()
                    val list = ArrayList<MenuBean>()
                    for (i in 0 until jsonArray.length()) {
                        val bean = gson.fromJson(jsonArray.getString(i), MenuBean::class.java)
                        if (bean.functionId == 15) {
                            bean.noticeNum = mQingJiaNum
                        }
                        RealmUtil.getRealm().createOrUpdate(bean)
                        list.add(bean)
                    }
                    // Runs before the grid is filled and uses the full parsed list, so a saved
                    // module opens even if its icon would be removed as a duplicate.
                    firstOpen(list)
                    DBUtil.getInstance(context.applicationContext)?.addMenuData(list, powerId)
                    setRcycleData(list)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // 无网络数据时使用本地缓存的菜单
            setRcycleData(RealmUtil.getRealm().queryByString(MenuBean::class.java, null))
        }
        // Runs after both the network and cache paths and after a caught JSON error, so the
        // loading dialog always closes.
        hideDiaLogView()
    }

    // 打开偏好中保存的 functionId 对应的模块
    fun firstOpen(tempList: ArrayList<MenuBean>) {
        // The saved functionId is compared as text with each item's id, and the first match wins;
        // if nothing matches, nothing opens.
        val savedFunctionId = SharePareUtil.getString("functionId", "")
        val bean = tempList.firstOrNull { it.functionId.toString() == savedFunctionId }
        if (bean != null) {
            // Uses the same routing as the grid's click handler (13 and 14 are merged here, with
            // the same result), but no usage is logged.
            when (bean.functionId) {
                1 -> if (powerId == 4 || powerId == 3) {
                    Router.newIntent(context).to(ParentEvaluationActivity::class.java).launch()
                }
                2 -> {
                    if (powerIdType in 40..45) {
                        Router.newIntent(context).to(StudentAttendanceActivity::class.java).launch()
                    } else if (powerIdType in 30..35) {
                        Router.newIntent(context).to(ParentAttendanceActivity::class.java).launch()
                    } else if (powerIdType in 23..24) {
                        Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                    } else if (powerIdType == 25) {
                        Router.newIntent(context).to(SecurityAttendanceActivity::class.java).launch()
                    }
                }
                15, 4 -> {
                    if (powerIdType in 40..45) {
                        Router.newIntent(context).to(AfakeStudentActivity::class.java).launch()
                    } else if (powerIdType in 30..35) {
                        Router.newIntent(context).to(NewAfakeActivity::class.java).launch()
                    } else if (powerIdType in 21..22) {
                        Router.newIntent(context)
                                .putInt("tag", 1)
                                .to(PresidentAfakeActivity::class.java).launch()
                    } else if (powerIdType in 23..24) {
                        Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                    } else if (powerIdType == 25) {
                        Router.newIntent(context)
                                .putInt("tag", 1)
                                .to(PresidentAfakeActivity::class.java)
                                .launch()
                    }
                }
                5 -> {
                    when {
                        powerId == 3 || powerId == 4 -> {
                            Router.newIntent(context).to(StudentSchedeuleActivity::class.java).launch()
                        }
                        powerId == 2 -> {
                            Router.newIntent(context).to(SchedeuleActivity::class.java).launch()
                        }
                    }
                }
                33, 9 -> {
                    if (powerId == 3) {
                        Router.newIntent(context).to(ParentRedEnvelopeHomeKotlin::class.java).launch()
                    } else if (powerId == 4 || powerId == 2) {
                        Router.newIntent(context).to(RedEnvelopeHomeMVPKotlin::class.java).launch()
                    }
                }
                41 -> {
                    if (powerId == 2) {
                        val intent = Intent(activity, ContainerActivity::class.java)
                        intent.putExtra("Router", "focus_on_care")
                        startActivity(intent)
                    }
                }
                6 -> {
                    Router.newIntent(context).to(MailBoxActivity::class.java).launch()
                }
                7 -> {
                    Router.newIntent(context).to(HandActivity::class.java).launch()
                }
                8 -> {
                    Router.newIntent(context).to(AllFunctionsActivity::class.java).launch()
                }
                10 -> {
                    if (powerIdType in 30..35) {
                        Router.newIntent(context).to(AppointmentLogKotlin::class.java).launch()
                    } else if (powerIdType in 21..24) {
                        Router.newIntent(context).to(AppointmentLogKotlin::class.java).launch()
                    } else if (powerIdType == 25) {
                        Router.newIntent(context).to(SecurityNewAppointmentFragmentKotlin::class.java).launch()
                    }
                }
                11 -> {
                    Router.newIntent(context).to(PresidentOutLog::class.java).launch()
                }
                13, 14 -> {
                    if (powerId == 2) {
                        Router.newIntent(context).to(HandActivity::class.java).launch()
                    }
                }
                16 -> {
                    Router.newIntent(context).putInt("powerId", powerId!!).to(HonorActivity::class.java).launch()
                }
                50 -> {
                    if (powerId == 3 || powerId == 4) {
                        Router.newIntent(context).to(MinPowerBanJiPingFenActivity::class.java).launch()
                    } else if (powerId == 2) {
                        Router.newIntent(context).to(TBanJiPingFenActivity::class.java).launch()
                    }
                }
                51 -> {
                    if (powerId == 2) {
                        Router.newIntent(context).to(TXueQingFenXiHomeActivity::class.java).launch()
                    } else if (powerId == 4 || powerId == 3) {
                        Router.newIntent(context).to(SXueQingFenXiHomeActivity::class.java).launch()
                    }
                }
                52 -> {
                    if (powerId == 2) {
                        Router.newIntent(context).to(YuJingActivity::class.java).launch()
                    }
                }
                53 -> {
                    AppUtil.jumpToContainerActivity(activity, "schoolcurture") {}
                }
                54 -> {
                    when {
                        powerIdType in 40..45 -> Router.newIntent(context).to(StudentSXPQHomeActivity::class.java).launch()
                        powerIdType in 30..35 -> {
                        }
                        powerIdType in 21..22 -> Router.newIntent(context).to(PresidentSXPQHomeActivity::class.java).launch()
                        powerIdType in 23..24 -> Router.newIntent(context).to(TeacherSXPQHomeActivity::class.java).launch()
                        powerIdType == 25 -> Router.newIntent(context).to(AfakeLogActivity::class.java).launch()
                    }
                }
                55 -> {
                    when {
                        powerId == 3 || powerId == 4 -> Router.newIntent(context).to(StudentYiQingActivity::class.java).launch()
                        powerId == 2 -> Router.newIntent(context).to(YiQingHomeActivity::class.java).launch()
                    }
                }
                56 -> {
                    Router.newIntent(context).to(DormMgrActivity::class.java).launch()
                }
                57 -> {
                    Router.newIntent(context)
                            .to(JiXiaoKaoHeActivity::class.java)
                            .putString("mobileId", mobileId)
                            .putString("schoolId", schoolId)
                            .launch()
                }
                58 -> {
                    Router.newIntent(context).to(FacultyAttendanceExActivity::class.java).launch()
                }
                else -> {
                    XLog.d("goto else...")
                }
            }
        }
    }

    /**
     * Returning true registers this fragment for EventBus, which updateNestClass needs in order to
     * receive class updates.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home1
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Attaches the textSwitch click and builds the dialog once. The click refreshes switchDatas
     * from infoBean, shows the dialog, applies DialogFormatUtil's formatting and redraws the list.
     */
    private fun initSwitchDailog() {
        requireView().findViewById<TextView>(R.id.textSwitch).setOnClickListener {
            switchDatas?.clear()
            // Rebuilt from infoBean each time the dialog opens. A null parentSclassVos leaves the
            // list empty.
            infoBean?.parentSclassVos?.let { switchDatas?.addAll(it) }
            // Guard for a missing dialog: rebuilding registers the listener and the dialog again,
            // and the show below then uses the new dialog.
            if (switchDialog == null) {
                initSwitchDailog()
            }
            switchDialog?.show()
            switchDialog?.let { it1 -> DialogFormatUtil.FormatDialog(context, it1) }
            recyclerAdapter?.notifyDataSetChanged()//刷新数据源
        }
        val builder = AlertDialog.Builder(context)
        val inflate = layoutInflater.inflate(R.layout.dialog_switch, null)
        inflate.findViewById<TextView>(com.quadanix.feedback.R.id.textView).text = "选择"
        val textFoot = inflate.findViewById<TextView>(R.id.textFoot)
        textFoot.text = "取消"
        textFoot.setTextColor(resources.getColor(R.color.d_background))
        textFoot.setOnClickListener {
            //取消关闭dialog
            switchDialog?.dismiss()
        }
        val recyclerView = inflate.findViewById<RecyclerView>(com.quadanix.common.R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        // Each row shows the child's name and head image. Glide uses a placeholder and caches all
        // image data on disk.
        recyclerAdapter = object : MyBaseRecyclerAdapter<ParentSclassVo>(R.layout.item_dialog_switch, switchDatas) {
            override fun convert(holder: BaseViewHolder, item: ParentSclassVo) {
                holder.setText(R.id.textSwich, item.studentName)
                val options: RequestOptions = RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(
                    DiskCacheStrategy.ALL)
                Glide.with(context.applicationContext).load(item.headImageUrl).apply(options).into(
                    holder.getView<View>(
                        R.id.image_pic
                    ) as ImageView
                )
            }
        }
        // Choosing a child makes it the current class in infoBean and the local database, updates
        // the header, studentId and classIds through initParent_StudentDetail, and closes the
        // dialog.
        recyclerAdapter?.setOnItemClickListener { adapter, view, position2 ->
            val sclassVObean = switchDatas?.get(position2)
            infoBean?.schoolClassVo = sclassVObean
            DBUtil.getInstance(context.applicationContext)?.updateStudentInfoData(sclassVObean)
            initParent_StudentDetail(sclassVObean)
            switchDialog?.dismiss()
        }
        recyclerView.adapter = recyclerAdapter
        switchDialog = builder.create()
        switchDialog?.setView(inflate)
    }

    /**
     * Rereads the stored user. It sets the header from schoolClassVo, then lets the first child,
     * if any, override studentId and classIds before the score is reloaded for that student.
     */
    fun updateUserInfo() {
        infoBean = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = infoBean?.mobileId?.toString()

        var parentSclassVos: List<ParentSclassVo>? = null

        parentSclassVos = infoBean?.parentSclassVos
        userId = infoBean?.parentId
        userName = infoBean?.userName
        studentId = infoBean?.studentId
        requireView().findViewById<TextView>(R.id.textName).text = userName
        requireView().findViewById<TextView>(R.id.text_teacher).text = infoBean?.schoolClassVo?.headTeacherName
        classIds = infoBean?.schoolClassVo?.classId?.toString()
        if (parentSclassVos != null && parentSclassVos.isNotEmpty()) {
            // Only the first child is applied, whatever child was chosen before.
            initParent_StudentDetail(parentSclassVos[0])
        }
        mPresenter.loadScore(studentId)
    }

    /**
     * Makes one child current for the whole app: studentId goes to SharePareUtil and the name to
     * the default MMKV key "globalStudentName", then the fields and header follow. A null child
     * changes nothing.
     */
    private fun initParent_StudentDetail(sclassVObean: ParentSclassVo?) {
        if (sclassVObean != null) {
            SharePareUtil.saveStudentId(sclassVObean.studentId)
            MMKVUtil.getDefault().putString("globalStudentName", sclassVObean.studentName)
            studentId = sclassVObean.studentId.toString()
            classIds = sclassVObean.classId.toString()
            requireView().findViewById<TextView>(R.id.textName).text = sclassVObean.studentName
            requireView().findViewById<TextView>(R.id.text_teacher).text = sclassVObean.headTeacherName
            gradeId = sclassVObean.gradeId
            schoolId = sclassVObean.schoolId
            requireView().findViewById<TextView>(R.id.textClass).text = String.format("班级：%s", sclassVObean.className)
        }
    }

    /**
     * Sends the current identity to the presenter; the result comes back through
     * loadMenuDataSuccess.
     */
    fun loadMenuData() {
        mPresenter.loadMenu(powerId, powerType, schoolId, mobileId)
    }

    /**
     * Saves the user's evaluation rights (SharePareUtil.putAuth) for the screens that read them;
     * a failure is only printed.
     */
    fun reqAuthority() {
        val evaluateRepository = EvaluateRepository()
        val infoBean = SharePareUtil.getUserInfo()

        // uid is mobileId converted to text, which becomes "null" when there is no user or
        // mobileId.
        evaluateRepository?.getEvaluateAuthData(context,
                mapOf("uid" to infoBean?.mobileId.toString()),
                saveAuthority,
                whatErrorLocationPleasePrint)
    }

    fun showMessage(message:String) {
        ToastUtil.showShort(context,message)
    }

    /**
     * Sends role-specific requests first, then the requests shared by every role. Rank requests
     * convert the selected tab with (position + 1) % 2, so tab 0 gives "1" and tab 1 gives "0", as
     * in the tab listener. Several roles request honors both in their branch and again below, and
     * setDatas clearing first keeps duplicates out.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        when (powerIdType) {
            in 41..45 -> {
                mPresenter.loadScore(studentId)
                mPresenter.loadHonorData(schoolId)
            }
            in 31..35 -> {
                // Parents ask for the leave count in their branch and again in the shared block;
                // both answers set the same badge value.
                mPresenter.loadQingJiaTiao(mobileId, userId, schoolId)
                mPresenter.loadScore(studentId)
                mPresenter.loadHonorData(schoolId)
            }
            in 21..22 -> {
                mPresenter.loadRank(((requireView().findViewById<TabLayout>(R.id.radioGroup).selectedTabPosition + 1) % 2).toString(), singleTimeStr, schoolId)
                mPresenter.loadScoreData(singleTimeStr, schoolId)
            }
            in 23..24 -> {
                mPresenter.loadHonorData(schoolId)
            }
            25 -> {
                mPresenter.loadHonorData(schoolId)
                mPresenter.loadScoreData(singleTimeStr, schoolId)
                mPresenter.loadRank(((requireView().findViewById<TabLayout>(R.id.radioGroup).selectedTabPosition + 1) % 2).toString(), singleTimeStr, schoolId)
            }
        }
        // The leave-count request is sent before the menu request, but either response may come
        // first; mQingJiaNum covers both orders.
        mPresenter.loadQingJiaTiao(mobileId, userId, schoolId)
        loadMenuData()
        reqAuthority()
        mPresenter.loadBanner(schoolId)
        mPresenter.loadHonorData(schoolId)
        mPresenter.loadLideShuRenData(schoolId)
        mPresenter.loadXiaoYuanGuangBo(mobileId)
    }

    /**
     * Reloads only the leadership score summary for the stored date and school.
     */
    fun updateData(){
        mPresenter.loadScoreData(singleTimeStr, schoolId)
    }

    /**
     * textRefresh opens the honor screen with tag 1. textStudentInput exists only when the student
     * stub is inflated, so it is found through view? and wired only if present.
     */
    fun ontextRefreshViewClicked() {
        requireView().findViewById<TextView>(R.id.textRefresh).setOnClickListener {
            Router.newIntent(context)
                    .putInt("tag",1)
                    .putInt("powerId",powerId!!)
                    .to(HonorActivity::class.java)
                    .launch()
        }
        var textStudentInput:LinearLayout?=null
        textStudentInput = view?.findViewById(R.id.textStudentInput)
        if (textStudentInput!=null){
            textStudentInput?.setOnClickListener{
                Router.newIntent(context)
                        .to(StudentJCPActivity::class.java)
                        .launch()
            }
        }
    }

    /**
     * The layout_zddm card opens the Bluetooth search screen; it is only made visible for
     * powerIdType 23..24.
     */
    fun onzddmViewClicked() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_zddm).setOnClickListener {
            Router.newIntent(context)
                    .to(SearchBlueTooth::class.java)
                    .launch()
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onResume() {
        super.onResume()

        // Leadership roles reload ranks and the score summary each time the screen resumes, so a
        // return from a detail screen shows current numbers; the selected tab decides the rank
        // flag.
        when (powerIdType) {
            in 21..22 -> {
                mPresenter.loadRank(((requireView().findViewById<TabLayout>(R.id.radioGroup).selectedTabPosition + 1) % 2).toString(), singleTimeStr, schoolId)
                mPresenter.loadScoreData(singleTimeStr, schoolId)
            }
            25 -> {
                mPresenter.loadHonorData(schoolId)
                mPresenter.loadScoreData(singleTimeStr, schoolId)
                mPresenter.loadRank(((requireView().findViewById<TabLayout>(R.id.radioGroup).selectedTabPosition + 1) % 2).toString(), singleTimeStr, schoolId)
            }
        }

    }


    override fun setListener() {
    }

}
