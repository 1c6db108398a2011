/*
 * Fills the chat fragment's header by inflating a ViewStub and binding its four buttons; their
 * targets depend on the stored maximum power record. mPresenterCreate builds the Dagger component
 * from the application's appCompcoent and injects this fragment. Only then does it return
 * mPresenter, so the lateinit field is set before the base class reads it.
 */
package com.selvono.rxb.home.chat

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.contact.ContactListActivity
import com.selvono.rxb.mine.test.MainActivity
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class MyChatFragment() : BaseMVPFragment<CommenView, CommonPresenter>(),RadioGroup.OnCheckedChangeListener {
    private var errorText: TextView? = null
    private var isClick = false
    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun setListener() {
        // A ViewStub can be inflated only once, because it replaces itself in the hierarchy. A
        // second setListener call on the same root would no longer find the stub.
        val view: View = rootView.findViewById<ViewStub>(R.id.rencent_chat_head_for_teacher).inflate()
        val tv1 = view.findViewById<TextView>(R.id.buttonStudent)
        val tv2 = view.findViewById<TextView>(R.id.buttonTongshi)
        val tv3 = view.findViewById<TextView>(R.id.buttonParent)
        val tv4 = view.findViewById<TextView>(R.id.buttonSchool)
        tv1.setOnClickListener {
            Router.newIntent(context).to(MainActivity::class.java).launch()
        }
        tv2.setOnClickListener {
        }
        val userInfo = SharePareUtil.getMaxPower(context?.applicationContext)
        val powerId = userInfo?.powerId
        // A view holds one click listener, so when powerId is 2 these calls replace the bindings
        // above. Each button then opens ContactListActivity with its own dataType: buttonStudent
        // 0, buttonTongshi 2, buttonParent 1, buttonSchool 3. With no stored record, powerId is
        // null and the defaults stay.
        if(powerId==2){
            tv1.setOnClickListener { Router.newIntent(activity).putInt("dataType", 0).to(ContactListActivity::class.java).launch() }
            tv2.setOnClickListener { Router.newIntent(activity).putInt("dataType", 2).to(ContactListActivity::class.java).launch() }
            tv3.setOnClickListener { Router.newIntent(activity).putInt("dataType", 1).to(ContactListActivity::class.java).launch() }
            tv4.setOnClickListener { Router.newIntent(activity).putInt("dataType", 3).to(ContactListActivity::class.java).launch() }
        }
    }

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun getStateLayoutID() = 0

    override fun getPullRefreshLayoutID() = R.id.recyclerview

    override fun getLayoutId() = R.layout.fragment_my_chat

    /**
     * Looked up again on every access, and throws through activity!! if the fragment is not
     * attached.
     */
    private val inputMethodManager get() = activity!!.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideSoftKeyboard() {

        // Acts only when the window's soft input mode is not already SOFT_INPUT_STATE_HIDDEN and
        // some view holds focus, because hideSoftInputFromWindow needs that view's window token.
        if (activity!!.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity!!.currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }
}
