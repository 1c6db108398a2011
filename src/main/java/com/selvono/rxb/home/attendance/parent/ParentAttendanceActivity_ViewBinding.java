/*
 * Binds ParentAttendanceActivity to its layout by looking up each view by id, filling the
 * annotated fields and routing clicks from five views to onViewClicked. Each clickable view is
 * also kept in its own field so that unbind can remove its listener. unbind nulls the target's
 * fields and listeners, and calling it twice throws.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ParentAttendanceActivity_ViewBinding implements Unbinder {
    private ParentAttendanceActivity target;

    private View view7f090649;
    private View view7f09048f;
    private View view7f090652;
    private View view7f090643;
    private View view7f090648;

    /**
     * Uses the window's decor view as the search root, so it only finds views after the content
     * view has been set.
     */
    public ParentAttendanceActivity_ViewBinding(ParentAttendanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParentAttendanceActivity_ViewBinding(final ParentAttendanceActivity target, View source) {
        this.target = target;

        View view;
        target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
        target.imageNeiHan = Utils.findRequiredViewAsType(source, R.id.imageNeiHan, "field 'imageNeiHan'", ImageView.class);
        target.textHand = Utils.findRequiredViewAsType(source, R.id.textHand, "field 'textHand'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.quadanix.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // linear_hand is both a bound field and a click source, so the same View goes into
        // target.linear_hand and view7f090649.
        view = Utils.findRequiredView(source, R.id.linear_hand, "field 'linear_hand' and method 'onViewClicked'");
        target.linear_hand = view;
        view7f090649 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are click sources only and are not assigned to any target field.
        view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onViewClicked'");
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_naming, "method 'onViewClicked'");
        view7f090652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_afake, "method 'onViewClicked'");
        view7f090643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_go_out, "method 'onViewClicked'");
        view7f090648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ParentAttendanceActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;
        target.imageNeiHan = null;
        target.textHand = null;
        target.recyclerView = null;
        target.linear_hand = null;

        // Detaching each stored listener releases the reference that the anonymous listener holds
        // to the activity.
        view7f090649.setOnClickListener(null);
        view7f090649 = null;
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f090652.setOnClickListener(null);
        view7f090652 = null;
        view7f090643.setOnClickListener(null);
        view7f090643 = null;
        view7f090648.setOnClickListener(null);
        view7f090648 = null;
    }
}
