/*
 * Carries the working-students reply. Unlike the RespBean replies, it extends BaseRespBean
 * directly and declares its own returnValue, a list of WorkedStuData. Each row is Serializable, so
 * a whole row can be put into an Intent extra and read back on the next screen.
 */
package com.selvono.rxb.home.beans;

import java.io.Serializable;
import java.util.List;

/** The students of a class who are at work in their internship. */
public class WorkedStuResp extends BaseRespBean {
    public List<WorkedStuData> returnValue;

    public WorkedStuResp() {
    }

    public List<WorkedStuData> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<WorkedStuData> returnValue) {
        this.returnValue = returnValue;
    }

    /** One working student (passed as "student_info"). */
    public static class WorkedStuData implements Serializable {
        /**
         * The student's mobile id as an int, unlike the text ids in some other replies.
         */
        public int mobileId;
        public String studentName;
        public String headImageUrl;
        /**
         * jobName and companyName describe the internship post; both are plain text.
         */
        public String jobName;
        public String companyName;

        public WorkedStuData() {
        }

        public int getMobileId() {
            return mobileId;
        }

        public void setMobileId(int mobileId) {
            this.mobileId = mobileId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

    }
}
