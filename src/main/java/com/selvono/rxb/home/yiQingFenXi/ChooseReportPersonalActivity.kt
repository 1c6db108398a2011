/*
 * Lets the user build a list of people or classes a report is filled for, and returns that list to
 * the caller. initData fills mListData from the "oldDataList" extra and reads "roleType" and
 * "dataType". intRecycler shows mListData in a four-column grid where each item's delete icon
 * removes it. The add button opens a contact list or a school branch picker, and onActivityResult
 * merges what comes back into the same list. The publish button returns mListData as "resultList"
 * with RESULT_OK.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivity
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class ChooseReportPersonalActivity : BaseMVPActivity<IViewInterface.SurverReportActivityIView, SurverReportPresenter>() {

    @Inject
    lateinit var mPresenter: SurverReportPresenter
    /**
     * Created in intRecycler and bound to mListData, so each change to the list must be followed
     * by a notify call on this adapter before it shows on screen.
     */
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<YiQingContactVo>? = null
    private var mcustomDatePicker: CustomDatePicker? = null
    private var schoolId: String? = null
   private val CONTACT_REQUEST_CODE = 3
    /**
     * Both request codes equal 3, and onActivityResult does not check requestCode, so results from
     * either picker go through the same merge.
     */
    private val RANGE_REQUEST_CODE = 3
    /**
     * Stays -1 when the caller passes no "roleType"; -1 is below 2, so the add button then opens
     * the student contact list.
     */
    private var mRoleType = -1

    override fun mPresenterCreate(): SurverReportPresenter? {
        // The cast requires the running Application to be a MyApplication; injection fills
        // mPresenter, so it must run before the lateinit field is returned.
        val appCompcoent = (context.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val intent = Intent()
            // Sends the current list, with any additions or removals made here, as the result; the
            // back button finishes without setting a result.
            intent.putParcelableArrayListExtra("resultList", mListData)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            // Clears only the local list; the caller keeps its own list until the publish button
            // returns this one.
            mListData.clear()
            mRecyclerViewRightAdapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            // mDataType comes from the "dataType" extra with default 0, so when the extra is
            // absent the branch picker opens.
            if (mDataType == 1) {
                // Role types below 2, including the default -1, get the student contact list;
                // others get the general contact list, and both receive the role type as
                // "RoleType".
                if (mRoleType < 2){
                    Router.newIntent(context).to(YiQingStudentContactListActivity::class.java)
                            .requestCode(CONTACT_REQUEST_CODE)
                            .putInt("RoleType",mRoleType)
                            .launch()
                }else {
                    Router.newIntent(context).to(YiQingContactListActivity::class.java)
                            .requestCode(CONTACT_REQUEST_CODE)
                            .putInt("RoleType",mRoleType)
                            .launch()
                }
            } else {
                // Passes schoolId, which is null when no user info or school id is stored.
                SchoolBranchView.startFromActivity(this, RANGE_REQUEST_CODE, 0, schoolId, true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_surver_report_personal

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "填报对象"
        findViewById<TextView>(R.id.text_publish).text = "完成"
        findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        showStatusBar()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        mRoleType = intent.getIntExtra("roleType", -1)
        val oldData = intent.getParcelableArrayListExtra<YiQingContactVo>("oldDataList")
        // Appends rather than replaces, so earlier selections show first; a missing extra leaves
        // the list empty.
        mListData.addAll(oldData ?: ArrayList())
        mDataType = intent.getIntExtra("dataType", 0)
        // Both run after mListData is filled, so the grid shows the earlier entries on its first
        // layout.
        initDatePicker()
        intRecycler()
    }


    private fun initDatePicker() {
        val date = Date()
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date)
        val c = Calendar.getInstance()
        c.time = date
        // The picker range runs from the same day thirty years back up to today, with both ends
        // formatted by SIMPLE_DATE_FORMAT.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 30)
        val past = DateFormatUtil.SIMPLE_DATE_FORMAT.format(c.time)
        mcustomDatePicker = CustomDatePicker(context, CustomDatePicker.ResultHandler { time: String?, position: Int -> //回调接口，获得选中的时间
        }, past, now, "")
        mcustomDatePicker!!.showSpecificTime(false) // 不显示时和分
        mcustomDatePicker!!.setIsLoop(false) // 不允许循环滚动
    }


    private val mListData = ArrayList<YiQingContactVo>()
    private var mDataType = 0

    private fun intRecycler() {
        // Four columns, so five chosen items fill one row and put the fifth alone on a second row.
        val layoutManager = GridLayoutManager(applicationContext, 4)
        findViewById<RecyclerView>(R.id.rv_report_person)?.layoutManager = layoutManager
        mRecyclerViewRightAdapter = object : MyBaseRecyclerAdapter<YiQingContactVo>(R.layout.item_yi_qing_choosed_person, mListData) {
            override fun convert(helper: BaseViewHolder, item: YiQingContactVo) {
                helper.setText(R.id.text, item.userName)
                // Registers the delete icon so taps on it reach the item-child listener set below.
                helper.addOnClickListener(R.id.image_delete)
                ILFactory.getLoader().loadCircle(item.headImageUrl, helper.getView<ImageView>(R.id.image), ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
        // The adapter wraps mListData itself, so removing the entry from the list and notifying
        // that single position keeps the grid in step without a full rebind.
        mRecyclerViewRightAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            mListData.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        findViewById<RecyclerView>(R.id.rv_report_person)?.adapter = mRecyclerViewRightAdapter
        mRecyclerViewRightAdapter!!.notifyDataSetChanged()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val contactList = data.getParcelableArrayListExtra<YiQingContactVo>("resultList")
            val classes = data.getParcelableArrayListExtra<PClassMoreReturnValue>("classes")
            // Entries already present, as judged by YiQingContactVo's equality, are skipped, so
            // picking the same contact twice keeps one copy.
            contactList?.forEach {
                    if (!mListData.contains(it)) {
                        mListData.add(it)
                    }
            }
            classes?.forEach {
                // Each class is wrapped as a YiQingContactVo built from its url, id and name, so
                // classes and people share one list and one grid.
                val contactVo = YiQingContactVo(it.classUrl, it.classId, it.className)
                if (!mListData.contains(contactVo)) {
                    mListData.add(contactVo)
                }
            }

            mRecyclerViewRightAdapter?.notifyDataSetChanged()
        }


    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
