/*
 * Sends the two network requests behind the add-leftover-children screen: one saves or updates a
 * child's guardian details, and the other loads a class's students grouped by key. Each request
 * goes through mApi, is unwrapped to a raw JSON string by RxHttpRepouseCompat.compatResult, and is
 * handled by an RxExceptionSubscriber bound to the presenter's view that asks for a loading
 * dialog. Both success handlers accept a reply only when its "status" equals the ordinal of
 * Constant.ResponseStatus.SUCCE, and report "解析错误" otherwise. API errors pass the server's message
 * to view.loadError, and every callback uses view?. so a detached view gets nothing.
 */
package com.selvono.rxb.home.evaluation.leftover

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IAddLeftoverChildrenView
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.http.Constant
import org.json.JSONObject

class AddLeftoverChildrenPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IAddLeftoverChildrenView>(mApi, mGson) {
    /**
     * 保存或更新留守儿童的监护人信息
     */
    fun saveBehindChild(studentId: String?, guardianName: String, guardianPhone: String, guardianAddress: String, relationship: String, isAdd: Boolean) {
        val param = HashMap<String, String>()
        // isAdd only chooses the endpoint, true for saveChildren and false for
        // updateBehindChildrenId, and both endpoints receive the same parameter map.
        val url: String = if (isAdd)
            BaseConstant.MESSAGE_URL + "api/behindChildren/saveChildren"
        else
            BaseConstant.MESSAGE_URL + "api/behindChildren/updateBehindChildrenId"

        // A null studentId leaves the key out of the request entirely rather than sending an empty
        // value.
        if (studentId!=null){
            param["studentId"]=studentId
        }
        param["guardianName"] = guardianName
        param["relationship"] = relationship
        param["guardianPhone"] = guardianPhone
        param["guardianAddress"] = guardianAddress
        mApi.post(url, param).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(
            object : RxExceptionSubscriber<String, IAddLeftoverChildrenView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(json: String) {
                    val object2 = JSONObject(json)
                    // The has check runs first because JSONObject.getInt throws when the key is
                    // absent, so a missing status is reported like a wrong one.
                    if (!object2.has("status") || object2.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadError("解析错误")
                        return
                    }
                    view?.loadSuccess(object2.getString("msg"))
                }
            }
        )
    }
    /**
     * 获取当前班级的幼儿数据
     */
    fun loadStudentPersonDatas(classId: String) {
        val url = BaseConstant.MESSAGE_URL+"api/schoolFamily/studentList"
        val param = HashMap<String, String>()
        param["classId"] = classId
        mApi.get(url, param).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(
            object : RxExceptionSubscriber<String, IAddLeftoverChildrenView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(json: String) {
                    val object2 = JSONObject(json)
                    if (!object2.has("status") || object2.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadError("解析错误")
                        return
                    }
                    val listData = HashMap<String, List<ParentMessageBean>>()
                    // returnValue must be a JSON object whose values are arrays, for example
                    // {"A":[{...},{...}]} becomes the map entry "A" with two ParentMessageBean
                    // items.
                    var result = JSON.parseObject(object2.getString("returnValue"))
                    val iterator = result.keys.iterator()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value: List<ParentMessageBean> =
                            JSON.parseArray(result.get(key)
                                .toString(), ParentMessageBean::class.java )
                        listData[key]=value
                    }
                    // An empty returnValue object reaches the view as an empty map, not as an
                    // error.
                    view?.loadSuccess(listData)
                }
            }
        )
    }
}
