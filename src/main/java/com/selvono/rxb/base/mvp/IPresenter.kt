/*
 * Groups the presenter contracts of individual screens as nested interfaces; callers use them to
 * ask for data to be loaded, saved or removed. Every method returns Unit, so results reach the
 * caller by some path other than the return value. The outer IPresenter declares nothing itself
 * and only serves as a namespace, and two nested interfaces are empty as well. Several contracts
 * repeat the same signatures, such as the paged loadData and removeItem pair shared by
 * LeftoverChildrenIPresenter and PresidentLeftoverChildrenIPresenter.
 */
package com.selvono.rxb.base.mvp

import com.luck.picture.lib.entity.LocalMedia

import java.util.HashMap

interface IPresenter {


    interface VerticalPagerFragmentIPresenter{
        fun loadScheduleData(schoolId: String, classId: String, studentId: String)
        /**
         * Takes twelve positional parameters, ten of them String, so callers must keep the order
         * exactly; the compiler cannot catch two swapped strings.
         */
        fun studentAttendanceById(beginTime: String,endTime: String,studentId: String,schoolId: String,attendType: Int,timeSetId: Int,classId: String,className: String,gradeId: String,gradeName: String,schoolName: String,courseTypeName: String)
    }


    interface StudentCheckInFragmentIPresenter {
        fun loadAllSignInData(classId: String, studentId: String)
        /**
         * HashMap here is java.util.HashMap, which Kotlin's HashMap typealias also names, so a
         * hashMapOf result can be passed directly.
         */
        fun doSignIn(dataMap: HashMap<String, String>)
    }

    interface TypeSearchIPresenter {
        fun loadData(schoolId: String?, offenseName: String?)
    }

    interface MyCarouseIPresenter {
        /**
         * Shares its method name with RedEnvelopeDetailMVPIPresenter, but here only mobileId may
         * be null and there is no endUrl parameter.
         */
        fun loadDetailData(mobileId: Int?, redBagId: String, userName: String, totalNum: String, mPage: Int)
    }

    interface RedEnvelopeDetailMVPIPresenter {
        fun loadDetailData(mobileId: Int?, redBagId: String?, userName: String?, totalNum: String?, endUrl: String?, mPage: Int)
    }

    interface SendRedEnvelopeMVPIPresenter {
        fun loadTeacherPersonDatas(urlStr: String, dataMap: HashMap<String, String>)
        fun postRadBag(dataMap: HashMap<String, String>)
        fun loadStudentPersonDatas(urlStr: String, dataMap: HashMap<String, String>)
        fun loadParentPersonDatas(urlStr: String, dataMap: HashMap<String, String>)
    }


    interface OutLogFragmentIPresenter {
        fun loadOutLogData(
            schoolId: String?,
            classId: String?,
            gradeId: String?,
            singleTimeStr: String?,
            pageNum: Int
        )
    }


    interface LeftoverChildrenIPresenter {
        fun loadData(schoolId: String?, classId: String?, gradeId: String?, pageNum: Int)
        fun removeItem(position: Int, behindChildrenId: Int)
    }


    interface AddLeftoverChildrenIPresent {
        fun loadData(schoolId: String?, classId: String?, gradeId: String?, pageNum: Int)
        /**
         * Only studentId is nullable. The four guardian strings must be non-null, though an empty
         * string still compiles.
         */
        fun saveBehindChild (studentId: String?,guardianName: String, guardianPhone: String, relationship: String, guardianAddress: String, isAdd: Boolean)
    }


    interface UNInfoFragmentIPresenter {
        fun loadOutLogData(schoolId: String?, classId: String?, gradeId: String?, singleTimeStr: String?, type: Int)


    }


    interface AppointmentLogPresentIPresenter {
    }


    interface PresidentAtterndenceExceptionIPresenter {
        fun loadClassDate(schoolId: String?)

    }

    interface NewAppointmentFragmentIPresenter {
        /**
         * Unlike SecurityNewAppointmentIPresenter.loadData, mobileId is nullable here and there is
         * no teacherName parameter.
         */
        fun loadData(mpage: Int, mobileId: String?, status: String, quryDate: String, appOrsocial: String)
    }


    interface SecurityNewAppointmentIPresenter {
        fun loadData(
            mpage: Int,
            mobileId: String,
            status: String,
            quryDate: String,
            appOrsocial: String,
            teacherName: String?
        )
    }


    interface AddAppointmentIPresenter {
        fun getTeacherByClassId(classId:String?)
        /**
         * Takes the selected media as picture-library LocalMedia entries, alongside the form
         * fields in dataMap.
         */
        fun addAppiontment(selectList: List<LocalMedia> , dataMap: HashMap<String, String> )
    }

    interface AppointmentDetailIPresenter {
        fun loadAppointDetail(stringExtra: String?)
        fun updateStatus(appointmentId: String?, mobileId: String?, agreeStatus: String, beReason: String)
    }

    interface LideShurenHomeActivityIPresenter {

    }


    interface LideShurenFragmentMessageIPresenter {
        fun loadDate(schoolId: String?,mobileId:String, page: Int)

    }


    interface LideShurenActivityIPresenter {
        fun loadgData(page:String?,mobileId: String, id: String?)
    }


    interface AttendanceExceptionClassSearchIPresenter {

        fun loadClassDate(
            schoolId: String?,
            dayOrMonthYear: Int?,
            studentName: String?,
            upOrDown: String?,
            classId: String?,
            singleTimeStr: String?
        )

    }

    /**
     * 领导
     */

    interface PresidentLeftoverChildrenIPresenter {
        fun loadClassDatas(gradeId: String)
        fun loadGradeDatas(schoolId: String)
        fun loadData(schoolId:String?,classId: String?, gradeId: String?, pageNum: Int)
        fun removeItem(position: Int, behindChildrenId: Int)



    }


    interface PresidentOutLogPresenterIPresenter {
        fun loadClassDatas(gradeId: String?)
        fun loadGradeDatas(schoolId: String?)
    }




}
