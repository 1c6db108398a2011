package com.selvono.rxb;

/**
 * Every field here is a public static final int with a constant initializer, so it is a
 * compile-time constant. Java copies its value into each class that refers to it when that class
 * is compiled. If a value changes here, every class using it must be recompiled, or it will keep
 * the old number. Because they are constants, these fields may also appear in switch case labels
 * and in annotation values, where ordinary fields are not allowed.
 */
public final class R2 {
  /**
   * The field names join a group name and an attribute name with an underscore. No two fields
   * shown share a value, and each group takes one unbroken run of numbers. Declaration order is
   * not value order, so never work out a field's value from its position or from its neighbours.
   * Read or search for the literal instead.
   */
  public static final class styleable {
    /**
     * The first declared field is not the lowest in its group. SnackbarLayout_android_maxWidth
     * below holds 0x36f6, which is one less than this field's 0x36f7.
     */
    public static final int SnackbarLayout_actionTextColorAlpha=0x000036f7;
    /**
     * Within a group, attributes named with android_ take the lowest values. Only after them come
     * the group's own attributes, in name order. Here that gives android_maxWidth 0x36f6, then
     * actionTextColorAlpha 0x36f7 up through maxActionInlineWidth 0x36fd.
     */
    public static final int SnackbarLayout_android_maxWidth=0x000036f6;
    public static final int SnackbarLayout_animationMode=0x000036f8;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha=0x000036f9;
    public static final int SnackbarLayout_backgroundTint=0x000036fa;
    public static final int SnackbarLayout_backgroundTintMode=0x000036fb;
    public static final int SnackbarLayout_elevation=0x000036fc;
    public static final int SnackbarLayout_maxActionInlineWidth=0x000036fd;
    /**
     * The Snackbar group is declared after SnackbarLayout but sits below it in value, at 0x36f3 to
     * 0x36f5. Declaration order here treats the underscore as coming after capital letters. Value
     * order puts the shorter group name first.
     */
    public static final int Snackbar_snackbarButtonStyle=0x000036f3;
    public static final int Snackbar_snackbarStyle=0x000036f4;
    public static final int Snackbar_snackbarTextViewStyle=0x000036f5;
    /**
     * SmartRefreshLayout runs with no gaps from 0x36ce (14030) to 0x36f0. Since 0x36f0 minus
     * 0x36ce is 0x22, or 34, there are 35 fields, one per line through srlReboundDuration. Adding
     * or removing an attribute would move every later number.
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
    public static final int SplitPairFilter_primaryActivityName=0x00003703;
    public static final int SplitPairFilter_secondaryActivityAction=0x00003704;
    public static final int SplitPairFilter_secondaryActivityName=0x00003705;
    public static final int SplitPairRule_clearTop=0x00003706;
    public static final int SplitPairRule_finishPrimaryWithSecondary=0x00003707;
    public static final int SplitPairRule_finishSecondaryWithPrimary=0x00003708;
    public static final int SplitPairRule_splitLayoutDirection=0x00003709;
    public static final int SplitPairRule_splitMinSmallestWidth=0x0000370a;
    public static final int SplitPairRule_splitMinWidth=0x0000370b;
    public static final int SplitPairRule_splitRatio=0x0000370c;
    public static final int SplitPlaceholderRule_placeholderActivityName=0x0000370d;
    public static final int SplitPlaceholderRule_splitLayoutDirection=0x0000370e;
    public static final int SplitPlaceholderRule_splitMinSmallestWidth=0x0000370f;
    public static final int SplitPlaceholderRule_splitMinWidth=0x00003710;
    public static final int SplitPlaceholderRule_splitRatio=0x00003711;
    /**
     * The android_ attributes of Spinner are not numbered by name. In value order they are entries
     * 0x36fe, popupBackground 0x36ff, prompt 0x3700 and dropDownWidth 0x3701. The group's own
     * popupTheme follows at 0x3702.
     */
    public static final int Spinner_android_dropDownWidth=0x00003701;
    public static final int Spinner_android_entries=0x000036fe;
    public static final int Spinner_android_popupBackground=0x000036ff;
    public static final int Spinner_android_prompt=0x00003700;
    public static final int Spinner_popupTheme=0x00003702;
    /**
     * SpringView__type has two underscores. It takes the group's first value, 0x3712, ahead of
     * footer, give and header.
     */
    public static final int SpringView__type=0x00003712;
    public static final int SpringView_footer=0x00003713;
    public static final int SpringView_give=0x00003714;
    public static final int SpringView_header=0x00003715;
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
     * StateLayout starts at 0x3729, just after the State group at 0x3727 and 0x3728. This holds
     * even though State is declared further down.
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
     * StateListDrawableItem is declared before StateListDrawable yet holds the higher value,
     * 0x373b. The StateListDrawable group ends at 0x373a.
     */
    public static final int StateListDrawableItem_android_drawable=0x0000373b;
    public static final int StateListDrawable_android_constantSize=0x00003738;
    /**
     * In value order the StateListDrawable entries run dither 0x3735, visible 0x3736,
     * variablePadding 0x3737, constantSize 0x3738, enterFadeDuration 0x3739, exitFadeDuration
     * 0x373a. That is not their declared order.
     */
    public static final int StateListDrawable_android_dither=0x00003735;
    public static final int StateListDrawable_android_enterFadeDuration=0x00003739;
    public static final int StateListDrawable_android_exitFadeDuration=0x0000373a;
    public static final int StateListDrawable_android_variablePadding=0x00003737;
    public static final int StateListDrawable_android_visible=0x00003736;
    public static final int StateSet_defaultState=0x0000373c;
    /**
     * State_android_id holds the group's lower value, 0x3727, which fits the rule that android_
     * attributes come first.
     */
    public static final int State_android_id=0x00003727;
    public static final int State_constraints=0x00003728;
    public static final int StoreHouseHeader_shhDropHeight=0x0000373d;
    public static final int StoreHouseHeader_shhEnableFadeAnimation=0x0000373e;
    public static final int StoreHouseHeader_shhLineWidth=0x0000373f;
    public static final int StoreHouseHeader_shhText=0x00003740;
    public static final int SubsamplingScaleImageView_assetName=0x00003741;
    public static final int SubsamplingScaleImageView_panEnabled=0x00003742;
    public static final int SubsamplingScaleImageView_quickScaleEnabled=0x00003743;
    public static final int SubsamplingScaleImageView_src=0x00003744;
    public static final int SubsamplingScaleImageView_tileBackgroundColor=0x00003745;
    public static final int SubsamplingScaleImageView_zoomEnabled=0x00003746;
    /**
     * SuperButton covers 0x3747 through 0x3762. The difference is 0x1b, or 27, so the group has 28
     * fields, from sCornersBottomLeftRadius to sUseSelector.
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
     * SuperTextView is the largest group shown, covering 0x3763 through 0x37dc. The difference is
     * 0x79, or 121, so it has 122 fields, all numbered in name order because none is an android_
     * attribute.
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
     * Here textOff holds 0x37de and textOn holds 0x37dd, the reverse of their declared order. Keep
     * the two values tied to their own names rather than to their positions.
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
    public static final int SwitchMaterial_useMaterialThemeColors=0x000037eb;
    /**
     * TabItem has three android_ attributes and nothing else, at 0x37ec to 0x37ee. TabLayout then
     * begins at 0x37ef.
     */
    public static final int TabItem_android_icon=0x000037ec;
    public static final int TabItem_android_layout=0x000037ed;
    public static final int TabItem_android_text=0x000037ee;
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
    public static final int TagFlowLayout_max_select=0x00003809;
    public static final int TagFlowLayout_tag_gravity=0x0000380a;
    public static final int TaurusHeader_thPrimaryColor=0x0000380b;
    public static final int TeacherHonorView_tEndBottomText=0x0000380c;
    public static final int TeacherHonorView_tEndCenterText=0x0000380d;
    public static final int TeacherHonorView_tEndText=0x0000380e;
    public static final int TeacherHonorView_tStartBottomText=0x0000380f;
    public static final int TeacherHonorView_tStartCenterText=0x00003810;
    public static final int TeacherHonorView_tStartText=0x00003811;
    public static final int TeacherHonorView_thv_bottom=0x00003812;
    public static final int TeacherHonorView_thv_drawable_start=0x00003813;
    /**
     * TextAppearance takes 0x3814 through 0x3823. The android_ attributes fill 0x3814 to 0x381f in
     * an order that is not alphabetical: textSize is lowest and textFontWeight is highest. The
     * group's own fontFamily, fontVariationSettings, textAllCaps and textLocale then follow from
     * 0x3820.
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
    /**
     * textSize holds 0x3814, the lowest value in TextAppearance, even though several fields above
     * it are declared first.
     */
    public static final int TextAppearance_android_textSize=0x00003814;
    public static final int TextAppearance_android_textStyle=0x00003816;
    public static final int TextAppearance_android_typeface=0x00003815;
    public static final int TextAppearance_fontFamily=0x00003820;
    public static final int TextAppearance_fontVariationSettings=0x00003821;
    public static final int TextAppearance_textAllCaps=0x00003822;
    public static final int TextAppearance_textLocale=0x00003823;
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=0x00003824;
    /**
     * TextInputLayout starts at 0x3825 with android_enabled. Then come android_textColorHint at
     * 0x3826 and android_hint at 0x3827, the reverse of their declared order. The box attributes
     * follow from 0x3828.
     */
    public static final int TextInputLayout_android_enabled=0x00003825;
    public static final int TextInputLayout_android_hint=0x00003827;
    public static final int TextInputLayout_android_textColorHint=0x00003826;
    public static final int TextInputLayout_boxBackgroundColor=0x00003828;
    public static final int TextInputLayout_boxBackgroundMode=0x00003829;
    public static final int TextInputLayout_boxCollapsedPaddingTop=0x0000382a;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=0x0000382b;
  }
}
