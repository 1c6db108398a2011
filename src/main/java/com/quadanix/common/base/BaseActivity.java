/*
 * Base screen that registers itself with a shared ActivityManagers instance for its lifetime and
 * offers typed findViewById shortcuts. onCreate adds the activity and fills TAG, activity and
 * context, and onDestroy removes it. Subclasses that override these must call super to keep the
 * registry in step. exit hands off to the same manager.
 */
package com.quadanix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public String TAG;
    public Activity activity;
    public Context context;
    /**
     * Obtained at construction, before onCreate, from the manager's factory method given this
     * activity.
     */
    ActivityManagers activityManagers = ActivityManagers.getActivityManager(this);

    public <V extends View> V getView(Activity activity, int viewId) {
        return activity.findViewById(viewId);
    }

    public <V extends View> V getView(int viewId) {
        return findViewById(viewId);
    }


    public <T extends View> T getView(View layout, int viewId) {
        return layout.findViewById(viewId);
    }

    public abstract void initView();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManagers.putActivity(this);
        TAG = getLocalClassName();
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
        activityManagers.removeActivity(this);
    }


    /**
     * 退出整个App
     */
    public void exit() {
        activityManagers.exit();
    }
}
