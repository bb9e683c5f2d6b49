package com.rd.kx.resources;

// Drawable resource ID constants nested in the resource holder.
public final class ResourceIds {

    /**
     * Each value packs three fields as 0xPPTTEEEE. PP is the package byte, 0x7f for every entry.
     * TT is the resource type byte, 0x02 for every entry in this class. EEEE is the entry index
     * within that type. Only the numeric value matters once compiled, and the name exists for
     * source references.
     */
    public static final class Drawable2 {
        /**
         * Entry indexes start at zero. 0x7f020000 decodes as package 0x7f, type 0x02, entry 0. As
         * a Java int it is 2130837504, which is positive because the top bit is clear, so signed
         * comparisons and sorting keep these IDs in the same order as their hex values.
         */
        public static final int abount_logo=0x7f020000;
        public static final int abount_show_welcome_page_btn_bg=0x7f020001;
        public static final int abount_show_welcome_page_n=0x7f020002;
        public static final int abount_show_welcome_page_p=0x7f020003;
        public static final int aboutlogin_bg=0x7f020004;
        public static final int aboutlogin_btn_textcolor=0x7f020005;
        public static final int aboutlogin_dialogbg=0x7f020006;
        public static final int action_jubao_3=0x7f020007;
        public static final int action_jubao_back=0x7f020008;
        public static final int action_jubaosuccess_3=0x7f020009;
        public static final int action_list_onclick_style=0x7f02000a;
        public static final int action_lock=0x7f02000b;
        public static final int action_off=0x7f02000c;
        public static final int action_on=0x7f02000d;
        public static final int action_pause=0x7f02000e;
        public static final int action_play=0x7f02000f;
        public static final int action_querenjubao_3=0x7f020010;
        public static final int action_replay=0x7f020011;
        public static final int action_unlock=0x7f020012;
        public static final int action_v_1=0x7f020013;
        public static final int action_v_2=0x7f020014;
        public static final int action_watermark=0x7f020015;
        public static final int actionbar_camera_icon=0x7f020016;
        public static final int add=0x7f020017;
        public static final int add_music=0x7f020018;
        public static final int add_music_item=0x7f020019;
        public static final int add_music_n=0x7f02001a;
        public static final int add_music_p=0x7f02001b;
        public static final int add_score_bg=0x7f02001c;
        /**
         * Worked decode: 0x7f02001d is package 0x7f, type 0x02, entry 0x001d, which is 29.
         */
        public static final int add_special_btn=0x7f02001d;
        public static final int add_subtitle_btn=0x7f02001e;
        public static final int addidoled;
        public static final int ads_full_press=0x7f020020;
        public static final int ads_half_selected=0x7f020021;
        public static final int advanced_dialog_progressbar_drawable=0x7f020022;
        public static final int advert_ejection_cancel=0x7f020023;
        public static final int advert_progressbar=0x7f020024;
        public static final int advertising_bottom=0x7f020025;
        public static final int agree=0x7f020026;
        public static final int agree_n=0x7f020027;
        public static final int agree_p=0x7f020028;
        public static final int album_list_selected=0x7f020029;
        public static final int alert_button_cancel_text_color=0x7f02002a;
        public static final int alert_button_text_color=0x7f02002b;
        public static final int alert_dialog_bg=0x7f02002c;
        public static final int alert_dialog_color_bg=0x7f02002d;
        public static final int alert_dialog_negative_button=0x7f02002e;
        public static final int alert_dialog_positive_button=0x7f02002f;
        public static final int alert_dialog_positive_button_trim=0x7f020030;
        public static final int alert_list_cancel_button=0x7f020031;
        public static final int alert_listview_button=0x7f020032;
        public static final int alert_listview_button_cancel=0x7f020033;
        public static final int alert_listview_button_p=0x7f020034;
        public static final int alert_listview_cancel=0x7f020035;
        public static final int alert_listview_item_ico_share=0x7f020036;
        public static final int alert_listview_item_ico_share_gif=0x7f020037;
        public static final int alert_progress_bg=0x7f020038;
        public static final int alioss_icon=0x7f020039;
        public static final int alpha_gray;
        public static final int app_panel_video_icon=0x7f02003a;
        public static final int app_pref_bg=0x7f02003b;
        public static final int app_recommend_address_book=0x7f02003c;
        public static final int app_recommend_address_book_n=0x7f02003d;
        public static final int app_recommend_address_book_s=0x7f02003e;
        public static final int app_recommend_down_n=0x7f02003f;
        public static final int app_recommend_down_p=0x7f020040;
        public static final int app_recommend_download;
        public static final int app_recommend_invete_btn=0x7f020042;
        public static final int app_recommend_invete_btn_n=0x7f020043;
        public static final int app_recommend_invete_btn_p=0x7f020044;
        public static final int app_recommend_open;
        public static final int app_recommend_open_n=0x7f020046;
        public static final int app_recommend_open_p=0x7f020047;
        public static final int app_recommend_rec_btn_text_color=0x7f020048;
        public static final int app_recommend_search=0x7f020049;
        public static final int app_recommend_sina=0x7f02004a;
        public static final int app_recommend_sina_n=0x7f02004b;
        public static final int app_recommend_sina_p=0x7f02004c;
        public static final int app_recommend_sina_s=0x7f02004d;
        public static final int app_recommend_tab_bg=0x7f02004e;
        public static final int app_recommend_tab_item_bg_color=0x7f02004f;
        public static final int app_recommend_tab_item_text_color=0x7f020050;
        public static final int app_recommend_tab_select=0x7f020051;
        public static final int appitem_del_btn=0x7f020052;
        public static final int appitem_del_btn_normal=0x7f020053;
        public static final int appitem_del_btn_pressed=0x7f020054;
        public static final int apps_icon_91=0x7f020055;
        public static final int apps_icon_bdsjzs=0x7f020056;
        public static final int apps_icon_hc51=0x7f020057;
        public static final int apps_icon_himark=0x7f020058;
        public static final int apps_icon_kx=0x7f020059;
        public static final int apps_icon_kxlp=0x7f02005a;
        public static final int apps_icon_qihoo_appstore=0x7f02005b;
        public static final int apps_icon_sogou_assistant=0x7f02005c;
        public static final int apps_icon_xpk=0x7f02005d;
        public static final int audio_audition_n=0x7f02005e;
        public static final int audio_audition_p=0x7f02005f;
        public static final int audio_factor_drag=0x7f020060;
        public static final int audio_factor_progress=0x7f020061;
        public static final int audio_record_delete=0x7f020062;
        public static final int audio_record_record=0x7f020063;
        public static final int audio_reset_n=0x7f020064;
        public static final int audio_reset_p=0x7f020065;
        public static final int auth_follow_bg=0x7f020066;
        public static final int auth_follow_cb_chd=0x7f020067;
        public static final int auth_follow_cb_unc=0x7f020068;
        public static final int auth_page_grid_item_back=0x7f020069;
        public static final int auth_page_grid_item_back_n=0x7f02006a;
        public static final int auth_page_grid_item_back_p=0x7f02006b;
        public static final int auth_title_back=0x7f02006c;
        public static final int autoview_bg=0x7f02006d;
        public static final int autoview_dialog_sure_btn=0x7f02006e;
        public static final int back=0x7f02006f;
        public static final int ballon_12x;
        public static final int ballon_22x;
        public static final int bar=0x7f020072;
        public static final int battery_selecter=0x7f020073;
        public static final int bg_indicator_bar_transparent=0x7f020074;
        public static final int bg_ott=0x7f020075;
        public static final int bg_play=0x7f020076;
        public static final int bg_tudou_encrypt_dialog=0x7f020077;
        public static final int bg_vidcontrol=0x7f020078;
        public static final int blue_add=0x7f020079;
        /**
         * bomu_0 through bomu_5 hold consecutive values, 0x7f02007a through 0x7f02007f. So bomu_0
         * + n equals bomu_n for n from 0 to 5, for example 0x7a + 3 = 0x7d, which is bomu_3.
         * Offset arithmetic like that holds only while nothing is inserted inside this run.
         */
        public static final int bomu_0=0x7f02007a;
        public static final int bomu_1=0x7f02007b;
        public static final int bomu_2=0x7f02007c;
        public static final int bomu_3=0x7f02007d;
        public static final int bomu_4=0x7f02007e;
        public static final int bomu_5=0x7f02007f;
        /**
         * bomu_icon directly follows bomu_5, so a loop stepping past bomu_5 lands on bomu_icon.
         */
        public static final int bomu_icon=0x7f020080;
        public static final int border=0x7f020081;
        public static final int border_bg=0x7f020082;
        public static final int bottom=0x7f020083;
        public static final int bottom_bar_discover_n;
        public static final int bottom_bar_discover_p;
        public static final int bottom_bar_dynamic_n;
        public static final int bottom_bar_dynamic_p;
        public static final int bottom_bar_homt_n;
        public static final int bottom_bar_homt_p;
        public static final int bottom_bar_me_n;
        public static final int bottom_bar_me_p;
        public static final int bottom_bar_message_n;
        public static final int bottom_bar_message_p;
        public static final int bottom_button_bg=0x7f02008e;
        public static final int bottom_seekbar_pip_style=0x7f02008f;
        public static final int bottom_seekbar_style=0x7f020090;
        public static final int bottom_weibo=0x7f020091;
        /**
         * botton_bar_discover_n is its own constant with its own value, separate from
         * bottom_bar_discover_n above. A reference to one never resolves to the other.
         */
        public static final int botton_bar_discover_n=0x7f020092;
        public static final int btn_accept=0x7f020093;
        public static final int btn_accept_n=0x7f020094;
        public static final int btn_accept_ok=0x7f020095;
        public static final int btn_accept_p=0x7f020096;
        public static final int btn_add_background=0x7f020097;
        public static final int btn_blue_normal_shape=0x7f020098;
        public static final int btn_blue_pressed_shape=0x7f020099;
        public static final int btn_blue_selector=0x7f02009a;
        public static final int btn_bottom_selector=0x7f02009b;
        public static final int btn_cancel_back=0x7f02009c;
        public static final int btn_cancel_bj=0x7f02009d;
        public static final int btn_cancel_normal_shape=0x7f02009e;
        public static final int btn_cancel_pressed_shape=0x7f02009f;
        public static final int btn_close=0x7f0200a0;
        public static final int btn_close_n=0x7f0200a1;
        public static final int btn_close_p=0x7f0200a2;
        public static final int btn_enter_icon=0x7f0200a3;
        public static final int btn_gray_normal_shape=0x7f0200a4;
        public static final int btn_gray_pressed_shape=0x7f0200a5;
        public static final int btn_gray_selector=0x7f0200a6;
        public static final int btn_green_normal_shape=0x7f0200a7;
        public static final int btn_green_pressed_shape=0x7f0200a8;
        public static final int btn_green_selector=0x7f0200a9;
        public static final int btn_logout_normal_shape=0x7f0200aa;
        public static final int btn_logout_pressed_shape=0x7f0200ab;
        public static final int btn_pause=0x7f0200ac;
        public static final int btn_play=0x7f0200ad;
        public static final int btn_play_volume_high_selecter=0x7f0200ae;
        public static final int btn_play_volume_low_selecter=0x7f0200af;
        public static final int btn_play_volume_middle_selecter=0x7f0200b0;
        public static final int btn_pressed=0x7f0200b1;
        public static final int btn_progress_thumb=0x7f0200b2;
        public static final int btn_range_thumb=0x7f0200b3;
        public static final int btn_range_thumb_us;
        public static final int btn_shutter_stop_record=0x7f0200b5;
        public static final int btn_shutter_stop_record_p=0x7f0200b6;
        public static final int btn_style_alert_dialog_background=0x7f0200b7;
        public static final int btn_style_alert_dialog_special=0x7f0200b8;
        public static final int btn_switch_camera=0x7f0200b9;
        public static final int btn_switch_camera_n=0x7f0200ba;
        public static final int btn_switch_camera_p=0x7f0200bb;
        public static final int btn_unpressed=0x7f0200bc;
        public static final int btn_volume_high_active=0x7f0200bd;
        public static final int btn_volume_high_normal=0x7f0200be;
        public static final int btn_volume_low_active=0x7f0200bf;
        public static final int btn_volume_low_normal=0x7f0200c0;
        public static final int btn_volume_middle_active=0x7f0200c1;
        public static final int btn_volume_middle_normal=0x7f0200c2;
        public static final int btn_white_normal_shape=0x7f0200c3;
        public static final int btn_white_pressed_shape=0x7f0200c4;
        public static final int btn_white_selector=0x7f0200c5;
        public static final int button_bg=0x7f0200c6;
        public static final int button_login_bg=0x7f0200c7;
        public static final int button_myprofile_selector=0x7f0200c8;
        public static final int button_normal_shape=0x7f0200c9;
        public static final int button_register_bg=0x7f0200ca;
        public static final int button_selector_shape=0x7f0200cb;
        /**
         * camare_filter_0 through camare_filter_7 are consecutive, 0x7f0200cc through 0x7f0200d3.
         * Index n maps to 0x7f0200cc + n, so camare_filter_3 is 0xcc + 3 = 0xcf. The value just
         * past the run, 0x7f0200d4, is camare_flare_n, not another filter.
         */
        public static final int camare_filter_0=0x7f0200cc;
        public static final int camare_filter_1=0x7f0200cd;
        public static final int camare_filter_2=0x7f0200ce;
        public static final int camare_filter_3=0x7f0200cf;
        public static final int camare_filter_4=0x7f0200d0;
        public static final int camare_filter_5=0x7f0200d1;
        public static final int camare_filter_6=0x7f0200d2;
        public static final int camare_filter_7=0x7f0200d3;
        public static final int camare_flare_n=0x7f0200d4;
        public static final int camare_flare_p=0x7f0200d5;
        public static final int camare_loading=0x7f0200d6;
        /**
         * camera_filter_ is a complete name, and the trailing underscore is part of the
         * identifier. It sorts ahead of camera_filter_aqua and takes the lower value, 0x7f0200d7.
         */
        public static final int camera_filter_=0x7f0200d7;
        public static final int camera_filter_aqua=0x7f0200d8;
        public static final int camera_filter_blackboard=0x7f0200d9;
        public static final int camera_filter_mono=0x7f0200da;
        public static final int camera_filter_negative=0x7f0200db;
        public static final int camera_filter_posterize=0x7f0200dc;
        public static final int camera_filter_sepia=0x7f0200dd;
        public static final int camera_filter_solarize=0x7f0200de;
        public static final int camera_filter_whiteboard=0x7f0200df;
        public static final int camera_flash_off=0x7f0200e0;
        public static final int camera_help=0x7f0200e1;
        public static final int camera_help_n=0x7f0200e2;
        public static final int camera_help_p=0x7f0200e3;
        /**
         * camera_switch_normal, camera_switch_pressed and camera_switch_selector are three
         * distinct IDs. Choosing one over another in code selects a different entry.
         */
        public static final int camera_switch_normal=0x7f0200e4;
        public static final int camera_switch_pressed=0x7f0200e5;
        public static final int camera_switch_selector=0x7f0200e6;
        public static final int cancel_n=0x7f0200e7;
        public static final int cancel_p=0x7f0200e8;
        public static final int change_account_sina=0x7f0200e9;
        public static final int change_account_sina_selected;
        public static final int change_account_sina_unselected;
        public static final int chat_edit=0x7f0200ec;
        public static final int chat_edit_normal=0x7f0200ed;
        public static final int chat_error_item_bg=0x7f0200ee;
        public static final int chat_face_normal=0x7f0200ef;
        public static final int chat_face_pressed=0x7f0200f0;
        public static final int chat_face_selector=0x7f0200f1;
        public static final int chat_file_normal=0x7f0200f2;
        public static final int chat_file_pressed=0x7f0200f3;
        public static final int chat_file_selector=0x7f0200f4;
        public static final int chat_image_normal=0x7f0200f5;
        public static final int chat_image_pressed=0x7f0200f6;
        public static final int chat_image_selector=0x7f0200f7;
        public static final int chat_item_file=0x7f0200f8;
        public static final int chat_location_noraml=0x7f0200f9;
        public static final int chat_location_pressed=0x7f0200fa;
        public static final int chat_location_selector=0x7f0200fb;
        public static final int chat_press_speak_btn=0x7f0200fc;
        public static final int chat_press_speak_btn_normal=0x7f0200fd;
        public static final int chat_press_speak_btn_pressed=0x7f0200fe;
        public static final int chat_send_btn_normal=0x7f0200ff;
        public static final int chat_send_btn_pressed=0x7f020100;
        public static final int chat_send_btn_selector=0x7f020101;
        public static final int chat_takepic_normal=0x7f020102;
        public static final int chat_takepic_pressed=0x7f020103;
        public static final int chat_takepic_selector=0x7f020104;
        public static final int chat_video_call_normal=0x7f020105;
        public static final int chat_video_call_pressed=0x7f020106;
        public static final int chat_video_call_receive=0x7f020107;
        public static final int chat_video_call_selector=0x7f020108;
        public static final int chat_video_call_self=0x7f020109;
        public static final int chat_video_mask_to=0x7f02010a;
        public static final int chat_video_normal=0x7f02010b;
        public static final int chat_video_pressed=0x7f02010c;
        public static final int chat_video_selector=0x7f02010d;
        public static final int chat_voice_call_normal=0x7f02010e;
        public static final int chat_voice_call_pressed=0x7f02010f;
        public static final int chat_voice_call_receive=0x7f020110;
        public static final int chat_voice_call_selector=0x7f020111;
        public static final int chat_voice_call_self=0x7f020112;
        public static final int chatfrom_bg=0x7f020113;
        public static final int chatfrom_bg_normal=0x7f020114;
        /**
         * chatfrom_voice_playing_f1 through _f3 are consecutive, 0x7f020116 through 0x7f020118.
         * They directly follow chatfrom_voice_playing, so base + k reaches frame k for k from 1 to
         * 3.
         */
        public static final int chatfrom_voice_playing=0x7f020115;
        public static final int chatfrom_voice_playing_f1=0x7f020116;
        public static final int chatfrom_voice_playing_f2=0x7f020117;
        public static final int chatfrom_voice_playing_f3=0x7f020118;
        public static final int chatting_biaoqing_btn_enable=0x7f020119;
        public static final int chatting_biaoqing_btn_normal=0x7f02011a;
        public static final int chatting_setmode_keyboard_btn=0x7f02011b;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f02011c;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f02011d;
        public static final int chatting_setmode_voice_btn=0x7f02011e;
        public static final int chatting_setmode_voice_btn_normal=0x7f02011f;
        public static final int chatting_setmode_voice_btn_pressed=0x7f020120;
        public static final int chatto_bg=0x7f020121;
        public static final int chatto_bg_normal=0x7f020122;
        /**
         * chatto_voice_playing_f1 through _f3 follow the same layout, 0x7f020124 through
         * 0x7f020126, with chatto_voice_playing at 0x7f020123. Each frame is again base + k.
         */
        public static final int chatto_voice_playing=0x7f020123;
        public static final int chatto_voice_playing_f1=0x7f020124;
        public static final int chatto_voice_playing_f2=0x7f020125;
        public static final int chatto_voice_playing_f3=0x7f020126;
        public static final int checkbox_bg_gray_selector=0x7f020127;
        public static final int checkbox_bg_selector=0x7f020128;
        public static final int close=0x7f020129;
        public static final int close_icon=0x7f02012a;
        /**
         * close_n is 0x7f02012e, four entries after close_icon at 0x7f02012a. Entry indexes in
         * this class are not always contiguous from one name to the next, so adjacency by name
         * does not imply adjacency by value.
         */
        public static final int close_n=0x7f02012e;
        public static final int close_p=0x7f02012f;
        public static final int cmt_reply=0x7f020130;
        public static final int cmt_reply_n=0x7f020131;
        public static final int cmt_reply_p=0x7f020132;
        public static final int collecting_video=0x7f020133;
        public static final int collecting_video_c=0x7f020134;
        public static final int collecting_video_n=0x7f020135;
        public static final int collecting_video_selected=0x7f020136;
        public static final int common_tab_bg=0x7f020137;
        public static final int config_bg=0x7f020138;
        public static final int config_drafts_button_n=0x7f020139;
        public static final int config_drafts_button_p=0x7f02013a;
        public static final int config_drafts_button_selector=0x7f02013b;
        public static final int config_frame_single_bg=0x7f02013c;
        public static final int config_frame_single_n=0x7f02013d;
        public static final int config_frame_single_p=0x7f02013e;
        public static final int config_frame_top_bg=0x7f02013f;
        public static final int config_item_btn_icon=0x7f020140;
        public static final int config_item_btn_icon_n=0x7f020141;
        public static final int config_item_btn_icon_next_n=0x7f020142;
        public static final int config_item_btn_icon_next_p=0x7f020143;
        public static final int config_item_btn_icon_p=0x7f020144;
        public static final int config_item_icon_about=0x7f020145;
        public static final int config_item_icon_app_recommd=0x7f020146;
        public static final int config_item_icon_check_new=0x7f020147;
        public static final int config_item_icon_feedback=0x7f020148;
        public static final int config_item_icon_fps=0x7f020149;
        public static final int config_item_icon_import=0x7f02014a;
        public static final int config_item_icon_login=0x7f02014b;
        public static final int config_item_icon_recommend=0x7f02014c;
        public static final int config_item_text_color=0x7f02014d;
        public static final int config_pushtime=0x7f02014e;
        public static final int config_txcolor=0x7f02014f;
        public static final int confirm_dialog_bg2=0x7f020150;
        public static final int confirm_dialog_bottom_bg=0x7f020151;
        public static final int confirm_dialog_top_bg=0x7f020152;
        public static final int contact_list_normal=0x7f020153;
        public static final int contact_list_selected=0x7f020154;
        public static final int contact_list_togroup=0x7f020155;
        public static final int context_menu_item_bg=0x7f020156;
        public static final int conversation_normal=0x7f020157;
        public static final int conversation_selected=0x7f020158;
        public static final int copy=0x7f020159;
        public static final int copy_n=0x7f02015a;
        public static final int copy_p=0x7f02015b;
        public static final int crop=0x7f02015c;
        public static final int crop_n=0x7f02015d;
        public static final int crop_p=0x7f02015e;
        public static final int day_picker_week_view_dayline_holo=0x7f02015f;
        public static final int default_avatar=0x7f020160;
        public static final int default_face=0x7f020161;
        public static final int default_image=0x7f020162;
        public static final int default_ptr_flip=0x7f020163;
        public static final int default_ptr_rotate=0x7f020164;
        public static final int del=0x7f020165;
        public static final int del_n=0x7f020166;
        public static final int del_p=0x7f020167;
        public static final int del_red=0x7f020168;
        public static final int delete_expression=0x7f020169;
        public static final int detail_play_btn_full_screen=0x7f02016a;
        public static final int dialog_advanced_progress_bg=0x7f02016b;
        public static final int dialog_bg=0x7f02016c;
        public static final int dialog_button_text_color=0x7f02016d;
        public static final int dialog_cancel_btn=0x7f02016e;
        public static final int dialog_corners_bg=0x7f02016f;
        public static final int dialog_corners_title=0x7f020170;
        public static final int dialog_item_bg=0x7f020171;
        public static final int dialog_pressed_corners_bg=0x7f020172;
        public static final int dialog_trans=0x7f020173;
        public static final int discover_hot_image=0x7f020174;
        public static final int discover_hot_image_n=0x7f020175;
        public static final int discover_hot_image_p=0x7f020176;
        public static final int discover_near_iamge=0x7f020177;
        public static final int discover_near_iamge_n=0x7f020178;
        public static final int discover_near_iamge_p=0x7f020179;
        public static final int discover_square_image=0x7f02017a;
        public static final int discover_square_image_n=0x7f02017b;
        public static final int discover_square_image_p=0x7f02017c;
        public static final int discuss_toast=0x7f02017d;
        public static final int divider=0x7f02017e;
        public static final int divider_bitmap=0x7f02017f;
        public static final int doodle_add_doodle=0x7f020180;
        public static final int doodle_delete_background=0x7f020181;
        public static final int doodle_delete_n=0x7f020182;
        public static final int doodle_delete_p=0x7f020183;
        public static final int doodle_eraser_background=0x7f020184;
        public static final int doodle_eraser_n=0x7f020185;
        public static final int doodle_eraser_p=0x7f020186;
        public static final int doodle_mosaic_cancel_background=0x7f020187;
        public static final int doodle_mosaic_done_background=0x7f020188;
        public static final int doodle_mosaic_more_n=0x7f020189;
        /**
         * doodle_mosaic_style_background_01 through _12 are consecutive, 0x7f02018a through
         * 0x7f020195. For example, _01 + 11 = 0x18a + 0xb = 0x195, which is _12. The two-digit
         * suffix keeps alphabetical order equal to numeric order, so _10 does not sort before _02.
         */
        public static final int doodle_mosaic_style_background_01=0x7f02018a;
        public static final int doodle_mosaic_style_background_02=0x7f02018b;
        public static final int doodle_mosaic_style_background_03=0x7f02018c;
        public static final int doodle_mosaic_style_background_04=0x7f02018d;
        public static final int doodle_mosaic_style_background_05=0x7f02018e;
        public static final int doodle_mosaic_style_background_06=0x7f02018f;
        public static final int doodle_mosaic_style_background_07=0x7f020190;
        public static final int doodle_mosaic_style_background_08=0x7f020191;
        public static final int doodle_mosaic_style_background_09=0x7f020192;
        public static final int doodle_mosaic_style_background_10=0x7f020193;
        public static final int doodle_mosaic_style_background_11=0x7f020194;
        public static final int doodle_mosaic_style_background_12=0x7f020195;
        /**
         * The doodle_mosaic_sytle_ entries are spelled differently from the
         * doodle_mosaic_style_background_ run above. A search by the word "style" will not find
         * them.
         */
        public static final int doodle_mosaic_sytle_01=0x7f020196;
        public static final int doodle_mosaic_sytle_01_n=0x7f020197;
        public static final int doodle_mosaic_sytle_01_p=0x7f020198;
        /**
         * doodle_mosaic_sytle_02 holds the highest value here, 0x7f020199, which is entry 0x199,
         * or 409.
         */
        public static final int doodle_mosaic_sytle_02=0x7f020199;
    }
}
