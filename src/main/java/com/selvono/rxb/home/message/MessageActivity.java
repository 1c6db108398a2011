/*
 * Shows a message screen built around MessageReceiveFragment. When the powerId from getMaxPower is
 * not 3 or 4, it adds a tab group, an animated indicator and a publish button. initData sets up
 * the views by powerId and picks the first fragment. onCheckedChanged and switchFragment then swap
 * fragments inside one container, and mFragment tracks the one on screen. When powerId is 2,
 * checkAuthorization fills statusValue asynchronously, and onClick later reads it to decide which
 * send screen the publish button opens. The checked tab id is saved in onSaveInstanceState and
 * replayed through onCheckedChanged when the activity is recreated.
 */
package com.selvono.rxb.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.R;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity;
import com.selvono.rxb.util.ImageViewAnimationHelper;
import com.selvono.rxb.util.SharePareUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/***********************
 * 描述:消息界面
 ***********************/
public class MessageActivity extends XActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The tab fragments are kept so switchFragment can hide and show the same instances instead of
     * building new ones on each tab change.
     */
    private MessageReceiveFragment messageReceiveFragment;
    private MessageSendFragment messageSendFragment;
    /**
     * Holds the fragment currently in the content container. It is null until the first
     * switchFragment call, and that decides whether a call does a replace or a hide plus add/show.
     */
    private XFragment mFragment;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButtonReceive)
    RadioButton radioButtonReceive;
    @BindView(R.id.radioButtonPublish)
    RadioButton radioButtonPublish;
    @BindView(R.id.instructionsIv)
    ImageView instructionsIv;
    @BindView(R.id.textPublish)
    TextView textPublish;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Drives the tab indicator. It is created only on the branch that shows the tabs, so it stays
     * null when powerId is 3 or 4.
     */
    private ImageViewAnimationHelper helper;
    private int powerId;
    private int schoolUserId;
    /**
     * Holds the authorization result from checkAuthorization. It is -1 until a response arrives
     * and 0 when the response has no returnValue. It keeps its earlier value if the body is not
     * valid JSON.
     */
    private int statusValue = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // There is no presenter; the only network call goes directly through OkHttpClientManager
        // in checkAuthorization.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        powerId = SharePareUtil.INSTANCE.getMaxPower(context).getPowerId();

        // With powerId 3 or 4 the screen shows only the received list: no tabs, no publish button
        // and no indicator.
        if (powerId == 3 || powerId == 4) {
            radioGroup.setVisibility(View.GONE);
            textPublish.setVisibility(View.GONE);
            instructionsIv.setVisibility(View.GONE);
        } else {
            if (powerId == 2) {
                // The request is asynchronous, so statusValue may still be -1 when the user first
                // taps publish.
                checkAuthorization(userInfo.getSchoolUserId());
            }
            instructionsIv.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            textPublish.setVisibility(View.VISIBLE);
            textPublish.setTextColor(getResources().getColor(R.color.d_background));
            helper = new ImageViewAnimationHelper(this, instructionsIv, 2, 40);
            radioGroup.setOnCheckedChangeListener(this);
            messageSendFragment = new MessageSendFragment();

            // The group listener is already registered, so this call also runs onCheckedChanged
            // for the receive tab.
            radioButtonReceive.setChecked(true);
            helper.startAnimation(0);
        }

        messageReceiveFragment = new MessageReceiveFragment();

        // On recreation, the saved tab id goes back through onCheckedChanged, which creates a
        // missing fragment and switches to it.
        if (savedInstanceState != null) {
            //恢复选中的状态 如果是第一次 默认选中radioButtonReceive
            int currentId = savedInstanceState.getInt("currentId", radioButtonReceive.getId());
            onCheckedChanged(radioGroup, currentId);
        } else {
            switchFragment(messageReceiveFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch moves the indicator to the tab's position (1 for publish, 0 for receive),
        // creates that tab's fragment if it is still null, and shows it. Any other id does
        // nothing.
        switch (checkedId) {
            //我发布的
            case R.id.radioButtonPublish:
                helper.startAnimation(1);
                if (messageSendFragment == null) {
                    messageSendFragment = new MessageSendFragment();
                }
                switchFragment(messageSendFragment);
                break;
            //我收到的
            case R.id.radioButtonReceive:
                helper.startAnimation(0);
                if (messageReceiveFragment == null) {
                    messageReceiveFragment = new MessageReceiveFragment();
                }
                switchFragment(messageReceiveFragment);
                break;
            default:
                break;
        }
    }

    /**
     * 切换tab
     */
    private void switchFragment(XFragment xFragment) {
        // A null target is ignored, and mFragment keeps its previous value.
        if (xFragment == null) {
            return;
        }

        if (mFragment == null) {
            //第一次使用switchFragment()时currentFragment为null，所以要判断一下
            getSupportFragmentManager().beginTransaction()
                    .replace(com.quadanix.common.R.id.content, xFragment)
                    .commit();
        } else if (mFragment != xFragment) {
            // Example, switching receive, then publish, then receive: the first call shows receive
            // by replace. The second hides receive and adds publish. The third hides publish and
            // shows the receive fragment that is already added.
            if (!xFragment.isAdded()) {
                //隐藏当前Fragment，添加未添加过的目标Fragment
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .add(com.quadanix.common.R.id.content, xFragment)
                        .commit();
            } else {
                //隐藏当前Fragment，显示目标Fragment
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(xFragment)
                        .commit();
            }
        }
        // This is recorded even when xFragment was already current; in that case no transaction
        // runs.
        mFragment = xFragment;
    }


    /**
     * 查询是否已授权
     * returnValue = 1 已授权，其他为未授权
     */
    private void checkAuthorization(int schoolUserId) {
        // Passes schoolUserId in the params map to OkHttpClientManager.getAsyn. The result only
        // updates statusValue and changes no view.
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/checkStatus";
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolUserId", String.valueOf(schoolUserId));
        // The callback reaches the activity only through a WeakReference, so a pending request
        // does not keep a finished activity alive. Both handlers check the reference before using
        // it.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, MessageActivity>(new WeakReference<MessageActivity>(this)) {
            @Override
            public void onError(WeakReference<MessageActivity> weakReference, Request request, Exception e) {
                //activity仍存在时才提示
                if (weakReference != null && weakReference.get() != null) {
                    //请求失败
                    weakReference.get().showMessage("确认授权身份失败");
                }
            }

            @Override
            public void onResponse(WeakReference<MessageActivity> weakReference, String response) {
                MessageActivity activity = null;
                if (weakReference != null && weakReference.get() != null) {
                    activity = weakReference.get();
                }
                if (activity != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // For example, a body of {"returnValue":1} sets statusValue to 1, which
                        // lets the publish button open MasterSendMessageActivity.
                        if (json.has("returnValue")) {
                            activity.statusValue = json.getInt("returnValue");
                        } else {
                            activity.statusValue = 0;
                        }

                    } catch (JSONException e) {
                        // On malformed JSON, statusValue keeps its earlier value, such as the
                        // initial -1.
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }


    @OnClick({R.id.textPublish, R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textPublish:
                //发布消息
                if (powerId != 2) {
                    Router.newIntent(context)
                            .to(MasterSendMessageActivity.class)
                            .launch();
                } else {
                    if (statusValue == 1) {
                        //获取权限成功 进行发送消息
                        Router.newIntent(context)
                                .to(MasterSendMessageActivity.class)
                                .launch();
                    } else {
                        Router.newIntent(context)
                                .to(SendMessageActivity.class)
                                .launch();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The checked tab id saved here is read back in initData, with the receive button's id as
        // the default.
        outState.putInt("currentId", radioGroup.getCheckedRadioButtonId());
        super.onSaveInstanceState(outState);
    }

}
