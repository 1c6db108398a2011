/*
 * Shows the priority-care student list for one class and lets a teacher open a student's record,
 * mark a student as priority, or start a new care entry. initData reads the class from the
 * launching Intent and the school from stored user info, then builds the list, the tabs and the
 * care dialog. onRefresh and onLoadMore send the same filter fields to the presenter, so later
 * pages always match the query that loaded page 0. The presenter answers through loadDataSuccess
 * and loadDataError, which relabel the tabs and pass the page to setRcycleData. A second dialog
 * for picking a student is built on first use; it fetches all students once, then caches them.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.beans.HeavyTypeBig
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.StudentCareDialog
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity
import com.selvono.rxb.home.evaluation.activity.AddLocationJson
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity
import com.selvono.rxb.home.evaluation.bean.PrioritiyBean
import com.selvono.rxb.home.evaluation.bean.PrioritiyBeanJson
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.new_pages.fragment.care_selector.ChosenCondition
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import org.json.JSONException

/**
 * Implements the view interface so that presenter callbacks land here; the base class gets its
 * presenter from mPresenterCreate.
 */
open class PriorityFragment : BaseMVPFragment<IViewInterface.IPriorityFragmentView,PriorityFragmentPresenter>(), IViewInterface.IPriorityFragmentView {

    /**
     * Null until initRecycle runs; it reads mDatas directly, so every change to mDatas needs a
     * notify call afterwards.
     */
    protected var mAdapter: MyBaseRecyclerAdapter<PrioritiyBean>? = null

    /**
     * Click handlers index this list with adapter positions, so it must stay in step with what the
     * adapter shows.
     */
    protected val mDatas = ArrayList<PrioritiyBean>()

    /**
     * Filled by the Dagger injection in mPresenterCreate, which returns this same instance to the
     * base class.
     */
    @Inject
    lateinit var mPresenter: PriorityFragmentPresenter

    /**
     * Zero-based; 0 means the reply replaces the list. onLoadMore increments it and loadDataError
     * decrements it, so a failed page is asked for again on the next load-more.
     */
    private var pageNum: Int = 0//页码
    protected var schoolId: String? = null//学校ID
    protected var branchId: String? = null
    protected var classId: String? = null //	班级ID
    protected var studentName: String? = null//	学生名字
    protected var gradeId: String? = null//	年级id
    private var classPopWindow: ClassPopWindow? = null
    private var dialogView: View? = null

    /**
     * Set when a row's priority button is tapped and read later by the care dialog's save button,
     * so the save goes to that student.
     */
    protected var studentId: String = ""
    /**
     * Category tabs set this to "1" through "4". Other tabs leave it unchanged, and only
     * textAllTime clears it, so a status tab picked after a category tab still sends the last
     * category.
     */
    private var heavyTypeBigIdParams: String = ""   //传递大类id
    /**
     * Tabs set this to "0" for all students, "3" for any category tab, and "1" or "2" for the
     * submitted and not-submitted tabs.
     */
    private var mDataSatus: String = "0"   //数据状态

    /**
     * Keys of the picker dialog's left list. They are filled from recyclerDatas.keys, so their
     * order follows HashMap iteration, not sorting.
     */
    private var listKeys: ArrayList<String>? = null
    /**
     * Students of the currently selected key. The picker grid adapter is built on this exact list,
     * so it is cleared and refilled in place.
     */
    private var recyclerDatasList: MutableList<ParentMessageBean>? = null
    private var recyclerDatas: HashMap<String, List<ParentMessageBean>>? = null
    private var personListView: ListView? = null
    /**
     * Cache of every student from the student-list request, grouped by the keys of its returnValue
     * object. While it is empty, newPriorityClick requests the data again.
     */
    private var allStudentsDatas: HashMap<String, List<ParentMessageBean>> = HashMap()
    private var personEditSearch: EditText? = null
    lateinit var studentCareDialog: StudentCareDialog
    /**
     * Holds exactly four categories after getHeavyListSuccess succeeds; before then it is empty
     * and the care dialog gets no categories.
     */
    var heavyListData: List<HeavyTypeBig> = emptyList()
    /**
     * When initClassData fills it, its first entry is the "全部班级" placeholder with classId 0;
     * otherwise it stays empty.
     */
    private var classData: ArrayList<TeacherSclassVo>? = null
    /**
     * Sent to every loadData call. initData and textAllTime set it to "1", and picking a date sets
     * it to "0".
     */
    private var isAllTime:String="0"
    /**
     * Set from the sign setting reply. It picks the wording of the submitted/not-submitted tabs
     * and is passed on to the record screen.
     */
    private var isOpenSign = false;
    /**
     * Builds the two filter strings from a chosen condition. Big ids are joined with commas and
     * small ids with '#'. For example, bigs [5,7] and smalls with ids 11 and 12 give "5,7" and
     * "11#12". An empty side becomes null, and then the list reloads from page 0.
     */
    fun getCondition(data: ChosenCondition) {
        if (!data.bigs.isEmpty()) {
            careTypeBigIds = ""
            data.bigs.forEach {
                careTypeBigIds += "," + it
            }
            // Each pass adds a leading separator, so substring(1) removes the one in front of the
            // first id.
            careTypeBigIds = careTypeBigIds?.substring(1)
        } else {
            careTypeBigIds = null
        }

        if (!data.smalls.isEmpty()) {
            careTypeSmallIds = ""
            var nameList = ""

            data.smalls.forEach {

                careTypeSmallIds += "#" + it.careTypeSmallId
                nameList += "," + it.smallName

            }
            careTypeSmallIds = careTypeSmallIds?.substring(1)
            nameList = nameList.substring(1)
            // The button shows the chosen small names joined by commas; when no smalls are chosen,
            // its previous text stays.
            requireView().findViewById<TextView>(R.id.btnCondition).text=nameList
        } else {
            careTypeSmallIds = null
        }
        onRefresh()
    }

    /**
     * openSign == 1 turns isOpenSign on; a null reply or any other value turns it off.
     */
    override fun loadAddLocationSuccess(fromJson: AddLocationJson?) {
        isOpenSign = fromJson?.returnValue?.openSign==1
        val tabLayout: TabLayout = requireView().findViewById(R.id.tabLayout)


        // replaceFirst changes a label only if it contains the word, so labels without it are left
        // as they are.
        val tabAt1 = tabLayout.getTabAt(1)
        val tabAt2 = tabLayout.getTabAt(2)
        if (isOpenSign){

            tabAt1?.text = tabAt1?.text?.toString()?.replaceFirst("关怀", "回访").toString()
            tabAt2?.text = tabAt2?.text?.toString()?.replaceFirst("关怀", "回访").toString()
        }else{
            tabAt1?.text = tabAt1?.text?.toString()?.replaceFirst("回访", "关怀").toString()
            tabAt2?.text = tabAt2?.text?.toString()?.replaceFirst("回访", "关怀").toString()
        }




    }

    /**
     * Parses entries 0 to 3 into HeavyTypeBig objects and ignores any further entries. Any
     * exception, such as a reply with fewer than four entries or a null one, is logged, and the
     * previous list is kept.
     */
    override fun getHeavyListSuccess(fromJson: JSONArray?) {
        try {
            var item1 = JSONObject.parseObject(fromJson?.get(0).toString())
                .toJavaObject(HeavyTypeBig::class.java)
            var item2 = JSONObject.parseObject(fromJson?.get(1).toString())
                .toJavaObject(HeavyTypeBig::class.java)
            var item3 = JSONObject.parseObject(fromJson?.get(2).toString())
                .toJavaObject(HeavyTypeBig::class.java)
            var item4 = JSONObject.parseObject(fromJson?.get(3).toString())
                .toJavaObject(HeavyTypeBig::class.java)
            heavyListData = listOf(item1, item2, item3, item4)

            XLog.d("", "heavyListData：${heavyListData.size}")
        } catch (e: Exception) {
            XLog.d("", "getHeavyListSuccess解析异常：${e.message}")
        }
    }

    override fun saveStudentFlagSuccess() {
        TODO("Not yet implemented")
    }


    /**
     * Used for presenter failures other than list loading; it only shows the message.
     */
    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
    }

    /**
     * Tells the adapter the page failed, then steps pageNum back. Example: a failed refresh leaves
     * -1, and the next onLoadMore raises it to 0 again.
     */
    override fun loadDataError(errorMsg: String) {
        mAdapter?.loadMoreFail()
        pageNum--
        ToToast(errorMsg)
        showErrorView(errorMsg)
    }

    /**
     * The pageNum parameter is the page the reply belongs to and hides the field. Missing counts
     * show as 0.
     */
    override fun loadDataSuccess(response: PrioritiyBeanJson?, pageNum: Int) {
        showContentView("")
        // Labels are rewritten by index 0 to 6; tab 7 keeps the label from initTabLayout.
        // Selection reads the label text, so the filter a tab applies follows its current label,
        // not its position.
        val tabLayout: TabLayout = requireView().findViewById(R.id.tabLayout)

        val tabAt0 = tabLayout.getTabAt(0)
        tabAt0?.text = "全部学生(${response?.returnValue?.sums?:0})"

        val tabAt1 = tabLayout.getTabAt(1)
        tabAt1?.text = "心理(${response?.returnValue?.psychologyCount?:0})"

        val tabAt2 = tabLayout.getTabAt(2)
        tabAt2?.text = "行为(${response?.returnValue?.behaviorCount?:0})"

        val tabAt3 = tabLayout.getTabAt(3)
        tabAt3?.text = "体质(${response?.returnValue?.constitutionCount?:0})"

        val tabAt4 = tabLayout.getTabAt(4)
        tabAt4?.text = "培优(${response?.returnValue?.excellenceCount?:0})"
        // The wording follows whatever isOpenSign holds when this reply arrives.
        if (isOpenSign){
            val tabAt7 = tabLayout.getTabAt(5)
            tabAt7?.text = "已回访(${response?.returnValue?.totalHasSubmitNum?:0})"
            val tabAt71 = tabLayout.getTabAt(6)
            tabAt71?.text = "未回访(${response?.returnValue?.totalNoSubmitNum?:0})"
        }else{
            val tabAt7 = tabLayout.getTabAt(5)
            tabAt7?.text = "已关怀(${response?.returnValue?.totalHasSubmitNum?:0})"
            val tabAt71 = tabLayout.getTabAt(6)
            tabAt71?.text = "未关怀(${response?.returnValue?.totalNoSubmitNum?:0})"
        }

        setRcycleData(response, pageNum)

    }

    /**
     * Parses the student-list reply. Each key of returnValue becomes a list of ParentMessageBean
     * in the cache, and then the picker dialog opens. On a non-success status, or on a
     * JSONException, it only shows a toast and the dialog does not open.
     */
    override fun loadStudentPersonDataSuccess(response: String) {
        try {
            val obj = org.json.JSONObject(response)
            XLog.d("SendMessageActivityge ren$obj")
            // Success means the status string equals the decimal ordinal of SUCCE.
            if (obj.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                // The cache is cleared only on success, so a failed reply leaves earlier data as
                // it was.
                allStudentsDatas.clear()
                val returnValue = JSON.parseObject(obj.getString("returnValue"))
                for (key in returnValue.keys) {
                    val jsonObject = returnValue[key]!!
                    val jsonArray =
                        JSON.parseArray(jsonObject.toString(), ParentMessageBean::class.java)
                    allStudentsDatas[key] = jsonArray
                }
                newPersonDialog()
            } else {
                ToastUtil.showShort(context, "数据请求失败")
            }
        } catch (e: JSONException) {
            ToastUtil.showShort(context, "数据请求失败")
            e.printStackTrace()
        }
    }

    /**
     * Wires the list: a row layout bound from mDatas, load-more paging, child-button clicks and
     * row clicks.
     */
    private fun initRecycle() {
        requireView().findViewById<RecyclerView>(R.id.mRecyyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<PrioritiyBean>(R.layout.item_priority, mDatas) {
            override fun convert(holder: BaseViewHolder, t: PrioritiyBean) {
                holder.setText(R.id.text_name, "${t.studentName} ｜ ${t.className}")
                holder.setText(R.id.text_ban, "班主任:" + t.classHeadTeacher)
                // An empty responsible-staff value shows "待定".
                val string = if (TextUtils.isEmpty(t.staff)) "待定" else t.staff
                holder.setText(R.id.textZRR, "责任人:$string")
                holder.setText(R.id.text_core, t.avgScore)

             //   1为重点 0为非重点
                if (t.heavyFlag==1){
                    // Priority students get a filled orange badge; the others get a blue outlined
                    // one.
                    holder.setTextColor(R.id.tvSetImportant, ColorUtils.getColor(R.color.white))
                        .setBackgroundRes(R.id.tvSetImportant, R.drawable.shape_bgorange_corner32)

                    holder.setText(R.id.tvSetImportant, "重点学生")
                }else{
                    holder.setTextColor(R.id.tvSetImportant, ColorUtils.getColor(R.color.liji_c_blue))
                        .setBackgroundRes(R.id.tvSetImportant, R.drawable.stroke_blue_corner32)

                    holder.setText(R.id.tvSetImportant, "标为重点")
                }


                // Registering these child ids is what makes setOnItemChildClickListener receive
                // taps on them.
                holder.addOnClickListener(R.id.text_new)
                holder.addOnClickListener(R.id.tvSetImportant)
                // The default avatar shows while loading and on failure. All cached versions are
                // kept on disk.
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.nim_avatar_default)
                    .error(R.drawable.nim_avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Loading with the application context ties the request to the application's
                // lifecycle, not the fragment's.
                val builder: RequestBuilder<Drawable> = Glide.with(context.applicationContext).load(t.studentPic).apply(options)
                builder.into(holder.getView(R.id.image_pic) as ImageView)
            }
        }

        // Bound to the same RecyclerView; reaching the end calls onLoadMore.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                onLoadMore()
            }
        }, requireView().findViewById<RecyclerView>(R.id.mRecyyclerView))


        //设置各种条目点击事件
        mAdapter?.run {
            setOnItemChildClickListener { _, view, position ->
                //关怀点击事件
                if (view.id == R.id.text_new) {
                    // If both the GPS and network providers are off, it opens the system location
                    // settings and stops; the user has to tap again on return.
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                    if (!(gps || network)) {
                        startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 8888)
                        return@setOnItemChildClickListener
                    }

                    //动态获取地理位置权限
                    XXPermissions.with(this@PriorityFragment)

                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .request(object : OnPermissionCallback {
                            // all is true only when both location permissions are granted.
                            // Otherwise a toast asks for them and nothing opens.
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    val router = Router.newIntent(context)
                                        .to(AddEvaluationActivity::class.java)
                                    // position was captured at tap time and is read from mDatas
                                    // when the permission callback runs.
                                    router.putParcelable("studentBean",mDatas[position])
                                        .launch()
                                } else {
                                    ToastUtil.showShort(context, "请打开定位权限")
                                }
                            }

                        })

                }

                //设置重点点击事件
                if (view.id == R.id.tvSetImportant) {
                    // Stores the student for the dialog's save. Null or empty category id strings
                    // are passed as "" so the dialog opens with nothing preselected.
                    studentId = mDatas[position].studentId
                    val heavyBigIds = if (mDatas[position].heavyBigIds.isNullOrEmpty()) "" else mDatas[position].heavyBigIds
                    val heavySmallIds = if (mDatas[position].heavySmallIds.isNullOrEmpty()) "" else mDatas[position].heavySmallIds
                    showCareDialog(heavyBigIds,heavySmallIds)

                }
            }


            // A row tap opens the student's record and passes isOpenSign along, so that screen can
            // use the same wording.
            setOnItemClickListener { _, _, position ->

                Router.newIntent(context).putParcelable("studentBean", mDatas[position])
                    .putBoolean("isOpenSign",isOpenSign)
                    .to(EvaluationRecordActivity::class.java)
                    .launch()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyyclerView).adapter = mAdapter
    }

    /**
     * The dialog shows whatever heavyListData holds at this moment, so it is empty until the
     * category list has loaded.
     */
    fun showCareDialog(bigIds: String, smallIds:String){
        // 显示dialog
        studentCareDialog.initDialog(heavyListData,bigIds, smallIds)
        studentCareDialog.show()
    }
    fun showMessage(message:String){
        ToastUtil.showShort(context,message)
    }

    /**
     * ButterKnife routes these view ids here; ids without a matching branch below do nothing.
     */
    @OnClick(R.id.linearEmployeeBack, R.id.linearFinish, R.id.search_cancle, R.id.sure_search, R.id.textAllTime,R.id.textClass,R.id.textTime,R.id.linearSearch)
    fun onClick(v: View) {
        when (v.id) {
            //点击完成关闭界面
            R.id.linearFinish -> {
                // context here is the host Activity, so this closes the whole screen, not just the
                // fragment.
                context.finish()
            }
            // Only hides the field; studentName keeps its value, so the last search still filters
            // later loads.
            R.id.search_cancle -> {
                requireView().findViewById<EditText>(R.id.edit_search).visibility = View.GONE
            }
            R.id.linearSearch->{
                // Shows the field and keyboard only while it is hidden; a second tap while it is
                // visible does nothing.
                if (View.GONE == requireView().findViewById<EditText>(R.id.edit_search).visibility) {
                    val edit_content = requireView().findViewById<EditText>(R.id.edit_search)
                    showSoftInputFromWindow(context, edit_content)
                }
            }
            R.id.textAllTime->{
                isAllTime="1"
                pageNum = 0
                mDataSatus = "0"
                heavyTypeBigIdParams = ""
                beginTime = ""
                // This goes straight to the presenter with status "0", no date and no category,
                // bypassing onRefresh. The list is still replaced because the reply carries
                // pageNum 0. The paging state and filters are set to match, so later pages continue this query.
                mPresenter.loadData(schoolId, branchId, classId, "0", 0, studentName, gradeId,"","",isAllTime,careTypeBigIds,careTypeSmallIds)
            }
            R.id.textClass->{
                classButtonClick()
            }
            R.id.textTime->{
                timeClick()
            }
            R.id.text_new->{
                newPriorityClick()
            }
        }
    }



    /**
     * The date popup is built on first use and reused afterwards, so its callback and size come
     * from the first build.
     */
    private fun timeClick() {
        if (null == monthPopWindow) {
            initMonthPopWindow()
        }
        monthPopWindow?.showAtCenter(requireView().findViewById<TextView>(R.id.textTime), requireView().findViewById<ConstraintLayout>(R.id.linearRoot))

    }

    /**
     * The popup height is the screen height minus the label's bottom edge. For example, a 1920 px
     * screen with the label ending at 400 px gives 1520 px below it.
     */
    private fun initMonthPopWindow() {
        val rect = Rect()
        requireView().findViewById<TextView>(R.id.textTime).getGlobalVisibleRect(rect)
        val height = requireView().findViewById<TextView>(R.id.textTime).resources.displayMetrics.heightPixels - rect.bottom

        // Dates range from 2010-01-01 00:00 up to the moment the popup is built.
        monthPopWindow = DatePopWindow(context, height, "2010-01-01 00:00",
                DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { s ->
            try {
                isAllTime = "0"
                // The picked date-time string is reformatted to a day. isAllTime becomes "0", and
                // startRefresh also reloads the sign setting and the categories. A string that
                // fails to parse leaves every filter unchanged.
                beginTime =  DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(s))
                requireView().findViewById<TextView>(R.id.textTime).text = beginTime
                startRefresh(true)
            } catch (e1: ParseException) {
                e1.printStackTrace()
            }
        }
        // Hides the minute column and turns off wrap-around scrolling.
        monthPopWindow?.showMinute(false)
        monthPopWindow?.setIsLoop(false)
    }
    private var monthPopWindow: DatePopWindow? = null
    /**
     * initData sets this to today and the date picker sets it to the chosen day; textAllTime
     * clears it to "".
     */
    private var beginTime: String? = null



    /**
     * Builds the picker dialog once. If the student cache is empty it requests the list, with
     * commas in classId replaced by '@' (e.g. "12,15" becomes "12@15"), and the reply opens the
     * dialog. Otherwise the dialog opens at once.
     */
    open  fun newPriorityClick() {
        if (myDialog == null) {
            initPersonDialogView()
        }
        if (allStudentsDatas.size == 0) {
            val classIds = classId?.replace(Regex(","), "@")
            mPresenter.loadStudentPersonDatas(classIds,null, "api/schoolFamily/studentList")
        } else {
            newPersonDialog()
        }
    }
    /**
     * Needs at least two classes, meaning the placeholder plus one real class. When the class came
     * from the Intent, classData is left empty and only the toast shows.
     */
    open fun classButtonClick() {
        if (classData!!.size <= 1) {
            ToToast("没有其他可选班级")
            return
        }
        if (null == classPopWindow){
            val rect = Rect()
            requireView().findViewById<TextView>(R.id.textClass).getGlobalVisibleRect(rect)
            val height = requireView().findViewById<TextView>(R.id.textClass).resources.displayMetrics.heightPixels -rect.bottom
            // Picking index i sets classId from that entry; the "全部班级" placeholder gives "0". The
            // list then reloads from page 0.
            classPopWindow = ClassPopWindow(context, height, classData) { i->
                val teacherSclassVo = classData!![i]
                classId = teacherSclassVo.classId.toString()
                requireView().findViewById<TextView>(R.id.textClass).text = teacherSclassVo.className


                onRefresh()
                classPopWindow?.dismiss()
            }
        }
        classPopWindow?.showAsDropDown(requireView().findViewById<TextView>(R.id.textClass))

    }
    private var myDialog: MyDialog? = null

      /**
       * Copies the cache into the dialog's own map and keys, then checks the first key and shows
       * its students. All three containers are created in initPersonDialogView, so that must run
       * first.
       */
      open  fun newPersonDialog() {
        recyclerDatas!!.clear()
        recyclerDatasList!!.clear()
        recyclerDatas!!.putAll(allStudentsDatas)
        listKeys!!.clear()
        listKeys!!.addAll(recyclerDatas!!.keys.toList())
        if (listKeys!!.size > 0) {
            personListView?.setItemChecked(0, true)
            recyclerDatasList!!.addAll(recyclerDatas!![listKeys!![0]]!!)
        }
        personRecyclerAdpter?.notifyDataSetChanged()
        personListAdapter?.notifyDataSetChanged()
        myDialog?.show()
        // Content is set after show() so that the window displays dialogView, the instance whose
        // listeners were wired. The layout given to setView is a separate inflation.
        myDialog?.window?.setContentView(dialogView)
    }
    private var personListAdapter: ArrayAdapter<String>? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<ParentMessageBean>? = null

    /**
     * Creates the dialog's containers and adapters; the ArrayAdapter and the grid adapter hold
     * listKeys and recyclerDatasList by reference.
     */
    private fun initPersonDialogView() {
        myDialog = MyDialog(context)
        listKeys = ArrayList()
        recyclerDatasList = ArrayList()
        recyclerDatas = HashMap()
        dialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        personListView = dialogView?.findViewById<View>(R.id.listView) as ListView
        personListAdapter = ArrayAdapter(context.applicationContext, R.layout.item_dialog_person, listKeys!!)
        personListView?.adapter = personListAdapter
        dialogView?.findViewById<View>(R.id.text_cancle)?.setOnClickListener { myDialog?.dismiss() }
        dialogView?.findViewById<View>(R.id.text_sure)?.setOnClickListener {

            // Confirm wraps the chosen student in a BaseBean for AddEvaluationActivity; with
            // nothing chosen it only shows a prompt.
            if (selectPerson != null) {
                val router = Router.newIntent(context)
                        .to(AddEvaluationActivity::class.java)
                router.putParcelable("studentBean", BaseBean(selectPerson!!))
                        .launch()

              myDialog?.dismiss()
            } else {
                showMessage("请选择学生")
            }
        }
        personEditSearch = dialogView?.findViewById(R.id.edit_search)
        dialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        // Matches when the typed text appears anywhere in className + userName + studentName
        // joined together. For example, "C1", "U" and "S" give "C1US", so "1U" matches across the
        // field boundary.
        dialogView?.findViewById<View>(R.id.text_search)?.setOnClickListener {
            val user_ed: CharSequence = personEditSearch?.text ?: ""
            val getData: MutableList<ParentMessageBean> = ArrayList()
            searchPersonDataList!!.clear()

            for (stringList in listKeys!!) {
                for (parentMessageBean in recyclerDatas!![stringList]!!) {
                    if ((parentMessageBean.className + parentMessageBean.userName + parentMessageBean.studentName).contains(user_ed)) {
                        getData.add(parentMessageBean)
                    }
                }
            }
            searchPersonDataList!!.clear()
            searchPersonDataList!!.addAll(getData)
            mPopupWindow?.width = personEditSearch?.width ?: 0
            mPopupWindow?.showAsDropDown(personEditSearch)
              popRecyclerAdapter?.notifyDataSetChanged()
        }
        val recyclerView = dialogView?.findViewById<RecyclerView>(R.id.recyclerView)
        // Three-column vertical grid of student names.
        recyclerView?.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        personRecyclerAdpter = object : MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_dialog_conten, recyclerDatasList!!) {
            override fun convert(helper: BaseViewHolder, item: ParentMessageBean) {
                val userName = item.userName
                val studentName = item.studentName
                // Shows "userName(studentName)", or only userName when there is no student name.
                helper.setText(R.id.check, (if (studentName != null) "$userName($studentName)" else userName))
                // A box is checked only for the exact object held in selectPerson, compared by
                // identity, not equality.
                helper.setChecked(R.id.check, item === selectPerson)
            }
        }
        recyclerView?.adapter = personRecyclerAdpter
        // Tapping a key swaps the grid's contents to that key's students in place.
        personListView?.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            recyclerDatasList?.clear()
            recyclerDatasList!!.addAll(recyclerDatas!![listKeys!![position]]!!)
            personRecyclerAdpter?.notifyDataSetChanged()
        }
        // Redraws the row at the previous selection's stored position so its box clears, then
        // records the new student and its position.
        personRecyclerAdpter?.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val checkBox = view as CheckBox
            checkBox.setChecked(checkBox.isChecked)
            if (selectPerson != null) {
                adapter1.notifyItemChanged(selectPerson!!.position)
            }
            selectPerson = recyclerDatasList!![position]
            selectPerson?.position =position
        }
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }
    /**
     * Not cleared when the dialog closes, so the last choice is still selected when the dialog
     * reopens.
     */
    private var selectPerson: ParentMessageBean? = null


    /**
     * Used for tab selection and date picks. Besides the list, it also reloads the sign setting
     * and the category list.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

        mPresenter.loadAddLocation(schoolId)
        mPresenter.getStudentHeavyList(schoolId)
        onRefresh()

    }
    /**
     * Page 0 replaces the list and later pages append. The end is reached on a null or empty page,
     * or when a page's size equals sums. For example, sums 25 with pages of 10 keeps paging until
     * an empty page arrives, while a single page of 25 ends at once.
     */
    fun setRcycleData(response: PrioritiyBeanJson?,pageNum:Int) {
        val currentCount = response?.returnValue?.listVo
        val sums = response?.returnValue?.sums?:0
        if (pageNum == 0) {
            mDatas.clear()
        }

        currentCount?.let {
            mDatas.addAll(currentCount)
        }
        if (currentCount == null || currentCount.isEmpty() || currentCount.size == sums) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()

        }
        mAdapter?.notifyDataSetChanged()
        // The empty label depends on the whole list, not on the last page.
        if (mDatas.size==0){
            requireView().findViewById<TextView>(R.id.textEmpty).visibility=View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.textEmpty).visibility=View.GONE
        }
    }


    /**
     * context is the host Activity, so the class id and name come from its Intent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.text_id).text="重点关怀"
        classId = context.intent.getStringExtra("classId")
        requireView().findViewById<TextView>(R.id.textClass).text = context.intent.getStringExtra("className")
        classData= ArrayList()
        var userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        // Without a class in the Intent it builds the class choices; with one, removing the
        // label's drawables leaves no class picker indicator.
        if (TextUtils.isEmpty(classId)) {
            initClassData()
        }else{
            requireView().findViewById<TextView>(R.id.textClass).setCompoundDrawables(null,null,null,null)
        }

        // Starts with isAllTime "1" even though the label shows today's date.
        isAllTime = "1"
        beginTime =  DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        requireView().findViewById<TextView>(R.id.textTime).text = beginTime

        // The search action takes the trimmed text as studentName. An empty entry shows a prompt
        // but still reloads, with the empty name. Returning false leaves the event unconsumed.
        requireView().findViewById<EditText>(R.id.edit_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                studentName =  requireView().findViewById<EditText>(R.id.edit_search).text.toString().trim()
                if (TextUtils.isEmpty(studentName)){
                    showMessage("请输入有效内容")

                }
                SoftKeyUtils.hideSoftKeyboard(context, v)
                onRefresh()
                requireView().findViewById<EditText>(R.id.edit_search).visibility = View.GONE
            }
            false
        }

        initRecycle()
        initTabLayout()
        // Save joins the dialog's chosen big and small ids with commas and saves them for the
        // student stored in studentId.
        studentCareDialog = StudentCareDialog(context)
        studentCareDialog.setSaveButtonClickListener { view ->
            run {
                studentCareDialog.saveHeavyData()
                val selectedIdsOne = studentCareDialog.heavyBigIds.joinToString(",")
                val selectedIdsTwo = studentCareDialog.heavySmallIds.joinToString(",")
                XLog.e("", "选择的大类Id:$selectedIdsOne")
                XLog.e("", "选择的小类Id:$selectedIdsTwo")
                mPresenter.saveStudentHeavy(studentId, selectedIdsOne, selectedIdsTwo)
                studentCareDialog.dismiss()
            }
        }


        // The list loads in onResume; the sign setting and the kinds of care load here once.
        mPresenter.loadAddLocation(schoolId)
        mPresenter.getStudentHeavyList(schoolId)

    }
    /**
     * Set by getCondition: small ids joined with '#', or null when none are chosen.
     */
    private var careTypeSmallIds: String? = null
    /**
     * Set by getCondition: big ids joined with commas, or null when none are chosen.
     */
    private var careTypeBigIds: String? = null
    private var mPopupWindow: PopupWindow? = null
    private var searchPersonDataList: ArrayList<ParentMessageBean>? = null
    private var popRecyclerAdapter: MyBaseRecyclerAdapter<ParentMessageBean>? = null



    /**
     * Adds eight tabs. Selecting a tab maps the label text before any "(" to the status and
     * category filters, then reloads.
     */
    private fun initTabLayout() {
        val tabLayout: TabLayout = requireView().findViewById(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("全部学生"))

        tabLayout.addTab(tabLayout.newTab().setText("重点关怀"))
        tabLayout.addTab(tabLayout.newTab().setText("心理"))
        tabLayout.addTab(tabLayout.newTab().setText("行为"))
        tabLayout.addTab(tabLayout.newTab().setText("体质"))
        tabLayout.addTab(tabLayout.newTab().setText("培优"))
        tabLayout.addTab(tabLayout.newTab().setText("已回访"))
        tabLayout.addTab(tabLayout.newTab().setText("未回访"))




        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                var tabName = p0?.text
                var sub = tabName
                // Count suffixes are stripped, so "行为(12)" is compared as "行为".
                if (tabName?.contains("(") == true) {
                    sub = tabName?.subSequence(0, tabName!!.indexOf("("))
                }
                LogUtil.d("当前tab名称$sub")
                // A label that matches no branch, such as "重点关怀", keeps the previous status and
                // category.
                if (sub == "全部学生") {
                    mDataSatus = "0"
                } else if (sub == "心理" || sub == "重点学生") {
                    mDataSatus = "3"

                } else if (sub == "已关怀" || sub == "已回访") {
                    mDataSatus = "1"

                } else if (sub == "未关怀"  || sub == "未回访") {
                    mDataSatus = "2"

                }


                // Category tabs set both a category id and status "3"; for example, "行为" gives
                // category "2".
                if (sub == "心理") {
                    heavyTypeBigIdParams = "1"
                    mDataSatus = "3"
                } else if (sub == "行为") {
                    heavyTypeBigIdParams = "2"
                    mDataSatus = "3"
                } else if (sub == "体质") {
                    heavyTypeBigIdParams = "3"
                    mDataSatus = "3"
                } else if (sub == "培优") {
                    heavyTypeBigIdParams = "4"
                    mDataSatus = "3"
                }

                startRefresh(true)

            }

        })

    }

    /**
     * classData always holds the placeholder at this point, so classId ends up as its id "0",
     * replacing the value read from SharePareUtil.
     */
    open fun initClassData() {
        classId =SharePareUtil.getClassId(context.applicationContext)
        var userInfo = SharePareUtil.getUserInfo(context)
        classData!!.add(TeacherSclassVo(0,"全部班级",null,null,null,0))
        userInfo?.teacherSclassVos?.let{
            classData!!.addAll(it)
        }

        if (classData!!.size > 0) {
            val teacherSclassVo = classData!![0]
            classId = teacherSclassVo.classId.toString()
            requireView().findViewById<TextView>(R.id.textClass).text = teacherSclassVo.className
        }

    }

    /**
     * Every return to this screen reloads the list from page 0 with the current filters.
     */
    override fun onResume() {
        super.onResume()
          onRefresh()
    }
    /**
     * Builds the Dagger component from the application's component and injects this fragment's
     * fields. That fills mPresenter, which is then returned.
     */
    override fun mPresenterCreate(): PriorityFragmentPresenter {
        val application = context.application as MyApplication
        var appCompcoent: AppCompcoent = application.appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }


    /**
     * Emptied before the view goes, so a recreated view starts with no stale rows.
     */
    override fun onDestroyView() {
        mDatas.clear()
        super.onDestroyView()
    }
    /**
     * Clears and notifies before the request, so old rows disappear while loading.
     */
    fun onRefresh() {
        showLoodingView("")
        mDatas.clear()
        pageNum = 0
        mAdapter?.notifyDataSetChanged()
        mPresenter.loadData(schoolId,branchId,classId, mDataSatus,pageNum,studentName,gradeId, beginTime,heavyTypeBigIdParams,isAllTime,careTypeBigIds,careTypeSmallIds)
    }
    /**
     * Uses the same filter fields as onRefresh. The clamp keeps the page from going below 0 after
     * repeated failures.
     */
    fun onLoadMore() {
        pageNum++
        if (pageNum < 0) {
            pageNum = 0
        }
        mPresenter.loadData(schoolId,branchId,classId, mDataSatus,pageNum,studentName,gradeId, beginTime,heavyTypeBigIdParams,isAllTime,careTypeBigIds,careTypeSmallIds)
    }




    override fun getLayoutId(): Int {
        return R.layout.fragment_priority
    }
    companion object {
        /**
         * Shows the field and gives it focus first; showSoftInput only takes effect on a focused
         * view.
         */
        fun showSoftInputFromWindow(context: Activity, editText: EditText) {
            editText.visibility = View.VISIBLE
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, 0)
        }
    }

    /**
     * Tells the base class which view holds the loading, error and content states.
     */
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Tells the base class which view handles pull-to-refresh.
     */
    override fun getPullRefreshLayoutID(): Int {
        return R.id.container
    }

    override fun setListener() {

    }
    override fun dealClass(returnValue: ClassModel?) {
    }

    override fun setGradeData(returnValue: GradeBean?) {
    }

    override fun setImportantTagSuccess() {
    }
    /**
     * Registers with BusUtils once the view exists; onDestroy unregisters it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("重点关怀viewCreated")
        BusUtils.register(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        LogUtil.d("重点关怀ondestory")
        super.onDestroy()
    }
}
