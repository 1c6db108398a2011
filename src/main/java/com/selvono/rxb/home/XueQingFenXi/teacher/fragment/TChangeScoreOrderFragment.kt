/*
 * Score analysis home screen. Its floating buttons open score input, score change, make-up exam
 * screens or an info dialog. initData reads the user's highest power from shared preferences and
 * uses it to pick which two buttons are visible and which three entry rows go into the list.
 * mPresenterCreate has Dagger inject the presenter. setListener and initData both reach into
 * view!!, so they must run only while the fragment's view exists.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TChangeScoreiActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TInputScoreActivity
import com.selvono.rxb.home.XueQingFenXi.typeBean.XueQingFenXiType
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * 成绩分析首页，包含年级成绩、班级成绩、学生成绩
 */
class TChangeScoreOrderFragment : BaseMVPFragment<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresenter: CommonPresenter
    var dialog: AlertDialog? = null
    /**
     * Becomes null when getMaxPower gives no record, which sends initData to its final else
     * branch.
     */
    private var powerId: Int? = 0
    override fun mPresenterCreate(): CommonPresenter {
        // The component is built from the application-wide component and fills mPresenter before
        // it is returned. The cast throws ClassCastException if the application class is not
        // AppApplication.
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.getApplication() as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_score_order
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        // view!! throws NullPointerException if this runs before the layout is created or after it
        // is destroyed.
        view!!.findViewById<ImageButton>(R.id.floatingInput).setOnClickListener {
            Router.newIntent(context).to(TInputScoreActivity::class.java).launch()
        }
        view!!.findViewById<ImageButton>(R.id.floatingChange).setOnClickListener {
            Router.newIntent(context).to(TChangeScoreiActivity::class.java).launch()
        }
        view!!.findViewById<ImageButton>(R.id.floatingBuKao).setOnClickListener {
            Router.newIntent(context).to(TBuKaoActivity::class.java).launch()
        }
        view!!.findViewById<ImageButton>(R.id.floatingWeiDu).setOnClickListener {
            val builder = AlertDialog.Builder(context)
            // The layout is inflated without a parent, so its root layout params are dropped and
            // the dialog's window decides its size.
            val inflate = LayoutInflater.from(context!!.applicationContext).inflate(R.layout.xueqing_fenxi_weidu, null)
            builder.setView(inflate)
            val dialog = builder.create()
            // The safe call means a layout without imageClose simply has no close handler, and the
            // dialog can still be dismissed the usual ways.
            inflate.findViewById<View>(R.id.imageClose)?.setOnClickListener {
                dialog.dismiss()
            }
            dealDialog(dialog)

        }
    }

    private fun dealDialog(alertDialog: AlertDialog) {
        // The width is set after show(), because the dialog window applies its layout when it is
        // shown and could overwrite attributes changed earlier.
        alertDialog.show()
        val manager = activity?.windowManager
        val d = manager?.defaultDisplay
        var p: WindowManager.LayoutParams? = null
        p = alertDialog.window?.attributes
        // If the activity is gone, the display is null and the window keeps its default width.
        if (d != null && p != null) {
            // For example, a display 1080 px wide gives 1080 × 0.96 = 1036.8, which is truncated
            // to 1036 px.
            p.width = (d.width * 0.96).toInt()
        }
        alertDialog.window?.attributes = p
        // Replaces the dialog's default window background with bg_dialog.
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }


    override fun initData(savedInstanceState: Bundle?) {

        val list = ArrayList<XueQingFenXiType>()
        //根据最高权限决定悬浮按钮的显示和入口列表
        powerId = SharePareUtil.getMaxPower(context!!.applicationContext)?.powerId
        // Power 3 or 4 hides the input and change buttons and lists self-record, official score
        // and wrong-question entries. Power 2 shows both buttons. Any other value, null included,
        // hides the buttons but lists the same grade, class and student analysis entries as power
        // 2.
        if (powerId == 4 || powerId == 3) {
            view!!.findViewById<ImageButton>(R.id.floatingInput).visibility = View.GONE
            view!!.findViewById<ImageButton>(R.id.floatingChange).visibility = View.GONE
            list.add(XueQingFenXiType(R.drawable.xq_chengji_luru, "成绩记录", "自己记录自己的成绩"))
            list.add(XueQingFenXiType(R.drawable.xq_xueshengchengji, "学生成绩", "学校官方统一考试成绩"))
            list.add(XueQingFenXiType(R.drawable.xq_lurucuoti, "录入错题", "将试卷拍照保存起来"))
        } else if (powerId == 2) {
            view!!.findViewById<ImageButton>(R.id.floatingInput).visibility = View.VISIBLE
            view!!.findViewById<ImageButton>(R.id.floatingChange).visibility = View.VISIBLE
            list.add(XueQingFenXiType(R.drawable.xq_nianjichengji, "年级成绩", "学校每个年级的分析"))
            list.add(XueQingFenXiType(R.drawable.xq_banjichengji, "班级成绩", "学校每个班级的分析"))
            list.add(XueQingFenXiType(R.drawable.xq_xueshengchengji, "学生成绩", "学校每个学生的分析"))

        } else {
            view!!.findViewById<ImageButton>(R.id.floatingInput).visibility = View.GONE
            view!!.findViewById<ImageButton>(R.id.floatingChange).visibility = View.GONE
            list.add(XueQingFenXiType(R.drawable.xq_nianjichengji, "年级成绩", "学校每个年级的分析"))
            list.add(XueQingFenXiType(R.drawable.xq_banjichengji, "班级成绩", "学校每个班级的分析"))
            list.add(XueQingFenXiType(R.drawable.xq_xueshengchengji, "学生成绩", "学校每个学生的分析"))
        }
        val mAdapter = object :
            MyBaseRecyclerAdapter<XueQingFenXiType>(R.layout.item_xueqingfenxi_type, list) {

            override fun convert(holder: BaseViewHolder?, item: XueQingFenXiType?) {
                holder?.setText(R.id.itemName, item?.getTypeName())
                // The !! throws NullPointerException if the adapter ever binds a null item.
                holder?.setImageResource(R.id.iconImage, item?.getIcon()!!)
                // The right-hand description text is written into the title_Text view.
                holder?.setText(R.id.title_Text, item?.getRightText())
            }
        }
    }
}
