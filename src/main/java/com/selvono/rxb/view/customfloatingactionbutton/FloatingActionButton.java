/*
 * Shows and hides a text view with a 200 ms scale-and-fade animation that ends either at full size
 * and opacity or at zero size, transparent and GONE.
 */
package com.selvono.rxb.view.customfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A floating text button that shrinks away (hide) and grows back (show). */
public class FloatingActionButton extends AppCompatTextView {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        // Cancelling first stops a running hide before its end action can set the view GONE after
        // this show.
        animate().cancel();
        setVisibility(View.VISIBLE);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).withEndAction(null).start();
    }

    public void hide() {
        // A view already invisible or gone is left alone. A view still mid-hide is VISIBLE, so a
        // second hide restarts the shrink from its current scale.
        if (getVisibility() != View.VISIBLE) return;
        animate().cancel();
        animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200)
                .withEndAction(() -> setVisibility(View.GONE)).start();
    }
}
