/*
 * A presenter built by injection that adds nothing to AbstractBasePresenter for this fragment.
 */
package com.selvono.rxb.new_pages.fragment.register_teacher

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import javax.inject.Inject

class TeacherChooseClassPresenter @Inject constructor() : AbstractBasePresenter<TeacherChooseClassFragment>(), TeacherChooseClassContract.Presenter
