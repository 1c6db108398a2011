package com.selvono.rxb.mine.update

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * One picture shown large over the screen (an honour's picture on PersonalInfoActivity). A tap
 * closes it, as Back does.
 */
class ImageDetailFragment : Fragment() {

    private var imageUrl: String? = null

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        arguments = Bundle().apply { putString(KEY_URL, imageUrl) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val url = imageUrl ?: arguments?.getString(KEY_URL)
        val image = ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            // Taps must not fall through to the screen below.
            isClickable = true
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        Glide.with(this).load(url).into(image)
        return FrameLayout(inflater.context).apply {
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private companion object {
        const val KEY_URL = "imageUrl"
    }
}
