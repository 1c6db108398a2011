package com.selvono.rxb;

// Resource identifier constants for layouts, integers and ids.
public final class R2 {
  /**
   * Layout identifiers, running without gaps from 0x2907 to 0x2a50, which is 0x149 + 1 = 330
   * entries, ascending in name order. Every field is a static final int with a constant
   * initializer, so Java copies the number into each class that reads it. A changed value only
   * reaches those classes once they are recompiled. Because they are constant expressions, these
   * fields may also appear as switch case labels and annotation arguments.
   */
  public static final class layout {
    /**
     * Neighbouring names hold consecutive values, such as 0x2907 here and 0x2908 on the next
     * field. No unused number lies between two entries, so a new name cannot be given a value in
     * the middle without duplicating its neighbour's.
     */
    public static final int jc_layout_base=0x00002907;

    public static final int jc_layout_standard=0x00002908;

    public static final int jc_progress_dialog=0x00002909;

    public static final int jc_volume_dialog=0x0000290a;

    public static final int jpush_banner=0x0000290b;

    public static final int jpush_full=0x0000290c;

    public static final int jpush_interstitial=0x0000290d;

    public static final int jpush_popwin_layout=0x0000290e;

    public static final int jpush_webview_layout=0x0000290f;

    public static final int js_bridge_activity=0x00002910;

    public static final int kotlin_add_appointment=0x00002911;

    public static final int kotlin_add_leftover_children=0x00002912;

    public static final int kotlin_appointment_detail=0x00002913;

    public static final int kotlin_leftover_children=0x00002914;

    public static final int kotlin_president_add_leftover_children=0x00002915;

    public static final int kotlin_president_attendance_execption=0x00002916;

    public static final int kotlin_security_appointment_detail=0x00002917;

    public static final int layaout_item_contacts=0x00002918;

    public static final int layaout_item_p_no_work=0x00002919;

    public static final int layout_basepickerview=0x0000291a;

    public static final int layout_bottom_menu_auth=0x0000291b;

    public static final int layout_bottom_menu_master=0x0000291c;

    public static final int layout_bottom_menu_teacher=0x0000291d;

    public static final int layout_empty=0x0000291e;

    public static final int layout_error=0x0000291f;

    public static final int layout_honor_dialog=0x00002920;

    public static final int layout_label=0x00002921;

    public static final int layout_loading=0x00002922;

    public static final int layout_login=0x00002923;

    public static final int layout_no_network=0x00002924;

    public static final int layout_page_description=0x00002925;

    public static final int layout_recovery_debug=0x00002926;

    public static final int layout_time_out=0x00002927;

    public static final int layout_title=0x00002928;

    public static final int libpermission_dialog_common=0x00002929;

    public static final int libpermission_dialog_overlay=0x0000292a;

    public static final int lide_comment=0x0000292b;

    public static final int linearaudioprograss=0x0000292c;

    public static final int linearaudioprograss_right=0x0000292d;

    public static final int load_view_now_meet_null=0x0000292e;

    public static final int load_view_null=0x0000292f;

    public static final int load_view_sign_null=0x00002930;

    public static final int locationsource_activity=0x00002931;

    public static final int login_get_verification_code=0x00002932;

    public static final int login_headview=0x00002933;

    public static final int main_tab_fragment_container=0x00002934;

    public static final int main_title_left_arrow=0x00002935;

    public static final int map_view_amap_layout=0x00002936;

    public static final int map_view_amap_navigation_layout=0x00002937;

    public static final int master_fragment=0x00002938;

    public static final int material_chip_input_combo=0x00002939;

    public static final int material_clock_display=0x0000293a;

    public static final int material_clock_display_divider=0x0000293b;

    public static final int material_clock_period_toggle=0x0000293c;

    public static final int material_clock_period_toggle_land=0x0000293d;

    public static final int material_clockface_textview=0x0000293e;

    public static final int material_clockface_view=0x0000293f;

    public static final int material_radial_view_group=0x00002940;

    public static final int material_textinput_timepicker=0x00002941;

    public static final int material_time_chip=0x00002942;

    public static final int material_time_input=0x00002943;

    public static final int material_timepicker=0x00002944;

    public static final int material_timepicker_dialog=0x00002945;

    public static final int material_timepicker_textinput_display=0x00002946;

    public static final int meituan_footer=0x00002947;

    public static final int meituan_header=0x00002948;

    public static final int message_history_activity=0x00002949;

    public static final int message_search_activity=0x0000294a;

    public static final int message_search_empty_view=0x0000294b;

    public static final int message_search_list_view_item=0x0000294c;

    public static final int message_system_notification_view_item=0x0000294d;

    public static final int minus_plus_view=0x0000294e;

    public static final int month_item=0x0000294f;

    public static final int month_view=0x00002950;

    public static final int mtrl_alert_dialog=0x00002951;

    public static final int mtrl_alert_dialog_actions=0x00002952;

    public static final int mtrl_alert_dialog_title=0x00002953;

    public static final int mtrl_alert_select_dialog_item=0x00002954;

    public static final int mtrl_alert_select_dialog_multichoice=0x00002955;

    public static final int mtrl_alert_select_dialog_singlechoice=0x00002956;

    public static final int mtrl_calendar_day=0x00002957;

    public static final int mtrl_calendar_day_of_week=0x00002958;

    public static final int mtrl_calendar_days_of_week=0x00002959;

    public static final int mtrl_calendar_horizontal=0x0000295a;

    public static final int mtrl_calendar_month=0x0000295b;

    public static final int mtrl_calendar_month_labeled=0x0000295c;

    public static final int mtrl_calendar_month_navigation=0x0000295d;

    public static final int mtrl_calendar_months=0x0000295e;

    public static final int mtrl_calendar_vertical=0x0000295f;

    public static final int mtrl_calendar_year=0x00002960;

    public static final int mtrl_layout_snackbar=0x00002961;

    public static final int mtrl_layout_snackbar_include=0x00002962;

    public static final int mtrl_picker_actions=0x00002963;

    public static final int mtrl_picker_dialog=0x00002964;

    public static final int mtrl_picker_fullscreen=0x00002965;

    public static final int mtrl_picker_header_dialog=0x00002966;

    public static final int mtrl_picker_header_fullscreen=0x00002967;

    public static final int mtrl_picker_header_selection_text=0x00002968;

    public static final int mtrl_picker_header_title_text=0x00002969;

    public static final int mtrl_picker_header_toggle=0x0000296a;

    public static final int mtrl_picker_text_input_date=0x0000296b;

    public static final int mtrl_picker_text_input_date_range=0x0000296c;

    public static final int network_status_bar=0x0000296d;

    public static final int nim_easy_alert_dialog_bottom_button=0x0000296e;

    public static final int nim_easy_alert_dialog_title=0x0000296f;

    public static final int nim_easy_alert_dialog_with_edit_text=0x00002970;

    public static final int nim_message_item_file=0x00002971;

    public static final int nim_message_item_rts=0x00002972;

    public static final int nim_message_item_snapchat=0x00002973;

    public static final int nim_message_item_sticker=0x00002974;

    public static final int nim_message_item_thumb_progress_bar_text=0x00002975;

    public static final int notification_action=0x00002976;

    public static final int notification_action_tombstone=0x00002977;

    public static final int notification_media_action=0x00002978;

    public static final int notification_media_cancel_action=0x00002979;

    public static final int notification_template_big_media=0x0000297a;

    public static final int notification_template_big_media_custom=0x0000297b;

    public static final int notification_template_big_media_narrow=0x0000297c;

    public static final int notification_template_big_media_narrow_custom=0x0000297d;

    public static final int notification_template_custom_big=0x0000297e;

    public static final int notification_template_icon_group=0x0000297f;

    public static final int notification_template_lines_media=0x00002980;

    public static final int notification_template_media=0x00002981;

    public static final int notification_template_media_custom=0x00002982;

    public static final int notification_template_part_chronometer=0x00002983;

    public static final int notification_template_part_time=0x00002984;

    public static final int one_ads=0x00002985;

    public static final int one_guangbo=0x00002986;

    public static final int one_red_bag=0x00002987;

    public static final int one_wen_zhang=0x00002988;

    public static final int online_people_fragment=0x00002989;

    public static final int online_people_item=0x0000298a;

    public static final int operate_class_register_head_view=0x0000298b;

    public static final int order_animation_layout=0x0000298c;

    public static final int pager_navigator_layout=0x0000298d;

    public static final int pager_navigator_layout_no_scroll=0x0000298e;

    public static final int pickerview_options=0x0000298f;

    public static final int pickerview_time=0x00002990;

    public static final int picture_activity_external_preview=0x00002991;

    public static final int picture_activity_video_play=0x00002992;

    public static final int picture_album_folder_item=0x00002993;

    public static final int picture_alert_dialog=0x00002994;

    public static final int picture_audio_dialog=0x00002995;

    public static final int picture_camera_pop_layout=0x00002996;

    public static final int picture_empty=0x00002997;

    public static final int picture_image_grid_item=0x00002998;

    public static final int picture_image_preview=0x00002999;

    public static final int picture_item_camera=0x0000299a;

    public static final int picture_preview=0x0000299b;

    public static final int picture_selector=0x0000299c;

    public static final int picture_title_bar=0x0000299d;

    public static final int picture_wind_base_dialog_xml=0x0000299e;

    public static final int picture_window_folder=0x0000299f;

    public static final int pinfen_dialog=0x000029a0;

    public static final int pingfen_item_evaluation_appeal=0x000029a1;

    public static final int pingfen_item_score_person=0x000029a2;

    public static final int pingjia_dialog_details_file=0x000029a3;

    public static final int pingjia_item_dialog_label_tv=0x000029a4;

    public static final int pingjia_item_dialog_tv=0x000029a5;

    public static final int pingjia_item_ranking=0x000029a6;

    public static final int pingjia_item_tv=0x000029a7;

    public static final int pingjia_select_batch_item=0x000029a8;

    public static final int pinjia_details_evaluation_add_fload_name=0x000029a9;

    public static final int pinjia_details_evaluation_create_folder_or_file=0x000029aa;

    public static final int pinjia_details_evaluation_details=0x000029ab;

    public static final int pinjia_details_evaluation_operation=0x000029ac;

    public static final int pinjia_details_evaluation_operation_tips=0x000029ad;

    public static final int pinjia_dialog_add_diagnosis=0x000029ae;

    public static final int pinjia_dialog_alert_auth_select=0x000029af;

    public static final int pinjia_dialog_alert_edit=0x000029b0;

    public static final int pinjia_dialog_edit=0x000029b1;

    public static final int pinjia_dialog_item_data=0x000029b2;

    public static final int pinjia_dialog_item_file_data=0x000029b3;

    public static final int pinjia_dialog_item_file_folder=0x000029b4;

    public static final int pinjia_dialog_item_label_data=0x000029b5;

    public static final int pinjia_dialog_school_1=0x000029b6;

    public static final int pinjia_dialog_school_2=0x000029b7;

    public static final int pinjia_dialog_school_3=0x000029b8;

    public static final int pinjia_dialog_self=0x000029b9;

    public static final int pinjia_item_jx_shensu=0x000029ba;

    public static final int pinjia_item_textview2=0x000029bb;

    public static final int pinjia_title=0x000029bc;

    public static final int pinjiaitem_manual_scoring_1=0x000029bd;

    public static final int point_layout=0x000029be;

    public static final int pop_base_check=0x000029bf;

    public static final int pop_choose_ranking_layout=0x000029c0;

    public static final int pop_choose_test_layout=0x000029c1;

    public static final int pop_citypicker=0x000029c2;

    public static final int pop_class_more_layout=0x000029c3;

    /**
     * The trailing underscore is part of the name. This field (0x29c4) is distinct from
     * pop_class_more_layout (0x29c3) and pop_class_more_layout_p (0x29c5), so dropping or adding
     * the underscore silently refers to a different layout.
     */
    public static final int pop_class_more_layout_=0x000029c4;

    public static final int pop_class_more_layout_p=0x000029c5;

    public static final int pop_class_student_option_layout=0x000029c6;

    public static final int pop_date_duration_selector=0x000029c7;

    public static final int pop_date_selector=0x000029c8;

    public static final int pop_foot=0x000029c9;

    public static final int pop_grabbing_red_packet=0x000029ca;

    public static final int pop_jdcitypicker=0x000029cb;

    public static final int pop_jdcitypicker_item=0x000029cc;

    public static final int pop_list_menu=0x000029cd;

    public static final int pop_score_layout=0x000029ce;

    public static final int pop_year_selector=0x000029cf;

    public static final int popup_dialog_select_building_or_floor=0x000029d0;

    public static final int popup_dialog_select_class=0x000029d1;

    public static final int popwindow_sendmessage_layout=0x000029d2;

    public static final int progress_empty_view=0x000029d3;

    public static final int progress_error_view=0x000029d4;

    public static final int progress_loading_view=0x000029d5;

    public static final int pull_expandable_loadmore_layout=0x000029d6;

    public static final int pull_foodview=0x000029d7;

    public static final int pull_loadmore_layout=0x000029d8;

    public static final int push_expandable_big_image_notification=0x000029d9;

    public static final int push_expandable_big_text_notification=0x000029da;

    public static final int push_pure_pic_notification=0x000029db;

    public static final int red_envelope_pirze=0x000029dc;

    public static final int red_packet_open_item=0x000029dd;

    public static final int red_title=0x000029de;

    public static final int redbag_dropdown_item_1line=0x000029df;

    public static final int redbottombtn=0x000029e0;

    public static final int refresh_header=0x000029e1;

    public static final int refresh_view=0x000029e2;

    public static final int rencent_chat_head_for_teacher=0x000029e3;

    public static final int rock_paper_scissors=0x000029e4;

    public static final int rotation_footer=0x000029e5;

    public static final int rotation_header=0x000029e6;

    public static final int rule_detail_layout=0x000029e7;

    public static final int rv_bind_student=0x000029e8;

    public static final int rv_care_condition=0x000029e9;

    public static final int rv_choose_class_teacher=0x000029ea;

    public static final int rv_class_choose=0x000029eb;

    public static final int rv_class_focus_on_care=0x000029ec;

    public static final int rv_curture_comment=0x000029ed;

    public static final int rv_daily_report_date=0x000029ee;

    public static final int rv_image=0x000029ef;

    public static final int rv_my_child=0x000029f0;

    public static final int rv_post_new_circle_selected_image=0x000029f1;

    public static final int rv_school_choose=0x000029f2;

    public static final int rv_school_curture_category=0x000029f3;

    public static final int rv_school_curture_main_list=0x000029f4;

    public static final int rv_sub_care_condition=0x000029f5;

    public static final int rv_text_only=0x000029f6;

    public static final int select_dialog_item_material=0x000029f7;

    public static final int select_dialog_multichoice_material=0x000029f8;

    public static final int select_dialog_singlechoice_material=0x000029f9;

    public static final int send_ack_msg_layout=0x000029fa;

    public static final int setting_item_base=0x000029fb;

    public static final int sh_default_progress_layout=0x000029fc;

    public static final int sh_item_photoview=0x000029fd;

    public static final int sh_layout_preview=0x000029fe;

    public static final int show_from_wx=0x000029ff;

    public static final int socialize_share_menu_item=0x00002a00;

    public static final int sortlistview_item=0x00002a01;

    public static final int srl_classics_footer=0x00002a02;

    public static final int srl_classics_header=0x00002a03;

    public static final int student_care_dialog_layout=0x00002a04;

    public static final int sub_schule_view=0x00002a05;

    public static final int sublayout_check_info=0x00002a06;

    public static final int support_simple_spinner_dropdown_item=0x00002a07;

    public static final int system_notification_message_activity=0x00002a08;

    public static final int tab_layout_main=0x00002a09;

    public static final int test_action_chip=0x00002a0a;

    public static final int test_chip_zero_corner_radius=0x00002a0b;

    public static final int test_design_checkbox=0x00002a0c;

    public static final int test_design_radiobutton=0x00002a0d;

    public static final int test_fragment_message_detail1=0x00002a0e;

    public static final int test_reflow_chipgroup=0x00002a0f;

    public static final int test_toolbar=0x00002a10;

    public static final int test_toolbar_custom_background=0x00002a11;

    public static final int test_toolbar_elevation=0x00002a12;

    public static final int test_toolbar_surface=0x00002a13;

    public static final int text_view_with_line_height_from_appearance=0x00002a14;

    public static final int text_view_with_line_height_from_layout=0x00002a15;

    public static final int text_view_with_line_height_from_style=0x00002a16;

    public static final int text_view_with_theme_line_height=0x00002a17;

    public static final int text_view_without_line_height=0x00002a18;

    /**
     * A field named title belongs only to this nested class. A field of the same name in id or
     * integer would be a separate constant with its own value, so a reference must name the class,
     * as in R2.layout.title.
     */
    public static final int title=0x00002a19;

    public static final int toast=0x00002a1a;

    public static final int toast_custom=0x00002a1b;

    public static final int toast_ee=0x00002a1c;

    public static final int toast_hint=0x00002a1d;

    public static final int toast_tv=0x00002a1e;

    public static final int tool_bar=0x00002a1f;

    public static final int toolbar_lide_fragment_page=0x00002a20;

    public static final int toolbar_page=0x00002a21;

    public static final int top_markview_layout=0x00002a22;

    public static final int ucrop_activity_photobox=0x00002a23;

    public static final int ucrop_aspect_ratio=0x00002a24;

    public static final int ucrop_controls=0x00002a25;

    public static final int ucrop_layout_rotate_wheel=0x00002a26;

    public static final int ucrop_layout_scale_wheel=0x00002a27;

    public static final int ucrop_picture_activity_multi_cutting=0x00002a28;

    public static final int ucrop_picture_gf_adapter_edit_list=0x00002a29;

    public static final int ucrop_view=0x00002a2a;

    public static final int ui_dialog_loading=0x00002a2b;

    public static final int upsdk_app_dl_progress_dialog=0x00002a2c;

    public static final int upsdk_ota_update_view=0x00002a2d;

    public static final int user_profile_activity=0x00002a2e;

    public static final int user_profile_birth_layout=0x00002a2f;

    public static final int user_profile_edit_item=0x00002a30;

    public static final int user_profile_edittext_layout=0x00002a31;

    public static final int user_profile_gender_layout=0x00002a32;

    public static final int user_profile_item=0x00002a33;

    public static final int user_profile_set_activity=0x00002a34;

    public static final int video_brightness=0x00002a35;

    public static final int video_layout_ad=0x00002a36;

    public static final int video_layout_custom=0x00002a37;

    public static final int video_layout_normal=0x00002a38;

    public static final int video_layout_sample_ad=0x00002a39;

    public static final int video_layout_standard=0x00002a3a;

    public static final int video_list_view_item_layout=0x00002a3b;

    public static final int video_progress_dialog=0x00002a3c;

    public static final int video_volume_dialog=0x00002a3d;

    public static final int view_add_image=0x00002a3e;

    public static final int view_normal_refresh_footer=0x00002a3f;

    public static final int view_refresh_header_meituan=0x00002a40;

    public static final int view_refresh_header_mooc_style=0x00002a41;

    public static final int view_refresh_header_normal=0x00002a42;

    public static final int view_refresh_header_stickiness=0x00002a43;

    public static final int view_super_easy_refresh_foot=0x00002a44;

    public static final int view_super_easy_refresh_head=0x00002a45;

    public static final int view_tab_text=0x00002a46;

    /**
     * view_tab_text1 (0x2a47) is its own entry, separate from view_tab_text (0x2a46) and
     * view_tab_text_student (0x2a48). The digit selects a different layout, not a variant of the
     * same one.
     */
    public static final int view_tab_text1=0x00002a47;

    public static final int view_tab_text_student=0x00002a48;

    public static final int week_item=0x00002a49;

    public static final int week_picker_dialog=0x00002a4a;

    public static final int week_view=0x00002a4b;

    public static final int wu_wen_zhang_empty=0x00002a4c;

    public static final int x_view_footer_load_more_simple=0x00002a4d;

    public static final int x_view_recycler_content_layout=0x00002a4e;

    public static final int xueqing_fenxi_weidu=0x00002a4f;

    public static final int yu_jing_contentview=0x00002a50;
  }
  /**
   * Integer resource identifiers, running without gaps from 0x2522 to 0x253a, which is 0x18 + 1 =
   * 25 entries. This range sits between the id range below and the layout range above, so none of
   * its values collide with theirs.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur=0x00002522;

    public static final int abc_config_activityShortDur=0x00002523;

    /**
     * Each field in this class names an integer resource, not the integer itself.
     * animation_default_duration holds 0x2524, which is 9508 in decimal. Used directly as
     * milliseconds it would mean about 9.5 seconds, whatever the resource's actual value is.
     */
    public static final int animation_default_duration=0x00002524;

    public static final int app_bar_elevation_anim_duration=0x00002525;

    public static final int bottom_sheet_slide_duration=0x00002526;

    public static final int cancel_button_image_alpha=0x00002527;

    public static final int circular_default_angleAnimationDurationMillis=0x00002528;

    public static final int circular_default_sweepAnimationDuration=0x00002529;

    public static final int config_tooltipAnimTime=0x0000252a;

    public static final int design_snackbar_text_max_lines=0x0000252b;

    public static final int design_tab_indicator_anim_duration_ms=0x0000252c;

    public static final int hide_password_duration=0x0000252d;

    public static final int mtrl_badge_max_character_count=0x0000252e;

    public static final int mtrl_btn_anim_delay_ms=0x0000252f;

    public static final int mtrl_btn_anim_duration_ms=0x00002530;

    public static final int mtrl_calendar_header_orientation=0x00002531;

    public static final int mtrl_calendar_selection_text_lines=0x00002532;

    public static final int mtrl_calendar_year_selector_span=0x00002533;

    public static final int mtrl_card_anim_delay_ms=0x00002534;

    public static final int mtrl_card_anim_duration_ms=0x00002535;

    public static final int mtrl_chip_anim_duration=0x00002536;

    public static final int mtrl_tab_indicator_anim_duration_ms=0x00002537;

    public static final int show_password_duration=0x00002538;

    public static final int status_bar_notification_info_maxnum=0x00002539;

    public static final int ucrop_progress_loading_anim_time=0x0000253a;
  }
  /**
   * View id identifiers, running from 0x140d to 0x1473, which is 0x66 + 1 = 103 entries. They are
   * ordered by character code, so every name starting with a capital letter comes first. That run
   * goes from ALT at 0x140d through Translate at 0x1438, and lowercase names begin with accelerate
   * at 0x1439. This range lies below the integer and layout ranges, so no value in this file
   * stands for two things.
   */
  public static final class id {
    public static final int ALT=0x0000140d;

    public static final int Ahead_photo=0x0000140e;

    public static final int BL_TR=0x0000140f;

    public static final int BOTTOM_END=0x00001410;

    public static final int BOTTOM_START=0x00001411;

    public static final int BOTTOM_TOP=0x00001412;

    public static final int BR_TL=0x00001413;

    public static final int BanJiTouXiang=0x00001414;

    public static final int BaseQuickAdapter_databinding_support=0x00001415;

    public static final int BaseQuickAdapter_dragging_support=0x00001416;

    public static final int BaseQuickAdapter_swiping_support=0x00001417;

    public static final int BaseQuickAdapter_viewholder_support=0x00001418;

    public static final int CTRL=0x00001419;

    public static final int CheckBox_measureMoreThanCheckBo=0x0000141a;

    public static final int CheckedLabel=0x0000141b;

    public static final int FUNCTION=0x0000141c;

    public static final int FixedBehind=0x0000141d;

    public static final int FixedFront=0x0000141e;

    public static final int GridLayoutDetail=0x0000141f;

    public static final int ImageButton=0x00001420;

    /**
     * LEFT_RIGHT (0x1421) and RIGHT_LEFT (0x1427) are unrelated values despite the mirrored names.
     * The same holds for TOP_BOTTOM (0x1431) against BOTTOM_TOP (0x1412), and for the pairs
     * TL_BR/BR_TL and BL_TR/TR_BL. Neither value can be derived from the other.
     */
    public static final int LEFT_RIGHT=0x00001421;

    public static final int LinearName=0x00001422;

    public static final int META=0x00001423;

    public static final int MatchLayout=0x00001424;

    public static final int NO_DEBUG=0x00001425;

    public static final int QueryVerificationCode=0x00001426;

    public static final int RIGHT_LEFT=0x00001427;

    public static final int RecyclerView=0x00001428;

    public static final int SHIFT=0x00001429;

    public static final int SHOW_ALL=0x0000142a;

    public static final int SHOW_PATH=0x0000142b;

    public static final int SHOW_PROGRESS=0x0000142c;

    public static final int SYM=0x0000142d;

    public static final int Scale=0x0000142e;

    public static final int SheWeiZhuYe=0x0000142f;

    public static final int TL_BR=0x00001430;

    public static final int TOP_BOTTOM=0x00001431;

    public static final int TOP_END=0x00001432;

    public static final int TOP_START=0x00001433;

    public static final int TR_BL=0x00001434;

    public static final int TextChangeClass=0x00001435;

    public static final int TextPhone=0x00001436;

    public static final int TextView=0x00001437;

    public static final int Translate=0x00001438;

    public static final int accelerate=0x00001439;

    public static final int accessibility_action_clickable_span=0x0000143a;

    /**
     * The numeric suffixes here do not follow the values, because the names are ordered as text:
     * _0 is 0x143b, _1 is 0x143c, _10 is 0x143d through _19 at 0x1446, and only then _2 at 0x1447.
     * Adding an index to accessibility_custom_action_0 therefore picks the wrong field; _0 plus 2
     * gives 0x143d, which is _10. Always select these by name.
     */
    public static final int accessibility_custom_action_0=0x0000143b;

    public static final int accessibility_custom_action_1=0x0000143c;

    public static final int accessibility_custom_action_10=0x0000143d;

    public static final int accessibility_custom_action_11=0x0000143e;

    public static final int accessibility_custom_action_12=0x0000143f;

    public static final int accessibility_custom_action_13=0x00001440;

    public static final int accessibility_custom_action_14=0x00001441;

    public static final int accessibility_custom_action_15=0x00001442;

    public static final int accessibility_custom_action_16=0x00001443;

    public static final int accessibility_custom_action_17=0x00001444;

    public static final int accessibility_custom_action_18=0x00001445;

    public static final int accessibility_custom_action_19=0x00001446;

    public static final int accessibility_custom_action_2=0x00001447;

    public static final int accessibility_custom_action_20=0x00001448;

    public static final int accessibility_custom_action_21=0x00001449;

    public static final int accessibility_custom_action_22=0x0000144a;

    public static final int accessibility_custom_action_23=0x0000144b;

    public static final int accessibility_custom_action_24=0x0000144c;

    public static final int accessibility_custom_action_25=0x0000144d;

    public static final int accessibility_custom_action_26=0x0000144e;

    public static final int accessibility_custom_action_27=0x0000144f;

    public static final int accessibility_custom_action_28=0x00001450;

    public static final int accessibility_custom_action_29=0x00001451;

    public static final int accessibility_custom_action_3=0x00001452;

    public static final int accessibility_custom_action_30=0x00001453;

    public static final int accessibility_custom_action_31=0x00001454;

    public static final int accessibility_custom_action_4=0x00001455;

    public static final int accessibility_custom_action_5=0x00001456;

    public static final int accessibility_custom_action_6=0x00001457;

    public static final int accessibility_custom_action_7=0x00001458;

    public static final int accessibility_custom_action_8=0x00001459;

    public static final int accessibility_custom_action_9=0x0000145a;

    public static final int account=0x0000145b;

    public static final int acfun_footer_img=0x0000145c;

    public static final int acfun_header_img=0x0000145d;

    public static final int ack_msg_edit_text=0x0000145e;

    public static final int action=0x0000145f;

    /**
     * action0 (0x1460) and action (0x145f, above) are separate ids one apart. Swapping them still
     * compiles but points at a different view.
     */
    public static final int action0=0x00001460;

    public static final int actionButton=0x00001461;

    public static final int action_bar=0x00001462;

    public static final int action_bar_activity_content=0x00001463;

    public static final int action_bar_container=0x00001464;

    public static final int action_bar_root=0x00001465;

    public static final int action_bar_spinner=0x00001466;

    public static final int action_bar_subtitle=0x00001467;

    public static final int action_bar_title=0x00001468;

    public static final int action_container=0x00001469;

    public static final int action_context_bar=0x0000146a;

    public static final int action_current=0x0000146b;

    public static final int action_debug=0x0000146c;

    public static final int action_develop=0x0000146d;

    public static final int action_divider=0x0000146e;

    public static final int action_fromparent=0x0000146f;

    public static final int action_fromteacher=0x00001470;

    public static final int action_image=0x00001471;

    public static final int action_menu_divider=0x00001472;

    public static final int action_menu_presenter=0x00001473;
  }
}
