/*
 * Shows a horizontal strip of subjects above a ViewPager, with one child page per subject, and
 * keeps the two pointing at the same subject. initData builds the strip and the pager first. It
 * then works out studentId and classId from the stored user info and calls startRefresh, which
 * asks the presenter for subject data for classId. The presenter answers through loadTMajorSuccess
 * or loadError. Tapping a subject and swiping a page both write the shared index
 * mCheckedSubjectPosition, rebind the old and new strip rows, and move the other view.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.os.Bundle
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin.PageModel
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_s_mistakes.*

class SInputMistakesHomeFragment :
    BaseMVPFragment<IViewInterface.SMistakesActivityIView, SMistakesActivityPresenter>(),
    IViewInterface.SMistakesActivityIView {

    @Inject
    lateinit var mPresenter: SMistakesActivityPresenter
    var majorId: String? = null
        private set
    private var studentId: String? = null
    private var classId: String? = null
    var mCheckedSubjectPosition = 0
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var mDataPage = 0
    internal var pageModels: MutableList<PageModel> = ArrayList()
    private var pagerAdapter: FragmentPagerAdapter? = null
    private var checkedClassBean: String? = null
    // Both lists are cleared and then refilled in the same order, so strip row i and pager page i
    // always describe the same subject. A repeated load replaces the lists instead of appending to
    // them. If the bean or its returnValue is null, both lists end up empty. Each PageModel gets
    // an empty title, so getPageTitle returns "".
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        recyclerDatasList.clear()
        pageModels.clear()
        fromJson?.returnValue?.let { recyclerDatasList.addAll(it) }
        for (returnValue in recyclerDatasList) {
            pageModels.add(
                PageModel(
                    "",
                    SInputMistakesFragment.getInstance(
                        returnValue.majorId.toString(),
                        returnValue.majorName
                    )
                )
            )
        }
        classRecyclerAdapter?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
    }

    override fun mPresenterCreate(): SMistakesActivityPresenter {

        // Injection fills the lateinit mPresenter. It has to run before the return, or reading
        // mPresenter would throw UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_mistakes
    }

    override fun setListener() {
        text_id.setOnClickListener { context.finish() }
        text_publish.setOnClickListener {
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "错题"
        text_publish.text = ""
        text_publish2.text = ""
        initSubjectRecycle()
        initViewPage()
        // 获取用户信息
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // 获取最小权限
        val minPower: UserInfoRole? = SharePareUtil.getMinPower(context.applicationContext)
        // 如果是学生
        val powerId: Int? = minPower?.powerId
        // When powerId is 4, the id comes straight from userInfo. Because toString is called on a
        // nullable value, a missing userInfo or studentId gives the text "null" rather than a null
        // reference.
        if (null != powerId && powerId == 4) {
            studentId = (userInfo?.studentId).toString()
        } else if (null != powerId && powerId == 3) {        // 如果是家长
            // When powerId is 3, the id is read from the nested schoolClassVo, and it is null if
            // either object is missing. Any other powerId leaves studentId at its previous value.
            val schoolClassVo = userInfo?.schoolClassVo
            studentId =
                if (null != userInfo && null != schoolClassVo) schoolClassVo.studentId.toString() else null
        }
        // classId is read the same way for every role, and it is null if any link in the chain is
        // missing. It is the only user value that startRefresh sends to the presenter.
        classId = userInfo?.schoolClassVo?.classId?.toString()

        startRefresh(true)
    }

    private fun initSubjectRecycle() {
        subjectRecycle?.layoutManager =
            LinearLayoutManager(context.applicationContext, RecyclerView.HORIZONTAL, false)
        classRecyclerAdapter = object :
            MyBaseRecyclerAdapter<ReturnValue>(
                R.layout.item_subject_type, recyclerDatasList
            ) {
            // The checked state is recomputed on every bind by comparing the row's position with
            // mCheckedSubjectPosition. Because of this, notifying only the old and new positions
            // is enough to move the highlight.
            override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                helper?.setText(R.id.textView, item?.majorName.toString())
                helper?.getView<CheckedTextView>(R.id.textView)?.textSize = 24f
                helper?.setChecked(R.id.textView, helper.adapterPosition == mCheckedSubjectPosition)
            }
        }
        subjectRecycle?.adapter = classRecyclerAdapter
        classRecyclerAdapter?.setOnItemClickListener { _, view, position ->
            val checkedTextView = view as AppCompatCheckedTextView
            checkedTextView.isChecked = checkedTextView.isChecked
            // The old index is saved before it is overwritten so that both rows get rebound. For
            // example, with row 0 selected, tapping row 2 rebinds rows 0 and 2 and sets the pager
            // to page 2. ViewPager then calls onPageSelected(2), which sets the same index again.
            val prePosition = mCheckedSubjectPosition
            mCheckedSubjectPosition = position
            classRecyclerAdapter?.notifyItemChanged(prePosition)
            classRecyclerAdapter?.notifyItemChanged(mCheckedSubjectPosition)
            mViewPage.currentItem = mCheckedSubjectPosition

        }
    }
    // The strip adapter holds this exact list object. It must only be changed in place, with clear
    // and addAll, and never reassigned, or the adapter would keep showing the old list.
    private var recyclerDatasList: ArrayList<ReturnValue> = ArrayList()


    private fun initViewPage() {
        // Pages are not built here. getItem hands back the fragment already stored in pageModels,
        // and the non-null assertion throws if that slot holds null.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pageModels[position].fragmentRes!!
            }

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModels[position].titleRes
            }
        }
        mViewPage.adapter = pagerAdapter
        mViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping keeps the strip in step with the pager: it moves the highlight and scrolls
            // the selected subject into view.
            override fun onPageSelected(position: Int) {
                val lastCheckPosition = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                classRecyclerAdapter?.notifyItemChanged(lastCheckPosition)
                classRecyclerAdapter?.notifyItemChanged(position)
                subjectRecycle?.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0;
    }

    override fun getStateLayoutID(): Int {
        return 0;
    }

    // The isShowLoadingView flag is not used here. Each call requests subject data for the current
    // classId.
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mDataPage < 0) mDataPage = 0
        mPresenter.getMajorData(
            "",
            classId
        )
    }

}
