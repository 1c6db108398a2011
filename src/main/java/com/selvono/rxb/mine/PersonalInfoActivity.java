/*
 * Shows and edits one student's personal and family profile and the student's honours, each honour
 * with up to three images. With a studentId extra, startup fires two asynchronous queries, one for
 * family data and one for honours, then builds the honour list, the row headers and the city
 * picker. Each row shows a label and keeps a value in an edit box; pickers and dialogs write the
 * values, and saving copies every row into dataMap through idToKeyMap before posting to a save or
 * update endpoint, chosen by familySituationId. Honour images are chosen in a gallery, uploaded in
 * parallel on a thread pool, and the collected URLs are then saved with the honour name typed into
 * HonorDialog.
 */
package com.selvono.rxb.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.R;
import com.selvono.rxb.base.MyBaseRecyclerAdapter;
import com.selvono.rxb.home.beans.SchedeuleBeans;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.http.model.UploadPicBean;
import com.selvono.rxb.mine.bean.HonorListBeanListVo;
import com.selvono.rxb.mine.uitool.HonorDialog;
import com.selvono.rxb.mine.uitool.PersonItemView;
import com.selvono.rxb.mine.update.ImageDetailFragment;
import com.selvono.rxb.util.CustomDatePicker;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.MMKVUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Injected views are bound by ButterKnife; R.layout.activity_personal_info from getLayoutId
 * supplies them, so every id bound below must exist in that layout.
 */
public class PersonalInfoActivity extends XActivity {
    @BindView(R.id.tv_id)
    TextView textId;
    @BindView(R.id.person_student_item_name)
    PersonItemView studentName;
    @BindView(R.id.person_student_item_sex)
    PersonItemView studentSex;
    @BindView(R.id.person_student_item_birthday)
    PersonItemView studentBirth;
    @BindView(R.id.person_student_item_age)
    PersonItemView studentAge;
    @BindView(R.id.person_student_item_mobileno)
    PersonItemView studentMobileNo;
    @BindView(R.id.person_student_item_account)
    PersonItemView studentAccount;
    @BindView(R.id.person_student_item_no)
    PersonItemView studentNo;
    @BindView(R.id.person_student_item_household)
    PersonItemView studentHousehold;
    @BindView(R.id.person_father_item_name)
    PersonItemView fatherName;
    @BindView(R.id.person_father_item_account)
    PersonItemView fatherAccount;
    @BindView(R.id.person_father_item_job)
    PersonItemView fatherJob;
    @BindView(R.id.person_father_item_mobileno)
    PersonItemView fatherMobileNo;
    @BindView(R.id.person_mother_item_name)
    PersonItemView motherName;
    @BindView(R.id.person_mother_item_account)
    PersonItemView motherAccount;
    @BindView(R.id.person_mother_item_job)
    PersonItemView motherJob;
    @BindView(R.id.person_mother_item_mobileno)
    PersonItemView motherMobileNo;
    @BindView(R.id.person_family_item_address)
    PersonItemView familyAddress;
    @BindView(R.id.person_guardian_item_name)
    PersonItemView guardianName;
    @BindView(R.id.person_guardian_item_address)
    PersonItemView guardianAddress;
    @BindView(R.id.person_guardian_item_contact)
    PersonItemView guardianContact;
    @BindView(R.id.person_guardian_item_ship)
    PersonItemView guardianShip;
    @BindView(R.id.btn_save_data)
    Button btnSave;
    @BindView(R.id.person_honor_rv)
    RecyclerView honorRv;
    @BindView(R.id.person_honor_item)
    LinearLayout honorItem;
    /**
     * Holds the guardian relationship choices, in the order the relationship picker shows them.
     * The relationship label itself is what gets saved, not an index.
     */
    private static List relationshipList = new ArrayList();
    /**
     * Maps each editable row's view id to the request field that row fills on save. Being static,
     * the ItemBean objects are shared by every instance of this screen, and each save overwrites
     * their itemValue. HashMap iteration order decides which row initDataMap checks first.
     */
    private static final Map<Integer, ItemBean> idToKeyMap = new HashMap<>();

    static {
        idToKeyMap.put(R.id.person_student_item_name, new ItemBean("studentName", ""));
        idToKeyMap.put(R.id.person_student_item_sex, new ItemBean("studentSex", ""));
        idToKeyMap.put(R.id.person_student_item_birthday, new ItemBean("studentBirthday", ""));
        idToKeyMap.put(R.id.person_student_item_account, new ItemBean("userLoginNo", ""));
        idToKeyMap.put(R.id.person_student_item_no, new ItemBean("studentNo", ""));
        idToKeyMap.put(R.id.person_student_item_age, new ItemBean("studentAge", ""));
        idToKeyMap.put(R.id.person_student_item_mobileno, new ItemBean("studentPhone", ""));
        // This key is never sent. initDataMap skips the household row, and the city picker
        // listener puts domicileProvince and domicileCity into dataMap directly.
        idToKeyMap.put(R.id.person_student_item_household, new ItemBean("domicileProvince&domicileCity", ""));
        idToKeyMap.put(R.id.person_father_item_name, new ItemBean("studentFather", ""));
        idToKeyMap.put(R.id.person_father_item_job, new ItemBean("studentFatherCareer", ""));
        idToKeyMap.put(R.id.person_father_item_mobileno, new ItemBean("studentFatherPhone", ""));
        idToKeyMap.put(R.id.person_mother_item_name, new ItemBean("studentMather", ""));
        idToKeyMap.put(R.id.person_mother_item_job, new ItemBean("studentMatherCareer", ""));
        idToKeyMap.put(R.id.person_mother_item_mobileno, new ItemBean("studentMatherPhone", ""));
        idToKeyMap.put(R.id.person_family_item_address, new ItemBean("liveAddress", ""));
        // The parent account rows hide their edit box through forbidInput, but
        // processFamilyInfoResponse fills that edit box, so the loaded account is still sent back
        // on save.
        idToKeyMap.put(R.id.person_father_item_account, new ItemBean("fatherAccount", ""));
        idToKeyMap.put(R.id.person_mother_item_account, new ItemBean("matherAccount", ""));
        idToKeyMap.put(R.id.person_guardian_item_name, new ItemBean("guardianName", ""));
        idToKeyMap.put(R.id.person_guardian_item_contact, new ItemBean("guardianPhone", ""));
        idToKeyMap.put(R.id.person_guardian_item_ship, new ItemBean("relationship", ""));
        idToKeyMap.put(R.id.person_guardian_item_address, new ItemBean("guardianAddress", ""));
    }

    /**
     * Pairs a request field name with the text last read from its row. itemValue is only written,
     * by initDataMap, just before it is copied into dataMap.
     */
    private static class ItemBean {
        private String itemName;
        private String itemValue;

        public ItemBean(String itemName, String itemValue) {
            this.itemName = itemName;
            this.itemValue = itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }
    }


    /**
     * Rebuilt by initSexDialog on each tap of the sex row; the listeners dismiss whichever
     * instance is current.
     */
    private AlertDialog sexDialog;

    /**
     * Last choice in the sex dialog, copied to the row only when the confirm button is pressed.
     */
    private String tempSex;
    /**
     * Request body for the profile save. It outlives each save, so keys such as domicileProvince,
     * domicileCity and familySituationId stay from earlier saves and city picks.
     */
    private HashMap<String, String> dataMap = new HashMap<>();
    private CityPickerView mCityPicker = new CityPickerView();

    /**
     * Job label to job code, kept in insertion order so the job picker lists the labels in this
     * order and position 0 is the first label.
     */
    private static final Map<String, String> jobMaps = new LinkedHashMap<>();
    private MyBaseRecyclerAdapter<HonorListBeanListVo> adapter;
    /**
     * Images picked for the honour being added. It is cleared before the gallery opens and
     * replaced by the gallery result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs returned by finished uploads, in completion order. The list is synchronized because
     * realUpload runs on several pool threads at once.
     */
    private List<String> fileUrls = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Maps each uploaded URL to the original file name of its image. If two uploads return the
     * same URL, both URLs stay in fileUrls but this map keeps only the last name.
     */
    private final Map<String, String> urlToFileName = java.util.Collections.synchronizedMap(new HashMap<>());
    /**
     * Created lazily in showHonorDialog with five threads, and shut down and cleared in onDestroy.
     */
    private ExecutorService uploadExecutor;
    /**
     * Created once and then reused until a save response clears it, so the next showHonorDialog
     * builds a fresh dialog.
     */
    private HonorDialog dialogView;
    private CustomDatePicker customDatePicker1;
    /**
     * Set by initDatePicker to the "yyyy-MM-dd HH:mm" pattern. onClick uses it to seed the picker
     * with the current value.
     */
    private SimpleDateFormat sdf;

    static {
        jobMaps.put("教师", "0");
        jobMaps.put("医生", "1");
        jobMaps.put("律师", "2");
        jobMaps.put("企业主", "3");
        jobMaps.put("管理人员", "4");
        jobMaps.put("记者", "5");
        jobMaps.put("工程建设人员", "6");
        jobMaps.put("工程师", "7");
        jobMaps.put("其他", "8");

        relationshipList.add("父母");
        relationshipList.add("爷爷奶奶");
        relationshipList.add("叔伯");
        relationshipList.add("亲戚");
        relationshipList.add("成年子女");
        relationshipList.add("其他托管");
        relationshipList.add("无");
    }

    /**
     * Reverse lookup that returns the first key whose value equals value, or null when none
     * matches. For example, the code "3" maps back to the fourth job label, while "null", which
     * processFamilyInfoResponse builds from a missing career, maps to null.
     */
    public static String getKeyFromValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // entry.getValue() is called on map values, so every value must be non-null; jobMaps
            // holds only non-null codes.
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private final String TAG = "PersonalInfoActivity";
    private List<HonorListBeanListVo> mHonorListData = new ArrayList<>();

    //获取学生id，用于查询该名学生信息，通过intent（上一级）传递过来
    private int globalStudentId = 0;
    /**
     * Read from MMKV in initData. processFamilyInfoResponse shows it in preference to the server
     * name, and saveUploadPicture sends it as creator.
     */
    private String globalUserName = "";
    private String globalStudentAccount = "";

    /**
     * Runs the whole setup only when the studentId extra is non-empty; otherwise it shows a toast
     * and leaves the screen unconfigured.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("studentId"))) {
            // Integer.parseInt throws NumberFormatException if the extra is not a plain integer.
            globalStudentId = Integer.parseInt(getIntent().getStringExtra("studentId"));
            XLog.d(TAG, "传进来的STUDENTId:" + globalStudentId, new Object[0]);
            globalUserName = MMKVUtil.Companion.getDefault().getString("globalStudentName", "");
            // Both queries are asynchronous. queryHonorData's callback uses adapter, which
            // initHonorRv creates right after these calls on the same thread, so the request is
            // issued before the list exists.
            queryHonorData(globalStudentId, 0);
            queryStudentFamilyInfo(globalStudentId, 0);
            initHonorRv();
            // initializeUI must run before any response is shown, because it hides the edit box of
            // the picker rows and fills the student name.
            initializeUI();
            setupListeners();
        } else {
            ToastUtils.showShortToast(this, "数据异常，请稍后重试");
        }
    }

    /**
     * Sets up the household city picker. The picker opens on a province and city wheel preselected
     * to the configured defaults, and a selection writes the province and city names both into the
     * row and into dataMap.
     */
    private void setupListeners() {
        mCityPicker.init(this);
        CityConfig prov = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(5)
                .province("广东")
                .city("深圳")
                .district("龙华区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .setShowGAT(true)
                .build();
        mCityPicker.setConfig(prov);
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label is updated only while it is visible. forbidInput makes it visible for
                // the household row, so in practice it always changes.
                if (studentHousehold.getShowText().getVisibility() == View.VISIBLE) {
                    studentHousehold.getShowText().setText(province.getName() + city.getName());
                }
                studentHousehold.getContentView().setText(province.getName() + city.getName());
                // These two keys reach the server only through this listener, because initDataMap
                // leaves the household row out. If no city is picked they are absent from the
                // request, unless an earlier pick left them in dataMap.
                dataMap.put("domicileProvince", province.getName());
                dataMap.put("domicileCity", city.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
                ToastUtils.showLongToast(context, "已取消");
            }
        });

    }

    /**
     * Sets row headers, switches picker-driven rows to label-only display, and limits the phone
     * and age rows to number input.
     */
    private void initializeUI() {
        //标题设置
        textId.setText("个人信息");
        studentName.setHeader("学生姓名");
        studentSex.setHeader("性别");
        studentBirth.setHeader("出生日期");
        studentAge.setHeader("年龄");
        studentAccount.setHeader("账号");
        studentMobileNo.setHeader("手机号码");
        studentNo.setHeader("学号");
        studentHousehold.setHeader("户籍");
        fatherName.setHeader("父亲姓名");
        fatherAccount.setHeader("父亲账号");
        fatherJob.setHeader("父亲职业");
        fatherMobileNo.setHeader("父亲手机号");
        motherName.setHeader("母亲姓名");
        motherAccount.setHeader("母亲账号");
        motherJob.setHeader("母亲职业");
        motherMobileNo.setHeader("母亲手机号");
        familyAddress.setHeader("家庭住址");
        guardianName.setHeader("监护人姓名");
        guardianAddress.setHeader("监护人住址");
        guardianContact.setHeader("监护人手机号");
        guardianShip.setHeader("监护人关系");

        //禁输标签设置
        forbidInput(studentName);
        // After forbidInput the row's edit box is gone but still holds text, and initDataMap reads
        // that text. So every forbidden row must get its value written into the edit box by a
        // picker, a dialog or the family response.
        forbidInput(studentAccount);
        forbidInput(studentBirth);
        forbidInput(studentSex);
        forbidInput(studentHousehold);
        forbidInput(fatherJob);
        forbidInput(motherJob);
        forbidInput(fatherAccount);
        forbidInput(motherAccount);
        forbidInput(guardianShip);

        // TYPE_CLASS_NUMBER makes the keyboard show digits only. It does not check length or
        // format.
        studentMobileNo.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        studentAge.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        fatherMobileNo.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        motherMobileNo.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        guardianContact.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);

        //设置全局学生姓名
        studentName.getContentView().setText(globalUserName);

    }

    /**
     * Hides the soft keyboard before a dialog or picker opens; nothing happens when no view has
     * focus.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();// 先获取当前View
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Binds mHonorListData to a vertical list. Each row shows the honour name and loads up to
     * three images, each image opening a full-screen detail fragment when tapped.
     */
    private void initHonorRv() {
        honorRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBaseRecyclerAdapter<HonorListBeanListVo>(R.layout.item_honor_rv, mHonorListData) {
            @Override
            protected void convert(BaseViewHolder helper, HonorListBeanListVo item) {
                // Each honour item has up to three image slots. Earlier loads, images and click
                // listeners are cleared first because rows are recycled and would otherwise keep
                // another honour's pictures.
                helper.setText(R.id.tv_honorName, item.getHonorName());
                //图片设置,最多三张图片
                ImageView rv_image1 = helper.getView(R.id.rv_image1);
                ImageView rv_image2 = helper.getView(R.id.rv_image2);
                ImageView rv_image3 = helper.getView(R.id.rv_image3);
                //设置ArrayList，用于循环遍历添加图片
                List<ImageView> list = new ArrayList<>();
                list.add(rv_image1);
                list.add(rv_image2);
                list.add(rv_image3);
                //依次加载图片
                for (ImageView imageView : list) {
                    Glide.with(PersonalInfoActivity.this).clear(imageView);
                    imageView.setImageDrawable(null);
                    imageView.setOnClickListener(null);
                }
                // Slot i shows file i. With two files, slots 0 and 1 load and slot 2 stays empty
                // with no listener.
                for (int i = 0; i < item.getStudentHonorsFiles().size(); i++) {
                    //判断是否有图
                    if (item.getStudentHonorsFiles() != null) {
                        //设置图片
                        String imageUrl = item.getStudentHonorsFiles().get(i).getFileUrl();
                        // imageUrl is captured per iteration, so each slot opens its own image.
                        Glide.with(PersonalInfoActivity.this).load(imageUrl).into(list.get(i));
                        //设置点击事件
                        list.get(i).setOnClickListener(v -> {
                            // 创建ImageDetailFragment的实例
                            ImageDetailFragment fragment = new ImageDetailFragment();
                            fragment.setImageUrl(imageUrl);

                            // 获取FragmentManager并开始事务
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // The fragment is added over R.id.fragment_container and put on the
                            // back stack, so Back removes it before it can close the activity.
                            FragmentTransaction transaction = fragmentManager.beginTransaction();

                            // 将Fragment添加到fragment_container中
                            transaction.add(R.id.fragment_container, fragment);

                            // 将事务添加到回退栈
                            transaction.addToBackStack(null);

                            // 提交事务
                            transaction.commit();
                        });
                    }
                }

            }

        };

        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The opaque light grey ColorDrawable has no intrinsic height, and DividerItemDecoration
        // sizes dividers from that height, so this may draw no visible line.
        itemDecoration.setDrawable(new ColorDrawable(0xffe6e6e6));
        honorRv.addItemDecoration(itemDecoration);
        honorRv.setAdapter(adapter);
    }

    /**
     * Handles every clickable row and button. The view is cast to PersonItemView only for row ids,
     * since the save button, honour row and back text are not rows.
     */
    @OnClick({R.id.person_student_item_sex, R.id.person_mother_item_name, R.id.btn_save_data, R.id.person_student_item_birthday, R.id.person_student_item_household, R.id.person_honor_item, R.id.person_father_item_job, R.id.person_mother_item_job, R.id.tv_left, R.id.person_guardian_item_ship})
    public void onClick(View v) {
        PersonItemView tempView = null;
        if (v.getId() != R.id.btn_save_data && v.getId() != R.id.person_honor_item && v.getId() != R.id.tv_left && v.getId() != R.id.back) {
            tempView = (PersonItemView) v;
        }
        // initSexDialog is called with index 3, which is beyond the two choices, so neither choice
        // starts selected and tempSex keeps its previous value until one is tapped.
        if (v.getId() == R.id.person_student_item_sex) {
            hideKeyBoard();
            initSexDialog(3, tempView);
            sexDialog.show();
        } else if (v.getId() == R.id.btn_save_data) {
            savePersonalInfo(dataMap);
        } else if (v.getId() == R.id.person_student_item_birthday) {
            // The date picker is rebuilt on each tap, so its upper limit is always two years past
            // the moment of the tap.
            hideKeyBoard();
            initDatePicker(tempView);
            // When the row holds a date, the picker opens on it; an empty row opens on today.
            String currentText = tempView.getContentView().getText().toString().trim();
            Date targetDate = null;
            if (!TextUtils.isEmpty(currentText)) {
                try {
                    // SIMPLE_DAY_FORMAT parses the date-only text the picker wrote to the row, and
                    // sdf then adds the hour and minute the picker expects.
                    targetDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(currentText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                targetDate = new Date();
            }
            customDatePicker1.show(sdf.format(targetDate));
        } else if (v.getId() == R.id.person_student_item_household) {
            hideKeyBoard();
            mCityPicker.showCityPicker();
        } else if (v.getId() == R.id.person_honor_item) {
            // The honour dialog's own buttons decide whether to add pictures or upload and save.
            showHonorDialog();
        } else if (v.getId() == R.id.person_father_item_job) {
            showJobPicker(fatherJob);
        } else if (v.getId() == R.id.person_mother_item_job) {
            showJobPicker(motherJob);
        } else if (v.getId() == R.id.tv_left || v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.person_guardian_item_ship) {
            showShipPicker(guardianShip);
        }
    }

    /**
     * Shows the job labels in jobMaps order. Picking one puts the label in the visible text and
     * its numeric code in the edit box, which is the value saved, so the label shows to the user
     * while the code goes to the server.
     */
    private void showJobPicker(PersonItemView tempItemView) {
        // A new list copies the map's keys so options1 indexes labels in display order.
        final List jobList = new ArrayList<>(jobMaps.keySet());

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For options1 = 2 the row shows the third label, and the edit box receives
                // jobMaps.get of that label, "2".
                tempItemView.getShowText().setText((String) jobList.get(options1));
                tempItemView.getContentView().setText(jobMaps.get(jobList.get(options1)));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setItemVisibleCount(5)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4fbef1"))
                .setCancelColor(Color.parseColor("#4fbef1"))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        // Only one level of options is given, so options2 and options3 are unused in the listener.
        pvOptions.setPicker(jobList);
        pvOptions.show();
    }

    /**
     * Same picker style as showJobPicker, but the saved value is the relationship label itself,
     * written to both the label and the edit box.
     */
    private void showShipPicker(PersonItemView tempItemView) {
        // This is the shared static list, not a copy.
        final List shipList = relationshipList;

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tempItemView.getShowText().setText((String) shipList.get(options1));
                tempItemView.getContentView().setText((String) shipList.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setItemVisibleCount(5)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4fbef1"))
                .setCancelColor(Color.parseColor("#4fbef1"))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(shipList);
        pvOptions.show();
    }

    /**
     * Reuses one HonorDialog until a save response clears it. The click callback is set again on
     * each show, which=0 opening the gallery and any other value starting the upload and save.
     */
    private void showHonorDialog() {
        if (dialogView == null) {
            dialogView = new HonorDialog(context);
            dialogView.initDialog();
        }
        dialogView.setDialogClickCallback(new HonorDialog.DialogClickCallback() {
            @Override
            public void onClick(int which) {
                if (which == 0) {      //添加操作里的添加图片按钮
                    addHonorPicture();
                } else {                    //右上角保存按钮
                    // The pool is created here lazily rather than in initData, so it exists only
                    // once an upload has been requested.
                    if (uploadExecutor == null) {
                        uploadExecutor = Executors.newFixedThreadPool(5);
                    }
                    // selectList holds whatever the last gallery result gave; with nothing picked,
                    // the empty list goes straight to saving with no files.
                    startUploading(selectList);
                }
            }
        });
        dialogView.show();
    }


    //查询学生家庭成员信息
    private void queryStudentFamilyInfo(int studentId, int type) {
        //接口
        String hitPoint_queryStudentFamilyInfo = "api/studentFamilySituation/listByStudentId";
        // Fetches the family record for the student. Responses containing "Error report" are
        // treated as a server failure page and reported with a message instead of being parsed.
        String url = BaseConstant.MESSAGE_URL + hitPoint_queryStudentFamilyInfo;
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        // The type argument is sent as pageNum; initData passes 0.
        map.put("pageNum", type);
        OkHttpClientManager.getAsyncAny(url, new OkHttpClientManager.ResultCallback<String, PersonalInfoActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<PersonalInfoActivity> mActivity, String json) {
                super.onResponse(mActivity, json);
                try {
                    if (!json.contains("Error report")) {
                        // Any parse error inside processFamilyInfoResponse, such as an empty
                        // listVo, is caught here and only printed, leaving the rows as they were.
                        processFamilyInfoResponse(json);
                    } else {
                        showMessage("服务异常，请稍后重新保存");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(WeakReference<PersonalInfoActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
            }
        }, map);
    }

    //带出学生家庭信息
    private Integer familySituationId = 0;

    /**
     * Parses a status "1" response and copies the first listVo entry into every row. Picker rows
     * get both the label and the edit box, so saving sends back the loaded values unchanged.
     */
    private void processFamilyInfoResponse(String json) {
        JSONObject ret = JSONObject.parseObject(json);
        if ("1".equals(ret.getString("status"))) {
            JSONArray listVo = ret.getJSONObject("returnValue").getJSONArray("listVo");
            // Only the first entry is used; listVo.get(0) throws when listVo is empty.
            JSONObject firstObject = (JSONObject) listVo.get(0);
            // getInteger returns null when the field is missing, which savePersonalInfo also
            // treats as no record.
            familySituationId = firstObject.getInteger("familySituationId");
            String studentNameValue = firstObject.getString("studentName");
            String studentAgeValue = firstObject.getString("studentAge");
            String studentPhoneValue = firstObject.getString("studentPhone");
            String studentSexValue = firstObject.getString("studentSex");
            String studentBirthdayValue = firstObject.getString("studentBirthday");
            String domicileCityValue = firstObject.getString("domicileCity");
            String domicileProvinceValue = firstObject.getString("domicileProvince");
            String studentNoValue = firstObject.getString("studentNo");
            String studentAccountValue = firstObject.getString("studentAccount");

            String fatherNameValue = firstObject.getString("studentFather");
            String fatherNumValue = firstObject.getString("fatherAccount");
            String motherNameValue = firstObject.getString("studentMather");
            String fatherPhoneValue = firstObject.getString("studentFatherPhone");
            String matherPhoneValue = firstObject.getString("studentMatherPhone");
            String matherNumValue = firstObject.getString("matherAccount");
            // "" + null gives the text "null", so a missing career becomes "null". getKeyFromValue
            // then finds no label, and initDataMap refuses to save until a job is picked.
            String fatherWorkValue = "" + firstObject.getInteger("studentFatherCareer");
            String matherWorkValue = "" + firstObject.getInteger("studentMatherCareer");
            String liveAddressValue = firstObject.getString("liveAddress");
            String guardianNameValue = firstObject.getString("guardianName");
            String guardianPhoneValue = firstObject.getString("guardianPhone");
            String relationShipValue = firstObject.getString("relationship");
            String guardianAddressValue = firstObject.getString("guardianAddress");

            String fatherJobIsWhat = getKeyFromValue(jobMaps, fatherWorkValue);
            String matherJobIsWhat = getKeyFromValue(jobMaps, matherWorkValue);


            //将数据设置到各个控件上
            if (!TextUtils.isEmpty(globalUserName)) {
                // Clears any compound drawable on the label, since these rows are display-only.
                studentName.getShowText().setCompoundDrawables(null, null, null, null);
                studentName.getShowText().setText(globalUserName);
            } else {
                studentName.getShowText().setCompoundDrawables(null, null, null, null);
                studentName.getShowText().setText(studentNameValue);
            }
            fatherAccount.getShowText().setCompoundDrawables(null, null, null, null);
            fatherAccount.getShowText().setText(fatherNumValue);
            fatherAccount.getContentView().setText(fatherNumValue);
            motherAccount.getShowText().setCompoundDrawables(null, null, null, null);
            motherAccount.getShowText().setText(matherNumValue);
            motherAccount.getContentView().setText(matherNumValue);
            //性别设置
            studentSex.getShowText().setText(studentSexValue);
            studentSex.getContentView().setText(studentSexValue);
            studentMobileNo.getContentView().setText(studentPhoneValue);
            studentAge.getContentView().setText(studentAgeValue);
            // Birthday text is shown as the server sent it; the date picker later parses it with
            // SIMPLE_DAY_FORMAT, so another format makes that parse fail.
            studentBirth.getShowText().setText(studentBirthdayValue);
            studentBirth.getContentView().setText(studentBirthdayValue);
            studentNo.getContentView().setText(studentNoValue);
            // The student account row's label is filled here, and its edit box holds the value
            // that initDataMap sends as userLoginNo.
            studentAccount.getShowText().setText(studentAccountValue);
            studentAccount.getContentView().setText(studentAccountValue);
            studentAccount.getShowText().setCompoundDrawables(null, null, null, null);
            //户籍设置
            studentHousehold.getShowText().setText(domicileProvinceValue + domicileCityValue);
            //父母姓名设置
            fatherName.getContentView().setText(fatherNameValue);
            motherName.getContentView().setText(motherNameValue);
            fatherMobileNo.getContentView().setText(fatherPhoneValue);
            motherMobileNo.getContentView().setText(matherPhoneValue);
            //职业设置，显示中文职业
            fatherJob.getShowText().setText(fatherJobIsWhat);
            // When getKeyFromValue found no match the label is set to null, which TextView shows
            // as empty text.
            motherJob.getShowText().setText(matherJobIsWhat);
            //内容框保存职业编号
            fatherJob.getContentView().setText(fatherWorkValue);
            // The edit box keeps the numeric code, or the text "null" for a missing career.
            motherJob.getContentView().setText(matherWorkValue);
            //家庭住址设置
            familyAddress.getContentView().setText(liveAddressValue);
            //监护人设置
            guardianName.getContentView().setText(guardianNameValue);
            guardianContact.getContentView().setText(guardianPhoneValue);
            // The relationship sent on save is read from the content view, so both views are
            // filled here.
            guardianShip.getShowText().setText(relationShipValue);
            guardianShip.getContentView().setText(relationShipValue);
            guardianAddress.getContentView().setText(guardianAddressValue);

        }
    }

    //查询校荣表彰数据
    private void queryHonorData(int studentId, int type) {
        // Loads every honour of the student and replaces the list data. Only a code "200" is
        // accepted; anything else is just logged.
        String hitPoint_queryHonorData = "api/studentHonors/listAll";
        String url = BaseConstant.MESSAGE_URL + hitPoint_queryHonorData;
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("pageNum", type);
        OkHttpClientManager.getAsyncAny(url, new OkHttpClientManager.ResultCallback<String, PersonalInfoActivity>(new WeakReference<>(this)) {
                    @Override
                    public void onResponse(WeakReference<PersonalInfoActivity> mActivity, String json) {
                        super.onResponse(mActivity, json);
                        //处理表彰表查询
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        // This check uses "code", while the family query checks "status". The two
                        // endpoints answer in different shapes.
                        if ("200".equals(jsonObject.getString("code"))) {
                            String returnValue = jsonObject.getString("returnValue");

                            // returnValue is read as a string and parsed again to reach listVo.
                            JSONObject jsonObject1 = JSONObject.parseObject(returnValue);
                            //获取数组数据，拿到表彰表数组
                            JSONArray array = jsonObject1.getJSONArray("listVo");
                            //数组转换成列表
                            mHonorListData = array.toJavaList(HonorListBeanListVo.class);

                            // The field is given a new list, and setNewData makes the adapter use
                            // that list, so both refer to the same data afterwards.
                            adapter.setNewData(mHonorListData);

                        } else {
                            XLog.d(TAG, "查询荣誉表彰表查询失败", new Object[0]);
                        }
                    }

                    @Override
                    public void onError(WeakReference<PersonalInfoActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                    }
                }
                , map);
    }

    //图片添加
    public void startUploading(List<LocalMedia> selectList) {
        // The loading dialog stays until saveUploadPicture's callback hides it.
        showLoodingDialog("图片上传中,请稍等...");
        // Results from any earlier upload are cleared so only this batch is saved.
        fileUrls.clear();
        urlToFileName.clear();
        String hitPoint_uploadPic = "api/studentHonors/uploadFile";
        String uploadPicUrl = BaseConstant.MESSAGE_URL + hitPoint_uploadPic;
        // realUpload is reached through this captured reference from the pool threads.
        PersonalInfoActivity instance = this;
        // Runs one upload task per selected image on uploadExecutor, then runs saveUploadPicture
        // on the common pool, not the main thread, so it still runs when onDestroy has shut
        // uploadExecutor down during the uploads. Each task catches its own exception, so
        // allOf still completes and a failed image just adds no URL. An empty selectList completes
        // at once and saves with no files.
        CompletableFuture.allOf(selectList.stream()
                .map(item -> CompletableFuture.runAsync(() -> {
                    try {
                        // Uploads the compressed file but records the name of the original file;
                        // for a file from ".../a.jpg" the recorded name is "a.jpg".
                        File file = new File(item.getCompressPath());
                        XLog.d(TAG, "压缩后的图片文件大小：" + file.length() / 1024 + "KB", new Object[0]);
                        instance.realUpload(uploadPicUrl, file, new File(item.getPath()).getName());  // 使用外部实例调用realUpload
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, uploadExecutor))
                .toArray(CompletableFuture[]::new))
                .thenRunAsync(() -> {
                    // 全部上传结束后保存路径
                    saveUploadPicture();
                });
    }

    /**
     * Opens the gallery for one to three square-cropped, compressed images; the result reaches
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void addHonorPicture() {
        // Cleared first so a cancelled pick leaves nothing to upload.
        selectList.clear();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(5)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Replaces selectList with the gallery result and shows it in the honour dialog. dialogView is
     * non-null here because the gallery is opened only from that dialog's callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            dialogView.setImageData(selectList);
        }
    }

    /**
     * Hides the row's edit box and shows its label, so the row can only be changed through a
     * picker or dialog while its edit box still holds the value to save.
     */
    private void forbidInput(PersonItemView tempView) {
        EditText contentView = tempView.getContentView();
        TextView showText = tempView.getShowText();

        contentView.setVisibility(View.GONE);
        showText.setVisibility(View.VISIBLE);
    }

    // 保存学生信息，发起接口请求。若familySituationId为空或者为0，保存，否则为修改
    //保存前要检测父母的职业是否已选择。
    private void savePersonalInfo(HashMap<String, String> dataMap) {
        // 确定学生信息组装标识
        // 1.遍历idToKeyMap
        if (initDataMap(dataMap)) {
            // studentId is added after the row values so it cannot be overwritten by them.
            dataMap.put("studentId", globalStudentId + "");
            //保存的接口
            String hitPoint_savePersonalInfo = "api/studentFamilySituation/save";
            String hitPoint_alterPersonalInfo = "api/studentFamilySituation/update";
            String url = null;
            XLog.d(TAG, "保存学生信息接口：" + new Gson().toJson(dataMap), new Object[0]);
            // Example: familySituationId 0 or null selects the save endpoint; 57 adds "57" to the
            // map and selects the update endpoint.
            if (familySituationId == null || familySituationId <= 0) {
                url = BaseConstant.MESSAGE_URL + hitPoint_savePersonalInfo;
            } else {
                // Once added, this key stays in dataMap for later saves, since dataMap is never
                // cleared.
                dataMap.put("familySituationId", familySituationId+"");
                url = BaseConstant.MESSAGE_URL + hitPoint_alterPersonalInfo;
            }
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, PersonalInfoActivity>(new WeakReference<>(this)) {
                @Override
                //页面提示保存结果
                public void onResponse(WeakReference<PersonalInfoActivity> activityWR, String json) {
                    // The activity may be gone when the response arrives, so everything here goes
                    // through the weak reference and is skipped if it was collected.
                    if (activityWR != null) {
                        PersonalInfoActivity personalInfoActivity = activityWR.get();
                        if (personalInfoActivity != null) {
                            try {
                                // The server's own msg is shown on success or failure; a body
                                // containing "Error report" gets a fixed message instead.
                                if (!json.contains("Error report")) {
                                    org.json.JSONObject ret = new org.json.JSONObject(json);
                                    personalInfoActivity.showMessage(ret.getString("msg"));
                                } else {
                                    personalInfoActivity.showMessage("服务异常，个人信息保存失败，请稍后重试");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, dataMap);

        }
    }

    /**
     * Posts the honour with the typed name and every uploaded file. It runs on a pool thread after
     * all upload tasks finish, and it reads fileUrls and urlToFileName, which those tasks filled.
     */
    private void saveUploadPicture() {
        //调用荣誉表彰保存接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", globalStudentId);//学生id
        // dialogView is read from a background thread; it must still exist, so no save response
        // may clear it before this line runs.
        map.put("honorName", dialogView.getHonorName());//表彰荣誉
        map.put("creator", globalUserName);//创建人
        // Builds one StudentHonorFile per collected URL; images whose upload failed contribute
        // nothing.
        List<StudentHonorFile> list = new ArrayList<>();
        // Each uploaded URL is paired with the name of the selected file it was uploaded from.
        for (int i = 0; i < fileUrls.size(); i++) {
            StudentHonorFile studentHonorFile = new StudentHonorFile();
            studentHonorFile.setFileUrl(fileUrls.get(i));
            // The file name comes from urlToFileName, keyed by the URL that realUpload stored.
            studentHonorFile.setFileName(urlToFileName.get(fileUrls.get(i)));
            list.add(studentHonorFile);
        }
        map.put("studentHonorsFiles", list);

        //请求
        XLog.d(TAG, "保存图片的入参 ：" + new Gson().toJson(map), new Object[0]);
        String hitPoint_saveUploadPicture = "api/studentHonors/save";
        String uploadPicUrl = BaseConstant.MESSAGE_URL + hitPoint_saveUploadPicture;
        // postAsyncAny is handed a map that holds a list of objects, so it must turn nested
        // objects into the request body.
        OkHttpClientManager.postAsyncAny(uploadPicUrl, new OkHttpClientManager.ResultCallback<String, PersonalInfoActivity>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<PersonalInfoActivity> mActivity, String json) {
                super.onResponse(mActivity, json);
                // The dialog is closed and cleared on every response, even one that reports
                // failure, so a new honour starts with a fresh dialog.
                hideDialog();
                dialogView.dismiss();
                dialogView = null;
                // The toasts below run only when the activity is still reachable through the weak
                // reference.
                PersonalInfoActivity activity = (mActivity != null && mActivity.get() != null) ? mActivity.get() : null;
                if (activity != null) {
                    XLog.d(TAG, "保存图片的返回的数据 ：" + new Gson().toJson(json), new Object[0]);
                    if (!json.contains("Error report")) {
                        // Success is judged by the code field read through SchedeuleBeans; a body
                        // containing "Error report" shows no toast at all.
                        SchedeuleBeans bean = new Gson().fromJson(json, SchedeuleBeans.class);
                        if ("200".equals(bean.getCode())) {
                            ToastUtils.showShortToast(PersonalInfoActivity.this, "荣誉表彰保存成功");
                        } else {
                            ToastUtils.showShortToast(PersonalInfoActivity.this, "保存失败，清稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onError(WeakReference<PersonalInfoActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                // On a network error the loading dialog is hidden, but the honour dialog stays
                // open with its selection so saving can be tried again.
                hideDialog();
                XLog.d(TAG, "保存图片的返接口异常 ：" + e.getMessage(), new Object[0]);
            }

        }, map);
    }

    /**
     * Uploads one file as the multipart part "file" and blocks until the reply arrives, so it must
     * run off the main thread. On a success reply it records the returned path in urlToFileName
     * and fileUrls; a server-side failure is only logged, and a non-2xx reply throws.
     */
    public void realUpload(String url, File file, String fileName) throws IOException {
        //将文件转化为请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        //创建文件表单部分
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        //构建请求体
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(filePart)
                .build();

        //发起请求
        Request request = new Request.Builder().url(url).post(multipartBody).build();
        // try-with-resources closes the response and its body on every path, including the throw
        // below.
        try (Response response = OkHttpClientManager.getInstance().mOkHttpClient.newCall(request).execute()) {
            // A non-2xx status throws IOException, which the upload task in startUploading
            // catches, so the failed image adds no URL.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + new Gson().toJson(response.body()));
            } else {
                //请求成功，解析返回的图片路径
                UploadPicBean bean = new Gson().fromJson(response.body().string(), UploadPicBean.class);
                // success is compared as the string "true"; any other value, including null,
                // counts as a failure.
                if ("true".equals(bean.getSuccess())) {
                    //上传成功存储地址
                    urlToFileName.put(bean.getPath(), fileName);
                    // The name is mapped before the URL is listed, so saveUploadPicture finds a
                    // name for every URL it reads.
                    fileUrls.add(bean.getPath());
                } else {
                    XLog.d(TAG, "图片上传失败：" + bean.getMsg(), new Object[0]);
                }
            }
        }
    }

    /**
     * Copies each mapped row's edit box text into dataMap under its field name and returns true.
     * It stops with false on the first parent job row that is empty or holds "null", and any rows
     * copied before that stay in dataMap.
     */
    private boolean initDataMap(HashMap<String, String> dataMap) {
        for (Map.Entry<Integer, ItemBean> entry : idToKeyMap.entrySet()) {
            int id = entry.getKey();
            // Every id in idToKeyMap must be a PersonItemView in this layout, or the lookup or the
            // cast fails.
            PersonItemView tempView = findViewById(id);
            // 获取EditText控件的文本内容
            String currentText = tempView.getContentView().getText().toString();
            //父亲或母亲职业未选择时不允许保存
            boolean fatherJob = "studentFatherCareer".equals(entry.getValue().itemName) && (TextUtils.isEmpty(currentText) || "null".equals(currentText));
            // "null" is checked because processFamilyInfoResponse turns a missing career code into
            // that text.
            boolean motherJob = "studentMatherCareer".equals(entry.getValue().itemName) && (TextUtils.isEmpty(currentText) || "null".equals(currentText));

            if (fatherJob || motherJob) {
                ToastUtils.showShortToast(this, "请选择父亲或者母亲职业");
                return false;
            }
            // 将字符串存储到Item对象的字段中
            entry.getValue().setItemValue(currentText);
            // The household row is left out because its value is split into province and city by
            // the city picker listener.
            if (R.id.person_student_item_household != id) {
                // 添加到map中
                dataMap.put(entry.getValue().itemName, entry.getValue().itemValue);
            }
        }
        return true;

    }

    /**
     * Builds a non-cancelable two-choice dialog. Tapping a choice only sets tempSex; the confirm
     * button copies tempSex into the row, and cancel leaves the row unchanged.
     */
    private void initSexDialog(int index, final PersonItemView itemView) {
        AlertDialog.Builder sexBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its two buttons.
        sexBuilder.setCancelable(false);
        sexBuilder.setTitle("修改性别");

        sexBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sexDialog.dismiss();
            }
        });

        sexBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the label is checked for visibility, and forbidInput always shows it for
                // the sex row.
                if (itemView.getShowText().getVisibility() == View.VISIBLE) {
                    itemView.getShowText().setText(tempSex);
                }
                itemView.getContentView().setText(tempSex);
                sexDialog.dismiss();
            }
        });

        // 设置初始选中的单选按钮
        sexBuilder.setSingleChoiceItems(new String[]{"男", "女"}, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 and 1 follow the order of the choice array; no other index occurs with
                // two items.
                switch (which) {
                    case 0:
                        tempSex = "男";
                        break;

                    case 1:
                        tempSex = "女";
                        break;
                }
            }
        });

        sexDialog = sexBuilder.create();
    }

    /**
     * Builds a date-only picker from a fixed lower bound up to two years after now. A chosen date
     * fills the row, and the age row receives the age computed from it.
     */
    private void initDatePicker(final PersonItemView itemView) {
        //设置日期日期，月份，年份选择器
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The upper bound is now plus two years; at 10:30 it is 10:30 on the same day two years
        // ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2);
        String maxDateString = sdf.format(calendar.getTime());
        customDatePicker1 = new CustomDatePicker(new WeakReference<PersonalInfoActivity>(this).get(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, int index) {
                // The picker returns "date time" text; keeping everything before the first space
                // leaves just the date part.
                String date = time.substring(0, time.indexOf(" "));
                if (itemView.getShowText().getVisibility() == View.VISIBLE) {
                    itemView.getShowText().setText(date);
                }
                itemView.getContentView().setText(date);
                // A future date makes getAge throw, and the exception is dropped here, so the age
                // row keeps its old value.
                try {
                    studentAge.getContentView().setText(getAge(sdf.parse(time)) + "");
                } catch (Exception e) {
                }
            }
        }, "1970-01-01 00:00", maxDateString, "1");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);
    }

    /**
     * Counts full years between birthDay and now. It throws IllegalArgumentException when birthDay
     * lies after now.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar c = Calendar.getInstance();
        if (c.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = c.get(Calendar.YEAR);
        int monthNow = c.get(Calendar.MONTH);
        int dayOfMonthNow = c.get(Calendar.DAY_OF_MONTH);
        c.setTime(birthDay);
        int yearBirth = c.get(Calendar.YEAR);
        int monthBirth = c.get(Calendar.MONTH);
        int dayOfMonthBirth = c.get(Calendar.DAY_OF_MONTH);
        // Example: a year difference of 14 with the birthday on day 20 and today on day 10 of the
        // same month gives 13. An earlier month than the birth month also subtracts one, while a
        // later month keeps 14.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            } else {
                age--;
            }
        }
        // A birthday later today in the same month and day counts as reached, because only days
        // are compared.
        return age;
    }

    /**
     * Shutting the pool down lets running uploads finish but rejects new tasks; the field is
     * cleared so a later upload would create a fresh pool.
     */
    @Override
    protected void onDestroy() {
        if (uploadExecutor != null) {
            uploadExecutor.shutdown();
            uploadExecutor = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected IPresent mPresenterCreate() {
        // No presenter; all requests are made directly from this activity.
        return null;
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    @Override
    protected void setListener() {

    }
}
