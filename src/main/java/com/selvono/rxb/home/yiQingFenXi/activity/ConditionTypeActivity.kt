/*
 * Shows a two-pane picker for a filter condition, with a vertical list of questions on the left
 * and a two-column grid of the selected question's values on the right. Callers start it for a
 * result and pass a list of conditions. Picking a left row swaps the grid's data and clears any
 * value choice. The finish button returns the chosen question with either its title or the picked
 * value. The two checked positions are shared state read by both adapters' convert methods and by
 * onClick, so each click must redraw both the old and the new row.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.util.StatusBarUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindConditonReturnValue
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindConditonValue
import kotlinx.android.synthetic.main.activity_condirion_type.*
import java.io.Serializable

class ConditionTypeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Adapter position of the checked left row; 0 is the prepended 全部 entry, so that entry starts
     * out checked.
     */
    private var leftCheckedPosition: Int = 0
    /**
     * Adapter position of the checked right value, or -1 when none is chosen.
     */
    private var rightCheckedPosition: Int = -1

    private var mLeftAdapter: MyBaseRecyclerAdapter<FindConditonReturnValue>? = null
    private var mRightAdapter: MyBaseRecyclerAdapter<FindConditonValue>? = null

    private var mFindConditon: ArrayList<FindConditonReturnValue>? = null

    companion object{
        /**
         * Result goes to this fragment's onActivityResult with requestCode; the list travels under
         * the "condition" extra key.
         */
        fun IntentTo(context: Fragment,
                     mFindConditon: ArrayList<FindConditonReturnValue>?,
                     requestCode: Int) {
            val intent = Intent(context.context, ConditionTypeActivity::class.java)

            intent.putExtra("condition", mFindConditon as Serializable?)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Same launch as IntentTo, but the calling activity receives the result.
         */
        fun IntentFromActivityTo(context: Activity,
                                 mFindConditon: ArrayList<FindConditonReturnValue>?,
                                 requestCode: Int) {
            val intent = Intent(context.applicationContext, ConditionTypeActivity::class.java)

            intent.putExtra("condition", mFindConditon as Serializable?)
            context.startActivityForResult(intent, requestCode)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFindConditon = intent.getParcelableArrayListExtra("condition")
        setContentView(R.layout.activity_condirion_type)


        activity_condition_left_rv.layoutManager = LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }

        mLeftAdapter =
                object : MyBaseRecyclerAdapter<FindConditonReturnValue>(R.layout.item_condition_left, ArrayList()) {
                    override fun convert(helper: BaseViewHolder?, item: FindConditonReturnValue) {

                        // The checked state compares the bound row's position with
                        // leftCheckedPosition, so a row only changes after notifyItemChanged
                        // rebinds it.
                        helper?.setChecked(R.id.item_condition_tv, leftCheckedPosition == helper?.adapterPosition)
                        helper?.setText(R.id.item_condition_tv, item.questionTitle)
                    }
                }



        // cc keeps the old position so both the previously and the newly checked rows rebind;
        // clicking the already checked row does nothing.
        mLeftAdapter?.setOnItemClickListener { adapter, view, position ->
            val cc = leftCheckedPosition
            if (leftCheckedPosition != position) {
                leftCheckedPosition = position

                adapter.notifyItemChanged(cc)
                adapter.notifyItemChanged(leftCheckedPosition)

                // Resetting to -1 is needed because the old value position pointed into the list
                // that was just replaced.
                mRightAdapter!!.setNewData((adapter.getItem(position) as FindConditonReturnValue).valueList)
                rightCheckedPosition = -1
            }

        }

        activity_condition_left_rv.adapter = mLeftAdapter


        // The entry added below goes in after this call, so each left adapter position is one more
        // than the matching index in mFindConditon.
        mLeftAdapter?.setNewData(mFindConditon)
        // Leading "all" entry without a question
        mLeftAdapter?.addData(0, FindConditonReturnValue(null, null, null, null, null, null, null, "全部", null, null))


        activity_condition_right_rv.layoutManager = GridLayoutManager(this, 2)

        mRightAdapter = object : MyBaseRecyclerAdapter<FindConditonValue>(R.layout.item_condition, ArrayList()) {
            override fun convert(helper: BaseViewHolder?, item: FindConditonValue?) {
                helper?.setText(R.id.item_condition_tv, item?.selectValue)
                helper?.setChecked(R.id.item_condition_tv, rightCheckedPosition == helper?.adapterPosition)

            }
        }



        // Same single-choice toggle as the left list; clicking a checked value again does not
        // uncheck it.
        mRightAdapter?.setOnItemClickListener { adapter, view, position ->
            val cc = rightCheckedPosition
            if (rightCheckedPosition != position) {
                rightCheckedPosition = position

                adapter.notifyItemChanged(cc)
                adapter.notifyItemChanged(rightCheckedPosition)
            }

        }

        activity_condition_right_rv.adapter = mRightAdapter

        // Fills the grid from index leftCheckedPosition of the passed-in list, which has no
        // prepended entry; with a null or empty list the grid stays empty.
        if (leftCheckedPosition < mFindConditon?.size ?: 0) {
            this.mRightAdapter?.let {
                it.setNewData(mFindConditon?.get(leftCheckedPosition)?.valueList)
            }
        }

        title_left_back_tv.setOnClickListener(this)
        title_right_tv.setOnClickListener(this)

        var drawable = resources.getDrawable(R.drawable.ic_left_back_blue_24);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());

        title_left_back_tv.setCompoundDrawables(drawable,null,null,null)
        title_right_tv.setCompoundDrawables(null,null,null,null)


        title_right_tv.text = "完成"
        title_right_tv.setTextColor(resources.getColor(R.color.primary_color))


        title_tv.text = "类型选择"
        title_tv.setTextColor(resources.getColor(R.color.text_black))


    }

    /**
     * Makes the status bar transparent and requests the light status bar style.
     */
    override fun setStatusBar() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.title_left_back_tv){
            finish()
        } else if (v.id == R.id.title_right_tv) {

            if(mLeftAdapter!!.data.isNotEmpty()) {
                val returnData = Intent()

                // Indexes adapter data, where position 0 is the 全部 row.
                val left = mLeftAdapter!!.data[leftCheckedPosition]

                returnData.putExtra("questionId", left.questionId)

                // An empty grid returns the question title. Otherwise MeasureType and SelectValue
                // go back only for an in-range choice, so if values are shown but none is picked,
                // only questionId is returned.
                if (mRightAdapter!!.getItemCount() <= 0) {
                    returnData.putExtra("questionTitle", left.questionTitle)
                } else if (rightCheckedPosition >= 0 && rightCheckedPosition < mRightAdapter!!.getItemCount()) {
                    val right = mRightAdapter!!.data[rightCheckedPosition]
                    returnData.putExtra("MeasureType", right.measureType)
                    returnData.putExtra("SelectValue", right.selectValue)
                }

                setResult(Activity.RESULT_OK, returnData)
                finish()
            }
        }
    }

}
