/*
 * Builds and submits a temporary task under a target node of the evaluation passed in the
 * launching intent. initData reads that evaluation, wires the radio groups that show or hide the
 * auditor list and month grid, and prepares a target-picking dialog. Picking a target asks the
 * presenter for its score limit, which arrives in loadSuccess with flag 80060 and replaces
 * maxScore. Members and auditors come back from TaskStaffActivity through onActivityResult.
 * submitTask checks the form, gathers it into a string map, sends it through the presenter and
 * keeps the submit button disabled until a flag 80058 response arrives.
 */
package com.selvono.rxb.jixiao.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.bean.TaskMonth;
import com.selvono.rxb.jixiao.bean.TaskParentDetails;
import com.selvono.rxb.jixiao.bean.TaskStaffUser;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateTimeUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CreateTaskActivity extends BaseActivity implements View.OnClickListener, IViewInterface.IStudentCheckInView {

    @BindView(R.id.cn_return_text_tag)
    TextView mPageName;
    @BindView(R.id.img_back)
    ImageButton img_back;//返回键；
    @BindView(R.id.tv_create_task_title)
    TextView tv_create_task_title;
    @BindView(R.id.edit_create_task_name)
    EditText edit_create_task_name;
    @BindView(R.id.edit_score)
    EditText edit_score;
    @BindView(R.id.rb_manual_score)
    RadioButton rb_manual_score;
    @BindView(R.id.rb_up_file_score)
    RadioButton rb_up_file_score;
    @BindView(R.id.rb_only_up_file_score)
    RadioButton rb_only_up_file_score;
    @BindView(R.id.tv_add_audit_staff)
    TextView tv_add_audit_staff;
    @BindView(R.id.rv_ct_auditors)
    RecyclerView rv_ct_auditors;
    @BindView(R.id.rb_file_need)
    RadioButton rb_file_need;
    @BindView(R.id.rb_file_no_need)
    RadioButton rb_file_no_need;
    @BindView(R.id.tv_ct_time)
    TextView tv_ct_time;
    @BindView(R.id.tv_add_member)
    TextView tv_add_member;
    @BindView(R.id.rv_create_task_member)
    RecyclerView rv_create_task_member;
    @BindView(R.id.edit_create_task_desc)
    EditText edit_create_task_desc;
    @BindView(R.id.rv_month_belong)
    RadioButton rv_month_belong;
    @BindView(R.id.rv_month_no_belong)
    RadioButton rv_month_no_belong;
    @BindView(R.id.rv_create_month)
    RecyclerView rv_create_month;
    @BindView(R.id.tv_create_task_target)
    TextView tv_create_task_target;
    @BindView(R.id.ll_ct_month)
    LinearLayout ll_ct_month;
    @BindView(R.id.ll_auto_r)
    LinearLayout ll_auto_r;
    @BindView(R.id.btn_ct_submit_task)
    Button btn_ct_submit_task;
    @BindView(R.id.btn_ct_cancel)
    Button btn_ct_cancel;

    /**
     * Target nodes decoded from the intent's JSON extra; the target dialog's adapter is built on
     * this same list.
     */
    List<TaskParentDetails> taskParentDetails;
    Dialog dialogTaskTarget;
    MyBaseRecyclerAdapter<TaskParentDetails> taskTargetAdapter;//目标选择；
    /**
     * Stays null until a target is tapped in the dialog; submitTask refuses to build a request
     * while it is null and takes cateLevel, uid and parentId from it.
     */
    TaskParentDetails taskParentDetailsChild;//当前选中的目标;
    private JXManagerPresenter mPresenter;
    /**
     * Holds -1 when the intent has no "evaluationId"; the value is passed unchanged to both staff
     * pickers and to the request map.
     */
    int evaluationId;//考核ID;
    /**
     * initData calls getEvluationName on this without a null check, so the launching intent has to
     * supply "itemData".
     */
    MasterEvalListResp.MasterEval itemData;//当前考核信息；
    private MyBaseRecyclerAdapter<TaskStaffUser> taskStaffUserAdapter;
    /**
     * Backing list of taskStaffUserAdapter; changing it in place and then notifying the adapter is
     * how the member grid updates.
     */
    List<TaskStaffUser> taskStaffUsers = new ArrayList<>();
    /**
     * Backing list of taskAuditUserAdapter, changed in place the same way as the member list.
     */
    List<TaskStaffUser> taskAuditUsers = new ArrayList<>();//审核人员；
    private MyBaseRecyclerAdapter<TaskStaffUser> taskAuditUserAdapter;
    UserInfoReturnValue userInfoReturnValue;//当前用户信息；
    /**
     * Created on the first tap of the time field and reused afterwards, so its selectable range is
     * fixed at the moment of that first tap.
     */
    CustomDatePicker customDatePickerSign;

    /**
     * Set only by setSelectDateTime; submitTask reads the selected months from it when the month
     * option is checked.
     */
    MyBaseRecyclerAdapter<TaskMonth> monthMyBaseRecyclerAdapter;//月份适配器；

    @Override
    protected void setListener() {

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
        showStatusBar();
        userInfoReturnValue = SharePareUtil.INSTANCE.getUserInfo(context);
        // The presenter reports back to this activity through loadSuccess and loadError, each
        // tagged with a request flag.
        mPresenter = new JXManagerPresenter(this);
        evaluationId = getIntent().getIntExtra("evaluationId", -1);
        itemData = (MasterEvalListResp.MasterEval) getIntent().getSerializableExtra("itemData");
        String spJson = getIntent().getStringExtra("taskParentDetails");
        // The TypeToken keeps the generic element type, which Gson cannot recover from List.class
        // alone.
        taskParentDetails = new Gson().fromJson(spJson, new TypeToken<List<TaskParentDetails>>() {
        }.getType());
        mPageName.setText("发布临时任务");
        tv_create_task_title.setText(itemData.getEvluationName());

        // Three columns, with vertical scrolling turned off so the member grid never scrolls by
        // itself.
        GridLayoutManager layoutManager1 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        taskStaffUserAdapter = new MyBaseRecyclerAdapter<TaskStaffUser>(R.layout.item_auditor, taskStaffUsers) {
            @Override
            protected void convert(BaseViewHolder helper, TaskStaffUser item) {
                helper.setText(R.id.cb_item, item.getUserName());
            }
        };
        // Tapping a member removes it; the whole grid is redrawn because every later position
        // shifts down by one.
        taskStaffUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                taskStaffUsers.remove(position);
                taskStaffUserAdapter.notifyDataSetChanged();
            }
        });
        rv_create_task_member.setLayoutManager(layoutManager1);
        rv_create_task_member.setAdapter(taskStaffUserAdapter);
        rb_create_task_file.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // The auditor grid also uses three columns but keeps normal scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        taskAuditUserAdapter = new MyBaseRecyclerAdapter<TaskStaffUser>(R.layout.item_auditor, taskAuditUsers) {
            @Override
            protected void convert(BaseViewHolder helper, TaskStaffUser item) {
                helper.setText(R.id.cb_item, item.getUserName());
            }
        };
        // Tapping an auditor removes it from the selection, in the same way as the member grid.
        taskAuditUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                taskAuditUsers.remove(position);
                taskAuditUserAdapter.notifyDataSetChanged();
            }
        });
        //审核人员；
        rv_ct_auditors.setLayoutManager(gridLayoutManager);
        rv_ct_auditors.setAdapter(taskAuditUserAdapter);

        // Upload only hides both the auditor list and ll_auto_r, upload with audit shows both, and
        // manual scoring hides both. submitTask maps these same three buttons to getScoreType 0, 1
        // and 2, and it requires auditors only for the upload-with-audit choice.
        rb_create_task_score_rules.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //高拍上传
                if (checkedId == R.id.rb_only_up_file_score) {
                    rv_ct_auditors.setVisibility(View.GONE);
                    ll_auto_r.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_up_file_score) {
                    ll_auto_r.setVisibility(View.VISIBLE);
                    //上传文件并审核；
                    rv_ct_auditors.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_manual_score) {
                    //手动评分；
                    rv_ct_auditors.setVisibility(View.GONE);
                    ll_auto_r.setVisibility(View.GONE);
                }
            }
        });

        // Choosing the month option shows the month grid and rebuilds it from the current
        // time-field text. If that text does not parse, setSelectDateTime compares now with now
        // instead.
        rg_month.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rv_month_no_belong) {
                    //隐藏
                    ll_ct_month.setVisibility(View.GONE);
                } else if (checkedId == R.id.rv_month_belong) {
                    //显示
                    ll_ct_month.setVisibility(View.VISIBLE);
                    String selectTime = tv_ct_time.getText().toString();
                    setSelectDateTime(selectTime);
                }
            }
        });
        // The dialog is built once and reused. A pick stores the node, updates the label,
        // dismisses the dialog and requests that node's score limit by rateId. maxScore keeps its
        // previous value until the 80060 response arrives.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_task_target, null, false);
        RecyclerView rv_task_target = inflate.findViewById(R.id.rv_task_target);
        rv_task_target.setLayoutManager(new LinearLayoutManager(context));
        taskTargetAdapter = new MyBaseRecyclerAdapter<TaskParentDetails>(R.layout.item_task_text, taskParentDetails) {
            @Override
            protected void convert(BaseViewHolder helper, TaskParentDetails item) {
                helper.setText(R.id.tv_item_text, item.getCateName());
            }
        };
        rv_task_target.setAdapter(taskTargetAdapter);
        dialogTaskTarget = new Dialog(context);
        dialogTaskTarget.setContentView(inflate);
        taskTargetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                taskParentDetailsChild = taskTargetAdapter.getData().get(position);
                tv_create_task_target.setText(">>>新建到:" + taskParentDetailsChild.getCateName());
                dialogTaskTarget.dismiss();
                //获取所选目标的最大分数；
                mPresenter.getScoreLimit(taskParentDetailsChild.getRateId(), CreateTaskActivity.this);
            }
        });
    }

    @OnClick({R.id.tv_add_member, R.id.tv_add_audit_staff, R.id.img_back, R.id.tv_create_task_target, R.id.tv_ct_time, R.id.btn_ct_submit_task, R.id.btn_ct_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ct_submit_task:
                //提交；
                submitTask();
                break;
            case R.id.btn_ct_cancel:
                finish();
                break;
            // Opens the deadline picker. Its range runs from now to five months ahead, so a start
            // in month 11 gives an upper bound in month 4 of the next year, because Calendar rolls
            // the year over.
            case R.id.tv_ct_time:
                showMessage("时间弹框");
                //底部选择框 时间选择；
                //当前时间；
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, +5);
                //可选最大时间；
                String current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
                String after = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
                if (customDatePickerSign == null) {
                    customDatePickerSign = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time, int tag) { // 回调接口，获得选中的时间
                            try {
                                String sp = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(sp, Locale.CHINA);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                                String format = sdf.format(sdf1.parse(time));
                                tv_ct_time.setText(time);
                                if (rv_month_belong.isChecked()) {
                                    setSelectDateTime(format);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, current, after);
                    customDatePickerSign.setIsLoop(false); // 不允许循环滚动
                }
                // The field's text is parsed with the pattern that has Chinese date markers and
                // seconds. Any text that does not match falls back to now. This includes the
                // "yyyy-MM-dd HH:mm" text written by the picker's own callback.
                String defaultSignTime = tv_ct_time.getText().toString();
                String sp = "yyyy年MM月dd日 HH:mm:ss";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    SimpleDateFormat sdf1 = new SimpleDateFormat(sp, Locale.CHINA);
                    Date parse = sdf1.parse(defaultSignTime);
                    defaultSignTime = sdf.format(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                    defaultSignTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
                }
                customDatePickerSign.show(defaultSignTime);
                break;
            case R.id.tv_create_task_target:
                if (dialogTaskTarget != null) {
                    dialogTaskTarget.show();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // Members use view_type 1 and request code 50001, and auditors use view_type 0 and
            // 50000. onActivityResult tells the two results apart by these codes.
            case R.id.tv_add_member:
                //添加参赛成员；
                Intent intent = new Intent(context, TaskStaffActivity.class);
                intent.putExtra("view_type", 1);
                intent.putExtra("evaluationId", evaluationId);
                startActivityForResult(intent, 50001);
                break;
            case R.id.tv_add_audit_staff:
                Intent intent1 = new Intent(context, TaskStaffActivity.class);
                intent1.putExtra("view_type", 0);
                intent1.putExtra("evaluationId", evaluationId);
                startActivityForResult(intent1, 50000);
                break;
        }
    }

    private void submitTask() {
        // The target check runs first, because several request fields are read from
        // taskParentDetailsChild.
        if (taskParentDetailsChild == null) {
            showMessage("请选择新建位置");
            return;
        }
        HashMap maps = new HashMap<>();
        maps.put("cateName", edit_create_task_name.getText().toString().trim());//任务名称；
        // An empty field becomes "0", which then fails the score <= 0 check. With the default
        // limit, "250" is rejected as being over 200.0.
        String scoreStr = edit_score.getText().toString().trim().equals("") ? "0" : edit_score.getText().toString().trim();
        float score = Float.parseFloat(scoreStr);
        if (score > maxScore) {
            showMessage("超过最大限制分数" + maxScore);
            return;
        }
        if (score <= 0) {
            showMessage("请输入分数");
            return;
        }
        // The trimmed text is sent as typed, not the parsed float, so "10.50" is sent as "10.50".
        maps.put("cateScore", edit_score.getText().toString().trim());//输入的分数
        maps.put("cateLevel", taskParentDetailsChild.getCateLevel() + "");//层级；
        maps.put("evaluationId", evaluationId + "");//考核ID
        maps.put("uid", taskParentDetailsChild.getUid());
        maps.put("parentId", taskParentDetailsChild.getParentId() + "");//父ID
        // Both upload options send isCheck "1" and manual scoring sends "0". If no rule button is
        // checked, getScoreType is left out of the map.
        if (rb_only_up_file_score.isChecked() || rb_up_file_score.isChecked()) {
            maps.put("isCheck", "1");//需要审核
        } else {
            maps.put("isCheck", "0");//是否需要审核
        }
        if (rb_only_up_file_score.isChecked()) {
            //高拍上传
            maps.put("getScoreType", "0");
        } else if (rb_up_file_score.isChecked()) {
            //高拍上传（审核）
            maps.put("getScoreType", "1");
        } else if (rb_manual_score.isChecked()) {
            //手动评分
            maps.put("getScoreType", "2");
        }
        // Auditor ids are joined with a comma after each one. Ids 12 and 15 give "12,15,", and
        // trim does not remove the final comma.
        if (rb_up_file_score.isChecked()) {
            StringBuilder sb = new StringBuilder();
            if (taskAuditUsers.size() == 0) {
                showMessage("请选择审核人");
                return;
            }
            for (TaskStaffUser user : taskAuditUsers) {
                sb.append(user.getMobileId() + ",");
            }
            maps.put("checkMobileIds", sb.toString().trim());//审核人ID；
        }
        // If neither upload button is checked, isUpload is left out.
        if (rb_file_need.isChecked()) {
            maps.put("isUpload", "1");
        } else if (rb_file_no_need.isChecked()) {
            maps.put("isUpload", "0");
        }
        maps.put("endTime", tv_ct_time.getText().toString().trim());//时间；
        // The member check comes after most fields are filled; returning here drops the partly
        // built map.
        if (taskStaffUsers.size() == 0) {
            showMessage("请添加考核成员");
            return;
        }
        StringBuilder sb1 = new StringBuilder();
        // Members are joined in the same way as auditors, with a comma after each id.
        for (TaskStaffUser user : taskStaffUsers) {
            sb1.append(user.getMobileId() + ",");
        }
        maps.put("khUser", sb1.toString());//考核成员；
        maps.put("taskDetail", edit_create_task_desc.getText().toString().trim());
        maps.put("mobileId", userInfoReturnValue.getMobileId().toString());

        // Only with the month option checked are isOut "1" and outMonth sent. outMonth lists the
        // names of the months whose checkboxes are still ticked, each followed by a comma.
        if (rv_month_belong.isChecked()) {
            //设置是否跨月；
            if (rv_month_belong.isChecked()) {
                maps.put("isOut", "1");
            }
            //找出选中的月份；
            List<TaskMonth> data = monthMyBaseRecyclerAdapter.getData();
            StringBuilder sbMonth = new StringBuilder();
            for (TaskMonth taskMonth : data) {
                if (taskMonth.getSelect()) {
                    sbMonth.append(taskMonth.getMonthName() + ",");
                }
            }
            //跨月的月份；
            maps.put("outMonth", sbMonth.toString());
        }

        // The button is disabled once the request is sent. Only a flag 80058 response, whether
        // success or error, enables it again.
        mPresenter.temporaryTaskDetailsCreate(maps, this);
        //请求完成前禁止重复提交；
        btn_ct_submit_task.setEnabled(false);
    }

    /**
     * Only the creation flag 80058 enables the submit button again. A failed score-limit request
     * leaves maxScore unchanged.
     */
    @Override
    public void loadError(int flag, String message) {
        showMessage(message);
        if (flag == 80058) {
            btn_ct_submit_task.setEnabled(true);
        }
    }

    /**
     * The limit is 200 until a target's limit is fetched, and each later pick overwrites it.
     */
    double maxScore = 200;

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 80060) {
            maxScore = Double.parseDouble(data.toString());
            edit_score.setHint("最大分数为 " + maxScore + "分");
        } else if (flag == 80058) {
            btn_ct_submit_task.setEnabled(true);
            showMessage("创建成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50000) {
            if (data != null) {
                String selectData = data.getExtras().getString("selectData");
                Gson gson = new Gson();
                if (taskAuditUsers != null) {
                    taskAuditUsers.clear();
                }
                taskAuditUsers.addAll(gson.fromJson(selectData, new TypeToken<List<TaskStaffUser>>() {
                }.getType()));
                taskAuditUserAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 50001) {
            if (data != null) {
                String selectData = data.getExtras().getString("selectData");
                Gson gson = new Gson();
                if (taskStaffUsers != null) {
                    taskStaffUsers.clear();
                }
                taskStaffUsers.addAll(gson.fromJson(selectData, new TypeToken<List<TaskStaffUser>>() {
                }.getType()));
                taskStaffUserAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_task;
    }

    /**
     * These groups are bound here and used by the listeners set up in initData.
     */
    @BindView(R.id.rg_month)
    RadioGroup rg_month;

    @BindView(R.id.rb_create_task_file)
    RadioGroup rb_create_task_file;
    @BindView(R.id.rb_create_task_score_rules)
    RadioGroup rb_create_task_score_rules;

    @Override
    public void startRefresh(boolean isLoadingVisible) {

    }

    /**
     * Builds the month list between now and the given date using DateTimeUtil and marks every
     * month as selected. A new adapter and layout manager are installed on each call, so earlier
     * unticks are lost whenever the deadline or month option changes.
     */
    public void setSelectDateTime(String dateTime) {
        Date currentTime = new Date();
        List<TaskMonth> taskMonths;
        try {
            taskMonths = DateTimeUtil.dayCompare(currentTime, DateTimeUtil.StrToDateEx(dateTime));
        } catch (Exception e) {
            taskMonths = DateTimeUtil.dayCompare(currentTime, currentTime);
        }
        for (TaskMonth taskMonth : taskMonths) {
            taskMonth.setSelect(true);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rv_create_month.setLayoutManager(layoutManager);
        MyBaseRecyclerAdapter<TaskMonth> taskMonthMyBaseRecyclerAdapter = new MyBaseRecyclerAdapter<TaskMonth>(R.layout.item_task_month, taskMonths) {
            @Override
            protected void convert(BaseViewHolder helper, TaskMonth item) {
                CheckBox cbItemText = helper.itemView.findViewById(R.id.cb_item_text);
                cbItemText.setText(item.getMonthName() + "月份");
                // The old listener is removed before setChecked. Otherwise a recycled checkbox
                // would fire the previous item's listener and flip that item's select flag.
                cbItemText.setOnCheckedChangeListener(null);
                cbItemText.setChecked(item.getSelect());
                CheckBox viewById = helper.itemView.findViewById(R.id.cb_item_text);
                viewById.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The checkbox state is stored on the TaskMonth item, which is what
                        // submitTask reads. The full rebind that follows goes through the listener
                        // reset above.
                        item.setSelect(isChecked);
                        notifyDataSetChanged();
                        if (isChecked) {
                            CreateTaskActivity.this.showMessage("添加");
                        } else {
                            CreateTaskActivity.this.showMessage("移除");
                        }
                    }
                });
            }
        };
        rv_create_month.setAdapter(monthMyBaseRecyclerAdapter = taskMonthMyBaseRecyclerAdapter);
    }
}
