/*
 * Holds one entry of the function list as public fields with matching accessors. The no-argument
 * constructor leaves functionId at 0 and both strings null.
 */
package com.selvono.rxb.home.beans;

/** One entry of the full function list: its name, icon and function id. */
public class AllMenuModule {
    public int functionId;
    public String menuName;
    public String menuImage;

    public AllMenuModule() {
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

}
