package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvono.rxb.home.contact.ContactListActivity;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: a parent opens the teachers of the child's class (as NewChatFragment does, dataType 2). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void j26_parentSeesTheTeachersOfTheChildsClass() throws Exception {
        Backend.reset();
        signIn(PARENT);
        Backend.put("api/mailList/oneClassList", ok("{'totalPages':1,'listVo':[{'headImageUrl':'','yXinId':'','children':'',"
                + "'phone':'13800001002','majorName':'语文','userName':'李老师','studentId':''}]}"));
        ContactListActivity contacts = open(ContactListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class).putExtra("dataType", 2));

        StubServer.Request list = request("api/mailList/oneClassList");
        assertEquals("7", list.param("schoolId"));
        assertEquals("101", list.param("classId"));
        assertEquals("2", list.param("type"));
        assertEquals("0", list.param("page"));
        waitForTexts(contacts, "老师通讯录", "李老师", "语文");
    }
}
