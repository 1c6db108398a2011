/*
 * Pairs each weekday with a Chinese label and an index from 0 for Sunday to 6 for Saturday. Static
 * linear scans over values() convert between labels, indices and constants.
 */
package com.selvono.rxb.util;

public enum EumnDay {
    Sunday("星期天",0),
    Monday("星期一",1),
    Tuesday("星期二",2),
    Wednesday("星期三",3),
    Thursday("星期四",4),
    Friday("星期五",5),
    Saturday("星期六",6);



    String messageType;
    int index;


    /**
     * Unknown or null labels also return 0, the same result as Sunday.
     */
    public static int getTIndex(String messageType){
        for(EumnDay messageTypeTwo:EumnDay.values()){
            if(messageTypeTwo.getMessageType().equals(messageType)){
                return messageTypeTwo.getIndex();
            }
        }
        return 0;
    }

    /**
     * Indices outside 0 to 6 give null.
     */
    public static EumnDay getEumnDay(int index){
        for(EumnDay messageType:EumnDay.values()){
            if(messageType.getIndex()==index){
                return messageType;
            }
        }
        return null;
    }

    public static String getEumnDayType(int index) {
        for(EumnDay messageType:EumnDay.values()){
            if(messageType.getIndex()==index){
                return messageType.getMessageType();
            }
        }
        return "";
    }


    EumnDay(String messageType, int index){this.messageType = messageType;this.index = index; }

    public String getMessageType() {
        return messageType;
    }

    /**
     * Setters change the shared constant for every caller, so later lookups match the new label or
     * index.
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
