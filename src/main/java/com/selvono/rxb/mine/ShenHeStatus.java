/*
 * Lists three review states with the numeric codes 0, 1 and 5 and finds them by code with a linear
 * scan over values().
 */
package com.selvono.rxb.mine;

public enum ShenHeStatus {
    审核中(0), 审核通过(1), 未通过(5);

    ShenHeStatus(int index) {
        this.messageType = messageType;
        this.index = index;
    }

    String messageType;
    Integer index;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Each constant is one shared instance, so a changed index alters every later lookup.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * The value is unboxed for the comparison, so null throws NullPointerException; an unknown
     * code such as 2 returns null.
     */
    public static ShenHeStatus getByValue(Integer value) {
        for (ShenHeStatus tp : ShenHeStatus.values()) {
            if (tp.getIndex() == value) {
                return tp;
            }
        }

        return null;
    }

    /**
     * Uses the same scan but returns the constant's name, falling back to 审核中: 5 gives 未通过, and 2
     * gives 审核中.
     */
    public static String getNameByValue(Integer value) {
        for (ShenHeStatus tp : ShenHeStatus.values()) {
            if (tp.getIndex() == value) {
                return tp.name();
            }
        }

        return "审核中";
    }
}
