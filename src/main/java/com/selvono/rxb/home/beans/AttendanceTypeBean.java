/*
 * Holds a response made of a string code and a list of attendance type entries. Each entry carries
 * a type name, a subtype name, a category, an offense id, a score and a bonus/malus id. The class
 * only stores these values and hands them back through getters and setters.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

public class AttendanceTypeBean {

    private String code;
    private List<ReturnValuebean> returnValue;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * ReturnValuebean is a non-static inner class, so each instance is tied to an enclosing
     * AttendanceTypeBean. Code outside the class has to create it as outer.new ReturnValuebean().
     */
    public class ReturnValuebean{
        private String typeName;
        private String typeCategory;
        private int offenseId;
        /**
         * The score is kept as text rather than a number, so any arithmetic on it needs parsing
         * first.
         */
        private String score;
        private int bonusMalusId;
        private String subTypeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeCategory() {
            return typeCategory;
        }

        public void setTypeCategory(String typeCategory) {
            this.typeCategory = typeCategory;
        }

        public int getOffenseId() {
            return offenseId;
        }

        public void setOffenseId(int offenseId) {
            this.offenseId = offenseId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getBonusMalusId() {
            return bonusMalusId;
        }

        public void setBonusMalusId(int bonusMalusId) {
            this.bonusMalusId = bonusMalusId;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public void setSubTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
        }
    }
}
