/*
 * Gathers the app's shared fixed values in one holder: server status numbers and key names,
 * storage paths built from the device's external storage root, chart colors, numeric power types
 * with matching UserInfoRole instances, per-request int codes, paired notification title and body
 * arrays, small enums that convert between ints, display labels and constants, and a nested class
 * of server paths. Everything is static, so the only shared state is what class initialization
 * assigns plus the mutable fields inside several enums. The enum lookups scan values() in
 * declaration order, so the first match wins. On a miss each returns its own fallback, depending
 * on the method: null, 0, an empty string or a default label.
 */
package com.selvono.rxb.http;

import android.graphics.Color;
import android.os.Environment;

import com.selvono.rxb.login.UserInfoRole;

import java.io.File;

/**
 * Only static members and nested types are declared, so nothing here needs an instance. Primitive
 * and String fields set from literals are compile-time constants that javac inlines into every
 * class reading them. The rest, including APP_CACHE_PATH, the arrays and the UserInfoRole fields,
 * are assigned by the static initializer in textual order when the class is first initialized, for
 * example on the first read of APP_CACHE_PATH.
 */
public class Constant {

    /**
     * 2000, 3000 and 5000 are distinct, so one switch can branch on all three. Because they are
     * compile-time constants, their values are inlined into calling classes; after changing one
     * here, every class that reads it has to be recompiled, or it keeps the old number.
     */
    public static final int SUCCESS = 2000;//请求成功
    public static final int TOKEN_ERROR = 3000;//token失效
    public static final int TOKEN_TIMEOUT = 5000;//请求超时
    /**
     * Key names for a message field and a status-code field. RETCODE's value is the plain key
     * code, not the constant's own name, so a text search for the key as it appears in data has to
     * look for that string.
     */
    public static final String MSG = "msg";
    public static final String RETCODE = "code";
    /**
     * String keys compare case-sensitively. PASSWORD's value is upper-case while USER_NAME and
     * USER_INFO are camel-case, so an entry written under one spelling is not found under another.
     */
    public static final String USER_NAME = "userName";
    public static final String PASSWORD = "USREPWD";
    public static final String USER_INFO = "userInfo";
    public static final String QQ_SHARE_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Two distinct ints, 702 and 701; as compile-time constants they can sit side by side as case
     * labels in one switch without clashing.
     */
    public static final int ACT_SCORE_REQUEST_CODE = 702;
    public static final int ACT_SCORE_RESULT_CODE = 701;

    /**
     * A static final boolean set from a literal is a compile-time constant, so an if test on it is
     * settled at compile time. With true the guarded branch is always taken, and setting it to
     * false lets javac drop such blocks from callers once they are recompiled.
     */
    public static final boolean debuge = true;

    /**
     * Sits in the outer class rather than in ApiInterface, so it is reached as
     * Constant.mobileUser_saveStudentUrl. Like most ApiInterface entries it is a relative path
     * with no leading slash.
     */
    public static final String mobileUser_saveStudentUrl = "api/mobileUser/saveStudentUrlNew";

    /**
     * Evaluated once during class initialization by calling
     * Environment.getExternalStorageDirectory(), so the string does not follow later changes to
     * storage. With a storage root R, the value is R, then the separator, then rxb; on Android,
     * where File.separator is a slash, that gives R/rxb. A first read of this field triggers the
     * whole static initializer, including the color parsing and the UserInfoRole construction
     * below.
     */
    public static final String APP_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "rxb";

    /**
     * Built from APP_CACHE_PATH, which must stay declared above it. Static initializers run in
     * textual order, and using it by simple name before its declaration would be rejected as an
     * illegal forward reference. With root R the value becomes R/rxb/audio.
     */
    public static final String APP_CACHE_AUDIO = APP_CACHE_PATH + File.separator + "audio";

    /**
     * Sibling of the audio folder under the same rxb root, R/rxb/image for a root R, so any change
     * to APP_CACHE_PATH moves both folders together.
     */
    public static final String APP_CACHE_IMAGE = APP_CACHE_PATH + File.separator + "image";


    /**
     * Eleven ARGB ints, each parsed once at class initialization. Color.parseColor turns each
     * #rrggbb string into an opaque color; for example #6a9af2 becomes 0xFF6A9AF2. Index 0 and
     * index 10 parse the same string and give the same color. A string parseColor rejects throws
     * IllegalArgumentException inside the static initializer, and the whole class then fails to
     * initialize, so a new entry must use a format parseColor accepts. The final modifier fixes
     * only the array reference, not its elements.
     */
    public static final int[] PIE_COLORS = {Color.parseColor("#d471f6"), Color.parseColor("#6a9af2"), Color.parseColor("#aafac8"), Color.parseColor("#f2b76a"), Color.parseColor("#f6828c"),
            Color.parseColor("#e8faaa"), Color.parseColor("#6af2f0"), Color.parseColor("#9282f6"), Color.parseColor("#f2dd6a"),
            Color.parseColor("#f15ead"), Color.parseColor("#d471f6")};

    /**
     * The five power types are consecutive, 1 to 5, and each is passed into the matching
     * UserInfoRole below. The same small ints reappear as role ids further down: 2, 3 and 4 occur
     * in both sets, so a bare int does not say which kind it is.
     */
    public static final int SCHOOL_POWER_TYPE = 1;//学校权限

    public static final int GRADE_POWER_TYPE = 2;//年级权限

    public static final int CLASS_POWER_TYPE = 3;//班级权限

    public static final int COMMON_POWER_TYPE = 4;//普通人员

    public static final int SPECIAL_POWER_TYPE = 5;//特殊权限

    /**
     * Five shared instances, each created once in the static initializer. Every one gets null as
     * its first argument, the matching power-type constant as its second and 0 as its third. Every
     * reader of a field such as GRADE_USERINFOROLE receives that same object, and nothing in this
     * class rebuilds it.
     */
    public static final UserInfoRole SCHOOL_USERINFOROLE = new UserInfoRole(null, SCHOOL_POWER_TYPE, 0);//学校权限
    public static final UserInfoRole GRADE_USERINFOROLE = new UserInfoRole(null, GRADE_POWER_TYPE, 0);//年级权限
    public static final UserInfoRole CLASS_USERINFOROLE = new UserInfoRole(null, CLASS_POWER_TYPE, 0);//班级权限
    public static final UserInfoRole COMMON_USERINFOROLE = new UserInfoRole(null, COMMON_POWER_TYPE, 0);//普通人员
    public static final UserInfoRole SPECIAL_USERINFOROLE = new UserInfoRole(null, SPECIAL_POWER_TYPE, 0);//特殊权限

    /**
     * Role ids 2, 3 and 4; no id 1 is declared here. The hundreds digit of the RoleName codes
     * further down follows the same pattern (2xx, 301, 401), but nothing in this class derives one
     * from the other, so changing one does not change the other.
     */
    public static final int TEACHER_ROLE_ID = 2;//角色id

    public static final int PARENT_ROLE_ID = 3;

    public static final int STUDENT_ROLE_ID = 4;

    /**
     * Per-request int codes. Every value in this group is distinct: 80001 through 80063, plus
     * 18000. As compile-time constants they can all be case labels in a single switch, where a
     * duplicate value would be rejected by the compiler. The next unused number in the 8xxxx run
     * is 80064.
     */
    public static final int HTTP_CODE_GET_SIGN_INFO = 80001;//获取学生签到信息

    public static final int HTTP_CODE_DO_SIGN_IN = 80002;//学生签到

    public static final int HTTP_CODE_GET_MONTH_DATA = 80003;//获取月份数据

    public static final int HTTP_CODE_GET_ALL_DORMITORY_LIST = 80004;//获取所有宿舍id

    public static final int HTTP_CODE_GET_DORMITORY_ROOM_INFO = 80005;//根据宿舍id获取宿舍学生信息

    public static final int HTTP_CODE_GET_DORMITORY_GOOD_ROOM_LIST = 80006;//获取所有优秀宿舍内信息

    public static final int HTTP_CODE_ADD_DORMITORY_GOOD_ROOM = 80007;//设置优秀宿舍和获取宿舍分数

    public static final int HTTP_CODE_GET_WEEKS_DATA = 80008;//根据时间获取周数

    public static final int HTTP_CODE_GET_RANKS_DATA = 80009;//获取周数和学年度排名

    public static final int HTTP_CODE_GET_RANKS_IN_ROOM = 80010;//获取周数和学年度宿舍内排名

    public static final int HTTP_CODE_REMOVE_OUT_DORM = 80011;//宿舍移出同学

    public static final int HTTP_CODE_SEARCH_STUDENT = 80012;//搜索学生

    public static final int HTTP_CODE_ALL_STUDENT = 80013;//获取所有学生

    public static final int HTTP_CODE_ADD_STUDENT_2_DORM = 80014;//添加学生到宿舍

    public static final int HTTP_CODE_GET_GRADES_LIST = 80015;//获取所有年级

    public static final int HTTP_CODE_GET_CLASS_LIST = 80016;//获取所有班级

    public static final int HTTP_CODE_SET_DORM_MASTER = 80017;//设置宿舍长

    public static final int HTTP_CODE_REMOVE_GOOD_FLAG = 80018;//撤销优秀宿舍标志

    public static final int HTTP_CODE_BUJIAO_RIBAO = 80019;//补交日报

    public static final int HTTP_CODE_GET_WORKED_STUDENT_LIST = 80020;//获取值班学生信息

    public static final int HTTP_CODE_GET_SIGN_IN_ADDRESS = 80021;//获取签到地址

    public static final int HTTP_CODE_ADD_SIGN_IN_ADDRESS = 80022;//添加签到地址

    public static final int HTTP_CODE_DELETE_SIGN_IN_ADDRESS = 80023;//删除签到地址

    public static final int HTTP_CODE_AMEND_SIGN_IN_ADDRESS = 80024;//修改签到地址

    public static final int HTTP_CODE_JX_SCOPE = 80025;//教学管理权限

    public static final int HTTP_CODE_TEAM_RULE_DETAIL = 80026;//团队规则详情

    public static final int HTTP_CODE_DELETE_OR_START_RULE = 80027;//开启或者删除规则

    public static final int HTTP_CODE_AMEND_RULE = 80028;//修改规则

    public static final int HTTP_CODE_MASTER_VERIFY_LIST = 80029;//获取负责人验收列表接口

    public static final int HTTP_CODE_TEAM_VERIFY_LIST = 80030;//小组选中负责人

    public static final int HTTP_CODE_SELF_VERIFY_LIST = 80031;//本人选中的验收列表

    public static final int HTTP_CODE_CHECKING_DETAIL = 80032;//核查详情

    public static final int HTTP_CODE_PROCESS_CHECKING = 80033;//处理核查

    public static final int HTTP_CODE_GROUP_CHECK_LIST = 80034;//获取职能组下核查列表

    public static final int HTTP_CODE_GROUP_CHECK_LIST_2 =  80035;//获取职能组下核查列表-没有分页的


    public static final int HTTP_CODE_GROUP_CHECK_LIST_3 =  80036;//获取负责人的核查列表

    public static final int HTTP_CODE_MASTER_CHECK_LIST =  80037;//负责人核查列表

    public static final int HTTP_CODE_TEAM_APPLY_LIST = 80038;//团队申请列表

    public static final int HTTP_CODE_ALL_USER = 80039;//所有用户列表（老师）

    public static final int HTTP_CODE_MANUAL_SCORING_LIST =  80040;//手动评分准备列表

    public static final int HTTP_CODE_MANUAL_SCORING_LIST_1 =  80041;//手动评分准备列表（不带分页）

    public static final int HTTP_CODE_MANUAL_SCORING_DETAIL =  80042;//手动评分时单个学生项目列表

    public static final int HTTP_CODE_SAVE_MANUAL_SCORING =  80043;//手动评分

    public static final int HTTP_CODE_GET_MY_EVALUATION_LIST =  80044;//我的评分详情

    public static final int HTTP_CODE_GET_YEARLY_EVALUATION =  80045;// 获取月度和年度评分

    public static final int HTTP_CODE_GET_DETAIL_EVALUATION =  80046;//获取个人评分详情

    public static final int HTTP_CODE_GET_TEACHER_RANK =  80047;//老师排名接口

    public static final int HTTP_CODE_GET_EVALUATION_TASK =  80048;//获取评分任务

    public static final int HTTP_CODE_GET_EVALUATION_SHENSU =  80049;//评分申诉列表

    public static final int HTTP_CODE_GET_UPDATE_RULES_USER =  80050;//获取可修改规则人员

    public static final int HTTP_CODE_GET_EVALUATING_LIST =  80051;//获取正在评分团队列表

    public static final int HTTP_CODE_GET_TEACHER_EVALUATING_LIST =  80052;//获取老师正在评分列表

    public static final int HTTP_CODE_SHENSU_APPLY =  80053;//评分申诉

    public static final int HTTP_CODE_EVALUATION_RANK =  80054;//团队排名

    public static final int HTTP_CODE_MY_EVALUATED_LIST =  80055;//我已评分列表

    /**
     * 18000 is the only request code outside the 8xxxx run. It still differs from every other
     * request code, and from SUCCESS, TOKEN_ERROR and TOKEN_TIMEOUT.
     */
    public static final int HTTP_CODE_PING_JIA_directory =  18000;//评分目录

    /**
     * Declared before 80056 to 80062 although its value is higher. The numbers, not the order of
     * declaration, keep the codes apart, and 80063 is the highest value in use.
     */
    public static final int HTTP_CODE_TEMPORARY_TASK =  80063;//临时任务列表

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS =  80056;//临时任务详情

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS_UP_FILE =  80057;//上传文件

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS_CREATE =  80058;//创建临时任务

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS_STAFF =  80059;//获取临时任务员工

    public static final int HTTP_CODE_TEMPORARY_TASK_CREATE_SCORE =  80060;//添加分数申诉

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS_AUTH =  80061;//判断是否负责人

    public static final int HTTP_CODE_TEMPORARY_TASK_DETAILS_AUTH_APDATE =  80062;//更新分数

    /**
     * Ten labels, two of which begin with a space; an equals comparison against one of them has to
     * include that leading space. Position is what links each label to its body in messageDetail.
     * Inserting or removing an entry here without the same change at the same index there shifts
     * every later body onto the wrong title.
     */
    public static final String[] redBagLastNames = {
            "周末提醒",
            "作业及预习通知",
            "放假通知",
            " 交通安全",
            " 防溺水通知",
            "网络安全通知",
            "喜报",
            "考试通知",
            "规范仪容仪表通知",
            "家长会通知",
    };

    // 与 redBagLastNames 一一对应的通知模板正文
    public static final String[] messageDetail = {
            "\u5468\u672b\u7ec3\u4e60\uff1a\n1\u3001\n2\u3001\n3\u3001\n\u8bf7\u5404\u4f4d\u5bb6\u957f\u6ce8\u610f\u4ee5\u4e0b\u51e0\u70b9:\n1\u3001\u5468\u4e00\u65e9\u4e0a\u6709\u5347\u65d7\u4eea\u5f0f\uff0c\u8bf7\u5b69\u5b50\u4eec\u7a7f\u597d\u6821\u670d\uff0c\u4f69\u6234\u9886\u5dfe\u8fdb\u5165\u6821\u56ed\u3002\n2\u3001\u8bf7\u5bb6\u957f\u6839\u636e\u5929\u6c14\u53d8\u5316\uff0c\u7ed9\u5b69\u5b50\u7a7f\u4e0a\u9002\u5f53\u7684\u8863\u670d\u3002\n3\u3001\u5b69\u5b50\u4e0d\u51c6\u4f69\u6234\u7535\u5b50\u624b\u8868\uff0c\u624b\u673a\u7b49\u7535\u5b50\u4ea7\u54c1\u5230\u5b66\u6821\u3002\n4\u3001\u8bf7\u5bb6\u957f\u4eec\u534f\u52a9\u5b69\u5b50\u6309\u65f6\u5b8c\u6210\u8001\u5e08\u5e03\u7f6e\u7684\u4f5c\u4e1a\uff0c\u5468\u4e00\u9700\u8981\u4e0a\u4ea4\u3002",
            "\u79d1\u76ee\uff1a\n\u7ec3\u4e60\u5185\u5bb9\uff1a\n1.\n2.\n3.\n\u9884\u4e60\u5185\u5bb9\uff1a\n1.\n2.\n3.\n",
            "\u5c0a\u656c\u7684\u8001\u5e08/\u5bb6\u957f/\u5b66\u751f/\uff1a\n\u60a8\u597d\uff01\nXXX\u8282\u4e34\u8fd1\uff0c\u6839\u636e\u6211\u6821\u653e\u5047\u65f6\u95f4\u5b89\u6392\u5982\u4e0b\uff1a\nX\u6708X\u65e5\u2014\u2014X\u6708X\u65e5\uff0c\u5171XX\u5929\u3002\nX\u6708X\u65e5\uff08\u5468X\uff09\u3001X\u6708X\u65e5\uff08\u5468X\uff09\u00a0\u6b63\u5e38\u4e0a\u8bfe\u3002\n\n\u4e3a\u4e86\u8ba9\u540c\u5b66\u4eec\u5ea6\u8fc7\u4e00\u4e2a\u5feb\u4e50\u3001\u5e73\u5b89\u7684\u5047\u671f\uff0c\u653e\u5047\u671f\u95f4\uff0c\u8bf7\u8001\u5e08/\u5bb6\u957f\u914d\u5408\u7763\u4fc3\u5b69\u5b50\u505a\u597d\u5047\u671f\u5b89\u5168\u5de5\u4f5c\uff1a\n1\u3001\u4fdd\u6301\u826f\u597d\u7684\u751f\u6d3b\u4f5c\u606f\u5236\u5ea6\uff0c\u575a\u6301\u65e9\u7761\u65e9\u8d77\u3002\n2\u3001\u6559\u80b2\u5b69\u5b50\u4e0d\u73a9\u706b\u3001\u4e0d\u73a9\u7535\uff0c\u4e0d\u79c1\u81ea\u53bb\u6e38\u6cf3\uff0c\u4e0d\u5728\u5371\u9669\u533a\u57df\u9644\u8fd1\u5b09\u620f\u73a9\u800d\u3002\n3\u3001\u6ce8\u610f\u996e\u98df\u536b\u751f\uff0c\u4e0d\u66b4\u996e\u66b4\u98df\uff0c\u4e0d\u5403\u53d8\u8d28\u3001\u9709\u70c2\u3001\u65e0\u536b\u751f\u8bb8\u53ef\u8bc1\u3001\u8d85\u8fc7\u4fdd\u8d28\u671f\u7684\u98df\u54c1\u3002\n4\u3001\u63d0\u9192\u5b69\u5b50\u79d1\u5b66\u3001\u5408\u7406\u5b89\u6392\u8282\u65e5\u671f\u95f4\u7684\u4f11\u606f\u4e0e\u5b66\u4e60\uff0c\u6309\u65f6\u5b8c\u6210\u4f5c\u4e1a\u3002\n5\u3001\u52a0\u5f3a\u4ea4\u901a\u5b89\u5168\u6559\u80b2\uff0c\u4e0d\u5728\u516c\u8def\u8fb9\u73a9\u800d\uff0c\u4e0d\u4e58\u8d85\u901f\u3001\u8d85\u8f7d\u3001\u65e0\u724c\u7167\u7684\u8f66\u53ca\u5bc6\u5c01\u8d27\u8f66\u3002\u5982\u679c\u5047\u671f\u51fa\u6e38\uff0c\u8bf7\u9009\u62e9\u6b63\u89c4\u65c5\u884c\u793e\u548c\u8f66\u8f86\uff0c\u52ff\u4e58\u5750\u79c1\u8f66\u3001\u9ed1\u8f66\uff0c\u5bf9\u9a7e\u9a76\u4eba\u8d85\u901f\u3001\u8d85\u5458\u7b49\u4ea4\u901a\u8fdd\u6cd5\u884c\u4e3a\u8981\u53ca\u65f6\u5236\u6b62\u548c\u4e3e\u62a5\uff0c\u4ee5\u786e\u4fdd\u4e58\u8f66\u5b89\u5168\u3002\n\n\u611f\u8c22\u60a8\u7684\u652f\u6301\u4e0e\u914d\u5408\uff01\u795d\u8282\u65e5\u5feb\u4e50\uff0c\u9616\u5bb6\u5e78\u798f\uff01 ",
            " \u5404\u4f4d\u8001\u5e08/\u5bb6\u957f/\u5b66\u751f\uff1a\n\u200b\u60a8\u597d\uff01\u4e3a\u8fdb\u4e00\u6b65\u52a0\u5f3a\u5b66\u751f\u4ea4\u901a\u5b89\u5168\u7ba1\u7406\uff0c\u589e\u5f3a\u5b66\u751f\u53ca\u5bb6\u957f\u5173\u6ce8\u4ea4\u901a\u5b89\u5168\u7ec6\u8282\u7684\u610f\u8bc6\uff0c\u521b\u9020\u6709\u5e8f\uff0c\u7545\u901a\uff0c\u5b89\u5168\uff0c\u548c\u8c10\u7684\u9053\u8def\u4ea4\u901a\u73af\u5883\uff0c\u63d0\u9ad8\u5b66\u751f\u7684\u5b88\u6cd5\u610f\u8bc6\uff0c\u4fdd\u8bc1\u5b66\u751f\u4e0a\u5b66\u653e\u5b66\u7684\u8def\u9014\u5b89\u5168\uff0c\u5e0c\u671b\u5bb6\u957f\u76d1\u7763\u5b69\u5b50\u505a\u5230\u4ee5\u4e0b\u51e0\u70b9\uff1a\n\u3000\n1.\u81ea\u89c9\u9075\u5b88\u4ea4\u901a\u5b89\u5168\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u9075\u5b88\u5b66\u6821\u5404\u9879\u89c4\u7ae0\u5236\u5ea6\uff0c\u505a\u6587\u660e\u4ea4\u901a\u53c2\u4e0e\u8005\u3002\u00a0\u3000\n2.\u6587\u660e\u8d70\u8def\uff0c\u4e0a\u653e\u5b66\u9014\u4e2d\u505a\u5230\u9760\u9053\u8def\u53f3\u8fb9\u884c\u8d70\uff0c\u6a2a\u8fc7\u9053\u8def\u8d70\u4eba\u884c\u6a2a\u9053\uff0c\u4e3b\u52a8\u907f\u8ba9\u6765\u5f80\u8f66\u8f86\uff0c\u4e0d\u95ef\u7ea2\u706f\u3002\u4e25\u683c\u9075\u5b88\u5b66\u6821\u4f5c\u606f\u65f6\u95f4\uff0c\u4e0d\u8981\u8fc7\u65e9\u5230\u6821\uff0c\u66f4\u4e0d\u8981\u5728\u6821\u95e8\u5916\u9017\u7559\uff0c\u4e0d\u8981\u6765\u56de\u7a7f\u68ad\u516c\u8def\uff0c\u786e\u4fdd\u5f80\u8fd4\u5b66\u6821\u8def\u9014\u4e2d\u7684\u4e00\u5207\u5b89\u5168\u3002\n3.\u5b66\u751f\u548c\u5bb6\u957f\u8981\u6587\u660e\u9a91\u8f66\uff0c\u5728\u975e\u673a\u52a8\u8f66\u9053\u5185\u884c\u9a76\uff0c\u6a2a\u8fc7\u9a6c\u8def\u4e0b\u8f66\u63a8\u884c\uff0c\u62d0\u5f2f\u4f38\u624b\u793a\u610f\uff0c\u4e0d\u95ef\u7ea2\u706f\uff1b\u9a7e\u9a76\u673a\u52a8\u8f66\u8f86\u7684\u5bb6\u957f\u5e94\u81ea\u89c9\u9075\u5b88\u4ea4\u901a\u6cd5\u89c4\uff0c\u6587\u660e\u9a7e\u8f66\uff0c\u4e0d\u73a9\u624b\u673a\uff0c\u4e0d\u9152\u540e\u9a7e\u8f66\u3002\n4.\u4e58\u5750\u63a5\u9001\u8f66\u7684\u5b66\u751f\uff0c\u505a\u5230\u6392\u961f\u5019\u8f66\uff0c\u8f66\u8f86\u505c\u7a33\u540e\u6709\u5e8f\u4e0a\u8f66\uff0c\u4e0d\u5750\u8d85\u8f7d\u8f66\uff0c\u65e0\u724c\u8f66\uff0c\u62a5\u5e9f\u8f66\u548c\u4e09\u8f6e\u8f66\uff0c\u4e0d\u5c06\u8eab\u4f53\u7684\u4efb\u4f55\u90e8\u4f4d\u4f38\u51fa\u8f66\u5916\uff0c\u4e0d\u5411\u8f66\u7a97\u5916\u629b\u6d12\u7269\u54c1\u3002\n5.\u6839\u636e\u76f8\u5173\u90e8\u95e8\u89c4\u5b9a\uff0c\u8ddd\u79bb\u5b66\u6821100\u7c73\u5904\uff0c\u4e25\u7981\u505c\u653e\u5404\u79cd\u8f66\u8f86\uff0c\u4ee5\u786e\u4fdd\u9053\u8def\u7545\u901a\uff0c\u4fdd\u8bc1\u5b66\u751f\u53ca\u8fc7\u5f80\u7fa4\u4f17\u7684\u4eba\u8eab\u5b89\u5168\u3002\u5b66\u6821\u5efa\u8bae\u5bb6\u957f\u63a5\u9001\u5b66\u751f\u65f6\uff0c\u9a7e\u9a76\u7684\u673a\u52a8\u8f66\u3001\u7535\u52a8\u8f66\u3001\u81ea\u884c\u8f66\u7b49\u4ea4\u901a\u5de5\u5177\uff0c\u81ea\u89c9\u505c\u653e\u5728\u6821\u5916\u505c\u8f66\u70b9\u3002\n6.\u6821\u5916\u9053\u8def\u7684\u7545\u901a\uff0c\u9760\u5b66\u6821\u3001\u5bb6\u957f\u3001\u5b66\u751f\u53ca\u793e\u4f1a\u7fa4\u4f17\u6765\u5171\u540c\u7ef4\u62a4\uff0c\u671b\u81ea\u89c9\u9075\u5b88\u3002\n7.\u5bb6\u957f\u7ecf\u5e38\u4e86\u89e3\u5b66\u751f\u6821\u5916\u9075\u5b88\u4ea4\u901a\u6cd5\u89c4\u7684\u60c5\u51b5\uff0c\u8d1f\u8d23\u653e\u5b66\u56de\u5bb6\u53ca\u8282\u5047\u65e5\u671f\u95f4\u5bf9\u5b66\u751f\u7684\u6559\u80b2\u7ba1\u7406\u3002\n\n\u4e3a\u4e86\u5b69\u5b50\u7684\u672a\u6765\uff0c\u8ba9\u6211\u4eec\u5171\u540c\u643a\u624b\u5bf9\u5b69\u5b50\u5728\u5b89\u5168\u65b9\u9762\u591a\u4e00\u70b9\u6559\u80b2\uff0c\u591a\u4e00\u4efd\u5173\u6ce8\uff0c\u8ba9\u5b69\u5b50\u5b89\u5168\u3001\u5feb\u4e50\u5730\u5ea6\u8fc7\u6bcf\u4e00\u5929\u3002 ",
            " \u5c0a\u656c\u7684\u5404\u4f4d\u5bb6\u957f\uff1a\n\u5929\u6c14\u9010\u6e10\u53d8\u70ed\uff0c\u6eba\u6c34\u4e8b\u6545\u53c8\u5c06\u8fdb\u5165\u9ad8\u53d1\u671f\uff0c\u5e0c\u671b\u5e7f\u5927\u5bb6\u957f\u52a1\u5fc5\u589e\u5f3a\u5b89\u5168\u548c\u76d1\u62a4\u610f\u8bc6\uff0c\u5207\u5b9e\u627f\u62c5\u8d77\u76d1\u62a4\u8d23\u4efb\uff0c\u91cd\u70b9\u6559\u80b2\u5b69\u5b50\u505a\u5230\u201c\u516d\u4e0d\u4e00\u4f1a\u201d\u3002\n\u3010\u516d\u4e0d\u3011\uff1a\n1\u3001\u4e0d\u79c1\u81ea\u4e0b\u6c34\u6e38\u6cf3\uff1b\n2\u3001\u4e0d\u64c5\u81ea\u4e0e\u4ed6\u4eba\u7ed3\u4f34\u6e38\u6cf3\uff1b\n3\u3001\u4e0d\u5728\u65e0\u5bb6\u957f\u6216\u6559\u5e08\u5e26\u9886\u7684\u60c5\u51b5\u4e0b\u6e38\u6cf3\uff1b\n4\u3001\u4e0d\u5230\u65e0\u5b89\u5168\u8bbe\u65bd\u3001\u65e0\u6551\u63f4\u4eba\u5458\u7684\u6c34\u57df\u6e38\u6cf3\uff1b\n5\u3001\u4e0d\u5230\u4e0d\u719f\u6089\u7684\u6c34\u57df\u6e38\u6cf3\uff1b\n6\u3001\u4e0d\u719f\u6089\u6c34\u6027\u7684\u5b66\u751f\uff0c\u4e0d\u64c5\u81ea\u4e0b\u6c34\u65bd\u6551\u3002\u5c24\u5176\u8981\u6559\u80b2\u5b69\u5b50\u9047\u5230\u540c\u4f34\u6eba\u6c34\u65f6\u907f\u514d\u624b\u62c9\u624b\u76f2\u76ee\u65bd\u6551\uff0c\u8981\u667a\u6167\u6551\u63f4\uff0c\u7acb\u5373\u5bfb\u6c42\u6210\u4eba\u5e2e\u52a9\u3002\n\u3010\u4e00\u4f1a\u3011\uff1a\n\u5b66\u4f1a\u57fa\u672c\u7684\u81ea\u62a4\u3001\u81ea\u6551\u65b9\u6cd5\u3002\n\n\u8ba9\u6211\u4eec\u643a\u8d77\u624b\u6765\u52a0\u5f3a\u5bf9\u5b69\u5b50\u7684\u5b89\u5168\u6559\u80b2\u4e0e\u7ba1\u7406\uff0c\u5171\u540c\u4fdd\u969c\u5b69\u5b50\u5e73\u5b89\u5065\u5eb7\u6210\u957f\u3002",
            "\u5404\u4f4d\u5bb6\u957f\u670b\u53cb\uff1a\n\u60a8\u597d\uff01\u7531\u4e8e\u624b\u673a\u548c\u5e73\u677f\u7535\u8111\u7684\u666e\u53ca\uff0c\u5f88\u591a\u5b66\u751f\u4ece\u5c0f\u5c31\u5f00\u59cb\u63a5\u89e6\u7f51\u7edc\uff0c\u4f46\u662f\u7f51\u7edc\u4e0a\u4ec0\u4e48\u4e1c\u897f\u90fd\u6709\uff0c\u5b66\u751f\u7684\u8fa8\u522b\u80fd\u529b\u4e0d\u591f\uff0c\u6240\u4ee5\u4e3a\u4e86\u8ba9\u5b66\u751f\u5b89\u5168\u4e0a\u7f51\uff0c\u9700\u8981\u77e5\u9053\u8fd9\u4e9b\u7f51\u7edc\u5b89\u5168\u77e5\u8bc6\uff1a\n1\u3001\u7f51\u7edc\u4ea4\u53cb\u8981\u8b66\u60d5\uff0c\u6ce8\u610f\u533a\u5206\u7f51\u7edc\u4e0e\u73b0\u5b9e\u7684\u533a\u522b\uff0c\u907f\u514d\u8fc7\u5206\u6c89\u8ff7\u4e8e\u7f51\u7edc\u3002\n2\u3001\u4e0d\u8981\u5728\u4e0d\u4fe1\u4efb\u7684\u7f51\u7ad9\u4e0a\u7559\u4e0b\u4efb\u4f55\u4e2a\u4eba\u771f\u5b9e\u4fe1\u606f\uff08\u5305\u62ec\u59d3\u540d\u3001\u5e74\u9f84\u3001\u4f4f\u5740\u4ee5\u53ca\u5c31\u8bfb\u5b66\u6821\u3001\u73ed\u7ea7\u7b49\uff09,\u6216\u8005\u628a\u8fd9\u4e9b\u4fe1\u606f\u900f\u9732\u7ed9\u5176\u4ed6\u7f51\u53cb\u3002\n3\u3001\u8c28\u614e\u9632\u8303\u7f51\u7edc\u4e2d\u51fa\u73b0\u7684\u6709\u4e0d\u826f\u610f\u8bc6\u7684\u7f51\u53cb\u6216\u8fdd\u6cd5\u5206\u5b50\uff0c\u6ce8\u610f\u52a0\u5f3a\u4e2a\u4eba\u4fdd\u62a4\u610f\u8bc6\uff0c\u4ee5\u514d\u4e0d\u826f\u5206\u5b50\u5bf9\u4e2a\u4eba\u751f\u6d3b\u9020\u6210\u4e0d\u5fc5\u8981\u7684\u9a9a\u6270\u3002\n4\u3001\u5728\u7f51\u7edc\u6d3b\u52a8\u4e2d\u5e94\u5b88\u6cd5\u81ea\u5f8b\uff0c\u5bf9\u7f51\u7edc\u4e0a\u6563\u64ad\u6709\u4e9b\u6709\u5bb3\u7684\u3001\u4e0d\u5b9e\u7684\u516c\u4f17\u4fe1\u606f\u8fdb\u884c\u5206\u8fa8\uff0c\u4e0d\u8981\u53d7\u4e0d\u826f\u8a00\u8bba\u548c\u4fe1\u606f\u7684\u8bef\u5bfc\uff0c\u4e0d\u8981\u53c2\u4e0e\u6709\u5bb3\u548c\u65e0\u7528\u4fe1\u606f\u7684\u5236\u4f5c\u548c\u4f20\u64ad\u3002\n5\u3001\u5728\u4e0d\u4e86\u89e3\u5bf9\u65b9\u7684\u60c5\u51b5\u4e0b\u5e94\u5c3d\u91cf\u907f\u514d\u548c\u7f51\u53cb\u76f4\u63a5\u4f1a\u9762\u6216\u53c2\u4e0e\u5404\u79cd\u8054\u8c0a\u6d3b\u52a8\uff0c\u4ee5\u514d\u88ab\u4e0d\u6cd5\u5206\u5b50\u6709\u673a\u53ef\u4e58\uff0c\u5371\u53ca\u81ea\u8eab\u5b89\u5168\u3002\n6\u3001\u5e94\u5728\u5bb6\u957f\u7684\u5e2e\u52a9\u548c\u6307\u5bfc\u4e0b\u8fdb\u884c\u7f51\u7edc\u8d2d\u7269\u6216\u4ea4\u6613\uff0c\u4e8b\u5148\u5bf9\u5546\u54c1\u4fe1\u606f\u6216\u4ea4\u6613\u60c5\u51b5\u8fdb\u884c\u6838\u5b9e\uff0c\u4e0d\u8f7b\u6613\u5411\u5bf9\u65b9\u4ed8\u6b3e\u6216\u63d0\u4f9b\u94f6\u884c\u5361\u5bc6\u7801\uff0c\u8b66\u60d5\u7f51\u7edc\u8bc8\u9a97\u3002\n7\u3001\u5bb6\u957f\u5e94\u5bf9\u5b66\u751f\u4e0a\u7f51\u60c5\u51b5\u591a\u52a0\u5173\u5fc3\u3001\u6307\u5bfc\u548c\u76d1\u7763\uff0c\u5e76\u9002\u5f53\u63a7\u5236\u5b66\u751f\u4e0a\u7f51\u65f6\u95f4\uff0c\u907f\u514d\u957f\u65f6\u95f4\u4e0a\u7f51\u5f15\u8d77\u7684\u5404\u7c7b\u75c5\u75c7\u53d1\u751f\u3002\n\n\u6821\u56ed\u5b66\u751f\u5e94\u9075\u5b88\u7f51\u7edc\u9053\u5fb7\u89c4\u8303\uff0c\u517b\u6210\u4e0a\u7f51\u7684\u826f\u597d\u7684\u4e60\u60ef\u3002\u4e0d\u8981\u6c89\u6d78\u4e8e\u7f51\u4e0a\u804a\u5929\u3001\u6e38\u620f\u7b49\u865a\u62df\u4e16\u754c\uff0c\u4e0d\u6d4f\u89c8\u3001\u5236\u4f5c\u3001\u4f20\u64ad\u4e0d\u5065\u5eb7\u4fe1\u606f\uff0c\u4e0d\u4f7f\u7528\u4fae\u8fb1\u3001\u8c29\u9a82\u8bed\u8a00\u804a\u5929\uff0c\u4e0d\u8f7b\u6613\u548c\u4e0d\u66fe\u76f8\u8bc6\u7684\u7f51\u53cb\u89c1\u9762\uff0c\u5c3d\u91cf\u770b\u4e00\u4e9b\u548c\u81ea\u5df1\u7684\u65e5\u5e38\u751f\u6d3b\u6709\u76ca\u7684\u4e1c\u897f\u5e76\u4e14\u4e00\u5b9a\u8981\u6ce8\u610f\u4fdd\u6301\u81ea\u5236\u529b\uff0c\u5b66\u4e60\u57fa\u672c\u7684\u7f51\u7edc\u5b89\u5168\u5c0f\u77e5\u8bc6\u3002",
            "       XX\u540c\u5b66\u5728XX\u65b9\u9762\u8868\u73b0\u4f18\u5f02\uff0c\u83b7\u5f97XX\u5956\uff01\u8001\u5e08\u548c\u540c\u5b66\u4eec\u4e3a\u4f60\u9a84\u50b2\uff0c\u5e0c\u671b\u4f60\u518d\u63a5\u518d\u5389\uff0c\u4e89\u53d6\u66f4\u68d2\uff01\n\n                                          XX\u5e74XX\u6708XX\u65e5",
            "\u5404\u4f4d\u5bb6\u957f\u597d\uff01\u6211\u4eec\u5c31\u8981\u8fce\u6765\u8003\u8bd5\u4e86\uff0c\u8fd9\u662f\u68c0\u9a8c\u5b69\u5b50\u5b66\u4e60\u6001\u5ea6\u548c\u5b66\u4e60\u6c34\u5e73\u7684\u91cd\u8981\u8003\u8bd5\uff01\u8bf7\u5404\u4f4d\u5bb6\u957f\u76d1\u7763\u5b69\u5b50\u5408\u7406\u5b89\u6392\u597d\u590d\u4e60\u65f6\u95f4\uff0c\u5168\u529b\u5907\u8003\u3002\n\u590d\u4e60\u79d1\u76ee\uff1a\n\u8003\u8bd5\u65f6\u95f4\uff1a\n\u8003\u8bd5\u8303\u56f4\uff1a\n1.\n2.\n3.\n\u6ce8\u610f\u4e8b\u9879\uff1a\n1.\u5e26\u94c5\u7b14\u3001\u6a61\u76ae\u3001\u4e2d\u6027\u7b14\u7b49\u76f8\u5173\u6587\u5177\u3002\n2.\u62ff\u5230\u8bd5\u5377\u540e\u6b63\u786e\u586b\u5199\u5b66\u6821\u3001\u73ed\u7ea7\u3001\u59d3\u540d\u3002\u68c0\u67e5\u8bd5\u5377\uff0c\u5b57\u8ff9\u662f\u5426\u6e05\u6670\uff0c\u662f\u5426\u6709\u6f0f\u5370\u3001\u9519\u5370\u3002\n3.\u7b54\u9898\u6ce8\u610f\u5377\u9762\u6574\u6d01\uff0c\u5c11\u6d82\u6539\u3002\n4.\u505a\u5b8c\u9898\u76ee\u540e\u8981\u4ed4\u7ec6\u68c0\u67e5\uff0c\u662f\u5426\u6709\u6f0f\u505a\u3001\u586b\u9519\u3002\u4e0d\u5230\u6700\u540e\u4e00\u523b\u7edd\u4e0d\u677e\u61c8\uff01\n\u6700\u540e\uff0c\u9884\u795d\u5b69\u5b50\u8003\u51fa\u4ee4\u81ea\u5df1\u6ee1\u610f\u7684\u6210\u7ee9\uff01 ",
            "\u5404\u4f4d\u5bb6\u957f\uff1a\n\u60a8\u597d\uff01\n\u4e3a\u4e86\u52a0\u5f3a\u5b66\u751f\u826f\u597d\u6587\u660e\u4e60\u60ef\u7684\u517b\u6210\uff0c\u8425\u9020\u5b66\u6821\u5065\u5eb7\u7684\u5b66\u4e60\u6c1b\u56f4\uff0c\u5b66\u6821\u575a\u6301\u5bf9\u5404\u73ed\u5b66\u751f\u7684\u4eea\u5bb9\u4eea\u8868\u8fdb\u884c\u4e13\u9879\u68c0\u67e5\uff0c\u68c0\u67e5\u5185\u5bb9\u5305\u62ec\u53d1\u578b\u53d1\u5f0f\u3001\u7740\u88c5\u3001\u4f69\u5e26\u9996\u9970\u7b49\uff0c\u5177\u4f53\u8981\u6c42\u5982\u4e0b\uff1a\n1.\u53d1\u578b\n\u7537\u751f\u4e0d\u7559\u957f\u53d1\uff0c\u524d\u4e0d\u626b\u7709\uff0c\u540e\u4e0d\u8fc7\u9888\uff0c\u65c1\u4e0d\u906e\u8033\uff0c\u4e25\u7981\u70eb\u53d1\u3001\u67d3\u53d1\uff0c\u4e0d\u7559\u5947\u602a\u53d1\u578b\u3002\n\u5973\u751f\u5934\u53d1\u6574\u6d01\u5927\u65b9\uff0c\u7981\u6b62\u70eb\u53d1\u67d3\u53d1\uff0c\u957f\u5934\u53d1\u8005\u4e0d\u5f97\u62ab\u6563\u5934\u53d1\uff0c\u4e0d\u5728\u5934\u4e0a\u4f69\u5e26\u5938\u5f20\u9970\u54c1\u3002\n2.\u7740\u88c5\n\u6309\u8981\u6c42\u7a7f\u6821\u670d\u3001\u4f69\u5e26\u80f8\u5361\u3001\u4e0d\u51c6\u7a7f\u62d6\u978b\u51fa\u5bbf\u820d\u697c\uff0c\u6821\u670d\u91cc\u7981\u6b62\u7a7f\u5947\u88c5\u5f02\u670d\uff08\u6709\u4e0d\u5065\u5eb7\u56fe\u6848\u6216\u6545\u610f\u7834\u635f\u3001\u6216\u4e0d\u7b26\u5408\u5b66\u751f\u8eab\u4efd\u7684\u4f4e\u8170\u88e4\u3001\u7834\u6d1e\u88e4\u7b49\uff09\u3002\n3.\u4f69\u5e26\u9970\u7269\n\u4e0d\u6234\u8033\u73af\u3001\u8033\u9489\u3001\u6212\u6307\u3001\u9879\u94fe\u3001\u624b\u94fe\u7b49\u5404\u79cd\u9970\u54c1\uff0c\u4e0d\u7559\u957f\u6307\u7532\uff0c\u4e0d\u6d82\u67d3\u6307\u7532\uff0c\u4e0d\u5316\u5986\uff08\u4e0d\u63cf\u7709\u3001\u4e0d\u6d82\u773c\u5f71\u3001\u4e0d\u6d82\u53e3\u7ea2\u7b49\uff09\u3002\n\u4ece\u4e0b\u5468\u5f00\u59cb\uff0c\u5b66\u6821\u4e25\u683c\u6267\u884c\u4ee5\u4e0a\u68c0\u67e5\u6807\u51c6\uff0c\u5bf9\u4eea\u5bb9\u4eea\u8868\u68c0\u67e5\u4e0d\u5408\u683c\u7684\u5b66\u751f\u4f1a\u8fdb\u884c\u4e25\u8083\u5904\u7406\u3002\u5e0c\u671b\u5bb6\u957f\u7406\u89e3\u5e76\u914d\u5408\u5b66\u6821\u5de5\u4f5c\uff0c\u4e0d\u7ed9\u5b66\u751f\u51c6\u5907\u6216\u4f69\u5e26\u4e0d\u7b26\u5408\u5b66\u6821\u89c4\u5b9a\u7684\u7269\u54c1\u3002\u8c22\u8c22\uff01 \n\n5.\u6839\u636e\u76f8\u5173\u90e8\u95e8\u89c4\u5b9a\uff0c\u8ddd\u79bb\u5b66\u6821100\u7c73\u5904\uff0c\u4e25\u7981\u505c\u653e\u5404\u79cd\u8f66\u8f86\uff0c\u4ee5\u786e\u4fdd\u9053\u8def\u7545\u901a\uff0c\u4fdd\u8bc1\u5b66\u751f\u53ca\u8fc7\u5f80\u7fa4\u4f17\u7684\u4eba\u8eab\u5b89\u5168\u3002\u5b66\u6821\u5efa\u8bae\u5bb6\u957f\u63a5\u9001\u5b66\u751f\u65f6\uff0c\u9a7e\u9a76\u7684\u673a\u52a8\u8f66\u3001\u7535\u52a8\u8f66\u3001\u81ea\u884c\u8f66\u7b49\u4ea4\u901a\u5de5\u5177\uff0c\u81ea\u89c9\u505c\u653e\u5728\u6821\u5916\u505c\u8f66\u70b9\u3002\n6.\u6821\u5916\u9053\u8def\u7684\u7545\u901a\uff0c\u9760\u5b66\u6821\u3001\u5bb6\u957f\u3001\u5b66\u751f\u53ca\u793e\u4f1a\u7fa4\u4f17\u6765\u5171\u540c\u7ef4\u62a4\uff0c\u671b\u81ea\u89c9\u9075\u5b88\u3002\u00a0\u3000\u3000\n7.\u5bb6\u957f\u7ecf\u5e38\u4e86\u89e3\u5b66\u751f\u6821\u5916\u9075\u5b88\u4ea4\u901a\u6cd5\u89c4\u7684\u60c5\u51b5\uff0c\u8d1f\u8d23\u653e\u5b66\u56de\u5bb6\u53ca\u8282\u5047\u65e5\u671f\u95f4\u5bf9\u5b66\u751f\u7684\u6559\u80b2\u7ba1\u7406\u3002\u00a0\u3000\u3000\n\n\u4e3a\u4e86\u5b69\u5b50\u7684\u672a\u6765\uff0c\u8ba9\u6211\u4eec\u5171\u540c\u643a\u624b\u5bf9\u5b69\u5b50\u5728\u5b89\u5168\u65b9\u9762\u591a\u4e00\u70b9\u6559\u80b2\uff0c\u591a\u4e00\u4efd\u5173\u6ce8\uff0c\u8ba9\u5b69\u5b50\u5b89\u5168\u3001\u5feb\u4e50\u5730\u5ea6\u8fc7\u6bcf\u4e00\u5929\u3002 ",
            "\u4eb2\u7231\u7684\u5bb6\u957f\uff1a\n\u00a0\u00a0\u4e3a\u4e86\u8ba9\u60a8\u66f4\u597d\u5730\u4e86\u89e3\u6b63\u786e\u7684\u6559\u80b2\u7406\u5ff5\u3001\u57f9\u517b\u5b69\u5b50\u826f\u597d\u7684\u751f\u6d3b\u3001\u5b66\u4e60\u4e60\u60ef\uff0c\u4ee5\u53ca\u4e86\u89e3\u6211\u6821\u7684\u5404\u9879\u6d3b\u52a8\uff0c\u73b0\u8bda\u631a\u9080\u8bf7\u60a8\u53c2\u52a0xx\u6708xx\u65e5\uff08\u661f\u671fx\uff09\uff0cxx:xx\u4e3e\u884c\u7684\u5bb6\u957f\u4f1a\u3002\n\n\u5177\u4f53\u4e8b\u9879\u5982\u4e0b\uff1a\n\u4e00\u3001\u4f1a\u8bae\u65f6\u95f4\uff1a2019\u5e74xx\u6708xx\u65e5\uff08\u661f\u671fx\uff09\uff0cxx:xx\uff0c\u00a0xx\u73ed\u6559\u5ba4\u3002\n\u4e8c\u3001\u6e29\u99a8\u63d0\u793a\uff1a\n\u3000\u30001\u3001\u4e3a\u4fdd\u8bc1\u4f1a\u8bae\u5b89\u9759\u6709\u6548\u8fdb\u884c\uff0c\u8bf7\u4e0d\u8981\u5e26\u5b69\u5b50\u53c2\u52a0\u4f1a\u8bae\uff0c\u8bf7\u5404\u4f4d\u5bb6\u957f\u81ea\u89c9\u9075\u5b88\uff0c\u4fdd\u8bc1\u4f1a\u8bae\u6709\u5e8f\u5f00\u5c55\u3002\n\u3000\u30002\u3001\u8bf7\u59a5\u5584\u5b89\u6392\u65f6\u95f4\uff0c\u51c6\u65f6\u53c2\u52a0\u6211\u4eec\u7684\u4f1a\u8bae\uff1b\u5e76\u4e14\u5c3d\u91cf\u7531\u7238\u7238\u6216\u5988\u5988\u4eb2\u81ea\u53c2\u52a0\u6b64\u6b21\u5bb6\u957f\u4f1a\u3002\n\u00a0\u00a03\u3001\u4f1a\u8bae\u5185\u5bb9\u91cd\u8981\uff0c\u8bf7\u5bb6\u957f\u5e26\u597d\u7eb8\u3001\u7b14\u53c2\u52a0\u3002\n\u3000\u30004\u3001\u8fdb\u884c\u4f1a\u8bae\u65f6\uff0c\u8bf7\u628a\u624b\u673a\u8c03\u81f3\u65e0\u58f0\u3001\u632f\u52a8\u6216\u5173\u673a\u72b6\u6001\u3002 "
    };

    /**
     * Two constants with no fields or lookups. ERROR has ordinal 0 and SUCCE ordinal 1, so any
     * conversion by ordinal depends on keeping this order.
     */
    public enum ResponseStatus {
        ERROR,
        SUCCE
    }

    /**
     * The ordinal is the only number tied to each constant: clickable is 0 and unclickable is 1.
     */
    public enum ButtonClickable {
        clickable,
        unclickable;

        /**
         * Scans values() in declaration order and returns the constant whose ordinal equals t. For
         * example, getClickable(1) gives unclickable, while any other t, such as -1 or 2, gives
         * null, which callers must handle before dereferencing the result.
         */
        public static ButtonClickable getClickable(int t) {
            for (ButtonClickable buttonClickable : values()
            ) {
                if (buttonClickable.ordinal() == t)
                    return buttonClickable;
            }
            return null;
        }

    }


    /**
     * As with ButtonClickable, the ordinals are the external numbers: RESIVE 0, SEND_DETAIL 1,
     * NEW_RESIVE 2. Adding a constant anywhere but at the end renumbers every constant after it.
     */
    public enum TabMessage {
        RESIVE,
        SEND_DETAIL,
        NEW_RESIVE;

        /**
         * Linear scan over values() comparing ordinals. getTabMessage(2) returns NEW_RESIVE, and
         * getTabMessage(3) returns null.
         */
        public static TabMessage getTabMessage(int t) {
            for (TabMessage tabMessage : values()
            ) {
                if (tabMessage.ordinal() == t)
                    return tabMessage;
            }
            return null;
        }

    }


    /*0=全部
            1=老师
            2=学生
            3=家长*/
    public enum MessageType {

        /**
         * Each constant carries a display label and a numeric index. Indexes 0 to 4 are
         * consecutive, then the last one jumps to 123. This first label ends in a space, while
         * MESSAGE_TYPE_ALL123's otherwise identical label does not. The lookups below use exact
         * string equality, so that space decides which constant a label maps to.
         */
        MESSAGE_TYPE_ALL("全部通知 ", 0),

        MESSAGE_TYPE_TEACHER("老师通知", 1),

        MESSAGE_TYPE_STUDENT("学生通知", 2),

        MESSAGE_TYPE_PARENTS("家长通知", 3),

        MESSAGE_TYPE_SYSTEM("任行宝用户", 4),

        /**
         * Index 123 is the only value outside 0 to 4. getByValue(123) finds this constant, and its
         * space-free label is the one getTIndex matches for the plain all-notices text.
         */
        MESSAGE_TYPE_ALL123("全部通知", 123);


        /**
         * Stores the label and boxes i into the Integer field index. Both can later be overwritten
         * through the setters.
         */
        MessageType(String messageType, int i) {
            this.messageType = messageType;
            index = i;

        }

        /**
         * Compares each getIndex() int with value, which unboxes value, so a null argument throws
         * NullPointerException rather than returning null. A match returns the first constant in
         * declaration order; for example, getByValue(3) gives MESSAGE_TYPE_PARENTS. A value with
         * no match, such as 5, returns null.
         */
        public static MessageType getByValue(Integer value) {
            for (MessageType readStatus : values()
            ) {
                if (readStatus.getIndex() == value)
                    return readStatus;
            }
            return null;
        }

        /**
         * Returns the index of the first constant whose label equals pushType exactly, or 0 when
         * none does. Since 0 is also MESSAGE_TYPE_ALL's index, an unknown label and the
         * all-notices label with its trailing space give the same result, while the same text
         * without the space returns 123. A null pushType makes every equals call return false, so
         * it also yields 0.
         */
        public static int getTIndex(String pushType) {
            for (MessageType readStatus : values()
            ) {
                if (readStatus.getMessageType().equals(pushType))
                    return readStatus.getIndex();
            }
            return 0;
        }

        /**
         * Returns the label of the first constant whose index equals value, or a fixed fallback
         * string otherwise. The fallback matches MESSAGE_TYPE_ALL123's label, not
         * MESSAGE_TYPE_ALL's, so getByIndex(0) and getByIndex(99) differ only by a trailing space.
         * As in getByValue, value is unboxed, so null throws NullPointerException.
         */
        public static String getByIndex(Integer value) {
            for (MessageType readStatus : values()
            ) {
                if (readStatus.getIndex() == value)
                    return readStatus.messageType;
            }
            return "全部通知";

        }

        /**
         * Each enum constant is a single shared instance, so this replaces the label for every
         * holder of the constant for the rest of the process. It also changes what getTIndex
         * matches and what getByIndex returns.
         */
        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        /**
         * A new index can make two constants share a number; getByValue and getByIndex then return
         * whichever comes first in declaration order.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getMessageType() {
            return messageType;
        }

        /**
         * Package-private and non-final, so any class in this package can also assign them
         * directly, bypassing the setters. index is an Integer, boxed by the constructor and by
         * setIndex.
         */
        String messageType;
        Integer index;

        /**
         * Returns a primitive int, so callers compare it as a number with ==, while the boxed
         * Integer stays inside the enum.
         */
        public int getIndex() {
            return index;
        }

    }

    /**
     * Numbered by ordinal: FALSE 0, TRUE 1, ALL 2, school 3, system 4. Reordering or inserting
     * constants changes which number maps to which status.
     */
    public enum ReadStatus {

        FALSE,

        TRUE,

        ALL,

        school,

        system;


        /**
         * Compares ordinal() with the Integer argument, unboxing it, so null throws
         * NullPointerException. For example, getByValue(4) returns system, and getByValue(5)
         * returns null.
         */
        public static ReadStatus getByValue(Integer value) {
            for (ReadStatus readStatus : values()
            ) {
                if (readStatus.ordinal() == value)
                    return readStatus;
            }
            return null;
        }

    }


    /**
     * Indexes are 0, 1 and 5, not consecutive, so the number to convert is the index, not the
     * ordinal. ApproveStatusRefuse has ordinal 2 but index 5.
     */
    public enum ApproveStatus {

        ApproveStatusWait("待审批", 0),

        ApproveStatusAgree("同意", 1),

        ApproveStatusRefuse("拒绝", 5);

        /**
         * Boxes i into the Integer index field and stores the label. The label is only ever
         * returned by getMessageType; no lookup in this enum searches by it.
         */
        ApproveStatus(String messageType, int i) {
            this.messageType = messageType;
            index = i;
        }

        /**
         * Returns the first constant whose index equals value. getByValue(5) gives
         * ApproveStatusRefuse, but getByValue(2) gives null even though 2 is a valid ordinal. The
         * Integer argument is unboxed for the comparison, so null throws NullPointerException.
         */
        public static ApproveStatus getByValue(Integer value) {
            for (ApproveStatus messageType : values()
            ) {
                if (messageType.getIndex() == value)
                    return messageType;
            }
            return null;
        }

        /**
         * These setters change the one shared enum instance, so the new label or index is seen
         * everywhere, and getByValue follows an index changed through setIndex.
         */
        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getMessageType() {
            return messageType;
        }

        /**
         * Package-private and non-final like MessageType's fields, so code in this package can
         * assign them without the setters.
         */
        String messageType;
        Integer index;

        public int getIndex() {
            return index;
        }

    }

    /*1=学校通知
2=班级通知
3=个人通知
4=系统通知*/
    public enum PushType {
        /**
         * Labels and indexes as in MessageType, with indexes 1 to 4 plus 123. As declared, no
         * constant has index 0, so a 0 from getTIndex marks a miss unless setIndex has assigned 0.
         * The first and last constants share their label text, except that the last one ends in a
         * space.
         */
        PUSH_TYPEE_SHCOOL("学校通知", 1),

        PUSH_TYPEE_CLASS("班级通知", 2),

        PUSH_TYPEE_PERSON("个人通知", 3),

        PUSH_TYPEE_SISTEM("系统通知", 4),

        /**
         * Index 123 with a trailing-space label. getTIndex returns 1 for the space-free text and
         * 123 only when the space is present.
         */
        PUSH_TYPEE_SHCOOL123("学校通知 ", 123);


        /**
         * Unlike in MessageType and ApproveStatus, index here is a plain int, so no boxing or null
         * case arises in the lookups.
         */
        PushType(String messageType, int i) {
            this.messageType = messageType;
            index = i;

        }

        /**
         * Returns the index of the first constant whose label equals pushType, or 0 if none does.
         * A null argument fails every equals call and also returns 0.
         */
        public static int getTIndex(String pushType) {
            for (PushType readStatus : values()
            ) {
                if (readStatus.getMessageType().equals(pushType))
                    return readStatus.getIndex();
            }
            return 0;
        }

        /**
         * Looks up by index and returns the constant itself, or null on a miss such as
         * getPushType(0).
         */
        public static PushType getPushType(int index) {
            for (PushType p : values()
            ) {
                if (p.getIndex() == index)
                    return p;
            }
            return null;
        }

        /**
         * A static method with the same name as the enum, which Java allows because methods and
         * types live in separate namespaces; it is called as PushType.PushType(index). It reads
         * the index field directly and returns the label, or an empty string on a miss, where
         * getPushType returns null.
         */
        public static String PushType(int index) {
            for (PushType p : values()
            ) {
                if (p.index == index)
                    return p.getMessageType();
            }
            return "";
        }

        /**
         * As in MessageType, these change the one shared instance, so getTIndex, getPushType and
         * PushType(int) all see the new values.
         */
        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getMessageType() {
            return messageType;
        }

        /**
         * Package-private and non-final; code in this package can assign them directly, bypassing
         * the setters.
         */
        String messageType;

        int index;

        public int getIndex() {
            return index;
        }


    }

    /**
     * Activity labels with indexes 1 to 3. The label field has the same name as the enum, which
     * Java allows; in an expression inside the enum, the simple name EnvelopeTypeEnme resolves to
     * that field, not to the type.
     */
    public enum EnvelopeTypeEnme {

        TeacherEnvelope("老师活动", 1),

        studentEnvelope("学生活动", 2),

        ParentEnvelope("家长活动", 3);

        String EnvelopeTypeEnme;
        int index;

        /**
         * Assigns the label to the field named like the enum; index is a plain int, so the index
         * lookup has no null case.
         */
        EnvelopeTypeEnme(String envelopeTypeEnme, int index) {
            EnvelopeTypeEnme = envelopeTypeEnme;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getEnvelopeTypeEnme() {
            return EnvelopeTypeEnme;
        }

        /**
         * Replaces the label on the shared constant, which changes what getTypeEnum can match from
         * then on.
         */
        public void setEnvelopeTypeEnme(String envelopeTypeEnme) {
            EnvelopeTypeEnme = envelopeTypeEnme;
        }

        /**
         * Returns the first constant whose label ends with strType, not one whose label equals it.
         * All three labels share the same last two characters, so passing just those returns
         * TeacherEnvelope, the first declared. A longer suffix, such as the last three characters
         * of the student label, narrows the result to studentEnvelope. If no label ends with
         * strType, it returns null.
         */
        public static EnvelopeTypeEnme getTypeEnum(String strType) {
            for (EnvelopeTypeEnme typeEnum : values()) {
                if (typeEnum.getEnvelopeTypeEnme().endsWith(strType))
                    return typeEnum;
            }
            return null;
        }

        /**
         * Maps index 1, 2 or 3 to its label and returns null for anything else, for example 0 or
         * 4.
         */
        public static String getTypeEnumByIndex(int index) {
            for (EnvelopeTypeEnme typeEnum : values()) {
                if (typeEnum.getIndex() == index)
                    return typeEnum.getEnvelopeTypeEnme();
            }
            return null;
        }
    }

    /**
     * Same layout and lookups as EnvelopeTypeEnme, with indexes 1 to 3. Its label field is also
     * named EnvelopeTypeEnme, after the other enum rather than this one.
     */
    public enum EnvelopeRangTypeEnme {

        SchoolEnvelope("全校活动", 1),

        ClassEnvelope("班级活动", 2),

        IndividelEnvelope("个人活动", 3);

        String EnvelopeTypeEnme;
        int index;

        EnvelopeRangTypeEnme(String envelopeTypeEnme, int index) {
            EnvelopeTypeEnme = envelopeTypeEnme;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getEnvelopeTypeEnme() {
            return EnvelopeTypeEnme;
        }

        public void setEnvelopeTypeEnme(String envelopeTypeEnme) {
            EnvelopeTypeEnme = envelopeTypeEnme;
        }

        /**
         * Suffix match as in EnvelopeTypeEnme.getTypeEnum. These labels also end with the same two
         * characters, so passing only those returns SchoolEnvelope; it returns null if no label
         * ends with strType.
         */
        public static EnvelopeRangTypeEnme getTypeEnum(String strType) {
            for (EnvelopeRangTypeEnme typeEnum : values()) {
                if (typeEnum.getEnvelopeTypeEnme().endsWith(strType))
                    return typeEnum;
            }
            return null;
        }

        /**
         * Maps an index to its label and returns null outside 1 to 3.
         */
        public static String getTypeEnumByIndex(int index) {
            for (EnvelopeRangTypeEnme typeEnum : values()) {
                if (typeEnum.getIndex() == index)
                    return typeEnum.getEnvelopeTypeEnme();
            }
            return null;
        }
    }

    /**
     * The constants are role names written as identifiers, each with a numeric code: 201 to 209 in
     * one run, then 301 and 401. getName returns the identifier itself, so renaming a constant
     * changes the string that callers receive.
     */
    public enum RoleName {
        校长(201),
        德育主任(202),
        副校长(203),
        主任(204),
        教务主任(205),
        年级主任(206),
        班主任(207),
        老师(208),
        保安(209),
        家长(301),
        学生(401);

        /**
         * Public and non-final, so any class can reassign a constant's code directly, and getName
         * then matches the new number.
         */
        public int index;

        RoleName(int i) {
            this.index = i;
        }

        /**
         * Scans in declaration order and returns name() of the first constant whose code equals i.
         * For example, getName(301) returns the identifier declared with 301 as a String, while an
         * unlisted code such as 210 or 300 returns null. name() is always the declared identifier,
         * whatever the index field holds.
         */
        public static String getName(int i) {
            for (RoleName roleName : values()
            ) {
                if (roleName.index == i)
                    return roleName.name();

            }
            return null;
        }

    }

    /**
     * Package-private, so only classes in com.selvono.rxb.http can name it. Unlike the public enums
     * here, it has no labels, indexes or lookups.
     */
    enum Signal {
        /**
         * These constants share their names with three MessageType constants, but they belong to a
         * separate type with its own order. Here STUDENT has ordinal 0, TEACHER 1 and PARENTS 2,
         * whereas in MessageType their indexes are 2, 1 and 3. Converting between the two types by
         * ordinal does not line up, and a Signal constant cannot equal the MessageType constant of
         * the same name.
         */
        MESSAGE_TYPE_STUDENT,

        MESSAGE_TYPE_TEACHER,

        MESSAGE_TYPE_PARENTS

    }

    /**
     * Nested static holder of server paths. Most entries are relative paths beginning with api/
     * and no leading slash. A few are full https URLs, one starts with a slash, several end with a
     * slash, and a handful are non-final or typed Object. Some names hold the same path string as
     * others, so editing one constant does not update its twin.
     */
    public static class ApiInterface {

        /**
         * The segment after api/ names the server area, such as Yunxin, redBag or appointment. The
         * constant name is not always derived from that segment, so when tracing a call to a
         * route, search by the path string rather than by the name.
         */
        public static final String Yunxin_addYunXinUser = "api/Yunxin/addYunXinUser";

        public static final String api_redBag_homeRedBag = "api/redBag/homeRedBag";

        public static final String redBagDetail = "api/redBag/redBagDetail";

        public static final String activeBagDetail = "api/redBag/activeBagDetail";

        public static final String redBagActiveLis = "api/redBag/activeList";

        //老师请假相关
        public static final String APPOINTMENTLIST = "api/appointment/appointmentList";

        public static final String findByclassId = "api/appointment/findByclassId";

        public static final String addAppointment = "api/appointment/addAppointment";

        public static final String appointmentFindById = "api/appointment/findById";

        public static final String appointmentUpdateStatus = "api/appointment/updateStatus";

        public static final String saveScoreHandUp = "api/scoreThumUp/saveScoreHandUp";

        public static final String BEHIND_STUDENT_LIST = "api/behindChildren/behindChildrenList";//获取留守儿童列表

        public static final String DEVELOPMENT_DRECTION_LIST_ALL = "api/studentDevelopmentDirection/listAll";//学生专长列表

        public static final String HOME_HONOR_LIST = "api/offenseStudentOffense/goodListForPage";//首页奖惩榮譽

        public static final String SAVE_STUDENT_HEAVY = "api/offenseExtraCareStudent/updateCareFlag";//标记特别关注

        public static final String MASTER_LEAVE_LIST = "api/schoolLeave/masterLeavelist";//新的考勤列表接口

        public static final String GET_OFFENSE_INFO_BY_BOUNS_OR_MALUSID = "api/offenseInfo/getOffenseInfoByBonusOrMalusId";//获取详情积分类型详情

        /**
         * Holds the same path string as GUARDATTENDANCE_ further down. The two constants are
         * independent, so changing one leaves the other on the old route.
         */
        public static final String find_By_SchoolId_Or_GradeId_Or_ClassId_Or_StudentId = "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";

        public static final String CLASS_AVG_SCORE = "api/offenseStudentOffense/classAvgScore";//平均分接口

        public static final String FIND_HALF_YEAR_CLASS_AVGSCORE_FOR_SCHOOL_MASTER = "api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster";//学校主页获取整个学校的年级班级的平均分

        public static final String UPDATE_USER_PASSWORD = "api/login/updateUserPassWord";//修改用户密码

        public static final String SCHOOL_FAMILY_ADD_COMMENT = "api/schoolFamily/addComment";//添加评论

        public static final String QUERY_UNREAD_LIST = "api/schoolFamily/queryUnReadListNew";//查询未读

        public static final String CHECK_STATUS = "api/schoolFamily/checkStatus";//家长是否已查看

        public static final String FIND_SCHOOLUSER = "api/schoolFamily/findSchoolUser";//获取学校校领导

        public static final String REPORT_NEWS_MASTER = "api/schoolFamily/reportNewsMaster";//校长公示栏发布消息

        public static final String SEND_MAIL = "api/schoolFamily/reportNews";//发布公示栏消息

        public static final String GET_SCHOOL_INFOMATION_BY_CODE = "api/mobileUser/getSchoolInfomationByCode";//获取学校信息

        /**
         * Declared without final, so it is not a compile-time constant. It is read at run time,
         * any class can reassign it, and it cannot be used where a constant expression is
         * required, such as an annotation attribute or a case label.
         */
        public static String offenseExtraCareStudent_findOneStaff = "api/offenseExtraCareStudent/findOneStaff";//投诉

        public static final String DORMITORY_3WEEKS = "api/offenseExtraCareStudent/findWeekBySchoolId";//周数获取

        public static final String DORMITORY_ALL_WEEKS = "api/offenseExtraCareStudent/findSemesterWeekBySchoolId";//学期周数详情

        public static final String DORMITORY_TOTAL_LIST = "api/dormitory/dormitoryList";//获取全班宿舍列表

        public static final String DORMITORY_DETAIL_LIST = "api/dormitory/findStudentByRoomId";//宿舍详情列表

        public static final String DORMITORY_RANKS_LIST = "api/offenseExtraCareStudent/dormitoryRank";//获取宿舍排名

        public static final String EXTRA_CARE_DETAIL = "api/offenseExtraCareStudent/extraCareDetail";//宿舍详情接口

        public static final String EXTRA_CARE_DETAIL_NEW = "api/offenseExtraCareStudent/oneStudentCareDetailList";//新版宿舍详情接口

        public static final String DORMITORY_REMOVE = "api/dormitory/deleteStduentByDormitoryId";//班主任移出宿舍

        public static final String DORMITORY_RANKS_IN_ROOM_LIST = "api/offenseExtraCareStudent/dormitoryStudentdetailList";//获取宿舍内学生详情排名

        public static final String DORMITORY_SET_DORM_MASTER = "api/dormitory/updateMasterOfDormitory";//设置宿舍长详请

        public static final String DORMITORY_GOOD_LIST = "api/offenseExtraCareStudent/goodDormitoryList";//首页优秀宿舍条目

        public static final String DORMITORY_REMOVE_GOOD_ROOM = "api/offenseExtraCareStudent/deleteGoodflag";//取消优秀宿舍名额

        /**
         * The path segment is removeStudentToDormitory while the name says add; requests built
         * from this constant go to that route.
         */
        public static final String DORMITORY_ADD_STUDENT_TO_DORM = "api/dormitory/removeStudentToDormitory";//加入同学到宿舍

        public static final String DORMITORY_ADD_GOOD_ROOM = "api/offenseExtraCareStudent/saveGoodDormitory";//添加优秀宿舍

        public static final String FIND_GRADES = "api/grades/findGrades";//获取所有年级列表

        public static final String PARENT_LIST = "api/schoolFamily//parentList";//家长信息

        public static final String STUDENT_LIST = "api/schoolFamily/studentList";//学生列表

        public static final String OFFENSE_STUDENT_OFFENSE_ONESTUDNET_RECORD = "api/offenseStudentOffense/oneStudentRecord";//获取学生扣分记录

        /**
         * Holds the same string as saveComment further down, so both names reach one route.
         */
        public static final String DeYuXueXiSaveComment = "api/learningComment/saveComment";//德育主任和教务主任评论

        /**
         * Ends with a slash, so a value appended by string concatenation becomes a further path
         * segment: appending 15 gives api/schoolFamily/updateReadStatus/15.
         */
        public static final String ADDMESSAGEREAD = "api/schoolFamily/updateReadStatus/";//学校更新信息已读

        public static final String ADD_BY_HAND = "api/offenseStudentOffense/addByHand";//教学管理手动添加考勤

        /**
         * Non-final like offenseExtraCareStudent_findOneStaff, so it is assigned at class
         * initialization and can be reassigned at run time.
         */
        public static String homeLearningList = "api/educationLearning/homeLearningList";//德育学习

        public static final String OFFENSE_STUDENT_OFFENSE_SAVE = "api/offenseStudentOffense/save";//提交学校老师扣分项目

        public static final String OFFENSE_STUDENT_OFFENSE_NEW_DETAIL_LIST = "api/offenseStudentOffense/newDetailList";//学校获取扣分详情

        public static final String OFFENSE_STUDENT_OFFENSE_DETAIL_LIST = "api/offenseStudentOffense/studentDetailList";//评分明细

        public static final String OFFENSE_SAVE = "api/offenseExtraCareStudent/save";//扣分信息提交

        public static final String OFFENSE_EXTRA_CARE_STUDENT = "api/offenseExtraCareStudent/studentListNew";//扣分明细列表

        public static final String OFFENSE_STUDENT_OFFENSE = "api/offenseStudentOffense/listAll";//本周扣分列表记录

        public static final String OFFENSE_BONUS_MALUS = "api/offenseBonusMalusInfo/list";//重要考勤信息

        public static final String OFFENSE_INFO = "api/offenseInfo/listForApi";//重要考勤信息

        public static final String PARENTCOMMENT_SAVE = "api/parentComment/save";/*新增德育主任/年级主任/班主任和家长评论余额*/

        public static final String PARENTCOMMENT_LIST_ALL = "api/parentComment/listAll";/*德育主任/年级主任/班主任和家长评论余额列表*/

        public static final String TEACHERCOMMENT_SAVE = "api/teacherComment/save";/*新增德育主任/年级主任/班主任和老师评论余额*/

        public static final String TEACHERCOMMENT_LIST_ALL = "api/teacherComment/listAll";/*德育主任/年级主任/班主任给老师评论列表*/

        public static final String EDUCATION_LEARNING_LIST = "api/educationLearning/educationLearningList";

        public static final String SAVE_HONOR = "api/studentHonors/save";//学生荣誉提交

        public static final String HONOR_LIST = "api/offenseStudentOffense/goodList";//获取奖惩详情

        public static final String LIST_BY_STUDENT_ID = "api/studentFamilySituation/listByStudentId";//学生家庭信息

        public static final String SITUATION_LIST_ALL = "api/studentCurrentSituation/listAll";//学生荣誉和学生现状信息

        public static final String GET_HONOR_LIST = "api/studentHonors/listAll";//获取学生荣誉列表

        public static final String UPLOAD_HONOR = "api/studentHonors/uploadFile";//上传荣誉文件

        public static final String GET_HEAVY_LIST = "api/offenseExtraCareStudent/heavyTypeList";//获取留守儿童等信息

        public static final String SAVE_LEFTOVER_CHILD = "api/behindChildren/saveChildren";//新增

        public static final String STUDENT_INFO = "api/homePage/studentInforMation";//学生家长获取本周学生信息

        public static final String SITUATION_SAVE = "api/studentCurrentSituation/save";//学生现在状态保存

        public static final String SITUATION_FAMILY_SAVE = "api/studentFamilySituation/save";//家庭情况保存

        public static final String STUDENT_DEVELOPMENT_DIRECTION_SAVE = "api/studentDevelopmentDirection/save";//学生专长提交

        public static final String SITUATION_UPDATE = "api/studentFamilySituation/update";//家庭情况保存

        public static final String GETVERIFI_CODE = "api/mobileUser/getverifi";//获取验证码

        public static final String SAVE_REGISTER = "api/mobileUser/saveRegisterNew";//注册

        public static final String SAVE_OPERATION = "api/scoreAccount/saveOperationNew"; //保存操作

        public static final String LOGIN = "api/login/loginNewPower"; //登录接口

        /**
         * USER_LOGOUT and ONE_GRADE_PATENTlIST_LOGOUT point to two different login routes,
         * updateLoginState and loginOut/. They are not two names for one path.
         */
        public static final String USER_LOGOUT = "api/login/updateLoginState"; //用户退出

        /**
         * Trailing slash again: concatenating an id yields a path of the form
         * api/login/getMyInformationNew/ followed by that id.
         */
        public static final String GET_INFORMATION = "api/login/getMyInformationNew/";

        public static final String MY_MENU = "api/homePage/myMenuNew"; //我的菜单

        /**
         * allMenu and MY_MENU_Ex sit next to MY_MENU but use different routes; MY_MENU_Ex is under
         * profileSetUp rather than homePage.
         */
        public static final String allMenu = "api/homePage/allMenuNew"; //所有菜单
        public static final String MY_MENU_Ex = "api/profileSetUp/appRoleMenuList"; //我的菜单(新版本)

        /**
         * SCHOOL_FAMILY_LIST, SCHOOL_FAMILY_COUNT and SCHOOL_FAMILY_MESSAGE_LIST each end in a
         * slash. Anything concatenated onto one of them lands in a new segment, and using one bare
         * sends a path that ends with the slash itself.
         */
        public static final String SCHOOL_FAMILY_LIST = "api/schoolFamily/list/";//获取家长信息/

        public static final String SCHOOL_FAMILY_COUNT = "api/schoolFamily/count/";//获取家长信息未读条数的字段接口

        public static final String SCHOOL_FAMILY_MESSAGE_LIST = "api/schoolFamily/messageList/"; //家长消息详情

        public static final String ONE_GRADE_PATENTlIST = "api/schoolFamily/oneGradeParentList"; //一个年级家长列表

        public static final String ONE_GRADE_STUDENTlIST = "api/schoolFamily/oneGradeStudentList"; //一个年级学生列表

        public static final String ONE_GRADE_TEACHERlIST = "api/schoolFamily/oneGradeTeacherList"; //一个年级老师列表

        /**
         * Despite the grade-parent-list wording of the name, the path is the loginOut/ route under
         * login, with a trailing slash.
         */
        public static final String ONE_GRADE_PATENTlIST_LOGOUT = "api/login/loginOut/"; //退出登录

        public static final String SCHOOL_USER_LIST = "api/schoolFamily/schoolUserList";//一个学校校领导列表

        public static final String MYINFORMATION = "api/homePage/myInforMation";//获取个人信息

        public static final String MYSCHOOL = "api/homePage/mySchool";

        public static final String EDITMYPHOTO = "api/homePage/editMyPhoto";

        public static final String MY_COURSE = "api/courseInfos/myCourse";//  获取我的课程接口

        public static final String MY_COURSE_tYPE = "api/courseInfos/myCourseType";

        public static final String REST_PWD = "api/mobileUser/restPwd"; //重置密码

        public static final String pwdVerifiSms = "api/mobileUser/pwdVerifiSms";

        public static final String savePartner = "api/mobileUser/savePartner";

        public static final String isAdviser = "api/scoreAccount/isAdviser";  //判斷用戶是否是紅領巾导师

        public static final String operationList = "api/scoreAccount/operationList"; //分数列表

        public static final String operationClassList = "api/scoreAccount/operationClassList";  //分数列表

        public static final String addAndMinuClassRatingDetails = "api/classRating/addAndMinuClassRatingDetails"; //班级评分

        public static final String STUDENT_SIGN_WAY = "api/offenseStudentOffense/atTypeBySchoolId"; //老师考勤

        public static final String STUDENT_SIGN_IN_MONTH_INFO = "api/offenseStudentOffense/atCountByMonthDetail"; //查看考勤记录

        public static final String STUDENT_SIGN_ALL_LIST = "api/offenseStudentOffense/signAllTime"; //学生签到全部列表

        public static final String TEACHER_ALL_COURSE = "api/courseInfos/teacherAllCourse";//老师课表

        public static final String TEACHER_COURSE = "api/courseInfos/teacherCourse";//老师课表

        public static final String TEACHER_GET_CLASS = "api/teacher/getclassByschoolUserId";

        public static final String STUDENT_SIGN_IN = "api/offenseStudentOffense/studentAttendanceByfreeTime"; //学生签到

        /**
         * Same string as studentAttendanceById below; both constants address one route.
         */
        public static final String STUDENT_ATTENDANCE_BY_STUDENT = "api/offenseStudentOffense/studentAttendanceByStudent";

        public static final String STUDENT_ATTENDANCE_BY_TEACHER = "api/offenseStudentOffense/studentAttendanceByTeacher";

        public static final String studentAttendanceByEveryTime = "api/offenseStudentOffense/studentAttendanceByEveryTime";

        public static final String studentAttendanceById = "api/offenseStudentOffense/studentAttendanceByStudent";

        public static final String studentNowAllCourse = "api/offenseStudentOffense/studentNowAllCourse";

        public static final String REPLY_LETTER = "api/letter/replyLetter";//回复信件

        public static final String SEND_LETTER = "api/letter/sendLetter";//发送信件

        /**
         * GET_SCHOOL_HEAD_TEACHER and GET_SCHOOL_MASTER end with a slash, unlike the other letter
         * paths, so concatenated text becomes its own segment.
         */
        public static final String GET_SCHOOL_HEAD_TEACHER = "api/letter/headTeacher/"; //获取年级组长

        public static final String GET_SCHOOL_MASTER = "api/letter/master/";//get master

        public static final String MYLETTER = "api/letter/myletterNew"; //获取我的信箱

        public static final String letter_deleteById = "api/letter/deleteById";

        /**
         * SCHOOL_FAMILY_COMMENT and UPDATE_STATUS also end with a slash; appending 7, for example,
         * yields api/letter/updateStatus/7 for the latter.
         */
        public static final String SCHOOL_FAMILY_COMMENT = "api/schoolFamily/listMessageComment/";//根据家长消息id查询信息详情和评论列表接口

        public static final String LETTER_DETAIL = "api/letter/letterDetailNew";//查询收信箱的信息详情接口

        public static final String UPDATE_STATUS = "api/letter/updateStatus/";//查询解读信箱和已办信箱时，把信箱信息，变为已读状态接口

        /**
         * Same string as SCHOOLLEAVE_FINDBYID further down; the two are separate fields with equal
         * values.
         */
        public static final String SCHOOL_LEAVE_FIND_BY_ID = "api/schoolLeave/findById";//根据id查询请假单

        public static final String SCHOOL_LEAVE_ADD = "api/schoolLeave/addNew";//新增请假单

        public static final String FIND_BY_GRADEID = "api/schoolLeave/findByGradeId";//查询年级的所有请假单

        public static final String FINDBYSCHOOLID = "api/schoolLeave/findBySchoolId";

        public static final String AfakeStyleUrl = "api/schoolLeave/findLeaveTypeBySchool";

        public static final String SCHOOLLEAVE_UPDATESTATUS = "api/schoolLeave/updateStatusNew";//修改请假状态

        public static final String SAVE_SUGGEST = "api/suggest/saveSuggest";//提交意见建议

        public static final String FIND_SUGGEST = "api/suggest/findSuggest";//查询意见建议

        public static final String suggest_suggestReply = "api/suggest/suggestReply";

        public static final String MOBILEUSER_SAVEPWD = "api/mobileUser/savePwd";//mobileUser,保存密码

        public static final String GUARDATTENDANCE_ = "api/guardAttendance/findBySchoolIdOrGradeIdOrClassIdOrStudentId";//查询学校，年级，班级，或者学生的德育信息

        public static final String mySchoolReport = "api/guardAttendance/mySchoolReport";

        public static final String FIND_DAILY_CLASS_AVGSCORE = "api/offenseStudentOffense/findDailyClassAvgScoreForSchoolMaster"; //查询所有班级的当日德育分数（考勤分数）

        public static final String FIND_MONTHLY_CLASS_AVGSCORE = "api/offenseStudentOffense/findMonthlyClassAvgScoreForSchoolMaster";

        public static final String FIND_HALF_YEAR_SCHOOL_AVGSCORE = "api/offenseStudentOffense/findHalfYearSchoolAvgScoreForEducationMaster"; //查询学校半年度德育考核（考勤分数）

        public static final String FIND_CLASS_HALF_YEAR_ATTENDANCE_EXCEPTION_COUNT = "api/offenseStudentOffense/findClassHalfYearAttendanceExceptionCountForSchoolMasterAndEducationor";

        public static final String FIND_DAILY_EXCEPTION_COUNTBY_CLASSIDS = "api/offenseStudentOffense/findDailyExceptionCountByClassIds";

        public static final String FIND_ONE_STUDENT_EXCEPTION_COUNT = "api/offenseStudentOffense/findOneStudentExceptionCount";

        public static final String FIND_ONE_STUDENT_MONTHLY_EXCEPTION_COUNT = "api/offenseStudentOffense/findOneStudentMonthlyExceptionCount";

        public static final String FIND_ONE_STUDENT_MONTHLY_EXCEPTION_COUNTcl = "api/offenseStudentOffense/findOneStudentMonthlyExceptionCountcl";

        public static final String find_For_School_Master_First_Page = "api/offenseStudentOffense/findForSchoolMasterFirstPage";

        public static final String GET_STUDENTS_BY_SCHOOLID = "api/students/getStudentsBySchoolId"; //根据学校id查所有的学生

        public static final String GET_STUDENT_INFOBY_ID = "api/students/getStudentInfoById";

        public static final String searchStudent = "api/students/studentList";

        public static final String GET_ONE_STUDENT_HALF_YEAR_TOTAL_SCORE = "api/offenseStudentOffense/getOneStudentHalfYearTotalScoreNew";

        public static final String GET_MONTHLY_EACH_ATTENDACNE_COUNT_BY_STUDENT = "api/offenseStudentOffense/getMonthlyEachAttendacneCountBystudent";  //查询一个学生在选择某个月份的每一个考勤类型的 次数（默认是本月份）

        public static final String GET_STUDENTS_VO_BY_CLASSIDS = "api/students/getStudentsVoByClassIds"; //根据班级班级id集合，返回所有的学生vo信息
        /**
         * Same string as students_getStudentsVoByClassId; despite examScore in its name, the path
         * is under students.
         */
        public static final String api_examScore_getStudentsVoByClassId ="api/students/getStudentsVoByClassId";//根据班级id，班级中所有的学生vo信息

        public static final String GET_EACH_COURSE_EXCEPTION_COUNT_BY_MONTH = "api/offenseStudentOffense/getEachCourseExceptionCountByMonth";

        public static final String GET_EACH_COURSE_EXCEPTION_COUNT_BY_DAY = "api/offenseStudentOffense/getEachCourseExceptionCountByDay";

        public static final String GET_STUDENT_SCORE_DALIYBIGHT_WEEKLY_FOR_PARENT = "api/offenseStudentOffense/getStudentScoreDaliybightWeekLyForParent";

        public static final String GET_OFFENSE_VO_BY_DAY = "api/offenseStudentOffense/getOffenseVoByToday";

        public static final String FIND_ADJUST_USER = "api/adjustCourse/findAdjustUser";

        public static final String ADJUST_COURSE_LIST = "api/adjustCourse/adjustCourselist";

        public static final String ADJUST_COURSE_UPDATE_STATUS = "api/adjustCourse/updateStatusNew";

        public static final String ADJUST_COURSE_ADD = "api/adjustCourse/add";

        public static final String REPLACE_COURSE = "api/adjustCourse/replaceCourse";

        public static final String SCHOOLLEAVE_LIST = "api/schoolLeave/schoolLeavelistNew";

        public static final String SCHOOLLEAVE_FINDBYID = "api/schoolLeave/findById";

        public static final String SCHOOLLEAVE_STUDENTLIST = "api/schoolLeave/studentlist";

        public static final String FIND_ALL_FOR_TEACHER = "api/studentGoHome/findAllForTeacher";

        public static final String STUDENT_GOHOME_ADD = "api/studentGoHome/add";

        public static final String SELECT_GRADES_FETCH_CLASS = "api/schoolFamily/selectGradesFetchClass"; //得到学校年级下的班级列表

        public static final String SELECT_GRADES_FETCH_CLASS_TEACHERS = "api/schoolFamily/selectGradesFetchClassTeachers"; //根据年级或者班级得到老师

        public static final String SELECT_GRADE_SFETCH_CLASS_TEACHERS_STATUS = "api/schoolFamily/selectGradesFetchClassTeachersStatus"; //老师根据状态查信息

        public static final String UPDATET_EACHER_STATUS = "api/schoolFamily/updateTeacherStatus"; //退回修改

        public static final String NEXT_VERIFI_SMS = "api/mobileUser/nextVerifiSms";

        public static final String teacher_Now_All_Day = "api/courseInfos/teacherNowAllDay"; //老师今天的所有课程列表

        public static final String studentSign_teacherSignDetail = "api/studentSign/teacherSignDetail";  //老师的签到详情

        public static final String getTeacherCode = "api/mobileUser/getTeacherCode";  //老师获取注册验证码

        public static final String FIND_GRADESVO_BY_SCHOOLID = "api/grades/findGradesVoBySchoolId";  //获取年级

        public static final String FIND_GRADESVO_BY_BranchID = "api/schoolBranch/findGradeByBranchId";

        public static final String getAllSchoolUserBySchoolId = "api/teacher/getByschoolUserBySchoolId";  //根据学校获取全部老师信息

        public static final String getByCompanyId = "api/jobUser/getByCompanyId";//简历园区，查询企业的职位变动记录

        public static final String jobUser_findAllCategory = "api/jobUser/findAllCategory";//简历园区，查询职业分类

        public static final String studentResume_departmentList = "api/jobUser/departMentList";//简历园区，查询企业部门接口

        public static final String jobPosition_applyCompanyList = "api/jobPosition/applyCompanyList";

        public static final String jobPosition_checkCompany = "api/jobPosition/checkCompany";

        /**
         * This entry and the page entries after it carry their own scheme and host, so each is a
         * complete address on its own rather than a path to join with a server base.
         */
        public static final String administration = "https://api.vendor.example/app/website/administration.html";//隐私协议

        public static final String parents= "https://api.vendor.example/app/website/parents.html";//隐私协议

        public static final String principal= "https://api.vendor.example/app/website/principal.html";//隐私协议

        public static final String privateTerms= "https://active.clewm.net/CMX9Zz?qrurl=http://qr04.cn/CMX9Zz&gtype=1&key=YOUR_QR_KEY";//隐私协议

        public static final String protocols= "https://api.vendor.example/app/website/protocols.html";//隐私协议

        public static final String  security= "https://api.vendor.example/app/website/security.html";//隐私协议

        public static final String sxpq_agreement= "https://api.vendor.example/app/website/management.html";//隐私协议

        public static final String sd_administration = "https://api.vendor.example/app/website/SDadministration.html";//隐私协议
        public static final String students = "https://api.vendor.example/app/website/students.html";//隐私协议

        public static final String teachers = "https://api.vendor.example/app/website/teachers.html";//隐私协议

        /**
         * Absolute https URL, so the update metadata cannot be altered on the way.
         */
        public static final String updateCheck = "https://files.vendor.example/androd-apk-xml/UpdateApp.xml";

        /**
         * Non-final, so it is set at class initialization, can be reassigned at run time, and is
         * not usable as a constant expression.
         */
        public static String schoolLeave_confirmLeaveTime = "api/schoolLeave/confirmLeaveTime";

        /**
         * Shares its path with getTeacherEvaluationTask: two names, one route.
         */
        public static final String getMyRecentEvaluationList = "api/evluation/myRecentEvluationList";   //我的最新评分记录，这里做老师评分任务

        public static final String getMyEvaluationByRateId = "api/evluation/detailByRateId";   //我的最新评分记录，这里做老师评分任务

        public static final String getEvaluationRateList = "api/evluation/evalutionRatelist";   //评分准备好的主题列表

        public static final String getTeacherEvaluationTask = "api/evluation/myRecentEvluationList";   //获取评分任务

        public static final String getTeacherEvaluationShenSu = "api/evluation/myCheckEvalution";   //我可审核的评分记录

        public static final String getMyEvaluationList = "api/evluation/myEvluationList"; //  获取我的评分详情接口

        public static final String getMyVerifyEvalution = "api/evluation/myVerifyEvalution";

        public static final String getMyYearlyEvaluation = "api/evluation/evluationByMonthAndyear";

        public static final String getTeacherEvalList = "api/evluation/myEvList";

        /**
         * Same path as ev_masterEvaluationList_ex below, under evluation2 rather than evluation.
         */
        public static final String getTeacherEvalList2 = "api/evluation2/getAuthorityByUserId";

        public static final String getManualScoring1List = "api/evluation/handChecklist";

        public static final String getManualScoring2List = "api/evluation/handMobileList";

        public static final String getManualScoringDetail = "api/evluation/handRateDetailById";

        public static final String saveManualScoring = "api/evluation/saveHandCheck";

        public static final String applyByRateId = "api/evluation/applyByRateId";

        public static final String directory = "api/evluation/findCatePathByRateId";

        /**
         * In the ev_ group the server segment is spelled evluation, so a text search for a route
         * must use that exact spelling.
         */
        public static final String ev_MasterVerifyList = "api/evluation/myVerifylist";
        public static final String ev_addOrDeleteUserToTeam = "api/evluation/addOrdeleteUserToteam";
        public static final String ev_addOrdeleteEvluationByEvluationId = "api/evluation/addOrdeleteEvluationByEvluationId";
        public static final String ev_checkDetailByRateIdAndMobileId = "api/evluation/checkDetailByRateIdAndMobileId";
        public static final String ev_evaluationDetailByTeamId = "api/evluation/evluationDetailByteamId";
        public static final String ev_masterEvaluationList = "api/evluation/masterEvluationList";
        public static final String ev_masterEvaluationList_ex = "api/evluation2/getAuthorityByUserId";
        public static final String ev_myChecklist = "api/evluation/myChecklist";
        public static final String ev_oneTeacherOfEvaluationDetail = "api/evluation/oneTeacherOfEvaluationdetail";
        public static final String ev_oneTeamAllApply = "api/evluation/oneTeamAllApply";
        public static final String ev_oneTeamAllVerify = "api/evluation/oneTeamAllVerify";
        public static final String ev_teamBySchoolId = "api/evluation/teamBySchoolId";
        public static final String ev_teamDetailByTeamId = "api/evluation/teamDetailByTeamId";
        public static final String ev_updateAndCheck = "api/evluation/updateAndCheck";
        public static final String ev_updateAndVerify = "api/evluation/updateAndVerify";
        public static final String ev_verifyDetailByRateIdAndMobileId = "api/evluation/verifyDetailByRateIdAndMobileId";
        public static final String ev_waitMeToChecklist = "api/evluation/waitMeToChecklist";
        public static final String ev_waitMeToVerifyList = "api/evluation/waitMeToVerifylist";

        public static final String temporaryScore = "api/evluation/totalScoreByRateId";
        public static final String temporaryTaskCreate = "api/evluation/reportTask";
        public static final String temporaryTaskDetails = "api/evluation/temporaryDetailByRateId";
        /**
         * Same path as upFileUrl a few lines below.
         */
        public static final String temporaryTaskDetailsUpFile = "api/evluation/uploadFile";
        public static final String temporaryTaskList = "api/evluation/parentTemparoyList";
        public static final String temporaryTaskStaff = "api/evluation/findMobileListByEvId";
        public static final String upFileUrl = "api/evluation/uploadFile";

        public static final String mobileUser_saveParentInformation = "api/mobileUser/saveParentInformation";  //根据家长id和班级id，保存家长个人信息

        public static final String mailList_oneClassList = "api/mailList/oneClassList";  //误入通讯录，根据班级id查询该班级所有信息

        public static final String mailList_findClassBySchoolId = "api/mailList/findClassBySchoolId"; //查询学校所有班级id和班级名称

        public static final String getTeacherScoreAndRate = "api/evluation/findTeacherScoreAndRate"; //查询老师积分和星级

        public static final String mySuggestBypage = "api/suggest/mySuggestBypage";  //家长查询自己意见建议分页

        public static final String studentResit_addScoreResit = "api/studentResit/addScoreResit";  //添加积分补录记录（根据学生）

        public static final String studentResit_resitDetail = "api/studentResit/resitDetail";  //一个补录的详情

        public static final String studentResit_studentResitList = "api/studentResit/studentResitList";  //学生补录列表

        public static final String studentResit_studentResitDetai = "api/studentResit/studentResitDetail";  //学生补录详情

        public static final String studentResit_updateScoreResit = "api/studentResit/updateScoreResit";  //补录审批

        public static final String api_studentResit_resitList = "api/studentResit/resitList";  //补录列表
        /**
         * Typed Object rather than String, so it is not a compile-time constant. It cannot be
         * passed directly where a String is declared; a caller needs a cast or toString().
         */
        public static final Object studentResit_majorRate =  "api/studentResit/majorRate";  //补录负责人等级标诶准
        public static final String classRating_ratingList = "api/classRating/ratingList";  //班级评分等级列表
        public static final String classRating_exchangeClassRatingDetail = "api/classRating/exchangeClassRatingDetail";  //证据类型列表
        public static final String classRating_updateDeclaration = "api/classRating/updateDeclaration";  //添加证据类型
        /**
         * The route carries a New suffix that the field name lacks, as with SAVE_REGISTER,
         * SAVE_OPERATION and scoreAccount_registerList.
         */
        public static final String classRating_listClassRating = "api/classRating/listClassRatingNew";  //获取班级评分记录
        public static final String classRating_addClassRating = "api/classRating/addClassRating";  //申请班级加分
        public static final String classRating_listClassRatingDetail = "api/classRating/listClassRatingDetail";  //班级评分明细
        public static final String classRating_oneClassRatingDetails = "api/classRating/oneClassRatingDetails";  //班级评分记录

        public static final String circleCommen_saveComment = "api/circleCommen/saveComment";  //班级文化评论
        public static final String circleCommen_list = "api/circleCommen/list";
        public static final String circleHandUp_list = "api/circleHandUp/list";
        public static final String circleHandUp_saveCircleHandUp = "api/circleHandUp/saveCircleHandUp";
        public static final String classCultrue_findClassByGradeYear = "api/classCultrue/findClassByGradeYear";  //班级文化
        public static final String classCultrue_saveHandUp = "api/classCultrue/saveHandUp";  //点赞,取消点赞
        public static final String classCultrue_saveComment = "api/classCultrue/saveComment";  //评论
        public static final String classCultrue_listDynamic = "api/classCultrue/listDynamic";  //获取动态列表
        public static final String classCultrue_listCircleById = "api/classCultrue/listCircleById";  //获取班级动态详情

        public static final String deleteBybehindChildrenId = "api/behindChildren/deleteBybehindChildrenId"; //留守儿童删除
        public static final String updateBehindChildrenId = "api/behindChildren/updateBehindChildrenId"; //留守儿童修改

        public static final String classCircle_myCollection = "api/classCircle/myCollection"; //获取我的收藏列表
        public static final String classCircle_deleteById = "api/classCircle/deleteById"; //删除动态
        public static final String classCultrue_reportDynamic = "api/classCultrue/reportDynamic"; //发布班级文化
        public static final String classCircle_reportDynamic = "api/classCircle/reportDynamic"; //发布编辑校园圈
        public static final String classCircle_listDynamic = "api/classCircle/listDynamic"; //获取动态列表
        public static final String classCircle_listCircleById = "api/classCircle/listCircleById"; //班新版圈子接口

        public static final String courseImprove_listCourseImprove = "api/courseImprove/listCourseImprove";

        public static final String scoreAccount_saveProvide = "api/scoreAccount/saveProvide";//保存提供证据
        public static final String scoreAccount_myProvide = "api/scoreAccount/myProvide";// 我的提供证据列表
        public static final String scoreAccount_myScoreList = "api/scoreAccount/myScoreList";// 我的分數列表
        public static final String scoreAccount_myReahDetail = "api/scoreAccount/myReahDetail";// 我的基本分数-- 首页接口
        public static final String scoreAccount_parentReachDetail = "api/scoreAccount/parentReachDetail";// 我的基本分数-- 首页接口
        public static final String scoreAccount_inviteList = "api/scoreAccount/inviteList";// 我的邀请列表
        public static final String scoreAccount_saveAdviser = "api/scoreAccount/saveAdviser";//提交邀请信息
        public static final String scoreAccount_registerList = "api/scoreAccount/registerListNew";//邀请注册列表
        public static final String scoreAccount_everyScore = "api/scoreAccount/everyScore";//每日分数查询
        public static final String scoreAccount_myScore = "api/scoreAccount/myScore";//所有分数查询
        public static final String scoreAccount_scoreClassRankList = "api/scoreAccount/scoreClassRankList";//班级分数查询班级
        public static final String scoreAccount_scoreRankList = "api/scoreAccount/scoreRankListNew";//班级分数查询整个学校
        public static final String workRate_actListByMobileId = "api/workRate/actListByMobileId";//活动列表

        public static final String workRate_myStudentList = "api/workRate/myStudentList";//获取学生老师列表
        public static final String workRate_rateWorkStudent = "api/workRate/rateWorkStudent";// 删除时 array[0]为 true 为否则false
        public static final String workRate_updateRateWork = "api/workRate/updateRateWork";//评分
        public static final String questionnaire_isShowByQuestionnaireId = "api/questionnaire/isShowByQuestionnaireId";//是否显示
        public static final String questionnaire_createQuestionnaire = "api/questionnaire/createQuestionnaire";//创建报告
        public static final String questionnaire_findConditonByQuestionnaireId = "api/questionnaire/findConditonByQuestionnaireId";//获取问卷条件列表（所有） -   查看答案
        public static final String questionnaire_findNewByQuestionnaireId = "api/questionnaire/findNewByQuestionnaireId";//获取问卷条件列表（最新） -   填写空缺
        public static final String questionnaire_findByQuestionnaireId = "api/questionnaire/findByQuestionnaireId";//获取问卷列表
        public static final String api_question_findByQuestionId = "api/question/findByQuestionId";//获取问题列表
        public static final String question_careTypeList = "api/question/careTypeList";
        public static final String question_createQuestion = "api/question/createQuestion";
        public static final String question_findConditonByQuestionnaireId = "api/question/findByQuestionnaireId";
        public static final String question_updateQuestion = "api/question/updateQuestionById";
        public static final String questionnaire_updateByQuestionnaireId = "api/questionnaire/updateByQuestionnaireId";//审核
        public static final String questionnaire_mobileUserList = "api/questionnaire/mobileUserList";//获取当前学校家长列表，会审列表
        public static final String questionnaire_noZeroReportmobileUserList = "api/questionnaire/noZeroReportmobileUserList";//获取见短信的家长列表，会审列表
        public static final String findByParentPhone = "api/mobileUser/findByParentPhone";//查看家长有无学生
        public static final String findByStudentPhone = "api/mobileUser/findByStudentPhone";//查看学生有无学生
        public static final String api_schoolBranch_findBranch = "api/schoolBranch/findBranch";//获取盟校列表


        public static final String redBag_findReWardBySchoolId = "api/redBag/findReWardBySchoolId";//红包记录
        public static final String redBag_findDetailByActivId = "api/redBag/findDetailByActivId";//红包记录详情
        public static final String redBaglist = "api/redBag/list";
        public static final String findConditionType = "api/redBag/findConditionType";
        public static final String findOneActiveByHome = "api/redBag/findOneActiveByHome";
        public static final String reportActiveRedBag = "api/redBag/reportActiveBag";//发布活动红包
        public static final String getActiveRedBag = "api/redBag/getActiveRedBag";//领取活动的红包
        public static final String reportRedBag = "api/redBag/reportRedBag";//发布相拍的红包
        public static final String getRedBag = "api/redBag/getRedBag";//领取相拍的红包
        /**
         * Non-final, like myComment, myHandSum and api_schoolFamily_pushAgin nearby, so these can
         * be reassigned at run time and do not count as constant expressions.
         */
        public static String findParentByStudentId = "api/mobileUser/findParentByStudentId";//查看家长有无学生
        public static final String saveLearningHandUp = "api/learningHandUp/saveLearningHandUp";//学习点赞取消点赞
        public static final String saveComment = "api/learningComment/saveComment";
        public static String myComment = "api/learningComment/myComment";
        public static String myHandSum = "api/learningComment/myHandSum";
        public static final String listMessageComment = "api/educationLearning/listMessageComment";
        public static final String saveCommentHandUp = "api/commentHandUp/saveCommentHandUp";
        public static final String schoolLeave_findCheckNum = "api/schoolLeave/findCheckNum";//学校首页首页请假待审核件数
        public static final String studentReport_checkByTeacher = "api/studentReport/checkByTeacher";
        public static final String studentReport_masterReportList = "api/studentReport/masterReportList";
        public static final String studentReport_nosubmitList = "api/studentReport/nosubmitList";
        public static final String studentReport_oneDayHomeworkList = "api/studentReport/oneDayhomeworkList";
        public static final String studentReport_reportCount = "api/studentReport/reportCount";
        public static final String studentReport_studentReportList = "api/studentReport/studentReportList";
        public static final String studentReport_teacherReportList = "api/studentReport/teacherReportList";
        public static final String studentReport_teacherUpHomeworkList = "api/studentReport/teacherUpHomeworkList";
        public static final String studentReport_writeReport = "api/studentReport/writeReport";
        public static String api_schoolFamily_pushAgin = "api/schoolFamily/pushAgin";//再此推送
        public static final String saveLearningRead = "api/learningRead/saveLearningRead";//学习阅读
        public static final String api_students_removeStudent = "api/students/removeStudent";//毕业学生
        public static final String offenseExtraCareStudent_findHeadTeacherByExtra = "api/offenseExtraCareStudent/findHeadTeacherByExtra";//找职位
        public static final String add_Student_Extra = "api/offenseExtraCareStudent/addStudentExtra";
        public static final String api_offenseExtraCareStudent_saveStudentRecord = "api/offenseExtraCareStudent/saveStudentRecord";
        public static final String api_offenseExtraCareStudent_oneStudentRecordDetail = "api/offenseExtraCareStudent/oneStudentRecordDetail";
        public static final String writeQuestionRecord_WriteRecordReport = "api/writeQuestionRecord/WriteRecordReport";//提交问卷
        public static final String writeQuestionRecord_WriteZeroReport ="api/writeQuestionRecord/WriteZeroReport";
        public static final String writeQuestionRecord_updateRecordReport = "api/writeQuestionRecord/updateRecordReport";
        public static final String offenseExtraCareStudent_isInSchool = "api/offenseExtraCareStudent/isInSchool";
        public static final String offenseExtraCareStudent_findSchoolSign = "api/offenseExtraCareStudent/findSchoolSign";//schoolSign
        public static final String students_addStudentToClass ="api/students/addStudentToClass";//添加学生
        public static final String students_addNewStudentToThisClass ="api/students/addNewStudentToThisClass";//添加新生
        public static final String students_removeStudentList ="api/students/removeStudentList";//班级学生批量毕业
        public static final String students_getStudentsVoByClassId ="api/students/getStudentsVoByClassId";//根据班级id，班级中所有的学生vo信息
        public static final String students_getStudentsVoByName = "api/students/getStudentsVoByName";

        public static final String api_examScore_studentPersonalScore = "api/examScore/studentPersonalScore"; //家长查询单个孩子具体分数和记录
        public static final String api_examScore_listScoreSection = "api/examScore/listScoreSection";//查询学校考试分段
        public static final String api_examScore_scoreList = "api/examScore/scoreList";//查询一次考试班级和年纪平均分,学生排排行
        public static final String api_examScore_recoredRate ="api/examScore/recoredRate";//查看是否登记率为100%
        public static final String api_examScore_addMyExam ="api/examScore/addMyExam";//添加考试名 与成绩登记不同
        public static final String api_examScore_classEveryExamAvgScore ="api/examScore/classEveryExamAvgScore";//每次考试班级和年级排名
        public static final String api_examScore_classAvgScore ="api/examScore/classAvgScore";//考试班级或年变化
        public static final String api_examScore_classScorelist ="api/examScore/classScorelist";//每个班级排行
        public static final String examScore_addStudentListScore ="api/examScore/addStudentListScore";//登记多个成绩

        public static final String api_examScore_studentScoreList="api/examScore/studentScoreList";//查询单个学生分数列表
        public static final String examScore_sectionList = "api/examScore/sectionList";//获取学校考试分段
        /**
         * Named under examScore, but the path is under examComment, next to api_examComment_list.
         */
        public static final String api_examScore_addExamComment = "api/examComment/addExamComment";
        public static final String api_examComment_list = "api/examComment/list";
        public static final String api_examScore_faultUrl = "api/examScore/faultUrl";
        public static final String api_examScore_myFaultBypage = "api/examScore/myFaultBypage";
        public static final String api_examScore_oneStudentClassGrade = "api/examScore/oneStudentClassGrade";
        public static final String api_examScore_oneStudentScoreLists = "api/examScore/oneStudentScoreLists";
        public static final String api_examScore_perfectAndExcellentStudent = "api/examScore/perfectAndExcellentStudent";
        public static final String api_examScore_saveStudentfault = "api/examScore/saveStudentfault";
        public static final String api_examScore_studentTrendList = "api/examScore/studentTrendList";
        public static final String api_examScore_teacherMajorList = "api/examScore/teacherMajorList";
        public static final String api_examScore_updateByStudentList = "api/examScore/updateByStudentList";
        public static final String examScore_myStrongAndWeak = "api/examScore/myStrongAndWeak";
        public static final String examScore_updateMyExam = "api/examScore/updateMyExam";
        public static final String examScore_updateStudentList = "api/examScore/updateStudentList";
        public static final String goodAndBadProject = "api/examScore/goodAndBadProject";
        public static final String studentPersonalCircle = "api/examScore/studentPersonalCircle";

        public static final String writeQuestionRecord_findQuestionnaireList="api/writeQuestionRecord/findQuestionnaireList";//获取学校问卷列表
        public static final String writeQuestionRecord_findQuestionnaireListCount="api/writeQuestionRecord/findQuestionnaireListCount";//获取学校问卷列表数字
        public static final String writeQuestionRecord_findWriteMobileList ="api/writeQuestionRecord/findWriteMobileList";//学生填写记录列表
        public static final String writeQuestionRecord_findNotWriteRecordList = "api/writeQuestionRecord/findNotWriteRecordList";// 学生未填写列表
        public static final String writeQuestionRecord_findRecordDetailById="api/writeQuestionRecord/findRecordDetailById";//学生填写记录
        public static final String writeQuestionRecord_findWriteRecordList="api/writeQuestionRecord/findWriteRecordList";//未填写列表

        /**
         * Named writeQuestionRecord_, but the path is under questionnaire.
         */
        public static final String writeQuestionRecord_findupdateQuestionnaireList = "api/questionnaire/findupdateQuestionnaireList";//问卷详情
        public static final String writeQuestionRecord_updateFlag = "api/writeQuestionRecord/updateFlag";//提交问卷

        public static final String writeQuestionRecord_findMyWriteRecordReport ="api/writeQuestionRecord/findMyWriteRecordReport";//家长学生填写记录
        public static final String writeQuestionRecord_synchroYesterRecord ="api/writeQuestionRecord/synchroYesterRecord";//获取支持列表
        public static final String writeQuestionRecord_findQuestionnaireRecordList = "api/writeQuestionRecord/findQuestionnaireRecordList"; //问卷详细家长记录

        public static final String deleteScoreData = "api/classRating/deleteByclassRatingId";//删除班级加分记录

        public static final String forbidStudent_list = "api/forbidStudent/list";
        public static final String saveForbiddenStudent = "api/forbidStudent/saveForbiddenStudentNew";
        public static final String removeForbiddenStudent = "api/forbidStudent/removeForbiddenStudentNew";

        public static final String files = "api/prize/recieveFile";

        public static final String api_offenseList = "api/offenseBonusMalusInfo/offenseList";
        public static final String api_offenseListNew = "api/offenseBonusMalusInfo/offenseListNew";

        public static final String offenseStudentOffense_firstStudentOffense = "api/offenseStudentOffense/firstStudentOffense";
        public static final String offenseStudentOffense_studentReward = "api/offenseStudentOffense/studentReward";
        public static final String offenseStudentOffense_studentPunish = "api/offenseStudentOffense/studentPunish";
        public static final String offenseStudentOffense_studentOffense = "api/offenseStudentOffense/studentOffenseNew";
        public static final String offenseStudentOffense_parentNotLove = "api/offenseStudentOffense/parentNotLove";
        public static final String offenseStudentOffense_parentNotLoveDetail = "api/offenseStudentOffense/parentNotLoveDetail";
        public static final String offenseStudentOffense_oneSolution = "api/offenseStudentOffense/oneSolution";
        public static final String offenseStudentOffense_updateClassImage = "api/offenseStudentOffense/updateClassImage";
        public static final String offenseStudentOffense_updateIsLoveById = "api/offenseStudentOffense/updateIsLoveById";
        public static final String offenseStudentOffense_changeClassId = "api/offenseStudentOffense/changeClassId";
        public static final String offenseStudentOffense_changeClassIdByGradeId = "api/offenseStudentOffense/changeClassIdByGradeId";
        public static final String offenseStudentOffense_deletByOffenseId = "api/offenseStudentOffense/deletByOffenseId";
        public static final String offenseStudentOffense_findEverystudent = "api/offenseStudentOffense/findEverystudent";
        public static final String offenseStudentOffense_findIsReduce = "api/offenseStudentOffense/findIsReduce";
        public static final String offenseStudentOffense_findParentRewardNum = "api/offenseStudentOffense/findParentRewardNum";
        public static final String offenseStudentOffense_myhonour = "api/offenseStudentOffense/myhonour";

        public static final String offenseStudentOffense_oneStudentRecordByExamTypeId = "api/offenseStudentOffense/oneStudentRecordByExamTypeId";
        public static final String offenseStudentOffense_getStudentByExamType = "api/offenseStudentOffense/getStudentByExamType";

        public static final String offenseWarning_addGradeWarning = "api/offenseWarning/addGradeWarning";
        public static final String offenseWarning_findClassId = "api/offenseWarning/findClassId";
        /**
         * Named offenseWarning_, but the path is under offenseExtraCareStudent.
         */
        public static final String offenseWarning_findStaffByStudentId = "api/offenseExtraCareStudent/findStaffByStudentId";
        public static final String offenseWarning_getWarningCount = "api/offenseWarning/getWarningCount";
        /**
         * The only api path here that begins with a slash. Under standard relative-reference
         * resolution, such a path is taken from the host root rather than appended to any base
         * path.
         */
        public static final String offenseWarning_listWarningDetail = "/api/offenseWarning/listWarningDetail";

        public static final String newClassAvgScoreList="api/offenseStudentOffense/newClassAvgScoreList";//德育分管情况统计表

        //求职与实习相关接口
        public static final String searchCompany_MyfastenTeacher = "api/studentResume/MySearchfastenTeacher";
        public static final String searchCompany_fastenTeacher = "api/searchCompany/fastenTeacher";
        public static final String searchCompany_letGoSearchResumeList = "api/searchCompany/letGoSearchResumeList";
        public static final String searchCompany_mySearcList = "api/searchCompany/mySearcList";
        public static final String searchCompany_passAndChooseTeacher = "api/searchCompany/passAndChooseTeacher";
        public static final String searchCompany_passOrRefuseByTeacher = "api/searchCompany/passOrRefuseByTeacher";
        public static final String searchCompany_saveCompany = "api/searchCompany/saveCompany";
        public static final String searchCompany_searchComanyCheckByself = "api/searchCompany/searchComanyCheckByself";
        public static final String searchCompany_searchComanyDetail = "api/searchCompany/searchComanyDetail";

        /**
         * sendResume_MyfastenTeacher and sendResume_noWorkfastenTeacher live under studentResume,
         * as does searchCompany_MyfastenTeacher above, so the name prefix is not a reliable guide
         * to the server segment in this job group.
         */
        public static final String sendResume_MyfastenTeacher = "api/studentResume/MyfastenTeacher";
        public static final String sendResume_applyBySchool = "api/sendResume/applyBySchool";
        public static final String sendResume_fastenTeacher = "api/sendResume/fastenTeacher";
        public static final String sendResume_letGoResumeList = "api/sendResume/letGoResumeList";
        public static final String sendResume_myCompany = "api/sendResume/myCompany";
        public static final String sendResume_myPositonList = "api/sendResume/myPositonList";
        public static final String sendResume_noWorkfastenTeacher = "api/studentResume/noWorkfastenTeacher";
        public static final String sendResume_passAndChooseTeacher = "api/sendResume/passAndChooseTeacher";
        public static final String sendResume_passOrRefuseByTeacher = "api/sendResume/passOrRefuseByTeacher";
        public static final String sendResume_regretInviteWork = "api/sendResume/regretInviteWork";
        public static final String sendResume_replyInvite = "api/sendResume/replyInvite";
        public static final String sendResume_replyInviteWork = "api/sendResume/replyInviteWork";
        public static final String sendResume_sendResumeDetail = "api/sendResume/sendResumeDetail";
        /**
         * The name points to worked students, while the route is hasWorkList, which shares no word
         * with the name.
         */
        public static final String sendResume_students_worked = "api/sendResume/hasWorkList";

        public static final String studentResume_applyNoWork = "api/studentResume/applyNoWork";
        public static final String studentResume_confirmWork = "api/studentResume/confirmWork";
        public static final String studentResume_createResume = "api/studentResume/createResume";
        public static final String studentResume_deleteCertificateByResumeId = "api/studentResume/deleteCertificateByResumeId";
        public static final String studentResume_deleteEducationByResumeId = "api/studentResume/deleteEducationByResumeId";
        public static final String studentResume_deleteExperienceByResumeId = "api/studentResume/deleteExperienceByResumeId";
        public static final String studentResume_deleteSkillByResumeId = "api/studentResume/deleteSkillByResumeId";
        public static final String studentResume_deleteVedioByResumeId = "api/studentResume/deleteVedioByResumeId";
        public static final String studentResume_fastenTeacher = "api/studentResume/fastenTeacher";
        public static final String studentResume_isConfirmWork = "api/studentResume/isConfirmWork";
        public static final String studentResume_myApplyNoworkRecord = "api/studentResume/myApplyNoworkRecord";
        public static final String studentResume_noWorkResumeList = "api/studentResume/noWorkResumeList";
        /**
         * Points at passAndChooseTeacherBystudentStatus, a different route from the searchCompany
         * and sendResume passAndChooseTeacher entries.
         */
        public static final String studentResume_passAndChooseTeacher = "api/studentResume/passAndChooseTeacherBystudentStatus";
        public static final String studentResume_passOrRefuseByApplyId = "api/studentResume/passOrRefuseByApplyId";
        public static final String studentResume_provideToStudent = "api/studentResume/provideToStudent";
        public static final String studentResume_schoolJobByCompany = "api/studentResume/schoolJobByCompany";
        public static final String studentResume_sendResume = "api/studentResume/sendResume";
        public static final String studentResume_studentSignRate = "api/studentResume/studentSignRate";
        public static final String studentResume_updateFirstVedioByResumeId = "api/studentResume/updateFirstVedioByResumeId";
        public static final String studentResume_updateInformationByResumeId = "api/studentResume/updateInformationByResumeId";
        public static final String studentResume_updateOraddCertificateByResumeId = "api/studentResume/updateOraddCertificateByResumeId";
        public static final String studentResume_updateOraddEducationByResumeId = "api/studentResume/updateOraddEducationByResumeId";
        public static final String studentResume_updateOraddExperienceByResumeId = "api/studentResume/updateOraddExperienceByResumeId";
        public static final String studentResume_updateOraddReward = "api/studentResume/updateOraddReward";
        public static final String studentResume_updateOraddSkillByResumeId = "api/studentResume/updateOraddSkillByResumeId";
        public static final String studentResume_updateWantJobByResumeId = "api/studentResume/updateWantJobByResumeId";

        public static final String studentSign_StudentSignList = "api/studentSign/StudentSignList";
        public static final String studentSign_StudentWarnSignList = "api/studentSign/StudentWarnSignList";
        /**
         * Named studentSign_, but this entry and the next are under sendResume, while
         * studentSign_saveWarnAddressOrUpdate stays under studentSign.
         */
        public static final String studentSign_addOrUpdateSignAddress = "api/sendResume/addOrUpdateSignAddress";
        public static final String studentSign_deleteBySignAddressId = "api/sendResume/deleteBySignAddressId";
        public static final String studentSign_departmentDetailList = "api/studentSign/departmentDetailList";
        public static final String studentSign_isSignTodayAndSignAddress = "api/studentSign/isSignTodayAndSignAddress";
        public static final String studentSign_masterDepartmentDetailList = "api/studentSign/masterDepartmentDetailList";
        public static final String studentSign_masterSignDetailList = "api/studentSign/masterSignDetailList";
        public static final String studentSign_saveLocationWarnSign = "api/studentSign/saveLocationWarnSign";
        public static final String studentSign_saveSign = "api/studentSign/saveSign";
        public static final String studentSign_saveWarnAddressOrUpdate = "api/studentSign/saveWarnAddressOrUpdate";
        public static final String studentSign_studentAllSignList = "api/studentSign/studentAllSignList";
        public static final String studentSign_workStudentList = "api/studentSign/workStudentList";
        /**
         * Has no group prefix in its name, but the path is under studentSign with the other sign
         * routes.
         */
        public static final String noWorkDetailList = "api/studentSign/noWorkDetailList";

        public static final String studentSuggest_replySuggest = "api/studentSuggest/replySuggest";
        public static final String studentSuggest_saveSuggest = "api/studentSuggest/saveSuggest";
        public static final String studentSuggest_studentSuggestList = "api/studentSuggest/studentSuggestList";
        public static final String studentSuggest_suggestDetailById = "api/studentSuggest/suggestDetailById";
        public static final String studentSuggest_teacherSuggestList = "api/studentSuggest/teacherSuggestList";

        public static final String studentSummary_StudentSummaryList = "api/studentSummary/StudentSummaryList";
        public static final String studentSummary_checkByTeacher = "api/studentSummary/checkByTeacher";
        /**
         * The names say Report, but masterReportList and teacherReportLis map to masterSummaryList
         * and teacherSummaryList, while reportCount keeps report in its path.
         */
        public static final String studentSummary_masterReportList = "api/studentSummary/masterSummaryList";
        public static final String studentSummary_reportCount = "api/studentSummary/reportCount";
        public static final String studentSummary_teacherReportLis = "api/studentSummary/teacherSummaryList";
        /**
         * A plain compile-time String like most entries here, so it can serve in annotations and
         * case labels, unlike the non-final and Object-typed entries elsewhere in this class.
         */
        public static final String studentSummary_writeSummary = "api/studentSummary/writeSummary";
    }

}
