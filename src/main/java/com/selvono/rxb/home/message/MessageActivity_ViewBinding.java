/*
 * Fills MessageActivity's view fields from views found by id under a root view, and routes clicks
 * on textPublish and imgBack to its onClick; unbind undoes both. The one-argument constructor uses
 * the activity's window decor view as the root, so it must run after the layout is set. Each
 * lookup throws if the id is missing from the layout or the view has the wrong type.
 */
package com.selvono.rxb.home.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Keeps the two clickable views so unbind can detach their listeners after the target's fields
     * are nulled.
     */
    private View view2131299844;
    private View view2131297423;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radioButtonReceive = Utils.findRequiredViewAsType(source, R.id.radioButtonReceive, "field 'radioButtonReceive'", RadioButton.class);
        target.radioButtonPublish = Utils.findRequiredViewAsType(source, R.id.radioButtonPublish, "field 'radioButtonPublish'", RadioButton.class);
        target.instructionsIv = Utils.findRequiredViewAsType(source, R.id.instructionsIv, "field 'instructionsIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.textPublish, "field 'textPublish' and method 'onClick'");
        target.textPublish = Utils.castView(view, R.id.textPublish, "field 'textPublish'", TextView.class);
        view2131299844 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double
        // tap on publish does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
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
        MessageActivity target = this.target;
        // A second unbind throws. target is nulled right after this check, which is what makes the
        // check catch a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.radioButtonReceive = null;
        target.radioButtonPublish = null;
        target.instructionsIv = null;
        target.textPublish = null;
        target.imgBack = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to target.
        view2131299844.setOnClickListener(null);
        view2131299844 = null;
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
    }
}
