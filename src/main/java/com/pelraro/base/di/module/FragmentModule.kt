/*
 * Dagger module exposing a fragment, its host activity and its context, all @PerFragment; the
 * non-null assertions throw NullPointerException if the fragment is unattached when a binding is
 * first resolved.
 */
package com.pelraro.base.di.module

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.pelraro.base.di.ContextLife
import com.pelraro.base.di.PerFragment
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val mFragment: Fragment) {

    @ContextLife("Activity")
    @PerFragment
    @Provides
    fun provideActivityContext(): Context = mFragment.context!!

    @PerFragment
    @Provides
    fun provideActivity(): Activity = mFragment.activity!!

    @PerFragment
    @Provides
    fun provideFragment() = mFragment

}
