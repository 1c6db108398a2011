/*
 * Shows either the assessment groups or the users of the user's school in one RecyclerView,
 * switched by a radio group, and opens a detail screen for the tapped entry. Requests go through
 * JXManagerPresenter, and results reach loadSuccess, where the request code decides which grid and
 * adapter replace the current ones. The name search runs from both a button and the keyboard's
 * search key. initData sends both the group request and an unfiltered user request, so the list
 * shows whichever result reaches loadSuccess last.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.textfield.TextInputEditText
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.JiXiaoKaoHeActivity
import com.selvono.rxb.jixiao.ui.beans.AllUserListResp
import com.selvono.rxb.jixiao.ui.beans.GroupCheckDataResp
import com.selvono.rxb.jixiao.ui.beans.UserData
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import kotlin.text.trim

/**
 * 绩效考核-->查看考核组及用户列表
 */
class PerformanceCheckFragment : XFragment(), IViewInterface.IStudentCheckInView, TextView.OnEditorActionListener {


    /**
     * Assigned in initData; every request goes through it, so the listeners and startSearch must
     * not run before initData.
     */
    lateinit var mPresenter: JXManagerPresenter
    private var selectedType: Int = 0
    /**
     * Read once from stored preferences; only its schoolId is used, in every request and every
     * navigation bundle.
     */
    lateinit var userInfo: UserInfoReturnValue

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter = JXManagerPresenter(this)
        // The !! throws a NullPointerException here if no user info is stored.
        userInfo = SharePareUtil.getUserInfo(context)!!
        userInfo?.let {
            // This cast throws ClassCastException unless the host is JiXiaoKaoHeActivity; the same
            // cast appears in setListener and startSearch.
            mPresenter.getGroupCheckList(it.schoolId, context as JiXiaoKaoHeActivity)
        }

        // Shows the search controls and sends an empty-name user request alongside the group
        // request above.
        view!!.findViewById<Group>(R.id.search_layout).visibility = View.VISIBLE
        startSearch("")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_performance_check
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when (requestCode) {
            // User results: a null or empty list shows the empty view and leaves the previous
            // adapter in place; otherwise it builds a four-column grid of names and avatars.
            80039 -> {
                val resp = obj as AllUserListResp
                if (resp.returnValue == null || resp.returnValue.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                mStateLayout.showContentView()
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4, RecyclerView.VERTICAL, false)
                recyclerView.itemAnimator = DefaultItemAnimator()
                val itemAdapter = object : MyBaseRecyclerAdapter<UserData>(R.layout.item_user_data, resp.returnValue) {
                    override fun convert(holder: BaseViewHolder?, item: UserData?) {
                        holder?.setText(R.id.item_user_name, item?.userName.toString())
                        GlideUtils.loadAvatar(this@PerformanceCheckFragment.context, item?.headImageUrl, holder?.getView<ImageView>(R.id.item_user_image))
                    }
                }

                // i is the adapter position and indexes resp.returnValue directly; the tapped
                // user's mobileId and the schoolId go to TeacherKaoheListFragment.
                itemAdapter.setOnItemClickListener { _, _, i ->
                    AppUtil.jumpToContainerActivity(activity, "TeacherKaoheListFragment") {
                        val bundle = Bundle()
                        bundle.putString("schoolId", userInfo?.schoolId)
                        // toString turns a null mobileId into the text "null".
                        bundle.putString("mobileId", resp.returnValue[i].mobileId.toString())
                        it.putExtras(bundle)
                    }
                }


                view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = itemAdapter
            }
            // Group results are shown as a two-column grid of GroupCheckAdapter rows, and an empty
            // list shows the empty view.
            80034 -> {
                val resp = obj as GroupCheckDataResp
                if (resp.returnValue.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                mStateLayout.showContentView()
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
                recyclerView.itemAnimator = DefaultItemAnimator()

                val itemAdapter = GroupCheckAdapter(resp.returnValue)
                itemAdapter.setOnItemClickListener { _, _, i ->
                    if(resp.returnValue[i].teamNum==0){
                        ToToast("组员人数为0")
                        return@setOnItemClickListener
                    }
                    AppUtil.jumpToContainerActivity(activity, "JxTeacherGroupFragment") {
                        val bundle = Bundle()
                        bundle.putString("schoolId", userInfo?.schoolId)
                        // The whole group item is passed under "item" as a Serializable.
                        bundle.putSerializable("item", resp.returnValue[i])
                        it.putExtras(bundle)
                    }
                }

                view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = itemAdapter

            }
        }
    }



    override fun setListener() {
        view!!.findViewById<RadioGroup>(R.id.check_group).setOnCheckedChangeListener { radioGroup, i ->
                (view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as? MyBaseRecyclerAdapter<*>)?.let { it.data.clear(); it.notifyDataSetChanged() }
                when (i) {
                    R.id.all_group -> {
                        view!!.findViewById<Group>(R.id.search_layout).visibility = View.GONE
                        userInfo?.let {
                            mPresenter.getGroupCheckList(it.schoolId, context as JiXiaoKaoHeActivity)
                        }
                    }
                    R.id.all_person -> {
                        view!!.findViewById<Group>(R.id.search_layout).visibility = View.VISIBLE
                        // Requests the unfiltered user list with an empty name, although any text
                        // typed in the box stays there.
                        startSearch("")
                    }


                }
        }

        view!!.findViewById<TextInputEditText>(R.id.editText).setOnEditorActionListener(this)
        view!!.findViewById<Button>(R.id.btn_to_search).setOnClickListener {
            // Trimming makes input of only spaces count as empty: "  " becomes "", which shows the
            // toast instead of searching.
            val text = view!!.findViewById<TextInputEditText>(R.id.editText).text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                ToToast("名字不能为空")
                return@setOnClickListener
            }
            SoftKeyUtils.hideSoftKeyboard(context, view)
            startSearch(text)
        }
    }

    private fun startSearch(name: String) {
        userInfo?.let {
            mPresenter.getAllSchoolUserList(it.schoolId, name, activity as JiXiaoKaoHeActivity)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //处理事件
            val text = view!!.findViewById<TextInputEditText>(R.id.editText).text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                ToToast("名字不能为空")
                // Returning false leaves the key event unconsumed, so the editor's default
                // handling still runs; the true below marks it handled.
                return false
            }
            SoftKeyUtils.hideSoftKeyboard(context, view)
            startSearch(text)
            return true
        }
        return false
    }

}
