/*
 * Runs the internship screens of head teachers and principals against the stubbed backend and the
 * AMap test hooks. Two login replies are the fixtures, both of school 7: a head teacher with two
 * classes and a principal with none. BehaviourLogTest reuses them along with pickClass. Each test
 * signs in, stubs its screen's replies with Backend.put and builds the activity with Robolectric.
 * It then checks the requests the app sent and what the views show. The AMap hooks are reset after
 * every test by forgetTheMap.
 */
package com.selvono.rxb.jobs.sxpq;

import static com.selvono.rxb.testsupport.Views.ok;
import static com.selvono.rxb.testsupport.Views.press;
import static com.selvono.rxb.testsupport.Views.texts;
import static com.selvono.rxb.testsupport.Views.waitUntil;
import static com.selvono.rxb.jobs.analysis.JobSupport.words;
import static com.selvono.rxb.jobs.myclass.Screens.in;
import static com.selvono.rxb.jobs.myclass.Screens.request;
import static com.selvono.rxb.jobs.myclass.Screens.row;
import static com.selvono.rxb.jobs.myclass.Screens.rowNow;
import static com.selvono.rxb.jobs.myclass.Screens.started;
import static com.selvono.rxb.jobs.myclass.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiSearch;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.WorkedStuResp;
import com.selvono.rxb.home.sxpq.CheckInfoActivity;
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.PSXReportActivity;
import com.selvono.rxb.home.sxpq.PStudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoDetailActivity;
import com.selvono.rxb.home.sxpq.StudentCompanyAddressActivity;
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivity;
import com.selvono.rxb.home.sxpq.teacher.TeacherSXPQHomeActivity;
import com.selvono.rxb.jobs.myclass.Screens;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/** The internship homes of head teachers (powerType 23-24) and principals (21-22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class SchoolInternshipTest extends BackendSetup {
    /**
     * Login reply of a head teacher with powerType 3 and two classes: 101 of grade 11 and 102 of
     * grade 12. Class-scoped screens load the first class before any pick, and class pickers must
     * list exactly these two. mobileId 1002 and schoolUserId 502 reappear in requests.
     */
    static final String TEACHER = "{\"status\":\"1\",\"code\":\"200\",\"msg\":\"ok\",\"returnValue\":{\"userName\":\"李老师\",\"mobileId\":1002,"
            + "\"schoolUserId\":502,\"parentId\":\"0\",\"studentId\":\"0\",\"attendanceType\":2,\"hasBranch\":0,\"isReport\":0,\"schoolId\":\"7\","
            + "\"schoolName\":\"阳光职业学校\",\"roleList\":[{\"nickName\":\"班主任\",\"powerId\":2,\"powerType\":3}],\"teacherSclassVos\":[{\"classId\":101,"
            + "\"className\":\"计算机1班\",\"gradeId\":\"11\",\"gradeName\":\"2021级\",\"headTeacherName\":\"李老师\",\"headTeacherId\":502},{\"classId\":102,"
            + "\"className\":\"计算机2班\",\"gradeId\":\"12\",\"gradeName\":\"2022级\",\"headTeacherName\":\"李老师\",\"headTeacherId\":502}],\"parentSclassVos\":[]}}";
    /**
     * Login reply of a principal with powerType 1 in the same school and no classes, so
     * school-wide screens send no classId.
     */
    static final String PRINCIPAL = "{\"status\":\"1\",\"code\":\"200\",\"msg\":\"ok\",\"returnValue\":{\"userName\":\"王校长\",\"mobileId\":1001,"
            + "\"schoolUserId\":501,\"parentId\":\"0\",\"studentId\":\"0\",\"attendanceType\":2,\"hasBranch\":0,\"isReport\":0,\"schoolId\":\"7\","
            + "\"schoolName\":\"阳光职业学校\",\"roleList\":[{\"nickName\":\"校长\",\"powerId\":2,\"powerType\":1}],\"teacherSclassVos\":[],\"parentSclassVos\":[]}}";
    /**
     * Today's date, formatted yyyy-MM-dd once when the class loads; date-scoped requests carry it
     * as beginTime and endTime.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** Opens the screen's class picker by its word, taps the class by its name (its box ticks) and 确定. */
    static void pickClass(Activity screen, String opener, String className) {
        press(screen.getWindow().getDecorView(), opener);
        View classes = null; // the list's loading dialog may have come up since
        // Of all shown dialogs, the last one that is still showing and contains the word 确定 is
        // taken as the class list. If none matches, classes stays null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && words(d.getWindow().getDecorView()).contains("确定")) classes = d.getWindow().getDecorView();
        // The picker must offer exactly the two classes of TEACHER plus its two buttons.
        assertEquals(Set.of("计算机1班", "计算机2班", "取消", "确定"), words(classes));
        press(classes, className);
        ArrayList<View> box = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects the views whose text contains the class name; the first
        // view found is expected to be that row's box.
        classes.findViewsWithText(box, className, View.FIND_VIEWS_WITH_TEXT);
        words(classes); // the rows bound again
        // The cast needs the found view to be Checkable; a plain label here would throw
        // ClassCastException.
        assertTrue(((Checkable) box.get(0)).isChecked());
        press(classes, "确定");
    }

    @After
    public void forgetTheMap() {
        // The AMap test hooks are static, so without this reset a location, place list or address
        // set in one test would carry into the next.
        AMapLocationClient.clearTestLocation();
        PoiSearch.setTestPlaces(null);
        GeocodeSearch.setTestAddress(null);
    }

    /**
     * Stubs the two replies that both internship homes load on start. One is the sign-in totals:
     * 30 signed, 4 not, locationWarnNum 2 and signRate 0.875. The other is the self-found company
     * counts, with checkNum 1.
     */
    private void homeReplies() {
        Backend.put("api/studentSign/teacherSignDetail", ok("{\"hasSignNum\":30,\"noSignNum\":4,\"locationWarnNum\":2,\"companyWarnNum\":0,"
                + "\"studentWarnNum\":1,\"workNum\":34,\"noWorkNum\":2,\"applyNoWorkNum\":0,\"signRate\":0.875}"));
        Backend.put("api/searchCompany/searchComanyCheckByself", ok("{\"applyNoworkNum\":0,\"checkNum\":1,\"searchNum\":2}"));
    }

    @Test
    public void aHeadTeacherSeesTodaysSignInsOfTheClass() throws Exception {
        Screens.signIn(app, TEACHER);
        homeReplies();
        TeacherSXPQHomeActivity home = Robolectric.buildActivity(TeacherSXPQHomeActivity.class).setup().get();

        // The head teacher's home asks for its first class, 101 of grade 11, and for today only,
        // with beginTime and endTime both TODAY.
        StubServer.Request asked = Backend.await("api/studentSign/teacherSignDetail");
        assertEquals("101", asked.param("classId"));
        assertEquals("11", asked.param("gradeId"));
        assertEquals("7", asked.param("schoolId"));
        assertEquals(TODAY, asked.param("beginTime"));
        assertEquals(TODAY, asked.param("endTime"));
        assertEquals("1002", Backend.await("api/searchCompany/searchComanyCheckByself").param("mobileId"));
        TextView checked = home.findViewById(R.id.tv_checked_count);
        // The counts arrive asynchronously, so the test waits for the signed count before reading
        // the other labels.
        waitUntil("the sign-in counts", () -> "30".contentEquals(checked.getText()));
        assertEquals("计算机1班", ((TextView) home.findViewById(R.id.tv_class_name)).getText().toString());
        // locationWarnNum 2 is shown as a count of people, and signRate 0.875 as a percentage:
        // 0.875 × 100 = 87.5%.
        assertEquals("位置警报2人", ((TextView) home.findViewById(R.id.tv_position_alarm)).getText().toString());
        assertEquals("87.5%", ((TextView) home.findViewById(R.id.tv_check_percentage)).getText().toString());

        RecyclerView menu = home.findViewById(R.id.recyclerViewType);
        // The row can exist before its badge binds, so rowNow is polled until the row's
        // tv_check_flag is visible.
        waitUntil("the self-found badge", () -> {
            View entry = rowNow(menu, "自找审批");
            return entry != null && in(entry, R.id.tv_check_flag).getVisibility() == View.VISIBLE;
        });
        row(menu, "自找审批").performClick();
        started(StudentApplyInfoActivity.class);

        // Switching to the second class must reload the totals with classId 102 and its grade 12,
        // and update the header.
        pickClass(home, "班级筛选", "计算机2班");
        assertEquals("12", request("api/studentSign/teacherSignDetail", "classId", "102").param("gradeId"));
        assertEquals("计算机2班", ((TextView) home.findViewById(R.id.tv_class_name)).getText().toString());
    }

    @Test
    public void aPrincipalWatchesTheWholeSchool() throws Exception {
        Screens.signIn(app, PRINCIPAL);
        homeReplies();
        PresidentSXPQHomeActivity home = Robolectric.buildActivity(PresidentSXPQHomeActivity.class).setup().get();

        // The principal's request is school-wide, with schoolId and no classId, and the header
        // shows the school name instead of a class.
        StubServer.Request asked = Backend.await("api/studentSign/teacherSignDetail");
        assertEquals("7", asked.param("schoolId"));
        assertNull(asked.param("classId"));
        assertEquals("阳光职业学校", ((TextView) home.findViewById(R.id.tv_class_name)).getText().toString());
        // the principal's self-found approvals span every class
        row(home.findViewById(R.id.recyclerViewType), "自找审批").performClick();
        started(PStudentApplyInfoActivity.class);
        // the sign-ins of every class
        press(home.getWindow().getDecorView(), "查看更多");
        started(CheckInfoActivity.class);
    }

    @Test
    public void theSignInsAreNarrowedToACompanyPickedByItsName() throws Exception {
        Screens.signIn(app, PRINCIPAL);
        // The company list is paged. The first page holds one company with id 8, and the later
        // page stubbed by endOfList is empty.
        Views.firstPage("api/jobPosition/applyCompanyList", ok("{\"listVo\":[{\"id\":8,\"companyName\":\"示例科技有限公司\"}]}"));
        // CheckInfoActivity's company filter opens the picker
        CompanyFilterActivity filter = Views.open(CompanyFilterActivity.class);
        Views.endOfList(filter, "api/jobPosition/applyCompanyList", ok("{\"listVo\":[]}"));
        press(filter.getWindow().getDecorView(), "示例科技有限公司");
        // Pressing the company's name must put its id and name in the picker's result intent. Here
        // -1 is only the default for a missing companyId extra.
        assertEquals(8, shadowOf(filter).getResultIntent().getIntExtra("companyId", -1));
        assertEquals("示例科技有限公司", shadowOf(filter).getResultIntent().getStringExtra("companyName"));
    }

    @Test
    public void aTeacherApprovesACompanyAStudentFound() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/searchCompany/letGoSearchResumeList", ok("{\"totalPages\":1,\"possible\":0,\"listVo\":[{\"searchId\":12,"
                + "\"userName\":\"王小明\",\"gradeName\":\"2021级\",\"className\":\"计算机1班\",\"companyName\":\"示例科技有限公司\","
                + "\"jobName\":\"测试助理\",\"applySearchTime\":\"2024-05-06\",\"monthSalary\":3500}]}"));
        Backend.put("api/searchCompany/searchComanyDetail", ok("{\"searchId\":12,\"sendList\":[{\"userName\":\"李老师\",\"teacherStatus\":0,"
                + "\"mobileId\":1002,\"powerId\":2,\"powerType\":3}]}"));
        Backend.put("api/searchCompany/passOrRefuseByTeacher", "{\"status\":1,\"code\":200,\"msg\":\"审批成功\",\"returnValue\":null}");
        StudentApplyInfoActivity list = Robolectric.buildActivity(StudentApplyInfoActivity.class).setup().get();
        // The approval list opens with status 0 for the teacher's mobileId 1002 and school 7.
        StubServer.Request asked = request("api/searchCompany/letGoSearchResumeList", "status", "0");
        assertEquals("1002", asked.param("mobileId"));
        assertEquals("7", asked.param("schoolId"));

        row(list.findViewById(R.id.recyclerView), "示例科技有限公司").performClick();
        Intent open = started(StudentApplyInfoDetailActivity.class);
        // The row's status travels to the detail screen as the dataStatus string "0".
        assertEquals("0", open.getStringExtra("dataStatus"));
        StudentApplyInfoDetailActivity detail = Robolectric.buildActivity(StudentApplyInfoDetailActivity.class, open).setup().get();
        assertEquals("12", Backend.await("api/searchCompany/searchComanyDetail").param("searchId"));
        // The only approver in the detail reply is the signed-in teacher with teacherStatus 0, and
        // that row must read 审批中.
        assertTrue(texts(row(detail.findViewById(R.id.mRecyclerViewResult), "李老师")).contains("审批中"));

        // 同意 is pressed inside the detail's scroll view. It must send searchId 12, the teacher's
        // mobileId and status 1, after which the detail finishes.
        press(detail.findViewById(R.id.scrollView), "同意");
        StubServer.Request sent = Backend.await("api/searchCompany/passOrRefuseByTeacher");
        assertEquals("12", sent.param("searchId"));
        assertEquals("1002", sent.param("mobileId"));
        assertEquals("1", sent.param("status"));
        waitUntil("the detail to close", detail::isFinishing);
    }

    @Test
    public void aPrincipalCountsTodaysReportsByClass() throws Exception {
        Screens.signIn(app, PRINCIPAL);
        Backend.put("api/studentReport/masterReportList", ok("{\"totalPages\":1,\"totalHasSubmitNum\":25,\"totalNoSubmitNum\":5,"
                + "\"totalNoCheckNum\":3,\"listVo\":[{\"classId\":101,\"className\":\"计算机1班\",\"gradeName\":\"2021级\",\"hasSubmitNum\":25,\"noSubmitNum\":5}]}"));
        PSXReportActivity reports = Robolectric.buildActivity(PSXReportActivity.class).setup().get();

        // The reports screen's daily page asks with type 0, school 7 and beginTime TODAY.
        StubServer.Request asked = request("api/studentReport/masterReportList", "type", "0");
        assertEquals("7", asked.param("schoolId"));
        assertEquals(TODAY, asked.param("beginTime"));
        PReportStatisticsFragment daily = null;
        // The daily page is picked out by its dataType argument "0", since the activity may hold
        // more than one PReportStatisticsFragment.
        for (androidx.fragment.app.Fragment f : reports.getSupportFragmentManager().getFragments()) {
            if (f instanceof PReportStatisticsFragment && "0".equals(f.getArguments().getString("dataType"))) daily = (PReportStatisticsFragment) f;
        }
        View page = daily.requireView();
        // The totals bind asynchronously, so the test waits for the submitted count of 25 before
        // reading the unsubmitted count of 5.
        waitUntil("the totals", () -> "25".contentEquals(((TextView) page.findViewById(R.id.tvYiTiJiaoCount)).getText()));
        assertEquals("5", ((TextView) page.findViewById(R.id.tvWeiTiJiaoCount)).getText().toString());
        // The class row shows its submitted count joined to its label, as 已提交25.
        assertTrue(texts(row(page.findViewById(R.id.recyclerView), "计算机1班")).contains("已提交25"));
    }

    @Test
    public void aTeacherAddsASignInAddressPickedOnTheMap() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/studentSign/studentAllSignList", "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":{\"totalPages\":1,"
                + "\"listVo\":[{\"signAddressId\":3,\"signAddress\":\"张江路1号\",\"longitude\":\"121.49\",\"latitude\":\"31.19\"}]}}");
        Backend.put("api/sendResume/addOrUpdateSignAddress", "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":null}");
        // The screen reads the student from the student_info extra and the class from classId.
        // Only the fields this flow shows or sends are set.
        WorkedStuResp.WorkedStuData student = new WorkedStuResp.WorkedStuData();
        student.setMobileId(2001);
        student.setStudentName("王小明");
        student.setJobName("测试助理");
        student.setCompanyName("示例科技有限公司");
        Intent fromDialog = new Intent(app, StudentCompanyAddressActivity.class).putExtra("classId", "101").putExtra("student_info", student);
        StudentCompanyAddressActivity addresses = Robolectric.buildActivity(StudentCompanyAddressActivity.class, fromDialog).setup().get();
        // The address list is loaded for the student's mobileId, 2001, and must show the one
        // stored address before the map is used.
        assertEquals("2001", Backend.await("api/studentSign/studentAllSignList").param("mobileId"));
        row(addresses.findViewById(R.id.user_address_list), "张江路1号");

        // the map: the device is at the company, which AMap's search knows
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setTestLocation(31.2, 121.5, "上海市浦东新区张江路88号", "上海市");
        GeocodeSearch.setTestAddress(new RegeocodeAddress("上海市"));
        PoiItem company = new PoiItem("p1", new LatLonPoint(31.2002, 121.5001), "示例科技有限公司", "张江路88号");
        company.setProvinceName("上海市");
        company.setCityName("上海市");
        PoiSearch.setTestPlaces(Collections.singletonList(company));

        press(addresses.getWindow().getDecorView(), "新增地址");
        Intent pick = started(ChooseAddressActivity.class);
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, pick).setup().get();
        MapView mapView = map.findViewById(R.id.map);
        // The touch is sent only once the map has a size and its own position, because the tap
        // point is half of getWidth and getHeight.
        waitUntil("the own position on the map", () -> mapView.getMap().getMyLocation() != null && mapView.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at the map's centre acts as the tap. After it, the test place must
        // appear in resultRecycler.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        row(map.findViewById(R.id.resultRecycler), "示例科技有限公司").performClick();
        // Choosing the place must finish the map with RESULT_OK and the place in its result
        // intent.
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        // The shadowed address screen does not receive results by itself, so the map's result
        // intent is handed back to it. That is what triggers the save request awaited next.
        shadowOf(addresses).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        StubServer.Request sent = Backend.await("api/sendResume/addOrUpdateSignAddress");
        assertEquals("101", sent.param("classId"));
        assertEquals("2001", sent.param("mobileId"));
        assertEquals("502", sent.param("schoolUserId"));
        // The saved address is the place's snippet and coordinates, 31.2002 and 121.5001, not the
        // device's 31.2 and 121.5. A missing signAddressId marks it as a new address rather than
        // an update of address 3.
        assertEquals("张江路88号", sent.param("signAddress"));
        assertEquals("31.2002", sent.param("latitude"));
        assertEquals("121.5001", sent.param("longitude"));
        assertNull(sent.param("signAddressId"));
    }

    @Test
    public void aPlaceSearchThatFindsNothingLeavesNoRowOfTheSearchBefore() throws Exception {
        Screens.signIn(app, TEACHER);
        PoiItem company = new PoiItem("p1", new LatLonPoint(31.2002, 121.5001), "示例科技有限公司", "张江路88号");
        company.setCityName("上海市");
        PoiSearch.setTestPlaces(Collections.singletonList(company));
        Intent fromMap = new Intent(app, ChooseAddressSearchActivity.class).putExtra("city", "上海市")
                .putExtra("clickLatLng", new LatLng(31.2, 121.5));
        ChooseAddressSearchActivity search = Views.open(ChooseAddressSearchActivity.class, fromMap);
        RecyclerView list = search.findViewById(R.id.result_recycler);
        // The first search around clickLatLng must list the single test place before a new query
        // is typed.
        row(list, "示例科技有限公司");

        EditText field = search.findViewById(R.id.et_search);
        field.setText("医院");
        // IME_ACTION_DONE runs the new query. The earlier place's row must then disappear from the
        // list.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the place of the search before to go", () -> !Screens.shows(list, "示例科技有限公司"));
    }

    @Test
    public void aTeacherDeletesTheOnlySignInAddress() throws Exception {
        Screens.signIn(app, TEACHER);
        Backend.put("api/studentSign/studentAllSignList", "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":{\"totalPages\":1,"
                + "\"listVo\":[{\"signAddressId\":3,\"signAddress\":\"张江路1号\",\"longitude\":\"121.49\",\"latitude\":\"31.19\"}]}}");
        Backend.put("api/sendResume/deleteBySignAddressId", "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":null}");
        WorkedStuResp.WorkedStuData student = new WorkedStuResp.WorkedStuData();
        student.setMobileId(2001);
        student.setStudentName("王小明");
        Intent fromDialog = new Intent(app, StudentCompanyAddressActivity.class).putExtra("classId", "101").putExtra("student_info", student);
        StudentCompanyAddressActivity addresses = Robolectric.buildActivity(StudentCompanyAddressActivity.class, fromDialog).setup().get();
        RecyclerView list = addresses.findViewById(R.id.user_address_list);
        View address = row(list, "张江路1号");

        // the server has no address left after the deletion
        Backend.put("api/studentSign/studentAllSignList", "{\"status\":1,\"code\":200,\"msg\":\"ok\",\"returnValue\":{\"totalPages\":1,\"listVo\":[]}}");
        // The list stub is replaced before the delete is tapped, so the reload that follows the
        // deletion already gets the empty list.
        Views.press(in(address, R.id.item_btn_delete));
        // The delete button asks for confirmation in a dialog, and only 确定删除 sends the request.
        tapInDialog("确定删除");
        assertEquals("3", Backend.await("api/sendResume/deleteBySignAddressId").param("signAddressId"));
        // Two list requests are expected: the first load and the reload after deleting. settled
        // then waits a moment more so a late reply cannot bring the row back.
        Screens.settled("api/studentSign/studentAllSignList", 2);
        waitUntil("the deleted address to go", () -> !Screens.shows(list, "张江路1号"));
    }

    @Test
    public void aTeacherWithNoClassConfirmsTheClassPicker() throws Exception {
        // The regex empties teacherSclassVos in the login reply, giving a head teacher without any
        // class. The greedy .* still ends at the only ],"parentSclassVos" in the string.
        Screens.signIn(app, TEACHER.replaceFirst("\"teacherSclassVos\":\\[.*\\],\"parentSclassVos\"", "\"teacherSclassVos\":[],\"parentSclassVos\""));
        homeReplies();
        Backend.put("api/studentSign/departmentDetailList", ok("{\"totalPages\":1,\"listVo\":[]}"));
        TStudentSignMessageActivity signIns = Robolectric.buildActivity(TStudentSignMessageActivity.class).setup().get();
        // With no class, the sign-in list is requested without a classId.
        assertNull(Backend.await("api/studentSign/departmentDetailList").param("classId"));

        press(signIns.getWindow().getDecorView(), "切换班级");
        View classes = null; // the list's loading dialog may have come up since
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && words(d.getWindow().getDecorView()).contains("确定")) classes = d.getWindow().getDecorView();
        // With no classes the picker holds only its two buttons.
        assertEquals(Set.of("取消", "确定"), words(classes));
        press(classes, "确定");
        // Confirming the empty picker keeps the screen open and leaves the class name blank.
        assertFalse(signIns.isFinishing());
        assertEquals("", ((TextView) signIns.findViewById(R.id.tv_class_name)).getText().toString());
    }
}
