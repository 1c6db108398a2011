/*
 * Binds the activity's title text, its two radio groups, its room list and its back button to the
 * activity's fields, and routes back-button clicks to onClick through a debouncing listener;
 * unbind undoes this once.
 */
package com.selvono.rxb.home.dorm;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class DormMgrActivity_ViewBinding implements Unbinder {
    private DormMgrActivity target;

    private View view2131297423;

    public DormMgrActivity_ViewBinding(DormMgrActivity target) {
        // The one-argument form looks up the views in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DormMgrActivity_ViewBinding(final DormMgrActivity target, View source) {
        this.target = target;

        View view;
        target.textId = Utils.findRequiredViewAsType(source, R.id.id_title_middle, "field 'textId'", TextView.class);
        target.groupUnit = Utils.findRequiredViewAsType(source, R.id.level_1_group, "field 'groupUnit'", RadioGroup.class);
        target.groupFloor = Utils.findRequiredViewAsType(source, R.id.level_2_group, "field 'groupFloor'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dorm_detail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // The back button is kept in view2131297423 so unbind can remove its click listener later.
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DormMgrActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;
        target.groupUnit = null;
        target.groupFloor = null;
        // Nulling the fields drops the activity's references to its views.
        target.mRecyclerView = null;

        view2131297423.setOnClickListener(null);
        view2131297423 = null;
    }
}
