/*
 * Forwards each log level to Logger, spreading the vararg items so they reach Logger as separate
 * format arguments; json passes a raw JSON string straight through.
 */
package com.selvono.rxb.new_pages.utils

import com.orhanobut.logger.Logger

class LogUtil {

    companion object {
        //  v代表verbose，即冗余的意思，优先级最低
        fun v(logText : String,vararg items : Any?){
            // The spread operator is needed; without it the whole array would be passed as one
            // argument.
            Logger.v(logText,*items)
        }

        //  d代表debug，即调试
        fun d(logText : String,vararg items : Any?){
            Logger.d(logText,*items)
        }

        fun e(logText : String,vararg items : Any?){
            Logger.e(logText,*items)
        }
        fun w(logText : String,vararg items : Any?){
            Logger.w(logText,*items)
        }
        fun wtf(logText : String,vararg items : Any?){
            Logger.wtf(logText,*items)
        }
        fun json(json : String){
            Logger.json(json)
        }
    }
}
