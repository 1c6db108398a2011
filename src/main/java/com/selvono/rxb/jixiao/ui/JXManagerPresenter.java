/*
 * Sends the HTTP calls for the performance-evaluation screens (rule lists, team and teacher
 * evaluation details, verification and appeal flows, manual scoring, rankings, temporary tasks and
 * uploads) and reports each result to one view. Every public method builds a string map of request
 * parameters and hands it to OkHttpClientManager's asynchronous GET or POST, together with an
 * anonymous ResultCallback that holds the calling activity only through a WeakReference. When a
 * reply arrives, the callback drops it if that activity is gone, rejects an empty body, parses the
 * JSON with Gson into a response bean and tests its status. The single shared view then gets
 * loadSuccess or loadError with a numeric request code, so one view can tell the many replies
 * apart.
 */
package com.selvono.rxb.jixiao.ui;

import android.app.Activity;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.jixiao.bean.MasterEvalListResp;
import com.selvono.rxb.jixiao.bean.TaskDetails;
import com.selvono.rxb.jixiao.bean.TaskDetailsCreate;
import com.selvono.rxb.jixiao.bean.TaskDetailsStaff;
import com.selvono.rxb.jixiao.bean.TaskDetailsUpFile;
import com.selvono.rxb.jixiao.bean.TaskParent;
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp;
import com.selvono.rxb.jixiao.bean.ThirdCheckingResp;
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationAppealResp;
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationAppealResponse;
import com.selvono.rxb.jixiao.pingjia.bean.MyEvaListRespBean;
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen;
import com.selvono.rxb.jixiao.ui.beans.AllUserListResp;
import com.selvono.rxb.jixiao.ui.beans.DetailCheckDataResp;
import com.selvono.rxb.jixiao.ui.beans.GroupCheck2DataListResp;
import com.selvono.rxb.jixiao.ui.beans.GroupCheck3DataListResp;
import com.selvono.rxb.jixiao.ui.beans.GroupCheckDataResp;
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDataResp;
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDetailResp;
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyResp;
import com.selvono.rxb.jixiao.ui.beans.MyEvaluatingDataResp;
import com.selvono.rxb.jixiao.ui.beans.RankDataResp;
import com.selvono.rxb.jixiao.ui.beans.ShenHeDataListResp;
import com.selvono.rxb.jixiao.ui.beans.ShenSuDataListResp;
import com.selvono.rxb.jixiao.ui.beans.TeacherKHDetailDataListResp;
import com.selvono.rxb.jixiao.ui.beans.YearlyKHListData;
import com.selvono.rxb.net.HttpResponse;
import com.selvono.rxb.new_pages.activity.ContainerActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Holds no request state of its own, so overlapping calls don't interfere here; each anonymous
 * callback is an inner class that keeps a reference to this presenter and, through it, to
 * mBaseView until OkHttpClientManager drops the callback.
 */
public class JXManagerPresenter {
    /**
     * The one receiver of every outcome of every method: each reply ends in either
     * loadSuccess(bean, code) or loadError(code, message), never both. It is not weakly held, so
     * it stays reachable for as long as any pending callback does.
     */
    private final IViewInterface.IStudentCheckInView mBaseView;

    /**
     * The view is stored as given; nothing here checks it for null, so a null view would only fail
     * later, when the first callback tries to report to it.
     */
    public JXManagerPresenter(IViewInterface.IStudentCheckInView view) {
        this.mBaseView = view;
    }

    /**
     * Fetches the evaluation rule list by GET and reports it under code 80025 as a
     * MasterEvalListResp. The map passed in is merged into the query after the page number is set.
     */
    public void getAllEvalRulesList(Map<String,String> maps,String schoolId,int page,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page",page+"");
        // putAll runs after "page" is written, so a "page" key inside maps replaces the page
        // argument; for example page 2 with maps {page=5} sends page=5.
        params.putAll(maps);
        // The activity is wrapped in a WeakReference so a pending request doesn't keep a closed
        // screen in memory; the callback below checks that reference before touching the view.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation2/getAuthorityByUserId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                // super.onError runs before the view is told, so whatever handling the base
                // callback does happens first. Unlike onResponse, this path never checks whether
                // the activity is still alive and reports 80025 regardless.
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80025,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                // A null referent means the activity was collected after the request went out; the
                // reply is then dropped silently and the view hears nothing for this request code.
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                // TextUtils.isEmpty treats both null and "" as empty, so either kind of body ends
                // here with the empty-data message instead of reaching Gson.
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80025,"数据为空");
                    return;
                }
                try {
                    MasterEvalListResp resp = new Gson().fromJson(response, MasterEvalListResp.class);
                    XLog.d("返回数据：" + resp.getCode());
                    // Here status is turned into text and then parsed as an int, so a status like
                    // "1" or 1 both work; a non-numeric status throws NumberFormatException, and a
                    // missing status throws NullPointerException, both of which fall into the
                    // catch below.
                    if (Integer.parseInt(resp.getStatus().toString()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80025);
                    } else {
                        mBaseView.loadError(80025,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80025,"数据解析异常");
                }
            }


        }, params);
    }

    /**
     * Posts the school and team ids with a page number and reports a TeamRuleDetailResp under code
     * 80026.
     */
    public void getTeamRuleDetailList(String schoolId,String teamId,int page,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("teamId", teamId);
        params.put("page",page+"");
        // This call uses POST, so the same params map is sent by postAsyn rather than as GET query
        // parameters.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/teamDetailByTeamId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80026,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80026,"数据为空");
                    return;
                }
                try {
                    TeamRuleDetailResp resp = new Gson().fromJson(response, TeamRuleDetailResp.class);
                    XLog.d("返回数据：" + resp.getStatus());
                    // getStatus returns a string in this bean, so it is parsed before being
                    // compared with the SUCCE ordinal; an unparseable or null status goes to the
                    // catch block and is reported as a parse error.
                    if (Integer.parseInt(resp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80026);
                    } else {
                        mBaseView.loadError(80026,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80026,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts an evaluation id and an integer type to the endpoint that adds or deletes the
     * evaluation rule, then parses the reply with the same TeamRuleDetailResp bean used for team
     * rule details.
     */
    public void stopOrInvokeEvaluationRule(String evaluationId,int type,RuleDetailActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("evaluationId", evaluationId);
        params.put("type", type+"");
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/addOrdeleteEvluationByEvluationId", new OkHttpClientManager.ResultCallback<String, RuleDetailActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<RuleDetailActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // Transport errors, empty bodies and parse failures are all reported under code 0,
                // whereas a parsed reply, successful or not, is reported under 80027; a view
                // listening only for 80027 sees just the parsed outcomes.
                mBaseView.loadError(0,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<RuleDetailActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(0,"数据为空");
                    return;
                }
                try {
                    TeamRuleDetailResp resp = new Gson().fromJson(response, TeamRuleDetailResp.class);
                    XLog.d("返回数据：" + resp.getStatus());
                    if (Integer.parseInt(resp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                        // Success hands the whole parsed bean to the view, so any returnValue it
                        // carries is read from resp on the view side.
                        mBaseView.loadSuccess(resp,80027);
                    } else {
                        mBaseView.loadError(80027,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(0,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts the team membership change together with score, school, and evaluation id and name,
     * reporting a MasterVerifyResp under code 80050.
     */
    public void addOrDeleteUserToTeam(String mobileIds,String schoolId,String score,int evaluationId,String evaluationName,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        // mobileIds must be non-null because isEmpty is called on it directly; an empty string
        // leaves the key out of the request entirely rather than sending an empty value.
        if (!mobileIds.isEmpty()) {
            params.put("mobileIds", mobileIds);
        }
        params.put("score", score);
        params.put("schoolId", schoolId);
        params.put("evluationName", evaluationName);
        // The int evaluationId is turned into text by concatenation, so 12 becomes "12".
        params.put("evaluationId", evaluationId+"");
        // Prints the whole parameter map to standard output before sending, which on Android ends
        // up in the device log.
        System.out.println("参数是：HashMap="+params.toString());
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/addOrdeleteUserToteam", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80050,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80050,"数据为空");
                    return;
                }
                try {
                    MasterVerifyResp resp = new Gson().fromJson(response, MasterVerifyResp.class);
                    // In MasterVerifyResp the status is compared directly as a number, with no
                    // string parsing step as in the rule-detail calls above.
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80050);
                    } else {
                        mBaseView.loadError(80050,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80050,"数据解析异常");
                }
            }

        }, params);
    }
    /**
     * 获取“我的校审列表”
     */
    public void getMasterVerifyList(String mobileId,String schoolId,int page,String dateTime,int evaluationId,Activity activity) {
        // Posts mobile id, school id, date, evaluation id and page, and reports a MasterVerifyResp
        // under code 80029.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("schoolId", schoolId);
        params.put("dateTime", dateTime);
        // Both numeric arguments are stringified by concatenation, for example evaluationId 7 and
        // page 1 become "7" and "1".
        params.put("evaluationId",evaluationId+"");
        params.put("page", page+"");
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/myVerifylist", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80029,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80029,"数据为空");
                    return;
                }
                try {
                    MasterVerifyResp resp = new Gson().fromJson(response, MasterVerifyResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80029);
                    } else {
                        mBaseView.loadError(80029,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80029,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * 团队的校审信息
     */
    public void getTeamVerifyList(String mobileId,int evaluationId,String searchTime,Activity activity) {
        // Sends mobileId, searchTime and evaluationId by GET with type fixed to "1", and reports
        // an EvaluationAppealResponse under code 80030.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("searchTime", searchTime);
        params.put("evaluationId", evaluationId+"");
        params.put("type","1");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/oneTeamAllVerify", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80030,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80030,"数据为空");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // The TypeToken here carries no generic parameter, so it yields the same type
                    // as EvaluationAppealResponse.class would.
                    EvaluationAppealResponse hr=gson.fromJson(response,new TypeToken<EvaluationAppealResponse>() {}.getType());

                    // Unlike most methods, success is a string match against "1" rather than a
                    // comparison with the SUCCE ordinal; because the literal is on the left, a
                    // null status goes to loadError instead of throwing.
                    if ("1".equals(hr.getStatus())) {
                        mBaseView.loadSuccess(hr,80030);
                    } else {
                        mBaseView.loadError(80030, hr.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80030,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * 获取校审/申诉信息
     */
    public void getSelfVerifyList(String mobileId,String createMobileId,int type,int status,String searchTime,boolean isShenSu,ContainerActivity activity) {
        // Loads the list waiting for the current user by GET and reports a ThirdCheckingResp under
        // code 80031; the isShenSu flag picks which of two endpoints is queried.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("createMobileId", createMobileId);
        params.put("searchTime", searchTime);
        // type is sent as the fixed string "1" whatever value was passed in.
        params.put("type","1");
        // status is sent as given, for example 0 becomes "0"; there is no sentinel that omits it.
        params.put("status",status+"");
        // isShenSu false selects the waitMeToVerifylist path and true selects waitMeToChecklist;
        // the chosen path is appended to BaseConstant.MESSAGE_URL.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL +(isShenSu==false?"api/evluation/waitMeToVerifylist":"api/evluation/waitMeToChecklist"), new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80031,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80031,"数据为空");
                    return;
                }
                try {

                    ThirdCheckingResp resp = new Gson().fromJson(response, ThirdCheckingResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80031);
                    } else {
                        mBaseView.loadError(80031,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80031,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads one check or appeal detail by GET and reports a DetailCheckDataResp under code 80032;
     * isShenSu decides both the parameters and the endpoint.
     */
    public void getCheckingDetail(Map<String,String> maps,int mobileId,int applyMobileId,int checkRateId,boolean isShenSu,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // In appeal mode the server needs both mobile ids and the rate id under the key "rateId";
        // otherwise only checkRateId is sent. For example isShenSu true with ids 5, 9 and 40 sends
        // mobileId=5, applyMobileId=9, rateId=40.
        if (isShenSu) {
            params.put("mobileId",mobileId+"");
            params.put("applyMobileId",applyMobileId+"");
            params.put("rateId",checkRateId+"");
        } else {
            params.put("checkRateId",checkRateId+"");
        }
        // maps is merged last, so any of its keys overwrite the ids chosen above.
        params.putAll(maps);

        // The condition is negated here: isShenSu false goes to verifyDetailByRateIdAndMobileId
        // and true goes to checkDetailByRateIdAndMobileId.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL +(!isShenSu?"api/evluation/verifyDetailByRateIdAndMobileId":"api/evluation/checkDetailByRateIdAndMobileId"), new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80032,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80032,"数据为空");
                    return;
                }
                try {
                    DetailCheckDataResp resp = new Gson().fromJson(response, DetailCheckDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80032);
                    } else {
                        mBaseView.loadError(80032,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80032,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts a verification result to updateAndVerify and reports a DetailCheckDataResp under code
     * 80033; score, status and suggestion are optional and are left out of the request when they
     * carry their sentinel values.
     */
    public void processCheck(int checkRateId,int checkId,int mobileId,double score,int status,String checkSuggestion,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("checkRateId", checkRateId+"");
        params.put("checkId", checkId+"");
        params.put("mobileId", mobileId+"");
        // A score of exactly 0 is treated as absent and never sent; other values go out in double
        // form, so 85 becomes "85.0" and 7.5 becomes "7.5".
        if (score!=0) {
            params.put("score", score+"");
        }
        // -1 marks "no status change" and leaves the key out; 0 and every other value are sent.
        if (status!=-1) {
            params.put("status", status+"");
        }
        // Both null and empty suggestions are skipped, so the server never receives an empty
        // checkSuggestion.
        if (!TextUtils.isEmpty(checkSuggestion)) {
            params.put("checkSuggestion",checkSuggestion);
        }

        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/updateAndVerify", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80033,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80033,"数据为空");
                    return;
                }
                try {
                    DetailCheckDataResp resp = new Gson().fromJson(response, DetailCheckDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80033);
                    } else {
                        mBaseView.loadError(80033,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80033,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts an appeal decision to the URL returned by
     * ConstantPingFen.INSTANCE.getAuditingDisagree() and reports under code 80033, the same code
     * processCheck uses, so the view receives both replies under one number.
     */
    public void processShenSu(Map<String,String> maps,int rateId,int mobileId,int applyMobileId,double score,int status,String checkSuggestion,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // maps is copied first here, the opposite order to most methods, so the explicit rateId,
        // mobileId and applyMobileId below overwrite any same-named keys from maps; for example
        // maps {rateId=1} with rateId 40 sends rateId=40.
        params.putAll(maps);
        params.put("rateId", rateId+"");
        params.put("mobileId", mobileId+"");
        params.put("applyMobileId", applyMobileId+"");
        // Same sentinels as processCheck: score 0 and status -1 are omitted, and a null or empty
        // checkSuggestion is dropped.
        if (score!=0) {
            params.put("score", score+"");
        }
        if (status!=-1) {
            params.put("status", status+"");
        }
        if (!TextUtils.isEmpty(checkSuggestion)) {
            params.put("checkSuggestion",checkSuggestion);
        }

        OkHttpClientManager.postAsyn(ConstantPingFen.INSTANCE.getAuditingDisagree(), new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80033,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80033,"数据为空");
                    return;
                }
                try {
                    DetailCheckDataResp resp = new Gson().fromJson(response, DetailCheckDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80033);
                    } else {
                        mBaseView.loadError(80033,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80033,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts a school id to teamBySchoolId and reports the team list as a GroupCheckDataResp under
     * code 80034.
     */
    public void getGroupCheckList(String schoolId,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        // A null school id is sent as "0" instead; any other value is sent as given.
        if (schoolId==null) {
            params.put("schoolId","0");
        } else {
            params.put("schoolId", schoolId+"");
        }

        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/teamBySchoolId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80034,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80034,"数据为空");
                    return;
                }
                try {
                    GroupCheckDataResp resp = new Gson().fromJson(response, GroupCheckDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80034);
                    } else {
                        mBaseView.loadError(80034,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80034,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts team id, page and month to evluationDetailByteamId and reports a
     * GroupCheck2DataListResp under code 80035.
     */
    public void getGroupCheck2List(String teamId,int page,String month,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null teamId into the four-character text "null" rather
        // than leaving the key out.
        params.put("teamId", teamId+"");
        params.put("page", page+"");
        params.put("month", month);


        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/evluationDetailByteamId", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80035,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80035,"数据为空");
                    return;
                }
                try {
                    GroupCheck2DataListResp resp = new Gson().fromJson(response, GroupCheck2DataListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80035);
                    } else {
                        mBaseView.loadError(80035,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80035,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts one teacher's mobile id and a year to oneTeacherOfEvaluationdetail and reports a
     * GroupCheck3DataListResp under code 80036.
     */
    public void getGroupCheck3List(int mobileId, String year,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId+"");
        params.put("year", year);


        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/oneTeacherOfEvaluationdetail", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80036,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80036,"数据为空");
                    return;
                }
                try {
                    GroupCheck3DataListResp resp = new Gson().fromJson(response, GroupCheck3DataListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80036);
                    } else {
                        mBaseView.loadError(80036,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80036,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts the check list query, filtered by date and evaluation id, to myChecklist and reports a
     * MasterVerifyResp under code 80037.
     */
    public void getMasterCheckList(int mobileId,String schoolId,String dateTime,int evaluationId,int page,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId+"");
        params.put("schoolId", schoolId);
        params.put("dateTime",dateTime);
        params.put("evaluationId",evaluationId+"");
        params.put("page",page+"");
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/myChecklist", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80037,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                // This callback does not log the raw response before the empty check, unlike the
                // methods above it.
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80037,"数据为空");
                    return;
                }
                try {
                    MasterVerifyResp resp = new Gson().fromJson(response, MasterVerifyResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80037);
                    } else {
                        mBaseView.loadError(80037,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80037,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Overload of the call above with no date or evaluation filter: same endpoint, same bean and
     * the same code 80037, so the view cannot tell from the code which overload answered.
     */
    public void getMasterCheckList(int mobileId, final String schoolId, int page, Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId+"");
        params.put("schoolId", schoolId);
        params.put("page",page+"");
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/myChecklist", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80037,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80037,"数据为空");
                    return;
                }
                try {
                    MasterVerifyResp resp = new Gson().fromJson(response, MasterVerifyResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80037);
                    } else {
                        mBaseView.loadError(80037,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80037,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads the team's appeal list from the URL given by
     * ConstantPingFen.INSTANCE.getEvaluationAppeal() and reports under code 80038.
     */
    public void getTeamApplyList(Map<String,String> maps,String mobileId,final String searchTime, Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("searchTime", searchTime);
        params.put("type", "1");
        // maps is merged after the fixed keys, so it can replace mobileId, searchTime or type; for
        // example maps {type=2} sends type=2.
        params.putAll(maps);
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getEvaluationAppeal(), new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80038,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80038,"数据为空");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // The TypeToken carries the generic argument so that Gson builds returnValue
                    // as an EvaluationAppealResp; parsing against the raw class would leave the
                    // type parameter unknown to Gson.
                    HttpResponse<EvaluationAppealResp> hr=gson.fromJson(response,new TypeToken<HttpResponse<EvaluationAppealResp>>() {}.getType());

                    if (hr.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        // Only the unwrapped returnValue is passed to the view, not the
                        // HttpResponse envelope, so the view receives an EvaluationAppealResp and
                        // never sees the status or message.
                        mBaseView.loadSuccess(hr.getReturnValue(),80038);
                    } else {
                        mBaseView.loadError(80038, hr.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80038,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads the school's user list by GET, optionally filtered by name, and reports an
     * AllUserListResp under code 80039.
     */
    public void getAllSchoolUserList(String schoolId, String userName, Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        // userName is sent only when it is non-null and non-empty, so a blank search returns the
        // unfiltered list the server gives for the school alone.
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName",userName);
        }
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/teacher/getByschoolUserBySchoolId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80039,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80039,"数据为空");
                    return;
                }
                try {
                    AllUserListResp resp = new Gson().fromJson(response, AllUserListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80039);
                    } else {
                        mBaseView.loadError(80039,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80039,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads the users awaiting manual scoring for one rate id and status, parsed with the same
     * AllUserListResp bean as the school user list, under code 80040.
     */
    public void getManualScoringList(String mobileId, int rateId,int status, ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("rateId", rateId+"");
        params.put("status", status+"");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/handMobileList", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80040,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80040,"数据为空");
                    return;
                }
                try {
                    AllUserListResp resp = new Gson().fromJson(response, AllUserListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80040);
                    } else {
                        mBaseView.loadError(80040,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80040,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads one page of the manual-scoring task list for a mobile id and reports a
     * ManualScoreDataResp under code 80041.
     */
    public void getManualScoring1List(String mobileId, int page, Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("page", page+"");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/handChecklist", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80041,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80041,"数据为空");
                    return;
                }
                try {
                    ManualScoreDataResp resp = new Gson().fromJson(response, ManualScoreDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80041);
                    } else {
                        mBaseView.loadError(80041,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80041,"数据解析异常");
                }
            }

        }, params);
    }


    /**
     * Loads one manual-scoring record by GET and reports a ManualScoreDetailResp under code 80042.
     */
    public void getManualScoringDetail(String mobileId,int rateId,int applyMobileId,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // The value sent under "mobileId" is applyMobileId, not the mobileId argument; for example
        // mobileId "3" with applyMobileId 9 sends mobileId=9.
        params.put("mobileId", applyMobileId+"");
        params.put("rateId", rateId+"");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/handRateDetailById", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80042,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80042,"数据为空");
                    return;
                }
                try {
                    ManualScoreDetailResp resp = new Gson().fromJson(response, ManualScoreDetailResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80042);
                    } else {
                        mBaseView.loadError(80042,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80042,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Posts a manual score to saveHandCheck and reports the reply under code 80043; score, content
     * and inputTpId are each optional.
     */
    public void saveManualScoring(String mobileId,int rateId,int checkMobileId,String score,String content,int inputTpId,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // The mobileId argument is sent under "checkMobileId", while the checkMobileId argument is
        // sent under "mobileId" further down; for example mobileId "3" and checkMobileId 9 send
        // checkMobileId=3 and mobileId=9.
        params.put("checkMobileId", mobileId);
        // score and content must be non-null because isEmpty is called directly; empty strings
        // leave their keys out of the request.
        if (!score.isEmpty()) {
            params.put("score", score);
        }
        if (!content.isEmpty()) {
            params.put("content", content);
        }
        // An inputTpId of 0 means none and leaves the key out.
        if (inputTpId!=0) {
            params.put("inputTpId", inputTpId+"");
        }
        params.put("rateId", rateId+"");
        params.put("mobileId", checkMobileId+"");
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/saveHandCheck", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80043,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80043,"数据为空");
                    return;
                }
                try {
                    ManualScoreDetailResp resp = new Gson().fromJson(response, ManualScoreDetailResp.class);
                    // Success here needs both the SUCCE status and a code of 200; a reply with the
                    // right status but another code is reported through loadError with the server
                    // message.
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()&&resp.getCode()==200) {
                        mBaseView.loadSuccess(resp,80043);
                    } else {
                        mBaseView.loadError(80043,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80043,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Loads the evaluation detail list from the URL given by
     * ConstantPingFen.INSTANCE.getMineEvaluateRangDetails() and reports a
     * TeacherKHDetailDataListResp under code 80044.
     */
    public void getMyEvaluationList(int mobileId,int evaluationUid,int evaluationId,String dateTime,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("evaluationUid", evaluationUid+"");
        params.put("dateTime", dateTime);
        // The single dateTime value is sent three times, as dateTime, startTime and endTime, so
        // the requested range starts and ends on the same value; for example "2" as dateTime
        // yields startTime=2 and endTime=2.
        params.put("startTime", dateTime);
        params.put("endTime", dateTime);
        // The evaluation id goes under the key "evluationId" while the evaluator id goes under
        // "evaluationUid".
        params.put("evluationId", evaluationId+"");
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getMineEvaluateRangDetails(), new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80044, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80044, "数据为空");
                    return;
                }
                try {
                    TeacherKHDetailDataListResp resp = new Gson().fromJson(response, TeacherKHDetailDataListResp.class);
                    // equals is called on the status itself, so a missing status throws
                    // NullPointerException and ends in the parse-error branch rather than in
                    // loadError with the server message.
                    if (resp.getStatus().equals("1")) {
                        mBaseView.loadSuccess(resp,80044);
                    } else {
                        mBaseView.loadError(80044, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80044, "数据解析异常");
                }
            }


        }, params);
    }

    /**
     * Loads the evaluations currently in progress from the URL given by getPingjiaIng() and
     * reports a MyEvaluatingDataResp under code 80051; a fixed set of "0" flags is sent unless
     * maps overrides it.
     */
    public void getMyRecentEvaluationList(Map<String,String> maps,int mobileId,int evaluationId,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId+"");
        params.put("evaluationUid",mobileId+"");
        params.put("evaluationId",evaluationId+"");
        params.put("isAppeal","0");
        params.put("isComment","0");
        params.put("isFinalComment","0");
        params.put("isFinish","0");
        params.put("isReview","0");
        params.put("isScoring","0");
        // The defaults are written before maps is merged, so callers change page or any is* flag
        // by putting the same key in maps; for example maps {page=2, isFinish=1} sends page=2 and
        // isFinish=1.
        params.put("page","0");
        params.put("uid",mobileId+"");
        params.putAll(maps);
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getPingjiaIng(), new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80051, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80051, "数据为空");
                    return;
                }
                try {
                    MyEvaluatingDataResp resp = new Gson().fromJson(response, new TypeToken<MyEvaluatingDataResp>(){}.getType());
                    // Both status "1" and code "200" are required as strings; a null status throws
                    // here and is reported as a parse error, while a null code is only reached
                    // when the status matches.
                    if (resp.getStatus().equals("1")&&resp.getCode().equals("200")) {
                        mBaseView.loadSuccess(resp,80051);
                    } else {
                        mBaseView.loadError(80051, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80051, "数据解析异常");
                }
            }


        }, params);
    }

    /**
     * Loads one year of evaluations for a mobile id by GET and reports a YearlyKHListData under
     * code 80045.
     */
    public void getMyYearlyEvaluation(int mobileId,String year,String evaluationId,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId+"");
        // The evaluation id is sent only when it is non-empty and not the literal text "null",
        // which is what String.valueOf or concatenation produces from a null reference.
        if (!TextUtils.isEmpty(evaluationId)&&!"null".equals(evaluationId)) {
            params.put("evaluationId",evaluationId);
        }
        params.put("year",year);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/evluationByMonthAndyear", new OkHttpClientManager.ResultCallback<String, ContainerActivity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                // This callback and its onResponse do no logging; failures reach the view only
                // through the messages and codes.
                mBaseView.loadError(80045, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80045, "数据为空");
                    return;
                }
                try {
                    YearlyKHListData data = new Gson().fromJson(response, YearlyKHListData.class);
                    if (data.getStatus()== Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(data, 80045);
                    } else {
                        mBaseView.loadError(80045, data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80045, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads one evaluation record from the URL given by getMineEvaluateRangDetailsItem() and
     * reports a MyEvaluatingDataResp under code 80046; the record is selected by whatever maps
     * adds next to mobileId.
     */
    public void getMyEvaluationByRateId(Map<String,String> maps,String mobileId,String rateId,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.putAll(maps);
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getMineEvaluateRangDetailsItem(), new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference<Activity>(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80046, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80046, "数据为空");
                    return;
                }
                try {
                    MyEvaluatingDataResp resp = new Gson().fromJson(response, MyEvaluatingDataResp.class);
                    // Only the code is checked, and the status is ignored; a null code throws and
                    // lands in the catch block.
                    if (resp.getCode().equals("200")) {
                        mBaseView.loadSuccess(resp,80046);
                    } else {
                        mBaseView.loadError(80046, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported with an empty message under 80046, unlike most
                    // methods, which pass a parse-error text.
                    mBaseView.loadError(80046, "");
                }
            }
        }, params);
    }

    /**
     * Loads a teacher's score and ranking from the URL given by
     * getPingJiaRankGetTeacherScoreAndRate(), sending the mobile id as "uid", and reports a
     * RankDataResp under code 80047.
     */
    public void getTeacherScoreAndRate(String mobileId,String schoolId,String dateTime,int evaluationId,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", mobileId);
        params.put("evluationId", evaluationId+"");
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getPingJiaRankGetTeacherScoreAndRate(), new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80047, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80047, "数据为空");
                    return;
                }
                try {
                    RankDataResp resp = new Gson().fromJson(response, RankDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80047);
                    } else {
                        mBaseView.loadError(80047, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80047, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Submits an appeal for one rate id together with the suggestion text, using GET, so the
     * suggestion goes out as a query parameter; the reply is parsed as a RankDataResp and reported
     * under code 80053.
     */
    public void applyByRateId(String mobileId,String schoolId,String applySuggestion,int rateId,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("applySuggestion", applySuggestion);
        params.put("rateId", rateId+"");
        params.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/applyByRateId", new OkHttpClientManager.ResultCallback<String,Activity>(new WeakReference<Activity>(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80053, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80053, "数据为空");
                    return;
                }
                try {
                    RankDataResp resp = new Gson().fromJson(response, RankDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80053);
                    } else {
                        mBaseView.loadError(80053, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80053, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads the recent evaluation list for a mobile id, parses it with the same RankDataResp bean
     * as the rank calls, and reports under code 80048.
     */
    public void getTeacherEvaluationTask(String mobileId,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/myRecentEvluationList", new OkHttpClientManager.ResultCallback<String,ContainerActivity>(new WeakReference<>(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80048, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80048, "数据为空");
                    return;
                }
                try {
                    RankDataResp resp = new Gson().fromJson(response, RankDataResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80048);
                    } else {
                        mBaseView.loadError(80048, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80048, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads the appeals in progress from the URL given by getShensuzhong() and reports a
     * ShenSuDataListResp under code 80049; like the other flag-based queries, the "0" defaults can
     * be overridden through maps.
     */
    public void getTeacherEvaluationShenSu(Map<String,String> maps,String mobileId,String page,String status,String dateTime,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("isComment", "0");
        params.put("isFinalComment", "0");
        params.put("isFinish", "0");
        params.put("isRectify", "0");
        params.put("isReview", "0");
        params.put("isScoring", "0");
        params.put("page", page);
        params.put("uid", mobileId+"");
        // maps is merged last; for example maps {isFinish=1} replaces the default isFinish=0.
        params.putAll(maps);
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getShensuzhong(), new OkHttpClientManager.ResultCallback<String,Activity>(new WeakReference<Activity>(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80049, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80049, "数据为空");
                    return;
                }
                try {
                    ShenSuDataListResp resp = new Gson().fromJson(response, ShenSuDataListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80049);
                    } else {
                        mBaseView.loadError(80049, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80049, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Queries the same getAuthorityByUserId endpoint as getAllEvalRulesList but sends mobileId,
     * uid, page and aType, parses into MyEvaListRespBean and reports under code 80052.
     */
    public void getTeacherEvaluationListEx(String mobileId,int aType,int page,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId",mobileId);
        params.put("uid",mobileId);
        params.put("page",page+"");
        params.put("aType",aType+"");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation2/getAuthorityByUserId", new OkHttpClientManager.ResultCallback<String,Activity>(new WeakReference<Activity>(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80052, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80052, "数据为空");
                    return;
                }
                try {
                    MyEvaListRespBean resp = new Gson().fromJson(response, MyEvaListRespBean.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80052);
                    } else {
                        mBaseView.loadError(80052, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80052, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads the items under review from the URL given by getShenhezhong() and reports a
     * ShenHeDataListResp under code 80055, the same code getTemporaryTaskAuthor uses.
     */
    public void getTeacherEvaluationList(Map<String, String> masp,String mobileId,String page,String status,Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("page", page);
        params.put("status", status);
        params.put("isComment", "0");
        params.put("isFinalComment", "0");
        params.put("isFinish", "0");
        params.put("isRectify", "0");
        params.put("isReview", "0");
        params.put("isScoring", "0");
        // Writing "page" a second time with the same value leaves the map unchanged; the value the
        // server receives is still decided by maps if it holds "page".
        params.put("page", page);
        params.put("uid", mobileId+"");
        params.putAll(masp);
        OkHttpClientManager.getAsyn(ConstantPingFen.INSTANCE.getShenhezhong(), new OkHttpClientManager.ResultCallback<String,Activity>(new WeakReference<Activity>(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80055, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80055, "数据为空");
                    return;
                }
                try {
                    ShenHeDataListResp resp = new Gson().fromJson(response, ShenHeDataListResp.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80055);
                    } else {
                        mBaseView.loadError(80055, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80055, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads the evaluation ranking list by GET and reports it under code 80054, using the same
     * TeamRuleDetailResp bean and string-status parsing as getTeamRuleDetailList.
     */
    public void getEvaluationRankList(String mobileId,String schoolId,String evaluationId,String searchTime,ContainerActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", mobileId);
        params.put("schoolId", schoolId);
        params.put("searchTime",searchTime);
        params.put("evaluationId", evaluationId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/evalutionRatelist", new OkHttpClientManager.ResultCallback<String,ContainerActivity>(new WeakReference<>(activity)) {

            @Override
            public void onError(WeakReference<ContainerActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80054, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<ContainerActivity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80054, "数据为空");
                    return;
                }
                try {
                    TeamRuleDetailResp resp = new Gson().fromJson(response, TeamRuleDetailResp.class);
                    // A non-numeric status string throws here and is reported as a parse error
                    // under 80054.
                    if (Integer.parseInt(resp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp,80054);
                    } else {
                        mBaseView.loadError(80054, resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80054, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Loads one page of parent temporary tasks for an evaluation id and reports only the
     * returnValue of the parsed TaskParent under code 80055.
     */
    public void getTemporaryTaskAuthor(String evaluationId, int page, final RuleDetailActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // evaluationId is already a String, so String.valueOf returns it unchanged, or the text
        // "null" for a null reference.
        params.put("evaluationId", String.valueOf(evaluationId));
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/parentTemparoyList", new OkHttpClientManager.ResultCallback<String, RuleDetailActivity>(new WeakReference(activity)) {
            @Override
            public void onError(WeakReference mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80055, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<RuleDetailActivity> mActivity, String response) {
                // super.onResponse is called before the activity check, so the base callback sees
                // every reply, even one whose activity has already gone.
                super.onResponse(mActivity, response);
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80055, "数据为空");
                    return;
                }
                try {
                    TaskParent resp = new Gson().fromJson(response, TaskParent.class);
                    if (Integer.parseInt(resp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp.getReturnValue(), 80055);
                    } else {
                        mBaseView.loadError(80055, resp.getMsg());
                    }
                } catch (Exception e) {
                    mBaseView.loadError(80055, "数据为空");
                }
            }
        }, params);
    }

    /**
     * Loads one temporary task's details by rate id and reports the TaskDetails returnValue under
     * code 80056.
     */
    public void getTemporaryTaskDetails(int mobileId, int rateId, TemporaryTaskDetailsActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        // A mobileId of -1 leaves the key out, so the request is keyed by rateId alone; any other
        // value, including 0, is sent.
        if (mobileId != -1) {
            params.put("mobileId", String.valueOf(mobileId));
        }
        params.put("rateId", String.valueOf(rateId));
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/temporaryDetailByRateId", new OkHttpClientManager.ResultCallback<String, TemporaryTaskDetailsActivity>(new WeakReference(activity)) {
            @Override
            public void onError(WeakReference<TemporaryTaskDetailsActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80056, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<TemporaryTaskDetailsActivity> mActivity, String response) {
                super.onResponse(mActivity, response);
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80056, "数据为空");
                    return;
                }
                try {
                    TaskDetails details = new Gson().fromJson(response, TaskDetails.class);
                    if (details.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(details.getReturnValue(), 80056);
                    } else {
                        mBaseView.loadError(80056, details.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80056, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Uploads one file for a temporary task under the form field name "files", with mobileId,
     * schoolId and rateId sent as separate form parameters, and reports the returnValue of the
     * parsed TaskDetailsUpFile under code 80057.
     */
    public void temporaryTaskDetailsUpFile(int mobileId, int schoolId, int rateId, File file, final TemporaryTaskDetailsActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileId", String.valueOf(mobileId));
        params.put("schoolId", String.valueOf(schoolId));
        params.put("rateId", String.valueOf(rateId));

        // These Param objects, not the HashMap above, are what postAsyn receives as the form
        // fields accompanying the file.
        OkHttpClientManager.Param mobileIdParam = new OkHttpClientManager.Param("mobileId", String.valueOf(mobileId));
        OkHttpClientManager.Param schoolIdParam = new OkHttpClientManager.Param("schoolId", String.valueOf(schoolId));
        OkHttpClientManager.Param rateIdParam = new OkHttpClientManager.Param("rateId", String.valueOf(rateId));
        String url;
        url = BaseConstant.MESSAGE_URL + "api/evluation/uploadFile";
        // An IOException thrown by postAsyn itself is printed and reported to the view through
        // loadError under the same code.
        try {
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String, TemporaryTaskDetailsActivity>(new WeakReference(activity)) {
                @Override
                public void onError(WeakReference<TemporaryTaskDetailsActivity> mActivity, Request request, Exception e) {
                    super.onError(mActivity, request, e);
                    mBaseView.loadError(80057, "请求错误");

                }

                @Override
                public void onResponse(WeakReference<TemporaryTaskDetailsActivity> mActivity, String response) {
                    super.onResponse(mActivity, response);
                    if (mActivity.get() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80057, "数据为空");
                        return;
                    }
                    try {
                        TaskDetailsUpFile details = new Gson().fromJson(response, TaskDetailsUpFile.class);
                        if (details.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(details.getReturnValue(), 80057);
                        } else {
                            mBaseView.loadError(80057, details.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBaseView.loadError(80057, "数据解析异常");
                    }
                }
            }, file, "files", mobileIdParam, schoolIdParam, rateIdParam);
        } catch (IOException e) {
            e.printStackTrace();
            mBaseView.loadError(80057, "请求错误");
        }
    }

    /**
     * Posts the caller's dataMap unchanged to reportTask to create a task, and reports the
     * returnValue of the parsed TaskDetailsCreate under code 80058.
     */
    public void temporaryTaskDetailsCreate(final HashMap<String, String> dataMap, final CreateTaskActivity activity) {
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/evluation/reportTask", new OkHttpClientManager.ResultCallback<String, CreateTaskActivity>(new WeakReference(activity)) {
            @Override
            public void onError(WeakReference<CreateTaskActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80058, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<CreateTaskActivity> mActivity, String response) {
                super.onResponse(mActivity, response);
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80058, "数据为空");
                    return;
                }
                try {
                    TaskDetailsCreate create = new Gson().fromJson(response, TaskDetailsCreate.class);
                    if (create.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(create.getReturnValue(), 80058);
                    } else {
                        mBaseView.loadError(80058, create.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80058, "数据解析异常");
                }
            }
        }, dataMap);
    }

    /**
     * Loads one page of staff for an evaluation id, optionally filtered by name, and reports the
     * TaskDetailsStaff returnValue under code 80059.
     */
    public void temporaryTaskDetailsStaff(int evaluationId, int page, String name, final TaskStaffActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("evaluationId", String.valueOf(evaluationId));
        params.put("page", String.valueOf(page));
        // name must be non-null, since equals is called on it before the request is built; an
        // empty name leaves the filter out.
        if (!name.equals("")) {
            params.put("name", name);
        }
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/findMobileListByEvId", new OkHttpClientManager.ResultCallback<String, TemporaryTaskDetailsActivity>(new WeakReference(activity)) {
            @Override
            public void onError(WeakReference<TemporaryTaskDetailsActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80059, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<TemporaryTaskDetailsActivity> mActivity, String response) {
                super.onResponse(mActivity, response);
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80059, "数据为空");
                    return;
                }
                try {
                    TaskDetailsStaff staff = new Gson().fromJson(response, TaskDetailsStaff.class);
                    if (staff.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(staff.getReturnValue(), 80059);
                    } else {
                        mBaseView.loadError(80059, staff.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80059, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Fetches the total score for a rate id and reports the returnValue of the parsed
     * TaskDetailsUpFile bean under code 80060.
     */
    public void getScoreLimit(int rateId, final CreateTaskActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rateId", String.valueOf(rateId));
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/totalScoreByRateId", new OkHttpClientManager.ResultCallback<String, CreateTaskActivity>(new WeakReference(activity)) {
            @Override
            public void onError(WeakReference mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                mBaseView.loadError(80060, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<CreateTaskActivity> mActivity, String response) {
                super.onResponse(mActivity, response);
                if (mActivity.get() == null) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80060, "数据为空");
                    return;
                }
                try {
                    TaskDetailsUpFile file = new Gson().fromJson(response, TaskDetailsUpFile.class);
                    if (file.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(file.getReturnValue(), 80060);
                    } else {
                        mBaseView.loadError(80060, file.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBaseView.loadError(80060, "数据解析异常");
                }
            }
        }, params);
    }

    /**
     * Calls the same user-list endpoint as getAllSchoolUserList but parses the reply into
     * TaskDetailsStaff and passes only its returnValue, under code 80061, so the view gets a
     * different shape from the same server data.
     */
    public void getAllSchoolUserList2(String schoolId, String userName, Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName",userName);
        }
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/teacher/getByschoolUserBySchoolId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80061,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80061,"数据为空");
                    return;
                }
                try {
                    TaskDetailsStaff resp = new Gson().fromJson(response, TaskDetailsStaff.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(resp.getReturnValue(),80061);
                    } else {
                        mBaseView.loadError(80061,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80061,"数据解析异常");
                }
            }

        }, params);
    }

    /**
     * Sends the caller's map by GET to updateAndVerify, the path processCheck posts to, and
     * reports the whole TaskDetailsUpFile bean under code 80062.
     */
    public void autoTask(Map<String, String> maps, Activity activity) {
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/updateAndVerify", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(80062,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(80062,"数据为空");
                    return;
                }
                try {
                    TaskDetailsUpFile file = new Gson().fromJson(response, TaskDetailsUpFile.class);
                    if (file.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        mBaseView.loadSuccess(file,80062);
                    } else {
                        mBaseView.loadError(80062,file.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    mBaseView.loadError(80062,"数据解析异常");
                }
            }

        }, maps);
    }

    /**
     * Loads the category path for a rate id and reports it under code 18000, carrying the caller's
     * list position back with the result so the view knows which row or child the path belongs to.
     */
    public void directoryNavigation(Map<String, String> maps,int position,int childPosition,Activity activity) {
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/evluation/findCatePathByRateId", new OkHttpClientManager.ResultCallback<String, Activity>(new WeakReference(activity)) {

            @Override
            public void onError(WeakReference<Activity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(18000,"请求错误");
            }

            @Override
            public void onResponse(WeakReference<Activity> mActivity, String response) {
                if (mActivity.get() == null) {
                    return;
                }
                XLog.d("返回数据：" + response);
                if (TextUtils.isEmpty(response)) {
                    mBaseView.loadError(18000,"数据为空");
                    return;
                }
                try {
                    // HttpResponse is parsed against the raw class, so Gson is given no type for
                    // returnValue and builds it from the JSON structure alone.
                    HttpResponse resp = new Gson().fromJson(response, HttpResponse.class);
                    if (resp.getStatus() == Constant.ResponseStatus.SUCCE.ordinal()) {
                        // The original returnValue is wrapped in a map under "value" with
                        // "position" beside it, and that map replaces returnValue before the
                        // envelope goes to the view; for example position 3 with childPosition -1
                        // gives {value=…, position=3}.
                        Map<String,Object> m = new HashMap<>();
                        m.put("value",resp.getReturnValue());
                        m.put("position",position);
                        // -1 marks "no child row" and leaves the key out, so the view can tell a
                        // group tap from a child tap by whether "childPosition" is present.
                        if (childPosition!=-1) {
                            m.put("childPosition",childPosition);
                        }
                        resp.setReturnValue(m);
                        mBaseView.loadSuccess(resp,18000);
                    } else {
                        mBaseView.loadError(18000,resp.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("数据解析异常", e);
                    // Parse failures are reported under 18000 with an empty message, and the stack
                    // trace is both printed and logged.
                    mBaseView.loadError(18000,"");
                }
            }

        }, maps);
    }
}
