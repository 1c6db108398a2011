package com.selvono.rxb.home.XueQingFenXi.teacher

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score.Vo

/**
 * The students of a class with their entered score (as the hint) and a field for the corrected
 * score, which is kept in the row's tempScore.
 */
class InputAdapter(private val context: Context, private val options: RequestOptions, data: MutableList<Vo>) :
    MyBaseRecyclerAdapter<Vo>(R.layout.item_input_score, data) {

    override fun convert(helper: BaseViewHolder, item: Vo?) {
        helper.setText(R.id.textStudentName, item?.studentName)
        Glide.with(context).load(item?.headImageUrl).apply(options).into(helper.getView<ImageView>(R.id.imageHead))
        val editScore = helper.getView<EditText>(R.id.editScore)
        // A recycled row still carries the watcher of the row it showed before.
        (editScore.tag as? TextWatcher)?.let { editScore.removeTextChangedListener(it) }
        editScore.hint = item?.score
        editScore.setText(item?.tempScore)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                item?.tempScore = s?.toString() ?: ""
            }
        }
        editScore.addTextChangedListener(watcher)
        editScore.tag = watcher
    }
}
