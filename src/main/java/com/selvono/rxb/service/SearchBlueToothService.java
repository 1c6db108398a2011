/*
 * Keeps a teacher's class schedule for the day and runs Bluetooth LE scans to find which students
 * on a class roster are not seen nearby. onStartCommand or the binder loads the schedule, and
 * searchNextClass2 picks the current or next class and arms Timer tasks around its begin and end
 * times. The tasks post messages to Mhandler, which reloads the roster, posts sticky clickable or
 * unclickable events, and can start a scan. A scan begins with studentBlueTempList as a copy of
 * studentBlueList and removes each device it finds. The names left when it stops are posted over
 * EventBus and uploaded for the class in nestSchedeule.
 */
package com.selvono.rxb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.selvono.rxb.home.ClientManager;
import com.selvono.rxb.home.StudentBlueBean;
import com.selvono.rxb.home.StudentBlueReturnValuebean;
import com.selvono.rxb.home.TeacherSchedeuleAllDayBean;
import com.selvono.rxb.home.attendance.bean.AllBuleBean;
import com.selvono.rxb.home.attendance.bean.mudule.TeacherSchedeuleAllDayModule;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.DateFormatUtil;
import com.selvono.rxb.util.MMKVUtil;
import com.selvono.rxb.util.SharePareUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBlueToothService extends Service {


    /**
     * Read from the stored user info in onStartCommand and sent as upload parameters in
     * postResult.
     */
    private String schoolId;
    private String schoolName;
    private String creator;

    /**
     * Restarts the scan when the adapter reports it is on while isSearch is set, which finishes a
     * startSearch that first had to open Bluetooth.
     */
    private BluetoothStateListener bluetoothStateListener;
    private TextView textActual1;
    private TextView textAll1;
    /**
     * Dates that already have timer tasks, so the same begin or end time is never scheduled twice
     * when the schedule is searched again.
     */
    private TreeSet<Date> TimerTree;
    private Timer timer;
    /**
     * Current or next class found by searchNextClass2; onSearchStopped uploads results only when
     * this is non-null.
     */
    private TeacherSchedeuleAllDayBean.ReturnValuebean nestSchedeule;
    private Date nextBeginTime;
    private Date nextEndTime;
    /**
     * Index of the class last returned; the next search starts one entry before it so a class
     * still in progress is found again.
     */
    private int schedeuleIndex;
    private String timeSetId;
    private int allStudentCount;
    /**
     * classId is the class now in focus, and rosterClassId is the class the roster was last
     * requested for; a mismatch makes the clickable handler reload the roster.
     */
    private String classId;
    private String rosterClassId;


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Registered before anything can post, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate();
        mDevices = new ArrayList<>();
        TimerTree = new TreeSet<>();
        studentBlueList = new ArrayList<>();
        studentBlueTempList = new ArrayList<>();
        schedeuleResultBean = new ArrayList<>();
        // Drops any "checkInfo" entry left in MMKV each time the service is created.
        MMKVUtil.Companion.getDefault().remove("checkInfo");
        timer = new Timer();
        bluetoothStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (openOrClosed && isSearch) {
                    searchDevice();
                }
            }
        };
        ClientManager.getClient().registerBluetoothStateListener(bluetoothStateListener);

    }

    public class MyBinder extends Binder {

        /**
         * Always reports 0.
         */
        public int getProgress() {
            return 0;
        }


        /**
         * Stops a scan in progress before replacing the roster; data must not be null, since
         * addAll throws on null.
         */
        public void setBlueList(List<StudentBlueReturnValuebean> data) {
            ClientManager.getClient().stopSearch();
            studentBlueList.clear();
            studentBlueList.addAll(data);
        }


        /**
         * The schedule is loaded only when both ids are non-empty; otherwise the call does
         * nothing.
         */
        public void updateShedule(String schoolUserId, String schoolId) {
            if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(schoolUserId)) {
                loadSchedeule(schoolUserId, schoolId);
            }
        }

        /**
         * If Bluetooth is off, isSearch records whether opening it was accepted, and the scan
         * itself starts later from bluetoothStateListener. If it is on, the scan starts at once.
         * The return value is isSearch.
         */
        public boolean startSearch() {
            if (!ClientManager.getClient().isBluetoothOpened()) {
                isSearch = ClientManager.getClient().openBluetooth();
            } else {
                searchDevice();
                isSearch = true;
            }
            return isSearch;
        }

    }
    private MyBinder mBinder= new MyBinder();
    /**
     * Set by startSearch and cleared in onSearchStopped; it gates the scan restart on Bluetooth
     * turning on.
     */
    private boolean isSearch;
    private String tag = SearchBlueToothService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no stored user the service keeps running but loads no schedule.
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo(this);
        if (userInfo != null) {
            schoolId = userInfo.getSchoolId();
            schoolName = userInfo.getSchoolName();
            creator = userInfo.getUserName();

            String userId = String.valueOf(userInfo.getSchoolUserId());
            if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(userId)) {
                loadSchedeule(userId, schoolId);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a null redelivery is harmless here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and then nulled, so updateIsClickable returns early instead of
        // scheduling on a cancelled timer.
        if (timer != null) {
            timer.cancel();
        }
        TimerTree.clear();
        timer = null;
        TimerTree = null;
        ClientManager.getClient().stopSearch();
        EventBus.getDefault().unregister(this);
        ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
        // Drops queued timer and roster messages so none are handled after the service is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 获取老师当天所有课表
     */
    private void loadSchedeule(String userId, String schoolId) {
        // The callback holds the service only weakly, so a late response for a destroyed service
        // is skipped and does not keep it alive.
        TeacherSchedeuleAllDayModule.loadSchedeule(userId, schoolId,
                new OkHttpClientManager.ResultCallback<String, SearchBlueToothService>(new WeakReference<>(this)) {
                    @Override
                    public void onResponse(WeakReference<SearchBlueToothService> wtoothService,
                                           String response) {
                        SearchBlueToothService searchBlueToothService = null;
                        if (wtoothService != null && wtoothService.get() != null) {
                            searchBlueToothService = wtoothService.get();
                        }

                        if (searchBlueToothService != null) {
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(response);
                                // Success means the numeric status equals the ordinal of
                                // Constant.ResponseStatus.SUCCE; any other status leaves the old
                                // schedule in place.
                                if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal()) {
                                    TeacherSchedeuleAllDayBean teacherSchedeuleAllDayBean = new Gson().fromJson(response, TeacherSchedeuleAllDayBean.class);
                                    if (teacherSchedeuleAllDayBean.getReturnValue() != null) {
                                        // The old list is replaced and the next class is picked at
                                        // once, which also arms the timers for that class.
                                        searchBlueToothService.schedeuleResultBean.clear();
                                        searchBlueToothService.schedeuleResultBean.addAll(teacherSchedeuleAllDayBean.getReturnValue());
                                        searchBlueToothService.nestSchedeule = searchNextClass2(searchBlueToothService.schedeuleResultBean);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The superclass callback runs whether or not the service was still alive
                        // or the JSON parsed.
                        super.onResponse(wtoothService, response);
                    }

                });
    }

    /**
     * Static, with a weak reference to the service, so queued messages do not hold the service. It
     * receives the timer task messages and the roster-loaded message, and handles them on the
     * looper of the thread that built it.
     */
    private static class Mhandler extends Handler {
        WeakReference<SearchBlueToothService> msearchBlueToothService;

        Mhandler(SearchBlueToothService searchBlueToothService) {
            this.msearchBlueToothService = new WeakReference<>(searchBlueToothService);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchBlueToothService searchBlueToothService = msearchBlueToothService.get();
            switch (msg.what) {
                // Four minutes before a begin or end time: the previous scan result is cleared,
                // and the roster is reloaded if it is empty, the class has ended, or it belongs to
                // a different class.
                case UPDATE_BUTTON_CLICKABLE:
                    searchBlueToothService.studentBlueTempList.clear();
                    if (searchBlueToothService.studentBlueList == null || searchBlueToothService.studentBlueList.size() == 0 || (new Date().after(searchBlueToothService.nextEndTime))
                            || !TextUtils.equals(searchBlueToothService.classId, searchBlueToothService.rosterClassId)) {
                        //重新赋值给studentBlueList
                        searchBlueToothService.loadStudentBlues();
                    }
                    EventBus.getDefault().postSticky(Constant.ButtonClickable.clickable);
                    break;
                // Four minutes after the boundary the button turns unclickable. A scan then runs
                // by itself when no names are pending, for example when none was started after the
                // clickable message cleared the list.
                case UPDATE_BUTTON_UNCLICKABLE:
                    EventBus.getDefault().postSticky(Constant.ButtonClickable.unclickable);
                    if (searchBlueToothService.studentBlueTempList.size() == 0) {
                        searchBlueToothService.searchDevice();
                    }
                    break;
                // Sent five minutes after a class end, so the following class is looked up and
                // gets its timers.
                case UPDATE_NEST_SCHEDEULE:
                    searchBlueToothService.nestSchedeule = searchBlueToothService.searchNextClass2(searchBlueToothService.schedeuleResultBean);
                    break;

                case UPDATE_RESULT:
                    StudentBlueBean studentBean = new StudentBlueBean();
                    studentBean.setReturnValue(searchBlueToothService.studentBlueTempList);
                    EventBus.getDefault().postSticky(studentBean);
                    break;
                // Sent once a roster load succeeds, publishing the full roster as a sticky event.
                case UPDATE_ALL:
                    EventBus.getDefault().postSticky(new AllBuleBean(searchBlueToothService.studentBlueList));
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }

        public String getGlobalpath() {
            // Builds a folder path under external storage, ending in a separator, from the fixed
            // segments mqtt and schedlue.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mqtt" + File.separator + "schedlue" + File.separator;
        }
    }

    /**
     * Minutes on each side of a begin or end time in which the button is clickable.
     */
    public static final int CHACK_RANGES = 4;   //监控开始和结束时间,查前后4分钟
    private static final int UPDATE_NEST_SCHEDEULE = 515;
    private static final int UPDATE_ALL = 516;
    private static final int UPDATE_RESULT = 517;
    private static final int UPDATE_BUTTON_CLICKABLE = 518;
    private static final int UPDATE_BUTTON_UNCLICKABLE = 519;
    /**
     * Built as the service object is created, so the handler uses that thread's looper.
     */
    private Mhandler handler = new Mhandler(this);

    /**
     * 返回下节课信息,同时开启线程设置刷新按钮状态
     */
    private TeacherSchedeuleAllDayBean.ReturnValuebean searchNextClass2(List<TeacherSchedeuleAllDayBean.ReturnValuebean> schedeuleResultBean) {
        Date now = new Date();
        if (schedeuleResultBean != null) {
            if (schedeuleIndex >= 0 && schedeuleIndex < schedeuleResultBean.size()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                calendar.add(Calendar.MINUTE, -CHACK_RANGES);
                Date before = calendar.getTime();
                // Starting one entry back lets a class found earlier as upcoming be found again
                // while it runs.
                int index = Math.max(0, schedeuleIndex - 1);
                for (int i = index; i < schedeuleResultBean.size(); i++) {
                    TeacherSchedeuleAllDayBean.ReturnValuebean temp = schedeuleResultBean.get(i);
                    String date = DateFormatUtil.SIMPLE_DAY_FORMAT.format(before);
                    try {
                        // Each time of day is joined to the calendar day of "before" and parsed
                        // with the shared format; an entry that fails to parse is skipped.
                        Date beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date + " " + temp.getBeginTime().trim());
                        Date endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date + " " + temp.getEndTime().trim());
                        if (before.before(beginTime)) {
                            this.nextBeginTime = beginTime;
                            this.nextEndTime = endTime;
                            updateIsClickable(nextBeginTime, false);
                            updateIsClickable(nextEndTime, true);
                            classId = temp.getClassId();
                            updateUI(temp);
                            schedeuleIndex = i;
                            return temp;
                        } else if (before.before(endTime)) {
                            this.nextBeginTime = beginTime;
                            this.nextEndTime = endTime;
                            schedeuleIndex = i;
                            classId = temp.getClassId();
                            updateIsClickable(nextEndTime, true);
                            updateUI(temp);
                            return temp;
                        } else if (i == schedeuleResultBean.size() - 1) {
                            // Posts an empty class info only when the last entry has also ended.
                            updateUI(null);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return null;
    }

    /**
     * Same rule as searchNextClass2, but it always scans from the first entry and updates neither
     * schedeuleIndex nor classId.
     */
    private TeacherSchedeuleAllDayBean.ReturnValuebean searchNextClass(List<TeacherSchedeuleAllDayBean.ReturnValuebean> schedeuleResultBean) {
        Date now = new Date();
        if (schedeuleResultBean != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.MINUTE, -CHACK_RANGES);
            Date before = calendar.getTime();
            for (int i = 0; i < schedeuleResultBean.size(); i++) {
                TeacherSchedeuleAllDayBean.ReturnValuebean temp = schedeuleResultBean.get(i);
                String date = DateFormatUtil.SIMPLE_DAY_FORMAT.format(before);
                try {
                    Date beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date + " " + temp.getBeginTime().trim());
                    Date endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date + " " + temp.getEndTime().trim());
                    if (before.before(beginTime)) {
                        this.nextBeginTime = beginTime;
                        this.nextEndTime = endTime;
                        updateIsClickable(nextBeginTime, false);
                        updateIsClickable(nextEndTime, true);
                        updateUI(temp);
                        return temp;
                    } else if (before.before(endTime)) {
                        this.nextBeginTime = beginTime;
                        this.nextEndTime = endTime;
                        updateIsClickable(nextEndTime, true);
                        updateUI(temp);
                        return temp;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Posts a sticky NestClassInfo. Each time is cut at its last colon, so "08:00:00-08:45:00"
     * becomes "08:00-08:45". A null schedule posts a default NestClassInfo.
     */
    private void updateUI(TeacherSchedeuleAllDayBean.ReturnValuebean schedeule) {
        NestClassInfo nestClassInfo = new NestClassInfo();
        if (schedeule != null) {

            String time = schedeule.getBeginTime().substring(0, schedeule.getBeginTime().lastIndexOf(":")) + "-" + schedeule.getEndTime().substring(0, schedeule.getEndTime().lastIndexOf(":"));
            nestClassInfo = new NestClassInfo(time, schedeule.getClassName(), schedeule.getCourseTypeName(), schedeule.getMajorName());

        }
        EventBus.getDefault().postSticky(nestClassInfo);
    }

    /**
     * sh刷新按钮是否能点击
     *
     * @param schedeule 哪节课
     * @param isEnd     该开启timerTask监听还是监听下节结束课
     */
    private void updateIsClickable(Date schedeule, boolean isEnd) {
        // Nothing is scheduled for a null date, after the timer is gone, or for a date already in
        // TimerTree.
        if (schedeule == null || timer == null || TimerTree.contains(schedeule)) {
            return;
        }
        TimerTree.add(schedeule);
        TimerTask startTask = new TimerTask() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = UPDATE_BUTTON_CLICKABLE;
                // TimerTask runs on the Timer thread, so it only posts a message and leaves the
                // work to the handler.
                handler.sendMessage(msg);
            }
        };
        TimerTask endTask = new TimerTask() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = UPDATE_BUTTON_UNCLICKABLE;
                handler.sendMessage(msg);
            }
        };
        TimerTask updateNestSchedeule = new TimerTask() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = UPDATE_NEST_SCHEDEULE;
                handler.sendMessage(msg);
            }
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(schedeule);
        // For the end time of a 10:00-10:45 class, the tasks run at 10:41 (clickable), 10:49
        // (unclickable) and 10:50 (find the next class). A time already past runs immediately on
        // the Timer thread.
        if (isEnd) {
            calendar.add(Calendar.MINUTE, CHACK_RANGES + 1);
            timer.schedule(updateNestSchedeule, calendar.getTime());
        }
        calendar.setTime(schedeule);
        calendar.add(Calendar.MINUTE, -CHACK_RANGES);
        timer.schedule(startTask, calendar.getTime());
        calendar.setTime(schedeule);
        calendar.add(Calendar.MINUTE, CHACK_RANGES);
        timer.schedule(endTask, calendar.getTime());
    }

    /**
     * studentBlueList is the roster for the class, and studentBlueTempList holds the roster names
     * not yet seen by the current scan.
     */
    private List<SearchResult> mDevices;
    private List<StudentBlueReturnValuebean> studentBlueList;
    private List<StudentBlueReturnValuebean> studentBlueTempList;
    private List<TeacherSchedeuleAllDayBean.ReturnValuebean> schedeuleResultBean;

    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // contains and remove rely on StudentBlueReturnValuebean.equals, so a device is
            // removed only when a bean built from its name matches a roster entry.
            StudentBlueReturnValuebean returnValuebean = new StudentBlueReturnValuebean(device.getName());
            if (studentBlueTempList != null && studentBlueTempList.contains(returnValuebean)) {
                studentBlueTempList.remove(returnValuebean);
            }
        }

        // When the scan ends, the names still pending are the students not detected. They are
        // published, and uploaded for the class in focus if there is one.
        @Override
        public void onSearchStopped() {
            StudentBlueBean studentBean = new StudentBlueBean();
            studentBean.setReturnValue(studentBlueTempList);
            EventBus.getDefault().postSticky(studentBean);
            if (nestSchedeule != null) {
                postResult(nestSchedeule);
            }
            isSearch = false;
        }

        @Override
        public void onSearchCanceled() {
        }
    };

    /**
     * Request code constant; no permission request uses it in this service.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 0x02;


    /**
     * @param schedeule 上传结果
     */
    private void postResult(TeacherSchedeuleAllDayBean.ReturnValuebean schedeule) {

        HashMap<String, String> params = new HashMap<>();
        params.put("creator", creator);
        params.put("offenseTimeStr", DateFormatUtil.SIMPLE_DATE_SS_FORMAT.format(new Date()));
        StringBuilder sb = new StringBuilder();
        // Names are joined as "@A@B", and the first "@" is then removed, giving "A@B". An empty
        // list gives an empty string.
        for (StudentBlueReturnValuebean vlue : studentBlueTempList) {
            sb.append("@").append(vlue.getBluetoothName());
        }
        params.put("bluetoothNameArray", sb.toString().replaceFirst("@", ""));
        // The string concatenation turns the id into text even when it is numeric.
        params.put("timeSetId", schedeule.getId() + "");
        params.put("timeSetName", schedeule.getCourseTypeName());
        params.put("classId", schedeule.getClassId());
        params.put("className", schedeule.getClassName());
        params.put("gradeId", schedeule.getGradeId());
        params.put("gradeName", schedeule.getGradeName());
        params.put("schoolId", schoolId);
        params.put("schoolName", schoolName);
        params.put("beginTime", schedeule.getBeginTime());
        params.put("endTime", schedeule.getEndTime());
        // The upload result is not processed; all three callbacks are empty.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentAttendanceByTeacher", new OkHttpClientManager.ResultCallback<String, SearchBlueToothService>(new WeakReference<>(this)) {
            @Override
            public void onError(WeakReference<SearchBlueToothService> toothService, Request request, Exception e) {
            }

            @Override
            public void onResponse(WeakReference<SearchBlueToothService> toothService, String response) {
            }

            @Override
            public void doRightResponse(String response, JSONObject obj) {
            }
        }, params);
    }

    /**
     * 获取所有'classId的手环列表
     */
    private void loadStudentBlues() {
        HashMap<String, String> params = new HashMap<>();
        // rosterClassId is set before the request goes out, so a later class change is seen even
        // if this load fails.
        params.put("classIdArr", classId);
        rosterClassId = classId;
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/students/getStudentsVoByClassIds", new OkHttpClientManager.ResultCallback<String, SearchBlueToothService>(new WeakReference<>(this)) {
            @Override
            public void onResponse(WeakReference<SearchBlueToothService> wtoothService, String response) {
                SearchBlueToothService searchBlueToothService = null;
                if (wtoothService != null && wtoothService.get() != null) {
                    searchBlueToothService = wtoothService.get();
                }
                if (searchBlueToothService != null) {
                    StudentBlueBean studentBean = new Gson().fromJson(response, StudentBlueBean.class);

                    // The roster is cleared and refilled only on a success status, and a null list
                    // leaves it empty.
                    if (studentBean.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        searchBlueToothService.studentBlueList.clear();
                        if (studentBean.getReturnValue() != null) {
                            searchBlueToothService.studentBlueList.addAll(studentBean.getReturnValue());
                        }
                        Message msg = Message.obtain();
                        msg.what = UPDATE_ALL;
                        msg.arg1 = searchBlueToothService.studentBlueList.size();
                        searchBlueToothService.handler.sendMessage(msg);

                    }

                }
            }

            @Override
            public void doRightResponse(String response, JSONObject obj) {

            }

            @Override
            public void onError(WeakReference<SearchBlueToothService> toothService, Request request, Exception e) {
            }

        }, params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(List<StudentBlueReturnValuebean> schedeule) {

    }

    private void searchDevice() {
        // Each scan starts with every roster name marked as not yet seen.
        studentBlueTempList.clear();
        studentBlueTempList.addAll(studentBlueList);
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(20000, 2)
                .build();
        ClientManager.getClient().search(request, mSearchResponse);
    }
}
