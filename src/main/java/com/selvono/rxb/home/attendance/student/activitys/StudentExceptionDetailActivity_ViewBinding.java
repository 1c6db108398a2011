/*
 * Finds each annotated view of StudentExceptionDetailActivity by id under a root view, casts it
 * and assigns it to the matching field. It also routes clicks on textDate to onClick and clicks on
 * ivBack to onViewClicked. The two clickable views are kept in fields so that unbind can detach
 * their listeners, and unbind may succeed only once.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

public class StudentExceptionDetailActivity_ViewBinding implements Unbinder {
    private StudentExceptionDetailActivity target;

    private View view2131299794;
    private View view2131297423;

    public StudentExceptionDetailActivity_ViewBinding(StudentExceptionDetailActivity target) {
        // Uses the window's decor view as the root, so this form must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public StudentExceptionDetailActivity_ViewBinding(final StudentExceptionDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with a message naming the field when the id is absent or
        // the view has another type.
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
        target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
        target.imagePic = Utils.findRequiredViewAsType(source, R.id.imagePic, "field 'imagePic'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radioDay = Utils.findRequiredViewAsType(source, R.id.textDay, "field 'radioDay'", RadioButton.class);
        target.radioMonth = Utils.findRequiredViewAsType(source, R.id.textMonth, "field 'radioMonth'", RadioButton.class);
        target.radioYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'radioYear'", RadioButton.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        // textDate is both a bound field and a click source, so it is fetched once with
        // findRequiredView and then cast.
        view = Utils.findRequiredView(source, R.id.textDate, "field 'textDate' and method 'onClick'");
        target.textDate = Utils.castView(view, R.id.textDate, "field 'textDate'", TextView.class);
        view2131299794 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", PinnedHeaderExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentExceptionDetailActivity target = this.target;
        // The first call clears target, so any later call throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textEmpty = null;
        target.textId = null;
        target.imagePic = null;
        target.radioGroup = null;
        target.radioDay = null;
        target.radioMonth = null;
        target.radioYear = null;
        target.textName = null;
        target.textDate = null;
        target.mExpandableListView = null;

        // Removing the listeners drops the views' references to the handlers that call into the
        // activity.
        view2131299794.setOnClickListener(null);
        view2131299794 = null;
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
    }
}
