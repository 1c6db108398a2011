/*
 * Shows one school-family message with its paged comment thread, and lets the user reply by text,
 * by voice recording or with a picked image or video. The message details sit in a header row of
 * the comment list. initData reads the user ids, builds that header, wires the inputs and starts
 * loadData. The first successful response fills the header through the handler, and each
 * successful response appends comments and rebuilds the attachment grid through setRcycleData. A
 * reply goes through postMessage, and on success updateList resets paging and reloads from page 0.
 * Voice clips share one player whose state lives in isAudioPlay and mPlayId; setData must supply
 * the message before initData runs.
 */
package com.selvono.rxb.home.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.home.AudioPlayHandler;
import com.selvono.rxb.home.beans.ListVobean;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.beans.MessageCommentBean;
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenHomeActivity;
import com.selvono.rxb.home.evaluation.adapter.GridImageDetailAdapter;
import com.selvono.rxb.home.message.test.MultipleItemQuickAdapter;
import com.selvono.rxb.home.message.test.SuperEasyRefreshLayout;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.KeyboardChangeListener;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.PermissionUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.LinearAudioPrograss;
import com.selvono.rxb.view.StaticTextView.DisplayUtils;
import com.selvono.rxb.view.StaticTextView.StaticLayoutManager;
import com.selvono.rxb.view.StaticTextView.StaticLayoutView;
import com.selvono.rxb.view.audiorecordbutton.AudioPlayManager;
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailFragment extends XFragment implements KeyboardChangeListener.KeyBoardListener {

    /**
     * Comment rows shared by reference with mAdapter, which receives this list at construction, so
     * appending or clearing here and then calling notifyDataSetChanged is how the visible list
     * changes.
     */
    private List<ListVobean> mDatas=new ArrayList<>();

    private MultipleItemQuickAdapter mAdapter;
    /**
     * Page index sent as "page". It starts at 0 and goes up by one per pull on the refresh layout.
     * It steps back whenever a load fails or returns no comments, so the same page is asked for
     * again on the next pull.
     */
    private int mPage;
    /**
     * Holds the user's mobile id, which the comment-list request sends as mobileId and the read
     * and reply requests send as userId; mId holds the school user id, sent as userId only by the
     * list request.
     */
    private String userId;
    private String mId;
    private String userName;
    @BindView(R.id.swipe_refresh_layout)
    SuperEasyRefreshLayout swipe_refresh_layout;
    private MessageBean messageBean;
    /**
     * Last parsed comment-list response; the SHOW_TOTAL_MESSAGE branch reads the message header
     * from it, so it must be set before that branch runs.
     */
    private MessageCommentBean messageCommentBean;


    private static final int SHOW_TOTAL_MESSAGE = 2;
    private static final int UPDATE_READ_WHAT = 5;

    private KeyboardChangeListener mKeyboardChangeListener;

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that builds
     * the fragment; it turns the read-status response and the first list response into header view
     * updates.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int type = msg.what;
            switch (type) {
                case UPDATE_READ_WHAT:
                    // Response text handed over by updateReadStuts; only a status equal to the
                    // SUCCE ordinal counts as success.
                    String msgResult = (String) msg.obj;
                    try {
                        JSONObject jTextObject = new JSONObject(msgResult);
                        if (jTextObject.has("status") && jTextObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            showMessage("已确认");
                            // Disabling and unchecking the box stops the read mark from being sent
                            // a second time.
                            checkedReaded.setEnabled(false);
                            checkedReaded.setChecked(false);
                            //重新回到列表 刷新状态
                            if (context != null)
                                context.getIntent().putExtra("update", true);
                        } else {
                            showMessage("网络开小差了,请重新点击");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case SHOW_TOTAL_MESSAGE:
                    // Reached synchronously from loadData's response on the first successful load,
                    // after mLayoutManager.initLayout has laid out the message text that
                    // textDetail then takes.
                    MessageCommentBean.ReturnValuebean.SchoolFamilyMessageVobean schoolFamilyMessageVo = messageCommentBean.getReturnValue().getSchoolFamilyMessageVo();
                    tv_notify_content.setText(schoolFamilyMessageVo.getMsgContent());
                    textAddresser.setText(schoolFamilyMessageVo.getSendName());
                    textReceiver.setText(schoolFamilyMessageVo.getMsgReceiveNames());
                    textType.setText(Constant.MessageType.getByIndex(Integer.valueOf(schoolFamilyMessageVo.getMsgType())));
                    // Kept for the textUri click, which passes it as the "tab" extra when opening
                    // LideShurenHomeActivity.
                    lideType = schoolFamilyMessageVo.getUrlType();
                    textDate.setText(schoolFamilyMessageVo.getCreateDateApi());
                    textDetail.setLayout(mLayoutManager.getLayout());
                    // Read type 1 marks a message that must be read: the manual checkbox is
                    // hidden, and if messageBean still reports "0" for hasRead, the read status is
                    // sent automatically when the details arrive.
                    if (schoolFamilyMessageVo.getReadType() == 1) {//必须看
                        checkedReaded.setVisibility(View.GONE);
                        if ("0".equals(messageBean.getHasRead()))
                            updateReadStuts();
                    }
                    String uri = schoolFamilyMessageVo.getLinkUrl();
                    // With no link the whole follow row is hidden; otherwise the URL is shown. The
                    // title goes into textFollow in both cases.
                    if (TextUtils.isEmpty(uri)) {
                        linearFollow.setVisibility(View.GONE);
                    } else
                        textUri.setText(uri);
                    textFollow.setText(schoolFamilyMessageVo.getMsgTitle());
                    break;
            }
        }
    };

    /**
     * True between onPlay and completion, error or a manual stop; dealAudio, onPause and
     * onHiddenChanged check it so that they stop playback first.
     */
    private boolean isAudioPlay = false;
   @BindView(R.id.btn_audio_record)
    AudioRecordButton mBtnAudioRecord;
   @BindView(com.quadanix.common.R.id.recyclerView)
    RecyclerView mRecyyclerView;
    /**
     * Path of the clip now playing, or "" when none; dealAudio compares it to tell a second tap on
     * the same clip (stop) from a tap on another clip (switch).
     */
    private String mPlayId="";
    private String audioUrl;
    private String lideType;
    @BindView(R.id.btnAudio)
    CheckBox btnAudio;
    @BindView(2131299457)
    View textNotice;
    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.btnImage)
    View btnImage;
    /**
     * Grid adapter for the message's own photo and video attachments in the header; it is backed
     * by selectList.
     */
    private GridImageDetailAdapter adapter;
    private int themeId;

    /**
     * Initial grid cap; setRcycleData replaces it with the real attachment count.
     */
    private int maxSelectNum = 3;
    /**
     * The message's attachments shown in the header grid, rebuilt from server data on every list
     * load; the grid adapter reads this same list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int aspect_ratio_x = 3, aspect_ratio_y = 4;
    /**
     * These header views are looked up in initRecycle from the inflated header layout instead of
     * being bound, because they are not part of the fragment's own layout.
     */
    View linearFollow;
    TextView textUri;
    TextView textFollow;
    StaticLayoutView textDetail;
    TextView textDate;
    TextView textType;
    TextView textReceiver;
    TextView textAddresser;
    TextView tv_notify_content;
    LinearAudioPrograss linearAudio;
    CheckedTextView checkedReaded;
    /**
     * Attachment grid inside the header, separate from mRecyyclerView, which lists the comments.
     */
    RecyclerView recyclerView;

    /**
     * Must be called before the fragment runs initData, because initRecycle and loadData read
     * messageBean without a null check.
     */
    public void setData(MessageBean bean){
        messageBean = bean;
    }

    /**
     * Created after loadData has only started its request; the response callback depends on it to
     * lay out the message text.
     */
    private StaticLayoutManager mLayoutManager;
    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(context);
        userId = "" + userInfo.getMobileId();
        mId = "" + userInfo.getSchoolUserId();
        userName = userInfo.getUserName();
        DisplayUtils.init(context);
        initRecycle();
        initListener();
        initCamera();
        loadData();
        hindSoftInput();
        mKeyboardChangeListener = new KeyboardChangeListener(context);
        mKeyboardChangeListener.setKeyBoardListener(this);
        mLayoutManager = new StaticLayoutManager(context);
    }

    private void initListener() {
        // A pull on the refresh layout asks for the next page; loadData's callbacks decrement
        // mPage again if that page fails or comes back empty.
        swipe_refresh_layout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage++;
                loadData();
            }
        });
        // The toggle swaps the text box for the hold-to-record button, so only one input shows at
        // a time.
        btnAudio.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                editContent.setVisibility(View.GONE);
                mBtnAudioRecord.setVisibility(View.VISIBLE);
            }else{
                mBtnAudioRecord.setVisibility(View.GONE);
                editContent.setVisibility(View.VISIBLE);
            }
        });
        mBtnAudioRecord.init(Constant.APP_CACHE_AUDIO);
        mBtnAudioRecord.setSpeakerphoneOn1(true);
        mBtnAudioRecord.setRecordingListener(new AudioRecordButton.OnRecordingListener() {
                                                 @Override
                                                 public void recordFinish(String mAudoFilePath, long mAudioTime) {
                                                     // The recorded duration arrives in milliseconds and
                                                     // is passed on in whole seconds; for example, 4500
                                                     // ms becomes 4.
                                                     postMessage("",mAudoFilePath,mAudioTime/1000,null);
                                                 }

                                                 @Override
                                                 public void recordError(String errorMsg) {
                                                     showMessage("请重试");
                                                 }
                                             }
        );
    }

    private void changeSpeaker() {
        // Flips the persisted setting between 0 and 1. For example, 0 becomes 1 and turns the
        // speakerphone off, while 1 becomes 0 and turns it back on.
        int speaker=(MMKVUtil.Companion.getDefault().getInt("speaker",0)+1)%2;
        MMKVUtil.Companion.getDefault().putInt("speaker",speaker).apply();
        mBtnAudioRecord.setSpeakerphoneOn1(speaker==0);
    }

    private void initCamera() {
        themeId = R.style.picture_default_style;
        // Four-column grid for the header attachments; the adapter shares selectList instead of
        // holding its own copy.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context.getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageDetailAdapter(context, null);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The media type picks the preview: 1 opens the image pager over the whole list at
                // the tapped position, 2 plays the video path and 3 plays the audio path.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MessageDetailFragment.this.context).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MessageDetailFragment.this.context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MessageDetailFragment.this.context).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        Handler mHandler = new Handler();
        // Posted to the handler so that the permission call runs after the current initialisation
        // step finishes.
        mHandler.post(() ->
                PermissionUtils.getInstance().deletePermission((AppCompatActivity) getActivity())
        );
    }

    public void showMessage(String string) {
        ToastUtil.INSTANCE.showShort(context, string);
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
        mRecyyclerView.setLayoutManager(layoutManager);
        mRecyyclerView.setNestedScrollingEnabled(false);
        // The adapter receives userId so that each row can tell the current user's comments apart
        // from other people's.
        mAdapter = new MultipleItemQuickAdapter(this, userId, mDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.linearAudio) {
                    ListVobean bean = mDatas.get(position);
                    // A clip is drawn on the left when its author's id, compared as a string,
                    // differs from the current user's, and on the right for the user's own clips.
                    dealAudio(((LinearAudioPrograss)view).audioSound, bean.getMusicUrl(), !(userId.equals("" + bean.getUserId())));
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //关闭软键盘
                       InputMethodManager  inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager.isActive()){
                    inputMethodManager.hideSoftInputFromWindow(mRecyyclerView.getWindowToken(), 0);
                }
            }
        });
        // The message details form the list's header row, so they scroll together with the
        // comments.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_message_detail_headview, null);
        linearAudio = headView.findViewById(R.id.linearAudio);
        // The message's own voice clip always animates on the left and plays audioUrl, which
        // setRcycleData fills in.
        linearAudio.setOnClickListener(view -> dealAudio(linearAudio.audioSound, audioUrl,true));
        checkedReaded = headView.findViewById(R.id.checkedReaded);
        textAddresser = headView.findViewById(R.id.text_addresser);
        textUri = headView.findViewById(R.id.textUri);
        textUri.setOnClickListener(view -> {
          Router.newIntent(context).putString("tab", lideType).to(LideShurenHomeActivity.class).launch();
        });
        textReceiver = headView.findViewById(R.id.text_receiver);
        textType = headView.findViewById(R.id.text_type);
        textDate = headView.findViewById(R.id.text_date);
        textDetail = headView.findViewById(R.id.text_detail);
        textFollow = headView.findViewById(R.id.text_follow);
        linearFollow = headView.findViewById(R.id.linearUri);
        recyclerView = headView.findViewById(R.id.recycler);
        mAdapter.addHeaderView(headView);
        mRecyyclerView.setAdapter(mAdapter);
        String mHasRead = messageBean.getHasRead();
        messageBean.getReadType();
        // The message counts as unread when hasRead equals the ReadStatus.FALSE ordinal as text.
        // Only then is the box enabled, checked and wired to send the read status; otherwise it
        // shows "已阅读" and stays disabled.
        boolean isShow = ("" + Constant.ReadStatus.FALSE.ordinal()).equals(mHasRead);
        if (!isShow) {
            checkedReaded.setText("已阅读");
        } else {
            checkedReaded.setOnClickListener(view -> updateReadStuts());
        }
        checkedReaded.setEnabled(isShow);
        checkedReaded.setChecked(isShow);
        tv_notify_content = headView.findViewById(R.id.tv_notify_content);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops any playing clip and its animation, the same steps that
        // onPause runs.
        if(hidden&&isAudioPlay){
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
        }
    }

    private AudioPlayHandler mAudioPlayHandler;

    /**
     * Plays or stops a clip and drives its speaker animation; the animation handler is created the
     * first time it is needed.
     */
    private void dealAudio(ImageView audioSound, String audioPath, boolean isLeft) {
        if (mAudioPlayHandler == null)
            mAudioPlayHandler = new AudioPlayHandler();
        // Anything playing is stopped first. If the tap was on that same clip, nothing more
        // happens, so a second tap works as stop.
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            if(audioPath.equals(mPlayId)){//停止当前播放
                mPlayId = "";
                return;
            }
        }
        // Checked after the stop, so an empty path still halts the current clip before the toast
        // appears.
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.showShortToast(context, "音频附件失效，播放失败！");
            return;
        }
        // State changes only inside the callbacks: onPlay records the path and starts the
        // animation, while onComplete and onError both clear it.
        AudioPlayManager.playAudio(context, audioPath, new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {
                isAudioPlay = true;
                mPlayId = audioPath;
                mAudioPlayHandler.startAudioAnim(audioSound, isLeft);
            }

            @Override
            public void onComplete() {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
            }

            @Override
            public void onError(String s) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                ToastUtils.showShortToast(context, s);
            }
        });
    }

    private void updateReadStuts() {
        // Sends type 0 with the message id and mobile id; the response is handed to the handler as
        // UPDATE_READ_WHAT.
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/updateReadStatus/";
        HashMap<String, String> parames = new HashMap<String, String>();
        parames.put("type", "0");
        parames.put("messageId", "" + messageBean.getMessageId());
        parames.put("userId", userId);
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, MessageDetailFragment>(new WeakReference<>(this)) {
            @Override
            public void doRightResponse(String result, JSONObject response) {

            }

            @Override
            public void onError(WeakReference<MessageDetailFragment> mActivity, Request request, Exception e) {

            }

            @Override
            public void onResponse(WeakReference<MessageDetailFragment> mActivity, String response) {
                Message msg = Message.obtain();
                msg.what = UPDATE_READ_WHAT;
                msg.obj = response;
                // The weak reference lets the fragment be collected while the request is in
                // flight, and the response is dropped if it is gone. Otherwise the raw response is
                // shown as a toast before the handler parses it.
                if (mActivity != null && mActivity.get() != null) {
                    showMessage(response);
                    mActivity.get().handler.sendMessage(msg);
                }
            }
        }, parames);
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_fragment_message_detail1;
    }

    @Override
    protected void setListener() {

    }

    public void onRefresh() {

    }

    public void onLoadMore() {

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
    public void startRefresh(boolean autoRefresh) {

    }

    public void loadData() {
        // 初始化分页信息
        if (mPage < 0) {
            mPage = 0;
            mDatas.clear();
        }

        //发送请求，获取信息列表
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/listMessageComment/";
        HashMap<String, String> parames = new HashMap<>();
        // ownerMobileUserId is sent only when messageBean has a non-empty value.
        if (!TextUtils.isEmpty(messageBean.getOwnerMobileUserId())) {
            parames.put("ownerMobileUserId", "" + messageBean.getOwnerMobileUserId());
        }
        parames.put("mobileId", userId);
        parames.put("userId", mId);
        parames.put("messageId", "" + messageBean.getMessageId());
        parames.put("page", "" + mPage);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String, MessageDetailFragment>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<MessageDetailFragment> mActivity, Request request, Exception e) {
                // On failure the load indicator is stopped and mPage steps back, so the next pull
                // retries the same page.
                MessageDetailFragment messageListFragment = null;
                if (mActivity != null && mActivity.get() != null) {
                    messageListFragment = mActivity.get();
                }
                if (messageListFragment != null) {
                    messageListFragment.swipe_refresh_layout.finishLoadMore();
                    messageListFragment.mPage--;
                }
                super.onError(mActivity, request, e);
            }

            @Override
            public void onResponse(WeakReference<MessageDetailFragment> mActivity, String response) {
                MessageDetailFragment messageListFragment = null;
                if (mActivity != null && mActivity.get() != null) {
                    messageListFragment = mActivity.get();
                }
                if (messageListFragment != null) {
                    messageListFragment.swipe_refresh_layout.finishLoadMore();
                    try {
                        JSONObject jTextObject = new JSONObject(response);
                        // The status is compared as text with the SUCCE ordinal; any other value
                        // or a parse error steps mPage back.
                        if (jTextObject.getString("status").equals("" + Constant.ResponseStatus.SUCCE.ordinal())) {
                            messageListFragment.messageCommentBean = new Gson().fromJson(response, MessageCommentBean.class);
                            // The header is filled only while the sender text is still empty,
                            // which means on the first successful load; later pages go straight to
                            // appending comments.
                            if (TextUtils.isEmpty(textAddresser.getText())) {
                                messageListFragment.mLayoutManager.initLayout(messageListFragment.messageCommentBean.getReturnValue().getSchoolFamilyMessageVo().getMsgContent(), textDetail.getMeasuredWidth(), 100);
                                Message msg = Message.obtain();
                                msg.what = SHOW_TOTAL_MESSAGE;
                                // handleMessage is called directly instead of being sent, so the
                                // header is filled synchronously inside this callback, before
                                // setRcycleData runs.
                                messageListFragment.handler.handleMessage(msg);
                            }
                            if (messageListFragment.messageCommentBean != null) {
                                messageListFragment.setRcycleData(messageListFragment.messageCommentBean.getReturnValue());
                            } else {
                                messageListFragment.mPage--;
                            }
                        } else {
                            messageListFragment.mPage--;
                        }
                    } catch (JSONException e) {
                        messageListFragment.mPage--;
                        ToastUtil.INSTANCE.showShort(messageListFragment.context, "数据请求失败");
                        e.printStackTrace();
                    }
                }
            }
        }, parames);
    }

    public void setRcycleData(MessageCommentBean.ReturnValuebean returnValuebean) {
        // The attachment list is cleared each time and rebuilt from this response, so repeated
        // loads do not duplicate attachments in the grid.
        selectList.clear();
        if (returnValuebean != null) {
            List<ListVobean> listVos = returnValuebean.getListVo();
            if (listVos != null&&listVos.size()>0) {
                // Each comment is stamped with the current mobile id before it is added to the
                // shared list.
                for(ListVobean bean:listVos){
                    bean.setmMobileId(userId);
                }
                mDatas.addAll(listVos);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page steps mPage back. For example, a pull from 2 to 3 that returns no
                // rows leaves mPage at 2, so the next pull asks for page 3 again.
                mPage--;
            }
            MessageCommentBean.ReturnValuebean.SchoolFamilyMessageVobean schoolFamilyMessageVo = returnValuebean.getSchoolFamilyMessageVo();
            if(schoolFamilyMessageVo!=null) {
                List<String> photoList = schoolFamilyMessageVo.getPhotoList();
                if (photoList != null) {
                    for (String str : photoList) {
                        // Photo URLs become image/jpeg entries and a video URL becomes a video/mp4
                        // entry, both with zero duration, which feeds the grid's preview switch.
                        selectList.add(new LocalMedia(str, 0L, 0, "image/jpeg"));
                    }
                }
                String videoUrl = schoolFamilyMessageVo.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    selectList.add(new LocalMedia(videoUrl, 0L, 0, "video/mp4"));
                }
                if (selectList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // The grid cap is set to the number of attachments; for example, two photos
                    // and a video give 3.
                    adapter.setSelectMax(selectList.size());
                }
                audioUrl = schoolFamilyMessageVo.getMusicUrl();
                // The clip length is set even when the audio row ends up hidden; the row shows
                // only when a music URL is present.
                linearAudio.setAudioTime(schoolFamilyMessageVo.getMusicTime());
                if (!TextUtils.isEmpty(audioUrl)) {
                    linearAudio.setVisibility(View.VISIBLE);
                } else {
                    linearAudio.setVisibility(View.GONE);
                }
            }

        } else {
            mPage--;
        }
        adapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        // Only page 0 scrolls to the last item. That index is the item count minus one, where the
        // count includes the header, so a first load or a reload after sending ends at the bottom
        // of the list.
        if (mPage == 0)
            mRecyyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

    }

    @OnClick(R.id.btn_send)
    public void click(View view) {
        int vid = view.getId();
        if (R.id.btn_send == vid) {
            // The typed text is sent with no audio or media, and postMessage refuses it when
            // empty.
            postMessage("" + editContent.getText(),"",0,null);
        }
    }
    @OnClick(R.id.btnImage)
    public void btnImageClick(View view) {
        selectPic();
    }
    /**
     * Exactly one item per pick. The request code is matched in onActivityResult.
     */
    private void selectPic() {
        // The picker offers all media types and a camera option. It compresses the result, limits
        // picked video to 16 seconds and recorded video to 15 seconds, and returns through
        // onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")

                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .videoMaxSecond(16)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .videoQuality(1)
                .recordVideoSecond(15)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for CHOOSE_REQUEST is posted. The local selectList here holds the
        // picked items and hides the field that holds the message's own attachments.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        postMessage("","",0,selectList);
                        break;
                }
                break;
        }
    }

    private void postMessage(final String content,String mAudoFilePath,long mAudioTime,List<LocalMedia> choiceMedia) {
        String url = BaseConstant.MESSAGE_URL + "api/schoolFamily/addComment";
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("messageId", "" + messageBean.getMessageId());
        paramsMap.put("content", content);
        paramsMap.put("userId", userId);
        List<LocalMedia> loadFiles = new ArrayList<>();
        // An audio path takes priority over picked media, and picked media over plain text. The
        // content is sent in every case, possibly empty, and only a reply with no text, no audio
        // and no media is refused.
        if (!TextUtils.isEmpty(mAudoFilePath)) {
            paramsMap.put("musicTime", mAudioTime + "");
            // The audio entry carries the duration in seconds, the same value sent as musicTime.
            loadFiles.add(new LocalMedia(mAudoFilePath, mAudioTime, -1, "audio"));
        } else if (choiceMedia != null && !choiceMedia.isEmpty()) {
            loadFiles.addAll(choiceMedia);
        } else if (TextUtils.isEmpty(content)) {
            showMessage("不能回复空消息");
            return;
        }
        // The loading dialog is hidden in each callback and in the IOException path, so each way
        // out of the request takes it down.
        showDialogLoading("发送中...\n请稍候");
        try {
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, MessageDetailFragment>(new WeakReference<>(this)) {
                @Override
                public void doRightResponse(String result, JSONObject jsonObject) {
                    super.doRightResponse(result, jsonObject);
                    hideDiaLogView();
                    updateList();
                }

                @Override
                public void onError(WeakReference<MessageDetailFragment> mActivity, Request request, Exception e) {
                    super.onError(mActivity, request, e);
                    hideDiaLogView();
                }

                @Override
                public void onResponse(WeakReference<MessageDetailFragment> mActivity, String response) {
                    MessageDetailFragment messageListFragment = null;
                    if (mActivity != null && mActivity.get() != null) {
                        messageListFragment = mActivity.get();
                    }
                    hideDiaLogView();
                    if (messageListFragment != null) {
                        try {
                            JSONObject jTextObject = new JSONObject(response);
                            if (jTextObject.getString("status").equals("" + Constant.ResponseStatus.SUCCE.ordinal())) {
                                // A successful reply reloads the thread from page 0 so the new
                                // comment shows up.
                                messageListFragment.updateList();
                            } else {
                                ToastUtil.INSTANCE.showShort(messageListFragment.context, "数据请求失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.INSTANCE.showShort(messageListFragment.context, "数据请求失败");
                            e.printStackTrace();
                        }
                    }
                }
            }, loadFiles, paramsMap);
        } catch (IOException e) {
            e.printStackTrace();
            hideDiaLogView();
            showMessage("数据请求失败");
        }
    }

    /**
     * Clears the input and reloads from page 0, dropping the current rows, so the new comment
     * appears after a fresh load that ends scrolled to the bottom.
     */
    private void updateList() {
        editContent.setText("");
        mPage = 0;
        mDatas.clear();
        loadData();
    }

    @Override
    public void onKeyboardChange(boolean isShow, final int keyboardHeight) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any playing clip and its animation and resets the flag, so the
        // next tap starts fresh.
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are removed so that no header update runs against destroyed
        // views, and then the recorder and the player are released.
        if(handler!=null)
        handler.removeCallbacksAndMessages(null);
        mBtnAudioRecord.onDestory();
        AudioPlayManager.release();
        super.onDestroy();
    }

    private void hindSoftInput(){}


}
