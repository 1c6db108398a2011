/*
 * Wraps the server calls behind the offense-record screen. Each public method puts its non-empty
 * arguments into a string map and sends a GET or multipart POST to a path under
 * BaseConstant.MESSAGE_URL through mApi. Every call runs the response through
 * RxHttpRepouseCompat.compatResult and subscribes with an RxExceptionSubscriber bound to the
 * current view. A successful body is parsed with Gson or JSONObject and passed to a matching view
 * callback, and failures go to an error callback. The calls keep no state of their own beyond
 * mApi, mGson and view, and they can be made in any order; results arrive asynchronously, and the
 * view may already be null when they do.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.DateBean
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.PunishTypeBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import java.io.File
import java.io.IOException

import org.json.JSONObject

class NewTypeActivityPresenter(mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.NewTypeActivityIView>(mApi, mGson), IPresenter.TypeSearchIPresenter {
    /**
     * Both filters are optional: a null or empty argument leaves its key out of the query. The
     * body is parsed into a PunishTypeBean. Unlike the other methods, API errors here go to
     * loadTypeError, so the view can handle a failed type list separately.
     */
    override fun loadData(schoolId: String?, offenseName: String?) {
        val map = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so the !! below only runs on a non-null
        // value.
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(offenseName)) {
            map["offenseName"] = offenseName!!
        }
        val user_Sondition = BaseConstant.MESSAGE_URL + "api/offenseBonusMalusInfo/offenseListNew"
        val observable = mApi.get(user_Sondition, map).compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {
            // The loading dialog is turned off for this call, and for every other call in this
            // class.
            override fun isShowLoadingDialog(): Boolean = false
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadTypeError(errorMsg)
            }

            override fun onSuccess(string: String) {
                view?.loadSuccess(mGson.fromJson(string, PunishTypeBean::class.java))
            }
        })
    }
    /**
     * Asks the server for a single integer flag for the school and hands it to
     * loadfindIsReduceSuccess.
     */
    fun loadfindIsReduce(schoolId: String?){
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findIsReduce"
        val observable = mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {
            override fun isShowLoadingDialog(): Boolean = false
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)

            }

            override fun onSuccess(string: String) {
                var json = JSONObject(string)
                // Success is decided by comparing status with the ordinal of
                // Constant.ResponseStatus.SUCCE, that is, its position in that enum. A body with
                // no status key, or with any other value, gets a fixed error message instead.
                if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        view?.loadfindIsReduceSuccess(json.getInt("returnValue"))
                }else{
                    view?.loadError("数据错误")
                }
            }
        })
    }
    /**
     * Fetches the course-type data for a school, parses it into a DateBean and passes it to
     * loadDateDataSuccess.
     */
    fun loadDateData(schoolId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/courseInfos/myCourseType"
        val observable = mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(view) {
            override fun isShowLoadingDialog(): Boolean = false
            override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                view?.loadDateDataSuccess(mGson.fromJson(string, DateBean::class.java))
            }
        })
    }
    /**
     * Saves one offense record as a multipart form: text fields plus the selected media files.
     * Only postSuccess or loadError tell the view the outcome.
     */
    fun postData(mobileId:String?,studentId:String?,studentName:String?,gradeId:String?,gradeName:String?,
                 schoolId:String?,studentImages:String?,headTeacher:String?,schoolName:String?,classId:String?,
                 className:String?,score:String?,offenseId:String?, creator:String?,bonusOrMalus:String?,
                 typeName:String?,typeCategory:String?,subTypeName:String?,offenseTimeStr:String?,
                 timeSetId:String?,timeSetName:String?,offenseDescription:String?, createMobileId:String?,
                 powerId:String?,powerType:String?,isReduce:String?,isPunish:Int?,isSynchro:Int?,selectList: List<LocalMedia>){
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/save"
        val map=HashMap<String,String>()
        if (!TextUtils.isEmpty(mobileId)) {map["mobileId"]=mobileId!!}
        // The single studentId and studentName values are sent under the plural keys studentIds
        // and studentNames.
        if (!TextUtils.isEmpty(studentId)) {map["studentIds"]=studentId!!}
        if (!TextUtils.isEmpty(isReduce)) {map["isReduce"]=isReduce!!}
        if (!TextUtils.isEmpty(studentName)) {map["studentNames"]=studentName!!}
        if (!TextUtils.isEmpty(gradeId)) {map["gradeId"]=gradeId!!}
        if (!TextUtils.isEmpty(gradeName)) {map["gradeName"]=gradeName!!}
        if (!TextUtils.isEmpty(schoolId)) {map["schoolId"]=schoolId!!}
        if (!TextUtils.isEmpty(studentImages)) {map["studentImages"]=studentImages!!}
        if (!TextUtils.isEmpty(headTeacher)) {map["headTeacher"]=headTeacher!!}
        if (!TextUtils.isEmpty(schoolName)) {map["schoolName"]=schoolName!!}
        if (!TextUtils.isEmpty(classId)) {map["classId"]=classId!!}
        if (!TextUtils.isEmpty(className)) {map["className"]=className!!}
        if (!TextUtils.isEmpty(score)) {map["score"]=score!!}
        if (!TextUtils.isEmpty(offenseId)) {map["offenseId"]=offenseId!!}
        if (!TextUtils.isEmpty(creator)) {map["creator"]=creator!!}
        if (!TextUtils.isEmpty(bonusOrMalus)) {map["bonusOrMalus"]=bonusOrMalus!!}
        if (!TextUtils.isEmpty(typeName)) {map["typeName"]=typeName!!}
        if (!TextUtils.isEmpty(typeCategory)) {map["typeCategory"]=typeCategory!!}
        if (!TextUtils.isEmpty(subTypeName)) {map["subTypeName"]=subTypeName!!}
        // append seconds to the time
        map["offenseTimeStr"]=offenseTimeStr+":00"
        // isSynchro and isPunish are always sent, as "0" when the argument is null.
        map["isSynchro"]=isSynchro?.toString() ?:"0"
        if (!TextUtils.isEmpty(timeSetId)) {map["timeSetId"]=timeSetId!!}
        if (!TextUtils.isEmpty(timeSetName)) {map["timeSetName"]=timeSetName!!}
        if (!TextUtils.isEmpty(offenseDescription)) {map["offenseDescription"]=offenseDescription!!}
        if (!TextUtils.isEmpty(createMobileId)) {map["createMobileId"]=createMobileId!!}
        if (!TextUtils.isEmpty(powerId)) {map["powerId"]=powerId!!}
        if (!TextUtils.isEmpty(powerType)) {map["powerType"]=powerType!!}
        map["isPunish"]=isPunish?.toString() ?:"0"
        XLog.d("记录奖惩参数:"+map)
        // An IOException while building the parts is caught here. The view then gets the same
        // message it gets when the server returns a non-success status.
        try {
            val bodyMap=MultipartUtil.filesToMultipartBody(map)
            // Each LocalMedia item becomes a file part. The parts are spread as varargs after the
            // text-field parts.
            val file=MultipartUtil.filesToMultipartBody(selectList)
            val observable = mApi.postMultipart(url,bodyMap,*file).compose(RxHttpRepouseCompat.compatResult())
            observable.subscribe(object :RxExceptionSubscriber<String,IViewInterface.NewTypeActivityIView>(view){
                override fun isShowLoadingDialog(): Boolean =false

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    var json = JSONObject(string)
                    if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                        // On success the server's msg text is shown through postSuccess.
                        view?.postSuccess(json.getString("msg"))
                    }else {
                        view?.loadError("保存出现错误,请重新保存")
                    }
                }

            })
        }catch (e:IOException){
            e.printStackTrace()
            view?.loadError("保存出现错误,请重新保存")
        }
    }
    /**
     * Maps a file's extension to a MIME type, ignoring case, and falls back to application/json.
     * For example, "photo.JPG" gives "jpg", which maps to image/jpeg, and a file that does not
     * exist returns application/json at once.
     */
    private fun fileType(file: File): String {
        if(!file.exists()){
            return "application/json"
        }
        if(file.name.lastIndexOf(".") + 1 == -1){
            return "application/json"
        }else{
            // Takes the text after the last dot. For a name with no dot, lastIndexOf gives -1, so
            // the substring starts at 0: "readme" stays "readme", which is not in the table and
            // yields application/json.
            val end = file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length).toLowerCase()
            // unknown extensions fall back to JSON
            var type = "application/json"
            val extensionMap = HashMap<String, String>()
            extensionMap["txt"] = "text/plain"
            extensionMap["js"] = "application/x-javascript"
            extensionMap["xml"] = "application/xml"
            extensionMap["gif"] = "image/gif"
            extensionMap["jpeg"] = "image/jpeg"
            extensionMap["jpg"] = "image/jpeg"
            extensionMap["jpe"] = "image/jpeg"
            extensionMap["png"] = "image/png"
            extensionMap["svg"] = "image/svg+xml"
            extensionMap["mp3"] = "audio/mpeg"
            extensionMap["avi"] = "video/x-msvideo"
            extensionMap["ppt"] = "application/vnd.ms-powerpoint"
            extensionMap["zip"] = "application/zip"
            // The loop checks every entry. The map keys are unique, so at most one entry can
            // match.
            val iterator = extensionMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.equals(end)) {
                    type = entry.value
                }
            }
            return type
        }
    }
}
