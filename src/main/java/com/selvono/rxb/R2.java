/*
 * Holds only int constants, grouped into nested classes by kind: anim, array, attr, bool, color,
 * dimen, drawable, id, integer, layout, string, style and styleable. There are no methods, no
 * mutable state and no call order to keep. Each field is a static final int set from a literal, so
 * javac treats it as a compile-time constant and copies the value into every class that reads it;
 * a changed value reaches callers only after they are recompiled. Across all nested classes no two
 * constants share a value, and the numbering climbs by class name, from anim (1 to 86) up to
 * styleable (0x33FF, 13311, to 0x382B, 14379).
 */
package com.selvono.rxb;

/**
 * Final holder whose members are reached only through their nested class, as R2.layout.title,
 * R2.drawable.title or R2.attr.title. Those three are separate constants with the values 0x2a19,
 * 4884 and 1670, so the class qualifier is part of a constant's identity. Because every field is a
 * constant expression, any of them can stand in a switch case label or an annotation element
 * value, where an int read at run time would not compile.
 */
public final class R2 {
  /**
   * Holds the highest values in the file, 0x33FF (13311) to 0x382B (14379). The listing follows
   * the names, not the values. Inside one name prefix, entries containing android_ often carry
   * values in a different order from their names. In several places a group listed later has lower
   * values than the group before it. Each constant is a standalone literal, so a value must be
   * looked up by name and never worked out from a neighbour's value plus an offset.
   */
  public static final class styleable {

    /**
     * At 0x33FF this is the lowest value in the class; useCompatPadding follows at 0x3400. The
     * next group, FlowLayout, starts at 0x3402, so the numbering jumps by two here rather than
     * one.
     */
    public static final int FloatingActionButton_showMotionSpec = 0x000033FF;

    public static final int FloatingActionButton_useCompatPadding = 0x00003400;

    /**
     * FlowLayout has two entries, itemSpacing at 0x3402 and lineSpacing at 0x3403, in name order.
     */
    public static final int FlowLayout_itemSpacing = 0x00003402;

    public static final int FlowLayout_lineSpacing = 0x00003403;

    /**
     * The five android_ entries of FontFamilyFont do not take their values in name order: font
     * 0x340B, fontWeight 0x340C, fontStyle 0x340D, ttcIndex 0x340E, fontVariationSettings 0x340F.
     * Two names next to each other in the listing can therefore differ by more than one, as
     * fontStyle and fontVariationSettings do (0x340D and 0x340F).
     */
    public static final int FontFamilyFont_android_font = 0x0000340B;

    public static final int FontFamilyFont_android_fontStyle = 0x0000340D;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x0000340F;

    public static final int FontFamilyFont_android_fontWeight = 0x0000340C;

    public static final int FontFamilyFont_android_ttcIndex = 0x0000340E;

    /**
     * The unprefixed FontFamilyFont entries run from font at 0x3410 to ttcIndex at 0x3414 in name
     * order. FontFamilyFont_font (0x3410) and FontFamilyFont_android_font (0x340B) are different
     * constants, so swapping one for the other changes the value passed on.
     */
    public static final int FontFamilyFont_font = 0x00003410;

    public static final int FontFamilyFont_fontStyle = 0x00003411;

    public static final int FontFamilyFont_fontVariationSettings = 0x00003412;

    public static final int FontFamilyFont_fontWeight = 0x00003413;

    public static final int FontFamilyFont_ttcIndex = 0x00003414;

    /**
     * The seven FontFamily_ entries run from 0x3404 to 0x340A in name order. They sit below the
     * FontFamilyFont entries (0x340B and up) even though they are listed after them, which shows
     * that listing position says nothing about relative value.
     */
    public static final int FontFamily_fontProviderAuthority = 0x00003404;

    public static final int FontFamily_fontProviderCerts = 0x00003405;

    public static final int FontFamily_fontProviderFetchStrategy = 0x00003406;

    public static final int FontFamily_fontProviderFetchTimeout = 0x00003407;

    public static final int FontFamily_fontProviderPackage = 0x00003408;

    public static final int FontFamily_fontProviderQuery = 0x00003409;

    public static final int FontFamily_fontProviderSystemFontFamily = 0x0000340A;

    /**
     * ForegroundLinearLayout covers 0x3415 to 0x3417: foreground, then foregroundGravity, then
     * foregroundInsidePadding.
     */
    public static final int ForegroundLinearLayout_android_foreground = 0x00003415;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00003416;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00003417;

    /**
     * FunGameHitBlockHeader has two entries, 0x3418 and 0x3419, and FunGameView continues straight
     * on from 0x341A.
     */
    public static final int FunGameHitBlockHeader_fghBallSpeed = 0x00003418;

    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 0x00003419;

    /**
     * The fourteen FunGameView entries run from 0x341A (fghBackColor) to 0x3427
     * (fghTextLoadingFinished), one step per line in name order. The string class has similarly
     * named fgh_ constants (0x2aef to 0x2af5). Those are separate values and cannot be used in
     * place of these.
     */
    public static final int FunGameView_fghBackColor = 0x0000341A;

    public static final int FunGameView_fghLeftColor = 0x0000341B;

    public static final int FunGameView_fghMaskTextBottom = 0x0000341C;

    public static final int FunGameView_fghMaskTextSizeBottom = 0x0000341D;

    public static final int FunGameView_fghMaskTextSizeTop = 0x0000341E;

    public static final int FunGameView_fghMaskTextTop = 0x0000341F;

    public static final int FunGameView_fghMaskTextTopPull = 0x00003420;

    public static final int FunGameView_fghMaskTextTopRelease = 0x00003421;

    public static final int FunGameView_fghMiddleColor = 0x00003422;

    public static final int FunGameView_fghRightColor = 0x00003423;

    public static final int FunGameView_fghTextGameOver = 0x00003424;

    public static final int FunGameView_fghTextLoading = 0x00003425;

    public static final int FunGameView_fghTextLoadingFailed = 0x00003426;

    public static final int FunGameView_fghTextLoadingFinished = 0x00003427;

    /**
     * GradientColorItem has two entries, color 0x3434 and offset 0x3435. They are listed before
     * GradientColor_, yet they are higher than every GradientColor_ value (0x3428 to 0x3433).
     */
    public static final int GradientColorItem_android_color = 0x00003434;

    public static final int GradientColorItem_android_offset = 0x00003435;

    /**
     * The GradientColor_ values follow neither their names nor their listing. They run startColor
     * 0x3428, endColor 0x3429, type 0x342A, centerX 0x342B, centerY 0x342C, gradientRadius 0x342D,
     * tileMode 0x342E, centerColor 0x342F, startX 0x3430, startY 0x3431, endX 0x3432, endY 0x3433.
     * For example, centerColor is listed first but is the eighth value.
     */
    public static final int GradientColor_android_centerColor = 0x0000342F;

    public static final int GradientColor_android_centerX = 0x0000342B;

    public static final int GradientColor_android_centerY = 0x0000342C;

    public static final int GradientColor_android_endColor = 0x00003429;

    public static final int GradientColor_android_endX = 0x00003432;

    public static final int GradientColor_android_endY = 0x00003433;

    public static final int GradientColor_android_gradientRadius = 0x0000342D;

    public static final int GradientColor_android_startColor = 0x00003428;

    public static final int GradientColor_android_startX = 0x00003430;

    public static final int GradientColor_android_startY = 0x00003431;

    public static final int GradientColor_android_tileMode = 0x0000342E;

    public static final int GradientColor_android_type = 0x0000342A;

    /**
     * GridLayout_Layout begins with seven android_ entries that are not in name order:
     * layout_width 0x343D, layout_height 0x343E, layout_margin 0x343F, marginLeft 0x3440,
     * marginTop 0x3441, marginRight 0x3442, marginBottom 0x3443. These are all higher than the
     * GridLayout_ entries listed after them.
     */
    public static final int GridLayout_Layout_android_layout_height = 0x0000343E;

    public static final int GridLayout_Layout_android_layout_margin = 0x0000343F;

    public static final int GridLayout_Layout_android_layout_marginBottom = 0x00003443;

    public static final int GridLayout_Layout_android_layout_marginLeft = 0x00003440;

    public static final int GridLayout_Layout_android_layout_marginRight = 0x00003442;

    public static final int GridLayout_Layout_android_layout_marginTop = 0x00003441;

    public static final int GridLayout_Layout_android_layout_width = 0x0000343D;

    /**
     * The unprefixed GridLayout_Layout entries continue by name from layout_column at 0x3444 to
     * layout_rowWeight at 0x344A.
     */
    public static final int GridLayout_Layout_layout_column = 0x00003444;

    public static final int GridLayout_Layout_layout_columnSpan = 0x00003445;

    public static final int GridLayout_Layout_layout_columnWeight = 0x00003446;

    public static final int GridLayout_Layout_layout_gravity = 0x00003447;

    public static final int GridLayout_Layout_layout_row = 0x00003448;

    public static final int GridLayout_Layout_layout_rowSpan = 0x00003449;

    public static final int GridLayout_Layout_layout_rowWeight = 0x0000344A;

    /**
     * The seven plain GridLayout_ entries run from alignmentMode at 0x3436 to useDefaultMargins at
     * 0x343C. They are lower than the GridLayout_Layout_ entries above, which sort earlier only
     * because an uppercase L sorts before a lowercase a.
     */
    public static final int GridLayout_alignmentMode = 0x00003436;

    public static final int GridLayout_columnCount = 0x00003437;

    public static final int GridLayout_columnOrderPreserved = 0x00003438;

    public static final int GridLayout_orientation = 0x00003439;

    public static final int GridLayout_rowCount = 0x0000343A;

    public static final int GridLayout_rowOrderPreserved = 0x0000343B;

    public static final int GridLayout_useDefaultMargins = 0x0000343C;

    /**
     * The eight HorizontalInfiniteCycleViewPager entries run from 0x344B to 0x3452 in name order.
     * All of them carry the icvp_ prefix after the group name.
     */
    public static final int HorizontalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0x0000344B;

    public static final int HorizontalInfiniteCycleViewPager_icvp_interpolator = 0x0000344C;

    public static final int HorizontalInfiniteCycleViewPager_icvp_max_page_scale = 0x0000344D;

    public static final int HorizontalInfiniteCycleViewPager_icvp_medium_scaled = 0x0000344E;

    public static final int HorizontalInfiniteCycleViewPager_icvp_min_page_scale = 0x0000344F;

    public static final int HorizontalInfiniteCycleViewPager_icvp_min_page_scale_offset = 0x00003450;

    public static final int HorizontalInfiniteCycleViewPager_icvp_page_duration = 0x00003451;

    public static final int HorizontalInfiniteCycleViewPager_icvp_scroll_duration = 0x00003452;

    /**
     * HwCloudAlertDialog covers 0x3453 to 0x345A, eight entries in name order. The next two groups
     * continue without a gap.
     */
    public static final int HwCloudAlertDialog_buttonIconDimen = 0x00003453;

    public static final int HwCloudAlertDialog_buttonPanelSideLayout = 0x00003454;

    public static final int HwCloudAlertDialog_layout = 0x00003455;

    public static final int HwCloudAlertDialog_listItemLayout = 0x00003456;

    public static final int HwCloudAlertDialog_listLayout = 0x00003457;

    public static final int HwCloudAlertDialog_multiChoiceItemLayout = 0x00003458;

    public static final int HwCloudAlertDialog_showTitle = 0x00003459;

    public static final int HwCloudAlertDialog_singleChoiceItemLayout = 0x0000345A;

    /**
     * The single HwCloudButtonBarLayout entry is 0x345B. attr.allowStacking (138) is a different
     * constant despite sharing the last part of the name.
     */
    public static final int HwCloudButtonBarLayout_allowStacking = 0x0000345B;

    /**
     * HwCloudRecycleListView has paddingBottomNoButtons at 0x345C and paddingTopNoTitle at 0x345D.
     * RecycleListView_ has the same two suffixes at 0x365F and 0x3660, so the group prefix decides
     * which value is used.
     */
    public static final int HwCloudRecycleListView_paddingBottomNoButtons = 0x0000345C;

    public static final int HwCloudRecycleListView_paddingTopNoTitle = 0x0000345D;

    /**
     * The nine ImageFilterView entries run from altSrc at 0x345E to warmth at 0x3466 in name
     * order.
     */
    public static final int ImageFilterView_altSrc = 0x0000345E;

    public static final int ImageFilterView_brightness = 0x0000345F;

    public static final int ImageFilterView_contrast = 0x00003460;

    public static final int ImageFilterView_crossfade = 0x00003461;

    public static final int ImageFilterView_overlay = 0x00003462;

    public static final int ImageFilterView_round = 0x00003463;

    public static final int ImageFilterView_roundPercent = 0x00003464;

    public static final int ImageFilterView_saturation = 0x00003465;

    public static final int ImageFilterView_warmth = 0x00003466;

    /**
     * Insets has three entries in name order: bottom 0x3467, left 0x3468, right 0x3469.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 0x00003467;

    public static final int Insets_paddingLeftSystemWindowInsets = 0x00003468;

    public static final int Insets_paddingRightSystemWindowInsets = 0x00003469;

    /**
     * ItemFragmentMine covers 0x346A to 0x346C. attr holds M_LeftText, M_RightText and
     * M_drawableStart at 89 to 91, which are not interchangeable with these.
     */
    public static final int ItemFragmentMine_M_LeftText = 0x0000346A;

    public static final int ItemFragmentMine_M_RightText = 0x0000346B;

    public static final int ItemFragmentMine_M_drawableStart = 0x0000346C;

    /**
     * The twelve android_ entries of KeyAttribute ignore name order: alpha 0x346D, transformPivotX
     * 0x346E, transformPivotY 0x346F, translationX 0x3470, translationY 0x3471, scaleX 0x3472,
     * scaleY 0x3473, rotation 0x3474, rotationX 0x3475, rotationY 0x3476, translationZ 0x3477,
     * elevation 0x3478.
     */
    public static final int KeyAttribute_android_alpha = 0x0000346D;

    public static final int KeyAttribute_android_elevation = 0x00003478;

    public static final int KeyAttribute_android_rotation = 0x00003474;

    public static final int KeyAttribute_android_rotationX = 0x00003475;

    public static final int KeyAttribute_android_rotationY = 0x00003476;

    public static final int KeyAttribute_android_scaleX = 0x00003472;

    public static final int KeyAttribute_android_scaleY = 0x00003473;

    public static final int KeyAttribute_android_transformPivotX = 0x0000346E;

    public static final int KeyAttribute_android_transformPivotY = 0x0000346F;

    public static final int KeyAttribute_android_translationX = 0x00003470;

    public static final int KeyAttribute_android_translationY = 0x00003471;

    public static final int KeyAttribute_android_translationZ = 0x00003477;

    /**
     * The remaining KeyAttribute entries run from curveFit at 0x3479 to transitionPathRotate at
     * 0x347E. KeyCycle and KeyTimeCycle have the same suffixes with other values, for example
     * KeyCycle_curveFit at 0x3489 and KeyTimeCycle_curveFit at 0x34A9.
     */
    public static final int KeyAttribute_curveFit = 0x00003479;

    public static final int KeyAttribute_framePosition = 0x0000347A;

    public static final int KeyAttribute_motionProgress = 0x0000347B;

    public static final int KeyAttribute_motionTarget = 0x0000347C;

    public static final int KeyAttribute_transitionEasing = 0x0000347D;

    public static final int KeyAttribute_transitionPathRotate = 0x0000347E;

    /**
     * KeyCycle has ten android_ entries, alpha 0x347F, translationX 0x3480, translationY 0x3481,
     * scaleX 0x3482, scaleY 0x3483, rotation 0x3484, rotationX 0x3485, rotationY 0x3486,
     * translationZ 0x3487, elevation 0x3488. KeyAttribute has twelve, so the same name sits at a
     * different offset from each group's first entry.
     */
    public static final int KeyCycle_android_alpha = 0x0000347F;

    public static final int KeyCycle_android_elevation = 0x00003488;

    public static final int KeyCycle_android_rotation = 0x00003484;

    public static final int KeyCycle_android_rotationX = 0x00003485;

    public static final int KeyCycle_android_rotationY = 0x00003486;

    public static final int KeyCycle_android_scaleX = 0x00003482;

    public static final int KeyCycle_android_scaleY = 0x00003483;

    public static final int KeyCycle_android_translationX = 0x00003480;

    public static final int KeyCycle_android_translationY = 0x00003481;

    public static final int KeyCycle_android_translationZ = 0x00003487;

    /**
     * The other ten KeyCycle entries run from curveFit at 0x3489 to waveVariesBy at 0x3492 in name
     * order.
     */
    public static final int KeyCycle_curveFit = 0x00003489;

    public static final int KeyCycle_framePosition = 0x0000348A;

    public static final int KeyCycle_motionProgress = 0x0000348B;

    public static final int KeyCycle_motionTarget = 0x0000348C;

    public static final int KeyCycle_transitionEasing = 0x0000348D;

    public static final int KeyCycle_transitionPathRotate = 0x0000348E;

    public static final int KeyCycle_waveOffset = 0x0000348F;

    public static final int KeyCycle_wavePeriod = 0x00003490;

    public static final int KeyCycle_waveShape = 0x00003491;

    public static final int KeyCycle_waveVariesBy = 0x00003492;

    /**
     * The twelve KeyPosition entries run from curveFit at 0x3493 to transitionEasing at 0x349E in
     * name order. KeyPosition_drawPath (0x3494) and Motion_drawPath (0x35aa) are distinct.
     */
    public static final int KeyPosition_curveFit = 0x00003493;

    public static final int KeyPosition_drawPath = 0x00003494;

    public static final int KeyPosition_framePosition = 0x00003495;

    public static final int KeyPosition_keyPositionType = 0x00003496;

    public static final int KeyPosition_motionTarget = 0x00003497;

    public static final int KeyPosition_pathMotionArc = 0x00003498;

    public static final int KeyPosition_percentHeight = 0x00003499;

    public static final int KeyPosition_percentWidth = 0x0000349A;

    public static final int KeyPosition_percentX = 0x0000349B;

    public static final int KeyPosition_percentY = 0x0000349C;

    public static final int KeyPosition_sizePercent = 0x0000349D;

    public static final int KeyPosition_transitionEasing = 0x0000349E;

    /**
     * The ten android_ entries of KeyTimeCycle follow the same order as KeyCycle's, and each sits
     * exactly 0x20 higher. For example, alpha is 0x347F in KeyCycle and 0x349F here, and elevation
     * is 0x3488 in KeyCycle and 0x34A8 here.
     */
    public static final int KeyTimeCycle_android_alpha = 0x0000349F;

    public static final int KeyTimeCycle_android_elevation = 0x000034A8;

    public static final int KeyTimeCycle_android_rotation = 0x000034A4;

    public static final int KeyTimeCycle_android_rotationX = 0x000034A5;

    public static final int KeyTimeCycle_android_rotationY = 0x000034A6;

    public static final int KeyTimeCycle_android_scaleX = 0x000034A2;

    public static final int KeyTimeCycle_android_scaleY = 0x000034A3;

    public static final int KeyTimeCycle_android_translationX = 0x000034A0;

    public static final int KeyTimeCycle_android_translationY = 0x000034A1;

    public static final int KeyTimeCycle_android_translationZ = 0x000034A7;

    /**
     * The rest of KeyTimeCycle runs from curveFit at 0x34A9 to waveShape at 0x34B2. It has
     * waveDecay (0x34AF) where KeyCycle has waveVariesBy, so the 0x20 spacing ends partway:
     * waveOffset is 0x348F in KeyCycle but 0x34B0 here, a gap of 0x21.
     */
    public static final int KeyTimeCycle_curveFit = 0x000034A9;

    public static final int KeyTimeCycle_framePosition = 0x000034AA;

    public static final int KeyTimeCycle_motionProgress = 0x000034AB;

    public static final int KeyTimeCycle_motionTarget = 0x000034AC;

    public static final int KeyTimeCycle_transitionEasing = 0x000034AD;

    public static final int KeyTimeCycle_transitionPathRotate = 0x000034AE;

    public static final int KeyTimeCycle_waveDecay = 0x000034AF;

    public static final int KeyTimeCycle_waveOffset = 0x000034B0;

    public static final int KeyTimeCycle_wavePeriod = 0x000034B1;

    public static final int KeyTimeCycle_waveShape = 0x000034B2;

    /**
     * The ten KeyTrigger entries run from framePosition at 0x34B3 to triggerSlack at 0x34BC. attr
     * holds triggerId (1717) and triggerSlack (1719), which are separate constants from these.
     */
    public static final int KeyTrigger_framePosition = 0x000034B3;

    public static final int KeyTrigger_motionTarget = 0x000034B4;

    public static final int KeyTrigger_motion_postLayoutCollision = 0x000034B5;

    public static final int KeyTrigger_motion_triggerOnCollision = 0x000034B6;

    public static final int KeyTrigger_onCross = 0x000034B7;

    public static final int KeyTrigger_onNegativeCross = 0x000034B8;

    public static final int KeyTrigger_onPositiveCross = 0x000034B9;

    public static final int KeyTrigger_triggerId = 0x000034BA;

    public static final int KeyTrigger_triggerReceiver = 0x000034BB;

    public static final int KeyTrigger_triggerSlack = 0x000034BC;

    /**
     * The seven LQRRecyclerView entries run from rv_column at 0x34BD to rv_type at 0x34C3 in name
     * order.
     */
    public static final int LQRRecyclerView_rv_column = 0x000034BD;

    public static final int LQRRecyclerView_rv_default_animator_open = 0x000034BE;

    public static final int LQRRecyclerView_rv_divider_color = 0x000034BF;

    public static final int LQRRecyclerView_rv_divider_drawable = 0x000034C0;

    public static final int LQRRecyclerView_rv_divider_size = 0x000034C1;

    public static final int LQRRecyclerView_rv_orientation = 0x000034C2;

    public static final int LQRRecyclerView_rv_type = 0x000034C3;

    /**
     * The android_ entries of Layout_ do not follow their names. The order is orientation 0x34C4,
     * then layout_width 0x34C5, layout_height 0x34C6, marginLeft 0x34C7, marginTop 0x34C8,
     * marginRight 0x34C9, marginBottom 0x34CA, marginStart 0x34CB and marginEnd 0x34CC. So
     * layout_height, the first name listed, is the third value.
     */
    public static final int Layout_android_layout_height = 0x000034C6;

    public static final int Layout_android_layout_marginBottom = 0x000034CA;

    public static final int Layout_android_layout_marginEnd = 0x000034CC;

    public static final int Layout_android_layout_marginLeft = 0x000034C7;

    public static final int Layout_android_layout_marginRight = 0x000034C9;

    public static final int Layout_android_layout_marginStart = 0x000034CB;

    public static final int Layout_android_layout_marginTop = 0x000034C8;

    public static final int Layout_android_layout_width = 0x000034C5;

    public static final int Layout_android_orientation = 0x000034C4;

    /**
     * From barrierAllowsGoneWidgets at 0x34CD to minWidth at 0x3507, Layout_ runs in name order at
     * one step per line, 59 entries in all. The attr class holds the same short names, such as
     * barrierDirection at 183, as separate constants.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 0x000034CD;

    public static final int Layout_barrierDirection = 0x000034CE;

    public static final int Layout_barrierMargin = 0x000034CF;

    public static final int Layout_chainUseRtl = 0x000034D0;

    public static final int Layout_constraint_referenced_ids = 0x000034D1;

    public static final int Layout_constraint_referenced_tags = 0x000034D2;

    public static final int Layout_layout_constrainedHeight = 0x000034D3;

    public static final int Layout_layout_constrainedWidth = 0x000034D4;

    public static final int Layout_layout_constraintBaseline_creator = 0x000034D5;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x000034D6;

    public static final int Layout_layout_constraintBottom_creator = 0x000034D7;

    public static final int Layout_layout_constraintBottom_toBottomOf = 0x000034D8;

    public static final int Layout_layout_constraintBottom_toTopOf = 0x000034D9;

    public static final int Layout_layout_constraintCircle = 0x000034DA;

    public static final int Layout_layout_constraintCircleAngle = 0x000034DB;

    public static final int Layout_layout_constraintCircleRadius = 0x000034DC;

    public static final int Layout_layout_constraintDimensionRatio = 0x000034DD;

    public static final int Layout_layout_constraintEnd_toEndOf = 0x000034DE;

    public static final int Layout_layout_constraintEnd_toStartOf = 0x000034DF;

    public static final int Layout_layout_constraintGuide_begin = 0x000034E0;

    public static final int Layout_layout_constraintGuide_end = 0x000034E1;

    public static final int Layout_layout_constraintGuide_percent = 0x000034E2;

    public static final int Layout_layout_constraintHeight_default = 0x000034E3;

    public static final int Layout_layout_constraintHeight_max = 0x000034E4;

    public static final int Layout_layout_constraintHeight_min = 0x000034E5;

    public static final int Layout_layout_constraintHeight_percent = 0x000034E6;

    public static final int Layout_layout_constraintHorizontal_bias = 0x000034E7;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 0x000034E8;

    public static final int Layout_layout_constraintHorizontal_weight = 0x000034E9;

    public static final int Layout_layout_constraintLeft_creator = 0x000034EA;

    public static final int Layout_layout_constraintLeft_toLeftOf = 0x000034EB;

    public static final int Layout_layout_constraintLeft_toRightOf = 0x000034EC;

    public static final int Layout_layout_constraintRight_creator = 0x000034ED;

    public static final int Layout_layout_constraintRight_toLeftOf = 0x000034EE;

    public static final int Layout_layout_constraintRight_toRightOf = 0x000034EF;

    public static final int Layout_layout_constraintStart_toEndOf = 0x000034F0;

    public static final int Layout_layout_constraintStart_toStartOf = 0x000034F1;

    public static final int Layout_layout_constraintTop_creator = 0x000034F2;

    public static final int Layout_layout_constraintTop_toBottomOf = 0x000034F3;

    public static final int Layout_layout_constraintTop_toTopOf = 0x000034F4;

    public static final int Layout_layout_constraintVertical_bias = 0x000034F5;

    public static final int Layout_layout_constraintVertical_chainStyle = 0x000034F6;

    public static final int Layout_layout_constraintVertical_weight = 0x000034F7;

    public static final int Layout_layout_constraintWidth_default = 0x000034F8;

    public static final int Layout_layout_constraintWidth_max = 0x000034F9;

    public static final int Layout_layout_constraintWidth_min = 0x000034FA;

    public static final int Layout_layout_constraintWidth_percent = 0x000034FB;

    public static final int Layout_layout_editor_absoluteX = 0x000034FC;

    public static final int Layout_layout_editor_absoluteY = 0x000034FD;

    public static final int Layout_layout_goneMarginBottom = 0x000034FE;

    public static final int Layout_layout_goneMarginEnd = 0x000034FF;

    public static final int Layout_layout_goneMarginLeft = 0x00003500;

    public static final int Layout_layout_goneMarginRight = 0x00003501;

    public static final int Layout_layout_goneMarginStart = 0x00003502;

    public static final int Layout_layout_goneMarginTop = 0x00003503;

    public static final int Layout_maxHeight = 0x00003504;

    public static final int Layout_maxWidth = 0x00003505;

    public static final int Layout_minHeight = 0x00003506;

    public static final int Layout_minWidth = 0x00003507;

    /**
     * LinearAudioPrograss_is_left is the only entry in its group, at 0x3508. Its name is used
     * exactly as spelled.
     */
    public static final int LinearAudioPrograss_is_left = 0x00003508;

    /**
     * LinearLayoutCompat_Layout has four android_ entries: layout_gravity 0x3512, layout_width
     * 0x3513, layout_height 0x3514, layout_weight 0x3515. They are listed first but are the
     * highest values under the LinearLayoutCompat prefix.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00003512;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00003514;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00003515;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00003513;

    /**
     * The android_ entries of LinearLayoutCompat run gravity 0x3509, orientation 0x350A,
     * baselineAligned 0x350B, baselineAlignedChildIndex 0x350C, weightSum 0x350D.
     * LinearLayoutCompat_android_gravity (0x3509) and
     * LinearLayoutCompat_Layout_android_layout_gravity (0x3512) are two distinct constants.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 0x0000350B;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0000350C;

    public static final int LinearLayoutCompat_android_gravity = 0x00003509;

    public static final int LinearLayoutCompat_android_orientation = 0x0000350A;

    public static final int LinearLayoutCompat_android_weightSum = 0x0000350D;

    /**
     * divider at 0x350E through showDividers at 0x3511 close the plain LinearLayoutCompat_ group
     * in name order.
     */
    public static final int LinearLayoutCompat_divider = 0x0000350E;

    public static final int LinearLayoutCompat_dividerPadding = 0x0000350F;

    public static final int LinearLayoutCompat_measureWithLargestChild = 0x00003510;

    public static final int LinearLayoutCompat_showDividers = 0x00003511;

    /**
     * LinearProgressIndicator has two entries, 0x3516 and 0x3517, and ListPopupWindow follows at
     * 0x3518.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00003516;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x00003517;

    /**
     * ListPopupWindow has two android_ entries: dropDownHorizontalOffset 0x3518 and
     * dropDownVerticalOffset 0x3519.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00003518;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00003519;

    /**
     * The thirteen LoadingLayout entries run from llButtonBackground at 0x351A to llTextSize at
     * 0x3526 in name order.
     */
    public static final int LoadingLayout_llButtonBackground = 0x0000351A;

    public static final int LoadingLayout_llButtonTextColor = 0x0000351B;

    public static final int LoadingLayout_llButtonTextSize = 0x0000351C;

    public static final int LoadingLayout_llEmptyImage = 0x0000351D;

    public static final int LoadingLayout_llEmptyResId = 0x0000351E;

    public static final int LoadingLayout_llEmptyText = 0x0000351F;

    public static final int LoadingLayout_llErrorImage = 0x00003520;

    public static final int LoadingLayout_llErrorResId = 0x00003521;

    public static final int LoadingLayout_llErrorText = 0x00003522;

    public static final int LoadingLayout_llLoadingResId = 0x00003523;

    public static final int LoadingLayout_llRetryText = 0x00003524;

    public static final int LoadingLayout_llTextColor = 0x00003525;

    public static final int LoadingLayout_llTextSize = 0x00003526;

    /**
     * MaterialAlertDialog_ covers 0x3527 to 0x352A and comes before MaterialAlertDialogTheme_ in
     * both listing and value. This spot departs from the sorting by raw character code seen
     * elsewhere, where an uppercase T would come before an underscore.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00003527;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00003528;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x00003529;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x0000352A;

    /**
     * The five MaterialAlertDialogTheme entries run from 0x352B to 0x352F in name order.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x0000352B;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x0000352C;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x0000352D;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x0000352E;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x0000352F;

    /**
     * MaterialAutoCompleteTextView has a single entry at 0x3530. SearchView_android_inputType
     * (0x3682) is a separate constant with the same suffix.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 0x00003530;

    /**
     * The android_ entries of MaterialButton run background 0x3531, insetLeft 0x3532, insetRight
     * 0x3533, insetTop 0x3534, insetBottom 0x3535, checkable 0x3536. insetBottom is listed before
     * the other insets but holds the highest inset value.
     */
    public static final int MaterialButton_android_background = 0x00003531;

    public static final int MaterialButton_android_checkable = 0x00003536;

    public static final int MaterialButton_android_insetBottom = 0x00003535;

    public static final int MaterialButton_android_insetLeft = 0x00003532;

    public static final int MaterialButton_android_insetRight = 0x00003533;

    public static final int MaterialButton_android_insetTop = 0x00003534;

    /**
     * The remaining fifteen MaterialButton entries run from backgroundTint at 0x3537 to
     * strokeWidth at 0x3545 in name order. MaterialButton_rippleColor (0x3541) and
     * MaterialCardView_rippleColor (0x3563) are different values.
     */
    public static final int MaterialButton_backgroundTint = 0x00003537;

    public static final int MaterialButton_backgroundTintMode = 0x00003538;

    public static final int MaterialButton_cornerRadius = 0x00003539;

    public static final int MaterialButton_elevation = 0x0000353A;

    public static final int MaterialButton_icon = 0x0000353B;

    public static final int MaterialButton_iconGravity = 0x0000353C;

    public static final int MaterialButton_iconPadding = 0x0000353D;

    public static final int MaterialButton_iconSize = 0x0000353E;

    public static final int MaterialButton_iconTint = 0x0000353F;

    public static final int MaterialButton_iconTintMode = 0x00003540;

    public static final int MaterialButton_rippleColor = 0x00003541;

    public static final int MaterialButton_shapeAppearance = 0x00003542;

    public static final int MaterialButton_shapeAppearanceOverlay = 0x00003543;

    public static final int MaterialButton_strokeColor = 0x00003544;

    public static final int MaterialButton_strokeWidth = 0x00003545;

    /**
     * MaterialButtonToggleGroup has three entries: checkedButton 0x3546, selectionRequired 0x3547,
     * singleSelection 0x3548.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x00003546;

    public static final int MaterialButtonToggleGroup_selectionRequired = 0x00003547;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x00003548;

    /**
     * The ten MaterialCalendar entries run from android_windowFullscreen at 0x3549 to
     * yearTodayStyle at 0x3552.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 0x00003549;

    public static final int MaterialCalendar_dayInvalidStyle = 0x0000354A;

    public static final int MaterialCalendar_daySelectedStyle = 0x0000354B;

    public static final int MaterialCalendar_dayStyle = 0x0000354C;

    public static final int MaterialCalendar_dayTodayStyle = 0x0000354D;

    public static final int MaterialCalendar_nestedScrollable = 0x0000354E;

    public static final int MaterialCalendar_rangeFillColor = 0x0000354F;

    public static final int MaterialCalendar_yearSelectedStyle = 0x00003550;

    public static final int MaterialCalendar_yearStyle = 0x00003551;

    public static final int MaterialCalendar_yearTodayStyle = 0x00003552;

    /**
     * The insets of MaterialCalendarItem follow the same order as MaterialButton's: left 0x3553,
     * right 0x3554, top 0x3555, bottom 0x3556. insetBottom is listed first here but holds the last
     * of the four values.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00003556;

    public static final int MaterialCalendarItem_android_insetLeft = 0x00003553;

    public static final int MaterialCalendarItem_android_insetRight = 0x00003554;

    public static final int MaterialCalendarItem_android_insetTop = 0x00003555;

    /**
     * itemFillColor at 0x3557 through itemTextColor at 0x355C finish MaterialCalendarItem in name
     * order.
     */
    public static final int MaterialCalendarItem_itemFillColor = 0x00003557;

    public static final int MaterialCalendarItem_itemShapeAppearance = 0x00003558;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00003559;

    public static final int MaterialCalendarItem_itemStrokeColor = 0x0000355A;

    public static final int MaterialCalendarItem_itemStrokeWidth = 0x0000355B;

    public static final int MaterialCalendarItem_itemTextColor = 0x0000355C;

    /**
     * The twelve MaterialCardView entries run from android_checkable at 0x355D to strokeWidth at
     * 0x3568 in name order. MaterialCardView_android_checkable (0x355D) and
     * MaterialButton_android_checkable (0x3536) are distinct.
     */
    public static final int MaterialCardView_android_checkable = 0x0000355D;

    public static final int MaterialCardView_cardForegroundColor = 0x0000355E;

    public static final int MaterialCardView_checkedIcon = 0x0000355F;

    public static final int MaterialCardView_checkedIconMargin = 0x00003560;
    public static final int MaterialCardView_checkedIconSize = 0x00003561;

    public static final int MaterialCardView_checkedIconTint = 0x00003562;

    public static final int MaterialCardView_rippleColor = 0x00003563;

    public static final int MaterialCardView_shapeAppearance = 0x00003564;

    public static final int MaterialCardView_shapeAppearanceOverlay = 0x00003565;

    public static final int MaterialCardView_state_dragged = 0x00003566;

    public static final int MaterialCardView_strokeColor = 0x00003567;

    public static final int MaterialCardView_strokeWidth = 0x00003568;

    /**
     * MaterialCheckBox has buttonTint at 0x3569 and useMaterialThemeColors at 0x356a.
     */
    public static final int MaterialCheckBox_buttonTint = 0x00003569;

    /**
     * From here the hex digits are written in lowercase. Java reads hex literals without regard to
     * letter case, so 0x356a is the same number as 0x356A and the sequence continues unbroken from
     * 0x3569.
     */
    public static final int MaterialCheckBox_useMaterialThemeColors = 0x0000356a;

    /**
     * The five MaterialHeader entries run from mhPrimaryColor at 0x356b to mhShowBezierWave at
     * 0x356f.
     */
    public static final int MaterialHeader_mhPrimaryColor = 0x0000356b;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x0000356c;

    public static final int MaterialHeader_mhShadowColor = 0x0000356d;

    public static final int MaterialHeader_mhShadowRadius = 0x0000356e;

    public static final int MaterialHeader_mhShowBezierWave = 0x0000356f;

    /**
     * MaterialRadioButton repeats MaterialCheckBox's two suffixes with other values, 0x3570 and
     * 0x3571. SwitchMaterial_useMaterialThemeColors (0x37eb) is a third, separate constant.
     */
    public static final int MaterialRadioButton_buttonTint = 0x00003570;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x00003571;

    /**
     * MaterialShape has shapeAppearance at 0x3572 and shapeAppearanceOverlay at 0x3573. The same
     * suffixes appear under MaterialButton, MaterialCardView, NavigationView and
     * ShapeableImageView with their own values.
     */
    public static final int MaterialShape_shapeAppearance = 0x00003572;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x00003573;

    /**
     * MaterialTextAppearance has three entries: android_letterSpacing 0x3574, android_lineHeight
     * 0x3575 and lineHeight 0x3576. The android_ and plain lineHeight entries are distinct
     * constants.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 0x00003574;

    public static final int MaterialTextAppearance_android_lineHeight = 0x00003575;

    public static final int MaterialTextAppearance_lineHeight = 0x00003576;

    /**
     * In MaterialTextView, android_textAppearance (0x3577) is lower than android_lineHeight
     * (0x3578) even though it is listed after it. lineHeight follows at 0x3579.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00003578;

    public static final int MaterialTextView_android_textAppearance = 0x00003577;

    public static final int MaterialTextView_lineHeight = 0x00003579;

    /**
     * MaterialTimePicker has clockIcon at 0x357a and keyboardIcon at 0x357b. MaterialToolbar
     * follows with a single entry at 0x357c.
     */
    public static final int MaterialTimePicker_clockIcon = 0x0000357a;

    public static final int MaterialTimePicker_keyboardIcon = 0x0000357b;

    public static final int MaterialToolbar_navigationIconTint = 0x0000357c;

    /**
     * The MenuGroup values do not follow their names: enabled 0x357d, id 0x357e, visible 0x357f,
     * menuCategory 0x3580, orderInCategory 0x3581, checkableBehavior 0x3582. checkableBehavior is
     * listed first but holds the highest value.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00003582;

    public static final int MenuGroup_android_enabled = 0x0000357d;

    public static final int MenuGroup_android_id = 0x0000357e;

    public static final int MenuGroup_android_menuCategory = 0x00003580;

    public static final int MenuGroup_android_orderInCategory = 0x00003581;

    public static final int MenuGroup_android_visible = 0x0000357f;

    /**
     * The first four MenuItem entries, actionLayout 0x3590 through alphabeticModifiers 0x3593, are
     * listed before the android_ entries but are higher than all of them.
     */
    public static final int MenuItem_actionLayout = 0x00003590;

    public static final int MenuItem_actionProviderClass = 0x00003591;

    public static final int MenuItem_actionViewClass = 0x00003592;

    public static final int MenuItem_alphabeticModifiers = 0x00003593;

    /**
     * The thirteen android_ entries of MenuItem run icon 0x3583, enabled 0x3584, id 0x3585,
     * checked 0x3586, visible 0x3587, menuCategory 0x3588, orderInCategory 0x3589, title 0x358a,
     * titleCondensed 0x358b, alphabeticShortcut 0x358c, numericShortcut 0x358d, checkable 0x358e,
     * onClick 0x358f.
     */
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

    /**
     * The plain MenuItem entries resume at contentDescription 0x3594 and end at tooltipText
     * 0x3599, picking up after alphabeticModifiers (0x3593) in value.
     */
    public static final int MenuItem_contentDescription = 0x00003594;

    public static final int MenuItem_iconTint = 0x00003595;

    public static final int MenuItem_iconTintMode = 0x00003596;

    public static final int MenuItem_numericModifiers = 0x00003597;

    public static final int MenuItem_showAsAction = 0x00003598;

    public static final int MenuItem_tooltipText = 0x00003599;

    /**
     * The android_ entries of MenuView run windowAnimationStyle 0x359a, itemTextAppearance 0x359b,
     * horizontalDivider 0x359c, verticalDivider 0x359d, headerBackground 0x359e, itemBackground
     * 0x359f, itemIconDisabledAlpha 0x35a0. preserveIconSpacing (0x35a1) and subMenuArrow (0x35a2)
     * follow.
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

    /**
     * The six MockView entries run from mock_diagonalsColor at 0x35a3 to mock_showLabel at 0x35a8
     * in name order.
     */
    public static final int MockView_mock_diagonalsColor = 0x000035a3;

    public static final int MockView_mock_label = 0x000035a4;

    public static final int MockView_mock_labelBackgroundColor = 0x000035a5;

    public static final int MockView_mock_labelColor = 0x000035a6;

    public static final int MockView_mock_showDiagonals = 0x000035a7;

    public static final int MockView_mock_showLabel = 0x000035a8;

    /**
     * MotionHelper has onHide at 0x35af and onShow at 0x35b0. They sit above the Motion_ entries
     * (0x35a9 to 0x35ae), which are listed last in this run of Motion names.
     */
    public static final int MotionHelper_onHide = 0x000035af;

    public static final int MotionHelper_onShow = 0x000035b0;

    /**
     * The six MotionLayout entries run from applyMotionScene at 0x35b1 to showPaths at 0x35b6.
     * MotionLayout_motionProgress (0x35b5) is distinct from the KeyAttribute, KeyCycle,
     * KeyTimeCycle and PropertySet entries of the same suffix.
     */
    public static final int MotionLayout_applyMotionScene = 0x000035b1;

    public static final int MotionLayout_currentState = 0x000035b2;

    public static final int MotionLayout_layoutDescription = 0x000035b3;

    public static final int MotionLayout_motionDebug = 0x000035b4;

    public static final int MotionLayout_motionProgress = 0x000035b5;

    public static final int MotionLayout_showPaths = 0x000035b6;

    /**
     * MotionScene has defaultDuration at 0x35b7 and layoutDuringTransition at 0x35b8.
     */
    public static final int MotionScene_defaultDuration = 0x000035b7;

    public static final int MotionScene_layoutDuringTransition = 0x000035b8;

    /**
     * MotionTelltales covers 0x35b9 to 0x35bb. attr has the plain telltales_ names at 1606 to
     * 1608.
     */
    public static final int MotionTelltales_telltales_tailColor = 0x000035b9;

    public static final int MotionTelltales_telltales_tailScale = 0x000035ba;

    public static final int MotionTelltales_telltales_velocityMode = 0x000035bb;

    /**
     * The six Motion_ entries run from animate_relativeTo at 0x35a9 to transitionEasing at 0x35ae.
     * Matching suffixes elsewhere are separate values, for example KeyPosition_pathMotionArc at
     * 0x3498 against Motion_pathMotionArc at 0x35ad.
     */
    public static final int Motion_animate_relativeTo = 0x000035a9;

    public static final int Motion_drawPath = 0x000035aa;

    public static final int Motion_motionPathRotate = 0x000035ab;

    public static final int Motion_motionStagger = 0x000035ac;

    public static final int Motion_pathMotionArc = 0x000035ad;

    public static final int Motion_transitionEasing = 0x000035ae;

    /**
     * MountainSceneView has msvPrimaryColor at 0x35bc and msvViewportHeight at 0x35bd.
     */
    public static final int MountainSceneView_msvPrimaryColor = 0x000035bc;

    public static final int MountainSceneView_msvViewportHeight = 0x000035bd;

    /**
     * The forty NCalendar entries run from alphaColor at 0x35be to workdayColor at 0x35e5 in name
     * order, one step per line. The color class has plain constants such as workdayColor (2402)
     * and holidayColor (2138) that are unrelated to these values.
     */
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

    /**
     * The 23 NavigationView entries run from android_background at 0x35e6 to
     * shapeAppearanceOverlay at 0x35fc in name order. NavigationView_android_maxWidth (0x35e8)
     * differs from the SearchView and SnackbarLayout entries of the same suffix.
     */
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

    /**
     * OnClick has clickAction at 0x35fd and targetId at 0x35fe.
     */
    public static final int OnClick_clickAction = 0x000035fd;

    public static final int OnClick_targetId = 0x000035fe;

    /**
     * The twelve OnSwipe entries run from dragDirection at 0x35ff to touchRegionId at 0x360a in
     * name order.
     */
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

    /**
     * OvalImageView has a single entry at 0x360b. attr.strokeDrawable (1534) is a different
     * constant.
     */
    public static final int OvalImageView_strokeDrawable = 0x0000360b;

    /**
     * The thirteen PagerSlidingTabStrip entries run from pstsCheckedTextColor at 0x360c to
     * pstsUnderlineHeight at 0x3618 in name order.
     */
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

    /**
     * PatternPathMotion has a single entry at 0x3619, and PhoenixHeader follows with two at 0x361a
     * and 0x361b.
     */
    public static final int PatternPathMotion_patternPathData = 0x00003619;

    public static final int PhoenixHeader_phAccentColor = 0x0000361a;

    public static final int PhoenixHeader_phPrimaryColor = 0x0000361b;

    /**
     * The six PlayerControlView entries run from controller_layout_id at 0x361c to show_timeout at
     * 0x3621. Every one of these suffixes also appears under PlayerView with a different value,
     * for example controller_layout_id is 0x3623 there.
     */
    public static final int PlayerControlView_controller_layout_id = 0x0000361c;

    public static final int PlayerControlView_fastforward_increment = 0x0000361d;

    public static final int PlayerControlView_repeat_toggle_modes = 0x0000361e;

    public static final int PlayerControlView_rewind_increment = 0x0000361f;

    public static final int PlayerControlView_show_shuffle_button = 0x00003620;

    public static final int PlayerControlView_show_timeout = 0x00003621;

    /**
     * The eighteen PlayerView entries run from auto_show at 0x3622 to use_controller at 0x3633. A
     * PlayerControlView constant passed where a PlayerView one is expected carries a different
     * number, for example show_timeout is 0x3621 against 0x362f.
     */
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
     * PopupWindowBackgroundState_state_above_anchor (0x3637) is listed before PopupWindow_ but
     * sits above all three of its values.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00003637;

    /**
     * PopupWindow runs popupBackground 0x3634, popupAnimationStyle 0x3635, overlapAnchor 0x3636,
     * so the first two are in reverse name order. Spinner_android_popupBackground (0x36ff) is a
     * separate value.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 0x00003635;

    public static final int PopupWindow_android_popupBackground = 0x00003634;

    public static final int PopupWindow_overlapAnchor = 0x00003636;

    /**
     * The eighteen ProgressActivity entries run from emptyBackgroundColor at 0x3638 to
     * loadingProgressBarWidth at 0x3649 in name order.
     */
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
     * PropertySet starts with android_visibility at 0x364a and android_alpha at 0x364b, the
     * reverse of their name order. layout_constraintTag, motionProgress and visibilityMode follow
     * at 0x364c to 0x364e.
     */
    public static final int PropertySet_android_alpha = 0x0000364b;

    public static final int PropertySet_android_visibility = 0x0000364a;

    public static final int PropertySet_layout_constraintTag = 0x0000364c;

    public static final int PropertySet_motionProgress = 0x0000364d;

    public static final int PropertySet_visibilityMode = 0x0000364e;

    /**
     * PtrClassicHeader has a single entry at 0x364f.
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x0000364f;

    /**
     * The eight PtrFrameLayout entries run from ptr_content at 0x3650 to ptr_resistance at 0x3657
     * in name order.
     */
    public static final int PtrFrameLayout_ptr_content = 0x00003650;

    public static final int PtrFrameLayout_ptr_duration_to_close = 0x00003651;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x00003652;

    public static final int PtrFrameLayout_ptr_header = 0x00003653;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x00003654;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x00003655;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x00003656;

    public static final int PtrFrameLayout_ptr_resistance = 0x00003657;

    /**
     * PullToRefreshFrameLayout has four flags, has_divider, has_footer, has_header and has_shadow,
     * at 0x3658 to 0x365b.
     */
    public static final int PullToRefreshFrameLayout_has_divider = 0x00003658;

    public static final int PullToRefreshFrameLayout_has_footer = 0x00003659;

    public static final int PullToRefreshFrameLayout_has_header = 0x0000365a;

    public static final int PullToRefreshFrameLayout_has_shadow = 0x0000365b;

    /**
     * RadialViewGroup has a single entry at 0x365c. RangeSlider follows with minSeparation at
     * 0x365d and values at 0x365e.
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x0000365c;

    public static final int RangeSlider_minSeparation = 0x0000365d;

    public static final int RangeSlider_values = 0x0000365e;

    /**
     * RecycleListView has paddingBottomNoButtons at 0x365f and paddingTopNoTitle at 0x3660. These
     * are distinct from the HwCloudRecycleListView entries at 0x345C and 0x345D.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x0000365f;

    public static final int RecycleListView_paddingTopNoTitle = 0x00003660;

    /**
     * RecyclerView starts with android_orientation at 0x3661, then clipToPadding 0x3662 and
     * descendantFocusability 0x3663. The plain entries run from fastScrollEnabled at 0x3664 to
     * stackFromEnd at 0x366c. SmartRefreshLayout_android_clipToPadding (0x36cd) is a different
     * value.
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

    /**
     * RoundImageView has imageViewRadius at 0x366d and type at 0x366e. attr.type (1727) is
     * unrelated.
     */
    public static final int RoundImageView_imageViewRadius = 0x0000366d;

    public static final int RoundImageView_type = 0x0000366e;

    /**
     * The thirteen RoundedImageView entries run from android_scaleType at 0x366f to
     * riv_tile_mode_y at 0x367b in name order.
     */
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

    /**
     * Four one-entry groups follow in a row: Scale 0x367c, ScrimInsetsFrameLayout 0x367d,
     * ScrollingViewBehavior_Layout 0x367e and SearchEditText 0x367f.
     */
    public static final int Scale_disappearedScale = 0x0000367c;

    public static final int ScrimInsetsFrameLayout_insetForeground = 0x0000367d;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x0000367e;

    public static final int SearchEditText_drawableDel = 0x0000367f;

    /**
     * The android_ entries of SearchView run focusable 0x3680, maxWidth 0x3681, inputType 0x3682,
     * imeOptions 0x3683, which is not name order. The plain entries run from closeIcon at 0x3684
     * to voiceIcon at 0x3690.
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

    /**
     * The ten ShapeAppearance entries run from cornerFamily at 0x3691 to cornerSizeTopRight at
     * 0x369a. Each family entry comes before the matching size entry.
     */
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

    /**
     * The eleven ShapeableImageView entries run from contentPadding at 0x369b to strokeWidth at
     * 0x36a5 in name order.
     */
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

    /**
     * The fifteen SimpleViewBehavior entries run from svb_animation at 0x36a6 to svb_targetY at
     * 0x36b4. attr has the same svb_ names at 1549 to 1563, and the two sets are not
     * interchangeable.
     */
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

    /**
     * Slide has a single entry at 0x36b5, followed by Slider at 0x36b6.
     */
    public static final int Slide_slideEdge = 0x000036b5;

    /**
     * The android_ entries of Slider run enabled 0x36b6, value 0x36b7, stepSize 0x36b8, valueFrom
     * 0x36b9, valueTo 0x36ba, so stepSize and value are swapped relative to their names. The plain
     * entries run from haloColor at 0x36bb to trackHeight at 0x36cb.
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
     * SmartRefreshLayout_Layout has layout_srlBackgroundColor at 0x36f1 and layout_srlSpinnerStyle
     * at 0x36f2. They are listed first but are the highest values under the SmartRefreshLayout
     * prefix.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x000036f1;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x000036f2;

    /**
     * SmartRefreshLayout has two android_ entries: clipChildren 0x36cc and clipToPadding 0x36cd.
     * The srl entries continue from 0x36ce after the Snackbar lines.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 0x000036cc;

    public static final int SmartRefreshLayout_android_clipToPadding = 0x000036cd;
    /**
     * The Snackbar groups are listed here, between the SmartRefreshLayout groups, but their values
     * 0x36f3 to 0x36fd lie above all of SmartRefreshLayout's. The spacing around the equals signs
     * changes from this line on, which does not affect the values.
     */
    public static final int SnackbarLayout_actionTextColorAlpha=0x000036f7;
    /**
     * SnackbarLayout_android_maxWidth (0x36f6) is the lowest SnackbarLayout value even though
     * actionTextColorAlpha (0x36f7) is listed before it. The rest run animationMode 0x36f8 to
     * maxActionInlineWidth 0x36fd.
     */
    public static final int SnackbarLayout_android_maxWidth=0x000036f6;
    public static final int SnackbarLayout_animationMode=0x000036f8;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha=0x000036f9;
    public static final int SnackbarLayout_backgroundTint=0x000036fa;
    public static final int SnackbarLayout_backgroundTintMode=0x000036fb;
    public static final int SnackbarLayout_elevation=0x000036fc;
    public static final int SnackbarLayout_maxActionInlineWidth=0x000036fd;
    /**
     * Snackbar_ has three entries, snackbarButtonStyle 0x36f3, snackbarStyle 0x36f4 and
     * snackbarTextViewStyle 0x36f5, which sit below the SnackbarLayout_ values listed above them.
     */
    public static final int Snackbar_snackbarButtonStyle=0x000036f3;
    public static final int Snackbar_snackbarStyle=0x000036f4;
    public static final int Snackbar_snackbarTextViewStyle=0x000036f5;
    /**
     * The 35 srl entries run from srlAccentColor at 0x36ce to srlReboundDuration at 0x36f0 in name
     * order. attr has plain names such as srlAccentColor at 1421, which is a different number from
     * 0x36ce.
     */
    public static final int SmartRefreshLayout_srlAccentColor=0x000036ce;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading=0x000036cf;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=0x000036d0;
    public static final int SmartRefreshLayout_srlDragRate=0x000036d1;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore=0x000036d2;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=0x000036d3;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=0x000036d4;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=0x000036d5;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=0x000036d6;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=0x000036d7;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=0x000036d8;
    public static final int SmartRefreshLayout_srlEnableLoadMore=0x000036d9;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=0x000036da;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling=0x000036db;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce=0x000036dc;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag=0x000036dd;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode=0x000036de;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode=0x000036df;
    public static final int SmartRefreshLayout_srlEnableRefresh=0x000036e0;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=0x000036e1;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=0x000036e2;
    public static final int SmartRefreshLayout_srlFixedFooterViewId=0x000036e3;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId=0x000036e4;
    public static final int SmartRefreshLayout_srlFooterHeight=0x000036e5;
    public static final int SmartRefreshLayout_srlFooterInsetStart=0x000036e6;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate=0x000036e7;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId=0x000036e8;
    public static final int SmartRefreshLayout_srlFooterTriggerRate=0x000036e9;
    public static final int SmartRefreshLayout_srlHeaderHeight=0x000036ea;
    public static final int SmartRefreshLayout_srlHeaderInsetStart=0x000036eb;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate=0x000036ec;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId=0x000036ed;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate=0x000036ee;
    public static final int SmartRefreshLayout_srlPrimaryColor=0x000036ef;
    public static final int SmartRefreshLayout_srlReboundDuration=0x000036f0;
    /**
     * SplitPairFilter covers 0x3703 to 0x3705. It is listed before Spinner, yet it sits above all
     * of Spinner's values (0x36fe to 0x3702).
     */
    public static final int SplitPairFilter_primaryActivityName=0x00003703;
    public static final int SplitPairFilter_secondaryActivityAction=0x00003704;
    public static final int SplitPairFilter_secondaryActivityName=0x00003705;
    /**
     * The seven SplitPairRule entries run from clearTop at 0x3706 to splitRatio at 0x370c in name
     * order.
     */
    public static final int SplitPairRule_clearTop=0x00003706;
    public static final int SplitPairRule_finishPrimaryWithSecondary=0x00003707;
    public static final int SplitPairRule_finishSecondaryWithPrimary=0x00003708;
    public static final int SplitPairRule_splitLayoutDirection=0x00003709;
    public static final int SplitPairRule_splitMinSmallestWidth=0x0000370a;
    public static final int SplitPairRule_splitMinWidth=0x0000370b;
    public static final int SplitPairRule_splitRatio=0x0000370c;
    /**
     * SplitPlaceholderRule repeats four SplitPairRule suffixes, each exactly five higher:
     * splitLayoutDirection is 0x3709 under SplitPairRule and 0x370e here, and splitRatio is 0x370c
     * there and 0x3711 here.
     */
    public static final int SplitPlaceholderRule_placeholderActivityName=0x0000370d;
    public static final int SplitPlaceholderRule_splitLayoutDirection=0x0000370e;
    public static final int SplitPlaceholderRule_splitMinSmallestWidth=0x0000370f;
    public static final int SplitPlaceholderRule_splitMinWidth=0x00003710;
    public static final int SplitPlaceholderRule_splitRatio=0x00003711;
    /**
     * The Spinner values do not follow their names: entries 0x36fe, popupBackground 0x36ff, prompt
     * 0x3700, dropDownWidth 0x3701, popupTheme 0x3702. dropDownWidth is listed first but holds the
     * fourth value.
     */
    public static final int Spinner_android_dropDownWidth=0x00003701;
    public static final int Spinner_android_entries=0x000036fe;
    public static final int Spinner_android_popupBackground=0x000036ff;
    public static final int Spinner_android_prompt=0x00003700;
    public static final int Spinner_popupTheme=0x00003702;
    /**
     * The four SpringView entries run from 0x3712 to 0x3715. The first name has a double
     * underscore and is used exactly as spelled.
     */
    public static final int SpringView__type=0x00003712;
    public static final int SpringView_footer=0x00003713;
    public static final int SpringView_give=0x00003714;
    public static final int SpringView_header=0x00003715;
    /**
     * The seventeen StackLabel entries run from deleteButton at 0x3716 to textSize at 0x3726 in
     * name order.
     */
    public static final int StackLabel_deleteButton=0x00003716;
    public static final int StackLabel_deleteButtonImage=0x00003717;
    public static final int StackLabel_itemMargin=0x00003718;
    public static final int StackLabel_itemMarginHorizontal=0x00003719;
    public static final int StackLabel_itemMarginVertical=0x0000371a;
    public static final int StackLabel_labelBackground=0x0000371b;
    public static final int StackLabel_labels=0x0000371c;
    public static final int StackLabel_maxLines=0x0000371d;
    public static final int StackLabel_maxSelectNum=0x0000371e;
    public static final int StackLabel_minSelectNum=0x0000371f;
    public static final int StackLabel_paddingHorizontal=0x00003720;
    public static final int StackLabel_paddingVertical=0x00003721;
    public static final int StackLabel_selectBackground=0x00003722;
    public static final int StackLabel_selectMode=0x00003723;
    public static final int StackLabel_selectTextColor=0x00003724;
    public static final int StackLabel_textColor=0x00003725;
    public static final int StackLabel_textSize=0x00003726;
    /**
     * The twelve StateLayout entries run from emptyImg at 0x3729 to timeOutText at 0x3734. The
     * State_ entries listed later are lower, at 0x3727 and 0x3728.
     */
    public static final int StateLayout_emptyImg=0x00003729;
    public static final int StateLayout_emptyText=0x0000372a;
    public static final int StateLayout_errorImg=0x0000372b;
    public static final int StateLayout_errorText=0x0000372c;
    public static final int StateLayout_loadingImg=0x0000372d;
    public static final int StateLayout_loadingText=0x0000372e;
    public static final int StateLayout_loginImg=0x0000372f;
    public static final int StateLayout_loginText=0x00003730;
    public static final int StateLayout_noNetworkImg=0x00003731;
    public static final int StateLayout_noNetworkText=0x00003732;
    public static final int StateLayout_timeOutImg=0x00003733;
    public static final int StateLayout_timeOutText=0x00003734;
    /**
     * StateListDrawableItem_android_drawable (0x373b) is listed before StateListDrawable_ but is
     * higher than all of its values.
     */
    public static final int StateListDrawableItem_android_drawable=0x0000373b;
    /**
     * The StateListDrawable values do not follow their names: dither 0x3735, visible 0x3736,
     * variablePadding 0x3737, constantSize 0x3738, enterFadeDuration 0x3739, exitFadeDuration
     * 0x373a.
     */
    public static final int StateListDrawable_android_constantSize=0x00003738;
    public static final int StateListDrawable_android_dither=0x00003735;
    public static final int StateListDrawable_android_enterFadeDuration=0x00003739;
    public static final int StateListDrawable_android_exitFadeDuration=0x0000373a;
    public static final int StateListDrawable_android_variablePadding=0x00003737;
    public static final int StateListDrawable_android_visible=0x00003736;
    /**
     * StateSet_defaultState is 0x373c. State_android_id (0x3727) and State_constraints (0x3728)
     * come next in the listing but are lower.
     */
    public static final int StateSet_defaultState=0x0000373c;
    public static final int State_android_id=0x00003727;
    public static final int State_constraints=0x00003728;
    /**
     * StoreHouseHeader has four entries from shhDropHeight at 0x373d to shhText at 0x3740.
     */
    public static final int StoreHouseHeader_shhDropHeight=0x0000373d;
    public static final int StoreHouseHeader_shhEnableFadeAnimation=0x0000373e;
    public static final int StoreHouseHeader_shhLineWidth=0x0000373f;
    public static final int StoreHouseHeader_shhText=0x00003740;
    /**
     * The six SubsamplingScaleImageView entries run from assetName at 0x3741 to zoomEnabled at
     * 0x3746. attr.assetName (154) is a separate constant.
     */
    public static final int SubsamplingScaleImageView_assetName=0x00003741;
    public static final int SubsamplingScaleImageView_panEnabled=0x00003742;
    public static final int SubsamplingScaleImageView_quickScaleEnabled=0x00003743;
    public static final int SubsamplingScaleImageView_src=0x00003744;
    public static final int SubsamplingScaleImageView_tileBackgroundColor=0x00003745;
    public static final int SubsamplingScaleImageView_zoomEnabled=0x00003746;
    /**
     * The 28 SuperButton entries run from sCornersBottomLeftRadius at 0x3747 to sUseSelector at
     * 0x3762 in name order.
     */
    public static final int SuperButton_sCornersBottomLeftRadius=0x00003747;
    public static final int SuperButton_sCornersBottomRightRadius=0x00003748;
    public static final int SuperButton_sCornersRadius=0x00003749;
    public static final int SuperButton_sCornersTopLeftRadius=0x0000374a;
    public static final int SuperButton_sCornersTopRightRadius=0x0000374b;
    public static final int SuperButton_sGradientAngle=0x0000374c;
    public static final int SuperButton_sGradientCenterColor=0x0000374d;
    public static final int SuperButton_sGradientCenterX=0x0000374e;
    public static final int SuperButton_sGradientCenterY=0x0000374f;
    public static final int SuperButton_sGradientEndColor=0x00003750;
    public static final int SuperButton_sGradientGradientRadius=0x00003751;
    public static final int SuperButton_sGradientOrientation=0x00003752;
    public static final int SuperButton_sGradientStartColor=0x00003753;
    public static final int SuperButton_sGradientType=0x00003754;
    public static final int SuperButton_sGradientUseLevel=0x00003755;
    public static final int SuperButton_sGravity=0x00003756;
    public static final int SuperButton_sSelectorDisableColor=0x00003757;
    public static final int SuperButton_sSelectorNormalColor=0x00003758;
    public static final int SuperButton_sSelectorPressedColor=0x00003759;
    public static final int SuperButton_sShapeType=0x0000375a;
    public static final int SuperButton_sSizeHeight=0x0000375b;
    public static final int SuperButton_sSizeWidth=0x0000375c;
    public static final int SuperButton_sSolidColor=0x0000375d;
    public static final int SuperButton_sStrokeColor=0x0000375e;
    public static final int SuperButton_sStrokeDashGap=0x0000375f;
    public static final int SuperButton_sStrokeDashWidth=0x00003760;
    public static final int SuperButton_sStrokeWidth=0x00003761;
    public static final int SuperButton_sUseSelector=0x00003762;
    /**
     * The 122 SuperTextView entries, the largest group in this class, run from
     * sBackgroundDrawableRes at 0x3763 to sUseShape at 0x37dc in name order, one step per line.
     */
    public static final int SuperTextView_sBackgroundDrawableRes=0x00003763;
    public static final int SuperTextView_sBottomDividerLineMarginLR=0x00003764;
    public static final int SuperTextView_sBottomDividerLineMarginLeft=0x00003765;
    public static final int SuperTextView_sBottomDividerLineMarginRight=0x00003766;
    public static final int SuperTextView_sCenterBottomLines=0x00003767;
    public static final int SuperTextView_sCenterBottomMaxEms=0x00003768;
    public static final int SuperTextView_sCenterBottomTextColor=0x00003769;
    public static final int SuperTextView_sCenterBottomTextSize=0x0000376a;
    public static final int SuperTextView_sCenterBottomTextString=0x0000376b;
    public static final int SuperTextView_sCenterLines=0x0000376c;
    public static final int SuperTextView_sCenterMaxEms=0x0000376d;
    public static final int SuperTextView_sCenterSpaceHeight=0x0000376e;
    public static final int SuperTextView_sCenterTextBackground=0x0000376f;
    public static final int SuperTextView_sCenterTextColor=0x00003770;
    public static final int SuperTextView_sCenterTextGravity=0x00003771;
    public static final int SuperTextView_sCenterTextSize=0x00003772;
    public static final int SuperTextView_sCenterTextString=0x00003773;
    public static final int SuperTextView_sCenterTopLines=0x00003774;
    public static final int SuperTextView_sCenterTopMaxEms=0x00003775;
    public static final int SuperTextView_sCenterTopTextColor=0x00003776;
    public static final int SuperTextView_sCenterTopTextSize=0x00003777;
    public static final int SuperTextView_sCenterTopTextString=0x00003778;
    public static final int SuperTextView_sCenterTvDrawableHeight=0x00003779;
    public static final int SuperTextView_sCenterTvDrawableLeft=0x0000377a;
    public static final int SuperTextView_sCenterTvDrawableRight=0x0000377b;
    public static final int SuperTextView_sCenterTvDrawableWidth=0x0000377c;
    public static final int SuperTextView_sCenterViewGravity=0x0000377d;
    public static final int SuperTextView_sCenterViewMarginLeft=0x0000377e;
    public static final int SuperTextView_sCenterViewMarginRight=0x0000377f;
    public static final int SuperTextView_sDividerLineColor=0x00003780;
    public static final int SuperTextView_sDividerLineHeight=0x00003781;
    public static final int SuperTextView_sDividerLineType=0x00003782;
    public static final int SuperTextView_sIsChecked=0x00003783;
    public static final int SuperTextView_sLeftBottomLines=0x00003784;
    public static final int SuperTextView_sLeftBottomMaxEms=0x00003785;
    public static final int SuperTextView_sLeftBottomTextColor=0x00003786;
    public static final int SuperTextView_sLeftBottomTextSize=0x00003787;
    public static final int SuperTextView_sLeftBottomTextString=0x00003788;
    public static final int SuperTextView_sLeftIconHeight=0x00003789;
    public static final int SuperTextView_sLeftIconMarginLeft=0x0000378a;
    public static final int SuperTextView_sLeftIconRes=0x0000378b;
    public static final int SuperTextView_sLeftIconShowCircle=0x0000378c;
    public static final int SuperTextView_sLeftIconWidth=0x0000378d;
    public static final int SuperTextView_sLeftLines=0x0000378e;
    public static final int SuperTextView_sLeftMaxEms=0x0000378f;
    public static final int SuperTextView_sLeftTextBackground=0x00003790;
    public static final int SuperTextView_sLeftTextColor=0x00003791;
    public static final int SuperTextView_sLeftTextGravity=0x00003792;
    public static final int SuperTextView_sLeftTextSize=0x00003793;
    public static final int SuperTextView_sLeftTextString=0x00003794;
    public static final int SuperTextView_sLeftTopLines=0x00003795;
    public static final int SuperTextView_sLeftTopMaxEms=0x00003796;
    public static final int SuperTextView_sLeftTopTextColor=0x00003797;
    public static final int SuperTextView_sLeftTopTextSize=0x00003798;
    public static final int SuperTextView_sLeftTopTextString=0x00003799;
    public static final int SuperTextView_sLeftTvDrawableHeight=0x0000379a;
    public static final int SuperTextView_sLeftTvDrawableLeft=0x0000379b;
    public static final int SuperTextView_sLeftTvDrawableRight=0x0000379c;
    public static final int SuperTextView_sLeftTvDrawableWidth=0x0000379d;
    public static final int SuperTextView_sLeftViewGravity=0x0000379e;
    public static final int SuperTextView_sLeftViewMarginLeft=0x0000379f;
    public static final int SuperTextView_sLeftViewMarginRight=0x000037a0;
    public static final int SuperTextView_sLeftViewWidth=0x000037a1;
    /**
     * The sRight entries of SuperTextView start here at 0x37a2, straight after sLeftViewWidth at
     * 0x37a1.
     */
    public static final int SuperTextView_sRightBottomLines=0x000037a2;
    public static final int SuperTextView_sRightBottomMaxEms=0x000037a3;
    public static final int SuperTextView_sRightBottomTextColor=0x000037a4;
    public static final int SuperTextView_sRightBottomTextSize=0x000037a5;
    public static final int SuperTextView_sRightBottomTextString=0x000037a6;
    public static final int SuperTextView_sRightCheckBoxMarginRight=0x000037a7;
    public static final int SuperTextView_sRightCheckBoxRes=0x000037a8;
    public static final int SuperTextView_sRightIconHeight=0x000037a9;
    public static final int SuperTextView_sRightIconMarginRight=0x000037aa;
    public static final int SuperTextView_sRightIconRes=0x000037ab;
    public static final int SuperTextView_sRightIconShowCircle=0x000037ac;
    public static final int SuperTextView_sRightIconWidth=0x000037ad;
    public static final int SuperTextView_sRightLines=0x000037ae;
    public static final int SuperTextView_sRightMaxEms=0x000037af;
    public static final int SuperTextView_sRightSwitchMarginRight=0x000037b0;
    public static final int SuperTextView_sRightTextBackground=0x000037b1;
    public static final int SuperTextView_sRightTextColor=0x000037b2;
    public static final int SuperTextView_sRightTextGravity=0x000037b3;
    public static final int SuperTextView_sRightTextSize=0x000037b4;
    public static final int SuperTextView_sRightTextString=0x000037b5;
    public static final int SuperTextView_sRightTopLines=0x000037b6;
    public static final int SuperTextView_sRightTopMaxEms=0x000037b7;
    public static final int SuperTextView_sRightTopTextColor=0x000037b8;
    public static final int SuperTextView_sRightTopTextSize=0x000037b9;
    public static final int SuperTextView_sRightTopTextString=0x000037ba;
    public static final int SuperTextView_sRightTvDrawableHeight=0x000037bb;
    public static final int SuperTextView_sRightTvDrawableLeft=0x000037bc;
    public static final int SuperTextView_sRightTvDrawableRight=0x000037bd;
    public static final int SuperTextView_sRightTvDrawableWidth=0x000037be;
    public static final int SuperTextView_sRightViewGravity=0x000037bf;
    public static final int SuperTextView_sRightViewMarginLeft=0x000037c0;
    public static final int SuperTextView_sRightViewMarginRight=0x000037c1;
    public static final int SuperTextView_sRightViewType=0x000037c2;
    /**
     * The sShape entries of SuperTextView cover 0x37c3 to 0x37ce. SuperButton has similar corner
     * and stroke entries under its own names at 0x3747 to 0x3761, and those values are unrelated
     * to these.
     */
    public static final int SuperTextView_sShapeCornersBottomLeftRadius=0x000037c3;
    public static final int SuperTextView_sShapeCornersBottomRightRadius=0x000037c4;
    public static final int SuperTextView_sShapeCornersRadius=0x000037c5;
    public static final int SuperTextView_sShapeCornersTopLeftRadius=0x000037c6;
    public static final int SuperTextView_sShapeCornersTopRightRadius=0x000037c7;
    public static final int SuperTextView_sShapeSelectorNormalColor=0x000037c8;
    public static final int SuperTextView_sShapeSelectorPressedColor=0x000037c9;
    public static final int SuperTextView_sShapeSolidColor=0x000037ca;
    public static final int SuperTextView_sShapeStrokeColor=0x000037cb;
    public static final int SuperTextView_sShapeStrokeDashGap=0x000037cc;
    public static final int SuperTextView_sShapeStrokeDashWidth=0x000037cd;
    public static final int SuperTextView_sShapeStrokeWidth=0x000037ce;
    public static final int SuperTextView_sSwitchIsChecked=0x000037cf;
    public static final int SuperTextView_sSwitchMinWidth=0x000037d0;
    public static final int SuperTextView_sSwitchPadding=0x000037d1;
    public static final int SuperTextView_sTextOff=0x000037d2;
    public static final int SuperTextView_sTextOn=0x000037d3;
    public static final int SuperTextView_sTextViewDrawablePadding=0x000037d4;
    public static final int SuperTextView_sThumbResource=0x000037d5;
    public static final int SuperTextView_sThumbTextPadding=0x000037d6;
    public static final int SuperTextView_sTopDividerLineMarginLR=0x000037d7;
    public static final int SuperTextView_sTopDividerLineMarginLeft=0x000037d8;
    public static final int SuperTextView_sTopDividerLineMarginRight=0x000037d9;
    public static final int SuperTextView_sTrackResource=0x000037da;
    public static final int SuperTextView_sUseRipple=0x000037db;
    public static final int SuperTextView_sUseShape=0x000037dc;
    /**
     * SwitchCompat starts with android_textOn at 0x37dd, android_textOff at 0x37de and
     * android_thumb at 0x37df, so textOff is listed first but holds the higher value. The plain
     * entries run from showText at 0x37e0 to trackTintMode at 0x37ea.
     */
    public static final int SwitchCompat_android_textOff=0x000037de;
    public static final int SwitchCompat_android_textOn=0x000037dd;
    public static final int SwitchCompat_android_thumb=0x000037df;
    public static final int SwitchCompat_showText=0x000037e0;
    public static final int SwitchCompat_splitTrack=0x000037e1;
    public static final int SwitchCompat_switchMinWidth=0x000037e2;
    public static final int SwitchCompat_switchPadding=0x000037e3;
    public static final int SwitchCompat_switchTextAppearance=0x000037e4;
    public static final int SwitchCompat_thumbTextPadding=0x000037e5;
    public static final int SwitchCompat_thumbTint=0x000037e6;
    public static final int SwitchCompat_thumbTintMode=0x000037e7;
    public static final int SwitchCompat_track=0x000037e8;
    public static final int SwitchCompat_trackTint=0x000037e9;
    public static final int SwitchCompat_trackTintMode=0x000037ea;
    /**
     * SwitchMaterial has a single entry at 0x37eb. TabItem follows with android_icon, layout and
     * text at 0x37ec to 0x37ee.
     */
    public static final int SwitchMaterial_useMaterialThemeColors=0x000037eb;
    public static final int TabItem_android_icon=0x000037ec;
    public static final int TabItem_android_layout=0x000037ed;
    public static final int TabItem_android_text=0x000037ee;
    /**
     * The 26 TabLayout entries run from tabBackground at 0x37ef to tabUnboundedRipple at 0x3808 in
     * name order. attr has the same short names at 1575 to 1601, which are different numbers.
     */
    public static final int TabLayout_tabBackground=0x000037ef;
    public static final int TabLayout_tabContentStart=0x000037f0;
    public static final int TabLayout_tabGravity=0x000037f1;
    public static final int TabLayout_tabIconTint=0x000037f2;
    public static final int TabLayout_tabIconTintMode=0x000037f3;
    public static final int TabLayout_tabIndicator=0x000037f4;
    public static final int TabLayout_tabIndicatorAnimationDuration=0x000037f5;
    public static final int TabLayout_tabIndicatorAnimationMode=0x000037f6;
    public static final int TabLayout_tabIndicatorColor=0x000037f7;
    public static final int TabLayout_tabIndicatorFullWidth=0x000037f8;
    public static final int TabLayout_tabIndicatorGravity=0x000037f9;
    public static final int TabLayout_tabIndicatorHeight=0x000037fa;
    public static final int TabLayout_tabInlineLabel=0x000037fb;
    public static final int TabLayout_tabMaxWidth=0x000037fc;
    public static final int TabLayout_tabMinWidth=0x000037fd;
    public static final int TabLayout_tabMode=0x000037fe;
    public static final int TabLayout_tabPadding=0x000037ff;
    public static final int TabLayout_tabPaddingBottom=0x00003800;
    public static final int TabLayout_tabPaddingEnd=0x00003801;
    public static final int TabLayout_tabPaddingStart=0x00003802;
    public static final int TabLayout_tabPaddingTop=0x00003803;
    public static final int TabLayout_tabRippleColor=0x00003804;
    public static final int TabLayout_tabSelectedTextColor=0x00003805;
    public static final int TabLayout_tabTextAppearance=0x00003806;
    public static final int TabLayout_tabTextColor=0x00003807;
    public static final int TabLayout_tabUnboundedRipple=0x00003808;
    /**
     * TagFlowLayout has max_select at 0x3809 and tag_gravity at 0x380a. TaurusHeader follows with
     * a single entry at 0x380b.
     */
    public static final int TagFlowLayout_max_select=0x00003809;
    public static final int TagFlowLayout_tag_gravity=0x0000380a;
    public static final int TaurusHeader_thPrimaryColor=0x0000380b;
    /**
     * The eight TeacherHonorView entries run from tEndBottomText at 0x380c to thv_drawable_start
     * at 0x3813, with the t-prefixed names before the thv_ ones.
     */
    public static final int TeacherHonorView_tEndBottomText=0x0000380c;
    public static final int TeacherHonorView_tEndCenterText=0x0000380d;
    public static final int TeacherHonorView_tEndText=0x0000380e;
    public static final int TeacherHonorView_tStartBottomText=0x0000380f;
    public static final int TeacherHonorView_tStartCenterText=0x00003810;
    public static final int TeacherHonorView_tStartText=0x00003811;
    public static final int TeacherHonorView_thv_bottom=0x00003812;
    public static final int TeacherHonorView_thv_drawable_start=0x00003813;
    /**
     * The twelve android_ entries of TextAppearance follow neither their names nor their listing:
     * textSize 0x3814, typeface 0x3815, textStyle 0x3816, textColor 0x3817, textColorHint 0x3818,
     * textColorLink 0x3819, shadowColor 0x381a, shadowDx 0x381b, shadowDy 0x381c, shadowRadius
     * 0x381d, fontFamily 0x381e, textFontWeight 0x381f.
     */
    public static final int TextAppearance_android_fontFamily=0x0000381e;
    public static final int TextAppearance_android_shadowColor=0x0000381a;
    public static final int TextAppearance_android_shadowDx=0x0000381b;
    public static final int TextAppearance_android_shadowDy=0x0000381c;
    public static final int TextAppearance_android_shadowRadius=0x0000381d;
    public static final int TextAppearance_android_textColor=0x00003817;
    public static final int TextAppearance_android_textColorHint=0x00003818;
    public static final int TextAppearance_android_textColorLink=0x00003819;
    public static final int TextAppearance_android_textFontWeight=0x0000381f;
    public static final int TextAppearance_android_textSize=0x00003814;
    public static final int TextAppearance_android_textStyle=0x00003816;
    public static final int TextAppearance_android_typeface=0x00003815;
    /**
     * The plain TextAppearance entries run from fontFamily at 0x3820 to textLocale at 0x3823.
     * TextAppearance_fontFamily (0x3820) and TextAppearance_android_fontFamily (0x381e) are
     * distinct.
     */
    public static final int TextAppearance_fontFamily=0x00003820;
    public static final int TextAppearance_fontVariationSettings=0x00003821;
    public static final int TextAppearance_textAllCaps=0x00003822;
    public static final int TextAppearance_textLocale=0x00003823;
    /**
     * TextInputEditText has a single entry at 0x3824, just below the TextInputLayout group.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=0x00003824;
    /**
     * TextInputLayout starts with android_enabled at 0x3825, android_textColorHint at 0x3826 and
     * android_hint at 0x3827, so hint is listed before textColorHint but holds the higher value.
     */
    public static final int TextInputLayout_android_enabled=0x00003825;
    public static final int TextInputLayout_android_hint=0x00003827;
    public static final int TextInputLayout_android_textColorHint=0x00003826;
    /**
     * The box entries run from boxBackgroundColor at 0x3828 to boxCornerRadiusBottomEnd at 0x382b.
     * That last value is the highest of any constant here.
     */
    public static final int TextInputLayout_boxBackgroundColor=0x00003828;
    public static final int TextInputLayout_boxBackgroundMode=0x00003829;
    public static final int TextInputLayout_boxCollapsedPaddingTop=0x0000382a;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=0x0000382b;
  }

  /**
   * Holds 180 constants from 0x2f67 (12135) to 0x301a (12314). They are written without leading
   * zeros, which does not change the value. The values mostly rise down the listing, but a few
   * names are listed out of value order, as noted at each spot.
   */
  public static final class style {

    /**
     * Widget_Compat has two entries, NotificationActionContainer at 0x2f67 and
     * NotificationActionText at 0x2f68. These are the lowest values in the class.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x2f67;

    public static final int Widget_Compat_NotificationActionText = 0x2f68;

    /**
     * The eleven Widget_Design_ entries run from AppBarLayout at 0x2f69 to TextInputLayout at
     * 0x2f73.
     */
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

    /**
     * The Widget_MaterialComponents_ entries start here at 0x2f74 and run to Tooltip at 0x2fe5.
     */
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
     * ChipGroup (0x2f9a) is listed before the four Chip_ styles, yet it is higher than all of
     * them. Those run Action 0x2f96, Choice 0x2f97, Entry 0x2f98, Filter 0x2f99.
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
     * MaterialCalendar_DayTextView (0x2fae) is listed before the Day_ variants but is higher than
     * all of them: Day_Invalid 0x2fab, Day_Selected 0x2fac, Day_Today 0x2fad.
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
     * YearNavigationButton (0x2fbe) is listed ahead of Year_Selected (0x2fbc) and Year_Today
     * (0x2fbd), though it holds the higher value.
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

    /**
     * The four ExposedDropdownMenu variants of TextInputLayout sit at 0x2fd3, 0x2fd4, 0x2fd7 and
     * 0x2fd8, each next to its FilledBox or OutlinedBox base.
     */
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

    /**
     * Widget_Support_CoordinatorLayout at 0x2fe6 is the last capitalised name. The values run on
     * without a break into WinDialog, WindowStyle and then the names starting with a lowercase
     * letter.
     */
    public static final int Widget_Support_CoordinatorLayout = 0x2fe6;

    public static final int WinDialog = 0x2fe7;

    public static final int WindowStyle = 0x2fe8;

    /**
     * The lowercase-named styles start here at 0x2fe9. Java field names are case-sensitive, so
     * these never clash with the capitalised ones above.
     */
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

    /**
     * The five libpermission_ styles run from PingFangSCMedium at 0x2ff8 to easy_dialog_style at
     * 0x2ffc.
     */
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
     * picture_default_style (0x3005) is listed before picture_alert_dialog (0x3006), which follows
     * value order rather than name order. layout.picture_alert_dialog (0x2994) is a separate
     * constant with the same simple name.
     */
    public static final int picture_default_style = 0x3005;

    public static final int picture_alert_dialog = 0x3006;

    public static final int radio = 0x3007;

    public static final int radio_button_style = 0x3008;

    /**
     * The four redEnvelope styles run from 0x3009 to 0x300c. Their names are used exactly as
     * spelled.
     */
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

    /**
     * The five ucrop_ styles run from ImageViewWidgetIcon at 0x3013 to WrapperRotateButton at
     * 0x3017.
     */
    public static final int ucrop_ImageViewWidgetIcon = 0x3013;

    public static final int ucrop_TextViewCropAspectRatio = 0x3014;

    public static final int ucrop_TextViewWidgetText = 0x3015;

    public static final int ucrop_WrapperIconState = 0x3016;

    public static final int ucrop_WrapperRotateButton = 0x3017;

    /**
     * The three video_ styles close the class at 0x3018 to 0x301a, the highest value in the style
     * group.
     */
    public static final int video_popup_toast_anim = 0x3018;

    public static final int video_style_dialog_progress = 0x3019;

    public static final int video_vertical_progressBar = 0x301a;

  }

  /**
   * Holds 203 constants from 0x2a5d (10845) to 0x2b27 (11047), rising one step per line in the
   * order listed. Names that look alike, such as cancel at 0x2a94 and cancle at 0x2a98, are
   * separate constants with separate values.
   */
  public static final class string {

    /**
     * The 27 abc_ entries run from abc_action_bar_home_description at 0x2a5d to
     * abc_toolbar_collapse_description at 0x2a77.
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

    /**
     * app_cancel (0x2a83) is one of several cancel-like names with their own values. The others
     * are cancel 0x2a94, cancle 0x2a98 and hms_cancel 0x2b1b.
     */
    public static final int app_cancel = 0x2a83;

    /**
     * app_name (0x2a84) and app_name1 (0x2a85) are two distinct constants.
     */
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

    /**
     * The four brvah_ entries run from brvah_app_name at 0x2a8f to brvah_loading at 0x2a92.
     */
    public static final int brvah_app_name = 0x2a8f;

    public static final int brvah_load_end = 0x2a90;

    public static final int brvah_load_failed = 0x2a91;

    public static final int brvah_loading = 0x2a92;

    public static final int btn_login = 0x2a93;

    /**
     * cancel is 0x2a94. The cancel_admin, cancel_muted and cancel_normal_member entries follow at
     * 0x2a95 to 0x2a97, before cancle at 0x2a98.
     */
    public static final int cancel = 0x2a94;

    public static final int cancel_admin = 0x2a95;

    public static final int cancel_muted = 0x2a96;

    public static final int cancel_normal_member = 0x2a97;

    public static final int cancle = 0x2a98;

    /**
     * The three character_counter_ entries run from 0x2a99 to 0x2a9b.
     */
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
     * string.collapseIndicator (0x2aad) and attr.collapseIndicator (384) are different constants.
     * The class qualifier decides which number is used.
     */
    public static final int collapseIndicator = 0x2aad;

    public static final int commit = 0x2aae;

    public static final int contentDescription = 0x2aaf;

    public static final int copy_has_blank = 0x2ab0;

    public static final int create = 0x2ab1;

    /**
     * The nine cube_ptr_ entries run from cube_ptr_hours_ago at 0x2ab2 to cube_ptr_seconds_ago at
     * 0x2aba.
     */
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

    /**
     * The 32 exo_ entries run from exo_controls_fastforward_description at 0x2ac9 to
     * exo_track_unknown at 0x2ae8.
     */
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

    public static final int expandIddicator = 0x2ae9;

    public static final int exposed_dropdown_menu_content_description = 0x2aea;

    public static final int fab_transformation_scrim_behavior = 0x2aeb;

    public static final int fab_transformation_sheet_behavior = 0x2aec;

    public static final int factual_scroll_view = 0x2aed;

    public static final int female = 0x2aee;

    /**
     * The seven fgh_ strings cover 0x2aef to 0x2af5. Similar names under styleable's FunGameView
     * (0x341A to 0x3427) are unrelated values.
     */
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
     * The hms_ entries start here at 0x2b16 and run to hms_install_confirm_message at 0x2b27, the
     * highest string value.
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

    public static final int hms_install_confirm_message = 0x2b27;

  }
  /**
   * Holds 330 constants from 0x2907 (10503) to 0x2a50 (10832), rising one step per line in the
   * order listed. The first entry continues straight on from the last integer constant's region
   * only in the sense of sitting above it; the integer class ends at 0x253a.
   */
  public static final class layout {
    /**
     * The four jc_ layouts run from jc_layout_base at 0x2907 to jc_volume_dialog at 0x290a.
     */
    public static final int jc_layout_base=0x00002907;

    public static final int jc_layout_standard=0x00002908;

    public static final int jc_progress_dialog=0x00002909;

    public static final int jc_volume_dialog=0x0000290a;

    /**
     * The five jpush_ layouts run from 0x290b to 0x290f.
     */
    public static final int jpush_banner=0x0000290b;

    public static final int jpush_full=0x0000290c;

    public static final int jpush_interstitial=0x0000290d;

    public static final int jpush_popwin_layout=0x0000290e;

    public static final int jpush_webview_layout=0x0000290f;

    public static final int js_bridge_activity=0x00002910;

    /**
     * The seven kotlin_ layouts run from kotlin_add_appointment at 0x2911 to
     * kotlin_security_appointment_detail at 0x2917.
     */
    public static final int kotlin_add_appointment=0x00002911;

    public static final int kotlin_add_leftover_children=0x00002912;

    public static final int kotlin_appointment_detail=0x00002913;

    public static final int kotlin_leftover_children=0x00002914;

    public static final int kotlin_president_add_leftover_children=0x00002915;

    public static final int kotlin_president_attendance_execption=0x00002916;

    public static final int kotlin_security_appointment_detail=0x00002917;

    /**
     * layaout_item_contacts (0x2918) and layaout_item_p_no_work (0x2919) are used exactly as
     * spelled. They sort before the layout_ entries, which start at 0x291a.
     */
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

    /**
     * The 28 mtrl_ layouts run from mtrl_alert_dialog at 0x2951 to
     * mtrl_picker_text_input_date_range at 0x296c.
     */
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

    /**
     * The fifteen notification_ layouts run from notification_action at 0x2976 to
     * notification_template_part_time at 0x2984.
     */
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

    /**
     * The fifteen picture_ layouts run from picture_activity_external_preview at 0x2991 to
     * picture_window_folder at 0x299f.
     */
    public static final int picture_activity_external_preview=0x00002991;

    public static final int picture_activity_video_play=0x00002992;

    public static final int picture_album_folder_item=0x00002993;

    /**
     * layout.picture_alert_dialog (0x2994) and style.picture_alert_dialog (0x3006) share a simple
     * name but are different constants.
     */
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

    /**
     * The pop_ layouts run from pop_base_check at 0x29bf to pop_year_selector at 0x29cf.
     */
    public static final int pop_base_check=0x000029bf;

    public static final int pop_choose_ranking_layout=0x000029c0;

    public static final int pop_choose_test_layout=0x000029c1;

    public static final int pop_citypicker=0x000029c2;

    public static final int pop_class_more_layout=0x000029c3;

    /**
     * pop_class_more_layout_ (0x29c4), with a trailing underscore, is a different constant from
     * pop_class_more_layout (0x29c3) and pop_class_more_layout_p (0x29c5).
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

    /**
     * The fifteen rv_ layouts run from rv_bind_student at 0x29e8 to rv_text_only at 0x29f6.
     */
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
     * layout.title (0x2a19) differs from drawable.title (4884) and attr.title (1670), so the class
     * qualifier decides which number is used.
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

    /**
     * The eight ucrop_ layouts run from ucrop_activity_photobox at 0x2a23 to ucrop_view at 0x2a2a.
     */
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

    /**
     * The nine video_ layouts run from video_brightness at 0x2a35 to video_volume_dialog at
     * 0x2a3d.
     */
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

    public static final int view_tab_text1=0x00002a47;

    public static final int view_tab_text_student=0x00002a48;

    public static final int week_item=0x00002a49;

    public static final int week_picker_dialog=0x00002a4a;

    public static final int week_view=0x00002a4b;

    public static final int wu_wen_zhang_empty=0x00002a4c;

    public static final int x_view_footer_load_more_simple=0x00002a4d;

    public static final int x_view_recycler_content_layout=0x00002a4e;

    public static final int xueqing_fenxi_weidu=0x00002a4f;

    /**
     * yu_jing_contentview, at 0x2a50, is the highest layout value.
     */
    public static final int yu_jing_contentview=0x00002a50;
  }
  /**
   * Holds 25 constants from 0x2522 (9506) to 0x253a (9530), one step per line. Each constant's
   * value is its own literal, not a duration or count that a name such as
   * animation_default_duration might suggest.
   */
  public static final class integer {
    public static final int abc_config_activityDefaultDur=0x00002522;

    public static final int abc_config_activityShortDur=0x00002523;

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
   * Holds 103 constants from 0x140d (5133) to 0x1473 (5235). 5133 is one more than the highest
   * drawable value, 5132. Capitalised names come first, up to Translate at 0x1438, followed by the
   * lowercase names from accelerate at 0x1439.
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
     * The 32 accessibility_custom_action_ ids are numbered in text order of their suffixes, not
     * numeric order: _0 0x143b, _1 0x143c, _10 0x143d, through _19 0x1446, then _2 0x1447, _20
     * 0x1448, through _29 0x1451, then _3 0x1452, _30 0x1453, _31 0x1454, _4 0x1455, through _9
     * 0x145a. Adding n to _0 does not reach suffix n: 0x143b plus 2 is _10, not _2.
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
     * action0 (0x1460) is a different id from action (0x145f) and from actionButton (0x1461).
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
  /**
   * Holds values written in decimal, 2408 to 2519 and then 3439 to 3449. 2408 is one more than the
   * highest color value, 2407. The literal form has no effect: these are the same int type as the
   * hex constants above.
   */
  public static final class dimen {
    public static final int ConversationItemHeight = 2408;

    public static final int LargeAvatarSize = 2409;

    public static final int LargeTextSize = 2410;

    public static final int TitleTextSize = 2411;

    /**
     * The numeric-looking names are listed and numbered as text, not by the number in the name:
     * _0dp 2412, _100dp 2413, _10dp 2414, _12dp 2415, _15dp 2416, _16 2417, _18 2418, _1dp 2419,
     * _2 2420, _200 2421. The number in a name is not the constant's value; for example, _100dp
     * holds 2413.
     */
    public static final int _0dp = 2412;

    public static final int _100dp = 2413;

    public static final int _10dp = 2414;

    public static final int _12dp = 2415;

    public static final int _15dp = 2416;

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
     * The 78 abc_ dimen entries run from abc_action_bar_content_inset_material at 2426 to
     * abc_text_size_title_material_toolbar at 2503.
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

    /**
     * The seven avatar_ entries run from avatar_max_size at 2508 to avatar_size_robot at 2514.
     */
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

    public static final int bubble_head_margin_horizontal = 2519;

        /**
         * The values jump here from 2519 (bubble_head_margin_horizontal) to 3439. Two entries next
         * to each other in this listing can therefore differ by far more than one.
         */
        public static final int ucrop_size_wrapper_rotate_button = 3439;

        public static final int ucrop_text_size_widget_text = 3440;

        public static final int ucrop_width_horizontal_wheel_progress_line = 3441;

        /**
         * The five upsdk_ dimen entries run from upsdk_margin_l at 3442 to upsdk_master_subtitle
         * at 3446.
         */
        public static final int upsdk_margin_l = 3442;

        public static final int upsdk_margin_m = 3443;

        public static final int upsdk_margin_xs = 3444;

        public static final int upsdk_master_body_2 = 3445;

        public static final int upsdk_master_subtitle = 3446;

        public static final int very_samll_text_size = 3447;

        public static final int video_progress_dialog_margin_top = 3448;

        /**
         * video_volume_dialog_margin_left, at 3449, is the highest dimen value.
         */
        public static final int video_volume_dialog_margin_left = 3449;

  }

  /**
   * Holds 344 constants from 4789 to 5132, one step per line. The id class starts at the next
   * value, 5133.
   */
  public static final class drawable {
    /**
     * The nineteen shape_ drawables run from shape_bgffffff_corner56 at 4789 to
     * shape_sign_address_bg at 4807. The digits in their names are not their values.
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

    /**
     * The four stroke_ drawables run from 4818 to 4821, and style_calendar_today follows at 4822.
     */
    public static final int stroke_blue_corner32 = 4818;

    public static final int stroke_grey_bgblue_corner32 = 4819;

    public static final int stroke_grey_conrner52 = 4820;

    public static final int stroke_grey_corner32 = 4821;

    public static final int style_calendar_today = 4822;

    /**
     * The forty sx_ drawables run from sx_baogao_shouye at 4823 to sx_zongjie_shouye at 4862.
     */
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

    /**
     * The ten text_color_ entries (4868 to 4877) belong to the drawable class. They are not
     * interchangeable with the color class, whose values run from 1806 to 2407.
     */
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

    /**
     * drawable.title is 4884, distinct from layout.title (0x2a19) and attr.title (1670).
     */
    public static final int title = 4884;

    public static final int toast_bg = 4885;

    public static final int toast_tv_back = 4886;

    public static final int tobeasubstituteteacher_bg = 4887;

    public static final int tobeasubstituteteacher_icon = 4888;

    public static final int tongbu_bai = 4889;

    public static final int tongbu_lan = 4890;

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

    /**
     * The twelve ucrop_ drawables run from ucrop_ic_angle at 4903 to ucrop_vector_loader_animated
     * at 4914.
     */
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

    /**
     * The four upsdk_ drawables run from upsdk_cancel_bg at 4917 to upsdk_third_download_bg at
     * 4920.
     */
    public static final int upsdk_cancel_bg = 4917;

    public static final int upsdk_cancel_normal = 4918;

    public static final int upsdk_cancel_pressed_bg = 4919;

    public static final int upsdk_third_download_bg = 4920;

    public static final int v1 = 4921;

    /**
     * The thirty video_ drawables run from video_back at 4922 to video_volume_progress_bg at 4951.
     */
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

    /**
     * The five view_bg_r_ drawables run from 4952 to 4956, and view_gradient follows at 4957.
     */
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

    /**
     * The eight wj_ drawables run from wj_chuangjian_wenjuan at 4972 to wj_xuanzhong at 4979.
     */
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

    public static final int x = 4983;

    /**
     * The seventy x_ drawables run from x_banben at 4984 to x_zhongian_xiao at 5053.
     */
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
     * x_xiahuaxian (5045), x_xiahuaxian_ (5046) and x_xiahuaxian_empty (5047) are three separate
     * constants. Only the trailing characters of their names tell them apart.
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

    /**
     * The 39 xq_ drawables run from xq_banji at 5061 to xq_zhedangwu at 5099.
     */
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
     * zuo, at 5132, is the highest drawable value. The first id, ALT, takes 5133.
     */
    public static final int zuo = 5132;
  }

    /**
     * Holds 602 constants from 1806 to 2407, one step per line. 1806 follows the highest bool
     * value, 1805. Many names spell out hex digits, but the value of each constant is its own
     * small number: Color_02a7f0 holds 1806, not the number in its name.
     */
    public static final class color {
        /**
         * The thirty Color_ entries run from Color_02a7f0 at 1806 to Color_FFF9F1 at 1835.
         * Color_FF9804 (1831) and Color_FF9804_pinjia (1832) are separate constants.
         */
        public static final int Color_02a7f0 = 1806;

        public static final int Color_04AC85 = 1807;

        public static final int Color_0C0EC49A = 1808;

        public static final int Color_0E9C77 = 1809;

        public static final int Color_0EC49A = 1810;

        public static final int Color_14C69C = 1811;

        public static final int Color_57C5E8 = 1812;

        public static final int Color_696C66 = 1813;

        public static final int Color_757575 = 1814;

        public static final int Color_80666666 = 1815;

        public static final int Color_8C8C8C = 1816;

        public static final int Color_979797 = 1817;

        public static final int Color_999999 = 1818;

        public static final int Color_CCCCCC = 1819;

        public static final int Color_D01515 = 1820;

        public static final int Color_D8D8D8 = 1821;

        public static final int Color_DCDEE3 = 1822;

        public static final int Color_DE0000 = 1823;

        public static final int Color_E5E98307 = 1824;

        public static final int Color_E6F9F4 = 1825;

        public static final int Color_EAFFFA = 1826;

        public static final int Color_EEEEEE = 1827;

        public static final int Color_F00E00 = 1828;

        public static final int Color_FAE5C7 = 1829;

        public static final int Color_FF9700 = 1830;

        public static final int Color_FF9804 = 1831;

        public static final int Color_FF9804_pinjia = 1832;

        public static final int Color_FFECD1 = 1833;

        public static final int Color_FFF4E5 = 1834;

        public static final int Color_FFF9F1 = 1835;

        public static final int GreyWhite = 1836;

        public static final int NewWindowBack = 1837;

        /**
         * _80000000 (1838), _cc000000 (1839) and _ccffffff (1840) hold the values shown, not the
         * hex digits in their names.
         */
        public static final int _80000000 = 1838;

        public static final int _cc000000 = 1839;

        public static final int _ccffffff = 1840;

        /**
         * The 25 abc_ colors run from abc_background_cache_hint_selector_material_dark at 1841 to
         * abc_tint_switch_track at 1865.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1841;

        public static final int abc_background_cache_hint_selector_material_light = 1842;

        public static final int abc_btn_colored_borderless_text_material = 1843;

        public static final int abc_btn_colored_text_material = 1844;

        public static final int abc_color_highlight_material = 1845;

        public static final int abc_decor_view_status_guard = 1846;

        public static final int abc_decor_view_status_guard_light = 1847;

        public static final int abc_hint_foreground_material_dark = 1848;

        public static final int abc_hint_foreground_material_light = 1849;

        public static final int abc_primary_text_disable_only_material_dark = 1850;

        public static final int abc_primary_text_disable_only_material_light = 1851;

        public static final int abc_primary_text_material_dark = 1852;

        public static final int abc_primary_text_material_light = 1853;

        public static final int abc_search_url_text = 1854;

        public static final int abc_search_url_text_normal = 1855;

        public static final int abc_search_url_text_pressed = 1856;

        public static final int abc_search_url_text_selected = 1857;

        public static final int abc_secondary_text_material_dark = 1858;

        public static final int abc_secondary_text_material_light = 1859;

        public static final int abc_tint_btn_checkable = 1860;

        public static final int abc_tint_default = 1861;

        public static final int abc_tint_edittext = 1862;

        public static final int abc_tint_seek_thumb = 1863;

        public static final int abc_tint_spinner = 1864;

        public static final int abc_tint_switch_track = 1865;

        public static final int accent_material_dark = 1866;

        public static final int accent_material_light = 1867;

        public static final int action_bar_black_title_1f1f1f = 1868;

        public static final int action_bar_black_title_color = 1869;

        public static final int action_bar_tittle_color_555555 = 1870;

        public static final int androidx_core_ripple_material_light = 1871;

        public static final int androidx_core_secondary_text_default_material_light = 1872;

        public static final int app_color_53575e = 1873;

        public static final int app_color_9b = 1874;

        public static final int app_color_black = 1875;

        public static final int app_color_blue = 1876;

        public static final int app_color_c51 = 1877;

        public static final int app_color_divider = 1878;

        public static final int app_color_e0ff6100 = 1879;

        public static final int app_color_f6 = 1880;

        public static final int app_color_fa = 1881;

        public static final int app_color_green = 1882;

        public static final int app_color_grey = 1883;

        public static final int app_color_red = 1884;

        public static final int app_color_transparent = 1885;

        public static final int app_color_white = 1886;

        public static final int appiontment_status_enable = 1887;

        public static final int background = 1888;

        public static final int background_floating_material_dark = 1889;

        public static final int background_floating_material_light = 1890;

        public static final int background_material_dark = 1891;

        public static final int background_material_light = 1892;

        public static final int bar_grey = 1893;

        public static final int bar_grey_90 = 1894;

        public static final int bgColor_actionsheet_cancel_nor = 1895;

        public static final int bgColor_alert_button_press = 1896;

        public static final int bgColor_alertview_alert = 1897;

        public static final int bgColor_overlay = 1898;

        public static final int black = 1899;

        public static final int black_alpha_60 = 1900;

        public static final int black_opacity_50 = 1901;

        public static final int black_opacity_80 = 1902;

        public static final int blue = 1903;

        public static final int bottom_container_bg = 1904;

        public static final int bright_foreground_disabled_material_dark = 1905;

        public static final int bright_foreground_disabled_material_light = 1906;

        public static final int bright_foreground_inverse_material_dark = 1907;

        public static final int bright_foreground_inverse_material_light = 1908;

        public static final int bright_foreground_material_dark = 1909;

        public static final int bright_foreground_material_light = 1910;

        public static final int bussiness_card_gridview_bg = 1911;

        public static final int button_material_dark = 1912;

        public static final int button_material_light = 1913;

        public static final int c_5d93d3 = 1914;

        public static final int cardview_dark_background = 1915;

        public static final int cardview_light_background = 1916;

        public static final int cardview_shadow_end_color = 1917;

        public static final int cardview_shadow_start_color = 1918;

        public static final int check_sort_text_color = 1919;

        public static final int checkbox_themeable_attribute_color = 1920;

        public static final int circular_blue = 1921;

        public static final int circular_green = 1922;

        public static final int circular_red = 1923;

        public static final int circular_yellow = 1924;

        public static final int color000000 = 1925;

        public static final int color02A7F0 = 1926;

        public static final int color1 = 1927;

        /**
         * color169BD5 (1928) and color169bd5 (1929) differ only in letter case. Java identifiers
         * are case-sensitive, so these are two constants with two values.
         */
        public static final int color169BD5 = 1928;

        public static final int color169bd5 = 1929;

        public static final int color3 = 1930;

        public static final int color4 = 1931;

        public static final int color5 = 1932;

        public static final int color7E7E7E = 1933;

        public static final int color80FBD8AA = 1934;

        public static final int colorAAAAAA = 1935;

        public static final int colorAccent = 1936;

        public static final int colorBG150509 = 1937;

        public static final int colorBG231E5E = 1938;

        public static final int colorBG333333 = 1939;

        public static final int colorBGA4A4A4 = 1940;

        public static final int colorBGBlack = 1941;

        public static final int colorBGBlue = 1942;

        public static final int colorBGD3D2DF = 1943;

        public static final int colorBGD7D7D7 = 1944;

        public static final int colorBGEDEDED = 1945;

        public static final int colorBGEEEEEE = 1946;

        public static final int colorBGF5F5F5 = 1947;

        public static final int colorBGF7F7F7 = 1948;

        public static final int colorBGF7F8FA = 1949;

        public static final int colorBGF9F9F9 = 1950;

        public static final int colorBGFAFAFA = 1951;

        public static final int colorBGRed = 1952;

        public static final int colorBGWhite = 1953;

        public static final int colorD7D7D7 = 1954;

        public static final int colorE0E0EA = 1955;

        public static final int colorE8E8E9 = 1956;

        public static final int colorF2F2F2 = 1957;

        public static final int colorF2F3FF = 1958;

        public static final int colorFFE2E3 = 1959;

        public static final int colorHintGray = 1960;

        public static final int colorIconBlack = 1961;

        public static final int colorIconWhite = 1962;

        public static final int colorIconYellow = 1963;

        public static final int colorLine999999 = 1964;

        public static final int colorLineA0A0A0 = 1965;

        public static final int colorLineBlack = 1966;

        public static final int colorLineEDEDED = 1967;

        public static final int colorLineWhite = 1968;

        public static final int colorLoadingDialog = 1969;

        /**
         * color.colorPrimary (1970) and attr.colorPrimary (406) are different constants. The same
         * holds for colorAccent, which is 1936 here and 393 in attr.
         */
        public static final int colorPrimary = 1970;

        public static final int colorPrimaryDark = 1971;

        public static final int colorTextBlack = 1972;

        public static final int colorTextColor000000 = 1973;

        public static final int colorTextColor0A0A0A = 1974;

        public static final int colorTextColor231E5E = 1975;

        public static final int colorTextColor333333 = 1976;

        public static final int colorTextColor666666 = 1977;

        public static final int colorTextColor999999 = 1978;

        public static final int colorTextColorA9A9AB = 1979;

        public static final int colorTextColorD3D8DD = 1980;

        public static final int colorTextColorF21010 = 1981;

        public static final int colorTextColorF9F9F9 = 1982;

        public static final int colorTextColorFEFEFE = 1983;

        public static final int colorTextF21010 = 1984;

        public static final int colorTextFEA764 = 1985;

        public static final int colorTextRed = 1986;

        public static final int colorTextSomber = 1987;

        public static final int colorTextWhite = 1988;

        public static final int colorTheme = 1989;

        public static final int colorTitleTextColor = 1990;

        public static final int colorWorkTextWhite = 1991;

        public static final int color_222222 = 1992;

        public static final int color_238fea = 1993;

        public static final int color_333333 = 1994;

        public static final int color_3d3d3d = 1995;

        public static final int color_4d = 1996;

        public static final int color_53 = 1997;

        /**
         * Uppercase hex letters sort before lowercase ones here: color_5F83F6 1998,
         * color_5F83F6_alpha_80 1999, color_5c88ef 2000, color_5f83f6 2001. So color_5F83F6 and
         * color_5f83f6 are not neighbours in value.
         */
        public static final int color_5F83F6 = 1998;

        public static final int color_5F83F6_alpha_80 = 1999;

        public static final int color_5c88ef = 2000;

        public static final int color_5f83f6 = 2001;

        public static final int color_69 = 2002;

        public static final int color_7ed321 = 2003;

        public static final int color_7f111111 = 2004;

        public static final int color_999999 = 2005;

        public static final int color_a88f50 = 2006;

        public static final int color_aaaaaa_content_text = 2007;

        public static final int color_activity_blue_bg = 2008;

        public static final int color_b3b3b3 = 2009;

        public static final int color_background = 2010;

        public static final int color_bg_4db5ff = 2011;

        public static final int color_black_333333 = 2012;

        public static final int color_black_b3000000 = 2013;

        public static final int color_black_ff333333 = 2014;

        public static final int color_black_ff666666 = 2015;

        public static final int color_black_ff999999 = 2016;

        public static final int color_blue_0888ff = 2017;

        public static final int color_blue_3a9efb = 2018;

        public static final int color_c51 = 2019;

        public static final int color_c9c9c9 = 2020;

        public static final int color_cccccc = 2021;

        public static final int color_cfdef3 = 2022;

        public static final int color_eeeeee = 2023;

        public static final int color_f1f1f2 = 2024;

        public static final int color_f24b47 = 2025;

        public static final int color_f6 = 2026;

        public static final int color_fa = 2027;

        public static final int color_gray_alpha40 = 2028;

        public static final int color_gray_d9d9d9 = 2029;

        public static final int color_green = 2030;

        public static final int color_green_00d3a9 = 2031;

        public static final int color_green_disable = 2032;

        public static final int color_grey_555555 = 2033;

        public static final int color_grey_666666 = 2034;

        public static final int color_grey_999999 = 2035;

        public static final int color_grey_eaeaea = 2036;

        public static final int color_message_default_bg = 2037;

        public static final int color_network_bar_bg_ee4b62 = 2038;

        public static final int color_orange = 2039;

        public static final int color_red_ccfa3c55 = 2040;

        public static final int color_red_f04c62 = 2041;

        public static final int color_split_line_cccccc = 2042;

        public static final int color_split_line_d9d9d9 = 2043;

        public static final int color_text_01 = 2044;

        public static final int color_text_02 = 2045;

        public static final int color_text_4db5ff = 2046;

        public static final int color_text_E14444 = 2047;

        public static final int color_text_blue = 2048;

        public static final int color_text_cccccc = 2049;

        public static final int color_text_ffa057 = 2050;

        public static final int color_title_black = 2051;

        public static final int color_yellow_796413 = 2052;

        public static final int color_yellow_fcf3cd = 2053;

        public static final int common_pressed = 2054;

        public static final int contact_letter_idx_bg = 2055;

        public static final int contact_list_hover = 2056;

        public static final int contact_search_hit = 2057;

        public static final int contacts_letters_color = 2058;

        public static final int cutting_line = 2059;

        public static final int cutting_line1 = 2060;

        public static final int cutting_line3 = 2061;

        public static final int d_background = 2062;

        public static final int defaultTextColor = 2063;

        public static final int default_back_color = 2064;

        /**
         * The 38 design_ colors run from design_bottom_navigation_shadow_color at 2065 to
         * design_snackbar_background_color at 2102.
         */
        public static final int design_bottom_navigation_shadow_color = 2065;

        public static final int design_box_stroke_color = 2066;

        public static final int design_dark_default_color_background = 2067;

        public static final int design_dark_default_color_error = 2068;

        public static final int design_dark_default_color_on_background = 2069;

        public static final int design_dark_default_color_on_error = 2070;

        public static final int design_dark_default_color_on_primary = 2071;

        public static final int design_dark_default_color_on_secondary = 2072;

        public static final int design_dark_default_color_on_surface = 2073;

        public static final int design_dark_default_color_primary = 2074;

        public static final int design_dark_default_color_primary_dark = 2075;

        public static final int design_dark_default_color_primary_variant = 2076;

        public static final int design_dark_default_color_secondary = 2077;

        public static final int design_dark_default_color_secondary_variant = 2078;

        public static final int design_dark_default_color_surface = 2079;

        public static final int design_default_color_background = 2080;

        public static final int design_default_color_error = 2081;

        public static final int design_default_color_on_background = 2082;

        public static final int design_default_color_on_error = 2083;

        public static final int design_default_color_on_primary = 2084;

        public static final int design_default_color_on_secondary = 2085;

        public static final int design_default_color_on_surface = 2086;

        public static final int design_default_color_primary = 2087;

        public static final int design_default_color_primary_dark = 2088;

        public static final int design_default_color_primary_variant = 2089;

        public static final int design_default_color_secondary = 2090;

        public static final int design_default_color_secondary_variant = 2091;

        public static final int design_default_color_surface = 2092;

        public static final int design_error = 2093;

        public static final int design_fab_shadow_end_color = 2094;

        public static final int design_fab_shadow_mid_color = 2095;

        public static final int design_fab_shadow_start_color = 2096;

        public static final int design_fab_stroke_end_inner_color = 2097;

        public static final int design_fab_stroke_end_outer_color = 2098;

        public static final int design_fab_stroke_top_inner_color = 2099;

        public static final int design_fab_stroke_top_outer_color = 2100;

        public static final int design_icon_tint = 2101;

        public static final int design_snackbar_background_color = 2102;

        public static final int dim_foreground_disabled_material_dark = 2103;

        public static final int dim_foreground_disabled_material_light = 2104;

        public static final int dim_foreground_material_dark = 2105;

        public static final int dim_foreground_material_light = 2106;

        public static final int disabledColor = 2107;

        public static final int divi_background = 2108;

        public static final int divider = 2109;

        public static final int dorm_btn_text_color_selector = 2110;

        public static final int editBack = 2111;

        public static final int edit_border_color = 2112;

        public static final int editext_textColorHint = 2113;

        public static final int ee4b4c_red = 2114;

        public static final int emui_color_gray_1 = 2115;

        public static final int emui_color_gray_10 = 2116;

        public static final int emui_color_gray_7 = 2117;

        public static final int error_color_material_dark = 2118;

        public static final int error_color_material_light = 2119;

        public static final int exo_edit_mode_background_color = 2120;

        public static final int exo_error_message_background_color = 2121;

        public static final int f76363 = 2122;

        public static final int font_text_color = 2123;

        public static final int foreground_material_dark = 2124;

        public static final int foreground_material_light = 2125;

        public static final int g_child_page_bg_color = 2126;

        public static final int global_bg = 2127;

        public static final int grade_score_line = 2128;

        public static final int gray7 = 2129;

        public static final int green = 2130;

        public static final int green_4DC0A4 = 2131;

        public static final int grey = 2132;

        public static final int grey_white_has_alpha = 2133;

        public static final int help_color = 2134;

        public static final int highlighted_text_material_dark = 2135;

        public static final int highlighted_text_material_light = 2136;

        public static final int hintColor = 2137;

        public static final int holidayColor = 2138;

        public static final int hollowCircleColor = 2139;

        public static final int home_icon_textColor = 2140;

        public static final int home_menu_item_icon_color = 2141;

        public static final int home_menu_item_text_color = 2142;

        public static final int home_school_textColor = 2143;

        /**
         * The fourteen hw_cloud_ colors run from hw_cloud_dialog_bg at 2144 to
         * hw_cloud_watch_dialog_button_text_color at 2157.
         */
        public static final int hw_cloud_dialog_bg = 2144;

        public static final int hw_cloud_dialog_button_error = 2145;

        public static final int hw_cloud_dialog_button_normal = 2146;

        public static final int hw_cloud_dialog_button_pressed = 2147;

        public static final int hw_cloud_dialog_button_strong = 2148;

        public static final int hw_cloud_dialog_button_strong_text_color = 2149;

        public static final int hw_cloud_dialog_button_text_color = 2150;

        public static final int hw_cloud_dialog_list_divider = 2151;

        public static final int hw_cloud_dialog_msg = 2152;

        public static final int hw_cloud_dialog_subtitle_text_color = 2153;

        public static final int hw_cloud_dialog_title_text_color = 2154;

        public static final int hw_cloud_watch_dialog_button_normal = 2155;

        public static final int hw_cloud_watch_dialog_button_pressed = 2156;

        public static final int hw_cloud_watch_dialog_button_text_color = 2157;

        public static final int im_list_select_hover = 2158;

        public static final int image_overlay_false = 2159;

        public static final int image_overlay_true = 2160;

        public static final int input_panel_text_color_757572 = 2161;

        public static final int input_stock = 2162;

        public static final int item_hover = 2163;

        public static final int jin_se = 2164;

        public static final int jin_se_guang_bo = 2165;

        public static final int jin_se_guang_bo_fae570 = 2166;

        public static final int jin_se_guang_bo_text_color = 2167;

        public static final int jx_bottom_nav_text_color = 2168;

        public static final int left_ball_color = 2169;

        public static final int libpermission_bgColorPrimaryDialog = 2170;

        public static final int libpermission_colorPrimary = 2171;

        public static final int libpermission_dividerColor = 2172;

        public static final int libpermission_textColorPrimary = 2173;

        public static final int libpermission_themeColorPrimary = 2174;

        public static final int lightgrey = 2175;

        public static final int lightransparent = 2176;

        public static final int liji_c_blue = 2177;

        public static final int line = 2178;

        public static final int line_color = 2179;

        public static final int list_state_offline = 2180;

        public static final int lunarHolidayTextColor = 2181;

        public static final int lunarTextColor = 2182;

        public static final int main_bg_color = 2183;

        /**
         * The 34 material_ colors run from material_blue_grey_800 at 2184 to
         * material_timepicker_modebutton_tint at 2217.
         */
        public static final int material_blue_grey_800 = 2184;

        public static final int material_blue_grey_900 = 2185;

        public static final int material_blue_grey_950 = 2186;

        public static final int material_cursor_color = 2187;

        public static final int material_deep_teal_200 = 2188;

        public static final int material_deep_teal_500 = 2189;

        public static final int material_grey_100 = 2190;

        public static final int material_grey_300 = 2191;

        public static final int material_grey_50 = 2192;

        public static final int material_grey_600 = 2193;

        public static final int material_grey_800 = 2194;

        public static final int material_grey_850 = 2195;

        public static final int material_grey_900 = 2196;

        public static final int material_on_background_disabled = 2197;

        public static final int material_on_background_emphasis_high_type = 2198;

        public static final int material_on_background_emphasis_medium = 2199;

        public static final int material_on_primary_disabled = 2200;

        public static final int material_on_primary_emphasis_high_type = 2201;

        public static final int material_on_primary_emphasis_medium = 2202;

        public static final int material_on_surface_disabled = 2203;

        public static final int material_on_surface_emphasis_high_type = 2204;

        public static final int material_on_surface_emphasis_medium = 2205;

        public static final int material_on_surface_stroke = 2206;

        public static final int material_slider_active_tick_marks_color = 2207;

        public static final int material_slider_active_track_color = 2208;

        public static final int material_slider_halo_color = 2209;

        public static final int material_slider_inactive_tick_marks_color = 2210;

        public static final int material_slider_inactive_track_color = 2211;

        public static final int material_slider_thumb_color = 2212;

        public static final int material_timepicker_button_background = 2213;

        public static final int material_timepicker_button_stroke = 2214;

        public static final int material_timepicker_clock_text_color = 2215;

        public static final int material_timepicker_clockface = 2216;

        public static final int material_timepicker_modebutton_tint = 2217;

        public static final int mm_btn_text = 2218;

        public static final int mm_style_one_btn_text = 2219;

        public static final int mm_style_two_btn_text = 2220;

        /**
         * The mtrl_ colors start here at 2221. After the break in indentation they continue to
         * mtrl_textinput_hovered_box_stroke_color at 2271.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 2221;

        public static final int mtrl_bottom_nav_colored_ripple_color = 2222;

        public static final int mtrl_bottom_nav_item_tint = 2223;

        public static final int mtrl_bottom_nav_ripple_color = 2224;

        public static final int mtrl_btn_bg_color_selector = 2225;

        public static final int mtrl_btn_ripple_color = 2226;

        public static final int mtrl_btn_stroke_color_selector = 2227;

        public static final int mtrl_btn_text_btn_bg_color_selector = 2228;

        public static final int mtrl_btn_text_btn_ripple_color = 2229;

        public static final int mtrl_btn_text_color_disabled = 2230;

        public static final int mtrl_btn_text_color_selector = 2231;

        public static final int mtrl_btn_transparent_bg_color = 2232;

        public static final int mtrl_calendar_item_stroke_color = 2233;

        public static final int mtrl_calendar_selected_range = 2234;

        public static final int mtrl_card_view_foreground = 2235;

        public static final int mtrl_card_view_ripple = 2236;

        public static final int mtrl_chip_background_color = 2237;

        public static final int mtrl_chip_close_icon_tint = 2238;

        public static final int mtrl_chip_surface_color = 2239;

        public static final int mtrl_chip_text_color = 2240;

        public static final int mtrl_choice_chip_background_color = 2241;

        public static final int mtrl_choice_chip_ripple_color = 2242;

        public static final int mtrl_choice_chip_text_color = 2243;

        public static final int mtrl_error = 2244;

        public static final int mtrl_fab_bg_color_selector = 2245;

        public static final int mtrl_fab_icon_text_color_selector = 2246;

        public static final int mtrl_fab_ripple_color = 2247;

        public static final int mtrl_filled_background_color = 2248;

        public static final int mtrl_filled_icon_tint = 2249;

        public static final int mtrl_filled_stroke_color = 2250;

        public static final int mtrl_indicator_text_color = 2251;

        public static final int mtrl_navigation_item_background_color = 2252;



    /**
     * The indentation changes here but the numbering does not: this line takes 2253, one more than
     * mtrl_navigation_item_background_color's 2252. The same class goes on to 2407.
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
    public static final int split_line_grey_color_d9d9d9 = 2336;
    public static final int stroke_color = 2337;
    public static final int style_color = 2338;
    /**
     * The six switch_thumb_ colors run from 2339 to 2344.
     */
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
    /**
     * The fifteen ucrop_ colors run from ucrop_color_crop_background at 2375 to
     * ucrop_scale_text_view_selector at 2389.
     */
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
    /**
     * yin_se, at 2407, is the highest color value. dimen resumes at 2408.
     */
    public static final int yin_se = 2407;
  }

  /**
   * Holds values from 88 to 410 and then from 1413 to 1801. 88 follows array's only value, 87, and
   * 1802 starts the bool class. Short names here, such as background at 164, are separate from
   * same-named entries in other classes, such as color.background at 1888.
   */
  public static final class attr {

    /**
     * The capitalised names come first, at 88 to 91, followed by _type at 92 and then the
     * lowercase names from 93.
     */
    public static final int HwCloudAlertDialogStyle = 88;
    public static final int M_LeftText = 89;
    public static final int M_RightText = 90;
    public static final int M_drawableStart = 91;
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
    /**
     * attr.background (164) and color.background (1888) are distinct values.
     */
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
     * The 79 c-prefixed attributes run from cBackgroundColor at 233 to cUseRipple at 311 in name
     * order.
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
     * color, at 392, opens the colour-related attributes. They run from colorAccent at 393 to
     * colorSecondary at 410.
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

        /**
         * The values jump here from 410 to 1413, and the indentation and spacing change. The
         * numbering then rises one step per line to zoomEnabled at 1801.
         */
        public static final int spinnerStyle=1413;
        public static final int splitLayoutDirection=1414;
        public static final int splitMinSmallestWidth=1415;
        public static final int splitMinWidth=1416;
        public static final int splitRatio=1417;
        public static final int splitTrack=1418;
        public static final int src=1419;
        public static final int srcCompat=1420;
        /**
         * The 65 srl attributes run from srlAccentColor at 1421 to srlTextUpdate at 1485.
         * styleable's SmartRefreshLayout_srl entries are separate, for example srlAccentColor is
         * 0x36ce there.
         */
        public static final int srlAccentColor=1421;
        public static final int srlAnimatingColor=1422;
        public static final int srlClassicsSpinnerStyle=1423;
        public static final int srlDisableContentWhenLoading=1424;
        public static final int srlDisableContentWhenRefresh=1425;
        public static final int srlDragRate=1426;
        public static final int srlDrawableArrow=1427;
        public static final int srlDrawableArrowSize=1428;
        public static final int srlDrawableMarginRight=1429;
        public static final int srlDrawableProgress=1430;
        public static final int srlDrawableProgressSize=1431;
        public static final int srlDrawableSize=1432;
        public static final int srlEnableAutoLoadMore=1433;
        public static final int srlEnableClipFooterWhenFixedBehind=1434;
        public static final int srlEnableClipHeaderWhenFixedBehind=1435;
        public static final int srlEnableFooterFollowWhenLoadFinished=1436;
        public static final int srlEnableFooterFollowWhenNoMoreData=1437;
        public static final int srlEnableFooterTranslationContent=1438;
        public static final int srlEnableHeaderTranslationContent=1439;
        public static final int srlEnableHorizontalDrag=1440;
        public static final int srlEnableLastTime=1441;
        public static final int srlEnableLoadMore=1442;
        public static final int srlEnableLoadMoreWhenContentNotFull=1443;
        public static final int srlEnableNestedScrolling=1444;
        public static final int srlEnableOverScrollBounce=1445;
        public static final int srlEnableOverScrollDrag=1446;
        public static final int srlEnablePreviewInEditMode=1447;
        public static final int srlEnablePullToCloseTwoLevel=1448;
        public static final int srlEnablePureScrollMode=1449;
        public static final int srlEnableRefresh=1450;
        public static final int srlEnableScrollContentWhenLoaded=1451;
        public static final int srlEnableScrollContentWhenRefreshed=1452;
        public static final int srlEnableTwoLevel=1453;
        public static final int srlFinishDuration=1454;
        public static final int srlFixedFooterViewId=1455;
        public static final int srlFixedHeaderViewId=1456;
        public static final int srlFloorDuration=1457;
        public static final int srlFloorRage=1458;
        public static final int srlFooterHeight=1459;
        public static final int srlFooterInsetStart=1460;
        public static final int srlFooterMaxDragRate=1461;
        public static final int srlFooterTranslationViewId=1462;
        public static final int srlFooterTriggerRate=1463;
        public static final int srlHeaderHeight=1464;
        public static final int srlHeaderInsetStart=1465;
        public static final int srlHeaderMaxDragRate=1466;
        public static final int srlHeaderTranslationViewId=1467;
        public static final int srlHeaderTriggerRate=1468;
        public static final int srlMaxRage=1469;
        public static final int srlNormalColor=1470;
        public static final int srlPrimaryColor=1471;
        public static final int srlReboundDuration=1472;
        public static final int srlRefreshRage=1473;
        public static final int srlTextFailed=1474;
        public static final int srlTextFinish=1475;
        public static final int srlTextLoading=1476;
        public static final int srlTextNothing=1477;
        public static final int srlTextPulling=1478;
        public static final int srlTextRefreshing=1479;
        public static final int srlTextRelease=1480;
        public static final int srlTextSecondary=1481;
        public static final int srlTextSizeTime=1482;
        public static final int srlTextSizeTitle=1483;
        public static final int srlTextTimeMarginTop=1484;
        public static final int srlTextUpdate=1485;
        public static final int stackFromEnd=1486;
        public static final int staggered=1487;
        public static final int startDate=1488;
        public static final int startDelay=1489;
        public static final int startIconCheckable=1490;
        public static final int startIconContentDescription=1491;
        public static final int startIconDrawable=1492;
        public static final int startIconTint=1493;
        public static final int startIconTintMode=1494;
        public static final int state_above_anchor=1495;
        public static final int state_collapsed=1496;
        public static final int state_collapsible=1497;
        public static final int state_dragged=1498;
        public static final int state_liftable=1499;
        public static final int state_lifted=1500;
        public static final int statusBarBackground=1501;
        public static final int statusBarForeground=1502;
        public static final int statusBarScrim=1503;
        /**
         * The 29 stl_ attributes run from stl_clickable at 1504 to stl_underlineThickness at 1532.
         */
        public static final int stl_clickable=1504;
        public static final int stl_customTabTextLayoutId=1505;
        public static final int stl_customTabTextViewId=1506;
        public static final int stl_defaultTabBackground=1507;
        public static final int stl_defaultTabTextAllCaps=1508;
        public static final int stl_defaultTabTextColor=1509;
        public static final int stl_defaultTabTextHorizontalPadding=1510;
        public static final int stl_defaultTabTextMinWidth=1511;
        public static final int stl_defaultTabTextSize=1512;
        public static final int stl_distributeEvenly=1513;
        public static final int stl_dividerColor=1514;
        public static final int stl_dividerColors=1515;
        public static final int stl_dividerThickness=1516;
        public static final int stl_drawDecorationAfterTab=1517;
        public static final int stl_indicatorAlwaysInCenter=1518;
        public static final int stl_indicatorColor=1519;
        public static final int stl_indicatorColors=1520;
        public static final int stl_indicatorCornerRadius=1521;
        public static final int stl_indicatorGravity=1522;
        public static final int stl_indicatorInFront=1523;
        public static final int stl_indicatorInterpolation=1524;
        public static final int stl_indicatorThickness=1525;
        public static final int stl_indicatorWidth=1526;
        public static final int stl_indicatorWithoutPadding=1527;
        public static final int stl_overlineColor=1528;
        public static final int stl_overlineThickness=1529;
        public static final int stl_titleOffset=1530;
        public static final int stl_underlineColor=1531;
        public static final int stl_underlineThickness=1532;
        public static final int strokeColor=1533;
        public static final int strokeDrawable=1534;
        public static final int strokeWidth=1535;
        public static final int styleLoadingLayout=1536;
        public static final int subMenuArrow=1537;
        public static final int submitBackground=1538;
        public static final int subtitle=1539;
        public static final int subtitleTextAppearance=1540;
        public static final int subtitleTextColor=1541;
        public static final int subtitleTextStyle=1542;
        public static final int suffixMode=1543;
        public static final int suffixText=1544;
        public static final int suffixTextAppearance=1545;
        public static final int suffixTextColor=1546;
        public static final int suggestionRowLayout=1547;
        public static final int surface_type=1548;
        /**
         * The fifteen svb_ attributes run from 1549 to 1563. styleable's SimpleViewBehavior_svb_
         * entries use 0x36a6 to 0x36b4 for the same suffixes.
         */
        public static final int svb_animation=1549;
        public static final int svb_dependOn=1550;
        public static final int svb_dependTargetHeight=1551;
        public static final int svb_dependTargetWidth=1552;
        public static final int svb_dependTargetX=1553;
        public static final int svb_dependTargetY=1554;
        public static final int svb_dependType=1555;
        public static final int svb_targetAlpha=1556;
        public static final int svb_targetBackgroundColor=1557;
        public static final int svb_targetHeight=1558;
        public static final int svb_targetRotateX=1559;
        public static final int svb_targetRotateY=1560;
        public static final int svb_targetWidth=1561;
        public static final int svb_targetX=1562;
        public static final int svb_targetY=1563;
        public static final int sweepAnimationDurationMillis=1564;
        public static final int switchMinWidth=1565;
        public static final int switchPadding=1566;
        public static final int switchStyle=1567;
        public static final int switchTextAppearance=1568;
        public static final int tEndBottomText=1569;
        public static final int tEndCenterText=1570;
        public static final int tEndText=1571;
        public static final int tStartBottomText=1572;
        public static final int tStartCenterText=1573;
        public static final int tStartText=1574;
        /**
         * The tab attributes run from tabBackground at 1575 to tabUnboundedRipple at 1601, with
         * tabStyle at 1598 among them. styleable's TabLayout_ entries hold other values.
         */
        public static final int tabBackground=1575;
        public static final int tabContentStart=1576;
        public static final int tabGravity=1577;
        public static final int tabIconTint=1578;
        public static final int tabIconTintMode=1579;
        public static final int tabIndicator=1580;
        public static final int tabIndicatorAnimationDuration=1581;
        public static final int tabIndicatorAnimationMode=1582;
        public static final int tabIndicatorColor=1583;
        public static final int tabIndicatorFullWidth=1584;
        public static final int tabIndicatorGravity=1585;
        public static final int tabIndicatorHeight=1586;
        public static final int tabInlineLabel=1587;
        public static final int tabMaxWidth=1588;
        public static final int tabMinWidth=1589;
        public static final int tabMode=1590;
        public static final int tabPadding=1591;
        public static final int tabPaddingBottom=1592;
        public static final int tabPaddingEnd=1593;
        public static final int tabPaddingStart=1594;
        public static final int tabPaddingTop=1595;
        public static final int tabRippleColor=1596;
        public static final int tabSelectedTextColor=1597;
        public static final int tabStyle=1598;
        public static final int tabTextAppearance=1599;
        public static final int tabTextColor=1600;
        public static final int tabUnboundedRipple=1601;
        public static final int tag_gravity=1602;
        public static final int targetClass=1603;
        public static final int targetId=1604;
        public static final int targetName=1605;
        public static final int telltales_tailColor=1606;
        public static final int telltales_tailScale=1607;
        public static final int telltales_velocityMode=1608;
        public static final int text=1609;
        public static final int textAllCaps=1610;
        public static final int textAppearanceBody1=1611;
        public static final int textAppearanceBody2=1612;
        public static final int textAppearanceButton=1613;
        public static final int textAppearanceCaption=1614;
        public static final int textAppearanceHeadline1=1615;
        public static final int textAppearanceHeadline2=1616;
        public static final int textAppearanceHeadline3=1617;
        public static final int textAppearanceHeadline4=1618;
        public static final int textAppearanceHeadline5=1619;
        public static final int textAppearanceHeadline6=1620;
        public static final int textAppearanceLargePopupMenu=1621;
        public static final int textAppearanceLineHeightEnabled=1622;
        public static final int textAppearanceListItem=1623;
        public static final int textAppearanceListItemSecondary=1624;
        public static final int textAppearanceListItemSmall=1625;
        public static final int textAppearanceOverline=1626;
        public static final int textAppearancePopupMenuHeader=1627;
        public static final int textAppearanceSearchResultSubtitle=1628;
        public static final int textAppearanceSearchResultTitle=1629;
        public static final int textAppearanceSmallPopupMenu=1630;
        public static final int textAppearanceSubtitle1=1631;
        public static final int textAppearanceSubtitle2=1632;
        public static final int textColor=1633;
        public static final int textColorAlertDialogListItem=1634;
        public static final int textColorSearchUrl=1635;
        public static final int textEndPadding=1636;
        public static final int textHeightLightColor=1637;
        public static final int textInputLayoutFocusedRectEnabled=1638;
        public static final int textInputStyle=1639;
        public static final int textLeftToRight=1640;
        public static final int textLocale=1641;
        public static final int textSize=1642;
        public static final int textStartPadding=1643;
        public static final int thPrimaryColor=1644;
        public static final int theme=1645;
        public static final int themeLineHeight=1646;
        public static final int thickness=1647;
        public static final int thumbColor=1648;
        public static final int thumbElevation=1649;
        public static final int thumbRadius=1650;
        public static final int thumbStrokeColor=1651;
        public static final int thumbStrokeWidth=1652;
        public static final int thumbTextPadding=1653;
        public static final int thumbTint=1654;
        public static final int thumbTintMode=1655;
        public static final int thv_bottom=1656;
        public static final int thv_drawable_start=1657;
        public static final int tickColor=1658;
        public static final int tickColorActive=1659;
        public static final int tickColorInactive=1660;
        public static final int tickMark=1661;
        public static final int tickMarkTint=1662;
        public static final int tickMarkTintMode=1663;
        public static final int tickVisible=1664;
        public static final int tileBackgroundColor=1665;
        public static final int timeOutImg=1666;
        public static final int timeOutText=1667;
        public static final int tint=1668;
        public static final int tintMode=1669;
        public static final int title=1670;
        public static final int titleEnabled=1671;
        public static final int titleMargin=1672;
        public static final int titleMarginBottom=1673;
        public static final int titleMarginEnd=1674;
        public static final int titleMarginStart=1675;
        public static final int titleMarginTop=1676;
        public static final int titleMargins=1677;
        public static final int titleTextAppearance=1678;
        public static final int titleTextColor=1679;
        public static final int titleTextStyle=1680;
        public static final int title_background=1681;
        public static final int title_height=1682;
        public static final int title_textcolor=1683;
        public static final int title_textsize=1684;
        public static final int toScene=1685;
        public static final int todaySelectContrastColor=1686;
        public static final int todaySolarSelectTextColor=1687;
        public static final int todaySolarTextColor=1688;
        public static final int toolbarId=1689;
        public static final int toolbarNavigationButtonStyle=1690;
        public static final int toolbarStyle=1691;
        public static final int tooltipForegroundColor=1692;
        public static final int tooltipFrameBackground=1693;
        public static final int tooltipStyle=1694;
        public static final int tooltipText=1695;
        public static final int touchAnchorId=1696;
        public static final int touchAnchorSide=1697;
        public static final int touchRegionId=1698;
        public static final int touch_target_height=1699;
        public static final int track=1700;
        public static final int trackColor=1701;
        public static final int trackColorActive=1702;
        public static final int trackColorInactive=1703;
        public static final int trackCornerRadius=1704;
        public static final int trackHeight=1705;
        public static final int trackThickness=1706;
        public static final int trackTint=1707;
        public static final int trackTintMode=1708;
        public static final int transition=1709;
        public static final int transitionDisable=1710;
        public static final int transitionEasing=1711;
        public static final int transitionFlags=1712;
        public static final int transitionOrdering=1713;
        public static final int transitionPathRotate=1714;
        public static final int transitionShapeAppearance=1715;
        public static final int transitionVisibilityMode=1716;
        public static final int triggerId=1717;
        public static final int triggerReceiver=1718;
        public static final int triggerSlack=1719;
        public static final int ttLeftText=1720;
        public static final int ttLeftTextColor=1721;
        public static final int ttLeftTextSize=1722;
        public static final int ttRightText=1723;
        public static final int ttRightTextColor=1724;
        public static final int ttRightTextSize=1725;
        public static final int ttcIndex=1726;
        public static final int type=1727;
        /**
         * The sixteen ucrop_ attributes run from ucrop_artv_ratio_title at 1728 to
         * ucrop_show_oval_crop_frame at 1743.
         */
        public static final int ucrop_artv_ratio_title=1728;
        public static final int ucrop_artv_ratio_x=1729;
        public static final int ucrop_artv_ratio_y=1730;
        public static final int ucrop_aspect_ratio_x=1731;
        public static final int ucrop_aspect_ratio_y=1732;
        public static final int ucrop_circle_dimmed_layer=1733;
        public static final int ucrop_dimmed_color=1734;
        public static final int ucrop_frame_color=1735;
        public static final int ucrop_frame_stroke_size=1736;
        public static final int ucrop_grid_color=1737;
        public static final int ucrop_grid_column_count=1738;
        public static final int ucrop_grid_row_count=1739;
        public static final int ucrop_grid_stroke_size=1740;
        public static final int ucrop_show_frame=1741;
        public static final int ucrop_show_grid=1742;
        public static final int ucrop_show_oval_crop_frame=1743;
        public static final int underLineColor=1744;
        public static final int underLineText=1745;
        public static final int underLineWidth=1746;
        public static final int underlineOffset=1747;
        public static final int unplayed_color=1748;
        public static final int useCompatPadding=1749;
        public static final int useDefaultMargins=1750;
        public static final int useMaterialThemeColors=1751;
        public static final int use_artwork=1752;
        public static final int use_controller=1753;
        public static final int values=1754;
        public static final int verticalOffset=1755;
        public static final int vertical_fontStyle=1756;
        public static final int viewInflaterClass=1757;
        public static final int viewRingColor=1758;
        public static final int visibilityMode=1759;
        public static final int voiceIcon=1760;
        public static final int warmth=1761;
        public static final int waveDecay=1762;
        public static final int waveOffset=1763;
        public static final int wavePeriod=1764;
        public static final int waveShape=1765;
        public static final int waveVariesBy=1766;
        public static final int waveViewStyle=1767;
        public static final int wave_height=1768;
        public static final int wave_hz=1769;
        public static final int wave_length=1770;
        public static final int wheelview_dividerColor=1771;
        public static final int wheelview_dividerWidth=1772;
        public static final int wheelview_gravity=1773;
        public static final int wheelview_lineSpacingMultiplier=1774;
        public static final int wheelview_textColorCenter=1775;
        public static final int wheelview_textColorOut=1776;
        public static final int wheelview_textSize=1777;
        public static final int width=1778;
        public static final int windowActionBar=1779;
        public static final int windowActionBarOverlay=1780;
        public static final int windowActionModeOverlay=1781;
        public static final int windowFixedHeightMajor=1782;
        public static final int windowFixedHeightMinor=1783;
        public static final int windowFixedWidthMajor=1784;
        public static final int windowFixedWidthMinor=1785;
        public static final int windowMinWidthMajor=1786;
        public static final int windowMinWidthMinor=1787;
        public static final int windowNoTitle=1788;
        public static final int workdayColor=1789;
        public static final int wshAccentColor=1790;
        public static final int wshPrimaryColor=1791;
        public static final int wshShadowColor=1792;
        public static final int wshShadowRadius=1793;
        /**
         * The four x_ layout-id attributes run from x_contentLayoutId at 1794 to x_loadingLayoutId
         * at 1797.
         */
        public static final int x_contentLayoutId=1794;
        public static final int x_emptyLayoutId=1795;
        public static final int x_errorLayoutId=1796;
        public static final int x_loadingLayoutId=1797;
        public static final int yearSelectedStyle=1798;
        public static final int yearStyle=1799;
        public static final int yearTodayStyle=1800;
        /**
         * zoomEnabled, at 1801, is the highest attr value. The bool class starts at 1802.
         */
        public static final int zoomEnabled=1801;
  }

  /**
   * Holds four constants, 1802 to 1805, between attr's 1801 and color's 1806.
   */
  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 1802;
    public static final int abc_allow_stacked_button_bar = 1803;
    public static final int abc_config_actionMenuItemAllCaps = 1804;
    public static final int mtrl_btn_textappearance_all_caps = 1805;
  }

    /**
     * Holds the lowest values in the file, 1 to 86, one step per line. The array class takes 87
     * and attr begins at 88.
     */
    public static final class anim {
        public static final int a3=1;
        public static final int a5=2;
        /**
         * The twelve abc_ animations run from abc_fade_in at 3 to abc_tooltip_exit at 14.
         */
        public static final int abc_fade_in=3;
        public static final int abc_fade_out=4;
        public static final int abc_grow_fade_in_from_bottom=5;
        public static final int abc_popup_enter=6;
        public static final int abc_popup_exit=7;
        public static final int abc_shrink_fade_out_from_bottom=8;
        public static final int abc_slide_in_bottom=9;
        public static final int abc_slide_in_top=10;
        public static final int abc_slide_out_bottom=11;
        public static final int abc_slide_out_top=12;
        public static final int abc_tooltip_enter=13;
        public static final int abc_tooltip_exit=14;
        public static final int activity_fade_in=15;
        public static final int activity_fade_out=16;
        public static final int alpha_into=17;
        public static final int alpha_out=18;
        /**
         * The twelve btn_ animations run from 19 to 30: six checkbox entries followed by six radio
         * entries.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=19;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=20;
        public static final int btn_checkbox_to_checked_icon_null_animation=21;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=22;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=23;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=24;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=25;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=26;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=27;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=28;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=29;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=30;
        /**
         * The four design_ animations run from design_bottom_sheet_slide_in at 31 to
         * design_snackbar_out at 34.
         */
        public static final int design_bottom_sheet_slide_in=31;
        public static final int design_bottom_sheet_slide_out=32;
        public static final int design_snackbar_in=33;
        public static final int design_snackbar_out=34;
        public static final int dialog_bottom_enter=35;
        public static final int dialog_bottom_exit=36;
        public static final int down_out=37;
        public static final int fade_in=38;
        public static final int fade_in_150=39;
        public static final int fade_out=40;
        public static final int fade_out_150=41;
        /**
         * The four h_fragment_ animations take 42 to 45. The v_fragment_ entries with the same
         * endings sit at 83 to 86.
         */
        public static final int h_fragment_enter=42;
        public static final int h_fragment_exit=43;
        public static final int h_fragment_pop_enter=44;
        public static final int h_fragment_pop_exit=45;
        public static final int hw_cloud_dialog_in=46;
        public static final int hw_cloud_dialog_out=47;
        public static final int layout_animation=48;
        /**
         * The five libpermission_ animations run from libpermission_an_dialog_enter_down at 49 to
         * libpermission_an_popup_fade_out at 53.
         */
        public static final int libpermission_an_dialog_enter_down=49;
        public static final int libpermission_an_dialog_exit_up=50;
        public static final int libpermission_an_loading=51;
        public static final int libpermission_an_popup_fade_in=52;
        public static final int libpermission_an_popup_fade_out=53;
        public static final int modal_in=54;
        public static final int modal_out=55;
        public static final int mtrl_bottom_sheet_slide_in=56;
        public static final int mtrl_bottom_sheet_slide_out=57;
        public static final int mtrl_card_lowers_interpolator=58;
        public static final int no_anim=59;
        public static final int orider_animation=60;
        public static final int photo_album_dismiss=61;
        public static final int photo_album_show=62;
        public static final int photo_anticipate_interpolator=63;
        public static final int photo_overshoot_interpolator=64;
        /**
         * The four pickerview_ animations run from pickerview_dialog_scale_in at 65 to
         * pickerview_slide_out_bottom at 68.
         */
        public static final int pickerview_dialog_scale_in=65;
        public static final int pickerview_dialog_scale_out=66;
        public static final int pickerview_slide_in_bottom=67;
        public static final int pickerview_slide_out_bottom=68;
        public static final int pop_exit_no_anim=69;
        public static final int push_bottom_in=70;
        public static final int push_bottom_out=71;
        public static final int push_up_in=72;
        public static final int slide_in_bottom=73;
        public static final int slide_in_left=74;
        public static final int slide_in_right=75;
        public static final int slide_out_bottom=76;
        public static final int slide_out_left=77;
        public static final int slide_out_top=78;
        /**
         * The three ucrop_ animations run from ucrop_close at 79 to ucrop_loader_circle_scale at
         * 81.
         */
        public static final int ucrop_close=79;
        public static final int ucrop_loader_circle_path=80;
        public static final int ucrop_loader_circle_scale=81;
        public static final int up_in=82;
        /**
         * The four v_fragment_ animations take 83 to 86, the last values in the anim class.
         */
        public static final int v_fragment_enter=83;
        public static final int v_fragment_exit=84;
        public static final int v_fragment_pop_enter=85;
        public static final int v_fragment_pop_exit=86;
  }

    /**
     * Holds a single constant, circular_default_color_sequence, at 87. That value sits between
     * anim's 86 and attr's 88.
     */
    public static final class array {
        public static final int circular_default_color_sequence=87;
  }
}
