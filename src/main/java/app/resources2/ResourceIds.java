/*
 * Gives 727 names fixed int values and holds nothing else: no methods, no mutable state, and no
 * call order to keep. Every field is public, static, final and set from an integer literal, so
 * each is a compile-time constant that javac copies into any class that reads it. Values rise
 * strictly from 2131296257 to 2131297118 as the names advance in character-code order, so no two
 * fields share a value. Some integers inside that span belong to no field.
 */
package app.resources2;

/**
 * The class is final and all its members are static, so readers use the class name, as in
 * ResourceIds.add, and need no instance. Because each initializer is a literal, these fields can
 * serve as switch case labels or annotation values. Since no two values are equal, a switch over
 * several of them never has a duplicate-label error.
 */
public final class ResourceIds {
    /**
     * This is the smallest value in the class, and each field below is larger than the one above
     * it. Sorting the fields by value therefore gives the same order as reading them top to
     * bottom, and a number matches at most one field. The uppercase names come first because names
     * run in character-code order, where 'A' to 'Z' (65 to 90) sort before 'a' to 'z' (97 to 122).
     */
    public static final int BOTTOM_END = 2131296257;
    /**
     * Readers hold a copied literal rather than a link to this field. If this value or any other
     * changes, every class that reads it must be recompiled, or it keeps using the old number.
     */
    public static final int BOTTOM_START = 2131296258;
    /**
     * The values jump from 2131296258 to 2131296262, so 2131296259 through 2131296261 belong to no
     * field. Code that turns a number back into a name must allow for a number that matches
     * nothing.
     */
    public static final int NO_DEBUG = 2131296262;
    /**
     * The step from 2131296262 to 2131296264 skips one integer. Two fields that sit next to each
     * other are therefore not always one apart, and no value can be found by adding one to its
     * neighbour.
     */
    public static final int SHOW_ALL = 2131296264;
    public static final int SHOW_PATH = 2131296265;
    public static final int SHOW_PROGRESS = 2131296266;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    /**
     * abstracta, at 2131296270, is the first lowercase-named field. The uppercase block above it
     * ends at 2131296269 with TOP_START, so the two blocks sit side by side with no gap.
     */
    public static final int abstracta = 2131296270;
    /**
     * From 2131296270 to 2131296274, three integers belong to no field, although the two names are
     * neighbours in sort order.
     */
    public static final int accelerate = 2131296274;
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The 32 accessibility_custom_action_ fields fill 2131296276 to 2131296307 with no gap (307 −
     * 276 + 1 = 32). They run in text order of their suffixes, not numeric order: _0, _1, _10 to
     * _19, _2, _20 and so on. Adding n to _0 gives the nth field in that text order, not the field
     * named _n. For example, _0 + 2 = 2131296278, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    /**
     * _2 comes after _19 because names are compared one character at a time, and '1' sorts before
     * '2'. Its value, 2131296288, is _0 plus 12. Mapping an index to one of these fields therefore
     * needs an explicit table, not arithmetic on _0.
     */
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    /**
     * _30 and _31 (2131296300 and 2131296301) sit between _3 and _4. The highest suffix is not the
     * highest value: _9 ends the run at 2131296307.
     */
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action0 takes 2131296308, the value right after accessibility_custom_action_9. Its prefix
     * differs from that run, so it falls outside the 32-value run even though its name ends in a
     * digit.
     */
    public static final int action0 = 2131296308;
    public static final int action_bar = 2131296309;
    public static final int action_bar_activity_content = 2131296310;
    public static final int action_bar_container = 2131296311;
    public static final int action_bar_root = 2131296312;
    public static final int action_bar_spinner = 2131296313;
    public static final int action_bar_subtitle = 2131296314;
    public static final int action_bar_title = 2131296315;
    public static final int action_container = 2131296316;
    public static final int action_context_bar = 2131296317;
    public static final int action_divider = 2131296318;
    public static final int action_image = 2131296319;
    public static final int action_menu_divider = 2131296320;
    public static final int action_menu_presenter = 2131296321;
    public static final int action_mode_bar = 2131296322;
    public static final int action_mode_bar_stub = 2131296323;
    public static final int action_mode_close_button = 2131296324;
    public static final int action_text = 2131296325;
    public static final int actions = 2131296326;
    public static final int activity_chooser_view_content = 2131296327;
    /**
     * add (2131296328) comes before addBtn (2131296329) because a name that is a prefix of another
     * sorts first. The same holds for app and appBtn, bio and bioArrowRight, chip and chip1, and
     * text and text2.
     */
    public static final int add = 2131296328;
    public static final int addBtn = 2131296329;
    public static final int addBtnContextMenu = 2131296330;
    public static final int addBtnContextMenuArrow = 2131296331;
    public static final int addFontBanner = 2131296332;
    public static final int addFontBannerBack = 2131296333;
    public static final int addFontBtn = 2131296334;
    public static final int addFontBtnShadow = 2131296335;
    public static final int addIcon = 2131296336;
    public static final int addLayerBtn = 2131296337;
    public static final int addText = 2131296338;
    public static final int adjust_height = 2131296339;
    public static final int adjust_width = 2131296340;
    /**
     * From 2131296340 to 2131296345, four integers belong to no field. That is one of the wider
     * steps between neighbours in this class.
     */
    public static final int albumName = 2131296345;
    public static final int alertTitle = 2131296346;
    public static final int alignBtn = 2131296347;
    public static final int aligned = 2131296348;
    public static final int all = 2131296349;
    public static final int always = 2131296350;
    public static final int animateToEnd = 2131296351;
    public static final int animateToStart = 2131296352;
    public static final int app = 2131296353;
    public static final int appBtn = 2131296354;
    public static final int appCV = 2131296355;
    public static final int appFeedFragment = 2131296356;
    /**
     * From appFeedFragment (2131296356) to appIcon (2131296359), 2131296357 and 2131296358 belong
     * to no field.
     */
    public static final int appIcon = 2131296359;
    public static final int appName = 2131296360;
    public static final int appSubExists = 2131296361;
    public static final int appSubs = 2131296362;
    public static final int appSubsLoading = 2131296363;
    public static final int appSubsProgress = 2131296364;
    public static final int appSubsTitle = 2131296365;
    /**
     * appVersion (2131296366) comes before appbar (2131296367) because 'V' (86) sorts before 'b'
     * (98). The order is by character code, not case-insensitive. A lookup that assumes
     * case-insensitive order would place pairs like this wrongly.
     */
    public static final int appVersion = 2131296366;
    public static final int appbar = 2131296367;
    public static final int appsRV = 2131296368;
    public static final int appsText = 2131296369;
    public static final int arRV = 2131296370;
    public static final int arrow = 2131296371;
    public static final int asConfigured = 2131296372;
    public static final int async = 2131296373;
    public static final int author = 2131296374;
    public static final int auto = 2131296375;
    public static final int autoComplete = 2131296376;
    public static final int autoCompleteToEnd = 2131296377;
    public static final int autoCompleteToStart = 2131296378;
    public static final int automatic = 2131296379;
    public static final int avatar = 2131296380;
    public static final int avatarCV = 2131296381;
    public static final int avatarProgress = 2131296382;
    public static final int backBtn = 2131296383;
    /**
     * baseline skips two integers after backBtn (2131296383 to 2131296386). Code that loops over
     * consecutive numbers here will hit values that match no field.
     */
    public static final int baseline = 2131296386;
    public static final int beginning = 2131296388;
    public static final int bio = 2131296390;
    public static final int bioArrowRight = 2131296391;
    public static final int bioField = 2131296392;
    public static final int bioFieldLayout = 2131296393;
    public static final int bioLabel = 2131296394;
    public static final int block = 2131296395;
    public static final int blocking = 2131296396;
    public static final int bottom = 2131296398;
    public static final int bottomPanel = 2131296399;
    public static final int bounce = 2131296400;
    public static final int box_count = 2131296401;
    /**
     * The five browser_actions_ fields use 2131296402 to 2131296406 with no gap. After the run,
     * 2131296407 belongs to no field before brushSizeSlider.
     */
    public static final int browser_actions_header_text = 2131296402;
    public static final int browser_actions_menu_item_icon = 2131296403;
    public static final int browser_actions_menu_item_text = 2131296404;
    public static final int browser_actions_menu_items = 2131296405;
    public static final int browser_actions_menu_view = 2131296406;
    public static final int brushSizeSlider = 2131296408;
    public static final int brushSizeText = 2131296409;
    public static final int btnsLayout = 2131296410;
    public static final int button = 2131296411;
    public static final int buttonPanel = 2131296412;
    public static final int cancelContextMenuFrame = 2131296414;
    public static final int cancel_action = 2131296415;
    public static final int cancel_button = 2131296416;
    /**
     * The step from cancel_button (2131296416) to center (2131296418) skips one integer.
     */
    public static final int center = 2131296418;
    public static final int centerBottom = 2131296419;
    public static final int centerBottomCrop = 2131296420;
    public static final int centerCrop = 2131296421;
    public static final int centerFontRV = 2131296422;
    public static final int centerInside = 2131296423;
    public static final int centerLayersRV = 2131296424;
    public static final int centerPanel = 2131296425;
    public static final int centerTop = 2131296426;
    public static final int centerTopCrop = 2131296427;
    /**
     * '_' (95) sorts after every uppercase letter, so center_horizontal and center_vertical come
     * after all the center… names that continue with an uppercase letter, such as centerTopCrop
     * (2131296427).
     */
    public static final int center_horizontal = 2131296428;
    public static final int center_vertical = 2131296429;
    public static final int chain = 2131296430;
    public static final int changeBioBtn = 2131296432;
    public static final int changeInstagramBtn = 2131296433;
    public static final int changePhotoBtn = 2131296434;
    public static final int changeUserNameBtn = 2131296435;
    public static final int checkConnection = 2131296436;
    public static final int checkbox = 2131296437;
    public static final int checked = 2131296438;
    public static final int chip = 2131296439;
    /**
     * chip through chip3 are consecutive (2131296439 to 2131296442), and chip_group follows at
     * 2131296443. Here chip + n equals chipn for n from 1 to 3, but only because no suffix in this
     * group has two digits, unlike the accessibility_custom_action_ run.
     */
    public static final int chip1 = 2131296440;
    public static final int chip2 = 2131296441;
    public static final int chip3 = 2131296442;
    public static final int chip_group = 2131296443;
    public static final int chronometer = 2131296444;
    public static final int clamp = 2131296445;
    public static final int clear_text = 2131296446;
    public static final int clip_horizontal = 2131296447;
    public static final int clip_vertical = 2131296448;
    public static final int cloneBtn = 2131296449;
    public static final int collapseActionView = 2131296451;
    public static final int collectionsBtn = 2131296452;
    public static final int color = 2131296453;
    public static final int colorBtn = 2131296454;
    public static final int colorCirclesLayout = 2131296455;
    public static final int colors = 2131296456;
    /**
     * colorsLayout, at 2131296459, comes three after colors (2131296456), so 2131296457 and
     * 2131296458 belong to no field.
     */
    public static final int colorsLayout = 2131296459;
    /**
     * The ten com_ fields use 2131296461 to 2131296470 with no gap. The value just before them,
     * 2131296460, belongs to no field.
     */
    public static final int com_facebook_body_frame = 2131296461;
    public static final int com_facebook_button_xout = 2131296462;
    public static final int com_facebook_device_auth_instructions = 2131296463;
    public static final int com_facebook_fragment_container = 2131296464;
    public static final int com_facebook_login_fragment_progress_bar = 2131296465;
    public static final int com_facebook_smart_instructions_0 = 2131296466;
    public static final int com_facebook_smart_instructions_or = 2131296467;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296468;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296469;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296470;
    public static final int confirm_button = 2131296471;
    public static final int confirmation_code = 2131296472;
    public static final int contactUs = 2131296473;
    public static final int contactUsBtn = 2131296474;
    public static final int contactUsIcon = 2131296475;
    public static final int contactUsText = 2131296476;
    public static final int container = 2131296477;
    public static final int content = 2131296478;
    public static final int contentBtn = 2131296479;
    public static final int contentControls = 2131296480;
    public static final int contentLayout = 2131296481;
    public static final int contentLoading = 2131296482;
    public static final int contentPanel = 2131296483;
    public static final int contentProgress = 2131296484;
    public static final int contentProgressLayout = 2131296485;
    public static final int contentRV = 2131296486;
    public static final int contentSettings = 2131296487;
    public static final int contentVP = 2131296488;
    /**
     * From contentVP (2131296488) to controls (2131296491), two integers belong to no field.
     */
    public static final int controls = 2131296491;
    public static final int coordinator = 2131296492;
    public static final int cos = 2131296493;
    public static final int cover = 2131296494;
    public static final int credits = 2131296495;
    public static final int creditsLayout = 2131296498;
    public static final int cropView = 2131296499;
    public static final int custom = 2131296501;
    public static final int customPanel = 2131296502;
    public static final int cut = 2131296503;
    public static final int dark = 2131296504;
    public static final int dataBinding = 2131296505;
    public static final int date_picker_actions = 2131296506;
    public static final int decelerate = 2131296507;
    public static final int decelerateAndComplete = 2131296508;
    public static final int decor_content_parent = 2131296509;
    public static final int default_activity_button = 2131296511;
    public static final int deleteBtn = 2131296512;
    public static final int deltaRelative = 2131296513;
    public static final int description = 2131296514;
    public static final int descriptionTV = 2131296515;
    public static final int design_bottom_sheet = 2131296516;
    public static final int design_menu_item_action_area = 2131296517;
    public static final int design_menu_item_action_area_stub = 2131296518;
    public static final int design_menu_item_text = 2131296519;
    public static final int design_navigation_view = 2131296520;
    public static final int dialog_button = 2131296521;
    /**
     * disableHome and discoverBtn each sit three above the field before them: 2131296521, then
     * 2131296524, then 2131296527. Each of these steps leaves two integers that belong to no
     * field.
     */
    public static final int disableHome = 2131296524;
    public static final int discoverBtn = 2131296527;
    public static final int display_always = 2131296528;
    public static final int dragDown = 2131296529;
    public static final int dragEnd = 2131296530;
    public static final int dragLeft = 2131296531;
    public static final int dragRight = 2131296532;
    public static final int dragStart = 2131296533;
    public static final int dragUp = 2131296534;
    public static final int dropdown_menu = 2131296535;
    public static final int dropperBtn = 2131296537;
    public static final int dummy = 2131296538;
    public static final int easeIn = 2131296540;
    public static final int easeInOut = 2131296541;
    public static final int easeOut = 2131296542;
    public static final int editBtn = 2131296543;
    public static final int editFollowBtnsLayout = 2131296544;
    public static final int editText = 2131296545;
    public static final int editTextLayout = 2131296546;
    public static final int editUsernameFragment = 2131296547;
    public static final int edit_query = 2131296548;
    public static final int empty = 2131296549;
    public static final int emptyToProfileEdit = 2131296551;
    public static final int emptyToProfileFeed = 2131296552;
    public static final int end = 2131296553;
    public static final int endInside = 2131296554;
    public static final int end_padder = 2131296556;
    /**
     * From end_padder (2131296556) to eraseModeBtn (2131296560), the step is four.
     */
    public static final int eraseModeBtn = 2131296560;
    /**
     * erroMsg is used exactly as spelled; a reader that refers to it must use the same spelling.
     */
    public static final int erroMsg = 2131296562;
    public static final int errorIcon = 2131296563;
    public static final int expandCollapseBtn = 2131296565;
    public static final int expandCollapseBtnIcon = 2131296566;
    public static final int expand_activities_button = 2131296567;
    public static final int expanded_menu = 2131296568;
    public static final int extraBtn = 2131296569;
    public static final int facebookBtn = 2131296570;
    public static final int facebookIcon = 2131296571;
    public static final int facebookText = 2131296572;
    public static final int fade = 2131296573;
    public static final int fakeTextBtn = 2131296574;
    public static final int fbLogo = 2131296575;
    public static final int feedBtn = 2131296577;
    public static final int feedNavHostFragment = 2131296578;
    public static final int feedWrapper = 2131296579;
    public static final int fill = 2131296580;
    public static final int fill_horizontal = 2131296581;
    public static final int fill_vertical = 2131296582;
    public static final int filled = 2131296583;
    public static final int filterly = 2131296584;
    public static final int filtersLoading = 2131296585;
    public static final int fitCenter = 2131296586;
    public static final int fitEnd = 2131296587;
    public static final int fitStart = 2131296588;
    public static final int fitXY = 2131296590;
    public static final int fixed = 2131296591;
    public static final int flip = 2131296592;
    public static final int floating = 2131296593;
    public static final int foldBtn = 2131296594;
    public static final int followBtn = 2131296595;
    public static final int followBtnLayout = 2131296596;
    public static final int followingBtn = 2131296597;
    public static final int fontRV = 2131296598;
    public static final int fontsBtn = 2131296599;
    public static final int fontsBtnShadow = 2131296600;
    public static final int forYouBtn = 2131296601;
    public static final int forever = 2131296603;
    public static final int fragment_container_view_tag = 2131296606;
    public static final int frame = 2131296607;
    public static final int fullscreenNavHostFragment = 2131296608;
    public static final int galleryBtn = 2131296610;
    public static final int galleryBtnIcon = 2131296611;
    public static final int galleryBtnText = 2131296612;
    public static final int getItOnGPBtn = 2131296613;
    public static final int ghost_view = 2131296614;
    public static final int ghost_view_holder = 2131296615;
    /**
     * gl1 to gl4 are consecutive (2131296616 to 2131296619). The next value, 2131296620, belongs
     * to no field, so gl4 + 1 matches nothing rather than glide_custom_view_target_tag
     * (2131296621).
     */
    public static final int gl1 = 2131296616;
    public static final int gl2 = 2131296617;
    public static final int gl3 = 2131296618;
    public static final int gl4 = 2131296619;
    public static final int glide_custom_view_target_tag = 2131296621;
    public static final int glitchy = 2131296623;
    public static final int gone = 2131296625;
    public static final int googleBtn = 2131296626;
    public static final int googleLogo = 2131296627;
    /**
     * From googleLogo (2131296627) to group_divider (2131296631), three integers belong to no
     * field.
     */
    public static final int group_divider = 2131296631;
    public static final int guestProfileFragment = 2131296633;
    public static final int guestProfileToProfileFeed = 2131296634;
    public static final int hardnessSlider = 2131296635;
    public static final int hardnessText = 2131296636;
    public static final int hideIcon = 2131296638;
    public static final int home = 2131296640;
    public static final int homeAsUp = 2131296641;
    public static final int honorRequest = 2131296642;
    public static final int hslBackBtn = 2131296643;
    public static final int hslSliders = 2131296644;
    public static final int hue = 2131296645;
    public static final int hueSlider = 2131296646;
    public static final int icon = 2131296648;
    public static final int iconIV = 2131296649;
    public static final int icon_group = 2131296650;
    public static final int icon_only = 2131296651;
    public static final int ifRoom = 2131296652;
    public static final int ignore = 2131296653;
    public static final int ignoreRequest = 2131296654;
    public static final int image = 2131296655;
    public static final int imageContent = 2131296657;
    /**
     * From imageContent (2131296657) to info (2131296660), 2131296658 and 2131296659 belong to no
     * field.
     */
    public static final int info = 2131296660;
    public static final int infoEnd = 2131296661;
    public static final int inline = 2131296662;
    public static final int inspireMeBtn = 2131296663;
    public static final int instagram = 2131296664;
    public static final int instagramArrowRight = 2131296665;
    public static final int instagramBtn = 2131296666;
    public static final int instagramField = 2131296667;
    public static final int instagramIcon = 2131296668;
    public static final int instagramLabel = 2131296669;
    public static final int instagramLayout = 2131296670;
    public static final int instagramText = 2131296671;
    public static final int invertBtn = 2131296672;
    public static final int invertBtnIcon = 2131296673;
    public static final int invisible = 2131296674;
    public static final int italic = 2131296675;
    public static final int item_touch_helper_previous_elevation = 2131296677;
    public static final int jumpToEnd = 2131296678;
    public static final int jumpToStart = 2131296679;
    public static final int labeled = 2131296680;
    public static final int large = 2131296681;
    public static final int largeLabel = 2131296682;
    public static final int layerItemContextMenu = 2131296683;
    public static final int layerItemContextMenuArrow = 2131296684;
    public static final int layersRV = 2131296687;
    public static final int layout = 2131296688;
    public static final int left = 2131296689;
    public static final int leftArrowBtn = 2131296690;
    public static final int leftBottom = 2131296691;
    public static final int leftBottomCrop = 2131296692;
    public static final int leftCenter = 2131296693;
    public static final int leftCenterCrop = 2131296694;
    public static final int leftTop = 2131296695;
    public static final int leftTopCrop = 2131296696;
    public static final int letterSpacingBtn = 2131296697;
    public static final int light = 2131296700;
    public static final int lightness = 2131296701;
    public static final int lightnessSlider = 2131296702;
    public static final int likeBtn = 2131296703;
    public static final int likeCount = 2131296704;
    /**
     * line1 and line3 take the consecutive values 2131296705 and 2131296706. The digit in a name
     * says nothing about the value. For example, line1 + 2 gives lineSpacingBtn (2131296707).
     */
    public static final int line1 = 2131296705;
    public static final int line3 = 2131296706;
    public static final int lineSpacingBtn = 2131296707;
    public static final int linear = 2131296708;
    public static final int listMode = 2131296709;
    public static final int list_item = 2131296710;
    public static final int loading = 2131296711;
    public static final int loadingBar = 2131296712;
    public static final int loadingBarLayout = 2131296713;
    public static final int lock = 2131296715;
    public static final int logInOutIcon = 2131296716;
    public static final int logInOutProgress = 2131296717;
    public static final int logInOutTitle = 2131296718;
    public static final int loginBtns = 2131296719;
    public static final int loginToFollowBtn = 2131296721;
    public static final int magicBrushBtn = 2131296723;
    public static final int main = 2131296724;
    public static final int masked = 2131296726;
    public static final int masksBtn = 2131296727;
    public static final int masksRV = 2131296728;
    public static final int media_actions = 2131296729;
    public static final int message = 2131296732;
    public static final int messenger_send_button = 2131296733;
    public static final int middle = 2131296734;
    public static final int mini = 2131296735;
    public static final int mirror = 2131296736;
    /**
     * From mirror (2131296736) to month_grid (2131296740), the step is four, and the month_ fields
     * that follow run without a gap up to 2131296745.
     */
    public static final int month_grid = 2131296740;
    public static final int month_navigation_bar = 2131296741;
    public static final int month_navigation_fragment_toggle = 2131296742;
    public static final int month_navigation_next = 2131296743;
    public static final int month_navigation_previous = 2131296744;
    public static final int month_title = 2131296745;
    public static final int monthly = 2131296746;
    public static final int moreAppsBtn = 2131296749;
    public static final int moreAppsIcon = 2131296750;
    public static final int moreAppsText = 2131296751;
    public static final int motion_base = 2131296752;
    public static final int movee = 2131296753;
    public static final int msg = 2131296754;
    /**
     * The mtrl_ fields fill 2131296755 through 2131296775 with no gap, 21 values in all. In the
     * sort order, mtrl_calendar_ names come before mtrl_card_, because 'l' sorts before 'r'.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296755;
    public static final int mtrl_calendar_days_of_week = 2131296756;
    public static final int mtrl_calendar_frame = 2131296757;
    public static final int mtrl_calendar_main_pane = 2131296758;
    public static final int mtrl_calendar_months = 2131296759;
    public static final int mtrl_calendar_selection_frame = 2131296760;
    public static final int mtrl_calendar_text_input_frame = 2131296761;
    public static final int mtrl_calendar_year_selector_frame = 2131296762;
    public static final int mtrl_card_checked_layer_id = 2131296763;
    public static final int mtrl_child_content_container = 2131296764;
    public static final int mtrl_internal_children_alpha_tag = 2131296765;
    public static final int mtrl_motion_snapshot_view = 2131296766;
    public static final int mtrl_picker_fullscreen = 2131296767;
    public static final int mtrl_picker_header = 2131296768;
    public static final int mtrl_picker_header_selection_text = 2131296769;
    public static final int mtrl_picker_header_title_and_selection = 2131296770;
    public static final int mtrl_picker_header_toggle = 2131296771;
    public static final int mtrl_picker_text_input_date = 2131296772;
    public static final int mtrl_picker_text_input_range_end = 2131296773;
    public static final int mtrl_picker_text_input_range_start = 2131296774;
    public static final int mtrl_picker_title_text = 2131296775;
    public static final int multiply = 2131296776;
    public static final int name = 2131296777;
    public static final int nav_controller_view_tag = 2131296779;
    public static final int nav_host_fragment_container = 2131296780;
    public static final int navigation_header_container = 2131296781;
    public static final int never = 2131296782;
    public static final int never_display = 2131296783;
    public static final int nextBtn = 2131296784;
    public static final int no = 2131296785;
    public static final int noInternetConnection = 2131296787;
    public static final int noResults = 2131296788;
    public static final int noSubscriptions = 2131296790;
    /**
     * none is a nonzero value like every other field. All values here are positive, so 0, −1 or
     * any negative sentinel never equals a field, and none cannot be swapped for 0.
     */
    public static final int none = 2131296791;
    public static final int normal = 2131296792;
    /**
     * The three notification_ fields use 2131296793 to 2131296795 with no gap.
     */
    public static final int notification_background = 2131296793;
    public static final int notification_main_column = 2131296794;
    public static final int notification_main_column_container = 2131296795;
    public static final int off = 2131296796;
    public static final int offsetSlider = 2131296797;
    /**
     * off (2131296796) and on (2131296799) are three apart, with offsetSlider between them and
     * 2131296798 belonging to no field. No two fields are linked by their values.
     */
    public static final int on = 2131296799;
    public static final int onAttachStateChangeListener = 2131296800;
    public static final int onDateChanged = 2131296801;
    public static final int opacitySlider = 2131296803;
    public static final int opacityText = 2131296804;
    public static final int open = 2131296805;
    public static final int open_graph = 2131296806;
    public static final int outline = 2131296807;
    public static final int packed = 2131296809;
    public static final int page = 2131296810;
    public static final int parallax = 2131296812;
    public static final int parent = 2131296813;
    public static final int parentPanel = 2131296814;
    public static final int parentRelative = 2131296815;
    public static final int parent_matrix = 2131296816;
    public static final int password_toggle = 2131296817;
    public static final int path = 2131296818;
    public static final int pathRelative = 2131296819;
    public static final int payJustOnesBtn = 2131296820;
    public static final int percent = 2131296822;
    public static final int pin = 2131296824;
    public static final int position = 2131296826;
    public static final int postLayout = 2131296827;
    public static final int preview = 2131296828;
    public static final int previewProgress = 2131296829;
    public static final int priceTV = 2131296831;
    public static final int privacyPolicyBtn = 2131296833;
    public static final int privacyPolicyIcon = 2131296834;
    public static final int privacyPolicyText = 2131296835;
    public static final int profileBtn = 2131296836;
    public static final int profileEditFragment = 2131296837;
    public static final int profileFeed = 2131296838;
    public static final int profileNavHostFragment = 2131296839;
    public static final int profileWrapper = 2131296840;
    public static final int progress = 2131296841;
    public static final int progressLayout = 2131296842;
    public static final int progress_bar = 2131296843;
    public static final int progress_circular = 2131296844;
    public static final int progress_horizontal = 2131296845;
    public static final int radio = 2131296846;
    public static final int randomBtn = 2131296847;
    /**
     * From randomBtn (2131296847) to rectangles (2131296849), one integer is skipped.
     */
    public static final int rectangles = 2131296849;
    public static final int recyclerView = 2131296850;
    public static final int redoBtn = 2131296852;
    public static final int refresh = 2131296853;
    public static final int repairModeBtn = 2131296854;
    public static final int repeat = 2131296855;
    public static final int retryBtn = 2131296856;
    public static final int reverseSawtooth = 2131296857;
    public static final int right = 2131296858;
    public static final int rightArrowBtn = 2131296859;
    public static final int rightBottom = 2131296860;
    public static final int rightBottomCrop = 2131296861;
    public static final int rightCenter = 2131296862;
    public static final int rightCenterCrop = 2131296863;
    public static final int rightTop = 2131296864;
    public static final int rightTopCrop = 2131296865;
    public static final int right_icon = 2131296866;
    public static final int right_side = 2131296867;
    public static final int root = 2131296868;
    public static final int rounded = 2131296869;
    public static final int row_index_key = 2131296870;
    public static final int saturation = 2131296872;
    public static final int saturationSlider = 2131296873;
    public static final int saveBtn = 2131296875;
    public static final int saveDestinations = 2131296876;
    public static final int saveProgress = 2131296878;
    public static final int saveProgressLayout = 2131296879;
    public static final int saveProgressTitle = 2131296880;
    public static final int saveProgressValue = 2131296881;
    public static final int saveToGallery = 2131296882;
    public static final int saveToGallerySwitch = 2131296883;
    public static final int saveToMyFeed = 2131296884;
    public static final int saveToMyFeedSwitch = 2131296885;
    public static final int save_non_transition_alpha = 2131296886;
    public static final int save_overlay_view = 2131296887;
    public static final int sawtooth = 2131296889;
    public static final int scale = 2131296890;
    public static final int screen = 2131296891;
    public static final int scrollIndicatorDown = 2131296894;
    public static final int scrollIndicatorUp = 2131296895;
    public static final int scrollView = 2131296896;
    public static final int scrollable = 2131296897;
    public static final int searchField = 2131296898;
    /**
     * searchField (2131296898) comes before search_badge (2131296899) because 'F' (70) sorts
     * before '_' (95). The ten search_ fields after it fill 2131296899 to 2131296908 with no gap.
     */
    public static final int search_badge = 2131296899;
    public static final int search_bar = 2131296900;
    public static final int search_button = 2131296901;
    public static final int search_close_btn = 2131296902;
    public static final int search_edit_frame = 2131296903;
    public static final int search_go_btn = 2131296904;
    public static final int search_mag_icon = 2131296905;
    public static final int search_plate = 2131296906;
    public static final int search_src_text = 2131296907;
    public static final int search_voice_btn = 2131296908;
    public static final int select_dialog_listview = 2131296909;
    public static final int selected = 2131296910;
    public static final int settingsBtn = 2131296911;
    public static final int settingsItems = 2131296913;
    public static final int settingsTop = 2131296914;
    public static final int shapical = 2131296915;
    public static final int shapicalX = 2131296916;
    public static final int shareBtn = 2131296917;
    public static final int shopBtn = 2131296918;
    public static final int shopBtnTitle = 2131296919;
    public static final int shortcut = 2131296921;
    public static final int showCustom = 2131296922;
    public static final int showHideBtn = 2131296923;
    public static final int showHideIcon = 2131296924;
    public static final int showHideOtherLayersBtn = 2131296925;
    public static final int showHome = 2131296926;
    public static final int showTitle = 2131296927;
    public static final int sin = 2131296928;
    public static final int singleMonthly = 2131296929;
    public static final int singleSubExists = 2131296930;
    public static final int singleSubs = 2131296931;
    public static final int singleSubsDescrLine1 = 2131296932;
    public static final int singleSubsDescrLine2 = 2131296933;
    public static final int singleSubsLoading = 2131296934;
    public static final int singleSubsProgress = 2131296935;
    public static final int singleYearly = 2131296936;
    public static final int sixhands = 2131296937;
    public static final int sixhandsBtn = 2131296938;
    public static final int slide = 2131296940;
    /**
     * From slide (2131296940) to sliders (2131296947) is the largest step between neighbouring
     * fields, a difference of seven, which leaves six integers belonging to no field.
     */
    public static final int sliders = 2131296947;
    public static final int small = 2131296948;
    public static final int smallLabel = 2131296949;
    /**
     * The fields from snEnterBioFragment to sn_profile_tab_graph fill 2131296950 through
     * 2131296964 with no gap. The camel-case names come before the underscore names because
     * uppercase letters sort before '_'.
     */
    public static final int snEnterBioFragment = 2131296950;
    public static final int snEnterInstagramFragment = 2131296951;
    public static final int snEnterUsernameFragment = 2131296952;
    public static final int snFeedFragment = 2131296953;
    public static final int snFullscreenEnterUsernameFragment = 2131296954;
    public static final int snFullscreenLoginFragment = 2131296955;
    public static final int snLoginFragment = 2131296956;
    public static final int snMainFragment = 2131296957;
    public static final int snProfileFragment = 2131296958;
    public static final int snProfileTab = 2131296959;
    public static final int snSettingsFragment = 2131296960;
    public static final int snShopFragment = 2131296961;
    public static final int sn_feed_tab_graph = 2131296962;
    public static final int sn_loading_graph = 2131296963;
    public static final int sn_profile_tab_graph = 2131296964;
    public static final int snackbar_action = 2131296965;
    public static final int snackbar_text = 2131296966;
    /**
     * From snackbar_text (2131296966) to social_network_graph (2131296969), two integers belong to
     * no field.
     */
    public static final int social_network_graph = 2131296969;
    public static final int soonText = 2131296970;
    public static final int space = 2131296971;
    public static final int spacer = 2131296972;
    public static final int spacingSlider = 2131296973;
    public static final int spline = 2131296975;
    public static final int split_action_bar = 2131296976;
    public static final int spread = 2131296977;
    public static final int spread_inside = 2131296978;
    public static final int square = 2131296979;
    public static final int src_atop = 2131296980;
    public static final int src_in = 2131296981;
    public static final int src_over = 2131296982;
    public static final int standard = 2131296983;
    public static final int star = 2131296984;
    public static final int start = 2131296985;
    public static final int startBtn = 2131296986;
    public static final int startHorizontal = 2131296987;
    public static final int startInside = 2131296988;
    /**
     * From startInside (2131296988) to startVertical (2131296991), 2131296989 and 2131296990
     * belong to no field.
     */
    public static final int startVertical = 2131296991;
    public static final int staticLayout = 2131296992;
    public static final int staticPostLayout = 2131296993;
    public static final int status_bar_latest_event_content = 2131296994;
    public static final int stop = 2131296995;
    public static final int storeBtn = 2131296996;
    public static final int stretch = 2131296997;
    public static final int submenuarrow = 2131296998;
    public static final int submit_area = 2131296999;
    /**
     * subscribeProgress, at 2131297000, is a step of one from the value above it. It is the first
     * field whose value is at least 2131297000.
     */
    public static final int subscribeProgress = 2131297000;
    public static final int swipeToRefresh = 2131297002;
    public static final int tabMode = 2131297003;
    public static final int tabVP = 2131297004;
    /**
     * The eight tag_ fields use 2131297005 to 2131297012 with no gap. After them, 2131297013
     * belongs to no field before termsOfUseBtn.
     */
    public static final int tag_accessibility_actions = 2131297005;
    public static final int tag_accessibility_clickable_spans = 2131297006;
    public static final int tag_accessibility_heading = 2131297007;
    public static final int tag_accessibility_pane_title = 2131297008;
    public static final int tag_screen_reader_focusable = 2131297009;
    public static final int tag_transition_group = 2131297010;
    public static final int tag_unhandled_key_event_manager = 2131297011;
    public static final int tag_unhandled_key_listeners = 2131297012;
    public static final int termsOfUseBtn = 2131297014;
    public static final int termsOfUseIcon = 2131297015;
    public static final int termsOfUseText = 2131297016;
    public static final int test_checkbox_android_button_tint = 2131297017;
    public static final int test_checkbox_app_button_tint = 2131297018;
    public static final int test_radiobutton_android_button_tint = 2131297019;
    public static final int test_radiobutton_app_button_tint = 2131297020;
    public static final int text = 2131297021;
    /**
     * text is 2131297021 and text2 is 2131297023, so 2131297022 belongs to no field. text + 1
     * therefore matches nothing, even though text and text2 are neighbours.
     */
    public static final int text2 = 2131297023;
    public static final int textBtn = 2131297025;
    public static final int textSpacerNoButtons = 2131297027;
    public static final int textSpacerNoTitle = 2131297028;
    public static final int textWatcher = 2131297030;
    public static final int text_input_end_icon = 2131297031;
    public static final int text_input_start_icon = 2131297032;
    /**
     * texta comes after the text_input_ fields because 'a' (97) sorts after '_' (95). Its value,
     * 2131297033, is therefore twelve above text, even though both names start with "text".
     */
    public static final int texta = 2131297033;
    public static final int textinput_counter = 2131297034;
    public static final int textinput_error = 2131297035;
    public static final int textinput_helper_text = 2131297036;
    public static final int textinput_placeholder = 2131297037;
    public static final int textinput_prefix_text = 2131297038;
    public static final int textinput_suffix_text = 2131297039;
    public static final int time = 2131297040;
    public static final int title = 2131297042;
    public static final int titleDividerNoCustom = 2131297043;
    public static final int titleTV = 2131297045;
    public static final int title_template = 2131297046;
    public static final int titles = 2131297047;
    /**
     * The to… fields from toApp (2131297048) to toShop (2131297062) have several gaps, at
     * 2131297050, 2131297054, 2131297058 and 2131297060. Their names are neighbours, but their
     * values cannot be found by counting from toApp.
     */
    public static final int toApp = 2131297048;
    public static final int toAppFeed = 2131297049;
    public static final int toEditUsernameFragment = 2131297051;
    public static final int toEnterBio = 2131297052;
    public static final int toEnterInstagram = 2131297053;
    public static final int toEnterUsername = 2131297055;
    public static final int toGuestProfile = 2131297056;
    public static final int toLogin = 2131297057;
    public static final int toProfile = 2131297059;
    public static final int toSettings = 2131297061;
    public static final int toShop = 2131297062;
    /**
     * From toShop (2131297062) to toolsPanel (2131297065), two integers belong to no field.
     */
    public static final int toolsPanel = 2131297065;
    public static final int top = 2131297066;
    public static final int topPanel = 2131297069;
    public static final int touch_outside = 2131297070;
    public static final int transition_current_scene = 2131297073;
    public static final int transition_layout_save = 2131297074;
    public static final int transition_position = 2131297075;
    public static final int transition_scene_layoutid_cache = 2131297076;
    public static final int transition_transform = 2131297077;
    public static final int triangle = 2131297078;
    public static final int tryBtn = 2131297079;
    public static final int tryLabel = 2131297080;
    public static final int twitterBtn = 2131297081;
    public static final int twitterIcon = 2131297082;
    public static final int twitterText = 2131297083;
    public static final int unchecked = 2131297084;
    public static final int undoBtn = 2131297085;
    public static final int uniform = 2131297086;
    public static final int unionBtn = 2131297087;
    public static final int unknown = 2131297088;
    public static final int unlabeled = 2131297089;
    /**
     * The four unsplash fields use 2131297090 to 2131297093 with no gap, and up follows at
     * 2131297094.
     */
    public static final int unsplashBtn = 2131297090;
    public static final int unsplashBtnIcon = 2131297091;
    public static final int unsplashBtnText = 2131297092;
    public static final int unsplashSearchPanel = 2131297093;
    public static final int up = 2131297094;
    public static final int useLogo = 2131297095;
    public static final int userBlockHCenter = 2131297096;
    public static final int userBtn = 2131297097;
    public static final int userName = 2131297098;
    public static final int userNameArrowRight = 2131297099;
    public static final int userNameLabel = 2131297100;
    public static final int usernameExistsError = 2131297101;
    public static final int usernameField = 2131297102;
    public static final int usersRV = 2131297103;
    public static final int usersText = 2131297104;
    public static final int videoContent = 2131297105;
    public static final int view_offset_helper = 2131297106;
    public static final int visible = 2131297107;
    public static final int visible_removing_fragment_view_tag = 2131297108;
    public static final int wide = 2131297109;
    public static final int withText = 2131297110;
    public static final int withinBounds = 2131297111;
    public static final int wrap = 2131297112;
    public static final int wrap_content = 2131297113;
    public static final int yearly = 2131297114;
    /**
     * From yearly (2131297114) to yes (2131297117), 2131297115 and 2131297116 belong to no field.
     */
    public static final int yes = 2131297117;
    /**
     * zero_corner_chip ends the list at 2131297118. The values cover 862 integers (2131297118 −
     * 2131296257 + 1), of which 727 belong to fields and 135 do not. This largest value is
     * 16186529 below Integer.MAX_VALUE. Adding an int offset larger than that to it overflows to a
     * negative number.
     */
    public static final int zero_corner_chip = 2131297118;
}
