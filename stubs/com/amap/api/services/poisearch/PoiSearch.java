// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK; AMap's servers are out of
// reach). A search answers from the places that setTestPlaces put in place (a test or a try): those
// whose title or snippet holds the keyword and that lie inside the bound, a page at a time. With none in
// place it fails as without network (1804).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchAnswers;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches here never narrow by city or category, which the SDK's servers apply. The city name is
 * only skipped as a keyword word. Every other whitespace-separated word must appear exactly, case
 * included, in the title or snippet.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword search, in a city ("" for anywhere), one page (from 0) of pageSize places. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = Math.max(1, pageSize); }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = Math.max(0, pageNum); }
    }

    /** A circle of radiusInMeters around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radiusInMeters; }
        public boolean isDistanceSort() { return distanceSort; }
    }

    private static volatile List<PoiItem> testPlaces;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** The places that searches find; null: none (searches fail). */
    public static void setTestPlaces(List<PoiItem> places) {
        testPlaces = places == null ? null : new ArrayList<>(places);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final List<PoiItem> places = testPlaces;
        final OnPoiSearchListener l = listener;
        if (l == null) return;
        if (places == null) {
            SearchAnswers.post(() -> l.onPoiSearched(null, SearchAnswers.NO_NETWORK));
            return;
        }
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : places) if (matches(p)) hits.add(p);
        if (bound != null && bound.isDistanceSort()) {
            hits.sort((a, b) -> Float.compare(distance(bound.getCenter(), a.getLatLonPoint()),
                    distance(bound.getCenter(), b.getLatLonPoint())));
        }
        int from = Math.min(hits.size(), query.getPageNum() * query.getPageSize());
        int to = Math.min(hits.size(), from + query.getPageSize());
        final ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, to));
        // Suggested cities are always empty here, even when nothing matches, whereas the SDK can
        // suggest cities for a search with no hits.
        final List<SuggestionCity> none = Collections.emptyList();
        SearchAnswers.post(() -> l.onPoiSearched(new PoiResult(query, page, none), SearchAnswers.SUCCESS));
    }

    private boolean matches(PoiItem p) {
        for (String word : query.getQueryString().trim().split("\\s+")) {
            if (word.isEmpty() || word.equals(query.getCity())) continue;
            if (!(contains(p.getTitle(), word) || contains(p.getSnippet(), word))) return false;
        }
        return bound == null || distance(bound.getCenter(), p.getLatLonPoint()) <= bound.getRange();
    }

    private static boolean contains(String s, String word) {
        return s != null && s.contains(word);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] out = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), out);
        return out[0];
    }
}
