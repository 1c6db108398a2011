/*
 * Shows two warning lists, attendance violations and moral-education violations, as ViewPager
 * pages with a MagicIndicator tab bar, and lets the user pick which class or grade both lists
 * show. initData picks a loader from the user's max power type. The presenter's success callbacks
 * refill the shared mClassDatas list and push its first entry into both fragments. Tapping the
 * header title either opens the school-branch picker, whose answer returns through
 * onActivityResult, or opens a lazily built single-choice dialog over mClassDatas. Every selection
 * path updates both fragments and the header text together.
 */
package com.selvono.rxb.home.evaluation.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.home.evaluation.bean.HeadClassBean
import com.selvono.rxb.home.evaluation.bean.HeadClassReturnValue
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment
import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MyNavigatorAdapter

import java.util.ArrayList

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class YuJingActivity : BaseMVPActivity<IViewInterface.YuJingActivityView, YuJingActivityPresent>(), IViewInterface.YuJingActivityView {




    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: YuJingActivityPresent

    /**
     * Grade mode: entry 0 is always a whole-school entry with empty strings, followed by one entry
     * per grade titled gradeName plus "预警". For example, two grades give three entries with
     * whole-school at index 0, which becomes the default selection.
     */
    override fun loadGradeDataSuccess(mResponse: GradeBean) {

        mClassDatas.clear()
        mClassDatas.add(HeadClassReturnValue("","全校预警",""))
        mResponse.returnValue?.forEach {
            mClassDatas.add(HeadClassReturnValue("",it.gradeName+"预警",it.id))
        }
        if (mClassDatas.isNotEmpty()) {

            val returnValueBean = mClassDatas[0]
           findViewById<TextView>(R.id.text_publish).text ="全校预警"
            kaoQinYUJin?.updateClass(returnValueBean.classId,"")
            deYuYUJin?.updateClass(returnValueBean.classId,"")
            // Both fragments also receive the full entry list, not just the selected one.
            kaoQinYUJin?.updateGrade(mClassDatas)
            deYuYUJin?.updateGrade(mClassDatas)
        }


    }

    override fun loadError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    /**
     * Class mode replaces the list with the returned classes, minus null elements. If the response
     * is empty, the fragments and header stay unchanged.
     */
    override fun loadHeadClassSuccess(mResponse: HeadClassBean) {
        mClassDatas.clear()
        mResponse.returnValue?.run {
            mClassDatas.addAll(this.filterNotNull())
        }
        if (mClassDatas.isNotEmpty()) {
          val  returnValueBean = mClassDatas[0]
          findViewById<TextView>(R.id.text_publish).text =returnValueBean.className
         kaoQinYUJin?.updateClass(returnValueBean.classId,"")
            deYuYUJin?.updateClass(returnValueBean.classId,"")
        }
    }

    /**
     * Created once on the first header tap, then reused; it keeps showing the same mClassDatas
     * instance, which later loads refill in place.
     */
    private var classDialog: androidx.appcompat.app.AlertDialog? = null
    private val mClassDatas: ArrayList<HeadClassReturnValue> = ArrayList()
    /**
     * Index into mClassDatas of the row checked in the dialog; it starts at 0 and is not reset
     * when the list is reloaded.
     */
    var checkClassPosition = 0


    /**
     * Shows the dialog before resizing its window, then sets the width to 80% of the display
     * width, e.g. 1080 px gives 864 px.
     */
    private fun dealDialog(dialog: androidx.appcompat.app.AlertDialog?) {

        dialog?.show()
        /**
         * 获取屏幕的宽和高
         */
        val defaultDisplay: Display = context.windowManager.defaultDisplay
        /**
         * 获取对话框当前的参数值
         */
        val p: WindowManager.LayoutParams? = dialog?.window?.attributes
        /**
         * 宽度设置为屏幕的0.8
         */
        p?.width = (defaultDisplay.width * 0.8).toInt()
        dialog?.window?.attributes = p
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The confirm button applies the checked row's classId and gradeId to both fragments and the
     * header text, then closes the dialog; the close icon only dismisses it.
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.img_delte).setOnClickListener { classDialog?.dismiss() }
        view.findViewById<View>(R.id.text_publish).setOnClickListener {
            if (checkClassPosition >= 0) {
                // Reads the current list at the checked index, so the list must not have shrunk
                // below that index since the row was picked.
                val returnValueBean: HeadClassReturnValue = mClassDatas[checkClassPosition]
               val className = returnValueBean.className
                kaoQinYUJin?.updateClass(returnValueBean.classId,returnValueBean.gradeId)
                deYuYUJin?.updateClass(returnValueBean.classId,returnValueBean.gradeId)
                findViewById<TextView>(R.id.text_publish).text = className
                classDialog?.dismiss()
            }
        }
        val ecyclerViewrRight: RecyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        ecyclerViewrRight.layoutManager = LinearLayoutManager(context.applicationContext)
        val adapter: MyBaseRecyclerAdapter<HeadClassReturnValue?> = object :
            MyBaseRecyclerAdapter<HeadClassReturnValue?>(R.layout.item_recycler_singlechoicetext, mClassDatas as List<HeadClassReturnValue?>) {
            override fun convert(helper: BaseViewHolder?, item: HeadClassReturnValue?) {
                helper?.setText(R.id.checkBox, item?.className)
                helper?.setChecked(
                    R.id.checkBox,
                   checkClassPosition == helper?.adapterPosition
                )
            }
        }
        // Re-tapping the checked row does nothing; otherwise only the old and new rows are redrawn
        // to move the check mark.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val oldCheckPosition = checkClassPosition
            if (oldCheckPosition != i) {
                checkClassPosition = i
                baseQuickAdapter.notifyItemChanged(oldCheckPosition)
                baseQuickAdapter.notifyItemChanged(checkClassPosition)

            }
        }
        ecyclerViewrRight.adapter = adapter
        adapter.notifyDataSetChanged()
        classDialog = builder.setView(view).create()
        // Touching outside cannot close the dialog; only the close icon or confirm does.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    override fun getPullRefreshLayoutID(): Int
        = 0
    override fun getStateLayoutID(): Int
        = 0
    override fun getLayoutId(): Int
        = R.layout.activity_yu_jing


    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {

            // A branch manager (hasBranch == 1, max powerId == 2 and powerType == 1) gets the
            // branch picker screen instead of the dialog. Its result is handled under
            // schoolBranchRequestCode.
            var hasBranch = SharePareUtil.getUserInfo(context)?.hasBranch == 1
            val isBranchPerson = hasBranch && SharePareUtil.getMaxPower(context)?.powerId == 2
              if(isBranchPerson&&SharePareUtil.getMaxPower(context)?.powerType==1){
                  SchoolBranchView.startFromActivity(this@YuJingActivity,PresidentPriorityFragment.schoolBranchRequestCode, 1);
                  return@setOnClickListener
              }

            // The dialog is offered only when there is more than one entry; in grade mode that
            // means at least one grade besides the whole-school entry.
            if (mClassDatas.size>1) {
                if (classDialog == null) {
                    initClassDialog()
                }
            dealDialog(classDialog)
        } else{
                showMessage("只有一个班")
            }
        }
    }

    /**
     * Builds the Dagger component from the application's component, injects this activity and
     * hands the injected presenter to the base class.
     */
    override fun mPresenterCreate(): YuJingActivityPresent? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this,ContextCompat.getColor(this,R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "管理预警"
        findViewById<TextView>(R.id.text_publish).hint = "选择班级"
       // The two fragments, created with "0" and "1", are added in the same order as the tab
       // titles below, so tab i always drives page i.
       kaoQinYUJin = YuJingFragment.NewInstance("0")
        pageModels.add(PageModel("考勤违纪", kaoQinYUJin!!))
        deYuYUJin=  YuJingFragment.NewInstance("1")
        pageModels.add(PageModel("德育违纪", deYuYUJin!!))
        val fragments = ArrayList<BaseMVPFragment<*, *>>()
        fragments.add(kaoQinYUJin!!);
        fragments.add(deYuYUJin!!);
        findViewById<ViewPager>(R.id.pager).adapter = CommonPagerAdapter(fragments,supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
      commonNavigator.adapter = MyNavigatorAdapter(listOf<String>("考勤违纪", "德育违纪"),findViewById<ViewPager>(R.id.pager))
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator),findViewById<ViewPager>(R.id.pager))
        val returnValue = SharePareUtil.getUserInfo(context.applicationContext)
        val maxPower = SharePareUtil?.getMaxPower(
            applicationContext
        )

        val powerType = maxPower?.powerType
        // Power types 3 and 4 load classes by schoolUserId; any other value, null included, loads
        // grades by schoolId.
        if (powerType == 3||powerType == 4) {
            mPresenter.loadClassData(returnValue?.schoolUserId?.toString())
        } else {
            mPresenter.loadGradeData(returnValue?.schoolId)
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results with request code 102 are matched and ignored.
            isAdded -> {}
            PresidentPriorityFragment.schoolBranchRequestCode -> {
                val resultBranchClass = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")

                // A returned class updates both fragments with its classId as a string and its
                // gradeId. The header then reads the class name plus "预警".
                if (resultBranchClass != null) {
                    kaoQinYUJin?.updateClass(resultBranchClass.classId.toString(),resultBranchClass.gradeId)
                    deYuYUJin?.updateClass(resultBranchClass.classId.toString(),resultBranchClass.gradeId)
                    findViewById<TextView>(R.id.text_publish).text ="${resultBranchClass.className}预警"

                } else {

                    // Without a class, a non-empty gradeId filters both fragments by grade alone
                    // with a null class; a missing or empty gradeId changes nothing.
                    val gradeId = data?.getStringExtra("gradeId")
                    if (!TextUtils.isEmpty(gradeId)) {
                        kaoQinYUJin?.updateClass(null,gradeId)
                        deYuYUJin?.updateClass(null,gradeId)
                        findViewById<TextView>(R.id.text_publish).text =data?.getStringExtra("gradeName")+"预警"
                    }


                }
            }

        }
    }
    private val isAdded = 102
      /**
       * Pairs a tab title with its fragment; initData fills pageModels in tab order.
       */
      class PageModel(var titleRes: String, var fragmentRes: BaseMVPFragment<*, *>)
    var kaoQinYUJin: YuJingFragment? = null
    var deYuYUJin: YuJingFragment? = null
    var mindWarn: YuJingFragment? = null
    var healthWarn: YuJingFragment? = null
    private val pageModels: ArrayList<PageModel> = ArrayList()


}
