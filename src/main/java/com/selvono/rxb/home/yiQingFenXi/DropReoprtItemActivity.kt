/*
 * Shows a list of questionnaire options as a multi-select checklist and returns the picked ones to
 * the screen that opened it. intentTo launches it for a result with the options, a comma-separated
 * string of preselected ids, a question id and a position. initData fills the shared valueList
 * from those extras and marks the preselected items, and taps toggle isCheck on that list. The
 * confirm button joins the checked ids and values into comma-separated strings. If any are
 * checked, it sets RESULT_OK with them plus the echoed question id and position, then finishes.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingMainActivityPresenter
import com.selvono.rxb.util.ToastUtil
import java.util.ArrayList
import javax.inject.Inject

class DropReoprtItemActivity : BaseMVPActivity<IViewInterface.YiQingMainActivityView, YiQingMainActivityPresenter>() {

    companion object {
        /**
         * Nothing is started when context is null. The extra keys here are the ones initData and
         * the confirm handler read back, and requestCode lets the caller tell this result apart in
         * onActivityResult.
         */
        fun intentTo(context: Activity?, selectValues: ArrayList<QuestionnaireDetailItem>?, isSelect: String?, questionId: String?, requestCode: Int,position: Int) {
            val intent = Intent(context, DropReoprtItemActivity::class.java)
            context?.let {
                intent.putExtra("selectValues", selectValues)
                intent.putExtra("isSelect", isSelect)
                intent.putExtra("position", position)
                intent.putExtra("questionId", questionId)
                it.startActivityForResult(intent, requestCode)
                it.overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drop_report_item
    }

    @Inject
    lateinit var  mPresenter:YiQingMainActivityPresenter

    private var itemRecyclerAdapter: MyBaseRecyclerAdapter<QuestionnaireDetailItem>? = null
    private var tempIsValue: String? = null
    private val valueList: MutableList<QuestionnaireDetailItem> = mutableListOf()
    /**
     * Index of the row tapped last, sent back as selectedValuesPosition; it stays -1 if no row was
     * tapped.
     */
    private var selectedValuesPosition: Int = -1

    //多选
    private fun initMultiRecycler() {
        // Read here, so initData must call this method before it parses the preselected ids.
        tempIsValue = intent.getStringExtra("isSelect")
        findViewById<RecyclerView>(R.id.mRecyclerView)?.layoutManager = LinearLayoutManager(context)
        itemRecyclerAdapter = object :
                MyBaseRecyclerAdapter<QuestionnaireDetailItem>(R.layout.item_new_reoprt_for_person_ex, valueList) {
            override fun convert(helper: BaseViewHolder?, item: QuestionnaireDetailItem?) {
                helper?.setText(R.id.TextView, item?.selectValue)
                if ((item?.isCheck) == true) {
                    helper?.setBackgroundRes(R.id.checkTextView, R.drawable.ic_baseline_check_box_24)
                } else if (item != null) {
                    helper?.setBackgroundRes(R.id.checkTextView, R.drawable.ic_baseline_check_box_outline_blank_24)

                }
            }
        }
        itemRecyclerAdapter?.setOnItemClickListener { adapter, view, index ->
            val lastSelected = selectedValuesPosition
            selectedValuesPosition = index
            // Flips the check state in the shared list, so the confirm handler sees it; only this
            // row is redrawn.
            valueList[index].isCheck = valueList[index].isCheck == false
            adapter.notifyItemChanged(index)
        }
        findViewById<RecyclerView>(R.id.mRecyclerView)?.addItemDecoration(RecycleViewDividerForList(context?.applicationContext, 0, false))
        findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter = itemRecyclerAdapter
    }

    override fun mPresenterCreate(): YiQingMainActivityPresenter {

        val cpt =(context.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(cpt).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
       findViewById<TextView>(R.id.text_publish).setOnClickListener {
            var selectStr:StringBuffer = StringBuffer()
            var selectName:StringBuffer = StringBuffer()
            // Items are visited in list order, so ids and names come out in matching order, each
            // followed by a comma.
            valueList.forEach(action = {
                if (it.isCheck){
                    selectStr.append(it.selectValueId + ",")
                    selectName.append(it.selectValue+",")
                }
            })
            val mintent = Intent()
            mintent.putExtra("selectedValuesPosition", selectedValuesPosition)
            // Position and question id are echoed from the launch intent so the caller can tell
            // which question the answer belongs to; position defaults to 0.
            mintent.putExtra("position", intent.getIntExtra("position", 0))
            mintent.putExtra("questionId", intent.getStringExtra("questionId"))
            val mBundle = Bundle()
           // Drops the trailing comma: for example, checked ids 3 and 7 give "3,7," and then
           // "3,7". With nothing checked, no result is set and a toast asks the user to pick
           // something.
           if (selectStr.isNotEmpty()){
               val selectr = selectStr.toString().substring(0,selectStr.length-1)
               if (selectName.isNotEmpty()){
                   val selectName1 = selectName.toString().substring(0,selectName.length-1)
                   mBundle.putString("selectValuesId", selectr)
                   mBundle.putString("selectValuesValue", selectName1)
                   mintent.putExtras(mBundle)
                   setResult(Activity.RESULT_OK, mintent)
                   finish()
                   overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
               }else{
                   ToastUtil.show(context,"请选择多选内容",0)
               }
            }else{
               ToastUtil.show(context,"请选择多选内容",0)
           }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar(resources.getColor(R.color.primary_color),0)
        findViewById<TextView>(R.id.text_id)?.text = "请选择"
        findViewById<TextView>(R.id.text_publish).text = "确认"
        findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        initMultiRecycler();
        // The list is filled after the adapter was built over it, which is why
        // notifyDataSetChanged runs at the end.
        valueList.clear()
        intent.getParcelableArrayListExtra<QuestionnaireDetailItem>("selectValues")?.let { valueList.addAll(it) }
        // Each comma-separated id from isSelect marks every item with an equal selectValueId; for
        // "2,5", the items with ids 2 and 5 start checked. If isSelect was absent, the string is
        // "null", which matches only an id with that text.
        tempIsValue.toString().split(",").forEach action@{
             valueList.forEach {temp->
                 if (it.equals(temp.selectValueId)){
                     temp.isCheck = true
                 }
            }
        }
        itemRecyclerAdapter?.notifyDataSetChanged()
    }



}
