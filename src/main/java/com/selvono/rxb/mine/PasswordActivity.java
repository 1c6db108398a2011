/*
 * Lets the user change their password. Three text fields feed a combineLatest stream that checks
 * lengths and whether the two new entries match, and it enables the confirm button only when all
 * checks pass. The confirm click repeats the emptiness and match checks, then posts the mobile id
 * with the old and new passwords. On a success status, the new password is encrypted with a
 * locally stored key and saved, and the screen closes; any other status, or a reply that cannot be
 * parsed, shows a failure toast.
 */
package com.selvono.rxb.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selvono.rxb.R;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.EncryptUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.ClearEditText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordActivity extends XActivity {

    @BindView(R.id.edit_old_password)
    ClearEditText editOldPassword;
    @BindView(R.id.edit_new_password)
    ClearEditText editNewPassword;
    @BindView(R.id.edit_new_password_again)
    ClearEditText editNewPasswordAgain;
    @BindView(R.id.textView2)
    TextView textConfim;
    @BindView(2131299816)
    TextView textId;
    /**
     * Filled from the stored user info in initData and sent with every change request, so it must
     * be set before updateData runs.
     */
    private String mobileId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("修改密码");
        // The button starts disabled because the validation stream below emits nothing until every
        // field has been edited.
        textConfim.setEnabled(false);
        mobileId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context).getMobileId());
        RxObser();
    }

    private void RxObser() {
        // combineLatest emits only after all three sources have emitted, and skip(1) drops the
        // current text that each textChanges stream emits on subscribe, so the user must type into
        // all three fields before the button can turn on.
        Observable
                .combineLatest(
                        RxTextView.textChanges(editOldPassword).skip(1),
                        RxTextView.textChanges(editNewPassword).skip(1),
                        RxTextView.textChanges(editNewPasswordAgain).skip(1),
                        new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(CharSequence newEmail, CharSequence newPassword, CharSequence newNumber) {
                                XLog.d("tester", newEmail.length() + " " + newPassword.length() + " " + newNumber.length());
                                // Example: old "abc123", new "abcdef", confirm "abcdeg" gives
                                // true, true, false, so the button stays disabled and the confirm
                                // field shows its error.
                                boolean emailValid = !TextUtils.isEmpty(newEmail) && newEmail.length() >= 6;
                                // setError runs on every emission that fails, so a field keeps
                                // showing its error while any of the three fields changes and that
                                // field is still too short.
                                if (!emailValid) {
                                    editOldPassword.setError("长度不够哦!");
                                }
                                boolean passwordValid = newPassword.length() >= 6;
                                if (!passwordValid) {
                                    editNewPassword.setError("新密码长度不够");
                                }
                                boolean confimPasswordValid = newNumber.length() >= 6 && newPassword.toString().equals(newNumber.toString());
                                if (!confimPasswordValid) {
                                    editNewPasswordAgain.setError("两次密码不一样!");
                                }
                                return emailValid && passwordValid && confimPasswordValid;
                            }
                        })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Each combined result is mirrored directly onto the button's enabled
                        // state.
                        textConfim.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
    @OnClick({R.id.textView2, R.id.left_image,})
    public void onClick(View view) {
        switch (view.getId()) {
            // Either back id closes the screen without sending anything.
            case R.id.left_image: case R.id.back:
                finish();
                break;
            case R.id.textView2:
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                String oldPassword = String.valueOf(editOldPassword.getText());
                String newPassword = String.valueOf(editNewPassword.getText());
                String confimPassword = String.valueOf(editNewPasswordAgain.getText());
                // The checks run in order and stop at the first failure, so only one message
                // appears; lengths are not checked again here, because the disabled button
                // enforces the six-character minimum.
                if (TextUtils.isEmpty(oldPassword)) {
                    showMessage("请输入原始密码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    showMessage("请输入新密码");
                } else if (TextUtils.isEmpty(confimPassword)) {
                    showMessage("请再次输入新密码");
                } else if (!newPassword.equals(confimPassword)) {
                    showMessage("密码不一致");
                } else {
                    updateData(oldPassword, newPassword);
                }
                break;
        }
    }

    private void updateData(String oldPassword, final String newPassword) {
        // The old password goes under the "password" key, and the new one goes under
        // "newPassword".
        String url = BaseConstant.MESSAGE_URL + "api/login/updateUserPassWord";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("password", oldPassword);
        params.put("newPassword", newPassword);
        // The key is generated once and reused on later changes. The new password is encrypted and
        // stored only after the server accepts the change.
        String studentCard = MMKVUtil.Companion.getDefault().getString("studentCard", "");
        // An empty stored value counts as missing, so a key is generated and saved before the
        // request is sent, and it remains in place even if the change is later rejected.
        if (TextUtils.isEmpty(studentCard)) {
            studentCard = EncryptUtil.generateSecretKey();
            MMKVUtil.Companion.getDefault().putString("studentCard", studentCard);
        }
        // Copied into a final local so the anonymous callback can capture it.
        final String secretKey = studentCard;

        // The callback reaches the activity only through a WeakReference, so a reply that arrives
        // after the activity has been collected is ignored.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, PasswordActivity>(new WeakReference<PasswordActivity>(this)) {
            @Override
            public void onResponse(WeakReference<PasswordActivity> weakReference, String json) {
                PasswordActivity activity = weakReference != null && weakReference.get() != null ? weakReference.get() : null;
                if (activity != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Success means the status text equals the ordinal of SUCCE written in
                        // decimal; getString also converts a numeric status into text, so both
                        // forms compare the same way.
                        if (jsonObject.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                            try {
                                // An encryption or storage failure is only printed; the success
                                // toast and finish still follow, so the server-side change stands
                                // without a local copy.
                                String encryptPwd = EncryptUtil.encrypt(newPassword, secretKey);
                                MMKVUtil.Companion.getDefault().putString("USREPWD", encryptPwd);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Shows the server's own message; if msg is absent, the JSONException
                            // fires after the password was already stored, and the failure toast
                            // appears instead of the screen closing.
                            ToastUtil.INSTANCE.showShort(activity.context, jsonObject.getString("msg"));
                            activity.finish();
                        } else {
                            ToastUtil.INSTANCE.showShort(activity.context, "修改失败");
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or that lacks a status, gets the same toast as
                        // a rejected change.
                        ToastUtil.INSTANCE.showShort(activity.context, "修改失败");
                        e.printStackTrace();
                    }
                }
            }

        }, params);
    }

}
