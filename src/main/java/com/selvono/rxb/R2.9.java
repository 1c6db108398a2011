package com.selvono.rxb;

// Resource-constant class R2. Its nested attr, anim and array groups map resource names
// to their numeric ids.
public final class R2 {

    /**
     * Attribute ids. They rise in steps of one from 1413 to 1801 with no gap, so the group holds
     * 1801 - 1413 + 1 = 389 names. None of these values repeats one used by anim (1 to 86) or
     * array (87).
     */
    public static final class attr {
        /**
         * Each field is a static final int set to a literal, so Java copies its value into every
         * class that reads it. A changed number reaches a reader only after that reader is
         * compiled again; until then it keeps using the old id.
         */
        public static final int spinnerStyle=1413;
        public static final int splitLayoutDirection=1414;
        public static final int splitMinSmallestWidth=1415;
        public static final int splitMinWidth=1416;
        public static final int splitRatio=1417;
        public static final int splitTrack=1418;
        public static final int src=1419;
        public static final int srcCompat=1420;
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
        /**
         * Uppercase letters sort before lowercase ones, so tEndBottomText (1569) through
         * tStartText (1574) come before tabBackground (1575). A case-insensitive sort would have
         * put them after it.
         */
        public static final int tEndBottomText=1569;
        public static final int tEndCenterText=1570;
        public static final int tEndText=1571;
        public static final int tStartBottomText=1572;
        public static final int tStartCenterText=1573;
        public static final int tStartText=1574;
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
        /**
         * An underscore sorts after uppercase letters and before lowercase ones, so
         * title_background (1681) follows titleTextStyle (1680). A dictionary sort would have
         * placed it right after title (1670).
         */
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
        /**
         * touch_target_height (1699) follows touchRegionId (1698) because an underscore sorts
         * after the uppercase 'R'.
         */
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
        /**
         * ttcIndex (1726) comes after ttRightTextSize (1725) because the uppercase 'R' sorts
         * before the lowercase 'c'.
         */
        public static final int ttcIndex=1726;
        public static final int type=1727;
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
        /**
         * Because 'L' sorts before 'l', underLineColor (1744) comes before underlineOffset (1747).
         * The two spellings are separate names with separate ids. Using one in place of the other
         * still compiles but points at a different id.
         */
        public static final int underLineColor=1744;
        public static final int underLineText=1745;
        public static final int underLineWidth=1746;
        public static final int underlineOffset=1747;
        public static final int unplayed_color=1748;
        public static final int useCompatPadding=1749;
        public static final int useDefaultMargins=1750;
        public static final int useMaterialThemeColors=1751;
        /**
         * use_artwork (1752) comes after useMaterialThemeColors (1751): uppercase letters come
         * before the underscore in this order.
         */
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
        public static final int x_contentLayoutId=1794;
        public static final int x_emptyLayoutId=1795;
        public static final int x_errorLayoutId=1796;
        public static final int x_loadingLayoutId=1797;
        public static final int yearSelectedStyle=1798;
        public static final int yearStyle=1799;
        public static final int yearTodayStyle=1800;
        /**
         * zoomEnabled closes the group at 1801. Under the step-of-one rule, a name that sorts
         * after it takes 1802.
         */
        public static final int zoomEnabled=1801;
    }

    /**
     * Animation ids, numbered 1 to 86 with the same character-code order and step of one as attr.
     */
    public static final class anim {
        /**
         * a3 and a5 come before every abc_ name because digits sort before letters. a3 takes 1,
         * the lowest id in this class.
         */
        public static final int a3=1;
        public static final int a5=2;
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
        public static final int design_bottom_sheet_slide_in=31;
        public static final int design_bottom_sheet_slide_out=32;
        public static final int design_snackbar_in=33;
        public static final int design_snackbar_out=34;
        public static final int dialog_bottom_enter=35;
        public static final int dialog_bottom_exit=36;
        public static final int down_out=37;
        public static final int fade_in=38;
        /**
         * fade_in_150 (39) sits between fade_in (38) and fade_out (40): a shorter name that is a
         * prefix of a longer one sorts first.
         */
        public static final int fade_in_150=39;
        public static final int fade_out=40;
        public static final int fade_out_150=41;
        public static final int h_fragment_enter=42;
        public static final int h_fragment_exit=43;
        public static final int h_fragment_pop_enter=44;
        public static final int h_fragment_pop_exit=45;
        public static final int hw_cloud_dialog_in=46;
        public static final int hw_cloud_dialog_out=47;
        public static final int layout_animation=48;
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
        public static final int ucrop_close=79;
        public static final int ucrop_loader_circle_path=80;
        public static final int ucrop_loader_circle_scale=81;
        public static final int up_in=82;
        public static final int v_fragment_enter=83;
        public static final int v_fragment_exit=84;
        public static final int v_fragment_pop_enter=85;
        public static final int v_fragment_pop_exit=86;
    }

    /**
     * Array ids continue the anim sequence, so the one entry takes 87, one past the last anim id
     * (86).
     */
    public static final class array {
        /**
         * The only entry in this group. A name sorting before it would take 87 and move this one
         * to 88.
         */
        public static final int circular_default_color_sequence=87;
    }
}
