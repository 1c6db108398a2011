package com.selvono.rxb.util

import com.tencent.mmkv.MMKV

/**
 * MMKV must be initialised before first use, since every access calls defaultMMKV().
 */
class MMKVUtil {
    companion object{
        /**
         * 默认实例
         */
        val default: MMKV
            @JvmName("defaultMMKV") get() = MMKV.defaultMMKV()

        /** The same instance for the callers that ask for it as a call (Kotlin and Java). */
        fun getDefault(): MMKV = MMKV.defaultMMKV()
    }
}
