/*
 * Hosts two child fragments, a MyChatFragment and a NewMessageHome, in one content container and
 * swaps them from a chat tab and a message tab built from CheckedTextViews. initData must run
 * first: it creates both children, commits only the chat one, reads powerId and powerType from the
 * stored maximum power record, and sets mFragment, which switchFragment needs. onCheckedChanged
 * updates the tab checks and the textPublic label, then calls switchFragment. The label, powerId
 * and powerType together decide where a textPublic click goes. Clicking the message tab while it
 * is already selected opens a popup, and the chosen item is passed to NewMessageHome.updateData.
 */
package com.selvono.rxb.home.chat

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.contact.ContactListActivity
import com.selvono.rxb.home.message.SendMessageActivity
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivity
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class NewChatFragment : BaseMVPFragment<CommenView, CommonPresenter>(), PopupMenu.OnMenuItemClickListener {
    @Inject
    lateinit var mPresenter: CommonPresenter

    private var myChatFragment: MyChatFragment? = null
    private var newMessageFragment: NewMessageHome? = null
    /**
     * The child currently shown. switchFragment hides it before showing another, so it must be
     * non-null once switching starts.
     */
    private var mFragment: Fragment? = null
    var popupMenu: PopupMenu? = null
    /**
     * Both are set in initData from getMaxPower and become null when no record is stored.
     */
    var powerId: Int? = 0
    var powerType: Int? = 0

    /**
     * Unchecks rbMessageLabel first, then relabels rbMessageType and asks newMessageFragment to
     * reload with the matching IdType ordinal. Returning true marks the item as handled; any other
     * id returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        this.requireView().findViewById<android.widget.CheckBox>(R.id.rbMessageLabel).isChecked = false
        when (item?.itemId) {
            R.id.item_send -> {
                newMessageFragment?.updateData(NewMessageFragment.IdType.SEND.ordinal)
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).text = "发送的通知"
                return true
            }
            R.id.item_received -> {
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).text = "接收的通知"
                newMessageFragment?.updateData(NewMessageFragment.IdType.RECEIVE.ordinal)
                return true
            }
            else -> return false
        }
    }

    override fun setListener() {
        // The target depends on powerId. 3 opens ContactListActivity with dataType 2, and 4 opens
        // SContactList with dataType 3; both pass the stored user's classId, which is null if any
        // link of that chain is null. 2 consults the label. Any other value, null included, opens
        // MasterSendMessageActivity.
        requireView().findViewById<android.widget.TextView>(R.id.textPublic).setOnClickListener {
            when (powerId) {
                3 -> {
                    Router.newIntent(activity)
                            .putString("classId", SharePareUtil.getUserInfo(context.applicationContext)?.schoolClassVo?.classId?.toString())
                            .putInt("dataType", 2)
                            .to(ContactListActivity::class.java).launch()
                }
                4 -> {
                    Router.newIntent(activity)
                            .putString("classId", SharePareUtil.getUserInfo(context.applicationContext)?.schoolClassVo?.classId?.toString())
                            .putInt("dataType", 3)
                            .to(SContactList::class.java).launch()
                }
                2 -> {
                    // The label shows which tab wrote it: initData and the message branch of
                    // onCheckedChanged write the publish text. Example: with max powerId 2 and min
                    // powerId 3, initData writes the other label, so a click opens
                    // ContactListActivity with powerId 3. After the message tab is chosen the
                    // label matches, and powerType picks the send screen.
                    if (requireView().findViewById<android.widget.TextView>(R.id.textPublic).text.equals("发布通知"))
                        // A powerType outside 1 to 5, or null, launches nothing.
                        when (powerType) {
                            1, 2 -> Router.newIntent(context).to(MasterSendMessageActivity::class.java).launch()
                            3, 4 -> Router.newIntent(context).to(SendMessageActivity::class.java).launch()
                            5 -> Router.newIntent(context).to(SecuritySendMessageActivity::class.java).launch()
                        }
                    else
                        Router.newIntent(activity).putInt("powerId",3).putInt("dataType",2).to(ContactListActivity::class.java).launch()
                }
                else -> Router.newIntent(context).to(MasterSendMessageActivity::class.java).launch()
            }
        }
        // Routes through the rbChat id so that the whole row acts as the chat tab.
        requireView().findViewById<ConstraintLayout>(R.id.rbChatConstraint).setOnClickListener {
            this.onCheckedChanged(R.id.rbChat)
        }
        // The three message views share one rule. A click while the tab is unselected selects it,
        // since all three ids reach the message branch of onCheckedChanged. A click while it is
        // selected opens the popup, except for powerId 3 or 4.
        requireView().findViewById<android.widget.CheckBox>(R.id.rbMessageLabel).setOnClickListener {
            if (!requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                this.onCheckedChanged(it.id)
            } else if (requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                if (powerId != 4) {
                    if (powerId != 3) {
                        showMessageOption()
                    }
                }
            }
        }
        requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).setOnClickListener {
            if (!requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                this.onCheckedChanged(it.id)
            } else if (requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                if (powerId != 4) {
                    if (powerId != 3) {
                        showMessageOption()
                    }
                }
            }
        }
        requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).setOnClickListener {
            if (!requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                this.onCheckedChanged(it.id)
            } else if (requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
                if (powerId != 4) {
                    if (powerId != 3) {
                        showMessageOption()
                    }
                }
            }
        }
        requireView().findViewById<android.widget.CheckedTextView>(R.id.rbChat).setOnClickListener {
            this.onCheckedChanged(it.id)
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

    override fun getPullRefreshLayoutID() = 0

    override fun getLayoutId() = R.layout.fragment_new_chat

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Keeps rbMessage and rbMessageType checked together and rbChat opposite. Ids other than the
     * four tab views are ignored.
     */
    fun onCheckedChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rbMessage, R.id.rbMessageType, R.id.rbMessageLabel -> {

                // Only powerId 2 gets the publish label here; for 3 and 4 the textPublic click
                // ignores the label.
                if (powerId == 2) {
                    this.requireView().findViewById<android.widget.TextView>(R.id.textPublic).text = "发布通知"
                }
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbChat).isChecked = false
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked = true
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).isChecked = true
                switchFragment(newMessageFragment)
            }
            R.id.rbChat -> {
                // Selecting chat hides tab_new_indicator; nothing in this fragment shows it again.
                requireView().findViewById<ImageView>(R.id.tab_new_indicator).visibility = View.GONE
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbChat).isChecked = true
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked = false
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).isChecked = false
                // Reads the minimum power record, whereas powerId came from the maximum one. When
                // this powerId is not 3, the label keeps whatever initData or the message branch
                // last wrote.
                val  userInfo = SharePareUtil.getMinPower(context.applicationContext)

                val isTeacher=userInfo?.powerId==3;
                if (isTeacher) {
                    this.requireView().findViewById<android.widget.TextView>(R.id.textPublic).text = "孩子老师"
                }
                switchFragment(myChatFragment)
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing when the requested child is already shown. A child not yet added is added to
     * the content container; otherwise it is shown. The current child is only hidden, so both keep
     * their views and state between switches. A null fragment or mFragment throws through !!.
     */
    private fun switchFragment(fragment: Fragment?) {
        if (mFragment != fragment) {
            if (!fragment!!.isAdded) {
                childFragmentManager.beginTransaction()
                        .hide(mFragment!!)
                        .add(com.quadanix.common.R.id.content, fragment)
                        .commit()
            } else {
                childFragmentManager.beginTransaction()
                        .hide(mFragment!!)
                        .show(fragment)
                        .commit()
            }
            // Updated right after commit, which runs the transaction later, so a quick second
            // switch already compares against the new child.
            mFragment = fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sizes the title view to the status bar height.
        requireView().findViewById<android.widget.TextView>(R.id.textTitle).height = StatusBarCompat.getStatusBarHeight(context)
         newMessageFragment = NewMessageHome()
         val chatFragment = MyChatFragment()
         myChatFragment = chatFragment
         // Only the chat child is committed here; newMessageFragment is added on its first switch.
         childFragmentManager.beginTransaction().replace(com.quadanix.common.R.id.content, chatFragment).commit()
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        when {
            // For powerId 3 or 4, the type and label views are hidden, so the popup cannot be
            // opened from them.
            this.powerId == 4 || this.powerId == 3 -> {
                requireView().findViewById<android.widget.TextView>(R.id.textPublic).text = "通讯录"
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType).visibility = View.GONE
                requireView().findViewById<android.widget.CheckBox>(R.id.rbMessageLabel).visibility = View.GONE
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbChat).gravity = Gravity.CENTER
            }
            else -> {
                requireView().findViewById<android.widget.CheckedTextView>(R.id.rbChat).gravity = Gravity.TOP
                val  userInfo = SharePareUtil.getMinPower(context.applicationContext)
              if(  userInfo?.powerId==3){
                  this.requireView().findViewById<android.widget.TextView>(R.id.textPublic).text = "孩子老师"
              }else{
                  this.requireView().findViewById<android.widget.TextView>(R.id.textPublic).text = "发布通知"
              }
            }
        }
        // Set last to match the chat child committed above; the first switchFragment call hides
        // it.
        mFragment = myChatFragment
    }

    private fun showMessageOption() {
        // Shows the popup only while the message tab is selected.
        if (this.requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessage).isChecked) {
            // The popup is created lazily on first use
            if (popupMenu == null) {
                // Anchored to rbMessageType, with picks reported to this fragment's
                // onMenuItemClick.
                popupMenu = PopupMenu(context, requireView().findViewById<android.widget.CheckedTextView>(R.id.rbMessageType))
                popupMenu?.setOnMenuItemClickListener(this)
                popupMenu?.inflate(R.menu.message_type_menu_popupmenu)
                // Unchecking on dismiss, together with the check before show, keeps rbMessageLabel
                // in step with whether the popup is open.
                popupMenu?.setOnDismissListener { requireView().findViewById<android.widget.CheckBox>(R.id.rbMessageLabel).isChecked = false }
            }
            this.requireView().findViewById<android.widget.CheckBox>(R.id.rbMessageLabel).isChecked = true
            popupMenu?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
