/*
 * Robolectric tests of DatePopWindow, shown from a TextView anchor inside a plain activity. Each
 * test builds the popup with a range and a callback that stores answers in a list, sets the
 * anchor's text, shows the popup and presses its confirm view. The stored answer is then compared
 * with the expected text.
 */
package com.selvono.rxb.presidenthome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.util.DateFormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The date popup about 40 screens share: it opens on the date its anchor shows, clipped to its
 * range, and answers "yyyy-MM-dd HH:mm" (a month picker "yyyy-MM"). The screens cut that answer
 * down with DateFormatUtil's day and month patterns before sending it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePopWindowTest {
    private Activity activity;
    private FrameLayout root;
    private TextView anchor;
    /**
     * Every answer the popup gives, in order; each test expects exactly the ones its single
     * confirm press produces.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        // A bare activity whose content is a FrameLayout holding the anchor, so the popup has a
        // window to attach to and an anchor whose text it reads.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        anchor = new TextView(activity);
        root.addView(anchor);
        activity.setContentView(root);
    }

    /**
     * Presses the popup's own confirm view, found in its content view, not in the activity's.
     */
    private void confirm(DatePopWindow window) {
        window.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void answersTheAnchorsDayAsPickerText() throws Exception {
        // The two strings bound the range; answers::add is the callback that receives the chosen
        // text.
        DatePopWindow window = new DatePopWindow(activity, "2010-01-01 00:00", "2024-06-30 12:00", answers::add);
        // The anchor's text is set before showing, because the popup takes its starting date from
        // the anchor when it is shown.
        anchor.setText("2023-05-06");
        window.showAtCenter(anchor, root);
        confirm(window);

        assertEquals(1, answers.size());
        // A day-only anchor text comes back with a time of 00:00 added.
        assertEquals("2023-05-06 00:00", answers.get(0));
        // Confirming also dismisses the popup.
        assertFalse(window.isShowing());
        // what the day and month screens make of it
        assertEquals("2023-05-06", DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(answers.get(0))));
        assertEquals("2023-05", DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(answers.get(0))));
    }

    @Test
    public void clipsADateAfterTheRangeToItsEnd() {
        DatePopWindow window = new DatePopWindow(activity, "2010-01-01 00:00", "2024-06-30 12:00", answers::add);
        anchor.setText("2030-01-01");
        window.showAtCenter(anchor, root);
        confirm(window);

        // An anchor date past the range's end is replaced by the end itself, time included.
        assertEquals("2024-06-30 12:00", answers.get(0));
    }

    @Test
    public void monthPickerAnswersYearAndMonth() {
        // The trailing true makes a month picker; it works from showAsDropDown as well as from
        // showAtCenter.
        DatePopWindow window = new DatePopWindow(activity, "2000-01-01 00:00", "2040-01-01 00:00", answers::add, true);
        anchor.setText("2021-11");
        window.showAsDropDown(anchor);
        confirm(window);

        assertEquals("2021-11", answers.get(0));
    }
}
