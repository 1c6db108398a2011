/*
 * Groups a named category id with its list of HeavyTypeSmall subcategories. The no-argument
 * constructor leaves every field at its default, and the three-argument one sets all of them.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

public class HeavyTypeBig {
    private String bigName;
    private int heavyTypeBigId;

    public HeavyTypeBig(){}

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up through getSmallList.
     */
    public HeavyTypeBig(String bigName,int heavyTypeBigId,List<HeavyTypeSmall> smallList){
        this.bigName = bigName;
        this.heavyTypeBigId = heavyTypeBigId;
        this.smallList = smallList;
    }

    /**
     * smallList is declared after the constructors but is still an ordinary instance field. It
     * stays null when the no-argument constructor is used.
     */
    private List<HeavyTypeSmall> smallList;

    public String getBigName() {
        return bigName;
    }

    public void setBigName(String bigName) {
        this.bigName = bigName;
    }

    public int getHeavyTypeBigId() {
        return heavyTypeBigId;
    }

    public void setHeavyTypeBigId(int heavyTypeBigId) {
        this.heavyTypeBigId = heavyTypeBigId;
    }

    public List<HeavyTypeSmall> getSmallList() {
        return smallList;
    }

    public void setSmallList(List<HeavyTypeSmall> smallList) {
        this.smallList = smallList;
    }
}
