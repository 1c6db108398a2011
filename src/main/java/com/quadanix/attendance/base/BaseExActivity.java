/*
 * Abstract activity base that registers each instance with a shared ActivityManagers registry when
 * it is created and removes it when it is destroyed. It caches the activity itself in activity and
 * context, and its local class name in TAG, for subclasses to use. Subclasses implement initView,
 * look up views through the getView helpers, and can call exit, which hands off to the registry.
 */
package com.quadanix.attendance.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadanix.common.base.ActivityManagers;
import com.quadanix.common.base.BaseActivity;

public abstract class BaseExActivity extends BaseActivity {

    public String TAG;
    public Activity activity;
    public Context context;
    ActivityManagers activityManagers;

    {
        activityManagers = ActivityManagers.getActivityManager(this);
    }

    public abstract void initView();

    @Override
    public <V extends View> V getView(@NonNull Activity activity, @IdRes int viewId) {
        return activity.findViewById(viewId);
    }

    @Override
    public <V extends View> V getView(@IdRes int viewId) {
        return this.findViewById(viewId);
    }

    @NonNull
    @Override
    public <T extends View> T getView(@NonNull View view, @IdRes int viewId) {
        return view.findViewById(viewId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManagers.putActivity(this);
        // TAG, activity and context stay null until this point, so subclasses must call
        // super.onCreate before they use them.
        TAG = this.getLocalClassName();
        activity = this;
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity after super.onDestroy stops the registry from keeping a destroyed
        // activity.
        activityManagers.removeActivity(this);
    }

    @Override
    public void exit() {
        activityManagers.exit();
    }
}
