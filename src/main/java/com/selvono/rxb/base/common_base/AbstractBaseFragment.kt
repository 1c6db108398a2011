/*
 * Base fragment that wraps every subclass layout in a shared title shell, with a status-bar
 * spacer, an AppToolBar and a content container, and builds a Dagger fragment component bound to
 * itself. getRoot inflates the shell, inflates the layout from getLayoutId() into the content
 * container, decides toolbar visibility, then hands the toolbar to the setToolBar hook.
 * showLoading and dismissLoading forward to one lazily created, non-cancelable dialog that is
 * reused across calls. onDestroy disposes the presenter's subscriptions and rxBusDisposable, and
 * ImmersionBar helpers hide the status bar for the fragment or a dialog.
 */
package com.selvono.rxb.base.common_base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bokecompany.boke.dialog.CommonDialog
import com.pelraro.base.common_base.BaseApplication
import com.pelraro.base.common_base.BaseContract
import com.pelraro.base.common_base.BaseDialog
import com.pelraro.base.common_base.BaseFragment
import com.pelraro.base.di.module.FragmentModule
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.retrofit.ObserverListener
import com.quanodex.app.di.component.DaggerFragmentComponent
import com.quanodex.app.di.component.FragmentComponent

import io.reactivex.disposables.Disposable

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class AbstractBaseFragment<T : BaseContract.BasePresenter> : BaseFragment<T>(), ObserverListener,
    View.OnClickListener, AppToolBar.OnToolBarClickListener,
    SimpleImmersionOwner {
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so it stays null until a
     * loading dialog has been shown.
     */
    var commonDialog: CommonDialog? = null
    /**
     * Any subscription stored here is disposed in onDestroy.
     */
    var rxBusDisposable: Disposable? = null
    /**
     * Assigned in getRoot; reading it before the view is created throws because the property is
     * lateinit.
     */
    lateinit var appToolBar: AppToolBar
    lateinit var fragmentComponent: FragmentComponent
    /**
     * Spacer from the shell layout, sized to the status bar height in getRoot; null if the layout
     * has no view with that id.
     */
    open var statusBar: View? = null
    open var isTransparentsStatusBar = false

    open var colorStatusBar: Int = R.color.colorPrimary
    open var colorNavigationBar: Int = R.color.colorPrimary
    /**
     * Override to return false and getRoot sets the toolbar to GONE before setToolBar is called.
     */
    open fun isToolBarVisible() = true

    /**
     * Layout resource that getRoot inflates and appends inside the shell's content container.
     */
    abstract fun getLayoutId(): Int
    abstract fun setLayoutId(value: Int)

    open fun startFragment(fragment: ISupportFragment) {
        // Fragmentation's start pushes the fragment on top of this one in the stack.
        start(fragment);
    }

    /**
     * start到栈中的Activity之上，并抹除自己
     */
    open fun startFragmentAndPop(fragmentTo: ISupportFragment, fragmentFrom: ISupportFragment) {
        // startWithPop starts fragmentTo and removes this fragment from the stack.
        startWithPop(fragmentTo);
    }


    /**
     * 显示LoadingDialog
     */
    override fun showLoadingDialog() {
        if (commonDialog == null) {
            commonDialog = CommonDialog(_mActivity)
        }
        // Set on every call, so back presses and outside taps cannot dismiss the dialog.
        commonDialog!!.setCancelable(false)
        // The guard makes repeated calls while the dialog is visible do nothing.
        if (!commonDialog!!.isShowing()) {
            commonDialog!!.show()
        }
        LogUtil.d(commonDialog!!.isShowing().toString())
    }

    /**
     * 隐藏loadingDialog
     */
    override fun dismissLoadingDialog() {
        // The null check covers calls made before any dialog was ever shown.
        if (commonDialog!= null &&commonDialog!!.isShowing()) {
            commonDialog!!.dismiss()
            // Releases the ImmersionBar state tied to this dialog once it is hidden.
            ImmersionBar.destroy(_mActivity,commonDialog as Dialog)
        }
    }

    override fun showLoading() {
        showLoadingDialog();
    }

    override fun dismissLoading() {
        dismissLoadingDialog();
    }


    override fun pop() {
        super.pop()
        // Hides the soft keyboard so it does not stay open over the fragment underneath.
        KeyboardUtils.hideSoftInput(_mActivity)
    }


    override fun initFragmentComponent() {
        super.initFragmentComponent()
        // Uses the application-wide component from BaseApplication.build and a FragmentModule
        // holding this fragment; super runs first.
        fragmentComponent = DaggerFragmentComponent.builder()
            .applicationComponent(BaseApplication.build)
            .fragmentModule(
                FragmentModule(
                    this
                )
            )
            .build();
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request the presenter recorded through addDisposable, so no results arrive
        // after destruction.
        mPresenter?.removeAllDisposable()
        rxBusDisposable?.dispose()
    }

    override fun getRoot(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The content may draw behind the status bar; the statusBar spacer below reserves that
        // height.
        _mActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        val rootView = inflater.inflate(R.layout.fragment_main_title, container, false)
        val view = inflater.inflate(getLayoutId(), container, false)

        appToolBar = rootView.findViewById<View>(com.quadanix.common.R.id.toolbar) as AppToolBar
        statusBar = rootView.findViewById<View>(R.id.baseStatusBar)
        // Nothing changes when the spacer or its layout params are null.
        statusBar?.layoutParams?.height = BarUtils.getStatusBarHeight()
        if (!isToolBarVisible()) {
            appToolBar.visibility = View.GONE
        }
        // Called after the visibility decision, so subclasses set the toolbar up with its final
        // state.
        setToolBar(appToolBar)
        content = rootView.findViewById<View>(com.quadanix.common.R.id.content) as LinearLayout
        // The subclass layout becomes a child of the shell's LinearLayout container.
        content.addView(view)
        return rootView
    }


    open fun setToolBar(toolBar: AppToolBar) {

    }


    /**
     * 取消fragment转向动画
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Zero animation resources turn off the enter and exit transitions.
        return FragmentAnimator(0, 0)
    }

    /**
     * 全屏倚赖于 immersionBarEnabled
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * 子类可实现，也可以不实现
     */
    open fun showHideFragment() {
    }


    fun setFullScreen() {
        // Hides the status bar for this fragment. On every keyboard change it reruns
        // initImmersionBar, and when the keyboard pops up it also calls
        // KeyboardUtils.clickBlankArea2HideSoftInput.
        ImmersionBar.with(this)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .keyboardEnable(true,32)
            .setOnKeyboardListener(object : OnKeyboardListener{
                override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                    if (isPopup) {
                        KeyboardUtils.clickBlankArea2HideSoftInput()
                    }
                    initImmersionBar()
                }
            })
            .init()
    }

    /**
     * Empty hook that the keyboard listeners call; subclasses override it to reapply their bar
     * settings.
     */
    override fun initImmersionBar() {
    }

    /**
     * 为对话框设置沉浸式状态栏，隐藏状态栏
     */
    fun<T :BaseDialog>setDialogImmersionBar(dialog: T?){
        // A null dialog is ignored; otherwise the same status-bar hiding and keyboard handling as
        // setFullScreen is applied to the dialog within _mActivity.
        dialog?.let {
            ImmersionBar.with(_mActivity, it)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .keyboardEnable(true,32)
                .setOnKeyboardListener(object : OnKeyboardListener{
                    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                        if (isPopup) {
                            KeyboardUtils.clickBlankArea2HideSoftInput()
                        }
                        initImmersionBar()
                    }
                })
                .init()
        }



    }
}
