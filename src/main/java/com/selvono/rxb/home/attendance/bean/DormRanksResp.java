/*
 * Adds to BaseRespBean a returnValue holding one page of RankData rows together with a totalPages
 * count. All members are plain fields with getters and setters, and none of them contains logic.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.BaseRespBean;

import java.util.List;

public class DormRanksResp extends BaseRespBean {

    /**
     * Null until setReturnValue is called, so check it before reading totalPages or listVo.
     */
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * A static nested class, unlike the inner classes in the other beans. It can be created with
     * new DormRanksResp.ReturnValue() without an enclosing response.
     */
    public static class ReturnValue {

        /**
         * totalPages and listVo are set separately, and nothing relates the list size to the page
         * count. listVo stays null if it is never set.
         */
        private int totalPages;
        private List<RankData> listVo;

        public List<RankData> getListVo() {
            return listVo;
        }

        public void setListVo(List<RankData> listVo) {
            this.listVo = listVo;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    public static class RankData {

        /**
         * dormitoryRoomId is an int that reads 0 when unset, while the building, floor and room
         * names read null.
         */
        private int dormitoryRoomId;
        private String dormitoryBuildingName;
        private String dormitoryFloorName;
        private String dormitoryRoomName;
        /**
         * addScore and minuScore are Strings, so summing or ranking them needs a parse.
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String addScore;
        private String minuScore;

        public int getDormitoryRoomId() {
            return dormitoryRoomId;
        }

        public void setDormitoryRoomId(int dormitoryRoomId) {
            this.dormitoryRoomId = dormitoryRoomId;
        }

        public String getDormitoryBuildingName() {
            return dormitoryBuildingName;
        }

        public void setDormitoryBuildingName(String dormitoryBuildingName) {
            this.dormitoryBuildingName = dormitoryBuildingName;
        }

        public String getDormitoryFloorName() {
            return dormitoryFloorName;
        }

        public void setDormitoryFloorName(String dormitoryFloorName) {
            this.dormitoryFloorName = dormitoryFloorName;
        }

        public String getDormitoryRoomName() {
            return dormitoryRoomName;
        }

        public void setDormitoryRoomName(String dormitoryRoomName) {
            this.dormitoryRoomName = dormitoryRoomName;
        }

        public String getAddScore() {
            return addScore;
        }

        public void setAddScore(String addScore) {
            this.addScore = addScore;
        }

        public String getMinuScore() {
            return minuScore;
        }

        public void setMinuScore(String minuScore) {
            this.minuScore = minuScore;
        }
    }
}
