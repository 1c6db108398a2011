/*
 * Shows a horizontal strip of subjects above a ViewPager that holds one SMistakesFragment per
 * subject, and keeps the two in step. initData fills the header from stored user info, builds both
 * adapters over the shared lists recyclerDatasList and pageModels, then asks the presenter for the
 * major list of the user's class. loadTMajorSuccess fills both lists and notifies both adapters,
 * and loadError shows the message as a toast. mCheckedSubjectPosition is the shared selected
 * index: tapping a subject moves the pager, and selecting a page checks that subject and scrolls
 * the strip to it.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.annotation.SuppressLint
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

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputMistakesActivity
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class SMistakesHomeFragment:BaseMVPFragment<IViewInterface.SMistakesActivityIView, SMistakesActivityPresenter>(),IViewInterface.SMistakesActivityIView {
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        // A null bean or a null returnValue adds nothing; otherwise entries are appended to what
        // the list already holds.
        fromJson?.returnValue?.let { recyclerDatasList.addAll(it) }
        // pageModels is rebuilt from the full subject list so pager index i always matches subject
        // index i; for example, three subjects give three pages, each with an empty title.
        pageModels.clear()
        for (returnValue in recyclerDatasList) {
            pageModels.add(PresidentAttendanceExceptionKotlin.PageModel("", SMistakesFragment.getInstance(returnValue.majorId.toString())))
        }
        classRecyclerAdapter?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
    }

    /**
     * Set by the Dagger component in mPresenterCreate; because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter : SMistakesActivityPresenter
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private val recyclerDatasList= ArrayList<ReturnValue>()
    /**
     * Index of the subject shown as checked, starting at the first. Both the tap listener and the
     * page listener read and write it.
     */
    private var mCheckedSubjectPosition=0
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Pager pages, parallel to recyclerDatasList; getItem, getCount and getPageTitle all read this
     * list.
     */
    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = ArrayList()
    override fun getPullRefreshLayoutID(): Int {
       return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): SMistakesActivityPresenter? {
        // Builds a component from the application's app component and injects this fragment, which
        // assigns mPresenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Requests majors with an empty first argument and the class id; classId is null when the
        // stored user info has no class.
        mPresenter.getMajorData("",classId)
    }

    override fun getLayoutId(): Int {
       return  R.layout.activity_s_mistakes
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.text_id).setOnClickListener {
            // The back header closes the host through finish() on context.
            context!!.finish()
        }
        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {

            Router.newIntent(context).to(SInputMistakesActivity::class.java).launch()
        }
    }
    /**
     * Filled in initData from stored user info and read by startRefresh.
     */
    private var classId:String?=null
    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.text_id).text="错题"
        requireView().findViewById<TextView>(R.id.text_publish).text="录入"
        requireView().findViewById<TextView>(R.id.text_publish2).visibility =View.VISIBLE
        initSubjectRecycle()
        initViewPage()
        val userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        val schoolClassVo = userInfo?.schoolClassVo
        // orEmpty keeps a missing grade, class or class object out of the text, so grade "A" with
        // no class name shows just "A".
        requireView().findViewById<TextView>(R.id.text_publish2).text ="${schoolClassVo?.gradeName.orEmpty()}${schoolClassVo?.className.orEmpty()}"
        classId=schoolClassVo?.classId?.toString()
        // Runs last, so the header and both adapters exist before the result callback notifies
        // them.
        startRefresh(true)
    }

    private fun initSubjectRecycle() {

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.subjectRecycle)
        recyclerView?.layoutManager = LinearLayoutManager(context!!.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        // The adapter shares recyclerDatasList, so the addAll plus notifyDataSetChanged in
        // loadTMajorSuccess is enough to show new subjects.
        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type,recyclerDatasList) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textView,item?.majorName.toString())
                holder?.getView<CheckedTextView>(R.id.textView)?.textSize = 24f
                // Only the row whose adapter position equals mCheckedSubjectPosition is drawn
                // checked.
                holder?.setChecked(R.id.textView, holder.adapterPosition == mCheckedSubjectPosition)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.subjectRecycle)?.adapter = classRecyclerAdapter
        classRecyclerAdapter?.setOnItemClickListener({ _, view, position ->
            val checkedView = view as AppCompatCheckedTextView
            val isChecked = checkedView.isChecked
            checkedView.isChecked = isChecked
            // Both the old and the new row are redrawn so that the old one unchecks. When the same
            // row is tapped again, both calls redraw that one row.
            val lastCheckedPosition = mCheckedSubjectPosition
            mCheckedSubjectPosition = position
            classRecyclerAdapter?.notifyItemChanged(lastCheckedPosition)
            classRecyclerAdapter?.notifyItemChanged(position)
            // Moving the pager to another page also fires onPageSelected with this index, which
            // repeats the same check update.
            requireView().findViewById<ViewPager>(R.id.mViewPage).currentItem = position
        })
    }
    private fun initViewPage() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Returns the fragment built in loadTMajorSuccess; the adapter asks for it only
                // when it holds no fragment for that position yet.
                return pageModels[position].fragmentRes!!
            }

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModels[position].titleRes
            }
        }
        requireView().findViewById<ViewPager>(R.id.mViewPage).adapter = pagerAdapter
        requireView().findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the subject strip in step when the user swipes pages.
            override fun onPageSelected(position: Int) {
                val lastPosition = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                classRecyclerAdapter?.notifyItemChanged(lastPosition)
                classRecyclerAdapter?.notifyItemChanged(position)
                // Brings the selected subject into view in the horizontal strip.
                requireView().findViewById<RecyclerView>(R.id.subjectRecycle)?.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })
    }

}
