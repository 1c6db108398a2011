/*
 * Declares the per-fragment Dagger component: it takes application-wide bindings from
 * ApplicationComponent, adds those of FragmentModule, and keeps @PerFragment bindings for the life
 * of one component instance. Each fragment calls the inject overload for its own class to have its
 * injected fields filled; a fragment class with no overload here cannot be injected through this
 * component.
 */
package com.quanodex.app.di.component

import android.app.Activity
import android.content.Context

import com.pelraro.base.di.ContextLife
import com.pelraro.base.di.PerFragment
import com.pelraro.base.di.component.ApplicationComponent
import com.pelraro.base.di.module.FragmentModule
import com.selvono.rxb.new_pages.fragment.add_student.AddStudentFragment
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment
import com.selvono.rxb.new_pages.fragment.care_selector.CareSelectorFragment
import com.selvono.rxb.new_pages.fragment.class_choose.ChooseClassFragment
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorFragment
import com.selvono.rxb.new_pages.fragment.copy.CopyFragment
import com.selvono.rxb.new_pages.fragment.daily_report.DailyReportFragment
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment
import com.selvono.rxb.new_pages.fragment.focus_on_care.FocusOnCareFragment
import com.selvono.rxb.new_pages.fragment.my_child.MyChildFragment
import com.selvono.rxb.new_pages.fragment.parent_student_register.StudentRegisterFragment
import com.selvono.rxb.new_pages.fragment.register.RegisterFragment
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondFragment
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassFragment
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurtureFragment
import com.selvono.rxb.new_pages.fragment.school_curture.curture_detail.CurtureDetailFragment
import com.selvono.rxb.new_pages.fragment.student_confirm.StudentConfirmFragment
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleFragment

import dagger.Component

/**
 * Because of the dependency, an ApplicationComponent must be built first and handed to this
 * component's builder.
 */
@PerFragment
@Component(dependencies = [(ApplicationComponent::class)], modules = [FragmentModule::class])
interface FragmentComponent {

    //提供Context
    @ContextLife("Application")
    fun getApplicationContext(): Context

    @ContextLife("Activity")
    fun getAcitivtyContext(): Context

    /**
     * Exposes the hosting Activity to anything that depends on this component.
     */
    fun getAcitivty(): Activity

    /**
     * Each overload is matched by its exact parameter type, so for a subclass of a listed fragment
     * only the fields of the declared type are filled.
     */
    fun inject(addStudentFragment: AddStudentFragment)

    fun inject(bindPhoneFragment: BindPhoneFragment)

    fun inject(careSelectorFragment: CareSelectorFragment)

    fun inject(chooseClassFragment: ChooseClassFragment)

    fun inject(classSelectorFragment: ClassSelectorFragment)

    fun inject(copyFragment: CopyFragment)

    fun inject(dailyReportFragment: DailyReportFragment)

    fun inject(findStudentFragment: FindStudentFragment)

    fun inject(focusOnCareFragment: FocusOnCareFragment)

    fun inject(myChildFragment: MyChildFragment)

    fun inject(studentRegisterFragment: StudentRegisterFragment)

    fun inject(registerFragment: RegisterFragment)

    fun inject(registerFragment: RegisterSecondFragment)

    fun inject(teacherChooseClassFragment: TeacherChooseClassFragment)

    fun inject(schoolCurtureFragment: SchoolCurtureFragment)

    fun inject(curtureDetailFragment: CurtureDetailFragment)

    fun inject(studentConfirmFragment: StudentConfirmFragment)

    fun inject(postNewCircleFragment: PostNewCircleFragment)
}
