/*
 * Turns the inherited home screen into a teacher's view: it fills the menu with teacher entries
 * and lets the teacher switch between the classes stored with the logged-in user. initMenu must
 * run first, because it picks the first stored class as the current classId, gradeId and label,
 * and it loads mClassDatas. The class button opens a single-choice dialog over that list. Its
 * confirm button writes the picked class back into those fields and starts a refresh. The more
 * button passes the current class on to the sign-message screen.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivity
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.util.SharePareUtil

class TeacherSXPQHomeActivity : PresidentSXPQHomeActivity(){

    /**
     * Index into mClassDatas of the ticked class. Starting at 0 matches the class initMenu
     * selects, and the value survives between openings because the dialog is built once.
     */
    var checkClassPosition = 0
    private var classDialog: androidx.appcompat.app.AlertDialog? = null
    private val mClassDatas = ArrayList<TeacherSclassVo>()


    /**
     * The dialog is built on first click and reused afterwards; passing 0f keeps its layout
     * height.
     */
    override fun onClassButtonClick() {
        if (classDialog == null) {
            initClassDialog()
        }
        dealDialog(classDialog, 0f)
    }

    override fun onMoreButtonClick() {
        // Sends the current class, with the label's text as its name, and launches for a result
        // under CHOOSE_CLASS_REQUEST_CODE.
        Router.newIntent(context).to(TStudentSignMessageActivity::class.java)
            .putString("classId",classId)
            .putString("gradeId",gradeId)
            .putString("className",findViewById<TextView>(R.id.tv_class_name).text?.toString())
            .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
    }

    override fun initMenu() {
        findViewById<TextView>(R.id.text_publish).text="班级筛选"
        // Clearing first keeps a second initMenu call from doubling the class list.
        mClassDatas.clear()
        val userInfoReturnValue = SharePareUtil.getUserInfo(applicationContext)
        val teacherSclassVos = userInfoReturnValue?.teacherSclassVos
        // getOrNull(0) gives null for an empty or missing list, so classId, gradeId and the label
        // all become null rather than throwing.
        classId = teacherSclassVos?.getOrNull(0)?.classId?.toString()
        gradeId = teacherSclassVos?.getOrNull(0)?.gradeId?.toString()
        findViewById<TextView>(R.id.tv_class_name).text  = teacherSclassVos?.getOrNull(0)?.className
        teacherSclassVos?.let { mClassDatas.addAll(it) }

        // Entries are appended in this order; each pairs a label with the drawable stored in
        // functionId.
        mMenuData.add(MenuBean().apply {
            menuName="自找审批"

            functionId = R.drawable.sx_zizhao_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="学生行为"

            functionId = R.drawable.sx_xingwei_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="企业岗位"

            functionId = R.drawable.sx_gongsi_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="意见反馈"

            functionId = R.drawable.sx_fankui_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="报告审批"

            functionId = R.drawable.sx_baogao_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="实习总结"

            functionId = R.drawable.sx_zongjie_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="实习评估"

            functionId = R.drawable.sx_pinggu_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="毕业申请"

            functionId = R.drawable.sx_biye_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="免实习申请"

            functionId = R.drawable.sx_mianshixi_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="放行审批"

            functionId = R.drawable.sx_fangxing_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="邀请企业"

            functionId = R.drawable.sx_yaoqing_shouye
        })
        mMenuData.add(MenuBean().apply {
            menuName="修改签到地址"

            functionId = R.drawable.location_marker
        })

    }
    /**
     * Only delegates, so the base class handles item clicks by position.
     */
    override fun switchItemClick(position: Int) {
        super.switchItemClick(position)
    }


    private fun initClassDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        val inflate = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        inflate!!.findViewById<View>(R.id.textViewMessClassCancel).setOnClickListener { v: View? -> classDialog?.dismiss() }
        inflate.findViewById<View>(R.id.textViewMessClassOk).setOnClickListener { v: View? ->
            if (checkClassPosition !in mClassDatas.indices) return@setOnClickListener
            classId = mClassDatas[checkClassPosition].classId.toString()
            findViewById<TextView>(R.id.tv_class_name).text = mClassDatas[checkClassPosition].className
            gradeId = mClassDatas[checkClassPosition].gradeId
            startRefresh(true)
            classDialog?.dismiss() }
        val calssRecyclerView = inflate.findViewById<RecyclerView>(R.id.ecyclerViewrRight)


        calssRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        val mClassAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(
            R.layout.item_recycler_singlechoicetext,
            mClassDatas
        ) {
            override fun convert(holder: BaseViewHolder?, t: TeacherSclassVo?) {
                holder?.setText(R.id.checkBox, t?.className)
                // Ticks a row only when its adapter position equals checkClassPosition, which
                // keeps at most one box checked.
                holder?.setChecked(R.id.checkBox, checkClassPosition == holder.adapterPosition)
            }
        }
        calssRecyclerView.adapter = mClassAdapter
        // item的点击监听
        mClassAdapter.setOnItemClickListener { adapter, view, position ->
            if (checkClassPosition != position) {
                // Moving from row 0 to row 2 rebinds both rows, so row 0 unticks and row 2 ticks
                // without redrawing the whole list.
                val lastSelectPosition = checkClassPosition
                checkClassPosition = position
                adapter.notifyItemChanged(lastSelectPosition)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        mClassAdapter.notifyDataSetChanged()

        classDialog = builder.setView(inflate).create()
        // Outside taps can't close it; only the cancel and confirm buttons dismiss it.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    // 宽度取屏幕的0.8；height为0时不修改高度，否则按屏幕高度的比例设置
    private fun dealDialog(dialog: androidx.appcompat.app.AlertDialog?, height: Float) {
        dialog?.show() //注意：必须在window.setAttributes(lp)语句之前，否则lp.height没有效果
        val mWindowManager = windowManager
        val display = mWindowManager.defaultDisplay
        val layoutParams = dialog?.window?.attributes
        // On a display 1080 pixels wide, the dialog becomes 864 pixels wide.
        layoutParams?.width = (display.width * 0.8).toInt()
        // A height of 0.5 on a 2000-pixel display gives 1000 pixels; 0f leaves the height
        // unchanged.
        if (height != 0f) {
            layoutParams?.height = (display.height * height).toInt()
        }
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
}
