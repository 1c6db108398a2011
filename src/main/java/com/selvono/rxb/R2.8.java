package com.selvono.rxb;

/**
 * R2 maps resource names to int constants, with one nested class per resource type. Every field is
 * static final with a literal value, so each is a compile-time constant. The compiler copies the
 * number into every class that reads it, rather than looking the field up at run time. If a value
 * here changes, every class that uses it must be recompiled, or it keeps the old number. Because
 * they are constants, these fields can also be used as annotation arguments and switch case
 * labels.
 */
public final class R2 {

  /**
   * Attribute values run from 88 to 410, one apart, giving 323 entries. Names follow plain
   * character-code order: uppercase letters first, then underscore, then lowercase. That is why
   * HwCloudAlertDialogStyle and M_LeftText come before _type, and _type comes before
   * above_wave_color. Adding a name in the middle moves every later value up by one.
   */
  public static final class attr {

    /**
     * The first attribute is 88, not 0, so zero is never an id in this class.
     */
    public static final int HwCloudAlertDialogStyle = 88;
    public static final int M_LeftText = 89;
    public static final int M_RightText = 90;
    public static final int M_drawableStart = 91;
    /**
     * A leading underscore is a legal Java identifier, and the name is used as written.
     */
    public static final int _type = 92;
    public static final int above_wave_color = 93;
    public static final int actionBarDivider = 94;
    public static final int actionBarItemBackground = 95;
    public static final int actionBarPopupTheme = 96;
    public static final int actionBarSize = 97;
    public static final int actionBarSplitStyle = 98;
    public static final int actionBarStyle = 99;
    public static final int actionBarTabBarStyle = 100;
    public static final int actionBarTabStyle = 101;
    public static final int actionBarTabTextStyle = 102;
    public static final int actionBarTheme = 103;
    public static final int actionBarWidgetTheme = 104;
    public static final int actionButtonStyle = 105;
    public static final int actionDropDownStyle = 106;
    public static final int actionLayout = 107;
    public static final int actionMenuTextAppearance = 108;
    public static final int actionMenuTextColor = 109;
    public static final int actionModeBackground = 110;
    public static final int actionModeCloseButtonStyle = 111;
    public static final int actionModeCloseDrawable = 112;
    public static final int actionModeCopyDrawable = 113;
    public static final int actionModeCutDrawable = 114;
    public static final int actionModeFindDrawable = 115;
    public static final int actionModePasteDrawable = 116;
    public static final int actionModePopupWindowStyle = 117;
    public static final int actionModeSelectAllDrawable = 118;
    public static final int actionModeShareDrawable = 119;
    public static final int actionModeSplitBackground = 120;
    public static final int actionModeStyle = 121;
    public static final int actionModeWebSearchDrawable = 122;
    public static final int actionOverflowButtonStyle = 123;
    public static final int actionOverflowMenuStyle = 124;
    public static final int actionProviderClass = 125;
    public static final int actionTextColorAlpha = 126;
    public static final int actionViewClass = 127;
    public static final int activityAction = 128;
    public static final int activityChooserViewStyle = 129;
    public static final int activityName = 130;
    public static final int ad_marker_color = 131;
    public static final int ad_marker_width = 132;
    public static final int alertDialogButtonGroupStyle = 133;
    public static final int alertDialogCenterButtons = 134;
    public static final int alertDialogStyle = 135;
    public static final int alertDialogTheme = 136;
    public static final int alignmentMode = 137;
    public static final int allowStacking = 138;
    /**
     * The names alpha, alphaColor and alphabeticModifiers are in this order because 'C' sorts
     * before 'b' by character code.
     */
    public static final int alpha = 139;
    public static final int alphaColor = 140;
    public static final int alphabeticModifiers = 141;
    public static final int altSrc = 142;
    public static final int alwaysExpand = 143;
    public static final int angleAnimationDurationMillis = 144;
    public static final int animAlphaStart = 145;
    public static final int animDuration = 146;
    public static final int animate_relativeTo = 147;
    public static final int animationMode = 148;
    public static final int appBarLayoutStyle = 149;
    public static final int applyMotionScene = 150;
    public static final int arcMode = 151;
    public static final int arrowHeadLength = 152;
    public static final int arrowShaftLength = 153;
    public static final int assetName = 154;
    public static final int attributeName = 155;
    public static final int autoCompleteTextViewStyle = 156;
    public static final int autoSizeMaxTextSize = 157;
    public static final int autoSizeMinTextSize = 158;
    public static final int autoSizePresetSizes = 159;
    public static final int autoSizeStepGranularity = 160;
    public static final int autoSizeTextType = 161;
    public static final int autoTransition = 162;
    public static final int auto_show = 163;
    public static final int background = 164;
    public static final int backgroundColor = 165;
    public static final int backgroundInsetBottom = 166;
    public static final int backgroundInsetEnd = 167;
    public static final int backgroundInsetStart = 168;
    public static final int backgroundInsetTop = 169;
    public static final int backgroundOverlayColorAlpha = 170;
    public static final int backgroundSplit = 171;
    public static final int backgroundStacked = 172;
    public static final int backgroundTint = 173;
    public static final int backgroundTintMode = 174;
    public static final int badgeGravity = 175;
    public static final int badgeStyle = 176;
    public static final int badgeTextColor = 177;
    public static final int banner_default_image = 178;
    public static final int banner_layout = 179;
    /**
     * barLength comes before bar_height because 'L' sorts before '_'. The same rule puts
     * borderWidth before border_color.
     */
    public static final int barLength = 180;
    public static final int bar_height = 181;
    public static final int barrierAllowsGoneWidgets = 182;
    public static final int barrierDirection = 183;
    public static final int barrierMargin = 184;
    public static final int behavior_autoHide = 185;
    public static final int behavior_autoShrink = 186;
    public static final int behavior_draggable = 187;
    public static final int behavior_expandedOffset = 188;
    public static final int behavior_fitToContents = 189;
    public static final int behavior_halfExpandedRatio = 190;
    public static final int behavior_hideable = 191;
    public static final int behavior_overlapTop = 192;
    public static final int behavior_peekHeight = 193;
    public static final int behavior_saveFlags = 194;
    public static final int behavior_skipCollapsed = 195;
    public static final int bgChildColor = 196;
    public static final int bgEmuiCalendarColor = 197;
    public static final int blow_wave_color = 198;
    public static final int borderWidth = 199;
    public static final int border_color = 200;
    public static final int border_width = 201;
    public static final int borderlessButtonStyle = 202;
    public static final int bottomAppBarStyle = 203;
    public static final int bottomNavigationStyle = 204;
    public static final int bottomSheetDialogTheme = 205;
    public static final int bottomSheetStyle = 206;
    public static final int boxBackgroundColor = 207;
    public static final int boxBackgroundMode = 208;
    public static final int boxCollapsedPaddingTop = 209;
    public static final int boxCornerRadiusBottomEnd = 210;
    public static final int boxCornerRadiusBottomStart = 211;
    public static final int boxCornerRadiusTopEnd = 212;
    public static final int boxCornerRadiusTopStart = 213;
    public static final int boxStrokeColor = 214;
    public static final int boxStrokeErrorColor = 215;
    public static final int boxStrokeWidth = 216;
    public static final int boxStrokeWidthFocused = 217;
    public static final int brightness = 218;
    public static final int buffered_color = 219;
    public static final int buttonBarButtonStyle = 220;
    public static final int buttonBarNegativeButtonStyle = 221;
    public static final int buttonBarNeutralButtonStyle = 222;
    public static final int buttonBarPositiveButtonStyle = 223;
    public static final int buttonBarStyle = 224;
    public static final int buttonCompat = 225;
    public static final int buttonGravity = 226;
    public static final int buttonIconDimen = 227;
    public static final int buttonPanelSideLayout = 228;
    public static final int buttonStyle = 229;
    public static final int buttonStyleSmall = 230;
    public static final int buttonTint = 231;
    public static final int buttonTintMode = 232;
    /**
     * Names starting with a lowercase c and then an uppercase letter, from cBackgroundColor to
     * cUseRipple, all sort before calendarHeight. This is because uppercase letters come before
     * 'a'.
     */
    public static final int cBackgroundColor = 233;
    public static final int cBackgroundDrawableRes = 234;
    public static final int cBothDividerLineMarginLeft = 235;
    public static final int cBothDividerLineMarginRight = 236;
    public static final int cBottomDividerLineMarginLR = 237;
    public static final int cBottomDividerLineMarginLeft = 238;
    public static final int cBottomDividerLineMarginRight = 239;
    public static final int cCenterBottomTextColor = 240;
    public static final int cCenterBottomTextSize = 241;
    public static final int cCenterBottomTextString = 242;
    public static final int cCenterIconDrawablePadding = 243;
    public static final int cCenterIconResForDrawableBottom = 244;
    public static final int cCenterIconResForDrawableLeft = 245;
    public static final int cCenterIconResForDrawableRight = 246;
    public static final int cCenterIconResForDrawableTop = 247;
    public static final int cCenterSpaceHeight = 248;
    public static final int cCenterTextColor = 249;
    public static final int cCenterTextSize = 250;
    public static final int cCenterTextString = 251;
    public static final int cCenterTextViewGravity = 252;
    public static final int cCenterTextViewLineSpacingExtra = 253;
    public static final int cCenterTopTextColor = 254;
    public static final int cCenterTopTextSize = 255;
    public static final int cCenterTopTextString = 256;
    public static final int cCenterViewIsClickable = 257;
    public static final int cCenterViewMarginLeft = 258;
    public static final int cCenterViewPaddingLeft = 259;
    public static final int cCenterViewPaddingRight = 260;
    public static final int cDividerLineColor = 261;
    public static final int cDividerLineHeight = 262;
    public static final int cIsCenterAlignLeft = 263;
    public static final int cLeftBottomTextColor = 264;
    public static final int cLeftBottomTextSize = 265;
    public static final int cLeftBottomTextString = 266;
    public static final int cLeftIconDrawablePadding = 267;
    public static final int cLeftIconResForDrawableBottom = 268;
    public static final int cLeftIconResForDrawableLeft = 269;
    public static final int cLeftIconResForDrawableRight = 270;
    public static final int cLeftIconResForDrawableTop = 271;
    public static final int cLeftImageViewDrawableRes = 272;
    public static final int cLeftImageViewMarginLeft = 273;
    public static final int cLeftTextColor = 274;
    public static final int cLeftTextSize = 275;
    public static final int cLeftTextString = 276;
    public static final int cLeftTextViewGravity = 277;
    public static final int cLeftTextViewLineSpacingExtra = 278;
    public static final int cLeftTopTextColor = 279;
    public static final int cLeftTopTextSize = 280;
    public static final int cLeftTopTextString = 281;
    public static final int cLeftViewIsClickable = 282;
    public static final int cLeftViewPaddingLeft = 283;
    public static final int cLeftViewPaddingRight = 284;
    public static final int cRightBottomTextColor = 285;
    public static final int cRightBottomTextSize = 286;
    public static final int cRightBottomTextString = 287;
    public static final int cRightIconDrawablePadding = 288;
    public static final int cRightIconResForDrawableBottom = 289;
    public static final int cRightIconResForDrawableLeft = 290;
    public static final int cRightIconResForDrawableRight = 291;
    public static final int cRightIconResForDrawableTop = 292;
    public static final int cRightTextColor = 293;
    public static final int cRightTextSize = 294;
    public static final int cRightTextString = 295;
    public static final int cRightTextViewGravity = 296;
    public static final int cRightTextViewLineSpacingExtra = 297;
    public static final int cRightTopTextColor = 298;
    public static final int cRightTopTextSize = 299;
    public static final int cRightTopTextString = 300;
    public static final int cRightViewIsClickable = 301;
    public static final int cRightViewPaddingLeft = 302;
    public static final int cRightViewPaddingRight = 303;
    public static final int cSetLines = 304;
    public static final int cSetMaxEms = 305;
    public static final int cSetSingleLine = 306;
    public static final int cShowDividerLineType = 307;
    public static final int cTopDividerLineMarginLR = 308;
    public static final int cTopDividerLineMarginLeft = 309;
    public static final int cTopDividerLineMarginRight = 310;
    public static final int cUseRipple = 311;
    public static final int calendarHeight = 312;
    public static final int cardBackgroundColor = 313;
    public static final int cardCornerRadius = 314;
    public static final int cardElevation = 315;
    public static final int cardForegroundColor = 316;
    public static final int cardMaxElevation = 317;
    public static final int cardPreventCornerOverlap = 318;
    public static final int cardUseCompatPadding = 319;
    public static final int cardViewStyle = 320;
    public static final int chainUseRtl = 321;
    public static final int charSpacingExtra = 322;
    public static final int checkboxStyle = 323;
    public static final int checkedButton = 324;
    public static final int checkedChip = 325;
    public static final int checkedIcon = 326;
    public static final int checkedIconEnabled = 327;
    public static final int checkedIconMargin = 328;
    public static final int checkedIconSize = 329;
    public static final int checkedIconTint = 330;
    public static final int checkedIconVisible = 331;
    public static final int checkedTextViewStyle = 332;
    public static final int chipBackgroundColor = 333;
    public static final int chipCornerRadius = 334;
    public static final int chipEndPadding = 335;
    public static final int chipGroupStyle = 336;
    public static final int chipIcon = 337;
    public static final int chipIconEnabled = 338;
    public static final int chipIconSize = 339;
    public static final int chipIconTint = 340;
    public static final int chipIconVisible = 341;
    public static final int chipMinHeight = 342;
    public static final int chipMinTouchTargetSize = 343;
    public static final int chipSpacing = 344;
    public static final int chipSpacingHorizontal = 345;
    public static final int chipSpacingVertical = 346;
    public static final int chipStandaloneStyle = 347;
    public static final int chipStartPadding = 348;
    public static final int chipStrokeColor = 349;
    public static final int chipStrokeWidth = 350;
    public static final int chipStyle = 351;
    public static final int chipSurfaceColor = 352;
    public static final int circleRadius = 353;
    public static final int circularProgressIndicatorStyle = 354;
    public static final int citypicker_text_cancel_color = 355;
    public static final int citypicker_text_confirm_color = 356;
    public static final int citypicker_title_action_size = 357;
    public static final int citypicker_title_background = 358;
    public static final int citypicker_title_text_size = 359;
    public static final int citypicker_wheel_color = 360;
    public static final int citypicker_wheel_text_color = 361;
    public static final int citypicker_wheel_text_size = 362;
    public static final int civ_border_color = 363;
    public static final int civ_border_overlay = 364;
    public static final int civ_border_width = 365;
    public static final int civ_circle_background_color = 366;
    public static final int civ_fill_color = 367;
    public static final int clearTop = 368;
    public static final int clickAction = 369;
    public static final int clockFaceBackgroundColor = 370;
    public static final int clockHandColor = 371;
    public static final int clockIcon = 372;
    public static final int clockNumberTextColor = 373;
    public static final int closeIcon = 374;
    public static final int closeIconEnabled = 375;
    public static final int closeIconEndPadding = 376;
    public static final int closeIconSize = 377;
    public static final int closeIconStartPadding = 378;
    public static final int closeIconTint = 379;
    public static final int closeIconVisible = 380;
    public static final int closeItemLayout = 381;
    public static final int collapseContentDescription = 382;
    public static final int collapseIcon = 383;
    public static final int collapseIndicator = 384;
    public static final int collapsedImageSize = 385;
    public static final int collapsedPadding = 386;
    public static final int collapsedSize = 387;
    public static final int collapsedTextSize = 388;
    public static final int collapsedTitleGravity = 389;
    public static final int collapsedTitleTextAppearance = 390;
    public static final int collapsingToolbarLayoutStyle = 391;
    /**
     * Inside attr, an unqualified color means this int field, not the nested class R2.color. Java
     * prefers a variable over a type when a simple name could be either. Code written inside attr
     * must therefore say R2.color to reach the color ids.
     */
    public static final int color = 392;
    public static final int colorAccent = 393;
    public static final int colorBackgroundFloating = 394;
    public static final int colorButtonNormal = 395;
    public static final int colorControlActivated = 396;
    public static final int colorControlHighlight = 397;
    public static final int colorControlNormal = 398;
    public static final int colorError = 399;
    public static final int colorOnBackground = 400;
    public static final int colorOnError = 401;
    public static final int colorOnPrimary = 402;
    public static final int colorOnPrimarySurface = 403;
    public static final int colorOnSecondary = 404;
    public static final int colorOnSurface = 405;
    public static final int colorPrimary = 406;
    public static final int colorPrimaryDark = 407;
    public static final int colorPrimarySurface = 408;
    public static final int colorPrimaryVariant = 409;
    public static final int colorSecondary = 410;
  }

  /**
   * The fields here are int ids, not boolean values, so using one as a flag gives the number 1802
   * to 1805, never true or false. This range does not overlap the attr range (88 to 410) or the
   * color range (2253 to 2407).
   */
  public static final class bool {

    /**
     * There are four entries here, 1802 to 1805, numbered in name order like the attributes.
     */
    public static final int abc_action_bar_embed_tabs = 1802;
    public static final int abc_allow_stacked_button_bar = 1803;
    public static final int abc_config_actionMenuItemAllCaps = 1804;
    public static final int mtrl_btn_textappearance_all_caps = 1805;
  }

  /**
   * Color values run from 2253 to 2407, one apart, giving 155 entries. No value here appears in
   * attr or bool, so a single int from R2 points to only one field. A switch that mixes case
   * labels from several of these classes will not hit a duplicate-label error.
   */
  public static final class color {

    /**
     * These are ids, not ARGB color values. If one of these ints is passed where a packed color is
     * expected, it is read as a color with no relation to its name.
     */
    public static final int mtrl_navigation_item_icon_tint = 2253;
    public static final int mtrl_navigation_item_text_color = 2254;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2255;
    public static final int mtrl_on_surface_ripple_color = 2256;
    public static final int mtrl_outlined_icon_tint = 2257;
    public static final int mtrl_outlined_stroke_color = 2258;
    public static final int mtrl_popupmenu_overlay_color = 2259;
    public static final int mtrl_scrim_color = 2260;
    public static final int mtrl_tabs_colored_ripple_color = 2261;
    public static final int mtrl_tabs_icon_color_selector = 2262;
    public static final int mtrl_tabs_icon_color_selector_colored = 2263;
    public static final int mtrl_tabs_legacy_text_color_selector = 2264;
    public static final int mtrl_tabs_ripple_color = 2265;
    public static final int mtrl_text_btn_text_color_selector = 2266;
    public static final int mtrl_textinput_default_box_stroke_color = 2267;
    public static final int mtrl_textinput_disabled_color = 2268;
    public static final int mtrl_textinput_filled_box_default_background_color = 2269;
    public static final int mtrl_textinput_focused_box_stroke_color = 2270;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2271;
    /**
     * Names containing both letters and digits still follow character-code order. For example,
     * purple_200 comes before purple_500, and the number in the name has nothing to do with the
     * id.
     */
    public static final int navpage = 2272;
    public static final int notification_action_color_filter = 2273;
    public static final int notification_icon_bg_color = 2274;
    public static final int notification_material_background_media_default_color = 2275;
    public static final int pickerview_bgColor_default = 2276;
    public static final int pickerview_bgColor_overlay = 2277;
    public static final int pickerview_bg_topbar = 2278;
    public static final int pickerview_timebtn_nor = 2279;
    public static final int pickerview_timebtn_pre = 2280;
    public static final int pickerview_topbar_title = 2281;
    public static final int pickerview_wheelview_textcolor_center = 2282;
    public static final int pickerview_wheelview_textcolor_divider = 2283;
    public static final int pickerview_wheelview_textcolor_out = 2284;
    public static final int picture_list_sina_text_color = 2285;
    public static final int picture_list_text_color = 2286;
    public static final int picture_preview_sina_text_color = 2287;
    public static final int picture_preview_text_color = 2288;
    public static final int pointColor = 2289;
    public static final int pop_list_menu_checked = 2290;
    public static final int primary_color = 2291;
    public static final int primary_dark_material_dark = 2292;
    public static final int primary_dark_material_light = 2293;
    public static final int primary_material_dark = 2294;
    public static final int primary_material_light = 2295;
    public static final int primary_text_default_material_dark = 2296;
    public static final int primary_text_default_material_light = 2297;
    public static final int primary_text_disabled_material_dark = 2298;
    public static final int primary_text_disabled_material_light = 2299;
    public static final int province_line_border = 2300;
    public static final int pull_to_refresh_bg_color = 2301;
    public static final int pulldown_grey = 2302;
    public static final int purple_200 = 2303;
    public static final int purple_500 = 2304;
    public static final int purple_700 = 2305;
    public static final int radiobutton_themeable_attribute_color = 2306;
    public static final int recoveryColorAccent = 2307;
    public static final int recoveryColorPrimary = 2308;
    public static final int recoveryColorPrimaryDark = 2309;
    public static final int recoveryTextColor = 2310;
    public static final int redTitlebg = 2311;
    /**
     * A hex-like suffix in a name such as redcf3a3e is only part of the identifier. The id is
     * 2312, which follows the alphabetic position of the name.
     */
    public static final int redcf3a3e = 2312;
    public static final int redcolorHonor = 2313;
    public static final int redcolorPrimary = 2314;
    public static final int redcolorPrimaryDark = 2315;
    public static final int retry_color = 2316;
    public static final int right_ball_color = 2317;
    public static final int ripple_material_dark = 2318;
    public static final int ripple_material_light = 2319;
    public static final int robot_link_element_text_blue = 2320;
    public static final int secondary_text_default_material_dark = 2321;
    public static final int secondary_text_default_material_light = 2322;
    public static final int secondary_text_disabled_material_dark = 2323;
    public static final int secondary_text_disabled_material_light = 2324;
    public static final int selectCircleColor = 2325;
    public static final int selector_text_color_tab = 2326;
    public static final int skin_global_bg_color = 2327;
    public static final int skin_page_tab_underline_color = 2328;
    public static final int solarHolidayTextColor = 2329;
    public static final int solarTermTextColor = 2330;
    public static final int solarTextColor = 2331;
    public static final int sort_catagory = 2332;
    public static final int split_line = 2333;
    public static final int split_line_bootom_color = 2334;
    public static final int split_line_color = 2335;
    /**
     * The digits at the end of split_line_grey_color_d9d9d9 are only part of the name. The
     * constant's value comes from its position in the list.
     */
    public static final int split_line_grey_color_d9d9d9 = 2336;
    public static final int stroke_color = 2337;
    public static final int style_color = 2338;
    public static final int switch_thumb_disabled_material_dark = 2339;
    public static final int switch_thumb_disabled_material_light = 2340;
    public static final int switch_thumb_material_dark = 2341;
    public static final int switch_thumb_material_light = 2342;
    public static final int switch_thumb_normal_material_dark = 2343;
    public static final int switch_thumb_normal_material_light = 2344;
    public static final int tab_color_false = 2345;
    public static final int tab_color_true = 2346;
    public static final int teal_200 = 2347;
    public static final int teal_700 = 2348;
    public static final int test_mtrl_calendar_day = 2349;
    public static final int test_mtrl_calendar_day_selected = 2350;
    /**
     * text1 and text2 are numbered 2351 and 2352 because of where their names sort, not because of
     * the digit in the name.
     */
    public static final int text1 = 2351;
    public static final int text2 = 2352;
    public static final int textColorHint = 2353;
    public static final int textColor_969696 = 2354;
    public static final int textColor_actionsheet_msg = 2355;
    public static final int textColor_alert_button_cancel = 2356;
    public static final int textColor_alert_button_others = 2357;
    public static final int textColor_alert_msg = 2358;
    public static final int textColora1a1a1 = 2359;
    public static final int text_black = 2360;
    public static final int text_color = 2361;
    public static final int text_color_02 = 2362;
    public static final int text_color_black = 2363;
    public static final int text_gray = 2364;
    public static final int text_red = 2365;
    public static final int tip_color = 2366;
    public static final int toasterro = 2367;
    public static final int todaySolarTextColor = 2368;
    public static final int tooltip_background_dark = 2369;
    public static final int tooltip_background_light = 2370;
    public static final int transparent = 2371;
    public static final int transparent_background = 2372;
    public static final int transparent_db = 2373;
    public static final int transparent_white = 2374;
    public static final int ucrop_color_crop_background = 2375;
    public static final int ucrop_color_default_crop_frame = 2376;
    public static final int ucrop_color_default_crop_grid = 2377;
    public static final int ucrop_color_default_dimmed = 2378;
    public static final int ucrop_color_default_logo = 2379;
    public static final int ucrop_color_grey = 2380;
    public static final int ucrop_color_progress_wheel_line = 2381;
    public static final int ucrop_color_statusbar = 2382;
    public static final int ucrop_color_toolbar = 2383;
    public static final int ucrop_color_toolbar_widget = 2384;
    public static final int ucrop_color_widget = 2385;
    public static final int ucrop_color_widget_active = 2386;
    public static final int ucrop_color_widget_background = 2387;
    public static final int ucrop_color_widget_text = 2388;
    public static final int ucrop_scale_text_view_selector = 2389;
    public static final int unenabled = 2390;
    /**
     * The names upsdk_color_gray_1, _10 and _7 are ordered by character, not by number, so _10
     * gets a lower id than _7.
     */
    public static final int upsdk_color_gray_1 = 2391;
    public static final int upsdk_color_gray_10 = 2392;
    public static final int upsdk_color_gray_7 = 2393;
    public static final int view_lineColor = 2394;
    public static final int virson = 2395;
    public static final int white = 2396;
    public static final int white_alpha_20 = 2397;
    public static final int white_alpha_50 = 2398;
    public static final int white_color = 2399;
    public static final int white_opacity_80 = 2400;
    public static final int windowBack = 2401;
    public static final int workdayColor = 2402;
    public static final int x_blue = 2403;
    public static final int x_green = 2404;
    public static final int x_red = 2405;
    public static final int x_yellow = 2406;
    public static final int yin_se = 2407;
  }
}
