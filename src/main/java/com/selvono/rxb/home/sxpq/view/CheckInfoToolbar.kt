/*
 * Keeps a sibling Toolbar visually in place while the enclosing AppBarLayout collapses, by
 * shifting it down as far as the bar has scrolled. On attach it finds the AppBarLayout, the first
 * Toolbar among its siblings and two of its own descendants, then registers as an offset listener;
 * detach unregisters it. The first offset callback measures view heights once, and every callback
 * turns the offset into a collapse fraction and applies the translation.
 */
package com.selvono.rxb.home.sxpq.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.selvono.rxb.R

class CheckInfoToolbar(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    private var maxOffset: Float = 0.toFloat()
    private var avatarView: View? = null
    private var expandedSize: Float = 0.toFloat()
    private var collapsedHeight: Float = 0.toFloat()
    private var expandedHeight: Float = 0.toFloat()
    private var appBarLayout: AppBarLayout? = null
    private var tabLayout: View? = null
    private var tabLayoutHeight: Float = 0.toFloat()
    private var toolbar: Toolbar? = null
    private var valuesCalculatedAlready: Boolean = false

    /**
     * Accepts the direct parent or the grandparent, so one container may sit in between; anything
     * deeper throws.
     */
    private val parentAppBarLayout: AppBarLayout
        get() {
            val parent = parent

            if (parent is AppBarLayout) {
                return parent
            } else if (parent.getParent() is AppBarLayout) {
                return parent.getParent() as AppBarLayout
            }

            throw IllegalStateException("Must be inside an AppBarLayout")
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // All lookups run here, so a missing tabLayout, linearScroll, sibling Toolbar or
        // AppBarLayout throws as soon as the view is attached.
        findViews()

        if (!isInEditMode) {
            appBarLayout?.addOnOffsetChangedListener(this)
        } else {
            setExpandedValuesForEditMode()
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow so the AppBarLayout stops calling this
        // view once it leaves the window.
        appBarLayout?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    //Only used for Studio Edit mode
    private fun setExpandedValuesForEditMode() {
        calculateValues()
        updateViews(1f, 0)
    }

    /**
     * Heights are only meaningful after layout, which is why onOffsetChanged defers this to its
     * first call; maxOffset is the linearScroll view's height, the scroll distance treated as
     * fully collapsed.
     */
    private fun calculateValues() {
        expandedSize = if (avatarView == null) 0f else avatarView!!.getHeight().toFloat()
        tabLayoutHeight = if (tabLayout == null) 0f else tabLayout!!.getHeight().toFloat()
        collapsedHeight = if (toolbar == null) 0f else toolbar!!.getHeight().toFloat()
        expandedHeight = if (appBarLayout == null) 0f else appBarLayout!!.getHeight().toFloat()
        maxOffset = expandedSize
    }

    private fun updateViews(expandedPercentageFactor: Float, currentOffset: Int) {
        // AppBarLayout offsets are 0 when expanded and negative when scrolled, so negating gives a
        // downward shift that cancels the scroll: offset -50 gives translationY 50.
        val translation = (-currentOffset).toFloat()


        // Only move the toolbar while some expanded height is left.
        if (expandedHeight * expandedPercentageFactor > 0f) {
            // Once the factor reaches 0 this is skipped and the toolbar keeps the translation from
            // the previous callback.
            setContainerOffset(translation)
        }
        invalidate()
    }
 



    private fun setContainerOffset(translation: Float) {
        if (Build.VERSION.SDK_INT >= 21) {
            // setZ exists only from API 21; Z 1 draws the toolbar above siblings left at Z 0.
            toolbar?.setZ(1f)
        }
        toolbar?.setTranslationY(translation)
    }

    private fun findViews() {
        appBarLayout = parentAppBarLayout
        toolbar = findSiblingToolbar()
        avatarView = findAvatar()
        tabLayout = findTabLayout()
    }

    private fun findTabLayout(): View {

        return findViewById<View>(R.id.tabLayout) ?: throw IllegalStateException("View with id tabLayout not found")

    }

    private fun findAvatar(): View {

        return findViewById<View>(R.id.linearScroll) ?: throw IllegalStateException("View with id linearScroll not found")


    }

    private fun findSiblingToolbar(): Toolbar {
        // Scans this view's parent, not this view, and returns the first Toolbar in child order.
        val parent = getParent() as ViewGroup
        for (i in 0 until parent.getChildCount()) {
            val view = parent.getChildAt(i)
            if (view is Toolbar) {
                return view
            }
        }
        throw IllegalStateException("No toolbar found as sibling")
    }


    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The flag is never reset, so sizes measured on the first callback are reused by every
        // later one.
        if (!valuesCalculatedAlready) {
            calculateValues()
            valuesCalculatedAlready = true
        }

        val currentOffset = -offset
        val currentOffsetFloat = currentOffset.toFloat()

        // Share of the scroll range that is collapsed; its inverse is the share still expanded
        val expandedPercentageFactor = currentOffsetFloat / maxOffset
        // With a linearScroll height of 200 and offset -50 the factor is 0.25 and this 0.75, so
        // the toolbar still moves; at -200 it is 0 and movement stops.
        val expandedPercentageFactorInversed = 1 - expandedPercentageFactor

        updateViews(expandedPercentageFactorInversed, offset)
    }
}
