/*
 * Opens ContainerActivity with a "Router" extra and caller-supplied intent changes, and runs
 * network calls that refresh local stores: the school's grade, class and student tree into Realm,
 * the user record into DBUtil, and an update flag into MMKV. Each request subscribes on the io
 * scheduler and observes on the main thread, so every onSuccess write and callback runs on the
 * main thread. getSchoolInfo and getUserInfo send nothing useful without a stored user from
 * SharePareUtil, and getUserInfo reports that case through its failure callback.
 */
package com.selvono.rxb.new_pages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selvono.rxb.AppApplication
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.model.updateSwitch
import com.selvono.rxb.new_pages.realm_table.ClassStudentRealmObj
import com.selvono.rxb.new_pages.realm_table.ClassVoRealmObj
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.create
import com.selvono.rxb.new_pages.utils.realm.deleteAll
import com.selvono.rxb.new_pages.utils.realm.deleteAllTable
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.DBUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppUtil {

    /**
     * @param context  上下文
     * @param routerTag  action
     * @param f 自定义的操作
     *
     * 跳转至 ContainerActivity
     */
    fun jumpToContainerActivity(
        context: Context?, routerTag: String,
        f: (Intent) -> Unit
    ) {

        // A null context returns quietly: no intent is built and nothing starts.
        if (context == null) return

        val intent = Intent(context,
            ContainerActivity::class.java)

        intent.putExtra("Router", routerTag)
        // f runs after "Router" is set, so a caller that puts the same key replaces the router
        // tag.
        f(intent)
        context.startActivity(intent)


    }

    /**
     * @param forResult  是否接收返回值
     * @param requestCode  返回值的requestCode
     * @param context  上下文
     * @param routerTag  action
     * @param f 自定义的操作
     *
     * 跳转至 ContainerActivity
     */
    fun jumpToContainerActivity(
        forResult: Boolean = false,
        requestCode: Int = 0,
        context: Context?, routerTag: String,
        f: (Intent) -> Unit
    ) {

        if (context == null) return

        val intent = Intent(context,
            ContainerActivity::class.java)

        intent.putExtra("Router", routerTag)
        f(intent)

        // A result is requested only when the context is an Activity; with any other context this
        // falls back to startActivity and requestCode is ignored.
        if (forResult && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }


    }

    /**
     * 加载学校信息
     *
     */
    fun getSchoolInfo(){
        // With no stored user, no request is sent and no callback exists to report it.
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        if(userInfo != null){
            AppApplication.getApiInstance().getSchoolInfo(
                userInfo.schoolId.toString()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<ArrayList<GradeRealmObj>>() {
                    override fun onSuccess(t: BaseResponse<ArrayList<GradeRealmObj>>) {
                        // The three deleteAll calls run before returnValue is checked, so they run
                        // even on a success with no payload.
                        RealmUtil.realm.deleteAll(GradeRealmObj::class.java)
                        RealmUtil.realm.deleteAll(ClassVoRealmObj::class.java)
                        RealmUtil.realm.deleteAll(ClassStudentRealmObj::class.java)
                        t.returnValue?.let { gradeList ->
                            for (grade in gradeList) {
                                // Each grade is created before its classes and each class before
                                // its students, after the child has been given its parent's keys.
                                RealmUtil.realm.create(grade)
                                for (classVo in grade.classVos) {
                                    // Children are linked by copied ids rather than nesting; for
                                    // example a class under gradeId 3 is stored with gradeId 3 and
                                    // that grade's name.
                                    classVo.gradeId = grade.gradeId
                                    classVo.gradeName = grade.gradeName
                                    RealmUtil.realm.create(classVo)
                                    for(student in classVo.studentsList){
                                        // Students only receive classId, not the grade fields.
                                        student.classId = classVo.classId
                                        RealmUtil.realm.create(student)
                                    }

                                }

                            }
                        }
                    }

                })
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(success: () -> Unit,failure: () -> Unit){
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        if(userInfo!=null){
            // mobileId is force-unwrapped, so a stored user without it throws before the request
            // is made.
            AppApplication.getApiInstance().getUserInfo(
                userInfo.mobileId!!
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<UserInfoReturnValue>() {
                    override fun onSuccess(t: BaseResponse<UserInfoReturnValue>) {
                        // Local user data is cleared and rewritten only when the payload is
                        // present, but success() is called in both cases.
                        if (t.returnValue != null) {
                            val dbUtil = DBUtil.getInstance(AppApplication.context)
                            dbUtil!!.clearData()
                            // Both DBUtil and SharePareUtil are cleared before the new record is
                            // added, so addUserInfoData writes into emptied stores.
                            SharePareUtil.clearData()
                            dbUtil.addUserInfoData(t.returnValue!!)
                        }
                        LogUtil.e("success")
                        success()
                    }

                    // Transport errors and server failures below both run the base handling first
                    // and then call failure().
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        failure()
                    }

                    override fun onFailed(
                        errorCode: String,
                        errorMsg: String,
                        t: BaseResponse<UserInfoReturnValue>?
                    ) {
                        super.onFailed(errorCode, errorMsg, t)
                        failure()
                    }
                })
        }else{
           LogUtil.d("userInfo为null")
            failure()
        }
    }

    /**
     * 删除所有数据库信息
     */
    fun clearDataBase(){
       RealmUtil.realm.deleteAllTable()
    }

    /**
     * Stores the server's isUpdate flag under "isUpdate" in the default MMKV store; an empty
     * payload leaves the stored value as it was, and errors only go to BaseObserver's default
     * handling.
     */
    fun getUpdateSwitch(){
        AppApplication.getApiInstance().updateSwitch().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<updateSwitch>() {
                override fun onSuccess(t: BaseResponse<updateSwitch>) {
                    if (t.returnValue != null) {
                        MMKVUtil.default.putBoolean("isUpdate",t.returnValue!!.isUpdate)
                    }
                    LogUtil.e("success")
                }
            })
    }

}
