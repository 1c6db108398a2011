/*
 * Looks up a student by phone number and name for a parent who is linking to a child, and turns
 * the reply into a ParentAfterForChildBean for the view. loadDate posts the lookup, then onSuccess
 * picks one of three outcomes from the reply: the student is already bound to a parent, the
 * student is found and free, or no student is found. The position argument is never sent; it is
 * handed back unchanged with the bean, so the view can tell which entry the result belongs to.
 */
package com.selvono.rxb.login.register.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.register.beas.ParentAfterForChildBean
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class ParentAfterChildViewPresenter @Inject
constructor(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.IParentAfterChildView>(mApi, mGson) {

    fun loadDate(studentPhone: String?, studentName: String?, position: Int) {
        val params = HashMap<String, String>()
        if (studentPhone != null)
            params["studentPhone"] = studentPhone
        if (studentName != null)
            params["studentName"] = studentName

        val message_url = BaseConstant.MESSAGE_URL + "api/mobileUser/findByStudentPhone"
        mApi.post(message_url, params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IParentAfterChildView>(view) {
            override fun onSuccess(string: String) {//处理成功逻辑
                try {
                    val jsonObject = JSONObject(string)
                    // Any status other than the SUCCE ordinal yields the generic parse-error text,
                    // not the server's msg.
                    if (jsonObject.has("status") && jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal) {
                        val parentAfterForChildBean = ParentAfterForChildBean()
                        if (jsonObject.has("returnValue")) {//找到了该号码对应的学生
                            // getJSONObject throws when returnValue is present but is not an
                            // object, for example a JSON null, which also ends in the catch.
                            val returnValueJSONObject = jsonObject.getJSONObject("returnValue")
                            if (returnValueJSONObject.has("parentId")) {//如果有parentId字段表示已绑定
                                // An existing parentId rejects the number; classId, studentName
                                // and className keep whatever the new bean starts with.
                                parentAfterForChildBean.errorMessage = "此号码已经绑定过家长"
                            } else {
                                // getString throws if any of these keys is missing. That lands in
                                // the catch below, which reports a load error to the view.
                                parentAfterForChildBean.classId = returnValueJSONObject.getString("classId")
                                parentAfterForChildBean.studentName = returnValueJSONObject.getString("studentName")
                                parentAfterForChildBean.className = returnValueJSONObject.getString("className")
                                parentAfterForChildBean.errorMessage = ""
                            }
                            // Both found cases, bound or free, share this confirm text; only the
                            // not-found branch sets a different one.
                            parentAfterForChildBean.confirmMsg = "请确认信息"
                        } else {
                            // Fields are cleared explicitly so this branch does not depend on the
                            // bean's initial values.
                            parentAfterForChildBean.classId = ""
                            parentAfterForChildBean.studentName = ""
                            parentAfterForChildBean.className = ""
                            parentAfterForChildBean.errorMessage = "此号码暂未注册请换个号码或者联系您孩子，让您的孩子先注册"
                            parentAfterForChildBean.confirmMsg = "未找到"
                        }
                        view?.loadSuccess(parentAfterForChildBean, position)
                    } else {
                        view?.loadError("数据解析错误")
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg!!)
            }
        })
    }
}
