/*
 * Binds class-culture posts into a RecyclerView with three layouts picked by item type: 0 for text
 * only, 1 for a single image and 2 for an image grid. convert sets the post text first, then fills
 * the image area for types 1 and 2. After that it sets the like state, counts, class name and
 * author line, which all three layouts share. Clicks on the image, like and delete views are
 * registered as child clicks for the adapter's listener. Taps inside a grid open the picture
 * selector's previewers through initCamera.
 */
package com.selvono.rxb.mine

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.mine.class_culture.ClassCultureVo
import com.selvono.rxb.view.ExpandableTextView
import com.selvono.rxb.view.FullyGridLayoutManager

class TeacherMultipleItemHonorAdapter(private var activity: Activity, data: List<ClassCultureVo>) : BaseMultiItemQuickAdapter<ClassCultureVo, BaseViewHolder>(data) {
    /**
     * Theme passed to the external image preview started from grid taps.
     */
    var themeId: Int = R.style.picture_default_style

    init {
        addItemType(0, R.layout.item_class_culture_commen)
        addItemType(1, R.layout.item_class_culture_pic)
        addItemType(2, R.layout.item_class_culture)
    }

    override fun convert(helper: BaseViewHolder?, item: ClassCultureVo?) {

        helper?.getView<ExpandableTextView>(R.id.expand_text_view)?.text = item?.content;

        when (helper?.itemViewType) {
            1 -> {
                val options: RequestOptions = RequestOptions()
                        .error(R.mipmap.main_mini_m)
                        .placeholder(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                val imageList = item?.pList
                val imageContentView = helper.getView<ImageView>(R.id.imageContent)
                // Type 1 shows the image view only for exactly one picture; otherwise the view
                // keeps its layout default.
                if (imageList != null && imageList.isNotEmpty()) {
                    if (1 == imageList.size) {
                        imageContentView.visibility = View.VISIBLE
                        Glide.with(activity.applicationContext)
                                .load(imageList[0].pictureUrl)
                                .apply(options)
                                .into(imageContentView)
                        helper.addOnClickListener(R.id.imageContent)
                    }
                }
                helper.addOnClickListener(R.id.imageContent)
            }

            2 -> {

                val imageList = item?.pList
                val recyclerView = helper.getView<RecyclerView>(R.id.picRecycler)
                if (imageList != null && imageList.isNotEmpty()) {
                    val imageList1 = ArrayList<LocalMedia>()
                    for (i in imageList) {
                        imageList1.add(LocalMedia(i.pictureUrl))
                    }
                    // The grid is built only for two or more pictures, so a type-2 post with one
                    // picture shows no grid.
                    if (1 < imageList1.size) {
                        recyclerView.visibility = View.VISIBLE
                        initCamera(recyclerView, imageList1)
                    }
                }

            }
        }
        // Checked only when isvalid equals 1; 0 or null leaves the like view unchecked.
        helper?.setChecked(R.id.textGood, item?.isvalid == 1)
        helper?.addOnClickListener(R.id.textGood)
        helper?.addOnClickListener(R.id.deleteView)
        helper?.setText(R.id.textCommentCount, "${item?.commentSum}条评论｜${item?.handSum}个赞")
        helper?.setText(R.id.textClassName, item?.className)

        try {
            // Cuts the text before its last colon, so a time ending "12:30:45" shows as "12:30".
            // With no colon, lastIndexOf gives -1, subSequence throws and the catch shows the
            // whole text. A null createDateStr skips the cut and the template prints "null".
            helper?.setText(R.id.textNameTime, "${item?.userName}｜${item?.createDateStr?.subSequence(0, item.createDateStr!!.lastIndexOf(":"))}")

        } catch (e: IndexOutOfBoundsException) {
            helper?.setText(R.id.textNameTime, "${item?.userName}｜${item?.createDateStr}")
        }
    }

    private fun initCamera(recyclerView: RecyclerView, selectList: ArrayList<LocalMedia>) {
        // Three vertical columns, and the selection limit is set to the list size so every picture
        // fits.
        recyclerView.layoutManager = FullyGridLayoutManager(activity.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        val adapter = ClassRingGridImageDetailAdapter(activity, null)
        adapter.setList(selectList)
        adapter.setSelectMax(selectList.size)
        recyclerView.adapter = adapter
        // pictureToVideo maps the item's type to 1 image, 2 video or 3 audio. Images open the
        // gallery preview at the tapped position with themeId, while video and audio open players
        // on media.path. Any other value does nothing.
        adapter.setOnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val mimeType = media.pictureType
                when (PictureMimeType.pictureToVideo(mimeType)) {
                    1 -> // 预览图片
                        PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectList)
                    2 -> // 预览视频
                        PictureSelector.create(activity).externalPictureVideo(media.path)
                    3 -> // 预览音频
                        PictureSelector.create(activity).externalPictureAudio(media.path)
                }
            }
        }
    }
}
