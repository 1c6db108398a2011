/*
 * Binds ParentCheckLogActivity to its layout: it fills textId and sends clicks from four views to
 * onClick through debouncing listeners. The views are kept in fields so that unbind can detach
 * them. unbind clears everything once and throws on a repeat call.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ParentCheckLogActivity_ViewBinding implements Unbinder {
    private ParentCheckLogActivity target;

    private View view7f09048f;
    private View view7f090222;
    private View view7f09021f;
    private View view7f090220;

    /**
     * Searches from the window's decor view, so it works only after the content view has been set.
     */
    public ParentCheckLogActivity_ViewBinding(ParentCheckLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParentCheckLogActivity_ViewBinding(final ParentCheckLogActivity target, View source) {
        this.target = target;

        View view;
        target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
        // findRequiredView fails when the id is absent, so each of these four ids must exist in
        // activity_parent_check_log.
        view = Utils.findRequiredView(source, R.id.ivTitleLeft, "method 'onClick'");
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_my_check, "method 'onClick'");
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_class, "method 'onClick'");
        view7f09021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_dormitory, "method 'onClick'");
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ParentCheckLogActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;

        // Each stored view loses its listener, which drops that listener's reference to the
        // activity.
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
    }
}
