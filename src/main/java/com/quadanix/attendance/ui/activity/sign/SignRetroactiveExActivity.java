/*
 * Collects and submits a retroactive sign application made of a reason, up to three photos and an
 * approver. The intent extras choose between two modes: retroactiveType 0 describes an existing
 * Sign record, and any other value describes a whole day, named by select_date in the "req_map"
 * extra, together with a Rule. onCreate loads the approver list for rule_id into the dialog built
 * in initViewListener, and choosing an approver writes approvalUserId into approvalMaps. The
 * submit branch of onClick validates with paraCheck, adds mode-specific keys and the photo files
 * to approvalMaps, and hands them to SignViewModel. A 200 reply closes the screen.
 */
package com.quadanix.attendance.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.ImagesAdapter;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.callback.IDialogResult;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.attendance.dialog.DialogApprovedPersons;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.viewmodel.approval.ApprovalViewModel;
import com.quadanix.attendance.viewmodel.sign.SignViewModel;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.permissions.EasyPermission;
import com.quadanix.common.permissions.GrantResult;
import com.quadanix.common.permissions.PermissionRequestListener;
import com.quadanix.common.utils.GsonUtils;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缺勤补签
 */
public class SignRetroactiveExActivity extends BaseAttendanceActivity {
    TitleBar tb_sign_retroactive;
    TextView tv_sign_retroactive_type;
    TextView tv_sign_retroactive_time;
    EditText edit_sign_retroactive_reason;
    RecyclerView rv_sign_retroactive_photo;
    TextView tv_sign_retroactive_approver;
    TextView tv_sign_retroactive_submit;
    /**
     * Photo list backing the grid. onCreate seeds it with an empty-path placeholder, and
     * onActivityResult inserts picks before the last element, which keeps that placeholder at the
     * end.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    ImagesAdapter imagesAdapter;
    /**
     * A value of 0 selects the mode driven by the serialized Sign. Any other value, including the
     * -1 default, selects the Rule and select_date mode.
     */
    int retroactiveType = -1;
    Sign sign;//系统考勤 签到数据
    Map<String, Object> getMap;//下拉考勤 签到数据
    ApprovalViewModel approvalViewModel;
    DialogApprovedPersons dialogApprovedPersons;
    int rule_id;
    int rule_type_id;
    SignViewModel signViewModel;
    /**
     * Body of the submission. The approver dialog writes approvalUserId, and the remaining keys
     * are added at submit time.
     */
    Map<String, Object> approvalMaps = new HashMap<>();//补签申请 提交数据

    Rule rule;
    /**
     * Separate body for the approver-list request, holding only ruleId.
     */
    Map<String, Object> approvalMap = new HashMap<>();//审批人请求数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_retroactive;
    }

    @Override
    public void initView() {
        tb_sign_retroactive = getView(this, R.id.tb_sign_retroactive);
        tb_sign_retroactive.setCenterTitle("补签申请");
        setSupportActionBar(tb_sign_retroactive);
        tb_sign_retroactive.setNavigationIcon(R.drawable.left_goback);
        tb_sign_retroactive.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sign_retroactive_type = getView(this, R.id.tv_sign_retroactive_type);
        tv_sign_retroactive_time = getView(this, R.id.tv_sign_retroactive_time);
        edit_sign_retroactive_reason = getView(this, R.id.edit_sign_retroactive_reason);

        rv_sign_retroactive_photo = getView(this, R.id.rv_sign_retroactive_photo);
        rv_sign_retroactive_photo.setLayoutManager(new GridLayoutManager(context, 4));

        tv_sign_retroactive_approver = getView(this, R.id.tv_sign_retroactive_approver);
        tv_sign_retroactive_approver.setOnClickListener(this);

        tv_sign_retroactive_submit = getView(this, R.id.tv_sign_retroactive_submit);
    }

    @Override
    public void initViewListener() {
        // Creates the dialog and its result callback once. Later calls keep the existing dialog
        // and the approver already chosen.
        if (dialogApprovedPersons == null) {
            dialogApprovedPersons = DialogUtils.getDialogApprovedPersons(context);
            dialogApprovedPersons.setDialogResult(new IDialogResult<ApprovalUser>() {
                @Override
                public void result(ApprovalUser model) {
                    approvalMaps.put("approvalUserId", model.getUserId());
                    tv_sign_retroactive_approver.setText(model.getUserName());
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            retroactiveType = intent.getIntExtra("retroactive_type", -1);
            sign = (Sign) extras.getSerializable("sign");
            // When extras exist, "req_map" must be present, since its toString feeds the JSON
            // parser. The parsed map is also the source of select_date.
            getMap = GsonUtils.jsonToMap(extras.get("req_map").toString());
            // Prefers a numeric "rule_id" inside req_map, truncated by intValue, so a parsed 12.0
            // becomes 12. If the key is missing or not a number, it falls back to the int extra
            // "req_rule". The type id on the next line follows the same rule, falling back to the
            // "rule_type_id" extra.
            rule_id = getMap.get("rule_id") instanceof Number ? ((Number) getMap.get("rule_id")).intValue() : extras.getInt("req_rule");
            rule_type_id = getMap.get("rule_type_id") instanceof Number ? ((Number) getMap.get("rule_type_id")).intValue() : extras.getInt("rule_type_id");
            rule = (Rule) extras.getSerializable("rule");
        }
        approvalViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ApprovalViewModel.class);
        signViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SignViewModel.class);

        // Placeholder with an empty path and compress path. The grid shows it as the add button,
        // paraCheck counts it, and submit skips it because its path is empty.
        LocalMedia localMediaAdd = new LocalMedia();
        localMediaAdd.setPath("");
        localMediaAdd.setCompressPath("");
        selectList.add(localMediaAdd);
        imagesAdapter = new ImagesAdapter(this.context, selectList);

        rv_sign_retroactive_photo.setAdapter(imagesAdapter);

        imagesAdapter.setOnItemClickListener(new OnItemClickListener<LocalMedia>() {
            @Override
            public void onItemClickListener(View view, LocalMedia model, int position) {
                super.onItemClickListener(view, model, position);
                if (view.getId() == R.id.ll_item_sign_add) {
                    EasyPermission.with(activity).addPermission("android.permission.READ_EXTERNAL_STORAGE").request(new PermissionRequestListener() {
                        @Override
                        public void onCancel(String stopPermission) {

                        }

                        @Override
                        public void onGrant(Map<String, GrantResult> result) {
                            // Remaining slots out of three, not counting the placeholder. With one
                            // photo picked, size is 2 and num is 3 - 1 = 2.
                            int num = 3 - (selectList.size() - 1);
                            ImageLoad.imageSelect(activity, num, 2, PictureMimeType.ofImage());
                        }
                    });
                } else if (view.getId() == R.id.img_delete) {
                    selectList.remove(position);
                    imagesAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.img_pho) {
                    ImageLoad.imagePreview(context, model.getCompressPath(), "");
                }
            }
        });

        retroactiveView();

        signViewModel.resRetroactive().observe(this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                // Only a 200 reply closes the form. Any other code keeps the entered data and
                // shows the server message.
                if (objectNetResponse.getCode() == 200) {
                    showMessage("补签成功");
                    finish();
                } else {
                    showMessage(objectNetResponse.getMessage());
                }
            }
        });

        approvalViewModel.resApprovalUsers().observe(this, new Observer<NetResponse<List<ApprovalUser>>>() {
            @Override
            public void onChanged(NetResponse<List<ApprovalUser>> listNetResponse) {
                attendanceDialogLoading.dismiss();
                if (listNetResponse.getCode() == 200) {
                    if (dialogApprovedPersons != null) {
                        // Feeds the approver list into the dialog, but only when the dialog
                        // exists.
                        dialogApprovedPersons.setRuleData(listNetResponse.getData());
                    }
                } else {
                    showMessage(listNetResponse.getMessage());
                }
            }
        });

        // The approver list depends on the rule_id of the "req_map" extra. It is requested at once so
        // the dialog has entries before the user opens it.
        approvalMap.put("ruleId", rule_id);
        approvalViewModel.reqApprovalUsers(approvalMap);
        attendanceDialogLoading.show();
    }

    public void retroactiveView() {
        // Fills the type and time labels. Mode 0 uses the Sign's remark and time; otherwise they
        // come from the rule name and from req_map's select_date with the full-day suffix
        // appended.
        if (retroactiveType == 0) {
            tv_sign_retroactive_type.setText(sign.getAtd_sign_remark());
            tv_sign_retroactive_time.setText(sign.getAtd_sign_time());
        } else {
            tv_sign_retroactive_type.setText(rule.getAtdRuleName());
            tv_sign_retroactive_time.setText((String) getMap.get("select_date") + "（整天）");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sign_retroactive_submit) {
            edit_sign_retroactive_reason.getText().toString();
            // paraCheck returns true on failure, so the request is built only when it returns
            // false. It also shows the toast for the first missing field.
            if (!paraCheck()) {
                List<File> imgs = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Skips the empty-path placeholder so that only picked photos become files.
                    if (!media.getPath().equals("")) {
                        imgs.add(new File(media.getPath()));
                    }
                }
                // Mode 0 identifies the missed record by signId; the other mode sends signDate,
                // the signed-in user's id and typeId instead. Both add the trimmed remark and the
                // photo files, and approvalUserId is already in the map from the dialog.
                if (retroactiveType == 0) {
                    approvalMaps.put("signId", sign.getSign_id());
                    approvalMaps.put("applyRemark", edit_sign_retroactive_reason.getText().toString().trim());
                    approvalMaps.put("applyImg", imgs);
                } else {
                    approvalMaps.put("signDate", getMap.get("select_date"));
                    approvalMaps.put("userId", user.getMobileId());
                    approvalMaps.put("applyRemark", edit_sign_retroactive_reason.getText().toString().trim());
                    approvalMaps.put("applyImg", imgs);
                    approvalMaps.put("typeId", rule_type_id);
                }
                // retroactiveType is passed along with the map. Upload progress is only logged,
                // and the outcome arrives through the resRetroactive observer.
                signViewModel.reqRetroactive(approvalMaps, new IUpLoadMonitor() {
                    @Override
                    public void listener(long num) {
                        Log.e(TAG, "上传进度" + num);
                    }
                }, retroactiveType);
            }
        } else if (v.getId() == R.id.tv_sign_retroactive_approver) {
            // An empty list, for example after the first request failed, triggers another request.
            // The dialog opens at once and is filled when the observer calls setRuleData.
            if (dialogApprovedPersons.getRuleBaseRecyclerAdapter().getCount() == 0) {
                approvalViewModel.reqApprovalUsers(approvalMap);
                attendanceDialogLoading.show();
            }
            dialogApprovedPersons.show();
        }
    }

    /**
     * 补签申请 数据校验
     *
     * @return true 验证不通过
     */
    private boolean paraCheck() {
        // The checks run in order and stop at the first failure: the reason, then at least one
        // photo, then an approver.
        if (edit_sign_retroactive_reason.getText().toString().equals("")) {
            ToastUtils.showShort(context, "请填写补签理由");
            return true;
        }
        // A size of 1 means only the placeholder is present, so no photo has been picked.
        if (selectList.size() <= 1) {
            ToastUtils.showShort(context, "请添加图片");
            return true;
        }
        // approvalUserId is set only by the approver dialog's callback.
        if (approvalMaps.get("approvalUserId") == null) {
            ToastUtils.showShort(context, "请选择审批人");
            return true;
        }
        return false;
    }

    /**
     * 选择图片回显 接受参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            // Inserts the picks just before the placeholder. With [photo, add] of size 2 the new
            // items go in at index 1, so add stays last.
            selectList.addAll(selectList.size() - 1, select);
            imagesAdapter.notifyDataSetChanged();
        }
    }

}
