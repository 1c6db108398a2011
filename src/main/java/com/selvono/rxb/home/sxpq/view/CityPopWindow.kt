/*
 * Drop-down PopupWindow for picking a province and one of its cities: a vertical province list on
 * the left and a two-column grid of the chosen province's cities on the right, both backed by
 * lists held here and filled from CityParseHelper at construction. leftCheckPosition and
 * checkPosition hold the selected indices that the adapters read when binding rows; choosing a
 * province swaps the city list and resets the city choice to 0. The confirm view passes the
 * selected names to ConfimListener, and dismiss plays an exit animation before closing.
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
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityParseHelper
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter

class CityPopWindow(private val context: Context, hight: Int, private val confimClickListener: ConfimListener) : PopupWindow(), View.OnClickListener {

    /**
     * Index into rightBeanList of the checked city, read by the right adapter's bind and by
     * onClick.
     */
    var checkPosition = 0

    /**
     * Index into beanList of the checked province.
     */
    var leftCheckPosition = 0
    private val animationIn: Animation
    private val animationOut: Animation
    private val beanList = arrayListOf<ProvinceBean>()
    private val rightBeanList = arrayListOf<CityBean>()
    private val window: View
    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null
    private var proArra: Array<ProvinceBean>? = null
    private var leftAdapter: MyBaseRecyclerAdapter<ProvinceBean>? = null
    private var rightAdapter: MyBaseRecyclerAdapter<CityBean>? = null
    private var rootView: View? = null
    private var conFimView: View? = null //确定按钮

    private var checkedStr: String? = null

    init {
        // Runs before window is assigned but after beanList and rightBeanList, whose initializers
        // come earlier in the class, so the lists it fills already exist.
        init(context)
        // 设置弹出窗体的View
        window = LayoutInflater.from(context.applicationContext).inflate(R.layout.item_job_more_filter_pop_window, null)
        setContentView(window)
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置弹出窗体的宽
        width = ScreenUtils.getScreenWidth(context)
        height = hight
        window!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.layoutParams.height = hight
        // 设置弹出窗体动画效果
        animationStyle = R.style.WindowStyle
        isFocusable = true
        isOutsideTouchable = false
        update()
        val dw = ColorDrawable(Color.argb(126, 0, 0, 0))
        setBackgroundDrawable(dw)
        animationIn = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_show)
        animationOut = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_dismiss)
        initView(hight)
    }

    fun init(context: Context) {
        val cityPar = CityParseHelper()

        // Parsing runs only when the helper holds no provinces yet.
        if (cityPar.provinceBeanArrayList.isEmpty()) {
            cityPar.initData(context)
        }
        getProArrData(cityPar.provinceBeenArray)
    }

    private fun getProArrData(temp: Array<ProvinceBean>) {
        val list = arrayListOf<ProvinceBean>()
        for (i in temp) {
            list.add(i)
        }
        // Drops the last three parsed provinces; the array must hold at least three entries or
        // removeAt throws.
        list.removeAt(list.size - 1)
        list.removeAt(list.size - 1)
        list.removeAt(list.size - 1)
        beanList.clear()
        beanList.addAll(list)
        // The grid starts with the first province's cities, matching leftCheckPosition 0; an empty
        // province list leaves it empty.
        beanList.getOrNull(0)?.let {
            rightBeanList.addAll(it.cityList)
        }
    }

    fun clearData() {
        // Resets only the city index; the province index and city list are untouched.
        checkPosition = 0
    }


    /**
     * 显示初始效果
     */
    fun initView(hight: Int) {
        rootView = window.findViewById(R.id.id_ll_root)
        conFimView = window.findViewById(R.id.confimImage)
        conFimView!!.setOnClickListener(this)
        leftRecyclerView = window.findViewById(R.id.leftRecyclerView)
        leftRecyclerView!!.layoutManager = LinearLayoutManager(context.applicationContext)
        leftAdapter = object : MyBaseRecyclerAdapter<ProvinceBean>(R.layout.item_score_poop, beanList) {
            override fun convert(holder: BaseViewHolder, item: ProvinceBean) {
                holder.setText(R.id.radio2, item.name)
                holder.setChecked(R.id.radio2, leftCheckPosition == holder.adapterPosition)
            }

        }
        // A different province is redrawn, its cities replace rightBeanList and the city index
        // drops to 0 before a full refresh; the old row is always redrawn to clear its check.
        // Moving from 0 to 3 redraws rows 3 and 0 and shows province 3's cities with the first
        // checked.
        leftAdapter!!.setOnItemClickListener { adapter1, _, position ->
            val oldPosition = leftCheckPosition
            if (oldPosition != position) {
                leftCheckPosition = position
                adapter1.notifyItemChanged(position)
                rightBeanList.clear()
                rightBeanList.addAll(beanList[position].cityList)
                checkPosition = 0
                rightAdapter!!.notifyDataSetChanged()
            }

            adapter1.notifyItemChanged(oldPosition)

        }
        leftRecyclerView!!.adapter = leftAdapter
        leftAdapter!!.notifyDataSetChanged()

        rightRecyclerView = window.findViewById(R.id.rightRecyclerView)
        rightRecyclerView!!.layoutManager = GridLayoutManager(context.applicationContext, 2, GridLayoutManager.VERTICAL, false)
        rightAdapter = object : MyBaseRecyclerAdapter<CityBean>(R.layout.item_score_poop, rightBeanList) {
            override fun convert(holder: BaseViewHolder, item: CityBean) {
                holder.setText(R.id.radio2, item.name)
                holder.setChecked(R.id.radio2, checkPosition == holder.adapterPosition)
            }

        }
        // Same pattern for cities, without touching the province or the list.
        rightAdapter!!.setOnItemClickListener { adapter1, _, position ->
            val oldPosition = checkPosition
            if (oldPosition != position) {
                checkPosition = position
                adapter1.notifyItemChanged(position)
                checkPosition = position
            }

            adapter1.notifyItemChanged(oldPosition)
        }
        rightRecyclerView!!.adapter = rightAdapter
        rightAdapter!!.notifyDataSetChanged()
        rootView!!.layoutParams.height = hight

    }

    override fun showAsDropDown(anchor: View) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                val visibleFrame = Rect()
                anchor.getGlobalVisibleRect(visibleFrame)
                // On API 24 and up the height becomes the space from the anchor's visible bottom
                // to the screen bottom: a 1920-pixel display with the anchor ending at 400 gives
                // 1520, replacing the constructor height.
                val height = anchor.resources.displayMetrics.heightPixels - visibleFrame.bottom
                setHeight(height)
            }
            super.showAsDropDown(anchor)
            window.startAnimation(animationIn)
            rightAdapter!!.notifyDataSetChanged()
            leftAdapter!!.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun showAsDropDown(anchor: View, checkedStr: String) {
        this.checkedStr = checkedStr
        showAsDropDown(anchor)

    }

    override fun dismiss() {
        // A call on a hidden window returns without starting the exit animation.
        if (!isShowing) {
            return
        }
        animationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {}

            override fun onAnimationRepeat(arg0: Animation) {}

            override fun onAnimationEnd(arg0: Animation) {
                // On API 16 and below the close is posted to a Handler instead of running inside
                // the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop()
                } else {
                    super@CityPopWindow.dismiss()
                }
            }
        })
        window.startAnimation(animationOut)
    }

    private fun dismiss4Pop() {
        // Handler() binds to the calling thread's Looper, so the close runs on a later pass of
        // that thread's message queue.
        Handler().post { super@CityPopWindow.dismiss() }
    }

    override fun onClick(v: View) {
        // getOrNull turns an index past the end of either list into a null name instead of an
        // exception; the window stays open after confirming.
        val left = beanList.getOrNull(leftCheckPosition)?.name
        val right = rightBeanList.getOrNull(checkPosition)?.name
        confimClickListener.confim(left, right)
    }


    /**
     * Receives the province name first and the city name second; either may be null.
     */
    interface ConfimListener {
        fun confim(left: String?, salary: String?)
    }

}
