/*
 * Shows the settings screen, with its title and the version name from BuildConfig, and opens a
 * page for each row. The service agreement and the privacy policy both use ProtocolActivity, told
 * apart by the boolean extra "isPrivate". The instructions page is picked on each click from the
 * highest role SharePareUtil has saved, so a changed role is seen without reopening the screen. No
 * presenter is used.
 */
package com.selvono.rxb.mine;

import android.os.Bundle;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.BuildConfig;
import com.selvono.rxb.R;
import com.selvono.rxb.login.UserInfoRole;
import com.selvono.rxb.util.SharePareUtil;

/**
 * Mine's "设置": the app's version and its detail pages (the pages on activity_about_us_detail):
 * the operation instructions for the user's role, the service agreement and the privacy policy.
 */
public class AboutUsActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.text_id)).setText("设置");
        ((TextView) findViewById(R.id.textVersion)).setText("当前版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.relInstruction).setOnClickListener(v ->
                Router.newIntent(context).to(instructionPage()).launch());
        findViewById(R.id.relServiceProtocol).setOnClickListener(v ->
                Router.newIntent(context).to(ProtocolActivity.class).putBoolean("isPrivate", false).launch());
        findViewById(R.id.relPrivacyProtocol).setOnClickListener(v ->
                Router.newIntent(context).to(ProtocolActivity.class).putBoolean("isPrivate", true).launch());
    }

    /** The instructions written for the user's highest role (security office: staff of type 5). */
    private Class<? extends XActivity> instructionPage() {
        // Checks run in order, so powerId 3 or 4 wins over powerType 5: a role with powerId 4 and
        // powerType 5 gets the student page; no saved role, or any other role, gets the teacher
        // page.
        UserInfoRole role = SharePareUtil.INSTANCE.getMaxPower(getApplicationContext());
        int powerId = role == null ? 0 : role.getPowerId();
        if (powerId == 3) {
            return ParentInstructionActivity.class;
        }
        if (powerId == 4) {
            return StudentInstructionActivity.class;
        }
        if (role != null && role.getPowerType() == 5) {
            return SecurityInstructionActivity.class;
        }
        return TeacherInstructionActivity.class;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // Returning null means this screen has no presenter.
        return null;
    }

}
