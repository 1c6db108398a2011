/*
 * Supplies an injectable presenter for the second step that adds nothing beyond its base class.
 */
package com.selvono.rxb.new_pages.fragment.register_step_two

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import javax.inject.Inject

class RegisterSecondPresenter @Inject constructor() : AbstractBasePresenter<RegisterSecondFragment>(),
    RegisterSecondContract.Presenter {


}
