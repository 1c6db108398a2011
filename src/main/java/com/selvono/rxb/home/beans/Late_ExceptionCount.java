/*
 * Carries the attendance exception reply: returnValue is a list of rows, one per exception type,
 * each pairing the type's display name with how many times it occurred.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** Attendance exception totals by type (late, absent ...). */
public class Late_ExceptionCount extends RespBean<List<Late_ExceptionCount.ReturnValuebean>> {

    public Late_ExceptionCount() {
    }

    public static class ReturnValuebean {
        public String typeName;
        /**
         * An int count, so it stays 0 when the reply never sets it.
         */
        public int totalTimes;

        public ReturnValuebean() {
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

    }
}
