/*
 * Loads a school's grades, a grade's classes and a paged, filterable list of records, and deletes
 * single records, reporting every outcome to the attached view. Each method builds a string
 * parameter map and appends an endpoint path to BaseConstant.MESSAGE_URL. It sends the request
 * through mApi (GET for lookups and deletes, POST for the list), adapts the stream with
 * RxHttpRepouseCompat.compatResult and subscribes with an RxExceptionSubscriber bound to the view
 * that shows a loading dialog. All callbacks reach the view through a safe call, so a null view
 * receives nothing.
 */
package com.selvono.rxb.presidenthome.evaluation.leftover

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.leftover.ReturnValue
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONObject

/**
 * The RxApi and Gson go to BasePresenter. The injected mGson is used only by loadData; the other
 * handlers create their own Gson.
 */
class PresidentLeftoverChildrenPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IPresidentLeftoverChildrenView>(mApi,mGson), IPresenter.PresidentLeftoverChildrenIPresenter {

    // 进入页面获取年级数据
    override fun loadGradeDatas(schoolId:String) {
        // The only query parameter is the school id, passed exactly as given.
        val map =HashMap<String,String>()
        map["schoolId"] = schoolId
        val url = BaseConstant.MESSAGE_URL+"api/schoolLeave/findBySchoolId"
        mApi.get(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.IPresidentLeftoverChildrenView>(view){
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                    override fun onSuccess(t: String) {
                        val json =JSONObject(t)
                        // A body counts as successful only when it has a "status" key whose
                        // integer equals the ordinal of SUCCE. The check therefore depends on that
                        // enum's declaration order, and a missing key falls to the error branch.
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            // The whole response body, including the status field, is mapped onto
                            // GradeBean.
                            val bean = Gson().fromJson(t,GradeBean::class.java)
                            view?.loadGradeSuccess(bean)
                        }else{
                            view?.loadGradeError("数据解析失败")
                        }

                    }

                    // Only the server's message reaches the view; the numeric code is not used.
                    override fun apiError(code:Int,errorMsg: String) {
                       view?.loadGradeError(errorMsg)
                    }
                })
    }

    /**
     * 根据年级获取班级数据
     */
    override fun loadClassDatas(gradeId: String) {
        val map =HashMap<String,String>()
        map["gradeId"] = gradeId
        val url = BaseConstant.MESSAGE_URL+"api/schoolLeave/findByGradeId"
        mApi.get(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.IPresidentLeftoverChildrenView>(view){
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                    override fun onSuccess(t: String) {
                        val json =JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            // As with grades, the full body is mapped, here onto ClassModel.
                            val bean = Gson().fromJson(t,ClassModel::class.java)
                            view?.loadClassSuccess(bean)
                        }else{
                            view?.loadClassError("数据解析失败")
                        }

                    }

                    override fun apiError(code:Int,errorMsg: String) {
                       view?.loadClassError(errorMsg)
                    }
                })
    }

    /**
     * 删除当前Item
     */
    override fun removeItem(position:Int,behindChildrenId: Int) {
        // The position is never sent to the server. It is carried through to deleteSuccess so the
        // view knows which row to remove.
        val map = HashMap<String,String>()
        val url = BaseConstant.MESSAGE_URL+"api/behindChildren/deleteBybehindChildrenId"

        map["behindChildrenId"] = behindChildrenId.toString()
        mApi.get(url,map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.IPresidentLeftoverChildrenView>(view){
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(t: String) {
                        val json = JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            // The success text is the server's "msg" field, read with getString,
                            // which throws if that key is absent.
                            view?.deleteSuccess(position,json.getString("msg"))
                        }else{
                            view?.deleteError("解析错误")
                        }
                    }


                    override fun apiError(code:Int,errorMsg: String) {
                        view?.deleteError(errorMsg)
                    }
                })
    }

    /**
     * Every filter is optional and only the page number is always sent. For example, loadData("5",
     * "", null, 2) posts schoolId=5 and page=2.
     */
    override fun loadData(schoolId:String?,classId: String?,gradeId: String?,pageNum: Int) {
        val map =HashMap<String,String>()
        val url = BaseConstant.MESSAGE_URL+"api/behindChildren/behindChildrenList"
        // schoolId and gradeId are added whenever they are non-null, even if empty. classId is
        // skipped when null or empty.
        if (schoolId != null) {
            map["schoolId"] = schoolId
        }
        if(!classId.isNullOrEmpty()){
            map["classId"] = classId
        }
        if (gradeId != null) {
            map["gradeId"] = gradeId
        }

        // The page goes out as a decimal string because the map holds only strings.
        map["page"] =pageNum.toString()
        mApi.post(url,map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IPresidentLeftoverChildrenView>(view) {
                    override fun onSuccess(s: String) {
                        val json =JSONObject(s)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            json.getJSONObject("returnValue")
                            // Only the nested "returnValue" object is read back as text and parsed
                            // into ReturnValue. The other methods map the whole body.
                            val retValue =mGson.fromJson<ReturnValue>(json.getString("returnValue"),ReturnValue::class.java)
                            view?.loadSuccess(retValue)
                        }else{
                            view?.loadError("解析错误")
                        }
                    }

                    override fun apiError(code: Int,errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

}
