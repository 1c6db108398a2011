/*
 * Full-screen picker showing a school list and a grade list in two RecyclerViews, with optional
 * positive and negative buttons. initView builds the layout and both adapters, and the data and
 * click setters reach those adapters through safe calls, so a call made while an adapter is null
 * does nothing. Picking a school marks it as the single selected entry and keeps the dialog open,
 * while picking a grade reports it and closes the dialog. The click and button setters return the
 * dialog for chaining.
 */
package com.pelraro.fenjian.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraro.base.common_base.BaseDialog
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.adapter.DialogGradeAdapter
import com.selvono.rxb.new_pages.adapter.DialogSchoolAdapter
import com.selvono.rxb.new_pages.model.GradeInDialog
import com.selvono.rxb.new_pages.model.SchoolBranch

class ChooseSchoolGradeDialog : BaseDialog {

    var context:Activity

    var schoolAdapter: DialogSchoolAdapter? = null
    var gradeAdapter: DialogGradeAdapter? = null

    constructor(context: Activity):super(context, R.style.DialogFullScreen){
        this.context = context
    }

    /**
     * Runs in BaseDialog's constructor, so the adapters exist before the data and click setters.
     */
    override fun initView() {
        setContentView(R.layout.dialog_school_grade)
        setGrayCenter()
        setDialogCommonAnimationEnter()

        findViewById<View>(R.id.outView).setOnClickListener { dismiss() }

        schoolAdapter = DialogSchoolAdapter()
        gradeAdapter = DialogGradeAdapter()

        with(findViewById<RecyclerView>(R.id.rvSchool)){
            // Inside with, this is the RecyclerView, so the layout manager takes the view's own
            // context, not the dialog's context field.
            layoutManager = LinearLayoutManager(this.context)
            adapter = schoolAdapter
        }
        with(findViewById<RecyclerView>(R.id.rvGrade)){
            layoutManager = LinearLayoutManager(this.context)
            adapter = gradeAdapter
        }
    }

    fun setSchoolData(data:ArrayList<SchoolBranch>){
        schoolAdapter?.replaceData(data)
    }

    /**
     * False hides the school list, leaving only the grades; the grade data is replaced either way.
     */
    fun setGradeData(data:ArrayList<GradeInDialog>, isShowGrade:Boolean){
        if(!isShowGrade){
            findViewById<RecyclerView>(R.id.rvSchool).visibility = View.GONE
        }
        gradeAdapter?.replaceData(data)
    }

    fun setSchoolOnitemClick(f: (schoolBranch:SchoolBranch) -> Unit) :ChooseSchoolGradeDialog{
        schoolAdapter?.setOnItemClickListener { laAdapter, view, position ->
            val schoolBranch = laAdapter.getItem(position) as SchoolBranch
            // Single selection: every item is cleared first, then only the tapped one is set, e.g.
            // with A selected, tapping index 2 leaves only C selected.
            for (oneBranch in laAdapter.data) {
                (oneBranch as SchoolBranch).isSelected = false
            }
            val oneBranch = laAdapter.data[position] as SchoolBranch
            oneBranch.isSelected = true

            // A full refresh is used because the previously selected row, wherever it sits, must
            // redraw as unselected.
            schoolAdapter?.notifyDataSetChanged()

            f(schoolBranch)
        }
        return this
    }

    fun setGradeOnItemClick(f: (grade:GradeInDialog) -> Unit):ChooseSchoolGradeDialog{
        gradeAdapter?.setOnItemClickListener { laAdapter, view, position ->
            val gradeInDialog = laAdapter.getItem(position) as GradeInDialog
            // The callback runs before dismiss, while the dialog is still showing.
            f(gradeInDialog)
            dismiss()
        }
        return this
    }

    fun setPositiveButton(buttonText:String, isDismiss:Boolean, click: (dialog:ChooseSchoolGradeDialog) -> Unit): ChooseSchoolGradeDialog {
        findViewById<Button>(R.id.btnPositive).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnPositive).text = buttonText
        // Each call replaces any earlier listener; this inside the lambda is the dialog, passed so
        // the caller can act on it.
        findViewById<Button>(R.id.btnPositive).setOnClickListener {
            click(this)
            if(isDismiss) dismiss()
        }

        return this
    }

    fun setNativeButton(buttonText:String, isDismiss:Boolean, click: (dialog:ChooseSchoolGradeDialog) -> Unit):ChooseSchoolGradeDialog{
        findViewById<Button>(R.id.btnNative).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnNative).text = buttonText
        findViewById<Button>(R.id.btnNative).setOnClickListener {
            click(this)
            if(isDismiss) dismiss()
        }
        return this
    }

    fun isCanclable(isCanclable:Boolean): ChooseSchoolGradeDialog {
        // False hides the tap-outside view and blocks cancel; true only re-enables cancel and does
        // not show the view again.
        if(!isCanclable) findViewById<View>(R.id.outView).visibility = View.GONE
        setCancelable(isCanclable)
        return this
    }


    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
