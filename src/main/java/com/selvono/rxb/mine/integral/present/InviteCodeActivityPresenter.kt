/*
 * Fetches invitation codes for a user and school with a GET request and reduces the returned array
 * to two strings for InviteCodeActivityView. The response is accepted only when it has
 * "returnValue" and a "status" equal to the SUCCE ordinal. The array is then scanned by each
 * element's "type" field. Any JSONException during parsing or scanning ends in the fixed
 * parse-error message, and stream errors reach apiError.
 */
package com.selvono.rxb.mine.integral.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class InviteCodeActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.InviteCodeActivityView>(mApi, mGson) {

    /**
     * A null mobileId or schoolId is left out of the query map; empty strings are still sent.
     */
    fun loadDate(mobileId: String?,schoolId:String?) {
        val paramap = HashMap<String, String>()
        if (mobileId != null) {

            paramap["mobileId"] = mobileId
        }

        if (schoolId != null) {

            paramap["schoolId"] = schoolId
        }

        val url = BaseConstant.MESSAGE_URL+"api/mobileUser/getTeacherCode"
        mApi.get(url, paramap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.InviteCodeActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val result = jsonObject.getInt("status")
                                // Both conditions must hold. A success status without
                                // "returnValue" falls to the else branch and shows the server's
                                // msg, or a parse error if msg is missing.
                                if (jsonObject.has("returnValue") && result == Constant.ResponseStatus.SUCCE.ordinal ) {
                                    // These stay empty strings when no element of the matching
                                    // type exists, so the view can receive "" for either code.
                                    var teacherVal = ""
                                    var managerVal = ""
                                    val resultAry = jsonObject.getJSONArray("returnValue")
                                    // len is the last index, so an empty array gives -1 and the
                                    // loop is skipped. With three elements len is 2, and i runs 0,
                                    // 1, 2.
                                    val len = resultAry.length() - 1
                                    if (len >= 0) {
                                        for (i in 0..len){
                                            // Each element is reparsed from its text. An element
                                            // that is not an object throws JSONException, and
                                            // the view gets a parse error.
                                            val item = JSONObject(resultAry[i].toString())
                                            // Only types 4 and 5 are read; any other value is
                                            // ignored. If the same type appears twice, the later
                                            // element overwrites the earlier code.
                                            when(item.getInt("type")){
                                                4-> {
                                                    teacherVal = item.getString("ivatationCode")
                                                }
                                                5->{
                                                    managerVal = item.getString("ivatationCode")
                                                }
                                            }
                                    }
                                    }
                                    view?.loadSuccess(teacherVal,managerVal)
                                } else {

                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog()= true
                })
    }

}
