/*
 * Changes the shared home fragment's role check for parents. Role name, power id and type come
 * from the stored minimum-power entry. The identity image is made visible, and tapping it calls
 * finish on the host context.
 */
package com.selvono.rxb.home.only_for_parent

import android.view.View
import com.selvono.rxb.R
import com.selvono.rxb.home.HomeFragment
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.RoundImageView

class ParentHomeFragment : HomeFragment() {
    override fun checkUserPower() {

        val minPower = SharePareUtil.getMinPower(context.applicationContext)
        roleName = minPower?.nickName
        powerId = minPower?.powerId
        powerType = minPower?.powerType
        // 切换身份
        view!!.findViewById<RoundImageView>(R.id.identity_image_view).visibility = View.VISIBLE
        view!!.findViewById<RoundImageView>(R.id.identity_image_view)
                .setOnClickListener { context.finish() }

    }
}
