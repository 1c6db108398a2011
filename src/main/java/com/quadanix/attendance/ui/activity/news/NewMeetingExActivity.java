/*
 * Collects a new meeting's title, date and time, location text, before-start and after-end sign-in
 * minutes, sign mode, Bluetooth sign points and participants, then submits them as one request map
 * through MeetingViewModel. Sign points and staff are picked in other activities launched for a
 * result, and their JSON replies replace the two adapter lists. After each reply a sentinel entry
 * with id -1 is added, and it works as an "add more" button. On release, check() validates the
 * text fields, the lists are joined into comma-separated strings, and everything goes into the
 * shared `maps` before reqCreate runs. The observer registered in onCreate dismisses the loading
 * dialog and closes the screen when the response code is 200.
 */
package com.quadanix.attendance.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadanix.attendance.R;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.BlueAddress;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.attendance.config.SignConfig;
import com.quadanix.attendance.ui.activity.stat.BluetoothAddressExActivity;
import com.quadanix.attendance.ui.activity.stat.StaffExActivity;
import com.quadanix.attendance.utils.DialogUtils;
import com.quadanix.attendance.viewmodel.meeting.MeetingViewModel;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.dialog.AttendanceDialogLoading;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.CustomDatePickerSign;
import com.quadanix.common.widget.TitleBar;

import ezy.ui.layout.LoadingLayout;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class NewMeetingExActivity extends BaseAttendanceActivity {

    TitleBar tb_new_meet;

    EditText edit_now_meet_title;
    TextView edit_now_meet_date;
    TextView edit_now_meet_start_time_mm;
    TextView edit_now_meet_end_time_mm;
    EditText edit_now_meet_custom_address;

    LoadingLayout load_now_meet_sign;
    RecyclerView rv_now_meet_sign_address;

    RadioGroup rg_now_meet_sign_model;
    RadioButton rb_now_meet_sign_blue;
    RadioButton rb_now_meet_sign_lat_lon;
    RadioButton rb_now_meet_sign_all;

    Button btn_new_meeting_release;

    LoadingLayout load_now_meet_staff;
    RecyclerView rv_now_meet_staff;

    BaseRecyclerAdapter<BlueAddress> blueAddressBaseRecyclerAdapter;
    BaseRecyclerAdapter<Staff> staffBaseRecyclerAdapter;

    MeetingViewModel meetingViewModel;
    AttendanceDialogLoading attendanceDialogLoading;

    /**
     * Request fields for the create call, filled by both the radio listener and the release click.
     * Nothing here clears it, so a second release after a failed response reuses and overwrites
     * the same entries.
     */
    Map<String, Object> maps = new HashMap<>();

    /**
     * Backing lists handed to the two adapters at construction; later changes go through the
     * adapters' refresh, insertOne and removeData.
     */
    List<BlueAddress> signData;
    List<Staff> staffData;

    /**
     * Pickers are rebuilt on every click of their field, so these fields only hold the most recent
     * instance.
     */
    CustomDatePickerSign ymdhmTimeMMPicker;
    CustomDatePickerSign startTimeMMPicker;
    CustomDatePickerSign endTimeMMPicker;
    /**
     * Upper bound for the pickers' selectable range, computed once when the activity object is
     * created, so it does not advance while the screen stays open.
     */
    String now = DateTimeUtils.getMonthDateYMDHM(new Date(), 1);

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_meeting;
    }


    @Override
    public void initView() {
        tb_new_meet = getView(activity, R.id.tb_new_meet);
        tb_new_meet.setCenterTitle("新建开会");
        setSupportActionBar(tb_new_meet);
        tb_new_meet.setNavigationIcon(R.drawable.left_goback);
        tb_new_meet.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_now_meet_title = getView(this, R.id.edit_now_meet_title);
        edit_now_meet_date = getView(this, R.id.edit_now_meet_date);
        // The date field, both minute fields and the release button send clicks to this activity's
        // onClick, which tells them apart by view id.
        edit_now_meet_date.setOnClickListener(this);
        edit_now_meet_custom_address = getView(this, R.id.edit_now_meet_custom_address);
        edit_now_meet_start_time_mm = getView(this, R.id.edit_now_meet_start_time_mm);
        edit_now_meet_start_time_mm.setOnClickListener(this);
        edit_now_meet_end_time_mm = getView(this, R.id.edit_now_meet_end_time_mm);
        edit_now_meet_end_time_mm.setOnClickListener(this);
        load_now_meet_sign = getView(this, R.id.load_now_meet_sign);
        load_now_meet_sign.setEmpty(R.layout.load_view_now_meet_null);
        // The sign-point area starts in its empty state until a selection comes back in
        // onActivityResult.
        load_now_meet_sign.showEmpty();
        rv_now_meet_sign_address = getView(this, R.id.rv_now_meet_sign_address);
        rv_now_meet_sign_address.setLayoutManager(new LinearLayoutManager(context));

        load_now_meet_sign = getView(this, R.id.load_now_meet_sign);
        load_now_meet_sign.setEmpty(R.layout.load_view_now_meet_null);
        load_now_meet_sign.showEmpty();
        // The empty layout's text view becomes the first entry point for picking sign points. A
        // tap launches BluetoothAddressExActivity with request code SignConfig.BLUETOOTH.
        TextView tv_empty_view = (TextView) load_now_meet_sign.findViewById(R.id.empty_text);
        tv_empty_view.setText("点击此处选择会议签到蓝牙点");
        tv_empty_view.setTextColor(getResources().getColor(R.color.color_text_blue));
        tv_empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BluetoothAddressExActivity.class);
                startActivityForResult(intent, SignConfig.BLUETOOTH);
            }
        });

        rg_now_meet_sign_model = getView(this, R.id.rg_now_meet_sign_model);
        rb_now_meet_sign_blue = getView(this, R.id.rb_now_meet_sign_blue);
        rb_now_meet_sign_lat_lon = getView(this, R.id.rb_now_meet_sign_lat_lon);
        rb_now_meet_sign_all = getView(this, R.id.rb_now_meet_sign_all);
        btn_new_meeting_release = getView(this, R.id.btn_new_meeting_release);
        btn_new_meeting_release.setOnClickListener(this);
        rv_now_meet_staff = getView(this, R.id.rv_now_meet_staff);
        // Participants are laid out three to a row.
        rv_now_meet_staff.setLayoutManager(new GridLayoutManager(context, 3));
        load_now_meet_staff = getView(this, R.id.load_now_meet_staff);
        load_now_meet_staff.setEmpty(R.layout.load_view_now_meet_null);
        load_now_meet_staff.showEmpty();
        TextView tv_empty_staff_view = (TextView) load_now_meet_staff.findViewById(R.id.empty_text);
        tv_empty_staff_view.setText("点击此处选择参与会议人员");
        tv_empty_staff_view.setTextColor(getResources().getColor(R.color.color_text_blue));
        // Opens the staff picker with the adapter's current list serialized as JSON under the key
        // "staff", and uses the same request code that onActivityResult handles for staff.
        tv_empty_staff_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(context, "会议人员");
                Intent intent = new Intent(context, StaffExActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("staff", new Gson().toJson(staffBaseRecyclerAdapter.getDatas()));
                intent.putExtras(bundle);
                startActivityForResult(intent, SignConfig.STAFF, bundle);
            }
        });

        //签到地址
        signData = new ArrayList<>();
        // The entry whose atdLocalId is -1 is the sentinel: its icon and close button are hidden
        // and tapping its name reopens the Bluetooth picker with the current list as JSON under
        // "blue_address".
        blueAddressBaseRecyclerAdapter = new BaseRecyclerAdapter<BlueAddress>(signData, R.layout.item_now_meet_sign) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final BlueAddress model,  final int position) {
                if (model.getAtdLocalId() == -1) {
                    holder.gone(R.id.iv_item_now_meet_sign_img);
                    holder.gone(R.id.item_now_meet_sign_close);
                    holder.itemView.findViewById(R.id.tv_item_now_meet_sign_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BluetoothAddressExActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("blue_address", new Gson().toJson(blueAddressBaseRecyclerAdapter.getDatas()));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 10001, bundle);
                        }
                    });
                } else {
                    // Holders are recycled, so a real entry must drop any click listener left over
                    // from a sentinel that was bound to the same view earlier.
                    holder.itemView.findViewById(R.id.tv_item_now_meet_sign_name).setOnClickListener(null);
                    holder.visible(R.id.iv_item_now_meet_sign_img);
                    holder.visible(R.id.item_now_meet_sign_close);
                }
                holder.text(R.id.tv_item_now_meet_sign_name, model.getAtdLocalName());
                // Removes the entry at the position captured at bind time. A count of 1 means only
                // the sentinel is left, so the empty state comes back. Example: two points plus
                // the sentinel give 3 entries; closing one leaves 2 and content stays; closing the
                // other leaves 1 and empty shows.
                holder.itemView.findViewById(R.id.item_now_meet_sign_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blueAddressBaseRecyclerAdapter.removeData(position);
                        if (blueAddressBaseRecyclerAdapter.getCount() == 1) {
                            load_now_meet_sign.showEmpty();
                        }
                    }
                });
            }
        };
        rv_now_meet_sign_address.setAdapter(blueAddressBaseRecyclerAdapter);


        //会议人员
        staffData = new ArrayList<>();
        // Same sentinel scheme as the sign-point adapter: the staff entry with id -1 shows an add
        // icon and makes the whole row reopen the staff picker.
        staffBaseRecyclerAdapter = new BaseRecyclerAdapter<Staff>(staffData, R.layout.item_now_meet_staff) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final Staff model, final int position) {
                // The close button is made visible first because a recycled holder may still have
                // it hidden from an earlier sentinel bind.
                holder.visible(R.id.iv_item_now_meet_staff_close);

                ImageView imageView = (ImageView) holder.findViewById(R.id.iv_item_staff_img);
                if (model.getId() == -1) {
                    holder.gone(R.id.iv_item_now_meet_staff_close);
                    holder.itemView.findViewById(R.id.ll_item_now_meet_staff).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, StaffExActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("staff", new Gson().toJson(staffBaseRecyclerAdapter.getDatas()));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, SignConfig.STAFF, bundle);
                        }
                    });
                    // The sentinel shows a bundled drawable, while real staff load their head
                    // image URL into the same ImageView.
                    ImageLoad.glideLoad(context, R.drawable.ic_baseline_add_circle_4db5ff_24, imageView, true);
                } else {
                    holder.itemView.findViewById(R.id.ll_item_now_meet_staff).setOnClickListener(null);
                    imageView.setVisibility(View.VISIBLE);
                    holder.visible(R.id.item_now_meet_sign_close);
                    ImageLoad.glideLoad(context, model.getHeadImageUrl(), imageView, true);
                }

                holder.text(R.id.tv_item_now_meet_staff_name, model.getUserName());

                // Removal works as it does for sign points: a count of 1 after removal means only
                // the sentinel remains, and the empty state is shown.
                holder.itemView.findViewById(R.id.iv_item_now_meet_staff_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        staffBaseRecyclerAdapter.removeData(position);
                        if (staffBaseRecyclerAdapter.getCount() == 1) {
                            load_now_meet_staff.showEmpty();
                        }
                    }
                });
            }
        };
        rv_now_meet_staff.setAdapter(staffBaseRecyclerAdapter);
    }

    @Override
    public void initViewListener() {
        // Each radio button's tag holds its numeric sign type. parseInt needs the tag to be set
        // and numeric, otherwise it throws NumberFormatException. An unmatched id stores -1.
        rg_now_meet_sign_model.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int signLocalType = -1;
                if (checkedId == R.id.rb_now_meet_sign_blue) {
                    signLocalType = Integer.parseInt(rb_now_meet_sign_blue.getTag().toString());
                } else if (checkedId == R.id.rb_now_meet_sign_lat_lon) {
                    signLocalType = Integer.parseInt(rb_now_meet_sign_lat_lon.getTag().toString());
                } else if (checkedId == R.id.rb_now_meet_sign_all) {
                    signLocalType = Integer.parseInt(rb_now_meet_sign_all.getTag().toString());
                }
                // Stored straight into the request map; if the selection is never changed, the
                // release click stores the default one.
                maps.put("signLocalType", signLocalType);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity and built by the application-level
        // AndroidViewModel factory.
        meetingViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MeetingViewModel.class);
        attendanceDialogLoading = DialogUtils.getDialogLoading(context);
        // Runs for each create response. It dismisses the dialog shown by the release click,
        // finishes on code 200, and otherwise shows the server message while keeping the form.
        meetingViewModel.resCreate().observe(this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectHttpResponse) {
                attendanceDialogLoading.dismiss();
                if (objectHttpResponse.getCode() == 200) {
                    ToastUtils.showShort(context, "创建成功");
                    finish();
                } else {
                    ToastUtils.showShort(context, objectHttpResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_now_meet_date) {
            // Date picker limited to the range from the fixed start string to `now`. The
            // parse-then-format round trip rewrites the choice in the yyyy-MM-dd HH:mm pattern,
            // and a parse failure leaves the field unchanged.
            ymdhmTimeMMPicker = new CustomDatePickerSign(new WeakReference<Context>(activity).get(), new CustomDatePickerSign.ResultHandler() {
                @Override
                public void handle(String time, int action) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        String format = sdf.format(sdf.parse(time));
                        edit_now_meet_date.setText(format);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, "2010-01-01 00:00", now);
            ymdhmTimeMMPicker.setIsLoop(false);
            // Opens positioned at the current date and time in the same pattern.
            ymdhmTimeMMPicker.show(DateTimeUtils.today("yyyy-MM-dd HH:mm"));
        } else if (id == R.id.edit_now_meet_start_time_mm) {
            // Minute-only picker. The handler parses the full date-time string and keeps only the
            // two-digit minute, so a pick whose minute is 15 writes "15" into the field.
            startTimeMMPicker = new CustomDatePickerSign(new WeakReference<Context>(activity).get(), new CustomDatePickerSign.ResultHandler() {
                @Override
                public void handle(String time, int action) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.CHINA);
                        String format = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                        edit_now_meet_start_time_mm.setText(format);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, "2020-01-01 00:00", now);
            startTimeMMPicker.showOnlyMinute(true);
            startTimeMMPicker.setIsLoop(false);
            // The initial position is rebuilt by appending the field's current text to a fixed
            // date at hour 00. A field reading "15" therefore opens at minute 15.
            startTimeMMPicker.show(("2021-03-01 00:" + edit_now_meet_start_time_mm.getText().toString()));
        } else if (id == R.id.edit_now_meet_end_time_mm) {
            // Same as the start picker, but its result fills the after-end minute field.
            endTimeMMPicker = new CustomDatePickerSign(new WeakReference<Context>(activity).get(), new CustomDatePickerSign.ResultHandler() {
                @Override
                public void handle(String time, int action) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.CHINA);
                        String format = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                        edit_now_meet_end_time_mm.setText(format);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, "2010-01-01 00:00", now);
            endTimeMMPicker.showOnlyMinute(true);
            endTimeMMPicker.setIsLoop(false);
            endTimeMMPicker.show("2021-03-01 00:" + edit_now_meet_end_time_mm.getText().toString());
        } else if (id == R.id.btn_new_meeting_release) {

            // Stops at the first empty or unselected text field; check() has already shown the
            // toast.
            if (!check()) {
                return;
            }

            String meetName = edit_now_meet_title.getText().toString();
            String localName = edit_now_meet_custom_address.getText().toString();
            String meetTime = edit_now_meet_date.getText().toString();
            String preStartTime = edit_now_meet_start_time_mm.getText().toString();
            String endTime = edit_now_meet_end_time_mm.getText().toString();

            // A size of 1 or less means there is nothing but at most the sentinel, so no real sign
            // point was chosen.
            if (blueAddressBaseRecyclerAdapter.getDatas().size() <= 1) {
                ToastUtils.showShort(context, "请添加蓝牙地址");
                return;
            }

            // Joins ids and names in adapter order and skips the sentinel. Points 3 and 7 give
            // "3,7,", and the substring below drops the trailing comma.
            StringBuilder sIds = new StringBuilder();
            StringBuilder sNames = new StringBuilder();
            for (int i = 0; i < blueAddressBaseRecyclerAdapter.getDatas().size(); i++) {
                BlueAddress item = blueAddressBaseRecyclerAdapter.get(i);
                if (item.getAtdLocalId() != -1) {
                    sIds.append(item.getAtdLocalId() + ",");
                    sNames.append(item.getAtdLocalName() + ",");
                }
            }
            String localIds = sIds.substring(0, sIds.length() - 1);
            String localNames = sNames.substring(0, sNames.length() - 1);


            if (staffBaseRecyclerAdapter.getDatas().size() <= 1) {
                ToastUtils.showShort(context, "请添加签到员工");
                return;
            }
            // Participants are sent by mobile id, not by the id field; the id field only marks the
            // sentinel as -1.
            StringBuilder userIds = new StringBuilder();
            for (int i = 0; i < staffBaseRecyclerAdapter.getDatas().size(); i++) {
                Staff item = staffBaseRecyclerAdapter.get(i);
                if (item.getId() != -1) {
                    userIds.append(item.getMobileId() + ",");
                }
            }
            String sUserIds = userIds.substring(0, userIds.length() - 1);

            // Reformats the displayed time to add seconds, turning yyyy-MM-dd HH:mm into
            // yyyy-MM-dd HH:mm:ss for the request.
            String ymdhms = DateTimeUtils.stringDateFormat(meetTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss");
            maps.put("meetName", meetName);
            maps.put("meetTime", ymdhms);
            // The two-digit minute text is parsed as an int, so "05" becomes 5.
            maps.put("preSignMin", Integer.parseInt(preStartTime));
            maps.put("afterSignMin", Integer.parseInt(endTime));
            maps.put("localIds", localIds);
            maps.put("localName", localName);
            maps.put("userIds", sUserIds);
            // requireNonNull throws if the logged-in user has no mobile id or school id. The
            // school id is converted to an Integer before it is stored.
            maps.put("createUserId", Objects.requireNonNull(user.getMobileId()));
            maps.put("createSchoolId", Integer.valueOf(Objects.requireNonNull(user.getSchoolId())));
            // Fallback for when the radio listener never fired: the checked button's tag supplies
            // the sign type. If no button is checked, the key stays absent from the request.
            int checkedId = rg_now_meet_sign_model.getCheckedRadioButtonId();
            if (!maps.containsKey("signLocalType") && checkedId != View.NO_ID) {
                maps.put("signLocalType", Integer.parseInt(findViewById(checkedId).getTag().toString()));
            }
            // The request is issued before the dialog is shown; the observer from onCreate
            // dismisses the dialog when the response arrives.
            meetingViewModel.reqCreate(maps);
            attendanceDialogLoading.show();
        }
    }

    /**
     * Fields are trimmed before testing. A minute field reading "00" counts as not chosen, while
     * the text fields must be non-empty. It returns false after the first failure, with a toast
     * naming that field.
     */
    public boolean check() {
        String meetName = edit_now_meet_title.getText().toString().trim();
        String meetTime = edit_now_meet_date.getText().toString().trim();
        String localName = edit_now_meet_custom_address.getText().toString().trim();
        String preStartTime = edit_now_meet_start_time_mm.getText().toString().trim();
        String endTime = edit_now_meet_end_time_mm.getText().toString().trim();
        if (meetName.equals("")) {
            ToastUtils.showShort(context, "请输入会议标题");
            return false;
        }
        if (meetTime.equals("")) {
            ToastUtils.showShort(context, "请选择会议时间");
            return false;
        }
        if (localName.equals("")) {
            ToastUtils.showShort(context, "请输入开会地点");
            return false;
        }
        if (preStartTime.equals("00")) {
            ToastUtils.showShort(context, "请选择开会前签到时间");
            return false;
        }
        if (endTime.equals("00")) {
            ToastUtils.showShort(context, "请选择开会后签到时间");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 marks a returned selection. The JSON list replaces the adapter's data
        // and a new sentinel is then inserted. An empty list is ignored, so the current selection
        // stays as it was.
        if (requestCode == SignConfig.BLUETOOTH) {
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                String blueAddress = bundle.getString("blue_address");
                List<BlueAddress> blueAddressExes = new Gson().fromJson(blueAddress, new TypeToken<List<BlueAddress>>() {
                }.getType());
                if (blueAddressExes.size() != 0) {
                    BlueAddress blueAddress1 = new BlueAddress();
                    blueAddress1.setAtdLocalId(-1);
                    blueAddress1.setAtdLocalName("继续添加");
                    blueAddressBaseRecyclerAdapter.refresh(blueAddressExes);
                    blueAddressBaseRecyclerAdapter.insertOne(blueAddress1, -1);
                    // After the sentinel is inserted, a count of 1 would mean no real points, so
                    // the empty view is kept; otherwise the list is shown.
                    if (blueAddressBaseRecyclerAdapter.getCount() == 1) {
                        load_now_meet_sign.showEmpty();
                    } else {
                        load_now_meet_sign.showContent();
                    }
                }
            }
        } else if (requestCode == SignConfig.STAFF) {
            // Mirrors the Bluetooth branch: a non-empty staff list replaces the adapter data, a
            // new sentinel with id -1 is inserted, and the empty or content view is chosen by the
            // count.
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                String staff = bundle.getString("staff");
                List<Staff> list = new Gson().fromJson(staff, new TypeToken<List<Staff>>() {
                }.getType());
                if (list.size() != 0) {

                    Staff addStaff = new Staff();
                    addStaff.setId(-1);
                    addStaff.setUserName("继续添加");
                    staffBaseRecyclerAdapter.refresh(list);
                    staffBaseRecyclerAdapter.insertOne(addStaff, -1);

                    if (staffBaseRecyclerAdapter.getCount() == 1) {
                        load_now_meet_staff.showEmpty();
                    } else {
                        load_now_meet_staff.showContent();
                    }
                }
            }
        }
    }
}
