/*
 * Shows the school's users who hold publishing authorization and lets the user revoke or grant it.
 * On start it reads the school id from stored user info and loads the authorized users into
 * dataList, which backs the main recycler adapter. Tapping a row's delete control asks for
 * confirmation and then sends status "0" for that user. The add button opens a dialog of grades,
 * classes and teachers, loaded once and cached; on confirm, every ticked teacher is sent together
 * with status "1". Each network reply reaches the activity through a weak reference and is ignored
 * if the activity is gone.
 */
package com.selvono.rxb.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.beans.GradeClassTeacherBean;
import com.selvono.rxb.home.beans.SchoolUserVosbean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.MyDialog;
import com.quadanix.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorityActivity extends XActivity {
    @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(2131299816)
    TextView textId;
    @BindView(com.selvono.rxb.R.id.textAdd)
    TextView textAdd;
    /**
     * Wraps the same dataList instance, so rows must be added or removed through this list and
     * adapter together; postAuthorization removes through mAdapter.remove to keep them in step.
     */
    private MyBaseRecyclerAdapter<AuthorityUserBean.ReturnValuebean> mAdapter;
    private ArrayList<AuthorityUserBean.ReturnValuebean> dataList;
    /**
     * Status values sent to the update endpoint: "0" revokes authorization, "1" grants it.
     */
    private final String CANCLE_AUTHORITY = "0";
    private final String AUTHORITY = "1";

    private MyDialog mTeacherDialog;
    private View teacherDialogView;
    private ListView personGradeListView;
    private ListView personClassListView;
    /**
     * Teachers of the currently selected class; it is cleared and refilled in place because
     * personRecyclerAdpter holds this exact list instance.
     */
    private List<SchoolUserVosbean> personRecyclerDatasList;
    private MyListAdapter personGradeListAdapter;
    private MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClassListAdapter;
    private MyBaseRecyclerAdapter<SchoolUserVosbean> personRecyclerAdpter;
    /**
     * Full grade tree from the server; the confirm button walks all of it, not just the visible
     * class, to collect ticked teachers.
     */
    private ArrayList<GradeClassTeacherBean.ReturnValuebean> personGradelist;
    /**
     * Classes of the selected grade, refilled in place for the same reason as
     * personRecyclerDatasList.
     */
    private ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> personClasslist;
    /**
     * 通讯录搜索框
     */
    private EditText personEditSearch;
    /**
     * Read once in initData and reused by both the user list load and the teacher dialog load.
     */
    private String schoolId;

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_authority;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("发布授权");
        // Must be set before loadData and before the dialog can fetch teachers, since both send it
        // as the schoolId parameter.
        schoolId = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).getSchoolId();
        // The lists are created before initRecycler and the dialog because the adapters are built
        // around these instances; replacing a list later would leave its adapter showing the old
        // one.
        dataList = new ArrayList<>();
        personRecyclerDatasList = new ArrayList<>();
        personGradelist = new ArrayList<>();
        personClasslist = new ArrayList<>();
        initRecycler();
        loadData(schoolId);

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.hasFixedSize();
        // Each row shows the user name followed by a teacher suffix and registers the delete text
        // as a child click target, which is what makes taps on it reach the listener below.
        mAdapter = new MyBaseRecyclerAdapter<AuthorityUserBean.ReturnValuebean>(com.selvono.rxb.R.layout.item_authority, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, AuthorityUserBean.ReturnValuebean item) {
                holder.setText(com.selvono.rxb.R.id.textUser, item.getUserName() + "老师");
                holder.addOnClickListener(com.selvono.rxb.R.id.textDelete);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly; passing it on marks this as a single
                // revocation so the row can be removed after the server agrees.
                initCancleDialog(dataList.get(position).getUserId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected IPresent mPresenterCreate() {
        return null;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @OnClick({2131299121, 2131297423})
    public void onClick(View view) {
        // The add text opens the teacher dialog; the back image closes the activity.
        switch (view.getId()) {
            case com.selvono.rxb.R.id.textAdd:
                dealTeacherDialog();
                break;
            case 2131297423: case com.selvono.rxb.R.id.image_left:
                finish();
                break;
        }
    }

    private void initCancleDialog(String mobileIds, int position) {
        // Only the confirm button sends anything; the row stays in the list until the server
        // reports success.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定要取消授权吗?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                postAuthorization(mobileIds, CANCLE_AUTHORITY, position);//发送取消授权请求
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("点错了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 加载班级老师
     */
    private void loadTeacherPersonDatas() {
        // Fetches grades, their classes and each class's teachers for the school and hands a
        // successful reply to setGradeClassTeacherDatas.
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachersStatus";
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, AuthorityActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<AuthorityActivity> weakReference, String response) {
                AuthorityActivity activity = null;
                // The weak reference keeps a pending request from holding the activity; if it has
                // been collected, the reply is dropped.
                if (weakReference != null && weakReference.get() != null) {
                    activity = weakReference.get();
                }
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Here status is compared as text with the success ordinal turned into a
                        // string, so a reply must carry that exact text; a malformed body or
                        // missing field lands in the catch and shows the failure toast.
                        if (object.getString("status").equals("" + Constant.ResponseStatus.SUCCE.ordinal())) {
                            GradeClassTeacherBean personMessage = new Gson().fromJson(response, GradeClassTeacherBean.class);
                            activity.setGradeClassTeacherDatas(personMessage);
                        } else {
                            ToastUtil.INSTANCE.showShort(activity.context, "数据请求失败");
                        }
                    } catch (JSONException e) {
                        ToastUtil.INSTANCE.showShort(activity.context, "数据请求失败");
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }

    /**
     * 班主任dialog逻辑
     */
    private void dealTeacherDialog() {
        // Teachers are fetched only while the cached list is empty, so later openings reuse the
        // earlier data and keep its structure; a load that yielded no teachers is retried next
        // time.
        if (personRecyclerDatasList.size() == 0) {
            loadTeacherPersonDatas();  //加载班级老师
        }
        // The dialog, its views and all three adapters are built once here; this must run before
        // the notify calls below, which would otherwise hit null adapters.
        if (mTeacherDialog == null) {
            initPersonDialogView();
        }
        // The dialog is shown right away, possibly before the fetch returns; the reply later fills
        // the lists and notifies the adapters itself.
        showTeacherDialog();
        //更新界面
        personGradeListAdapter.notifyDataSetChanged();
        personClassListAdapter.notifyDataSetChanged();
        personRecyclerAdpter.notifyDataSetChanged();
    }

    private void showTeacherDialog() {
        mTeacherDialog.show();
        // The content view is set after show, so the inflated teacherDialogView with its wired
        // listeners is what the window displays.
        mTeacherDialog.getWindow().setContentView(teacherDialogView);
    }

    /**
     * 设置班主任数据
     */
    private void setGradeClassTeacherDatas(GradeClassTeacherBean personMessage) {
        // All three lists are cleared first so a repeated load replaces rather than appends; the
        // dialog views must already exist, which dealTeacherDialog ensures by building them right
        // after starting the request.
        personGradelist.clear();
        personClasslist.clear();
        personRecyclerDatasList.clear();
        personGradelist.addAll(personMessage.getReturnValue());
        // The first grade and its first class are selected by default. Example: three grades, the
        // first with two classes whose first holds five teachers, gives a class list of two, a
        // teacher list of five, and both first rows checked; an empty grade list leaves all three
        // empty.
        if (personGradelist.size() > 0) {
            personClasslist.addAll(personGradelist.get(0).getClassVos());
            personGradeListView.setItemChecked(0, true);
        }
        if (personClasslist.size() > 0) {
            personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
            personClassListView.setItemChecked(0, true);
        }
        personGradeListAdapter.notifyDataSetChanged();
        personClassListAdapter.notifyDataSetChanged();
        personRecyclerAdpter.notifyDataSetChanged();
    }

    //初始化团队通讯录dialog视图
    private void initPersonDialogView() {
        mTeacherDialog = new MyDialog(context);
        teacherDialogView = LayoutInflater.from(context.getApplicationContext()).inflate(com.selvono.rxb.R.layout.dialog_send_teacher_mess, null);
        personGradeListView = teacherDialogView.findViewById(com.selvono.rxb.R.id.list_person_grade);
        personClassListView = teacherDialogView.findViewById(com.selvono.rxb.R.id.list_person_class);
        RecyclerView personRecyclerView = teacherDialogView.findViewById(com.selvono.rxb.R.id.person_content_Recyclerview);
        teacherDialogView.findViewById(com.selvono.rxb.R.id.text_teacher_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTeacherDialog != null) {
                    mTeacherDialog.dismiss();
                }
            }
        });
        teacherDialogView.findViewById(com.selvono.rxb.R.id.text_teacher_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks every grade, class and teacher so ticks made in other classes are
                // included, appends each ticked teacher's mobile id after a comma and clears the
                // tick. Example: ticked ids A and C build ",A,C".
                StringBuilder sb = new StringBuilder();
                for (GradeClassTeacherBean.ReturnValuebean returnValuebean : personGradelist) {
                    for (GradeClassTeacherBean.ReturnValuebean.ClassVosbean classVosbean : returnValuebean.getClassVos()) {
                        for (SchoolUserVosbean user : classVosbean.getSchoolUserVos()) {
                            if (user.hasSelect) {
                                sb.append(",").append(user.getMobileId());
                                user.hasSelect = false;
                            }
                        }
                    }
                }

                // replaceFirst drops only the leading comma, turning ",A,C" into "A,C".
                String mobileIds = sb.toString().replaceFirst(",", "");
                // With nothing ticked no request is sent, but the dialog still closes.
                if (!TextUtils.isEmpty(mobileIds)) {
                    // Position -1 tells postAuthorization not to remove any row; granted teachers
                    // are not added to dataList by this call.
                    postAuthorization(mobileIds, AUTHORITY, -1);
                }
                if (mTeacherDialog != null) {
                    mTeacherDialog.dismiss();
                }
            }
        });
        personEditSearch = teacherDialogView.findViewById(com.selvono.rxb.R.id.edit_search_teacher);

        // Both list adapters share the grade and class list instances filled elsewhere, so
        // notifyDataSetChanged is enough to redraw them.
        personGradeListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(personGradelist, context.getApplicationContext()) {
            @Override
            public void setText(CheckedTextView itemView, GradeClassTeacherBean.ReturnValuebean returnValuebean) {
                itemView.setText(returnValuebean.getGradeName());
            }
        };
        personClassListAdapter = new MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(personClasslist, context.getApplicationContext()) {
            @Override
            public void setText(CheckedTextView itemView, GradeClassTeacherBean.ReturnValuebean.ClassVosbean classVosbean) {
                itemView.setText(classVosbean.getClassName());
            }
        };
        personGradeListView.setAdapter(personGradeListAdapter);
        personClassListView.setAdapter(personClassListAdapter);
        personRecyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        // The checkbox mirrors hasSelect on the bean, and the beans live on in personGradelist, so
        // ticks survive switching between grades and classes.
        personRecyclerAdpter = new MyBaseRecyclerAdapter<SchoolUserVosbean>(com.selvono.rxb.R.layout.item_dialog_conten, personRecyclerDatasList) {
            @Override
            protected void convert(BaseViewHolder helper, SchoolUserVosbean item) {
                helper.setText(com.selvono.rxb.R.id.check, item.getUserName());
                helper.setChecked(com.selvono.rxb.R.id.check, item.hasSelect);
            }
        };
        personRecyclerView.setAdapter(personRecyclerAdpter);
        //年级点击事件的处理
        personGradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting grade i replaces the classes with that grade's, then shows the first
                // class's teachers with that class checked, or no teachers if the grade has no
                // classes.
                personClasslist.clear();
                personClasslist.addAll(personGradelist.get(i).getClassVos());
                personRecyclerDatasList.clear();
                if (personClasslist.size() > 0) {
                    personClassListView.setItemChecked(0, true);
                    personRecyclerDatasList.addAll(personClasslist.get(0).getSchoolUserVos());
                }
                personClassListAdapter.notifyDataSetChanged();
                personRecyclerAdpter.notifyDataSetChanged();
            }
        });
        //班级点击事件的处理
        personClassListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting class i shows that class's teachers from the cached tree, keeping
                // their hasSelect flags.
                personRecyclerDatasList.clear();
                personRecyclerDatasList.addAll(personClasslist.get(i).getSchoolUserVos());
                personRecyclerAdpter.notifyDataSetChanged();
            }
        });
        //班主任老师点击事件的处理
        personRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Treats the clicked item view as the CheckBox itself and copies its current
                // checked state into the teacher's hasSelect, which the confirm button later
                // reads.
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(checkBox.isChecked());
                boolean checked = checkBox.isChecked();
                personRecyclerDatasList.get(position).hasSelect = checked;
            }
        });
        mTeacherDialog.setView(LayoutInflater.from(context.getApplicationContext()).inflate(com.selvono.rxb.R.layout.dialog_send_teacher_mess, null));
    }

    /**
     * mobileId is either a single id or a comma-joined list. On success with a non-negative
     * position, the row whose userId currently matches mobileId is removed.
     */
    private void postAuthorization(String mobileId, final String status, final int position) {
        // Used for both revoking (one id, status "0") and granting (comma-joined ids, status "1").
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/updateTeacherStatus";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("status", status);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, AuthorityActivity>(new WeakReference<>(this)) {

            @Override
            public void onResponse(WeakReference<AuthorityActivity> weakReference, String response) {
                AuthorityActivity activity = null;
                if (weakReference != null && weakReference.get() != null) {
                    activity = weakReference.get();
                }
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The server message is shown whatever the status; a reply without "msg"
                        // throws and skips the success handling below.
                        activity.showMessage(object.getString("msg"));
                        // Success requires a "status" field equal to the success ordinal as an
                        // integer; any other reply changes nothing in the list.
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // The row is found by matching userId against mobileId rather than by
                            // the tapped position, so a row that has moved since the tap is still
                            // the one removed; only the first match goes.
                            if (position >= 0) {
                                for (int i = 0; i < activity.dataList.size(); i++) {
                                    if (mobileId.equals(activity.dataList.get(i).getUserId())) {
                                        activity.mAdapter.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }

    private void loadData(String schoolId) {
        // Fetches the school's currently authorized users for the main list.
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/findSchoolUser";
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, AuthorityActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<AuthorityActivity> weakReference, String response) {
                AuthorityActivity activity = null;
                if (weakReference != null && weakReference.get() != null) {
                    activity = weakReference.get();
                }
                try {
                    if (activity != null) {
                        JSONObject obj = new JSONObject(response);
                        // A non-success status is ignored without a message; only a malformed
                        // reply shows the failure toast.
                        if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            AuthorityUserBean authorityUserBean = new Gson().fromJson(response, AuthorityUserBean.class);
                            if (authorityUserBean != null) {
                                activity.dealData(authorityUserBean.getReturnValue());
                            }
                        }
                    }
                } catch (JSONException e) {
                    if (activity != null) {
                        ToastUtil.INSTANCE.showShort(activity.context, "数据请求失败");
                    }
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * Appends without clearing, so each call adds to the rows already shown.
     */
    private void dealData(List<AuthorityUserBean.ReturnValuebean> returnValue) {
        dataList.addAll(returnValue);
        mAdapter.notifyDataSetChanged();
    }

}
