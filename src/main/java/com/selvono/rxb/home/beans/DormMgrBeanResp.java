/*
 * Models a paged response extending BaseRespBean whose payload is a tree. BuildingInfo holds the
 * page count and a list of buildings, each building holds its floors, and each floor holds its
 * rooms. A room carries an id, name, student count, room head and selection flag. Each nested
 * class implements Serializable, so the tree can go through Java serialization, provided the lists
 * placed in it are serializable too. There are only getters and setters; no method walks or
 * searches the tree.
 */
package com.selvono.rxb.home.beans;

import java.io.Serializable;
import java.util.List;

public class DormMgrBeanResp extends BaseRespBean {

    /**
     * This field is null until set, so callers reading getReturnValue must handle a missing
     * payload.
     */
    private BuildingInfo returnValue;

    public BuildingInfo getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(BuildingInfo returnValue) {
        this.returnValue = returnValue;
    }

    public static class BuildingInfo implements Serializable{
        /**
         * totalPages is taken as sent, and nothing here checks it against the size of listVo.
         */
        private int totalPages;//总页数
        private List<BuildingBean> listVo;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<BuildingBean> getListVo() {
            return listVo;
        }

        public void setListVo(List<BuildingBean> listVo) {
            this.listVo = listVo;
        }

        /**
         * None of the Serializable classes declares a serialVersionUID. The JVM therefore derives
         * one from the class shape, so adding or removing a field breaks reading of data
         * serialized before the change.
         */
        public static class BuildingBean implements Serializable{

            private int dormitoryBuildingId;//宿舍楼id
            private String dormitoryBuildingName;//宿舍楼名称
            /**
             * Each level of the tree can be null. A walk from building to floor to room must check
             * the list at every step.
             */
            private List<FloorInfoBean> dormitoryFloorList;

            public int getDormitoryBuildingId() {
                return dormitoryBuildingId;
            }

            public void setDormitoryBuildingId(int dormitoryBuildingId) {
                this.dormitoryBuildingId = dormitoryBuildingId;
            }

            public String getDormitoryBuildingName() {
                return dormitoryBuildingName;
            }

            public void setDormitoryBuildingName(String dormitoryBuildingName) {
                this.dormitoryBuildingName = dormitoryBuildingName;
            }

            public List<FloorInfoBean> getDormitoryFloorList() {
                return dormitoryFloorList;
            }

            public void setDormitoryFloorList(List<FloorInfoBean> dormitoryFloorList) {
                this.dormitoryFloorList = dormitoryFloorList;
            }
        }

        public static class FloorInfoBean implements Serializable{
            private int dormitoryFloorId;//楼层id
            private String dormitoryFloorName;//楼层名称
            private List<DormRoomInfoBean> dormitoryRoomList;

            public int getDormitoryFloorId() {
                return dormitoryFloorId;
            }

            public void setDormitoryFloorId(int dormitoryFloorId) {
                this.dormitoryFloorId = dormitoryFloorId;
            }

            public String getDormitoryFloorName() {
                return dormitoryFloorName;
            }

            public void setDormitoryFloorName(String dormitoryFloorName) {
                this.dormitoryFloorName = dormitoryFloorName;
            }

            public List<DormRoomInfoBean> getDormitoryRoomList() {
                return dormitoryRoomList;
            }

            public void setDormitoryRoomList(List<DormRoomInfoBean> dormitoryRoomList) {
                this.dormitoryRoomList = dormitoryRoomList;
            }
        }

        /**
         * Rooms are reachable only through their floor and building. Finding a room by
         * dormitoryRoomId means scanning buildings, then floors, then rooms, since no index is
         * kept.
         */
        public static class DormRoomInfoBean implements Serializable{
            private int dormitoryRoomId;//宿舍id
            private String dormitoryRoomName;//宿舍名称
            private int studentNum;//宿舍人数
            /**
             * isSelect starts as false, so every room is unselected until setSelect(true) is
             * called. Its accessors follow the bean pair for a boolean property named select.
             */
            private boolean isSelect;
            private String roomMaster;

            public String getRoomMaster() {
                return roomMaster;
            }

            public void setRoomMaster(String roomMaster) {
                this.roomMaster = roomMaster;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getDormitoryRoomId() {
                return dormitoryRoomId;
            }

            public void setDormitoryRoomId(int dormitoryRoomId) {
                this.dormitoryRoomId = dormitoryRoomId;
            }

            public int getStudentNum() {
                return studentNum;
            }

            public void setStudentNum(int studentNum) {
                this.studentNum = studentNum;
            }

            public String getDormitoryRoomName() {
                return dormitoryRoomName;
            }

            public void setDormitoryRoomName(String dormitoryRoomName) {
                this.dormitoryRoomName = dormitoryRoomName;
            }
        }
    }
}
