/*
 * Runs the feedback screen: the user picks a suggestion category from a list loaded from the
 * server, types an opinion and submits both. initData sets up the title, the adapter over dataList
 * and mobileId, then calls loadData, whose callback hands the parsed categories to dealFeedModule.
 * checkPosition is shared state: the adapter reads it to check one row, the item click listener
 * moves it, and postFeed uses it to choose which category id to send. Both network callbacks hold
 * the activity only weakly and do their work only if it still exists when the response arrives.
 * The other buttons call the hotline after the CALL_PHONE permission is granted, open the user's
 * feedback history, or close the screen.
 */
package com.selvono.rxb.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.permission.PermissionConfig;
import com.ds.permission.PermissionManager;
import com.ds.permission.ResultCall;
import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.util.SharePareUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends XActivity {
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.text_publish)
    TextView text_publish;

    @BindView(R.id.edit_opinion)
    EditText editTextOpinion;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Index of the selected category row; it starts at 0, so the first row is checked by default.
     * It is not reset when the list reloads, which is why postFeed checks it against the list
     * size.
     */
    private int checkPosition = 0;
    /**
     * The same list instance is given to the adapter, so dealFeedModule changes it in place rather
     * than assigning a new list.
     */
    private List<FeedModule.ReturnValuebean> dataList;
    private MyBaseRecyclerAdapter mAdapter;
    /**
     * Read once in initData and sent with every submission.
     */
    private String mobileId;


    @OnClick({R.id.textCall, R.id.text_publish, R.id.back, R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCall:
                // Requests only CALL_PHONE and shows the explanation dialog if the user refuses.
                PermissionConfig config = new PermissionConfig.Builder()
                        .setShowInstructionDialog(true) // 被拒绝后 是否显示说明弹窗
                        .setExplanation("1.申请电话权限，拨打公司客服热线")
                        .addPermission(Manifest.permission.CALL_PHONE)
                        .build();
                ResultCall resultCall = new ResultCall() {
                    @Override
                    public void granted() {
                        // ACTION_CALL dials straight away instead of opening the dialer, which is
                        // why the call is made only from granted().
                        Intent intent = new Intent(Intent.ACTION_CALL
                                , Uri.parse("tel:" + "01000000000"));
                        startActivity(intent);
                    }

                    @Override
                    public void denied(boolean showTip) {
                        ToToast("拨打电话权限被拒绝，无法拨打电话");
                    }
                };

                // inject binds the manager to this activity; request then ends in either granted()
                // or denied().
                PermissionManager.get().inject(this)
                        .request(resultCall, config);
                break;

            case R.id.text_publish:
                Router.newIntent(context).to(FeedBackListActivity.class).launch();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.button_submit:
                // Trimmed, so input made only of whitespace counts as empty and is not sent.
                String opinion = editTextOpinion.getText().toString().trim();
                if (TextUtils.isEmpty(opinion)) {
                    showMessage("请输入您的宝贵意见哦");
                } else if (opinion.isEmpty()) {
                    showMessage("请您描述详细一点哦");
                } else {
                    postFeed(opinion);
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("意见反馈");
        text_publish.setText("我的反馈");
        text_publish.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        (mAdapter = new MyBaseRecyclerAdapter<FeedModule.ReturnValuebean>(R.layout.feed_item, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, FeedModule.ReturnValuebean item) {
                holder.setText(R.id.textItem, item.getSystemSuggestion());
                // A row is checked exactly when its position equals checkPosition, so rebinding a
                // row is enough to move the check mark.
                holder.setChecked(R.id.textItem, checkPosition == holder.getAdapterPosition());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the old and new rows are rebound: moving from row 0 to row 2 refreshes rows
                // 0 and 2. Tapping the row that is already selected does nothing.
                if (checkPosition != i) {//点击了其他项
                    final int oldChecked = checkPosition;
                    checkPosition = i;
                    baseQuickAdapter.notifyItemChanged(oldChecked);
                    baseQuickAdapter.notifyItemChanged(checkPosition);

                }

            }
        });
        listView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        listView.setAdapter(mAdapter);
        mobileId = String.valueOf(SharePareUtil.INSTANCE.getUserInfo(context).getMobileId());
        loadData();
    }


    private void loadData() {
        FeedModule.loadData(new OkHttpClientManager.ResultCallback<String, FeedBackActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<FeedBackActivity> wactivity, String response) {
                // Here super runs before parsing. In postFeed it runs after parsing, and only
                // while the activity is still alive.
                super.onResponse(wactivity, response);
                FeedBackActivity activity = null;
                // The activity may already be destroyed and collected when the response arrives;
                // in that case the response is dropped.
                if (wactivity != null && wactivity.get() != null) {
                    activity = wactivity.get();
                }
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Success means status equals the ordinal of SUCCE in
                        // Constant.ResponseStatus, so reordering that enum changes which status
                        // counts as success. On any other status the list stays as it was.
                        // Malformed JSON only prints a stack trace.
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            Gson gson = new Gson();
                            FeedModule feedModule = gson.fromJson(response, FeedModule.class);
                            activity.dealFeedModule(feedModule.getReturnValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Clears the list first, so a null returnValue leaves it empty instead of keeping stale rows.
     * The whole data set is then refreshed, because every row may have changed.
     */
    private void dealFeedModule(List<FeedModule.ReturnValuebean> returnValue) {
        dataList.clear();
        if (returnValue != null) {
            dataList.addAll(returnValue);
        }
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter is used; the screen makes its own requests through OkHttpClientManager.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    private void postFeed(String descripionString) {

        // The path has no leading slash, so BaseConstant.MESSAGE_URL is expected to end with one.
        String url = BaseConstant.MESSAGE_URL + "api/suggest/saveSuggest";
        HashMap<String, String> map = new HashMap<>();
        // If the list is empty, for example because loading failed, 0 < 0 is false.
        // systemSuggestId is then left out, and only suggestion and mobileId are posted.
        if (checkPosition < dataList.size()) {
            map.put("systemSuggestId", dataList.get(checkPosition).getSystemSuggestId());
        }
        map.put("suggestion", descripionString);
        map.put("mobileId", mobileId);

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, FeedBackActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<FeedBackActivity> wactivity, String response) {
                FeedBackActivity activity = null;
                if (wactivity != null && wactivity.get() != null) {
                    activity = wactivity.get();
                }
                if (activity != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // On success the server's msg is shown and the input is cleared. A
                        // non-success status shows nothing. Only a JSON parse failure shows the
                        // generic retry message.
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {//相应成功
                            activity.showMessage(object.getString("msg"));
                            activity.editTextOpinion.setText("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.showMessage("提交失败，请稍后重试");
                    }
                    super.onResponse(wactivity, response);
                }


            }
        }, map);


    }
}
