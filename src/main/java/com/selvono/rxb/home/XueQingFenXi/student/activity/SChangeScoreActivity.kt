/*
 * Loads one student's exam scores grouped by subject, lets the user edit them, and submits the
 * changed scores. initData works out the student id and asks the presenter to load data.
 * loadStudentScoreListSuccess then fills recyclerDatasList and pageModels in the same order, and
 * both adapters read from them. The horizontal subject list, the ViewPager and the submit button
 * all share mCheckedSubjectPosition. Submitting reads the selected page's fragment, applies its
 * pending edits and posts the changed ids and scores through the presenter.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score.SChangeStudentScoreBean
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SChangeScoreFragment
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SChangeScoreActivityPresenter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class SChangeScoreActivity : BaseMVPActivity<IViewInterface.SChangeScoreActivityView, SChangeScoreActivityPresenter>(), IViewInterface.SChangeScoreActivityView {

    @Inject
    lateinit var mPresent: SChangeScoreActivityPresenter

    /**
     * Holds one entry per subject. Its index matches the page index in pageModels, because
     * loadStudentScoreListSuccess builds the pages by walking this list in order.
     */
    private val recyclerDatasList: ArrayList<ReturnValue> = ArrayList()

    override fun postUpdataScoreSuccess(fromJson: BaseResponse<*>?) {
        // Shows the server's message after a submit.
        showMessage(fromJson?.msg)
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getLayoutId(): Int {
        return R.layout.activity_s_change_score
    }

    override fun mPresenterCreate(): SChangeScoreActivityPresenter {
        // Injection is what assigns mPresent, so this call has to happen before mPresent is
        // returned; otherwise the lateinit read would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener{ finish() }
        findViewById<TextView>(R.id.textTiJiao).setOnClickListener{
            // Does nothing until a subject list has loaded and the selected position indexes into
            // it.
            if (mCheckedSubjectPosition < recyclerDatasList.size && !recyclerDatasList.isEmpty()){
                val retenty = recyclerDatasList[mCheckedSubjectPosition]
                // getItem hands back the fragment instance stored in pageModels, not a new one, so
                // getData reads the values the user is editing on screen.
                val fragment = pagerAdapter?.getItem(mCheckedSubjectPosition) as SChangeScoreFragment
                val data = fragment.getData()
                var buffer = StringBuffer()
                var bufferIds = StringBuffer()
                // Apply edited names and scores; only changed scores are submitted
                for ((i, scoreData) in data.withIndex()) {
                    val tempExamName = scoreData.tempExamName
                    if (!TextUtils.isEmpty(tempExamName)){
                        // Index i is valid here because this fragment was created from
                        // retenty.studentExamList, so its data lines up with that list.
                        retenty.studentExamList[i].examName = tempExamName
                        scoreData.examName = tempExamName
                        scoreData.tempExamName = ""
                    }
                    val tempScore = scoreData.tempScore
                    // A score counts as changed only when it is non-empty and differs from the
                    // stored score. Edits that leave the value unchanged are not sent.
                    if (!TextUtils.isEmpty(tempScore) && !tempScore.equals(scoreData.score)){
                        retenty.studentExamList[i].score = tempScore
                        // buffer collects exam ids and bufferIds collects the new scores, each
                        // with a leading comma, so the nth id pairs with the nth score. For
                        // example, changing id 7 to 85 and id 9 to 90 gives ",7,9" and ",85,90".
                        buffer.append(",").append(scoreData.id)
                        bufferIds.append(",").append(tempScore)
                        scoreData.score = tempScore
                        scoreData.tempScore = ""
                    }
                }
                // Drops the leading comma: ",85,90" becomes "85,90". The result is empty when no
                // score changed, even if exam names were edited.
                val ids = bufferIds.toString().replaceFirst(",","")
                if (TextUtils.isEmpty(ids)) {
                    showMessage("您没有修改当前科目")
                } else {
                    // Sends the comma-joined ids and the matching scores as two strings.
                    buffer.toString().replaceFirst(",", "")?.let { it1 -> mPresent.postUpdataScore(it1,ids) }
                }

            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        initViewPage()
        initSubjectRecycle()
        val userInfoReturnValue = SharePareUtil.getUserInfo(applicationContext)
        val schoolClassVo = userInfoReturnValue?.schoolClassVo
        var id = userInfoReturnValue?.studentId
        // Falls back to the student id in schoolClassVo when the stored id is empty, "0" or the
        // text "null". The id passed to loadData can still be null.
        if (TextUtils.isEmpty(id) || "0" == id || "null" == id){
            id = if (schoolClassVo != null) {
                schoolClassVo.studentId.toString()
            } else null
        }
        // Shows the grade name followed by the class name, using empty text for any null part.
        findViewById<TextView>(R.id.text_publish).text = (schoolClassVo?.gradeName.orEmpty())+(schoolClassVo?.className.orEmpty())
        mPresent.loadData(id)
    }

    private fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)

        // 设置大小
        val reSize = RelativeSizeSpan(3f)
        // Enlarges only the text before the first newline to three times its size.
        spannableString.setSpan(reSize, 0, spannableString.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var mCheckPosition: Int = 0
    private fun initSubjectRecycle() {

        findViewById<RecyclerView>(R.id.subjectRecycle)?.layoutManager = LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, recyclerDatasList) {
            override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                helper?.setText(R.id.textView, item?.majorName.toString())
                helper?.getView<CheckedTextView>(R.id.textView)?.textSize = 24f
                // The checked state comes from mCheckedSubjectPosition, so any change to that
                // position must also redraw both the old and the new item.
                helper?.setChecked(R.id.textView, helper.adapterPosition == mCheckedSubjectPosition)
            }
        }
        findViewById<RecyclerView>(R.id.subjectRecycle)?.adapter = classRecyclerAdapter
        // A tap updates the selection, redraws the old and new tabs, and moves the pager. The
        // pager's onPageSelected then repeats the same update.
        classRecyclerAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val lastIndex = mCheckedSubjectPosition
            mCheckedSubjectPosition = position
            classRecyclerAdapter?.notifyItemChanged(lastIndex)
            classRecyclerAdapter?.notifyItemChanged(position)
            findViewById<ViewPager>(R.id.mViewPage).currentItem = position
        }
    }

    private var pagerAdapter: FragmentPagerAdapter? = null
    var mCheckedSubjectPosition = 0
    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = ArrayList()
    private fun initViewPage() {
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Returns the fragment already stored in the page model, so each position keeps
                // one fragment instance. The !! throws if fragmentRes is null.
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
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the subject list in step with swipes and scrolls the selected tab into view.
            override fun onPageSelected(position: Int) {
                val lastIndex = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                classRecyclerAdapter?.notifyItemChanged(lastIndex)
                classRecyclerAdapter?.notifyItemChanged(position)
                findViewById<RecyclerView>(R.id.subjectRecycle)?.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })

    }

    override fun loadStudentScoreListSuccess(fromJson: SChangeStudentScoreBean?) {
        // Replaces the subject list with the loaded subjects. A null response or null returnValue
        // leaves it empty.
        recyclerDatasList.clear()
        if (fromJson != null) {
            val subjectList = fromJson.returnValue
            if (subjectList != null) {
                recyclerDatasList.addAll(subjectList)
            }
        }
        for (studentScoreRetenty in recyclerDatasList) {
            // Adds one untitled page per subject, in the same order as recyclerDatasList, so that
            // page positions match subject positions.
            pageModels.add(PresidentAttendanceExceptionKotlin.PageModel("", SChangeScoreFragment.getInstance(studentScoreRetenty.studentExamList)))
        }
        classRecyclerAdapter?.notifyDataSetChanged()
        // Both adapters must be refreshed after the lists change, because they read
        // recyclerDatasList and pageModels directly.
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
