/*
 * Holds a server response whose returnValue is a list of weeks; each WeekData carries a week name,
 * a current-week flag and a weekGroup range string, which the attendance screen splits on "~" into
 * a start and an end.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.BaseRespBean;

import java.util.List;

public class WeekDataResp extends BaseRespBean {

    private List<WeekData> returnValue;

    public List<WeekData> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<WeekData> list) {
        this.returnValue = list;
    }

    public static class WeekData {

        /**
         * The dorm screen treats the value 1 as the current week and takes that row as the default
         * choice.
         */
        private int isThisWeek;
        private String weekName;
        private String weekGroup;

        public int getIsThisWeek() {
            return isThisWeek;
        }

        public void setIsThisWeek(int isThisWeek) {
            this.isThisWeek = isThisWeek;
        }

        public String getWeekName() {
            return weekName;
        }

        public void setWeekName(String weekName) {
            this.weekName = weekName;
        }

        public String getWeekGroup() {
            return weekGroup;
        }

        public void setWeekGroup(String weekGroup) {
            this.weekGroup = weekGroup;
        }
    }
}
