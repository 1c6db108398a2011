/*
 * Binds a CheckLogActivity to its layout: the title TextView goes into the textId field, and the
 * back, class and dormitory views get debouncing listeners that all forward to the activity's
 * onClick(View). unbind reverses this by clearing textId, the listeners and the stored views, and
 * it throws if called again.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class CheckLogActivity_ViewBinding implements Unbinder {
    private CheckLogActivity target;

    private View view2131297423;

    private View view2131296799;

    private View view2131296800;

    /**
     * The decor view of the activity's window serves as the root when no other view is given.
     */
    public CheckLogActivity_ViewBinding(CheckLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckLogActivity_ViewBinding(final CheckLogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if R.id.text_id is missing or its view cannot be cast to
        // TextView, so a mismatched layout fails at binding time.
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_class, "method 'onClick'");
        view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_dormitory, "method 'onClick'");
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local so the field can be cleared first while textId is still
        // reset through the copy.
        CheckLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;

        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131296799.setOnClickListener(null);
        view2131296799 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
    }
}
