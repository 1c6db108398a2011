package com.selvono.rxb.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class MessageFragment extends XFragment implements RadioGroup.OnCheckedChangeListener, UpdateCountListener {

    private XFragment mFragment;
    private MessageUnreadFragment unreadFragment;
    private MessageReadedFragment readedFragment;
    private MessageBean messageBean;


    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.readedButton)
    RadioButton readedButton;
    @BindView(R.id.unreadButton)
    RadioButton unreadButton;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.textAgain)
    TextView textAgain;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        radioGroup.setOnCheckedChangeListener(this);
        unreadFragment = new MessageUnreadFragment();
        readedFragment = new MessageReadedFragment();
        readedFragment.setMessageId(messageBean);
        unreadFragment.setMessageId(messageBean);
        readedFragment.setUpdateCountListener(this);
        unreadFragment.setUpdateCountListener(this);
        getChildFragmentManager().beginTransaction().add(com.quadanix.common.R.id.content, unreadFragment).commit();
        mFragment = unreadFragment;

        textCount.setText("通知类型:" + messageBean.getMsgScopeType());

        textAgain.setOnClickListener(e->{

            againPush();
        });
    }


    public void againPush() {
        Map<String, String> map = new HashMap<>();
        map.put("messageId", "" + messageBean.getMessageId());
        map.put("title", messageBean.getMsgTitle());
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + Constant.ApiInterface.api_schoolFamily_pushAgin, new OkHttpClientManager.ResultCallback<String, MessageFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<MessageFragment> messageReceiveFragment, Request request, Exception e) {

            }

            @Override
            public void onResponse(WeakReference<MessageFragment> messageReceiveFragment, String response) {
                if (messageReceiveFragment != null && messageReceiveFragment.get() != null) {
                    MessageFragment messageDetailFragment = messageReceiveFragment.get();
                    messageDetailFragment.showMessage("已发送");
                }
            }

            @Override
            public void doRightResponse(String result, JSONObject jsonObject) {

            }
        }, map);
    }

    public void showMessage(String message) {
        ToastUtil.INSTANCE.showShort(context, message);
    }


    public void setMessageId(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    /**
     * 切换Fragment的逻辑
     */
    private void switchFragment(XFragment toFragment) {
        if (mFragment != toFragment) {
            if (!toFragment.isAdded()) {    // 先判断是否被add过
                getChildFragmentManager().beginTransaction().hide(mFragment).add(com.quadanix.common.R.id.content, toFragment).commit(); // 隐藏当前的fragment，add下一个
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(toFragment).commit(); // 隐藏当前的fragment，显示下一个
            }
            mFragment = toFragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.readedButton:
                textAgain.setVisibility(View.GONE);
                switchFragment(readedFragment);
                break;
            case R.id.unreadButton:
                textAgain.setVisibility(View.VISIBLE);
                switchFragment(unreadFragment);
                break;
        }
    }

    @Override
    public void updateCount(int unreadCount, int readedCound) {
        String readed = "已确认", unread = "未确认";
        if (messageBean.getReadType() == 0) {
            readed = "已确认";
            unread = "未确认";
        } else {
            readed = "已看";
            unread = "未看";
        }

        readedButton.setText(readed + "(" + readedCound + "人)");
        unreadButton.setText(unread + "(" + unreadCount + "人)");
        textCount.setText("通知类型:" + messageBean.getMsgScopeType()+"      共" + (unreadCount + readedCound) + "人");
    }
}
