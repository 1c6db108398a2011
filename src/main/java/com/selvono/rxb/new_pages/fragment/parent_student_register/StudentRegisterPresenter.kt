/*
 * Injectable presenter for the student registration screen; it adds nothing to its base presenter
 * class.
 */
package com.selvono.rxb.new_pages.fragment.parent_student_register

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import javax.inject.Inject

class StudentRegisterPresenter @Inject constructor() : AbstractBasePresenter<StudentRegisterFragment>(),
    StudentRegisterContract.Presenter {
}
