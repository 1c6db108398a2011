package com.selvono.rxb.home.base;

import java.util.List;

/**
 * Holds the notifications received and sent. Either list stays null until its setter is called.
 */
public class MessageNotifyType {
    List<Notify> receiveNotifys;
    List<Notify> sendNotifys;

    public List<Notify> getSendNotifys() {
        return sendNotifys;
    }

    public void setSendNotifys(List<Notify> sendNotifys) {
        this.sendNotifys = sendNotifys;
    }

    public List<Notify> getReceiveNotifys() {
        return receiveNotifys;
    }

    public void setReceiveNotifys(List<Notify> receiveNotifys) {
        this.receiveNotifys = receiveNotifys;
    }

    /**
     * readStatus and type are plain int codes, with their meanings listed beside the fields. A
     * value outside those lists is stored unchanged.
     */
    public static class Notify{
        private String msgTitle;
        private int readStatus;//0已读 1未读
        private int type;//-1其它 1评价 2通知 3推送任务 4修改成绩 5删除成绩 6重传成绩 7发布作业 8更新作业 9删除作业 10删除长期作业 11布置作业 12修改作业 13批改作业 14批改长期作业 15布置课外练习 16更新长期作业 24课程评教 25课程评教 26课程评教 17成长档案 18请假通知 19云课堂通知 20证件到期通知 28年龄即将到期，待续保

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
