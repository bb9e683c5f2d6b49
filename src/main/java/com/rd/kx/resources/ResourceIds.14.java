package com.rd.kx.resources;

/**
 * Holds only nested classes of int constants. The class is final, so it cannot be subclassed to
 * add to or shadow them.
 */
public final class ResourceIds {

    /**
     * A static nested class, so each value is read as ResourceIds.Drawable2.name without any
     * instance. Every field with an initializer here is a compile-time constant. Java copies such
     * a value into each class that uses it, so a changed number only reaches callers once they are
     * recompiled too.
     */
    public static final class Drawable2 {
        /**
         * Drawable resources.
         */
        public static final int priview_music_seekbar_tv_bg = 2130838771;

        /**
         * Within a run, values climb by one in the order the fields are declared: 2130838771
         * above, then 2130838772 here.
         */
        public static final int progress = 2130838772;

        public static final int progress_bg = 2130838773;

        public static final int progress_horizontal = 2130838774;

        public static final int progress_vertical_style = 2130838775;

        public static final int progressbar_back = 2130838776;

        public static final int progressbar_progress = 2130838777;

        public static final int progressbar_thumb = 2130838778;

        public static final int progressbar_thumb_record_mix = 2130838779;

        public static final int public_bottom_title_bar_back = 2130838780;

        public static final int public_bottom_title_bar_icon = 2130838781;

        public static final int public_editor_backgroup = 2130838782;

        public static final int public_editor_backgroup_n = 2130838783;

        public static final int public_editor_title_bar_back = 2130838784;

        public static final int public_menu_cancel = 2130838785;

        public static final int public_menu_cancel_n = 2130838786;

        public static final int public_menu_cancel_p = 2130838787;

        public static final int public_menu_sure = 2130838788;

        public static final int public_menu_sure_n = 2130838789;

        public static final int public_menu_sure_p = 2130838790;

        public static final int public_or_private_btn_text_color = 2130838791;

        public static final int public_or_private_share_btn_n = 2130838792;

        public static final int public_or_private_share_btn_s = 2130838793;

        public static final int public_search_title_sure = 2130838794;

        public static final int public_share_drawleft = 2130838795;

        public static final int public_share_ed = 2130838796;

        public static final int public_share_n = 2130838797;

        public static final int public_title_bar_back = 2130838798;

        public static final int public_title_bar_back_n = 2130838799;

        public static final int public_title_bar_back_new = 2130838800;

        public static final int public_title_bar_back_new_new = 2130838801;

        public static final int public_title_bar_back_p = 2130838802;

        public static final int public_title_bar_back_re = 2130838803;

        public static final int public_title_bar_background = 2130838804;

        public static final int public_title_bar_btn_ok = 2130838805;

        public static final int public_title_bar_white_bg = 2130838806;

        public static final int public_title_bg = 2130838807;

        public static final int public_title_btn_ok = 2130838808;

        public static final int public_title_btn_ok_n = 2130838809;

        public static final int public_title_btn_ok_p = 2130838810;

        public static final int public_title_search_sure_n = 2130838811;

        public static final int public_title_sure = 2130838812;

        public static final int public_title_sure_n = 2130838813;

        public static final int public_title_sure_p = 2130838814;

        public static final int pulltorefresh_head_indicate = 2130838815;

        public static final int pulltorefresh_head_loading = 2130838816;

        public static final int pulltorefresh_head_loading_n = 2130838817;

        public static final int qq_c = 2130838818;

        public static final int qq_login_c = 2130838819;

        public static final int radio_btn_bg_selector = 2130838820;

        public static final int radio_btn_txcolor = 2130838821;

        public static final int radio_checked = 2130838822;

        public static final int radio_group_btn_bg = 2130838823;

        public static final int radiobtn_left = 2130838824;

        public static final int radiobtn_left_ed = 2130838825;

        public static final int radiobtn_left_n = 2130838826;

        public static final int radiobtn_right = 2130838827;

        public static final int radiobtn_right_ed = 2130838828;

        public static final int radiobtn_right_n = 2130838829;

        public static final int rangseekbarbaidu_hint = 2130838830;

        public static final int rb_video_type = 2130838831;

        public static final int rd_icon;

        public static final int recommend_comp_left_pic = 2130838833;

        /**
         * The fourteen animation frames form one unbroken run from 2130838834 to 2130838847. Frame
         * 05 is therefore 2130838834 + 4 = 2130838838. The gaps elsewhere in this class show that
         * such a run holds only for these particular values, so code that steps through frames by
         * adding offsets depends on them staying contiguous.
         */
        public static final int record_animate_01 = 2130838834;

        public static final int record_animate_02 = 2130838835;

        public static final int record_animate_03 = 2130838836;

        public static final int record_animate_04 = 2130838837;

        public static final int record_animate_05 = 2130838838;

        public static final int record_animate_06 = 2130838839;

        public static final int record_animate_07 = 2130838840;

        public static final int record_animate_08 = 2130838841;

        public static final int record_animate_09 = 2130838842;

        public static final int record_animate_10 = 2130838843;

        public static final int record_animate_11 = 2130838844;

        public static final int record_animate_12 = 2130838845;

        public static final int record_animate_13 = 2130838846;

        public static final int record_animate_14 = 2130838847;

        public static final int record_timer_back = 2130838848;

        public static final int recording_hint_bg = 2130838849;

        public static final int recording_text_hint_bg = 2130838850;

        public static final int red_circle = 2130838851;

        public static final int red_line = 2130838852;

        public static final int remove_text_btn = 2130838853;

        public static final int remove_text_btn1 = 2130838854;

        public static final int right_arrow_icon = 2130838855;

        public static final int rigister_top_bg = 2130838856;

        public static final int roominfo_add_btn = 2130838857;

        public static final int roominfo_add_btn_normal = 2130838858;

        public static final int roominfo_add_btn_pressed = 2130838859;

        public static final int rotate = 2130838860;

        public static final int rotate_angle = 2130838861;

        public static final int rotate_angle_90_n = 2130838862;

        public static final int rotate_angle_90_p = 2130838863;

        public static final int rotate_n = 2130838864;

        public static final int rotate_p = 2130838865;

        public static final int round_corner_pop = 2130838866;

        public static final int save_and_share_btn = 2130838867;

        public static final int save_and_share_btn_bg_n = 2130838868;

        public static final int save_and_share_btn_bg_p = 2130838869;

        public static final int save_and_share_btn_textcolor = 2130838870;

        public static final int save_and_share_input_bg = 2130838871;

        public static final int save_and_share_sina = 2130838872;

        public static final int save_and_share_tencent = 2130838873;

        public static final int save_and_share_tip_top_icon = 2130838874;

        public static final int save_conversation = 2130838875;

        public static final int save_record_video_button_dtext_color = 2130838876;

        public static final int save_record_video_button_icon_edit = 2130838877;

        public static final int save_record_video_button_icon_exit = 2130838878;

        public static final int save_record_video_button_icon_save = 2130838879;

        public static final int save_record_video_button_icon_share = 2130838880;

        public static final int save_record_video_button_icon_share_gif = 2130838881;

        public static final int save_record_video_button_text2 = 2130838882;

        public static final int save_share_bg = 2130838883;

        public static final int save_to_local = 2130838884;

        public static final int save_to_local_n = 2130838885;

        public static final int save_to_local_p = 2130838886;

        /**
         * The numbering jumps here. save_to_local_p is 2130838886 and this is 2130838895, so the
         * eight values from 2130838887 to 2130838894 appear on no field in this class. Do not
         * assume every number between two neighbours names a drawable.
         */
        public static final int scan_local_music_bg = 2130838895;

        public static final int scan_sd_music = 2130838896;

        public static final int scaning_alert_dialog_bg = 2130838897;

        public static final int scaning_media_dialog_text_color = 2130838898;

        public static final int score_pb_bg = 2130838899;

        /**
         * Another jump: score_pb_bg is 2130838899 and this is 2130838903, skipping three values.
         */
        public static final int seabar_input = 2130838903;

        public static final int seach_titlebar_left_n = 2130838904;

        public static final int seach_titlebar_left_p = 2130838905;

        public static final int search_back = 2130838906;

        public static final int search_back_n = 2130838907;

        public static final int search_back_p = 2130838908;

        public static final int search_bar_icon_normal = 2130838909;

        public static final int search_btn = 2130838910;

        public static final int search_clear = 2130838911;

        public static final int search_clear_normal = 2130838912;

        public static final int search_clear_pressed = 2130838913;

        public static final int search_hository = 2130838914;

        public static final int search_hository_bg = 2130838915;

        public static final int search_input_content = 2130838916;

        public static final int search_not_find = 2130838917;

        public static final int search_play = 2130838918;

        public static final int search_play_n = 2130838919;

        public static final int search_play_p = 2130838920;

        public static final int search_search_n = 2130838921;

        public static final int search_search_p = 2130838922;

        public static final int search_tab = 2130838923;

        public static final int search_tab_n = 2130838924;

        public static final int search_tab_p = 2130838925;

        public static final int search_titlebar_left = 2130838926;

        public static final int seek_bar_progress = 2130838927;

        public static final int seek_thumb_left = 2130838928;

        public static final int seek_thumb_right = 2130838929;

        public static final int seekbar_define_color_style = 2130838930;

        public static final int seekbar_progress = 2130838931;

        public static final int seekbar_thumb = 2130838932;

        public static final int select_msuic_bottom_n = 2130838933;

        public static final int select_msuic_bottom_s = 2130838934;

        public static final int select_music_bottom_bg = 2130838935;

        public static final int select_music_bottom_n = 2130838936;

        public static final int select_music_bottom_s = 2130838937;

        public static final int select_music_bottom_text_color = 2130838938;

        public static final int select_music_kx_music_bg = 2130838939;

        public static final int select_music_kxmusic_n = 2130838940;

        public static final int select_music_kxmusic_s = 2130838941;

        public static final int select_music_list_left_icon;

        public static final int select_music_list_left_icon_n = 2130838943;

        public static final int select_music_list_left_icon_s = 2130838944;

        public static final int select_music_local_music_bg = 2130838945;

        public static final int select_music_localmusic_n = 2130838946;

        public static final int select_music_localmusic_s = 2130838947;

        public static final int select_music_scan_content;

        public static final int select_music_scan_content_back_root = 2130838949;

        public static final int select_music_scan_content_back_root_e = 2130838950;

        public static final int select_music_scan_content_back_root_n = 2130838951;

        public static final int select_music_scan_content_back_root_p = 2130838952;

        public static final int select_music_scan_content_n = 2130838953;

        public static final int select_music_scan_content_s = 2130838954;

        public static final int select_music_scan_content_select_all = 2130838955;

        public static final int select_music_scan_content_select_all_c = 2130838956;

        public static final int select_music_scan_content_select_all_n = 2130838957;

        public static final int select_music_scan_folder;

        public static final int select_music_scan_folder_c = 2130838959;

        public static final int select_music_scan_folder_n = 2130838960;

        public static final int select_music_scan_folder_nn = 2130838961;

        public static final int select_music_scan_folder_p = 2130838962;

        public static final int select_music_state_pause = 2130838963;

        public static final int select_music_state_play = 2130838964;

        public static final int select_music_title_selected = 2130838965;

        public static final int select_music_title_selected_icon = 2130838966;

        public static final int select_music_title_text_color = 2130838967;

        public static final int select_music_trim_button = 2130838968;

        public static final int select_music_trim_n = 2130838969;

        public static final int select_music_trim_p = 2130838970;

        public static final int select_photo_list_duration_bg = 2130838971;

        public static final int select_photo_video_duration_bg = 2130838972;

        public static final int select_video_list_left_icon_n = 2130838973;

        public static final int select_video_list_left_icon_p = 2130838974;

        /**
         * 全屏 半屏转换
         */
        public static final int selector_full_to_half = 2130838975;

        /**
         * One above selector_full_to_half. The full-to-half and half-to-full selectors are
         * separate constants, not one value with a flag.
         */
        public static final int selector_pip_half_to_full = 2130838976;

        /**
         * 画中画界面 播放与暂停按钮
         */
        public static final int selector_pip_paly = 2130838977;

        /**
         * One above selector_pip_paly. Play and pause are distinct ids, so toggling between them
         * means switching constants, not changing state on one drawable.
         */
        public static final int selector_pip_pause = 2130838978;

        /**
         * 声音图标
         */
        public static final int selector_sound_one = 2130838979;

        /**
         * The sound selectors are declared by name (one, three, two, zero), and their numbers
         * follow that order. zero is 2130838982 while one is 2130838979. A sound level cannot be
         * turned into an id by adding it to a base; each level needs its own constant.
         */
        public static final int selector_sound_three = 2130838980;

        public static final int selector_sound_two = 2130838981;

        public static final int selector_sound_zero = 2130838982;

        public static final int selector_text_gray_alpha_60 = 2130838983;

        public static final int send = 2130838984;

        public static final int send_btn = 2130838985;

        public static final int send_pressed = 2130838986;

        public static final int sendcode_color = 2130838987;

        public static final int set_video_thumnail = 2130838988;

        public static final int set_vp = 2130838989;

        public static final int set_watch = 2130838990;

        public static final int setting_activity_about_wel_textcolor = 2130838991;

        public static final int setting_blacklist = 2130838992;

        /**设置 线 **/
        public static final int setting_divider = 2130838993;

        public static final int setting_feedback_send = 2130838994;

        public static final int setting_feedback_send_n = 2130838995;

        public static final int setting_feedback_send_p = 2130838996;

        /**
         * The numbering jumps again. setting_feedback_send_p is 2130838996 and this is 2130839000,
         * skipping three values.
         */
        public static final int setting_pushxg = 2130839000;

        public static final int setting_yinsi = 2130839001;

        public static final int settings_normal = 2130839002;

        public static final int settings_selected = 2130839003;

        public static final int share_back_key_selector = 2130839004;

        public static final int share_bg = 2130839005;

        public static final int share_bg_ed = 2130839006;

        public static final int share_btn = 2130839007;

        public static final int share_btn_n = 2130839008;

        public static final int share_btn_p = 2130839009;

        public static final int share_btn_text_color = 2130839010;

        public static final int share_button_cancel = 2130839011;

        public static final int share_button_cancel_n = 2130839012;

        public static final int share_button_cancel_p = 2130839013;

        public static final int share_button_send = 2130839014;

        public static final int share_button_send_n = 2130839015;

        public static final int share_button_send_p = 2130839016;

        public static final int share_cancel_selector = 2130839017;

        public static final int share_cancel_text_color = 2130839018;

        public static final int share_d = 2130839019;

        public static final int share_file = 2130839020;

        public static final int share_file_type_ed = 2130839021;

        public static final int share_file_type_nomal = 2130839022;

        public static final int share_image_frame_bg = 2130839023;

        public static final int share_ok_key_selector = 2130839024;

        public static final int share_or_save_back_bg = 2130839025;

        public static final int share_or_save_back_bg_n = 2130839026;

        public static final int share_or_save_back_bg_p = 2130839027;

        public static final int share_or_save_home_bg = 2130839028;

        public static final int share_or_save_left = 2130839029;

        public static final int share_or_save_main_bg_n = 2130839030;

        public static final int share_or_save_main_bg_p = 2130839031;

        public static final int share_or_save_save_bg_n = 2130839032;

        public static final int share_or_save_save_bg_p = 2130839033;

        public static final int share_or_save_share_bg = 2130839034;

        public static final int share_or_save_share_bg_n = 2130839035;

        public static final int share_or_save_share_bg_p = 2130839036;

        public static final int share_or_save_sharegif_bg = 2130839037;

        public static final int share_or_save_sharegif_bg_n = 2130839038;

        public static final int share_or_save_sharegif_bg_p = 2130839039;

        public static final int share_tb_back = 2130839040;

        public static final int share_video_right_icon = 2130839041;

        public static final int sharebtn = 2130839042;

        public static final int sharp1 = 2130839043;

        public static final int sharp2 = 2130839044;

        public static final int sharp3 = 2130839045;

        public static final int shengyin = 2130839046;

        public static final int shengyinguanbi = 2130839047;

        public static final int shishan_icon = 2130839048;

        public static final int show_head_toast_bg = 2130839049;

        public static final int show_video_square_setting_n = 2130839050;

        public static final int show_video_square_setting_p = 2130839051;

        public static final int sidebar_background_pressed = 2130839052;

        public static final int sightseeing_file_text_color = 2130839053;

        public static final int signin_local_gallry = 2130839054;

        public static final int simi_share_drawleft = 2130839055;

        public static final int simi_share_ed = 2130839056;

        public static final int simi_share_n = 2130839057;

        public static final int sina_c = 2130839058;

        public static final int sina_uc = 2130839059;

        public static final int sina_weibo_login_c = 2130839060;

        public static final int sinaweibo_share_btn_bg = 2130839061;

        public static final int sixin_chat = 2130839062;

        public static final int sixin_chat_n = 2130839063;

        public static final int sixin_chat_p = 2130839064;

        public static final int slidetab_bg_press = 2130839065;

        public static final int smiley_add_btn = 2130839066;

        public static final int smiley_add_btn_nor = 2130839067;

        public static final int smiley_add_btn_pressed = 2130839068;

        public static final int smiley_minus_btn = 2130839069;

        public static final int smiley_minus_btn_nor = 2130839070;

        public static final int smiley_minus_btn_pressed = 2130839071;

        public static final int sound_image = 2130839072;

        public static final int soundtrack_11 = 2130839073;

        public static final int sp_hand_left = 2130839074;

        public static final int sp_hand_right = 2130839075;

        public static final int special_edit = 2130839076;

        public static final int speed = 2130839077;

        public static final int speed_n = 2130839078;

        public static final int speed_p = 2130839079;

        public static final int spinner_black_48 = 2130839080;

        public static final int splash_gradient = 2130839081;

        public static final int split_n = 2130839082;

        public static final int split_p = 2130839083;

        public static final int splite = 2130839084;

        public static final int ssdk_auth_title_back = 2130839085;

        public static final int ssdk_back_arr = 2130839086;

        public static final int ssdk_logo = 2130839087;

        public static final int ssdk_title_div = 2130839088;

        public static final int step_text_color = 2130839089;

        public static final int sub_menu_rbtn_color = 2130839090;

        public static final int subtitle_del = 2130839091;

        public static final int subtitle_del_item = 2130839092;

        public static final int subtitle_del_n = 2130839093;

        public static final int subtitle_del_p = 2130839094;

        public static final int subtitle_edit = 2130839095;

        public static final int subtitle_edit_p = 2130839096;

        public static final int subtitle_save = 2130839097;

        public static final int subtitle_save_n = 2130839098;

        public static final int subtitle_save_p = 2130839099;

        public static final int subtitle_style = 2130839100;

        public static final int subtitle_style_n = 2130839101;

        public static final int subtitle_style_p = 2130839102;

        public static final int sure_n = 2130839103;

        public static final int sure_p = 2130839104;

        public static final int tab_chat_bg = 2130839105;

        public static final int tab_contact_list_bg = 2130839106;

        public static final int tab_cut_off = 2130839107;

        /**
         * This value and the next sit far outside the surrounding run: 2130839391 and 2130839392,
         * against 2130839107 just above. Declaration order here is by name, not by number. Sorting
         * or range checks must not assume the two agree.
         */
        public static final int tab_indicator_normal = 2130839391;

        public static final int tab_indicator_pressed_color = 2130839392;

        /**
         * The main run resumes here at 2130839108, exactly one above tab_cut_off, as if the two
         * tab_indicator entries were not in between.
         */
        public static final int tab_item_text_color = 2130839108;

        public static final int tab_setting_bg = 2130839109;

        public static final int tab_unread_bg = 2130839110;

        public static final int tabpager_indicator_selected = 2130839111;

        public static final int teb_layer_text_color = 2130839112;

        public static final int tencent_c = 2130839113;

        public static final int tencent_uc = 2130839114;

        public static final int theme_n = 2130839115;

        public static final int theme_none = 2130839116;

        public static final int theme_p = 2130839117;

        public static final int theme_share = 2130839118;

        public static final int theme_share_ed = 2130839119;

        public static final int theme_share_n = 2130839120;

        public static final int thumbnail_bg = 2130839121;

        public static final int timestampe_bg = 2130839122;

        public static final int title_back = 2130839123;

        public static final int title_shadow = 2130839124;

        public static final int to_group_details_normal = 2130839125;

        public static final int tonext = 2130839126;

        public static final int tran_shape = 2130839127;

        public static final int transition_aph_in = 2130839128;

        public static final int transition_blinkblack = 2130839129;

        public static final int transition_blinkwhite = 2130839130;

        public static final int transition_down = 2130839131;

        public static final int transition_download = 2130839132;

        public static final int transition_left = 2130839133;

        public static final int transition_none = 2130839134;

        public static final int transition_right = 2130839135;

        public static final int transition_select_n = 2130839136;

        public static final int transition_select_p = 2130839137;

        public static final int transition_up = 2130839138;

        public static final int transparent_btn_bg = 2130839139;

        public static final int trash = 2130839140;

        public static final int trash_n = 2130839141;

        public static final int trash_p = 2130839142;

        public static final int ttf_listselecter = 2130839143;

        /**
         * The values stay unique and ascending through this stretch, from 2130839140 for trash up
         * to 2130839145 for type_select_btn. Fields with a shared prefix, such as trash, trash_n
         * and trash_p, sit next to each other.
         */
        public static final int tudou_details_big_play_icon = 2130839144;

        public static final int type_select_btn = 2130839145;

        public static final int type_select_btn_nor = 2130839146;

        public static final int type_select_btn_pressed = 2130839147;

        public static final int umeng_fb_statusbar_icon = 2130839148;

        public static final int unconn_btn_left_icon = 2130839149;

        public static final int unconn_tip_bg_n = 2130839150;

        public static final int unconn_tip_bg_p = 2130839151;

        public static final int unconn_tip_btn = 2130839152;

        public static final int unconn_tip_textcolor = 2130839153;

        public static final int unconnect_btn_bg = 2130839154;

        public static final int unconnect_btn_bg_color = 2130839155;

        public static final int unconnect_btn_txcolor = 2130839156;

        public static final int unconnected = 2130839157;

        public static final int unconnected_refreash_n = 2130839158;

        public static final int unconnected_refreash_p = 2130839159;

        public static final int unread_count_bg = 2130839160;

        public static final int up = 2130839161;

        public static final int uplader_item_progress_bg = 2130839162;

        public static final int upload_video_accident_public;

        public static final int upload_video_accident_simi;

        public static final int upload_video_c = 2130839165;

        public static final int upload_video_n = 2130839166;

        public static final int upload_video_selected = 2130839167;

        public static final int uploader_progress_bar_progress = 2130839168;

        public static final int uploading_bg = 2130839169;

        public static final int user_email = 2130839170;

        public static final int user_head_bind = 2130839171;

        public static final int user_nicheng = 2130839172;

        public static final int user_phone = 2130839173;

        public static final int user_score = 2130839174;

        public static final int user_updatepwd = 2130839175;

        public static final int usereditbg = 2130839176;

        /**
         * The numbering skips two values here. usereditbg is 2130839176 and this is 2130839179,
         * leaving 2130839177 and 2130839178 unused in this class.
         */
        public static final int video_capture_effect_n = 2130839179;

        public static final int video_capture_effect_p = 2130839180;

        public static final int video_classify_option_text_color = 2130839181;

        public static final int video_close_comment_selector = 2130839182;

        public static final int video_cmt_btn_n = 2130839183;

        public static final int video_cmt_btn_p = 2130839184;

        public static final int video_cmt_def_head = 2130839185;

        public static final int video_cmt_edit_shape = 2130839186;

        public static final int video_comment_btn = 2130839187;

        public static final int video_commenton_hint = 2130839188;

        public static final int video_crop_bottom_left = 2130839189;

        public static final int video_crop_bottom_right = 2130839190;

        public static final int video_crop_move_left_right = 2130839191;

        public static final int video_crop_move_top_bottom = 2130839192;

        public static final int video_crop_rotate_btn_n = 2130839193;

        public static final int video_crop_rotate_btn_p = 2130839194;

        /**
         * The crop-style ids follow the names, not the aspect ratio: 16v9 is 2130839195, then 1v1,
         * 3v4, 4v3 and 9v16 at 2130839199. Map a chosen ratio to its constant explicitly rather
         * than by position.
         */
        public static final int video_crop_style_16v9 = 2130839195;

        public static final int video_crop_style_1v1 = 2130839196;

        public static final int video_crop_style_3v4 = 2130839197;

        public static final int video_crop_style_4v3 = 2130839198;

        public static final int video_crop_style_9v16 = 2130839199;

        /**
         * One above video_crop_style_9v16. Despite the matching suffix, this clicked 1v1 style is
         * not adjacent to the plain 1v1 id 2130839196, so pairing normal and clicked states by
         * offset would pick the wrong drawable.
         */
        public static final int video_crop_style_click_1v1 = 2130839200;

    }
}
