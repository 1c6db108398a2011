/*
 * Shows a searchable, alphabetically indexed contact list of students, parents, teachers or school
 * staff for one class or school. The list is fetched through the injected presenter. Start-up runs
 * in a fixed order: read the intent extras, resolve school, class and role in initData(), wire the
 * list in bindView(), then call startRefresh(). Results come back through loadSuccess, loadError
 * and loadGradeClassSuccess. mContactModels keeps the full sorted list, and mShowModels holds the
 * filtered rows the adapter draws. A class picker (an in-page dialog or TChooseClassActivity)
 * changes classId, resets the page and reloads.
 */
package com.selvono.rxb.home.contact

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.home.message.class_.class_contact.ClassContactDataVo
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.mine.TStudentPhotoActivity
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_contact_list.*

open class ContactListActivity : BaseMVPActivity<IViewInterface.ClassContactActivityView, ClassContactActivityPresenter>(), IViewInterface.ClassContactActivityView, View.OnClickListener {
    // Filled by the Dagger injection in mPresenterCreate(), which must run before any load call
    // reads it.
    @Inject
    lateinit var mPresenter: ClassContactActivityPresenter
    private val TAG = "ContactListActivity"
    // Comes from the "dataType" extra (-1 when absent). It is sent to the presenter as a string
    // and picks the subtitle shown in each row.
    protected var dataType = 0
    // Reset to 0 before every reload triggered by a class change; startRefresh also clamps
    // negative values to 0.
    private var dataPage = 0
    protected var schoolId: String? = null

    // Built only in initOrderAnimation(); it stays null otherwise.
    private var oriderAnimation: AnimationSet? = null
    protected var classId : String? = null
    // Full result set, sorted by ContackComparator in loadSuccess; the search always filters from
    // this list.
    protected var mContactModels: MutableList<ClassContactDataVo> = java.util.ArrayList()
    // The list the adapter draws from. Row positions used by clicks, the sidebar and
    // onActivityResult all index into this list.
    protected var mShowModels: MutableList<ClassContactDataVo> = java.util.ArrayList()
    private var mAdapter : MyBaseRecyclerAdapter<ClassContactDataVo>? = null
    private var userId :Int?= null
    // Set only when the "powerId" extra is missing. Otherwise it stays 0, which skips the
    // teacher-class branches in initData() and onClick().
    private var powerType:Int? = 0
    protected var powerId:Int? = 0
    private var classDialog: AlertDialog? = null
    // Position into rightClassDatas that is marked in the dialog. It starts at 0 and is only set
    // to positions that were clicked.
    private var checkedClassPosition = 0//班级Dialog选中角标
    private val mGradeClassData = ArrayList<ReturnValuebean>()//年级班级数据
    // Classes offered by the in-page dialog; initData() replaces and fills it before the dialog is
    // first built.
    private var rightClassDatas: ArrayList<TeacherSclassVo> = ArrayList()//班级Dialog右边数据
    // Row 0 is highlighted only while this is true; the animation listener clears it once the
    // animation starts.
    private var isFirstIn=false

    protected fun bindView() {
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        val decoration = PinnedHeaderDecoration()

        // The predicate always returns true, so every row of view type 1 qualifies as a pinned
        // header for this decoration.
        decoration.registerTypePinnedHeader(1) { recyclerView, position -> true }

        mAdapter = object : MyBaseRecyclerAdapter<ClassContactDataVo>(R.layout.layaout_item_contacts, mShowModels) {

            override fun convert(holder: BaseViewHolder, item: ClassContactDataVo) {
                // The adapter position is needed to compare this row with the previous one in
                // mShowModels.
                val index = holder.adapterPosition
                Log.e(TAG, "onBindViewHolder: index:${item.index}")

                // The letter header shows only on the first row or where the index changes, which
                // relies on mShowModels being sorted. For indexes A, A, B, headers appear on rows
                // 0 and 2.
                holder.setGone(R.id.tv_index, index == 0 || mShowModels[index - 1].index != item.index)
                holder.setText(R.id.tv_index, item.index)
                holder.setText(R.id.tv_name, item.userName)
                holder.addOnClickListener(R.id.tv_chat)

                val options = RequestOptions()
                        .placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Glide is given the application context, so image loads are not tied to this
                // activity's lifecycle.
                if (context != null) {
                    Glide.with(context!!.applicationContext)
                            .load(item.headImageUrl)
                            .apply(options)
                            .into(holder.getView<ImageView>(R.id.iv_avatar))
                }
                // Subtitle depends on dataType. 1 appends "家长" to the children value, 2 shows the
                // major, 3 blanks the text, and 0 hides the subtitle and makes the avatar
                // clickable.
                when (dataType) {
                    1 -> holder.setText(R.id.tv_sub_description, item.children.toString() + "家长")
                    2 -> holder.setText(R.id.tv_sub_description, item.majorName)
                    3 -> holder.setText(R.id.tv_sub_description, "")

                    0 -> {
                        holder.setGone(R.id.tv_sub_description, false)
                        holder.addOnClickListener(R.id.iv_avatar)
                        var isOreader = false
                        powerId?.let {
                            // Only the first row is highlighted, and only when powerId is 2 and
                            // isFirstIn is still set.
                            isOreader = (powerId == 2 && holder.adapterPosition == 0 && isFirstIn)
                        }

                        (holder.getView(R.id.tv_name) as TextView).setCompoundDrawablesWithIntrinsicBounds(if (isOreader) R.drawable.zuo else 0, 0, 0, 0)
                        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(applicationContext, if (isOreader) R.color.d_background else R.color.text2))
                        if(isOreader) {
                            holder.setText(R.id.tv_name, "班主任可修改头像")
                            val view = holder.getView<View>(R.id.linear)
                            // The shared AnimationSet is attached and started on this row's
                            // container; its listener then clears the first-visit flag.
                            view.setAnimation(oriderAnimation)
                            view.startAnimation(oriderAnimation)
                        }
                    }
                }

                // The call button shows only when the contact has a non-empty phone.
                holder.setGone(R.id.tv_call, !TextUtils.isEmpty(item.phone))
                holder.addOnClickListener(R.id.tv_call)
            }
        }
        // position is an index into mShowModels, so after a search it refers to the filtered row.
        mAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val vo = mShowModels[position]
            when (view.id) {
                R.id.iv_avatar -> {
                    var isOreader = false
                    powerId?.let {
                        isOreader = (powerId == 2)
                    }

            // Only users with powerId 2 may change a student's photo. The row position and
            // MineFragment.UPDATEINFO travel to the editor so onActivityResult can update that
            // row.
            if (!isOreader)
            {
                showMessage("本班班主任才可以修改学生头像")
                return@OnItemChildClickListener
            }
                    TStudentPhotoActivity.startAcitvity(context, vo.headImageUrl , vo.studentId, position, MineFragment.UPDATEINFO)
                }
                R.id.tv_call -> {
                    val mobile = vo.phone
                    // Requires exactly 11 characters that also match Patterns.PHONE; a 10-digit or
                    // empty value is rejected before any permission prompt.
                    if (mobile == null || mobile.length != 11 || !Patterns.PHONE.matcher(mobile).matches()) {
                        showMessage("无效的号码")
                        return@OnItemChildClickListener
                    }
                    val config = PermissionConfig.Builder()
                            .setShowInstructionDialog(true)
                            .setExplanation("1.申请电话权限，用于紧急场景下：学生拨打学生家长电话使用")
                            .addPermission(Manifest.permission.CALL_PHONE)
                            .build()
                    // ACTION_CALL dials immediately and needs CALL_PHONE, so the intent is only
                    // built inside granted().
                    PermissionManager.get().inject(this@ContactListActivity).request(object : ResultCall {
                        override fun granted() {
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile"))
                            startActivity(intent)
                        }

                        override fun denied(never: Boolean) {
                            showMessage("打电话需要电话权限!")
                        }
                    }, config)
                }
                R.id.tv_chat -> {
                    val accId = vo.yXinId
                }
            }
        }
        mRecyclerView.addItemDecoration(decoration)
        mRecyclerView.adapter = mAdapter

        //右侧indexBar
        mWaveSideBarView.setOnSelectIndexItemListener { index ->
            for (i in mShowModels.indices) {
                val contactModel = mShowModels[i]
                if (contactModel.index == index) {
                    (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                    return@setOnSelectIndexItemListener
                }
            }
        }
        //搜索框
        mSearchEditText.setOnSearchClickListener { view, text ->
            mShowModels.clear()
            for (contactModel in mContactModels) {
                val str = Trans2PinYinUtil.trans2PinYin(contactModel.userName)
                if (str.contains(text.toString()) || (contactModel.userName != null && contactModel.userName!!.contains(text.toString()))) {
                    mShowModels.add(contactModel)
                }
            }
            mAdapter?.let { it.notifyDataSetChanged() }
        }
        mSearchEditText.clearFocus()
    }
    override fun setListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }//状态栏返回键监听

    }

    // The dialog is offered only when there are at least two classes. It is built once and reused,
    // and is resized to 80% of the screen width each time it is shown.
    private fun toTeachersClass() {
        if (rightClassDatas.size > 1) {
            if (classDialog == null) {
                initClassDialog()
            }
            if (classDialog != null) {
                classDialog!!.show()
            }
            dealDialog(classDialog)
        } else {
            showMessage("没有其他班级可选")
        }
    }

    /**
     * 处理Dialog
     */
    private fun dealDialog(dialog: AlertDialog?) {
        val d = windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = dialog?.window?.attributes  // 获取对话框当前的参数值
        // For a display 1080 px wide, the dialog gets 864 px.
        p?.width = (d.width * 0.8).toInt()    // 宽度设置为屏幕的0.8
        dialog?.window?.attributes = p

    }

    private fun initClassDialog() {
        val builder3 = AlertDialog.Builder(context!!)
        val inflater3 = LayoutInflater.from(applicationContext)
        val selcetClassType = inflater3.inflate(R.layout.dialog_sendmessage_class, null)
        //取消Dialog
        val cancel = selcetClassType.findViewById<View>(R.id.cancel)
        cancel.setOnClickListener { if (classDialog != null) if (classDialog != null) classDialog!!.dismiss() }
        //确定班级按钮
        val ok = selcetClassType.findViewById<View>(R.id.ok)
        // Confirming copies the class into classId. For parent entries it also takes schoolId and
        // labels the button "class(student)". It then resets the page and reloads the list.
        ok.setOnClickListener {
            if (checkedClassPosition >= 0) {
                val vo = rightClassDatas[checkedClassPosition]
                classId = vo.classId.toString()
                // Parent class entries enter this list in initData() when powerId is 3, so they
                // appear here as TeacherSclassVo items.
                if (vo is ParentSclassVo) {
                    schoolId = vo.schoolId.toString() + ""
                    text_publish.text = vo.className+"("+vo.studentName+")"
                } else {
                    text_publish.text = vo.className
                }
                dataPage=0
                startRefresh(true)
            }
            if (classDialog != null) classDialog!!.dismiss()
        }
        //加载班级信息列表
        val liftRecyclerView = selcetClassType.findViewById<View>(R.id.ecyclerViewrRight) as RecyclerView
        liftRecyclerView.layoutManager = FullyGridLayoutManager(context!!.applicationContext, 2, OrientationHelper.VERTICAL, false)
        // The adapter holds the same rightClassDatas instance filled in initData(), so the dialog
        // must be built after initData() has replaced that list.
        val rightAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_new_type_layout, rightClassDatas) {
            override fun convert(holder: BaseViewHolder, teacherMajorVo: TeacherSclassVo) {
                holder.setText(R.id.radio2, teacherMajorVo.className)
                holder.setChecked(R.id.radio2, checkedClassPosition == holder.adapterPosition)
            }
        }
        // Single selection: only the newly selected and the previously selected rows are rebound.
        // Moving from 0 to 2 refreshes rows 2 and 0.
        rightAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val temPosition = checkedClassPosition
            if (temPosition != position) {
                checkedClassPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(temPosition)
            }
        }
        liftRecyclerView.adapter = rightAdapter
        rightAdapter.notifyDataSetChanged()
        //        初始化Dialog
        classDialog = builder3.setView(selcetClassType).create()
        classDialog?.setCanceledOnTouchOutside(false)
        val window = classDialog?.window
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    // Resolves school, class and label by role. powerId 4 uses the user's school and may arm the
    // first-visit animation. powerId 3 uses the parent's classes. Every other role uses the user's
    // school: powerType 3 or 4 takes the teacher's classes, and powerId 2 fetches grades and
    // classes from the server.
    private fun initData() {
        rightClassDatas = java.util.ArrayList()
        val activity = context
        val myUserInfo = SharePareUtil.getUserInfo(activity!!.applicationContext)
        if (powerId == 4) {
            schoolId = myUserInfo?.schoolId
            var istrue = MMKVUtil.getDefault().getBoolean("isFirstContactList", true);

            if(istrue){

                initOrderAnimation()

            }
        } else if (powerId == 3) {

            myUserInfo?.parentSclassVos?.let {
                rightClassDatas.addAll(it)
            }
            // With an empty list, classId and the label text become null; no class is chosen.
            val f=rightClassDatas.getOrNull(0)
            classId= f?.classId?.toString()
//                本校家长
            if(f is ParentSclassVo){
                text_publish.text = "${f.className+"("+f.studentName+")"}"
                schoolId = f.schoolId.toString()
            }else{
                text_publish.text = f?.className
            }
            text_publish.visibility = View.VISIBLE
            text_publish.setTextColor(ContextCompat.getColor(context!!, R.color.d_background))

        } else {
            schoolId = myUserInfo?.schoolId
            userId = myUserInfo?.schoolUserId
            if (dataType != 3) {
                //判断是否有不同请求
                text_publish.visibility = View.VISIBLE
                text_publish.setTextColor(ContextCompat.getColor(context!!, R.color.d_background))
                // && binds tighter than ||, so this is true when powerType is 3 or 4.
                if(powerType!=null && powerType==4 || powerType!=null && powerType==3){
                    myUserInfo?.teacherSclassVos?.let {
                        rightClassDatas.addAll(it)
                    }
                    val f=rightClassDatas.getOrNull(0)
                    classId= f?.classId?.toString()
                    text_publish.text = f?.className
                }else if( powerId != null && powerId == 2){
                    // The class is chosen later in loadGradeClassSuccess, which triggers a second
                    // refresh.
                    mPresenter.loadGradeClass(schoolId)

                }
            }
        }
        // When dataType is 3, the class label is hidden in every role branch.
        if (dataType == 3) {
            text_publish.visibility = View.GONE
        }
        initDataType()

    }

    // Plays only while the stored "isFirstContactList" flag is still true. Because the flag is
    // persisted as false as soon as the animation starts, the effect runs on one visit at most.
    private fun  initOrderAnimation() {
        isFirstIn =true
        val zoomIn = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.orider_animation)
        // 重复次数
        zoomIn.repeatCount = 4
        // 重复模式
        zoomIn.repeatMode = Animation.REVERSE
        // 结束后不保持
        zoomIn.fillAfter = false
        val aAnimation = AlphaAnimation(1f, 0f)
        aAnimation.duration = 300   //设置动画持续时间
        aAnimation.repeatCount = 5    //设置重复播放动画次数
        aAnimation.repeatMode = Animation.REVERSE
        aAnimation.interpolator = AccelerateInterpolator()
        // false gives each child animation its own interpolator instead of a shared one.
        oriderAnimation = AnimationSet(false)
        oriderAnimation?.addAnimation(zoomIn)
        oriderAnimation?.addAnimation(aAnimation)

        oriderAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                isFirstIn =false

                MMKVUtil.getDefault().edit().putBoolean("isFirstContactList",false).apply()

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Rebinding row 0 after isFirstIn was cleared redraws it without the highlight
                // text and icon.
                mAdapter?.notifyItemChanged(0)
            }


            override fun onAnimationRepeat(animation: Animation?) {
            }

        })



    }
    // Injection must happen before returning, or mPresenter would still be uninitialised.
    override fun mPresenterCreate(): ClassContactActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context!!.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mContactModels != null && mContactModels != null) {
            mContactModels!!.clear()
        }
    }

    // Every load uses the current schoolId, classId and dataType, so callers set those before
    // calling this method.
    override fun startRefresh(isShowLoadingView: Boolean) {
        mStateLayout.showLoadingView()
        if (dataPage < 0) {
            dataPage = 0
        }
        mPresenter.loadData(schoolId, classId, "" + dataType, dataPage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "powerId" extra (-1) means the role comes from the stored maximum power, and
        // classId comes from the intent. Only in that case is powerType set.
        dataType = intent.getIntExtra("dataType", -1)
        powerId = intent.getIntExtra("powerId", -1)
        powerId?.let {
            if(-1 == powerId){
                classId = intent.getStringExtra("classId")
                powerId = SharePareUtil.getMaxPower(context!!.applicationContext)?.powerId
                powerType = SharePareUtil.getMaxPower(context!!.applicationContext)?.powerType
            }
        }
        // Must run before bindView() and startRefresh(): it sets schoolId and classId, which the
        // first load sends.
        initData()
        bindView()
        startRefresh(true)
    }

    override fun getLayoutId(): Int = R.layout.activity_contact_list

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = R.id.state_layout

    private fun initDataType() {

        // 学生, 家长 and 老师 make the class label clickable for switching classes; 学校 only sets the
        // title.
        when (ContactDataType.getType(dataType)) {

            ContactDataType.学生 -> {
                text_id.text = "学生通讯录"
                text_publish.setOnClickListener(this)

            }
            ContactDataType.家长 -> {
                text_id.text = "家长通讯录"
                text_publish.setOnClickListener(this)

            }
            ContactDataType.老师 -> {
                text_id.text = "老师通讯录"
                text_publish.setOnClickListener(this)

            }
            ContactDataType.学校 -> {
                text_id.text = "学校管理"
            }
        }
    }


    override fun loadError(errorMsg: String) {
        mStateLayout.showErrorView()
        showMessage(errorMsg)
    }

    // Replaces both lists with the new result. A null body or list leaves an empty screen. Any
    // search filter typed earlier is not reapplied; all contacts are shown again.
    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {
        mStateLayout.showContentView()
        mContactModels.clear()
        mShowModels.clear()
        if (fromJson != null && fromJson.returnValue !=null) {
            fromJson.returnValue?.let {
                it.listVo?.let {
                    mContactModels.addAll(it)
                }
            }
            // Sorting here keeps the letter headers and the sidebar jump consistent with each
            // other.
            Collections.sort<ClassContactDataVo>(mContactModels,ContackComparator())
            mShowModels.addAll(mContactModels)
        }
        mAdapter?.notifyDataSetChanged()
    }

    // Selects the first class of the first grade. If the data is empty, classId keeps its earlier
    // value, but the list is still reloaded.
    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
        mGradeClassData.clear()
        if (mResponse?.returnValue != null) {
            mGradeClassData.addAll(mResponse.returnValue)
        }
        if (!mGradeClassData.isEmpty()) {
            val mClassVos = mGradeClassData[0].classVos
            if (!mClassVos.isEmpty()) {
                val vosbean = mClassVos[0]
                classId = vosbean.classId.toString()+""
                text_publish.text = String.format("%s", vosbean.className)
            }
        }
        dataPage=0
        startRefresh(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if(requestCode == CHOOSE_CLASS_REQUEST_CODE )
            {
                // Only a non-null class bean changes classId and triggers a reload.
                val class_vo = data.getParcelableExtra<ClassVosbean>("bean")
                if (class_vo != null) {
                    classId = class_vo.classId.toString()+""
                    text_publish.text = String.format("%s", class_vo.className)
                    dataPage=0
                    startRefresh(true)
                }
            }else   if(requestCode == MineFragment.UPDATEINFO){
                // position is the row recorded when the photo editor was launched; it is only
                // range-checked against the current mShowModels.
                val position = data.getIntExtra("position",-1)
                val resultPic = data.getStringExtra("resultPic")

                if (position >=0 && position < mShowModels.size && !TextUtils.isEmpty(resultPic)){
                 val showModel = mShowModels.get(position)
                showModel.headImageUrl = resultPic
                    for (item : ClassContactDataVo in mContactModels){
                        // Also updates the first matching entry in the full list by studentId, so
                        // the new photo survives the next search.
                        if (item.studentId == showModel.studentId){
                            item.headImageUrl = resultPic
                            break;
                        }
                    }
                    mAdapter?.let {
                        it.notifyItemChanged(position)
                    }
                }
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.text_publish -> {
                // Parents, and teachers with powerType 3 or 4, pick a class from the in-page
                // dialog. Other roles open TChooseClassActivity with the grade data, and its
                // choice returns under CHOOSE_CLASS_REQUEST_CODE.
                if (powerId == 3 || powerType == 3 || powerType == 4)
                    toTeachersClass()
                else
                    Router.newIntent(context)
                        .to(TChooseClassActivity::class.java!!)
                        .putParcelableArrayList("returnBean", mGradeClassData)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
        }
    }
    // Orders contacts for loadSuccess, so rows sharing an index stay next to each other.
    private inner class ContackComparator : Comparator<ClassContactDataVo> {

        private fun rank(index: String?): Int = when (index) {
            null -> 3
            "@" -> 2
            "#" -> 0
            else -> 1
        }

        override fun compare(o1: ClassContactDataVo?, o2: ClassContactDataVo?): Int {
            // "#" sorts first, then ordinary indexes, then "@", then entries with no index.
            // Entries in the same special group compare equal. Ordinary indexes compare as strings.
            val r1 = rank(o1?.index)
            val r2 = rank(o2?.index)
            if (r1 != 1 || r2 != 1) return r1.compareTo(r2)
            // Both ranks are 1 here, so both indexes are non-null. The comparison uses char codes,
            // so "B" sorts before "a".
            return o1!!.index!!.compareTo(o2!!.index!!)
        }

    }
    companion object {
        private val CHOOSE_CLASS_REQUEST_CODE = 5//选择班级RequestCode
    }
}
