/*
 * Binds the fragment's five view fields from the inflated source view and sends clicks on textTime
 * and textClass to the fragment's onClick, where the view id picks the branch; unbind removes the
 * listeners and clears the fields.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ClassMonthFragment_ViewBinding implements Unbinder {
    private ClassMonthFragment target;

    /**
     * The two clickable views are kept so unbind can remove their click listeners.
     */
    private View view2131299648;
    private View view2131299196;

    public ClassMonthFragment_ViewBinding(final ClassMonthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView requires the view to exist in source; the description string names the
        // field and method in its error.
        view = Utils.findRequiredView(source, R.id.textTime, "field 'textTime' and method 'onClick'");
        target.textTime = Utils.castView(view, R.id.textTime, "field 'textTime'", TextView.class);
        view2131299648 = view;
        // Butter Knife's debouncing listener forwards the click to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textAllResult = Utils.findRequiredViewAsType(source, R.id.textAllResult, "field 'textAllResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textClass, "field 'textClass' and method 'onClick'");
        target.textClass = Utils.castView(view, R.id.textClass, "field 'textClass'", TextView.class);
        view2131299196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.quadanix.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassMonthFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTime = null;
        target.textAllResult = null;
        target.textClass = null;
        target.listView = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        view2131299648.setOnClickListener(null);
        view2131299648 = null;
        view2131299196.setOnClickListener(null);
        view2131299196 = null;
    }
}
