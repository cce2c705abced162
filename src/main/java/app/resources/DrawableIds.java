/*
 * Maps drawable names to fixed int identifiers, one public static final field per name. The fields
 * are sorted by name in ASCII order, and each value is larger than the one before it. This also
 * holds for the nine fields whose values are set in the static initializer instead of on their
 * declaration. Fields with a literal on their declaration are compile-time constants that javac
 * copies into each class that reads them. The static-block fields are read from this class at run
 * time, so reading one first initializes the class. No field reads another, so the only ordering
 * that matters is that the static block runs once, before the first read of any of those nine.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed; every member is static, so callers read values as
 * DrawableIds.name and never need an instance.
 */
public final class DrawableIds {
    /**
     * Constant variable: a reference such as DrawableIds.abc_ab_share_pack_mtrl_alpha in another
     * class compiles to the literal 2131165192. Changing the value here therefore has no effect on
     * already-compiled callers until they are recompiled too. The same holds for every field
     * initialized on its declaration line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165207;
    public static final int abc_cab_background_top_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165211;
    public static final int abc_edit_text_material = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public static final int abc_ic_search_api_material = 2131165224;
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
    public static final int abc_item_background_holo_dark = 2131165232;
    public static final int abc_item_background_holo_light = 2131165233;
    public static final int abc_list_divider_material = 2131165234;
    public static final int abc_list_divider_mtrl_alpha = 2131165235;
    public static final int abc_list_focused_holo = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165245;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;
    public static final int abc_popup_background_mtrl_mult = 2131165247;
    public static final int abc_ratingbar_indicator_material = 2131165248;
    public static final int abc_ratingbar_material = 2131165249;
    public static final int abc_ratingbar_small_material = 2131165250;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
    public static final int abc_seekbar_thumb_material = 2131165256;
    public static final int abc_seekbar_tick_mark_material = 2131165257;
    public static final int abc_seekbar_track_material = 2131165258;
    public static final int abc_spinner_mtrl_am_alpha = 2131165259;
    public static final int abc_spinner_textfield_background_material = 2131165260;
    public static final int abc_switch_thumb_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material = 2131165265;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165271;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;
    public static final int abc_textfield_search_material = 2131165276;
    public static final int abc_vector_test = 2131165277;
    public static final int ad_bottom_gradient = 2131165278;
    public static final int ad_cover = 2131165279;
    /**
     * Ends an unbroken run: the 89 fields from abc_ab_share_pack_mtrl_alpha down to here hold
     * 2131165192 through 2131165280, each one more than the field above.
     */
    public static final int ad_month_sub_btn_bg = 2131165280;
    /**
     * The sequence skips here: 2131165281 to 2131165284 belong to no field in this class. Later
     * jumps follow, such as 2131165348 to 2131165360 before google_play_badge. The compiler does
     * not check that values are unique, so a new field needs a value that appears nowhere in the
     * list, including the static block.
     */
    public static final int avd_hide_password = 2131165285;
    public static final int avd_show_password = 2131165286;
    public static final int bg_settings_button = 2131165287;
    public static final int bg_start_btn = 2131165288;
    public static final int btn_checkbox_checked_mtrl = 2131165290;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165291;
    public static final int btn_checkbox_unchecked_mtrl = 2131165292;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165293;
    public static final int btn_radio_off_mtrl = 2131165294;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165295;
    public static final int btn_radio_on_mtrl = 2131165296;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165297;
    public static final int com_facebook_auth_dialog_background = 2131165300;
    public static final int com_facebook_auth_dialog_cancel_background = 2131165301;
    public static final int com_facebook_auth_dialog_header_background = 2131165302;
    public static final int com_facebook_button_background = 2131165303;
    public static final int com_facebook_button_icon = 2131165304;
    public static final int com_facebook_button_like_background = 2131165305;
    public static final int com_facebook_button_like_icon_selected = 2131165306;
    public static final int com_facebook_button_send_background = 2131165307;
    public static final int com_facebook_button_send_icon_blue = 2131165308;
    public static final int com_facebook_button_send_icon_white = 2131165309;
    public static final int com_facebook_close = 2131165310;
    public static final int com_facebook_favicon_blue = 2131165311;
    public static final int com_facebook_profile_picture_blank_portrait = 2131165312;
    public static final int com_facebook_profile_picture_blank_square = 2131165313;
    public static final int com_facebook_send_button_icon = 2131165314;
    public static final int com_facebook_tooltip_black_background = 2131165315;
    public static final int com_facebook_tooltip_black_bottomnub = 2131165316;
    public static final int com_facebook_tooltip_black_topnub = 2131165317;
    public static final int com_facebook_tooltip_black_xout = 2131165318;
    public static final int com_facebook_tooltip_blue_background = 2131165319;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131165320;
    public static final int com_facebook_tooltip_blue_topnub = 2131165321;
    public static final int com_facebook_tooltip_blue_xout = 2131165322;
    public static final int common_full_open_on_phone = 2131165323;
    public static final int common_google_signin_btn_icon_dark = 2131165324;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165325;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165326;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165327;
    public static final int common_google_signin_btn_icon_disabled = 2131165328;
    public static final int common_google_signin_btn_icon_light = 2131165329;
    public static final int common_google_signin_btn_icon_light_focused = 2131165330;
    public static final int common_google_signin_btn_icon_light_normal = 2131165331;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165332;
    public static final int common_google_signin_btn_text_dark = 2131165333;
    public static final int common_google_signin_btn_text_dark_focused = 2131165334;
    public static final int common_google_signin_btn_text_dark_normal = 2131165335;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165336;
    public static final int common_google_signin_btn_text_disabled = 2131165337;
    public static final int common_google_signin_btn_text_light = 2131165338;
    public static final int common_google_signin_btn_text_light_focused = 2131165339;
    public static final int common_google_signin_btn_text_light_normal = 2131165340;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165341;
    /**
     * Blank final: with no initializer here, the compiler requires exactly one assignment in the
     * static block, and leaving it out or assigning twice is a compile error. It is not a constant
     * variable, so unlike its neighbours it cannot be a switch case label or an annotation element
     * value.
     */
    public static final int default_avatart;
    public static final int design_bottom_navigation_item_background = 2131165343;
    public static final int design_fab_background = 2131165344;
    public static final int design_ic_visibility = 2131165345;
    public static final int design_ic_visibility_off = 2131165346;
    public static final int design_password_eye = 2131165347;
    public static final int design_snackbar_background = 2131165348;
    public static final int google_play_badge = 2131165360;
    public static final int googleg_disabled_color_18 = 2131165361;
    public static final int googleg_standard_color_18 = 2131165362;
    public static final int ic_ad_arrow = 2131165364;
    public static final int ic_add = 2131165365;
    public static final int ic_arrow_right = 2131165375;
    public static final int ic_back = 2131165376;
    /**
     * Takes 2131165384 in the static block, which still fits the ascending order between ic_back
     * (2131165376) and ic_content_settings (2131165385).
     */
    public static final int ic_contact;
    public static final int ic_content_settings = 2131165385;
    public static final int ic_discover = 2131165389;
    public static final int ic_facebook = 2131165398;
    public static final int ic_google = 2131165403;
    /**
     * Set to 2131165405 in the static block, between ic_google (2131165403) and ic_like
     * (2131165417). Reading it initializes this class if that has not happened yet.
     */
    public static final int ic_instagram;
    public static final int ic_like = 2131165417;
    public static final int ic_login = 2131165420;
    public static final int ic_mtrl_checked_circle = 2131165425;
    public static final int ic_mtrl_chip_checked_black = 2131165426;
    public static final int ic_mtrl_chip_checked_circle = 2131165427;
    public static final int ic_mtrl_chip_close_circle = 2131165428;
    /**
     * Assigned 2131165431 in the static block, one below ic_profile (2131165432). It is read at
     * run time, while ic_profile is inlined into callers at compile time.
     */
    public static final int ic_privacy;
    public static final int ic_profile = 2131165432;
    public static final int ic_red_cross = 2131165434;
    /**
     * ic_shop and ic_six are both blank finals, given the consecutive values 2131165439 and
     * 2131165440 in the static block. Both fall between ic_red_cross (2131165434) and ic_sn_share
     * (2131165441).
     */
    public static final int ic_shop;
    public static final int ic_six;
    public static final int ic_sn_share = 2131165441;
    /**
     * Another blank final (2131165444 in the static block), while the ic_twitter field after it is
     * an ordinary constant.
     */
    public static final int ic_terms;
    public static final int ic_twitter = 2131165449;
    public static final int material_ic_calendar_black_24dp = 2131165464;
    public static final int material_ic_clear_black_24dp = 2131165465;
    public static final int material_ic_edit_black_24dp = 2131165466;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165467;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165468;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165469;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165470;
    public static final int messenger_bubble_large_blue = 2131165471;
    public static final int messenger_bubble_large_white = 2131165472;
    public static final int messenger_bubble_small_blue = 2131165473;
    public static final int messenger_bubble_small_white = 2131165474;
    public static final int messenger_button_blue_bg_round = 2131165475;
    public static final int messenger_button_blue_bg_selector = 2131165476;
    public static final int messenger_button_send_round_shadow = 2131165477;
    public static final int messenger_button_white_bg_round = 2131165478;
    public static final int messenger_button_white_bg_selector = 2131165479;
    public static final int mtrl_dialog_background = 2131165485;
    public static final int mtrl_dropdown_arrow = 2131165486;
    public static final int mtrl_ic_arrow_drop_down = 2131165487;
    public static final int mtrl_ic_arrow_drop_up = 2131165488;
    public static final int mtrl_ic_cancel = 2131165489;
    public static final int mtrl_ic_error = 2131165490;
    public static final int mtrl_popupmenu_background = 2131165491;
    public static final int mtrl_popupmenu_background_dark = 2131165492;
    public static final int mtrl_tabs_default_indicator = 2131165493;
    public static final int navigation_empty_icon = 2131165494;
    public static final int notification_action_background = 2131165495;
    public static final int notification_bg = 2131165496;
    public static final int notification_bg_low = 2131165497;
    public static final int notification_bg_low_normal = 2131165498;
    public static final int notification_bg_low_pressed = 2131165499;
    public static final int notification_bg_normal = 2131165500;
    public static final int notification_bg_normal_pressed = 2131165501;
    public static final int notification_icon_background = 2131165502;
    public static final int notification_template_icon_bg = 2131165503;
    public static final int notification_template_icon_low_bg = 2131165504;
    public static final int notification_tile_bg = 2131165505;
    public static final int notify_panel_notification_icon_bg = 2131165506;
    /**
     * Values jump from 2131165506 to 2131165513 here, another stretch that no field in this class
     * uses.
     */
    public static final int oval = 2131165513;
    public static final int sn_bottom_bg = 2131165522;
    /**
     * sn_like_red and sn_like_white are the last two blank finals, assigned 2131165523 and
     * 2131165524. Together with their neighbours they fill the run from sn_bottom_bg (2131165522)
     * to sn_share (2131165525) with no gap.
     */
    public static final int sn_like_red;
    public static final int sn_like_white;
    public static final int sn_share = 2131165525;
    public static final int sn_top_bg = 2131165526;
    public static final int test_custom_background = 2131165536;
    public static final int thumb_selector = 2131165537;
    public static final int tooltip_frame_dark = 2131165541;
    public static final int tooltip_frame_light = 2131165542;
    public static final int track_selector = 2131165544;
    /**
     * Highest value in the class. A name sorting after username_field_bg would need a value above
     * 2131165547 to keep the ascending pattern.
     */
    public static final int username_field_bg = 2131165547;

    static {
        // Runs once during class initialization, after the literal-initialized fields already hold
        // their values. Each line here is the only assignment its field gets, and the order of the
        // lines does not matter because none reads another field. For example, a caller's first
        // read of DrawableIds.ic_six initializes the class, runs these nine assignments, and then
        // sees 2131165440. Deleting a line without giving that field an initializer on its
        // declaration makes the class fail to compile.
        default_avatart = 2131165342;
        ic_contact = 2131165384;
        ic_instagram = 2131165405;
        ic_privacy = 2131165431;
        ic_shop = 2131165439;
        ic_six = 2131165440;
        ic_terms = 2131165444;
        // These two share a prefix and take adjacent values. Swapping the two right-hand sides
        // would swap the identifiers the names yield without any compile error, since both are
        // plain ints.
        sn_like_red = 2131165523;
        sn_like_white = 2131165524;
    }
}
