/*
 * Shows the user's picked media as a three-column grid on top of the camera activity it extends,
 * and opens the matching viewer when an entry is tapped. The adapter is built over the
 * `selectList` and `maxSelectNum` this class reads but does not declare. The tile for adding a
 * picture calls `selectPic`. Subclasses say which RecyclerView to use through `getPicRecycler`,
 * and must call `initCamera` once their layout is in place.
 */
package com.selvono.sxpq.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.selvono.rxb.R
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.sxpq.base.BaseCameraActivity
import com.selvono.rxb.util.PermissionUtils

abstract class BaseRecycleCameraActivity<V, A : BasePresenter<V>?> : BaseCameraActivity<V, A>() {

    protected var adapter: GridImageAdapter? = null
    /**
     * View id of the RecyclerView that `initCamera` looks up. It must exist in the inflated
     * layout, or `findViewById` fails.
     */
    abstract fun getPicRecycler(): Int
    /**
     * Passed to the adapter, so tapping its add-picture tile starts `selectPic`.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        selectPic()
    }

    protected fun initCamera() {
        val recyclerView = findViewById<RecyclerView>(getPicRecycler())
        recyclerView.layoutManager = GridLayoutManager(context.applicationContext, 3, RecyclerView.VERTICAL, false)
        adapter = GridImageAdapter(context, onAddPicClickListener, R.layout._gv_filter_image)
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { position, _ ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                // Branch 1 opens the image preview at this position over the whole list, 2 plays
                // the video path and 3 plays the audio path. Any other value does nothing.
                when (mediaType) {
                    1 -> PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList)
                    2 -> PictureSelector.create(context).externalPictureVideo(media.path)
                    3 -> PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        }
        PermissionUtils.getInstance().deletePermission(context)
    }

}
