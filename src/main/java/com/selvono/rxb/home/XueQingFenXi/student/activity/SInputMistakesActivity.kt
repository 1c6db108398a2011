/*
 * Shows a horizontal strip of subjects above a ViewPager holding one SInputMistakesFragment per
 * subject, and keeps the two in step in both directions. initData sets up the title row, the strip
 * and the pager, reads the class id from stored user info, and then asks the presenter for
 * subjects. loadTMajorSuccess fills the subject list, adds one page per subject and notifies both
 * adapters. mCheckedSubjectPosition is the shared selection: tapping a subject moves the pager,
 * and a page change re-marks the strip and scrolls it into view.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesFragment
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class SInputMistakesActivity : BaseMVPActivity<IViewInterface.SMistakesActivityIView, SMistakesActivityPresenter>(),
    IViewInterface.SMistakesActivityIView {
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        recyclerDatasList.clear()
        // A null bean or a null returnValue leaves the list empty, so the loop adds no pages.
        fromJson?.returnValue?.let { recyclerDatasList.addAll(it) }
        // Pages are added in subject order, so a strip position is also the pager index of that
        // subject's page.
        for (returnValue in recyclerDatasList) {
            pageModels.add(
                PresidentAttendanceExceptionKotlin.PageModel(
                    "",
                    SInputMistakesFragment.getInstance(
                        returnValue.majorId.toString(),
                        returnValue.majorName
                    )
                )
            )
        }
        // Both adapters read the lists by reference, so they only redraw once notified here.
        classRecyclerAdapter?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Starts at 0, so the first subject shows as checked and matches the pager's first page.
     */
    var mCheckedSubjectPosition: Int = 0
    private var mDataPage = 0

    /**
     * The same list instance is handed to the strip adapter, so it must be changed in place and
     * not reassigned.
     */
    private val recyclerDatasList = ArrayList<ReturnValue>(); //科目列表

    private var classId: String? = null  //班级id
    private var checkedClassBean: String? = null
    private var majorId: String? = null //专业id

    /**
     * inject(this) is what sets mPresenter. Without it, the lateinit read on the next line would
     * throw UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): SMistakesActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: SMistakesActivityPresenter

    override fun setListener() {
        // The title text also acts as the back button.
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_publish).setOnClickListener { }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar();
        findViewById<TextView>(R.id.text_id).text = "错题"
        findViewById<TextView>(R.id.text_publish).text = ""
        // The title row is shared with SMistakesActivity's 录入; here the button has no word and no job.
        findViewById<TextView>(R.id.text_publish).visibility = View.GONE
        findViewById<TextView>(R.id.text_publish2).text = ""
        initSubjectRecycle();
        initViewPage();
        val tmpBean = SharePareUtil.getUserInfo(applicationContext)
        // This is null when the user info or its class is missing, and it is passed on to the
        // presenter as is.
        classId = tmpBean?.schoolClassVo?.classId?.toString()
        // This runs after both adapters are built, so the notify calls in loadTMajorSuccess reach
        // real adapters.
        startRefresh(true);
    }

    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null

    private fun initSubjectRecycle() {
        findViewById<RecyclerView?>(R.id.subjectRecycle)?.layoutManager =
            LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false);
        classRecyclerAdapter =
            object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, recyclerDatasList) {

                override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                    holder?.setText(R.id.textView, item?.majorName.toString());
                    holder?.getView<CheckedTextView>(R.id.textView)?.setTextSize(24F);
                    // Only the row whose position equals the selection is checked. For example,
                    // with a selection of 2, only the third row shows as checked.
                    holder?.setChecked(R.id.textView, holder.adapterPosition == mCheckedSubjectPosition);
                }
            };
        findViewById<RecyclerView?>(R.id.subjectRecycle)?.adapter = classRecyclerAdapter
        classRecyclerAdapter?.setOnItemClickListener { _, view, position ->
            val checkedTextView = view as AppCompatCheckedTextView
            checkedTextView.isChecked = checkedTextView.isChecked
            // The old index is kept before it is overwritten so that both rows rebind. Moving from
            // 0 to 3 redraws rows 0 and 3.
            val m1 = mCheckedSubjectPosition
            mCheckedSubjectPosition = position
            classRecyclerAdapter?.notifyItemChanged(m1)
            classRecyclerAdapter?.notifyItemChanged(position)
            // A change of page also fires onPageSelected, which repeats the row updates and
            // scrolls the strip.
            findViewById<ViewPager>(R.id.mViewPage).currentItem = position
        }
    }

    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = mutableListOf()
    private var pagerAdapter: FragmentPagerAdapter? = null
    private fun initViewPage() {
        val fragmentManager = supportFragmentManager
        pagerAdapter = object : FragmentPagerAdapter(fragmentManager) {
            // fragmentRes must be non-null here, or the !! throws NullPointerException. The
            // adapter calls this only for positions whose fragment is not yet in the fragment
            // manager.
            override fun getItem(position: Int): Fragment {
                return pageModels[position].fragmentRes!!
            }

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                // Titles are the empty strings set in loadTMajorSuccess.
                return pageModels[position].titleRes
            }
        }
        findViewById<ViewPager>(R.id.mViewPage).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This runs for swipes as well as for strip taps, so the strip highlight follows
            // whichever one moved the pager.
            override fun onPageSelected(position: Int) {
                val pos = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                classRecyclerAdapter?.notifyItemChanged(pos)
                classRecyclerAdapter?.notifyItemChanged(position)
                findViewById<RecyclerView?>(R.id.subjectRecycle)?.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun getMajorId(): String? {
        return majorId
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mDataPage < 0) {
            mDataPage = 0
        }
        // The result comes back through loadTMajorSuccess, or through loadError, which shows the
        // message.
        mPresenter.getMajorData("", classId);
    }

    override fun getLayoutId(): Int {
        // This layout must contain every id looked up here, because several lookups are used
        // without a null check.
        return R.layout.activity_s_mistakes
    }

}
