package com.selvono.rxb.home.yiQingFenXi.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.droidlover.xdroidmvp.util.StatusBarUtil;

import com.selvono.rxb.R;

/**
 * Base of this package's plain screens (MainActivity, ConditionTypeActivity), which set their own
 * content view: when the screen is created it colours the status bar through setStatusBar(), which
 * a screen overrides for its own look.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    /** The app's primary colour; screens override it. */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.primary_color), 0);
    }
}
