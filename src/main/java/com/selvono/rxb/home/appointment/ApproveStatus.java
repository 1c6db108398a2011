/*
 * Labels three approval states with display text and a numeric index (0, 1 and 5). Static lookups
 * work by label, by position and by index, and the position and index only agree for the first two
 * constants.
 */
package com.selvono.rxb.home.appointment;

public enum ApproveStatus {
    Sunday("等待中",0),Monday("已批准",1),Tuesday("已拒绝",5);

    String  messageType;
    int index;





    /**
     * An unknown or null label returns 0, the same value as the first constant's index.
     */
    public static int getTIndex(String pushType) {
        for (ApproveStatus pushMessageType : ApproveStatus.values()) {

            if (pushMessageType.getMessageType().equals(pushType)) {
                return pushMessageType.getIndex();
            }
        }
        return 0;
    }

    public static ApproveStatus getEumnDay(int type) {
        for (ApproveStatus mem : ApproveStatus.values()) {
            // Compares the ordinal, not the index: getEumnDay(2) returns Tuesday, while
            // getEumnDay(5) returns null.
            if (mem.ordinal()==type) {
                return mem;
            }
        }
        return null;
    }

    public static String getEumnDayType(int type) {
        for (ApproveStatus mem : ApproveStatus.values()) {
            if (mem.getIndex() == type) {
                return mem.getMessageType();
            }
        }
        return "";
    }

    private ApproveStatus(String messageType,int index) {
        this.messageType = messageType;
        this.index=index;
    }
    public String getMessageType() {
        return messageType;
    }
    /**
     * Changes the label on the shared constant, so every later lookup in the process sees it.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }


}
