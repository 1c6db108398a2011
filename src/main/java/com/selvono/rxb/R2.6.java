package com.selvono.rxb;

/**
 * Holds int constants grouped by nested class, one constant per named entry. Every field is static
 * final with a literal initializer, so each is a compile-time constant. The compiler copies the
 * number into any class that reads it, which is why these values can appear in annotation
 * attributes and switch case labels. A changed number reaches a caller only after that caller is
 * compiled again.
 */
public final class R2 {
  /**
   * Dimension entries take the contiguous range 2408 to 2519, 112 values in all. Each value is the
   * first one plus the entry's position. For example, 2408 + 13 gives 2421 for the fourteenth
   * entry, _200. Inserting a name shifts every later value up by one, and any class still compiled
   * against the old numbers would then point at a neighbouring entry.
   */
  public static final class dimen {
    /**
     * Names are ordered by their characters' code values, not by human alphabetical order.
     * Uppercase letters sort before the underscore, and the underscore sorts before lowercase
     * letters. So the four capitalised names come first, then the names with a leading underscore,
     * then the lowercase ones. A new name belongs where that ordering puts it, and the values
     * after it are renumbered.
     */
    public static final int ConversationItemHeight = 2408;

    public static final int LargeAvatarSize = 2409;

    public static final int LargeTextSize = 2410;

    public static final int TitleTextSize = 2411;

    /**
     * A Java identifier cannot start with a digit, so these names keep a leading underscore to be
     * legal. The number in a name like _0dp or _200 is part of the name only. It is unrelated to
     * the int assigned, which is 2412 here.
     */
    public static final int _0dp = 2412;

    /**
     * _100dp comes before _10dp because, after "_10", the character '0' has a lower code than 'd'.
     * Digits in these names are compared as characters, not as numbers. For the same reason _18
     * sorts ahead of _1dp, and _2 comes after all names starting "_1".
     */
    public static final int _100dp = 2413;

    public static final int _10dp = 2414;

    public static final int _12dp = 2415;

    public static final int _15dp = 2416;

    /**
     * Some names here carry a "dp" suffix and some do not, as with _16 and _18. The suffix is only
     * part of the identifier, and code looks these up by the exact name as written.
     */
    public static final int _16 = 2417;

    public static final int _18 = 2418;

    public static final int _1dp = 2419;

    public static final int _2 = 2420;

    public static final int _200 = 2421;

    public static final int _300 = 2422;

    public static final int _400 = 2423;

    public static final int _500 = 2424;

    public static final int _600 = 2425;

    /**
     * The names with this shared prefix form one unbroken run from 2426 to 2503, because they sort
     * together. Their values still follow the one sequence of the enclosing class, with no gap or
     * separate range for the prefix.
     */
    public static final int abc_action_bar_content_inset_material = 2426;

    public static final int abc_action_bar_content_inset_with_nav = 2427;

    public static final int abc_action_bar_default_height_material = 2428;

    public static final int abc_action_bar_default_padding_end_material = 2429;

    public static final int abc_action_bar_default_padding_start_material = 2430;

    public static final int abc_action_bar_elevation_material = 2431;

    public static final int abc_action_bar_icon_vertical_padding_material = 2432;

    public static final int abc_action_bar_overflow_padding_end_material = 2433;

    public static final int abc_action_bar_overflow_padding_start_material = 2434;

    public static final int abc_action_bar_stacked_max_height = 2435;

    public static final int abc_action_bar_stacked_tab_max_width = 2436;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2437;

    public static final int abc_action_bar_subtitle_top_margin_material = 2438;

    public static final int abc_action_button_min_height_material = 2439;

    public static final int abc_action_button_min_width_material = 2440;

    public static final int abc_action_button_min_width_overflow_material = 2441;

    public static final int abc_alert_dialog_button_bar_height = 2442;

    public static final int abc_alert_dialog_button_dimen = 2443;

    public static final int abc_button_inset_horizontal_material = 2444;

    public static final int abc_button_inset_vertical_material = 2445;

    public static final int abc_button_padding_horizontal_material = 2446;

    public static final int abc_button_padding_vertical_material = 2447;

    public static final int abc_cascading_menus_min_smallest_width = 2448;

    public static final int abc_config_prefDialogWidth = 2449;

    public static final int abc_control_corner_material = 2450;

    public static final int abc_control_inset_material = 2451;

    public static final int abc_control_padding_material = 2452;

    public static final int abc_dialog_corner_radius_material = 2453;

    public static final int abc_dialog_fixed_height_major = 2454;

    public static final int abc_dialog_fixed_height_minor = 2455;

    public static final int abc_dialog_fixed_width_major = 2456;

    public static final int abc_dialog_fixed_width_minor = 2457;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2458;

    public static final int abc_dialog_list_padding_top_no_title = 2459;

    public static final int abc_dialog_min_width_major = 2460;

    public static final int abc_dialog_min_width_minor = 2461;

    public static final int abc_dialog_padding_material = 2462;

    public static final int abc_dialog_padding_top_material = 2463;

    public static final int abc_dialog_title_divider_material = 2464;

    public static final int abc_disabled_alpha_material_dark = 2465;

    public static final int abc_disabled_alpha_material_light = 2466;

    public static final int abc_dropdownitem_icon_width = 2467;

    public static final int abc_dropdownitem_text_padding_left = 2468;

    public static final int abc_dropdownitem_text_padding_right = 2469;

    public static final int abc_edit_text_inset_bottom_material = 2470;

    public static final int abc_edit_text_inset_horizontal_material = 2471;

    public static final int abc_edit_text_inset_top_material = 2472;

    public static final int abc_floating_window_z = 2473;

    public static final int abc_list_item_height_large_material = 2474;

    public static final int abc_list_item_height_material = 2475;

    public static final int abc_list_item_height_small_material = 2476;

    public static final int abc_list_item_padding_horizontal_material = 2477;

    public static final int abc_panel_menu_list_width = 2478;

    public static final int abc_progress_bar_height_material = 2479;

    public static final int abc_search_view_preferred_height = 2480;

    public static final int abc_search_view_preferred_width = 2481;

    public static final int abc_seekbar_track_background_height_material = 2482;

    public static final int abc_seekbar_track_progress_height_material = 2483;

    public static final int abc_select_dialog_padding_start_material = 2484;

    public static final int abc_switch_padding = 2485;

    public static final int abc_text_size_body_1_material = 2486;

    public static final int abc_text_size_body_2_material = 2487;

    public static final int abc_text_size_button_material = 2488;

    public static final int abc_text_size_caption_material = 2489;

    public static final int abc_text_size_display_1_material = 2490;

    public static final int abc_text_size_display_2_material = 2491;

    public static final int abc_text_size_display_3_material = 2492;

    public static final int abc_text_size_display_4_material = 2493;

    public static final int abc_text_size_headline_material = 2494;

    public static final int abc_text_size_large_material = 2495;

    public static final int abc_text_size_medium_material = 2496;

    public static final int abc_text_size_menu_header_material = 2497;

    public static final int abc_text_size_menu_material = 2498;

    public static final int abc_text_size_small_material = 2499;

    public static final int abc_text_size_subhead_material = 2500;

    public static final int abc_text_size_subtitle_material_toolbar = 2501;

    public static final int abc_text_size_title_material = 2502;

    public static final int abc_text_size_title_material_toolbar = 2503;

    public static final int action_bar_height = 2504;

    public static final int action_bar_size = 2505;

    public static final int alphabet_size = 2506;

    public static final int appcompat_dialog_background_inset = 2507;

    public static final int avatar_max_size = 2508;

    public static final int avatar_notification_size = 2509;

    public static final int avatar_size_default = 2510;

    public static final int avatar_size_in_contact = 2511;

    public static final int avatar_size_in_profile = 2512;

    public static final int avatar_size_in_session = 2513;

    public static final int avatar_size_robot = 2514;

    public static final int big_text_size = 2515;

    public static final int bottom_component_margin_horizontal = 2516;

    public static final int bottom_component_margin_vertical = 2517;

    public static final int brightness_icon = 2518;

    /**
     * This is the last dimension entry, at 2519. The drawable range starts at 4789, so the two
     * classes share no value. An int taken from one class never equals a value from the other,
     * which keeps a lookup keyed only by the number unambiguous.
     */
    public static final int bubble_head_margin_horizontal = 2519;
  }

  /**
   * Drawable entries take the contiguous range 4789 to 5132, so 5132 − 4789 + 1 gives 344 values.
   * As in the dimension class, a value is 4789 plus the entry's position, and the names keep
   * code-value order. Adding or removing an entry renumbers everything after it, so callers
   * compiled earlier must be rebuilt.
   */
  public static final class drawable {
    /**
     * This name is the lowest value in the class, but the names run in code-value order. A name
     * that sorts before it would get 4789, pushing this one and all later ones up by one.
     */
    public static final int shape_bgffffff_corner56 = 4789;

    public static final int shape_bggrey_corner52 = 4790;

    public static final int shape_bgorange_corner32 = 4791;

    public static final int shape_bgwhite_95daf9_corner10dp = 4792;

    public static final int shape_bgwhite_corner10dp = 4793;

    public static final int shape_blue_bg = 4794;

    public static final int shape_border_bg_round_blue = 4795;

    public static final int shape_bottom_gray = 4796;

    public static final int shape_bottom_green = 4797;

    public static final int shape_dialog_bg = 4798;

    public static final int shape_indicator_bg = 4799;

    public static final int shape_item_report = 4800;

    public static final int shape_item_report_white_bg = 4801;

    public static final int shape_label_bg = 4802;

    public static final int shape_label_group_bg = 4803;

    public static final int shape_leave_bg = 4804;

    public static final int shape_session_btn_send = 4805;

    public static final int shape_session_btn_voice_normal = 4806;

    public static final int shape_sign_address_bg = 4807;

    public static final int shenpi = 4808;

    public static final int shiyan = 4809;

    public static final int shizhongruyi = 4810;

    public static final int sidebar_background = 4811;

    public static final int skin_global_bg = 4812;

    public static final int splash_bg = 4813;

    public static final int start_sex = 4814;

    public static final int stat_sys_third_app_notify = 4815;

    public static final int status_report_done = 4816;

    public static final int status_report_open = 4817;

    public static final int stroke_blue_corner32 = 4818;

    public static final int stroke_grey_bgblue_corner32 = 4819;

    public static final int stroke_grey_conrner52 = 4820;

    public static final int stroke_grey_corner32 = 4821;

    public static final int style_calendar_today = 4822;

    public static final int sx_baogao_shouye = 4823;

    public static final int sx_biye_shouye = 4824;

    public static final int sx_dian_dan_hong = 4825;

    public static final int sx_dian_dan_lan = 4826;

    public static final int sx_dian_duo_hong = 4827;

    public static final int sx_dian_duo_hui = 4828;

    public static final int sx_dian_duo_lan = 4829;

    public static final int sx_dian_huise_you = 4830;

    public static final int sx_ditu_dingwei = 4831;

    public static final int sx_ditu_dingwei_yuan = 4832;

    public static final int sx_dizhi_da = 4833;

    public static final int sx_dizhi_shouye = 4834;

    public static final int sx_fangxing_shouye = 4835;

    public static final int sx_fankui_shouye = 4836;

    public static final int sx_ganwei_shouye = 4837;

    public static final int sx_gongsi_shouye = 4838;

    public static final int sx_jianli_nan = 4839;

    public static final int sx_jianli_nv = 4840;

    public static final int sx_jianli_shouji = 4841;

    public static final int sx_jianli_shouye = 4842;

    public static final int sx_jianli_tianjia = 4843;

    public static final int sx_jianli_xiugai = 4844;

    public static final int sx_jianli_youxiang = 4845;

    public static final int sx_jilu = 4846;

    public static final int sx_jingying_lanse = 4847;

    public static final int sx_kaoqingtongji = 4848;

    public static final int sx_mianshixi_shouye = 4849;

    public static final int sx_pinggu_shouye = 4850;

    public static final int sx_renshu_lanse = 4851;

    public static final int sx_shanchu_hong = 4852;

    public static final int sx_shouji_lanse = 4853;

    public static final int sx_tongzhi_shouye = 4854;

    public static final int sx_tupian_shangchuan = 4855;

    public static final int sx_xingwei_shouye = 4856;

    public static final int sx_xingzhi_lanse = 4857;

    public static final int sx_yaoqing_shouye = 4858;

    public static final int sx_yingpin_shouye = 4859;

    public static final int sx_yiwen = 4860;

    public static final int sx_zizhao_shouye = 4861;

    public static final int sx_zongjie_shouye = 4862;

    public static final int sxpq_invite = 4863;

    public static final int sy_qiandao = 4864;

    public static final int tab_bg = 4865;

    public static final int tanchuang_guanbi = 4866;

    public static final int test_custom_background = 4867;

    public static final int text_color_black_white = 4868;

    public static final int text_color_cf3a3e = 4869;

    public static final int text_color_grey_blue = 4870;

    public static final int text_color_integral_radio = 4871;

    public static final int text_color_jinse = 4872;

    public static final int text_color_press = 4873;

    public static final int text_color_radio_register = 4874;

    public static final int text_color_red_blue = 4875;

    public static final int text_color_red_white = 4876;

    public static final int text_color_tran = 4877;

    public static final int text_unchecked_black = 4878;

    public static final int thehonorroll_bg2x = 4879;

    public static final int thumb = 4880;

    public static final int tianjia = 4881;

    public static final int tianjia_tupian = 4882;

    public static final int tianjia_xuesheng = 4883;

    public static final int title = 4884;

    public static final int toast_bg = 4885;

    public static final int toast_tv_back = 4886;

    public static final int tobeasubstituteteacher_bg = 4887;

    public static final int tobeasubstituteteacher_icon = 4888;

    public static final int tongbu_bai = 4889;

    public static final int tongbu_lan = 4890;

    /**
     * This name differs from the previous one only by a trailing underscore, and the two stay
     * separate constants, 4890 and 4891. A shorter name sorts before any longer name that begins
     * with it. That is why the underscore form follows directly.
     */
    public static final int tongbu_lan_ = 4891;

    public static final int tooltip_frame_dark = 4892;

    public static final int tooltip_frame_light = 4893;

    public static final int top_radus = 4894;

    public static final int touxiang_xuanze = 4895;

    public static final int touyingkuang = 4896;

    public static final int track = 4897;

    public static final int tuichudenglu = 4898;

    public static final int tuijianma_ditu = 4899;

    public static final int tupian = 4900;

    public static final int tupian_2 = 4901;

    public static final int tworow = 4902;

    public static final int ucrop_ic_angle = 4903;

    public static final int ucrop_ic_crop = 4904;

    public static final int ucrop_ic_cross = 4905;

    public static final int ucrop_ic_delete_photo = 4906;

    public static final int ucrop_ic_done = 4907;

    public static final int ucrop_ic_reset = 4908;

    public static final int ucrop_ic_rotate = 4909;

    public static final int ucrop_ic_scale = 4910;

    public static final int ucrop_oval_true = 4911;

    public static final int ucrop_shadow_upside = 4912;

    public static final int ucrop_vector_loader = 4913;

    public static final int ucrop_vector_loader_animated = 4914;

    public static final int unlock = 4915;

    public static final int up_icon = 4916;

    public static final int upsdk_cancel_bg = 4917;

    public static final int upsdk_cancel_normal = 4918;

    public static final int upsdk_cancel_pressed_bg = 4919;

    public static final int upsdk_third_download_bg = 4920;

    public static final int v1 = 4921;

    public static final int video_back = 4922;

    public static final int video_backward_icon = 4923;

    public static final int video_brightness_6_white_36dp = 4924;

    public static final int video_click_error_selector = 4925;

    public static final int video_click_pause_selector = 4926;

    public static final int video_click_play_selector = 4927;

    public static final int video_dialog_progress = 4928;

    public static final int video_dialog_progress_bg = 4929;

    public static final int video_enlarge = 4930;

    public static final int video_error_normal = 4931;

    public static final int video_error_pressed = 4932;

    public static final int video_forward_icon = 4933;

    public static final int video_icon = 4934;

    public static final int video_jump_btn_bg = 4935;

    public static final int video_loading = 4936;

    public static final int video_loading_bg = 4937;

    public static final int video_pause_normal = 4938;

    public static final int video_pause_pressed = 4939;

    public static final int video_play_normal = 4940;

    public static final int video_play_pressed = 4941;

    public static final int video_progress = 4942;

    public static final int video_seek_progress = 4943;

    public static final int video_seek_thumb = 4944;

    public static final int video_seek_thumb_normal = 4945;

    public static final int video_seek_thumb_pressed = 4946;

    public static final int video_shrink = 4947;

    public static final int video_small_close = 4948;

    public static final int video_title_bg = 4949;

    public static final int video_volume_icon = 4950;

    public static final int video_volume_progress_bg = 4951;

    public static final int view_bg_r_169db5 = 4952;

    public static final int view_bg_r_169db5_5 = 4953;

    public static final int view_bg_r_aaaaaa_5 = 4954;

    public static final int view_bg_r_d7d7d7 = 4955;

    public static final int view_bg_r_ffffff = 4956;

    public static final int view_gradient = 4957;

    public static final int voice_to_short = 4958;

    public static final int w_yaoqing = 4959;

    public static final int wd_chenjiu = 4960;

    public static final int wd_jiangzhuang = 4961;

    public static final int wd_rongyu = 4962;

    public static final int wei = 4963;

    public static final int wei_xiao = 4964;

    public static final int weida_xiao = 4965;

    public static final int welcome_bg = 4966;

    public static final int wenzhang_zuixing = 4967;

    public static final int wheel_bg = 4968;

    public static final int wheel_val = 4969;

    public static final int white_back_icon = 4970;

    public static final int white_radius = 4971;

    public static final int wj_chuangjian_wenjuan = 4972;

    public static final int wj_shanchu_xuanxiang = 4973;

    public static final int wj_tiaozheng_xuanxiang = 4974;

    public static final int wj_weixuanzhong = 4975;

    public static final int wj_wofaqi_bai = 4976;

    public static final int wj_wofaqi_lan = 4977;

    public static final int wj_wokekan_lan = 4978;

    public static final int wj_xuanzhong = 4979;

    public static final int writeletters_select = 4980;

    public static final int writeletters_unchecked = 4981;

    public static final int wushaixuanshuju = 4982;

    /**
     * A single-letter name is legal here and sorts before every longer name that starts with "x".
     * That puts it at 4983, ahead of the x_ run that follows.
     */
    public static final int x = 4983;

    public static final int x_banben = 4984;

    public static final int x_banji = 4985;

    public static final int x_banji_dianji = 4986;

    public static final int x_banjiquan = 4987;

    public static final int x_banjiquan_s = 4988;

    public static final int x_banjiquan_s_dainji = 4989;

    public static final int x_banjitouxiao = 4990;

    public static final int x_biaoqian = 4991;

    public static final int x_churuxiaojilu = 4992;

    public static final int x_dianhua = 4993;

    public static final int x_duoxuan_weixuanzhong = 4994;

    public static final int x_duoxuan_xuanzhong = 4995;

    public static final int x_fankui = 4996;

    public static final int x_genduo_xiao = 4997;

    public static final int x_genhuantouxian = 4998;

    public static final int x_gr_dinbu_dise = 4999;

    public static final int x_gr_touxiao_di = 5000;

    public static final int x_guanhuaijilu_g = 5001;

    public static final int x_guanliyujing = 5002;

    public static final int x_guanliyujing_da = 5003;

    public static final int x_guanyu = 5004;

    public static final int x_hudong = 5005;

    public static final int x_hudong_dianji = 5006;

    public static final int x_jiang_cheng_xiao = 5007;

    public static final int x_jiangcheng_biaoshi = 5008;

    public static final int x_jiangchengshuju_g = 5009;

    public static final int x_jiangzhuang = 5010;

    public static final int x_jiaxiaojiaojie = 5011;

    public static final int x_jiazaishibai = 5012;

    public static final int x_jifen_dise = 5013;

    public static final int x_jifen_fangxiangjian = 5014;

    public static final int x_jifen_tubiao = 5015;

    public static final int x_jinpinwenzhang = 5016;

    public static final int x_kaoqingtongji = 5017;

    public static final int x_lajitong = 5018;

    public static final int x_lianjie = 5019;

    public static final int x_liushou_biaoshi = 5020;

    public static final int x_mima = 5021;

    public static final int x_qiehuan_g = 5022;

    public static final int x_shenfenqiehuan = 5023;

    public static final int x_shezhiweizhuye = 5024;

    public static final int x_shouye = 5025;

    public static final int x_shouye_dianji_a = 5026;

    public static final int x_siliaojiazhang_g = 5027;

    public static final int x_siliaoxuesheng_g = 5028;

    public static final int x_txl_dianhua = 5029;

    public static final int x_txl_faxiaoxi = 5030;

    public static final int x_txl_jiazhang = 5031;

    public static final int x_txl_tongshi = 5032;

    public static final int x_txl_xuesheng = 5033;

    public static final int x_txl_xuexiao = 5034;

    public static final int x_wenhao_a = 5035;

    public static final int x_wenzhang = 5036;

    public static final int x_wenzhang_dianji = 5037;

    public static final int x_wode = 5038;

    public static final int x_wode_dianji = 5039;

    public static final int x_wuliaotian = 5040;

    public static final int x_wushuju = 5041;

    public static final int x_wuwanluo = 5042;

    public static final int x_wz_jingpin_biaoshi = 5043;

    public static final int x_wz_xiaoxi = 5044;

    public static final int x_xiahuaxian = 5045;

    /**
     * Same prefix rule as above: the plain name takes 5045, the trailing-underscore form 5046, and
     * the "_empty" form 5047. The three stay adjacent and in that order.
     */
    public static final int x_xiahuaxian_ = 5046;

    public static final int x_xiahuaxian_empty = 5047;

    public static final int x_xiaoyuan = 5048;

    public static final int x_xinxiang = 5049;

    public static final int x_xueshengjinkuang_g = 5050;

    public static final int x_zenjianxuesheng = 5051;

    public static final int x_zhongdianbiaoshi = 5052;

    public static final int x_zhongian_xiao = 5053;

    public static final int xiabanbufen = 5054;

    public static final int xiangyou_jiantou = 5055;

    public static final int xiao_baiquan = 5056;

    public static final int xiao_dianan_lanse = 5057;

    public static final int xiao_dianzan_wuse = 5058;

    public static final int xiao_honor_quan = 5059;

    public static final int xiao_huangquan = 5060;

    public static final int xq_banji = 5061;

    public static final int xq_banji_dianji = 5062;

    public static final int xq_banjichengji = 5063;

    public static final int xq_bukao_a = 5064;

    public static final int xq_bukao_adianji = 5065;

    public static final int xq_chengji_bukao = 5066;

    public static final int xq_chengji_luru = 5067;

    public static final int xq_chengji_weidu = 5068;

    public static final int xq_chengji_xiugai = 5069;

    public static final int xq_chenjijilu = 5070;

    public static final int xq_cuiti = 5071;

    public static final int xq_cuiti_dianji = 5072;

    public static final int xq_jianghuznag_wu = 5073;

    public static final int xq_jiangzhuang_baochi = 5074;

    public static final int xq_jiangzhuang_fendou = 5075;

    public static final int xq_jiangzhuang_jianchi = 5076;

    public static final int xq_jiangzhuang_jiaobiao = 5077;

    public static final int xq_jiangzhuang_jiaobiaohui = 5078;

    public static final int xq_jiangzhuang_jiayou = 5079;

    public static final int xq_jiangzhuang_jingbu = 5080;

    public static final int xq_jiangzhuang_nuli = 5081;

    public static final int xq_jiangzhuang_qingxue = 5082;

    public static final int xq_jiangzhuang_teyou = 5083;

    public static final int xq_jiangzhuang_youxiu = 5084;

    public static final int xq_jilu = 5085;

    public static final int xq_jilu_dianji = 5086;

    public static final int xq_lurucuoti = 5087;

    public static final int xq_nianji = 5088;

    public static final int xq_nianji_dianji = 5089;

    public static final int xq_nianjichengji = 5090;

    public static final int xq_teyou_tubiao = 5091;

    public static final int xq_xiugai = 5092;

    public static final int xq_xiugai_dianji = 5093;

    public static final int xq_xuanzhong = 5094;

    public static final int xq_xuesheng = 5095;

    public static final int xq_xuesheng_dianji = 5096;

    public static final int xq_xueshengchengji = 5097;

    public static final int xq_youxiu_tubiao = 5098;

    public static final int xq_zhedangwu = 5099;

    public static final int xs_churuxiaojilu = 5100;

    public static final int xs_churuxiaojilu3x = 5101;

    public static final int xuanyan = 5102;

    public static final int xue_bukao = 5103;

    public static final int xuesheng = 5104;

    public static final int xuesheng_hui = 5105;

    public static final int yanzhengcuowu = 5106;

    public static final int yaoqinganniu = 5107;

    public static final int yaoqingtu = 5108;

    public static final int yindao_a = 5109;

    public static final int yindao_b = 5110;

    public static final int yindao_c = 5111;

    public static final int yindao_d = 5112;

    public static final int yinying_gai = 5113;

    public static final int yiqian = 5114;

    public static final int yiqian_bai = 5115;

    public static final int yiqing_home_item_color = 5116;

    public static final int yj_hongse_quan = 5117;

    public static final int yj_lanse_quan = 5118;

    public static final int youshang_shanchu = 5119;

    public static final int yuan_dialog_looding = 5120;

    public static final int yuan_toast = 5121;

    public static final int zhengque = 5122;

    public static final int zhengshu_da = 5123;

    public static final int zhengshuhe_bai = 5124;

    public static final int zhengshuhe_huang = 5125;

    public static final int zhengtian = 5126;

    public static final int zhenshu = 5127;

    public static final int zhenshu_weidadao = 5128;

    public static final int zhong = 5129;

    public static final int zhuangtai_dui = 5130;

    public static final int zuigai = 5131;

    /**
     * This is the last drawable entry and the highest value in the class, 5132. A name that sorts
     * after it would take 5133 without changing any earlier value. That makes it the only kind of
     * addition that leaves existing callers' numbers correct.
     */
    public static final int zuo = 5132;
  }
}
