/*
 * Fetches class-rating rules and grade lists from the server, caches the rules in Realm, and posts
 * new class ratings as multipart uploads, handing each result to the attached
 * AddBanJiPingFenActivityView. A successful rule request rewrites three Realm tables, and a failed
 * one rebuilds the same nested structure from them, so loadListData and loadLocalRules depend on
 * one shared cache layout. When the network fails on a first attempt, rating submission stores the
 * ClassScoreObject locally, and it deletes that record after a successful resend. Grade loading
 * falls back to grades and classes read from Realm whenever the server call does not succeed.
 */
package com.selvono.rxb.home.BanJiPingFen.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.AddBanJiPingFenActivityView
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDe
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallRealm
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant.ResponseStatus
import com.selvono.rxb.new_pages.model.PhotoData
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject
import com.selvono.rxb.new_pages.realm_table.ClassVoRealmObj
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.create
import com.selvono.rxb.new_pages.utils.realm.createOrUpdate
import com.selvono.rxb.new_pages.utils.realm.delete
import com.selvono.rxb.new_pages.utils.realm.deleteModel
import com.selvono.rxb.new_pages.utils.realm.queryByInt
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.new_pages.utils.realm.queryModel
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.util.MultipartUtil

import okhttp3.OkHttpClient

import org.json.JSONException
import org.json.JSONObject

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Results reach the UI only through view?. calls, so when view is null the result is discarded
 * without error.
 */
class NewAddBanJiPingFenActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<AddBanJiPingFenActivityView>(mApi, mGson) {
    /**
     * 获取班级评分规则
     */
    fun loadListData(schoolId: String?) {
        val map = HashMap<String, String>()
        // A null schoolId throws a NullPointerException here before any request is made, whereas
        // loadGrade returns quietly in the same case.
        map["schoolId"] = schoolId!!
        mApi.get("${BaseConstant.MESSAGE_URL}api/classRating/ratingList", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, AddBanJiPingFenActivityView>(getView()) {
                    // Server-reported errors show the message only and, unlike onError below, do
                    // not fall back to the cached rules.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Network and other failures fall back to the rules cached in Realm, which
                        // come back as an empty list when nothing was stored.
                        view?.loadSuccess(loadLocalRules())
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Success means the integer status equals the ordinal of
                                // ResponseStatus.SUCCE, that is, the constant's position in its
                                // enum.
                                if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                    val model = mGson.fromJson(string, BanJiPingFenItemListBean::class.java)
                                    // The cache is replaced only when the server returns at least
                                    // one rule group; a missing or empty list leaves the previous
                                    // cache intact while the model still goes to the view.
                                    if (model.returnValue != null && !model.returnValue.isEmpty()) {
                                        // All three tables are cleared before inserting, so rule
                                        // groups, items or descriptions dropped on the server do
                                        // not linger locally.
                                        RealmUtil.realm.deleteModel(ReturnValue::class.java)
                                        RealmUtil.realm.deleteModel(SmallRealm::class.java)
                                        RealmUtil.realm.deleteModel(SmallDe::class.java)
                                        for (bean in model.returnValue) {
                                            RealmUtil.realm.create(bean)
                                            val smallList = bean.smallList
                                            if (smallList != null && !smallList.isEmpty()) {
                                                for (small in smallList) {
                                                    // Each child gets its parent's bigCompareId before
                                                    // smallRealm is written, and that id is the key
                                                    // loadLocalRules later filters SmallRealm rows by.
                                                    small.bigCompareId = bean.bigCompareId
                                                    RealmUtil.realm.create(small.smallRealm)
                                                    val smallDescriptionList = small.smallDescriptionList
                                                    if (smallDescriptionList != null && !smallDescriptionList.isEmpty()) {
                                                        // Description rows are written flat into SmallDe;
                                                        // loadLocalRules reattaches them to their parent
                                                        // item through compareId.
                                                        for (small in smallDescriptionList) {
                                                            RealmUtil.realm.create(small.realmObject)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached for every success status, including one whose
                                    // returnValue is empty or missing.
                                    view?.loadSuccess(model)
                                } else {
                                    view?.loadError("数据解析错误")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A malformed body is logged and reported as a parse error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Rebuilds the three-level rule tree from Realm: every ReturnValue row, its SmallRealm rows
     * matched by bigCompareId, and their SmallDe rows matched by compareId. For example, a group
     * with bigCompareId 4 queries SmallRealm with the string "4", and an item with compareId 12
     * collects every SmallDe row whose compareId is 12. The other three fields of the returned
     * bean are empty strings.
     */
    fun loadLocalRules(): BanJiPingFenItemListBean {
        var returnValueList = ArrayList<ReturnValue>()
        val retrunValue = RealmUtil.realm.queryModel(ReturnValue::class.java, null)
        for (retrunValueRealm in retrunValue) {
            var smallArryList = ArrayList<Small>()
            val map = HashMap<String, String>()
            // queryByString takes string values, so the numeric id is converted here, while the
            // nested description query uses queryByInt with the raw compareId.
            map["bigCompareId"] = retrunValueRealm.bigCompareId.toString()
            val small = RealmUtil.realm.queryByString(SmallRealm::class.java, map)
            for (smallRealm in small) {
                var smallDescriptionList = ArrayList<SmallDescription>()
                val smallMap = HashMap<String, Int>()
                smallMap["compareId"] = smallRealm.compareId
                val smallDe = RealmUtil.realm.queryByInt(SmallDe::class.java, smallMap)
                for (itemRealm in smallDe) {
                    smallDescriptionList.add(itemRealm.smallDescription)
                }
                // The child lists are assigned onto the queried objects before they are added, so
                // the returned beans carry their nested items and descriptions.
                smallRealm.smallDescriptionList = smallDescriptionList
                smallArryList.add(smallRealm.getSmall())
            }
            retrunValueRealm.smallList = smallArryList
            returnValueList.add(retrunValueRealm)
        }
        return BanJiPingFenItemListBean("", "", returnValueList, "")
    }

    /**
     * 添加班级评分
     */
    fun addBanJiPingFenData(classScoreObject: ClassScoreObject, location: String = "1", map: HashMap<String, String> = HashMap()) {
        // Every field read with !! is required, and a null value throws before any request is
        // built. The four optional fields below are sent only when TextUtils.isEmpty is false,
        // meaning the value is neither null nor empty.
        val paramsMap = HashMap<String, String>()
        paramsMap["schoolId"] = classScoreObject.schoolId!!
        paramsMap["smallIds"] = classScoreObject.smallIds!!
        paramsMap["smallNames"] = classScoreObject.smallNames!!
        paramsMap["urlIds"] = classScoreObject.urlIds!!
        paramsMap["descriptions"] = classScoreObject.descriptions!!
        paramsMap["someScore"] = classScoreObject.someScore!!
        paramsMap["userName"] = classScoreObject.userName!!
        paramsMap["ratingMobileId"] = classScoreObject.ratingMobileId!!
        paramsMap["classId"] = classScoreObject.classId!!
        paramsMap["className"] = classScoreObject.className!!
        paramsMap["gradeId"] = classScoreObject.gradeId!!
        if (!TextUtils.isEmpty(classScoreObject.gradeName)) {
            paramsMap["gradeName"] = classScoreObject.gradeName!!
        }
        if (!TextUtils.isEmpty(classScoreObject.studentIds)) {
            paramsMap["studentIds"] = classScoreObject.studentIds!!
        }
        if (!TextUtils.isEmpty(classScoreObject.studentNames)) {
            paramsMap["studentNames"] = classScoreObject.studentNames!!
        }
        if (!TextUtils.isEmpty(classScoreObject.imageUrls)) {
            paramsMap["imageUrls"] = classScoreObject.imageUrls!!
        }
        paramsMap["schoolName"] = classScoreObject.schoolName!!
        paramsMap["timestr"] = classScoreObject.timestr!!
        paramsMap["bigCompareName"] = classScoreObject.bigCompareName!!
        paramsMap["bigCompareId"] = classScoreObject.bigCompareId!!
        paramsMap["types"] = classScoreObject.types!!
        // Entries from map are merged last, so a caller-supplied key overrides the same key taken
        // from classScoreObject.
        paramsMap.putAll(map)

        // imagesJson holds a serialized PhotoData, and its photo collection becomes the file parts
        // attached to the request.
        val photoDataModel = Gson().fromJson(classScoreObject.imagesJson, PhotoData::class.java)
        val parts = MultipartUtil.filesToMultipartBody(photoDataModel.photo)
        val client = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .build()
        // Assigning mApi replaces the presenter's injected client, so this request and any later
        // one from this presenter use the 200-second connect, read and write timeouts set above.
        mApi = Retrofit.Builder()
                .client(client)
                .baseUrl("http://www.baidu.com")
                .addConverterFactory(cn.droidlover.xdroidmvp.dagger2.StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RxApi::class.java)
        // The text fields travel in one multipart body, and the photo parts are spread after it as
        // the remaining vararg arguments.
        mApi.postMultipart("${BaseConstant.MESSAGE_URL}api/classRating/addClassRating", MultipartUtil.filesToMultipartBody(paramsMap), *parts)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, AddBanJiPingFenActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only a first-time submission (location "1", the default) is saved for
                        // later; a failed resend with location "2" leaves the stored record as it
                        // is.
                        if (location == "1") {
                            RealmUtil.realm.createOrUpdate(classScoreObject)
                            Toast.show("当前没有网络已经保存在本地")
                        }
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                    // The body is parsed into the raw BaseResponse type and passed
                                    // to addPingFenSuccess before any local cleanup runs.
                                    val model = mGson.fromJson(string, BaseResponse::class.java)
                                    view?.addPingFenSuccess(model)
                                    // A successful resend removes the stored record; once no
                                    // stored ClassScoreObject rows remain, the view is told to go
                                    // back to its top level.
                                    if (location == "2") {
                                        try {
                                            RealmUtil.realm.delete(classScoreObject)
                                            val listObject = RealmUtil.realm.queryByString(ClassScoreObject::class.java, null)
                                            if (listObject == null || listObject.isEmpty()) {
                                                view?.backToTop()
                                            }
                                        } catch (e: Exception) {
                                            // Failures while removing the local copy are only
                                            // logged, and addPingFenSuccess has already been
                                            // reported by this point.
                                            e.printStackTrace()
                                        }
                                    }
                                } else {
                                    // Non-success statuses show the server's msg. getString throws
                                    // a JSONException when msg is absent, and that exception is
                                    // reported as a parse error.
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

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadGrade(schoolId: String?) {
        // A null schoolId returns without a request and without any view callback.
        if (schoolId == null) {
            return
        }
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId
        mApi.get("${BaseConstant.MESSAGE_URL}api/grades/findGrades", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, AddBanJiPingFenActivityView>(getView()) {
                    // Every non-success path here, server errors included, falls back to the
                    // locally stored grades instead of showing an error message.
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadGradeSuccess(loadLoacalGrade())
                    }

                    override fun onError(e: Throwable) {
                        view?.loadGradeSuccess(loadLoacalGrade())
                    }

                    override fun onSuccess(string: String?) {
                        val jsonObject = JSONObject(string)
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == ResponseStatus.SUCCE.ordinal) {
                                val model = Gson().fromJson(string, GradeClassModule::class.java)
                                view?.loadGradeSuccess(model)
                            } else {
                                view?.loadGradeSuccess(loadLoacalGrade())
                            }
                        } else {
                            view?.loadGradeSuccess(loadLoacalGrade())
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Builds a GradeClassModule from Realm shaped like a server reply, with code "200" and empty
     * msg and status. For a stored grade 3 that has two ClassVoRealmObj rows with gradeId 3, the
     * result holds one ReturnValuebean with two ClassVosbean entries, each repeating gradeId 3 and
     * that grade's name.
     */
    fun loadLoacalGrade(): GradeClassModule {
        val grade = GradeClassModule()
        grade.code = "200"
        grade.msg = ""
        grade.status = ""
        val resultList = ArrayList<ReturnValuebean>()
        val gradeModule2 = RealmUtil.realm.queryByString(GradeRealmObj::class.java, null)
        for (gradel in gradeModule2) {
            val map = HashMap<String, Int>()
            map["gradeId"] = gradel.gradeId
            val list = RealmUtil.realm.queryByInt(ClassVoRealmObj::class.java, map)
            val classList = ArrayList<ClassVosbean>()
            for (cList in list) {
                classList.add(ClassVosbean(cList.classId, cList.className, gradel.gradeId, gradel.gradeName, ""))
            }
            resultList.add(ReturnValuebean(gradel.gradeId, gradel.gradeName, classList))
        }

        // With no grades stored, returnValue is an empty list rather than null.
        grade.returnValue = resultList
        return grade
    }
}
