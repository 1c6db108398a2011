/*
 * Loads one page of students for a class, filtered by a type value, by POSTing to the message
 * server and handing the parsed TInputStudentScoreBean to the view. The request passes through
 * RxHttpRepouseCompat.compatResult and an RxExceptionSubscriber that shows a loading dialog.
 * Transport errors go to apiError, while onSuccess checks the status field itself. Every failure
 * path ends in the view's loadError, with either the server's msg or a fixed parse-error message.
 */
package com.selvono.rxb.home.evaluation.presenter

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.TInputStudentScoreBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class CurrentContactActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.CurrentContactActivityView>(mApi, mGson) {
    /**
     * schoolId, classId and dataType are required: the !! operators throw NullPointerException on
     * a null argument before any request is built or sent.
     */
    fun loadData(schoolId:String?,classId: String?, dataType: String?, page: Int) {
        var map = HashMap<String, String>()
        map["schoolId"] = schoolId!!
        map["classId"] = classId!!
        map["type"] = dataType!!
        map["page"] = page.toString()
        val s = (BaseConstant.MESSAGE_URL+"api/students/getStudentsVoByClassId")

        mApi.post(s,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view as IView?) {
                    // There are three outcomes. A status equal to SUCCE's ordinal parses the body
                    // with the injected mGson and reports it with the page. Any other status
                    // reports the body's msg field. A missing status reports a parse error. A body
                    // that is not valid JSON, or a missing msg field, throws JSONException and
                    // ends in the catch.
                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if(jsonObject.has("status")){
                                var status = jsonObject.getInt("status")
                                if(status==Constant.ResponseStatus.SUCCE.ordinal){
                                    var data = mGson.fromJson(string, TInputStudentScoreBean::class.java)
                                    view?.loadSuccess(page,data)
                                }else{
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Failures caught by RxExceptionSubscriber before onSuccess arrive here and
                    // are shown with their message.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }


                })

    }

}
