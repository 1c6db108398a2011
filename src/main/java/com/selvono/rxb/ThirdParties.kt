package com.selvono.rxb

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient

/**
 * The outside SDKs that may start only after the user has accepted the privacy terms
 * (SplashKotlin calls both right after the consent is stored).
 */
object ThirdParties {

    /**
     * Push: registers this device with JPush, whose messages reach MessageReceiver.
     */
    @JvmStatic
    fun init(context: Context) {
        JPushInterface.init(context.applicationContext)
    }

    /**
     * Location: AMap refuses to locate until the app has shown its privacy terms and the user
     * agreed to them; both are true once the consent is stored.
     */
    @JvmStatic
    fun sdkInit(context: Context) {
        val appContext = context.applicationContext
        AMapLocationClient.updatePrivacyShow(appContext, true, true)
        AMapLocationClient.updatePrivacyAgree(appContext, true)
    }
}
