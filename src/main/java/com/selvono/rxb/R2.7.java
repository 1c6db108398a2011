package com.selvono.rxb;

// Holds the nested dimen and color resource-constant classes, with their integer ids.
public final class R2 {

    /**
     * Every field in this class is a static final int set from a literal. That makes each one a
     * compile-time constant, so it can be used in annotations and switch case labels, and the
     * compiler copies the number into every class that reads it. If a value here changes, every
     * user must be recompiled with it, or the old number stays in the compiled user and points at
     * a different entry.
     */
    public static final class color {
        /**
         * Color ids run from 1806 to 2252 with no gaps and no repeats, one per constant, 447 in
         * all. They rise by one in declaration order, and no id is zero or negative.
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

        /**
         * Names are case sensitive and separate. This constant (1818) and color_999999 (2005) are
         * two different ids, as are color_grey_999999 (2035) and colorTextColor999999 (1978). A
         * shared suffix never makes ids interchangeable.
         */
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

        /**
         * Declaration order is plain character-code order of the names, so a longer name sorts
         * straight after its prefix. This one gets 1832, right after Color_FF9804 at 1831.
         * Anything that relies on ids following name order breaks if a name is placed out of that
         * order.
         */
        public static final int Color_FF9804_pinjia = 1832;

        public static final int Color_FFECD1 = 1833;

        public static final int Color_FFF4E5 = 1834;

        public static final int Color_FFF9F1 = 1835;

        public static final int GreyWhite = 1836;

        public static final int NewWindowBack = 1837;

        /**
         * Underscore is 0x5F, which sorts after every uppercase letter (up to 0x5A) and before
         * every lowercase letter (from 0x61). The three underscore-led names therefore sit between
         * GreyWhite/NewWindowBack and the lowercase block.
         */
        public static final int _80000000 = 1838;

        public static final int _cc000000 = 1839;

        public static final int _ccffffff = 1840;

        /**
         * From here to the end of the class, names start with a lowercase letter. They keep rising
         * by one from 1841.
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

        /**
         * Names that begin with "color" and no underscore sort before "color_" names. This is
         * because '0'–'9' and 'A'–'Z' (and the lowercase letters used here) all come before or
         * after '_' by character code. The colorBG… and colorText… runs end at colorWorkTextWhite
         * (1991), and color_222222 follows at 1992.
         */
        public static final int color000000 = 1925;

        /**
         * Not the same id as Color_02a7f0 (1806). Only letter case and the underscore differ, but
         * this one is 1926, so the exact spelling picks the entry.
         */
        public static final int color02A7F0 = 1926;

        /**
         * color1, color3, color4 and color5 are consecutive ids (1927, 1930, 1931, 1932). The gap
         * between color1 and color3 is filled by color169BD5 and color169bd5, because "color16…"
         * sorts after "color1" and before "color3".
         */
        public static final int color1 = 1927;

        /**
         * Differs from the next constant only by letter case. 'B' (0x42) sorts before 'b' (0x62),
         * so this one gets 1928 and color169bd5 gets 1929. Mistyping the case compiles fine and
         * silently picks the other id.
         */
        public static final int color169BD5 = 1928;

        public static final int color169bd5 = 1929;

        public static final int color3 = 1930;

        public static final int color4 = 1931;

        public static final int color5 = 1932;

        public static final int color7E7E7E = 1933;

        public static final int color80FBD8AA = 1934;

        /**
         * Digits (0x30–0x39) sort before uppercase letters. This comes right after color80FBD8AA
         * at 1934 and gets 1935.
         */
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
         * Four neighbours show the ordering rule. color_5F83F6 is 1998, its _alpha_80 variant is
         * 1999, color_5c88ef is 2000, and color_5f83f6 is 2001. Uppercase 'F' (0x46) sorts before
         * lowercase 'c' (0x63), which places color_5c88ef between the two case forms of the same
         * letters.
         */
        public static final int color_5F83F6 = 1998;

        public static final int color_5F83F6_alpha_80 = 1999;

        public static final int color_5c88ef = 2000;

        /**
         * Same letters as color_5F83F6 two ids earlier, but a distinct constant (2001 versus
         * 1998). The two are not aliases.
         */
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

        /**
         * Names are taken as they stand. Ordering treats them as plain strings, so ee4b4c_red
         * follows editext_textColorHint because 'e' (0x65) sorts after 'd' (0x64) in the second
         * character.
         */
        public static final int ee4b4c_red = 2114;

        public static final int emui_color_gray_1 = 2115;

        public static final int emui_color_gray_10 = 2116;

        public static final int emui_color_gray_7 = 2117;

        public static final int error_color_material_dark = 2118;

        public static final int error_color_material_light = 2119;

        public static final int exo_edit_mode_background_color = 2120;

        public static final int exo_error_message_background_color = 2121;

        /**
         * A name may start with letters that also read as hex digits. This one still sorts purely
         * as text, after exo_… and before font_….
         */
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

        /**
         * jin_se, jin_se_guang_bo, jin_se_guang_bo_fae570 and jin_se_guang_bo_text_color take four
         * consecutive ids (2164–2167). Each longer name follows its own prefix, as described
         * above.
         */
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

        /**
         * Last color id, 2252. Any code that checks whether an id falls in the color range must
         * use 1806 to 2252 inclusive, as declared here.
         */
        public static final int mtrl_navigation_item_background_color = 2252;

    }

    /**
     * Dimen ids, like the color ids, are compile-time constants that get copied into every reader.
     * Changing any value here needs a recompile of all users.
     */
    public static final class dimen {
        /**
         * Dimen ids shown here start at 3439, which is 1187 above the last color id (3439 − 2252 =
         * 1187). No value is shared between the two classes. The nested class a constant belongs
         * to, not how close its number is to others, decides what kind of entry it names.
         */
        public static final int ucrop_size_wrapper_rotate_button = 3439;

        public static final int ucrop_text_size_widget_text = 3440;

        public static final int ucrop_width_horizontal_wheel_progress_line = 3441;

        /**
         * The upsdk_… names take 3442 to 3446 in name order. upsdk_margin_l, _m and _xs come
         * before upsdk_master_… because 'r' (0x72) sorts before 's' (0x73) in "mar" versus "mas".
         */
        public static final int upsdk_margin_l = 3442;

        public static final int upsdk_margin_m = 3443;

        public static final int upsdk_margin_xs = 3444;

        public static final int upsdk_master_body_2 = 3445;

        public static final int upsdk_master_subtitle = 3446;

        /**
         * The name is used exactly as spelled. It sorts after upsdk_… and before video_…, because
         * 'e' (0x65) comes before 'i' (0x69) in the second character.
         */
        public static final int very_samll_text_size = 3447;

        public static final int video_progress_dialog_margin_top = 3448;

        /**
         * Last dimen id shown, 3449. The eleven dimen constants run 3439 to 3449 with no gaps, one
         * apart in name order, and none is zero or negative.
         */
        public static final int video_volume_dialog_margin_left = 3449;

    }

}
