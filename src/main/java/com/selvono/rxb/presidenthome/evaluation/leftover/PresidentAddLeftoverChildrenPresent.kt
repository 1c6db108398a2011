/*
 * Sends a student's guardian details to the server and loads a class's student list and a school's
 * grades, passing each result back to the bound view. Every request uses the same path: mApi
 * builds the call, RxHttpRepouseCompat.compatResult() transforms it, and an RxExceptionSubscriber
 * tied to the view handles the reply with a loading dialog shown. Each success handler first
 * checks the JSON "status" against Constant.ResponseStatus.SUCCE.ordinal. A missing or different
 * status goes to loadError("解析错误"), and transport or API failures pass their message to loadError.
 * The presenter keeps no state of its own beyond the view it gets from BasePresenter.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IPresidentAddLeftoverChildrenView
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.GradeClassModule

import java.util.HashMap

import org.json.JSONObject

/**
 *   Remark: 添加留守孩子
 */
class PresidentAddLeftoverChildrenPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IPresidentAddLeftoverChildrenView>(mApi, mGson), IPresenter.AddLeftoverChildrenIPresent {
    override fun loadData(schoolId: String?, classId: String?, gradeId: String?, pageNum: Int) {

    }

    /**
     *   Remark: 新增   修改留守孩子
     */
    override fun saveBehindChild(studentId: String?, guardianName: String, guardianPhone: String, relationship: String, guardianAddress: String, isAdd: Boolean) {
        val parmes = HashMap<String, String>()
        // isAdd picks the endpoint: true posts to api/behindChildren/saveChildren and false posts
        // to api/behindChildren/updateBehindChildrenId, with the same parameter set either way.
        var url = BaseConstant.MESSAGE_URL
        url =
            if (isAdd) "${url}api/behindChildren/saveChildren"
            else "${url}api/behindChildren/updateBehindChildrenId"

        // studentId is left out of the body when it is null, while the four guardian fields are
        // always sent.
        if (studentId != null)
            parmes["studentId"] = studentId
        parmes["guardianName"] = guardianName
        parmes["guardianPhone"] = guardianPhone
        parmes["relationship"] = relationship
        parmes["guardianAddress"] = guardianAddress

        mApi.post(url, parmes).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IPresidentAddLeftoverChildrenView>(this.view) {
                override fun onSuccess(t: String) {

                    val parseObject = JSONObject(t)
                    // A body with no "status" key is rejected even if the rest of it is well
                    // formed, because the key check short-circuits before getInt runs.
                    if (!parseObject.has("status") || parseObject.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadError("解析错误")
                        return
                    }

                    // The server's "msg" text is what the view receives as the success message.
                    view?.loadSuccess(parseObject.getString("msg"))
                }


                override fun apiError(errorcode: Int, message: String?) {
                    // The message may be null and is forwarded to the view unchanged.
                    view?.loadError(message)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


    fun loadStudentPersonDatas(classId: String) {
        val parmes = HashMap<String, String>()
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/studentList"
        parmes["classId"] = classId
        mApi.get(url, parmes).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IPresidentAddLeftoverChildrenView>(this.view) {
                override fun onSuccess(t: String) {
                    val parseObject = JSONObject(t)
                    if (!parseObject.has("status") || parseObject.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadError("解析错误")
                        return
                    }

                    val list: ArrayList<ParentMessageBean> = ArrayList()
                    // "returnValue" is read as an object whose values are each arrays of
                    // ParentMessageBean, and these are flattened into one list. For example,
                    // {"A":[s1,s2],"B":[s3]} gives three beans, in the order the parsed object
                    // iterates its keys.
                    val parseValue = JSON.parseObject(parseObject.getString("returnValue"))
                    val keys = parseValue.keys
                    keys.forEach {
                        val json = parseValue[it].toString()
                        val list1 = JSON.parseArray(json, ParentMessageBean::class.java)
                        list.addAll(list1)
                    }

                    // The view gets an empty list when returnValue has no keys.
                    view?.loadStudentSuccess(list)
                }

                override fun apiError(errorcode: Int, message: String?) {
                    view?.loadError(message)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })
    }

    fun loadGrade(schoolId: String?) {
        val parmes = HashMap<String, String>()
        val url = BaseConstant.MESSAGE_URL + "api/grades/findGrades"
        // TextUtils.isEmpty is true for both null and "", so the !! on the next line only runs on
        // a non-null, non-empty id. Otherwise the request goes out with no parameters.
        if (!TextUtils.isEmpty(schoolId)) {
            parmes["schoolId"] = schoolId!!
        }
        mApi.get(url, parmes).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IPresidentAddLeftoverChildrenView>(this.view) {
                override fun onSuccess(t: String) {
                    val parseObject = JSONObject(t)
                    if (!parseObject.has("status") || parseObject.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadError("解析错误")
                        return
                    }
                    // The whole response string t is mapped, not just one field, so
                    // GradeClassModule must match the full envelope including status.
                    val module = Gson().fromJson<GradeClassModule>(t, GradeClassModule::class.java)
                    view?.loadGradeSuccess(module)
                }

                override fun apiError(errorcode: Int, message: String?) {
                    view?.loadError(message)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })
    }

}
