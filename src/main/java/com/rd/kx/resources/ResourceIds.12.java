package com.rd.kx.resources;

/**
 * Holder for integer identifiers grouped by nested class. Every field is a compile-time constant,
 * so Java copies the value into each class that reads it. After a value here changes, every user
 * must be recompiled, or it keeps the old number.
 */
public final class ResourceIds {
    /**
     * Each entry is one above the entry before it, and entries run in name order. For example,
     * doodle_next_n is 2130837946 and doodle_next_p is 2130837947. If you insert a name, the ids
     * of every later name shift by one, so values should be regenerated rather than edited by
     * hand. All values shown are distinct. That matters if they are used as switch case labels,
     * where a duplicate would not compile.
     */
    public static final class Drawable2 {
        /**
         * The first entry shown. It also anchors the mosaic pattern below: style 03 starts two
         * values later, at 2130837916.
         */
        public static final int doodle_mosaic_sytle_02_n = 2130837914;
        public static final int doodle_mosaic_sytle_02_p = 2130837915;
        /**
         * From style 03 on, each style number has three adjacent ids: the plain name, then _n at
         * +1, then _p at +2. The next style starts at +3. So style 05 is 2130837916 + 6 =
         * 2130837922, and style 12 is 2130837916 + 27 = 2130837943. Style 02 is shown only with _n
         * and _p, so this arithmetic does not reach back to it.
         */
        public static final int doodle_mosaic_sytle_03 = 2130837916;
        public static final int doodle_mosaic_sytle_03_n = 2130837917;
        public static final int doodle_mosaic_sytle_03_p = 2130837918;
        public static final int doodle_mosaic_sytle_04 = 2130837919;
        public static final int doodle_mosaic_sytle_04_n = 2130837920;
        public static final int doodle_mosaic_sytle_04_p = 2130837921;
        public static final int doodle_mosaic_sytle_05 = 2130837922;
        public static final int doodle_mosaic_sytle_05_n = 2130837923;
        public static final int doodle_mosaic_sytle_05_p = 2130837924;
        public static final int doodle_mosaic_sytle_06 = 2130837925;
        public static final int doodle_mosaic_sytle_06_n = 2130837926;
        public static final int doodle_mosaic_sytle_06_p = 2130837927;
        public static final int doodle_mosaic_sytle_07 = 2130837928;
        public static final int doodle_mosaic_sytle_07_n = 2130837929;
        public static final int doodle_mosaic_sytle_07_p = 2130837930;
        public static final int doodle_mosaic_sytle_08 = 2130837931;
        public static final int doodle_mosaic_sytle_08_n = 2130837932;
        public static final int doodle_mosaic_sytle_08_p = 2130837933;
        public static final int doodle_mosaic_sytle_09 = 2130837934;
        public static final int doodle_mosaic_sytle_09_n = 2130837935;
        public static final int doodle_mosaic_sytle_09_p = 2130837936;
        public static final int doodle_mosaic_sytle_10 = 2130837937;
        public static final int doodle_mosaic_sytle_10_n = 2130837938;
        public static final int doodle_mosaic_sytle_10_p = 2130837939;
        public static final int doodle_mosaic_sytle_11 = 2130837940;
        public static final int doodle_mosaic_sytle_11_n = 2130837941;
        public static final int doodle_mosaic_sytle_11_p = 2130837942;
        public static final int doodle_mosaic_sytle_12 = 2130837943;
        public static final int doodle_mosaic_sytle_12_n = 2130837944;
        public static final int doodle_mosaic_sytle_12_p = 2130837945;
        /**
         * Wherever both an _n and a _p name exist for the same stem, they sort next to each other.
         * So _p is always _n + 1 here, as with doodle_next_n 2130837946 and doodle_next_p
         * 2130837947.
         */
        public static final int doodle_next_n = 2130837946;
        public static final int doodle_next_p = 2130837947;
        public static final int doodle_next_step_background = 2130837948;
        public static final int doodle_paint_background = 2130837949;
        public static final int doodle_paint_n = 2130837950;
        public static final int doodle_paint_p = 2130837951;
        public static final int doodle_previous_step_background = 2130837952;
        public static final int doodle_previous_step_n = 2130837953;
        public static final int doodle_previous_step_p = 2130837954;
        public static final int doodle_seek_bar_background = 2130837955;
        public static final int doodle_seek_bar_progress = 2130837956;
        public static final int doodle_seek_bar_thum = 2130837957;
        public static final int down = 2130837958;
        public static final int down_btn = 2130837959;
        public static final int down_more = 2130837960;
        public static final int download = 2130837961;
        public static final int download_btn = 2130837962;
        public static final int download_btn_bg = 2130837963;
        public static final int downmoremusic_n = 2130837964;
        public static final int downmoremusic_p = 2130837965;
        public static final int draft_list_item_backgroup = 2130837966;
        public static final int draft_list_item_text_color = 2130837967;
        public static final int draft_list_item_title_text_color = 2130837968;
        public static final int draggable_grid_close_item = 2130837969;
        public static final int draggable_grid_close_item_n = 2130837970;
        public static final int driverhint = 2130837971;
        public static final int duration_icon = 2130837972;
        public static final int dx_checkbox_gray_on = 2130837973;
        public static final int dx_checkbox_off = 2130837974;
        public static final int dx_checkbox_on = 2130837975;
        public static final int edit = 2130837976;
        public static final int edit_add_background_n = 2130837977;
        public static final int edit_add_background_p = 2130837978;
        public static final int edit_audio = 2130837979;
        public static final int edit_audio_del_n = 2130837980;
        public static final int edit_audio_del_p = 2130837981;
        public static final int edit_audio_del_recoder = 2130837982;
        public static final int edit_audio_n = 2130837983;
        public static final int edit_audio_p = 2130837984;
        public static final int edit_audio_play_n = 2130837985;
        public static final int edit_audio_play_p = 2130837986;
        public static final int edit_audio_play_recoder = 2130837987;
        public static final int edit_audio_start_n = 2130837988;
        public static final int edit_audio_start_p = 2130837989;
        public static final int edit_audio_start_recoder = 2130837990;
        public static final int edit_clear = 2130837991;
        public static final int edit_control = 2130837992;
        public static final int edit_crop_play_progress_bar = 2130837993;
        public static final int edit_crop_proportion_selected = 2130837994;
        public static final int edit_crop_select_left = 2130837995;
        public static final int edit_crop_select_right = 2130837996;
        public static final int edit_del = 2130837997;
        public static final int edit_doodle = 2130837998;
        public static final int edit_doodle_n = 2130837999;
        public static final int edit_doodle_p = 2130838000;
        public static final int edit_filter = 2130838001;
        public static final int edit_filter_n = 2130838002;
        public static final int edit_filter_p = 2130838003;
        public static final int edit_function_item_list_bg = 2130838004;
        public static final int edit_music = 2130838005;
        public static final int edit_music_n = 2130838006;
        public static final int edit_music_p = 2130838007;
        public static final int edit_n = 2130838008;
        public static final int edit_p = 2130838009;
        /**
         * The peiyin names carry _ed and _n suffixes, not _n and _p. In name order _ed comes
         * first, so edit_peiyin_listen_ed is 2130838011 and edit_peiyin_listen_n is 2130838012.
         */
        public static final int edit_peiyin_listen = 2130838010;
        public static final int edit_peiyin_listen_ed = 2130838011;
        public static final int edit_peiyin_listen_n = 2130838012;
        public static final int edit_peiyin_reset = 2130838013;
        public static final int edit_peiyin_reset_ed = 2130838014;
        public static final int edit_peiyin_reset_n = 2130838015;
        public static final int edit_special = 2130838016;
        public static final int edit_special_n = 2130838017;
        public static final int edit_special_p = 2130838018;
        public static final int edit_text_bg = 2130838019;
        public static final int edit_text_color = 2130838020;
        public static final int edit_text_color_p = 2130838021;
        public static final int edit_theme = 2130838022;
        public static final int edit_transition = 2130838023;
        public static final int edit_transition_n = 2130838024;
        public static final int edit_transition_p = 2130838025;
        public static final int edit_videoinfo_address_seleor = 2130838026;
        public static final int edit_word = 2130838027;
        public static final int edit_word_n = 2130838028;
        public static final int edit_word_p = 2130838029;
        public static final int editor_save_share_btn_back = 2130838030;
        public static final int editor_save_share_btn_n = 2130838031;
        public static final int editor_save_share_btn_p = 2130838032;
        public static final int editor_titlebar_icon = 2130838033;
        public static final int editpage_conten_sharing_selected = 2130838034;
        public static final int editpage_conten_sharing_selector = 2130838035;
        public static final int editpage_conten_sharing_unselected = 2130838036;
        public static final int edittext_back = 2130838037;
        /**
         * These names sort as text, not as numbers, so the id does not grow with the numeric
         * suffix. ee_1 is 2130838038 and ee_10 is 2130838039, but ee_2 is 2130838049 and ee_9 is
         * 2130838072. Computing ee_k as ee_1 + (k - 1) returns the wrong entry for every k above
         * 1.
         */
        public static final int ee_1 = 2130838038;
        public static final int ee_10 = 2130838039;
        public static final int ee_11 = 2130838040;
        public static final int ee_12 = 2130838041;
        public static final int ee_13 = 2130838042;
        public static final int ee_14 = 2130838043;
        public static final int ee_15 = 2130838044;
        public static final int ee_16 = 2130838045;
        public static final int ee_17 = 2130838046;
        public static final int ee_18 = 2130838047;
        public static final int ee_19 = 2130838048;
        public static final int ee_2 = 2130838049;
        public static final int ee_20 = 2130838050;
        public static final int ee_21 = 2130838051;
        public static final int ee_22 = 2130838052;
        public static final int ee_23 = 2130838053;
        public static final int ee_24 = 2130838054;
        public static final int ee_25 = 2130838055;
        public static final int ee_26 = 2130838056;
        public static final int ee_27 = 2130838057;
        public static final int ee_28 = 2130838058;
        public static final int ee_29 = 2130838059;
        public static final int ee_3 = 2130838060;
        public static final int ee_30 = 2130838061;
        public static final int ee_31 = 2130838062;
        public static final int ee_32 = 2130838063;
        public static final int ee_33 = 2130838064;
        public static final int ee_34 = 2130838065;
        public static final int ee_35 = 2130838066;
        public static final int ee_4 = 2130838067;
        public static final int ee_5 = 2130838068;
        public static final int ee_6 = 2130838069;
        public static final int ee_7 = 2130838070;
        public static final int ee_8 = 2130838071;
        public static final int ee_9 = 2130838072;
        public static final int empty = 2130838073;
        public static final int empty_photo = 2130838074;
        public static final int factor_progress = 2130838075;
        public static final int fangda = 2130838076;
        public static final int fanhui = 2130838077;
        public static final int feedback_content_back = 2130838078;
        public static final int filter_gray = 2130838079;
        public static final int filter_gutongse = 2130838080;
        public static final int filter_lanseshike = 2130838081;
        public static final int filter_lengyan = 2130838082;
        public static final int filter_normal = 2130838083;
        public static final int filter_nuanyangyang = 2130838084;
        public static final int filter_p = 2130838085;
        public static final int filter_sepia = 2130838086;
        public static final int filter_youge = 2130838087;
        /**
         * The run of consecutive values breaks after this entry. finish_scan is 2130838088 and
         * focus_focus_failed is 2130838107, so the 18 values from 2130838089 to 2130838106 are not
         * assigned in this class. Any code that steps by one across this point lands on unnamed
         * ids.
         */
        public static final int finish_scan = 2130838088;
        public static final int focus_focus_failed = 2130838107;
        public static final int focus_focused = 2130838108;
        public static final int focus_focusing = 2130838109;
        public static final int folder_n = 2130838110;
        public static final int folder_p = 2130838111;
        public static final int frame = 2130838112;
        public static final int full2half = 2130838113;
        public static final int full_nor = 2130838114;
        public static final int full_press = 2130838115;
        public static final int full_selecter = 2130838116;
        public static final int fullhalf = 2130838117;
        public static final int gallery_image_failed = 2130838118;
        public static final int gallery_video_failed = 2130838119;
        /**
         * gete_0 through gete_3 are consecutive, 2130838120 to 2130838123, so gete_0 + i works for
         * i from 0 to 3. gete_icon follows at gete_0 + 4.
         */
        public static final int gete_0 = 2130838120;
        public static final int gete_1 = 2130838121;
        public static final int gete_2 = 2130838122;
        public static final int gete_3 = 2130838123;
        public static final int gete_icon = 2130838124;
        public static final int gray_point = 2130838125;
        public static final int group_icon = 2130838126;
        public static final int groups_icon = 2130838127;
        public static final int half_normal = 2130838128;
        public static final int half_selected = 2130838129;
        public static final int half_selecter = 2130838130;
        public static final int handleft = 2130838131;
        public static final int handline = 2130838132;
        public static final int handright = 2130838133;
        public static final int head_audio = 2130838134;
        public static final int header_audio_n = 2130838135;
        public static final int header_audio_p = 2130838136;
        public static final int header_loved = 2130838137;
        public static final int help_icon = 2130838138;
        public static final int help_refresh = 2130838139;
        public static final int hository_del_btn = 2130838140;
        public static final int hository_del_n = 2130838141;
        public static final int hository_del_p = 2130838142;
        public static final int hot_search = 2130838143;
        /**
         * huaijiu_1 through huaijiu_4 are consecutive from 2130838144. huaijiu_icon follows at
         * 2130838148, and huanjiu_icon, a separate name, at 2130838149.
         */
        public static final int huaijiu_1 = 2130838144;
        public static final int huaijiu_2 = 2130838145;
        public static final int huaijiu_3 = 2130838146;
        public static final int huaijiu_4 = 2130838147;
        public static final int huaijiu_icon = 2130838148;
        public static final int huanjiu_icon = 2130838149;
        public static final int hx_chat = 2130838150;
        public static final int hx_chat_n = 2130838151;
        public static final int hx_chat_p = 2130838152;
        public static final int ic_action_brush = 2130838153;
        public static final int ic_action_eraser = 2130838154;
        public static final int ic_action_next_step = 2130838155;
        public static final int ic_action_previous_step = 2130838156;
        public static final int ic_action_search = 2130838157;
        public static final int ic_gallery_empty = 2130838158;
        public static final int ic_gallery_empty1 = 2130838159;
        public static final int ic_gallery_play = 2130838160;
        public static final int ic_gallery_stop = 2130838161;
        public static final int ic_icon_drawer_select_bg = 2130838162;
        public static final int ic_icon_drawer_select_iv = 2130838163;
        public static final int ic_launcher = 2130838164;
        public static final int ic_playhead = 2130838165;
        public static final int ic_qcode = 2130838166;
        public static final int icon_account = 2130838167;
        public static final int icon_effects_default = 2130838168;
        public static final int icon_main_entry_score = 2130838169;
        public static final int icon_main_entry_setup = 2130838170;
        public static final int icon_marka = 2130838171;
        public static final int icon_mute_normal = 2130838172;
        public static final int icon_mute_on = 2130838173;
        public static final int icon_pwd = 2130838174;
        public static final int icon_speaker_normal = 2130838175;
        public static final int icon_speaker_on = 2130838176;
        public static final int icon_transparent = 2130838177;
        public static final int image_crop_bottom_bg = 2130838178;
        public static final int img_cancel = 2130838179;
        public static final int import_crop_button_click_next = 2130838180;
        public static final int import_crop_click_next_n = 2130838181;
        public static final int import_crop_click_next_p = 2130838182;
        public static final int indicator_arrow = 2130838183;
        public static final int indicator_bg_bottom = 2130838184;
        public static final int indicator_bg_top = 2130838185;
        public static final int input_bar_bg_active = 2130838186;
        public static final int input_bar_bg_normal = 2130838187;
        public static final int inputmanager = 2130838188;
        public static final int inputmanager_n = 2130838189;
        public static final int inputmanager_p = 2130838190;
        public static final int invite = 2130838191;
        public static final int invite_btn_bg = 2130838192;
        public static final int invite_contact = 2130838193;
        public static final int invite_contact_n = 2130838194;
        public static final int invite_contact_p = 2130838195;
        public static final int invite_n = 2130838196;
        public static final int invite_p = 2130838197;
        public static final int invite_search = 2130838198;
        public static final int invite_sina = 2130838199;
        public static final int invite_sina_n = 2130838200;
        public static final int invite_sina_p = 2130838201;
        public static final int iqiyi_icon = 2130838202;
        public static final int item1 = 2130838203;
        public static final int item_background_holo_dark = 2130838204;
        public static final int item_background_holo_light = 2130838205;
        public static final int item_frame = 2130838206;
        public static final int item_selected_02 = 2130838207;
        public static final int item_selected_flag_hide = 2130838208;
        public static final int item_selected_flag_show = 2130838209;
        /**
         * The level words sort alphabetically as one, three, two, zero, so the ids do not follow
         * level order. Within each word, _active is one below _normal, for example 2130838210 and
         * 2130838211 for one. Indexing by level needs an explicit lookup, not arithmetic.
         */
        public static final int iv_sound_one_active = 2130838210;
        public static final int iv_sound_one_normal = 2130838211;
        public static final int iv_sound_three_active = 2130838212;
        public static final int iv_sound_three_normal = 2130838213;
        public static final int iv_sound_two_active = 2130838214;
        public static final int iv_sound_two_normal = 2130838215;
        public static final int iv_sound_zero_active = 2130838216;
        public static final int iv_sound_zero_normal = 2130838217;
        public static final int iv_tohalf_active = 2130838218;
        public static final int iv_tohalf_normal = 2130838219;
        public static final int join_tab_back = 2130838220;
        public static final int kxsp_back_button_selector = 2130838221;
        public static final int leba_bg_single_selected = 2130838222;
        public static final int leba_bg_single_selector = 2130838223;
        public static final int leba_bg_single_unselected = 2130838224;
        /**
         * lengdiao_0 through lengdiao_4 are consecutive, 2130838225 to 2130838229, so lengdiao_0 +
         * i gives lengdiao_i for i from 0 to 4. lengdiao_icon is next at 2130838230.
         */
        public static final int lengdiao_0 = 2130838225;
        public static final int lengdiao_1 = 2130838226;
        public static final int lengdiao_2 = 2130838227;
        public static final int lengdiao_3 = 2130838228;
        public static final int lengdiao_4 = 2130838229;
        public static final int lengdiao_icon = 2130838230;
        public static final int letv_ad_play_time_background = 2130838231;
        public static final int letv_pl_back_white_selecter = 2130838232;
        /**
         * The five battery levels are consecutive: letv_pl_battery1 + (k - 1) gives level k for k
         * from 1 to 5, that is 2130838233 to 2130838237. letv_pl_battery_charge comes right after,
         * at 2130838238, so it takes the slot a sixth level would occupy.
         */
        public static final int letv_pl_battery1 = 2130838233;
        public static final int letv_pl_battery2 = 2130838234;
        public static final int letv_pl_battery3 = 2130838235;
        public static final int letv_pl_battery4 = 2130838236;
        public static final int letv_pl_battery5 = 2130838237;
        public static final int letv_pl_battery_charge = 2130838238;
        public static final int letv_pl_brightness_icon = 2130838239;
        public static final int letv_pl_btn_back_default = 2130838240;
        public static final int letv_pl_btn_back_default_white = 2130838241;
        public static final int letv_pl_btn_back_focus = 2130838242;
        public static final int letv_pl_channel_list_item_selecter = 2130838243;
        public static final int letv_pl_channel_list_text_selecter = 2130838244;
        public static final int letv_pl_gesture_seek_bg = 2130838245;
        public static final int letv_pl_lay_controller_top_bg = 2130838246;
        public static final int letv_pl_net_no = 2130838247;
        public static final int letv_pl_net_wifi = 2130838248;
        public static final int letv_pl_play_controller_bottom_bg = 2130838249;
        public static final int letv_pl_play_controller_left_btn = 2130838250;
        public static final int letv_pl_play_controller_left_btn_normal = 2130838251;
        public static final int letv_pl_play_controller_left_btn_selected = 2130838252;
        /**
         * Each play-controller button stem is followed directly by its _normal and _selected
         * forms. For pause, those are 2130838253, 2130838254 and 2130838255.
         */
        public static final int letv_pl_play_controller_pause_btn = 2130838253;
        public static final int letv_pl_play_controller_pause_btn_normal = 2130838254;
        public static final int letv_pl_play_controller_pause_btn_selected = 2130838255;
        public static final int letv_pl_play_controller_play_btn = 2130838256;
        public static final int letv_pl_play_controller_play_btn_normal = 2130838257;
        public static final int letv_pl_play_controller_play_btn_selected = 2130838258;
        public static final int letv_pl_play_controller_player_thumb = 2130838259;
        public static final int letv_pl_play_controller_progress_style = 2130838260;
        public static final int letv_pl_play_controller_right_btn = 2130838261;
        public static final int letv_pl_play_controller_right_btn_normal = 2130838262;
        public static final int letv_pl_play_controller_right_btn_selected = 2130838263;
        public static final int letv_pl_play_controller_volume_bg = 2130838264;
        public static final int letv_pl_play_controller_volume_thumb = 2130838265;
        public static final int letv_pl_play_hd_bg = 2130838266;
        public static final int letv_pl_play_skip = 2130838267;
        public static final int letv_pl_progress_bg = 2130838268;
        public static final int letv_pl_progress_secondary = 2130838269;
        public static final int letv_pl_progress_seek = 2130838270;
        /**
         * As with the iv_sound names, the words sort as one, seekbar_style, three, two, zero. So
         * letv_pl_sound_seekbar_style, 2130838272, falls between the level ids, and the four
         * levels cannot be reached by adding an index.
         */
        public static final int letv_pl_sound_one = 2130838271;
        public static final int letv_pl_sound_seekbar_style = 2130838272;
        public static final int letv_pl_sound_three = 2130838273;
        public static final int letv_pl_sound_two = 2130838274;
        public static final int letv_pl_sound_zero = 2130838275;
        public static final int letv_pl_text_blue_selection = 2130838276;
        public static final int letv_pl_text_blue_white_selection = 2130838277;
        public static final int letv_pl_volume_icon = 2130838278;
        public static final int level_sound_image = 2130838279;
        public static final int line_hand = 2130838280;
        public static final int list_devider = 2130838281;
        public static final int list_divider_holo_dark = 2130838282;
        public static final int list_divider_holo_light = 2130838283;
        public static final int list_focused_holo = 2130838284;
        public static final int list_longpressed_holo = 2130838285;
        public static final int list_pressed_holo_dark = 2130838286;
        public static final int list_pressed_holo_light = 2130838287;
        public static final int list_selector_background_transition_holo_dark = 2130838288;
        public static final int list_selector_background_transition_holo_light = 2130838289;
        public static final int list_selector_disabled_holo_dark = 2130838290;
        public static final int list_selector_disabled_holo_light = 2130838291;
        public static final int listview_divider = 2130838292;
        public static final int listview_divider_line = 2130838293;
        public static final int listview_modify_title = 2130838294;
        public static final int listview_modify_title_n = 2130838295;
        public static final int listview_modify_title_p = 2130838296;
        public static final int live_seek_bar_style = 2130838297;
        public static final int living_beauty = 2130838298;
        public static final int living_beauty_n = 2130838299;
        public static final int living_beauty_p = 2130838300;
        public static final int living_waiting = 2130838301;
        public static final int living_watting_n = 2130838302;
        public static final int living_watting_p = 2130838303;
        public static final int ll_vidoe_deitor_drag_info_bg = 2130838304;
        public static final int load_message_hint_img = 2130838305;
        public static final int load_message_hint_kx = 2130838306;
        public static final int load_scan_video_btn = 2130838307;
        public static final int load_scan_video_img_n = 2130838308;
        public static final int load_scan_video_img_p = 2130838309;
        public static final int load_scan_video_img_selector = 2130838310;
        public static final int load_scan_video_text_color = 2130838311;
        public static final int loading = 2130838312;
        public static final int loading_bg = 2130838313;
        public static final int loading_classify_video = 2130838314;
        /**
         * loading_frame1 through loading_frame4 are consecutive from 2130838315, so frame k is
         * 2130838314 + k for k from 1 to 4. The entry right after frame 4 is loading_scan_img, not
         * a fifth frame.
         */
        public static final int loading_frame1 = 2130838315;
        public static final int loading_frame2 = 2130838316;
        public static final int loading_frame3 = 2130838317;
        public static final int loading_frame4 = 2130838318;
        public static final int loading_scan_img = 2130838319;
        public static final int loading_video = 2130838320;
        public static final int loading_waiting_progress = 2130838321;
        public static final int loading_waiting_progress_img = 2130838322;
        public static final int local_add_friends_background = 2130838323;
        public static final int local_add_friends_n = 2130838324;
        public static final int local_add_friends_p = 2130838325;
        public static final int local_add_idol = 2130838326;
        public static final int local_add_idol_n = 2130838327;
        public static final int local_add_idol_p = 2130838328;
        public static final int local_edit_textcolor = 2130838329;
        public static final int local_fan = 2130838330;
        public static final int local_fan_background = 2130838331;
        public static final int local_fan_background_n = 2130838332;
        public static final int local_fan_background_p = 2130838333;
        public static final int local_fan_n = 2130838334;
        public static final int local_fan_p = 2130838335;
        public static final int local_isidol = 2130838336;
        public static final int local_isidol_n = 2130838337;
        public static final int local_isidol_p = 2130838338;
        public static final int local_menu_radiobutton_p = 2130838339;
        /**
         * The last entry shown. A name added after it in sort order would take the next value,
         * 2130838342, only if nothing is inserted earlier.
         */
        public static final int local_music_item_left = 2130838340;
        public static final int local_music_item_left_n = 2130838341;
    }
}
