/*
 * Injectable presenter for StudentConfirm that adds no members beyond its base class and contract.
 */
package com.selvono.rxb.new_pages.fragment.student_confirm

import com.selvono.rxb.base.common_base.AbstractBasePresenter

import javax.inject.Inject

class StudentConfirmPresenter @Inject constructor() :
    AbstractBasePresenter<StudentConfirmFragment>(),  StudentConfirmContract.Preesenter
