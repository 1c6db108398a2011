/*
 * Dagger-generated injector for the generic AbstractBaseFragment; it supplies the presenter of
 * type T from a Provider. It has no field of its own to set, so injectMembers passes the value to
 * the base fragment's generated injector.
 */
package com.selvono.rxb.base.common_base;

import com.pelraro.base.common_base.BaseContract;
import com.pelraro.base.common_base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractBaseFragment_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<AbstractBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public AbstractBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<AbstractBaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new AbstractBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractBaseFragment<T> instance) {
    // The mPresenter field is declared in the base fragment class, so that class's injector
    // performs the assignment.
    BaseFragment_MembersInjector.<T>injectMPresenter(instance, mPresenterProvider.get());
  }
}
