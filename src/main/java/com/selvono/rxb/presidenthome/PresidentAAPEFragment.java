/*
 * Records one reward or penalty entry for a whole class or for chosen students, with up to three
 * attached media files, and posts it to the server. initData wires the views, and the user then
 * fills a set of shared string fields from several places: the grade/class dialog, a paged name
 * search or multi-select student dialog, TypeSearchActivity (read back in onActivityResult), the
 * course-type dialog and the date picker. The save click checks those fields in a fixed order and
 * calls postData, which sends them with selectList as a multipart POST. Every network callback
 * reaches the fragment through a WeakReference and does nothing once it is gone. After a
 * successful save, afterPost clears the form for the next entry.
 */
package com.selvono.rxb.presidenthome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.base.myview.LoadingDialog;
import com.selvono.rxb.home.MyListAdapter;
import com.selvono.rxb.home.beans.BounsMalus;
import com.selvono.rxb.home.beans.ParentMessageBean;
import com.selvono.rxb.home.beans.StudentPicBean;
import com.selvono.rxb.home.beans.StudentPicModle;
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity;
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter;
import com.selvono.rxb.home.evaluation.bean.DateBean;
import com.selvono.rxb.home.evaluation.bean.OffenseInfoBean;
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo;
import com.selvono.rxb.home.evaluation.bean.search_student.ListVobean;
import com.selvono.rxb.home.evaluation.bean.search_student.SearchStudentBean;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DialogUtil;
import com.selvono.rxb.util.PermissionUtils;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.SoftKeyUtils;
import com.selvono.rxb.util.ToastUtil;
import com.selvono.rxb.view.FullyGridLayoutManager;
import com.selvono.rxb.view.MyDialog;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PullLoadMoreListener so the search result list's load-more gesture calls onLoadMore,
 * which moves searchPage forward and requests the next page for the same keyword.
 */
public class PresidentAAPEFragment extends XFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {




    /**
     * Request code for TypeSearchActivity, matched in onActivityResult; it must differ from
     * PictureConfig.CHOOSE_REQUEST or the switch there would not compile with two equal case
     * labels.
     */
    public static final int SearchRequestCode = 102;
    /**
     * Shared by every detialDialog call; each call sets a new inflated view and creates a new
     * dialog from it.
     */
    AlertDialog.Builder builder;
    /**
     * Created in initDatePicker and used by the time row click to format the current moment, so
     * initDatePicker must run before that click can happen.
     */
    private SimpleDateFormat sdf;
    private MyDialog myDialog;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.radio_range)
    RadioGroup radio_range;
    @BindView(R.id.text_major)
    TextView textMajor;
    @BindView(R.id.text_bar)
    TextView textBar;
    @BindView(R.id.text_student)
    TextView text_student;
    @BindView(R.id.text_student_detail)
    TextView text_student_detail;
    @BindView(R.id.text_smallScore)
    TextView text_smallScore;
    @BindView(R.id.text_small)
    TextView textSmall;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(2131299275)
    TextView textEmpty;
    @BindView(R.id.relativeStudent)
    View relativeStudent;
    @BindView(2131297014)
    EditText edit_search;
    @BindView(2131297423)
    ImageView imgBack;
    @BindView(2131299816)
    TextView textId;
    @BindView(2131299575)
    TextView textSearch;
    @BindView(2131298543)
    PullLoadMoreRecyclerView recyclerSearchResult;
    @BindView(R.id.relativeSearch)
    View relativeSearch;
    @BindView(R.id.relativeBar)
    View relativeBar;
    @BindView(R.id.relativeSmall)
    View relativeSmall;
    @BindView(R.id.relativeSmallScore)
    View relativeSmallScore;
    @BindView(2131298895)
    View searchRelative;
    @BindView(2131299844)
    TextView textPublish;
    @BindView(2131297054)
    EditText etContent;
    /**
     * Every grade with its nested class list, filled by dealGrades and shown by GradeListAdapter;
     * an empty list tells the class-row click to call loadGrade.
     */
    private ArrayList<ReturnValuebean> mGradeClassBeanList;
    private StudentPicBean studentPicBean;
    /**
     * Classes of the grade last tapped in the grade list; its contents are swapped in place so
     * classRecyclerAdapter, which holds this same list, only needs a notify.
     */
    private List<ClassVosbean> recyclerDatasList;
    private ListView GradeListView;
    private ListView mListView;
    private GridImageAdapter adapter;
    private LoadingDialog loadingDialog;
    private MyBaseRecyclerAdapter<ClassVosbean> classRecyclerAdapter;
    /**
     * Class tapped in the grid but not yet confirmed; the sure button copies it into classId,
     * className, gradeId and the other shared fields, and convert compares it by reference to draw
     * the checked box.
     */
    private ClassVosbean checkedClassBean;
    private MyListAdapter<ReturnValuebean> GradeListAdapter;
    private View dialogView;
    private MyBaseRecyclerAdapter<DateBean.ReturnValuebean> mDateAdapter;
    /**
     * Media the user picked; the same list object goes to GridImageAdapter and is passed to the
     * upload in postData. updateResult replaces it with the picker's result and afterPost clears
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap shared by the picker and the adapter's add tile, so at most three files are attached.
     */
    private int maxSelectNum = 3;
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Passed to the picker as a 16:9 crop ratio, though cropping itself is turned off with
     * enableCrop(false).
     */
    private int aspect_ratio_x = 16, aspect_ratio_y = 9;
    private ArrayList<BounsMalus> mBounsMalusDatas = new ArrayList<>();
    private MyBaseRecyclerAdapter<BounsMalus> bounsMalusRecyclerAdapter;
    private ArrayList<OffenseInfoBean> mOffenseInfoDatas = new ArrayList<>();
    private MyBaseRecyclerAdapter<OffenseInfoBean> offenseInfodialogAdapter;
    /**
     * Category confirmed in the category dialog; loadOffenseInfoData reads its id, so it must be
     * set before that call.
     */
    private BounsMalus mSelectBounsMalus;
    private BounsMalus selectBrand;
    private OffenseInfoBean mSelectOffenseInfo;
    /**
     * Holds a row position in mBounsMalusDatas, not a server id; the category dialog draws and
     * reads its checked row from it.
     */
    private int selectBounsMalusId;
    private AlertDialog mBounsMalusDialog;
    private AlertDialog mOffenseInfoDialog;
    private MyBaseRecyclerAdapter<ParentMessageBean> personAdapter;
    /**
     * Students of the selected class, each carrying its own hasSelect flag for the multi-select
     * dialog. It is cleared whenever the class changes so the next student-row click reloads it.
     */
    private ArrayList<ParentMessageBean> studentDatas;
    /**
     * checkedClassPosition starts at -1 for no class; checkedDatePosition starts at 0, so the
     * first course type is drawn as checked and taken on confirm unless another is tapped.
     */
    private int checkedClassPosition = -1, checkedDatePosition, checkedStudetnPosition = 0;
    private AlertDialog mDateDialog;
    private AlertDialog mStudetnDialog;
    /**
     * Course types for the course-time dialog; while empty, the course-time row loads them instead
     * of showing the dialog.
     */
    private ArrayList<DateBean.ReturnValuebean> mDateDatas;
    private String schoolId, schoolName;
    private String mobileId, creator;
    /**
     * Target and course-time values that postData sends; the class dialog, the search result click
     * and the student dialog each overwrite the subset they know.
     */
    private String gradeId, gradeName, studentName, studentId, studentImages, classId, className, headTeacher, timeSetId, timeSetName;
    private CustomDatePicker customDatePicker1;
    private MyBaseRecyclerAdapter<ListVobean> recyclerSearchAdapter;
    /**
     * Zero-based result page for the current search; onLoadMore raises it, an empty or missing
     * page lowers it again, and a negative value is reset to 0 before the next request.
     */
    private int searchPage = 0;
    /**
     * Keyword of the current search, kept so onLoadMore can ask for further pages without reading
     * the edit box again.
     */
    private String searcheNameKey;
    private List<ListVobean> studentSearchDatas = new ArrayList<>();
    private int checkedSearchPosition = -1;
    /**
     * Category values filled by updateView or by the two category dialogs. A typeCategory of "1"
     * makes the course time required on save and makes the picker and time label show only the
     * date.
     */
    private String offenseId, score, bonusOrMalus, typeName, typeCategory, subTypeName, offenseTimeStr;
    private int themeId;
    /**
     * Opens the media picker from the adapter's add tile, passing the current selectList so
     * earlier picks stay checked; the result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PresidentAAPEFragment.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
    /**
     * Row position in mOffenseInfoDatas checked in the subtype dialog; it starts at 0, so the
     * first subtype is taken on confirm unless another row is tapped.
     */
    private int selectOffenseInfoId = 0;
    private int selectPosition = -1;
    private String offenseDescription;

    @Override
    protected void setListener() {
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    private List<BounsMalus> namesList;


    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    /**
     * Set while a save request is in flight so a second tap on save only shows a message; every
     * exit path of postData clears it.
     */
    private boolean isSaveing;

    /**
     * Reads the stored user to get school, mobile id and creator, then builds the lists and
     * dialogs. The init calls come before the listeners because those listeners use
     * recyclerSearchAdapter and customDatePicker1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据
        UserInfoReturnValue bean = SharePareUtil.INSTANCE.getUserInfo(context);
        //设置基础项
        imgBack.setVisibility(View.GONE);
        textId.setText("录入奖惩");
        textPublish.setText("保存");
        textPublish.setVisibility(View.VISIBLE);

        // Appending "" turns the school id into a String whatever type the getter returns.
        schoolId = bean.getSchoolId() + "";
        schoolName = bean.getSchoolName();

        mDateDatas = new ArrayList<>();
        recyclerDatasList = new ArrayList<>();
        mGradeClassBeanList = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        mobileId = bean.getMobileId().toString();
        creator = bean.getUserName();
        studentDatas = new ArrayList<>();

        builder = new AlertDialog.Builder(context);
        //初始化 图片查看
        initCamera();
        //初始化搜索结果列表
        initRecyclerSearchResult();
        //时间
        initDatePicker();
        //控制滑动，内容不冲突
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parents such as a scroll container from taking the gesture, so dragging
                // inside the content box scrolls its text; returning false leaves normal EditText
                // handling in place.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        edit_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the search box resets the result panel, selection and page;
                // returning false still lets the box take focus and place the cursor.
                initSearchViewVisiable();
                return false;
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, whether by the user or by setText("") after a hit is chosen,
                // resets the result panel the same way as a touch.
                if (s.length() == 0) {
                    initSearchViewVisiable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //输入点击键盘的搜索键
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves their default handling.
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                studentSearchDatas.clear();
                recyclerSearchAdapter.notifyDataSetChanged();
                searcheNameKey = edit_search.getText().toString();
                searchRelative.setVisibility(View.VISIBLE);
                // The first request uses the current searchPage, which the touch that focused the
                // box has already reset to 0 through initSearchViewVisiable.
                loadSearchStudentData(searcheNameKey);
                SoftKeyUtils.hideSoftKeyboard(context, textView);
                return true;
            }
        });
        radio_range.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing class-wide scope drops any picked student and hides the student row, so
                // postData sends an empty studentId and only the class.
                if (checkedId == R.id.radio_class) {
                    studentId = "";
                    studentName = "";
                    text_student.setText(studentName);
                    relativeStudent.setVisibility(View.GONE);
                } else {
                    relativeStudent.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Puts the search panel back to its first state: visible with cancel enabled, no rows, no
     * checked row, page 0 and no empty-result text.
     */
    private void initSearchViewVisiable() {
        searchRelative.setVisibility(View.VISIBLE);
        textSearch.setEnabled(true);
        studentSearchDatas.clear();
        checkedSearchPosition = -1;
        recyclerSearchAdapter.notifyDataSetChanged();
        searchPage = 0;
        textEmpty.setVisibility(View.GONE);
    }

    /**
     * 搜索结果
     */
    private void initRecyclerSearchResult() {
        // Pull-to-refresh is off and hasMore is on, so the only paging trigger is the load-more
        // footer that calls onLoadMore.
        recyclerSearchResult.setHasMore(true);
        recyclerSearchResult.setLinearLayout();
        recyclerSearchResult.setOnPullLoadMoreListener(this);
        recyclerSearchResult.setFooterViewText("loading");
        recyclerSearchResult.setPullRefreshEnable(false);
        recyclerSearchAdapter = new MyBaseRecyclerAdapter<ListVobean>(R.layout.item_search_type, studentSearchDatas) {
            @Override
            protected void convert(BaseViewHolder holder, ListVobean itemBean) {
                // Student, grade and class names are joined with no separator into the row label.
                holder.setText(R.id.radio2, itemBean.getStudentName() + itemBean.getGradeName() + itemBean.getClassName());
                holder.setChecked(R.id.radio2, checkedSearchPosition == holder.getAdapterPosition());
            }
        };
        recyclerSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hit fills every target field for that single student. Clearing studentDatas
                // makes the student dialog reload for the new class, and loadPic fetches the photo
                // for the detail dialog.
                ListVobean vobean = studentSearchDatas.get(position);
                text_student.setText(vobean.getStudentName());
                textClass.setText(vobean.getClassName());
                classId = String.valueOf(vobean.getClassId());
                studentDatas.clear();
                headTeacher = vobean.getHeadTeacher();
                studentImages = vobean.getStudentImage();
                studentId = String.valueOf(vobean.getStudentId());
                className = vobean.getClassName();
                gradeId = String.valueOf(vobean.getGradeId());
                gradeName = vobean.getGradeName();
                studentName = vobean.getStudentName();
                // setText("") fires onTextChanged with length 0, which calls
                // initSearchViewVisiable and shows the panel again; the two lines after loadPic
                // must therefore come later, so the panel stays hidden.
                edit_search.setText("");
                loadPic();
                textSearch.setEnabled(false);
                searchRelative.setVisibility(View.GONE);
                text_student_detail.setVisibility(View.VISIBLE);
            }
        });
        recyclerSearchResult.setAdapter(recyclerSearchAdapter);
    }

    //初始化 图片查看
    private void initCamera() {
        // 主题样式配置
        themeId = R.style.picture_default_style;
        // Four-column grid for the media thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context.getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped media by kind; pictureToVideo maps it to 1 for image, 2 for
                // video and 3 for audio, and any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1://图片
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:// 视频
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:// 语音
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }

                }
            }
        });
        PermissionUtils.getInstance().deletePermission(context);
    }

    /**
     * The picker returns a new list, so the field is replaced and handed to the adapter again;
     * postData then reads the same new list for the upload.
     */
    public void updateResult(Intent data) {
        // 图片选择结果回调
        selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
        }
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    //创建存储图片的路径
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Fetches all reward and penalty categories with no query parameters, turns each returnValue
     * entry into a BounsMalus (id and name), and hands the list to setData.
     */
    private void loadData() {
        String urlsBack = BaseConstant.MESSAGE_URL + "api/offenseBonusMalusInfo/list";
        HashMap<String, String> mHashMap;
        mHashMap = new HashMap<>();
        OkHttpClientManager.getAsyn(urlsBack, new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                // The callback may arrive after the fragment is gone; the weak reference then
                // yields null and the response is dropped instead of touching dead views.
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("returnValue");
                        ArrayList<BounsMalus> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // One entry missing either key throws JSONException, so the whole list
                            // is dropped and setData is never called.
                            list.add(new BounsMalus(jsonObject1.getInt("bonusMalusId"), jsonObject1.getString("bonusOrMalus")));
                        }
                        fragment.setData(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, mHashMap);
        // This notify runs as soon as the request is handed off; setData notifies again when the
        // list actually arrives.
        bounsMalusRecyclerAdapter.notifyDataSetChanged();
    }



    public void showMessage(String message) {
        ToastUtil.INSTANCE.showShort(context, message);
    }

    /**
     * Shows the selected student's photo, name, head teacher and class in a dialog that closes on
     * an outside tap; it shows nothing until loadPic has created studentPicBean once.
     */
    public void detialDialog() {
        View inflate = context.getLayoutInflater().inflate(R.layout.dialog_punish_detail, null);
        ImageView image_pic = inflate.findViewById(R.id.image_pic);
        TextView text_name = inflate.findViewById(R.id.text_name);
        TextView text_teacher = inflate.findViewById(R.id.text_teacher);
        TextView text_class = inflate.findViewById(R.id.text_class);

        //设置picture
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL);// cache both original & resized image
        if (studentPicBean != null) {
            StudentPicBean.ReturnValuebean studentPic = studentPicBean.getReturnValue();
            Glide.with(context.getApplicationContext()).load(studentPic.getHeadImageUrl()).apply(requestOptions).into(image_pic);
            text_name.setText(studentPic.getStudentName());
            text_teacher.setText(studentPic.getHeadTeacherName());
            text_class.setText(studentPic.getClassName());
            builder.setView(inflate);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Empties the old student's data first, so until the new response arrives the detail dialog
     * shows blank fields rather than the previous student. Only a response whose status equals the
     * SUCCE ordinal replaces the bean.
     */
    private void loadPic() {
        if (studentPicBean != null) {
            studentPicBean.setReturnValue(new StudentPicBean.ReturnValuebean());
        }
        StudentPicModle.loadPic(studentId, new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is the status number equal to the enum's ordinal, so the order
                        // of the enum constants matters here.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            fragment.studentPicBean = new Gson().fromJson(response, StudentPicBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Shows the dialog and then resizes its window to 80% of the screen width, for example 864 px
     * on a 1080 px wide screen. It also closes on outside touch and applies the rounded
     * background.
     */
    private void showDialog(AlertDialog dialog) {
        dialog.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        double scaleWidth = 0.8;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (screenWidth * scaleWidth);    //宽度设置为屏幕的0.8
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * 课程时间选择框
     */
    public void dateDialog() {
        mDateAdapter = new MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_type, mDateDatas) {
            @Override
            protected void convert(BaseViewHolder holder, DateBean.ReturnValuebean itemBean) {
                holder.setText(R.id.radio2, itemBean.getCourseTypeName());
                holder.setChecked(R.id.radio2, checkedDatePosition == holder.getAdapterPosition());
            }
        };
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int preposition = checkedDatePosition;
                checkedDatePosition = position;
                mDateAdapter.notifyItemChanged(preposition);
                mDateAdapter.notifyItemChanged(checkedDatePosition);
            }
        });
        mDateDialog = new DialogUtil<DateBean.ReturnValuebean>(context).initClassDialog(2, mDateDatas, mDateAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check covers an empty list, so confirming with no course types leaves
                // timeSetId and timeSetName unchanged.
                if (checkedDatePosition >= 0 && checkedDatePosition < mDateDatas.size()) {
                    DateBean.ReturnValuebean posistionData = mDateDatas.get(checkedDatePosition);
                    timeSetName = posistionData.getCourseTypeName();
                    timeSetId = String.valueOf(posistionData.getId());
                    textBar.setText(timeSetName);
                }
                mDateDialog.dismiss();
            }
        });
    }

    /**
     * Same 80% width rule as showDialog, using the display's width, but it neither shows the
     * dialog nor changes its background.
     */
    private void dealDialog(AlertDialog dialog) {
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @OnClick({R.id.linear_root, R.id.relativeStudent, R.id.relativeMajor, 2131297423, 2131299844, R.id.relativeTime,
            R.id.relativeClass, R.id.relativeSearch, R.id.relativeBar, R.id.relativeSmall, R.id.text_student_detail,
            2131299575, 2131298895, 2131298543})
    public void onViewClicked(View view) {
        // One handler for every bound clickable view; cases that stop the flow with a message
        // either return or break, and nothing runs after the switch either way.
        switch (view.getId()) {
            case R.id.relativeSearch: {
                initSearchViewVisiable();
                break;
            }
            case R.id.linear_root: {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            }
            case R.id.relativeBar: {
                // The dialog is built once. With no course types loaded yet, loadDateData fetches
                // them and setDateDialog shows the dialog on arrival; otherwise it opens at once.
                if (mDateDialog == null) {
                    dateDialog();
                }
                if (mDateDatas.size() == 0) {
                    loadDateData();
                } else {
                    mDateDialog.show();
                }
                break;
            }
            case R.id.relativeClass: {
                // Hides the student detail link because a new class choice clears the student on
                // confirm.
                text_student_detail.setVisibility(View.GONE);
                if (myDialog == null) {
                    initGradeDialogView();
                }
                // The dialog is shown right away, even empty; dealGrades shows it again with data
                // once the grades arrive.
                if (mGradeClassBeanList.size() == 0) {
                    loadGrade();
                }
                myDialog.show();
                // Sets dialogView as the window content after show(), so the inflated grade/class
                // layout is what the user sees.
                myDialog.getWindow().setContentView(dialogView);
                break;
            }
            // Cancels the search: empties the results, hides the panel and disables this button
            // until the box is touched again.
            case 2131299575: {
                studentSearchDatas.clear();
                recyclerSearchAdapter.notifyDataSetChanged();
                searchRelative.setVisibility(View.GONE);
                textSearch.setEnabled(false);
                SoftKeyUtils.hideSoftKeyboard(context, textSearch);
                break;
            }
            case 2131297423: {
                context.finish();
                break;
            }
            case R.id.relativeMajor:
            case R.id.relativeSmall: {
                // Both category rows open the same search screen; the picked category comes back
                // through onActivityResult as "resultBean".
                startActivityForResult(new Intent(context, TypeSearchActivity.class), SearchRequestCode);
                break;
            }
            case 2131298895:
                textSearch.setEnabled(false);
                searchRelative.setVisibility(View.GONE);
                break;
            case R.id.relativeTime: {
                // A category must be picked first because typeCategory decides the picker mode:
                // "1" hides hours and minutes, anything else shows them. Either way the picker
                // opens on the current moment.
                if (TextUtils.isEmpty(bonusOrMalus)) {
                    showMessage("请选择奖惩");
                    return;
                }
                if ("1".equals(typeCategory)) {
                    customDatePicker1.showSpecificTime(false);
                    customDatePicker1.show(sdf.format(new Date()));
                } else {
                    customDatePicker1.showSpecificTime(true);
                    customDatePicker1.show(sdf.format(new Date()));
                }
                break;
            }
            case 2131298543: {
                recyclerSearchResult.setVisibility(View.GONE);
                searchRelative.setVisibility(View.GONE);
                textSearch.setEnabled(false);
                break;
            }
            case R.id.text_student_detail: {
                detialDialog();
                break;
            }
            case R.id.relativeStudent: {
                // A student can only be picked in per-student scope and after a class, since the
                // student list is loaded by classId.
                if (radio_range.getCheckedRadioButtonId() == R.id.radio_class) {
                    showMessage("班级时，不能选择个人");
                    break;
                }
                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级");
                    break;
                }
                if (mStudetnDialog == null) {
                    initPersonDialogView();
                }
                // An empty list means this class has not been loaded; setStudentData shows the
                // dialog once the students arrive.
                if (studentDatas.size() == 0) {
                    loadStudentPersonDatas();
                } else {
                    mStudetnDialog.show();
                }
                break;
            }
            case 2131299844: {
                // Checks in order: a class or student, an offense time, a category, a subtype, and
                // a course time only when typeCategory is "1". For example, typeCategory "2" with
                // no course type still passes and saves.
                offenseDescription = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(classId) && TextUtils.isEmpty(studentId)) {
                    showMessage("请选择具体对象");
                    return;
                }
                if (TextUtils.isEmpty(offenseTimeStr)) {
                    showMessage("请选择具体时间");
                    return;
                }
                if (TextUtils.isEmpty(typeName)) {
                    showMessage("请选择奖惩大类");
                    return;
                }
                if (TextUtils.isEmpty(subTypeName)) {
                    showMessage("请选择奖惩小类");
                    return;
                }
                if (TextUtils.isEmpty(timeSetName) && typeCategory.equals("1")) {
                    showMessage("当前奖惩,请选择课程时间");
                    return;
                }
                loadingDialog.setText("保存中...");
                loadingDialog.show();
                postData();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Loads the school's grades with their classes; on a success status the parsed list goes to
     * dealGrades, which fills both dialog lists and shows the dialog.
     */
    private void loadGrade() {
        GradeClassModule.loadData(schoolId, new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                super.onResponse(wfragment, response);
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("status") && object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                            GradeClassModule mgradeClassModule = new Gson().fromJson(response, GradeClassModule.class);
                            if (mgradeClassModule != null) {
                                fragment.dealGrades(mgradeClassModule.getReturnValue());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the search screen or the picker keeps
        // the current category and media.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SearchRequestCode: {
                    OffenseInfo checkPersonBean = data.getParcelableExtra("resultBean");
                    if (checkPersonBean != null)
                        updateView(checkPersonBean);
                    break;
                }
                case PictureConfig.CHOOSE_REQUEST:
                    updateResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the chosen category into the shared fields. typeCategory comes from getBonusMalusId,
     * and that value decides whether a course time is required.
     */
    private void updateView(OffenseInfo checkPersonBean) {
        typeCategory = String.valueOf(checkPersonBean.getBonusMalusId());
        subTypeName = checkPersonBean.getSubTypeName();
        typeName = checkPersonBean.getBonusOrMalus();
        offenseId = String.valueOf(checkPersonBean.getOffenseId());
        bonusOrMalus = String.valueOf(checkPersonBean.getBonusOrMalusType());
        score = String.valueOf(checkPersonBean.getScore());
        textMajor.setText(checkPersonBean.getBonusOrMalus());
        textSmall.setText(checkPersonBean.getSubTypeName());
        text_smallScore.setText(score);
        // The old time is cleared because the display and picker mode depend on the new category,
        // so save fails until a time is picked again.
        offenseTimeStr = "";
        textTime.setText("");
        if ("1".equals(typeCategory)) {
            textBar.setHint(typeName+"必选当前项");
        } else {
            textBar.setHint("可以不选当前项");
        }
    }

    /**
     * A null list changes nothing. Otherwise the first grade is checked and its classes fill the
     * grid before the dialog is shown again with the data.
     */
    private void dealGrades(List<ReturnValuebean> returnValue) {
        if (returnValue != null) {
            mGradeClassBeanList.clear();
            mGradeClassBeanList.addAll(returnValue);
            recyclerDatasList.clear();
            if (mGradeClassBeanList.size() > 0) {
                recyclerDatasList.addAll(mGradeClassBeanList.get(0).getClassVos());
                GradeListView.setItemChecked(0, true);
            }
            classRecyclerAdapter.notifyDataSetChanged();
            GradeListAdapter.notifyDataSetChanged();
            myDialog.show();
            myDialog.getWindow().setContentView(dialogView);
        }
    }

    /**
     * Fetches course types for the school and passes them to setDateDialog; a response with no
     * returnValue leaves the dialog closed.
     */
    private void loadDateData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/courseInfos/myCourseType", new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    DateBean dateBean = new Gson().fromJson(response, DateBean.class);
                    if (dateBean.getReturnValue() != null) {
                        fragment.setDateDialog(dateBean.getReturnValue());
                    }
                }
            }
        }, map);
    }

    /**
     * Replaces the course types and opens the dialog; dateDialog must have run before, which the
     * course-time row guarantees by calling it first.
     */
    private void setDateDialog(List<DateBean.ReturnValuebean> dateBean) {
        mDateDatas.clear();
        if (dateBean != null) {
            if (dateBean.size() > 0) {
                mDateDatas.addAll(dateBean);
            }
        }
        mDateAdapter.notifyDataSetChanged();
        mDateDialog.show();
    }

    /**
     * A negative page, left when page 0 came back empty, is reset to 0 with the list cleared
     * before the request; the POST carries school, keyword and page.
     */
    private void loadSearchStudentData(String paramsValue) {
        HashMap<String, String> params = new HashMap<>();
        if (searchPage < 0) {
            searchPage = 0;
            studentSearchDatas.clear();
            recyclerSearchAdapter.notifyDataSetChanged();
        }
        params.put("schoolId", schoolId);
        params.put("name", paramsValue);
        params.put("page", String.valueOf((searchPage)));
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/students/studentList", new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    // Stops the load-more footer before parsing, so the spinner ends even when the
                    // page is empty.
                    fragment.recyclerSearchResult.setPullLoadMoreCompleted();
                    SearchStudentBean studentInfoBean = new Gson().fromJson(response, SearchStudentBean.class);
                    if (studentInfoBean.getReturnValue() != null) {
                        fragment.updateSearchStudentResult(studentInfoBean.getReturnValue());
                    } else {
                        // A missing returnValue undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again.
                        fragment.searchPage--;
                    }
                }
            }
        }, params);
    }

    /**
     * Appends a page of hits, and while fewer than 15 rows are shown it asks for the next page at
     * once. For example, page 0 with 10 rows asks for page 1; if page 1 is empty, searchPage drops
     * back to 0 and the chain stops.
     */
    private void updateSearchStudentResult(com.selvono.rxb.home.evaluation.bean.search_student.ReturnValuebean returnValue) {
        if (returnValue != null && returnValue.getListVo() != null) {
            if (!returnValue.getListVo().isEmpty()) {
                studentSearchDatas.addAll(returnValue.getListVo());
                recyclerSearchAdapter.notifyDataSetChanged();
                if (studentSearchDatas.size() < 15) {
                    onLoadMore();
                }
            } else {
                searchPage--;
            }
        } else {
            searchPage--;
        }
        // The empty-result text shows only when nothing at all has been collected, not when just
        // the last page was empty.
        if (studentSearchDatas.size() > 0) {
            recyclerSearchResult.setVisibility(View.VISIBLE);
            textEmpty.setVisibility(View.GONE);
        } else {
            recyclerSearchResult.setVisibility(View.GONE);
            textEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the list footer and by updateSearchStudentResult; it raises the page before the
     * request, and the response handler lowers it again if that page holds nothing.
     */
    @Override
    public void onLoadMore() {
        searchPage++;
        loadSearchStudentData(searcheNameKey);
    }

    /**
     * Loads the class's students. The returnValue object maps keys to arrays of ParentMessageBean,
     * and all those arrays are joined into one list in the map's key order before setStudentData.
     */
    private void loadStudentPersonDatas() {
        HashMap<String, String> params = new HashMap<>();
        params.put("classId", classId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/schoolFamily/studentList",
                new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
                    @Override
                    public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                        PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                        if (fragment != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                XLog.d("SendMessageActivityge ren" + object);
                                // The status is read as a string and compared to the ordinal's
                                // text, so a numeric 0 and a string "0" both match.
                                if (object.getString("status").equals(Constant.ResponseStatus.SUCCE.ordinal() + "")) {
                                    ArrayList<ParentMessageBean> tempData = new ArrayList<>();
                                    Map<String, Object> jsonObject = JSON.parseObject(object.getString("returnValue"));
                                    Iterator<String> iterator = jsonObject.keySet().iterator();
                                    while (iterator.hasNext()) {
                                        String next = iterator.next();
                                        tempData.addAll(JSON.parseArray(jsonObject.get(next).toString(), ParentMessageBean.class));
                                    }
                                    fragment.setStudentData(tempData);
                                } else {
                                    ToastUtil.INSTANCE.showShort(fragment.context, "数据请求失败");
                                }
                            } catch (JSONException e) {
                                ToastUtil.INSTANCE.showShort(fragment.context, "数据请求失败");
                                e.printStackTrace();
                            }
                        }
                    }
                }, params);
    }

    /**
     * Replaces the students and opens the dialog; initPersonDialogView must have run before, which
     * the student row ensures.
     */
    private void setStudentData(ArrayList<ParentMessageBean> tempData) {
        studentDatas.clear();
        if (tempData.size() > 0) {
            studentDatas.addAll(tempData);
        }
        personAdapter.notifyDataSetChanged();
        mStudetnDialog.show();
    }

    private void initPersonDialogView() {
        personAdapter = new MyBaseRecyclerAdapter<ParentMessageBean>(R.layout.item_dialog_conten, studentDatas) {
            @Override
            protected void convert(final BaseViewHolder holder, final ParentMessageBean itemBean) {
                holder.setText(R.id.check, itemBean.getUserName());
                holder.setChecked(R.id.check, itemBean.hasSelect);
            }
        };
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped student's own hasSelect flag, so several students can be ticked
                // at once; only that row is redrawn.
                studentDatas.get(position).hasSelect = !studentDatas.get(position).hasSelect;
                adapter.notifyItemChanged(position);
            }
        });
        mStudetnDialog = new DialogUtil<ParentMessageBean>(context).initClassDialog(2, studentDatas, personAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the three comma-joined fields from the ticked students. Ticking ids 12
                // and 15 gives ",12,15", and replaceFirst trims it to "12,15"; ticking none leaves
                // all three empty.
                studentId = "";
                studentName = "";
                studentImages = "";
                for (ParentMessageBean bean : studentDatas) {
                    if (bean.hasSelect) {
                        studentId = studentId + "," + bean.getStudentId();
                        studentName = studentName + "," + bean.getUserName();
                        studentImages = studentImages + "," + bean.getStudentImage();
                    }
                }
                studentId = studentId.replaceFirst(",", "");
                studentName = studentName.replaceFirst(",", "");
                studentImages = studentImages.replaceFirst(",", "");
                text_student.setText(studentName);
                // The detail link and photo load apply only to exactly one student, meaning a
                // non-empty id with no comma.
                if (!studentId.contains(",") && !TextUtils.isEmpty(studentId)) {
                    text_student_detail.setVisibility(View.VISIBLE);
                    loadPic();
                } else {
                    text_student_detail.setVisibility(View.GONE);
                }
                mStudetnDialog.dismiss();
            }
        });
    }

    /**
     * Guards against a second save while one is in flight, then sends every shared field and the
     * media in selectList as one POST. The guard and the loading dialog are released on network
     * error, on any response and on IOException.
     */
    private void postData() {
        if (isSaveing) {
            showMessage("正在保存");
            return;
        }
        isSaveing = true;
        String urlsBack = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/save";
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("mobileId", mobileId);
        mHashMap.put("studentIds", studentId);
        mHashMap.put("studentNames", studentName);
        mHashMap.put("gradeId", gradeId);
        mHashMap.put("gradeName", gradeName);
        mHashMap.put("schoolId", schoolId);
        mHashMap.put("studentImages", studentImages);
        mHashMap.put("headTeacher", headTeacher);
        mHashMap.put("schoolName", schoolName);
        mHashMap.put("classId", classId);
        mHashMap.put("className", className);
        mHashMap.put("score", score);
        mHashMap.put("offenseId", offenseId);
        mHashMap.put("creator", creator);
        mHashMap.put("bonusOrMalus", bonusOrMalus);
        mHashMap.put("typeName", typeName);
        mHashMap.put("typeCategory", typeCategory);
        mHashMap.put("subTypeName", subTypeName);
        // Appends a seconds part, so a picker value in the yyyy-MM-dd HH:mm form is sent with
        // ":00" at the end.
        mHashMap.put("offenseTimeStr", offenseTimeStr + ":00");

        mHashMap.put("timeSetId", timeSetId);
        mHashMap.put("timeSetName", timeSetName);
        mHashMap.put("offenseDescription", offenseDescription);
        try {
            OkHttpClientManager.postAsyn(urlsBack, new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
                @Override
                public void onError(WeakReference<PresidentAAPEFragment> wfragment, Request request, Exception e) {
                    PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                    if (fragment != null) {
                        fragment.isSaveing = false;
                        fragment.loadingDialog.dismiss();
                        fragment.showMessage("保存出现错误,请检查网络");
                    }
                    super.onError(wfragment, request, e);
                }

                @Override
                public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                    PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                    if (fragment != null) {
                        fragment.loadingDialog.dismiss();
                        fragment.isSaveing = false;
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a success status resets the form; any other status, or a body
                            // that fails to parse, keeps the entries so the user can save again.
                            if (object.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                                fragment.afterPost();
                            } else {
                                fragment.showMessage("保存出现错误,请重新保存");
                            }
                        } catch (JSONException e) {
                            fragment.showMessage("保存出现错误,请重新保存");
                            e.printStackTrace();
                        }
                    }
                }
            }, selectList, mHashMap);
        } catch (IOException e) {
            isSaveing = false;
            loadingDialog.dismiss();
            showMessage("保存出现错误,请重新保存");
            e.printStackTrace();
        }
    }

    /**
     * Clears the target, category, course time, description and media so the next entry starts
     * empty. With classId, studentId and typeName emptied, a save without new choices stops at the
     * first checks.
     */
    private void afterPost() {
        showMessage("录入成功");
        //录入成功
        etContent.setText("");
        textClass.setText("");
        text_student.setText("");
        textBar.setText("");
        textMajor.setText("");
        textSmall.setText("");
        textTime.setText("");
        text_smallScore.setText("");
        classId = "";
        studentImages = "";
        headTeacher = "";
        studentId = "";
        timeSetId = null;
        timeSetName = null;
        checkedStudetnPosition = -1;
        typeName = "";
        subTypeName = null;
        offenseDescription = null;
        selectList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取奖惩小类
     */
    private void loadOffenseInfoData() {
        String urlsBack = BaseConstant.MESSAGE_URL + "api/offenseInfo/listForApi";
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("schoolId", schoolId);
        mHashMap.put("bonusMalusId", "" + mSelectBounsMalus.getBonusMalusId());
        OkHttpClientManager.getAsyn(urlsBack, new OkHttpClientManager.ResultCallback<String, PresidentAAPEFragment>(new WeakReference<PresidentAAPEFragment>(this)) {
            @Override
            public void onResponse(WeakReference<PresidentAAPEFragment> wfragment, String response) {
                PresidentAAPEFragment fragment = wfragment != null && wfragment.get() != null ? wfragment.get() : null;
                if (fragment != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (("" + Constant.ResponseStatus.SUCCE.ordinal()).equals(object.getString("status"))) {
                            JSONArray returnValue = object.getJSONArray("returnValue");
                            ArrayList<OffenseInfoBean> list = new ArrayList<>();
                            for (int i = 0; i < returnValue.length(); i++) {
                                JSONObject data = returnValue.getJSONObject(i);
                                OffenseInfoBean item = new OffenseInfoBean();
                                item.setOffenseId(data.getInt("offenseId"));
                                item.setCreator(data.getString("creator"));
                                item.setCreateDate(data.getString("createDate"));
                                item.setScore(data.getString("score"));
                                item.setBonusOrMalusType(data.getInt("bonusOrMalusType"));
                                item.setBonusMalusId(data.getInt("bonusMalusId"));
                                item.setSubTypeName(data.getString("subTypeName"));
                                item.setSchoolId(data.getInt("schoolId"));
                                item.setSchoolName(data.getString("schoolName"));
                                list.add(item);
                            }
                            fragment.setOffenseInfoData(list);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, mHashMap);
    }

    /**
     * Preselects the first subtype by copying its name, offense id, score, type and school name
     * into the shared fields. An empty list only clears the rows and leaves those fields as they
     * were.
     */
    private void setOffenseInfoData(ArrayList<OffenseInfoBean> InfoList) {
        mOffenseInfoDatas.clear();
        if (InfoList.size() > 0) {
            OffenseInfoBean mCurrentOffenseInfoBean = InfoList.get(0);

            subTypeName = mCurrentOffenseInfoBean.getSubTypeName();
            textSmall.setText(subTypeName);
            offenseId = String.valueOf(mCurrentOffenseInfoBean.getOffenseId());
            mOffenseInfoDatas.addAll(InfoList);
            // schoolName is replaced with the subtype's school name, and postData sends whichever
            // value was written last.
            schoolName = mCurrentOffenseInfoBean.getSchoolName();
            score = String.valueOf(mCurrentOffenseInfoBean.getScore());
            bonusOrMalus = String.valueOf(mCurrentOffenseInfoBean.getBonusOrMalusType());
        }
        if (offenseInfodialogAdapter != null) {
            offenseInfodialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 奖惩小类弹框
     */
    private void offenseInfoCustomDialog() {
        offenseInfodialogAdapter = new MyBaseRecyclerAdapter<OffenseInfoBean>(R.layout.item_dialog_type, mOffenseInfoDatas) {
            @Override
            protected void convert(BaseViewHolder holder, OffenseInfoBean itemBean) {
                holder.setText(R.id.radio2, itemBean.getSubTypeName());
                holder.setChecked(R.id.radio2, selectOffenseInfoId == holder.getPosition());
            }
        };
        offenseInfodialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //互斥点击
                int prePosistion = selectOffenseInfoId;
                if (selectOffenseInfoId != position) {
                    selectOffenseInfoId = position;
                    adapter.notifyItemChanged(prePosistion);
                }
                adapter.notifyItemChanged(selectOffenseInfoId);
            }
        });
        mOffenseInfoDialog = new DialogUtil<OffenseInfoBean>(context).initClassDialog(2, mOffenseInfoDatas, offenseInfodialogAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check covers an empty subtype list, so confirming then changes no
                // field and only closes the dialog.
                if (selectOffenseInfoId >= 0 && selectOffenseInfoId < mOffenseInfoDatas.size()) {
                    OffenseInfoBean mSelectOffenseInfo = mOffenseInfoDatas.get(selectOffenseInfoId);
                    subTypeName = mSelectOffenseInfo.getSubTypeName();
                    textSmall.setText(subTypeName);
                    score = String.valueOf(mSelectOffenseInfo.getScore());
                    text_smallScore.setText(score);
                    schoolName = mSelectOffenseInfo.getSchoolName();
                    offenseId = String.valueOf(mSelectOffenseInfo.getOffenseId());
                    bonusOrMalus = String.valueOf(mSelectOffenseInfo.getBonusOrMalusType());
                }
                mOffenseInfoDialog.dismiss();
            }
        });
        showDialog(mOffenseInfoDialog);
    }

    /**
     * 奖惩大类弹框
     */
    private void BounsMalusCustomDialog() {
        bounsMalusRecyclerAdapter = new MyBaseRecyclerAdapter<BounsMalus>(R.layout.item_dialog_type, mBounsMalusDatas) {
            @Override
            protected void convert(BaseViewHolder holder, BounsMalus itemBean) {
                holder.setText(R.id.radio2, itemBean.getBonusOrMalus());
                holder.setChecked(R.id.radio2, selectBounsMalusId == holder.getPosition());
            }
        };
        bounsMalusRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //互斥点击
                int prePosition = selectBounsMalusId;
                if (selectBounsMalusId != position) {
                    selectBounsMalusId = position;
                    adapter.notifyItemChanged(prePosition);
                }
                adapter.notifyItemChanged(selectBounsMalusId);
            }
        });

        mBounsMalusDialog = new DialogUtil<BounsMalus>(context).initClassDialog(2, mBounsMalusDatas, bounsMalusRecyclerAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBounsMalusId >= 0 && selectBounsMalusId < mBounsMalusDatas.size()) {
                    mSelectBounsMalus = mBounsMalusDatas.get(selectBounsMalusId);
                    typeName = mSelectBounsMalus.getBonusOrMalus();
                    typeCategory = String.valueOf(mSelectBounsMalus.getBonusMalusId());
                    // Reset here because the row position only matters while the dialog is open;
                    // the next opening starts from the first row.
                    selectBounsMalusId = 0;
                    bonusOrMalus = String.valueOf(mSelectBounsMalus.getType());
                    loadOffenseInfoData();
                    textMajor.setText(mSelectBounsMalus.getBonusOrMalus());
                }
                // The subtype is cleared on every confirm, even with no valid row; when the
                // subtype response arrives, setOffenseInfoData fills subTypeName and offenseId
                // again from its first entry.
                subTypeName = "";
                offenseId = "";
                if (mBounsMalusDialog != null) {
                    mBounsMalusDialog.dismiss();
                }
            }
        });
        showDialog(mBounsMalusDialog);
    }


    /**
     * Releases the picker and drops the field before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        // 销毁弹出框
        if (customDatePicker1 != null) {
            customDatePicker1.onDestory();
        }
        customDatePicker1 = null;
        super.onDestroy();

    }

    /**
     * Sets the picker's range from the fixed lower bound in the call up to the moment of init,
     * with hours and minutes shown. The upper bound is not refreshed later.
     */
    private void initDatePicker() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(new WeakReference<Context>(context).get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int tag) {
                offenseTimeStr = time;
                // For typeCategory "1" the label shows only the text before the first space, the
                // date part of a yyyy-MM-dd HH:mm value, while offenseTimeStr keeps the full
                // string.
                if ("1".equals(typeCategory)) {
                    textTime.setText(offenseTimeStr.substring(0, offenseTimeStr.indexOf(" ")));
                } else {
                    textTime.setText(offenseTimeStr);
                }
            }
        }, "2010-01-01 00:00", now, "");
        // 显示时和分
        customDatePicker1.showSpecificTime(true);
        // 不允许循环滚动
        customDatePicker1.setIsLoop(false);
    }

    /**
     * Replaces the categories in place so the adapter's shared list sees them;
     * bounsMalusRecyclerAdapter must exist when this runs.
     */
    public void setData(ArrayList<BounsMalus> dataList) {
        mBounsMalusDatas.clear();
        mBounsMalusDatas.addAll(dataList);
        bounsMalusRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 班级type弹框
     */
    private void initGradeDialogView() {
        myDialog = new MyDialog(context);
        dialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_send_person_mess_persident, null);
        GradeListView = (ListView) dialogView.findViewById(R.id.listView);
        GradeListAdapter = new MyListAdapter<ReturnValuebean>(mGradeClassBeanList, context.getApplicationContext()) {
            @Override
            public void setText(CheckedTextView textView, ReturnValuebean itemBean) {
                textView.setText(itemBean.getGradeName());
            }
        };
        GradeListView.setAdapter(GradeListAdapter);
        dialogView.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no class tapped, sure only closes the dialog. Otherwise the student
                // selection is cleared too, because it belonged to the old class.
                if (checkedClassBean != null) {
                    textClass.setText(checkedClassBean.getClassName());
                    classId = String.valueOf(checkedClassBean.getClassId());
                    headTeacher = checkedClassBean.getHeadTeacherName();
                    className = checkedClassBean.getClassName();
                    gradeName = checkedClassBean.getGradeName();
                    gradeId = String.valueOf(checkedClassBean.getGradeId());
                    studentDatas.clear();
                    studentId = "";
                    studentName = "";
                    studentImages = "";
                    text_student.setText("");
                }
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(2131296283);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context.getApplicationContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(classRecyclerAdapter = new MyBaseRecyclerAdapter<ClassVosbean>(R.layout.item_dialog_conten, recyclerDatasList) {
            @Override
            protected void convert(BaseViewHolder holder, ClassVosbean itemBean) {
                holder.setText(R.id.check, itemBean.getClassName());
                // Compared by reference, so after switching grades no class shows as checked
                // unless the same object is in the new list.
                holder.setChecked(R.id.check, itemBean == checkedClassBean);
            }
        });
        GradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                recyclerDatasList.clear();
                recyclerDatasList.addAll(mGradeClassBeanList.get(position).getClassVos());
                classRecyclerAdapter.notifyDataSetChanged();
            }
        });
        classRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked((checkBox.isChecked()));
                boolean checked = checkBox.isChecked();
                int preposition = checkedClassPosition;
                classRecyclerAdapter.notifyItemChanged(preposition);
                checkedClassPosition = position;
                checkedClassBean = recyclerDatasList.get(position);
                // Copies grade id and name from the grade checked in the list onto the class, so
                // the sure button can read them from checkedClassBean.
                ReturnValuebean returnValuebean = mGradeClassBeanList.get(GradeListView.getCheckedItemPosition());
                checkedClassBean.setGradeId(returnValuebean.getGradeId());
                checkedClassBean.setGradeName(returnValuebean.getGradeName());
            }
        });
        // This separately inflated copy is not what the user sees; the class-row click replaces
        // the window content with dialogView after each show().
        myDialog.setView(LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.dialog_send_person_mess_persident, null));


    }

    private void initRecycle(int i) {
    }

}
