/*
 * Lets the user pick staff members from a five-column grid grouped by the initial of each name's
 * pinyin, then returns the picks as JSON. onCreate reads preselected staff from the "staff" extra
 * into tempStaff, wires item taps to toggle entries in selectStaff, and observes
 * MeetingViewModel's staff list. Each refresh requests staff for the school and the trimmed search
 * text. Every successful non-empty response is copied into staffs and passed through initData,
 * which sorts the rows, inserts letter headers and rebuilds the selection. The letter sidebar
 * scrolls the grid to a tapped letter, and confirm returns selectStaff only when it is non-empty.
 */
package com.quadanix.attendance.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.StaffAdapterGroup;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.attendance.callback.OnItemClickListener;
import com.quadanix.attendance.utils.LettersSorting;
import com.quadanix.attendance.utils.TransToPinYin;
import com.quadanix.attendance.viewmodel.meeting.MeetingViewModel;
import com.quadanix.attendance.widget.LettersView;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.RegularUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.widget.TitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaffExActivity extends BaseAttendanceActivity implements LettersView.OnLettersListViewListener{
    /**
     * 参与人员
     */
    RecyclerView rv_staff;
    /**
     * Reused for every sidebar jump. SNAP_TO_START on both axes puts the target row at the top
     * edge of the grid rather than merely bringing it into view.
     */
    RecyclerView.SmoothScroller smoothScroller;
    /**
     * 参与人员-----List
     */
    List<Staff> staffs;

    /**
     * The staff currently checked. Item taps edit it between loads, and initData rebuilds it on
     * every successful load.
     */
    List<Staff> selectStaff = new ArrayList<>();

    /**
     * Before the first load this holds the staff passed in through the "staff" extra; on later
     * loads initData refills it with a snapshot of selectStaff.
     */
    List<Staff> tempStaff = new ArrayList<>();

    /**
     * False until initData first runs. It tells initData whether tempStaff still holds the
     * incoming extra or must be retaken from the current selection.
     */
    boolean selectionLoaded;
    /**
     * 参与人员-----Adapter
     */
    StaffAdapterGroup staffStaffAdapter;
    /**
     * 标题
     */
    TitleBar tb_title_staff;
    EditText edit_staff_name;
    TextView tv_staff_search;
    /**
     * 空布局
     */
    LoadingLayout loading_staff;

    LinearLayout ll_staff_grade_identity;
    /**
     * 下拉刷新布局
     */
    SmartRefreshLayout srl_staff;

    LettersView lv_staff_letters;

    /**
     * ViewModel
     */
    MeetingViewModel meetingViewModel;

    Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff;
    }

    @Override
    public void initView() {
        /**
         * 标题
         */
        tb_title_staff = getView(activity,R.id.tb_title_staff);
        tb_title_staff.setCenterTitle("参与员工选择");
        setSupportActionBar(tb_title_staff);
        tb_title_staff.setNavigationIcon(R.drawable.left_goback);
        tb_title_staff.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tb_title_staff.setRightTitle("确定",getResources().getColor(R.color.color5));
        tb_title_staff.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing while nothing is selected; the grey right-title color set
                // elsewhere marks that state.
                if(selectStaff.size() == 0){
                    return;
                }
                String s = new Gson().toJson(selectStaff);
                ToastUtils.showShort(context,"确定");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("staff",s);
                intent.putExtras(bundle);
                // Returns result code 1 rather than Activity.RESULT_OK (-1), with the JSON under
                // "staff".
                setResult(1,intent);
                finish();
            }
        });

        edit_staff_name = getView(activity,R.id.edit_staff_name);

        tv_staff_search = getView(activity,R.id.tv_staff_search);
        // The activity handles this click itself in onClick below.
        tv_staff_search.setOnClickListener(this);

        rv_staff = getView(activity,R.id.rv_staff);
        rv_staff.setLayoutManager(new GridLayoutManager(context,5,GridLayoutManager.VERTICAL,false));
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            };
            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            };
        };
        rv_staff.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loading_staff = getView(activity,R.id.loading_staff);
        loading_staff.setEmpty(R.layout.load_view_now_meet_null);
        loading_staff.setEmptyText("暂无员工");

        srl_staff = getView(activity,R.id.srl_staff);
        srl_staff.setEnableLoadMore(false);

        lv_staff_letters = getView(activity,R.id.lv_staff_letters);
        // Letter taps on the sidebar arrive in onLettersListener.
        lv_staff_letters.setOnLettersListViewListener(this);

    }

    @Override
    public void initViewListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * viewModel初始化
         */
        meetingViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(MeetingViewModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String temp = (String) bundle.get("staff");
            tempStaff = gson.fromJson(temp, new TypeToken<List<Staff>>() {
            }.getType());
        }

        staffs = new ArrayList<>();
        // This list object is handed to the adapter here. Afterwards it is only cleared and
        // refilled in place, never reassigned.
        staffStaffAdapter = new StaffAdapterGroup(context, staffs, 5);
        staffStaffAdapter.setOnItemClickListener(new OnItemClickListener<Staff>() {
            @Override
            public void onItemClickListener(View v, Staff model, int position) {
                super.onItemClickListener(v, model, position);
                // The flag is flipped on staffs.get(position) and then read back from model, so
                // this relies on model being the row at that same position.
                staffs.get(position).setCheck(!staffs.get(position).isCheck());
                if (model.isCheck()) {
                    // Appends on check and removes on uncheck, then recolors confirm: grey for an
                    // empty selection, blue otherwise.
                    selectStaff.add(model);
                } else {
                    selectStaff.remove(model);
                }
                if (selectStaff.size() == 0) {
                    tb_title_staff.setRightTitle("确定", getResources().getColor(R.color.color_text_cccccc));
                } else {
                    tb_title_staff.setRightTitle("确定", getResources().getColor(R.color.color_text_4db5ff));
                }
                // A null payload means the whole row is rebound, redrawing its check state.
                staffStaffAdapter.notifyItemChanged(position, null);
            }
        });
        rv_staff.setAdapter(staffStaffAdapter);

        /*****************参与员工*****************************/
        meetingViewModel.resStaff().observe(this, new Observer<NetResponse<List<Staff>>>() {
            @Override
            public void onChanged(NetResponse<List<Staff>> listNetResponse) {
                srl_staff.finishRefresh();
                if (listNetResponse.getCode() == 200) {
                    // An empty successful response only shows the empty view. staffs is not
                    // cleared, so the previous rows stay in the list behind it.
                    if (listNetResponse.getData().size() != 0) {
                        loading_staff.showContent();
                        List<Staff> staff = listNetResponse.getData();
                        staffs.clear();
                        staffs.addAll(staff);
                        // initData must run before notifyDataSetChanged, because it inserts the
                        // header entries and sets the check flags the grid draws.
                        initData();
                        staffStaffAdapter.notifyDataSetChanged();
                    } else {
                        loading_staff.showEmpty();
                    }
                } else {
                    showMessage(listNetResponse.getMessage());
                    // On failure the current rows stay; the empty view appears only when nothing
                    // has been loaded.
                    if (staffs.size() == 0) {
                        loading_staff.showEmpty();
                    }
                }
            }
        });

        srl_staff.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (user != null) {
                    // The school id, or "4" with no logged-in user, is sent together with the
                    // trimmed search text read at refresh time.
                    meetingViewModel.reqStaff(user.getSchoolId(), edit_staff_name.getText().toString().trim());
                } else {
                    meetingViewModel.reqStaff("4", edit_staff_name.getText().toString().trim());
                }
            }
        });
        // The first load goes through the same refresh listener, with the spinner shown.
        srl_staff.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_staff_search) {
            // Search only re-runs the refresh; the refresh listener reads the edit box itself.
            srl_staff.autoRefresh();
        }
    }

    /**
     * Adds pinyin letters, sorts, inserts one header per initial, and then rebuilds the selection
     * from tempStaff on the first load and from the current selection on later loads.
     */
    void initData() {
        // getTrans sets every letter first, because the header scan below reads only getLetter.
        getTrans(staffs);
        Collections.sort(staffs, new LettersSorting());
        // staffs.size() is re-read on each pass, so the loop also walks the headers it inserts.
        // Example: sorted letters Bai, Bo, Chen. At i=0, section is 0, so header B goes in at 0.
        // At i=3, Chen's first match is 3, so header C goes in there. The result is [B, Bai, Bo,
        // C, Chen].
        for (int i = 0; i < staffs.size(); i++) {
            int section = getPositionForName(getNameForPosition(i));
            // section equals i only at the first row of a letter group. After a header is inserted
            // at i, the staff shifted to i+1 matches the header at i, so each group gets one
            // header.
            if (section == i) {
                // header entry (id -2) inserted before the first staff of each initial letter
                Staff model = new Staff();
                model.setId(-2);
                model.setLetter(staffs.get(i).getLetter());
                staffs.add(section, model);
            }
        }
        // Read before selectionLoaded is set, so it is false only on the first load.
        boolean keepMissing = selectionLoaded;
        if (selectionLoaded) {
            tempStaff = new ArrayList<>(selectStaff);
        }
        selectionLoaded = true;
        selectStaff.clear();
        // Header rows (id -2) are skipped. If tempStaff lists the same userId twice, that staff is
        // added to selectStaff twice.
        for (int i = 0; i < staffs.size(); i++) {
            Staff staff = staffs.get(i);
            for (int j = 0; j < tempStaff.size(); j++) {
                Staff temp = tempStaff.get(j);
                if((staff.getId() != -2)) {
                    if (staff.getUserId() == temp.getUserId()) {
                        staff.setCheck(true);
                        selectStaff.add(staff);
                    }
                }
            }
        }
        // On reloads, selected staff missing from the new list, for example because the search
        // filtered them out, are kept. On the first load, passed-in staff not found in the list
        // are dropped.
        if (keepMissing) {
            for (Staff temp : tempStaff) {
                boolean found = false;
                for (Staff s : selectStaff) {
                    if (s.getUserId() == temp.getUserId()) {
                        found = true;
                    }
                }
                if (!found) {
                    selectStaff.add(temp);
                }
            }
        }
        // The title color repeats the rule used after item taps: grey for an empty selection, blue
        // otherwise.
        loading_staff.showContent();
        if (selectStaff.size() == 0) {
            tb_title_staff.setRightTitle("确定", getResources().getColor(R.color.color_text_cccccc));
        } else {
            tb_title_staff.setRightTitle("确定", getResources().getColor(R.color.color_text_4db5ff));
        }
    }

    /**
     * 获取拼音
     */
    public List<Staff> getTrans(List<Staff> data) {
        // Rewrites each letter in place from the pinyin of the user name. When
        // RegularUtils.strMatching accepts the first character, a "#" is put in front, so all such
        // names share the '#' initial.
        for (int i = 0; i < data.size(); i++) {
            String pinyin = TransToPinYin.transToPinYin(data.get(i).getUserName());
            if (RegularUtils.strMatching(pinyin.substring(0, 1))) {
                data.get(i).setLetter("#" + pinyin);
            } else {
                data.get(i).setLetter(pinyin);
            }
        }
        return data;
    }

    @Override
    public void onLettersListener(String letter) {
        ToastUtils.showShort(context,"" + letter);
        // The lookup uses the adapter's own getPositionForName; -1 means no row has that letter,
        // so nothing scrolls.
        int position = staffStaffAdapter.getPositionForName(letter.charAt(0));
        if (position == -1) {
            return;
        }
        // The target must be set before startSmoothScroll hands the scroller to the layout
        // manager.
        smoothScroller.setTargetPosition(position);
        rv_staff.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * Linear scan that returns the first index in staffs whose uppercased letter starts with name,
     * or -1. Only the stored letter is uppercased, so name must already be an uppercase character
     * code, as getNameForPosition returns. After initData the match is the header row.
     */
    public int getPositionForName(int name) {
        for (int i = 0; i < staffs.size(); i++) {
            char firstNmae = staffs.get(i).getLetter().toUpperCase().charAt(0);
            if (firstNmae == name) {
                return i;
            }
        }
        return -1;
    }

    private int getNameForPosition(int position) {
        // Returns the uppercased first character as an int code; a "#"-prefixed letter yields '#'.
        return staffs.get(position).getLetter().toUpperCase().charAt(0);
    }

}
