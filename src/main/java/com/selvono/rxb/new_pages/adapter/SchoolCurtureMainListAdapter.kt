/*
 * Binds each school-culture post in a feed list: the author's avatar, name and role, class and
 * date, expandable text, and like and comment counts. Each row also gets either a three-column
 * photo grid or a video player. Photos take priority, and the player appears only when there are
 * no photos and a video URL is set. Tapping a photo opens a full-screen preview of the post's
 * imageList. Starting a video passes that player to the constructor callback f, and delete taps
 * reach the host through the adapter's child click listener.
 */
package com.selvono.rxb.new_pages.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.PhotoList
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList
import com.selvono.rxb.new_pages.utils.GlideUtil
import com.selvono.rxb.new_pages.utils.LogUtil
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard

/**
 * activty is the context handed to the image preview, and f runs each time a row's video player
 * starts.
 */
class SchoolCurtureMainListAdapter(var activty: Context,
                                   data: ArrayList<SchoolCurtureMainList>,
                                   var f: (JCVideoPlayerStandard) -> Unit) :
    BaseQuickAdapter<SchoolCurtureMainList, BaseViewHolder>(
        R.layout.rv_school_curture_main_list, data) {

    /**
     * Every row reads this flag when it is bound, so changing it affects only rows bound
     * afterwards, until the list is refreshed.
     */
    var isMine = false;

    override fun convert(helper: BaseViewHolder, item: SchoolCurtureMainList) {
        helper.setImageResource(R.id.ivSchoolCurtureCommentOrSetting, R.drawable.ic_comment)
        // Only isvalid == 1 shows the filled heart; any other value shows the empty one.
        if (item.isvalid == 1) {
            helper.setImageResource(R.id.ivSchoolCurtureLikeOrNot, R.drawable.ic_favorite_checked)
        } else {
            helper.setImageResource(R.id.ivSchoolCurtureLikeOrNot, R.drawable.ic_favorite_unchecked)
        }

        if (isMine){
            helper.setVisible(R.id.ivSchoolCurtureDelete,true)
        }else{
            helper.setVisible(R.id.ivSchoolCurtureDelete,false)
        }
        var mRecyclerView = helper.getView<RecyclerView>(R.id.rvSchoolCurtureMainListImg)
        var ivHead = helper.getView<ImageView>(R.id.ivSchoolCurtureMainListHead)
        var teacherVideo = helper.getView<JCVideoPlayerStandard>(R.id.tvSchoolCurtureMainListVideo)
        //首先判断视频还是图片有数据 更新视图

        if (item.photoList.isNotEmpty()) {
            teacherVideo.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            val decoration = GridSpacingItemDecoration(3, 10, false)
            mRecyclerView.removeItemDecoration(decoration)
            // Recycled rows keep their decorations, so spacing is added only while none exists;
            // otherwise gaps would grow each time the row is rebound.
            if (mRecyclerView.itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(decoration)
            }

            //创建适配器
            val photoAdapter = object :
                BaseQuickAdapter<PhotoList, BaseViewHolder>(R.layout.rv_image, item.photoList) {
                override fun convert(helper: BaseViewHolder, item: PhotoList) {
                    Glide.with(mContext)
                        .applyDefaultRequestOptions(RequestOptions().centerCrop())
                        .load(item.pictureUrl)
                        .into(helper.getView<ImageView>(R.id.iv))
                }
            }
            //设置布局管理器
            mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 3)
            //为mRecyclerView设置适配器
            mRecyclerView.apply {
                //设置是否可以优化RecyclerView的高度msg
                setHasFixedSize(true)
                setNestedScrollingEnabled(false)/*让RV基于内容控制高度*/
                adapter = photoAdapter
            }
            //创建点击事件
            photoAdapter.setOnItemClickListener { adapter, view, position ->
                ImagePreview
                    .getInstance()
                    .setContext(activty)
                    .setImageList(item.imageList)
                    .setIndex(position)
                    .start()
            }
        } else {
            // Both views are hidden first so that a recycled row cannot keep showing the photos or
            // video of the post it held before.
            mRecyclerView.visibility = View.GONE
            teacherVideo.visibility = View.GONE
            // Both null and empty URLs leave the player hidden.
            if (item.videoUrl!=null&&item.videoUrl!=""){
                LogUtil.d(item.firstVideoUrl+"|||"+teacherVideo.thumbImageView)
                teacherVideo.visibility = View.VISIBLE

                teacherVideo.setUp(item.videoUrl, "")
                GlideUtil.getIntance()
                    ?.setImageWithCache(item.firstVideoUrl, teacherVideo.thumbImageView)
                // When the player loses focus while its state is 2, it is released.
                teacherVideo.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (teacherVideo.state == 2) {
                            teacherVideo.release()
                        }
                    }
                }
                // The host receives the player itself, for example to stop another one that is
                // already playing.
                teacherVideo.setStartListener {
                    f(teacherVideo)
                }
            }
        }

        //加载头像
        Glide.with(mContext)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .error(R.drawable.nim_avatar_default)

            )
            .load(item.headImageUrl).into(ivHead)
        helper.getView<ExpandableTextView>(R.id.ivSchoolCurtureMainListContent)
            .setContent(item.content.toString())

        var className = ""
        if (!TextUtils.isEmpty(item.className)) {
            // Three spaces separate the class name from createDateApi. A null or empty name
            // becomes "" so the text doesn't read "null"; only that case changes item.className.
            className = item.className + "   "
        } else {
            item.className = ""
        }
        // Produces text such as "Li | Teacher", with a space, a bar and a space between the two
        // fields.
        helper.setText(R.id.tvSchoolCurtureMainListName, item.userName + " | " + item.roleName)
            .setText(
                R.id.tvSchoolCurtureMainListSchool,
                className + item.createDateApi
            )
            .setText(R.id.tvSchoolCurtureCommentSum, item.commentSum.toString())
            .setText(R.id.tvSchoolCurtureLike, item.handUpSum.toString())
            .addOnClickListener(2131297760)
            .addOnClickListener(R.id.ivSchoolCurtureDelete)


    }

}
