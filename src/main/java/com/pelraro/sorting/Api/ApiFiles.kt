/*
 * A Retrofit service interface in which each method is bound to a relative path constant from
 * ApiUrl. Each method returns an RxJava Observable of BaseResponse<T>, where T is that endpoint's
 * payload type. With @FormUrlEncoded, @Field arguments are sent in a form body. @Query arguments
 * go into the URL, even on some POST calls. The request is sent only when the Observable is
 * subscribed. Parameter names do not always match the form keys, so the annotation string decides
 * what the server receives.
 */
package com.pelraro.sorting.Api

import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.model.BindingPhoneResponseModel
import com.selvono.rxb.new_pages.model.CareConditionResponseModelItem
import com.selvono.rxb.new_pages.model.CheckParentAccountResponseModel
import com.selvono.rxb.new_pages.model.FindStudentResponseModel
import com.selvono.rxb.new_pages.model.FocusOnCareClassResponseModel
import com.selvono.rxb.new_pages.model.GradeInDialog
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.model.MessageNotification
import com.selvono.rxb.new_pages.model.NoBindCreateAccountResponseModel
import com.selvono.rxb.new_pages.model.SchoolBranch
import com.selvono.rxb.new_pages.model.SchoolCurtureCommentResponseModel
import com.selvono.rxb.new_pages.model.SchoolCurtureMainListResponseModel
import com.selvono.rxb.new_pages.model.updateSwitch
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiFiles {

    /**
     * Sends the password, login number and device id as three form fields.
     */
    @FormUrlEncoded
    @POST(ApiUrl.LOGIN)
    fun login(@Field("userPwd") pwd: String,
              @Field("userLoginNo") num: String,
              @Field("lastDevice") deviceId: String): Observable<BaseResponse<UserInfoReturnValue>>


    /**
     * The Int mobileId is written as text into the query string.
     */
    @GET(ApiUrl.GET_USER_INFO)
    fun getUserInfo(@Query("mobileId") id: Int): Observable<BaseResponse<UserInfoReturnValue>>

    @GET(ApiUrl.GET_SCHOOL_STUDENT_INFO)
    fun getSchoolInfo(@Query("schoolId") schoolId: String): Observable<BaseResponse<ArrayList<GradeRealmObj>>>


    /**
     * 校园文化相关接口
     * **/

    @FormUrlEncoded
    @POST(ApiUrl.SCHOOL_CURTURE_MAIN_LIST)
    fun getSchoolCurtureMainList(@Field("page") index: Int,
                                 @Field("mobileId") mobileId: String,
                                 @Field("classId") classId: String,
                                 @Field("gradeId") gradeId: String,
                                 @Field("schoolId") schoolId: String,
                                 @Field("type") type: Int?,
                                 @Field("openType") string: String,
                                 @Field("month") month: String
    )
            : Observable<BaseResponse<SchoolCurtureMainListResponseModel>>


    /**
     * When type is null, Retrofit leaves that field out, so the body then holds only bdingPhone
     * and mobileId.
     */
    @FormUrlEncoded
    @POST(ApiUrl.BINDING_PHONE)
    fun bindPhone(@Field("bdingPhone") phone: String,
                  @Field("mobileId") mobileId: Int,
                  @Field("type") type: Int?): Observable<BaseResponse<BindingPhoneResponseModel>>


    /**
     * Here type is a non-null String, unlike the Int? type used by bindPhone.
     */
    @FormUrlEncoded
    @POST(ApiUrl.SMS_CODE_SEND)
    fun sendSMSCode(@Field("phone") phone: String,
                    @Field("type") type: String): Observable<BaseResponse<Any>>

    /**
     * Sends only the phone, under the same bdingPhone key that bindPhone uses.
     */
    @FormUrlEncoded
    @POST(ApiUrl.CHECK_PARENT_ACCOUNT)
    fun checkParentAccount(@Field("bdingPhone") phone: String): Observable<BaseResponse<CheckParentAccountResponseModel>>

    /**
     * Takes the same three fields as bindPhone and drops them the same way when type is null. The
     * payload is left untyped as Any.
     */
    @FormUrlEncoded
    @POST(ApiUrl.STILL_BIND)
    fun stillBindBindedPhone(@Field("bdingPhone") phone: String,
                             @Field("mobileId") mobileId: Int, @Field("type") type: Int?)
            : Observable<BaseResponse<Any>>


    /**
     * The device id goes with the code, under the lastDevice key that login also uses.
     */
    @FormUrlEncoded
    @POST(ApiUrl.SMS_CODE_CHECK)
    fun checkSMSCode(@Field("phone") phone: String,
                     @Field("code") code: Int,
                     @Field("lastDevice") deviceId: String,
                     @Field("type") type: String)
            : Observable<BaseResponse<Any>>

    /**
     * The first argument is sent as virtualPhone and the second as studentName, whatever the
     * Kotlin parameter names say.
     */
    @FormUrlEncoded
    @POST(ApiUrl.FIND_STUDENT)
    fun findStudent(@Field("virtualPhone") userName: String,
                    @Field("studentName") schoolId: String)
            : Observable<BaseResponse<FindStudentResponseModel>>

    /**
     * A null parentId is left out of the form body.
     */
    @FormUrlEncoded
    @POST(ApiUrl.CREATE_STUDENT_ACCOUNT)
    fun createStudentAccount(@Field("userName") userName: String,
                             @Field("schoolId") schoolId: String,
                             @Field("parentId") parentId: Int?,
                             @Field("classId") classId: String)
            : Observable<BaseResponse<NoBindCreateAccountResponseModel>>


    @FormUrlEncoded
    @POST(ApiUrl.SCHOOL_CURTURE_THUMB_UP)
    fun schoolCurtureThumbUp(@Field("dynamicId") dynamicId: String,
                             @Field("handMobileId") handMobileId: String)
            : Observable<BaseResponse<Any>>


    /**
     * Sends eight string fields. The last parameter, named handMobileId, is sent under the
     * answerUserName key.
     */
    @FormUrlEncoded
    @POST(ApiUrl.CURTURE_COMMENT)
    fun schoolCurtureComment(@Field("dynamicId") dynamicId: String,
                             @Field("reportMobileId") reportMobileId: String,
                             @Field("commentMobileId") commentMobileId: String,
                             @Field("commentUserName") commentUserName: String,
                             @Field("commentContent") commentContent: String,
                             @Field("answerMobileId") answerMobileId: String,
                             @Field("type") type: String,
                             @Field("answerUserName") handMobileId: String)
            : Observable<BaseResponse<Any>>


    @Multipart
    @POST(ApiUrl.POST_NEW_CIRCLE)
    fun postNewCircle(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
                      @Part vararg file: MultipartBody.Part)
            : Observable<BaseResponse<Any>>


    /**
     * A GET that passes mobileId in the query string and expects a list of notifications.
     */
    @GET(ApiUrl.MESSAGE_NOTIFICATION)
    fun getNotification(@Query("mobileId") mobileId: String): Observable<BaseResponse<ArrayList<MessageNotification>>>


    /**
     * The page index selects which page of the detail result is returned.
     */
    @GET(ApiUrl.SCHOOL_CURTURE_TDETAIL)
    fun schoolCurtureDetail(@Query("dynamicId") dynamicId: String, @Query("page") index: Int): Observable<BaseResponse<SchoolCurtureCommentResponseModel>>


    /**
     * The deletion is requested with a GET, with dynamicId in the query string.
     */
    @GET(ApiUrl.DELETE_CURTURE)
    fun deleteCurture(@Query("dynamicId") dynamicId: String): Observable<BaseResponse<Any>>


    /**
     * Each map entry becomes one form field. The value type allows null, but Retrofit refuses a
     * FieldMap entry whose value is null when it builds the request.
     */
    @FormUrlEncoded
    @POST(ApiUrl.NO_BIND_CREATE_ACCOUNT)
    fun noBindCreateAccount(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>)
            : Observable<BaseResponse<NoBindCreateAccountResponseModel>>

    /**
     * The studentId Int is sent as text, together with the parent name and password.
     */
    @FormUrlEncoded
    @POST(ApiUrl.BIND_STUDENT)
    fun bindStudent(@Field("studentId") studentId: Int,
                    @Field("parentName") parentName: String,
                    @Field("userPwd") userPwd: String)
            : Observable<BaseResponse<Any>>


    /**
     * Posts the code to CHECK_INVITED_CODE and returns InvitedCodeCheckResponseModel, whatever the
     * method name says.
     */
    @FormUrlEncoded
    @POST(ApiUrl.CHECK_INVITED_CODE)
    fun getProductList(@Field("code") code: String): Observable<BaseResponse<InvitedCodeCheckResponseModel>>

    @POST(ApiUrl.DAILY_REPORT_DATE)
    fun getNoReportDate(@Query("mobileId") mobileId: String, @Query("schoolId") schoolId: String)
            : Observable<BaseResponse<ArrayList<String>>>


    /**
     * All four values are sent as strings, including powerId and powerType.
     */
    @FormUrlEncoded
    @POST(ApiUrl.SCHOOL_BRANCH)
    fun getSchoolBranch(@Field("schoolId") schoolId: String, @Field("powerId") powerId: String,
                        @Field("powerType") powerType: String, @Field("schoolUserId") schoolUserId: String)
            : Observable<BaseResponse<ArrayList<SchoolBranch>>>

    /**
     * Only the branch id is sent; the result uses the same GradeInDialog list type as
     * getSchoolGrade.
     */
    @FormUrlEncoded
    @POST(ApiUrl.SCHOOL_BRANCH_GRADE)
    fun getSchoolBranchGrade(@Field("branchId") branchId: String)
            : Observable<BaseResponse<ArrayList<GradeInDialog>>>

    /**
     * A GET keyed only by schoolId, so it is not narrowed to one branch.
     */
    @GET(ApiUrl.SCHOOL_GRADE)
    fun getSchoolGrade(@Query("schoolId") schoolId: String)
            : Observable<BaseResponse<ArrayList<GradeInDialog>>>


    /**
     * Null month or gradeId values are left out of the query, so each acts as an optional filter.
     */
    @GET(ApiUrl.FOCUS_ON_CARE_CLASS)
    fun getFoucsOnCareClass(@Query("schoolId") schoolId: String,
                            @Query("page") page: Int,
                            @Query("month") date: String?,
                            @Query("gradeId") gradeId: String?)
            : Observable<BaseResponse<FocusOnCareClassResponseModel>>

    /**
     * A POST with no parameters and no body.
     */
    @POST(ApiUrl.CARE_CONDITIONS)
    fun getCareConditions(): Observable<BaseResponse<ArrayList<CareConditionResponseModelItem>>>


    /**
     * Also a POST with no parameters; the payload is parsed as updateSwitch.
     */
    @POST(ApiUrl.UPDATE_SWITCH)
    fun updateSwitch()
            : Observable<BaseResponse<updateSwitch>>
}
