/*
 * Shows a horizontal strip of subjects above a ViewPager of SMistakesFragment pages, with one page
 * per subject, for the class stored in the saved user info. initData builds both adapters over
 * shared lists and reads classId, then startRefresh asks the presenter for subjects.
 * loadTMajorSuccess appends the subjects to recyclerDatasList, rebuilds pageModels in the same
 * order and notifies both adapters. mCheckedSubjectPosition is the shared selected index: tapping
 * a subject moves the pager, and changing the page moves the highlight and scrolls the strip, so
 * list index and page index must stay aligned.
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
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.SMistakesActivityIView
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesFragment
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin.PageModel
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class SMistakesActivity : BaseMVPActivity<SMistakesActivityIView, SMistakesActivityPresenter>(), SMistakesActivityIView {
    override fun getLayoutId(): Int {
        return R.layout.activity_s_mistakes
    }

    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0

    @Inject
    lateinit var mPresenter: SMistakesActivityPresenter
    /**
     * Returned subjects are appended to what is already there. pageModels is then cleared and
     * rebuilt from the whole list, so loading the same three subjects twice gives six entries and
     * six pages. A null bean or null returnValue adds nothing, but the pages are still rebuilt and
     * both adapters notified.
     */
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        if (fromJson!=null){
            fromJson.returnValue?.let { recyclerDatasList.addAll(it) }
        }
        pageModels.clear()
        for (mBean in recyclerDatasList) {
            // Each page gets an empty title and a fragment keyed by the subject's majorId as a
            // string, so page i matches strip item i.
            pageModels.add(PageModel("", SMistakesFragment.getInstance(mBean.majorId.toString())))
        }

        classRecyclerAdapter?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }


    /**
     * Index of the highlighted subject. It starts at 0, so the first subject is checked once data
     * arrives.
     */
    var mCheckedSubjectPosition = 0
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    internal var pageModels: MutableList<PageModel> = ArrayList()

    override fun mPresenterCreate(): SMistakesActivityPresenter {
        // Dagger injection fills mPresenter before it is returned; returning it without the inject
        // call would read an uninitialized lateinit.
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            this.finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context)
                .to(SInputMistakesActivity::class.java)
                .launch();
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text ="错题"
        findViewById<TextView>(R.id.text_publish).text ="录入"
        findViewById<TextView>(R.id.text_publish2).visibility = View.VISIBLE
        // Both adapters are created before startRefresh, so loadTMajorSuccess finds them non-null
        // when it notifies.
        initSubjectRecycle()
        initViewPage()
        val schoolClassVo1 = SharePareUtil.getUserInfo(applicationContext)?.schoolClassVo
        findViewById<TextView>(R.id.text_publish2).text = schoolClassVo1?.gradeName.orEmpty() + schoolClassVo1?.className.orEmpty()
        // classId stays null when no user info or class is saved, and that null goes to the
        // presenter unchanged.
        classId = schoolClassVo1?.classId?.toString()
        startRefresh(true)

    }

    private fun initSubjectRecycle() {
        val linearLayoutManager = LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.subjectRecycle)?.layoutManager = linearLayoutManager

        // The adapter is handed recyclerDatasList itself, so items added in loadTMajorSuccess
        // appear after notifyDataSetChanged.
        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, recyclerDatasList) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textView, item?.majorName.toString())
                holder?.getView<CheckedTextView>(R.id.textView)?.textSize = 24f
                // Only the row whose adapter position equals mCheckedSubjectPosition is checked.
                // Every other row is reset explicitly because rows are recycled.
                holder?.setChecked(R.id.textView,holder.adapterPosition == mCheckedSubjectPosition);
            }
        }
        findViewById<RecyclerView>(R.id.subjectRecycle)?.adapter = classRecyclerAdapter

        classRecyclerAdapter?.setOnItemClickListener { adapter, view, position ->
            (view as AppCompatCheckedTextView).isChecked = view.isChecked
            // Both the old and new positions are re-bound so the highlight moves between rows;
            // tapping position 2 while 0 is checked refreshes rows 0 and 2. Setting currentItem
            // then fires onPageSelected, which repeats the same update.
            val formerCheckedClassPosition: Int = mCheckedSubjectPosition
            mCheckedSubjectPosition = position
            classRecyclerAdapter?.notifyItemChanged(formerCheckedClassPosition)
            classRecyclerAdapter?.notifyItemChanged(mCheckedSubjectPosition)
            findViewById<ViewPager>(R.id.mViewPage).currentItem = position
        }
    }

    private fun initViewPage() {
        val supportFragmentManager = supportFragmentManager
        // getItem and getCount both read pageModels, so the pager follows that list only after
        // notifyDataSetChanged.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // The fragment in PageModel is nullable; the !! relies on every model having a
                // fragment, as the ones built in loadTMajorSuccess do.
                return (pageModels[position].fragmentRes)!!
            }

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModels[position].titleRes
            }
        }
        findViewById<ViewPager>(R.id.mViewPage).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the strip in step with swipes: the checked row follows the page, and the strip
            // scrolls so that row stays visible.
            override fun onPageSelected(position: Int) {
                val formerCheckedClassPosition: Int = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                classRecyclerAdapter?.notifyItemChanged(formerCheckedClassPosition)
                classRecyclerAdapter?.notifyItemChanged(mCheckedSubjectPosition)
                findViewById<RecyclerView>(R.id.subjectRecycle)?.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private var checkedClassBean: String? = null
    private val recyclerDatasList = java.util.ArrayList<ReturnValue>()
    private var classId: String? = null
    override fun startRefresh(isShowLoadingView: Boolean) {

        // The first argument is an empty string; the class id from initData is the only value that
        // varies.
        mPresenter.getMajorData("", classId)
    }


}
