package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score.StudentExam
import javax.inject.Inject

/**
 * One subject's exams of the student: each row shows the exam name and score in fields; what the
 * student types is kept in the exam's tempExamName and tempScore, which SChangeScoreActivity reads
 * through getData to post the corrected scores.
 */
class SChangeScoreFragment : BaseMVPFragment<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresenter: CommonPresenter

    private val mData = ArrayList<StudentExam>()

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.fragment_s_change_score

    override fun initData(savedInstanceState: Bundle?) {
        mData.clear()
        arguments?.getParcelableArrayList<StudentExam>(EXAM_LIST)?.let { mData.addAll(it) }
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.adapter = object : MyBaseRecyclerAdapter<StudentExam>(R.layout.item_s_change_score, mData) {
            override fun convert(helper: BaseViewHolder, item: StudentExam) {
                helper.setText(R.id.textTime, item.createDateStr)
                bindField(helper.getView(R.id.editExamName), item.examName, item.tempExamName) { item.tempExamName = it }
                bindField(helper.getView(R.id.editScore), item.score, item.tempScore) { item.tempScore = it }
            }
        }
    }

    /** Shows the stored value as the hint and the edit as the text; typing updates the edit. */
    private fun bindField(edit: EditText, stored: String?, temp: String?, onEdit: (String) -> Unit) {
        // A recycled row still carries the watcher of the exam it showed before.
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.hint = stored
        edit.setText(if (temp.isNullOrEmpty()) stored else temp)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onEdit(s?.toString() ?: "")
            }
        }
        edit.addTextChangedListener(watcher)
        edit.tag = watcher
    }

    /** The exams of this page, with the student's edits. */
    fun getData(): List<StudentExam> = mData

    companion object {
        private const val EXAM_LIST = "studentExamList"

        fun getInstance(studentExamList: ArrayList<StudentExam>): SChangeScoreFragment {
            val fragment = SChangeScoreFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXAM_LIST, studentExamList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
