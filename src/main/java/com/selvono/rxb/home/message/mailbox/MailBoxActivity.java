/*
 * Shows the mailbox menu screen with the activity_mailbox1 layout and a fixed title, and shows the
 * letter buttons that fit the user's highest power id from SharePareUtil. Taps on the back,
 * letter, own-mail and teacher-letter views all reach onClick. onClick either closes the screen or
 * starts NewMailActivity or MaixboxActivity through the xdroidmvp Router. initData reads view
 * fields that the ButterKnife binding fills.
 */
package com.selvono.rxb.home.message.mailbox;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.R;
import com.selvono.rxb.util.SharePareUtil;

public class MailBoxActivity extends XActivity {
    @BindView(R.id.img_letter)
    View imgLetter;
    @BindView(R.id.img_teacher_letter)
    View imgTeacherLetter;
    @BindView(R.id.mTextTitle)
    TextView mTextTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mailbox1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTextTitle.setText("信箱");
        SharePareUtil sharePareUtil = SharePareUtil.INSTANCE;
        // getMaxPower must return a non-null result, or getPowerId throws a NullPointerException.
        int powerType = sharePareUtil.getMaxPower(context).getPowerId();

        // Power 2 may only write the regular letter, power 3 may also write to teachers
        switch (powerType) {
            // A power id other than 2 or 3 matches no case, so both views keep the visibility
            // given in the layout.
            case 2:
                imgLetter.setVisibility(View.VISIBLE);
                imgTeacherLetter.setVisibility(View.GONE);
                break;
            case 3:
                imgLetter.setVisibility(View.VISIBLE);
                imgTeacherLetter.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    public void startRefresh(boolean isClean) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.img_back, R.id.img_letter, R.id.img_my_mail, R.id.img_teacher_letter})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.img_letter) {
            Router.newIntent(context).to(NewMailActivity.class).launch();
        } else if (i == R.id.img_my_mail) {
            Router.newIntent(context).to(MaixboxActivity.class).launch();

        } else if (i == R.id.img_teacher_letter) {
            // This launch differs from the plain letter only by the tag extra 3, the same value
            // that reveals this button.
            Router.newIntent(context).putInt("tag", 3).to(NewMailActivity.class).launch();
        }
    }

}
