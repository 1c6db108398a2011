/*
 * Binds a PersonalInfoActivity to its profile layout. The constructor resolves a title TextView
 * and twenty-one PersonItemView rows for the student, father, mother, family address and guardian.
 * It also resolves a LinearLayout and RecyclerView for honors and a save Button. Ten views get
 * debounced click listeners that all forward to the activity's single onClick. Each clickable view
 * is also kept in a private field so unbind can clear the activity's view fields and remove every
 * listener.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.mine.uitool.PersonItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private PersonalInfoActivity target;

    /**
     * These ten fields keep the clickable views only so unbind can remove their listeners. The
     * activity never sees them.
     */
    private View view7f0907d9;
    private View view7f0907d4;
    private View view7f0907d5;
    private View view7f0907c5;
    private View view7f0907d1;
    private View view7f0907cf;
    private View view7f0907cb;
    private View view7f0907cc;
    private View view7f090120;
    private View view7f09048f;

    /**
     * Searches the whole decor view, so setContentView must have run first or every required
     * lookup throws.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order, so the first missing or mistyped id aborts the constructor
        // with an exception and leaves every later field unset.
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
        target.studentName = Utils.findRequiredViewAsType(source, R.id.person_student_item_name, "field 'studentName'", PersonItemView.class);
        // Clickable rows are fetched untyped, then cast, so one View reference serves both the
        // activity field and the listener bookkeeping. castView throws IllegalStateException if
        // the view is not a PersonItemView.
        view = Utils.findRequiredView(source, R.id.person_student_item_sex, "field 'studentSex' and method 'onClick'");
        target.studentSex = Utils.castView(view, R.id.person_student_item_sex, "field 'studentSex'", PersonItemView.class);
        view7f0907d9 = view;
        // Every listener calls the same target.onClick, so the activity must branch on p0's id.
        // The target captured here is the constructor parameter, not this.target, so clearing
        // this.target in unbind does not disable the listener; only removing it from the view
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The birthday row is the second clickable student row. Age, account, mobile number and
        // student number below are bound for display only and get no listener.
        view = Utils.findRequiredView(source, R.id.person_student_item_birthday, "field 'studentBirth' and method 'onClick'");
        target.studentBirth = Utils.castView(view, R.id.person_student_item_birthday, "field 'studentBirth'", PersonItemView.class);
        view7f0907d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.studentAge = Utils.findRequiredViewAsType(source, R.id.person_student_item_age, "field 'studentAge'", PersonItemView.class);
        target.studentAccount = Utils.findRequiredViewAsType(source, R.id.person_student_item_account, "field 'studentAccount'", PersonItemView.class);
        target.studentMobileNo = Utils.findRequiredViewAsType(source, R.id.person_student_item_mobileno, "field 'studentMobileNo'", PersonItemView.class);
        target.studentNo = Utils.findRequiredViewAsType(source, R.id.person_student_item_no, "field 'studentNo'", PersonItemView.class);
        // The household row is the third and last clickable student row.
        view = Utils.findRequiredView(source, R.id.person_student_item_household, "field 'studentHousehold' and method 'onClick'");
        target.studentHousehold = Utils.castView(view, R.id.person_student_item_household, "field 'studentHousehold'", PersonItemView.class);
        view7f0907d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Of the father rows only the job row gets a listener; name, account and mobile number are
        // plain lookups.
        target.fatherName = Utils.findRequiredViewAsType(source, R.id.person_father_item_name, "field 'fatherName'", PersonItemView.class);
        target.fatherAccount = Utils.findRequiredViewAsType(source, R.id.person_father_item_account, "field 'fatherAccount'", PersonItemView.class);
        view = Utils.findRequiredView(source, R.id.person_father_item_job, "field 'fatherJob' and method 'onClick'");
        target.fatherJob = Utils.castView(view, R.id.person_father_item_job, "field 'fatherJob'", PersonItemView.class);
        view7f0907c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fatherMobileNo = Utils.findRequiredViewAsType(source, R.id.person_father_item_mobileno, "field 'fatherMobileNo'", PersonItemView.class);
        // In the mother block both the name row and the job row are clickable, whereas in the
        // father block the name row is not.
        view = Utils.findRequiredView(source, R.id.person_mother_item_name, "field 'motherName' and method 'onClick'");
        target.motherName = Utils.castView(view, R.id.person_mother_item_name, "field 'motherName'", PersonItemView.class);
        view7f0907d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.motherAccount = Utils.findRequiredViewAsType(source, R.id.person_mother_item_account, "field 'motherAccount'", PersonItemView.class);
        view = Utils.findRequiredView(source, R.id.person_mother_item_job, "field 'motherJob' and method 'onClick'");
        target.motherJob = Utils.castView(view, R.id.person_mother_item_job, "field 'motherJob'", PersonItemView.class);
        view7f0907cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.motherMobileNo = Utils.findRequiredViewAsType(source, R.id.person_mother_item_mobileno, "field 'motherMobileNo'", PersonItemView.class);
        // Family address and the guardian name and address are display-only rows with no listener.
        target.familyAddress = Utils.findRequiredViewAsType(source, R.id.person_family_item_address, "field 'familyAddress'", PersonItemView.class);
        target.guardianName = Utils.findRequiredViewAsType(source, R.id.person_guardian_item_name, "field 'guardianName'", PersonItemView.class);
        target.guardianAddress = Utils.findRequiredViewAsType(source, R.id.person_guardian_item_address, "field 'guardianAddress'", PersonItemView.class);
        // guardianShip is the only clickable guardian row; guardianContact after it has no
        // listener.
        view = Utils.findRequiredView(source, R.id.person_guardian_item_ship, "field 'guardianShip' and method 'onClick'");
        target.guardianShip = Utils.castView(view, R.id.person_guardian_item_ship, "field 'guardianShip'", PersonItemView.class);
        view7f0907cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.guardianContact = Utils.findRequiredViewAsType(source, R.id.person_guardian_item_contact, "field 'guardianContact'", PersonItemView.class);
        // honorItem is cast to LinearLayout, not PersonItemView, so the view under this id must
        // stay a LinearLayout or the cast throws. honorRv below is a RecyclerView with no click
        // binding.
        view = Utils.findRequiredView(source, R.id.person_honor_item, "field 'honorItem' and method 'onClick'");
        target.honorItem = Utils.castView(view, R.id.person_honor_item, "field 'honorItem'", LinearLayout.class);
        view7f0907cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.honorRv = Utils.findRequiredViewAsType(source, R.id.person_honor_rv, "field 'honorRv'", RecyclerView.class);
        // The save button shares onClick with the rows, so the activity can tell a save tap apart
        // only by R.id.btn_save_data.
        view = Utils.findRequiredView(source, R.id.btn_save_data, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save_data, "field 'btnSave'", Button.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is bound for clicks only. No activity field receives it, so unbind has
        // nothing to null for it on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Throws on a second call, so the activity fields and listeners are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that reads these fields sees null.
        target.textId = null;
        target.studentName = null;
        target.studentSex = null;
        target.studentBirth = null;
        target.studentAge = null;
        target.studentAccount = null;
        target.studentMobileNo = null;
        target.studentNo = null;
        target.studentHousehold = null;
        target.fatherName = null;
        target.fatherAccount = null;
        target.fatherJob = null;
        target.fatherMobileNo = null;
        target.motherName = null;
        target.motherAccount = null;
        target.motherJob = null;
        target.motherMobileNo = null;
        target.familyAddress = null;
        target.guardianName = null;
        target.guardianAddress = null;
        target.guardianShip = null;
        target.guardianContact = null;
        target.honorItem = null;
        target.honorRv = null;
        target.btnSave = null;

        // Each stored view drops its listener before its reference is cleared. Every clickable
        // view set up in the constructor needs a matching pair here, or it keeps a listener that
        // holds the activity.
        view7f0907d9.setOnClickListener(null);
        view7f0907d9 = null;
        view7f0907d4.setOnClickListener(null);
        view7f0907d4 = null;
        view7f0907d5.setOnClickListener(null);
        view7f0907d5 = null;
        view7f0907c5.setOnClickListener(null);
        view7f0907c5 = null;
        view7f0907d1.setOnClickListener(null);
        view7f0907d1 = null;
        view7f0907cf.setOnClickListener(null);
        view7f0907cf = null;
        view7f0907cb.setOnClickListener(null);
        view7f0907cb = null;
        view7f0907cc.setOnClickListener(null);
        view7f0907cc = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
    }
}
