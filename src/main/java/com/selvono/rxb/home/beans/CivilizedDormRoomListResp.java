/*
 * Models a response extending BaseRespBean whose payload is one ReturnValue. That payload holds a
 * week name, a week group and a list of CivilizedDormRoom entries. Each entry names a building,
 * floor and room, and adds the listing time, the room head, a week group and a written content
 * text. Every field is a string reached only through getters and setters, with no logic between
 * them.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

public class CivilizedDormRoomListResp extends BaseRespBean{

    /**
     * This field stays null until setReturnValue is called, so getReturnValue returns null for a
     * response that carried no payload.
     */
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * ReturnValue is static, so it can be created without an enclosing response object.
     */
    public static class ReturnValue {
        private String weekName;
        private String weekGroup;//周期
        /**
         * listVo is null when never set. Code iterating it should handle both null and an empty
         * list.
         */
        private List<CivilizedDormRoom> listVo;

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

        public List<CivilizedDormRoom> getListVo() {
            return listVo;
        }

        public void setListVo(List<CivilizedDormRoom> listVo) {
            this.listVo = listVo;
        }
    }

    /**
     * CivilizedDormRoom is static and independent of ReturnValue, so entries can be built or moved
     * between lists on their own.
     */
    public static class CivilizedDormRoom {

        /**
         * The id and the listing time are strings, not numbers or dates, so comparisons on them
         * are textual. For example, "9" sorts after "10".
         */
        private String goodDormitoryId;//文明宿舍id
        private String dormitoryBuildingName;//宿舍楼
        private String dormitoryFloorName;//楼层
        private String dormitoryRoomName;//宿舍
        private String createDateStr;//上榜时间
        private String roomMaster;//寝室长
        /**
         * weekGroup appears both here and on ReturnValue. The two are stored separately, and
         * nothing in this class keeps them equal.
         */
        private String weekGroup;//周期
        private String content;//心得内容

        public String getGoodDormitoryId() {
            return goodDormitoryId;
        }

        public void setGoodDormitoryId(String goodDormitoryId) {
            this.goodDormitoryId = goodDormitoryId;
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

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public String getRoomMaster() {
            return roomMaster;
        }

        public void setRoomMaster(String roomMaster) {
            this.roomMaster = roomMaster;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWeekGroup() {
            return weekGroup;
        }

        public void setWeekGroup(String weekGroup) {
            this.weekGroup = weekGroup;
        }
    }

}
