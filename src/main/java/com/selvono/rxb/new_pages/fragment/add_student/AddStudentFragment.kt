/*
 * Collects a student name and an optional parent account, then asks the presenter to create a
 * student account in the school and class passed in as arguments. If a parent account is entered,
 * it is checked first. The resulting dialog either binds the found parent or skips binding, and
 * both paths end in createStudentAccount. On success a dialog shows the generated account and
 * offers to copy it before the activity closes.
 */
package com.selvono.rxb.new_pages.fragment.add_student

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.pelraro.fenjian.dialog.CommonAlertDialog
import com.pelraro.fenjian.dialog.PhoneNoHasBindedDialog
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.model.CheckParentAccountResponseModel
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import kotlinx.android.synthetic.main.fragment_add_student.*
import kotlin.jvm.JvmStatic

/**
 * These keys carry schoolId and classId: newInstance writes them and onCreate reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AddStudentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddStudentFragment : AbstractBaseFragment<AddStudentPresenter>(),
                    AddStudentContract.View, View.OnClickListener ,AppToolBar.OnToolBarClickListener{

    /**
     * 0 means female and 1 means male; only the checkbox listeners change it.
     */
    private var currentSex :Int = 0
    /**
     * Holds the last parent returned by setParentInfo.
     */
    private var parentInfo : CheckParentAccountResponseModel?  =null
    /**
     * These stay empty when no arguments or keys are supplied.
     */
    private var schoolId :String = ""
    private var classId :String = ""
    override fun initView() {

    }

    override fun setLayoutId(value: Int) {

    }

    override fun initListener() {
        btnConfirm.setOnClickListener(this)
        //女
        cbFamale.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                // Checking female unchecks male. That fires the male listener with false, and
                // since female is now checked it does not revert.
                cbMale.isChecked = false
                currentSex = 0
            }else if(!cbMale.isChecked){
                // If female is unchecked while male is also unchecked, female is re-checked, so
                // one box always stays selected.
                cbFamale.isChecked = true
            }
        }
        //男
        cbMale.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                cbFamale.isChecked = false
                currentSex = 1
            }else if(!cbFamale.isChecked){
                cbMale.isChecked = true
            }
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_student
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty string.
            schoolId = it.getString(ARG_PARAM1)?:""
            classId = it.getString(ARG_PARAM2) ?:""
        }
    }

    override fun initinject() {

        fragmentComponent.inject(this)
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity,"新增学生",false)
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: android.view.View) {
       when(v.id){
           // Only a click whose view id equals this literal closes the activity; any other toolbar
           // click is ignored.
           2131296502 ->{
               _mActivity.finish()
           }
       }
    }

    override fun onClick(v: android.view.View?) {
        when(v?.id){
            R.id.btnConfirm ->{
               //请求绑定
               if(etParentAccount.text.toString().length>0){
                   mPresenter?.checkParentIsExist(etParentAccount.text.toString())
               }else{ //直接创建
                   mPresenter?.createStudentAccount(null,etStudentName.text.toString(),schoolId,classId)
               }
            }
        }
    }

    override fun setParentInfo(data: CheckParentAccountResponseModel) {
         // Confirming creates the student bound to data.parentId, and cancelling leaves the form
         // as it is.
         parentInfo = data
        PhoneNoHasBindedDialog(_mActivity)
            .setTitle("提示")
            .setMessage("查询到了"+data.userName+"的家长")
            .setUserInfo(data.headImageUrl,data.userName,"${data.parentId}")
            .setPositiveButton("生成学生账号并绑定",true) {
                // The student name is read when the button is tapped, not when the dialog opened.
                mPresenter?.createStudentAccount(data.parentId,etStudentName.text.toString(),schoolId,classId)
            }.setNativeButton("取消",true) {
            }.show()
    }

    override fun showNoParentDialog() {
        // Choosing to skip binding creates the student unbound. Choosing to go back leaves the
        // form open for editing.
        CommonAlertDialog(_mActivity)
            .setMessage("未查询到父母信息")
            .setPositiveButton("跳过绑定,生成学生账号",true) {
                mPresenter?.createStudentAccount(null,etStudentName.text.toString(),schoolId,classId)
            }.setNativeButton("返回检查",true) {
            }.show()
    }

    override fun showSuccessDialog(data: NoBindCreateAccountResponseModel) {
             PhoneNoHasBindedDialog(_mActivity)
                 .setTitle("提示")
                 .setMessage("已成功新增学生账号,可以将账号复制下来发送给学生或学生家长,以便登录,初始密码123456")
                 .setUserInfo(null,data.userName,data.virtualPhone)
                 .setPositiveButton("复制账号",true) {
                    //复制账号到粘贴板
                     val clipboardManager = _mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     // The virtual phone is the account that gets copied, stored under the label
                     // "StudentAccount".
                     val clipData =  ClipData.newPlainText("StudentAccount",data.virtualPhone)
                     clipboardManager.setPrimaryClip(clipData)
                     Toast.show("复制成功,页面即将关闭",2000)
                     // Handler() binds to the calling thread's looper. The activity then closes
                     // after 2000 ms, matching how long the toast shows.
                     val hanlder = Handler()
                     hanlder.postDelayed({
                         _mActivity.finish()
                     },2000)
                 }.setNativeButton("取消",true) {
                     // Cancelling closes the activity at once, without copying the account.
                     _mActivity.finish()
                 }.show()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AddStudentFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddStudentFragment().apply {
                // param1 becomes schoolId and param2 becomes classId when onCreate runs.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
