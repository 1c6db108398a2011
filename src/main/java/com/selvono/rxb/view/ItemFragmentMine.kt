/*
 * Reads two texts and a start drawable from XML attributes, then inflates a row layout and copies
 * them into a left and a right TextView. The attributes must be read before the row is built,
 * because the build step reads only the stored fields.
 */
package com.selvono.rxb.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.selvono.rxb.R

class ItemFragmentMine(
    context: Context?,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are declared above the init block, so their null initializers run first and do not
     * overwrite the values initAttrs sets afterwards.
     */
    var M_drawableStart: Drawable? = null
    var M_LeftText: CharSequence? = null
    var M_rightText: CharSequence? = null

    init {
        /**
         * 初始化自定义属性
         */
        initAttrs(attrs)
        /**
         * 初始化视图
         */
        initView()
    }

    private fun initView() {
        //添加子View
        addView(
            LayoutInflater.from(context).inflate(R.layout.item_fragment_mine, null)
        )
        // findViewById searches this view's children, so these lookups work only after the
        // inflated row has been added.
        val tv_left = findViewById<TextView>(R.id.tv_left)
        val tv_right = findViewById<TextView>(R.id.tv_right)

        //设置自定义属性值
        tv_left.text = M_LeftText
        tv_left.setCompoundDrawablesWithIntrinsicBounds(M_drawableStart, null, null, null)
        tv_right.text = M_rightText
    }

    /**
     * @param attrs 获取自定义属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // With null attrs, as when the view is created from code, all three fields stay null and
        // both TextViews are left empty.
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ItemFragmentMine)
            //根据属性获取对应的值
            M_drawableStart = array.getDrawable(2)
            M_rightText = array.getText(1)
            M_LeftText = array.getText(0)
            array.recycle()

        }
    }

}
