/*
 * Dagger module handing out the wrapped Activity both as an Activity-qualified Context and as
 * itself; the @PerActivity bindings need a component with the same scope.
 */
package com.pelraro.base.di.module

import android.app.Activity
import android.content.Context
import com.pelraro.base.di.ContextLife
import com.pelraro.base.di.PerActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val mActivity:Activity) {

    @ContextLife("Activity")
    @PerActivity
    @Provides
    fun provideActivityContext(): Context = mActivity

    @PerActivity
    @Provides
    fun provideActivity() = mActivity

}
