/*
 * Collects a feedback form (title, type, time of occurrence, description and evidence as images, a
 * video or a voice recording) and submits it through FeedbackViewModel. initView binds the views
 * and creates the loading dialog, and initViewListener wires the image grid, radio groups, date
 * picker and press-to-record button. onCreate reads ids from the intent extras and stored user
 * info, then observes the create response. Picker results arrive in onActivityResult and go into
 * the adapter list or videoPath, and recordings reach audioPath through getAudio. fbCreate checks
 * the fields, builds a parameter map from this shared state and starts the upload; the observer
 * closes the loading dialog and, on code 200, finishes with a result.
 */
package com.quadanix.feedback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.bean.UserInfoReturnValue;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.permissions.EasyPermission;
import com.quadanix.common.permissions.GrantResult;
import com.quadanix.common.permissions.PermissionRequestListener;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.ImageLoad;
import com.quadanix.common.utils.MediaPlayerUtils;
import com.quadanix.common.utils.ToastUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.quadanix.common.widget.CustomDatePickerSign;
import com.quadanix.common.widget.TitleBar;
import com.quadanix.feedback.base.BaseFeedbackActivity;
import com.quadanix.feedback.dialog.DialogAudioRecording;
import com.quadanix.feedback.dialog.DialogDataLoading;
import com.quadanix.feedback.dialog.DialogUtils;
import com.quadanix.feedback.viewmodel.FeedbackViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>描述：创建反馈 </p>
 */
public class CreateFeedbackActivity extends BaseFeedbackActivity {
    TitleBar tb_feedback_create;
    LinearLayout ll_fb_create;
    TextView edit_fb_create_title;
    RadioGroup rg_fb_type_create_voucher;
    RadioButton rb_fb_type_create_complaint;
    RadioButton rb_fb_type_create_advice;
    RadioButton rb_fb_type_create_consult;
    RadioButton rb_fb_type_create_other;
    TextView tv_fb_create_datetime;
    EditText edit_fb_create_problem_content;
    RadioGroup rg_fb_create_voucher;
    RadioButton rb_fb_create_pic;
    RadioButton rb_fb_create_video;
    RadioButton rb_fb_create_audio;
    TextView tv_fb_create_voucher_type;
    RecyclerView rv_fb_create_pic;
    ConstraintLayout cl_fb_create_video;
    ImageView iv_fb_create_video;
    TextView tv_fb_create_del_video;
    TextView tv_fb_create_audio;
    TextView tv_fb_create_audio_length;
    TextView tv_fb_create_audio_reset;
    LinearLayout ll_fb_create_audio;
    TextView tv_fb_create_submit;

    /**
     * Adapter over mediaList; the list keeps a placeholder entry with empty paths as its last
     * item, and that entry is drawn as the add tile.
     */
    BaseRecyclerAdapter<LocalMedia> baseRecyclerAdapter;
    List<LocalMedia> mediaList;
    FeedbackViewModel feedbackViewModel;
    /**
     * companyId falls back to -1 when the extra is absent, and fbCreate then leaves it out of the
     * request.
     */
    int companyId, studentMobileId, schoolId, classId;
    String studentName;
    int resumeId;
    /**
     * An empty string means nothing is chosen; playback, the delete and reset buttons, and
     * fbCreate all test against "".
     */
    String videoPath = "", audioPath = "";
    DialogDataLoading dialogLoading;
    /**
     * Type code parsed from the tag of the checked type button; it starts at 0, so submitting
     * without a choice sends 0, since fbCreate rejects only -1.
     */
    int voucherType = 0;
    /**
     * Created on the first long press and then reused; whether it is showing decides if getAudio
     * still has to run.
     */
    DialogAudioRecording dialogAudioRecording = null;
    /**
     * Built on the first click of the date field and reused, so its range end is the time captured
     * when the listeners were set up.
     */
    CustomDatePickerSign customDatePickerSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_feedback;
    }

    @Override
    public void initView() {
        tb_feedback_create = getView(activity, R.id.tb_feedback_create);
        tb_feedback_create.setCenterTitle("意见反馈");
        tb_feedback_create.setNavigationIcon(R.drawable.left_goback);
        setSupportActionBar(tb_feedback_create);
        tb_feedback_create.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_fb_create = getView(activity, R.id.ll_fb_create);
        edit_fb_create_title = getView(activity, R.id.edit_fb_create_title);
        rg_fb_type_create_voucher = getView(activity, R.id.rg_fb_type_create_voucher);
        rb_fb_type_create_complaint = getView(activity, R.id.rb_fb_type_create_complaint);
        rb_fb_type_create_advice = getView(activity, R.id.rb_fb_type_create_advice);
        rb_fb_type_create_consult = getView(activity, R.id.rb_fb_type_create_consult);
        rb_fb_type_create_other = getView(activity, R.id.rb_fb_type_create_other);
        tv_fb_create_datetime = getView(activity, R.id.tv_fb_create_datetime);
        edit_fb_create_problem_content = getView(activity, R.id.edit_fb_create_problem_content);
        rg_fb_create_voucher = getView(activity, R.id.rg_fb_create_voucher);
        rb_fb_create_pic = getView(activity, R.id.rb_fb_create_pic);
        rb_fb_create_video = getView(activity, R.id.rb_fb_create_video);
        rb_fb_create_audio = getView(activity, R.id.rb_fb_create_audio);
        tv_fb_create_voucher_type = getView(activity, R.id.tv_fb_create_voucher_type);
        rv_fb_create_pic = getView(activity, R.id.rv_fb_create_pic);
        cl_fb_create_video = getView(activity, R.id.cl_fb_create_video);
        iv_fb_create_video = getView(activity, R.id.iv_fb_create_video);
        tv_fb_create_del_video = getView(activity, R.id.tv_fb_create_del_video);
        tv_fb_create_audio = getView(activity, R.id.tv_fb_create_audio);
        tv_fb_create_audio_length = getView(activity, R.id.tv_fb_create_audio_length);
        tv_fb_create_audio_reset = getView(activity, R.id.tv_fb_create_audio_reset);
        ll_fb_create_audio = getView(activity, R.id.ll_fb_create_audio);
        tv_fb_create_submit = getView(activity, R.id.tv_fb_create_submit);
        // Submit clicks go to this activity's onClick, which dispatches on the view id.
        tv_fb_create_submit.setOnClickListener(this);
        // Shown by fbCreate and dismissed by the resCreate observer registered in onCreate.
        dialogLoading = DialogUtils.DialogDataLoading(context);
    }

    @Override
    public void initViewListener() {

        // Lets the multi-line content field scroll its own text.
        edit_fb_create_problem_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        edit_fb_create_problem_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Down and move events stop the parent from intercepting, so dragging inside
                    // the field scrolls the text, not the page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the parent may intercept again; returning false leaves normal
                    // EditText handling intact.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // Seeds the list with one entry whose path and compress path are empty; onBindViewHolder
        // shows it as the add tile, and fbCreate skips it because both paths are empty.
        mediaList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath("");
        media.setCompressPath("");
        mediaList.add(media);
        baseRecyclerAdapter = new BaseRecyclerAdapter<LocalMedia>(mediaList, R.layout.item_fb_img) {
            @Override
            public int getItemCount() {
                int count;
                List<LocalMedia> list = baseRecyclerAdapter.getDatas();
                // Seven entries means six images plus the placeholder, so the count drops by one
                // and the add tile disappears; for example 6 photos + placeholder = 7 entries, 6
                // shown.
                if (list.size() == 7) {
                    count = list.size() - 1;
                } else {
                    count = list.size();
                }
                return count;
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LocalMedia model, int position) {
                // Holders are recycled, so every child is made visible first and the branches
                // below then hide what does not apply.
                holder.visible(R.id.item_tv_add_pic);
                holder.visible(R.id.item_tv_del);
                holder.visible(R.id.iv_item_img);
                String path;
                // Uses the compressed path when it is non-null, otherwise the original path.
                if (model.getCompressPath() == null) {
                    path = model.getPath();
                } else {
                    path = model.getCompressPath();
                }
                if (path == null || path.equals("")) {
                    holder.visible(R.id.item_tv_add_pic);
                    holder.gone(R.id.item_tv_del);
                    holder.gone(R.id.iv_item_img);

                    TextView textView = (TextView) holder.findViewById(R.id.item_tv_add_pic);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model.getCompressPath().equals("")) {
                                // Remaining slots are 6 minus the real images; for example 2
                                // photos + placeholder gives size 3, so num = 6 - 2 = 4 is passed
                                // to the picker.
                                int num = 6 - (baseRecyclerAdapter.getDatas().size() - 1);
                                ImageLoad.imageSelect(activity, num, 2, PictureMimeType.ofImage());
                            }
                        }
                    });
                } else {
                    holder.gone(R.id.item_tv_add_pic);
                    holder.visible(R.id.item_tv_del);
                    holder.visible(R.id.iv_item_img);

                    ImageView imageView = (ImageView) holder.findViewById(R.id.iv_item_img);
                    ImageLoad.glideLoad(context, path, imageView, false);

                    holder.findViewById(R.id.item_tv_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured at bind time; deleteImg calls
                            // notifyDataSetChanged, which rebinds every row, so the captured
                            // positions stay current.
                            deleteImg(position);
                        }
                    });
                }
            }

            private void deleteImg(int position) {
                baseRecyclerAdapter.removeData(position);
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        };
        // Three columns, so the six-image limit fills two rows.
        rv_fb_create_pic.setLayoutManager(new GridLayoutManager(context, 3));
        rv_fb_create_pic.setAdapter(baseRecyclerAdapter);

        rg_fb_type_create_voucher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_fb_type_create_complaint) {
                    // Each type button carries its code in its tag; a tag that is not numeric
                    // would make Integer.parseInt throw NumberFormatException.
                    voucherType = Integer.parseInt(rb_fb_type_create_complaint.getTag().toString());
                } else if (checkedId == R.id.rb_fb_type_create_advice) {
                    voucherType = Integer.parseInt(rb_fb_type_create_advice.getTag().toString());
                } else if (checkedId == R.id.rb_fb_type_create_consult) {
                    voucherType = Integer.parseInt(rb_fb_type_create_consult.getTag().toString());
                } else if (checkedId == R.id.rb_fb_type_create_other) {
                    voucherType = Integer.parseInt(rb_fb_type_create_other.getTag().toString());
                }
            }
        });

        rg_fb_create_voucher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the evidence type only toggles which panel is visible; images, video
                // and audio already chosen stay in state, and fbCreate sends every one that is
                // non-empty.
                if (checkedId == R.id.rb_fb_create_pic) {
                    tv_fb_create_voucher_type.setText("图片上限6张");
                    rv_fb_create_pic.setVisibility(View.VISIBLE);
                    cl_fb_create_video.setVisibility(View.GONE);
                    ll_fb_create_audio.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_fb_create_video) {
                    tv_fb_create_voucher_type.setText("小视频限制时长15秒，点击视频区域可以重新选择");
                    rv_fb_create_pic.setVisibility(View.GONE);
                    cl_fb_create_video.setVisibility(View.VISIBLE);
                    ll_fb_create_audio.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_fb_create_audio) {
                    // The audio panel is shown only after both permissions are granted; on cancel
                    // nothing changes, so the panel stays hidden even though the audio button is
                    // checked.
                    EasyPermission.with(activity)
                            .addPermission(Manifest.permission.RECORD_AUDIO)
                            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new PermissionRequestListener() {
                                @Override
                                public void onGrant(Map<String, GrantResult> grantResults) {
                                    tv_fb_create_voucher_type.setText("录音限制时长60秒内");
                                    rv_fb_create_pic.setVisibility(View.GONE);
                                    cl_fb_create_video.setVisibility(View.GONE);
                                    ll_fb_create_audio.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onCancel(String reason) {

                                }
                            });
                }
            }
        });

        iv_fb_create_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks at most one video; the result comes back in onActivityResult and is
                // handled by the video branch because that button is checked.
                ImageLoad.imageSelect(activity, 1, 1, PictureMimeType.ofVideo());
            }
        });

        tv_fb_create_del_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing videoPath keeps fbCreate from sending the video, and the thumbnail goes
                // back to the add icon.
                videoPath = "";
                ImageLoad.glideLoad(activity, R.drawable.ic_baseline_add_24, iv_fb_create_video, false);
                tv_fb_create_del_video.setVisibility(View.GONE);
            }
        });

        // Two formats are in play: the picker works in "yyyy-MM-dd HH:mm" and the field displays
        // the other pattern; end, the picker's upper bound, is fixed at the moment the listeners
        // were set up.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String end = simpleDateFormat.format(new Date());
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        String date = simpleDateFormat.format(new Date());
        tv_fb_create_datetime.setText(date);
        tv_fb_create_datetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDatePickerSign == null) {
                    customDatePickerSign = new CustomDatePickerSign(context, new CustomDatePickerSign.ResultHandler() {
                        @Override
                        public void handle(String time, int pickerType) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                                // Converts the picker's value back into the display format; a
                                // ParseException leaves the field text unchanged.
                                String format = sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                                tv_fb_create_datetime.setText(format);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2020-01-01 00:00", end);
                    customDatePickerSign.setIsLoop(false);
                }

                String s = tv_fb_create_datetime.getText().toString();
                String dateNew = null;
                try {
                    // Converts the shown text into the picker format so the picker opens on the
                    // current value; if parsing fails dateNew stays null and null is passed to
                    // show.
                    dateNew = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).parse(s));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                customDatePickerSign.show(dateNew);
            }
        });

        tv_fb_create_audio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // viewTime restarts the press timer at zero; removeCallbacks first means
                        // only one recording start is ever pending, and it runs 500 ms after the
                        // press.
                        viewTime();
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // a short tap plays the recording, a long press records
                        if (time < 0.5) {
                            // Released before time reached 0.5, so the pending start is cancelled
                            // and the recording dialog never opens for a short tap.
                            handler.removeCallbacks(runnable);

                            ToastUtils.showShort(context, "播放中");
                            if (audioPath.equals("")) {
                                ToastUtils.showShort(context, "暂未有录音");
                            } else {
                                MediaPlayerUtils.play(context, audioPath);
                            }
                        } else {
                            // After a long press, getAudio runs 600 ms later, but only if the
                            // dialog is still showing; if the countdown already finished, getAudio
                            // has run and the dialog is gone.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialogAudioRecording != null && dialogAudioRecording.isShowing()) {
                                        getAudio();
                                    }
                                }
                            }, 600);
                        }
                        // Stops the press timer in both branches; a later press creates a new one.
                        cancelTime();
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the view receiving the whole gesture, including UP
                // and CANCEL.
                return true;
            }
        });

        tv_fb_create_audio_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing audioPath stops both playback and the upload of the old file; the
                // length label goes back to zero.
                audioPath = "";
                tv_fb_create_audio_length.setText("0s");
            }
        });
    }

    /**
     * Press duration in seconds, advanced in 0.1 steps on the main looper by viewTime.
     */
    double time = 0;
    Timer timer;

    private void cancelTime() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void viewTime() {
        // Each press gets a fresh Timer, because a cancelled Timer cannot be scheduled again.
        timer = new Timer();
        time = 0;

        // The Timer thread cannot touch fields safely, so each tick is handed to a main-looper
        // handler, which adds 0.1 and cancels the timer once time reaches 0.5, about five ticks;
        // time therefore stops near 0.5, which is all the tap test needs.
        final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                time = time + 0.1d;
                if (time >= 0.5) {
                    timer.cancel();
                }
                return false;
            }
        });
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                handler.sendMessage(message);
            }
        };
        // Fires immediately, then every 100 ms until cancelled by the handler or by cancelTime.
        timer.schedule(task, 0, 100);
    }

    /**
     * Bound to the looper of the thread that constructs the activity; it carries the delayed
     * recording start posted on press.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Created once and reused for every later recording.
            if (dialogAudioRecording == null) {
                dialogAudioRecording = DialogUtils.getDialogAudioRecording(context);
            }
            dialogAudioRecording.show();
            // Starts the 60-second countdown that updates the length label and stops the recording
            // when time runs out.
            countDownTimer.start();
        }
    };

    /**
     * Runs 60 000 ms with a tick each 1 000 ms, which is the recording limit.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows elapsed seconds: for millisUntilFinished 57000, 57000 / 1000 % 60 = 57 and 60
            // - 57 gives "3s"; the subtraction happens before the string join.
            tv_fb_create_audio_length.setText(60 - millisUntilFinished / 1000 % 60 + "s");
        }

        @Override
        public void onFinish() {
            // Ends the recording at the limit unless the release handler already collected it.
            if (dialogAudioRecording != null && dialogAudioRecording.isShowing()) {
                getAudio();
            }
        }
    };

    /**
     * Requires dialogAudioRecording to be non-null; both callers check it is showing, and dismiss
     * clears that state, so one recording is collected once. The countdown is cancelled first so
     * onFinish cannot fire again later.
     */
    public void getAudio() {
        countDownTimer.cancel();
        audioPath = dialogAudioRecording.getFilePath();
        dialogAudioRecording.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // companyId uses -1 as its absent marker; resumeId falls back to 0.
            companyId = bundle.getInt("companyId", -1);
            resumeId = bundle.getInt("resumeId");
        }

        UserInfoReturnValue userInfoReturnValue = SharePareUtilCom.INSTANCE.getUserInfo(context);
        if (userInfoReturnValue != null) {
            studentMobileId = userInfoReturnValue.getMobileId();
            // schoolId is stored as a string and parsed here, and the class object is dereferenced
            // without a null check.
            schoolId = Integer.parseInt(userInfoReturnValue.getSchoolId());
            classId = userInfoReturnValue.getSchoolClassVo().getClassId();
            studentName = userInfoReturnValue.getUserName();
        }


        // The ViewModel belongs to this activity, so the create response is delivered to the
        // observer below.
        feedbackViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FeedbackViewModel.class);
        feedbackViewModel.resCreate().observe(this, new Observer<NetResponse<Object>>() {
            @Override
            public void onChanged(NetResponse<Object> objectNetResponse) {
                dialogLoading.dismiss();
                // Code 200 returns create_result = true with result code 2001 and closes the
                // screen; any other code shows the server message and keeps the form open.
                if (objectNetResponse.getCode() == 200) {
                    showMessage("创建成功");
                    Intent intent = new Intent();
                    intent.putExtra("create_result", true);
                    setResult(2001, intent);
                    finish();
                } else {
                    showMessage(objectNetResponse.getMessage());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is routed here.
        if (v.getId() == R.id.tv_fb_create_submit) {
            fbCreate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use CHOOSE_REQUEST, so the checked evidence button decides where the result
        // goes.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (rb_fb_create_pic.isChecked()) {
                // New images are inserted at mediaList.size() - 1, ahead of the trailing
                // placeholder; for example 1 photo + placeholder gives index 1.
                baseRecyclerAdapter.getDatas().addAll(mediaList.size() - 1, selectList);
                baseRecyclerAdapter.notifyDataSetChanged();
            } else if (rb_fb_create_video.isChecked()) {
                // An empty selection leaves the current video untouched.
                if (selectList.size() != 0) {
                    videoPath = selectList.get(0).getPath();

                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(videoPath);
                    // A frame from the video becomes the thumbnail in place of the add icon.
                    Bitmap bitmap = media.getFrameAtTime();
                    iv_fb_create_video.setImageBitmap(bitmap);
                    // release is wrapped because it may declare IOException; the retriever is
                    // needed only for this one frame.
                    try { media.release(); } catch (java.io.IOException ignored) { }

                    tv_fb_create_del_video.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Validation runs in order (title, then type, then content), and the first failure shows a
     * message and returns before any request or loading dialog.
     */
    public void fbCreate() {
        Map<String, Object> map = new HashMap<>();
        // The -1 marker from onCreate keeps companyId out of the request.
        if (companyId != -1) {
            map.put("companyId", companyId);
        }
        map.put("studentMobileId", studentMobileId);
        map.put("classId", classId);
        map.put("schoolId", schoolId);
        map.put("resumeId", resumeId);
        map.put("studentName", studentName);

        String suggestTitle = edit_fb_create_title.getText().toString().trim();
        if (suggestTitle.equals("")) {
            showMessage("请输入标题");
            return;
        }
        map.put("suggestTitle", suggestTitle);
        if (voucherType == -1) {
            showMessage("类型错误");
            return;
        }
        map.put("suggestType", voucherType);
        // Converts the displayed time back to "yyyy-MM-dd HH:mm" for the request.
        map.put("happenTime", DateTimeUtils.stringDateFormat(tv_fb_create_datetime.getText().toString().trim(), "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));
        String suggestContent = edit_fb_create_problem_content.getText().toString().trim();
        if (suggestContent.equals("")) {
            showMessage("请输入标题");
            return;
        }
        map.put("suggestContent", suggestContent);
        List<File> files = new ArrayList<File>();
        // Takes the compressed path when it is non-empty, otherwise the original path; the
        // placeholder has both empty and is skipped.
        for (LocalMedia localMedia : baseRecyclerAdapter.getDatas()) {
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                files.add(new File(localMedia.getCompressPath()));
            } else if (!localMedia.getPath().equals("")) {
                files.add(new File(localMedia.getPath()));
            }
        }
        // suggestPhotos is added only when at least one image was collected.
        if (files.size() != 0) {
            map.put("suggestPhotos", files);
        }
        if (!videoPath.equals("")) {
            File file = new File(videoPath);
            // The video is attached only if its path names an existing regular file.
            if (file.isFile()) {
                map.put("suggestVideo", file);
            }
        }

        if (!audioPath.equals("")) {
            File file = new File(audioPath);
            // The recording is attached only if the recorded path names an existing regular file.
            if (file.isFile()) {
                map.put("suggestAudio", audioPath);
            }
        }

        // Dismissed by the resCreate observer when the response arrives.
        dialogLoading.show();
        feedbackViewModel.reqCreate(map, new IUpLoadMonitor() {
            @Override
            public void listener(long pro) {
                // Upload progress is only logged.
                Log.e(TAG, "sudu" + pro + "");
            }
        });
    }
}
