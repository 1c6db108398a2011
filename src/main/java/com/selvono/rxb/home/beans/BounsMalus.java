/*
 * Pairs a bonus/malus id with its text label and an int type flag, with only getters and setters
 * besides the constructor.
 */
package com.selvono.rxb.home.beans;

public class BounsMalus {
    private int bonusMalusId;
    private String bonusOrMalus;
    private int type;//0：已选择0 1：未选择1

    /**
     * The constructor sets only the id and the label, so type keeps its int default of 0 until
     * setType is called.
     */
    public BounsMalus(int bonusMalusId,String bonusOrMalus){
        this.bonusOrMalus = bonusOrMalus;
        this.bonusMalusId = bonusMalusId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBonusMalusId() {
        return bonusMalusId;
    }

    public void setBonusMalusId(int bonusMalusId) {
        this.bonusMalusId = bonusMalusId;
    }

    public String getBonusOrMalus() {
        return bonusOrMalus;
    }

    public void setBonusOrMalus(String bonusOrMalus) {
        this.bonusOrMalus = bonusOrMalus;
    }
}
