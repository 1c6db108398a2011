/*
 * Dagger component built from ApplicationModule that exposes the application-wide Context; @PerApp
 * makes its scoped context binding one instance per component.
 */
package com.pelraro.base.di.component

import android.content.Context
import com.pelraro.base.di.ContextLife
import com.pelraro.base.di.PerApp
import com.pelraro.base.di.module.ApplicationModule
import dagger.Component

/**
 *    Des  : ApplicationComponent 提供 Application 上下文
 */
@Component(modules = [ApplicationModule::class])
@PerApp
interface ApplicationComponent{
    @ContextLife("Application")
    fun getApplication():Context
}
