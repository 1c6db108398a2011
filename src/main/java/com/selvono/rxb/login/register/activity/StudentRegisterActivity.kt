/*
 * Lets the user look up records by a parent's phone and name, list the returned children, and
 * confirm binding one of them. A search runs through the injected presenter's loadDate, which
 * answers with loadSuccess or loadError. Each row's bind button opens a confirmation dialog, and
 * confirming it calls saveDate, which answers with saveSuccess. Several members share state: mData
 * backs the adapter, parentName keeps the last searched name for the dialog text, and dialog holds
 * the open dialog so saveSuccess can dismiss it.
 */
package com.selvono.rxb.login.register.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IStudentAfterParentView
import com.selvono.rxb.login.register.beas.ChildrenBean
import com.selvono.rxb.login.register.present.StudentAfterParentPresent
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import kotlinx.android.synthetic.main.activity_student_after.*
import javax.inject.Inject

class StudentRegisterActivity :BaseMVPActivity<IStudentAfterParentView,StudentAfterParentPresent>(), IStudentAfterParentView ,View.OnClickListener{

    /**
     * Runs after a successful save. It closes the open confirmation dialog, returns RESULT_OK to
     * the launching screen and finishes.
     */
    override fun saveSuccess(string: String?) {
        dialog?.dismiss()
        setResult(RESULT_OK)
        finish()
    }

    override fun loadError(msg: String?) {
          showMessage(msg)
    }



    /**
     * The list is cleared first, so an empty result leaves no stale rows and shows a message
     * instead. The adapter is notified in both cases.
     */
    override fun loadSuccess(mResponse: ChildrenBean) {
        mData.clear()
        if (mResponse.returnValue.size <= 0) {
            showMessage("没有找到对应信息")
        } else
        mData.addAll(mResponse.returnValue)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The search runs only when the phone field is not empty, while the name may be empty. The
     * name is stored in a field because the bind dialog shows it later.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textConfirm -> {
                SoftKeyUtils.hideSoftKeyboard(context, textConfirm as View?)
                val parentPhone = editPhone.text.toString()
                 parentName = editName.text.toString()

                if (!TextUtils.isEmpty(parentPhone))
                mPresenter!!.loadDate( parentPhone, parentName)
            }
        }
    }

    private   var mAdapter: MyBaseRecyclerAdapter<ChildrenBean.ReturnValueBean>? = null
    var dialog: AlertDialog? = null
    /**
     * This is the same list instance the adapter was built with, so it is changed in place and
     * never replaced.
     */
    private val mData: MutableList<ChildrenBean.ReturnValueBean> = java.util.ArrayList()

     var parentName: String? = ""
    @Inject
    lateinit var mPresenter: StudentAfterParentPresent
    /**
     * Dagger fills mPresenter during this call, and the base class then receives that same
     * instance. Calling loadDate or saveDate before this would hit an uninitialised lateinit.
     */
    override fun mPresenterCreate(): StudentAfterParentPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter!!
    }





    override fun setListener() {
        textConfirm.setOnClickListener(this)
        text_publish.setOnClickListener(this)
        img_back.setOnClickListener{
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text="绑定家长"
        showStatusBar()
        initRecycle()
    }

    private fun initRecycle() {
      var layManager = LinearLayoutManager(context.applicationContext)
        resultRecylcer.layoutManager=layManager
        mAdapter = object :MyBaseRecyclerAdapter<ChildrenBean.ReturnValueBean>(R.layout.item_for_child_from_parentphone,mData) {
            override fun convert(holder: BaseViewHolder?, item: ChildrenBean.ReturnValueBean?) {
                holder?.setText(R.id.textName, item?.className)

                holder?.setText(R.id.tv_name,item?.studentName)
                holder?.addOnClickListener(R.id.textBangDing)
            }

        }

        // position indexes mData directly, because mData is the list the adapter displays.
        mAdapter?.setOnItemChildClickListener { quickAdapter, clickedView, position ->
            val     childrenBean = mData[position]

            val builder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_check_parent, null)

            builder.setView(view)
            // spanString finds ':', ',', '班级' and '?' in this text, so the format must keep those
            // markers.
            val content = "确认绑定家长:$parentName,班级${childrenBean.className}?"
            val textParentInfo = view.findViewById<TextView>(R.id.textParentInfo)
            textParentInfo.text = spanString(content)
            view.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog?.dismiss() }
            // Reads the stored user info and the login number saved under "userLoginNo", and sends
            // them with the chosen child's parentId.
            view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
                var stuInfo = SharePareUtil.getUserInfo(it.context.applicationContext)
                var loginno = MMKVUtil.default.getString("userLoginNo", "")
                mPresenter!!.saveDate(stuInfo?.studentId.toString(), childrenBean.parentId, stuInfo?.userName, stuInfo?.gradeType, loginno)

            }

            // Kept in the field so that the cancel button and saveSuccess can dismiss it.
            dialog = builder.create()
            dialog?.show()
            val d = windowManager.defaultDisplay
            val params: WindowManager.LayoutParams? = dialog?.window?.attributes
            // The width is set after show() to 80% of the display width. For example, a 1080 px
            // display gives 864.
            params?.width = (d.width * 0.8).toInt()
            dialog?.window?.attributes = params
            dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

        }

       resultRecylcer.adapter=mAdapter
    }

    /**
     * Colours the parent name and the class in the dialog text. For "确认绑定家长:A,班级B?", ':' is at 6
     * and ',' at 8, so span 7–8 colours "A". '班级' starts at 9 and '?' is at 12, so span 11–12
     * colours "B". indexOf uses first occurrences.
     */
    private fun spanString(oldString: String): SpannableString {

        var  mSpan = SpannableString(oldString)

        var colorSpan: ForegroundColorSpan? = null
        colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.d_background))
        mSpan.setSpan(colorSpan, mSpan.toString().indexOf(":")+1
                , mSpan.toString().indexOf(",") , Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.d_background))
        mSpan.setSpan(colorSpan, mSpan.toString().indexOf("班级")+2, mSpan.toString().indexOf("?")
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return mSpan
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Returning 0 here and in getStateLayoutID means no pull-refresh or state layout ID is
     * supplied.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_student_after
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
