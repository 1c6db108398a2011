/*
 * Fills each row from a ClassCircleVo and shows at most one media view. All three media views are
 * hidden first and then one is chosen by priority: video, then a single picture, then the grid,
 * because holders are reused. The time goes through friendlyTime, which falls back to the raw
 * string. The only state shared with the fragment is currentPlayer and the grid setup in
 * initCamera.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.message.ClassRingData.ClassCircleVo
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard

/**
 * The rows of a class-circle list (ClassRingFragment): the poster's avatar, name and role, the
 * text, then either the video, the one picture or the grid of pictures (through the fragment's
 * initCamera), and the like and comment counts. The like (textGood), the picture (imageContent)
 * and the row menu (textHead) report child clicks to the fragment; a started video becomes the
 * fragment's currentPlayer, which it releases on pause.
 */
class ClassRingAdapter(private val fragment: ClassRingFragment, data: ArrayList<ClassCircleVo>) :
    MyBaseRecyclerAdapter<ClassCircleVo>(R.layout.item_class_ring_list, data) {

    /**
     * Shared by the avatar and the single picture: an error image, a placeholder, and disk caching
     * of both source and resized images.
     */
    private val options = RequestOptions()
        .error(R.drawable.renxingbao_tubiao)
        .placeholder(R.drawable.lapprove)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun convert(helper: BaseViewHolder, item: ClassCircleVo) {
        Glide.with(mContext.applicationContext).load(item.headImageUrl).apply(options)
            .into(helper.getView<ImageView>(R.id.imagePic))
        helper.setText(R.id.textName, item.userName + " (" + item.roleName + ")")
        helper.setText(R.id.textTitle, item.content)
        helper.setText(R.id.textTime, friendlyTime(item.createDateApi))
        helper.setText(R.id.textGood, item.handUpSum.toString())
        // The like view shows as checked only when isvalid is 1.
        helper.getView<CheckedTextView>(R.id.textGood).isChecked = item.isvalid == 1
        helper.setText(R.id.textComment, item.commentSum)
        // The fragment's child-click handler receives taps on these three views.
        helper.addOnClickListener(R.id.textGood, R.id.imageContent, R.id.textHead)

        val video = helper.getView<JCVideoPlayerStandard>(R.id.mVideo)
        val image = helper.getView<ImageView>(R.id.imageContent)
        val grid = helper.getView<RecyclerView>(R.id.picRecycler)
        // Every media view is hidden first, so a reused holder never keeps the previous row's
        // media.
        video.visibility = View.GONE
        image.visibility = View.GONE
        grid.visibility = View.GONE
        val photos = item.photoList ?: emptyList()
        when {
            // A video wins even when the post also has photos.
            !TextUtils.isEmpty(item.videoUrl) -> {
                video.visibility = View.VISIBLE
                video.setUp(item.videoUrl, "")
                Glide.with(mContext.applicationContext)
                    .load(if (TextUtils.isEmpty(item.firstVideoUrl)) item.videoUrl else item.firstVideoUrl)
                    .into(video.thumbImageView)
                // Recorded when playback starts, so the fragment can release this player on pause.
                video.setStartListener { fragment.currentPlayer = video }
            }
            // Exactly one photo is shown large; zero photos and no video leave every media view
            // hidden.
            photos.size == 1 -> {
                image.visibility = View.VISIBLE
                Glide.with(mContext.applicationContext).load(photos[0].pictureUrl).apply(options).into(image)
            }
            photos.size > 1 -> {
                grid.visibility = View.VISIBLE
                // Each photo URL is wrapped in a LocalMedia for the grid.
                fragment.initCamera(grid, ArrayList(photos.map { LocalMedia(it.pictureUrl) }))
            }
        }
    }

    /**
     * A null date or an unparsable format throws inside the try, so the raw string, or an empty
     * one for null, is shown instead.
     */
    private fun friendlyTime(date: String?): String = try {
        DateTimeUtil.formatFriendly(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date))
    } catch (e: Exception) {
        date ?: ""
    }
}
