package com.quadanix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the module fragments. Tracks when the fragment's view is shown to the user (a page of a
 * ViewPager is told through setUserVisibleHint; a fragment added otherwise counts as shown once
 * its view exists) and calls {@link #onFragmentFirstVisible()} the first time and
 * {@link #onFragmentVisibleChange(boolean)} on every change.
 */
public abstract class BaseFragment extends Fragment {

    public String TAG = getClass().getSimpleName();
    public Activity activity;
    public Context context;

    private boolean viewReady;
    private boolean firstVisible = true;
    private boolean visible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewReady) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        visible = false;
        firstVisible = true;
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible == visible) return;
        visible = isVisible;
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
    }

    /** Called the first time the view is shown to the user. */
    protected void onFragmentFirstVisible() {
    }

    /** Called each time the view becomes shown (true) or hidden (false). */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public <T extends View> T getView(View view, int viewId) {
        return view.findViewById(viewId);
    }
}
