/*
 * Shows a weekly timetable for one class in a six-column grid: one time column, then five day
 * columns. Each grid row is one timetable row. initData loads the teacher's classes from
 * SharePareUtil, picks the first class, marks today's weekday header, sets up the grid adapter and
 * makes the first request. updateSchedeule fetches the timetable for classId and mobileId.
 * dealSchedeule then flattens each row into six String maps in mDatas, which the adapter renders
 * by position modulo 6. Tapping the class label opens a reusable dialog that changes classId and
 * fetches again.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.SchedeuleBeans;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.TeacherSclassVo;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.EumnDay;
import com.selvono.rxb.util.RecycleViewDivider;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.quadanix.common.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有课程表
 *
 */

public class AllSchedeuleFragment extends XFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(2131299793)
    TextView textDate;
    @BindView(com.selvono.rxb.R.id.text_choice)
    TextView textChoice;
    @BindView(com.selvono.rxb.R.id.text_class)
    TextView text_class;
    @BindView(com.selvono.rxb.R.id.text1)
    CheckedTextView text1;
    @BindView(com.selvono.rxb.R.id.text2)
    CheckedTextView text2;
    @BindView(com.selvono.rxb.R.id.text3)
    CheckedTextView text3;
    @BindView(com.selvono.rxb.R.id.text4)
    CheckedTextView text4;
    @BindView(com.selvono.rxb.R.id.text5)
    CheckedTextView text5;

    private String tag = AllSchedeuleFragment.class.getSimpleName();
    /**
     * A flat cell list shared with mAdapter, six maps per timetable row. A cell's column is its
     * index modulo 6, so rows must always be added whole.
     */
    private ArrayList<Map<String, String>> mDatas;
    private ArrayList<TeacherSclassVo> rightClassDatas;//弹出框班级数据
    private MyBaseRecyclerAdapter<Map<String,String>> mAdapter;
    private AlertDialog classDialog;
    /**
     * The index into rightClassDatas that is highlighted in the class dialog. The dialog is built
     * once, so this value persists between openings.
     */
    private int checkedClassPosition = 0;
    private String mobileId;
    private String classId;
    /**
     * Taken from each timetable response. Day cells whose tearchId equals it are drawn checked.
     */
    private int teacherId;
    /**
     * Today's offset from Monday, from 0 for Monday to 4 for Friday. It is 5 on Saturday and -1 on
     * Sunday.
     */
    private int mWay;

    @Override
    public void onDestroyView() {
        // Both lists are created in initData, so this relies on initData having run first.
        rightClassDatas.clear();
        mDatas.clear();
        super.onDestroyView();
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return com.selvono.rxb.R.id.state_layout;
    }

    @Override
    public void startRefresh(boolean showLoadingView) {

    }

    @Override
    protected void setListener() {
    }


    /**
     * The dialog is created on the first tap and reused after that. Its width is then set after
     * show() on every opening.
     */
    @OnClick(2131299777)
    public void onClick(View view) {
        if(view.getId()==com.selvono.rxb.R.id.text_choice){
            if(classDialog==null)initClassDialog();
            classDialog.show();
            dealDialog(classDialog);
        }
    }

    /**
     * 处理弹出框
     */
    private void dealDialog(AlertDialog dialog){
        Display display = context.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // The dialog is made 80% as wide as the display, e.g. 1080 px gives 864 px.
        lp.width = (int) (display.getWidth()*0.8);

        dialog.getWindow().setAttributes(lp);
    }


    /**
     * 初始化班级弹出框
     */
    private void initClassDialog(){
        // Inflates the dialog layout and wires its two buttons. The first button only dismisses;
        // the second applies the checked class. The list adapter is backed directly by
        // rightClassDatas.
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(com.selvono.rxb.R.layout.dialog_sendmessage_class, null);

        view.findViewById(2131299772).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(classDialog!=null)classDialog.dismiss();
            }
        });
        view.findViewById(2131299783).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Applies the checked class. With no entry at checkedClassPosition the dialog
               // just closes.
               if(checkedClassPosition>=rightClassDatas.size()){
                   if(classDialog!=null)classDialog.dismiss();
                   return;
               }
               TeacherSclassVo courseListBean = rightClassDatas.get(checkedClassPosition);
                classId = String.valueOf(courseListBean.getClassId());
                text_class.setText(courseListBean.getClassName());
                // Reloads the grid for the newly chosen class before the dialog closes.
                updateSchedeule();
                if(classDialog!=null){
                    classDialog.dismiss();
                }
            }
        });
        RecyclerView ecyclerViewrRight = view.findViewById(com.selvono.rxb.R.id.ecyclerViewrRight);
        ecyclerViewrRight.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));

        MyBaseRecyclerAdapter<TeacherSclassVo> mAdapterRight = new
                MyBaseRecyclerAdapter<TeacherSclassVo>(com.selvono.rxb.R.layout.item_dialog_conten,
                rightClassDatas) {

            @Override
            protected void convert(final BaseViewHolder holder, TeacherSclassVo courseListBean) {
                holder.setText(com.selvono.rxb.R.id.check, courseListBean.getClassName());
                // Checked state comes only from checkedClassPosition, so rebinding a row is enough
                // to move the highlight.
                holder.setChecked(com.selvono.rxb.R.id.check,checkedClassPosition==holder.getAdapterPosition());
            }
        };
        mAdapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                int oldCheckPosition = checkedClassPosition;
                // Both the new and old rows are rebound so only one stays checked. For example,
                // moving from 0 to 2 refreshes rows 2 and 0.
                if(checkedClassPosition!=position){
                     checkedClassPosition = position;
                    ((MyBaseRecyclerAdapter<TeacherSclassVo> )adapter).notifyItemChanged(position);
                    ((MyBaseRecyclerAdapter<TeacherSclassVo>) adapter).notifyItemChanged(oldCheckPosition);
                }

            }
        });

        ecyclerViewrRight.setAdapter(mAdapterRight);
        mAdapterRight.notifyDataSetChanged();

         classDialog = builder.setView(view).create();
        // Touches outside the dialog are ignored, so it closes through its buttons.
        classDialog.setCanceledOnTouchOutside(false);
        classDialog.getWindow().setBackgroundDrawableResource(com.selvono.rxb.R.drawable.bg_dialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textChoice.setVisibility(View.VISIBLE);
        mDatas = new ArrayList<>();
        UserInfoReturnValue user = SharePareUtil.INSTANCE.getUserInfo(context);
        rightClassDatas = new ArrayList<>();
        // Copies the user's classes into this fragment's own list, which is also the list the
        // dialog adapter uses.
        rightClassDatas.addAll(user.getTeacherSclassVos());

        mobileId = String.valueOf(user.getMobileId());

        // Defaults to the first class. With no classes, classId stays null when the first request
        // is made.
        if(rightClassDatas.size()>0){
            TeacherSclassVo courseListBean = rightClassDatas.get(0);
            classId = String.valueOf(courseListBean.getClassId());
            text_class.setText(courseListBean.getClassName());
        }



        CheckedTextView[] mTextS = {text1, text2, text3, text4, text5};

        Calendar c = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        // Weekday is computed in GMT+8. Calendar numbers Sunday as 1 through Saturday as 7, so
        // subtracting 2 maps Monday to 0. For example, Wednesday gives 4 - 2 = 2, which checks
        // text3 and passes 3 to EumnDay.
        c.setTimeZone(timeZone);
        mWay = c.get(Calendar.DAY_OF_WEEK) - 2;
        textDate.setText(EumnDay.getEumnDayType(mWay + 1));
        // Only Monday to Friday have a header view, so weekends check nothing.
        if (mWay >= 0 && 5 > mWay) {
            mTextS[mWay].setChecked(true);
        }

        // Six spans per row: one time column plus five day columns. The divider count of 6
        // matches.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context.getApplicationContext(), 6, LinearLayoutManager.VERTICAL, false));
        recyclerView.setFitsSystemWindows(true);
        recyclerView.setHasFixedSize(true);
        int dp = 1;
        RecycleViewDivider itemDecorationGrid = new RecycleViewDivider(context.getApplicationContext(), dp, dp,
                getResources().getColor(com.selvono.rxb.R.color.divi_background));
        itemDecorationGrid.setCount(6);
        recyclerView.addItemDecoration(itemDecorationGrid);

        mAdapter = new MyBaseRecyclerAdapter<Map<String,String>>(com.selvono.rxb.R.layout.item_schedeule, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, Map<String,String> data) {
                // The column is position % 6. For example, position 13 gives 1, the first day cell
                // of the third row.
                int position = holder.getAdapterPosition();
                CheckedTextView textTeacher = (CheckedTextView) holder.getView(com.selvono.rxb.R.id.radio2);
                CheckedTextView textSub = (CheckedTextView) holder.getView(com.selvono.rxb.R.id.radio1);
                holder.getView(com.selvono.rxb.R.id.linear_root);

                String courseName = "";
                String teacherName = "";
                switch (position % 6) {
                    // Time column: the course type name in large text, with the start-end range in
                    // small text below it.
                    case 0:
                        //班级
                        teacherName = data.get("className");
                        courseName = data.get("beginTime")+"-"+ data.get("endTime");

                        textTeacher.setTextSize(14);
                        textSub.setTextSize(10);

                        textTeacher.setBackgroundResource(com.selvono.rxb.R.color.c_5d93d3);
                        textSub.setBackgroundResource(com.selvono.rxb.R.color.c_5d93d3);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Day column: course name in large text and teacher name in small text.
                        courseName = data.get("courseName");
                        //老师
                        teacherName = data.get("tearchName");

                        textTeacher.setTextSize(10);
                        textSub.setTextSize(14);
                        // tearchId is always stored through String.valueOf, so it is never null
                        // here.
                        boolean isCheck = data.get("tearchId").equals(String.valueOf(teacherId));
                        textTeacher.setChecked(isCheck);
                        textSub.setChecked(isCheck);

                        textTeacher.setBackgroundResource(com.selvono.rxb.R.drawable.bg_schedeule_text);
                        textSub.setBackgroundResource(com.selvono.rxb.R.drawable.bg_schedeule_text);
                        break;
                }
                textTeacher.setText(teacherName);
                textSub.setText(courseName);

            }
        };

        recyclerView.setAdapter(mAdapter);
        updateSchedeule();

    }



    /**
     * Sends an asynchronous GET with classId and mobileId. The callback holds this fragment only
     * weakly. A response whose status is not the SUCCE ordinal leaves the grid unchanged. A JSON
     * parse error is only printed.
     */
    private void updateSchedeule() {
        HashMap<String,String> maps = new HashMap<>();
        maps.put("classId",classId);
        maps.put("mobileId",mobileId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL+"api/courseInfos/teacherCourse", new OkHttpClientManager.ResultCallback<String, AllSchedeuleFragment>(new WeakReference<AllSchedeuleFragment>(this)) {
            @Override
            public void onResponse( WeakReference<AllSchedeuleFragment> response2,String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()){
                            Gson gson = new Gson();
                            // The same response text is parsed again as a whole into
                            // SchedeuleBeans.
                            SchedeuleBeans beans = gson.fromJson(response, SchedeuleBeans.class);
                            // Skips the update if the fragment has already been collected.
                            if(response2!=null&&response2.get()!=null){
                                response2.get().dealSchedeule(beans);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        },maps);
    }

    /**
     * Rebuilds mDatas from scratch for each response and records teacherId before filling rows.
     */
    private void dealSchedeule(SchedeuleBeans beans) {
        SchedeuleBeans.ReturnValuebean returnValue = beans.getReturnValue();
        mDatas.clear();
        Map<String,String> map;
        teacherId = returnValue.getTeacherId();
        for (SchedeuleBeans.ReturnValuebean.AllListbean allListbean : beans.getReturnValue().getAllList()) {
             map = new HashMap<>();
            try {
                // Parsing and reformatting normalises each time to the pattern of
                // SIMPLE_HOUR_MINTER_FORMAT.
                map.put("beginTime",DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(allListbean.getBeginTime())));
                map.put("endTime",DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.parse(allListbean.getEndTime())));
                map.put("className",allListbean.getCourseTypeName());
                mDatas.add(map);
            } catch (ParseException e) {
                e.printStackTrace();
                // The time map is added only after both times parse. A bad time therefore drops
                // the whole row, which keeps six cells per row.
                continue;
            }

           // The five day cells are appended in fixed order, filling columns 1 to 5 of this row.
           map = new HashMap<>();
            map.put("courseName",allListbean.getMonCourseName());
            map.put("tearchName",allListbean.getMonTeacherName());
            map.put("tearchId",String.valueOf(allListbean.getMonTeacherId()));
            mDatas.add(map);
            map = new HashMap<>();
            map.put("courseName",allListbean.getSatCourseName());
            map.put("tearchName",allListbean.getSatTeacherName());
            map.put("tearchId",String.valueOf(allListbean.getSatTeacherId()));
            mDatas.add(map);
            map = new HashMap<>();
            map.put("courseName",allListbean.getWedCourseName());
            map.put("tearchName",allListbean.getWedTeacherName());
            map.put("tearchId",String.valueOf(allListbean.getWedTeacherId()));
            mDatas.add(map);
            map = new HashMap<>();
            map.put("courseName",allListbean.getThruCourseName());
            map.put("tearchName",allListbean.getThruTeacherName());
            map.put("tearchId",String.valueOf(allListbean.getThruTeacherId()));
            mDatas.add(map);
            map = new HashMap<>();
            map.put("courseName",allListbean.getFriCourseName());
            map.put("tearchName",allListbean.getFriTeacherName());
            map.put("tearchId",String.valueOf(allListbean.getFriTeacherId()));
            mDatas.add(map);

        }

        // An empty list, from no rows or every row dropped, shows the empty state instead of the
        // grid.
        if(mDatas.size()==0){
            showEmptyView(null);
        }else {
            showContentView(null);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_all_achedeule;
    }
}
