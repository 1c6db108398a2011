/*
 * Stores and reads cached user data in a local SQLite database opened through DBOpenHelperCom,
 * covering identity rows, roles, teacher classes, student and parent class records, menus, banners
 * and user info. One shared instance comes from getInstance, and every method gets a writable
 * database from the same helper. addData and the update methods write rows, clearData empties all
 * eight tables, and queryInfoData reads several tables back into one UserInfoReturnValue.
 * clearData, the two update methods and queryInfoData close the database when they finish, so a
 * later call has to obtain it from the helper again.
 */
package com.quadanix.common.utils.user

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.quadanix.common.bean.ParentSclassVo
import com.quadanix.common.bean.TeacherSclassVo
import com.quadanix.common.bean.UserInfoReturnValue
import com.quadanix.common.bean.UserInfoRole

import java.util.Calendar
import java.util.Date

/**
 * The constructor is private, so the companion's getInstance is the only way to build an instance,
 * and that instance keeps the Context it was given.
 */
class DBUtilCom @SuppressLint("LongLogTag")
private constructor(context: Context) {
    /**
     * Every method reads writableDatabase from this one helper, so all of them work on the same
     * database file.
     */
    var mMydbHelperCom: DBOpenHelperCom = DBOpenHelperCom(context)

    /**
     * Inserts one identity row and stamps createDate with the current time in epoch milliseconds;
     * the result is the new row id from SQLiteDatabase.insert, or -1 if the insert fails.
     */
    fun addData(
        mobileId: String,
        roleName: String,
        powerId: String
    ): Long {
        val db = mMydbHelperCom.writableDatabase
        val values = ContentValues()
        values.put("mobileId", mobileId)
        values.put("roleName", roleName)
        values.put("powerId", powerId)
        values.put("createDate", Date().time)
        return db.insert("indentityinfo", null, values)
    }

    // Number of rows in the identity table
    fun allCaseNum(): Long {
        val db = mMydbHelperCom.writableDatabase
        // count(*) always returns exactly one row, so moveToFirst succeeds even when the table is
        // empty, and column 0 then holds 0.
        val cursor = db.rawQuery("select count(*) from indentityinfo", null)
        cursor.moveToFirst()
        val num = cursor.getLong(0)
        cursor.close()
        return num
    }

    @SuppressLint("Range", "LongLogTag")
    fun clearData(): Int {
        var delete: Int
        val db = mMydbHelperCom.writableDatabase
        delete = db.delete("indentityinfo", null, null)
        delete += db.delete("userInfoRole", null, null)
        delete += db.delete("TeacherSclassVo", null, null)
        delete += db.delete("StudentSclassVo", null, null)
        delete += db.delete("ParentSclassVo", null, null)
        delete += db.delete("MenuBean", null, null) //菜单
        delete += db.delete("banner", null, null)
        delete += db.delete("userinfo", null, null)
        db.close()
        return delete
    }

    @SuppressLint("Range")
    fun updateStudentInfoData(studentSclassVos: ParentSclassVo?): Int? {
        if (studentSclassVos == null) return 0
        val db = mMydbHelperCom.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("classId", studentSclassVos.classId)
        contentValues.put("className", studentSclassVos.className)
        contentValues.put("gradeId", studentSclassVos.gradeId)
        contentValues.put("gradeName", studentSclassVos.gradeName)
        contentValues.put("attendanceType", studentSclassVos.attendanceType)
        contentValues.put("headTeacherName", studentSclassVos.headTeacherName)
        contentValues.put("schoolId", studentSclassVos.schoolId)
        contentValues.put("schoolName", studentSclassVos.schoolName)
        contentValues.put("schoolUserId", studentSclassVos.schoolUserId)
        contentValues.put("headImageUrl", studentSclassVos.headImageUrl)
        contentValues.put("studentId", studentSclassVos.studentId)
        contentValues.put("studentMobileId", studentSclassVos.studentMobileId)
        contentValues.put("studentName", studentSclassVos.studentName)
        val i: Int = db.update("StudentSclassVo", contentValues, null, null)
        db.close()
        return i
    }

    @SuppressLint("Range")
    fun updateStudentPic(studentSclassVos: ParentSclassVo?): Int? {
        if (studentSclassVos == null) return 0
        val db: SQLiteDatabase = mMydbHelperCom.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("headImageUrl", studentSclassVos.headImageUrl)
        val i: Int = db.update(
            "ParentSclassVo", contentValues, "studentId=?",
            arrayOf(studentSclassVos.studentId.toString())
        )
        db.close()
        return i
    }

    @SuppressLint("Range")
    fun queryInfoData(): UserInfoReturnValue? {
        val db = mMydbHelperCom.writableDatabase
        // The cutoff is the current moment minus 15 days; for example, noon on the 20th gives noon
        // on the 5th of the same month.
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_MONTH, -15)
        // Banner rows whose createDate in milliseconds is older than the cutoff are removed before
        // any reads happen.
        db.execSQL("DELETE FROM banner WHERE  createDate < ${instance.timeInMillis}")
        var cursor = db.query("userInfoRole", null, null, null, null, null, null)
        val userInfoRoleList: ArrayList<UserInfoRole> = ArrayList()
        while (cursor.moveToNext()) {
            val userInfoRole = UserInfoRole(
                cursor.getString(cursor.getColumnIndex("nickName")),
                cursor.getInt(cursor.getColumnIndex("powerId")),
                cursor.getInt(cursor.getColumnIndex("powerType"))
            )
            userInfoRoleList.add(userInfoRole)
        }
        cursor.close()

        cursor = db.query("TeacherSclassVo", null, null, null, null, null, null)
        val teacherSclassVoList: ArrayList<TeacherSclassVo> = ArrayList()
        while (cursor.moveToNext()) {
            val teacherSclassVo = TeacherSclassVo(
                cursor.getInt(cursor.getColumnIndex("classId")),
                cursor.getString(cursor.getColumnIndex("className")),
                cursor.getString(cursor.getColumnIndex("gradeId")),
                cursor.getString(cursor.getColumnIndex("gradeName")),
                cursor.getString(cursor.getColumnIndex("headTeacherName")),
                cursor.getInt(cursor.getColumnIndex("headTeacherId"))
            )
            teacherSclassVoList.add(teacherSclassVo)
        }
        cursor.close()

        // The loop below replaces studentInfo on each row, so only the last StudentSclassVo row is
        // kept, and the value stays null if the table is empty.
        var studentInfo: ParentSclassVo? = null
        cursor = db.query("StudentSclassVo", null, null, null, null, null, null)
        while (cursor.moveToNext()) {
            studentInfo = ParentSclassVo(
                cursor.getInt(cursor.getColumnIndex("attendanceType")),
                cursor.getInt(cursor.getColumnIndex("studentId")),
                cursor.getInt(cursor.getColumnIndex("studentMobileId")),
                cursor.getString(cursor.getColumnIndex("studentName")),
                cursor.getString(cursor.getColumnIndex("headImageUrl")),
                cursor.getInt(cursor.getColumnIndex("classId")),
                cursor.getString(cursor.getColumnIndex("className")),
                cursor.getString(cursor.getColumnIndex("gradeId")),
                cursor.getString(cursor.getColumnIndex("gradeName")),
                cursor.getInt(cursor.getColumnIndex("isReport")),
                cursor.getString(cursor.getColumnIndex("schoolId")),
                cursor.getString(cursor.getColumnIndex("headTeacherName")),
                cursor.getString(cursor.getColumnIndex("schoolUserId")),
                cursor.getString(cursor.getColumnIndex("schoolName"))
            )
        }
        cursor.close()

        // Parent rows are built the same way as student rows, except that isReport is always
        // passed as 0 instead of being read from a column.
        cursor = db.query("ParentSclassVo", null, null, null, null, null, null)
        val parentSclassVoList: ArrayList<ParentSclassVo> = ArrayList()
        while (cursor.moveToNext()) {
            val parentSclassVo = ParentSclassVo(
                cursor.getInt(cursor.getColumnIndex("attendanceType")),
                cursor.getInt(cursor.getColumnIndex("studentId")),
                cursor.getInt(cursor.getColumnIndex("studentMobileId")),
                cursor.getString(cursor.getColumnIndex("studentName")),
                cursor.getString(cursor.getColumnIndex("headImageUrl")),
                cursor.getInt(cursor.getColumnIndex("classId")),
                cursor.getString(cursor.getColumnIndex("className")),
                cursor.getString(cursor.getColumnIndex("gradeId")),
                cursor.getString(cursor.getColumnIndex("gradeName")),
                0,
                cursor.getString(cursor.getColumnIndex("schoolId")),
                cursor.getString(cursor.getColumnIndex("headTeacherName")),
                cursor.getString(cursor.getColumnIndex("schoolUserId")),
                cursor.getString(cursor.getColumnIndex("schoolName"))
            )
            parentSclassVoList.add(parentSclassVo)
        }
        cursor.close()

        // Each identity row builds a new result, so the method returns the value built from the
        // last row, or null when indentityinfo is empty.
        cursor = db.query("indentityinfo", null, null, null, null, null, null)
        var userInfoReturnValue: UserInfoReturnValue? = null

        while (cursor.moveToNext()) {
            val schoolUserId = cursor.getInt(cursor.getColumnIndex("schoolUserId"))

            // Move the class this user is head teacher of to the front
            val teacherInfo = teacherSclassVoList.find {
                it.headTeacherId == schoolUserId
            }
            // indexOf returns -1 when find matched no class, and 0 when the class is already
            // first. The check below only moves a class found at position 1 or later. For example,
            // the list [A, B, C] with B matching becomes [B, A, C].
            val index = teacherSclassVoList.indexOf(teacherInfo)
            if (index > 0 && index < teacherSclassVoList.size) {
                teacherSclassVoList.removeAt(index)
                teacherInfo?.let {
                    teacherSclassVoList.add(0, it)
                }
            }
            // Every result shares the same role, teacher, parent and student objects collected
            // above; only the scalar fields come from the current identity row.
            userInfoReturnValue = UserInfoReturnValue(
                schoolClassVo = studentInfo,
                attendanceType = cursor.getInt(cursor.getColumnIndex("attendanceType")),
                hasBranch = cursor.getInt(cursor.getColumnIndex("hasBranch")),
                gradeType = cursor.getString(cursor.getColumnIndex("gradeType")),
                headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl")),
                mobileId = cursor.getInt(cursor.getColumnIndex("mobileId")),
                parentId = cursor.getString(cursor.getColumnIndex("parentId")),
                parentSclassVos = parentSclassVoList,
                roleList = userInfoRoleList,
                schoolId = cursor.getString(cursor.getColumnIndex("schoolId")),
                schoolName = cursor.getString(cursor.getColumnIndex("schoolName")),
                schoolUserId = schoolUserId,
                isReport = cursor.getInt(cursor.getColumnIndex("isReport")),
                studentId = cursor.getString(cursor.getColumnIndex("studentId")),
                teacherSclassVos = teacherSclassVoList,
                userName = cursor.getString(cursor.getColumnIndex("userName")),
                userPhone = cursor.getString(cursor.getColumnIndex("userPhone"))
            )
        }
        cursor.close()
        db.close()

        return userInfoReturnValue
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: DBUtilCom? = null

        fun getInstance(context: Context?): DBUtilCom? {
            if (context == null) {
                return instance
            }
            if (instance == null) {
                synchronized(DBUtilCom::class.java) {
                    if (instance == null) {
                        instance =
                            DBUtilCom(context)
                    }
                }
            }
            return instance
        }
    }
}
