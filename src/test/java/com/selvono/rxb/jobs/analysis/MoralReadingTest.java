/*
 * Robolectric tests that drive the moral-education reading screens against a stubbed backend. Each
 * test registers canned replies with Backend.put, opens an activity, checks the parameters of the
 * requests that activity sent, and then waits for the resulting texts. The article tests build a
 * ListVoBean from ARTICLE with Gson and pass it as the "bean" extra, which is the same extra the
 * list test sees the home screen hand over. The two layout tests render the window into a
 * 1080x1920 bitmap to judge which views are fully on screen before taking a screenshot.
 */
package com.selvono.rxb.jobs.analysis;

import static com.selvono.rxb.jobs.analysis.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvono.rxb.R;
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenHomeActivity;
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenMessageActivity;
import com.selvono.rxb.home.deyuxuexi.activity.TestLideShurenActivity;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuBean;
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenFragment;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.selvono.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Moral-education reading (立德树人): articles by category, one article, my comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class MoralReadingTest extends BackendSetup {
    /**
     * One article row as JSON in single quotes. The list test rewrites the exact substrings
     * 'id':31 and 'handSum':'7' to build more rows, so if either substring changes here, replace()
     * silently leaves every row identical.
     */
    private static final String ARTICLE = "{'id':31,'title':'春风化雨','handSum':'7','commentSum':'1','readSum':'15','creator':'王老师',"
            + "'source':'校报','original':'张三','videoOrPhoto':0,'isvalid':0,'systemOrOriginal':1,'type':2,'detail':'<p>正文</p>','createDateApi':'2024-05-06'}";
    /**
     * A success reply shared by the save endpoints (read mark, like, comment, comment like), with
     * status 1 and no return value.
     */
    private static final String SAVED = j("{'status':1,'code':200,'msg':'保存成功','returnValue':null}");

    @Before
    public void reset() {
        // Runs before each test, so every request below is expected to carry the values asserted
        // for this sign-in: mobileId 1002, schoolId 7, creator 李老师 and roleName 班主任.
        signIn(TEACHER);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void articlesOfTheChosenTabAndCategoryOpenAnArticle() throws Exception {
        // Both fields are offset by the same i (id 30+i, handSum 6+i), so the row whose like count
        // reads 7 is always the row with id 31. The later press on "7" and the id-31 check depend
        // on that pairing.
        Backend.put("api/educationLearning/educationLearningList", ok("{'totalPages':1,'listVo':"
                + rows(5, i -> ARTICLE.replace("'id':31", "'id':" + (30 + i)).replace("'handSum':'7'", "'handSum':'" + (6 + i) + "'")) + "}"));
        // the home ticker opens the article's tab and category
        LideShurenHomeActivity home = open(LideShurenHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LideShurenHomeActivity.class).putExtra("tab", "2").putExtra("categoryId", 4));

        // Finds the list request whose type is the "2" from the tab extra. Its categoryId must
        // echo the ticker's extra 4, and paging starts at 0.
        StubServer.Request list = request("api/educationLearning/educationLearningList", "type", "2");
        assertEquals("4", list.param("categoryId"));
        assertEquals("1002", list.param("mobileId"));
        assertEquals("7", list.param("schoolId"));
        assertEquals("0", list.param("page"));
        waitForTexts(home, "立德树人", "好人好事", "留言", "春风化雨", "发布人：王老师", "来源：校报");
        // The fragment of the opened tab, which tab() finds by its mType.
        View page = tab(home, "2").requireView();
        RecyclerView articles = ((PullLoadMoreRecyclerView) page.findViewById(R.id.mPullRecyclerView)).getRecyclerView();
        // The bitmap matches the 1080x1920 qualifier so that drawing the decor view covers the
        // whole screen.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Each poll redraws the window, then counts list children that are fully shown. It
        // succeeds only when the 好人好事 chip is whole and at least two articles are whole below it.
        waitUntil("the chips' line and several articles whole under it", () -> {
            home.getWindow().getDecorView().draw(new Canvas(frame)); // the pager slides the tab in as it is drawn
            int whole = 0;
            for (int i = 0; i < articles.getChildCount(); i++) if (shownWhole(articles.getChildAt(i))) whole++;
            return shownWhole(shownText(page, "好人好事"::equals)) && whole > 1;
        });
        shot(home, "articles");

        // The intent extras trace back to the row: title is the tab type "2", position 0 is the
        // first row, and the bean is the id-31 article.
        press(page, "7"); // the like count, a box's word: the row takes it
        Intent article = started(TestLideShurenActivity.class);
        assertEquals("2", article.getStringExtra("title"));
        assertEquals(0, article.getIntExtra("position", -1));
        assertEquals(31, ((DeYuBean.ReturnValueBean.ListVoBean) article.getParcelableExtra("bean")).getId());
        press(home.getWindow().getDecorView(), "好人好事");   // the tab's other category
        // Switching category keeps the tab's type "2" but sends categoryId 3 in place of 4.
        assertEquals("2", request("api/educationLearning/educationLearningList", "categoryId", "3").param("type"));
    }

    @Test
    public void aCategoryOpenedFromTheTickerListsEachArticleOnce() throws Exception {
        // A single article, so any second row of it on the page can only come from loading the
        // same list twice.
        Backend.put("api/educationLearning/educationLearningList", ok("{'totalPages':1,'listVo':[" + ARTICLE + "]}"));
        LideShurenHomeActivity home = open(LideShurenHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LideShurenHomeActivity.class).putExtra("tab", "2").putExtra("categoryId", 4));
        waitForTexts(home, "春风化雨");
        // Waits a full second of wall time so that any later, duplicate list reply has arrived
        // before rows are counted.
        long later = System.currentTimeMillis() + 1000;
        waitUntil("the replies to come in", () -> System.currentTimeMillis() > later);
        View page = tab(home, "2").requireView();
        assertEquals("rows of 春风化雨", 1, texts(page).stream().filter("春风化雨"::equals).count());
    }

    @Test
    public void aReadMarkTheServerRefusesIsNotSentOverAndOver() throws Exception {
        // status 0 marks a refused save, so the screen gets a failure reply to every read mark it
        // sends.
        Backend.put("api/learningRead/saveLearningRead", j("{'status':0,'code':200,'msg':'失败','returnValue':null}"));
        Backend.put("api/educationLearning/listMessageComment", ok("{'totalPages':1,'listVo':[]}"));
        DeYuBean.ReturnValueBean.ListVoBean bean = new Gson().fromJson(j(ARTICLE), DeYuBean.ReturnValueBean.ListVoBean.class);
        open(TestLideShurenActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestLideShurenActivity.class)
                .putExtra("bean", bean).putExtra("position", 0).putExtra("title", "2"));
        assertEquals("31", request("api/learningRead/saveLearningRead").param("educationLearningId"));
        long later = System.currentTimeMillis() + 1000;
        waitUntil("the replies to come in", () -> System.currentTimeMillis() > later);
        // Counts every read mark sent during the second. Up to two are accepted, so a single
        // resend passes but repeated sending does not.
        long marks = Backend.requests().stream().filter(r -> r.path.endsWith("api/learningRead/saveLearningRead")).count();
        assertTrue(marks + " read marks sent", marks <= 2);
    }

    @Test
    public void readingAnArticleMarksItReadAndTheReaderLikesAndComments() throws Exception {
        Backend.put("api/learningRead/saveLearningRead", SAVED);
        Backend.put("api/educationLearning/listMessageComment", ok("{'totalPages':1,'listVo':[{'id':71,'creator':'王老师','roleName':'班主任',"
                + "'className':'初一(2)班','commentMobileId':1003,'commentContent':'写得真好','createDateApi':'2024-05-06','commentHandSum':2,'isvalid':0}]}"));
        Backend.put("api/learningHandUp/saveLearningHandUp", SAVED);
        Backend.put("api/learningComment/saveComment", SAVED);
        Backend.put("api/commentHandUp/saveCommentHandUp", SAVED);
        DeYuBean.ReturnValueBean.ListVoBean bean = new Gson().fromJson(j(ARTICLE), DeYuBean.ReturnValueBean.ListVoBean.class);
        TestLideShurenActivity page = open(TestLideShurenActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestLideShurenActivity.class)
                .putExtra("bean", bean).putExtra("position", 0).putExtra("title", "2"));
        View screen = page.getWindow().getDecorView();

        // Opening the article alone sends the read mark, using the article id from the bean and
        // the reader's mobileId.
        StubServer.Request read = request("api/learningRead/saveLearningRead");
        assertEquals("31", read.param("educationLearningId"));
        assertEquals("1002", read.param("readMobileId"));
        assertEquals("0", request("api/educationLearning/listMessageComment", "id", "31").param("page"));
        waitForTexts(page, "安全宣导", "春风化雨", "作者：张三", "王老师(班主任)", "写得真好");

        // The article's like control is looked up as a CheckedTextView.
        CheckedTextView like = find(screen, R.id.textGood, CheckedTextView.class);
        like.performClick();
        StubServer.Request liked = request("api/learningHandUp/saveLearningHandUp");
        assertEquals("31", liked.param("educationLearningId"));
        assertEquals("1002", liked.param("handUpMobileId"));
        // The like adds one to handSum, so 7 becomes 8, and the control turns checked.
        waitUntil("the like to count", () -> "8".equals(like.getText().toString()) && like.isChecked());

        // The same id queried as a CheckBox reaches the comment row's like box. The request it
        // sends names comment 71 from the comment list reply.
        find(screen, R.id.textGood, CheckBox.class).performClick();
        StubServer.Request commentLiked = request("api/commentHandUp/saveCommentHandUp");
        assertEquals("71", commentLiked.param("learningCommentId"));
        assertEquals("1002", commentLiked.param("learningCommentHandMobileId"));

        // footText opens the comment dialog. ShadowDialog.getLatestDialog returns the dialog that
        // was shown last.
        page.findViewById(R.id.footText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textComment)).setText("很受启发");
        press(dialog.getWindow().getDecorView(), "发送");
        StubServer.Request comment = request("api/learningComment/saveComment");
        assertEquals("31", comment.param("educationLearningId"));
        assertEquals("很受启发", comment.param("commentContent"));
        assertEquals("1002", comment.param("commentMobileId"));
        // creator, roleName and schoolId are asserted against the signed-in user's values, not
        // against anything typed in the dialog.
        assertEquals("李老师", comment.param("creator"));
        assertEquals("班主任", comment.param("roleName"));
        assertEquals("7", comment.param("schoolId"));
        // The dialog closes after the SAVED reply.
        waitUntil("the comment dialog to close", () -> !dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
    public void myCommentsAndTheLikesTheyGot() throws Exception {
        Backend.put("api/learningComment/myComment", ok("{'totalPages':1,'listVo':[{'title':'春风化雨','creator':'王老师',"
                + "'commentContent':'写得真好','createDateApi':'2024-05-06'}]}"));
        // commentHandSum 3 is expected to appear as 3个人攒了你的评论 under the comment 同感.
        Backend.put("api/learningComment/myHandSum", ok("{'totalPages':1,'listVo':[{'commentContent':'同感','commentHandSum':3,'createDateApi':'2024-05-07'}]}"));
        LideShurenMessageActivity mine = open(LideShurenMessageActivity.class);

        // Both lists load on opening, each filtered by mobileId 1002 and starting at page 0.
        StubServer.Request comments = request("api/learningComment/myComment", "mobileId", "1002");
        assertEquals("0", comments.param("page"));
        assertEquals("7", comments.param("schoolId"));
        assertEquals("0", request("api/learningComment/myHandSum", "mobileId", "1002").param("page"));
        waitForTexts(mine, "评论", "赞", "写得真好", "春风化雨", "发布人：王老师", "3个人攒了你的评论");
        View screen = mine.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Each pair holds a tab label and a text from that tab's first row.
        for (String[] tab : new String[][] {{"评论", "写得真好"}, {"赞", "同感"}}) {
            press(screen, tab[0]);
            // The bottom edge of the tab bar as currently shown, which serves as the reference for
            // the row's top.
            int tabsEnd = shownPart(find(screen, R.id.tab_layout)).bottom;
            waitUntil(tab[0] + ": the first row right under the tabs", () -> {
                screen.draw(new Canvas(frame)); // the pager slides the tab in as it is drawn
                View row = shownText(screen, tab[1]::equals);
                while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                // A missing row yields an empty Rect, which makes the check false, so the poll
                // keeps waiting instead of failing at once.
                Rect part = row == null ? new Rect() : shownPart(row);
                // The row must start at the left edge and begin less than 16 px below the tabs.
                // For example, tabs ending at 300 and a row top of 310 passes.
                return !part.isEmpty() && part.left == 0 && part.top - tabsEnd < 16;
            });
            shot(mine, tab[0]);
        }
        // a 赞 row reads as one item: its count stands right under its comment, no blank lines between
        int gap = shownPart(shownText(screen, "3个人攒了你的评论"::equals)).top - shownPart(shownText(screen, "同感"::equals)).bottom;
        assertTrue("赞: the count " + gap + " px under its comment", gap < 16);
    }

    private static Fragment tab(LideShurenHomeActivity home, String type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's mType field, comparing the given type first so that a null
            // mType does not throw.
            if (f instanceof LideShurenFragment && type.equals(((LideShurenFragment) f).mType)) return f;
        }
        // Fails the test when no page of that type is attached, rather than returning null.
        throw new AssertionError("no page of type " + type);
    }
}
