/*
 * Declares two updateInfo callbacks, one taking a ParentSclassVo and one taking nothing.
 */
package com.selvono.rxb.mine;

import com.selvono.rxb.login.ParentSclassVo;

public interface UpdateStudentPhotoInterface {

    void updateInfo(ParentSclassVo parentSclassVo);
    void updateInfo();
}
