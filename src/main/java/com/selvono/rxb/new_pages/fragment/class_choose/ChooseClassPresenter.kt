/*
 * ChooseClassFragment is injected with this presenter. The presenter adds nothing beyond its base
 * class and the empty contract interface.
 */
package com.selvono.rxb.new_pages.fragment.class_choose

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import javax.inject.Inject

class ChooseClassPresenter @Inject constructor() : AbstractBasePresenter<ChooseClassFragment>(),
    ChooseClassContract.Presenter
