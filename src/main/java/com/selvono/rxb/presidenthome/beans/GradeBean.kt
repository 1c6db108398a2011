/*
 * Holds the grade-list response from findBySchoolId, and its companion sends that same GET through
 * OkHttpClientManager with a caller-supplied callback.
 */
package com.selvono.rxb.presidenthome.beans

import cn.droidlover.xdroidmvp.net.BaseConstant
import com.selvono.rxb.http.OkHttpClientManager

class GradeBean{
	 var code:String ?= null
	 var returnValue : ArrayList<GradeReturnValuebean>? = null
	 var msg : String? = null
	 var status : Int = 0

    companion object {

        fun loadData(schoolId : String?, callback:OkHttpClientManager. ResultCallback<*,*>){
            val url = BaseConstant.MESSAGE_URL + "api/schoolLeave/findBySchoolId";
            val map = HashMap<String, String>()
            // A null schoolId is sent as "-1".
            map.put("schoolId", schoolId ?: "-1")
            OkHttpClientManager.getAsyn(url, callback, map)
        }
    }
}
