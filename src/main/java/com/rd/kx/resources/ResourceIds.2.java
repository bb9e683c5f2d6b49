package com.rd.kx.resources;

/**
 * Every field here is a compile-time constant, a static final int with a literal initializer.
 * javac therefore copies the number into each class that reads it, rather than reading this class
 * at run time. After changing any value, recompile every class that uses it, or the old number
 * stays in those classes. The same property lets these fields serve as case labels in a switch.
 */
public final class ResourceIds {

    /**
     * Every id in this class has the form 0x7F09xxxx. The top byte 0x7F leaves the sign bit clear,
     * so all values are positive ints. The second byte 0x09 is the same for every style. The low
     * 16 bits hold the entry index. Values rise strictly in source order, so no two styles share
     * an id.
     */
    public static final class Styles {
        /**
         * First style entry. 2131296256 is 0x7F090000, so its index is 0. Up to
         * message_item_style, each value is exactly one more than the one before, covering indexes
         * 0 to 281.
         */
        public static final int local_novideos_textview_style = 2131296256;
        public static final int local_title_bar_button = 2131296257;
        public static final int main_title_bar_button = 2131296258;
        public static final int main_title_textview_style = 2131296259;
        public static final int public_title_bar_button = 2131296260;
        public static final int selected_music_title_style = 2131296261;
        public static final int classify_gridview = 2131296262;
        public static final int main_help_hint_direction = 2131296263;
        public static final int search_title_button = 2131296264;
        public static final int AppBaseTheme = 2131296265;
        public static final int ActivityTheme_Light = 2131296266;
        public static final int AnimBottom = 2131296267;
        public static final int AnimFade = 2131296268;
        public static final int AnimFade2 = 2131296269;
        public static final int AnimHead = 2131296270;
        public static final int AnimTop = 2131296271;
        public static final int AnimTop2 = 2131296272;
        public static final int Anim_style = 2131296273;
        public static final int Anim_style2 = 2131296274;
        public static final int Animation_EffectsLiveCameraSetting = 2131296275;
        public static final int AnimationEnterActivity = 2131296276;
        public static final int CustomTabPageIndicator = 2131296277;
        public static final int Dialog_Fullscreen = 2131296278;
        public static final int Dialog_MaskLayer = 2131296279;
        public static final int ExtVideoInfoDialogStyleBottom = 2131296280;
        public static final int Font1_blue_2bb5fc = 2131296281;
        public static final int Font1_gray_333333 = 2131296282;
        public static final int Font1_white = 2131296283;
        public static final int Font2_black = 2131296284;
        public static final int Font2_blue_29abe2 = 2131296285;
        public static final int Font2_blue_2bb5fc = 2131296286;
        public static final int Font2_gray_333333 = 2131296287;
        public static final int Font2_gray_666666 = 2131296288;
        public static final int Font2_gray_999999 = 2131296289;
        public static final int Font2_white = 2131296290;
        public static final int Font3_black = 2131296291;
        public static final int Font3_blue_29abe2 = 2131296292;
        public static final int Font3_gray_333333 = 2131296293;
        public static final int Font3_gray_666666 = 2131296294;
        public static final int Font3_gray_8c8c8c = 2131296295;
        public static final int Font3_gray_999999 = 2131296296;
        public static final int Font3_gray_e2e2e2 = 2131296297;
        public static final int Font3_red_ff5a5a = 2131296298;
        public static final int Font3_white = 2131296299;
        public static final int Font4_black = 2131296300;
        public static final int Font4_blue_2bb5fc = 2131296301;
        public static final int Font4_gray_333333 = 2131296302;
        public static final int Font4_gray_666666 = 2131296303;
        public static final int Font4_gray_909fa8 = 2131296304;
        public static final int Font4_gray_999999 = 2131296305;
        public static final int Font4_white = 2131296306;
        public static final int Font5_black = 2131296307;
        public static final int Font5_blue_2bb5fc = 2131296308;
        public static final int Font5_white = 2131296309;
        public static final int Font5_white_80 = 2131296310;
        public static final int Font6_gray_666666 = 2131296311;
        public static final int Font6_white = 2131296312;
        public static final int Font6_white_80 = 2131296313;
        public static final int Font7_gray_333333 = 2131296314;
        public static final int Font7_white = 2131296315;
        public static final int Font8_blue_2bb5fc = 2131296316;
        public static final int FontA = 2131296317;
        public static final int FontB = 2131296318;
        public static final int FontC = 2131296319;
        public static final int FontD = 2131296320;
        public static final int FontE = 2131296321;
        public static final int FontF = 2131296322;
        public static final int FontG = 2131296323;
        public static final int FontH = 2131296324;
        public static final int FontI = 2131296325;
        public static final int FontJ = 2131296326;
        public static final int FontL = 2131296327;
        public static final int HeadScale = 2131296328;
        public static final int LoadingDialog = 2131296329;
        public static final int LoadingDialog_Fullscreen = 2131296330;
        public static final int MyAlertDialog = 2131296331;
        public static final int MyDialogStyle = 2131296332;
        public static final int MyDialogStyleBottom = 2131296333;
        public static final int MyDialogStyleTop = 2131296334;
        public static final int NPWidget = 2131296335;
        public static final int NPWidget_Holo_Light_NumberPicker = 2131296336;
        public static final int NPWidget_Holo_NumberPicker = 2131296337;
        public static final int NPWidget_NumberPicker = 2131296338;
        public static final int NotificationText = 2131296339;
        public static final int NotificationTitle = 2131296340;
        public static final int OneKeyShare_cancel = 2131296341;
        public static final int OverflowButton = 2131296342;
        public static final int Rd_Theme_ActionBar_TabTextStyle = 2131296343;
        public static final int SampleTheme = 2131296344;
        public static final int SampleTheme_Light = 2131296345;
        public static final int StyleBarTitle = 2131296346;
        public static final int TextAppearance_Holo_CalendarViewWeekDayView = 2131296347;
        public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 2131296348;
        public static final int TextAppearance_Small_CalendarViewWeekDayView = 2131296349;
        public static final int TextAppearance_TabPageIndicator = 2131296350;
        public static final int Theam_MyCustomDialogTheme = 2131296351;
        public static final int Theme = 2131296352;
        public static final int Theme_Dialog_Alert = 2131296353;
        public static final int Theme_MyDialog = 2131296354;
        public static final int Theme_Translucent = 2131296355;
        public static final int Theme_rd = 2131296356;
        public static final int Theme_rd_disableSplitTouch = 2131296357;
        public static final int Theme_rd_fullscreen = 2131296358;
        public static final int Theme_rd_sharesdk = 2131296359;
        public static final int Theme_rd_tabPage = 2131296360;
        public static final int Theme_vpiTabPageIndicatorStyle = 2131296361;
        public static final int ThemeEnterActivity = 2131296362;
        public static final int TimerTextStyle = 2131296363;
        public static final int Widget = 2131296364;
        public static final int Widget_CalendarView = 2131296365;
        public static final int Widget_DatePicker = 2131296366;
        public static final int Widget_GifView = 2131296367;
        public static final int Widget_Holo_CalendarView = 2131296368;
        public static final int Widget_Holo_DatePicker = 2131296369;
        public static final int Widget_Holo_Light_CalendarView = 2131296370;
        public static final int Widget_Holo_Light_DatePicker = 2131296371;
        public static final int Widget_IconPageIndicator = 2131296372;
        public static final int Widget_TabPageIndicator = 2131296373;
        public static final int YoukuDialog = 2131296374;
        public static final int actionbar_def_style = 2131296375;
        public static final int alert_dialog_bg_style = 2131296376;
        public static final int alert_dialog_negtive_btn_text_style = 2131296377;
        public static final int alert_listview_cancel_text_style = 2131296378;
        public static final int alert_listview_text_style = 2131296379;
        public static final int app_recommend_tab_radio = 2131296380;
        public static final int audio_text_style = 2131296381;
        public static final int baseline_style = 2131296382;
        public static final int bottom_line_edit_text_style = 2131296383;
        public static final int channel_rank_category_rank_text = 2131296384;
        public static final int channelsubtitle = 2131296385;
        public static final int chat_content_date_style = 2131296386;
        public static final int chat_text_date_style = 2131296387;
        public static final int chat_text_name_style = 2131296388;
        public static final int comment_code_default = 2131296389;
        public static final int config_button_item_style = 2131296390;
        public static final int config_item_style = 2131296391;
        public static final int config_item_text_style = 2131296392;
        public static final int default_audio_button = 2131296393;
        public static final int detail_bottom_control = 2131296394;
        public static final int detail_cache_item_no = 2131296395;
        public static final int detail_cache_item_normal_text = 2131296396;
        public static final int detail_cache_item_selected_text = 2131296397;
        public static final int detail_checktextview = 2131296398;
        public static final int detail_comment_btn = 2131296399;
        public static final int detail_comment_btn_push = 2131296400;
        public static final int detail_comment_input_hint = 2131296401;
        public static final int detail_comment_item_user = 2131296402;
        public static final int detail_comment_num = 2131296403;
        public static final int detail_comment_submit = 2131296404;
        public static final int detail_desc_item_no = 2131296405;
        public static final int detail_desc_item_no_mine = 2131296406;
        public static final int detail_intro_rate1 = 2131296407;
        public static final int detail_intro_rate2 = 2131296408;
        public static final int detail_intro_title = 2131296409;
        public static final int detail_item_content = 2131296410;
        public static final int detail_play_load = 2131296411;
        public static final int detail_play_load_name = 2131296412;
        public static final int detail_play_title = 2131296413;
        public static final int detail_pop_control = 2131296414;
        public static final int detail_pop_item = 2131296415;
        public static final int detail_replay = 2131296416;
        public static final int detail_title_item_no = 2131296417;
        public static final int detail_titles = 2131296418;
        public static final int devide_line_eee = 2131296419;
        public static final int dialog = 2131296420;
        public static final int dialogAnimation = 2131296421;
        public static final int dialogBtn = 2131296422;
        public static final int dialogBtnFont = 2131296423;
        public static final int dialogTitleFont = 2131296424;
        public static final int dialog_btn_text = 2131296425;
        public static final int dialog_fullscreen = 2131296426;
        public static final int dialog_msg = 2131296427;
        public static final int dot_style = 2131296428;
        public static final int download_progressbar_style = 2131296429;
        public static final int driverline = 2131296430;
        public static final int editTextActivityContent = 2131296431;
        public static final int editTextActivityTitle = 2131296432;
        public static final int edit_btn_text = 2131296433;
        public static final int edit_menu = 2131296434;
        public static final int epiTextStyle = 2131296435;
        public static final int epiTextStyleBase = 2131296436;
        public static final int epiTextWithTitleStyle = 2131296437;
        public static final int episode_pager_text = 2131296438;
        public static final int filterFirstTitleFont = 2131296439;
        public static final int filterItemFont = 2131296440;
        public static final int filterItemSelectedFont = 2131296441;
        public static final int filterSubTitleFont = 2131296442;
        public static final int filterTitleFont = 2131296443;
        public static final int gridStripeBottomFont = 2131296444;
        public static final int gridStripeBottomFontNew = 2131296445;
        public static final int gridStripeBottomFontRankFont = 2131296446;
        public static final int gridStripeBottomRatingFont = 2131296447;
        public static final int gridTitleFont = 2131296448;
        public static final int historyPlayFont = 2131296449;
        public static final int history_item_txt_first = 2131296450;
        public static final int history_item_txt_second = 2131296451;
        public static final int historycached = 2131296452;
        public static final int historypoint = 2131296453;
        public static final int homeTitleFont = 2131296454;
        public static final int homegridTitleFont = 2131296455;
        public static final int homegroupTitleFont = 2131296456;
        public static final int homepage_item_title_first = 2131296457;
        public static final int homepage_title_txt = 2131296458;
        public static final int homepagegridremask = 2131296459;
        public static final int homepagegridtext = 2131296460;
        public static final int homepagegridtitle = 2131296461;
        public static final int homepagetext = 2131296462;
        public static final int homepagetitle = 2131296463;
        public static final int horizontal_slide = 2131296464;
        public static final int info_title_style = 2131296465;
        public static final int item_idol_name_style = 2131296466;
        public static final int item_idol_summary_style = 2131296467;
        public static final int leba_bg_single_layout = 2131296468;
        public static final int letv_16_ececec = 2131296469;
        public static final int letv_19_9a9a9a = 2131296470;
        public static final int letv_19_e6e6e6 = 2131296471;
        public static final int letv_application_theme = 2131296472;
        public static final int letv_channel_filter_txt = 2131296473;
        public static final int letv_text_11_ff969696 = 2131296474;
        public static final int letv_text_11_ffdfdfdf = 2131296475;
        public static final int letv_text_13_ff00a0e9 = 2131296476;
        public static final int letv_text_13_ff393939 = 2131296477;
        public static final int letv_text_13_ff5c5c5c = 2131296478;
        public static final int letv_text_13_ff969696 = 2131296479;
        public static final int letv_text_13_ffa1a1a1 = 2131296480;
        public static final int letv_text_13_ffdfdfdf = 2131296481;
        public static final int letv_text_13_ffdfdfdf_shadow = 2131296482;
        public static final int letv_text_13_ffeaeaea = 2131296483;
        public static final int letv_text_13_ffececec = 2131296484;
        public static final int letv_text_13_fff6f6f6 = 2131296485;
        public static final int letv_text_13_ffffffff = 2131296486;
        public static final int letv_text_13_main_white = 2131296487;
        public static final int letv_text_14_ff00a0e9 = 2131296488;
        public static final int letv_text_14_ff969696 = 2131296489;
        public static final int letv_text_14_ffffffff = 2131296490;
        public static final int letv_text_15_ff000000 = 2131296491;
        public static final int letv_text_15_ff00a0e9 = 2131296492;
        public static final int letv_text_15_ff393939 = 2131296493;
        public static final int letv_text_15_ff5c5c5c = 2131296494;
        public static final int letv_text_15_ff969696 = 2131296495;
        public static final int letv_text_15_ffa1a1a1 = 2131296496;
        public static final int letv_text_15_ffececec = 2131296497;
        public static final int letv_text_18_ff393939 = 2131296498;
        public static final int letv_text_18_ff616161 = 2131296499;
        public static final int letv_text_18_ffdfdfdf = 2131296500;
        public static final int letv_text_18_ffdfdfdf_shadow = 2131296501;
        public static final int letv_text_18_ffffffff_shadow = 2131296502;
        public static final int letv_text_20_ff5c5c5c = 2131296503;
        public static final int letv_text_20_ffffffff = 2131296504;
        public static final int letv_text_21_ff000000 = 2131296505;
        public static final int letv_text_21_ff393939 = 2131296506;
        public static final int letv_text_21_ffa1a1a1 = 2131296507;
        public static final int letv_text_28_ffbababa = 2131296508;
        public static final int letv_text_30_bold_shadow_ffffff = 2131296509;
        public static final int letv_text_30_ffdfdfdf = 2131296510;
        public static final int letv_text_30_ffdfdfdf_shadow = 2131296511;
        /**
         * Index 256: 2131296512 - 2131296256 = 256 = 0x100. The index has outgrown one byte but
         * still fits in the low 16 bits, which allow up to 65535 before the type byte would
         * change.
         */
        public static final int letv_text_8_ffffffff = 2131296512;

        /**
         * 2131296513 is 0x7F090101, index 257. The blank line above only separates source lines;
         * the numbering continues without a gap.
         */
        public static final int linearlayout_h = 2131296513;
        public static final int listviewDialog = 2131296514;
        public static final int listviewDialogAnimation = 2131296515;
        public static final int listviewStyle_trans = 2131296516;
        public static final int listview_item_duration = 2131296517;
        public static final int listview_item_text_shadow = 2131296518;
        public static final int listview_item_text_time = 2131296519;
        public static final int local_item_edit = 2131296520;
        public static final int local_menu_radiobutton_spacing_style = 2131296521;
        public static final int local_menu_radiobutton_style = 2131296522;
        public static final int login_btn = 2131296523;
        public static final int login_code_default = 2131296524;
        public static final int login_edit = 2131296525;
        public static final int login_edit_wrong = 2131296526;
        public static final int logindialog = 2131296527;
        public static final int main_bottom_layout_style = 2131296528;
        public static final int main_entry_button = 2131296529;
        public static final int main_entry_no_videos = 2131296530;
        public static final int main_entry_tab_radio = 2131296531;
        public static final int main_text_style = 2131296532;
        public static final int main_title_listitem_textview_style = 2131296533;
        public static final int media_timeline_item = 2131296534;
        public static final int menuText = 2131296535;
        public static final int menu_style = 2131296536;
        public static final int message_item_style = 2131296537;
        /**
         * From here on the ids are not contiguous. Indexes 282 and 283 (2131296538, 2131296539)
         * have no field, and neither do indexes 285, 338, 354, 362 and 363. Never compute an id by
         * adding an offset to a neighbouring constant; always read the named field.
         */
        public static final int mix_audio_factor_progressbar = 2131296540;
        /**
         * 2131296541, index 285, has no field, so this value follows mix_audio_factor_progressbar
         * by two.
         */
        public static final int music_radio_button_style = 2131296542;
        public static final int music_radiobtn_style = 2131296543;
        public static final int mycenter_Font = 2131296544;
        public static final int mycenter_cat_grid_item_text = 2131296545;
        public static final int mycenter_grid_item_count_font = 2131296546;
        public static final int mycenter_grid_item_title_font = 2131296547;
        public static final int mycenter_header_complete_text_Font = 2131296548;
        public static final int mycenter_setting_cleartext_Font = 2131296549;
        public static final int mycenter_setting_listtext_Font = 2131296550;
        public static final int mycenter_setting_listtext_sub_Font = 2131296551;
        public static final int mycenter_top_user_desc = 2131296552;
        public static final int mycenter_top_user_name = 2131296553;
        public static final int mycenter_upload_btn_Font = 2131296554;
        public static final int mycenter_upload_detail_Font = 2131296555;
        public static final int mycenter_upload_item_Font = 2131296556;
        public static final int mycenter_upload_item_chinese_Font = 2131296557;
        public static final int mycenter_upload_item_number_Font = 2131296558;
        public static final int mycenter_upload_item_size_Font = 2131296559;
        public static final int mycenter_upload_video_tip_Font = 2131296560;
        public static final int mycenter_upload_video_uploadbtn_Font = 2131296561;
        public static final int near_tab_tv_style = 2131296562;
        /**
         * Field names stay exactly as written, including nornal_style and rigister_email_edit.
         * Renaming a field breaks every class that refers to it by that name.
         */
        public static final int nornal_style = 2131296563;
        public static final int padding_margin = 2131296564;
        public static final int player_setting_text = 2131296565;
        public static final int player_setting_text_title = 2131296566;
        public static final int player_total_time_text = 2131296567;
        public static final int popwin_anim_style = 2131296568;
        public static final int priview_text_style = 2131296569;
        public static final int public_titlebar_style_base = 2131296570;
        public static final int public_titlebar_style_new = 2131296571;
        public static final int register_btn = 2131296572;
        public static final int rigister_email_edit = 2131296573;
        public static final int save_record_video_button = 2131296574;
        public static final int save_record_video_button_bottom = 2131296575;
        public static final int save_record_video_button_single = 2131296576;
        public static final int save_record_video_button_text2 = 2131296577;
        public static final int score_style_all = 2131296578;
        public static final int search_lable_style = 2131296579;
        public static final int search_one_style = 2131296580;
        public static final int search_re_header = 2131296581;
        public static final int selectDialog = 2131296582;
        public static final int select_music_kx_music = 2131296583;
        public static final int select_music_local_music = 2131296584;
        public static final int setting_line = 2131296585;
        public static final int special_radio_btn_style = 2131296586;
        public static final int speed_line_style = 2131296587;
        public static final int speed_tv_style = 2131296588;
        public static final int stripeMiddleFont = 2131296589;
        public static final int styleEditorDuration = 2131296590;
        public static final int subTitleFont = 2131296591;
        public static final int sub_menu_rbtn_style = 2131296592;
        public static final int subtitle_menu_style = 2131296593;
        /**
         * 2131296594, index 338, has no field, so toastFont is two above subtitle_menu_style.
         */
        public static final int toastFont = 2131296595;
        public static final int toolbar_btn_txt = 2131296596;
        public static final int tudou_encrypt_dialog = 2131296597;
        public static final int tv_base = 2131296598;
        public static final int twvThumb = 2131296599;
        public static final int uploadTextViewStyle = 2131296600;
        public static final int user_btn_style = 2131296601;
        public static final int user_details = 2131296602;
        public static final int user_details_info = 2131296603;
        public static final int user_details_item_text = 2131296604;
        public static final int user_details_linearlayout = 2131296605;
        public static final int user_edit = 2131296606;
        public static final int user_edit_no_margin = 2131296607;
        public static final int user_sendCode_style = 2131296608;
        public static final int userlayout = 2131296609;
        /**
         * 2131296610, index 354, has no field, so this value is two above userlayout.
         */
        public static final int video_cmter_cmt_btn = 2131296611;
        public static final int video_cmter_head = 2131296612;
        public static final int video_cmter_remove_btn = 2131296613;
        public static final int video_detail_player = 2131296614;
        public static final int video_detail_player_bottom_btn = 2131296615;
        public static final int video_detail_player_text_style = 2131296616;
        public static final int video_editor_save_button = 2131296617;
        /**
         * 2131296618 and 2131296619, indexes 362 and 363, have no field, so this value is three
         * above video_editor_save_button.
         */
        public static final int video_list_grid_view_style = 2131296620;
        public static final int video_share_account_style = 2131296621;
        public static final int video_share_config_item_layout = 2131296622;
        public static final int video_share_upload_btn_style = 2131296623;
        public static final int video_title_activity_item_layout = 2131296624;
        public static final int video_title_edittext_style = 2131296625;
        public static final int video_title_textview_style = 2131296626;
        public static final int video_trim_time = 2131296627;
        public static final int video_trim_time_1 = 2131296628;
        public static final int video_trim_time_2 = 2131296629;
        public static final int wordpagechanneltitle = 2131296630;
        public static final int wordpagegridtitle = 2131296631;
        public static final int wordpageimagetitle = 2131296632;
        public static final int wordpagerecommendtitle = 2131296633;
        public static final int wordpagesubtitle = 2131296634;
        public static final int wordpagesubtitle2 = 2131296635;
        public static final int yinsi_item_menu_item_style = 2131296636;
        public static final int yinsi_item_menu_style = 2131296637;
        public static final int yinsi_menu_child_style = 2131296638;
        public static final int ypYoukuDialog = 2131296639;
        public static final int yp_normal_content = 2131296640;
        public static final int yp_youku_dialog_txt_cancel = 2131296641;
        /**
         * Last style, at index 386 (2131296642 - 2131296256). The indexes span 0 to 386, which is
         * 387 slots, but only 380 fields exist because of the seven unused indexes. Counting
         * fields does not give the next free index; check the highest value and the gaps instead.
         */
        public static final int yp_youku_dialog_txt_ok = 2131296642;
    }

    /**
     * Ids in this class use second byte 0x0A instead of 0x09, so a string id can never equal a
     * style id even when the low 16 bits match. For example, Add_a_friend is 2131361794 =
     * 0x7F0A0002, while main_title_bar_button, the style at index 2, is 0x7F090002.
     */
    public static final class StringIds {
    	/**
    	 * String entries start at index 1, not 0: 2131361793 - 2131361792 (0x7F0A0000) = 1.
    	 */
    	public static final int Add_a_button_was_clicked = 2131361793;
    	public static final int Add_a_friend = 2131361794;
    	public static final int Add_group_members_fail = 2131361795;
    	public static final int Agree_with_failure = 2131361796;
    	public static final int Agreed_to_your_group_chat_application = 2131361797;
    	public static final int Application_and_notify = 2131361798;
    	public static final int Apply_to_the_group_of = 2131361799;
    	public static final int Are_agree_with = 2131361800;
    	public static final int Are_connected_to_each_other = 2131361801;
    	public static final int Are_logged_out = 2131361802;
    	public static final int Are_moving_to_blacklist = 2131361803;
    	public static final int Are_removed = 2131361804;
    	/**
    	 * Last string entry, at index 13 (2131361805 - 2131361792). Strings run without gaps from
    	 * index 1 to index 13 in source order.
    	 */
    	public static final int Cant_chat_with_yourself = 2131361805;
    }
}
