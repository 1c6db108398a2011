package com.selvono.rxb.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quadanix.common.base.ServerSetting;
import com.selvono.rxb.AppApplication;
import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.login.register.activity.ForgetPassword;
import com.selvono.rxb.mine.ProtocolActivity;
import com.selvono.rxb.new_pages.FragmentRouter;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.util.DBUtil;
import com.selvono.rxb.util.EncryptUtil;
import com.selvono.rxb.util.ExStringUtilsKt;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.wavaview.WaveView;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Account + password login (api/login/loginNewPower). On success the user goes into the local
 * database and the account, the encrypted password (key "studentCard") and the server go into
 * MMKV, the same entries Home's quiet re-login reads; then Home opens in a fresh task.
 * Views and clicks are bound by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseMVPActivity<IViewInterface.LoginActivityIView, LoginActivityPresenter>
        implements IViewInterface.LoginActivityIView {

    /**
     * The second server, the one schools with 6-character invitation codes use; sw_host logs in
     * there.
     */
    public static final String SECOND_HOST = ServerSetting.url("http://server.example:8080/renxingbao/");

    /**
     * MMKV: whether cb_login_auto was ticked at the last login; then the saved account and
     * password are filled in again.
     */
    private static final String KEY_LOGIN_AUTO = "loginAuto";

    @Inject
    LoginActivityPresenter mPresenter;

    EditText etPhName;
    EditText etPwd;
    ImageView btnLogin;
    ImageView imageView3;
    WaveView wave_view2;
    CheckBox cb_login_auto;
    TextView textProtocol;
    Switch sw_host;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginActivityPresenter mPresenterCreate() {
        DaggerDaggerCompcoent.builder()
                .appCompcoent(((AppApplication) getApplication()).getAppCompcoent())
                .build().inject(this);
        return mPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MMKV mmkv = MMKVUtil.Companion.getDefault();
        String userName = mmkv.getString("userName", "");
        if (etPhName != null) {
            etPhName.setText(userName);
        }
        boolean auto = mmkv.getBoolean(KEY_LOGIN_AUTO, false);
        if (cb_login_auto != null) {
            cb_login_auto.setChecked(auto);
        }
        if (auto && etPwd != null) {
            etPwd.setText(EncryptUtil.decrypt(mmkv.getString("USREPWD", ""), mmkv.getString("studentCard", "")));
        }
        if (sw_host != null) {
            sw_host.setChecked(SECOND_HOST.equals(SharePareUtil.INSTANCE.getBaseUrl(getApplicationContext())));
        }
    }

    @Override
    public void setListener() {
        if (textProtocol != null) {
            textProtocol.setOnClickListener(v -> Router.newIntent(this).to(ProtocolActivity.class).launch());
        }
    }

    /**
     * btn_login: checks the two fields and sends the login to the server sw_host picks.
     */
    void onViewClicked() {
        String account = etPhName == null ? "" : etPhName.getText().toString().trim();
        String password = etPwd == null ? "" : etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showMessage("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }
        String baseUrl = sw_host != null && sw_host.isChecked() ? SECOND_HOST : BaseConstant.CURRENT_URL;
        // The server knows the device by the MD5 of its Android ID, as in Home's re-login.
        String device = ExStringUtilsKt.md5(DeviceUtils.getAndroidID());
        mPresenter.postData(password, account, device, baseUrl);
    }

    /**
     * textForgetPass: password reset by SMS code.
     */
    void onForgetClicked() {
        Router.newIntent(this).to(ForgetPassword.class).launch();
    }

    /**
     * textRegister: registration starts with the invitation code page.
     */
    void onRegisterClicked() {
        Router.newIntent(this)
                .putString("Router", FragmentRouter.REGISTER_FRAGMENT)
                .to(ContainerActivity.class)
                .launch();
    }

    @Override
    public void loginSuccess(String result, String baseUrl, String userPwd, String userLoginNo, String androidId) {
        hideDiaLogView();
        UserInfoBean bean;
        String msg;
        try {
            JSONObject json = new JSONObject(result);
            msg = json.optString("msg");
            if (!"1".equals(json.optString("status"))) {
                showMessage(TextUtils.isEmpty(msg) ? "登录失败" : msg);
                return;
            }
            // The account is bound to another phone: the server says so and nothing is saved.
            if (msg.contains("请使用自己手机")) {
                showMessage(msg);
                return;
            }
            bean = new Gson().fromJson(result, UserInfoBean.class);
        } catch (JSONException | JsonParseException e) {
            showMessage("数据解析错误");
            return;
        }
        if (bean == null || bean.getReturnValue() == null) {
            showMessage("登录失败");
            return;
        }
        DBUtil dbUtil = DBUtil.Companion.getInstance(getApplicationContext());
        if (dbUtil != null) {
            dbUtil.clearData();
            SharePareUtil.clearData();
            dbUtil.addUserInfoData(bean);
        }
        saveLogin(userLoginNo, userPwd);
        // From now on the app talks to the server the user logged in on.
        BaseConstant.MESSAGE_URL = baseUrl;
        SharePareUtil.INSTANCE.putBaseUrl(baseUrl);
        ((AppApplication) getApplication()).settAppCompcoent();
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        }
        Router.newIntent(this)
                .to(HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .launch();
        finish();
    }

    /**
     * Keeps what Home's quiet re-login sends: the account and the password, encrypted with the
     * key saved once under "studentCard".
     */
    private void saveLogin(String userLoginNo, String userPwd) {
        MMKV mmkv = MMKVUtil.Companion.getDefault();
        String key = mmkv.getString("studentCard", "");
        if (TextUtils.isEmpty(key)) {
            key = EncryptUtil.generateSecretKey();
            mmkv.putString("studentCard", key);
        }
        try {
            mmkv.putString("USREPWD", EncryptUtil.encrypt(userPwd, key));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mmkv.putString("userName", userLoginNo);
        mmkv.putBoolean(KEY_LOGIN_AUTO, cb_login_auto != null && cb_login_auto.isChecked());
    }

    @Override
    public void loadError(int code, String message, String baseUrl, String userPwd, String userLoginNo, String androidId) {
        hideDiaLogView();
        showMessage(TextUtils.isEmpty(message) ? "登录失败" : message);
    }
}
