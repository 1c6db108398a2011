/*
 * Presenter that loads a paged list for a school, grade or class and deletes one entry by its
 * behindChildrenId, reporting both outcomes to an ILeftoverChildrenView. Each call builds a string
 * parameter map, sends it through mApi, applies RxHttpRepouseCompat.compatResult and subscribes
 * with an RxExceptionSubscriber bound to the current view. onSuccess parses the body as JSON and
 * checks its status field before calling the view's success or error method. Failures reported
 * through apiError go to the same error method.
 */
package com.selvono.rxb.home.evaluation.leftover

import android.annotation.SuppressLint
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONObject
import java.util.HashMap

class LeftoverChildrenPresent(mApi:RxApi, mGson:Gson): BasePresenter<IViewInterface.ILeftoverChildrenView>(mApi, mGson), IPresenter.LeftoverChildrenIPresenter {
    @SuppressLint("CheckResult")
    override fun loadData(schoolId: String?, classId: String?, gradeId: String?, pageNum: Int) {
        val map = HashMap<String,String>()
        val url = BaseConstant.MESSAGE_URL+"api/behindChildren/behindChildrenList"
        // Null ids are left out of the map rather than sent; for example, schoolId "5", classId
        // null, gradeId "3" and pageNum 2 give schoolId=5, gradeId=3, page=2.
        schoolId?.let {         map.put("schoolId", schoolId)      }
        classId?.let {         map.put("classId", classId)      }
        gradeId?.let {        map.put("gradeId", gradeId)      }
        map.put("page", pageNum.toString())
        mApi
                .post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object: RxExceptionSubscriber<String,IViewInterface.ILeftoverChildrenView>(view) {
                    override fun onSuccess(t: String?) {
                        val jsonObject = JSONObject(t)
                        // Success means the numeric status equals the ordinal of SUCCE, so
                        // reordering that enum changes which status counts as success; a missing
                        // status goes to the else branch with a fixed message.
                        if (jsonObject .has("status") && jsonObject .getInt("status")== Constant.ResponseStatus.SUCCE.ordinal) {
                            jsonObject.getJSONObject("returnValue")
                            // Gson maps the returnValue text onto ReturnValue, which gives the
                            // page's items and the total page count.
                            val returnValue = mGson.fromJson(jsonObject.getString("returnValue"), ReturnValue::class.java)
                            view?.loadSuccess(returnValue)
                        } else {
                            view?.loadError("解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean = true
                })


    }
    @SuppressLint("CheckResult")
    override fun removeItem(position:Int,behindChildrenId: Int) {

        val map = HashMap<String,String>()
        val url = BaseConstant.MESSAGE_URL+"api/behindChildren/deleteBybehindChildrenId"
        map.put("behindChildrenId", behindChildrenId.toString())
        mApi
                .get(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object: RxExceptionSubscriber<String,IViewInterface.ILeftoverChildrenView>(view) {
                    override fun onSuccess(t: String?) {
                        val jsonObject = JSONObject(t)
                        if (jsonObject .has("status") && jsonObject .getInt("status")== Constant.ResponseStatus.SUCCE.ordinal) {
                            // position is never sent to the server; it is passed back with the
                            // response's msg text so the view knows which row the deleted id
                            // belonged to.
                            view?.deleteSuccess(position,jsonObject.getString("msg" )   )
                        } else {
                            view?.deleteError("解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.deleteError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean = true
                })


    }
}
