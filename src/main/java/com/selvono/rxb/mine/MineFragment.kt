/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. initData
 * reads the stored user info and highest role, and sets which rows and labels appear for roles 2,
 * 3 and 4. It also builds the class tag list and asks the injected presenter for adviser status,
 * score and parent binding. The presenter answers through the load…Success callbacks, which switch
 * badges and then call handleMessage to re-space the name label. onResume reloads the avatar, and
 * onClick dispatches by view id; the quit row runs logout, which clears stored session data and
 * restarts at the login screen.
 */
package com.selvono.rxb.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.net.BaseConstant
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.util.HankkinUtils
import cn.jpush.android.api.JPushInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity
import com.selvono.rxb.home.message.mailbox.MailBoxActivity
import com.selvono.rxb.home.my_class.TeacherHonorActivity
import com.selvono.rxb.login.LoginActivity
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.register.activity.StudentRegisterActivity
import com.selvono.rxb.mine.integral.activitys.InviteCodeActivity
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity
import com.selvono.rxb.mine.presenters.MineFragmentPresenter
import com.selvono.rxb.mine.update.UpgradeManager
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.service.TagAliasOperatorHelper
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.ItemFragmentMine1
import com.selvono.rxb.view.RoundImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import javax.inject.Inject

/**
 * Acts as its own MVP view: the presenter created in mPresenterCreate calls back into the
 * overridden load…Success and loadError methods.
 */
class MineFragment : BaseMVPFragment<IViewInterface.MineFragmentIView, MineFragmentPresenter>(),
    IViewInterface.MineFragmentIView {

    /**
     * Filled only by the Dagger inject call in mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MineFragmentPresenter
    /**
     * Key passed to the avatar, adviser and score requests; set from the stored user info in
     * initData and updateUserInfo.
     */
    private var mobileId: String? = null
    /**
     * Cached by loadPicMessageSuccess; the basic-info and registration click branches do nothing
     * while it is still null.
     */
    private var myInfoBean: MyInfoBean? = null
    /**
     * Role 3 takes this from SharePareUtil.getStudentId() and role 4 from userInfo.studentId; the
     * basic-info click passes it to PersonalInfoActivity for role 4.
     */
    var studentId = ""//查询学生绑定家长信息的
    /**
     * Per-role id (parentId, schoolUserId or studentId) compared against each class's
     * headTeacherId to tell which classes this user heads.
     */
    var userId: String? = null
    /**
     * Highest stored role id; only 2, 3 and 4 get role-specific setup, and any other value leaves
     * the layout defaults.
     */
    var powerId: Int? = null
    var powerType: Int? = null
    private val appid = "YOUR_WX_APP_ID"
    private var mDbutil: DBUtil? = null

    /**
     * Sets the name label's top margin from the merit row: 16dp when linearGMD is not visible,
     * 10dp when it is, while left, right and bottom stay raw pixel values 10, 22 and 10. Both the
     * adviser and score callbacks change linearGMD and then call this, so the spacing follows
     * whichever answer arrives last. Assigning layoutParams back makes the view lay out again with
     * the new margins.
     */
    fun handleMessage() {
        val tv_warnlogin : TextView = requireView().findViewById<TextView>(R.id.tv_warnlogin)
        var params: ConstraintLayout.LayoutParams = tv_warnlogin.layoutParams as ConstraintLayout.LayoutParams
        if (requireView().findViewById<LinearLayout>(R.id.linearGMD).visibility != View.VISIBLE){//美德
            params.setMargins(10, HankkinUtils.dip2px(context,16f), 22, 10)
        }else{
            params.setMargins(10, HankkinUtils.dip2px(context,10f), 22, 10)
        }
        requireView().findViewById<TextView>(R.id.tv_warnlogin).layoutParams = params
    }

    /**
     * Keeps the bean for later clicks and loads the avatar; a null bean or URL leaves the default
     * avatar drawable set in glidePic.
     */
    override fun loadPicMessageSuccess(myInfoBean: MyInfoBean?) {
        this.myInfoBean = myInfoBean
        glidePic(myInfoBean?.returnValue)
    }

    /**
     * Only an exact match with the fixed not-yet-adviser text hides the adviser tag; any other
     * message shows the tag and forces the merit row visible.
     */
    override fun loadIsGuWenSuccess(message: String) {
        if ("您还不是任行宝顾问,请申请吧" == message) {
            // The extra top padding is only added when the merit row is hidden.
            if (requireView().findViewById<LinearLayout>(R.id.linearGMD).visibility != View.VISIBLE) {
                requireView().findViewById<TextView>(R.id.tv_warnlogin).setPadding(0, 5, 0, 0)
            }
            requireView().findViewById<TextView>(R.id.tvGuWen).setVisibility(View.GONE) //顾问
        } else {
            requireView().findViewById<TextView>(R.id.tvGuWen).setVisibility(View.VISIBLE) //顾问
            requireView().findViewById<LinearLayout>(R.id.linearGMD).visibility = View.VISIBLE
        }
        handleMessage()
    }

    /**
     * Thresholds are strict: a score of 350 shows both the pioneer and merit tags, 300 or 150 show
     * only the merit tag, and 100 or less hides both. The lowest branch does not hide linearGMD or
     * reset padding, so a visible row set by loadIsGuWenSuccess stays visible.
     */
    override fun loadScoreSuccess(fScore: Float) {
        if (fScore > 300) {
            requireView().findViewById<TextView>(R.id.tv_warnlogin).setPadding(0, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.tvXianFeng).setVisibility(View.VISIBLE) //先锋
            requireView().findViewById<LinearLayout>(R.id.linearGMD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMeiDe).visibility = View.VISIBLE
        } else if (fScore > 100) {
            requireView().findViewById<TextView>(R.id.tv_warnlogin).setPadding(0, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.tvXianFeng).setVisibility(View.GONE) //先锋
            requireView().findViewById<TextView>(R.id.tvMeiDe).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.linearGMD).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvXianFeng).setVisibility(View.GONE) //先锋
            requireView().findViewById<TextView>(R.id.tvMeiDe).visibility = View.GONE
        }
        handleMessage()
    }

    /**
     * msgStr is not read; only role 4 gets the check-parent row, which initData already made
     * visible for that role.
     */
    override fun loadParentInfoSuccess(msgStr: String) {
        if (powerId == 4) {
            requireView().findViewById<ItemFragmentMine1>(R.id.relCheckParent).visibility = View.VISIBLE
        }
    }

    /**
     * Errors are ignored, so the page keeps whatever initData set.
     */
    override fun loadError(errorMsg: String) {}

    /**
     * When the stored mobileId is null, toString() stores the text "null" rather than null.
     */
    fun updateUserInfo() {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId.toString()
    }

    /**
     * Runs on every return to the fragment, so the avatar refreshes after screens opened from here
     * have closed.
     */
    override fun onResume() {
        mPresenter.loadPicMessage(mobileId, powerId?.toString(), powerType?.toString())
        super.onResume()
    }

    /**
     * Reads everything from local storage, so it shows the last saved session without waiting for
     * the network. Remote data arrives later through the callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The update row shows when the "isUpdate" key is missing or true.
        requireView().findViewById<ItemFragmentMine1>(R.id.rel_toupdate).visibility =
            if (MMKVUtil.getDefault().getBoolean("isUpdate", true)) View.VISIBLE else View.GONE
        // Sizes the title spacer to the status bar height so the content starts below it.
        requireView().findViewById<TextView>(R.id.textTitle).height =
            StatusBarCompat.getStatusBarHeight(context)
        mDbutil = DBUtil.getInstance(context.applicationContext)
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // getMaxPower is read three times, once for each field it supplies.
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId//当前拥有的最大的角色ID
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        val nikeName = SharePareUtil.getMaxPower(context.applicationContext)?.nickName
        //案例数为1时不显示更换身份
        if (1L == DBUtil.getInstance(context)?.allCaseNum()) {
            requireView().findViewById<ItemFragmentMine1>(R.id.rel_identity).visibility = View.GONE
        } else {
            requireView().findViewById<ItemFragmentMine1>(R.id.rel_identity).visibility = View.VISIBLE
        }
        var userName: String? = userInfo?.userName
        // When userName is null, the nullable += gives "null(测试服)".
        if (BaseConstant.CURRENT_URL.contains("test")) {
            userName += "(测试服)"
        }
        requireView().findViewById<TextView>(R.id.tv_warnlogin).text = userName
        mobileId = userInfo?.mobileId?.toString()

        // Roles 2 and 3 share a branch because both fill tvSchool and the merit label; the inner
        // checks split them.
        when (powerId) {
            2,
            3
            -> {
                // Only role 2 asks for adviser status, so other roles keep the adviser tag's
                // layout default.
                if (powerId == 2) {
                    requireView().findViewById<ItemFragmentMine1>(R.id.rel_t_honor).visibility = View.VISIBLE
                    mPresenter.loadIsGuWen(mobileId)
                }

                //家长
                if (powerId == 3) {
                    userId = userInfo?.parentId
                    //学生id
                    studentId = SharePareUtil.getStudentId().toString()
                    requireView().findViewById<ItemFragmentMine1>(R.id.rel_authorization).visibility = View.GONE
                    requireView().findViewById<ItemFragmentMine1>(R.id.relInvite).visibility = View.GONE// 邀请码
                    requireView().findViewById<ItemFragmentMine1>(R.id.relMyChild).visibility = View.VISIBLE // 我的孩子
                    requireView().findViewById<TextView>(R.id.tvAddChildrenPic).visibility = View.VISIBLE //添加学生位置图片
                    requireView().findViewById<ItemFragmentMine1>(R.id.rel_parent_reward).visibility = View.VISIBLE // 家长奖励
                    requireView().findViewById<TextView>(R.id.tvSchool).text =
                        nikeName + " ｜ " + userInfo?.schoolClassVo?.schoolName
                    requireView().findViewById<TextView>(R.id.tvMeiDe).text = "美德家长"
                } else {//教师
                    userId = userInfo?.schoolUserId?.toString()
                    requireView().findViewById<TextView>(R.id.tvSchool).text =
                        nikeName + " ｜ " + userInfo?.schoolName
                    requireView().findViewById<TextView>(R.id.tvMeiDe).text = "美德老师"
                    requireView().findViewById<ItemFragmentMine1>(R.id.rel_authorization).visibility = View.GONE
                    requireView().findViewById<ItemFragmentMine1>(R.id.relInvite).visibility = View.GONE// 邀请码
                    requireView().findViewById<ItemFragmentMine1>(R.id.rel_t_honor).visibility = View.VISIBLE // 我的荣誉

                    // powerType 1 or 2 replaces the mailbox description text.
                    if (powerType == 1 || powerType == 2) {
                        requireView().findViewById<TextView>(R.id.textEmailDescription).text = "学生老师想对你说的话!"
                    }

                    // Exactly two roles in roleList also shows the parent-side photo and reward
                    // rows.
                    if (userInfo?.roleList?.size == 2) {
                        requireView().findViewById<TextView>(R.id.tvAddChildrenPic).visibility = View.VISIBLE //添加学生位置图片
                        requireView().findViewById<ItemFragmentMine1>(R.id.rel_parent_reward).visibility = View.VISIBLE // 家长奖励
                    }
                }
            }
            4 -> {
                userId = userInfo?.studentId
                requireView().findViewById<ItemFragmentMine1>(R.id.relCheckParent).visibility = View.VISIBLE
                requireView().findViewById<ItemFragmentMine1>(R.id.rel_authorization).visibility = View.GONE
                requireView().findViewById<ItemFragmentMine1>(R.id.relInvite).visibility = View.GONE // 邀请码
                studentId = userInfo?.studentId?.toString()?: ""
                requireView().findViewById<TextView>(R.id.tvSchool).text = nikeName + " ｜ " + userInfo?.schoolName
                // The answer comes back through loadParentInfoSuccess.
                mPresenter.loadParentInfo(userId?.toString())//查询该学生是否绑定家长信息
            }
        }

        //查询积分
        mPresenter.loadScore(mobileId)

        //教师任课班级
        val teacherSclassVos: ArrayList<TeacherSclassVo>? = userInfo?.teacherSclassVos

        // These params are written back unchanged at the end of initData, which only makes the
        // spacer lay out again.
        val layoutParams = requireView().findViewById<TextView>(R.id.space).getLayoutParams()
        val teacherClassTemp = arrayListOf<TeacherSclassVo>()

        // Collects the classes whose headTeacherId differs from userId, keeping the first three.
        // At a fourth such class, if the full list (homeroom classes included) has more than 4
        // entries, a "..." entry is added and the loop stops; otherwise the class is added and the
        // loop continues. Example: 5 classes, one of them headed by the user. Three are kept, and
        // at the next one 5 > 4, so the result is those three plus "...".
        if (teacherSclassVos != null) {
            for (vo in teacherSclassVos) {
                if (vo.headTeacherId.toString() != userId){
                    if (teacherClassTemp.count() < 3){
                        teacherClassTemp.add(vo)
                    }else{
                        if(teacherSclassVos.count() > 4){
                            teacherClassTemp.add(TeacherSclassVo(0,"...","","","",0))
                            break
                        }
                        teacherClassTemp.add(vo)
                    }
                }
            }
        }

        //是否是班主任
        val bzr = teacherSclassVos?.getOrNull(0)
        // Only the first class is checked for homeroom. With an empty list bzr is null, so the
        // first branch runs only when userId is also null.
        if (bzr?.headTeacherId?.toString() == userId) {
            requireView().findViewById<TextView>(R.id.text_main_class_label).text = "我管理的班级："
            requireView().findViewById<TextView>(R.id.text_main_class).text = bzr?.className
        }else{
            requireView().findViewById<TextView>(R.id.text_main_class_label)?.visibility = View.GONE
        }

        // A header entry with isHead = 1 goes in at index 0, and the adapter draws position 0 with
        // its own layout. The tag list is built only when at least one non-homeroom class was
        // kept.
        if (teacherClassTemp.isNotEmpty()) {
            val teacherSclassVo =
                TeacherSclassVo(0,"我任课的班级：",null,null,null,0)
            teacherSclassVo.isHead = 1
            teacherClassTemp.add(0, teacherSclassVo)
            initClassRecyclerView(teacherClassTemp)
        }

        requireView().findViewById<TextView>(R.id.space).setLayoutParams(layoutParams)
    }

    private fun initClassRecyclerView(
        teacherClassTemp: ArrayList<TeacherSclassVo>?
    ) {
        // Each item inflates a fresh TextView showing className; the layouts are inflated without
        // a parent, so their root layout attributes are not applied.
        val tagAdapter: TagAdapter<TeacherSclassVo> =
            object : TagAdapter<TeacherSclassVo>(teacherClassTemp) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    teacher: TeacherSclassVo
                ): View {
                    // 首位的布局，设置不同的布局
                    if(0 == position){
                        // Position 0 always holds the header entry added in initData.
                        var fristPosition =
                            LayoutInflater.from(context).inflate(R.layout.item_textview_, null) as TextView
                        fristPosition.setText(teacher.className)
                        return fristPosition
                    }
                    var tv = LayoutInflater.from(context).inflate(R.layout.item_textview_1, null) as TextView
                    tv.setText(teacher.className)
                    return tv
                }
            }
        requireView().findViewById<TagFlowLayout>(R.id.mainClass).setAdapter(tagAdapter)
        // Refreshes the tags after the adapter is attached.
        tagAdapter.notifyDataChanged()
    }

    /**
     * The same default drawable serves as loading and failure image. DiskCacheStrategy.ALL caches
     * both the source and the centre-cropped result, so later resumes can reuse them.
     */
    private fun glidePic(returnValue: MyInfoBean.ReturnValuebean?) {
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.nim_avatar_default)
            .error(R.drawable.nim_avatar_default)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        if (null != context) {
            // The application context ties this load to the app's lifecycle rather than the
            // fragment's.
            Glide.with(context.applicationContext).load(returnValue?.picUrl).apply(requestOptions).into(
                requireView().findViewById<RoundImageView>(R.id.my_head_photo)
            )
        }
    }

    /**
     * Builds the fragment component from the application's component, injects the fields, then
     * returns the injected presenter. It must run before anything reads mPresenter.
     */
    override fun mPresenterCreate(): MineFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context?.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    /**
     * ButterKnife binds every listed id to onClick; a view whose id is not listed never reaches
     * it.
     */
    @OnClick(
        R.id.relMyChild,//我的孩子
        R.id.rel_t_honor,//我的荣誉
        R.id.relAuthentication,//注册状态
        R.id.rel_parent_reward,//家长奖励
        2131299973,//添加学生照片
        2131298154,//基本信息
        R.id.relInvite,//家长邀请码
        R.id.rel_setup,//设置
        R.id.rel_feedback,//反馈
        R.id.relApplyForSchool,//申请入校
        R.id.linear_email,//邮箱
        R.id.rel_discount,//兑换券
        R.id.rel_password,//修改密码
        R.id.rel_toupdate,//更新
        R.id.rel_identity,//更换身份
        R.id.text_quit,
        R.id.rel_authorization//教师授权
    )
    /**
     * The profile-related screens opened here are started with requestCode UPDATEINFO.
     */
    fun onClick(view: View) {


        when (view.id) {
            /*我的荣誉*/
            R.id.rel_t_honor -> Router.newIntent(context).to(TeacherHonorActivity::class.java)
                .requestCode(UPDATEINFO)
                .launch()
            // Opens the parent reward screen with the same UPDATEINFO request code as the honor
            // screen.
            R.id.rel_parent_reward -> Router.newIntent(context).to(ParentJiangZhuangActivity::class.java)
                .requestCode(UPDATEINFO)
                .launch()
            //添加学生照片
            2131299973 -> Router.newIntent(context).to(StudentPhotoActivity::class.java)
                .requestCode(UPDATEINFO)
                .launch()
            //学生家长邀请码
            R.id.relInvite -> Router.newIntent(context).to(InviteCodeActivity::class.java)
                .putString("", "")
                .launch()
            // Opens the integral screen with an empty-keyed extra, like several other rows.
            R.id.rel_discount -> Router.newIntent(context).to(MyIntegralActivity::class.java)
                .putString("", "")
                .launch()
            /*邮箱*/
            R.id.linear_email -> Router.newIntent(context).to(MailBoxActivity::class.java)
                .launch()
            /*我的孩子*/
            R.id.relMyChild -> {
                // ContainerActivity is opened directly with a "Router" extra naming the page to
                // show.
                val mIntent = Intent(activity, ContainerActivity::class.java)
                mIntent.putExtra("Router", "parent_bind_Student")
                startActivity(mIntent)
            }
            /*教师授权*/
            R.id.rel_authorization -> Router.newIntent(context).to(AuthorityActivity::class.java)
                .putString("", "")
                .launch()
            /*更新*/
            R.id.rel_toupdate -> UpgradeManager.Builder(
                context,
                com.quadanix.common.base.ServerSetting.url("http://app-updates.example/apk/App.xml")
            ).builder().setCheckLisenter { }
            /*反馈*/
            R.id.rel_feedback -> Router.newIntent(context).to(FeedBackActivity::class.java)
                .putString("", "")
                .launch()

            /*修改密码*/
            R.id.rel_password -> Router.newIntent(context).to(PasswordActivity::class.java)
                .putString("", "")
                .launch()
            /*设置*/
            R.id.rel_setup -> Router.newIntent(context).to(AboutUsActivity::class.java)
                .putString("", "")
                .launch()
            /*基本信息入口*/
            2131298154 -> if (null != myInfoBean) {
                // Role 4 opens PersonalInfoActivity with studentId. Every other role opens
                // MainMessageActivity with the cached returnValue under "info".
                if (powerId == 4) {//家长
                    Router.newIntent(context).to(PersonalInfoActivity::class.java)
                        .putString("studentId", studentId)
                        .launch()
                } else {//教师
                    val returnValue = myInfoBean!!.returnValue
                    val router = Router.newIntent(context).to(MainMessageActivity::class.java)
                    if (null != myInfoBean) router.putParcelable("info", returnValue)
                    router.launch()
                }
            }
            /*申请入校*/
            R.id.relApplyForSchool -> {
                // Shows an explanation dialog before requesting CALL_PHONE.
                val config = PermissionConfig.Builder()
                    .setShowInstructionDialog(true) //申请权限时，是否显示解说弹框
                    .setExplanation("1.申请电话权限，用于拨打售后客户电话")
                    .addPermission(Manifest.permission.CALL_PHONE)
                    .build()

                // When granted, dials straight away with ACTION_CALL, which needs the CALL_PHONE
                // permission. When denied, only a toast appears, whether or not "don't ask again"
                // was chosen.
                val resultCall = object : ResultCall {
                    override fun granted() {
                        val data = Uri.parse("tel:01234567890")
                        val intent = Intent(Intent.ACTION_CALL, data)
                        startActivity(intent)
                    }

                    //never 是否选中“不再提示”
                    override fun denied(never: Boolean) {
                        ToastUtil.showShort(context.applicationContext, "打电话需要电话权限!")
                    }
                }
                // The manager must be injected with this fragment before request, so it can ask
                // for the permission and return the result.
                PermissionManager.get().inject(this)
                    .request(resultCall, config)
            }
            //家长信息入口
            /*注册状态*/
            R.id.relAuthentication -> {
                // An empty or null parentName opens registration; otherwise the returnValue is
                // passed as "bean" to the parent info screen.
                if (null != myInfoBean) {
                    val returnValue = myInfoBean!!.returnValue
                    if (TextUtils.isEmpty(returnValue?.parentName)) {
                        Router.newIntent(context).to(StudentRegisterActivity::class.java).launch()
                    } else {
                        Router.newIntent(context).putParcelable("bean", returnValue)
                            .to(StudentParentInfoActivity::class.java)
                            .launch()
                    }
                }
            }
            /*退出*/
            R.id.text_quit -> logout()


        }
    }

    /**
     * Clears session state in order: stored preferences, the push alias and tags, both databases,
     * and MMKV. It then resets MESSAGE_URL and calls settAppCompcoent on the application before
     * opening login.
     */
    private fun logout() {
        SharePareUtil.clearData() // 注销
        JPushInterface.setAlias(
            context,
            TagAliasOperatorHelper.sequence,
            ""
        )
        // Uses the same sequence number as the alias call above.
        JPushInterface.cleanTags(context, TagAliasOperatorHelper.sequence)

        //清除数据库数据
        val instance = DBUtil.getInstance(context.applicationContext)
        instance?.clearData()
        instance?.allCaseNum()
        MMKVUtil.getDefault().clearAll()
        AppUtil.clearDataBase()
        // Written after clearAll, so the "USREPWD" key ends up holding an empty string rather than
        // being absent.
        MMKVUtil.getDefault().putString("USREPWD", "").apply()
        ToastUtils.showShortToast(context, "退出成功")
        // Points the message base URL back at the current server URL.
        BaseConstant.MESSAGE_URL = BaseConstant.CURRENT_URL;
        (context.application as AppApplication).settAppCompcoent()
        onLogout()
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, so Back cannot return to
        // this page after logout.
        Router.newIntent(context)
            .to(LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .launch()
    }

    private fun onLogout() {}

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0
    override fun setListener() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Request code shared by the honor, parent reward and student photo launches in onClick.
     */
    companion object {
        /**
         * Request code 21, passed with requestCode() when those three screens are opened.
         */
        val UPDATEINFO = 21
    }
}
