/*
 * Shows one student's family information and lets the user edit it and send it to the server.
 * initData copies the student, class, grade and school details from the host
 * EvaluationRecordActivity, builds the birthday picker, and starts loadData. loadData stores a
 * successful response in studentHomeMessage and posts UPDATE_UI to MyHandler, which writes the
 * first record into the inputs. The text of textEdit acts as the mode: "编辑" means read-only, and
 * "保存" means editable. Tapping it while it reads "保存" checks the name, locks the inputs and calls
 * postData, which sends the whole form and reuses the loaded record's familySituationId when there
 * is one.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.bean.StudentHomeMessageModule;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.SoftKeyUtils;
import com.selvono.rxb.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMessageFragment extends XFragment {
    private static final String TAG = "HomeMessageFragment";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.edit_age)
    TextView editAge;
    @BindView(R.id.edit_father)
    EditText editFather;
    @BindView(R.id.edit_mather)
    EditText editMather;
    @BindView(R.id.edit_other)
    EditText editOther;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_addr)
    EditText editAddr;
    @BindView(R.id.edit_home_phone)
    EditText edit_home_phone;
    @BindView(R.id.edit_home_addr)
    EditText editHomeAddr;
    @BindView(R.id.editRelation)
    EditText editRelation;

    /**
     * The only message code MyHandler handles. Only loadData's success path sends it.
     */
    private static final int UPDATE_UI = 0x502;
    /**
     * Created in initDatePicker. A relativeTime tap opens it, but only in save mode. onDestroy
     * releases it and sets it to null.
     */
    private CustomDatePicker customDatePicker1;
    /**
     * Used for two things: it formats the picker's upper bound (now), and it parses the picked
     * time inside the picker callback so getAge can use it.
     */
    private SimpleDateFormat sdf;
    /**
     * Holds the fragment only through a weak reference, so pending UPDATE_UI messages do not keep
     * it alive.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * These values are copied from the host's student bean in initSchool and sent unchanged with
     * every update, except studentName, which a save overwrites with the edited name.
     */
    private String studentName = "";
    private String studentId = "";
    private String classId;
    private String className;
    private String gradeId = "";
    private String gradeName = "";
    private String schoolId = "";
    private String schoolName = "";
    /**
     * Sent as the updator parameter by postData.
     */
    private String updator;
    /**
     * The last successfully parsed list response. It stays null until a load succeeds. MyHandler
     * reads it to fill the form, and postData reads it to find familySituationId.
     */
    private StudentHomeMessageModule studentHomeMessage;
    /**
     * The birthday sent by postData. It is replaced by a non-empty loaded value or by the date
     * part of a picked time.
     */
    private String studentBirthday;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The form starts in read-only mode. click compares this label with "保存" to decide whether
        // a tap edits or saves.
        textId.setText("家庭信息");
        textEdit.setText("编辑");
        textEdit.setVisibility(View.VISIBLE);
        // Defaults to today. The loaded record or the picker callback replaces it, and postData sends it as is.
        studentBirthday = DateFormatUtil.SIMPLE_DAY_FORMAT.format(new Date());
        // The host must be an EvaluationRecordActivity, or this cast throws. initSchool must run
        // before loadData because it sets the studentId that the request sends.
        initSchool(((EvaluationRecordActivity) context).getStudentBean());
        initDatePicker();
        loadData();
    }

    /**
     * Fills the request context fields from the bean and shows the student name. The numeric ids
     * are turned into strings with String.valueOf so they can go into the string parameter maps.
     */
    private void initSchool(BaseBean studentBean) {
        schoolId = studentBean.getSchoolId();
        studentName = studentBean.getStudentName();
        classId = studentBean.getClassId();
        className = studentBean.getClassName();
        gradeId = String.valueOf(studentBean.getGradeId());
        gradeName = studentBean.getGradeName();
        schoolId = studentBean.getSchoolId();
        schoolName = studentBean.getSchoolName();
        editName.setText(studentName);
        studentId = String.valueOf(studentBean.getStudentId());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    public void showMessage(String msg) {
        ToastUtil.INSTANCE.showShort(context, msg);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.img_back, R.id.text_edit, R.id.relativeName, R.id.relativeTime, R.id.relativeMother, R.id.relativeFather, R.id.relativeOther, R.id.relativePhone, R.id.relativeAddr})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relativeName://edit_name
                editName.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    // When the window's soft input mode is neither of the two hidden states, this
                    // returns before the keyboard call. The name, mother, other, phone and address
                    // rows do this; the father row shows the keyboard without the check.
                    if (lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            && lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                        return;
                    }
                    SoftKeyUtils.showSoftKeyboard(context, editName);
                }
                break;
            case R.id.relativeTime:
                if (textEdit.getText().equals("保存")) {
                    // Opens the picker at the current birthday value. Picking a date updates
                    // studentBirthday, textDate and editAge through the callback in
                    // initDatePicker.
                    customDatePicker1.show(studentBirthday);
                }
                break;
            case R.id.relativeMother:
                editMather.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    if (lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            && lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                        return;
                    }
                    SoftKeyUtils.showSoftKeyboard(context, editMather);
                }
                break;
            case R.id.relativeFather:
                editFather.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    SoftKeyUtils.showSoftKeyboard(context, editFather);
                }
                break;
            case R.id.relativeOther:
                editOther.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    if (lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            && lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                        return;
                    }
                    SoftKeyUtils.showSoftKeyboard(context, editOther);
                }
                break;
            case R.id.relativePhone:
                editPhone.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    if (lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            && lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                        return;
                    }
                    SoftKeyUtils.showSoftKeyboard(context, editPhone);
                }
                break;
            case R.id.relativeAddr:
                editAddr.requestFocus();
                if (textEdit.getText().equals("保存")) {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    if (lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            && lp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                        return;
                    }
                    SoftKeyUtils.showSoftKeyboard(context, editAddr);
                }
                break;

            case R.id.text_edit:
                // Save path: every input is read and trimmed. An empty name stops here with a
                // toast, and the form stays in save mode with its inputs enabled.
                if (textEdit.getText().equals("保存")) {
                    //保存
                    studentName = editName.getText().toString().trim();
                    String fatherName = editFather.getText().toString().trim();
                    String motherName = editMather.getText().toString().trim();
                    String liveAddress = editHomeAddr.getText().toString().trim();
                    String guardianAddress = editAddr.getText().toString().trim();
                    String guardianName = editOther.getText().toString().trim();
                    String guardianPhone = editPhone.getText().toString().trim();
                    String custodianTel = edit_home_phone.getText().toString().trim();
                    String relationship = editRelation.getText().toString().trim();
                    if (TextUtils.isEmpty(studentName)) {
                        showMessage("请输入有效学生名字");
                        return;
                    }
                    // The label flips back and the inputs are locked before the request goes out.
                    // The form therefore stays read-only whatever the server answers; the reply is
                    // only shown as a toast.
                    textEdit.setText("编辑");
                    editName.setEnabled(false);
                    textDate.setEnabled(false);
                    editAge.setEnabled(false);
                    editFather.setEnabled(false);
                    editMather.setEnabled(false);
                    editAddr.setEnabled(false);
                    editPhone.setEnabled(false);
                    editHomeAddr.setEnabled(false);
                    editOther.setEnabled(false);
                    edit_home_phone.setEnabled(false);
                    editRelation.setEnabled(false);
                    // The argument order differs from the order of the locals. postData expects
                    // father, mother, liveAddress, custodianTel, guardianName, guardianPhone,
                    // guardianAddress, relationship.
                    postData(fatherName, motherName, liveAddress, custodianTel, guardianName, guardianPhone, guardianAddress, relationship);
                } else {
                    //编辑
                    editName.setEnabled(true);
                    textDate.setEnabled(true);
                    editAge.setEnabled(true);
                    editFather.setEnabled(true);
                    editMather.setEnabled(true);
                    editOther.setEnabled(true);
                    editAddr.setEnabled(true);
                    editPhone.setEnabled(true);
                    editHomeAddr.setEnabled(true);
                    edit_home_phone.setEnabled(true);
                    editRelation.setEnabled(true);
                    editName.setTextColor(getResources().getColor(R.color.colorTextSomber));
                    textEdit.setText("保存");
                    editName.requestFocus();
                    SoftKeyUtils.showSoftKeyboard(context, editName);
                }
                break;
            case R.id.img_back:
                // Finishes the whole host activity, not just this fragment.
                context.finish();
                break;
        }
    }

    /**
     * Requests the family record for studentId. Only a reply whose status equals the ordinal of
     * SUCCE is kept. Any other status, or a JSON error, leaves studentHomeMessage and the form
     * unchanged.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/studentFamilySituation/listByStudentId", new OkHttpClientManager.ResultCallback<String, HomeMessageFragment>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HomeMessageFragment> homeMessageFragmentWeakReference, String res) {
                HomeMessageFragment homeMessageFragment = null;
                // If the fragment has been collected by the time the reply arrives, the reply is
                // dropped.
                if (homeMessageFragmentWeakReference != null && homeMessageFragmentWeakReference.get() != null) {
                    homeMessageFragment = homeMessageFragmentWeakReference.get();
                }
                if (homeMessageFragment == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The reply is parsed twice: once as a JSONObject to check status, and once
                    // with Gson into the full module.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                        homeMessageFragment.studentHomeMessage = new Gson().fromJson(res, StudentHomeMessageModule.class);
                        // The form is filled through the handler, not directly in this callback.
                        homeMessageFragment.mHandler.sendEmptyMessage(UPDATE_UI);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * Sends every form value plus the student context to the update endpoint. familySituationId is
     * added only when the first loaded record has a non-empty id. Otherwise the request carries no
     * such key.
     */
    private void postData(String fatherName, String motherName, String liveAddress, String custodianTel, String guardianName, String guardianPhone, String guardianAddress, String relationship) {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        if (studentHomeMessage != null) {
            StudentHomeMessageModule.ReturnValuebean returnValue = studentHomeMessage.getReturnValue();
            if (returnValue != null) {
                List<StudentHomeMessageModule.ReturnValuebean.ListVobean> listVo = returnValue.getListVo();
                if (listVo != null && listVo.size() > 0) {
                    StudentHomeMessageModule.ReturnValuebean.ListVobean listVobean = listVo.get(0);
                    if (listVobean != null && !TextUtils.isEmpty(listVobean.getFamilySituationId())) {
                        params.put("familySituationId", listVobean.getFamilySituationId());
                    }
                }
            }
        }
        params.put("updator", updator);
        params.put("studentFather", fatherName);
        params.put("liveAddress", liveAddress);
        params.put("studentMather", motherName);
        params.put("custodianTel", custodianTel);
        params.put("guardianName", guardianName);
        params.put("guardianPhone", guardianPhone);
        params.put("guardianAddress", guardianAddress);
        params.put("relationship", relationship);
        params.put("studentName", studentName);
        params.put("gradeId", gradeId);
        params.put("gradeName", gradeName);
        params.put("schoolId", schoolId);
        params.put("schoolName", schoolName);
        // situation is always sent as an empty string, because the form has no input for it.
        params.put("situation", "");
        params.put("studentBirthday", studentBirthday);
        params.put("classId", classId);
        params.put("className", className);

        // Shows the reply's msg when it has one. If msg is missing, or the body is not valid JSON,
        // it shows "请重新保存" instead.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/studentFamilySituation/update", new OkHttpClientManager.ResultCallback<String, HomeMessageFragment>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<HomeMessageFragment> homeMessageFragmentWeakReference, String res) {
                HomeMessageFragment homeMessageFragment = null;
                if (homeMessageFragmentWeakReference != null && homeMessageFragmentWeakReference.get() != null) {
                    homeMessageFragment = homeMessageFragmentWeakReference.get();
                }
                if (homeMessageFragment == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.has("msg")) {
                        homeMessageFragment.showMessage(jsonObject.getString("msg"));
                    } else {
                        homeMessageFragment.showMessage("请重新保存");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    homeMessageFragment.showMessage("请重新保存");
                }
            }
        }, params);
    }

    /**
     * Builds the birthday picker, bounded from "1999-01-01 00:00" up to the current time written
     * with sdf. Hours and minutes are hidden, and the wheels do not loop.
     */
    private void initDatePicker() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 获得日历实例
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//当前时间

        String currentDate = sdf.format(calendar.getTime());  //当前日期
        customDatePicker1 = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int dateType) {
                // Keeps only the text before the first space. For example, "2005-03-09 00:00"
                // becomes "2005-03-09".
                studentBirthday = time.substring(0, time.indexOf(" "));
                try {
                    // Any parse error or exception from getAge is caught, which leaves the age
                    // text unchanged. textDate is still updated below.
                    editAge.setText(getAge(sdf.parse(time)) + "周岁");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textDate.setText(studentBirthday);
            }

        }, "1999-01-01 00:00", currentDate, "1");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onDestroy() {
        // The picker is released, and any pending UPDATE_UI message is removed, before
        // super.onDestroy. This keeps the handler from writing into views after the fragment is
        // destroyed.
        if (customDatePicker1 != null) customDatePicker1.onDestory();
        customDatePicker1 = null;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns the number of whole years from birthDay to now, counting a year only once its month
     * and day have been reached.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The current year, month and day are read first, because setTime overwrites the same
        // Calendar with the birthday.
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Takes one year off when the birthday is still ahead this year. For example, with a
        // 10-year difference, a birth month index of 6 and a current month of 3, the result is 9.
        // In the same month, day 19 against a birth day of 20 gives 9, and day 20 gives 10.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * Writes the loaded record into the fragment's views when it receives UPDATE_UI. It reaches
     * the fragment only through a weak reference.
     */
    static class MyHandler extends Handler {
        WeakReference<HomeMessageFragment> mActivity;

        MyHandler(HomeMessageFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeMessageFragment homeMessageFragment = mActivity.get();
            switch (msg.what) {
                case UPDATE_UI:
                    if (homeMessageFragment.studentHomeMessage != null) {
                        // Only the first list entry is shown. The name input is not touched here;
                        // it keeps the value from the host's bean.
                        List<StudentHomeMessageModule.ReturnValuebean.ListVobean> listVo = homeMessageFragment.studentHomeMessage.getReturnValue().getListVo();
                        if (listVo != null && listVo.size() > 0) {
                            StudentHomeMessageModule.ReturnValuebean.ListVobean listVobean = listVo.get(0);
                            if (listVobean != null) {
                                homeMessageFragment.editFather.setText(listVobean.getStudentFather());
                                homeMessageFragment.editMather.setText(listVobean.getStudentMather());
                                homeMessageFragment.editOther.setText(listVobean.getGuardianName());
                                homeMessageFragment.edit_home_phone.setText(listVobean.getCustodianTel());
                                homeMessageFragment.editPhone.setText(listVobean.getGuardianPhone());
                                // The loaded birthday goes to textDate and, when not empty, to the
                                // studentBirthday field used by postData.
                                String studentBirthday = listVobean.getStudentBirthday();
                                if (!TextUtils.isEmpty(studentBirthday)) {
                                    homeMessageFragment.studentBirthday = studentBirthday;
                                }
                                homeMessageFragment.textDate.setText(studentBirthday);
                                String studentAge = listVobean.getStudentAge();
                                // An empty age keeps the current age text. Otherwise the age is
                                // shown with the "周岁" suffix.
                                if (!TextUtils.isEmpty(studentAge)) {
                                    homeMessageFragment.editAge.setText(studentAge + "周岁");
                                }
                                homeMessageFragment.editAddr.setText(listVobean.getGuardianAddress());
                                homeMessageFragment.editHomeAddr.setText(listVobean.getLiveAddress());
                                homeMessageFragment.editRelation.setText(listVobean.getRelationship());
                            }
                        }
                    }
                    break;
            }
        }
    }
}
