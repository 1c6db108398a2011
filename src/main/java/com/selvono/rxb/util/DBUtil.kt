/*
 * Caches app data in one SQLite database opened through DBOpenHelper: home banners, a profile
 * picture row, role menus, and the logged-in user's identity with its roles and class lists. Each
 * method gets the writable database from the helper, runs its statements, and many of them close
 * it before returning. The banner and menu reads first delete rows whose createDate is older than
 * a cutoff, so they return only recently cached rows. The user-info writers spread one user record
 * across five tables inside a transaction, and queryInfoData reads those tables back to rebuild
 * it.
 */
package com.selvono.rxb.util

import android.content.ContentValues
import android.content.Context

import com.selvono.rxb.home.attendance.bean.mudule.HomeBannerModule
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoBean
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.mine.MyInfoBean

import java.util.Calendar
import java.util.Date

/**
 * 实现增、删、查、改方法
 */
class DBUtil private constructor(context: Context){

    /**
     * Lazily created singleton, so every caller shares the same DBOpenHelper.
     */
    companion object {
        /**
         * Volatile makes a thread that reads a non-null instance see a fully constructed object,
         * which the double-checked locking below depends on.
         */
        @Volatile
        private var instance: DBUtil? = null
        /**
         * A null context only returns the current instance, so it yields null if no call with a
         * real context has run yet.
         */
        fun getInstance(context: Context?): DBUtil? {
            if (context == null) return instance
            if (instance == null) {
                 synchronized(DBUtil::class.java){
                     if (instance == null){
                         // The first non-null context builds the helper, and contexts passed in
                         // later calls are ignored.
                         instance = DBUtil(context)
                     }
                 }
              }
            return instance
        }
    }
    //创建一个数据库
    var mMydbHelper: DBOpenHelper

    //添加一条数据到表中
    fun addBannerData(infoBeanList: List<HomeBannerModule.ReturnValuebean>?): Long {
        // The result adds up the row ids that insert returns, not a row count, and a failed insert
        // adds -1. For example, two new rows with ids 3 and 4 return 7.
        var result  = 0L
        val db = mMydbHelper.writableDatabase
        // The list must not be null, because the not-null assertion throws a NullPointerException
        // before anything is written.
        for (bean in infoBeanList!!){
            val values = ContentValues().apply {
                // 相当键值对，可以使用put进行赋值
                put("schoolLink", bean.schoolLink)   //赋值方式
                put("schoolImageUrl", bean.schoolImageUrl)   //赋值方式
                // createDate is stored in epoch milliseconds, and queryBannerData compares against
                // that value to expire old banners.
                put("createDate", Date().time)   //赋值方式
            }
            // insert方法中，第一个参数是要操作的数据库表名，
            // 第二个参数时用于未指定添加数据的情况下给某些可为空的列自动赋值NULL
            // 第三个参数时一个ContentValues对象由它给对象名赋值
            // id实质上就是数据库中自增的主键
            result += db.insert("banner", null, values)
        }
        db.close()
        return result
    }

    //删除表中的某些数据
    fun deleteBannerData() : Int{
        //需要筛选出来的删除的行数
        val db = mMydbHelper.writableDatabase
        // A null whereClause removes every row in banner.
        val result =  db.delete("banner", null, null)
        db.close()
        return result
    }

    /**
     * Drops banners cached more than an hour ago, then returns every remaining banner row.
     */
    fun queryBannerData():List< HomeBannerModule.ReturnValuebean>? {
        val calendar = Calendar.getInstance()
        // Cutoff is the current time minus one hour. For example, a call at 10:30 deletes rows
        // created before 9:30.
        calendar.add(Calendar.HOUR, -1)
        // The cutoff is a Long joined into the SQL text, so only digits reach the statement.
        val sql = "DELETE FROM banner WHERE  createDate < " + calendar.timeInMillis
        val db = mMydbHelper.writableDatabase
        db.execSQL(sql)

        // No ORDER BY is given, so the list follows whatever order SQLite returns.
        val cursor = db.rawQuery("select * from banner",null)
        val list = mutableListOf<HomeBannerModule.ReturnValuebean>()
        while (cursor.moveToNext()){
            val infoReturnValue = HomeBannerModule.ReturnValuebean().apply {
                this.schoolImageUrl = cursor.getString(cursor.getColumnIndex("schoolImageUrl"))
                this.schoolLink = cursor.getString(cursor.getColumnIndex("schoolLink"))
                // createDate is an integer column read as a string, so the bean receives the
                // millisecond value as text.
                this.createDate = cursor.getString(cursor.getColumnIndex("createDate"))
            }
            list.add(infoReturnValue)
        }
        cursor.close()
        return list
    }

    //添加一条数据到表中
    fun addPicData(infoBean: MyInfoBean.ReturnValuebean): Long {
        // Each call adds a new row, and earlier rows stay until deletePicData or clearData removes
        // them.
        val db = mMydbHelper.writableDatabase
        val values = ContentValues().apply {
            // 相当键值对，可以使用put进行赋值
            put("picUrl", infoBean.picUrl)   //赋值方式
            put("sex", infoBean.sex)   //赋值方式
            put("birthDay", infoBean.birthDay)   //赋值方式
            put("userName", infoBean.userName)   //赋值方式
            put("createDate", Date().time)
        }
        // insert方法中，第一个参数是要操作的数据库表名，
        // 第二个参数时用于未指定添加数据的情况下给某些可为空的列自动赋值NULL
        // 第三个参数时一个ContentValues对象由它给对象名赋值
        // id实质上就是数据库中自增的主键
        val result = db.insert("userinfo", null, values)
        db.close()
        return result
    }

    //更新表中的数据
    fun updatePicData(infoBean: MyInfoBean.ReturnValuebean): Long {
        val db = mMydbHelper.writableDatabase
        val values = ContentValues().apply {
            // 相当键值对，可以使用put进行赋值
            put("picUrl", infoBean.picUrl)   //赋值方式
            put("sex", infoBean.sex)   //赋值方式
            put("birthDay", infoBean.birthDay)   //赋值方式
            put("userName", infoBean.userName)   //赋值方式
            put("createDate", Date().time)
        }
        // With no where clause, every userinfo row is overwritten. On an empty table nothing is
        // written and the result is 0, so a row must first exist from addPicData.
        val result = db.update("userinfo", values,null,null).toLong()
        db.close()
        return result
    }

    //删除表中的某些数据
    fun deletePicData() : Int{
        //需要筛选出来的删除的行数
        val db = mMydbHelper.writableDatabase
        // Removes every cached profile row.
        val result =  db.delete("userinfo", null, null)
        db.close()
        return result
    }

    /**
     * Returns all userinfo rows with no expiry check, and createDate is not read back into the
     * bean.
     */
    fun queryPicData():List< MyInfoBean.ReturnValuebean>? {
        val db = mMydbHelper.writableDatabase
        val cursor = db.rawQuery("select * from userinfo",null)
        val list = mutableListOf<MyInfoBean.ReturnValuebean>()
        while (cursor.moveToNext()){
            val infoReturnValue = MyInfoBean.ReturnValuebean().apply {
                this.picUrl = cursor.getString(cursor.getColumnIndex("picUrl"))
                this.sex = cursor.getString(cursor.getColumnIndex("sex"))
                this.birthDay = cursor.getString(cursor.getColumnIndex("birthDay"))
                this.userName = cursor.getString(cursor.getColumnIndex("userName"))

            }
            list.add(infoReturnValue)
        }
        cursor.close()
        return list
    }

    //添加一条数据到表中
    fun addMenuData(menuBeanList: List<MenuBean>,powerId:Int?): Long {
        val db = mMydbHelper.writableDatabase
        // One ContentValues object is reused for every row. Each put replaces the same keys, so
        // every insert carries only the current bean's values.
        val values = ContentValues()
        var result :Long = -1
        for (infoBean in menuBeanList){
             values.apply {
                // 相当键值对，可以使用put进行赋值
                put("roleName", powerId?:0)   //赋值方式
                put("menuName", infoBean.menuName)   //赋值方式
                put("functionId", infoBean.functionId)   //赋值方式
                put("menuImage", infoBean.menuImage)   //赋值方式
                put("createDate", Date().time)
            }
            // insert方法中，第一个参数是要操作的数据库表名，
            // 第二个参数时用于未指定添加数据的情况下给某些可为空的列自动赋值NULL
            // 第三个参数时一个ContentValues对象由它给对象名赋值
            // id实质上就是数据库中自增的主键
            result = db.insert("MenuBean", null, values)
            // Stops at the first failed insert and returns -1, but rows inserted before it stay in
            // the table. On success the result is the last row id, not a count.
            if (result == -1L) break
        }
        return result
    }

    //删除表中的某些数据
    fun deleteMenuData() : Int{
        //需要筛选出来的删除的行数
        val db = mMydbHelper.writableDatabase
        // Removes every cached menu entry for all roles.
        val result =  db.delete("MenuBean", null, null)
        db.close()
        return result
    }

    /**
     * Deletes menu rows older than 15 days, then returns the entries stored for one role.
     */
    fun queryAllMenu(powerId:Int?):List< MenuBean>? {
        val calendar = Calendar.getInstance()
        // Cutoff is 15 days before now. For example, a call on the 20th deletes rows created
        // before the 5th at the same clock time.
        calendar.add(Calendar.DATE, -15)
        val sql = "DELETE FROM MenuBean WHERE  createDate < " + calendar.timeInMillis
        val db = mMydbHelper.writableDatabase
        db.execSQL(sql)
        // powerId is appended as text. A null powerId is read as 0, the value addMenuData stores
        // for it.
        val cursor = db.rawQuery("select * from MenuBean where roleName = "+(powerId?:0),null)
        val list = mutableListOf<MenuBean>()
        while (cursor.moveToNext()){
            val infoReturnValue = MenuBean().apply {
                // roleName holds the stored powerId, so it comes back as its string form, such as
                // "0" for a null powerId.
                this.roleName = cursor.getString(cursor.getColumnIndex("roleName"))
                this.menuName = cursor.getString(cursor.getColumnIndex("menuName"))
                // functionId is the only menu field read as an int. The other fields are read as
                // strings.
                this.functionId = cursor.getInt(cursor.getColumnIndex("functionId"))
                this.menuImage = cursor.getString(cursor.getColumnIndex("menuImage"))
            }
            list.add(infoReturnValue)
        }
        cursor.close()
        return list
    }

    //添加一条数据到表中
    fun addData(mobileId: String, roleName: String, powerId: String): Long {
        // Stores the three identity strings as given, with a creation timestamp.
        val db = mMydbHelper.writableDatabase
        val values = ContentValues().apply {
            // 相当键值对，可以使用put进行赋值
            put("mobileId", mobileId)   //赋值方式
            put("roleName", roleName)   //赋值方式
            put("powerId", powerId)   //赋值方式

            put("createDate", Date().time)
        }
        // insert方法中，第一个参数是要操作的数据库表名，
        // 第二个参数时用于未指定添加数据的情况下给某些可为空的列自动赋值NULL
        // 第三个参数时一个ContentValues对象由它给对象名赋值
        // id实质上就是数据库中自增的主键
        val result = db.insert("indentityinfo", null, values)

        // Returns the new row id, or -1 if the insert failed.
        return result
    }

    //查询表中的记录数
    fun allCaseNum(): Long {
        //获取到数据库实例
        val db = mMydbHelper.writableDatabase
        // count(*) always yields exactly one row, even for an empty table, so moveToFirst succeeds
        // and column 0 holds the count.
        val selectQuery = "select count(*) from indentityinfo"
        val cursor = db.rawQuery(selectQuery, null)
        cursor.moveToFirst()
        // An empty table gives 0.
        val count = cursor.getLong(0)
        cursor.close()
        return count
    }

    //清空表(所有数据)
    fun clearData(): Int{
        val db = mMydbHelper.writableDatabase
        // Wipes the identity and role tables, both class tables, the student table, the menus, the
        // banners and the profile row in one call. The result adds up the eight delete return
        // values.
        val result =  db.delete("indentityinfo", null, null) +
                db.delete("userInfoRole", null, null) +
                db.delete("TeacherSclassVo", null, null) +
                db.delete("StudentSclassVo", null, null) +
                db.delete("ParentSclassVo", null, null) +
                db.delete("MenuBean", null, null) +
                db.delete("banner", null, null) +
                db.delete("userinfo", null, null)
        db.close()
        return result
    }

    /**
     * The helper is created once per singleton. Each method then gets the database from it through
     * writableDatabase.
     */
    init {
        mMydbHelper = DBOpenHelper(context)
      }


    //更新学生信息
    fun updateStudentInfoData(studentSclassVos: ParentSclassVo?): Int? {
        // A null argument returns 0 without opening the database.
        if (studentSclassVos == null){
            return 0
        }
        val db = mMydbHelper.writableDatabase
        val values = ContentValues().apply {
            // 相当键值对，可以使用put进行赋值
            put("classId", studentSclassVos.classId)   //赋值方式
            put("className", studentSclassVos.className)   //赋值方式
            put("gradeId", studentSclassVos.gradeId)   //赋值方式
            put("gradeName", studentSclassVos.gradeName)   //赋值方式
            put("attendanceType", studentSclassVos.attendanceType)   //赋值方式
            put("headTeacherName", studentSclassVos.headTeacherName)   //赋值方式
            put("schoolId", studentSclassVos.schoolId)   //赋值方式
            put("schoolName", studentSclassVos.schoolName)   //赋值方式
            put("schoolUserId", studentSclassVos.schoolUserId)   //赋值方式
            put("headImageUrl", studentSclassVos.headImageUrl)   //赋值方式
            put("studentId", studentSclassVos.studentId)   //赋值方式
            put("studentMobileId", studentSclassVos.studentMobileId)   //赋值方式
            put("studentName", studentSclassVos.studentName)
        }
        // With no where clause, every StudentSclassVo row is overwritten. isReport is not in the
        // values, so its stored value is kept.
        val result = db.update("StudentSclassVo",values,null,null)
        db.close()
        return result
    }

    //更新学生头像
    fun updateStudentPic(studentSclassVos: ParentSclassVo?): Int? {
        if (studentSclassVos == null){
            return 0
        }
        val db = mMydbHelper.writableDatabase
        val values = ContentValues().apply {
            // 相当键值对，可以使用put进行赋值
            put("headImageUrl", studentSclassVos.headImageUrl)   //赋值方式
        }

        // Changes only the headImageUrl of ParentSclassVo rows whose studentId matches. The id is
        // passed as a string bound argument. StudentSclassVo is not touched here.
        val result  =
            db.update("ParentSclassVo",values,"studentId=?",
                        arrayOf(studentSclassVos.studentId.toString()))
        db.close()
        return result
    }

    /**
     * Rebuilds the cached user record from the role, teacher class, student, parent and identity
     * tables. It returns null when indentityinfo has no rows, even if the other tables hold data.
     */
    fun queryInfoData(): UserInfoReturnValue? {
        var result: UserInfoReturnValue? = null
        val db = mMydbHelper.writableDatabase

        val roleList = mutableListOf<UserInfoRole>()
        // 删除15天前的数据
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -15)
        // This cleanup runs against the banner table with a 15-day cutoff, and it happens before
        // any user tables are read.
        val sql = "DELETE FROM banner WHERE  createDate < " + calendar.timeInMillis
        db.execSQL(sql)
        // Null columns and clauses select every column of every row.
        var cursor = db.query("userInfoRole", null, null, null, null, null, null)

        while (cursor.moveToNext()){
            roleList.add(
                UserInfoRole(
                nickName = cursor.getString(cursor.getColumnIndex("nickName")),
                powerId = cursor.getInt(cursor.getColumnIndex("powerId")),
                powerType = cursor.getInt(cursor.getColumnIndex("powerType"))
            ))
        }
        cursor.close()

        val teacherSclassVos = ArrayList<TeacherSclassVo>()
        cursor = db.query("TeacherSclassVo", null, null, null, null, null, null)

        while (cursor.moveToNext()){
            teacherSclassVos.add(TeacherSclassVo(
                classId = cursor.getInt(cursor.getColumnIndex("classId")),
                className = cursor.getString(cursor.getColumnIndex("className")),
                gradeId = cursor.getString(cursor.getColumnIndex("gradeId")),
                gradeName = cursor.getString(cursor.getColumnIndex("gradeName")),
                headTeacherName = cursor.getString(cursor.getColumnIndex("headTeacherName")),
                headTeacherId = cursor.getInt(cursor.getColumnIndex("headTeacherId"))))
        }
        cursor.close()


        var studentSclassVo: ParentSclassVo? = null
        cursor = db.query("StudentSclassVo", null, null, null, null, null, null)

        // Each row replaces the previous value, so the last StudentSclassVo row wins, and the
        // value stays null if the table is empty.
        while (cursor.moveToNext()){
            studentSclassVo = ParentSclassVo(
                attendanceType = cursor.getInt(cursor.getColumnIndex("attendanceType")),
                studentId = cursor.getInt(cursor.getColumnIndex("studentId")),
                studentMobileId = cursor.getInt(cursor.getColumnIndex("studentMobileId")),
                studentName = cursor.getString(cursor.getColumnIndex("studentName")),
                headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl")),

                classId = cursor.getInt(cursor.getColumnIndex("classId")),
                className = cursor.getString(cursor.getColumnIndex("className")),
                gradeId = cursor.getString(cursor.getColumnIndex("gradeId")),
                gradeName = cursor.getString(cursor.getColumnIndex("gradeName")),
                isReport = cursor.getInt(cursor.getColumnIndex("isReport")),
                schoolId = cursor.getString(cursor.getColumnIndex("schoolId")),
                headTeacherName = cursor.getString(cursor.getColumnIndex("headTeacherName")),
                schoolUserId = cursor.getString(cursor.getColumnIndex("schoolUserId")),
                schoolName = cursor.getString(cursor.getColumnIndex("schoolName"))
            )
        }
        cursor.close()

        val parentSclassVos = mutableListOf<ParentSclassVo>()
        cursor = db.query("ParentSclassVo", null, null, null, null, null, null)

        while (cursor.moveToNext()){
            // Parent entries always get isReport 0, because the ParentSclassVo writers never store
            // that column.
            parentSclassVos.add(ParentSclassVo(
                attendanceType = cursor.getInt(cursor.getColumnIndex("attendanceType")),
                studentId = cursor.getInt(cursor.getColumnIndex("studentId")),
                studentMobileId = cursor.getInt(cursor.getColumnIndex("studentMobileId")),
                studentName = cursor.getString(cursor.getColumnIndex("studentName")),
                headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl")),

                classId = cursor.getInt(cursor.getColumnIndex("classId")),
                className = cursor.getString(cursor.getColumnIndex("className")),
                gradeId = cursor.getString(cursor.getColumnIndex("gradeId")),
                gradeName = cursor.getString(cursor.getColumnIndex("gradeName")),
                isReport = 0,

                schoolId = cursor.getString(cursor.getColumnIndex("schoolId")),
                headTeacherName = cursor.getString(cursor.getColumnIndex("headTeacherName")),
                schoolUserId = cursor.getString(cursor.getColumnIndex("schoolUserId")),
                schoolName = cursor.getString(cursor.getColumnIndex("schoolName"))
            ))
        }
        cursor.close()

        // A result is built for each identity row, so with several rows the last one is returned.
        cursor = db.query("indentityinfo", null, null, null, null, null, null)
        while (cursor.moveToNext()){
            val schoolUserId = cursor.getInt(cursor.getColumnIndex("schoolUserId"))
            // 将当前用户担任班主任的班级移到列表首位
            val firstOrNull = teacherSclassVos.filter { it.headTeacherId == schoolUserId}.firstOrNull()
            // If no class matched, firstOrNull is null and indexOf returns -1.
            val indexOf = teacherSclassVos.indexOf(firstOrNull)
            //小于总数
            if (indexOf  < teacherSclassVos.size && indexOf > 0){
                teacherSclassVos.removeAt(indexOf)
                if (firstOrNull != null) {
                    teacherSclassVos.add(0,firstOrNull)
                }
            }
            // The student class, parent classes, roles and reordered teacher classes read above
            // are attached to the identity fields of this row.
            result = UserInfoReturnValue(
                schoolClassVo = studentSclassVo
                ,
                attendanceType = cursor.getInt(cursor.getColumnIndex("attendanceType"))
                ,
                hasBranch = cursor.getInt(cursor.getColumnIndex("hasBranch"))
                ,
                gradeType = cursor.getString(cursor.getColumnIndex("gradeType"))
                ,
                headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl"))
                ,
                mobileId = cursor.getInt(cursor.getColumnIndex("mobileId"))
                ,
                parentId = cursor.getString(cursor.getColumnIndex("parentId"))
                ,
                parentSclassVos = parentSclassVos
                ,
                roleList = roleList,
                schoolId = cursor.getString(cursor.getColumnIndex("schoolId"))
                ,
                schoolName = cursor.getString(cursor.getColumnIndex("schoolName"))
                ,
                schoolUserId = schoolUserId
                ,
                isReport = cursor.getInt(cursor.getColumnIndex("isReport"))
                ,
                studentId = cursor.getString(cursor.getColumnIndex("studentId"))
                ,
                teacherSclassVos = teacherSclassVos
                ,
                userName = cursor.getString(cursor.getColumnIndex("userName"))
                ,
                userPhone = cursor.getString(cursor.getColumnIndex("userPhone")))
        }
        cursor.close()
        // The database is closed only after all five cursors are closed.
        db.close()
        return result
    }


    /**
     * Appends the user record across five tables without clearing them first, so repeated calls
     * leave extra rows. queryInfoData then returns the last identity and student rows.
     */
    fun addUserInfoData(fromJson: UserInfoReturnValue): Long {

        val db = mMydbHelper.writableDatabase
        var values = ContentValues().apply {
            // The identity row holds the scalar fields plus createDate. The nested lists go to
            // their own tables below.
            put("attendanceType", fromJson.attendanceType)
            put("hasBranch", fromJson.hasBranch)
            put("gradeType", fromJson.gradeType)
            put("headImageUrl", fromJson.headImageUrl)
            put("mobileId", fromJson.mobileId)
            put("parentId", fromJson.parentId)
            put("isReport", fromJson.isReport)
            put("schoolId", fromJson.schoolId)
            put("schoolName", fromJson.schoolName)
            put("schoolUserId", fromJson.schoolUserId)
            put("studentId", fromJson.studentId)
            put("userName", fromJson.userName)
            put("userPhone", fromJson.userPhone)
            put("createDate", Date().time)
        }

        // The transaction starts after the identity values are built. Every insert up to
        // setTransactionSuccessful is committed together at endTransaction.
        db.beginTransaction()
        // 使用事务，失败则回滚
        var result: Long = 0
        // The result adds up the row ids returned by every insert, and a failed insert adds -1, so
        // the total is not a row count.
        result += db.insert("indentityinfo" ,null,values)
        values.clear()
        
        // A null roleList writes no role rows. Each role gets a fresh ContentValues.
        fromJson.roleList?.forEach {
            values = ContentValues().apply {
                put("nickName", it.nickName)   //赋值方式
                put("powerId", it.powerId)   //赋值方式
                put("powerType", it.powerType)   //赋值方式
            }
            result += db.insert("userInfoRole",null,values)
        }
        values.clear()
        
        // A null teacherSclassVos writes no teacher class rows.
        fromJson.teacherSclassVos?.forEach {
            values = ContentValues().apply {
                put("classId", it.classId)   //赋值方式
                put("className", it.className)   //赋值方式
                put("gradeId", it.gradeId)   //赋值方式
                put("gradeName", it.gradeName)   //赋值方式
                put("headTeacherName", it.headTeacherName)   //赋值方式
                put("headTeacherId", it.headTeacherId)
            }
            result += db.insert("TeacherSclassVo",null,values)
        }
            values.clear()

            // When schoolClassVo is null, the first parent class entry becomes the student row. If
            // both are missing, no StudentSclassVo row is written.
            val parentSclassVos = fromJson.parentSclassVos
            var studentSclassVos = fromJson.schoolClassVo
            if (studentSclassVos == null){
                studentSclassVos = parentSclassVos?.getOrNull(0)
            }

            if (studentSclassVos != null){
                values = ContentValues().apply {
                    put("classId", studentSclassVos.classId)   //赋值方式
                    put("className", studentSclassVos.className)   //赋值方式
                    put("gradeId", studentSclassVos.gradeId)   //赋值方式
                    put("gradeName", studentSclassVos.gradeName)   //赋值方式
                    put("headTeacherName", studentSclassVos.headTeacherName)   //赋值方式
                    put("attendanceType", studentSclassVos.attendanceType)   //赋值方式
                    put("isReport", studentSclassVos.isReport)   //赋值方式
                    put("schoolId", studentSclassVos.schoolId)   //赋值方式
                    put("schoolName", studentSclassVos.schoolName)   //赋值方式
                    put("schoolUserId", studentSclassVos.schoolUserId)   //赋值方式
                    put("headImageUrl", studentSclassVos.headImageUrl)   //赋值方式
                    put("studentId", studentSclassVos.studentId)   //赋值方式
                    put("studentMobileId", studentSclassVos.studentMobileId)   //赋值方式
                    put("studentName", studentSclassVos.studentName)
                }
                result += db.insert("StudentSclassVo",null,values)
            }
            values.clear()

            // One ContentValues is reused across the parent rows. Each entry puts the same
            // thirteen keys, so no value carries over from the previous entry.
            values = ContentValues()
            parentSclassVos?.forEach {
                values.apply {
                    put("attendanceType", it.attendanceType)
                    put("classId", it.classId)   //赋值方式
                    put("className", it.className)   //赋值方式
                    put("gradeId", it.gradeId)   //赋值方式
                    put("gradeName", it.gradeName)   //赋值方式
                    put("headTeacherName", it.headTeacherName)   //赋值方式
                    put("schoolId", it.schoolId)   //赋值方式
                    put("schoolName", it.schoolName)   //赋值方式
                    put("schoolUserId", it.schoolUserId)   //赋值方式
                    put("headImageUrl", it.headImageUrl)   //赋值方式
                    put("studentId", it.studentId)   //赋值方式
                    put("studentMobileId", it.studentMobileId)   //赋值方式
                    put("studentName", it.studentName)
                }
                result += db.insert("ParentSclassVo",null,values)
            }
            values.clear()
            // Marks the transaction successful so that endTransaction commits every insert above.
            db.setTransactionSuccessful()
            db.endTransaction()
        db.close()

        return result
    }

    /**
     * Does the same work as the overload above, using the record wrapped in a UserInfoBean.
     */
    fun addUserInfoData(fromJson: UserInfoBean): Long {
        // A missing returnValue returns 0 without opening the database.
        val originalRoleData = fromJson.returnValue ?: return 0
        val db = mMydbHelper.writableDatabase
        var values = ContentValues().apply {
            put("attendanceType", originalRoleData.attendanceType)
            put("hasBranch", originalRoleData.hasBranch)
            put("gradeType", originalRoleData.gradeType)
            put("headImageUrl", originalRoleData.headImageUrl)
            put("mobileId", originalRoleData.mobileId)
            put("parentId", originalRoleData.parentId)
            put("isReport", originalRoleData.isReport)
            put("schoolId", originalRoleData.schoolId)
            put("schoolName", originalRoleData.schoolName)
            put("schoolUserId", originalRoleData.schoolUserId)
            put("studentId", originalRoleData.studentId)
            put("userName", originalRoleData.userName)
            put("userPhone", originalRoleData.userPhone)
            put("createDate", Date().time)
        }

        db.beginTransaction()
        // 使用事务，失败则回滚
        var result: Long = 0
        // The result adds up the returned row ids, as in the other overload.
        result += db.insert("indentityinfo" ,null,values)
        values.clear()

        originalRoleData.roleList?.forEach {
            values = ContentValues().apply {
                put("nickName", it.nickName)   //赋值方式
                put("powerId", it.powerId)   //赋值方式
                put("powerType", it.powerType)   //赋值方式
            }
            result += db.insert("userInfoRole",null,values)
        }
        values.clear()

        originalRoleData.teacherSclassVos?.forEach {
            values = ContentValues().apply {
                put("classId", it.classId)   //赋值方式
                put("className", it.className)   //赋值方式
                put("gradeId", it.gradeId)   //赋值方式
                put("gradeName", it.gradeName)   //赋值方式
                put("headTeacherName", it.headTeacherName)   //赋值方式
                put("headTeacherId", it.headTeacherId)
            }
            result += db.insert("TeacherSclassVo",null,values)
        }
        values.clear()

        // Falls back to the first parent class when schoolClassVo is null, as in the other
        // overload.
        val originalParentSclassVos = originalRoleData.parentSclassVos
        var originalSchoolClassVo  = originalRoleData.schoolClassVo
        if (originalSchoolClassVo == null){
            originalSchoolClassVo = originalParentSclassVos?.getOrNull(0)
        }

        if (originalSchoolClassVo != null){
            values = ContentValues().apply {
                put("classId", originalSchoolClassVo.classId)   //赋值方式
                put("className", originalSchoolClassVo.className)   //赋值方式
                put("gradeId", originalSchoolClassVo.gradeId)   //赋值方式
                put("gradeName", originalSchoolClassVo.gradeName)   //赋值方式
                put("headTeacherName", originalSchoolClassVo.headTeacherName)   //赋值方式
                put("attendanceType", originalSchoolClassVo.attendanceType)   //赋值方式
                put("isReport", originalSchoolClassVo.isReport)   //赋值方式
                put("schoolId", originalSchoolClassVo.schoolId)   //赋值方式
                put("schoolName", originalSchoolClassVo.schoolName)   //赋值方式
                put("schoolUserId", originalSchoolClassVo.schoolUserId)   //赋值方式
                put("headImageUrl", originalSchoolClassVo.headImageUrl)   //赋值方式
                put("studentId", originalSchoolClassVo.studentId)   //赋值方式
                put("studentMobileId", originalSchoolClassVo.studentMobileId)   //赋值方式
                put("studentName", originalSchoolClassVo.studentName)
            }
            result += db.insert("StudentSclassVo",null,values)
        }
        values.clear()

        values = ContentValues()
        // Reuses one ContentValues for all parent rows. The same keys are overwritten on every
        // entry.
        originalParentSclassVos?.forEach {
            values.apply {
                put("attendanceType", it.attendanceType)
                put("classId", it.classId)   //赋值方式
                put("className", it.className)   //赋值方式
                put("gradeId", it.gradeId)   //赋值方式
                put("gradeName", it.gradeName)   //赋值方式
                put("headTeacherName", it.headTeacherName)   //赋值方式
                put("schoolId", it.schoolId)   //赋值方式
                put("schoolName", it.schoolName)   //赋值方式
                put("schoolUserId", it.schoolUserId)   //赋值方式
                put("headImageUrl", it.headImageUrl)   //赋值方式
                put("studentId", it.studentId)   //赋值方式
                put("studentMobileId", it.studentMobileId)   //赋值方式
                put("studentName", it.studentName)
            }
            result += db.insert("ParentSclassVo",null,values)
        }
        values.clear()
        // Commits the identity, role, class and student inserts together.
        db.setTransactionSuccessful()
        db.endTransaction()
        db.close()

        return result
    }

    /**
     * Replaces the cached user record. A null returnValue returns 0 without opening the database.
     */
    fun updateUserInfoData(fromJson: UserInfoBean): Long {
        val originalRoleData = fromJson.returnValue ?: return 0
        val db = mMydbHelper.writableDatabase
        // This delete runs before beginTransaction, so it takes effect on its own, separately from
        // the writes inside the transaction.
        db.delete("indentityinfo", null, null)

        var values = ContentValues().apply {
            put("attendanceType", originalRoleData.attendanceType)
            put("hasBranch", originalRoleData.hasBranch)
            put("gradeType", originalRoleData.gradeType)
            put("headImageUrl", originalRoleData.headImageUrl)
            put("mobileId", originalRoleData.mobileId)
            put("parentId", originalRoleData.parentId)
            put("isReport", originalRoleData.isReport)
            put("schoolId", originalRoleData.schoolId)
            put("schoolName", originalRoleData.schoolName)
            put("schoolUserId", originalRoleData.schoolUserId)
            put("studentId", originalRoleData.studentId)
            put("userName", originalRoleData.userName)
            put("userPhone", originalRoleData.userPhone)
            put("createDate", Date().time)
        }

        db.beginTransaction()
        // 使用事务，失败则回滚
        var result: Long = 0
        // Only this insert's row id and the StudentSclassVo delete's return value are added to the
        // result. The role, class and parent inserts are not counted.
        result += db.insert("indentityinfo" ,null,values)
        values.clear()

        // Roles are replaced only when roleList is non-null. A null list leaves the old role rows
        // in place.
        originalRoleData.roleList?.let{
            db.delete("userInfoRole", null, null)
            it.forEach {
                values = ContentValues().apply {
                    put("nickName", it.nickName)
                    put("powerId", it.powerId)
                    put("powerType", it.powerType)   //赋值方式
                }
                db.insert("userInfoRole",null,values)
            }
        }
        values.clear()

        // Teacher classes are replaced only when the list is non-null. Otherwise the cached rows
        // are kept.
        originalRoleData.teacherSclassVos?.let{
            db.delete("TeacherSclassVo", null, null)
            it.forEach {
                values = ContentValues().apply {
                    put("classId", it.classId)
                    put("className", it.className)
                    put("gradeId", it.gradeId)   //赋值方式
                    put("gradeName", it.gradeName)
                    put("headTeacherName", it.headTeacherName)
                    put("headTeacherId", it.headTeacherId)
                }
                db.insert("TeacherSclassVo",null,values)
                values.clear()
            }
        }

        val originalParentSclassVos = originalRoleData.parentSclassVos
        var originalSchoolClassVo  = originalRoleData.schoolClassVo
        if (originalSchoolClassVo == null){
            originalSchoolClassVo = originalParentSclassVos?.getOrNull(0)
        }
        // The student row is always cleared. It is refilled only if a class was found directly or
        // through the first parent entry.
        result += db.delete("StudentSclassVo", null, null)
        if (originalSchoolClassVo != null){
            values = ContentValues().apply {
                put("classId", originalSchoolClassVo.classId)   //赋值方式
                put("className", originalSchoolClassVo.className)   //赋值方式
                put("gradeId", originalSchoolClassVo.gradeId)   //赋值方式
                put("gradeName", originalSchoolClassVo.gradeName)   //赋值方式
                put("headTeacherName", originalSchoolClassVo.headTeacherName)   //赋值方式
                put("attendanceType", originalSchoolClassVo.attendanceType)   //赋值方式
                put("isReport", originalSchoolClassVo.isReport)   //赋值方式
                put("schoolId", originalSchoolClassVo.schoolId)   //赋值方式
                put("schoolName", originalSchoolClassVo.schoolName)   //赋值方式
                put("schoolUserId", originalSchoolClassVo.schoolUserId)   //赋值方式
                put("headImageUrl", originalSchoolClassVo.headImageUrl)   //赋值方式
                put("studentId", originalSchoolClassVo.studentId)   //赋值方式
                put("studentMobileId", originalSchoolClassVo.studentMobileId)   //赋值方式
                put("studentName", originalSchoolClassVo.studentName)
            }
            db.insert("StudentSclassVo",null,values)
        }
        values.clear()

        values = ContentValues()
        // The parent class rows are always cleared, so a null parent list leaves the table empty.
        db.delete("ParentSclassVo", null, null)
        if(originalParentSclassVos != null){
            originalParentSclassVos.forEach {
                values.apply {
                    put("attendanceType", it.attendanceType)
                    put("classId", it.classId)   //赋值方式
                    put("className", it.className)   //赋值方式
                    put("gradeId", it.gradeId)   //赋值方式
                    put("gradeName", it.gradeName)   //赋值方式
                    put("headTeacherName", it.headTeacherName)   //赋值方式
                    put("schoolId", it.schoolId)   //赋值方式
                    put("schoolName", it.schoolName)   //赋值方式
                    put("schoolUserId", it.schoolUserId)   //赋值方式
                    put("headImageUrl", it.headImageUrl)   //赋值方式
                    put("studentId", it.studentId)   //赋值方式
                    put("studentMobileId", it.studentMobileId)   //赋值方式
                    put("studentName", it.studentName)
                }
                db.insert("ParentSclassVo",null,values)
            }
        }
        values.clear()
        // Commits the replacement rows together when endTransaction runs.
        db.setTransactionSuccessful()
        db.endTransaction()
        db.close()

        return result
    }


}
