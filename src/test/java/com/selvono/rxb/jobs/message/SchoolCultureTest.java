/*
 * Drives the school culture screens of ContainerActivity under Robolectric, with the Backend stub
 * answering each API path that a test registers before the screen opens. Each test signs in as a
 * role and puts canned replies. It then opens a screen by its "Router" extra through route, and
 * checks the parameters of the recorded requests and the texts the page shows. page picks the
 * visible fragment's view, so lookups hit the screen on top. POST is the shared post reply, varied
 * per test by string replacement, and detail turns it into the model that the detail screen takes.
 */
package com.selvono.rxb.jobs.message;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity;
import com.selvono.rxb.new_pages.activity.ContainerActivity;
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The school culture feed (its 发布 and 消息 buttons), posting to it (picking a class) and a post's detail (comments, like, delete). */
@RunWith(RobolectricTestRunner.class)
public class SchoolCultureTest extends BackendSetup {
    /**
     * The post every test starts from: id 8 is what the like, load, comment and delete requests
     * must carry as dynamicId, and handUpSum 5 is why a like is expected to show 6. Later tests
     * change it with replace on exact substrings such as "'className':''", so a change of spacing
     * or quoting here makes those replacements do nothing.
     */
    private static final String POST = "{'id':8,'content':'今天升旗','userName':'王校长','roleName':'校长','className':'',"
            + "'mobileId':'1001','classId':'','schoolId':'7','createDateApi':'2026-12-01 08:00:00','handUpSum':'5','commentSum':'1',"
            + "'isvalid':0,'videoUrl':'','firstVideoUrl':'','headImageUrl':'','type':0,'photoList':[]}";

    /**
     * Sets the container as the intent's component and adds the route name, so a caller passes an
     * intent holding only the extras its screen needs (bigType, detail, isMine) and gets back the
     * opened container.
     */
    private static ContainerActivity route(String router, Intent extras) {
        return open(ContainerActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("Router", router));
    }

    /** The page of the fragment on top of the container (the one not hidden). */
    private static View page(ContainerActivity container) {
        // The first fragment that is not hidden and already has a view wins; when several qualify,
        // the manager's list order decides.
        for (Fragment f : container.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) return f.getView();
        }
        // Reached when no fragment has a view yet, which fails the test at once instead of letting
        // a lookup run on null.
        throw new AssertionError("no page shown");
    }

    /**
     * The feed asks for its first page and the notice list, shows both, and a like on the row
     * updates its count.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real height, as on a device
    public void feedListsPostsAndNoticesAndLikesAPost() throws Exception {
        signIn(TEACHER);
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[" + POST + "]}"));
        Backend.put("api/schoolFamily/messageList", ok("[{'id':41,'msgTitle':'运动会通知','msgContent':'周五开运动会',"
                + "'ownerMobileUserId':'1001'}]"));
        Backend.put("api/circleHandUp/saveCircleHandUp", ok("null"));
        ContainerActivity feed = route("schoolcurture", new Intent());

        // The first feed request is page 0, for the signed-in teacher (mobileId 1002) in school 7,
        // with openType 3.
        StubServer.Request list = request("api/classCircle/listDynamic");
        assertEquals("0", list.param("page"));
        assertEquals("1002", list.param("mobileId"));
        assertEquals("7", list.param("schoolId"));
        assertEquals("3", list.param("openType"));
        assertEquals("1002", request("api/schoolFamily/messageList").param("mobileId"));
        // The notice ticker shows title and content joined by "---", and the author line shows the
        // user name and the role name split by " | ".
        waitForTexts(feed, "校园文化", "王校长 | 校长", "今天升旗", "运动会通知---周五开运动会");
        ViewGroup posts = find(page(feed), R.id.rvCurture, ViewGroup.class);
        feed.getWindow().getDecorView().requestLayout(); // the screen's own layout, not the one that read the lists
        // Clicks on the row only work once it has been laid out with a real height, so the test
        // waits for that instead of clicking at once.
        waitUntil("a post row on the screen under the ticker", () -> posts.getHeight() > 0 && posts.getChildCount() > 0);

        find(page(feed), R.id.id_7f0905e0).performClick();
        // The click on that row view is expected to send the like for post 8 from the signed-in
        // teacher.
        StubServer.Request like = request("api/circleHandUp/saveCircleHandUp");
        assertEquals("8", like.param("dynamicId"));
        assertEquals("1002", like.param("handMobileId"));
        // The reply is null, so the 6 can only come from the screen adding one to the post's
        // handUpSum of 5.
        waitUntil("the like count", () -> "6".equals(text(page(feed), R.id.tvSchoolCurtureLike)));

        press(page(feed), "发布"); // the title bar's buttons: 发布 asks what to post
        Dialog kinds = ShadowDialog.getLatestDialog();
        waitUntil("the kinds of post", () -> kinds.isShowing() && texts(kinds.getWindow().getDecorView())
                .containsAll(Arrays.asList("选择发布类别", "班级圈", "班级文化")));
        // Cancel has to dismiss the dialog by the time the click returns, since the check right
        // after does not wait.
        press(kinds.getWindow().getDecorView(), "取消");
        assertFalse(kinds.isShowing());
        press(page(feed), "消息"); // 消息 opens the class circle's messages
        started(ClassRingMessageActivity.class);
    }

    /**
     * After a like draws the row again, the school line must still show the class name from the
     * reply, not fall back to an empty one.
     */
    @Test
    public void aPostDrawnAgainKeepsItsClassAndDate() throws Exception {
        signIn(TEACHER);
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[" + POST.replace("'className':''", "'className':'初一(1)班'") + "]}"));
        Backend.put("api/circleHandUp/saveCircleHandUp", ok("null"));
        ContainerActivity feed = route("schoolcurture", new Intent());
        waitForTexts(feed, "今天升旗");

        find(page(feed), R.id.id_7f0905e0).performClick(); // the like draws the row again
        waitUntil("the like count", () -> "6".equals(text(page(feed), R.id.tvSchoolCurtureLike)));
        // The class name and createDateApi are joined by three spaces.
        assertEquals("初一(1)班   2026-12-01 08:00:00", text(page(feed), R.id.tvSchoolCurtureMainListSchool));
    }

    /**
     * A recycled row that once showed a video must hide the player when it is bound to a post
     * without one.
     */
    @Test
    public void aPlainPostInARowThatShowedAVideoShowsNoPlayer() throws Exception {
        signIn(TEACHER);
        // A non-empty videoUrl makes the row show its video view, which is checked first so that
        // the later GONE proves a change.
        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[" + POST.replace("'videoUrl':''",
                "'videoUrl':'http://127.0.0.1/v.mp4'") + "]}"));
        ContainerActivity feed = route("schoolcurture", new Intent());
        waitForTexts(feed, "今天升旗");
        RecyclerView posts = find(page(feed), R.id.rvCurture, RecyclerView.class);
        assertEquals(View.VISIBLE, posts.getChildAt(0).findViewById(R.id.tvSchoolCurtureMainListVideo).getVisibility());

        Backend.put("api/classCircle/listDynamic", ok("{'totalPages':1,'listVo':[" + POST.replace("今天升旗", "班级大扫除") + "]}"));
        clickRow(page(feed), "校园文化"); // another category: the feed reloads into the same row
        waitForTexts(feed, "班级大扫除");
        // The same child at position 0 is checked, so the player must be set to GONE on rebinding,
        // not just left as it was.
        assertEquals(View.GONE, posts.getChildAt(0).findViewById(R.id.tvSchoolCurtureMainListVideo).getVisibility());
    }

    /**
     * A principal's school culture post (bigType 2) goes out with the text typed and no class
     * picked.
     */
    @Test
    public void principalPostsToSchoolCulture() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/classCircle/reportDynamic", ok("null"));
        ContainerActivity post = route("postnewcircle", new Intent().putExtra("bigType", 2));

        ((EditText) find(page(post), R.id.etCircleTitle)).setText("校园艺术节开幕");
        find(page(post), R.id.btnTitleRight).performClick();
        StubServer.Request sent = request("api/classCircle/reportDynamic");
        assertEquals("2", sent.param("bigType"));
        assertEquals("校园艺术节开幕", sent.param("content"));
        assertEquals("7", sent.param("schoolId"));
        assertEquals("1001", sent.param("mobileId"));
        // roleId 2 and mobileId 1001 are the principal's values from the sign-in, and isOpen is
        // sent as 1.
        assertEquals("2", sent.param("roleId"));
        assertEquals("1", sent.param("isOpen"));
        // The page closes itself once the null success reply is in.
        waitUntil("the page to close", post::isFinishing);
    }

    /**
     * A class culture post (bigType 1) is refused until a class is picked in the selector that
     * opens from btnChooseClass.
     */
    @Test
    public void classCulturePostNeedsAClassPickedInTheSelector() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/schoolBranch/findBranch", ok("[{'branchId':3,'branchName':'本部'}]"));
        Backend.put("api/schoolBranch/findGradeByBranchId", ok("[{'id':11,'gradeName':'初一'}]"));
        Backend.put("api/offenseStudentOffense/changeClassIdByGradeId", ok("[{'classId':102,'className':'初一(2)班',"
                + "'gradeId':11,'gradeName':'初一','isChecked':false}]"));
        Backend.put("api/classCircle/reportDynamic", ok("null"));
        ContainerActivity post = route("postnewcircle", new Intent().putExtra("bigType", 1));
        ((EditText) find(page(post), R.id.etCircleTitle)).setText("班级大扫除");

        find(page(post), R.id.btnTitleRight).performClick();
        waitUntil("the class warning", () -> lastToast().contains("请选择一个班级"));
        // The refusal happens before any request, so no report call is recorded.
        assertFalse(sent("api/classCircle/reportDynamic"));

        find(page(post), R.id.btnChooseClass).performClick();
        // Opening the selector chains the lookups: the first branch (id 3) asks for its grades,
        // and the first grade (id 11) asks for its classes.
        assertEquals("3", request("api/schoolBranch/findGradeByBranchId").param("branchId"));
        assertEquals("11", request("api/offenseStudentOffense/changeClassIdByGradeId").param("gradeId"));
        waitForTexts(post, "本部", "初一(2)班");
        // The selector page has its own btnTitleRight, and this click confirms the pick instead of
        // sending the post.
        find(page(post), R.id.btnTitleRight).performClick();
        waitUntil("the class chosen", () -> "初一(2)班".equals(text(page(post), R.id.btnChooseClass)));

        // A second send from the post page now carries the picked class 102 and its grade 11.
        find(page(post), R.id.btnTitleRight).performClick();
        StubServer.Request sent = request("api/classCircle/reportDynamic");
        assertEquals("1", sent.param("bigType"));
        assertEquals("102", sent.param("classId"));
        assertEquals("11", sent.param("gradeId"));
    }

    /**
     * Builds the detail screen's model by parsing the POST reply through j with Gson, and passes
     * the "isMine" flag that the delete test sets to true.
     */
    private static ContainerActivity detail(boolean mine) {
        SchoolCurtureMainList post = new Gson().fromJson(j(POST), SchoolCurtureMainList.class);
        return route("circledetail", new Intent().putExtra("detail", post).putExtra("isMine", mine));
    }

    @Test
    public void postDetailShowsCommentsTakesALikeAndMyComment() throws Exception {
        signIn(TEACHER);
        Backend.put("api/classCircle/listCircleById", ok("{'totalPages':1,'classCircleVo':" + POST + ",'listVo':[{'id':51,"
                + "'commentContent':'真精神','commentMobileId':1005,'commentUserName':'陈妈妈','createDateApi':'2026-12-01 09:00:00',"
                + "'dynamicId':8,'type':0}]}"));
        Backend.put("api/circleHandUp/saveCircleHandUp", ok("null"));
        Backend.put("api/circleCommen/saveComment", ok("null"));
        ContainerActivity screen = detail(false);

        // The detail loads post 8 with its comments from page 0.
        StubServer.Request load = request("api/classCircle/listCircleById");
        assertEquals("8", load.param("dynamicId"));
        assertEquals("0", load.param("page"));
        waitForTexts(screen, "今天升旗", "王校长 | 校长", "陈妈妈", "真精神");

        find(page(screen), R.id.layoutThumb).performClick();
        assertEquals("1002", request("api/circleHandUp/saveCircleHandUp").param("handMobileId"));
        waitUntil("the like count", () -> "6".equals(text(page(screen), R.id.tvThumbNum)));

        // The title bar's right button opens the comment box, and its positive button sends the
        // text.
        find(page(screen), R.id.btnTitleRight).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.etContent)).setText("升旗仪式很庄严");
        box.findViewById(R.id.btnPositive).performClick();
        StubServer.Request comment = request("api/circleCommen/saveComment");
        assertEquals("8", comment.param("dynamicId"));
        // reportMobileId is the post author's mobileId from POST (1001), while commentMobileId is
        // the signed-in teacher (1002).
        assertEquals("1001", comment.param("reportMobileId"));
        assertEquals("1002", comment.param("commentMobileId"));
        assertEquals("升旗仪式很庄严", comment.param("commentContent"));
    }

    @Test
    public void myPostCanBeDeletedFromItsDetail() throws Exception {
        signIn(PRINCIPAL);
        Backend.put("api/classCircle/listCircleById", ok("{'totalPages':1,'classCircleVo':" + POST + ",'listVo':[]}"));
        Backend.put("api/classCircle/deleteById", ok("null"));
        ContainerActivity screen = detail(true);

        // btnMore opens a menu whose 删除 row is waited for, since the dialog may draw its rows
        // after it is returned.
        find(page(screen), R.id.btnMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        waitUntil("the menu", () -> contains(texts(menu.getWindow().getDecorView()), "删除"));
        clickRow(menu.getWindow().getDecorView(), "删除");
        assertEquals("8", request("api/classCircle/deleteById").param("dynamicId"));
        // After the delete request the detail page finishes itself.
        waitUntil("the page to close", screen::isFinishing);
    }
}
