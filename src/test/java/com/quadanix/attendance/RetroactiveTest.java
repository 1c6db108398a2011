/*
 * Robolectric tests of the make-up sign-in flow: filing a request for one missed sign-in or for a
 * whole day, and an approver viewing and passing a request. Each test puts the API replies, starts
 * the activity with the extras the calling screens give and drives the views by clicks. It then
 * checks the parameters of the request that was sent and the screen's state afterwards.
 */
package com.quadanix.attendance;

import static com.quadanix.testsupport.Modules.ok;
import static com.quadanix.testsupport.Modules.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.ui.activity.sign.RetroactiveAuditDetailsExActivity;
import com.quadanix.attendance.ui.activity.sign.SignRetroactiveExActivity;
import com.quadanix.testsupport.Modules;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * A make-up sign-in request for a missed sign-in, and its approval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetroactiveTest extends BackendSetup {

    @Before
    public void setUp() throws Exception {
        // Signs in user 1001 before each test; the whole-day request and the approval both check
        // that id.
        Modules.signIn(RuntimeEnvironment.getApplication(), 1001, "3", "李老师", 2, 3, null);
    }

    @Test
    public void requestsAMakeUpSignInFromTheChosenApprover() throws Exception {
        // One approver, userId 88, whose id the submitted request must carry.
        Backend.put("api/attendanceSign/getRepairListByRuleId", ok("[{\"userId\":88,\"userName\":\"王主任\"}]"));
        Backend.put("api/attendanceSign/attendanceSignApply", ok("null"));
        // the extras the sign list gives for one missed sign-in (SingAllStateFragment)
        Sign sign = new Gson().fromJson("{\"sign_id\":31,\"atd_rule_id\":5,\"atd_sign_time\":\"2024-05-06 08:30:00\","
                + "\"atd_sign_remark\":\"上班签到\",\"atd_local_name\":\"东门\",\"atd_sign_status\":10}", Sign.class);
        Rule rule = new Gson().fromJson("{\"atdRuleId\":5,\"atdRuleName\":\"上班\",\"atdTypeId\":1,\"atdTypeName\":\"工作\"}", Rule.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignRetroactiveExActivity.class);
        // Type 0 comes with a single sign; the whole-day test below uses type 1 and no sign.
        intent.putExtra("retroactive_type", 0);
        Bundle bundle = new Bundle();
        // putExtras merges this bundle into the intent's extras, so req_map ends up as a plain
        // string extra, as in the whole-day test.
        bundle.putString("req_map", "{\"select_date\":\"2024-05-06 08:30:00\",\"rule_id\":5,\"rule_type_id\":1}");
        bundle.putSerializable("sign", sign);
        bundle.putSerializable("rule", rule);
        intent.putExtras(bundle);
        SignRetroactiveExActivity activity = Robolectric.buildActivity(SignRetroactiveExActivity.class, intent).setup().get();

        // The type label shows the sign's atd_sign_remark.
        assertEquals("上班签到", ((TextView) activity.findViewById(R.id.tv_sign_retroactive_type)).getText().toString());
        // The approver list is asked for the sign's rule 5.
        assertEquals("5", Backend.await("api/attendanceSign/getRepairListByRuleId").param("ruleId"));
        TextView approver = activity.findViewById(R.id.tv_sign_retroactive_approver);
        // The click is repeated on each poll, and the wait ends once the latest dialog is showing
        // with exactly one approver row.
        waitUntil("the approvers", () -> {
            approver.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && ((RecyclerView) d.findViewById(R.id.rv_dialog_approved_persons)).getChildCount() == 1;
        });
        RecyclerView persons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_approved_persons);
        // Tapping the row picks the approver and fills the approver text.
        persons.getChildAt(0).performClick();
        assertEquals("王主任", approver.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_sign_retroactive_reason)).setText("外出开会");
        addPhoto(activity);
        activity.findViewById(R.id.tv_sign_retroactive_submit).performClick();

        StubServer.Request sent = Backend.await("api/attendanceSign/attendanceSignApply");
        // 31 comes from sign_id, 88 from the chosen approver, and the remark from the reason
        // field.
        assertEquals("31", sent.param("signId"));
        assertEquals("88", sent.param("approvalUserId"));
        assertEquals("外出开会", sent.param("applyRemark"));
        // The screen finishes after the submit reply.
        waitUntil("the screen to close", activity::isFinishing);
    }

    @Test
    public void requestsAMakeUpSignInForAWholeDay() throws Exception {
        Backend.put("api/attendanceSign/getRepairListByRuleId", ok("[{\"userId\":88,\"userName\":\"王主任\"}]"));
        // The whole-day request goes to a different path than the single one.
        Backend.put("api/attendanceSign/manyAttendanceSignApply", ok("null"));
        // the extras the sign tab's whole-day button gives before any row was tapped (SingAllStateFragment)
        Rule rule = new Gson().fromJson("{\"atdRuleId\":5,\"atdRuleName\":\"上班\",\"atdTypeId\":1,\"atdTypeName\":\"工作\"}", Rule.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignRetroactiveExActivity.class);
        intent.putExtra("retroactive_type", 1);
        // The date here has no time part, unlike the single-sign request.
        intent.putExtra("req_map", "{\"select_date\":\"2024-05-06\",\"rule_type_id\":1,\"rule_id\":5}");
        intent.putExtra("rule", rule);
        SignRetroactiveExActivity activity = Robolectric.buildActivity(SignRetroactiveExActivity.class, intent).setup().get();
        TextView approver = activity.findViewById(R.id.tv_sign_retroactive_approver);
        waitUntil("the approvers", () -> {
            approver.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && ((RecyclerView) d.findViewById(R.id.rv_dialog_approved_persons)).getChildCount() == 1;
        });
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_approved_persons)).getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.edit_sign_retroactive_reason)).setText("外出开会");
        addPhoto(activity);
        activity.findViewById(R.id.tv_sign_retroactive_submit).performClick();

        StubServer.Request sent = Backend.await("api/attendanceSign/manyAttendanceSignApply");
        // signDate comes from select_date, typeId from rule_type_id, and userId from the signed-in
        // user.
        assertEquals("2024-05-06", sent.param("signDate"));
        assertEquals("1", sent.param("typeId"));
        assertEquals("1001", sent.param("userId"));
        waitUntil("the screen to close", activity::isFinishing);
    }

    /** Picks one photo through the add tile, as the system picker returns it. */
    private static void addPhoto(SignRetroactiveExActivity activity) throws Exception {
        // Granted before the tap, so a storage-permission check in the screen passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView photos = activity.findViewById(R.id.rv_sign_retroactive_photo);
        // The first child of the photo list holds the add tile.
        photos.getChildAt(0).findViewById(R.id.ll_item_sign_add).performClick();
        // The result must be delivered for the same intent the tap started.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(activity.getCacheDir(), "note.png");
        // These bytes are written to a cache file, whose file Uri is returned as the picked data.
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void anApproverPassesARequest() throws Exception {
        // %d fills approvalResult: 0 before the approval, 2 after it.
        String details = "{\"asaId\":12,\"applyUserName\":\"张老师\",\"signTime\":\"2024-05-06 08:30:00\",\"localName\":\"东门\","
                + "\"ruleName\":\"上班\",\"applyRemark\":\"外出开会\",\"applyImg\":\"http://img.example/a.jpg\",\"approvalResult\":%d}";
        // A pending request (approvalResult 0), so the pass button is shown.
        Backend.put("api/attendanceSignApply/signApplyDetail", ok(String.format(details, 0)));
        Backend.put("api/attendanceSignApply/approve", ok("null"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetroactiveAuditDetailsExActivity.class);
        intent.putExtra("asaId", 12);
        RetroactiveAuditDetailsExActivity activity = Robolectric.buildActivity(RetroactiveAuditDetailsExActivity.class, intent).setup().get();

        TextView name = activity.findViewById(R.id.tv_item_retro_audit_details_name);
        waitUntil("the request", () -> name.getText().toString().equals("张老师"));
        assertEquals("12", Backend.await("api/attendanceSignApply/signApplyDetail").param("asaId"));
        assertEquals("外出开会", ((TextView) activity.findViewById(R.id.tv_item_retro_audit_details_reason)).getText().toString());
        View pass = activity.findViewById(R.id.tv_retroactive_details_through);
        assertTrue(pass.isShown());

        // Replaced before the click, so any reload after approving reads approvalResult 2.
        Backend.put("api/attendanceSignApply/signApplyDetail", ok(String.format(details, 2)));
        pass.performClick();
        StubServer.Request approved = Backend.await("api/attendanceSignApply/approve");
        assertEquals("12", approved.param("asaId"));
        // The pass button sends result 2, with the signed-in user 1001 as approver.
        assertEquals("2", approved.param("approvalResult"));
        assertEquals("1001", approved.param("approvalUserId"));
        TextView result = activity.findViewById(R.id.tv_retroactive_details_result);
        // After approving, the result label shows and the pass button is hidden.
        waitUntil("the result", () -> result.isShown() && result.getText().toString().equals("申请通过"));
        assertTrue(!pass.isShown());
    }

    @Test
    public void anApproverOpensARequestWithoutPhotos() throws Exception {
        // No applyImg and no localName in this reply.
        Backend.put("api/attendanceSignApply/signApplyDetail", ok("{\"asaId\":13,\"applyUserName\":\"张老师\",\"signTime\":\"2024-05-06 08:30:00\","
                + "\"ruleName\":\"上班\",\"applyRemark\":\"忘记签到\",\"approvalResult\":0}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetroactiveAuditDetailsExActivity.class);
        intent.putExtra("asaId", 13);
        RetroactiveAuditDetailsExActivity activity = Robolectric.buildActivity(RetroactiveAuditDetailsExActivity.class, intent).setup().get();

        TextView reason = activity.findViewById(R.id.tv_item_retro_audit_details_reason);
        waitUntil("the request", () -> reason.getText().toString().equals("忘记签到"));
        assertTrue(activity.findViewById(R.id.tv_retroactive_details_through).isShown());
        // A request without applyImg gives an empty image list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_retroactive_audit_details_img)).getAdapter().getItemCount());
    }
}
