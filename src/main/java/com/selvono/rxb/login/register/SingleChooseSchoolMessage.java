/*
 * Section list entry for a school chooser: header entries carry a grade name, and item entries
 * wrap a class record.
 */
package com.selvono.rxb.login.register;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage;

public class SingleChooseSchoolMessage extends SectionEntity<InvitationSchoolMessage.ReturnValueBean.GradeListBean.ClassVosBean> {


    /**
     * Public mutable selection flag that starts out false.
     */
    public boolean isChecked ;

    public String getGradeName () {
        return gradeName ;
    }

    private String gradeName ;


    /**
     * Header constructor; only this one sets gradeName.
     */
    public SingleChooseSchoolMessage ( boolean isHeader ,String header ,String gradeName ) {
        super ( isHeader ,header );
        this.gradeName = gradeName ;
    }

    /**
     * Item entries leave gradeName null.
     */
    public SingleChooseSchoolMessage ( InvitationSchoolMessage.ReturnValueBean.GradeListBean.ClassVosBean classVo ) {
        super ( classVo );
    }

}
