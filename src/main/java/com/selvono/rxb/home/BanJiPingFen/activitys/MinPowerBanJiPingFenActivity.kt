/*
 * Reuses TBanJiPingFenActivity, filling powerId and powerType from the stored min-power record
 * (null if none).
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import com.selvono.rxb.util.SharePareUtil

class MinPowerBanJiPingFenActivity : TBanJiPingFenActivity() {

    override fun checkUserPower() {
        val minPower = SharePareUtil.getMinPower(applicationContext)
        powerId = minPower?.powerId
        powerType = minPower?.powerType
    }

}
