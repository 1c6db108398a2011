package com.selvono.rxb.mine;

import com.selvono.rxb.home.beans.IntStatusRespBean;

import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;

import java.util.List;

import cn.droidlover.xdroidmvp.net.BaseConstant;

/** The kinds of feedback (suggest/findSuggest) that FeedBackActivity offers to choose from. */
public class FeedModule extends IntStatusRespBean<List<FeedModule.ReturnValuebean>> {

    /** Fetches the kinds; the callback gets the raw reply. */
    public static void loadData(OkHttpClientManager.ResultCallback<String, ?> callback) {
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + Constant.ApiInterface.FIND_SUGGEST, callback);
    }

    /** One kind: its id (sent as systemSuggestId) and its text. */
    public static class ReturnValuebean {
        private String systemSuggestId;
        private String systemSuggestion;

        public String getSystemSuggestId() {
            return systemSuggestId;
        }

        public String getSystemSuggestion() {
            return systemSuggestion;
        }
    }
}
