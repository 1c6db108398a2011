package com.selvono.rxb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The code writes some resource ids as numbers (click dispatch, ButterKnife lookups, ids returned to the
 * base classes) and androidx/cardview/R.java holds fixed values; res/values/public.xml must give those
 * names exactly these numbers in the generated R.
 */
public class ResourceIdsTest {

    private static int value(String rClass, String type, String name) throws Exception {
        return Class.forName(rClass + "$" + type).getField(name).getInt(null);
    }

    private static int id(String name) throws Exception {
        return value("com.selvono.rxb.R", "id", name);
    }

    @Test
    public void idsDispatchedOnAsNumbersKeepTheirValues() throws Exception {
        // AddStudentFragment: when (v.id) { 2131296502 -> ... } for AppToolBar's R.id.btnTitleLeft
        assertEquals(2131296502, id("btnTitleLeft"));
        // TPunishActivity: score-range buttons 2131299746..2131299752
        assertEquals(2131299746, id("text_100"));
        assertEquals(2131299752, id("text_90"));
    }

    @Test
    public void idsLookedUpAsNumbersKeepTheirValues() throws Exception {
        // *_ViewBinding: Utils.findRequiredView(source, 2131297423, ...) (img_back)
        assertEquals(2131297423, id("img_back"));
        // ExChangeSchedeuleActivity / PresidentAAPEFragment: findViewById(2131296283)
        assertEquals(2131296283, id("RecyclerView"));
        // getPullRefreshLayoutID() returns 2131298353 (TPunishActivity and 7 more screens)
        assertEquals(2131298353, id("id_7f090831"));
    }

    @Test
    public void cardViewValuesMatchTheCommittedCardViewR() throws Exception {
        for (String[] n : new String[][] {
                {"color", "cardview_light_background"}, {"dimen", "cardview_default_radius"}, {"style", "CardView"}}) {
            assertEquals(n[0] + "/" + n[1], value("androidx.cardview.R", n[0], n[1]), value("com.selvono.rxb.R", n[0], n[1]));
        }
    }
}
