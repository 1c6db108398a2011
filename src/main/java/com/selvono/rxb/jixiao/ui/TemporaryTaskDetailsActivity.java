/*
 * Shows one temporary task and lets the assigned uploader send a file or a reviewer record a
 * verdict. initData reads ids from the launching intent and calls load, which asks the presenter
 * for the task by mobileId and rateId. Results come back through loadSuccess by code: 80056 stores
 * the task in temporaryTask and renders it with setData, while 80057 (upload done) and 80062
 * (review done) both reload. The click handlers read temporaryTask, so they rely on a task having
 * been loaded first. Uploads run onClick → openFile → system picker → onActivityResult →
 * uriToFile, which copies into the cache directory, → presenter upload.
 */
package com.selvono.rxb.jixiao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity;

import com.selvono.rxb.R;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.jixiao.DialogPictures;
import com.selvono.rxb.jixiao.DialogTrue;
import com.selvono.rxb.jixiao.bean.TemporaryTask;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateTimeUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//临时任务详情
public class TemporaryTaskDetailsActivity extends BaseActivity implements IViewInterface.IStudentCheckInView, View.OnClickListener {
    /**
     * Created on the first click of the file list button and reused after that.
     */
    DialogPictures dialogPictures;
    @BindView(R.id.textView30)
    TextView textView30;
    @BindView(R.id.tv_temp_file)
    TextView tv_temp_file;
    @BindView(R.id.tv_task_details_by_time)        TextView tv_task_details_by_time;//截止时间
    @BindView(R.id.ll_22)              LinearLayout ll_22;//任务结果评分方式
    @BindView(R.id.rb_details_rules_score)  RadioButton rb_details_rules_score;//任务结果评分方式---规则
    @BindView(R.id.ll_up_file)              LinearLayout ll_up_file;//文件
    @BindView(R.id.ll_task_details_file_list)  LinearLayout ll_task_details_file_list;//文件列表
    @BindView(R.id.tv_task_file_list)  TextView tv_task_file_list;//文件列表按钮
    @BindView(R.id.cb_details_ppt)         TextView cb_details_ppt;//ppt
    @BindView(R.id.cb_details_xls)         TextView cb_details_xls;//表格
    @BindView(R.id.cb_details_img)         TextView cb_details_img;//图片
    @BindView(R.id.cb_details_world)       TextView cb_details_world;//文档
    @BindView(R.id.cb_details_video)       TextView cb_details_video;//视频
    @BindView(R.id.btn_task_details_submit)      Button btn_task_details_submit;//上传文件按钮
    @BindView(R.id.tv_task_details_title)        TextView tv_task_details_title;//任务标题
    @BindView(R.id.tv_task_details_author)        TextView tv_task_details_author;//创建人
    @BindView(R.id.tv_task_details_time)         TextView tv_task_details_time;//创建时间
    @BindView(R.id.tv_task_details_score)        TextView tv_task_details_score;//任务分值
    @BindView(R.id.tv_task_details_result)       TextView tv_task_details_result;//结果得分
    @BindView(R.id.edit_task_details_desc)       EditText edit_task_details_desc;//任务说明及要求
    @BindView(R.id.ll_task_details_results)      LinearLayout ll_task_details_results;//任务结果
    @BindView(R.id.ll_21)                        LinearLayout ll_upload_file_view;//文件上传区域
    @BindView(R.id.tv_page_name)                 TextView mPageName;//页面名称
    @BindView(R.id.text_publish)                   TextView text_publish;//前往审核
    @BindView(R.id.img_back)                     ImageButton img_back;//返回
    /**
     * Request code for the picker; onActivityResult handles a result only when it carries this
     * code.
     */
    int OPEN_FILE_MANAGER = 50001;
    private JXManagerPresenter mPresenter;
    UserInfoReturnValue userInfoReturnValue;
    int applyMobileId;
    /**
     * Sent unchanged as "checkRateId" in the review request built in onClick.
     */
    int checkRateId;

    int mobileId;
    int rateId;
    int index;
    /**
     * Maps a reviewer status to its label. Any code other than 0, 1 or 5 falls through to the
     * pending label, so status 3 gives "待审核".
     */
    public String authorResult(int code) {
        switch (code){
            case 0:
                return "审核中";
            case 1:
                return "审核通过";
            case 5:
                return "审核不通过";
        }
        return "待审核";
    }
    /**
     * Review dialog, built on the first review click and kept; loadSuccess dismisses it when code
     * 80062 arrives.
     */
    DialogTrue dialog;
    boolean can_amend;
    /**
     * Stays null until the first 80056 result. The submit, review and file list branches of
     * onClick dereference it.
     */
    TemporaryTask temporaryTask;
    @Override
    protected void setListener() {
        // The submit and file list buttons get clicks only through this registration; text_publish
        // reaches onClick only through the OnClick annotation.
        btn_task_details_submit.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tv_task_file_list.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showStatusBar();
        mPresenter = new JXManagerPresenter(this);
        userInfoReturnValue = SharePareUtil.INSTANCE.getUserInfo(context);
        mPageName.setText("临时任务详情");
        text_publish.setVisibility(View.GONE);
        // Each missing extra becomes -1, and a missing can_amend becomes false.
        rateId = getIntent().getIntExtra("rateId",-1);
        checkRateId = getIntent().getIntExtra("checkRateId",-1);
        mobileId = getIntent().getIntExtra("mobileId",-1);
        applyMobileId = getIntent().getIntExtra("applyMobileId",-1);
        index = getIntent().getIntExtra("index",-1);
        can_amend = getIntent().getBooleanExtra("can_amend",false);
        rateId = getIntent().getIntExtra("rateId",-1);
        load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temporary_task_details;
    }

    @Override
    public void loadError(int vCode, String vMessage) {
        // The loading dialog shown by load or by the upload step is closed before the error text
        // appears.
        hideDiaLogView();
        showMessage(vMessage);
    }

    @Override
    public void loadSuccess(Object vBean, int vCode) {
        hideDiaLogView();
        // The task is kept in a field so that the later click handlers can read its end time,
        // score, check id and photos. Codes other than the three handled here only close the
        // loading dialog.
        if (vCode==80056){
            temporaryTask = (TemporaryTask) vBean;
            setData(temporaryTask);
        }else if (vCode==80057){
            showMessage("上传成功");
            load();
        }else if (vCode==80062){
            // The dialog is still null if the review dialog was never opened.
            if (dialog!=null){
                dialog.dismiss();
            }
            showMessage("审核成功");
            load();
        }

    }
    /**
     * Rebuilds the whole screen from one task and runs again after every reload. Later blocks
     * overwrite visibility set by earlier ones, so the final state of ll_upload_file_view comes
     * from the khUser loop at the end.
     */
    public void setData(TemporaryTask task){
        tv_task_details_title.setText(task.getCateName());
        tv_task_details_author.setText(task.getReportUserName());
        tv_task_details_time.setText(task.getCreateDateStr());
        tv_task_details_score.setText(task.getCateScore()+"分");
        tv_task_details_result.setText(task.getRateGetScore()+"分");
        edit_task_details_desc.setText(task.getTaskDetail());
        tv_task_details_by_time.setText(DateTimeUtil.parseDateToTine(task.getEndTime()));
        // A null type leaves ll_22 as the layout defines it. A type other than "0", "1" or "2"
        // shows the row but keeps the radio label unchanged.
        if (task.getGetScoreType()!=null){
            ll_22.setVisibility(View.VISIBLE);
            if (task.getGetScoreType().equals("0")){
                rb_details_rules_score.setText("上传即可得分");
            }else if (task.getGetScoreType().equals("1")){
                rb_details_rules_score.setText("上传文件--审核评分");
            }else if (task.getGetScoreType().equals("2")){
                rb_details_rules_score.setText("手工评分");
            }
        }

        // A null or empty description changes the label to show none and hides the text box.
        if (task.getTaskDetail()==null||task.getTaskDetail().equals("")){
            textView30.setText("*临时任务说明及要求    无");
            edit_task_details_desc.setVisibility(View.GONE);
        }
        // Reviewer rows are appended on each call, so the container is cleared first to keep a
        // reload from duplicating them.
        ll_task_details_results.removeAllViews();
        if (task.isUpload()==1){
            tv_temp_file.setText("*是否上传文件    需要");
            ll_up_file.setVisibility(View.VISIBLE);
        }else{
            ll_up_file.setVisibility(View.GONE);
        }

        // Stays -1 only if every reviewer status is 1 or the list is empty. Any other status sets
        // it to 1, which the uploader check below reads as still pending.
        int check = -1;
        for (TemporaryTask.Author author : task.getUrlList()){
            if (author.getCheckStatus()!=1){
                check=1;
            }
            View v = LayoutInflater.from(context).inflate(R.layout.item_task_audit,null);
            ConstraintLayout cl_1 = v.findViewById(R.id.cl_1);
            cl_1.setVisibility(View.VISIBLE);
            TextView tv_item_1 = v.findViewById(R.id.tv_item_1);
            TextView tv_item_2 = v.findViewById(R.id.tv_item_2);
            // Status 0 and status 5 relabel the submit button as a re-upload, and status 5 also
            // shows the reason in red. Status 1 is drawn in blue and hides the upload area. Any
            // other status adds the row with its inflated default texts.
            int status = author.getCheckStatus();//0审核中，1通过，5不通过
            switch (status){
                case 0:
                    btn_task_details_submit.setText("重新上传");
                    String s = author.getCheckTime()==null?"":author.getCheckTime();
                    tv_item_1.setText("审核人："+author.getUserName()+" "+s+" "+authorResult(status));
                    tv_item_2.setVisibility(View.GONE);
                    break;
                case 1:
                    ll_upload_file_view.setVisibility(View.GONE);
                    tv_item_1.setTextColor(getResources().getColor(R.color.Color_02a7f0));
                    tv_item_2.setTextColor(getResources().getColor(R.color.Color_02a7f0));
                    String s1 = author.getCheckTime()==null?"":author.getCheckTime();
                    tv_item_1.setText("审核人："+author.getUserName()+" "+s1+" "+authorResult(status));
                    tv_item_2.setVisibility(View.GONE);
                    break;
                case 5:
                    btn_task_details_submit.setText("重新上传");
                    tv_item_1.setTextColor(getResources().getColor(R.color.redcf3a3e));
                    tv_item_2.setTextColor(getResources().getColor(R.color.redcf3a3e));
                    String s2 = author.getCheckTime()==null?"":author.getCheckTime();
                    tv_item_1.setText("审核人："+author.getUserName()+" "+s2+" "+authorResult(status));
                    tv_item_2.setText("原因："+author.getCheckSuggestion());
                    tv_item_2.setVisibility(View.VISIBLE);
                    break;
            }
            ll_task_details_results.addView(v);
            // When this row's reviewer is the current user, the review entry is shown, and it is
            // hidden again if that user has already passed the task.
            if (author.getCheckMobileId()==userInfoReturnValue.getMobileId()){
                text_publish.setVisibility(View.VISIBLE);
                text_publish.setText("前往审核");
                if (author.getCheckStatus()==1){
                    text_publish.setVisibility(View.GONE);
                }
            }
        }

        // The current user counts as the uploader when their id equals the task's mobileId.
        if (userInfoReturnValue.getMobileId().equals(task.getMobileId())){//上传者自己
            if (check==-1){//都通过了
                ll_upload_file_view.setVisibility(View.GONE);
            }else {//还有待审核的
                ll_upload_file_view.setVisibility(View.VISIBLE);
            }

        }else {
            ll_upload_file_view.setVisibility(View.GONE);
        }
        // Only a non-null empty photo list counts as "nothing uploaded". A null list takes the
        // else branch.
        if (task.getPhotoList()!=null&&task.getPhotoList().size()==0){//上传者----未上传文件
            // khUser holds comma-separated user ids. If the current user's id is one of them, the
            // button reads as a first upload.
            String[] roletype = task.getKhUser().split(",");
            for (String s : roletype){
                if (s.equals(userInfoReturnValue.getMobileId().toString())){
                    btn_task_details_submit.setText("上传文件");
                }
            }
            if (task.isUpload()==1){
                ll_upload_file_view.setVisibility(View.VISIBLE);
            }
        }else { //上传者----已上传了
            // Builds a row for the uploaded file whose click opens it: images go to the in-app
            // previewer, and any other type goes to an external ACTION_VIEW handler.
            View v = LayoutInflater.from(context).inflate(R.layout.item_task_audit,null);
            ConstraintLayout cl_1 = v.findViewById(R.id.cl_1);
            cl_1.setVisibility(View.VISIBLE);
            TextView tv_item_1 = v.findViewById(R.id.tv_item_1);
            tv_item_1.setText("文件名："+task.getUploadFileName());
            TextView tv_item_2 = v.findViewById(R.id.tv_item_2);
            tv_item_2.setText("上传时间：");
            tv_item_2.setVisibility(View.GONE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = task.getUploadFileUrl();
                    // The extension runs from the last '.' to the end. The match is
                    // case-sensitive, so "a.PNG" gives ".PNG" and goes to ACTION_VIEW.
                    String extension = url.substring(url.lastIndexOf("."),url.length());
                    if (extension.equals(".jpg")||extension.equals(".png")||extension.equals(".jpeg")||extension.equals(".gif")){
                        ImagePreview
                                .getInstance()
                                .setContext(context)
                                .setImage(url)
                                .setShowDownButton(false)
                                .start();
                    }else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            });

            ll_task_details_results.setVisibility(View.VISIBLE);

            // For a user listed in khUser the upload area is shown and the loop stops. Otherwise
            // the last token leaves the area hidden.
            String[] roletype = task.getKhUser().split(",");
            for (String s : roletype){
                if (s.equals(userInfoReturnValue.getMobileId().toString())){
                    ll_upload_file_view.setVisibility(View.VISIBLE);
                    break;
                }else {
                    ll_upload_file_view.setVisibility(View.GONE);
                }
            }
        }
        // Any isUpload value other than 0 shows the file section.
        if (task.isUpload()==0){
            ll_up_file.setVisibility(View.GONE);
        }else {
            ll_up_file.setVisibility(View.VISIBLE);
        }
        if(!userInfoReturnValue.getMobileId().equals(task.getMobileId())){//非文件上传人
            ll_upload_file_view.setVisibility(View.GONE);
        }
        // Decides the final upload-area state. For a user listed in khUser, the area stays visible
        // if any reviewer status is not 1 or the list is empty. Example: khUser "12,34", user 34,
        // statuses [1,5]: the first status hides it, the second shows it and breaks, so it ends
        // visible. For unlisted users it ends hidden.
        String[] roletype = task.getKhUser().split(",");
        for (String s : roletype){
            if (s.equals(userInfoReturnValue.getMobileId().toString())){
                ll_upload_file_view.setVisibility(View.VISIBLE);
                for (TemporaryTask.Author a : task.getUrlList()){
                    if (a.getCheckStatus() != 1){
                        ll_upload_file_view.setVisibility(View.VISIBLE);
                        break;
                    }else {
                        ll_upload_file_view.setVisibility(View.GONE);
                    }
                }
                break;
            }else {
                ll_upload_file_view.setVisibility(View.GONE);
            }
        }

        // The file list entry appears only when at least one photo exists, which matches the null
        // guard in the file list click.
        if (task.getPhotoList()==null||task.getPhotoList().size()==0){
            ll_task_details_file_list.setVisibility(View.GONE);
        }else {
            ll_task_details_file_list.setVisibility(View.VISIBLE);
        }


    }
     /**
      * Shows a loading dialog that loadSuccess or loadError closes, then requests the task by
      * mobileId and rateId. The response arrives as code 80056.
      */
     public void load(){
        showLoodingDialog("loading...");
         JXManagerPresenter mPresenter = this.mPresenter;
         int applyMobileId = this.applyMobileId;
         mPresenter.getTemporaryTaskDetails(mobileId,rateId,this);
    }

    /**
     * No pull-to-refresh is used; the screen refreshes only through load after an upload or a
     * review.
     */
    @Override
    public void startRefresh(boolean vIsShowLoadingView) {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    /**
     * Clicks from the annotation and from setListener all land here, and each branch is chosen by
     * view id.
     */
    @OnClick({R.id.img_back  ,
            R.id.text_publish ,2131300472})
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_task_details_submit){
            // Both times become timestamps. The picker opens while now ≤ end time, so a click at
            // exactly the deadline still passes.
            long over = DateTimeUtil.toTimestamp(temporaryTask.getEndTime());
            long now = DateTimeUtil.toTimestamp(new Date());
            if (now>over){
                showMessage("已经超过截止时间");
                return;
            }
            openFile();
        }else if(v.getId()==R.id.img_back){
            finish();
        }else if(v.getId()==R.id.text_publish){//审核
            // The dialog is reused, so its radio and text inputs keep what was entered on the
            // previous opening.
            if (dialog==null){
                dialog = new DialogTrue(context);
            }
            dialog.getTvScore().setText("请对该教职上传的临时文件进行打分范围0-"+temporaryTask.getCateScore()+"分）");

            // The map is rebuilt on every opening, and the save listener is replaced with one that
            // writes into this new map.
            Map<String,String> maps = new HashMap<>();
            maps.put("checkId",String.valueOf(temporaryTask.getCheckId()));
            maps.put("checkRateId",String.valueOf(checkRateId));
            maps.put("mobileId",String.valueOf(userInfoReturnValue.getMobileId()));
            maps.put("checkSuggestion","");
            dialog.getBtn_item_save().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With neither verdict chosen, a message is shown and no request is sent.
                    if (!dialog.getRb_1().isChecked()&&!dialog.getRb_2().isChecked()){
                        showMessage("请选择审核结果");
                        return;
                    }
                    // Approving sends status 1 with the typed score, or "0" when none is typed.
                    // Rejecting sends status 0 with the typed reason. checkSuggestion starts as ""
                    // so approval always carries the key.
                    if (dialog.getRb_1().isChecked()){
                        String score = dialog.getEdit_score().getText().toString();
                        maps.put("status",String.valueOf(1));
                        maps.put("score",score.isEmpty()?"0":score);
                    }else if (dialog.getRb_2().isChecked()){
                        // The reason box is looked up on the dialog by id each time save is
                        // pressed.
                        EditText edit_item_why = dialog.findViewById(R.id.edit_item_why);
                        String suggestion = edit_item_why.getText().toString();
                        maps.put("status",String.valueOf(0));
                        maps.put("checkSuggestion",suggestion);
                    }
                    // A success returns code 80062, and loadSuccess then dismisses the dialog and
                    // reloads the task.
                    mPresenter.autoTask(maps,TemporaryTaskDetailsActivity.this);
                }
            });
            dialog.show();
        }else if(v.getId()==R.id.tv_task_file_list) {
            // A task without a photo list opens no dialog.
            if (temporaryTask.getPhotoList()==null){
                return;
            }
            // The picture dialog is built once and is given the current photo list on every
            // click, so a reload is reflected.
            if (dialogPictures==null){
                dialogPictures = new DialogPictures(context);
            }
            dialogPictures.showDialog(temporaryTask.getPhotoList());
            // show is called only when the dialog is not already visible.
            if (!dialogPictures.isShowing()){
                dialogPictures.show();
            }
        }
    }
    static class MimeType {

            public static final String audio = "audio/*";
            public static final String video = "video/*";
            public static final String image = "image/*";
            public static final String DOC = "application/msword";
            public static final String DOCX="application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            public static final String PDF = "application/pdf";
            public static final String PPT = "application/vnd.ms-powerpoint";
            public static final String PPTX="application/vnd.openxmlformats-officedocument.presentationml.presentation";
            public static final String XLS = "application/vnd.ms-excel";
            public static final String XLSX="application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            public static final String TXT = "text/plain";
            public static final String ZIP = "application/*";
            public static final String GTAR = "application/x-gtar";
            public static final String GZIP = "application/x-gzip";
    }

    public void openFile(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimeTypes = {
                MimeType.video,
                MimeType.image,
                MimeType.audio,
                MimeType.DOC,
                MimeType.DOCX,
                MimeType.PDF,
                MimeType.PPT,
                MimeType.PPTX,
                MimeType.XLS,
                MimeType.XLSX,
                MimeType.TXT,
                MimeType.ZIP,
                MimeType.GTAR,
                MimeType.GZIP,
        };
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent,OPEN_FILE_MANAGER);
    }
    public static void chooseFile(Activity activity,int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns null data, and then nothing happens.
        if (data!=null){
            if (requestCode==OPEN_FILE_MANAGER){
                Uri uri = data.getData();
                if (uri!=null){
                    // The display name reported by the provider becomes the name of the cached
                    // copy.
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context,uri);
                    String title = documentFile.getName();//文件名
                    File file = uriToFile(context,uri,title);
                    // Null means the provider gave no authority or the open or copy threw;
                    // uriToFile reports no detail.
                    if (file == null){
                        showMessage("文件读取失败");
                        return;
                    }
                    showLoodingDialog("loading...");
                    // The schoolId string is parsed as an int here, so it must hold decimal
                    // digits. A successful upload returns code 80057, which reloads the task.
                    mPresenter.temporaryTaskDetailsUpFile(userInfoReturnValue.getMobileId(),
                            Integer.parseInt(userInfoReturnValue.getSchoolId()),
                            rateId,file,this);
                }

            }
        }
    }
    /**
     * Copies a content URI into the cache directory. It returns null when the URI has no authority
     * or when opening or copying throws, because each exception is caught. The input stream is
     * closed in finally on every path.
     */
    public File uriToFile(Context context, Uri uri,String title){
        InputStream is = null;
        File result = null;
        if (uri.getAuthority() != null) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                try {
                    result = createTemporalFileFrom(context, is,title);
                    String path = result.getPath();
                } catch (IOException e) {
                }
            } catch (Exception e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Streams inputStream into a file in the app cache and returns it, or returns null when the
     * stream is null. Any earlier file with the same name is replaced.
     */
    private static File createTemporalFileFrom(Context context,InputStream inputStream,String title) throws IOException {
        File targetFile = null;
        if (inputStream != null) {
            int read;
            // Copy buffer of 8 KiB.
            byte[] buffer = new byte[8*1024];
            //自己定义拷贝文件路径
            File cacheDir = context.getCacheDir();
            // getName keeps only the last path segment, so "../x/a.pdf" becomes "a.pdf".
            String name = title == null ? null : new File(title).getName();
            targetFile = new File(cacheDir, name);
            // The check requires the canonical path to lie inside the cache directory. Appending
            // the separator keeps a sibling such as "cache2" from passing the prefix test.
            if (!targetFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + title);
            }
            // An earlier copy with the same name is removed before writing.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            try {
                // read returns -1 at end of stream, and each chunk writes only the bytes actually
                // read.
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when a read or write throws. A failure
                // to close is printed rather than rethrown.
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }
}
