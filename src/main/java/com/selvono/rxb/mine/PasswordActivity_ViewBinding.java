/*
 * Connects a PasswordActivity to its layout. The constructor looks up three ClearEditText password
 * fields, a confirm TextView and a title TextView by id and stores them on the activity. It also
 * hooks the confirm text and the back view to the activity's onClick. unbind reverses this once,
 * clearing the activity's view fields and both click listeners.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.ClearEditText;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View view7f090d70;
    private View view7f09048f;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", ClearEditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", ClearEditText.class);
        target.editNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_new_password_again, "field 'editNewPasswordAgain'", ClearEditText.class);
        // Fetched as a plain View first so the same reference can be cast into the activity field
        // and also kept for removing its listener in unbind. A missing id throws
        // IllegalStateException quoting this description.
        view = Utils.findRequiredView(source, R.id.textView2, "field 'textConfim' and method 'onClick'");
        target.textConfim = Utils.castView(view, R.id.textView2, "field 'textConfim'", TextView.class);
        view7f090d70 = view;
        // The debounced listener drops rapid repeat taps, so a double tap does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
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
        PasswordActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editOldPassword = null;
        target.editNewPassword = null;
        target.editNewPasswordAgain = null;
        target.textConfim = null;
        target.textId = null;

        // Listeners are detached because each anonymous listener holds the activity, which would
        // otherwise stay reachable from the views.
        view7f090d70.setOnClickListener(null);
        view7f090d70 = null;
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
    }
}
