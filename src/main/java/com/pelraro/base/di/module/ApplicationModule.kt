package com.pelraro.base.di.module

import android.app.Application
import android.content.Context
import com.pelraro.base.di.ContextLife
import com.pelraro.base.di.PerApp
import dagger.Module
import dagger.Provides

/**
 *    Des  : Application 模块
 */

@Module
class ApplicationModule(private val mApplication:Application) {

    /**
     * 提供 Application 上下文
     */
    @ContextLife("Application")
    @PerApp
    @Provides
    fun provideApplicationContext(): Context = mApplication.applicationContext

}
