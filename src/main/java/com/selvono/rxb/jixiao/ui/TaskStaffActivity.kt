/*
 * Shows a school's staff as a list grouped by index letter and returns the people the user ticks
 * to the calling screen. initData reads "view_type" and "evaluationId" from the intent, wires the
 * adapter, the side bar and the confirm button, then sends one presenter request. loadSuccess
 * later refills taskStaffs, sorted so that same-letter rows sit together. Each tap flips a row's
 * select flag and mirrors it into selectTaskStaffs. The confirm button sends that list back as
 * JSON.
 */
package com.selvono.rxb.jixiao.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.contact.WaveSideBarView
import com.selvono.rxb.jixiao.bean.TaskStaffUser
import com.selvono.rxb.jixiao.ui.beans.UserData
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class TaskStaffActivity : BaseActivity(), IViewInterface.IStudentCheckInView {
    override fun getLayoutId(): Int {
        return R.layout.activity_task_staff
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val extras = intent
        // Default -1 means neither branch of the final when fires, so no request is sent and the
        // list stays empty.
        viewType = extras.getIntExtra("view_type", -1)
        evaluationId = intent.getIntExtra("evaluationId", -1)
        userInfoReturnValue = SharePareUtil.getUserInfo(context)
        auditUser = ArrayList()
        mPageAction!!.setText("确定选中")
        // With a non-empty selection, the result uses code 0 and a "selectData" extra holding the
        // selected TaskStaffUser objects as a JSON array; otherwise only a dialog is shown.
        mPageAction!!.setOnClickListener { _ ->
            if (selectTaskStaffs!!.size != 0) {
                val resultIntent = Intent()
                val bundlexx = Bundle()
                bundlexx.putString("selectData", Gson().toJson(selectTaskStaffs))
                resultIntent.putExtras(bundlexx)
                this.setResult(0, resultIntent)
                finish()
            } else {
                showDialog("暂未选中")
            }
        }
        jxManagerPresenter = JXManagerPresenter(this)
        mAdapter = object : MyBaseRecyclerAdapter<TaskStaffUser>(R.layout.item_task_staff, taskStaffs) {
            override fun convert(holder: BaseViewHolder?, item: TaskStaffUser?) {
                if (holder == null) return
                val pos = holder.adapterPosition
                // The letter header shows on the first row and on any row whose index differs from
                // the row above. For indexes A, A, B, rows 0 and 2 show it and row 1 hides it.
                // This only groups correctly because loadSuccess sorts the list.
                if (pos == 0) {
                    holder.setGone(R.id.tv_index, true)
                } else {
                    val lastIndexUser = taskStaffs[pos - 1]
                    if (lastIndexUser.index == item?.index) {
                        holder.setGone(R.id.tv_index, false)
                    } else {
                        holder.setGone(R.id.tv_index, true)
                    }
                }
                holder.setText(R.id.tv_index, item?.index)
                // The tick icon mirrors the row's select flag; a null flag throws here.
                if (taskStaffs[pos].select!!) {
                    holder.getView<ImageView>(R.id.tv_chat)
                        .setImageDrawable(resources.getDrawable(R.drawable.ic_outline_check_circle_24))

                } else {
                    holder.getView<ImageView>(R.id.tv_chat).setImageDrawable(null)
                }
                holder.setText(R.id.tv_item_name_job, item?.userName)
                // Registers the icon so a tap on it goes to the child-click listener rather than
                // the row listener.
                holder.addOnClickListener(R.id.tv_chat)

                val options = RequestOptions()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.home_tab_my_default)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                if (context != null)
                    Glide.with(context)
                        .load(item?.headImageUrl)
                        .apply(options)
                        .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
        rv_task_staffs!!.layoutManager = LinearLayoutManager(context)
        rv_task_staffs!!.adapter = mAdapter
        // Tapping the tick icon flips select and adds or removes the same object in
        // selectTaskStaffs, so removal depends on TaskStaffUser equality. The confirm button is
        // hidden whenever the selection becomes empty.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val staffsData = taskStaffs[position]
            staffsData?.select = !staffsData?.select!!
            if (staffsData.select!!) {
                selectTaskStaffs?.add(staffsData)
            } else {
                selectTaskStaffs?.remove(staffsData)
            }
            mAdapter?.notifyItemChanged(position)
            if (selectTaskStaffs?.size == 0) {
                mPageAction!!.visibility = View.GONE
            } else {
                mPageAction!!.visibility = View.VISIBLE
            }
        }
        // Tapping the row anywhere else runs the same toggle as the icon.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val staffsData = taskStaffs[position]
            staffsData?.select = !staffsData?.select!!
            if (staffsData.select!!) {
                selectTaskStaffs!!.add(staffsData)
            } else {
                selectTaskStaffs?.remove(staffsData)
            }
            mAdapter?.notifyItemChanged(position)
            if (selectTaskStaffs?.size == 0) {
                mPageAction!!.visibility = View.GONE
            } else {
                mPageAction!!.visibility = View.VISIBLE
            }

        }

        mWaveSideBarView?.bringToFront()
        // Linear search for the first row with the chosen letter, which scrollToPositionWithOffset
        // pins to the top. A letter with no rows leaves the list where it is.
        mWaveSideBarView!!.setOnSelectIndexItemListener {
            for (index in 0 until taskStaffs.size) {
                if (taskStaffs[index].index == it) {
                    val mLayoutManager = rv_task_staffs!!.layoutManager as LinearLayoutManager?
                    mLayoutManager!!.scrollToPositionWithOffset(index, 0)
                    break
                }
            }
        }

        when (viewType) {
            0 -> {
                jxManagerPresenter!!.getAllSchoolUserList2(userInfoReturnValue!!.schoolId, "", this)
            }
            1 -> {
                // page is passed as 0; nothing shown here changes it.
                jxManagerPresenter!!.temporaryTaskDetailsStaff(evaluationId, page, "", this)
            }
            else -> {
            }
        }
    }

    override fun setListener() {
    }


    @JvmField
    @BindView(R.id.rv_task_staffs)
    var rv_task_staffs: RecyclerView? = null

    @JvmField
    @BindView(R.id.wsbv)
    var mWaveSideBarView: WaveSideBarView? = null

    @JvmField
    @BindView(R.id.tv_page_action)
    var mPageAction: TextView? = null

    var jxManagerPresenter: JXManagerPresenter? = null
    var userInfoReturnValue: UserInfoReturnValue? = null

    var mAdapter: MyBaseRecyclerAdapter<TaskStaffUser>? = null

    /**
     * The adapter holds this same list instance, so reloads must clear and refill it in place;
     * assigning a new list would leave the adapter showing stale data.
     */
    var taskStaffs: MutableList<TaskStaffUser> = ArrayList()
    /**
     * Holds references to objects also in taskStaffs, in tap order rather than list order.
     */
    var selectTaskStaffs: MutableList<TaskStaffUser>? = ArrayList()

    var viewType = -1
    var evaluationId: Int = 0
    var page: Int = 0

    var auditUser: MutableList<UserData>? = null

    override fun loadError(code: Int, errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Both request codes are handled identically. The result is cast unchecked to a TaskStaffUser
     * list, sorted, and copied into taskStaffs. selectTaskStaffs is left as it was.
     */
    override fun loadSuccess(obj: Any, requestCode: Int) {
        when (requestCode) {
            80061 -> {
                taskStaffs.clear()
                val users = obj as MutableList<TaskStaffUser>
                Collections.sort(users, ContackComparator())
                taskStaffs.addAll(users)
                mAdapter!!.notifyDataSetChanged()
            }
            80059 -> {
                taskStaffs.clear()
                val users = obj as MutableList<TaskStaffUser>
                Collections.sort(users, ContackComparator())
                taskStaffs.addAll(users)
                mAdapter!!.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Orders "#" first, then other indexes by String.compareTo, and places "@" and null last, with
     * null treated as "@". For example, o1 "#" and o2 "A" passes the first test but fails o1 !=
     * "#", giving -1. o1 "A" and o2 "#" fails o2 != "#", giving 1. o1 null and o2 "@" counts as
     * equal and gives 0.
     */
    private inner class ContackComparator : Comparator<TaskStaffUser> {
        override fun compare(o1: TaskStaffUser, o2: TaskStaffUser): Int {
            if ((o1.index ?: "@") == (o2.index ?: "@")) return 0
            val flag: Int
            if (o1.index != null && o1.index != "@" && o2.index != "#") {
                if (o1.index != "#" && o2.index != "@" && o2.index != null) {
                    val o1IndexWord = o1.index
                    val o2IndexWord = o2.index
                    flag = o1IndexWord!!.compareTo(o2IndexWord!!)
                } else {
                    flag = -1
                }
            } else {
                flag = 1
            }
            return flag
        }
    }

    /**
     * Only the title_left id is handled, which closes the screen without setting a result; other
     * ids are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.title_left -> finish()
            else -> {
            }
        }
    }

}
