/*
 * Lets the user search one student's exception counts by name. initData reads a time string and
 * the upOrDown and period flags from the launching intent, resolves a school id from the stored
 * user info, and binds an empty list to the RecyclerView. Tapping the search button sends those
 * saved values with the typed name to the presenter's loadClassDate, whose result comes back
 * through loadSuccess or loadError. initData must run before any search so the fields hold the
 * intent's values.
 */
package com.selvono.rxb.presidenthome.attendance

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean.ReturnValuebean.StudentCountsbean
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class AttendanceExceptionClassSearchActivity: BaseMVPActivity<IViewInterface.AttendanceExceptionClassSearchIView, AttendanceExceptionClassSearchPresenter>(),IViewInterface.AttendanceExceptionClassSearchIView{
    @Inject
    lateinit var mPresenter: AttendanceExceptionClassSearchPresenter

    /**
     * Dagger fills mPresenter before it is returned; the application object must be a
     * MyApplication or the cast throws.
     */
    override fun mPresenterCreate(): AttendanceExceptionClassSearchPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.getApplication() as MyApplication).getAppCompcoent())
            .build().inject(this)
        return mPresenter
    }
    /**
     * The time string, upOrDown and dayOrMonthYear are copied from the intent in initData and
     * passed unchanged on every search; the two Ints fall back to 0 when their extra is absent.
     */
    private var singleTimeStr:String ?=null
    private var upOrDown = 0;
    private var dayOrMonthYear = 0;
    /**
     * Null until initData, and it stays null if neither the user info nor its class list gives an
     * id; the presenter then leaves schoolId out of the query.
     */
    private var schoolId:String ?= null;
    override fun getLayoutId(): Int = R.layout.activity_attendance_exenption_serch

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int =0

   @OnClick(*intArrayOf(R.id.text_search))
    fun onClick(view:View){
        when(view.id){
            R.id.text_search->{
                var editText = findViewById<EditText>(R.id.editSearch)
                var searchText = editText.text.toString()
                // An empty field shows a message and sends no request; text of only spaces is not
                // empty and is sent.
                if(TextUtils.isEmpty(searchText)){
                    showMessage("请输入有效内容")
                }else{
                    // classId is always the empty string here, so the presenter omits it from the
                    // query.
                    mPresenter.loadClassDate(schoolId,dayOrMonthYear,searchText,upOrDown.toString(),"",singleTimeStr)
                }
            }
        }
    }

    override fun setListener() {



    }
    override fun loadSuccess(msg: CourseExceptionByMonthBean) {
    }

    override fun loadError(msg: String) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        singleTimeStr = intent.getStringExtra("singleTimeStr")
        upOrDown = intent.getIntExtra("upOrDown", 0)
        dayOrMonthYear = intent.getIntExtra("dayOrMonth",0)
        var userinfo = SharePareUtil.getUserInfo(applicationContext)
        // The !! throws if no user info is stored, so saved user info is a precondition for this
        // screen.
        schoolId = userinfo!!.schoolId
        var listSchool = userinfo?.parentSclassVos
        // A blank school id falls back to the first class entry's school id; an empty class list
        // leaves it null.
        if(TextUtils.isEmpty(schoolId)&& listSchool != null){
            schoolId = listSchool?.getOrNull(0)?.schoolId
        }
        // The list must exist before initRecyclerView, because the adapter keeps this same
        // reference as its data.
        typeDetailDatas = ArrayList()
        initRecyclerView()
    }

    private var typeDetailDatas: ArrayList<StudentCountsbean>? = null

    private var mRecyclerViewRightAdapter: BaseQuickAdapter<StudentCountsbean, BaseViewHolder>? = null
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(context.applicationContext)

        mRecyclerViewRightAdapter = object : BaseQuickAdapter<StudentCountsbean, BaseViewHolder>(R.layout.item_check_class_month, typeDetailDatas) {
            override fun convert(holder: BaseViewHolder, item: StudentCountsbean) {
                holder.setText(R.id.textName, item.studentName)
                // Each row shows the student name and the total count followed by a unit
                // character.
                holder.setText(R.id.textTimes, item.totalTime.toString() + "次")
            }
        }

        mRecyclerViewRightAdapter?.setOnItemClickListener { adapter, view, position ->
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = mRecyclerViewRightAdapter

        //添加分割线
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))

        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }
}
