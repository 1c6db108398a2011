/*
 * Wraps one record under returnValue. Its inner type carries dozens of fields with plain
 * accessors: times, names and urls as Strings; ids, counts and status flags as ints; and a list of
 * entries of the innermost type. Neither class computes or validates anything, and each getter
 * returns exactly what its setter last stored. The only non-default starting value is
 * isParentApprove, which begins at -1. Both inner types are non-static, so a ReturnValuebean needs
 * an enclosing AfakeDetailBean, and a TeacherStatus needs an enclosing ReturnValuebean.
 */
package com.selvono.rxb.home.attendance.bean;

import java.util.List;

public class AfakeDetailBean {

    /**
     * Null until setReturnValue is called, so callers must check it before reading any detail
     * field.
     */
    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }


    /**
     * This is a non-static inner class, so each instance holds a hidden reference to its outer
     * AfakeDetailBean. Code outside that class must create it with outer.new ReturnValuebean().
     * Int fields start at 0 and String and List fields at null, with the single exception of
     * isParentApprove.
     */
    public class ReturnValuebean {

        /**
         * beginTime and endTime are free-form Strings, and leaveDay is a separate int. Nothing
         * here recomputes leaveDay from the two times, so the three can disagree when they are set
         * apart.
         */
        private String beginTime;
        private String endTime;
        /**
         * Being an int, id reads 0 both when it was never set and when it was set to 0.
         */
        private int id;
        private int leaveDay;
        /**
         * needParent and needMaster are ints, not booleans, so any int can be stored. Nothing in
         * this class gives a particular value a meaning.
         */
        private int needParent;
        /**
         * Starts at -1, while every other int here starts at 0. A reader therefore sees -1 if the
         * setter was never called, and sees 0 only when 0 was actually set.
         */
        private int isParentApprove = -1;
        /**
         * isTeacherApprove, isHeadMasterApprove, isCome and isAnotherMasterAppprove start at 0.
         * For these fields, "never set" and "set to 0" look the same.
         */
        private int isTeacherApprove;
        private int isHeadMasterApprove;
        private int isCome;
        private int needMaster;
        private int isAnotherMasterAppprove;
        /**
         * parentMobileId, teacherMobileId, masterMobileId and anotherMasterMobileId line up with
         * the parentName/parentUrl, teacherName/teacherUrl, masterName/masterUrl and
         * anotherMasterName/anotherMasterUrl fields below. Each id, name and url is stored on its
         * own, so nothing keeps the three values of one role consistent with each other.
         */
        private int parentMobileId;
        private int teacherMobileId;
        private int masterMobileId;
        private int anotherMasterMobileId;
        /**
         * reason is a String and reasonType is an int. Each has its own setter and nothing links
         * them.
         */
        private String reason;
        private int studentId;
        private String studentName;
        /**
         * endStatus is a plain int and is not derived from the approval flags above. It changes
         * only through setEndStatus.
         */
        private int endStatus;
        private String roleName;
        private String gradeName;
        private String className;
        private String creator;
        /**
         * creaDateApi is kept as the String that was set and is never parsed, so its format is
         * whatever the source supplied.
         */
        private String creaDateApi;
        /**
         * confirmUserName/confirmRoleName and comeConfirmUserName/comeConfirmRoleName are two
         * independent pairs, and any of the four can be null on its own.
         */
        private String confirmUserName;
        private String confirmRoleName;
        private String comeConfirmUserName;
        private String comeConfirmRoleName;
        private int reasonType;
        /**
         * isRetrun is an int and retrunTimeStr is a String, and they are set separately.
         * retrunTimeStr can hold text while isRetrun is still 0.
         */
        private int isRetrun;
        private String retrunTimeStr;
        private String headImageUrl;
        private String creatorUrl;
        private String parentName;
        private String teacherName;
        private String masterName;
        private String anotherMasterName;
        private String parentUrl;
        private String teacherUrl;
        private String masterUrl;
        private String anotherMasterUrl;
        /**
         * comeTimeStr sits beside isCome but is not tied to it. Either can be set without the
         * other.
         */
        private String comeTimeStr;
        /**
         * courseTypeId is a String here, even though the other ids in this class are ints. Compare
         * it with equals.
         */
        private String courseTypeId;
        private String courseTypeName;

        public String getComeConfirmRoleName() {
            return comeConfirmRoleName;
        }

        public void setComeConfirmRoleName(String comeConfirmRoleName) {
            this.comeConfirmRoleName = comeConfirmRoleName;
        }

        public int getAnotherMasterMobileId() {
            return anotherMasterMobileId;
        }

        public void setAnotherMasterMobileId(int anotherMasterMobileId) {
            this.anotherMasterMobileId = anotherMasterMobileId;
        }

        public String getComeTimeStr() {
            return comeTimeStr;
        }

        public void setComeTimeStr(String comeTimeStr) {
            this.comeTimeStr = comeTimeStr;
        }

        public String getCourseTypeId() {
            return courseTypeId;
        }

        public void setCourseTypeId(String courseTypeId) {
            this.courseTypeId = courseTypeId;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public int getIsCome() {
            return isCome;
        }

        public void setIsCome(int isCome) {
            this.isCome = isCome;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCreaDateApi() {
            return creaDateApi;
        }

        public void setCreaDateApi(String creaDateApi) {
            this.creaDateApi = creaDateApi;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getCreatorUrl() {
            return creatorUrl;
        }

        public void setCreatorUrl(String creatorUrl) {
            this.creatorUrl = creatorUrl;
        }

        public String getParentUrl() {
            return parentUrl;
        }

        public void setParentUrl(String parentUrl) {
            this.parentUrl = parentUrl;
        }

        public String getTeacherUrl() {
            return teacherUrl;
        }

        public void setTeacherUrl(String teacherUrl) {
            this.teacherUrl = teacherUrl;
        }

        public String getMasterUrl() {
            return masterUrl;
        }

        public void setMasterUrl(String masterUrl) {
            this.masterUrl = masterUrl;
        }

        public int getTeacherMobileId() {
            return teacherMobileId;
        }

        public void setTeacherMobileId(int teacherMobileId) {
            this.teacherMobileId = teacherMobileId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public int getMasterMobileId() {
            return masterMobileId;
        }

        public void setMasterMobileId(int masterMobileId) {
            this.masterMobileId = masterMobileId;
        }

        public String getAnotherMasterName() {
            return anotherMasterName;
        }

        public void setAnotherMasterName(String anotherMasterName) {
            this.anotherMasterName = anotherMasterName;
        }

        public String getAnotherMasterUrl() {
            return anotherMasterUrl;
        }

        public void setAnotherMasterUrl(String anotherMasterUrl) {
            this.anotherMasterUrl = anotherMasterUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getNeedParent() {
            return needParent;
        }

        public void setNeedParent(int needParent) {
            this.needParent = needParent;
        }

        public int getLeaveDay() {
            return leaveDay;
        }

        public void setLeaveDay(int leaveDay) {
            this.leaveDay = leaveDay;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsParentApprove() {
            return isParentApprove;
        }

        public void setIsParentApprove(int isParentApprove) {
            this.isParentApprove = isParentApprove;
        }

        public int getIsTeacherApprove() {
            return isTeacherApprove;
        }

        public void setIsTeacherApprove(int isTeacherApprove) {
            this.isTeacherApprove = isTeacherApprove;
        }

        public int getIsHeadMasterApprove() {
            return isHeadMasterApprove;
        }

        public void setIsHeadMasterApprove(int isHeadMasterApprove) {
            this.isHeadMasterApprove = isHeadMasterApprove;
        }

        public int getNeedMaster() {
            return needMaster;
        }

        public void setNeedMaster(int needMaster) {
            this.needMaster = needMaster;
        }

        public int getIsAnotherMasterAppprove() {
            return isAnotherMasterAppprove;
        }

        public void setIsAnotherMasterAppprove(int isAnotherMasterAppprove) {
            this.isAnotherMasterAppprove = isAnotherMasterAppprove;
        }

        public String getConfirmRoleName() {
            return confirmRoleName;
        }

        public void setConfirmRoleName(String confirmRoleName) {
            this.confirmRoleName = confirmRoleName;
        }

        public String getComeConfirmUserName() {
            return comeConfirmUserName;
        }

        public void setComeConfirmUserName(String comeConfirmUserName) {
            this.comeConfirmUserName = comeConfirmUserName;
        }

        public String getConfirmUserName() {
            return confirmUserName;
        }

        public void setConfirmUserName(String confirmUserName) {
            this.confirmUserName = confirmUserName;
        }

        public String getRetrunTimeStr() {
            return retrunTimeStr;
        }

        public void setRetrunTimeStr(String retrunTimeStr) {
            this.retrunTimeStr = retrunTimeStr;
        }

        public int getReasonType() {
            return reasonType;
        }

        public void setReasonType(int reasonType) {
            this.reasonType = reasonType;
        }

        public int getIsRetrun() {
            return isRetrun;
        }

        public void setIsRetrun(int isRetrun) {
            this.isRetrun = isRetrun;
        }

        public int getParentMobileId() {
            return parentMobileId;
        }

        public void setParentMobileId(int parentMobileId) {
            this.parentMobileId = parentMobileId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(int endStatus) {
            this.endStatus = endStatus;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * These fields are declared after the accessors above, but Java initialises fields the
         * same way wherever they sit in the class. specialUserId and specialStatus start at 0, and
         * the Strings and the list start at null.
         */
        private int specialUserId;
        private int specialStatus;
        private String specialName;
        private String specialUrl;
        /**
         * Holds the very list passed to setTeacherStatusList, without copying it. Changes the
         * caller later makes to that list show through the getter, and the reverse is also true.
         */
        private List<TeacherStatus> teacherStatusList;

        public int getSpecialUserId() {
            return specialUserId;
        }

        public void setSpecialUserId(int specialUserId) {
            this.specialUserId = specialUserId;
        }

        public int getSpecialStatus() {
            return specialStatus;
        }

        public void setSpecialStatus(int specialStatus) {
            this.specialStatus = specialStatus;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public String getSpecialUrl() {
            return specialUrl;
        }

        public void setSpecialUrl(String specialUrl) {
            this.specialUrl = specialUrl;
        }

        /**
         * Returns the stored reference, which is null until set. Check it before iterating.
         */
        public List<TeacherStatus> getTeacherStatusList() {
            return teacherStatusList;
        }

        public void setTeacherStatusList(List<TeacherStatus> teacherStatusList) {
            this.teacherStatusList = teacherStatusList;
        }

        /**
         * Inner class of the inner ReturnValuebean, so an instance can only be created through an
         * existing ReturnValuebean. Each element of teacherStatusList is one of these.
         */
        public class TeacherStatus {

            private String userName;
            private String headImageUrl;
            private String roleName;
            /**
             * This teacherMobileId is a field of TeacherStatus alone. Nothing connects it to the
             * field of the same name in ReturnValuebean.
             */
            private int teacherMobileId;
            /**
             * userStatus and statusId are separate ints, both 0 until set.
             */
            private int userStatus;
            private int statusId;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public int getTeacherMobileId() {
                return teacherMobileId;
            }

            public void setTeacherMobileId(int teacherMobileId) {
                this.teacherMobileId = teacherMobileId;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(int userStatus) {
                this.userStatus = userStatus;
            }

            public int getStatusId() {
                return statusId;
            }

            public void setStatusId(int statusId) {
                this.statusId = statusId;
            }
        }
    }

}
