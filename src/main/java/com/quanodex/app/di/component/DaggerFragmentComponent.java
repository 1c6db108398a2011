/*
 * Builds the fragment-level dependency graph. A Builder collects a FragmentModule and an
 * ApplicationComponent, build() checks that both are present, and the constructor wires cached
 * providers for the activity and its context while keeping the parent component for
 * getApplicationContext. Each inject overload passes its fragment to a private helper that stores
 * a newly constructed presenter in the fragment's presenter field through
 * BaseFragment_MembersInjector. Callers must go through builder(), set both dependencies, then
 * call build() before any getter or inject call. All per-instance state lives in the three fields.
 */
package com.quanodex.app.di.component;

import android.app.Activity;
import android.content.Context;

import com.pelraro.base.common_base.BaseFragment_MembersInjector;
import com.pelraro.base.di.component.ApplicationComponent;
import com.pelraro.base.di.module.FragmentModule;
import com.pelraro.base.di.module.FragmentModule_ProvideActivityContextFactory;
import com.pelraro.base.di.module.FragmentModule_ProvideActivityFactory;
import com.selvono.rxb.new_pages.fragment.add_student.AddStudentFragment;
import com.selvono.rxb.new_pages.fragment.add_student.AddStudentPresenter;
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment;
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhonePresenter;
import com.selvono.rxb.new_pages.fragment.care_selector.CareSelectorFragment;
import com.selvono.rxb.new_pages.fragment.care_selector.CareSelectorPresenter;
import com.selvono.rxb.new_pages.fragment.class_choose.ChooseClassFragment;
import com.selvono.rxb.new_pages.fragment.class_choose.ChooseClassPresenter;
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorFragment;
import com.selvono.rxb.new_pages.fragment.class_selector.ClassSelectorPresenter;
import com.selvono.rxb.new_pages.fragment.copy.CopyFragment;
import com.selvono.rxb.new_pages.fragment.daily_report.DailyReportFragment;
import com.selvono.rxb.new_pages.fragment.daily_report.DailyReportPresenter;
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment;
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentPresenter;
import com.selvono.rxb.new_pages.fragment.focus_on_care.FocusOnCareFragment;
import com.selvono.rxb.new_pages.fragment.focus_on_care.FocusOnCarePresenter;
import com.selvono.rxb.new_pages.fragment.my_child.MyChildFragment;
import com.selvono.rxb.new_pages.fragment.my_child.MyChildPresenter;
import com.selvono.rxb.new_pages.fragment.parent_student_register.StudentRegisterFragment;
import com.selvono.rxb.new_pages.fragment.parent_student_register.StudentRegisterPresenter;
import com.selvono.rxb.new_pages.fragment.register.RegisterFragment;
import com.selvono.rxb.new_pages.fragment.register.RegisterPresenter;
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondFragment;
import com.selvono.rxb.new_pages.fragment.register_step_two.RegisterSecondPresenter;
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassFragment;
import com.selvono.rxb.new_pages.fragment.register_teacher.TeacherChooseClassPresenter;
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurtureFragment;
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurturePresenter;
import com.selvono.rxb.new_pages.fragment.school_curture.curture_detail.CurtureDetailFragment;
import com.selvono.rxb.new_pages.fragment.school_curture.curture_detail.CurtureDetailPresenter;
import com.selvono.rxb.new_pages.fragment.school_curture.post_new_circle.PostNewCirclePresenter;
import com.selvono.rxb.new_pages.fragment.student_confirm.StudentConfirmFragment;
import com.selvono.rxb.new_pages.fragment.student_confirm.StudentConfirmPresenter;
import com.quanodex.app.fragment.circle.post_new_circle.PostNewCircleFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance holds one pair of cached providers; a component backed by a different
 * FragmentModule needs a new build.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * The Activity comes from the FragmentModule and is wrapped in DoubleCheck, so the module's
     * factory runs at most once per component and every later get() returns that same object.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * This is cached the same way as the Activity provider, so every caller of getAcitivtyContext
     * on this component receives one shared Context.
     */
    private Provider<Context> provideActivityContextProvider;

    /**
     * This is the parent component taken from the builder; only getApplicationContext reads it,
     * forwarding to its getApplication().
     */
    private ApplicationComponent applicationComponent;

    /**
     * The constructor is private so that instances come only from Builder.build(), which has
     * already rejected a missing module or parent component.
     */
    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the builder's state into fields. The order of the three assignments does not matter,
     * because DoubleCheck only calls the wrapped factory on the first get(), not while wiring
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideActivityContextProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));

        this.applicationComponent = builder.applicationComponent;

        this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    }

    @Override
    public Context getAcitivtyContext() {
        // The first call runs the module's activity-context factory and later calls return the
        // cached result.
        return provideActivityContextProvider.get();
    }

    @Override
    public Context getApplicationContext() {
        // Returns the parent's Application as a Context. If getApplication() gives null,
        // checkNotNull throws NullPointerException with this message instead of passing null on to
        // callers.
        return Preconditions.checkNotNull(
                applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getAcitivty() {
        // Uses the same once-only caching as getAcitivtyContext, but through the Activity
        // provider.
        return provideActivityProvider.get();
    }

    /**
     * Every inject overload only delegates to its matching private helper. Java picks the overload
     * at compile time from the argument's static type, so a fragment passed as a supertype gets
     * that supertype's presenter.
     */
    @Override
    public void inject(RegisterFragment registerFragment) {
        injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(RegisterSecondFragment registerFragment) {
        injectRegisterSecondFragment(registerFragment);
    }


    @Override
    public void inject(TeacherChooseClassFragment teacherChooseClassFragment) {
        injectTeacherChooseClassFragment(teacherChooseClassFragment);
    }

    @Override
    public void inject(ChooseClassFragment chooseClassFragment) {
        injectChooseClassFragment(chooseClassFragment);
    }

    @Override
    public void inject(BindPhoneFragment bindPhoneFragment) {
        injectBindPhoneFragment(bindPhoneFragment);
    }

    @Override
    public void inject(AddStudentFragment addStudentFragment) {
        injectAddStudentFragment(addStudentFragment);
    }

    @Override
    public void inject(StudentRegisterFragment studentRegisterFragment) {
        injectStudentRegisterFragment(studentRegisterFragment);
    }

    @Override
    public void inject(StudentConfirmFragment studentConfirmFragment) {
        injectStudentConfirmFragment(studentConfirmFragment);
    }

    @Override
    public void inject(FindStudentFragment findStudentFragment) {
        injectFindStudentFragment(findStudentFragment);
    }

    @Override
    public void inject(MyChildFragment myChildFragment) {
        injectMyChildFragment(myChildFragment);
    }

    @Override
    public void inject(FocusOnCareFragment focusOnCareFragment) {
        injectFocusOnCareFragment(focusOnCareFragment);
    }

    @Override
    public void inject(CopyFragment copyFragment) {
        injectCopyFragment(copyFragment);
    }

    @Override
    public void inject(CareSelectorFragment careSelectorFragment) {
        injectCareSelectorFragment(careSelectorFragment);
    }

    @Override
    public void inject(SchoolCurtureFragment schoolCurtureFragment) {
        injectSchoolCurtureFragment(schoolCurtureFragment);
    }

    @Override
    public void inject(ClassSelectorFragment classSelectorFragment) {
        injectClassSelectorFragment(classSelectorFragment);
    }

    @Override
    public void inject(CurtureDetailFragment curtureDetailFragment) {
        injectCurtureDetailFragment(curtureDetailFragment);
    }

    @Override
    public void inject(PostNewCircleFragment postNewCircleFragment) {
        injectPostNewCircleFragment(postNewCircleFragment);
    }

    @Override
    public void inject(DailyReportFragment dailyReportFragment) {
        injectDailyReportFragment(dailyReportFragment);
    }


    /**
     * Each helper constructs a fresh presenter on every call instead of reading one from a
     * provider. Injecting the same fragment twice replaces its presenter with a new, unrelated
     * instance. The inject overloads ignore the returned fragment.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
        return instance;
    }

    private RegisterSecondFragment injectRegisterSecondFragment(RegisterSecondFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new RegisterSecondPresenter());
        return instance;
    }

    private TeacherChooseClassFragment injectTeacherChooseClassFragment(TeacherChooseClassFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new TeacherChooseClassPresenter());
        return instance;
    }

    private ChooseClassFragment injectChooseClassFragment(ChooseClassFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new ChooseClassPresenter());
        return instance;
    }

    private BindPhoneFragment injectBindPhoneFragment(BindPhoneFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new BindPhonePresenter());
        return instance;
    }

    private AddStudentFragment injectAddStudentFragment(AddStudentFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new AddStudentPresenter());
        return instance;
    }

    private StudentRegisterFragment injectStudentRegisterFragment(StudentRegisterFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new StudentRegisterPresenter());
        return instance;
    }

    private StudentConfirmFragment injectStudentConfirmFragment(StudentConfirmFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new StudentConfirmPresenter());
        return instance;
    }

    private FindStudentFragment injectFindStudentFragment(FindStudentFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new FindStudentPresenter());
        return instance;
    }

    private MyChildFragment injectMyChildFragment(MyChildFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new MyChildPresenter());
        return instance;
    }

    private FocusOnCareFragment injectFocusOnCareFragment(FocusOnCareFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new FocusOnCarePresenter());
        return instance;
    }

    private CopyFragment injectCopyFragment(CopyFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new SchoolCurturePresenter());
        return instance;
    }

    private CareSelectorFragment injectCareSelectorFragment(CareSelectorFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new CareSelectorPresenter());
        return instance;
    }

    private SchoolCurtureFragment injectSchoolCurtureFragment(SchoolCurtureFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new SchoolCurturePresenter());
        return instance;
    }

    private ClassSelectorFragment injectClassSelectorFragment(ClassSelectorFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new ClassSelectorPresenter());
        return instance;
    }

    private CurtureDetailFragment injectCurtureDetailFragment(CurtureDetailFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new CurtureDetailPresenter());
        return instance;
    }

    private PostNewCircleFragment injectPostNewCircleFragment(PostNewCircleFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new PostNewCirclePresenter());
        return instance;
    }

    private DailyReportFragment injectDailyReportFragment(DailyReportFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, new DailyReportPresenter());
        return instance;
    }


    /**
     * Collects the two required dependencies. Both setters reject null at once, and build()
     * rejects any dependency that was never set, so a half-configured component is never
     * constructed.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Example: builder().fragmentModule(m).build() without applicationComponent passes the
         * first check, then throws IllegalStateException with ApplicationComponent's canonical
         * class name followed by " must be set".
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields only once, during initialize. Changing
            // this builder's fields after build() does not affect the returned component.
            return new DaggerFragmentComponent(this);
        }

        /**
         * Throws NullPointerException on null at call time. Calling it again overwrites the
         * earlier module, and returning this allows chaining.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * Follows the same rules as fragmentModule: null is rejected, the last call wins, and the
         * builder is returned for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
