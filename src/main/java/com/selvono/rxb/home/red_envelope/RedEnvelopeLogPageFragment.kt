/*
 * Hosts two child fragments, ItemNewFragment and ItemOldEnvelopeFragment, inside R.id.content and
 * shows one at a time according to the checked button of the checkConstarint RadioGroup. initData
 * checks a button, shows its child by calling onCheckedChanged directly, and only then attaches
 * the listener. Later checks go through onCheckedChanged to switchFragment, which hides the
 * current child and adds or shows the next. mFragment holds the visible child across switches, and
 * the checked id is saved under "currentItem" so a restored instance reopens the same tab.
 */
package com.selvono.rxb.home.red_envelope

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent

import javax.inject.Inject

class RedEnvelopeLogPageFragment : BaseMVPFragment<CommenView, CommonPresenter>(),RadioGroup.OnCheckedChangeListener {

    companion object {
        fun newInstance(): RedEnvelopeLogPageFragment =
            RedEnvelopeLogPageFragment()
    }

    /**
     * The child currently visible, null until the first switch; switchFragment hides it before
     * showing another.
     */
    private var mFragment: Fragment? = null
    @Inject
    lateinit var mnParent: CommonPresenter

    /**
     * Both children are created with this fragment and reused on every switch, so a child hidden
     * by a switch keeps its state and is shown again rather than rebuilt.
     */
    var newFragment: ItemNewFragment = ItemNewFragment()
    private var sendFragment: ItemOldEnvelopeFragment = ItemOldEnvelopeFragment()
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        XLog.e("onCheckedChanged",checkedId)
        // Ids other than the two tab buttons, such as -1 when the check is cleared, match no
        // branch and leave the visible child unchanged.
        when (checkedId) {
            R.id.newRedEnvelope ->{
                switchFragment(newFragment)
            }
            R.id.sendRedEnvelope -> {
                switchFragment(sendFragment)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun switchFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // With no current child there is nothing to hide, so the first switch replaces the
        // container content, or shows the fragment if it is already attached.
        if (mFragment == null) {
            //直接添加
            if (!fragment.isAdded) {
                //第一次使用switchFragment()时mFragment为null，所以要判断一下
                childFragmentManager.beginTransaction()
                        .replace(R.id.content, fragment).commit()
            } else {
                childFragmentManager.beginTransaction().show(fragment).commit()
            }
        } else {
            if (!fragment.isAdded) { // 先判断是否被add过
                childFragmentManager.beginTransaction().hide(mFragment!!)
                        .add(R.id.content, fragment).commit() // 隐藏当前的fragment，add下一个
            } else {
                childFragmentManager.beginTransaction().hide(mFragment!!)
                        .show(fragment).commit() // 隐藏当前的fragment，显示下一个
            }
        }
        // Recorded after the commit so the next switch hides this fragment.
        mFragment = fragment
    }
    override fun setListener() {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Forwards the refresh only to the child of the checked tab, always passing true whatever
        // isShowLoadingView is.
        when(requireView().findViewById<RadioGroup>(R.id.checkConstarint).checkedRadioButtonId){
            R.id.newRedEnvelope ->{
                newFragment.startRefresh(true)
            }
            R.id.sendRedEnvelope -> {
                sendFragment.startRefresh(true)
            }
        }

    }
    override fun mPresenterCreate(): CommonPresenter {
        // Injection fills mnParent, so it must run before the return; reading the lateinit field
        // first would throw UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().
                inject(this)
        return mnParent
    }

    /**
     * The listener is attached after check(), so on a new view check() fires no event and the
     * direct onCheckedChanged call alone shows the child of the checked tab.
     */
    override fun initData(savedInstanceState: Bundle?) {
        XLog.e("savedInstanceState","savedInstanceState   "+savedInstanceState)
        if (savedInstanceState!=null){
            // Falls back to the newRedEnvelope id when no id was saved; a saved -1 clears the
            // check in the next line and, matching no branch in onCheckedChanged, switches in no
            // child.
            val i = savedInstanceState.getInt("currentItem", requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
            requireView().findViewById<RadioGroup>(R.id.checkConstarint).check(i)
            onCheckedChanged(requireView().findViewById<RadioGroup>(R.id.checkConstarint),i)
        }else{
            requireView().findViewById<RadioGroup>(R.id.checkConstarint).check(requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
            onCheckedChanged(requireView().findViewById<RadioGroup>(R.id.checkConstarint),requireView().findViewById<RadioButton>(R.id.newRedEnvelope).id)
        }
        requireView().findViewById<RadioGroup>(R.id.checkConstarint).setOnCheckedChangeListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The kept root view, as the pager may have destroyed the fragment's view.
        val group = rootView?.findViewById<RadioGroup>(R.id.checkConstarint)
        // Stores the checked button id, -1 when none is checked, or newRedEnvelope when no view was made.
        outState.putInt("currentItem",group?.checkedRadioButtonId?:R.id.newRedEnvelope)
        super.onSaveInstanceState(outState)
    }
    override fun getLayoutId(): Int = R.layout.fragment_envelope_log_receive
    override fun getPullRefreshLayoutID(): Int  = 0
    override fun getStateLayoutID(): Int = 0
}
