/*
 * Binds two row kinds from the same list. Score rows show the item's name with its maximum score,
 * its current score, and the check, plus and minus buttons. Description rows keep an EditText in
 * step with the item's description and show the chosen picture, or a placeholder when there is
 * none. Clicks are only registered here and go to the adapter's child-click listener. Typing
 * writes straight into the bean, so the list data itself holds the edited text.
 */
package com.selvono.rxb.home.BanJiPingFen.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription

/**
 * The rating items of one category in AddBanJiPingFenItemFragment: per item (Small) a check box,
 * its name and range, its score with minus and plus; per description (SmallDescription) a text and
 * one picture. The fragment handles the clicks (checkStatus, imgAdd, imgMinus, textPic,
 * textPicDelete) and reports the total through changeListener.
 */
class AddBanJiPingFenItemAdapter(
    data: MutableList<MultiItemEntity>,
    private val changeListener: AddFragmentChangListener?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Each item's getItemType must return one of these two constants for the row to get a layout;
     * the constants are shared with BanJiPingFenDetailAdapter.
     */
    init {
        addItemType(BanJiPingFenDetailAdapter.TYPE_LEVEL_0, R.layout.item_add_ban_ji_ping_fen_item_small)
        addItemType(BanJiPingFenDetailAdapter.TYPE_LEVEL_1, R.layout.item_add_ban_ji_ping_fen_item_item_new)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is Small -> {
                // For example, smallName "纪律" with score 5 gives "纪律(5分)", and someScore 4.0 shows
                // as "4.0" because of the one-decimal format.
                helper.setText(R.id.text_name, item.smallName + "(" + item.score + "分)")
                    .setText(R.id.text_score, String.format("%.1f", item.someScore))
                    .setChecked(R.id.checkStatus, item.isChoose)
                    .addOnClickListener(R.id.checkStatus)
                    .addOnClickListener(R.id.imgAdd)
                    .addOnClickListener(R.id.imgMinus)
            }
            is SmallDescription -> {
                helper.setGone(R.id.recycler_result, false)
                val editText = helper.getView<EditText>(R.id.editDetail)
                (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                editText.setText(item.description)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        item.description = s.toString()
                    }
                }
                // The watcher is added only after setText, so filling the field does not run it.
                // The tag keeps it for removal at the next bind.
                editText.addTextChangedListener(watcher)
                editText.tag = watcher
                helper.addOnClickListener(R.id.textPic)
                // The compressed file is preferred; an empty compressPath falls back to the
                // original path, and no media gives null.
                val path = item.localMedia?.let { if (TextUtils.isEmpty(it.compressPath)) it.path else it.compressPath }
                if (path.isNullOrEmpty()) {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier picture cannot replace the placeholder.
                    Glide.with(mContext).clear(helper.getView<View>(R.id.textPic))
                    helper.setImageResource(R.id.textPic, R.drawable.circle2)
                    helper.setGone(R.id.textPicDelete, false)
                } else {
                    Glide.with(mContext).load(path).into(helper.getView(R.id.textPic))
                    // The delete button is visible and clickable only when a picture is shown.
                    helper.setGone(R.id.textPicDelete, true)
                    helper.addOnClickListener(R.id.textPicDelete)
                }
            }
        }
    }
}
