/*
 * Keeps a single selection across every RadioButton nested at any depth. wire walks the view tree,
 * gives each button an id if it has none, and installs one shared child listener; a tap that
 * checks a button goes through that listener into check(). check() unchecks the previous id,
 * checks the new one, stores it and tells the group listener. Each programmatic setChecked is
 * wrapped in mProtectFromCheckedChange, so the child listener ignores the callback it causes.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: of all RadioButtons inside it, at most one
 * is checked.
 */
public class MutilRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }

    /**
     * NO_ID means nothing is checked; clearCheck sets it and getCheckedRadioButtonId returns it.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Without the protect flag, the setChecked calls made by check() and setCheckedStateForView
     * would re-enter this listener and call check() again.
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (mProtectFromCheckedChange) return;
        if (isChecked) {
            check(button.getId());
        } else if (button.getId() == mCheckedId) {
            // a checked radio button is not unchecked by a tap
            mProtectFromCheckedChange = true;
            button.setChecked(true);
            mProtectFromCheckedChange = false;
        }
    };

    public MutilRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole inflated subtree, so buttons inside nested rows are wired too;
        // onViewAdded is only told about direct children.
        wire(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // wire recurses into a ViewGroup, so a row added with its buttons already inside is
        // covered.
        wire(child);
    }

    private void wire(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A generated id lets check() and findViewById reach a button that has no id from XML.
            if (button.getId() == View.NO_ID) button.setId(View.generateViewId());
            button.setOnCheckedChangeListener(mChildListener);
            // A button already checked when wired wins, and the group listener is not called.
            // Example: buttons A then B, both checked in XML, leave only B checked and mCheckedId
            // set to B's id.
            if (button.isChecked()) {
                if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mCheckedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) wire(group.getChildAt(i));
        }
    }

    /** Checks the button with this id and unchecks the others; NO_ID (-1) clears the group. */
    public void check(int id) {
        // Checking the current id again does nothing, so the listener is not told twice;
        // check(NO_ID) on an empty group still notifies with NO_ID.
        if (id != View.NO_ID && id == mCheckedId) return;
        if (mCheckedId != View.NO_ID) setCheckedStateForView(mCheckedId, false);
        if (id != View.NO_ID) setCheckedStateForView(id, true);
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) mOnCheckedChangeListener.onCheckedChanged(this, id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * findViewById searches the whole subtree, so ids in nested rows resolve; an id that belongs
     * to something other than a RadioButton is ignored.
     */
    private void setCheckedStateForView(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
