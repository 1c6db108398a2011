/*
 * Shows one feedback entry with its evidence (photos, video, voice) and its reply thread, and lets
 * the user post a reply as text, a held-down voice recording, a picked photo or a picked video.
 * onCreate gets the view model, reads the entry id from the Intent and the user's ids from stored
 * preferences, subscribes to the details and reply results, and requests the details. Each details
 * result goes through setData, which fills the header and evidence tabs and then calls addReply to
 * rebuild the thread. Every send path puts its own field into the shared maps and calls sendData,
 * which adds the entry id, reply type and replier id before uploading. A successful reply result
 * requests the details again, so the thread is always redrawn from the server's data.
 */
package com.quadanix.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.bean.UserInfoRole;
import com.quadanix.common.dialog.AttendanceDialogLoading;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.MediaPlayerUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.quadanix.common.widget.TitleBar;
import com.quadanix.feedback.base.BaseFeedbackActivity;
import com.quadanix.feedback.bean.FeedInfo;
import com.quadanix.feedback.bean.Reply;
import com.quadanix.feedback.dialog.DialogAudioRecording;
import com.quadanix.feedback.dialog.DialogDataLoading;
import com.quadanix.feedback.dialog.DialogUtils;
import com.quadanix.feedback.viewmodel.FeedbackViewModel;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FeedbackDetailsActivity extends BaseFeedbackActivity {
    TitleBar tb_feedback_details;
    TextView tv_fb_details_title;
    TextView tv_fb_details_type;
    TextView tv_fb_details_datetime;
    TextView tv_fb_details_student_name;
    TextView tv_fb_details_class;
    TextView tv_fb_details_internship_enterprise;
    TextView tv_fb_details_problem_content;

    RadioGroup rg_fb_details_voucher;
    RadioButton rb_fb_details_pic;
    RadioButton rb_fb_details_video;
    RadioButton rb_fb_details_audio;

    RecyclerView rv_fb_details_pic;
    ConstraintLayout cl_fb_details_video;
    JCVideoPlayerStandard jc_video_list_item_player_video;
    LinearLayout ll_fb_details_audio;
    TextView tv_fb_details_down_speak;
    TextView tv_fb_details_audio;
    /**
     * Backing list for the photo grid adapter and for the full-screen preview; setData clears and
     * refills this same instance, so both always see the current URLs.
     */
    List<String> imgUrl;

    BaseRecyclerAdapter<String> localMediaBaseRecyclerAdapter;

    /**
     * Empty until setData copies the entry's voice URL into it; the play button passes whatever it
     * holds at click time, including null when the entry has no voice.
     */
    String audioUrl = "";

    TextView tv_fb_details_voucher_type;

    LoadingLayout ll_fb_reply;
    LinearLayout ll_fb_reply_content;

    LinearLayout ll_fb_details_voucher_tip;

    //回复布局
    ImageView iv_fb_details_msg_or_audio;
    EditText edit_fb_details_msg;
    ImageView iv_fb_details_photo;
    ImageView iv_fb_details_video;
    TextView tv_fb_details_send;

    FeedbackViewModel feedbackViewModel;

    /**
     * suggestId is -1 when the Intent lacks the extra, mobileId stays 0 when no user info is
     * stored, and powerId and powerType are -1 when no role is stored.
     */
    int suggestId;
    int mobileId;
    int powerId;
    int powerType;

    /**
     * -1 until the photo (1) or video (2) button is pressed; onActivityResult uses it to choose
     * the upload field, and any other value drops the picked file.
     */
    int openType = -1;

    /**
     * Holds the fields of the next reply upload. It is filled by the send paths and cleared
     * after every reply result.
     */
    Map<String, Object> maps;

    DialogAudioRecording dialogAudioRecording;
    DialogDataLoading dialogDataLoading;
    AttendanceDialogLoading loading;

    String audioPath;

    Timer timer;
    /**
     * Seconds the talk button has been held, advanced in 0.1 steps by viewTime's ticks on the main
     * thread and compared with 0.5 when the finger lifts.
     */
    double time = 0;

    /**
     * Set to mobileId on every sendData call and sent as the replier id.
     */
    int replyId;

    /**
     * Created with the activity; it delays the recording dialog so a quick tap never opens it.
     */
    Handler handler = new Handler();

    /**
     * Every reply video player built by addReply is appended here so onDestroy can release them.
     */
    List<JCVideoPlayerStandard> jcVideoPlayerStandards = new ArrayList<>();

    /**
     * Shows the recording dialog, creating it on first use and reusing that instance afterwards.
     */
    Runnable runnable = new Runnable() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void run() {
            if (dialogAudioRecording == null)
                dialogAudioRecording = DialogUtils.getDialogAudioRecording(context);

            dialogAudioRecording.show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        tb_feedback_details = getView(activity,R.id.tb_feedback_details);
        tb_feedback_details.setCenterTitle("意见反馈");
        setSupportActionBar(tb_feedback_details);
        tb_feedback_details.setNavigationIcon(R.drawable.left_goback);
        // Back navigation simply finishes the activity.
        tb_feedback_details.setNavigationOnClickListener(v->finish());

        tv_fb_details_title = getView(activity,R.id.tv_fb_details_title);
        tv_fb_details_type = getView(activity,R.id.tv_fb_details_type);
        tv_fb_details_datetime = getView(activity,R.id.tv_fb_details_datetime);
        tv_fb_details_student_name = getView(activity,R.id.tv_fb_details_student_name);
        tv_fb_details_class = getView(activity,R.id.tv_fb_details_class);
        tv_fb_details_internship_enterprise = getView(activity,R.id.tv_fb_details_internship_enterprise);
        tv_fb_details_problem_content = getView(activity,R.id.tv_fb_details_problem_content);

        rg_fb_details_voucher = getView(activity,R.id.rg_fb_details_voucher);
        rb_fb_details_pic = getView(activity,R.id.rb_fb_details_pic);
        rb_fb_details_video = getView(activity,R.id.rb_fb_details_video);
        rb_fb_details_audio = getView(activity,R.id.rb_fb_details_audio);

        tv_fb_details_voucher_type = getView(activity,R.id.tv_fb_details_voucher_type);

        rv_fb_details_pic = getView(activity,R.id.rv_fb_details_pic);
        cl_fb_details_video = getView(activity,R.id.cl_fb_details_video);

        ll_fb_details_audio = getView(activity,R.id.ll_fb_details_audio);
        tv_fb_details_down_speak = getView(activity,R.id.tv_fb_details_down_speak);

        //发送语音之前先进行一次停留判断
        tv_fb_details_down_speak.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN://开始
                    // viewTime restarts the hold counter from zero; removing callbacks before
                    // posting keeps at most one pending dialog show, which appears 500 ms after
                    // the press.
                    viewTime();
                    //长按执行录音
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                    break;
                case MotionEvent.ACTION_UP://结束
                case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling drops any pending show, so a release before 500 ms
                    // never opens the dialog.
                    handler.removeCallbacks(runnable);
                    // A hold of at least 0.5 s (five 100 ms ticks) schedules the send 600 ms
                    // later; a hold of about 0.3 s leaves time near 0.3 and nothing is sent. The
                    // send happens only if the dialog is still showing, since the file path comes
                    // from it.
                    if (!(time < 0.5)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //发送语音操作
                                if (dialogAudioRecording != null && dialogAudioRecording.isShowing()) {
                                    audioPath = dialogAudioRecording.getFilePath();
                                    dialogAudioRecording.dismiss();
                                    // The recording goes under suggestAudio; sendData adds the
                                    // remaining fields and uploads.
                                    maps.put("suggestAudio", new File(audioPath));
                                    sendData();
                                }
                            }
                        }, 600);

                    }
                    // Stops the hold counter on every lift or cancel, whether or not a send was
                    // scheduled.
                    cancelTime();
                    break;
            }
            return true;
        });

        tv_fb_details_audio = getView(activity,R.id.tv_fb_details_audio);
        tv_fb_details_audio.setOnClickListener(v -> {
            MediaPlayerUtils.play(context,audioUrl);
        });
        jc_video_list_item_player_video = getView(activity,R.id.jc_video_list_item_player_video);

        ll_fb_reply = getView(activity,R.id.ll_fb_reply);
        // The reply area starts in its content state, so an empty thread shows no loading
        // placeholder.
        ll_fb_reply.showContent();
        ll_fb_reply_content = getView(activity,R.id.ll_fb_reply_content);

        ll_fb_details_voucher_tip = getView(activity,R.id.ll_fb_details_voucher_tip);

        //回复布局
        iv_fb_details_msg_or_audio = getView(activity,R.id.iv_fb_details_msg_or_audio);//0 消息，1，语音
        // onClick toggles between text and voice input by reading this view's tag.
        iv_fb_details_msg_or_audio.setOnClickListener(this);
        edit_fb_details_msg = getView(activity,R.id.edit_fb_details_msg);
        iv_fb_details_photo = getView(activity,R.id.iv_fb_details_photo);
        iv_fb_details_photo.setOnClickListener(this);
        iv_fb_details_video = getView(activity,R.id.iv_fb_details_video);
        iv_fb_details_video.setOnClickListener(this);
        tv_fb_details_send = getView(activity,R.id.tv_fb_details_send);
        tv_fb_details_send.setOnClickListener(this);


        //图片显示
        imgUrl = new ArrayList<>();
        // Binds each URL into the item image and hides the delete and add controls, so the grid
        // only displays photos.
        localMediaBaseRecyclerAdapter = new BaseRecyclerAdapter<String>(imgUrl,R.layout.item_fb_img) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ImageLoad.glideLoad(context,model,(ImageView) holder.findViewById(R.id.iv_item_img),false);
                holder.gone(R.id.item_tv_del);
                holder.gone(R.id.item_tv_add_pic);
            }
        };
        // Tapping a photo opens the preview on the whole list, starting at the tapped position.
        localMediaBaseRecyclerAdapter.setOnItemClickListener((parent, view, position, id) -> ImagePreview.getInstance().setContext(activity).setImageList(imgUrl).setIndex(position).start());
        // Photos are laid out three per row.
        rv_fb_details_pic.setLayoutManager(new GridLayoutManager(context,3));
        rv_fb_details_pic.setAdapter(localMediaBaseRecyclerAdapter);


        // dialogDataLoading covers reply uploads and loading covers details requests; each is
        // dismissed by its own observer.
        dialogDataLoading = DialogUtils.DialogDataLoading(context);
        loading = DialogUtils.getDialogLoading(context);
    }

    @Override
    public void initViewListener() {
        //凭证切换
        rg_fb_details_voucher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked tab shows only its matching evidence view and hint text, and the
                // other two views are set to GONE.
                if (rb_fb_details_pic.getId() == checkedId) {
                    tv_fb_details_voucher_type.setText("* 图片限制6张");
                    rv_fb_details_pic.setVisibility(View.VISIBLE);
                    cl_fb_details_video.setVisibility(View.GONE);
                    ll_fb_details_audio.setVisibility(View.GONE);
                } else if (rb_fb_details_video.getId() == checkedId) {
                    tv_fb_details_voucher_type.setText("* 小视频限制时长15秒内，点击视频区域可以重新选择");
                    rv_fb_details_pic.setVisibility(View.GONE);
                    cl_fb_details_video.setVisibility(View.VISIBLE);
                    ll_fb_details_audio.setVisibility(View.GONE);
                } else if (rb_fb_details_audio.getId() == checkedId) {
                    tv_fb_details_voucher_type.setText("* 录音限制时长60秒内");
                    rv_fb_details_pic.setVisibility(View.GONE);
                    cl_fb_details_video.setVisibility(View.GONE);
                    ll_fb_details_audio.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so both observers below share it.
        feedbackViewModel = ViewModelProviders.of(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FeedbackViewModel.class);
        suggestId = getIntent().getIntExtra("suggestId",-1);

        maps = new HashMap<>();

        UserInfoReturnValue infoReturnValue = SharePareUtilCom.INSTANCE.getUserInfo(context);
        if (infoReturnValue != null) {
            mobileId = infoReturnValue.getMobileId();
        }
        UserInfoRole userInfoRole = SharePareUtilCom.INSTANCE.getMaxPower(context);
        if (userInfoRole == null) {
            powerId = -1;
            powerType = -1;
        } else {
            powerId = userInfoRole.getPowerId();
            powerType = userInfoRole.getPowerType();
        }

        // mapsR holds only the entry id and is reused for every details reload.
        Map<String,Object> mapsR = new HashMap<>();
        mapsR.put("suggestId",suggestId);
        feedbackViewModel.resFeedInfoDetails().observe(this, new Observer<NetResponse<FeedInfo>>() {
            @Override
            public void onChanged(NetResponse<FeedInfo> feedInfoNetResponse) {
                // The loading dialog is dismissed on every result; only code 200 fills the screen,
                // any other code shows the server's message.
                loading.dismiss();
                if (feedInfoNetResponse.getCode() == 200) {
                    setData(feedInfoNetResponse.getData());
                } else {
                    showMessage(feedInfoNetResponse.getMessage());
                }
            }
        });

        // Shown before the request so the observer's dismiss always has a dialog to close.
        loading.show();
        feedbackViewModel.reqFeedDetails(mapsR);

        //发送消息
        feedbackViewModel.resFeedInfoDetailsReply().observe(this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                // Dismisses the dialog that sendData showed.
                dialogDataLoading.dismiss();
                // maps is cleared after every result, whether the reply succeeded or not.
                maps.clear();
                if (objectNetResponse.getCode() == 200) {
                    // On success the same mapsR reloads the details so the new reply appears; the
                    // text box is cleared only on success, so failed text stays for another try.
                    feedbackViewModel.reqFeedDetails(mapsR);
                    edit_fb_details_msg.setText("");
                } else {
                    showMessage("回复失败");
                }
            }
        });
    }

    public void setData(FeedInfo feedInfo) {

        // A tab is VISIBLE when its field is non-null and INVISIBLE otherwise, keeping its space;
        // an empty string still counts as present here. The photo grid copies the photo tab's
        // visibility.
        rb_fb_details_pic.setVisibility(feedInfo.getSuggestPhotos() != null ? View.VISIBLE : View.INVISIBLE);
        rv_fb_details_pic.setVisibility(rb_fb_details_pic.getVisibility());

        rb_fb_details_video.setVisibility(feedInfo.getSuggestVideo() != null ? View.VISIBLE : View.INVISIBLE);
        rb_fb_details_audio.setVisibility(feedInfo.getSuggestVoice() != null ? View.VISIBLE : View.INVISIBLE);

        // The evidence section is hidden only when none of the three tabs is visible.
        if (rb_fb_details_pic.getVisibility() != View.VISIBLE && rb_fb_details_video.getVisibility() != View.VISIBLE && rb_fb_details_audio.getVisibility() != View.VISIBLE) {
            ll_fb_details_voucher_tip.setVisibility(View.GONE);
        } else {
            ll_fb_details_voucher_tip.setVisibility(View.VISIBLE);
        }

        tv_fb_details_title.setText(feedInfo.getSuggestTitle());
        // Type codes 0 to 3 each map to a label; any other code leaves the label empty after the
        // prefix.
        int suggestType = feedInfo.getSuggestType();
        String suggestString = "";
        if (suggestType == 0) {
            suggestString = "投诉";
        } else if (suggestType == 1) {
            suggestString = "建议";
        } else if (suggestType == 2) {
            suggestString = "咨询";
        } else if (suggestType == 3) {
            suggestString = "其他";
        }
        tv_fb_details_type.setText("类型：" + suggestString);
        if (feedInfo.getHappenTime() != null) {
            // The last two characters of the time are dropped, so a 21-character value shows its
            // first 19.
            tv_fb_details_datetime.setText("时间：" + feedInfo.getHappenTime().substring(0,feedInfo.getHappenTime().length() - 2));
        } else {
            tv_fb_details_datetime.setText("时间：");
        }
        tv_fb_details_student_name.setText("学生：" + feedInfo.getStudentName());
        tv_fb_details_class.setText("年级/班级：" + feedInfo.getClassName());
        tv_fb_details_internship_enterprise.setText("实习企业：" + feedInfo.getCompanyName());
        tv_fb_details_problem_content.setText(feedInfo.getSuggestContent());

        // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two grid items;
        // when the field is null or empty the grid keeps its previous list.
        if (feedInfo.getSuggestPhotos() != null && !feedInfo.getSuggestPhotos().equals("")) {
            String[] split = feedInfo.getSuggestPhotos().split(",");
            imgUrl.clear();
            Collections.addAll(imgUrl, split);
            localMediaBaseRecyclerAdapter.refresh(imgUrl);
        }

        if (feedInfo.getSuggestVideo() != null && !feedInfo.getSuggestVideo().equals("")) {
            // The same video URL serves as the player source and as the thumbnail image.
            jc_video_list_item_player_video.setUp(feedInfo.getSuggestVideo());
            ImageLoad.glideLoad(context,feedInfo.getSuggestVideo(),jc_video_list_item_player_video.thumbImageView,false);
        }

        // Overwritten on every load, even with null, so the play button always uses the latest
        // entry.
        audioUrl = feedInfo.getSuggestVoice();

        addReply(feedInfo.getStudentSuggestReplyList());
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "ResourceAsColor"})
    public void addReply(List<Reply> replies) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Removes the previous rows, so each call rebuilds the whole thread.
        ll_fb_reply_content.removeAllViews();
        for (Reply reply : replies) {
            // Inflated without a parent and attached to the container once its views are set.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_reply,null);

            ConstraintLayout cl_left = getView(layout, R.id.cl_left);

            ImageView item_iv_reply_img_left = getView(layout, R.id.item_iv_reply_img_left);
            TextView item_tv_reply_role_left = getView(layout, R.id.item_tv_reply_role_left);
            TextView item_tv_reply_time_left = getView(layout, R.id.item_tv_reply_time_left);
            TextView item_tv_reply_content_left = getView(layout, R.id.item_tv_reply_content_left);
            // Every content view in both halves starts GONE so that only the one chosen below
            // becomes visible.
            item_tv_reply_content_left.setVisibility(View.GONE);
            ImageView item_iv_reply_img_url_left = getView(layout, R.id.item_iv_reply_img_url_left);
            item_iv_reply_img_url_left.setVisibility(View.GONE);
            JCVideoPlayerStandard jc_video_list_item_player_video_left = getView(layout, R.id.jc_video_list_item_player_video_left);
            jc_video_list_item_player_video_left.setVisibility(View.GONE);
            LinearLayout ll_fb_details_audio_left = getView(layout, R.id.ll_fb_details_audio_left);
            TextView tv_fb_details_audio_left = getView(layout, R.id.tv_fb_details_audio_left);
            ll_fb_details_audio_left.setVisibility(View.GONE);

            ConstraintLayout cl_right = getView(layout, R.id.cl_right);

            ImageView item_iv_reply_img_right = getView(layout, R.id.item_iv_reply_img_right);
            TextView item_tv_reply_time_right = getView(layout, R.id.item_tv_reply_time_right);
            TextView item_tv_reply_role_right = getView(layout, R.id.item_tv_reply_role_right);
            TextView item_tv_reply_content_right = getView(layout, R.id.item_tv_reply_content_right);
            item_tv_reply_content_right.setVisibility(View.GONE);
            ImageView item_iv_reply_img_url_right = getView(layout, R.id.item_iv_reply_img_url_right);
            item_iv_reply_img_url_right.setVisibility(View.GONE);
            JCVideoPlayerStandard jc_video_list_item_player_video_right = getView(layout, R.id.jc_video_list_item_player_video_right);
            jc_video_list_item_player_video_right.setVisibility(View.GONE);
            LinearLayout ll_fb_details_audio_right = getView(layout, R.id.ll_fb_details_audio_right);
            TextView tv_fb_details_audio_right = getView(layout, R.id.tv_fb_details_audio_right);
            ll_fb_details_audio_right.setVisibility(View.GONE);

            // The left half is always hidden, so every reply is drawn on the right side.
            cl_left.setVisibility(View.GONE);

            // A reply without an avatar URL shows the bundled logo instead.
            if (reply.getSuggestReplyReplerImg() != null) {
                ImageLoad.glideLoad(context,reply.getSuggestReplyReplerImg(),item_iv_reply_img_right,false);
            } else {
                ImageLoad.glideLoad(context,R.drawable.rxb_logo,item_iv_reply_img_right,false);
            }
            // A job title is appended in parentheses, so name X with job Y shows as "X(Y)";
            // without a job only the name appears.
            String jobPosition = reply.getSuggestReplyReplerJob() == null ? "" : "(" + reply.getSuggestReplyReplerJob() + ")";
            item_tv_reply_role_right.setText(reply.getSuggestReplyReplerName() + jobPosition);
            // Same trimming as the header time: the last two characters are dropped.
            item_tv_reply_time_right.setText(reply.getSuggestReplyTime().substring(0,reply.getSuggestReplyTime().length() - 2));
            // The first non-empty field in the order text, photo, video, audio is shown; a reply
            // carrying several shows only that one.
            if (reply.getSuggestReplyContent() != null && !reply.getSuggestReplyContent().equals("")) {
                item_tv_reply_content_right.setVisibility(View.VISIBLE);
                item_tv_reply_content_right.setText(reply.getSuggestReplyContent());
            } else if (reply.getSuggestReplyPhotos() != null && !reply.getSuggestReplyPhotos().equals("")) {
                item_iv_reply_img_url_right.setVisibility(View.VISIBLE);
                ImageLoad.glideLoad(context,reply.getSuggestReplyPhotos(),item_iv_reply_img_url_right,false);
                item_iv_reply_img_url_right.setOnClickListener(v->{
                    // The preview opens on this reply's single image.
                    ImagePreview.getInstance().setContext(activity).setImage(reply.getSuggestReplyPhotos()).start();
                });
            } else if (reply.getSuggestReplyVideo() != null && !reply.getSuggestReplyVideo().equals("")) {
                jc_video_list_item_player_video_right.setVisibility(View.VISIBLE);
                jc_video_list_item_player_video_right.setUp(reply.getSuggestReplyVideo(), "");
                ImageLoad.glideLoad(context,reply.getSuggestReplyVideo(),jc_video_list_item_player_video_right.thumbImageView,false);
                // Kept so onDestroy can release this player.
                jcVideoPlayerStandards.add(jc_video_list_item_player_video_right);
            } else if (reply.getSuggestReplyAudio() != null && !reply.getSuggestReplyAudio().equals("")) {
                ll_fb_details_audio_right.setVisibility(View.VISIBLE);
                tv_fb_details_audio_right.setOnClickListener(v->{
                    MediaPlayerUtils.play(context,reply.getSuggestReplyAudio());
                });
            }

            ll_fb_reply_content.addView(layout);
            ll_fb_reply.showContent();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method checks the ids it owns.
        super.onClick(v);
        if (v.getId() == R.id.iv_fb_details_msg_or_audio) {
            Resources resources = getResources();
            // setTag stores an Integer whose toString is "0" or "1", so each click flips between
            // text mode and hold-to-talk mode.
            if (iv_fb_details_msg_or_audio.getTag().toString().equals("0")) {
                iv_fb_details_msg_or_audio.setTag(1);
                iv_fb_details_msg_or_audio.setBackground(resources.getDrawable(R.drawable.ic_baseline_keyboard_24));
                edit_fb_details_msg.setVisibility(View.GONE);
                tv_fb_details_down_speak.setVisibility(View.VISIBLE);
            } else {
                iv_fb_details_msg_or_audio.setTag(0);
                iv_fb_details_msg_or_audio.setBackground(resources.getDrawable(R.drawable.ic_baseline_add_circle_24));
                edit_fb_details_msg.setVisibility(View.VISIBLE);
                tv_fb_details_down_speak.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_fb_details_photo) {
            //选择图片
            openType = 1;
            ImageLoad.imageSelect(activity,1,1, PictureMimeType.ofImage());
        } else if (v.getId() == R.id.iv_fb_details_video) {
            //选择视频
            openType = 2;
            ImageLoad.imageSelect(activity,1,1, PictureMimeType.ofVideo());
        } else if (v.getId() == R.id.tv_fb_details_send) {
            String msg = edit_fb_details_msg.getText().toString().trim();
            // Text that is empty after trimming is rejected with a toast and nothing is put into
            // maps.
            if (msg.equals("")) {
                ToastUtils.showShort(context,"请输入内容");
                return;
            }
            maps.put("suggestReplyContent",msg);
            sendData();
        } else if (v.getId() == R.id.tv_fb_details_down_speak) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request is handled; an empty selection is ignored and only the first
        // picked item is used.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias.size() == 0) return;
            LocalMedia localMedia = localMedias.get(0);
            String path = localMedia.getPath();
            File file = new File(path);
            if (openType == 1) {
                // A photo is sent as a one-element list under suggestPhotos, while a video is sent
                // as a single file under suggestVideo.
                List<File> fileList = new ArrayList<>();
                fileList.add(file);
                maps.put("suggestPhotos",fileList);
                sendData();
            } else if (openType == 2) {
                maps.put("suggestVideo",file);
                sendData();
            }
        }
    }

    public void sendData() {
        // Added on every call because the reply observer clears maps after each result.
        maps.put("suggestId",suggestId);
        int replyType = -1;
        // powerId 3 or 4 gives replyType 3, powerId 2 gives 1, and any other value, including -1
        // when no role is stored, gives -1.
        if (powerId == 4 || powerId == 3) {
            replyType = 3;
        } else if (powerId == 2) {
            replyType = 1;
        }
        replyId = mobileId;
        maps.put("replyType",replyType);
        maps.put("replyUserId",replyId);
        // Dismissed by the reply observer when the result arrives.
        dialogDataLoading.show();
        // Upload progress is received but not shown.
        feedbackViewModel.reqFeedDetailsReply(maps, new IUpLoadMonitor() {
            @Override
            public void listener(long progress) {
            }
        });
    }

    /**
     * 取消按住计时
     */
    private void cancelTime() {
        // The null check covers a lift that arrives before any press has created a timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void viewTime() {
        // A new Timer is created for each press and time restarts at zero.
        timer = new Timer();
        time = 0;
        // Ticks are posted to the main looper so time changes on the same thread that reads it in
        // the touch handler.
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                time += 0.1;
                // The timer stops itself once 0.5 s is reached, since the touch handler only needs
                // to know the threshold was passed.
                if (time >= 0.5) {
                    timer.cancel();
                }
                return false;
            }
        });
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                handler.sendMessage(message);
            }
        };

        // First tick runs at once, then every 100 ms, each adding 0.1 to time.
        timer.schedule(timerTask, 0, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reply video players when the activity ends.
        videoDes(true);
    }

    public void videoDes(boolean isDestroy) {
        // Players are released only when isDestroy is true, so a call with false does nothing;
        // null entries are skipped.
        if (isDestroy && jcVideoPlayerStandards.size() != 0) {
            for (JCVideoPlayerStandard jc:jcVideoPlayerStandards) {
                if (jc != null) {
                    jc.release();
                }
            }
        }
    }
}
