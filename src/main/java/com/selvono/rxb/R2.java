package com.selvono.rxb;

/**
 * Holds only int constants set from literals, so each is a compile-time constant. The compiler
 * copies these values into every class that reads them, so a class built against an older value
 * keeps that value until it is recompiled. Because they are constant expressions, they can serve
 * as switch case labels and annotation arguments. Turning any of them into a computed or non-final
 * value would break such uses at compile time.
 */
public final class R2 {
  /**
   * Names read as Group_attribute. Declaration order does not follow numeric order, so a value
   * cannot be inferred from its position in the list. All values listed here are distinct. That
   * matters for switch statements, where two names sharing a value as case labels would be a
   * duplicate-label compile error.
   */
  public static final class styleable {

    /**
     * 0x33FF is the lowest value in this listing. The next entry, 0x3400, is one higher: the hex
     * digits roll over from 33FF to 3400.
     */
    public static final int FloatingActionButton_showMotionSpec = 0x000033FF;

    public static final int FloatingActionButton_useCompatPadding = 0x00003400;

    /**
     * 0x3401 is not assigned to any name here, so the numbering has gaps. Do not derive one
     * constant from another by adding an offset.
     */
    public static final int FlowLayout_itemSpacing = 0x00003402;

    public static final int FlowLayout_lineSpacing = 0x00003403;

    /**
     * This group's values, 0x340B to 0x3414, sit above FontFamily's 0x3404 to 0x340A, even though
     * FontFamily is declared after it. Within the android_ entries the numbers run font 0x340B,
     * fontWeight 0x340C, fontStyle 0x340D, ttcIndex 0x340E, fontVariationSettings 0x340F, which is
     * not the listed order. The non-android entries continue from 0x3410 to 0x3414.
     */
    public static final int FontFamilyFont_android_font = 0x0000340B;

    public static final int FontFamilyFont_android_fontStyle = 0x0000340D;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x0000340F;

    public static final int FontFamilyFont_android_fontWeight = 0x0000340C;

    public static final int FontFamilyFont_android_ttcIndex = 0x0000340E;

    public static final int FontFamilyFont_font = 0x00003410;

    public static final int FontFamilyFont_fontStyle = 0x00003411;

    public static final int FontFamilyFont_fontVariationSettings = 0x00003412;

    public static final int FontFamilyFont_fontWeight = 0x00003413;

    public static final int FontFamilyFont_ttcIndex = 0x00003414;

    public static final int FontFamily_fontProviderAuthority = 0x00003404;

    public static final int FontFamily_fontProviderCerts = 0x00003405;

    public static final int FontFamily_fontProviderFetchStrategy = 0x00003406;

    public static final int FontFamily_fontProviderFetchTimeout = 0x00003407;

    public static final int FontFamily_fontProviderPackage = 0x00003408;

    public static final int FontFamily_fontProviderQuery = 0x00003409;

    public static final int FontFamily_fontProviderSystemFontFamily = 0x0000340A;

    public static final int ForegroundLinearLayout_android_foreground = 0x00003415;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00003416;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00003417;

    public static final int FunGameHitBlockHeader_fghBallSpeed = 0x00003418;

    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 0x00003419;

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
     * GradientColorItem takes 0x3434 and 0x3435, right after GradientColor's run of 0x3428 to
     * 0x3433. That run holds twelve values for its twelve names.
     */
    public static final int GradientColorItem_android_color = 0x00003434;

    public static final int GradientColorItem_android_offset = 0x00003435;

    /**
     * The GradientColor numbers do not follow the listed order. startColor is lowest at 0x3428,
     * then endColor 0x3429, type 0x342A, and endY is highest at 0x3433.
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
     * GridLayout_Layout covers 0x343D to 0x344A, fourteen values for fourteen names. It sits above
     * GridLayout's own 0x3436 to 0x343C, though it is declared first. Within it, layout_width
     * 0x343D comes before layout_height 0x343E numerically.
     */
    public static final int GridLayout_Layout_android_layout_height = 0x0000343E;

    public static final int GridLayout_Layout_android_layout_margin = 0x0000343F;

    public static final int GridLayout_Layout_android_layout_marginBottom = 0x00003443;

    public static final int GridLayout_Layout_android_layout_marginLeft = 0x00003440;

    public static final int GridLayout_Layout_android_layout_marginRight = 0x00003442;

    public static final int GridLayout_Layout_android_layout_marginTop = 0x00003441;

    public static final int GridLayout_Layout_android_layout_width = 0x0000343D;

    public static final int GridLayout_Layout_layout_column = 0x00003444;

    public static final int GridLayout_Layout_layout_columnSpan = 0x00003445;

    public static final int GridLayout_Layout_layout_columnWeight = 0x00003446;

    public static final int GridLayout_Layout_layout_gravity = 0x00003447;

    public static final int GridLayout_Layout_layout_row = 0x00003448;

    public static final int GridLayout_Layout_layout_rowSpan = 0x00003449;

    public static final int GridLayout_Layout_layout_rowWeight = 0x0000344A;

    /**
     * These seven GridLayout entries, 0x3436 to 0x343C, are the lowest of the two GridLayout
     * groups.
     */
    public static final int GridLayout_alignmentMode = 0x00003436;

    public static final int GridLayout_columnCount = 0x00003437;

    public static final int GridLayout_columnOrderPreserved = 0x00003438;

    public static final int GridLayout_orientation = 0x00003439;

    public static final int GridLayout_rowCount = 0x0000343A;

    public static final int GridLayout_rowOrderPreserved = 0x0000343B;

    public static final int GridLayout_useDefaultMargins = 0x0000343C;

    public static final int HorizontalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0x0000344B;

    public static final int HorizontalInfiniteCycleViewPager_icvp_interpolator = 0x0000344C;

    public static final int HorizontalInfiniteCycleViewPager_icvp_max_page_scale = 0x0000344D;

    public static final int HorizontalInfiniteCycleViewPager_icvp_medium_scaled = 0x0000344E;

    public static final int HorizontalInfiniteCycleViewPager_icvp_min_page_scale = 0x0000344F;

    public static final int HorizontalInfiniteCycleViewPager_icvp_min_page_scale_offset = 0x00003450;

    public static final int HorizontalInfiniteCycleViewPager_icvp_page_duration = 0x00003451;

    public static final int HorizontalInfiniteCycleViewPager_icvp_scroll_duration = 0x00003452;

    public static final int HwCloudAlertDialog_buttonIconDimen = 0x00003453;

    public static final int HwCloudAlertDialog_buttonPanelSideLayout = 0x00003454;

    public static final int HwCloudAlertDialog_layout = 0x00003455;

    public static final int HwCloudAlertDialog_listItemLayout = 0x00003456;

    public static final int HwCloudAlertDialog_listLayout = 0x00003457;

    public static final int HwCloudAlertDialog_multiChoiceItemLayout = 0x00003458;

    public static final int HwCloudAlertDialog_showTitle = 0x00003459;

    public static final int HwCloudAlertDialog_singleChoiceItemLayout = 0x0000345A;

    public static final int HwCloudButtonBarLayout_allowStacking = 0x0000345B;

    public static final int HwCloudRecycleListView_paddingBottomNoButtons = 0x0000345C;

    public static final int HwCloudRecycleListView_paddingTopNoTitle = 0x0000345D;

    public static final int ImageFilterView_altSrc = 0x0000345E;

    public static final int ImageFilterView_brightness = 0x0000345F;

    public static final int ImageFilterView_contrast = 0x00003460;

    public static final int ImageFilterView_crossfade = 0x00003461;

    public static final int ImageFilterView_overlay = 0x00003462;

    public static final int ImageFilterView_round = 0x00003463;

    public static final int ImageFilterView_roundPercent = 0x00003464;

    public static final int ImageFilterView_saturation = 0x00003465;

    public static final int ImageFilterView_warmth = 0x00003466;

    public static final int Insets_paddingBottomSystemWindowInsets = 0x00003467;

    public static final int Insets_paddingLeftSystemWindowInsets = 0x00003468;

    public static final int Insets_paddingRightSystemWindowInsets = 0x00003469;

    public static final int ItemFragmentMine_M_LeftText = 0x0000346A;

    public static final int ItemFragmentMine_M_RightText = 0x0000346B;

    public static final int ItemFragmentMine_M_drawableStart = 0x0000346C;

    /**
     * The android_ entries run from 0x346D to 0x3478 in an order unlike the listing. alpha is
     * 0x346D, the transformPivot pair 0x346E and 0x346F, translation X and Y 0x3470 and 0x3471,
     * and elevation 0x3478 is last, though it is listed second.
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
     * The non-android KeyAttribute entries continue from 0x3479 to 0x347E, directly after
     * elevation.
     */
    public static final int KeyAttribute_curveFit = 0x00003479;

    public static final int KeyAttribute_framePosition = 0x0000347A;

    public static final int KeyAttribute_motionProgress = 0x0000347B;

    public static final int KeyAttribute_motionTarget = 0x0000347C;

    public static final int KeyAttribute_transitionEasing = 0x0000347D;

    public static final int KeyAttribute_transitionPathRotate = 0x0000347E;

    /**
     * Same pattern as KeyAttribute. alpha 0x347F is lowest, translation X and Y follow at 0x3480
     * and 0x3481, and elevation 0x3488 closes the android_ run.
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
     * KeyTimeCycle repeats the KeyCycle numbering pattern from 0x349F. It has waveDecay at 0x34AF,
     * which KeyCycle lacks, and no waveVariesBy.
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

    public static final int LQRRecyclerView_rv_column = 0x000034BD;

    public static final int LQRRecyclerView_rv_default_animator_open = 0x000034BE;

    public static final int LQRRecyclerView_rv_divider_color = 0x000034BF;

    public static final int LQRRecyclerView_rv_divider_drawable = 0x000034C0;

    public static final int LQRRecyclerView_rv_divider_size = 0x000034C1;

    public static final int LQRRecyclerView_rv_orientation = 0x000034C2;

    public static final int LQRRecyclerView_rv_type = 0x000034C3;

    /**
     * In Layout, android_orientation at 0x34C4 is the lowest value of the group, though it is
     * listed last among the android_ entries. layout_width 0x34C5 precedes layout_height 0x34C6.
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

    /**
     * The Layout group ends at minWidth 0x3507. 0x3508 goes to the next name.
     */
    public static final int Layout_maxHeight = 0x00003504;

    public static final int Layout_maxWidth = 0x00003505;

    public static final int Layout_minHeight = 0x00003506;

    public static final int Layout_minWidth = 0x00003507;

    public static final int LinearAudioPrograss_is_left = 0x00003508;

    /**
     * LinearLayoutCompat_Layout holds 0x3512 to 0x3515, above LinearLayoutCompat's own 0x3509 to
     * 0x3511, despite being declared first. Here layout_gravity 0x3512 precedes layout_width
     * 0x3513 and layout_height 0x3514.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00003512;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00003514;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00003515;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00003513;

    public static final int LinearLayoutCompat_android_baselineAligned = 0x0000350B;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0000350C;

    /**
     * android_gravity 0x3509 is the lowest LinearLayoutCompat value, ahead of android_orientation
     * 0x350A.
     */
    public static final int LinearLayoutCompat_android_gravity = 0x00003509;

    public static final int LinearLayoutCompat_android_orientation = 0x0000350A;

    public static final int LinearLayoutCompat_android_weightSum = 0x0000350D;

    public static final int LinearLayoutCompat_divider = 0x0000350E;

    public static final int LinearLayoutCompat_dividerPadding = 0x0000350F;

    public static final int LinearLayoutCompat_measureWithLargestChild = 0x00003510;

    public static final int LinearLayoutCompat_showDividers = 0x00003511;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00003516;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x00003517;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00003518;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00003519;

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
     * MaterialAlertDialog spans 0x3527 to 0x352A. MaterialAlertDialogTheme continues from 0x352B
     * to 0x352F.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00003527;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00003528;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x00003529;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x0000352A;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x0000352B;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x0000352C;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x0000352D;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x0000352E;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x0000352F;

    public static final int MaterialAutoCompleteTextView_android_inputType = 0x00003530;

    /**
     * android_background 0x3531 starts the run, and the four insets take 0x3532 to 0x3535 in left,
     * right, top, bottom order. android_checkable 0x3536 comes after them, though it is listed
     * second.
     */
    public static final int MaterialButton_android_background = 0x00003531;

    public static final int MaterialButton_android_checkable = 0x00003536;

    public static final int MaterialButton_android_insetBottom = 0x00003535;

    public static final int MaterialButton_android_insetLeft = 0x00003532;

    public static final int MaterialButton_android_insetRight = 0x00003533;

    public static final int MaterialButton_android_insetTop = 0x00003534;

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
     * This group takes 0x3546 to 0x3548, directly after MaterialButton's last value, strokeWidth
     * 0x3545.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x00003546;

    public static final int MaterialButtonToggleGroup_selectionRequired = 0x00003547;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x00003548;

    /**
     * MaterialCalendar spans 0x3549 to 0x3552. MaterialCalendarItem follows from 0x3553.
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
     * insetBottom is 0x3556, numbered after insetLeft 0x3553, insetRight 0x3554 and insetTop
     * 0x3555, even though it is listed first.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00003556;

    public static final int MaterialCalendarItem_android_insetLeft = 0x00003553;

    public static final int MaterialCalendarItem_android_insetRight = 0x00003554;

    public static final int MaterialCalendarItem_android_insetTop = 0x00003555;

    public static final int MaterialCalendarItem_itemFillColor = 0x00003557;

    public static final int MaterialCalendarItem_itemShapeAppearance = 0x00003558;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00003559;

    public static final int MaterialCalendarItem_itemStrokeColor = 0x0000355A;

    public static final int MaterialCalendarItem_itemStrokeWidth = 0x0000355B;

    public static final int MaterialCalendarItem_itemTextColor = 0x0000355C;

    public static final int MaterialCardView_android_checkable = 0x0000355D;

    public static final int MaterialCardView_cardForegroundColor = 0x0000355E;

    public static final int MaterialCardView_checkedIcon = 0x0000355F;

    /**
     * 0x3560 is the highest value in this listing.
     */
    public static final int MaterialCardView_checkedIconMargin = 0x00003560;
  }
}
