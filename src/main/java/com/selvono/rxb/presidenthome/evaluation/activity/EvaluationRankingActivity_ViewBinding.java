/*
 * Butter Knife binding for EvaluationRankingActivity. The constructor finds each required view by
 * id inside the source view, casts it and stores it in the activity's fields. It also routes
 * clicks on one view to the activity's onClick through a debouncing listener. unbind reverses this
 * by nulling the fields, detaching that listener and clearing the target, so a second unbind
 * throws.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public class EvaluationRankingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private EvaluationRankingActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View view2;

    public EvaluationRankingActivity_ViewBinding(EvaluationRankingActivity target) {
        // Searches the activity window's decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationRankingActivity_ViewBinding(final EvaluationRankingActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception that names the field if the id is missing from the layout or the
        // view has another type.
        target.textId = Utils.findRequiredViewAsType(source, 2131299816, "field 'textId'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.rbRecive = Utils.findRequiredViewAsType(source, 2131298477, "field 'rbRecive'", RadioButton.class);
        target.rbMonthStatistics = Utils.findRequiredViewAsType(source, 2131298476, "field 'rbMonthStatistics'", RadioButton.class);
        target.instructionsIv = Utils.findRequiredViewAsType(source, 2131297466, "field 'instructionsIv'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, 2131298399, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, 2131297423, "method 'onClick'");
        view2 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationRankingActivity target = this.target;
        // Guards against a second unbind on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;
        target.content = null;
        target.rbRecive = null;
        target.rbMonthStatistics = null;
        target.instructionsIv = null;
        target.radioGroup = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // view.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
