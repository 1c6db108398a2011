package com.selvono.rxb;

/**
 * R2 holds only int constants, grouped by nested class, with no methods or state. Each field is a
 * static final int with a literal initializer, so javac copies its value into every class that
 * reads it. Changing a value here does not reach callers already compiled against the old one
 * until they are recompiled as well. Being compile-time constants, these fields can also be used
 * as switch case labels and annotation arguments, which a non-final field could not.
 */
public final class R2 {

  /**
   * The style values run without a gap from 0x2f67 to 0x301a: 0x301a − 0x2f67 + 1 = 0xb4 = 180
   * values, one per field in this class. Any new value placed inside that range would equal an
   * existing one.
   */
  public static final class style {

    /**
     * Style values go up by one per line only over stretches, because declaration order and value
     * order part ways in places below. Don't work out a value from its position or from its
     * neighbours here.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x2f67;

    public static final int Widget_Compat_NotificationActionText = 0x2f68;

    public static final int Widget_Design_AppBarLayout = 0x2f69;

    public static final int Widget_Design_BottomNavigationView = 0x2f6a;

    public static final int Widget_Design_BottomSheet_Modal = 0x2f6b;

    public static final int Widget_Design_CollapsingToolbar = 0x2f6c;

    public static final int Widget_Design_FloatingActionButton = 0x2f6d;

    public static final int Widget_Design_NavigationView = 0x2f6e;

    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x2f6f;

    public static final int Widget_Design_Snackbar = 0x2f70;

    public static final int Widget_Design_TabLayout = 0x2f71;

    public static final int Widget_Design_TextInputEditText = 0x2f72;

    public static final int Widget_Design_TextInputLayout = 0x2f73;

    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x2f74;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x2f75;

    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x2f76;

    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x2f77;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x2f78;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x2f79;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x2f7a;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x2f7b;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x2f7c;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2f7d;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2f7e;

    public static final int Widget_MaterialComponents_Badge = 0x2f7f;

    public static final int Widget_MaterialComponents_BottomAppBar = 0x2f80;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x2f81;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x2f82;

    public static final int Widget_MaterialComponents_BottomNavigationView = 0x2f83;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x2f84;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x2f85;

    public static final int Widget_MaterialComponents_BottomSheet = 0x2f86;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x2f87;

    public static final int Widget_MaterialComponents_Button = 0x2f88;

    public static final int Widget_MaterialComponents_Button_Icon = 0x2f89;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x2f8a;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x2f8b;

    public static final int Widget_MaterialComponents_Button_TextButton = 0x2f8c;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x2f8d;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x2f8e;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x2f8f;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x2f90;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x2f91;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x2f92;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x2f93;

    public static final int Widget_MaterialComponents_CardView = 0x2f94;

    public static final int Widget_MaterialComponents_CheckedTextView = 0x2f95;

    /**
     * Declared before the Chip_ entries but numbered after them. ChipGroup is 0x2f9a, while
     * Chip_Action through Chip_Filter take 0x2f96 through 0x2f99.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 0x2f9a;

    public static final int Widget_MaterialComponents_Chip_Action = 0x2f96;

    public static final int Widget_MaterialComponents_Chip_Choice = 0x2f97;

    public static final int Widget_MaterialComponents_Chip_Entry = 0x2f98;

    public static final int Widget_MaterialComponents_Chip_Filter = 0x2f99;

    public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x2f9b;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x2f9c;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x2f9d;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x2f9e;

    public static final int Widget_MaterialComponents_CollapsingToolbar = 0x2f9f;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x2fa0;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x2fa1;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x2fa2;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x2fa3;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x2fa4;

    public static final int Widget_MaterialComponents_FloatingActionButton = 0x2fa5;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x2fa6;

    public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x2fa7;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x2fa8;

    public static final int Widget_MaterialComponents_MaterialCalendar = 0x2fa9;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x2faa;

    /**
     * This splits the same way as the chips. DayTextView is 0x2fae, one past Day_Invalid,
     * Day_Selected and Day_Today (0x2fab through 0x2fad), even though it is declared before them.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x2fae;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x2fab;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x2fac;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x2fad;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x2faf;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x2fb0;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x2fb1;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x2fb2;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x2fb3;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x2fb4;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x2fb5;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x2fb6;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x2fb7;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x2fb8;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x2fb9;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x2fba;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x2fbb;

    /**
     * YearNavigationButton, at 0x2fbe, follows Year_Selected (0x2fbc) and Year_Today (0x2fbd) in
     * value, but not in declaration.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x2fbe;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x2fbc;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x2fbd;

    public static final int Widget_MaterialComponents_NavigationView = 0x2fbf;

    public static final int Widget_MaterialComponents_PopupMenu = 0x2fc0;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x2fc1;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x2fc2;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x2fc3;

    public static final int Widget_MaterialComponents_ProgressIndicator = 0x2fc4;

    public static final int Widget_MaterialComponents_ShapeableImageView = 0x2fc5;

    public static final int Widget_MaterialComponents_Slider = 0x2fc6;

    public static final int Widget_MaterialComponents_Snackbar = 0x2fc7;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x2fc8;

    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x2fc9;

    public static final int Widget_MaterialComponents_TabLayout = 0x2fca;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x2fcb;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x2fcc;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x2fcd;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x2fce;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x2fcf;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x2fd0;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x2fd1;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x2fd2;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x2fd3;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x2fd4;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x2fd5;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x2fd6;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x2fd7;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x2fd8;

    public static final int Widget_MaterialComponents_TextView = 0x2fd9;

    public static final int Widget_MaterialComponents_TimePicker = 0x2fda;

    public static final int Widget_MaterialComponents_TimePicker_Button = 0x2fdb;

    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x2fdc;

    public static final int Widget_MaterialComponents_TimePicker_Display = 0x2fdd;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x2fde;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x2fdf;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x2fe0;

    public static final int Widget_MaterialComponents_Toolbar = 0x2fe1;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x2fe2;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x2fe3;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x2fe4;

    public static final int Widget_MaterialComponents_Tooltip = 0x2fe5;

    public static final int Widget_Support_CoordinatorLayout = 0x2fe6;

    public static final int WinDialog = 0x2fe7;

    public static final int WindowStyle = 0x2fe8;

    public static final int blue_bottom_line_edit_text_style = 0x2fe9;

    public static final int check_book_blue = 0x2fea;

    public static final int custom_dialog2 = 0x2feb;

    public static final int dialog_button_text_style = 0x2fec;

    public static final int dialog_default_style = 0x2fed;

    public static final int dialog_message_text_style = 0x2fee;

    public static final int dialog_title_text_style = 0x2fef;

    public static final int dialog_transparent = 0x2ff0;

    public static final int easy_dialog_edit_text_style = 0x2ff1;

    public static final int global_search_bg = 0x2ff2;

    public static final int grid_view = 0x2ff3;

    public static final int horizontal_light_thin_divider = 0x2ff4;

    public static final int jc_popup_toast_anim = 0x2ff5;

    public static final int jc_style_dialog_progress = 0x2ff6;

    public static final int jc_vertical_progressBar = 0x2ff7;

    public static final int libpermission_PingFangSCMedium = 0x2ff8;

    public static final int libpermission_PingFangSCRegular = 0x2ff9;

    public static final int libpermission_PopupWindowAnimStyle = 0x2ffa;

    public static final int libpermission_bottomDialogStyle = 0x2ffb;

    public static final int libpermission_easy_dialog_style = 0x2ffc;

    public static final int list_view = 0x2ffd;

    public static final int loginEditText = 0x2ffe;

    public static final int loginTextConfirm = 0x2fff;

    public static final int myDialogStyleFromBottom = 0x3000;

    public static final int myDialogStyleFromRight = 0x3001;

    public static final int myToolbarNavigationButtonStyle = 0x3002;

    public static final int picker_view_scale_anim = 0x3003;

    public static final int picker_view_slide_anim = 0x3004;

    /**
     * picture_default_style (0x3005) sits before picture_alert_dialog (0x3006), so the lower-case
     * names are not strictly alphabetical here. The values still rise by one per line.
     */
    public static final int picture_default_style = 0x3005;

    public static final int picture_alert_dialog = 0x3006;

    public static final int radio = 0x3007;

    public static final int radio_button_style = 0x3008;

    public static final int redEnvelope16sp333333 = 0x3009;

    public static final int redEnvelopePrize16sp999 = 0x300a;

    public static final int redEnvelopeText15spStyle = 0x300b;

    public static final int redEnvelopeTextStyle = 0x300c;

    public static final int scroll_view = 0x300d;

    public static final int sdk_share_dialog = 0x300e;

    public static final int tab = 0x300f;

    public static final int tab_layout_text_style = 0x3010;

    public static final int time_dialog = 0x3011;

    public static final int title_bar_text = 0x3012;

    public static final int ucrop_ImageViewWidgetIcon = 0x3013;

    public static final int ucrop_TextViewCropAspectRatio = 0x3014;

    public static final int ucrop_TextViewWidgetText = 0x3015;

    public static final int ucrop_WrapperIconState = 0x3016;

    public static final int ucrop_WrapperRotateButton = 0x3017;

    public static final int video_popup_toast_anim = 0x3018;

    public static final int video_style_dialog_progress = 0x3019;

    /**
     * This is the highest style value. The first value above this class's block is 0x301b.
     */
    public static final int video_vertical_progressBar = 0x301a;

  }

  /**
   * String values occupy 0x2a5d through 0x2b27 with no gaps: 0x2b27 − 0x2a5d + 1 = 0xcb = 203
   * fields. That whole range lies below 0x2f67, so no string constant shares a value with a style
   * constant. If two constants with the same value were used as case labels in one switch, the
   * switch would not compile.
   */
  public static final class string {

    /**
     * Unlike the style class, this block is in strict character-code order of name, and each value
     * is one more than the one above it. A name's value is therefore 0x2a5d plus its position. For
     * example, about is 27 places after this field: 0x2a5d + 27 = 0x2a78.
     */
    public static final int abc_action_bar_home_description = 0x2a5d;

    public static final int abc_action_bar_up_description = 0x2a5e;

    public static final int abc_action_menu_overflow_description = 0x2a5f;

    public static final int abc_action_mode_done = 0x2a60;

    public static final int abc_activity_chooser_view_see_all = 0x2a61;

    public static final int abc_activitychooserview_choose_application = 0x2a62;

    public static final int abc_capital_off = 0x2a63;

    public static final int abc_capital_on = 0x2a64;

    public static final int abc_menu_alt_shortcut_label = 0x2a65;

    public static final int abc_menu_ctrl_shortcut_label = 0x2a66;

    public static final int abc_menu_delete_shortcut_label = 0x2a67;

    public static final int abc_menu_enter_shortcut_label = 0x2a68;

    public static final int abc_menu_function_shortcut_label = 0x2a69;

    public static final int abc_menu_meta_shortcut_label = 0x2a6a;

    public static final int abc_menu_shift_shortcut_label = 0x2a6b;

    public static final int abc_menu_space_shortcut_label = 0x2a6c;

    public static final int abc_menu_sym_shortcut_label = 0x2a6d;

    public static final int abc_prepend_shortcut_label = 0x2a6e;

    public static final int abc_search_hint = 0x2a6f;

    public static final int abc_searchview_description_clear = 0x2a70;

    public static final int abc_searchview_description_query = 0x2a71;

    public static final int abc_searchview_description_search = 0x2a72;

    public static final int abc_searchview_description_submit = 0x2a73;

    public static final int abc_searchview_description_voice = 0x2a74;

    public static final int abc_shareactionprovider_share_with = 0x2a75;

    public static final int abc_shareactionprovider_share_with_application = 0x2a76;

    public static final int abc_toolbar_collapse_description = 0x2a77;

    public static final int about = 0x2a78;

    public static final int ack_msg_tip = 0x2a79;

    public static final int add = 0x2a7a;

    public static final int add_buddy = 0x2a7b;

    public static final int add_friend = 0x2a7c;

    public static final int add_friend_self_tip = 0x2a7d;

    public static final int add_friend_verify_tip = 0x2a7e;

    public static final int ag_sdk_cbg_root = 0x2a7f;

    public static final int agree = 0x2a80;

    public static final int agreement = 0x2a81;

    public static final int alias = 0x2a82;

    public static final int app_cancel = 0x2a83;

    public static final int app_name = 0x2a84;

    public static final int app_name1 = 0x2a85;

    public static final int app_ok = 0x2a86;

    public static final int appbar_scrolling_view_behavior = 0x2a87;

    public static final int begin_chat = 0x2a88;

    public static final int birthday = 0x2a89;

    public static final int black_list = 0x2a8a;

    public static final int black_list_send_tip = 0x2a8b;

    public static final int black_list_tip = 0x2a8c;

    public static final int bottom_sheet_behavior = 0x2a8d;

    public static final int bottomsheet_action_expand_halfway = 0x2a8e;

    public static final int brvah_app_name = 0x2a8f;

    public static final int brvah_load_end = 0x2a90;

    public static final int brvah_load_failed = 0x2a91;

    public static final int brvah_loading = 0x2a92;

    public static final int btn_login = 0x2a93;

    public static final int cancel = 0x2a94;

    public static final int cancel_admin = 0x2a95;

    public static final int cancel_muted = 0x2a96;

    public static final int cancel_normal_member = 0x2a97;

    /**
     * cancle sorts after cancel_normal_member because 'e' comes before 'l' in the fifth character,
     * so it takes the next value, 0x2a98.
     */
    public static final int cancle = 0x2a98;

    public static final int character_counter_content_description = 0x2a99;

    public static final int character_counter_overflowed_content_description = 0x2a9a;

    public static final int character_counter_pattern = 0x2a9b;

    public static final int chat_room_announcement = 0x2a9c;

    public static final int chat_room_master = 0x2a9d;

    public static final int chat_room_message = 0x2a9e;

    public static final int chat_room_online_people = 0x2a9f;

    public static final int chatroom_blacklist = 0x2aa0;

    public static final int chatroom_fetch_member_failed = 0x2aa1;

    public static final int chatroom_kick_member = 0x2aa2;

    public static final int chatroom_muted = 0x2aa3;

    public static final int chatroom_set_admin = 0x2aa4;

    public static final int chip_text = 0x2aa5;

    public static final int clear_all_success = 0x2aa6;

    public static final int clear_empty = 0x2aa7;

    public static final int clear_text_end_icon_content_description = 0x2aa8;

    public static final int click_to_more = 0x2aa9;

    public static final int client_aos = 0x2aaa;

    public static final int client_ios = 0x2aab;

    public static final int close = 0x2aac;

    /**
     * collapseIndicator keeps its mixed case. Its place follows character codes ("col" after
     * "cli"), and the value sequence does not break.
     */
    public static final int collapseIndicator = 0x2aad;

    public static final int commit = 0x2aae;

    public static final int contentDescription = 0x2aaf;

    public static final int copy_has_blank = 0x2ab0;

    public static final int create = 0x2ab1;

    public static final int cube_ptr_hours_ago = 0x2ab2;

    public static final int cube_ptr_last_update = 0x2ab3;

    public static final int cube_ptr_minutes_ago = 0x2ab4;

    public static final int cube_ptr_pull_down = 0x2ab5;

    public static final int cube_ptr_pull_down_to_refresh = 0x2ab6;

    public static final int cube_ptr_refresh_complete = 0x2ab7;

    public static final int cube_ptr_refreshing = 0x2ab8;

    public static final int cube_ptr_release_to_refresh = 0x2ab9;

    public static final int cube_ptr_seconds_ago = 0x2aba;

    public static final int custom_notification = 0x2abb;

    public static final int day = 0x2abc;

    public static final int default_web_client_id = 0x2abd;

    public static final int delete_has_blank = 0x2abe;

    public static final int delete_success = 0x2abf;

    public static final int delete_system_message = 0x2ac0;

    public static final int delete_tip = 0x2ac1;

    public static final int edit = 0x2ac2;

    public static final int edittext_hint = 0x2ac3;

    public static final int email = 0x2ac4;

    public static final int empty = 0x2ac5;

    public static final int empty_tip = 0x2ac6;

    public static final int error_icon_content_description = 0x2ac7;

    public static final int error_tip = 0x2ac8;

    public static final int exo_controls_fastforward_description = 0x2ac9;

    public static final int exo_controls_fullscreen_description = 0x2aca;

    public static final int exo_controls_next_description = 0x2acb;

    public static final int exo_controls_pause_description = 0x2acc;

    public static final int exo_controls_play_description = 0x2acd;

    public static final int exo_controls_previous_description = 0x2ace;

    public static final int exo_controls_repeat_all_description = 0x2acf;

    public static final int exo_controls_repeat_off_description = 0x2ad0;

    public static final int exo_controls_repeat_one_description = 0x2ad1;

    public static final int exo_controls_rewind_description = 0x2ad2;

    public static final int exo_controls_shuffle_description = 0x2ad3;

    public static final int exo_controls_stop_description = 0x2ad4;

    public static final int exo_download_completed = 0x2ad5;

    public static final int exo_download_description = 0x2ad6;

    public static final int exo_download_downloading = 0x2ad7;

    public static final int exo_download_failed = 0x2ad8;

    public static final int exo_download_notification_channel_name = 0x2ad9;

    public static final int exo_download_removing = 0x2ada;

    public static final int exo_item_list = 0x2adb;

    public static final int exo_track_bitrate = 0x2adc;

    public static final int exo_track_mono = 0x2add;

    public static final int exo_track_resolution = 0x2ade;

    public static final int exo_track_selection_auto = 0x2adf;

    public static final int exo_track_selection_none = 0x2ae0;

    public static final int exo_track_selection_title_audio = 0x2ae1;

    public static final int exo_track_selection_title_text = 0x2ae2;

    public static final int exo_track_selection_title_video = 0x2ae3;

    public static final int exo_track_stereo = 0x2ae4;

    public static final int exo_track_surround = 0x2ae5;

    public static final int exo_track_surround_5_point_1 = 0x2ae6;

    public static final int exo_track_surround_7_point_1 = 0x2ae7;

    public static final int exo_track_unknown = 0x2ae8;

    /**
     * expandIddicator sorts after exo_track_unknown because 'o' comes before 'p' in the third
     * character, which puts it at 0x2ae9.
     */
    public static final int expandIddicator = 0x2ae9;

    public static final int exposed_dropdown_menu_content_description = 0x2aea;

    public static final int fab_transformation_scrim_behavior = 0x2aeb;

    public static final int fab_transformation_sheet_behavior = 0x2aec;

    public static final int factual_scroll_view = 0x2aed;

    public static final int female = 0x2aee;

    public static final int fgh_mask_bottom = 0x2aef;

    public static final int fgh_mask_top_pull = 0x2af0;

    public static final int fgh_mask_top_release = 0x2af1;

    public static final int fgh_text_game_over = 0x2af2;

    public static final int fgh_text_loading = 0x2af3;

    public static final int fgh_text_loading_failed = 0x2af4;

    public static final int fgh_text_loading_finish = 0x2af5;

    public static final int file_browser = 0x2af6;

    public static final int file_transfer_state_downloaded = 0x2af7;

    public static final int file_transfer_state_undownload = 0x2af8;

    public static final int finish = 0x2af9;

    public static final int firebase_database_url = 0x2afa;

    public static final int fm_today_stay_student_num_in_room = 0x2afb;

    public static final int fm_total_student_num_in_room = 0x2afc;

    public static final int font_name_bold = 0x2afd;

    public static final int font_name_light = 0x2afe;

    public static final int format_mylocation = 0x2aff;

    public static final int format_select_items = 0x2b00;

    public static final int fragmentation_stack_help = 0x2b01;

    public static final int fragmentation_stack_view = 0x2b02;

    public static final int friends_map_navigation_web = 0x2b03;

    /**
     * gcm_defaultSenderId and the google_ fields below are int constants like every other field
     * here. Each one's value is only its position in this sequence: gcm_defaultSenderId is 0x2b04,
     * and google_api_key is 0x2b07.
     */
    public static final int gcm_defaultSenderId = 0x2b04;

    public static final int gender = 0x2b05;

    public static final int gif_tag = 0x2b06;

    public static final int google_api_key = 0x2b07;

    public static final int google_app_id = 0x2b08;

    public static final int google_crash_reporting_api_key = 0x2b09;

    public static final int google_storage_bucket = 0x2b0a;

    public static final int gpsNotifyMsg = 0x2b0b;

    public static final int gravity_center = 0x2b0c;

    public static final int gravity_left = 0x2b0d;

    public static final int gravity_right = 0x2b0e;

    public static final int head = 0x2b0f;

    public static final int head_update_failed = 0x2b10;

    public static final int head_update_success = 0x2b11;

    public static final int hello_blank_fragment = 0x2b12;

    public static final int hide_bottom_view_on_scroll_behavior = 0x2b13;

    public static final int hint_name = 0x2b14;

    public static final int hint_room_comment = 0x2b15;

    /**
     * From here the hms_ entries sort with '_' ahead of letters: hms_check_failure (0x2b1e) comes
     * before hms_checking (0x2b1f), and hms_download_retry (0x2b23) before hms_downloading_loading
     * (0x2b24).
     */
    public static final int hms_abort = 0x2b16;

    public static final int hms_abort_message = 0x2b17;

    public static final int hms_apk_not_installed_hints = 0x2b18;

    public static final int hms_bindfaildlg_message = 0x2b19;

    public static final int hms_bindfaildlg_title = 0x2b1a;

    public static final int hms_cancel = 0x2b1b;

    public static final int hms_cancel_after_cancel = 0x2b1c;

    public static final int hms_cancel_install_message = 0x2b1d;

    public static final int hms_check_failure = 0x2b1e;

    public static final int hms_checking = 0x2b1f;

    public static final int hms_confirm = 0x2b20;

    public static final int hms_download_failure = 0x2b21;

    public static final int hms_download_no_space = 0x2b22;

    public static final int hms_download_retry = 0x2b23;

    public static final int hms_downloading_loading = 0x2b24;

    public static final int hms_install = 0x2b25;

    public static final int hms_install_after_cancel = 0x2b26;

    /**
     * This is the last string value, 0x2a5d + 202 = 0x2b27. A field appended after it would take
     * 0x2b28, which is still below the style range that starts at 0x2f67.
     */
    public static final int hms_install_confirm_message = 0x2b27;

  }
}
