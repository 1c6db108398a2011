package com.selvono.rxb.jixiao.pingjia.http

import android.app.Activity
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.bean.ThirdCheckData
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRankResp
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRulesExResponse
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.bean.ListVo
import com.selvono.rxb.jixiao.pingjia.bean.RectificationResponse
import com.selvono.rxb.jixiao.pingjia.bean.ScopeFilter
import com.selvono.rxb.jixiao.pingjia.bean.UpdateTypeBean
import com.selvono.rxb.jixiao.ui.beans.ShenSuDataListResp
import com.selvono.rxb.jixiao.ui.beans.TeacherKHDetailDataListResp
import com.selvono.rxb.jixiao.ui.beans.TeacherSecondDetailDataListResp
import com.selvono.rxb.net.HttpResponse
import com.quadanix.common.http.RetrofitHelper
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Each method starts one asynchronous request through OkHttpClientManager and returns at once.
 * Results arrive only through the success or error lambdas. Each callback object holds the
 * Activity through a WeakReference, so the callback does not keep the screen alive by itself.
 * Lambdas passed in as success or error can still capture it.
 */
class EvaluateRepository {

    var api: IApiService = RetrofitHelper.getInstance().createService(IApiService::class.java)

    /**
     * 获取排行榜数据
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getPingJiaPaiHangData(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<ListVo>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.pingJiaRank, PingJiaPaiHangCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取学校筛选数据
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getPingJiaFilterData(activity: Activity, dataMap: Map<String, Any>, success: ((HttpResponse<ScopeFilter>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Only the "uid" entry of dataMap is used, inserted into the query without encoding. Other
        // entries are ignored. A missing uid is rendered by the string template as the text
        // "null".
        OkHttpClientManager.getAsyn(ConstantPingFen.schoolFilterUrl + "?uid=${dataMap["uid"]}", PingJiaFilterDataCallback(error, success, WeakReference(activity)))
    }

    /**
     * 获取评价权限
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getEvaluateAuthData(activity: Activity, dataMap: Map<String, Any>, success: ((HttpResponse<Map<String, Int>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Same rule as the filter request: only "uid" goes into the query, unencoded, and a
        // missing key becomes "null".
        OkHttpClientManager.getAsyn(ConstantPingFen.evaluateAuth + "?uid=${dataMap["uid"]}", EvaluateAuthCallback(error, success, WeakReference(activity)))
    }

    /**
     * 获取人员列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getPingJiaPerson(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<List<ThirdCheckData>>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.personUrl, PingJiaPersonCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取文件夹数据
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getFolderData(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<List<FolderFile>>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.folderData, FolderDataCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取文件夹下的文件
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getFolderSubFileData(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<List<FolderFile>>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.folderSubData, FolderSubFileDataCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 删除子文件
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getSubDelFile(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<Any>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.delSubFile, SubDelFileCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 申诉详情
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getEvaluationAppealDetailsList(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<EvaluationRankResp>) -> Unit)?, error: ((Any) -> Unit)?) {
        // This shares the rank endpoint with getPingJiaPaiHangData. The reply is parsed by a
        // different callback, into EvaluationRankResp instead of ListVo.
        OkHttpClientManager.getAsyn(ConstantPingFen.pingJiaRank, AppealDetailsListCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 规则说明
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getRuleDataList(activity: Activity, dataMap: Map<String, String>, success: ((EvaluationRulesExResponse) -> Unit)?, error: ((Any) -> Unit)?) {
        // MESSAGE_URL is joined directly to "api/...", so it must end with "/" or the path runs
        // into the host part.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/myEvList", RuleDataListCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 添加申诉
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun addCategoryComplaint(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.auditingDisagree, AddCategoryComplaintCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 添加上传
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun addCategoryUpload(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.addCategoryUpload, AddCategoryUploadCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 文件上传
     * @param activity 当前界面
     * @param files 文件列表
     * @param success 成功回调
     * @param error 失败回调
     */
    fun upFile(activity: Activity, files: List<File>, map: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        // The entries of map go as form fields beside the file parts.
        val param = HashMap<String, String>(map)
        val listfiles = ArrayList<File>()
        val filestrs = ArrayList<String>()
        // Every file gets the same part name, "files", so the server receives them as one repeated
        // field. The two arrays are parallel and must keep the same length and order. For example,
        // three files give names ["files", "files", "files"].
        files.forEach {
            filestrs.add("files")
            listfiles.add(it)
        }
        // On IOException this method prints the stack trace and passes the exception to error.
        try {
            OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/uploadFile", UpFileCallback(error, success, WeakReference(activity)), listfiles.toTypedArray(), filestrs.toTypedArray(), param)
        } catch (e: IOException) {
            e.printStackTrace()
            error?.invoke(e)
        }
    }

    /**
     * 文件上传
     * @param activity 当前界面
     * @param files 文件列表
     * @param success 成功回调
     * @param error 失败回调
     */
    fun upFileData(activity: Activity, files: List<File>, map: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        val param = HashMap<String, String>(map)
        val listfiles = ArrayList<File>()
        val filestrs = ArrayList<String>()
        // This uses the same endpoint and multipart layout as upFile. Only the callback class that
        // parses the reply differs.
        files.forEach {
            filestrs.add("files")
            listfiles.add(it)
        }
        try {
            OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/uploadFile", UpFileDataCallback(error, success, WeakReference(activity)), listfiles.toTypedArray(), filestrs.toTypedArray(), param)
        } catch (e: IOException) {
            e.printStackTrace()
            error?.invoke(e)
        }
    }

    /**
     * 文件下载
     * @param activity 当前界面
     * @param url 下载地址
     * @param dis 保存位置
     * @param success 成功回调
     * @param error 失败回调
     */
    fun downFile(activity: Activity, url: String, dis: String, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        // dis is the local save location. The file is written by downloadAsyn, and
        // DownFileCallback reports the outcome.
        OkHttpClientManager.downloadAsyn(url, dis, DownFileCallback(error, success, WeakReference(activity)))
    }

    /**
     * 删除附件
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun delAttach(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyncAny(ConstantPingFen.delAttachFile, DelAttachCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 自评
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun ziping(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.ziPingUrl, ZipingCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 诊断
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun addDiagnosis(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.addDiagnosis, AddDiagnosisCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 更新评分
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun updatePingFenSocre(activity: Activity, dataMap: Map<String, String>, success: ((Map<String, String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.updatePinFen.toString(), UpdatePingFenSocreCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取评价审核图片
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun displayPic(activity: Activity, dataMap: Map<String, String>, success: ((HttpResponse<Map<String, String>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Only "mobileId" is read from dataMap. A missing key is sent as the literal text "null".
        OkHttpClientManager.getAsyn(ConstantPingFen.pingJiaShenHePic + "?mobileId=${dataMap["mobileId"]}", DisplayPicCallback(error, success, WeakReference(activity)))
    }

    /**
     * 根据学校获取年级列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getGradesFindSchoolId(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Only "schoolId" is used. Values are appended as they are, so characters such as "&" or
        // spaces would alter the query.
        OkHttpClientManager.getAsyn(ConstantPingFen.banJiDefSchoolGradeData + "?schoolId=${dataMap["schoolId"]}", GradesFindSchoolIdCallback(error, success, WeakReference(activity)))
    }

    /**
     * 获取年级下的班级列表
     * @param activity 当前界面
     * @param gradeId
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getClassStudentData(activity: Activity, gradeId: String, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // gradeId is appended without encoding.
        OkHttpClientManager.getAsyn(ConstantPingFen.banJiDefGradeClassData + "?gradeId=${gradeId}", ClassStudentDataCallback(error, success, WeakReference(activity)))

    }

    /**
     * 获取学校列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findAllSchool(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.banJiFindAllSchool.toString(), AllSchoolCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取市列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findAllProvince(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // This overload takes a province number and fetches that province's cities. The overload
        // without dataMap fetches the province list itself.
        OkHttpClientManager.getAsyn(ConstantPingFen.findCityData + "?provinceNo=${dataMap["provinceNo"]}", AllProvinceCallback1(error, success, WeakReference(activity)))
    }

    /**
     * 获取县列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findAllCity(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Only "cityId" is read. The rest of dataMap is not sent.
        OkHttpClientManager.getAsyn(ConstantPingFen.findCountyData + "?cityId=${dataMap["cityId"]}", FindAllCityCallback(error, success, WeakReference(activity)))
    }

    /**
     * 获取省列表
     * @param activity 当前界面
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findAllProvince(activity: Activity, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // This takes no parameters. It is told apart from the city-list overload only by the
        // missing dataMap argument.
        OkHttpClientManager.getAsyn(ConstantPingFen.findProvinceData.toString(), AllProvinceCallback2(error, success, WeakReference(activity)))
    }

    /**
     * 获取区域列表
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findAreaData(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // Only "cityId" is read, and a missing key becomes "null" in the query.
        OkHttpClientManager.getAsyn(ConstantPingFen.findAreaData + "?cityId=${dataMap["cityId"]}", AreaDataCallback(error, success, WeakReference(activity)))
    }

    /**
     * 获取更新日期数据
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findUpdateDateData(activity: Activity, dataMap: Map<String, String>, success: ((List<Map<String, Any>>) -> Unit)?, error: ((Any) -> Unit)?) {
        // cityId goes into the query string, and the whole dataMap, including cityId, is also
        // posted as the body. So cityId is sent twice.
        OkHttpClientManager.postAsyn(ConstantPingFen.findAreaData + "?cityId=${dataMap["cityId"]}", UpdateDateCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取绩效树状数据
     * @param activity 当前界面
     * @param data 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findJiXiaoMenuData(activity: Activity, data: Map<String, String>, success: ((TeacherKHDetailDataListResp) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.jixiaoDetailsMenu.toString(), JiXiaoMenuCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 获取绩效详情树状二级数据
     * @param activity 当前界面
     * @param data 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findJiXiaoSecondMenuData(activity: Activity, data: Map<String, String>, success: ((TeacherSecondDetailDataListResp) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.jixiaoSecondDetailsMenu.toString(), JiXiaoSecondMenuCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 获取绩效详情树状三级数据
     * @param activity 当前界面
     * @param data 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun findJiXiaoThirdMenuData(activity: Activity, data: Map<String, String>, success: ((TeacherSecondDetailDataListResp) -> Unit)?, error: ((Any) -> Unit)?) {
        // This shares the second-level endpoint with findJiXiaoSecondMenuData. Only the callback
        // class differs, and any level distinction has to come from the entries in data.
        OkHttpClientManager.getAsyn(ConstantPingFen.jixiaoSecondDetailsMenu.toString(), JiXiaoThirdMenuCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 删除详情分类
     * @param activity 当前界面
     * @param data 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun detailsDelCategoryFinal(activity: Activity, data: Map<String, String>, success: ((Map<String, Any>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.detailsDelCategoryFina.toString(), DetailsDelCategoryFinalCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 获取整改详情
     * @param activity 当前界面
     * @param data 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun rectificationDetails(activity: Activity, data: Map<String, String>, success: ((RectificationResponse) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.unRectificationDetailsUrl.toString(), RectificationDetailsCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 申诉中
     *
     * @param maps
     * @param mobileId
     * @param page
     * @param activity
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getTeacherEvaluationShenSu(maps: Map<String, String>?, mobileId: String, page: String, activity: Activity, success: ((ShenSuDataListResp) -> Unit)?, error: ((Any) -> Unit)?) {
        // Every flag defaults to "0". page and uid come from the arguments. The defaults are
        // written before putAll, so any key in maps, including page and uid, overrides them. For
        // example, maps = {"isFinish": "1"} sends isFinish=1 and all other flags as 0.
        val data = HashMap<String, String>()
        data["isComment"] = "0"
        data["isFinalComment"] = "0"
        data["isFinish"] = "0"
        data["isRectify"] = "0"
        data["isReview"] = "0"
        data["isScoring"] = "0"
        data["page"] = page
        data["uid"] = "" + mobileId
        // maps is declared nullable, but the !! throws NullPointerException on null before any
        // request is sent. Callers must always pass a map, even an empty one.
        data.putAll(maps!!)
        OkHttpClientManager.getAsyn(ConstantPingFen.shensuzhong, TeacherEvaluationShenSuCallback(error, success, WeakReference(activity)), data)
    }

    /**
     * 任务详情
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getCheckingDetail(activity: Activity, dataMap: Map<String, String>?, success: ((RectificationResponse) -> Unit)?, error: ((Any) -> Unit)?) {
        // The nullable dataMap is passed straight to getAsyn without a null check here. What a
        // null map does is decided inside OkHttpClientManager.
        OkHttpClientManager.getAsyn(ConstantPingFen.renwuDetailsUrl.toString(), CheckingDetailCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 更新评分标签
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun updateLabel(activity: Activity, dataMap: Map<String, String>?, success: ((Any) -> Unit)?, error: ((Any) -> Unit)?) {
        // The nullable dataMap is forwarded unchanged, with no !! as in
        // getTeacherEvaluationShenSu.
        OkHttpClientManager.postAsyn(ConstantPingFen.updateLabel.toString(), UpdateLabelCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取标签数据
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun labelData(activity: Activity, dataMap: Map<String, String>?, success: ((List<String>) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.getAsyn(ConstantPingFen.labelData.toString(), LabelDataCallback(error, success, WeakReference(activity)), dataMap)
    }

    /**
     * 获取更新类型
     * @param activity 当前界面
     * @param dataMap 参数
     * @param success 成功回调
     * @param error 失败回调
     */
    fun getUpdateType(activity: Activity, dataMap: Map<String, String>?, success: ((UpdateTypeBean) -> Unit)?, error: ((Any) -> Unit)?) {
        OkHttpClientManager.postAsyn(ConstantPingFen.getUpdateType.toString(), UpdateTypeCallback(error, success, WeakReference(activity)), dataMap)
    }

    fun shensuing() {
    }
}
