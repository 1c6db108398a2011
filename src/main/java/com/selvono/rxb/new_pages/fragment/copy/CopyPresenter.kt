/*
 * Injectable presenter bound to CopyFragment that adds no methods of its own.
 */
package com.selvono.rxb.new_pages.fragment.copy

import com.selvono.rxb.base.common_base.AbstractBasePresenter

import javax.inject.Inject

class CopyPresenter @Inject constructor() : AbstractBasePresenter<CopyFragment>(),
    CopyContract.Presenter {

}
