/*
 * Shows a paged list of feedback entries whose query depends on the signed-in user's highest role,
 * and lets the user narrow it by reply status, type, class and month. Every filter writes into the
 * shared parameter map, resets paging and calls autoRefresh, which reaches the refresh listener
 * that sends the map and viewType through the view model. Responses arrive on a LiveData observer
 * that replaces the adapter's rows on page 0 and appends them on later pages. Student roles get a
 * button that opens the create screen and reloads when it reports success.
 */
package com.quadanix.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quadanix.common.bean.SchoolClass;
import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.common.bean.TeacherSclassVo;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.bean.UserInfoRole;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.quadanix.common.widget.CustomDatePickerSign;
import com.quadanix.common.widget.TitleBar;
import com.quadanix.feedback.adapter.FeedbackAdapter;
import com.quadanix.feedback.base.BaseFeedbackActivity;
import com.quadanix.feedback.bean.FeedInfo;
import com.quadanix.feedback.dialog.DialogSchoolClass;
import com.quadanix.feedback.dialog.DialogSchoolGradeClass;
import com.quadanix.feedback.dialog.DialogTypeFilter;
import com.quadanix.feedback.dialog.DialogUtils;
import com.quadanix.feedback.viewmodel.FeedbackViewModel;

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

public class FeedbackActivity extends BaseFeedbackActivity {
    /**
     * Both stay -1 when the user has no role, and then no role branch in onCreate applies.
     */
    int powerId = -1;
    int powerType = -1;
    TextView tv_index_not_return;
    TextView tv_index_return;
    SmartRefreshLayout srl_feed_back;
    RecyclerView rv_feed_back;
    LinearLayout ll_filter;
    LoadingLayout load_feed_back;

    private TitleBar tb_feedback;
    Intent intent;
    FeedbackViewModel feedbackViewModel;
    List<FeedInfo> feedInfos;
    FeedbackAdapter feedbackAdapter;
    UserInfoReturnValue userInfoReturnValue;
    /**
     * Zero-based page index shared by the refresh listener, the load-more listener and the
     * response observer, which reads it to decide between replacing and appending.
     */
    int page = 0;
    /**
     * Request parameters built up over the screen's life. Each filter only overwrites its own key,
     * so filters chosen earlier still apply after later ones are changed.
     */
    Map<String, Object> maps;
    /**
     * Set in onCreate to 1 for powerId 3 or 4, 3 for powerId 2 with powerType 1 or 2, and 2 for
     * powerType 3 or 4. Otherwise it stays -1. It goes to the adapter and every request, and picks
     * which class dialog opens.
     */
    int viewType = -1;
    DialogSchoolClass dialogSchoolClass;
    DialogTypeFilter dialogTypeFilter;
    ImageView iv_f_index_filtrate_type;
    TextView tv_f_index_filtrate_type;
    TextView tv_f_index_filtrate_class;
    /**
     * Filled only by the grade response for powerType 1, and handed to the grade-and-class dialog
     * each time it opens.
     */
    List<SchoolGrade> schoolGrades = new ArrayList<>();
    DialogSchoolGradeClass dialogSchoolGradeClass;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {

        tb_feedback = getView(activity, R.id.tb_feedback);
        tb_feedback.setCenterTitle("意见反馈");
        tb_feedback.setLeftTitle("实习就业", getResources().getColor(R.color.color02A7F0), getResources().getDrawable(R.drawable.left_goback));
        tb_feedback.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        setSupportActionBar(tb_feedback);
        feedInfos = new ArrayList<>();
        feedbackAdapter = new FeedbackAdapter(feedInfos, R.layout.item_feedback);
        tv_index_not_return = getView(activity, R.id.tv_index_not_return);
        tv_index_not_return.setOnClickListener(this);
        tv_index_return = getView(activity, R.id.tv_index_return);
        tv_index_return.setOnClickListener(this);
        ll_filter = getView(activity, R.id.ll_filter);
        srl_feed_back = getView(activity, R.id.srl_feed_back);
        load_feed_back = getView(activity, R.id.load_feed_back);
        // Starts in the content state so the list is visible while the first refresh runs.
        load_feed_back.showContent();
        rv_feed_back = getView(activity, R.id.rv_feed_back);
        rv_feed_back.setLayoutManager(new LinearLayoutManager(context));
        rv_feed_back.setAdapter(feedbackAdapter);

        iv_f_index_filtrate_type = getView(this, R.id.iv_f_index_filtrate_type);
        tv_f_index_filtrate_type = getView(this, R.id.tv_f_index_filtrate_type);
        tv_f_index_filtrate_type.setOnClickListener(this);
        tv_f_index_filtrate_class = getView(this, R.id.tv_f_index_filtrate_class);
        tv_f_index_filtrate_class.setOnClickListener(this);

    }


    @Override
    public void initViewListener() {
        feedbackAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 跳到详细信息

                Intent intent = new Intent(activity, FeedbackDetailsActivity.class);
                // The position from the click indexes the adapter's current rows, and only the
                // suggestId of that row is passed to the detail screen.
                intent.putExtra("suggestId", feedbackAdapter.get(i).getSuggestId());
                startActivity(intent);


            }
        });
        srl_feed_back.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so maps carries the next page. The
                // observer rolls it back if that page comes back empty.
                page++;
                maps.put("page", page);
                feedbackViewModel.reqFeedInfos(maps, viewType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down always restarts from the first page. This is also the path every
                // autoRefresh call in this class ends up on.
                page = 0;
                maps.put("page", page);
                feedbackViewModel.reqFeedInfos(maps, viewType);
            }
        });
    }

    /**
     * Assigned only when a role exists, so it is 0 for users without one.
     */
    int studentMobileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The code below uses views such as ll_filter, tb_feedback and srl_feed_back, so they must
        // already be bound when super.onCreate returns.
        super.onCreate(savedInstanceState);

        SharePareUtilCom.clearData();
        intent = getIntent();
        feedbackViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FeedbackViewModel.class);
        maps = new HashMap<>();
        maps.put("page", page);
        maps.put("replyStatus", 0);
        userInfoReturnValue = SharePareUtilCom.INSTANCE.getUserInfo(context);
        UserInfoRole userInfoRole = SharePareUtilCom.INSTANCE.getMaxPower(context);
        if (userInfoRole == null) {
            powerId = -1;
            powerType = -1;
        } else {
            powerId = userInfoRole.getPowerId();
            powerType = userInfoRole.getPowerType();
            // A user with powerId 3 and any powerType takes the first branch below, so its request
            // carries studentMobileId and no schoolId.
            studentMobileId = userInfoReturnValue.getMobileId();
        }

        // Student roles see only their own entries. The filter row is hidden and the title button
        // opens the create screen instead.
        if (powerId == 4 || powerId == 3) {
            viewType = 1;
            maps.put("studentMobileId", studentMobileId);
            ll_filter.setVisibility(View.GONE);
            tb_feedback.setRightTitle("提交反馈", getResources().getColor(R.color.color02A7F0));
            tb_feedback.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The launching intent is reused with a new target class, so whatever extras
                    // it already carries go along to the create screen.
                    intent.setClass(activity, CreateFeedbackActivity.class);
                    startActivityForResult(intent, 1001);
                }
            });
        } else if (powerId == 2) {
            ll_filter.setVisibility(View.VISIBLE);
            tb_feedback.setRightTitle("筛选时间", getResources().getColor(R.color.color02A7F0));
            // Captured once here, and used as the initial position each time the picker is shown.
            String currentStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            //时间选择后回调
            tb_feedback.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker is built on the first click and kept. Its latest selectable time
                    // is the moment of that first click, from the inner currentStr.
                    if (customDatePickerSign == null) {
                        String currentStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                        customDatePickerSign = new CustomDatePickerSign(new WeakReference<Activity>((Activity) context).get(), new CustomDatePickerSign.ResultHandler() {
                            @Override
                            public void handle(String time, int tag) {
                                try {
                                    // The picked time is reformatted twice: to year-month for the
                                    // request key and to the year-month title shown on the button.
                                    // If parsing fails, the map and title are left as they were
                                    // and no refresh starts.
                                    String yearAndMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                                    String yearAndMonthTitle = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                                    tb_feedback.setRightTitle(yearAndMonthTitle);
                                    page = 0;
                                    maps.put("yearAndMonth", yearAndMonth);
                                    // autoRefresh leads to onRefresh, which resets page and sends
                                    // maps with the new yearAndMonth.
                                    srl_feed_back.autoRefresh();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, "2021-01-01 00:00", currentStr);
                        // Only the date part of the picker is shown, and only year and month of
                        // the result are used.
                        customDatePickerSign.showSpecificTime(false);
                        customDatePickerSign.showMinute(false);
                        customDatePickerSign.setIsLoop(false);
                    }
                    customDatePickerSign.show(currentStr);
                }
            });
            if (powerType == 1) {
                viewType = 3;
                maps.put("schoolId", userInfoReturnValue.getSchoolId());
                // Grade data is only needed by the grade-and-class dialog, which only viewType 3
                // opens. Each successful emission appends to schoolGrades.
                feedbackViewModel.resSchoolGrade().observe(this, new Observer<NetResponse<List<SchoolGrade>>>() {
                    @Override
                    public void onChanged(NetResponse<List<SchoolGrade>> listNetResponse) {
                        if (listNetResponse.getCode() == 200) {
                            schoolGrades.addAll(listNetResponse.getData());
                        }
                    }
                });
                // The school id is held as a string and must be numeric here, or parseInt throws
                // during onCreate.
                feedbackViewModel.reqSchoolGrade(Integer.parseInt(userInfoReturnValue.getSchoolId()));
            } else if (powerType == 2) {
                viewType = 3;
                maps.put("schoolId", userInfoReturnValue.getSchoolId());
            } else if (powerType == 3) {
                viewType = 2;
                maps.put("schoolId", userInfoReturnValue.getSchoolId());
            } else if (powerType == 4) {
                viewType = 2;
                maps.put("schoolId", userInfoReturnValue.getSchoolId());
            }

        }

        // Left at -1 when neither role branch matched, which also leaves maps with only page and
        // replyStatus.
        feedbackAdapter.setViewType(viewType);
        srl_feed_back.autoRefresh();

        // LiveData hands an active observer its latest value, so a response set before this
        // registration still arrives.
        feedbackViewModel.resFeedInfos().observe(this, new Observer<NetResponse<List<FeedInfo>>>() {
            @Override
            public void onChanged(NetResponse<List<FeedInfo>> listNetResponse) {
                // Both indicators are closed on every response, success or not, because the
                // observer cannot tell whether a refresh or a load-more started the request.
                srl_feed_back.finishRefresh(true);
                srl_feed_back.finishLoadMore(true);
                if (listNetResponse.getCode() == 200) {
                    List<FeedInfo> data = listNetResponse.getData();
                    // On page 0 the rows are replaced even by an empty list, which clears results
                    // left from earlier filters.
                    if (page == 0) {
                        if (data.size() == 0) {
                            feedbackAdapter.refresh(data);
                        } else {
                            feedbackAdapter.refresh(data);
                        }
                    } else {
                        if (data.size() == 0) {
                            // An empty later page undoes the increment. After page 2, a load-more
                            // asks for 3, gets nothing and page returns to 2, so the next
                            // load-more asks for 3 again. A non-200 response leaves page at its
                            // increased value.
                            page--;
                        } else {
                            feedbackAdapter.loadMore(data);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The two tabs set replyStatus to 0 or 1 and swap highlight colors. Other keys already in
        // maps are kept.
        if (view.getId() == R.id.tv_index_not_return) {
            tv_index_not_return.setBackgroundColor(getResources().getColor(R.color.color02A7F0));
            tv_index_return.setBackgroundColor(getResources().getColor(R.color.colorAAAAAA));
            page = 0;
            maps.put("replyStatus", 0);
            srl_feed_back.autoRefresh();
        } else if (view.getId() == R.id.tv_index_return) {
            tv_index_return.setBackgroundColor(getResources().getColor(R.color.color02A7F0));
            tv_index_not_return.setBackgroundColor(getResources().getColor(R.color.colorAAAAAA));
            page = 0;
            maps.put("replyStatus", 1);
            srl_feed_back.autoRefresh();
        } else if (view.getId() == R.id.tv_f_index_filtrate_type) {
            // The type dialog is created once and reused.
            if (dialogTypeFilter == null) {
                dialogTypeFilter = DialogUtils.getDialogTypeFilter(context, new DialogTypeFilter.ICheckResult() {
                    @Override
                    public void result(Object res) {
                        page = 0;
                        // Any result that is not a RadioButton leaves suggestType unchanged but
                        // still reloads the list.
                        if (res instanceof RadioButton) {
                            // The button's tag is what gets sent, while its text becomes the
                            // label.
                            maps.put("suggestType", ((RadioButton) res).getTag());
                            tv_f_index_filtrate_type.setText((((RadioButton) res).getText().toString()));
                            iv_f_index_filtrate_type.setVisibility(View.VISIBLE);
                        }
                        srl_feed_back.autoRefresh();
                    }
                });
            }
            dialogTypeFilter.show();
        } else if (view.getId() == R.id.tv_f_index_filtrate_class) {

            // Only viewType 3 and 2 have a class dialog, so for 1 or -1 this click does nothing.
            if (viewType == 3) {
                if (dialogSchoolGradeClass == null) {
                    dialogSchoolGradeClass = DialogUtils.getDialogSchoolGradeClass(context, new DialogSchoolGradeClass.IResult() {
                        @Override
                        public void result(SchoolGrade schoolGrade, SchoolClass schoolClass) {
                            // A null class keeps any classId chosen before and still reloads from
                            // page 0.
                            if (schoolClass != null) {
                                maps.put("classId", schoolClass.getClassId());
                                tv_f_index_filtrate_class.setText(schoolClass.getClassName());
                            }
                            page = 0;
                            srl_feed_back.autoRefresh();
                        }
                    });
                }

                dialogSchoolGradeClass.show();
                // The grade list is passed on every open, so grades that arrive after the first
                // open reach the dialog next time. It can still be empty if the grade request has
                // not succeeded.
                dialogSchoolGradeClass.setData(schoolGrades);

            } else if (viewType == 2) {
                if (dialogSchoolClass == null) {
                    dialogSchoolClass = DialogUtils.getDialogSchoolClass(context, new DialogSchoolClass.IResult() {
                        @Override
                        public void result(Object res) {
                            page = 0;
                            if (res instanceof TeacherSclassVo) {
                                maps.put("classId", ((TeacherSclassVo) res).getClassId());
                                tv_f_index_filtrate_class.setText(((TeacherSclassVo) res).getClassName());
                            }
                            srl_feed_back.autoRefresh();
                        }
                    });
                }
                dialogSchoolClass.show();
                // Class choices come from the classes stored in the user info, not from a request.
                dialogSchoolClass.setData(userInfoReturnValue.getTeacherSclassVos());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code used when opening the create screen. A result of 2001 must come with a
        // data intent, because its extra is read without a null check.
        if (requestCode == 1001 && resultCode == 2001) {
            boolean create_result = data.getBooleanExtra("create_result", false);
            if (create_result) {
                page = 0;
                srl_feed_back.autoRefresh();
            }
        }
    }

    /**
     * Built lazily by the month button for powerId 2 and null for every other role.
     */
    private CustomDatePickerSign customDatePickerSign;
}
