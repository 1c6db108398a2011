/*
 * A dropdown filter popup for job listings with four categories in a left list and the options of
 * the chosen category in a two-column grid on the right. Each category keeps its own selected
 * option index in rightBeanListChoise, so switching categories refills the shared right list while
 * earlier picks are kept. initBeans must fill the data lists before initView binds the adapters to
 * them, and the constructor runs them in that order. Tapping the confirm view turns the four
 * indexes into a start date string and option labels, then passes them to ConfimListener.
 */
package com.selvono.rxb.home.sxpq.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.util.DateFormatUtil
import java.util.Calendar

/**
 * hight sets both the popup height and the root layout height, but on Android N and above
 * showAsDropDown replaces the popup height with the space below the anchor.
 */
class JobMoreFilterPopWindow(private val context: Context, hight: Int, private val confimClickListener: ConfimListener) : PopupWindow(), View.OnClickListener {
    /**
     * Each argument is null when its category is at index 0; the date is also null for any index
     * outside 1 to 4.
     */
    interface ConfimListener {
        fun confim(getDate: String?, getEducational: String?, getType: String?, getPersonNum: String?)
    }

    private lateinit var leftAdapter: MyBaseRecyclerAdapter<String>
    /**
     * Category labels for the left list, in the order that also indexes allRightBeanList and
     * rightBeanListChoise.
     */
    private val beanList = ArrayList<String>()
    /**
     * The list that rightAdapter holds. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps reading the same list object.
     */
    private val rightBeanList = ArrayList<String>()
    /**
     * One selected option index per category, all starting at 0, the "all" entry. Its size of 4
     * must match beanList and allRightBeanList.
     */
    internal val rightBeanListChoise = intArrayOf(0, 0, 0, 0)
    private val allRightBeanList = ArrayList<List<String>>()
    /**
     * The highlighted category, which also picks the slot of rightBeanListChoise that the right
     * grid reads and writes.
     */
    var leftCheckPosition = 0
    /**
     * The last tapped option position in the right grid. clearData resets it to 0.
     */
    private var checkPosition = 0

    private lateinit var rightAdapter: MyBaseRecyclerAdapter<String>

    private lateinit var leftRecyclerView: RecyclerView
    private lateinit var rightRecyclerView: RecyclerView
    private var checkedStr: String? = null
    /**
     * The inflated content view, not an Android Window. This is the view the show and dismiss
     * animations run on.
     */
    private val window = LayoutInflater.from(context.applicationContext).inflate(R.layout.item_job_more_filter_pop_window, null)
    private val animationIn: Animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_show)
    private val animationOut: Animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_dismiss)
    private lateinit var rootView: View
    private lateinit var conFimView: View

    private fun initBeans() {
        beanList.add("发布日期")
        beanList.add("学历要求")
        beanList.add("公司性质")
        beanList.add("公司人数")
        val dateChoise = ArrayList<String>()
        dateChoise.add("所有日期")
        dateChoise.add("24小时内")
        dateChoise.add("近三天")
        dateChoise.add("近一周")
        dateChoise.add("近一个月")
        allRightBeanList.add(dateChoise)
        val educationalChoise = ArrayList<String>()
        educationalChoise.add("所有")
        educationalChoise.add("初中")
        educationalChoise.add("中专")
        educationalChoise.add("高中")
        educationalChoise.add("高职")
        educationalChoise.add("大专")
        educationalChoise.add("本科")
        educationalChoise.add("硕士")
        educationalChoise.add("博士")
        allRightBeanList.add(educationalChoise)
        val typeChioise = ArrayList<String>()
        typeChioise.add("所有")
        typeChioise.add("国企")
        typeChioise.add("外资")
        typeChioise.add("上市公司")
        typeChioise.add("合资")
        typeChioise.add("民营公司")
        typeChioise.add("政府机关")
        typeChioise.add("事业单位")
        typeChioise.add("非盈利组织")
        typeChioise.add("创业公司")
        typeChioise.add("银行")
        typeChioise.add("学校单位")
        typeChioise.add("医院")
        typeChioise.add("其他")
        allRightBeanList.add(typeChioise)

        val personNumChoise = ArrayList<String>()
        personNumChoise.add("所有")
        personNumChoise.add("50人以下")
        personNumChoise.add("50-150人")
        personNumChoise.add("150-500")
        personNumChoise.add("500-1000人")
        personNumChoise.add("1000-5000人")
        personNumChoise.add("5000-1万人")
        personNumChoise.add("1万人以上")
        allRightBeanList.add(personNumChoise)

        // Category 0 options are shown first, matching the default leftCheckPosition of 0.
        rightBeanList.clear()
        rightBeanList.addAll(allRightBeanList[0])

    }

    /**
     * show之前清空数据
     */
    fun clearData() {
        checkPosition = 0
    }

    fun initView(hight: Int) {
        rootView = window.findViewById(R.id.id_ll_root)
        conFimView = window.findViewById(R.id.id_tv_confim)
        conFimView.setOnClickListener(this)
        leftRecyclerView = window.findViewById(R.id.leftRecyclerView)
        leftRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        leftAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_score_poop, beanList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.radio2, item)
                // The checked state is worked out from the position at bind time, so moving the
                // highlight means rebinding both the old row and the new row.
                helper.setChecked(R.id.radio2, leftCheckPosition == helper.adapterPosition)
            }
        }
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            if (leftCheckPosition != position) { //点击位置就显示选中颜色否则不显示
                val temp = leftCheckPosition
                leftCheckPosition = position
                adapter.notifyItemChanged(position)
                rightBeanList.clear()
                rightBeanList.addAll(allRightBeanList[position])
                rightAdapter.notifyDataSetChanged()
                adapter.notifyItemChanged(temp)
            } else {
                // Tapping the current category again just rebinds it, so it stays checked.
                adapter.notifyItemChanged(leftCheckPosition)
            }
        }
        leftRecyclerView.adapter = leftAdapter
        leftAdapter.notifyDataSetChanged()


        rightRecyclerView = window.findViewById(R.id.rightRecyclerView)
        rightRecyclerView.layoutManager = GridLayoutManager(context.applicationContext, 2, GridLayoutManager.VERTICAL, false)
        rightAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_score_poop, rightBeanList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.radio2, item)
                // The check reads the slot of the current category, so each category shows its own
                // saved pick.
                helper.setChecked(R.id.radio2, rightBeanListChoise[leftCheckPosition] == helper.adapterPosition)
            }
        }
        // For example, if the slot holds 1 and option 3 is tapped, the slot becomes 3, row 3
        // rebinds checked and row 1 rebinds unchecked. Tapping the option that is already saved
        // only rebinds it.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            val temp = rightBeanListChoise[leftCheckPosition]
            if (temp != position) { //点击位置就显示选中颜色否则不显示
                checkPosition = position
                adapter.notifyItemChanged(position)
                rightBeanListChoise[leftCheckPosition] = position
            }
            adapter.notifyItemChanged(temp)
        }
        rightRecyclerView.adapter = rightAdapter
        rightAdapter.notifyDataSetChanged()



        // The inner root is forced to the same height as the popup.
        rootView.layoutParams.height = hight
    }

    /**
     * initBeans runs before initView so the lists are filled when the adapters are created.
     */
    init {
        initBeans()
        contentView = window
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        width = ScreenUtils.getScreenWidth(context)
        height = hight
        window.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (window.layoutParams).height = hight

        animationStyle = R.style.WindowStyle
        isFocusable = true

        isOutsideTouchable = false
        update()
        // A black background at alpha 126 of 255, so it is about half transparent.
        setBackgroundDrawable(ColorDrawable(Color.argb(126, 0, 0, 0)))
        initView(hight)
    }


    /**
     * On N and above the height is the display height minus the bottom of the anchor's visible
     * rect. For example, a display 1920 pixels high with the anchor bottom at 400 gives 1520. Any
     * exception is printed and not rethrown. Both adapters rebind after showing, so picks saved
     * from an earlier show appear again.
     */
    override fun showAsDropDown(anchor: View) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val visibleFrame = Rect()
                anchor.getGlobalVisibleRect(visibleFrame)
                val height = anchor.resources.displayMetrics.heightPixels - visibleFrame.bottom
                setHeight(height)
            }
            super.showAsDropDown(anchor)
            window.startAnimation(animationIn)
            rightAdapter.notifyDataSetChanged()
            leftAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores checkedStr and then shows the popup the same way as the one-argument overload.
     */
    fun showAsDropDown(anchor: View, checkedStr: String) {
        this.checkedStr = checkedStr
        showAsDropDown(anchor)
    }

    /**
     * Does nothing when the popup is not showing. Otherwise it plays the out animation, and the
     * real dismissal happens in onAnimationEnd.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        window.startAnimation(animationOut)
        animationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // On API 16 and below the superclass dismiss is posted to a Handler rather than
                // called directly from the callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop()
                } else {
                    super@JobMoreFilterPopWindow.dismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    private fun dismiss4Pop() {
        // Handler() binds to the looper of the calling thread, here the thread that ran the
        // animation callback.
        Handler().post { super@JobMoreFilterPopWindow.dismiss() }
    }

    /**
     * Reads all four saved option indexes at once, so picks made in categories that are not
     * currently shown are included too.
     */
    override fun onClick(v: View) {
        var getDate: String? = null
        var getType: String? = null
        var getEducational: String? = null
        var getPersonNum: String? = null
        // Index 1 goes back one day, 2 goes back three days, 3 goes back seven days and 4 goes
        // back one calendar month from now, each formatted as yyyy-MM-dd. Index 0 leaves the date
        // null.
        when (rightBeanListChoise[0]) {
            1 -> {//24小时内
                val nowDate = Calendar.getInstance()
                nowDate.add(Calendar.DATE, -1)
                getDate = DateFormatUtil.parseDateToString(nowDate.time, "yyyy-MM-dd")
            }
            2 -> {//近三天
                val nowDate = Calendar.getInstance()
                nowDate.add(Calendar.DATE, -3)
                getDate = DateFormatUtil.parseDateToString(nowDate.time, "yyyy-MM-dd")
            }
            3 -> {//近一周
                val nowDate = Calendar.getInstance()
                nowDate.add(Calendar.DATE, -7)
                getDate = DateFormatUtil.parseDateToString(nowDate.time, "yyyy-MM-dd")
            }
            4 -> {//近一个月
                val nowDate = Calendar.getInstance()
                nowDate.add(Calendar.MONTH, -1)
                getDate = DateFormatUtil.parseDateToString(nowDate.time, "yyyy-MM-dd")
            }
        }
        // A nonzero index passes the option's own label text. For example, slot 1 holding 6 passes
        // the seventh education entry.
        when (rightBeanListChoise[1]) {
            0 -> {//所有
            }
            else -> {
                getEducational = allRightBeanList[1][rightBeanListChoise[1]]
            }
        }
        when (rightBeanListChoise[2]) {
            0 -> {//所有
            }
            else -> {
                getType = allRightBeanList[2][rightBeanListChoise[2]]
            }
        }
        when (rightBeanListChoise[3]) {
            0 -> {//所有
            }
            else -> {
                getPersonNum = allRightBeanList[3][rightBeanListChoise[3]]
            }
        }
        // The listener is called without dismissing the popup; the popup stays open unless dismiss
        // is called.
        confimClickListener.confim(getDate, getEducational, getType, getPersonNum)
    }
}
