package com.selvono.rxb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.HomeFragment
import com.selvono.rxb.home.base.MainBaseHomeActivity
import com.selvono.rxb.home.chat.NewChatFragment
import com.selvono.rxb.home.chat.NewMessageFragment
import com.selvono.rxb.home.chat.NewMessageFragmentPresenter
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment
import com.selvono.rxb.home.my_class.MyClassFragment
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * The main screen after login: five tabs (home, notices, class, moral learning, mine) whose class
 * tab depends on the user's highest role. Its base re-checks the saved login with the server;
 * the notices tab shows a dot while received notices are unread.
 * Extras: "flagTab" (tab index to open, 0 = home) and, for students, "status" from
 * mobileUser/findParentByStudentId (0 = no parent on file yet).
 */
class HomeActivity : MainBaseHomeActivity<IViewInterface.NewMessageFragmentView, NewMessageFragmentPresenter>(),
    IViewInterface.NewMessageFragmentView {

    @Inject
    lateinit var mPresenter: NewMessageFragmentPresenter

    private val tabIds = intArrayOf(R.id.rbHomeTab, R.id.rbMessageTab, R.id.rbClassTab, R.id.rbLideTab, R.id.rbMineTab)
    private val tabFragments = arrayOfNulls<Fragment>(tabIds.size)
    private var currentTab = 0
    private var parentDialogShown = false

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun mPresenterCreate(): NewMessageFragmentPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<RadioGroup>(R.id.homeTabGroup).setOnCheckedChangeListener { group, checkedId ->
            // The old tab's check mark goes at once, not in an animation that may still show it checked.
            group.jumpDrawablesToCurrentState()
            val index = tabIds.indexOf(checkedId)
            if (index >= 0) {
                showTab(index)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // The base has already sent the user to log in again.
        if (userInfo?.mobileId == null) {
            finish()
            return
        }
        if (savedInstanceState != null) {
            // The fragment manager has put the tabs back; take them over instead of adding twice.
            for (i in tabIds.indices) {
                tabFragments[i] = supportFragmentManager.findFragmentByTag(tabTag(i))
            }
            val transaction = supportFragmentManager.beginTransaction()
            tabFragments.filterNotNull().forEach { transaction.hide(it) }
            transaction.commitNowAllowingStateLoss()
            currentTab = savedInstanceState.getInt(KEY_TAB, 0)
            parentDialogShown = savedInstanceState.getBoolean(KEY_PARENT_DIALOG, false)
        } else {
            currentTab = intent.getIntExtra(FLAG_TAB, 0)
        }
        selectTab(currentTab)
        checkParentInfo(intent)
        AppUtil.getUpdateSwitch()
        AppUtil.getSchoolInfo()
        // Teachers: the Bluetooth roll-call service follows the day's lessons (HomeFragment shows the next one)
        if (SharePareUtil.getMaxPower(applicationContext)?.powerId == 2) {
            AppApplication.startService()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra(EXTRA_APP_QUIT, false)) {
            onLogout()
            return
        }
        if (intent.hasExtra(FLAG_TAB)) {
            selectTab(intent.getIntExtra(FLAG_TAB, 0))
        }
        checkParentInfo(intent)
    }

    override fun onResume() {
        super.onResume()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Logged out (Mine) and back here from the login screen: nothing left to show.
        if (userInfo == null) {
            finish()
            return
        }
        loadUnreadNotices(userInfo.mobileId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_TAB, currentTab)
        outState.putBoolean(KEY_PARENT_DIALOG, parentDialogShown)
        super.onSaveInstanceState(outState)
    }

    /**
     * Checks the tab's button and shows its fragment. An index out of range opens the home tab.
     */
    private fun selectTab(index: Int) {
        val tab = if (index in tabIds.indices) index else 0
        findViewById<RadioButton>(tabIds[tab]).isChecked = true
        showTab(tab)
    }

    private fun showTab(index: Int) {
        currentTab = index
        var fragment = tabFragments[index]
        if (fragment == null) {
            fragment = createTab(index)
            tabFragments[index] = fragment
        }
        if (fragment === mFragment) {
            return
        }
        if (fragment.isAdded) {
            switchFragment(fragment)
        } else {
            supportFragmentManager.beginTransaction().apply {
                mFragment?.let { if (it.isAdded) hide(it) }
                add(R.id.content, fragment, tabTag(index))
            }.commitAllowingStateLoss()
            mFragment = fragment
        }
        if (index == TAB_MESSAGE) {
            updateNoticeTab(false)
        }
    }

    private fun createTab(index: Int): Fragment = when (index) {
        TAB_MESSAGE -> NewChatFragment()
        TAB_CLASS -> classTab()
        TAB_LIDE -> LideShurenHomeFragment()
        TAB_MINE -> MineFragment()
        else -> HomeFragment()
    }

    /**
     * Principals and grade leaders (21, 22) and the security office (25) browse the whole school,
     * teachers (23, 24) their own classes, parents and students their class circle.
     */
    private fun classTab(): Fragment {
        val role = SharePareUtil.getMaxPower(applicationContext)
        val powerIdType = (role?.powerId ?: 0) * 10 + (role?.powerType ?: 0)
        return when (powerIdType) {
            21, 22, 25 -> PClassListFragment()
            23, 24 -> MyClassFragment()
            else -> SClassEventFragment()
        }
    }

    /**
     * A student without parent information on file is asked to enter it (once per screen).
     */
    private fun checkParentInfo(intent: Intent?) {
        if (parentDialogShown || intent == null || !intent.hasExtra(EXTRA_STATUS)) {
            return
        }
        if (intent.getIntExtra(EXTRA_STATUS, -1) == 0) {
            parentDialogShown = true
            CheckParentInfoDialog(this).show()
        }
    }

    /**
     * First page of the received notices that are still unread; any entry lights the dot.
     */
    private fun loadUnreadNotices(mobileId: Int?) {
        mPresenter.loadData(
            0,
            Constant.MessageType.MESSAGE_TYPE_ALL.ordinal.toString(),
            mobileId?.toString(),
            "0",
            NewMessageFragment.IdType.RECEIVE.ordinal.toString(),
            Constant.ReadStatus.FALSE.ordinal.toString()
        )
    }

    override fun setList(result: String?, page: Int) {
        hideDiaLogView()
        if (result == null) {
            return
        }
        try {
            val list = JSONObject(result).optJSONArray("listVo")
            updateNoticeTab(list != null && list.length() > 0 && currentTab != TAB_MESSAGE)
        } catch (e: JSONException) {
            updateNoticeTab(false)
        }
    }

    override fun loadError() {
        hideDiaLogView()
    }

    companion object {
        const val FLAG_TAB = "flagTab"
        const val EXTRA_STATUS = "status"
        private const val KEY_TAB = "currentTab"
        private const val KEY_PARENT_DIALOG = "parentDialogShown"
        private const val TAB_MESSAGE = 1
        private const val TAB_CLASS = 2
        private const val TAB_LIDE = 3
        private const val TAB_MINE = 4

        private fun tabTag(index: Int) = "home_tab_$index"

        /**
         * Opens (or brings back) Home with the extras of the given intent.
         */
        @JvmStatic
        fun start(context: Context, extras: Intent?) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            extras?.extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
