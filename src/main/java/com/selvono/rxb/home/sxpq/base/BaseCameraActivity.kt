/*
 * Serves as a base activity that ties a presenter to the activity's lifetime and adds keyboard
 * helpers and an image picker. setPresenter builds the presenter through the subclass factory and
 * attaches this activity as its view; onDestroy detaches it. selectPic opens PictureSelector using
 * the protected fields for count, mode, crop ratio and preselected items. onActivityResult passes
 * a successful CHOOSE_REQUEST result to the subclass through updatePicSelect. Subclasses set those
 * fields before calling selectPic and keep selectList in step with updatePicSelect.
 */
package com.selvono.rxb.home.sxpq.base

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R

/**
 * V is the view type this activity is cast to when attaching, and A is the presenter built by
 * mPresenterCreate.
 */
abstract class BaseCameraActivity<V, A : BasePresenter<V>?> : BaseActivity() {
    private var mPresenter: A? = null
   protected var selectionMode = PictureConfig.SINGLE
    protected var aspect_ratio_x = 1
    protected var aspect_ratio_y = 1
    protected var isEnableCrop=true
    /**
     * This list is handed to selectionMedia, so items left in it show as already selected the next
     * time the picker opens.
     */
    protected var selectList: MutableList<LocalMedia> = ArrayList()

    /**
     * 照片选择的张数
     */
    protected var maxSelectNum = 1
    /**
     * A null presenter from the factory skips attaching. The isViewAttached check prevents a
     * second attach, and the cast to V is unchecked under erasure.
     */
    override fun setPresenter() {
        mPresenter = mPresenterCreate()
        if (mPresenter != null) {
            if (!mPresenter?.isViewAttached!!) {
                mPresenter?.attachV(this as V)
            }
        }
    }

    /**
     * The view is detached before super.onDestroy, so the presenter stops referencing this
     * activity before teardown continues.
     */
    override fun onDestroy() {
        if (mPresenter != null) {
            mPresenter?.detachV()
        }
        super.onDestroy()
    }

    protected abstract fun mPresenterCreate(): A

    /**
     * 是否显示键盘
     *
     * @param isShow
     */
    protected fun showKeyboard(isShow: Boolean) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            // With nothing focused, a forced toggle is used because showSoftInput needs a target
            // view. Hiding with no focused view does nothing.
            if (currentFocus == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                inputMethodManager.showSoftInput(currentFocus, 0)
            }
        } else {
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
    /**
     * 用户点击输入框后，要延迟呼出键盘。本方法可以延迟呼出键盘。
     *
     * @param focus 跟当前用户操作有关系的输入框，当输入框获焦点，才弹出键盘
     */
 protected   fun showKeyboardDelayed(focus: View?) {
        if (focus != null) {
            focus.requestFocus()
        }
        // The Handler posts to the current thread's looper. After 200 ms the keyboard opens only
        // if focus is null or the view still holds focus.
        val handler = Handler()
        handler.postDelayed({
            if (focus == null || focus.isFocused) {
                showKeyboard(true)
            }
        }, 200)
    }
    protected fun selectPic() {
        // The count, mode and crop ratio come from the protected fields; the defaults of 1, SINGLE
        // and 1:1 give one square-cropped image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .enableCrop(isEnableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .videoMaxSecond(60)//显示多少秒以内的视频
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }
    private fun requestBasicPermission() {
    }
    /**
     * data is the picker's raw result Intent and may be null.
     */
    abstract fun updatePicSelect(data: Intent?)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only CHOOSE_REQUEST is handled here, and a cancelled or failed pick (not RESULT_OK) is
        // ignored.
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    updatePicSelect(data)
                }
            }
        }
    }
}
