package com.rd.kx.resources;

// Groups resource identifiers. StringIds holds the string resource ids; the ids
// declared without an initializer are assigned in its static block.
public final class ResourceIds {

    /**
     * StringIds holds two kinds of field. A field with a literal initializer is a compile-time
     * constant. Other classes copy its value when they are compiled, so a changed value reaches
     * them only after they are recompiled, and the field can serve as a switch case label. A field
     * set in the static block is not a constant. It is read at run time, the read starts
     * initialization of StringIds, and it cannot be a case label. Moving a field from one kind to
     * the other therefore changes how callers compile. Across both kinds, values rise with the
     * names in character-code order, where uppercase letters and '_' sort before lowercase
     * letters. For example, uploadMaxfileSize (2131362967) comes before upload_audio_failed
     * (2131362968), and share_GIF (2131362796) comes before share_info_audit_failed (2131362802).
     * Because of this order, no two fields here share a value.
     */
    public static final class StringIds {
    	/**
    	 * back is the first field without an initializer and gets 2131362024 in the static block.
    	 * A read of it from another class starts initialization first, so such a read always sees
    	 * the assigned value.
    	 */
    	public static final int back;
    	public static final int sureupdate =2131362876;
        public static final int sending;
    	public static final int cancel;
    	public static final int confirmNullContext;
        public static final int unconnected =2131362953;
    	public static final int wechatmoments =2131363098;
    	public static final int wechatfavorite =2131363097;
        public static final int gif_tip_content;
        public static final int sina =2131362837;
        public static final int special =2131362840;
    	public static final int tencentweibo =2131362881;
        public static final int recommend_comp_tip;
        public static final int recommend_send_failed;
        public static final int recommend_send_success;
        public static final int disk_space_insufficient;
    	public static final int updatehead =2131362965;
    	public static final int telphone =2131362878;
    	public static final int nologin;
    	public static final int do_not_tip_me_again;
        public static final int getlocation_failed;
        public static final int getusercenter_data;

    	//视频分享失败情况
    	public static final int share_info_upload_failed;//上传失败
    	/**
    	 * These share_info values come from the static block and follow name order, not the order
    	 * listed here. They run from audit_failed 2131362802 through can_private_share 2131362804
    	 * and can_share 2131362805 up to upload_failed 2131362811. No field in this class holds
    	 * 2131362803.
    	 */
    	public static final int share_info_state_uploading;//正在分享
    	public static final int share_info_can_share;//可以分享
    	public static final int share_info_transcoding;//转码中
    	public static final int share_info_audit_failed;//未通过视频审核
    	public static final int share_info_not_share;//不允许分享
    	public static final int share_info_unconnected;//没网络连接
    	public static final int share_info_state_reading;//正在读取中
    	public static final int share_info_can_private_share;//分享到私密空间

        public static final int start_record_program =2131362855;
        public static final int stop_synthesis_audio =2131362861;

    	public static final int app_name;
        /**
         * title_activity_video_preview (2131362908) and title_activity_video_prieview
         * (2131362909), declared further down, are two separate ids with adjacent values.
         */
        public static final int title_activity_video_preview =2131362908;
        public static final int loginname_error;
        public static final int atfriend;
        public static final int addidoled;
        public static final int isee;
        public static final int setidol;
        public static final int user_name = 2131362972;
        public static final int tips;
        public static final int invite;
        public static final int invite_content;
        
        /**
         * share_video_no_select_platform is set in the static block, yet its value 2131362821 sits
         * between share_video_by_kx (2131362820) and shareto (2131362822). Whether a field has an
         * initializer says nothing about where its value falls.
         */
        public static final int share_to_qzone =2131362817;
        public static final int share_to_rdser =2131362818;
        public static final int share_video =2131362819;
        public static final int share_video_by_kx =2131362820;
        public static final int share_video_no_select_platform;
        public static final int share_GIF;
        public static final int shareto =2131362822;
        public static final int sharing =2131362823;
        public static final int upload_successs =2131362970;
        public static final int subtitle_style =2131362871;
        public static final int user_card =2131362971;
        
        /**
         * The video_title ids are listed out of numeric order. Their values run in name order from
         * video_title_getvideoinfo_failed (2131363075) to video_title_unknow_modify (2131363087),
         * so reordering these lines changes no value.
         */
        public static final int video_title_tv_preview =2131363085;
        public static final int video_title_tv_location =2131363084;
        public static final int video_title_tv_author =2131363079;
    	public static final int video_title_tv_date =2131363080;
        public static final int video_title_tv_title =2131363086;
        
        public static final int video_title_tv_hint_title =2131363083;
        public static final int video_title_tv_hint_address =2131363081;
        public static final int video_title_tv_hint_author =2131363082;
        public static final int video_title_incomplete_info_tip_location =2131363077;
        public static final int video_title_incomplete_info_tip_title =2131363078;
        public static final int video_title_incomplete_info_tip_author =2131363076;
        public static final int video_title_unknow_modify =2131363087;
        public static final int video_title_getvideoinfo_failed =2131363075;

        public static final int title_activity_edit_video_thunb =2131362899;
        public static final int standard_pic =2131362852;
        public static final int super_pic =2131362873;
        public static final int main_entry_no_videoitem_selected;
        public static final int main_entry_loading_videoitem;
        public static final int show_style_item_wind =2131362836;
        public static final int show_style_item_to_up =2131362834;
        public static final int show_style_item_watch=2131362835;
        public static final int show_style_item_to_right =2131362833;
        public static final int show_style_item_to_left =2131362832;
        public static final int show_style_item_to_down =2131362831;
        public static final int show_style_item_recovery =2131362830;
        public static final int show_style_item_null =2131362829;
        public static final int show_style_item_mosaic =2131362828;
        public static final int show_style_item_flash_white =2131362827;
        public static final int show_style_item_flash_black =2131362826;
        public static final int show_style_item_download =2131362825;
        public static final int speed_priview =2131362849;
        public static final int try_split =2131362939;
        public static final int video_play_detailedy_upload_time_tv =2131363027;
        public static final int video_play_detailedy_type_tv =2131363026;
        public static final int video_play_detailedy_time_tv = 2131363024;
        public static final int video_play_detailedy_zan_tv = 2131363028;
        public static final int video_play_detailedy_comment_num_tv = 2131363022;
        public static final int video_play_detailedy_play_num_tv =2131363023;
        public static final int video_play_detailedy_title_tv =2131363025;
        public static final int video_play_detailedy_author_tv =2131363021;
        public static final int app_recommend_search_hint_sina;
        public static final int app_recommend_fans_load_failed;
        public static final int app_recommend_all_fans_loaded;
        public static final int the_current_network =2131362887;

    	public static final int wechat_client_inavailable=2131363095;
    	public static final int yixin_client_inavailable=2131363119;
    	/**
    	 * These are declared as 4, 5, 3, but the values follow the names. gif_fps_3 is 2131362359,
    	 * gif_fps_4 is 2131362360 and gif_fps_5 is 2131362361, a step of 1 from each to the next.
    	 */
    	public static final int gif_fps_4;
    	public static final int gif_fps_5;
    	public static final int gif_fps_3;
    	
    	public static final int unknow_net_type=2131362955;
    	public static final int to_video_selected=2131362915;
    	/**
    	 * abount_version receives the smallest value in the class, 2131361907, from the static
    	 * block.
    	 */
    	public static final int abount_version;
    	public static final int uploadMaxfileSize;
    	public static final int the_current_group =2131362886;
    	/**
    	 * you_are_group, at 2131363120, holds the largest value here. An int tops out at
    	 * 2147483647, so a literal more than 16120527 above it would not compile as an int.
    	 */
    	public static final int you_are_group =2131363120;
        public static final int sub_style =2131362863;
    	
    	public static final int trim_video_keep =2131362924;
        public static final int trim_video =2131362923;
    	public static final int trim_video_trim =2131362932;
    	public static final int trim_video_trim_cancel =2131362933;
        public static final int please_sign_in;
        public static final int unable_access_storage;
        public static final int stop_recording =2131362860;

        public static final int trim_ing =2131362921;
        public static final int weibo_oauth_regiseter =2131363100;
        public static final int main_entry_cannot_edit_videoitem;
        public static final int main_entry_cannot_share_videoitem;
        public static final int sure_to_empty_this =2131362875;
        public static final int submitcode =2131362864;

        public static final int video_share_gif_share_failed =2131363051;
        public static final int video_share_share_cancel =2131363059;
        public static final int video_share_reupload =2131363057;
        public static final int video_share_confirm_cancel =2131363047;
        public static final int video_share_save_cancel =2131363058;
        public static final int video_share_share_reupload =2131363062;
        public static final int video_share_share_set_draft =2131363063;
        public static final int video_share_share_setting_draft =2131363064;
        public static final int video_share_share_success =2131363065;
        public static final int video_share_share_failed =2131363060;
        public static final int video_share_share_failed_try_draft =2131363061;

        public static final int video_share_init_upload =2131363052;
        public static final int video_share_upload_progress_size =2131363072;
        public static final int video_share_upload_progress_remain =2131363071;
        public static final int video_share_upload_0progress =2131363067;
        public static final int video_share_upload_100progress =2131363069;
        public static final int video_share_upload_failed =2131363070;


        public static final int video_share_edit_saving =2131363049;
        public static final int video_share_uploading;
        public static final int video_share_pressing =2131363056;
        public static final int video_share_preparing =2131363053;
        public static final int video_share_preparing_press =2131363054;
        public static final int video_share_preparing_upload =2131363055;
        public static final int video_share_enable_location_text =2131363050;
        public static final int video_joiner_select_video_hint =2131363012;
        public static final int video_share_config_bind_account =2131363045;
        public static final int video_share_config_change_account =2131363046;
        public static final int video_share_success =2131363066;
        public static final int video_not_found =2131363017;
        
        public static final int video_save_failed=2131363044;
        public static final int xlistview_header_hint_normal;
        public static final int xlistview_header_hint_ready;
        public static final int xlistview_header_hint_loading;
        /**
         * Among the xlistview ids, only footer_hint_normal (2131363109) and header_last_time
         * (2131363115) are constants. The others are read at run time, so only these two can
         * appear as case labels.
         */
        public static final int xlistview_footer_hint_normal =2131363109;
        public static final int xlistview_footer_hint_ready;
        public static final int xlistview_header_last_time =2131363115;
        public static final int user_no_rigister;
        
        public static final int trim_video_remove =2131362927;
        public static final int weibo_upload_content =2131363101;
        /**
         * transition (2131362917) and transition_random (2131362919) bracket
         * transition_dialog_description (2131362918), which is declared further down.
         */
        public static final int transition=2131362917;
        public static final int transition_random=2131362919;
        public static final int theme=2131362888;
        public static final int stop_play_by_audioTrack=2131362858;


        public static final int unclassified=2131362952;
        public static final int start_recording=2131362856;
        public static final int split_duration_too_low=2131362851;


        public static final int umeng_fb_back=2131362942;
        public static final int umeng_fb_title=2131362947;
        public static final int umeng_fb_notification_ticker_text=2131362945;
        public static final int umeng_fb_notification_content_formatter_single_msg=2131362944;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=2131362943;
        public static final int umeng_fb_powered_by=2131362946;

        public static final int sure=2131362874;
        
        /***user center***/
        public static final int user_not_register=2131362974;
        public static final int updatepwd=2131362966;
        public static final int soremessage = 2131362839;
        public static final int trim_hint =2131362920;
        public static final int text_hint01 =2131362884;


        public static final int text_out_of_limit=2131362885;
        public static final int text_delivered_msg=2131362883;
        public static final int text_ack_msg=2131362882;
        public static final int navigation_previous;

        public static final int warning=2131363091;

        public static final int wait=2131363090;

        public static final int unable_to_get_loaction=2131362950;
        public static final int unknow;
        public static final int unsupport_feature_version;
        public static final int unsupport_version=2131362958;

        /**
         * null_string holds the id 2131362613. As an int field it can never hold a null reference.
         */
        public static final int null_string;

        public static final int tips_not_responding=2131362894;
        public static final int tips_no_cache=2131362892;
        public static final int tips_no_network=2131362893;
        public static final int tocontinue;
        public static final int upload_audio_failed =2131362968;

        public static final int timeout=2131362890;
        public static final int triming_wating=2131362938;
        public static final int sub_hint =2131362862;
        public static final int subtitle_stroke =2131362870;
        public static final int subtitle_size =2131362869;
        public static final int subtitle_color =2131362867;
        public static final int subtitle_font_style =2131362868;
        public static final int subtitle_cannot_no =2131362866;
        public static final int subtitle =2131362865;
        public static final int title_activity_message_chat =2131362902;
        public static final int webmusic =2131363092;
        public static final int website =2131363093;
        public static final int welcome_page_start_btn_text =2131363102;
        public static final int weibo_handler_uploading_video =2131363099;


        public static final int unname =2131362956;
        public static final int userdetailsactivitytitle =2131362975;
        public static final int userdetailsinfotitle =2131362976;
        public static final int unbind =2131362951;
        public static final int update_service_download_failed;
        public static final int update_service_download_finish;

        public static final int update_service_download_finish_notify;
        public static final int update_service_download_unfinish_notify;
        public static final int update_service_title=2131362964;
        public static final int upload_notification_tv_process =2131362969;
        public static final int voice_call =2131363089;
        public static final int voice =2131363088;
        public static final int unable_to_connect =2131362949;
        public static final int title_activity_app_recom =2131362897;
        public static final int title_activity_video_prieview =2131362909;
    	public static final int title_activity_free_back =2131362901;
    	public static final int title_activity_teset_weibo =2131362907;
        public static final int video_play_radiobutton_Details =2131363035;
        public static final int video_play_radiobutton_comment =2131363036;
        public static final int video_play_radiobutton_relation =2131363037;
        public static final int video_play_immediately_comment =2131363032;
        public static final int video_play_hint_immediately_comment =2131363031;
        public static final int video_list_update_hint =2131363013;
        public static final int video_platform_auto =2131363018;
        public static final int video_platform_iqiyi =2131363019;
        public static final int video_import_time=2131363009;
        public static final int video_editor_label =2131363005;
        public static final int video_edit_crop_proportion = 2131363004;
        public static final int video_join_proportion_select_text = 2131363011;
        public static final int speed_control_video_seekbar=2131362847;
        public static final int trim_video_undo_btn=2131362936;
        public static final int trim_video_trimming=2131362935;
        public static final int trim_video_trim_failed=2131362934;
        public static final int speed_control_video_seekbar_hint=2131362848;
        public static final int transition_dialog_description=2131362918;
        public static final int trim_video_no_videoitem=2131362926;
        public static final int trim_video_seekbar_hint=2131362930;
        public static final int trim_video_seekbar_hint_r =2131362931;
        public static final int video_edit_affirm_delete =2131363003;
        public static final int update_phone = 2131362959;
        public static final int tudou_dialog_title =2131362941;
        public static final int tudou_dialog_sub_title =2131362940;
        public static final int video_preview_viewtitle = 2131363040;
        public static final int title_activity_video_share= 2131362910;
    	public static final int title_activity_config =2131362898;
    	public static final int xlistview_footer_hint_no_more =2131363108;
    	public static final int config_activity_version_check_failed;
    	public static final int config_activity_version_check_begin_download;
    	public static final int config_activity_version_check_is_new;
    	public static final int config_activity_version_check_downloading;
    	public static final int config_activity_version_check_new_version_available;
    	public static final int config_activity_version_check_download_over;
    	public static final int app_recommend_search_hint_address;
    	public static final int app_recommend_search_hint_tencent;
    	public static final int config_current_version;
    	public static final int video_share_creating_video = 2131363048;
    	public static final int sudio_synthesis=2131362872;
    	public static final int start_play_by_audioTrack = 2131362853;
    	
    	public static final int main_entry_list_alert_item_share;
    	public static final int theme_none=2131362889;
    	//录音
    	public static final int start_record_by_audioRecord = 2131362854;
    	public static final int stop_record_by_audioRecord = 2131362859;
        public static final int local_video_show_no_login_hintinfo;

        public static final int activity_page_name_about;
        public static final int activity_page_name_app_recommend;
        public static final int activity_page_name_config;
        public static final int activity_page_name_recommend_comp;
        public static final int activity_page_name_video_share;
        public static final int install_new_version;
        public static final int invite_content_website;
        public static final int main_entry_list_alert_item_sharegif;
        public static final int main_entry_sharing_videoitem;
        public static final int mobileconnected;
        public static final int nocheck;
        public static final int shortmessage = 2131362824;
        public static final int sinaweibo = 2131362838;
        public static final int special_edit = 2131362841;
        public static final int split_check_video_length = 2131362850;
        public static final int temporary_does_not = 2131362879;
        public static final int tencent = 2131362880;
        public static final int title_activity_about = 2131362895;
        public static final int title_activity_appRecommend = 2131362896;
        public static final int title_activity_feedback = 2131362900;
        public static final int title_activity_recommend_comp = 2131362904;
        public static final int title_activity_save_record_video = 2131362905;
        public static final int title_activity_score = 2131362906;
        public static final int title_activity_video_share_config = 2131362911;
        public static final int title_activity_welcome_page = 2131362912;
        public static final int title_name = 2131362913;
        public static final int titlebar_right = 2131362914;
        public static final int trim_title = 2131362922;
        public static final int video = 2131362980;
        public static final int video_isnot_exist = 2131363010;
        public static final int video_listview_date_hours = 2131363014;
        public static final int video_listview_date_just = 2131363015;
        public static final int video_listview_date_minutes = 2131363016;
        public static final int video_platform_wole = 2131363020;
        public static final int video_play_eidt_comment_hint = 2131363029;
        public static final int video_play_eidt_title = 2131363030;
        public static final int video_play_load_related_video;
        public static final int video_play_no_related_video;
        public static final int video_play_related = 2131363038;
        public static final int video_play_submit_comment = 2131363039;
        public static final int video_share_upload_0progress_text = 2131363068;
        public static final int video_share_uploading_plz_wait = 2131363074;
        public static final int wechat = 2131363094;
        public static final int wechatauth = 2131363096;
        public static final int whatissplit = 2131363103;
        public static final int wificonnected = 2131363104;
        public static final int xlistview_header_hint_upward;
        public static final int yangshengqi = 2131363116;
        public static final int yes = 2131363117;
        /**
         * yisi_manage (2131363118) is followed in value by yixin_client_inavailable (2131363119)
         * and you_are_group (2131363120), matching their name order.
         */
        public static final int yisi_manage = 2131363118;

        static {
            // Each field declared without an initializer must be assigned here exactly once. The
            // compiler rejects a field left unassigned, a second assignment, or an assignment to a
            // field that already has an initializer. The block runs once, when StringIds is first
            // initialized. Entries are kept in name order, which is also value order:
            // abount_version gets 2131361907, well before back at 2131362024.
            abount_version = 2131361907;
            activity_page_name_about = 2131361946;
            activity_page_name_app_recommend = 2131361947;
            activity_page_name_config = 2131361948;
            activity_page_name_recommend_comp = 2131361955;
            activity_page_name_video_share = 2131361957;
            addidoled = 2131361984;
            app_name = 2131361994;
            app_recommend_all_fans_loaded = 2131361995;
            app_recommend_fans_load_failed = 2131361996;
            app_recommend_search_hint_address = 2131361997;
            app_recommend_search_hint_sina = 2131361998;
            app_recommend_search_hint_tencent = 2131361999;
            atfriend = 2131362007;
            back = 2131362024;
            cancel = 2131362083;
            config_activity_version_check_begin_download = 2131362106;
            config_activity_version_check_download_over = 2131362107;
            config_activity_version_check_downloading = 2131362108;
            config_activity_version_check_failed = 2131362109;
            config_activity_version_check_is_new = 2131362110;
            config_activity_version_check_new_version_available = 2131362111;
            config_current_version = 2131362114;
            confirmNullContext = 2131362120;
            disk_space_insufficient = 2131362193;
            do_not_tip_me_again = 2131362195;
            getlocation_failed = 2131362356;
            getusercenter_data = 2131362357;
            gif_fps_3 = 2131362359;
            gif_fps_4 = 2131362360;
            gif_fps_5 = 2131362361;
            gif_tip_content = 2131362363;
            install_new_version = 2131362393;
            invite = 2131362394;
            invite_content = 2131362395;
            invite_content_website = 2131362396;
            isee = 2131362403;
            local_video_show_no_login_hintinfo = 2131362458;
            loginname_error = 2131362466;
            main_entry_cannot_edit_videoitem = 2131362476;
            main_entry_cannot_share_videoitem = 2131362477;
            main_entry_list_alert_item_share = 2131362483;
            main_entry_list_alert_item_sharegif = 2131362484;
            main_entry_loading_videoitem = 2131362487;
            main_entry_no_videoitem_selected = 2131362492;
            main_entry_sharing_videoitem = 2131362493;
            mobileconnected = 2131362555;
            navigation_previous = 2131362577;
            nocheck = 2131362593;
            nologin = 2131362595;
            null_string = 2131362613;
            please_sign_in = 2131362670;
            recommend_comp_tip = 2131362712;
            recommend_send_failed = 2131362713;
            recommend_send_success = 2131362714;
            sending = 2131362781;
            setidol = 2131362784;
            share_GIF = 2131362796;
            share_info_audit_failed = 2131362802;
            share_info_can_private_share = 2131362804;
            share_info_can_share = 2131362805;
            share_info_not_share = 2131362806;
            share_info_state_reading = 2131362807;
            share_info_state_uploading = 2131362808;
            share_info_transcoding = 2131362809;
            share_info_unconnected = 2131362810;
            share_info_upload_failed = 2131362811;
            share_video_no_select_platform = 2131362821;
            tips = 2131362891;
            tocontinue = 2131362916;
            unable_access_storage = 2131362948;
            unknow = 2131362954;
            unsupport_feature_version = 2131362957;
            update_service_download_failed = 2131362960;
            update_service_download_finish = 2131362961;
            update_service_download_finish_notify = 2131362962;
            update_service_download_unfinish_notify = 2131362963;
            uploadMaxfileSize = 2131362967;
            user_no_rigister = 2131362973;
            video_play_load_related_video = 2131363033;
            video_play_no_related_video = 2131363034;
            // video_share_uploading (2131363073) falls between video_share_upload_progress_size
            // (2131363072) and video_share_uploading_plz_wait (2131363074), both of which are
            // constants.
            video_share_uploading = 2131363073;
            xlistview_footer_hint_ready = 2131363110;
            xlistview_header_hint_loading = 2131363111;
            xlistview_header_hint_normal = 2131363112;
            xlistview_header_hint_ready = 2131363113;
            xlistview_header_hint_upward = 2131363114;
        }
    }

}
