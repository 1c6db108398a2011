package com.selvono.rxb;

/**
 * Every field in this class is a static final int with a constant initializer, so Java inlines
 * each value into any class that reads it at compile time. If a value here changes, every class
 * that uses it must be recompiled. Otherwise that class keeps the old number and no error is
 * reported.
 */
public final class R2 {
  /**
   * The fields appear in ASCII name order, not value order. Code that needs the largest or
   * smallest value, or walks the values in sequence, must compare the numbers themselves and not
   * rely on declaration order.
   */
  public static final class styleable {
    /**
     * The values form one run from 0x00003561 to 0x000036cd, plus 0x000036f1 and 0x000036f2 at the
     * end. No two fields share a value. That matters because these are constant expressions, so
     * they can serve as switch case labels, and two equal case labels in one switch fail to
     * compile.
     */
    public static final int MaterialCardView_checkedIconSize = 0x00003561;

    public static final int MaterialCardView_checkedIconTint = 0x00003562;

    public static final int MaterialCardView_rippleColor = 0x00003563;

    public static final int MaterialCardView_shapeAppearance = 0x00003564;

    public static final int MaterialCardView_shapeAppearanceOverlay = 0x00003565;

    public static final int MaterialCardView_state_dragged = 0x00003566;

    public static final int MaterialCardView_strokeColor = 0x00003567;

    public static final int MaterialCardView_strokeWidth = 0x00003568;

    public static final int MaterialCheckBox_buttonTint = 0x00003569;

    public static final int MaterialCheckBox_useMaterialThemeColors = 0x0000356a;

    public static final int MaterialHeader_mhPrimaryColor = 0x0000356b;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x0000356c;

    public static final int MaterialHeader_mhShadowColor = 0x0000356d;

    public static final int MaterialHeader_mhShadowRadius = 0x0000356e;

    public static final int MaterialHeader_mhShowBezierWave = 0x0000356f;

    public static final int MaterialRadioButton_buttonTint = 0x00003570;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x00003571;

    public static final int MaterialShape_shapeAppearance = 0x00003572;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x00003573;

    public static final int MaterialTextAppearance_android_letterSpacing = 0x00003574;

    public static final int MaterialTextAppearance_android_lineHeight = 0x00003575;

    public static final int MaterialTextAppearance_lineHeight = 0x00003576;

    /**
     * This value, 0x00003578, is one above the next field's 0x00003577, even though this name
     * sorts first. Within MaterialTextView, android_textAppearance holds the lower number.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00003578;

    /**
     * Lower than the field above it, 0x00003577 versus 0x00003578. Swapping the two values would
     * send each lookup to the other attribute without any compile error.
     */
    public static final int MaterialTextView_android_textAppearance = 0x00003577;

    public static final int MaterialTextView_lineHeight = 0x00003579;

    public static final int MaterialTimePicker_clockIcon = 0x0000357a;

    public static final int MaterialTimePicker_keyboardIcon = 0x0000357b;

    public static final int MaterialToolbar_navigationIconTint = 0x0000357c;

    /**
     * The MenuGroup values run 0x0000357d to 0x00003582 but are not in name order.
     * checkableBehavior holds the highest one, 0x00003582, while enabled holds the lowest,
     * 0x0000357d.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00003582;

    public static final int MenuGroup_android_enabled = 0x0000357d;

    public static final int MenuGroup_android_id = 0x0000357e;

    public static final int MenuGroup_android_menuCategory = 0x00003580;

    public static final int MenuGroup_android_orderInCategory = 0x00003581;

    public static final int MenuGroup_android_visible = 0x0000357f;

    /**
     * The MenuItem block covers 0x00003583 to 0x00003599. Its android_ fields take 0x00003583 to
     * 0x0000358f in their own order, with android_icon at 0x00003583 and android_onClick at
     * 0x0000358f. The remaining fields follow from 0x00003590.
     */
    public static final int MenuItem_actionLayout = 0x00003590;

    public static final int MenuItem_actionProviderClass = 0x00003591;

    public static final int MenuItem_actionViewClass = 0x00003592;

    public static final int MenuItem_alphabeticModifiers = 0x00003593;

    public static final int MenuItem_android_alphabeticShortcut = 0x0000358c;

    public static final int MenuItem_android_checkable = 0x0000358e;

    public static final int MenuItem_android_checked = 0x00003586;

    public static final int MenuItem_android_enabled = 0x00003584;

    public static final int MenuItem_android_icon = 0x00003583;

    public static final int MenuItem_android_id = 0x00003585;

    public static final int MenuItem_android_menuCategory = 0x00003588;

    public static final int MenuItem_android_numericShortcut = 0x0000358d;

    public static final int MenuItem_android_onClick = 0x0000358f;

    public static final int MenuItem_android_orderInCategory = 0x00003589;

    public static final int MenuItem_android_title = 0x0000358a;

    public static final int MenuItem_android_titleCondensed = 0x0000358b;

    public static final int MenuItem_android_visible = 0x00003587;

    public static final int MenuItem_contentDescription = 0x00003594;

    public static final int MenuItem_iconTint = 0x00003595;

    public static final int MenuItem_iconTintMode = 0x00003596;

    public static final int MenuItem_numericModifiers = 0x00003597;

    public static final int MenuItem_showAsAction = 0x00003598;

    public static final int MenuItem_tooltipText = 0x00003599;

    /**
     * The MenuView android_ fields fill 0x0000359a to 0x000035a0 in an order unrelated to their
     * names, with windowAnimationStyle lowest at 0x0000359a. preserveIconSpacing and subMenuArrow
     * then follow at 0x000035a1 and 0x000035a2.
     */
    public static final int MenuView_android_headerBackground = 0x0000359e;

    public static final int MenuView_android_horizontalDivider = 0x0000359c;

    public static final int MenuView_android_itemBackground = 0x0000359f;

    public static final int MenuView_android_itemIconDisabledAlpha = 0x000035a0;

    public static final int MenuView_android_itemTextAppearance = 0x0000359b;

    public static final int MenuView_android_verticalDivider = 0x0000359d;

    public static final int MenuView_android_windowAnimationStyle = 0x0000359a;

    public static final int MenuView_preserveIconSpacing = 0x000035a1;

    public static final int MenuView_subMenuArrow = 0x000035a2;

    public static final int MockView_mock_diagonalsColor = 0x000035a3;

    public static final int MockView_mock_label = 0x000035a4;

    public static final int MockView_mock_labelBackgroundColor = 0x000035a5;

    public static final int MockView_mock_labelColor = 0x000035a6;

    public static final int MockView_mock_showDiagonals = 0x000035a7;

    public static final int MockView_mock_showLabel = 0x000035a8;

    /**
     * The MotionHelper, MotionLayout, MotionScene and MotionTelltales fields (0x000035af to
     * 0x000035bb) are declared before the Motion_ fields. In value terms they come after, because
     * Motion_ starts at 0x000035a9.
     */
    public static final int MotionHelper_onHide = 0x000035af;

    public static final int MotionHelper_onShow = 0x000035b0;

    public static final int MotionLayout_applyMotionScene = 0x000035b1;

    public static final int MotionLayout_currentState = 0x000035b2;

    public static final int MotionLayout_layoutDescription = 0x000035b3;

    public static final int MotionLayout_motionDebug = 0x000035b4;

    public static final int MotionLayout_motionProgress = 0x000035b5;

    public static final int MotionLayout_showPaths = 0x000035b6;

    public static final int MotionScene_defaultDuration = 0x000035b7;

    public static final int MotionScene_layoutDuringTransition = 0x000035b8;

    public static final int MotionTelltales_telltales_tailColor = 0x000035b9;

    public static final int MotionTelltales_telltales_tailScale = 0x000035ba;

    public static final int MotionTelltales_telltales_velocityMode = 0x000035bb;

    /**
     * Motion_ sorts after MotionTelltales here because '_' has a higher character code than the
     * capitals that follow "Motion" in the other names. Its values, 0x000035a9 to 0x000035ae, are
     * still below MotionHelper_onHide at 0x000035af.
     */
    public static final int Motion_animate_relativeTo = 0x000035a9;

    public static final int Motion_drawPath = 0x000035aa;

    public static final int Motion_motionPathRotate = 0x000035ab;

    public static final int Motion_motionStagger = 0x000035ac;

    public static final int Motion_pathMotionArc = 0x000035ad;

    public static final int Motion_transitionEasing = 0x000035ae;

    public static final int MountainSceneView_msvPrimaryColor = 0x000035bc;

    public static final int MountainSceneView_msvViewportHeight = 0x000035bd;

    public static final int NCalendar_alphaColor = 0x000035be;

    public static final int NCalendar_bgChildColor = 0x000035bf;

    public static final int NCalendar_bgEmuiCalendarColor = 0x000035c0;

    public static final int NCalendar_calendarHeight = 0x000035c1;

    public static final int NCalendar_defaultCalendar = 0x000035c2;

    public static final int NCalendar_disabledAlphaColor = 0x000035c3;

    public static final int NCalendar_disabledColor = 0x000035c4;

    public static final int NCalendar_disabledString = 0x000035c5;

    public static final int NCalendar_duration = 0x000035c6;

    public static final int NCalendar_endDate = 0x000035c7;

    public static final int NCalendar_firstDayOfWeek = 0x000035c8;

    public static final int NCalendar_holidayColor = 0x000035c9;

    public static final int NCalendar_holidayDistance = 0x000035ca;

    public static final int NCalendar_holidayLocation = 0x000035cb;

    public static final int NCalendar_holidayTextSize = 0x000035cc;

    public static final int NCalendar_hollowCircleColor = 0x000035cd;

    public static final int NCalendar_hollowCircleStroke = 0x000035ce;

    public static final int NCalendar_isDefaultSelect = 0x000035cf;

    public static final int NCalendar_isShowHoliday = 0x000035d0;

    public static final int NCalendar_isShowLunar = 0x000035d1;

    public static final int NCalendar_isWeekHold = 0x000035d2;

    public static final int NCalendar_lunarDistance = 0x000035d3;

    public static final int NCalendar_lunarHolidayTextColor = 0x000035d4;

    public static final int NCalendar_lunarTextColor = 0x000035d5;

    public static final int NCalendar_lunarTextSize = 0x000035d6;

    public static final int NCalendar_pointColor = 0x000035d7;

    public static final int NCalendar_pointDistance = 0x000035d8;

    public static final int NCalendar_pointLocation = 0x000035d9;

    public static final int NCalendar_pointSize = 0x000035da;

    public static final int NCalendar_selectCircleColor = 0x000035db;

    public static final int NCalendar_selectCircleRadius = 0x000035dc;

    public static final int NCalendar_solarHolidayTextColor = 0x000035dd;

    public static final int NCalendar_solarTermTextColor = 0x000035de;

    public static final int NCalendar_solarTextColor = 0x000035df;

    public static final int NCalendar_solarTextSize = 0x000035e0;

    public static final int NCalendar_startDate = 0x000035e1;

    public static final int NCalendar_todaySelectContrastColor = 0x000035e2;

    public static final int NCalendar_todaySolarSelectTextColor = 0x000035e3;

    public static final int NCalendar_todaySolarTextColor = 0x000035e4;

    public static final int NCalendar_workdayColor = 0x000035e5;

    public static final int NavigationView_android_background = 0x000035e6;

    public static final int NavigationView_android_fitsSystemWindows = 0x000035e7;

    public static final int NavigationView_android_maxWidth = 0x000035e8;

    public static final int NavigationView_elevation = 0x000035e9;

    public static final int NavigationView_headerLayout = 0x000035ea;

    public static final int NavigationView_itemBackground = 0x000035eb;

    public static final int NavigationView_itemHorizontalPadding = 0x000035ec;

    public static final int NavigationView_itemIconPadding = 0x000035ed;

    public static final int NavigationView_itemIconSize = 0x000035ee;

    public static final int NavigationView_itemIconTint = 0x000035ef;

    public static final int NavigationView_itemMaxLines = 0x000035f0;

    public static final int NavigationView_itemShapeAppearance = 0x000035f1;

    public static final int NavigationView_itemShapeAppearanceOverlay = 0x000035f2;

    public static final int NavigationView_itemShapeFillColor = 0x000035f3;

    public static final int NavigationView_itemShapeInsetBottom = 0x000035f4;

    public static final int NavigationView_itemShapeInsetEnd = 0x000035f5;

    public static final int NavigationView_itemShapeInsetStart = 0x000035f6;

    public static final int NavigationView_itemShapeInsetTop = 0x000035f7;

    public static final int NavigationView_itemTextAppearance = 0x000035f8;

    public static final int NavigationView_itemTextColor = 0x000035f9;

    public static final int NavigationView_menu = 0x000035fa;

    public static final int NavigationView_shapeAppearance = 0x000035fb;

    public static final int NavigationView_shapeAppearanceOverlay = 0x000035fc;

    public static final int OnClick_clickAction = 0x000035fd;

    public static final int OnClick_targetId = 0x000035fe;

    public static final int OnSwipe_dragDirection = 0x000035ff;

    public static final int OnSwipe_dragScale = 0x00003600;

    public static final int OnSwipe_dragThreshold = 0x00003601;

    public static final int OnSwipe_limitBoundsTo = 0x00003602;

    public static final int OnSwipe_maxAcceleration = 0x00003603;

    public static final int OnSwipe_maxVelocity = 0x00003604;

    public static final int OnSwipe_moveWhenScrollAtTop = 0x00003605;

    public static final int OnSwipe_nestedScrollFlags = 0x00003606;

    public static final int OnSwipe_onTouchUp = 0x00003607;

    public static final int OnSwipe_touchAnchorId = 0x00003608;

    public static final int OnSwipe_touchAnchorSide = 0x00003609;

    public static final int OnSwipe_touchRegionId = 0x0000360a;

    public static final int OvalImageView_strokeDrawable = 0x0000360b;

    public static final int PagerSlidingTabStrip_pstsCheckedTextColor = 0x0000360c;

    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x0000360d;

    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x0000360e;

    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x0000360f;

    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00003610;

    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00003611;

    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00003612;

    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00003613;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00003614;

    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x00003615;

    public static final int PagerSlidingTabStrip_pstsUncheckedTextColor = 0x00003616;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00003617;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00003618;

    public static final int PatternPathMotion_patternPathData = 0x00003619;

    public static final int PhoenixHeader_phAccentColor = 0x0000361a;

    public static final int PhoenixHeader_phPrimaryColor = 0x0000361b;

    public static final int PlayerControlView_controller_layout_id = 0x0000361c;

    public static final int PlayerControlView_fastforward_increment = 0x0000361d;

    public static final int PlayerControlView_repeat_toggle_modes = 0x0000361e;

    public static final int PlayerControlView_rewind_increment = 0x0000361f;

    public static final int PlayerControlView_show_shuffle_button = 0x00003620;

    public static final int PlayerControlView_show_timeout = 0x00003621;

    public static final int PlayerView_auto_show = 0x00003622;

    public static final int PlayerView_controller_layout_id = 0x00003623;

    public static final int PlayerView_default_artwork = 0x00003624;

    public static final int PlayerView_fastforward_increment = 0x00003625;

    public static final int PlayerView_hide_during_ads = 0x00003626;

    public static final int PlayerView_hide_on_touch = 0x00003627;

    public static final int PlayerView_keep_content_on_player_reset = 0x00003628;

    public static final int PlayerView_player_layout_id = 0x00003629;

    public static final int PlayerView_repeat_toggle_modes = 0x0000362a;

    public static final int PlayerView_resize_mode = 0x0000362b;

    public static final int PlayerView_rewind_increment = 0x0000362c;

    public static final int PlayerView_show_buffering = 0x0000362d;

    public static final int PlayerView_show_shuffle_button = 0x0000362e;

    public static final int PlayerView_show_timeout = 0x0000362f;

    public static final int PlayerView_shutter_background_color = 0x00003630;

    public static final int PlayerView_surface_type = 0x00003631;

    public static final int PlayerView_use_artwork = 0x00003632;

    public static final int PlayerView_use_controller = 0x00003633;

    /**
     * This name sorts before PopupWindow_ because 'B' comes before '_'. Yet its value, 0x00003637,
     * is above all three PopupWindow_ values, 0x00003634 to 0x00003636.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00003637;

    public static final int PopupWindow_android_popupAnimationStyle = 0x00003635;

    public static final int PopupWindow_android_popupBackground = 0x00003634;

    public static final int PopupWindow_overlapAnchor = 0x00003636;

    public static final int ProgressActivity_emptyBackgroundColor = 0x00003638;

    public static final int ProgressActivity_emptyContentTextColor = 0x00003639;

    public static final int ProgressActivity_emptyContentTextSize = 0x0000363a;

    public static final int ProgressActivity_emptyImageHeight = 0x0000363b;

    public static final int ProgressActivity_emptyImageWidth = 0x0000363c;

    public static final int ProgressActivity_emptyTitleTextColor = 0x0000363d;

    public static final int ProgressActivity_emptyTitleTextSize = 0x0000363e;

    public static final int ProgressActivity_errorBackgroundColor = 0x0000363f;

    public static final int ProgressActivity_errorButtonTextColor = 0x00003640;

    public static final int ProgressActivity_errorContentTextColor = 0x00003641;

    public static final int ProgressActivity_errorContentTextSize = 0x00003642;

    public static final int ProgressActivity_errorImageHeight = 0x00003643;

    public static final int ProgressActivity_errorImageWidth = 0x00003644;

    public static final int ProgressActivity_errorTitleTextColor = 0x00003645;

    public static final int ProgressActivity_errorTitleTextSize = 0x00003646;

    public static final int ProgressActivity_loadingBackgroundColor = 0x00003647;

    public static final int ProgressActivity_loadingProgressBarHeight = 0x00003648;

    public static final int ProgressActivity_loadingProgressBarWidth = 0x00003649;

    /**
     * PropertySet_android_alpha is 0x0000364b and android_visibility is 0x0000364a. The lower
     * value belongs to the field declared second.
     */
    public static final int PropertySet_android_alpha = 0x0000364b;

    public static final int PropertySet_android_visibility = 0x0000364a;

    public static final int PropertySet_layout_constraintTag = 0x0000364c;

    public static final int PropertySet_motionProgress = 0x0000364d;

    public static final int PropertySet_visibilityMode = 0x0000364e;

    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x0000364f;

    public static final int PtrFrameLayout_ptr_content = 0x00003650;

    public static final int PtrFrameLayout_ptr_duration_to_close = 0x00003651;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x00003652;

    public static final int PtrFrameLayout_ptr_header = 0x00003653;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x00003654;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x00003655;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x00003656;

    public static final int PtrFrameLayout_ptr_resistance = 0x00003657;

    public static final int PullToRefreshFrameLayout_has_divider = 0x00003658;

    public static final int PullToRefreshFrameLayout_has_footer = 0x00003659;

    public static final int PullToRefreshFrameLayout_has_header = 0x0000365a;

    public static final int PullToRefreshFrameLayout_has_shadow = 0x0000365b;

    public static final int RadialViewGroup_materialCircleRadius = 0x0000365c;

    public static final int RangeSlider_minSeparation = 0x0000365d;

    public static final int RangeSlider_values = 0x0000365e;

    public static final int RecycleListView_paddingBottomNoButtons = 0x0000365f;

    public static final int RecycleListView_paddingTopNoTitle = 0x00003660;

    /**
     * RecyclerView_android_orientation, declared third, holds the lowest value in the block,
     * 0x00003661. clipToPadding and descendantFocusability take 0x00003662 and 0x00003663.
     */
    public static final int RecyclerView_android_clipToPadding = 0x00003662;

    public static final int RecyclerView_android_descendantFocusability = 0x00003663;

    public static final int RecyclerView_android_orientation = 0x00003661;

    public static final int RecyclerView_fastScrollEnabled = 0x00003664;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00003665;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00003666;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00003667;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00003668;

    public static final int RecyclerView_layoutManager = 0x00003669;

    public static final int RecyclerView_reverseLayout = 0x0000366a;

    public static final int RecyclerView_spanCount = 0x0000366b;

    public static final int RecyclerView_stackFromEnd = 0x0000366c;

    public static final int RoundImageView_imageViewRadius = 0x0000366d;

    public static final int RoundImageView_type = 0x0000366e;

    public static final int RoundedImageView_android_scaleType = 0x0000366f;

    public static final int RoundedImageView_riv_border_color = 0x00003670;

    public static final int RoundedImageView_riv_border_width = 0x00003671;

    public static final int RoundedImageView_riv_corner_radius = 0x00003672;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 0x00003673;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 0x00003674;

    public static final int RoundedImageView_riv_corner_radius_top_left = 0x00003675;

    public static final int RoundedImageView_riv_corner_radius_top_right = 0x00003676;

    public static final int RoundedImageView_riv_mutate_background = 0x00003677;

    public static final int RoundedImageView_riv_oval = 0x00003678;

    public static final int RoundedImageView_riv_tile_mode = 0x00003679;

    public static final int RoundedImageView_riv_tile_mode_x = 0x0000367a;

    public static final int RoundedImageView_riv_tile_mode_y = 0x0000367b;

    public static final int Scale_disappearedScale = 0x0000367c;

    public static final int ScrimInsetsFrameLayout_insetForeground = 0x0000367d;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x0000367e;

    public static final int SearchEditText_drawableDel = 0x0000367f;

    /**
     * The SearchView android_ values are not in name order. maxWidth is 0x00003681, inputType
     * 0x00003682 and imeOptions 0x00003683.
     */
    public static final int SearchView_android_focusable = 0x00003680;

    public static final int SearchView_android_imeOptions = 0x00003683;

    public static final int SearchView_android_inputType = 0x00003682;

    public static final int SearchView_android_maxWidth = 0x00003681;

    public static final int SearchView_closeIcon = 0x00003684;

    public static final int SearchView_commitIcon = 0x00003685;

    public static final int SearchView_defaultQueryHint = 0x00003686;

    public static final int SearchView_goIcon = 0x00003687;

    public static final int SearchView_iconifiedByDefault = 0x00003688;

    public static final int SearchView_layout = 0x00003689;

    public static final int SearchView_queryBackground = 0x0000368a;

    public static final int SearchView_queryHint = 0x0000368b;

    public static final int SearchView_searchHintIcon = 0x0000368c;

    public static final int SearchView_searchIcon = 0x0000368d;

    public static final int SearchView_submitBackground = 0x0000368e;

    public static final int SearchView_suggestionRowLayout = 0x0000368f;

    public static final int SearchView_voiceIcon = 0x00003690;

    public static final int ShapeAppearance_cornerFamily = 0x00003691;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x00003692;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 0x00003693;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 0x00003694;

    public static final int ShapeAppearance_cornerFamilyTopRight = 0x00003695;

    public static final int ShapeAppearance_cornerSize = 0x00003696;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 0x00003697;

    public static final int ShapeAppearance_cornerSizeBottomRight = 0x00003698;

    public static final int ShapeAppearance_cornerSizeTopLeft = 0x00003699;

    public static final int ShapeAppearance_cornerSizeTopRight = 0x0000369a;

    public static final int ShapeableImageView_contentPadding = 0x0000369b;

    public static final int ShapeableImageView_contentPaddingBottom = 0x0000369c;

    public static final int ShapeableImageView_contentPaddingEnd = 0x0000369d;

    public static final int ShapeableImageView_contentPaddingLeft = 0x0000369e;

    public static final int ShapeableImageView_contentPaddingRight = 0x0000369f;

    public static final int ShapeableImageView_contentPaddingStart = 0x000036a0;

    public static final int ShapeableImageView_contentPaddingTop = 0x000036a1;

    public static final int ShapeableImageView_shapeAppearance = 0x000036a2;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 0x000036a3;

    public static final int ShapeableImageView_strokeColor = 0x000036a4;

    public static final int ShapeableImageView_strokeWidth = 0x000036a5;

    public static final int SimpleViewBehavior_svb_animation = 0x000036a6;

    public static final int SimpleViewBehavior_svb_dependOn = 0x000036a7;

    public static final int SimpleViewBehavior_svb_dependTargetHeight = 0x000036a8;

    public static final int SimpleViewBehavior_svb_dependTargetWidth = 0x000036a9;

    public static final int SimpleViewBehavior_svb_dependTargetX = 0x000036aa;

    public static final int SimpleViewBehavior_svb_dependTargetY = 0x000036ab;

    public static final int SimpleViewBehavior_svb_dependType = 0x000036ac;

    public static final int SimpleViewBehavior_svb_targetAlpha = 0x000036ad;

    public static final int SimpleViewBehavior_svb_targetBackgroundColor = 0x000036ae;

    public static final int SimpleViewBehavior_svb_targetHeight = 0x000036af;

    public static final int SimpleViewBehavior_svb_targetRotateX = 0x000036b0;

    public static final int SimpleViewBehavior_svb_targetRotateY = 0x000036b1;

    public static final int SimpleViewBehavior_svb_targetWidth = 0x000036b2;

    public static final int SimpleViewBehavior_svb_targetX = 0x000036b3;

    public static final int SimpleViewBehavior_svb_targetY = 0x000036b4;

    public static final int Slide_slideEdge = 0x000036b5;

    /**
     * In the Slider android_ group, value is 0x000036b7 and stepSize is 0x000036b8, the reverse of
     * their declaration order.
     */
    public static final int Slider_android_enabled = 0x000036b6;

    public static final int Slider_android_stepSize = 0x000036b8;

    public static final int Slider_android_value = 0x000036b7;

    public static final int Slider_android_valueFrom = 0x000036b9;

    public static final int Slider_android_valueTo = 0x000036ba;

    public static final int Slider_haloColor = 0x000036bb;

    public static final int Slider_haloRadius = 0x000036bc;

    public static final int Slider_labelBehavior = 0x000036bd;

    public static final int Slider_labelStyle = 0x000036be;

    public static final int Slider_thumbColor = 0x000036bf;

    public static final int Slider_thumbElevation = 0x000036c0;

    public static final int Slider_thumbRadius = 0x000036c1;

    public static final int Slider_thumbStrokeColor = 0x000036c2;

    public static final int Slider_thumbStrokeWidth = 0x000036c3;

    public static final int Slider_tickColor = 0x000036c4;

    public static final int Slider_tickColorActive = 0x000036c5;

    public static final int Slider_tickColorInactive = 0x000036c6;

    public static final int Slider_tickVisible = 0x000036c7;

    public static final int Slider_trackColor = 0x000036c8;

    public static final int Slider_trackColorActive = 0x000036c9;

    public static final int Slider_trackColorInactive = 0x000036ca;

    public static final int Slider_trackHeight = 0x000036cb;

    /**
     * This value and the next one, 0x000036f1 and 0x000036f2, sit well past the rest of the class.
     * The fields declared just below them go back down to 0x000036cc. The numbers between
     * 0x000036cd and 0x000036f1 are not assigned to any field here.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x000036f1;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x000036f2;

    /**
     * Declared after the two SmartRefreshLayout_Layout_ fields, because lowercase 'a' sorts after
     * 'L'. Its value, 0x000036cc, is still 37 below their 0x000036f1 (0x36f1 - 0x36cc = 0x25).
     */
    public static final int SmartRefreshLayout_android_clipChildren = 0x000036cc;

    public static final int SmartRefreshLayout_android_clipToPadding = 0x000036cd;
  }
}
