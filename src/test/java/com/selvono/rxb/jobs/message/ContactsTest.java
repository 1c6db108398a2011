/*
 * Checks, under Robolectric, the class switch on a parent's contacts screen and the factory of the
 * school contact list fragment. The first test adds a second child in class 102 of school 8 to the
 * parent's sign-in data and opens ContactListActivity with dataType 2. It checks the query for the
 * starting class, then picks the other class in a dialog and expects a query for it and a new
 * label. Backend is started once for the class and reset at the start of the test.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvono.rxb.R;
import com.selvono.rxb.home.chat.fragment.SContactListFragment;
import com.selvono.rxb.home.contact.ContactListActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A parent opens the teachers of the child's class (as NewChatFragment does, dataType 2) and switches to another child's class. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void parentSeesTheTeachersOfTheChildsClassAndSwitchesClass() throws Exception {
        Backend.reset();
        // a second child, in another school's class
        signIn(PARENT.replace("}],\"schoolClassVo\"", "}," + j("{'attendanceType':2,'studentId':202,'studentMobileId':1007,"
                + "'studentName':'陈小红','classId':102,'className':'初一(2)班','gradeId':'11','gradeName':'初一','isReport':0,"
                + "'schoolId':'8','schoolName':'阳光二校'}") + "],\"schoolClassVo\""));
        // Every class query gets this same teacher row, so after the switch the row stays and only
        // the request and label are checked.
        Backend.put("api/mailList/oneClassList", ok("{'totalPages':1,'listVo':[{'headImageUrl':'','yXinId':'','children':'',"
                + "'phone':'13800001002','majorName':'语文','userName':'李老师','studentId':''}]}"));
        ContactListActivity contacts = open(ContactListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class).putExtra("dataType", 2));

        StubServer.Request list = request("api/mailList/oneClassList");
        assertEquals("7", list.param("schoolId"));
        // Class 101 is not the added child's class 102, so the screen starts at another child;
        // type repeats dataType 2 and paging starts at 0.
        assertEquals("101", list.param("classId"));
        assertEquals("2", list.param("type"));
        assertEquals("0", list.param("page"));
        waitForTexts(contacts, "老师通讯录", "李老师", "语文", "初一(1)班(陈小明)");

        // The label reads class(child); pressing it opens a dialog, and the latest dialog's window
        // is where the other class and the confirm button are pressed.
        press(contacts.getWindow().getDecorView(), "初一(1)班(陈小明)");
        View classes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        press(classes, "初一(2)班");
        press(classes, "确定");
        // Matching on classId 102 skips the first call for 101; schoolId 8 shows the school
        // follows the chosen child.
        StubServer.Request other = request("api/mailList/oneClassList", "classId", "102");
        assertEquals("8", other.param("schoolId"));
        assertEquals("初一(2)班(陈小红)", text(contacts.getWindow().getDecorView(), R.id.text_publish));
    }

    @Test
    public void theSchoolContactListsFactoryMakesThatListWithItsArguments() {
        // Arguments are passed as dataType, schoolId and classId, in that order, all as strings.
        Fragment list = SContactListFragment.Companion.newInstance("3", "7", "101");
        assertEquals(SContactListFragment.class, list.getClass());
        assertEquals("3", list.getArguments().getString("dataType"));
        assertEquals("7", list.getArguments().getString("schoolId"));
        assertEquals("101", list.getArguments().getString("classId"));
    }
}
