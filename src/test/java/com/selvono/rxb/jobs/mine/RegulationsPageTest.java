/*
 * Opens RegulationsActivity with a url and an optional title, then checks the heading text and the
 * url its WebView last loaded. The first case passes a title, presses the 返回 word and expects the
 * page to be finishing. The second passes no title, so the heading falls back to 详情 while the
 * given url still loads.
 */
package com.selvono.rxb.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.mine.RegulationsActivity;
import com.selvono.rxb.testsupport.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page its opener names (RegulationsActivity): the points regulations under their
 * title, a Home banner's school link under "详情"; back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegulationsPageTest {

    /**
     * The title extra is put only when the title is non-null, so a null title starts the page
     * without one, as a banner link does.
     */
    private static RegulationsActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegulationsActivity.class).putExtra("url", url);
        if (title != null) intent.putExtra("title", title);
        return Views.open(RegulationsActivity.class, intent);
    }

    @Test
    public void theRegulationsAndABannerLinkOpenTheirPagesAndBackClosesThem() {
        String rules = "https://api.vendor.example/app/website/administration.html";
        RegulationsActivity page = open(rules, "管理条例");
        assertEquals("管理条例", ((TextView) page.findViewById(R.id.text_id)).getText().toString());
        assertEquals(rules, shadowOf((WebView) page.findViewById(R.id.text)).getLastLoadedUrl());
        Views.press(page.getWindow().getDecorView(), "返回");
        assertTrue(page.isFinishing());

        // No title extra here: the heading must come from the page itself and read 详情.
        RegulationsActivity banner = open("https://school.example/news/1.html", null);
        assertEquals("详情", ((TextView) banner.findViewById(R.id.text_id)).getText().toString());
        assertEquals("https://school.example/news/1.html", shadowOf((WebView) banner.findViewById(R.id.text)).getLastLoadedUrl());
    }
}
