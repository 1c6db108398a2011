/*
 * Base screen that runs three abstract setup hooks from onCreate, rescales its resources for the
 * current orientation, and offers static helpers that launch another activity with custom
 * transitions. Subclasses supply initView, initData and initListener, and the helpers work on any
 * Activity passed in.
 */
package com.selvono.rxb.base.common_base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelraro.base.common_base.BaseContract
import com.gyf.immersionbar.ImmersionBar

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity(), BaseContract.BaseView {

    /**
     * 初始化沉浸式
     */

    private lateinit var mImmersionBar: ImmersionBar
    /**
     * Each read calls ImmersionBar.with(this) and stores the result in mImmersionBar. Nothing else
     * assigns that lateinit field, so reading it before this getter has run throws
     * UninitializedPropertyAccessException.
     */
    val immersionBar: ImmersionBar
        get() {
            mImmersionBar = ImmersionBar.with(this)
            return mImmersionBar
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These run after super.onCreate and in this fixed order, so initData and initListener can
        // rely on whatever initView has set up from the saved state.
        initView(savedInstanceState)
        initData()
        initListener()
    }

    override fun getResources(): Resources {
        // Portrait scales resources to a 1080 px design width and landscape to a 1080 px design
        // height, so the same layout sizes work in both orientations.
        return if (ScreenUtils.isPortrait()) {
            //竖屏   根据宽度适配
            AdaptScreenUtils.adaptWidth(super.getResources(), 1080)
        } else {
            AdaptScreenUtils.adaptHeight(super.getResources(), 1080)
        }

    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initListener()

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {


        /**
         * 启动一个新的Activity
         */
        fun <T> startNewActivity(context: Activity, target: Class<T>, enterAnim: Int,
                                 exitAnim: Int, isFinish: Boolean, mBundle: Bundle?) {
            val intent = Intent(context, target)
            // Extras are copied only when a bundle is given. The transition is applied right after
            // starting, and the caller is finished last, only when isFinish is true.
            if (null != mBundle) {
                intent.putExtras(mBundle)
            }
            context.startActivity(intent)
            context.overridePendingTransition(enterAnim, exitAnim)
            if (isFinish) {
                context.finish()
            }
        }

        /**
         * 启动一个新的Activity且等待结果
         */
        fun <T> startNewActivityForResult(context: Activity, target: Class<T>, enterAnim: Int,
                                          exitAnim: Int, mBundle: Bundle?, requestCode: Int) {
            val intent = Intent(context, target)
            if (null != mBundle) {
                intent.putExtras(mBundle)
            }
            // There is no finish option here, because the calling activity has to stay alive to
            // receive the result for requestCode.
            context.startActivityForResult(intent, requestCode)
            context.overridePendingTransition(enterAnim, exitAnim)
        }

    }


}
