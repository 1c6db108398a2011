/*
 * Holds a subcategory's name, id and orderRate. The no-argument constructor leaves the name null
 * and both ints 0.
 */
package com.selvono.rxb.home.beans;

public class HeavyTypeSmall {
    private int heavyTypeSmallId;
    private int orderRate;
    private String smallName;

    public HeavyTypeSmall(){}

    /**
     * The argument order is name, then id, then orderRate, which differs from the field order. For
     * example, new HeavyTypeSmall("A", 3, 10) gives id 3 and orderRate 10.
     */
    public HeavyTypeSmall(String smallName,int heavyTypeSmallId,int orderRate){
        this.smallName = smallName;
        this.heavyTypeSmallId = heavyTypeSmallId;
        this.orderRate = orderRate;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public int getHeavyTypeSmallId() {
        return heavyTypeSmallId;
    }

    public void setHeavyTypeSmallId(int heavyTypeSmallId) {
        this.heavyTypeSmallId = heavyTypeSmallId;
    }

    public int getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(int orderRate) {
        this.orderRate = orderRate;
    }
}
