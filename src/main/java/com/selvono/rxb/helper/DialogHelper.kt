/*
 * Shows date pickers that hand back a formatted date string, and a bottom form that collects
 * department, job and salary text. The form's department field opens a second bottom dialog
 * listing departments, and picking a row writes its name back into the field. On submit, the form
 * checks the three fields in order. Only when all are non-empty after trimming does it pass them
 * to the caller's callback and close. Every dialog is built on the constructor's Context.
 */
package com.selvono.rxb.helper

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.home.beans.Department
import com.selvono.rxb.new_pages.utils.Toast

import java.text.SimpleDateFormat

class DialogHelper(var context: Context) {

    fun showDatePicker(callback: (date: String) -> Unit) {
        TimePickerBuilder(context) { date, v ->
            //时间选择回调
            callback.invoke(SimpleDateFormat("yyyy-MM-dd").format(date))
        }
            .build()
            .show()
    }

    fun showDatePicker(format: String, showMonth: Boolean = true, callback: (date: String) -> Unit) {
        TimePickerBuilder(context) { date, v ->
            //时间选择回调
            callback.invoke(SimpleDateFormat(format).format(date))
        }
            .setType(booleanArrayOf(true, showMonth, false, false, false, false))
            .build()
            .show()
    }



    /**
     * Set to the newest form on each showApplyCompanyDialog call, replacing any earlier reference.
     */
    private var applyDialog: Dialog? = null
    fun showApplyCompanyDialog(departmentList: List<Department>?,submitCallback: (de: String, address: String, salary: String) -> Unit) {
        val dialog = Dialog(context, R.style.DialogBottom)
        applyDialog = dialog
        dialog.setContentView(R.layout.dialog_easy_apply_company)
        dialog.window?.setFlags(-1, 0)
        val tvOnePageTitle = dialog.findViewById<TextView>(R.id.tv_first_page)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tv_submit)
        val etJob = dialog.findViewById<EditText>(R.id.et_job)
        val etDepartment = dialog.findViewById<TextView>(R.id.et_department)
        val etSalary = dialog.findViewById<EditText>(R.id.et_salary)
        tvOnePageTitle.text = "补充信息"
        tvOnePageTitle.setOnClickListener { dialog.dismiss() }
        etDepartment.setOnClickListener {
            // A null list only shows a toast. An empty list still opens the picker, which then has
            // no rows.
            if(departmentList == null){
                Toast.show("当前企业没有地址")
                return@setOnClickListener
            }
            showDepartmentList(departmentList){
                val departMentName = it.departMentName
                etDepartment.text = departMentName
            }
        }
        tvSubmit.text = tvSubmit.context.resources.getText(R.string.text_submit)
        // Fields are checked in this order: department, then et_job, then salary. The first empty
        // one shows its toast and returns, leaving the form open. The et_job text is what the
        // callback receives as address.
        tvSubmit.setOnClickListener {
            val de: String = etDepartment.text.toString().trim()
            if (TextUtils.isEmpty(de)) {
                Toast.show("部门不能为空")
                return@setOnClickListener
            }
            val address: String = etJob.text.toString().trim()
            if (TextUtils.isEmpty(address)) {
                Toast.show("地址不能为空")
                return@setOnClickListener
            }
            val salary: String = etSalary.text.toString().trim()
            if (TextUtils.isEmpty(salary)) {
                Toast.show("工资还没填哦")
                return@setOnClickListener
            }
            submitCallback.invoke(de,address,salary)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showDepartmentList(departmentList: List<Department>?,sureCallback: (department: Department) -> Unit) {
        val dialog = Dialog(context, R.style.DialogBottom)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundColor(linearLayout.resources.getColor(R.color.white))
        linearLayout.orientation = LinearLayout.VERTICAL
        // Each department becomes one inflated row showing its name and address. Tapping a row
        // calls sureCallback and then closes this list dialog, while the form beneath stays open.
        departmentList?.forEach { department ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_company_de_address, null)
            itemView.findViewById<TextView>(R.id.item_company_department).text = department.departMentName
            itemView.findViewById<TextView>(R.id.item_company_address).text = department.departMentAddress
            itemView.setOnClickListener {
                sureCallback.invoke(department)
                dialog.dismiss()
            }
            linearLayout.addView(itemView)
        }
        // The content width is set to the full screen width so the list spans the bottom dialog,
        // and its height wraps the rows.
        dialog.setContentView(linearLayout, LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT))
        dialog.show()
    }
}
