/*
 * Injectable presenter for the my-child screen; it adds nothing beyond its base class.
 */
package com.selvono.rxb.new_pages.fragment.my_child

import com.selvono.rxb.base.common_base.AbstractBasePresenter
import javax.inject.Inject

class MyChildPresenter @Inject constructor() : AbstractBasePresenter<MyChildFragment>(),
    MyChildContract.Presenter {
}
