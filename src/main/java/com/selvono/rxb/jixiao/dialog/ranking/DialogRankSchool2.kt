/*
 * Shows a two-column picker where the left list holds grades and the right list holds the classes
 * of the tapped grade, and hands the chosen classes to the itemClick callback when button2 is
 * pressed. Grades arrive through setData, and tapping one calls getClassStudentName. That method
 * fetches classes from EvaluateRepository for users with powerType 1 and powerId 1 or 2, and
 * otherwise filters the teacher classes stored through SharePareUtil. Every class loaded is added
 * to selectCheckClass, which the loader, the right list's binder and its click toggle all share;
 * it is never cleared, so picks build up across grades. initView must run before setData or
 * getClassStudentName, since both adapters are assigned there.
 */
package com.selvono.rxb.jixiao.dialog.ranking

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.SharePareUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogRankSchool2(context: Context, activity: Activity) : BaseDialog(context) {
    var activity: Activity? = activity
    var evaluateRepository = EvaluateRepository()
    /**
     * Receives the selectCheckClass list itself, not a copy, when button2 is tapped.
     */
    var itemClick: ((List<Map<String, Any>>) -> Unit)? = null
    lateinit var rv_data1: RecyclerView
    lateinit var rv_data2: RecyclerView
    var selectData1 = ArrayList<Map<String, Any>>()
    var selectData2 = ArrayList<Map<String, Any>>()
    /**
     * Classes currently chosen; contains and remove use Map equality, so a freshly built map with
     * the same entries counts as already chosen.
     */
    var selectCheckClass = ArrayList<Map<String, Any>>()
    lateinit var localClassData: ArrayList<TeacherSclassVo>
    var powerId = 0
    var powerType = 0
    fun onItemClick(itemClick: ((List<Map<String, Any>>) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun initView(): View {
            localClassData = ArrayList<TeacherSclassVo>()
            powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId ?: 0
            powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType ?: 0
            // Users other than powerType 1 with powerId 1 or 2 work from their own stored classes;
            // the !! throws if the user info or its class list is null.
            if (!(powerType == 1 && powerId == 1 || powerType == 1 && powerId == 2)) { //从本地数据中获取相关班级信息
                localClassData!!.addAll(SharePareUtil.getUserInfo()?.teacherSclassVos!!)
            }
            val inflate: View = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_school_2, null)
            button2 = inflate.findViewById(R.id.button2)
            button2!!.setOnClickListener(View.OnClickListener { v: View? -> itemClick?.invoke(selectCheckClass) })
            rv_data1 = inflate.findViewById(R.id.rv_data_1)
            rv_data2 = inflate.findViewById(R.id.rv_data_2)
            baseAdapter1 = object : BaseRecyclerAdapter<Map<String, Any>>(R.layout.pingjia_item_dialog_tv) {
                override fun onBindViewHolder(holder: SmartViewHolder?, model: Map<String, Any>?, position: Int) {
                    val name = if (model != null && model["gradeName"] != null) model["gradeName"].toString() else null
                    holder?.text(R.id.item_lab, name)
                }
            }
            rv_data1!!.setLayoutManager(LinearLayoutManager(context))
            rv_data1!!.setAdapter(baseAdapter1)
            // The grade map's id is passed on unconverted; getClassStudentName normalises it
            // before use.
            baseAdapter1.setOnItemClickListener(AdapterView.OnItemClickListener { view: AdapterView<*>?, view1: View?, i: Int, l: Long ->
                getClassStudentName(((baseAdapter1.get(i) as Map<*, *>)["id"])!!)
            })
            baseAdapter2 = object : BaseRecyclerAdapter<Map<String, Any>>(R.layout.pingjia_item_dialog_tv) {
                override fun onBindViewHolder(holder: SmartViewHolder?, model: Map<String, Any>?, position: Int) {
                    val item_lab: TextView? = holder?.itemView?.findViewById(R.id.item_lab)
                    if (item_lab != null) {
                        item_lab.text = if (model != null && model["className"] != null) model["className"].toString() else null
                    }
                    item_lab?.setTextColor(0xff000000.toInt())
                    // Chosen classes show white text (-0x1 is 0xFFFFFFFF) on the selected
                    // background, and the others show black text on the plain background.
                    if (selectCheckClass.contains(model)) {
                        item_lab?.setTextColor(-0x1)
                        item_lab?.setBackground(context.resources.getDrawable(R.drawable.roun_blue_10_select_content))
                    } else {
                        item_lab?.setTextColor(0xff000000.toInt())
                        item_lab?.setBackground(context.resources.getDrawable(R.drawable.roun_blue_10))
                    }
                }
            }
            rv_data2!!.setLayoutManager(LinearLayoutManager(context))
            rv_data2!!.setAdapter(baseAdapter2)
            // A tap toggles the class in or out of selectCheckClass, then the whole list rebinds
            // so the colours follow the new state.
            baseAdapter2.setOnItemClickListener(AdapterView.OnItemClickListener { view: AdapterView<*>?, view1: View?, i: Int, l: Long ->
                if (selectCheckClass.contains(baseAdapter2.get(i))) {
                    selectCheckClass.remove(baseAdapter2.get(i))
                } else {
                    selectCheckClass.add(baseAdapter2.get(i))
                }
                baseAdapter2.notifyDataSetChanged()
            })
            return inflate
        }

    lateinit var button2: Button
    lateinit var baseAdapter1: BaseRecyclerAdapter<Map<String, Any>>
    lateinit var baseAdapter2: BaseRecyclerAdapter<Map<String, Any>>
    /**
     * Fills the grade list; baseAdapter1 is lateinit, so this throws if called before initView has
     * run.
     */
    fun setData(data: List<Map<String, Any>>) {
        baseAdapter1.refresh(data)
    }

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent) // 去掉 dialog default 白色背景
        window!!.setDimAmount(0.0f) // 去掉 dialog 的遮罩
        // Stretches the dialog to the full display width and centres it with no vertical offset.
        val layoutParams = window!!.attributes
        val outMetrics = DisplayMetrics()
        window!!.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        if (layoutParams != null) {
            layoutParams.width = outMetrics.widthPixels
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER
        }
        if (layoutParams != null) {
            if (layoutParams.gravity == Gravity.CENTER) {
                layoutParams.y = 0
            }
        }
        window!!.attributes = layoutParams
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.dismiss()
    }

    fun getClassStudentName(gradeId: Any) {
        // Empties the class list first so the previous grade's classes do not stay visible while
        // the server call is pending.
        baseAdapter2.refresh(emptyList())
        if (powerType == 1 && powerId == 1 || powerType == 1 && powerId == 2) { //从服务器获取相关班级信息
            val params: MutableMap<String, Any> = HashMap()
            params["gradeId"] = gradeId
            // The id is normalised through a string round trip, for example 3.0 becomes "3.0",
            // then 3.0, then 3, then "3"; a non-numeric id throws NumberFormatException. A failed
            // call is only logged, which leaves the class list empty.
            evaluateRepository.getClassStudentData(activity!!, gradeId.toString().toDouble().toInt().toString(), { it2: List<Map<String, Any>> ->
                Log.e("结果", it2.toString())
                val listData = ArrayList<Map<String, Any>>()
                listData.addAll(it2)
                baseAdapter2.refresh(listData)
                // Every fetched class starts out selected; the filter skips maps already chosen,
                // so tapping the same grade again adds no duplicates.
                selectCheckClass.addAll(listData.filter { !selectCheckClass.contains(it) })

            }, { it3: Any ->
                Log.e("结果", it3.toString())
            })
        } else {
            // Local records become maps holding only className and classId, and only those whose
            // gradeId matches the normalised id are kept.
            selectData2.clear()
            for (vo in localClassData) {
                if (vo.gradeId == gradeId.toString().toDouble().toInt().toString()) {
                    val mapDataTeacher: MutableMap<String, Any> = mutableMapOf("className" to vo.className!!, "classId" to vo.classId)
                    selectData2.add(mapDataTeacher)
                }
            }
            // Preselects the local classes the same way as the server path, skipping any already
            // chosen.
            selectCheckClass.addAll(selectData2.filter { !selectCheckClass.contains(it) })
            baseAdapter2.refresh(selectData2)
        }
    }
}
