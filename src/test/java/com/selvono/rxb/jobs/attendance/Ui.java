package com.selvono.rxb.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.Views;
import com.selvono.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The attendance area's sample users, replies and the few screen moves its job tests share (the common ones are Views'). */
final class Ui extends Views {
    private Ui() {}

    static final String CLASS_101 = "{'classId':101,'className':'初一(1)班','gradeId':'11','gradeName':'初一','headTeacherName':'李老师','headTeacherId':502}";
    static final String CHILD = "{'attendanceType':2,'studentId':201,'studentMobileId':1006,'studentName':'陈小明','classId':101,"
            + "'className':'初一(1)班','gradeId':'11','gradeName':'初一','isReport':0,'schoolId':'7','headTeacherName':'李老师','schoolUserId':'502','schoolName':'阳光实验学校'}";
    /** Head teacher of class 101 (powerId 2, powerType 3). */
    static final String TEACHER = user("李老师", 1002, 502, "0", "0", "班主任", 2, 3, CLASS_101, "", "null");
    static final String PRINCIPAL = user("王校长", 1001, 501, "0", "0", "校长", 2, 1, "", "", "null");
    static final String SECURITY = user("赵主任", 1004, 504, "0", "0", "安全处", 2, 5, "", "", "null");
    /** Parent 301 of student 201 (陈小明, class 101). */
    static final String PARENT = user("陈妈妈", 1005, 0, "301", "0", "家长", 3, 1, "", CHILD, "null");
    static final String STUDENT = user("陈小明", 1006, 0, "0", "201", "学生", 4, 1, "", "", CHILD);

    private static String user(String name, int mobileId, int userId, String parentId, String studentId, String role,
                               int powerId, int powerType, String classes, String children, String ownClass) {
        return json(String.format("{'status':1,'code':200,'msg':'ok','returnValue':{'userName':'%s','userPhone':'1380000%04d',"
                        + "'mobileId':%d,'schoolUserId':%d,'parentId':'%s','studentId':'%s','attendanceType':2,'hasBranch':0,'isReport':0,"
                        + "'schoolId':'7','schoolName':'阳光实验学校','roleList':[{'nickName':'%s','powerId':%d,'powerType':%d}],"
                        + "'teacherSclassVos':[%s],'parentSclassVos':[%s],'schoolClassVo':%s}}",
                name, mobileId, mobileId, userId, parentId, studentId, role, powerId, powerType, classes, children, ownClass));
    }

    /** Test JSON is written with ' for " (Views.j). */
    static String json(String text) {
        return j(text);
    }

    static String refused(String msg) {
        return json("{'status':0,'code':500,'msg':'" + msg + "','returnValue':null}");
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String thisMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /** The intent with which the app last asked for screen (others it opened meanwhile are skipped). */
    static Intent opened(Class<? extends Activity> screen) {
        return started(screen); // the reply that opens it may still be on its way
    }

    /** Opens the screen the app asked for, with the app's own intent. */
    static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, opened(screen));
    }

    /** The request the app sent to path (waiting for it). */
    static StubServer.Request sent(String path) {
        StubServer.Request request;
        try {
            request = Backend.await(path);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertNotNull(path + " was not requested", request);
        return request;
    }

    /** The first request to path whose parameter name has value (waiting for it). */
    static StubServer.Request sent(String path, String name, String value) {
        try {
            return request(path, name, value);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static boolean none(String path) {
        idle();
        return !asked(path);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows every text (each inside some visible text). */
    static void shows(Activity screen, String... texts) {
        shows(screen.getWindow().getDecorView(), texts);
    }

    static void shows(View root, String... texts) {
        until(() -> {
            String shown = text(root);
            for (String t : texts) if (!shown.contains(t)) return false;
            return true;
        }, () -> "wanted " + String.join(", ", texts) + "; shown: " + text(root));
    }

    /** The visible texts under root, laid out first, joined by |. */
    static String text(View root) {
        layout(root);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static void layout(View root) {
        layOut(root.getRootView(), 1080, 3000);
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Taps the word the screen shows, as a user would (Views.press). */
    static void press(Activity screen, String word) {
        press(screen.getWindow().getDecorView(), word);
    }

    /** Taps the list row (RecyclerView or AdapterView) that shows text, else the text's own view. */
    static void tap(View root, String text) {
        View row = row(root, text);
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        idle();
    }

    /** The list row (a child of a RecyclerView or AdapterView) that shows text; the text's view when in no list. */
    static View row(View root, String text) {
        layout(root);
        TextView found = shownText(root, shown -> shown.contains(text));
        assertNotNull("no '" + text + "' in " + text(root), found);
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView) return v;
        }
        return found;
    }

    /** The content of the dialog on show once it shows every text. */
    static View dialog(String... texts) {
        until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return false;
            String shown = text(d.getWindow().getDecorView());
            for (String t : texts) if (!shown.contains(t)) return false;
            return true;
        }, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return "wanted dialog with " + String.join(", ", texts) + "; "
                    + (d == null ? "none" : (d.isShowing() ? "" : "closed: ") + text(d.getWindow().getDecorView()));
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void same(String expected, StubServer.Request request, String name) {
        assertEquals(name + " of " + request.path, expected, request.param(name));
    }
}
