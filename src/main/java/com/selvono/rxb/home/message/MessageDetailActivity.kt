/*
 * Shows one message taken from the launching intent, and for SEND-type messages also offers a
 * second tab. initData reads the messageTab and messageBean extras and builds the fragments. It
 * then either restores the saved radio selection or adds the detail fragment. onCheckedChanged
 * swaps between the two fragments and moves the indicator animation. Leaving through the back
 * button or the system back key sets result code 101 with the original intent.
 */
package com.selvono.rxb.home.message

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.beans.MessageBean
import com.selvono.rxb.home.chat.NewMessageFragment
import com.selvono.rxb.util.ImageViewAnimationHelper
import kotlinx.android.synthetic.main.activity_message_detail.*
import javax.inject.Inject

class MessageDetailActivity : BaseHomeActivity<CommenView, CommonPresenter>() ,RadioGroup.OnCheckedChangeListener{

    @Inject
    lateinit var mPresenter: CommonPresenter
    private var messageFragment:MessageFragment?=null
    private var messageDetailFragment:MessageDetailFragment?=null
    /**
     * Read from the messageTab extra, default 0, and compared with the ordinal of
     * NewMessageFragment.IdType.SEND to decide whether the tab bar appears.
     */
    var messageType:Int=0
    private var messageBean:MessageBean?=null

    override fun getLayoutId(): Int = R.layout.activity_message_detail

    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int =0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    companion object {
        val MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"
    }
    /**
     * Created only for SEND messages and null otherwise, which is why onCheckedChanged calls it
     * with safe calls.
     */
    private var helper: ImageViewAnimationHelper?=null
    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        messageType=intent.getIntExtra("messageTab",0)
        messageBean=intent.getParcelableExtra("messageBean")
        // Only this branch creates messageFragment and registers the listener; other types hide
        // the tab bar and indicator, leaving the detail fragment as the only screen.
        if(messageType==NewMessageFragment.IdType.SEND.ordinal){
            messageFragment= MessageFragment()
            messageFragment!!.setMessageId(messageBean)
            radioGroup.setOnCheckedChangeListener(this)
            helper= ImageViewAnimationHelper(this, instructionsIv,2f,40f)
        }else{
            instructionsIv.visibility= View.GONE
            radioGroup.visibility=View.GONE
        }
        messageDetailFragment= MessageDetailFragment()
        messageDetailFragment!!.setData(messageBean)
        // On recreation the saved checked id, defaulting to rbSystem, is re-checked and
        // onCheckedChanged is called directly so switchFragment shows the matching fragment
        // instead of adding a new one.
        if(savedInstanceState!=null){
            val currentId=savedInstanceState.getInt("checkedId",rbSystem.id)
            radioGroup.check(currentId)
            onCheckedChanged(radioGroup,currentId)
        }else{
            supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, messageDetailFragment!!).commit()
            // Records the detail fragment as the one currently shown, in the base class field
            // mFragment.
            mFragment = messageDetailFragment
        }

    }

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which fills mPresenter before it is returned. The cast requires the application object to be
     * an AppApplication.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return  mPresenter
    }

    override fun setListener() {
    }
    @OnClick(R.id.linear_root,R.id.backIv)
    fun click(view: View){
        when(view.id){
            R.id.backIv -> {
                // Result code 101 is returned together with the original launching intent.
                setResult(101, intent)
                finish()
            }
            R.id.linear_root -> {
                // Tapping the root layout hides the soft keyboard, using the tapped view's window
                // token.
                val inputMethodManager= getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
            }
        }
    }
    override fun onBackPressed() {
        setResult(101, intent)
        finish()
        super.onBackPressed()
    }
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // rbSystem passes 0 to the helper and shows the detail fragment; rbSchool passes 1 and
            // shows messageFragment. Any other id does nothing.
            R.id.rbSystem -> {
                helper?.startAnimation(0)
                switchFragment(messageDetailFragment)
            }
            R.id.rbSchool -> {
                helper?.startAnimation(1)
                switchFragment(messageFragment)
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in initData. If no button is checked, RadioGroup reports -1 and that value is
        // stored.
        outState.putInt("checkedId",radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }
}
