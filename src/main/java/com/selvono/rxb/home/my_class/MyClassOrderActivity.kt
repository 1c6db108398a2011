package com.selvono.rxb.home.my_class

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selvono.rxb.util.MMKVUtil

/**
 * The class page's guide: shows the images of the extra "previewSelectList" (drawable ids) one page
 * each; a tap turns to the next page and a tap on the last one closes the guide. Once shown, the
 * class pages no longer open it by themselves ("isFirstClass" false).
 */
class MyClassOrderActivity : AppCompatActivity() {

    private lateinit var pager: ViewPager
    private var images: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        images = intent.getIntegerArrayListExtra("previewSelectList") ?: ArrayList()
        MMKVUtil.getDefault().putBoolean("isFirstClass", false)
        if (images.isEmpty()) {
            finish()
            return
        }
        pager = ViewPager(this)
        pager.adapter = GuideAdapter()
        setContentView(pager)
    }

    private fun next() {
        if (pager.currentItem < images.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            finish()
        }
    }

    private inner class GuideAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setImageResource(images[position])
            image.setOnClickListener { next() }
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
