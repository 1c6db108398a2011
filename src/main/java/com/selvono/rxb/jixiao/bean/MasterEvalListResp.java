/*
 * Response wrapper for a list of evaluation records: the inherited base fields come with a
 * returnValue payload, which holds listVo, a list of MasterEval rows. Each accessor only reads or
 * writes its field, with no checks or conversion, so any field never set keeps its Java default:
 * null for strings and lists, 0 for int and 0.0 for double. Callers go from getReturnValue() to
 * getListVo() to each row, and must null-check both steps.
 */
package com.selvono.rxb.jixiao.bean;

import com.selvono.rxb.home.beans.BaseRespBean;

import java.io.Serializable;
import java.util.List;

public class MasterEvalListResp extends BaseRespBean {
    /**
     * Stays null until setReturnValue is called, so getReturnValue() can return null for a
     * response that carried no payload.
     */
    private MasterEvalListData  returnValue;

    public MasterEvalListData getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(MasterEvalListData returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Static nested, so an instance can be created without an enclosing MasterEvalListResp.
     */
    public static class MasterEvalListData {
        /**
         * Null, not an empty list, when never set, so iterate only after a null check.
         */
        private List<MasterEval> listVo;

        public List<MasterEval> getListVo() {
            return listVo;
        }

        public void setListVo(List<MasterEval> listVo) {
            this.listVo = listVo;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape,
     * and adding, removing or retyping a field changes the serialized form.
     */
    public static class MasterEval implements Serializable {
        private int evluationId;
        private String evluationName;

        /**
         * Held as a String, while teamIds below is a separate int field. The two are read and
         * written independently, and nothing keeps them in step.
         */
        private String teamId;
        private String teamName;
        /**
         * A String, unlike score, which is a double, so comparing the two means parsing this one
         * first.
         */
        private String basicScore;

        /**
         * Plain ints, so an absent value reads as 0, the same as an explicit 0.
         */
        private int status;
        private double score;
        private String updateTime;
        private String updateType;

        private int teamIds;
        private String uname;
        private String schName;

        private int calculateStatus;
        private int exportFlag;

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getEvluationName() {
            return evluationName;
        }

        public void setEvluationName(String evluationName) {
            this.evluationName = evluationName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getBasicScore() {
            return basicScore;
        }

        public void setBasicScore(String basicScore) {
            this.basicScore = basicScore;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getEvluationId() {
            return evluationId;
        }

        public void setEvluationId(int evluationId) {
            this.evluationId = evluationId;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public int getTeamIds() {
            return teamIds;
        }

        public void setTeamIds(int teamIds) {
            this.teamIds = teamIds;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getSchName() {
            return schName;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public int getCalculateStatus() {
            return calculateStatus;
        }

        public void setCalculateStatus(int calculateStatus) {
            this.calculateStatus = calculateStatus;
        }

        public int getExportFlag() {
            return exportFlag;
        }

        public void setExportFlag(int exportFlag) {
            this.exportFlag = exportFlag;
        }
    }


}
