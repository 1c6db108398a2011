/*
 * List entry holding a mobile id and a school user name, reporting one fixed value from
 * getItemType.
 */
package com.selvono.rxb.home.beans;

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity;

public class TargetMaixBean extends MultiSectionEntity {
    private int mobileId;
    private String schoolUserName;
    public int getMobileId() {
        return mobileId;
    }

    public void setMobileId(int mobileId) {
        this.mobileId = mobileId;
    }

    public String getSchoolUserName() {
        return schoolUserName;
    }

    public void setSchoolUserName(String schoolUserName) {
        this.schoolUserName = schoolUserName;
    }

    @Override
    public int getItemType() {
        // Evaluates to 1092 and does not depend on any field of the instance.
        return 1 * 1024 + 68;
    }
}
