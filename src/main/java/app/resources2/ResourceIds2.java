/*
 * Declares a flat table of named public int constants and nothing else, so other code reads them
 * as ResourceIds2.name. Each field is a compile-time constant, which javac copies into every class
 * that reads it; a changed value reaches those classes only when they are recompiled. Names run in
 * case-sensitive ASCII order and values rise strictly down the file, from 2131755008 to
 * 2131755338, so no two constants share a value. Of the 331 values in that span, 280 are named
 * here and 51 are skipped.
 */
package app.resources2;

/**
 * Applies to every constant in the class, so compilers and IDEs raise no warning for fields that
 * nothing reads.
 */
@SuppressWarnings("unused")
public final class ResourceIds2 {

    /**
     * Lowest value in the table; as constant expressions with distinct values, any of these fields
     * can label cases of a single switch without a duplicate-label error.
     */
    public static final int _16x9AR = 2131755008;

    /**
     * One above the previous constant; this step of one is the usual spacing down the file.
     */
    public static final int _1x1AR = 2131755009;

    public static final int _3x4AR = 2131755010;

    public static final int _4x3AR = 2131755011;

    /**
     * Last of five consecutive values, 2131755008 to 2131755012, at the head of the file.
     */
    public static final int _9x16AR = 2131755012;

    /**
     * Opens a run of 27 gapless constants, 2131755013 through 2131755039, that share one name
     * prefix.
     */
    public static final int abc_action_bar_home_description = 2131755013;

    public static final int abc_action_bar_up_description = 2131755014;

    public static final int abc_action_menu_overflow_description = 2131755015;

    public static final int abc_action_mode_done = 2131755016;

    public static final int abc_activity_chooser_view_see_all = 2131755017;

    /**
     * abc_activitychooserview_choose_application sorts after abc_activity_chooser_view_see_all
     * because '_' (95) is below 'c' (99) in ASCII, and its value is one higher.
     */
    public static final int abc_activitychooserview_choose_application = 2131755018;

    public static final int abc_capital_off = 2131755019;

    public static final int abc_capital_on = 2131755020;

    /**
     * The nine constants from here to abc_menu_sym_shortcut_label keep ASCII order of the word
     * after abc_menu_: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755021;

    public static final int abc_menu_ctrl_shortcut_label = 2131755022;

    public static final int abc_menu_delete_shortcut_label = 2131755023;

    public static final int abc_menu_enter_shortcut_label = 2131755024;

    public static final int abc_menu_function_shortcut_label = 2131755025;

    public static final int abc_menu_meta_shortcut_label = 2131755026;

    public static final int abc_menu_shift_shortcut_label = 2131755027;

    public static final int abc_menu_space_shortcut_label = 2131755028;

    public static final int abc_menu_sym_shortcut_label = 2131755029;

    public static final int abc_prepend_shortcut_label = 2131755030;

    public static final int abc_search_hint = 2131755031;

    public static final int abc_searchview_description_clear = 2131755032;

    public static final int abc_searchview_description_query = 2131755033;

    public static final int abc_searchview_description_search = 2131755034;

    public static final int abc_searchview_description_submit = 2131755035;

    public static final int abc_searchview_description_voice = 2131755036;

    public static final int abc_shareactionprovider_share_with = 2131755037;

    public static final int abc_shareactionprovider_share_with_application = 2131755038;

    /**
     * Ends the gapless 27-constant run at 2131755039; the next constant continues at 2131755040.
     */
    public static final int abc_toolbar_collapse_description = 2131755039;

    public static final int aboutTheApp = 2131755040;

    public static final int abstractaLink = 2131755041;

    /**
     * 2131755042 is skipped: abstractaLink holds 2131755041 and this constant 2131755043, so no
     * name in the class equals the value between them.
     */
    public static final int adDescription = 2131755043;

    public static final int adPayJustOnes = 2131755044;

    public static final int adTitle = 2131755045;

    public static final int adTry = 2131755046;

    /**
     * addBio follows adTry because uppercase 'T' (84) sorts below lowercase 'd' (100), and the
     * values keep that order.
     */
    public static final int addBio = 2131755047;

    public static final int addFromGallery = 2131755048;

    public static final int addInstagram = 2131755049;

    /**
     * One-value gap: addInstagram holds 2131755049, so 2131755050 has no name here.
     */
    public static final int all = 2131755051;

    public static final int appNotInstalledMsgTemplate = 2131755052;

    public static final int appSubscription = 2131755053;

    public static final int appSubscriptionExists = 2131755054;

    /**
     * app_name sorts after appSubscriptionExists since 'S' (83) is below '_' (95), and appbar then
     * follows because '_' is below 'b'.
     */
    public static final int app_name = 2131755055;

    public static final int appbar_scrolling_view_behavior = 2131755056;

    public static final int apps = 2131755057;

    /**
     * 2131755058 is unassigned; apps just above holds 2131755057.
     */
    public static final int bio = 2131755059;

    /**
     * Another single skipped value, 2131755060, between bio and this constant.
     */
    public static final int bottom_sheet_behavior = 2131755061;

    /**
     * 2131755062 is skipped too, making three one-value gaps in a row, at 2131755058, 2131755060
     * and 2131755062.
     */
    public static final int browse = 2131755063;

    public static final int brushSize = 2131755064;

    public static final int cancel = 2131755065;

    public static final int changePhoto = 2131755066;

    /**
     * First of three consecutive constants, 2131755067 to 2131755069, sharing one name prefix.
     */
    public static final int character_counter_content_description = 2131755067;

    public static final int character_counter_overflowed_content_description = 2131755068;

    public static final int character_counter_pattern = 2131755069;

    public static final int checkConnection = 2131755070;

    public static final int chip_text = 2131755071;

    public static final int chooseImage = 2131755072;

    public static final int clear_text_end_icon_content_description = 2131755073;

    public static final int collections = 2131755074;

    public static final int collectionsTabSoonTextTemplate = 2131755075;

    /**
     * 2131755076 is unassigned; from here a gapless run of 23 constants reaches 2131755099.
     */
    public static final int com_facebook_device_auth_instructions = 2131755077;

    public static final int com_facebook_image_download_unknown_error = 2131755078;

    public static final int com_facebook_internet_permission_error_message = 2131755079;

    public static final int com_facebook_internet_permission_error_title = 2131755080;

    public static final int com_facebook_like_button_liked = 2131755081;

    public static final int com_facebook_like_button_not_liked = 2131755082;

    public static final int com_facebook_loading = 2131755083;

    public static final int com_facebook_loginview_cancel_action = 2131755084;

    public static final int com_facebook_loginview_log_in_button = 2131755085;

    public static final int com_facebook_loginview_log_in_button_continue = 2131755086;

    public static final int com_facebook_loginview_log_in_button_long = 2131755087;

    public static final int com_facebook_loginview_log_out_action = 2131755088;

    public static final int com_facebook_loginview_log_out_button = 2131755089;

    public static final int com_facebook_loginview_logged_in_as = 2131755090;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2131755091;

    public static final int com_facebook_send_button_text = 2131755092;

    public static final int com_facebook_share_button_text = 2131755093;

    public static final int com_facebook_smart_device_instructions = 2131755094;

    public static final int com_facebook_smart_device_instructions_or = 2131755095;

    public static final int com_facebook_smart_login_confirmation_cancel = 2131755096;

    public static final int com_facebook_smart_login_confirmation_continue_as = 2131755097;

    public static final int com_facebook_smart_login_confirmation_title = 2131755098;

    /**
     * Closes the 23-value run; the next constant, at 2131755100, continues without a gap.
     */
    public static final int com_facebook_tooltip_default = 2131755099;

    /**
     * Opens 18 consecutive values, 2131755100 through 2131755117, under one shared prefix.
     */
    public static final int common_google_play_services_enable_button = 2131755100;

    public static final int common_google_play_services_enable_text = 2131755101;

    public static final int common_google_play_services_enable_title = 2131755102;

    public static final int common_google_play_services_install_button = 2131755103;

    public static final int common_google_play_services_install_text = 2131755104;

    public static final int common_google_play_services_install_title = 2131755105;

    public static final int common_google_play_services_notification_channel_name = 2131755106;

    public static final int common_google_play_services_notification_ticker = 2131755107;

    public static final int common_google_play_services_unknown_issue = 2131755108;

    public static final int common_google_play_services_unsupported_text = 2131755109;

    public static final int common_google_play_services_update_button = 2131755110;

    public static final int common_google_play_services_update_text = 2131755111;

    public static final int common_google_play_services_update_title = 2131755112;

    public static final int common_google_play_services_updating_text = 2131755113;

    public static final int common_google_play_services_wear_update_text = 2131755114;

    /**
     * Falls between the common_google_play_services_ and common_signin_ groups because 'g' sorts
     * below 'o', which sorts below 's'.
     */
    public static final int common_open_on_phone = 2131755115;

    public static final int common_signin_button_text = 2131755116;

    public static final int common_signin_button_text_long = 2131755117;

    public static final int contactUs = 2131755118;

    /**
     * contactsUs follows contactUs because 'U' (85) sorts below 's' (115); content follows both
     * since 'a' is below 'e'.
     */
    public static final int contactsUsIfYouHaAnyIdea = 2131755119;

    public static final int content = 2131755120;

    /**
     * Two values, 2131755121 and 2131755122, are skipped after content at 2131755120, so this
     * constant is three above its predecessor.
     */
    public static final int cropScreenTitle = 2131755123;

    /**
     * A second two-value gap, 2131755124 and 2131755125, precedes this constant.
     */
    public static final int define_roundedimageview = 2131755126;

    public static final int delete = 2131755127;

    public static final int dicoverDescr = 2131755128;

    public static final int discover = 2131755129;

    public static final int downloadFromGP = 2131755130;

    /**
     * 2131755131 has no name: downloadFromGP holds 2131755130 and this constant 2131755132.
     */
    public static final int downloadingPacksTemplate = 2131755132;

    public static final int duplicate = 2131755133;

    public static final int edit = 2131755134;

    public static final int editText = 2131755135;

    public static final int emptyUsernameError = 2131755136;

    public static final int erase = 2131755137;

    public static final int error_icon_content_description = 2131755138;

    public static final int exposed_dropdown_menu_content_description = 2131755139;

    /**
     * 2131755140 is skipped between exposed_dropdown_menu_content_description and this constant.
     */
    public static final int fab_transformation_scrim_behavior = 2131755141;

    public static final int fab_transformation_sheet_behavior = 2131755142;

    public static final int facebook = 2131755143;

    public static final int facebook_app_id = 2131755144;

    /**
     * 2131755145 is unassigned, so this constant sits two above facebook_app_id.
     */
    public static final int fb_login_protocol_scheme = 2131755146;

    /**
     * 2131755147 is likewise skipped before this one.
     */
    public static final int filterlyLink = 2131755148;

    /**
     * Two values, 2131755149 and 2131755150, have no name; follow is three above filterlyLink.
     */
    public static final int follow = 2131755151;

    /**
     * followUs sorts ahead of following because uppercase 'U' (85) is below lowercase 'i' (105).
     */
    public static final int followUs = 2131755152;

    public static final int following = 2131755153;

    public static final int forYou = 2131755154;

    /**
     * 2131755155 is skipped after forYou.
     */
    public static final int freeAR = 2131755156;

    /**
     * 2131755157 is skipped after freeAR.
     */
    public static final int galleryBtnText = 2131755158;

    /**
     * 2131755159 is skipped, the third of three alternating single gaps from 2131755155.
     */
    public static final int glitchyLink = 2131755160;

    public static final int goPro = 2131755161;

    public static final int goToGPQuestion = 2131755162;

    public static final int goToStore = 2131755163;

    /**
     * Widest gap before this point: goToStore holds 2131755163, and the six values 2131755164
     * through 2131755169 are unassigned, so this one is seven higher.
     */
    public static final int hardness = 2131755170;

    public static final int helpAndSupport = 2131755171;

    public static final int hide = 2131755172;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755173;

    /**
     * 2131755174 has no name; hide_bottom_view_on_scroll_behavior holds 2131755173.
     */
    public static final int hue = 2131755175;

    public static final int icon_content_description = 2131755176;

    public static final int images = 2131755177;

    public static final int initializingEffects = 2131755178;

    public static final int inspireMe = 2131755179;

    public static final int instagram = 2131755180;

    public static final int instagramUser = 2131755181;

    /**
     * intagramNameExistsError sorts after instagramUser because the third letters compare 's'
     * before 't'.
     */
    public static final int intagramNameExistsError = 2131755182;

    public static final int invert = 2131755183;

    public static final int item_view_role_description = 2131755184;

    /**
     * Starts nine gapless constants, 2131755185 to 2131755193, sharing one prefix; libraryWebsite
     * precedes licenseId since 'b' sorts before 'c'.
     */
    public static final int library_roundedimageview_author = 2131755185;

    public static final int library_roundedimageview_authorWebsite = 2131755186;

    public static final int library_roundedimageview_isOpenSource = 2131755187;

    public static final int library_roundedimageview_libraryDescription = 2131755188;

    public static final int library_roundedimageview_libraryName = 2131755189;

    public static final int library_roundedimageview_libraryVersion = 2131755190;

    public static final int library_roundedimageview_libraryWebsite = 2131755191;

    public static final int library_roundedimageview_licenseId = 2131755192;

    public static final int library_roundedimageview_repositoryLink = 2131755193;

    public static final int lifeTime = 2131755194;

    /**
     * 2131755195 is unassigned after lifeTime.
     */
    public static final int lightness = 2131755196;

    public static final int loadFontText = 2131755197;

    /**
     * logIn and logOut come before loginFirst since uppercase 'I' and 'O' sort below lowercase
     * 'i', and their values rise in that order.
     */
    public static final int logIn = 2131755198;

    public static final int logOut = 2131755199;

    public static final int loginFirst = 2131755200;

    public static final int loginToFollow = 2131755201;

    public static final int loginViaFacebook = 2131755202;

    public static final int loginViaGoogle = 2131755203;

    public static final int lossOfChanges = 2131755204;

    /**
     * 2131755205 is skipped after lossOfChanges.
     */
    public static final int masks = 2131755206;

    public static final int material_slider_range_end = 2131755207;

    public static final int material_slider_range_start = 2131755208;

    public static final int messenger_send_button_text = 2131755209;

    public static final int minUsernameLengthError = 2131755210;

    /**
     * 2131755211 is unassigned before this constant.
     */
    public static final int monthly = 2131755212;

    /**
     * 2131755213 is unassigned too, so monthly and this constant are each two above their
     * predecessors.
     */
    public static final int moreApps = 2131755214;

    public static final int moveeLink = 2131755215;

    /**
     * Opens the longest gapless run in the file: 35 constants from 2131755216 to 2131755250.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755216;

    public static final int mtrl_chip_close_icon_content_description = 2131755217;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131755218;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131755219;

    /**
     * The mtrl_picker_a11y_ names sort before mtrl_picker_announce_ because the digit '1' is below
     * 'n'.
     */
    public static final int mtrl_picker_a11y_next_month = 2131755220;

    public static final int mtrl_picker_a11y_prev_month = 2131755221;

    public static final int mtrl_picker_announce_current_selection = 2131755222;

    public static final int mtrl_picker_cancel = 2131755223;

    public static final int mtrl_picker_confirm = 2131755224;

    public static final int mtrl_picker_date_header_selected = 2131755225;

    public static final int mtrl_picker_date_header_title = 2131755226;

    public static final int mtrl_picker_date_header_unselected = 2131755227;

    public static final int mtrl_picker_day_of_week_column_header = 2131755228;

    public static final int mtrl_picker_invalid_format = 2131755229;

    public static final int mtrl_picker_invalid_format_example = 2131755230;

    public static final int mtrl_picker_invalid_format_use = 2131755231;

    public static final int mtrl_picker_invalid_range = 2131755232;

    public static final int mtrl_picker_navigate_to_year_description = 2131755233;

    public static final int mtrl_picker_out_of_range = 2131755234;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755235;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755236;

    public static final int mtrl_picker_range_header_selected = 2131755237;

    public static final int mtrl_picker_range_header_title = 2131755238;

    public static final int mtrl_picker_range_header_unselected = 2131755239;

    public static final int mtrl_picker_save = 2131755240;

    public static final int mtrl_picker_text_input_date_hint = 2131755241;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755242;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755243;

    public static final int mtrl_picker_text_input_day_abbr = 2131755244;

    public static final int mtrl_picker_text_input_month_abbr = 2131755245;

    public static final int mtrl_picker_text_input_year_abbr = 2131755246;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755247;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755248;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755249;

    /**
     * Ends the 35-constant run at 2131755250.
     */
    public static final int mtrl_picker_toggle_to_year_selection = 2131755250;

    public static final int nav_app_bar_navigate_up_description = 2131755251;

    public static final int nav_app_bar_open_drawer_description = 2131755252;

    /**
     * 2131755253 has no name between the nav_app_bar_ pair and this constant.
     */
    public static final int noAnswer = 2131755254;

    public static final int noInternetConnectionError = 2131755255;

    public static final int noResults = 2131755256;

    /**
     * noSubscriptions sorts before notSaved since uppercase 'S' is below lowercase 't'.
     */
    public static final int noSubscriptions = 2131755257;

    public static final int notSaved = 2131755258;

    public static final int offset = 2131755259;

    public static final int ok = 2131755260;

    /**
     * Five values, 2131755261 through 2131755265, are unassigned; this constant is six above ok at
     * 2131755260.
     */
    public static final int opacity = 2131755266;

    public static final int other = 2131755267;

    public static final int password_toggle_content_description = 2131755268;

    public static final int path_password_eye = 2131755269;

    public static final int path_password_eye_mask_strike_through = 2131755270;

    public static final int path_password_eye_mask_visible = 2131755271;

    public static final int path_password_strike_through = 2131755272;

    public static final int perMonth = 2131755273;

    /**
     * 2131755274 is skipped after perMonth.
     */
    public static final int preferences = 2131755275;

    public static final int privacyPolicy = 2131755276;

    /**
     * 2131755277 and 2131755278 have no name, so this constant is three above privacyPolicy.
     */
    public static final int repair = 2131755279;

    public static final int resetTooltips = 2131755280;

    /**
     * 2131755281 is skipped after resetTooltips.
     */
    public static final int retry = 2131755282;

    public static final int saturation = 2131755283;

    /**
     * 2131755284 and 2131755285 are unassigned; this constant and saveToGallery sort before saved
     * because uppercase 'C' and 'T' are below 'd'.
     */
    public static final int saveCustomGraphics = 2131755286;

    public static final int saveToGallery = 2131755287;

    public static final int saveToMyFeed = 2131755288;

    public static final int saved = 2131755289;

    public static final int saving = 2131755290;

    /**
     * searchHint precedes search_menu_title because 'H' (72) is below '_' (95).
     */
    public static final int searchHint = 2131755291;

    public static final int search_menu_title = 2131755292;

    public static final int settings = 2131755293;

    /**
     * 2131755294 is skipped after settings.
     */
    public static final int shapicalXLink = 2131755295;

    /**
     * 2131755296 is skipped after shapicalXLink.
     */
    public static final int shop = 2131755297;

    public static final int signOut = 2131755298;

    public static final int singleMonthly = 2131755299;

    /**
     * The three singleSubscription names sit between singleMonthly and singleYearly by their
     * seventh letters 'M', 'S', 'Y'; Exists precedes the Line pair because 'E' is below 'L'.
     */
    public static final int singleSubscriptionExists = 2131755300;

    public static final int singleSubscriptionLine1 = 2131755301;

    public static final int singleSubscriptionLine2 = 2131755302;

    public static final int singleYearly = 2131755303;

    /**
     * 2131755304 is skipped after singleYearly.
     */
    public static final int snEdit = 2131755305;

    public static final int snSave = 2131755306;

    public static final int starText = 2131755307;

    /**
     * start follows starText because 'T' (84) is below 't' (116);
     * status_bar_notification_info_overflow follows start since 'r' is below 't'.
     */
    public static final int start = 2131755308;

    /**
     * Two values, 2131755309 and 2131755310, are unassigned after start.
     */
    public static final int status_bar_notification_info_overflow = 2131755311;

    public static final int termsOfUse = 2131755312;

    public static final int text = 2131755313;

    public static final int textaLink = 2131755314;

    public static final int thisIsProFeature = 2131755315;

    /**
     * 2131755316 has no name; thisIsProFeature holds 2131755315.
     */
    public static final int twitter = 2131755317;

    public static final int unableToSaveImage = 2131755318;

    public static final int unableToUploadImage = 2131755319;

    public static final int unfollow = 2131755320;

    public static final int union = 2131755321;

    public static final int unknownError = 2131755322;

    /**
     * 2131755323 is skipped after unknownError.
     */
    public static final int unsplashBtnText = 2131755324;

    public static final int unsupportedFontError = 2131755325;

    public static final int uploaded = 2131755326;

    public static final int uploadingToMyFeed = 2131755327;

    public static final int userName = 2131755328;

    /**
     * usernameExistsError sorts after userName since 'N' is below 'n', and before users since 'n'
     * is below 's'.
     */
    public static final int usernameExistsError = 2131755329;

    public static final int users = 2131755330;

    public static final int vesion = 2131755331;

    /**
     * 2131755332 is skipped after vesion.
     */
    public static final int web_client_id = 2131755333;

    /**
     * 2131755334 is skipped, the last gap in the file.
     */
    public static final int yearly = 2131755335;

    public static final int yesAnswer = 2131755336;

    public static final int you = 2131755337;

    /**
     * Highest value, 2131755338; a constant appended after it keeps the rising order only with a
     * larger value.
     */
    public static final int your = 2131755338;

}
