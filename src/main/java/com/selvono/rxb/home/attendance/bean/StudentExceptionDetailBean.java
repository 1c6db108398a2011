package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * A student's attendance exceptions by type (api/offenseStudentOffense/findOneStudentMonthlyExceptionCount):
 * per type the score, the count in the period and in the term, and each time it happened.
 */
public class StudentExceptionDetailBean extends RespBean<List<StudentExceptionDetailBean.ReturnValuebean>> {

    public static class ReturnValuebean {
        private String subTypeName;
        private String score;
        private String totalNum;
        private String totalTimes;
        private List<TimeSetsbean> timeSets;

        public String getSubTypeName() {
            return subTypeName;
        }

        public String getScore() {
            return score;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public List<TimeSetsbean> getTimeSets() {
            return timeSets;
        }

        /** One occurrence: the day and the lessons (time sets) it concerned. */
        public static class TimeSetsbean {
            private String createDates;
            private String timeSetNames;

            public String getCreateDates() {
                return createDates;
            }

            public String getTimeSetNames() {
                return timeSetNames;
            }
        }
    }
}
