/*
 * Binds a two-type scoring list. Small rows show a scoring item with its allowed range, a check
 * mark and an editable score. SmallDescription rows hold a text note, one picture and, when the
 * row above is a synchronised Small, a four-column grid of students. Edits are written straight
 * back into the row entities: score text is cut to one decimal, clamped by checkEnpty to the range
 * in Small.score and marks the row chosen, and then the summed tempScore goes to the change
 * listener. Text watchers are attached only while a field has focus, and student grid taps go out
 * through MyOnTagClickListener with the parent row position.
 */
package com.selvono.rxb.home.BanJiPingFen.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.TempStudent
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.BanJiPingFenDetailBean
import com.selvono.rxb.util.ToastUtil

class NewAddBanJiPingFenItemAdapter(
    context: Context,
    data: MutableList<MultiItemEntity>,
    changeListener: AddFragmentChangListener?,
    onTagClickListener: MyOnTagClickListener?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Receives the recomputed tempScore after each score edit, and on blur when an empty score
     * field is reset to 0; when null, totals are not reported.
     */
    private var mchangeListener: AddFragmentChangListener? = changeListener
    private val inflater: LayoutInflater
    private val context: Context
    /**
     * Set from the constructor argument in init; receives removal and tap events from each
     * description row's student grid.
     */
    private var onTagClickListener: MyOnTagClickListener? = null
    /**
     * Picks the branch by helper.itemViewType and casts item to the class paired with that type
     * id, so an entity whose item type does not match its class fails the cast.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_LEVEL_1 -> {
                val item1 = item as SmallDescription
                helper.addOnClickListener(R.id.textPic)
                val editText = helper.getView<EditText>(R.id.editDetail)
                editText.setText(item1.description)

                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Reads the entity at the holder's current adapter position at change time; if
                    // that entity is a BanJiPingFenDetailBean it also gets the text as its
                    // typeName.
                    override fun afterTextChanged(s: Editable?) {
                        if (mData.get(helper.adapterPosition) is BanJiPingFenDetailBean) {
                            val o: BanJiPingFenDetailBean =
                                mData.get(helper.adapterPosition) as BanJiPingFenDetailBean
                            o.typeName = s.toString()
                        }
                        item.description = s.toString()
                    }
                }
                // Because the watcher is attached only on focus, the setText run on every bind
                // does not fire it; it is removed again when focus leaves.
                editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                    if (hasFocus) {
                        (v as EditText).addTextChangedListener(
                            textWatcher
                        )
                    } else {
                        (v as EditText).removeTextChangedListener(
                            textWatcher
                        )
                    }
                }
                val imageView = helper.getView<View>(R.id.textPicDelete)
                val localMedia = item.localMedia
                // Shows the compressed picture and its delete button when localMedia has a
                // compressPath; otherwise the delete button is gone and textPic shows a fixed
                // drawable.
                if (!TextUtils.isEmpty(localMedia?.compressPath)) {
                    helper.setImageDrawable(
                        R.id.textPic,
                        Drawable.createFromPath(item.localMedias?.get(0)?.compressPath)
                    )
                    imageView.visibility = View.VISIBLE
                    helper.addOnClickListener(R.id.textPicDelete)
                } else {
                    imageView.visibility = View.GONE
                    helper.setImageResource(R.id.textPic, R.drawable.circle2)
                }

                val mRecyclerResult =
                    helper.getView<RecyclerView>(R.id.recycler_result)
                //如果上一组是同步
                data.getOrNull(helper.adapterPosition - 1).let {
                    if (it is Small && it.isSynchro == 1) {
                        mRecyclerResult.visibility = View.VISIBLE
                        // A new grid adapter is built on every bind, over the item's own
                        // tempStudent list.
                        initResultRecycler(
                            mRecyclerResult,
                            item,
                            helper.adapterPosition
                        )
                    } else {
                        mRecyclerResult.visibility = View.GONE
                    }
                }
            }

            TYPE_LEVEL_0 -> {
                val item1 = item as Small
                val textView = helper.getView<CheckedTextView>(R.id.text_name)
                // Shows the raw score string with the name, so smallName A with score 0~10 reads
                // A(0~10分).
                textView.text = item1.smallName + "(" + item1.score + "分)"
                textView.isChecked = item1.isChoose
                helper.addOnClickListener(R.id.imgAdd)
                helper.addOnClickListener(R.id.imgMinus)
                helper.addOnClickListener(R.id.checkStatus)
                helper.addOnClickListener(R.id.text_name)
                helper.setChecked(R.id.checkStatus, item1.isChoose)
                val checkStatus = helper.getView<CheckedTextView>(R.id.checkStatus)
                // A synchronised item (isSynchro == 1) gets its own check mark, and the
                // SmallDescription row right after it shows the student grid.
                checkStatus.setCheckMarkDrawable(
                    if (item1.isSynchro == 1) R.drawable.pf_xuanze_sync else R.drawable.pf_xuanze_
                )
                val editScore = helper.getView<EditText>(R.id.editScore)
                // One decimal, so 3f shows as 3.0, in line with the one-decimal limit the watcher
                // enforces.
                editScore.setText(String.format("%.1f", item1.someScore))
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val s1 = s.toString()
                        val indexOfDot = s1.indexOf(".")
                        //只保留一位小数
                        if (indexOfDot >= 1 && s1.length - indexOfDot - 1 > 1) {
                            s?.delete(indexOfDot + 2, s1.length)
                        } else {
                            // Empty text, a lone minus sign or unparsable text leaves someScore
                            // unchanged, but the row is still marked chosen and the total is still
                            // reported.
                            if (!TextUtils.isEmpty(s1) && s1 != "-") {
                                val float = s1.toFloatOrNull()
                                if (float != null) {
                                    // checkEnpty may call setText on editScore while this watcher
                                    // is attached, so a clamped value re-enters afterTextChanged
                                    // once with the clamped text before this pass goes on, and
                                    // onChange is then called twice.
                                    checkEnpty(
                                        item,
                                        float,
                                        editScore
                                    )
                                }
                            }
                            // Any edit selects the row, so its score counts toward tempScore.
                            item.isChoose = true
                            helper.setChecked(
                                R.id.checkStatus,
                                true
                            )
                            mchangeListener?.onChange(tempScore)
                        }
                    }
                }
                editScore.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                    val editText = v as EditText
                    if (hasFocus) {
                        editText.addTextChangedListener(
                            textWatcher
                        )
                    } else {
                        // setText("0") runs before the watcher is removed, so it also passes
                        // through afterTextChanged and marks the row chosen.
                        if (TextUtils.isEmpty(editText.text)) {
                            editText.setText("0")
                            checkEnpty(
                                item,
                                0f,
                                editScore
                            )
                            mchangeListener?.onChange(tempScore)
                        }
                        editText.removeTextChangedListener(
                            textWatcher
                        )
                    }
                }
            }
        }
    }

    /**
     * Seeds an empty student list with one placeholder TempStudent whose studentNames is 选择学生,
     * then shows the list in a four-column grid whose taps report the parent row position.
     */
    private fun initResultRecycler(
        mRecyclerResult: RecyclerView?,
        item1: SmallDescription,
        parentPosition: Int
    ) {
        if (item1.tempStudent.isEmpty()) {
            item1.tempStudent.add(TempStudent("", "选择学生", ""))
        }
        val adapter: MyBaseRecyclerAdapter<TempStudent> =
            object : MyBaseRecyclerAdapter<TempStudent>(
                R.layout.item_new_add_ban_ji_ping_fen_student,
                item1.tempStudent
            ) {
                override fun convert(holder: BaseViewHolder, item: TempStudent?) {
                    holder.setText(R.id.text_name_student, item?.studentNames)
                    // With this BaseViewHolder, setGone(id, true) makes the view visible, so the
                    // delete button shows for real students and is gone for the placeholder.
                    holder.setGone(R.id.text_delete, "选择学生" != item?.studentNames)
                    holder.addOnClickListener(R.id.text_delete)
                }
            }
        adapter.setOnItemChildClickListener { adapter2: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (i != item1.tempStudent.size - 1) {
                onTagClickListener?.onRemove(i, parentPosition)
            }
        }
        // A tap on any cell, the placeholder included, hands the parent position and the live
        // tempStudent list to onTagClick.
        adapter.setOnItemClickListener { adapter2: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onTagClickListener?.onTagClick(
                parentPosition,
                item1.tempStudent
            )
        }
        mRecyclerResult?.layoutManager = GridLayoutManager(context, 4)
        mRecyclerResult?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * The owner implements this to edit a description row's students; parentPosition and the
     * position passed to onTagClick are the row's adapter position read when the row was bound.
     */
    interface MyOnTagClickListener {
        fun onRemove(position: Int, parentPosition: Int)
        fun onTagClick(position: Int, studentIds: ArrayList<TempStudent>)
    }

    companion object {
        /**
         * Item type ids; each entity's itemType must return one of these so that convert and the
         * layouts registered in init match.
         */
        val TYPE_LEVEL_0 = 0
        val TYPE_LEVEL_1 = 1
    }

    //把分数限制在 score 中 最小值~最大值 的范围内
    private fun checkEnpty(
        item: Small,
        scoreTempInt: Float,
        editScore: EditText
    ) {
        // Expects score as min~max; null or any other shape returns without touching someScore. An
        // empty bound counts as 0, and a non-numeric bound makes toFloat throw. With 0~10: 12
        // becomes 10, the field shows 10.0 and a toast warns; -1 becomes 0; 7.5 is stored as is.
        val strings = item.score?.split("~")
        if (strings == null || strings.size != 2) return

        val minStr = strings[0]
        val maxStr = strings[1]
        val minValue: Float = if (TextUtils.isEmpty(minStr)) 0f else minStr.toFloat()
        val maxValue: Float = if (TextUtils.isEmpty(maxStr)) 0f else maxStr.toFloat()
        if (maxValue < scoreTempInt) {
            item!!.someScore = maxValue
            editScore.setText(maxValue.toString())
            ToastUtil.showShort(mContext, "不能大于最大值$maxValue")
        } else if (scoreTempInt < minValue) {
            item!!.someScore = minValue
            editScore.setText(minValue.toString())
            ToastUtil.showShort(mContext, "不能小于最小值$minValue")
        } else {
            item!!.someScore = scoreTempInt
        }
    }

    /**
     * Recomputed on each read by summing someScore over chosen Small rows only. For example,
     * chosen rows at 3.5 and 2 plus an unchosen row at 4 give 5.5.
     */
    val tempScore: String
        get() {
            var tempScore = 0f
            for (multiItemEntity in mData) {
                if (multiItemEntity is Small) {
                    val someScore = multiItemEntity.someScore
                    if (multiItemEntity.isChoose) {
                        tempScore += someScore
                    }
                }
            }
            return tempScore.toString()
        }

    /**
     * Registers a layout for each item type before any row is bound.
     */
    init {
        this.context = context
        inflater = LayoutInflater.from(context)
        addItemType(TYPE_LEVEL_0, R.layout.item_add_ban_ji_ping_fen_item_group)
        addItemType(TYPE_LEVEL_1, R.layout.item_add_ban_ji_ping_fen_item_item_new)
        this.onTagClickListener = onTagClickListener
    }
}
