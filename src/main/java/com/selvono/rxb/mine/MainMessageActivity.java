/*
 * Shows the signed-in user's profile and sends edits of name, sex, birthday and avatar to the
 * editMyPhoto endpoint, plus an account log-off request. onResume fills the labels from
 * SharePareUtil user info and picks userId by the role in powerId. Every edit request then sends
 * userId, baseRoleId and mobileId. Name and sex are chosen in AlertDialogs, the birthday in the
 * CustomDatePicker built by initDatePicker, and the avatar through PictureSelector, whose result
 * arrives in onActivityResult. On a success status, the name, sex and birthday callbacks post a
 * message to handle, which sets the matching label; the name, sex, birthday and picture callbacks
 * all clear stored picture data through dbUtil.
 */
package com.selvono.rxb.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.BasicResultBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.new_pages.utils.AppUtil;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DBUtil;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Profile screen that shows the signed-in user's details and edits name, sex, birthday and avatar
 * through the server. Views are refilled on every onResume from stored user info, and on the
 * first one from the "info" extra.
 */
public class MainMessageActivity extends XActivity {
    @BindView(R.id.my_head_photo)
    RoundImageView my_head_photo;
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textSchool)
    TextView textSchool;
    @BindView(R.id.textCountNum)
    TextView textCountNum;
    @BindView(R.id.text_birthday)
    TextView text_birthday;
    @BindView(R.id.text_sex)
    TextView text_sex;
    private String tag = MainMessageActivity.class.getSimpleName();
    /**
     * Sent as userId in every edit request; onResume sets it from parentId, studentId or
     * schoolUserId depending on powerId.
     */
    private String userId;//用户id
    private String mobileId;//用户手机识别号
    private DBUtil dbUtil;
    private String userName;
    /**
     * Role id of the user's highest stored power, sent as baseRoleId; 3 and 4 select the parent
     * and student branches in onResume, and 4 also skips the preview on iv_back.
     */
    private int powerId;
    private String birthDay;//出生日期
    private String sex;


    /**
     * Message codes for handle; each message carries its new value in the Bundle under newName,
     * sex or birthDay respectively.
     */
    private static final int UPDATE_NAME = 0x401;
    private static final int UPDATE_SEX = 0x402;
    private static final int UPDATE_BIRTHDAY = 0x403;


    /**
     * Built with no Looper argument, so it is bound to the looper of the thread that constructs
     * the activity, and label updates posted from the network callbacks run there.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_NAME:
                    String name = msg.getData().getString("newName");
                    textName.setText(name);
                    break;
                case UPDATE_SEX:
                    String sex = msg.getData().getString("sex");
                    text_sex.setText(sex);
                    break;
                case UPDATE_BIRTHDAY:
                    String birthDay = msg.getData().getString("birthDay");
                    text_birthday.setText(birthDay);

                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        findViewById(R.id.logoff_account).setOnClickListener((view) -> logOffDialog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        textId.setText("个人信息");
        // Built on the first resume, holding at most the avatar from the "info" extra. A later
        // resume (after the picker, whose onActivityResult runs first) keeps the list and the
        // fields as picked and edited since.
        boolean first = selectList == null;
        if (first) selectList = new ArrayList<>();
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        // A null or empty phone, or one RegexUtils does not accept as a mobile number, shows 未绑定;
        // textCountNum below still shows the raw stored value.
        if (((userInfo.getUserPhone()) != null) && (!(userInfo.getUserPhone()).equals(""))) {
            // 是否是一个有效的手机号
            if (RegexUtils.isMobileSimple(userInfo.getUserPhone())) {
                textPhone.setText(userInfo.getUserPhone());
            } else {
                textPhone.setText("未绑定");
            }
        } else {
            textPhone.setText("未绑定");
        }
        // powerId chooses both the school label and userId: 3 uses parentId and the class's
        // school, 4 uses studentId and the class's school, and any other value uses schoolUserId
        // and the user's own schoolName.
        powerId = SharePareUtil.INSTANCE.getMaxPower(context.getApplication()).getPowerId();
        mobileId = String.valueOf(userInfo.getMobileId());
        if (powerId == 3) {
            userId = String.valueOf(userInfo.getParentId());
            textSchool.setText(userInfo.getSchoolClassVo().getSchoolName());
        } else if (powerId == 4) {//学生
            textSchool.setText(userInfo.getSchoolClassVo().getSchoolName());
            userId = String.valueOf(userInfo.getStudentId());
        } else {
            textSchool.setText(userInfo.getSchoolName());
            userId = String.valueOf(userInfo.getSchoolUserId());
        }
        textCountNum.setText(userInfo.getUserPhone());
        Intent mIntent = getIntent();
        // The info extra is read on every resume but applied only on the first; if it is absent,
        // the name, sex, birthday and avatar views keep their layout defaults and selectList stays
        // empty.
        MyInfoBean.ReturnValuebean parcelable = mIntent.getParcelableExtra("info");
        dbUtil = DBUtil.Companion.getInstance(context.getApplicationContext());
        if (first && parcelable != null) {
            Glide.with(getApplicationContext()).load(parcelable.getPicUrl()).into(my_head_photo);
            textName.setText(parcelable.getUserName());
            text_sex.setText(parcelable.getSex());
            text_birthday.setText(parcelable.getBirthDay());

            // The current picture URL becomes the only entry of selectList, so the preview on
            // iv_back has an image to show before any new pick.
            LocalMedia localMedia = new LocalMedia(parcelable.getPicUrl());
            selectList.add(localMedia);
        }
        // Rebuilt on each resume, so the picker's upper bound of two years from now follows the
        // current date; this also sets sdf, which the rel_birthday case reads.
        initDatePicker();
    }

    @OnClick({R.id.iv_back, R.id.rel_Name, R.id.rel_birthday, R.id.rel_setup, R.id.rel_sex, R.id.my_head_photo, R.id.relPhone,R.id.logoff_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.logoff_account:
                logOffDialog();
                break;
            case R.id.iv_back:

                // Roles other than 4 open a preview of selectList starting at index 0, which holds
                // either the avatar from the extra or the latest pick.
                if (Integer.valueOf(powerId) != 4) {
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, selectList);
                }
                break;
            case R.id.relPhone:
                // Opens the container screen on the phone_sms_code page with where=2 put into its
                // intent; the lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
                AppUtil.INSTANCE.jumpToContainerActivity(this, "phone_sms_code", (intent) -> {
                    intent.putExtra("where", 2);
                    return Unit.INSTANCE;
                });
                break;
            case R.id.rel_Name:
                // The name dialog is built once and then reused, so contentView keeps its last
                // typed text between openings.
                if (null == nameDialog) {
                    initNameDialog();
                }
                nameDialog.show();
                break;
            case R.id.rel_birthday:
                // Example: a label of the form yyyy-MM-dd parses to midnight of that day, and sdf
                // turns it into the same date followed by 00:00 for the picker.
                String trim = text_birthday.getText().toString().trim();
                Date date = null;
                if (!TextUtils.isEmpty(trim)) {
                    try {
                        date = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(trim);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = new Date();
                    }
                } else {
                    date = new Date();
                }


                // sdf comes from initDatePicker, which onResume always runs first, so it is set by
                // the time a click arrives. The yyyy-MM-dd label is reformatted into the picker's
                // pattern, and an empty or unreadable label starts the picker at today.
                customDatePicker1.show(sdf.format(date));
                break;
            case R.id.rel_setup:
                selectPic();
                break;
            case R.id.rel_sex:
                // Maps the shown label to a list index: 女 gives 1, while 男 or anything else,
                // including an empty label, gives 0.
                int orl = SexEnum.getOrl(text_sex.getText().toString().trim());
                // A new dialog is built on every tap, so the preselected item and tempSex follow
                // the current label.
                initSexDialog(orl);
                sexDialog.show();
                break;
        }
    }

    /**
     * 修改用户名字的对话框
     */
    private AlertDialog nameDialog;
    private EditText contentView;

    /**
     * Confirming trims the typed text; blank input only shows a message and sends nothing,
     * otherwise updateName sends the trimmed name.
     */
    private void initNameDialog() {
        // 创建alertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("请输入新名字");
        builder.setNegativeButton("取消", (dialog, which) -> nameDialog.dismiss());
        builder.setPositiveButton("确认", (dialog, which) -> {
            String name = contentView.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showMessage("请输入有效名字");
                return;
            }
            updateName(name);

            nameDialog.dismiss();
        });
        nameDialog = builder.create();
        contentView = new EditText(context.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = 20;
        params.rightMargin = 20;
        contentView.setLayoutParams(params);
        // setMaxEms bounds the field's width in ems; it does not limit how many characters can be
        // typed.
        contentView.setMaxEms(20);
        nameDialog.setView(contentView);
    }


    /**
     * 用户性别字典
     */

    enum SexEnum {
        /**
         * The labels are the exact strings shown in text_sex and sent to the server; each index is
         * that label's position in the sex dialog's item list.
         */
        men("男", 0),
        women("女", 1);
        String sexType;

        /**
         * Linear search by label; no match, including a null argument, returns 0, which preselects
         * 男.
         */
        public static int getOrl(String type) {
            for (SexEnum value : SexEnum.values()) {
                if (value.getSexType().equals(type)) {
                    return value.getIndex();
                }
            }
            return 0;
        }

        Integer index;

        SexEnum(String sexType, Integer index) {
            this.sexType = sexType;
            this.index = index;
        }

        public String getSexType() {
            return sexType;
        }

        public void setSexType(String sexType) {
            this.sexType = sexType;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }

    /**
     * Posts userId, baseRoleId, sex and mobileId. Only a status equal to the SUCCE ordinal updates
     * text_sex through handle and clears stored picture data. If the activity is gone, its weak
     * reference is empty and the response is ignored.
     */
    private void updateSex(String sex) {
        String where = "api/homePage/editMyPhoto";
        String data = BaseConstant.MESSAGE_URL + where;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("baseRoleId", "" + powerId);
        param.put("sex", sex);
        param.put("mobileId", mobileId);
        OkHttpClientManager.postAsyn(data, new OkHttpClientManager.ResultCallback<String, MainMessageActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<MainMessageActivity> wactivity, String response) {
                MainMessageActivity activity = null;
                if (null != wactivity && null != wactivity.get()) {
                    activity = wactivity.get();
                }
                if (null != activity) {
                    Gson gson = new Gson();
                    BasicResultBean basic = gson.fromJson(response, BasicResultBean.class);
                    if (basic.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        Message message = Message.obtain();
                        message.what = UPDATE_SEX;
                        Bundle bundle = new Bundle();
                        bundle.putString("sex", sex);
                        message.setData(bundle);
                        handle.sendMessage(message);
                        dbUtil.deletePicData();
                    }
                }
            }
        }, param);
    }

    /**
     * Same request shape as updateSex but with birthDay in yyyy-MM-dd. The picker handler has
     * already set the label, and on success the message sets it again to the same value.
     */
    private void updateBirthday(String birthDay) {

        String where = "api/homePage/editMyPhoto";
        String data = BaseConstant.MESSAGE_URL + where;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("baseRoleId", "" + powerId);
        param.put("mobileId", mobileId);
        param.put("birthDay", birthDay);
        OkHttpClientManager.postAsyn(data, new OkHttpClientManager.ResultCallback<String, MainMessageActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<MainMessageActivity> wactivity, String response) {
                MainMessageActivity activity = null;
                if (null != wactivity && null != wactivity.get()) {
                    activity = wactivity.get();
                }
                if (null != activity) {
                    Gson gson = new Gson();
                    BasicResultBean basic = gson.fromJson(response, BasicResultBean.class);
                    if (basic.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        Message message = Message.obtain();
                        message.what = UPDATE_BIRTHDAY;
                        Bundle bundle = new Bundle();
                        bundle.putString("birthDay", birthDay);
                        message.setData(bundle);
                        handle.sendMessage(message);
                        dbUtil.deletePicData();
                    }
                }
            }
        }, param);
    }

    private void updateAvatar(String uri) {
        if (TextUtils.isEmpty(uri)) return;
        File avatar = new File(uri);
    }

    /**
     * Uploads the picked media along with userId, baseRoleId and mobileId through the postAsyn
     * overload that takes a file list. On success it only clears stored picture data, since
     * onActivityResult has already shown the new avatar. An IOException from postAsyn is printed
     * and otherwise ignored.
     */
    private void updatePic(List<LocalMedia> selectList) {
        String where = "api/homePage/editMyPhoto";
        String data = BaseConstant.MESSAGE_URL + where;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("baseRoleId", "" + powerId);
        param.put("mobileId", mobileId);
        try {
            OkHttpClientManager.postAsyn(data, new OkHttpClientManager.ResultCallback<String, MainMessageActivity>(new WeakReference<MainMessageActivity>(this)) {
                @Override
                public void onResponse(WeakReference<MainMessageActivity> wactivity, String response) {
                    MainMessageActivity activity = null;
                    if (null != wactivity && null != wactivity.get()) {
                        activity = wactivity.get();
                    }
                    if (null != activity) {
                        Gson gson = new Gson();
                        BasicResultBean basic = gson.fromJson(response, BasicResultBean.class);
                        if (basic.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                            activity.dbUtil.deletePicData();

                        }
                    }
                }
            }, selectList, param);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends userName with the usual ids; on a success status, handle sets textName to the trimmed
     * name and stored picture data is cleared.
     */
    private void updateName(String name) {
        String where = "api/homePage/editMyPhoto";
        String data = BaseConstant.MESSAGE_URL + where;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userId", userId);
        param.put("baseRoleId", "" + powerId);
        param.put("mobileId", mobileId);
        param.put("userName", name);
        try {

            OkHttpClientManager.postAsyn(data, new OkHttpClientManager.ResultCallback<String, MainMessageActivity>(new WeakReference<MainMessageActivity>(MainMessageActivity.this)) {
                @Override
                public void onResponse(WeakReference<MainMessageActivity> wactivity, String response) {
                    MainMessageActivity activity = null;
                    if (null != wactivity && null != wactivity.get()) {
                        activity = wactivity.get();
                    }
                    if (null != activity) {
                        Gson gson = new Gson();
                        BasicResultBean basic = gson.fromJson(response, BasicResultBean.class);
                        if (basic.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                            Message message = Message.obtain();
                            message.what = UPDATE_NAME;
                            Bundle bundle = new Bundle();
                            bundle.putString("newName", name);
                            message.setData(bundle);
                            handle.sendMessage(message);
                            dbUtil.deletePicData();
                        }
                    }
                }
            }, selectList, param);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 修改用户性别的对话框
     */
    private AlertDialog sexDialog;
    private String tempSex;

    /**
     * tempSex starts at the preselected label, so confirming without touching the list resends the
     * current sex; each item click overwrites it, and confirm sends whatever it holds.
     */
    private void initSexDialog(int orl) {
        // 默认选中项对应的性别
        tempSex = orl == 1 ? "女" : "男";
        // 创建alertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("修改性别");
        builder.setNegativeButton("取消", (dialog, which) -> {

            sexDialog.dismiss();
        });
        builder.setPositiveButton("确认", (dialog, which) -> {
            updateSex(tempSex);
            sexDialog.dismiss();
        });
        // The item order must match the SexEnum indexes, 男 at 0 and 女 at 1, so that getOrl's
        // preselection and the which values line up.
        builder.setSingleChoiceItems(new String[]{"男", "女"}, orl, (DialogInterface.OnClickListener) (dialog, which) -> {
            switch (which) {
                case 0:
                    tempSex = "男";
                    break;
                case 1:
                    tempSex = "女";
                    break;
            }
        });

        sexDialog = builder.create();

    }

    private AlertDialog logOffDialog;

    /**
     * Builds and shows a new non-cancelable confirmation on each call; confirming dismisses it
     * before logOut sends the request.
     */
    private void logOffDialog() {
        // 创建alertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("注销账号");
        builder.setNegativeButton("取消", (dialog, which) -> {
            logOffDialog.dismiss();
        });
        builder.setPositiveButton("确认", (dialog, which) -> {

            logOffDialog.dismiss();
            logOut();
        });
        builder.setMessage("是否注销账号？");

        logOffDialog = builder.create();
        logOffDialog.show();
    }

    /**
     * Sends the stored phone as userLoginNo to updateLoginState. A non-success status does nothing
     * visible. Any exception while handling the response, such as unparsable JSON, is caught and
     * printed, and the user stays on this screen.
     */
    private void logOut() {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        // 请求注销账号
        String where = "api/login/updateLoginState";
        String data = BaseConstant.MESSAGE_URL + where;
        HashMap<String, String> param = new HashMap<>();
        param.put("userLoginNo", userInfo.getUserPhone());
        OkHttpClientManager.postAsyn(data, new OkHttpClientManager.ResultCallback<String, MainMessageActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<MainMessageActivity> wactivity, String response) {
                // 注销成功后回到登录界面

                try {
                    MainMessageActivity activity = null;
                    if (null != wactivity && null != wactivity.get()) {
                        activity = wactivity.get();
                    }
                    if (null != activity) {
                        Gson gson = new Gson();
                        BasicResultBean basic = gson.fromJson(response, BasicResultBean.class);
                        if (basic.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                            ToastUtil.INSTANCE.showShort(context, "注销账号成功");

                            // On success, shows a toast and opens the login screen with
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK.
                            Router.newIntent(context).to(LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).launch();


                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, param);
    }

    /**
     * 初始化时间 选择器
     */
    private CustomDatePicker customDatePicker1;
    private SimpleDateFormat sdf;

    private void initDatePicker() {

        ///   定义时间格式
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        Date dd = new Date();
        instance.setTime(dd);
        int year = instance.get(Calendar.YEAR);
        // 可选的最晚时间为两年后的同一天
        instance.set(Calendar.YEAR, year + 2);

        Date nextYear = instance.getTime();

        String now = sdf.format(nextYear);


        customDatePicker1 = new CustomDatePicker(new WeakReference<MainMessageActivity>(this).get(), new CustomDatePicker.ResultHandler() {

            @Override

            public void handle(String time, int tag) { // 回调接口，获得选中的时间

                // The picked value comes back as a date and a time separated by a space; the text
                // before the first space is the yyyy-MM-dd date that is shown and sent.
                int i = time.indexOf(" ");
                String substring1 = time.substring(0, i);
                text_birthday.setText(substring1);
                updateBirthday(substring1);
            }

        }, "1970-01-01 00:00", now, "1"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

        customDatePicker1.showSpecificTime(false); // 不显示时和分

        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    @Override
    protected void onDestroy() {

        // Releases the picker, then drops messages already queued on handle, so pending label
        // updates do not run against the destroyed screen.
        if (customDatePicker1 != null) {
            customDatePicker1.onDestory();
        }

        customDatePicker1 = null;

        if (handle != null) {
            handle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();


    }

    /**
     * Shared by the preview, updatePic and updateName; it is null until the first onResume, then
     * kept for the activity's lifetime and refilled by each pick.
     */
    private List<LocalMedia> selectList;

    private void selectPic() {

        // Opens the gallery for exactly one image, with compression on and cropping off; the
        // result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is created; every request in this screen is made directly from the
        // activity.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, leaves selectList and the avatar
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:


                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path

                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    // 图片选择/拍照回调
                    selectList.clear();
                    // Clearing first leaves selectList holding only the new pick, so updatePic
                    // uploads exactly that list.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));

                    updatePic(selectList);

                    // 只取第一张图片
                    for (LocalMedia media : selectList) {
                        // The loop breaks after the first item, so only that item sets the avatar;
                        // Glide loads its compressed path because compress(true) was requested.
                        updateAvatar(media.getCompressPath());
                        Glide.with(getApplicationContext()).load(media.getCompressPath()).into(my_head_photo);
                        break;
                    }
                    break;
            }
        }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
