package com.rd.kx.resources;

/**
 * Holds no state or logic of its own; it only groups the nested Drawable2 identifier table.
 */
public final class ResourceIds {

    /** Drawable resource identifiers. */
    public final static class Drawable2 {
        /**
         * Declared without an initializer, so this is a blank final and not a compile-time
         * constant. Other classes read its value at run time instead of copying the literal into
         * their own bytecode, and it cannot be used as a switch case label. It must be assigned
         * exactly once in the static block below, or compilation fails. The blank finals from here
         * to upload_video_accident_simi follow alphabetical order with ascending values, apart
         * from alpha_gray.
         */
        public final static int addidoled;
        /**
         * Gets 2130839390, one past zoom_slider's 2130839389, the highest inline value. It does
         * not sit near its alphabetical neighbours. A new identifier numbered straight after
         * zoom_slider would collide with it.
         */
        public final static int alpha_gray;
        public final static int app_recommend_download;
        public final static int app_recommend_open;
        public final static int ballon_12x;
        public final static int ballon_22x;
        public final static int bottom_bar_discover_n;
        public final static int bottom_bar_discover_p;
        public final static int bottom_bar_dynamic_n;
        public final static int bottom_bar_dynamic_p;
        public final static int bottom_bar_homt_n;
        public final static int bottom_bar_homt_p;
        public final static int bottom_bar_me_n;
        public final static int bottom_bar_me_p;
        public final static int bottom_bar_message_n;
        public final static int bottom_bar_message_p;
        public final static int btn_range_thumb_us;
        public final static int change_account_sina_selected;
        public final static int change_account_sina_unselected;
        public final static int edit_crop_play_progress_bar;
        public final static int edit_crop_proportion_selected;
        public final static int edit_crop_select_left;
        public final static int edit_crop_select_right;
        public final static int head_audio;
        public final static int header_loved;
        public final static int iqiyi_icon;
        public final static int loading_classify_video;
        public final static int loading_video;
        public final static int logo;
        public final static int main_video_head_def;
        public final static int my_video_user_head_def;
        public final static int my_video_userinfo_sex_female;
        public final static int my_video_userinfo_sex_male;
        public final static int normal_back_button_selector;
        public final static int off_btn;
        public final static int on_btn;
        public final static int rd_icon;
        public final static int select_music_list_left_icon;
        public final static int select_music_scan_content;
        public final static int select_music_scan_folder;
        public final static int upload_video_accident_public;
        public final static int upload_video_accident_simi;
    	/**
    	 * Fields with an inline literal, like this one, are compile-time constants. Classes
    	 * compiled against them keep the literal, so a changed value here reaches another class
    	 * only after that class is recompiled. Reading one of these fields also does not trigger
    	 * initialization of Drawable2, so the static block below does not run on their account.
    	 */
    	public static final int video_crop_style_free = 2130839201;
    	public static final int video_crop_style_original = 2130839202;
    	public static final int video_crop_style_select = 2130839203;
    	public static final int video_crop_top_left = 2130839204;
    	public static final int video_crop_top_right = 2130839205;
    	public static final int video_detail_bottom_bg = 2130839206;
    	public static final int video_detail_player_bottom = 2130839207;
    	public static final int video_detail_player_bottom_bg = 2130839208;
        /**
         * Takes 2130839209 in the static block, which is the only number missing between its
         * neighbours 2130839208 and 2130839210. Every blank final from here to youku_icon fills a
         * gap like this. For example, video_option_specify takes 2130839276 between 2130839275 and
         * 2130839277. As a result the run stays exactly one apart from 2130839201 up to
         * 2130839389.
         */
        public final static int video_detail_player_loading_progress;
    	public static final int video_detail_player_loading_progress_n = 2130839210;
        public final static int video_detail_player_pause;
    	public static final int video_detail_player_progress = 2130839212;
    	public static final int video_detail_player_progress_drag = 2130839213;
    	public static final int video_detail_player_progress_drag_n = 2130839214;
    	public static final int video_detail_player_progress_drag_p = 2130839215;
        public final static int video_detail_player_start;
    	public static final int video_detail_player_top = 2130839217;
    	public static final int video_detail_player_top_bg = 2130839218;
        /**
         * The two zoom fields and video_details_add_idol take 2130839219, 2130839220 and
         * 2130839221. Together they fill the three-number gap between 2130839218 and 2130839222.
         */
        public final static int video_detail_player_zoom_big;
        public final static int video_detail_player_zoom_small;
        public final static int video_details_add_idol;
    	public static final int video_details_idol_n = 2130839222;
    	public static final int video_details_idol_p = 2130839223;
    	public static final int video_details_option_bg = 2130839224;
    	public static final int video_download_btn_nor = 2130839225;
    	public static final int video_edit_audio_audition_background = 2130839226;
    	public static final int video_edit_audio_tip_background = 2130839227;
    	public static final int video_edit_autio_reset_background = 2130839228;
    	public static final int video_edit_record_mix_help = 2130839229;
    	public static final int video_edit_sound_track_help = 2130839230;
    	public static final int video_edit_start_anim_bottom = 2130839231;
    	public static final int video_edit_start_anim_top = 2130839232;
    	public static final int video_editor_back_btn_bg = 2130839233;
    	public static final int video_editor_crop_1x1_n = 2130839234;
    	public static final int video_editor_crop_1x1_p = 2130839235;
    	public static final int video_editor_crop_original_n = 2130839236;
    	public static final int video_editor_crop_original_p = 2130839237;
    	public static final int video_editor_cut_off = 2130839238;
    	public static final int video_editor_cut_off_n = 2130839239;
    	public static final int video_editor_function_item_text_color = 2130839240;
    	public static final int video_editor_function_item_text_color1 = 2130839241;
    	public static final int video_editor_list_background = 2130839242;
    	public static final int video_editor_mix_middle_back = 2130839243;
    	public static final int video_editor_monify_info_ok_n = 2130839244;
    	public static final int video_editor_monify_info_ok_p = 2130839245;
    	public static final int video_editor_progress = 2130839246;
    	public static final int video_editor_record_pause = 2130839247;
    	public static final int video_editor_record_play = 2130839248;
    	public static final int video_editor_save_btn_bg = 2130839249;
    	public static final int video_editor_save_divider = 2130839250;
    	public static final int video_editor_save_or_share_btn_bg = 2130839251;
    	public static final int video_editor_title_bar_background = 2130839252;
    	public static final int video_editor_title_text_color = 2130839253;
    	public static final int video_filter_check = 2130839254;
    	public static final int video_filter_line = 2130839255;
    	public static final int video_filter_line_white = 2130839256;
    	public static final int video_gridview_owner_duration_back = 2130839257;
    	public static final int video_immediately_comment_selected = 2130839258;
    	public static final int video_immediately_comment_selector = 2130839259;
    	public static final int video_immediately_comment_unselected = 2130839260;
    	public static final int video_import_bottom_bg = 2130839261;
    	public static final int video_import_progress_bar = 2130839262;
    	public static final int video_import_progress_bg = 2130839263;
    	public static final int video_list_grid_item_duration_bg = 2130839264;
    	public static final int video_list_grid_item_duration_bg_bitmap = 2130839265;
    	public static final int video_list_item_backgroup = 2130839266;
    	public static final int video_list_item_backgroup_ginger = 2130839267;
    	public static final int video_list_item_backgroup_normal = 2130839268;
    	public static final int video_list_item_backgroup_selected = 2130839269;
    	public static final int video_list_item_change_title_text_color = 2130839270;
    	public static final int video_list_item_text_color = 2130839271;
    	public static final int video_list_item_time_text_color = 2130839272;
    	public static final int video_listview_thumb_back_n = 2130839273;
    	public static final int video_option_bottom_bg = 2130839274;
    	public static final int video_option_bottom_bg_n = 2130839275;
        public final static int video_option_specify;
    	public static final int video_pause_bg = 2130839277;
    	public static final int video_platform_selected = 2130839278;
        public final static int video_play;
    	public static final int video_play_btn_small_nor = 2130839280;
    	public static final int video_play_commenton_ed = 2130839281;
    	public static final int video_play_commenton_n = 2130839282;
    	public static final int video_play_commenton_p = 2130839283;
    	public static final int video_play_commenton_selector = 2130839284;
    	public static final int video_play_load_progressbg = 2130839285;
    	public static final int video_play_n = 2130839286;
    	public static final int video_play_p = 2130839287;
    	public static final int video_play_sbmit_close_selected = 2130839288;
    	public static final int video_play_sbmit_close_unselected = 2130839289;
    	public static final int video_play_sbmit_close_unselected_ed = 2130839290;
    	public static final int video_play_share_ed = 2130839291;
    	public static final int video_play_share_n = 2130839292;
    	public static final int video_play_share_p = 2130839293;
        public final static int video_play_zan;
    	public static final int video_play_zan_ed = 2130839295;
    	public static final int video_play_zan_n = 2130839296;
    	public static final int video_play_zan_p = 2130839297;
        public final static int video_play_zan_selector;
    	public static final int video_player_bg = 2130839299;
    	public static final int video_recorder_start_btn = 2130839300;
    	public static final int video_recorder_stop_btn = 2130839301;
    	public static final int video_selected_radiobtn_textcolor = 2130839302;
    	public static final int video_share_bottom_back = 2130839303;
    	public static final int video_share_bottom_bg = 2130839304;
    	public static final int video_share_btn_bg = 2130839305;
    	public static final int video_share_btn_bg_n = 2130839306;
    	public static final int video_share_btn_bg_p = 2130839307;
    	public static final int video_share_cfg_layout_back = 2130839308;
    	public static final int video_share_description_word_remove = 2130839309;
    	public static final int video_share_save_for_video_descripation_bg = 2130839310;
    	public static final int video_share_save_to_albums = 2130839311;
    	public static final int video_share_save_to_albums_n = 2130839312;
    	public static final int video_share_save_to_albums_p = 2130839313;
    	public static final int video_share_upload_btn1 = 2130839314;
        /**
         * Together these take 2130839315 and 2130839316, filling the gap between 2130839314 and
         * 2130839317.
         */
        public final static int video_share_upload_btn_seleceed;
        public final static int video_share_upload_btn_unseleceed;
    	public static final int video_speed_preivew_progress = 2130839317;
    	public static final int video_style_edit_title_icon = 2130839318;
    	public static final int video_style_edit_title_n = 2130839319;
    	public static final int video_style_edit_title_p = 2130839320;
    	public static final int video_submit_cmt_ok_selector = 2130839321;
    	public static final int video_trim_bg = 2130839322;
    	public static final int video_trim_time_item = 2130839323;
    	public static final int videos_share = 2130839324;
    	public static final int videos_share_ed = 2130839325;
    	public static final int videos_share_n = 2130839326;
    	public static final int videos_share_p = 2130839327;
        public final static int vipimg;
    	public static final int vipprob = 2130839329;
    	public static final int voice_call_hangup_bg = 2130839330;
    	public static final int voice_unread = 2130839331;
    	public static final int void_play_share_selector = 2130839332;
    	public static final int volume_progress_style = 2130839333;
    	public static final int volume_seekbar_thumb = 2130839334;
    	public static final int volumn_bg = 2130839335;
    	public static final int volumn_front = 2130839336;
    	public static final int volumn_primary = 2130839337;
    	public static final int vpi__dark_theme = 2130839338;
    	public static final int vpi__tab_indicator = 2130839339;
    	public static final int webprogress_horizontal = 2130839340;
    	public static final int wechat_c = 2130839341;
    	public static final int wechat_login_c = 2130839342;
    	public static final int wechat_video_play = 2130839343;
    	public static final int weibosdk_dialog_bg = 2130839344;
    	public static final int welcome_page01 = 2130839345;
    	public static final int welcome_page02 = 2130839346;
    	public static final int welcome_page03 = 2130839347;
    	public static final int welcome_page04 = 2130839348;
    	public static final int welcome_page05 = 2130839349;
    	public static final int welcome_page_start_btn_bg = 2130839350;
    	public static final int welcome_page_start_btn_n = 2130839351;
    	public static final int welcome_page_start_btn_p = 2130839352;
    	public static final int welcome_page_start_btn_selector = 2130839353;
    	public static final int welcome_page_start_btn_text_color = 2130839354;
    	public static final int white_back = 2130839355;
    	public static final int white_back_n = 2130839356;
    	public static final int white_back_p = 2130839357;
        public final static int white_btn_bg;
    	public static final int white_btn_bgcolor = 2130839359;
    	public static final int white_point = 2130839360;
    	public static final int wifi_selecter = 2130839361;
    	public static final int wole_icon = 2130839362;
    	public static final int word_broad = 2130839363;
    	public static final int wucha_0 = 2130839364;
    	public static final int wucha_1 = 2130839365;
    	public static final int wucha_2 = 2130839366;
    	public static final int wucha_3 = 2130839367;
    	public static final int wucha_4 = 2130839368;
    	public static final int wucha_5 = 2130839369;
    	public static final int wucha_icon = 2130839370;
    	public static final int xpk_transition_item_selected = 2130839371;
    	public static final int yese_0 = 2130839372;
    	public static final int yese_1 = 2130839373;
    	public static final int yese_2 = 2130839374;
    	public static final int yese_3 = 2130839375;
    	public static final int yese_4 = 2130839376;
    	public static final int yese_icon = 2130839377;
    	public static final int yishu_0 = 2130839378;
    	public static final int yishu_1 = 2130839379;
    	public static final int yishu_2 = 2130839380;
    	public static final int yishu_3 = 2130839381;
    	public static final int yishu_icon = 2130839382;
        public final static int youku_icon;
    	public static final int yp_detail_icon_schedule_ball = 2130839384;
    	public static final int yp_progress_holo_light = 2130839385;
    	public static final int yp_progressbarstyle = 2130839386;
    	public static final int yp_progressthumbstyle = 2130839387;
    	public static final int yp_tudou_encrypt_input_box = 2130839388;
    	/**
    	 * 2130839389 is the last and highest inline value. alpha_gray, assigned in the static
    	 * block, already holds the next number.
    	 */
    	public static final int zoom_slider = 2130839389;

        // Assigned here rather than inline, so these are not compile-time constants.
        static {
            // Runs once, when Drawable2 is initialized. That happens on the first read of any
            // blank final field here, not on reads of the inline constants. Assignment order does
            // not matter, because no assignment reads another field. A field that already has an
            // inline initializer cannot also be assigned here. Moving a field between the two
            // styles therefore means changing both its declaration and this block.
            addidoled = 2130837535;
            // Out of sequence with the values around it. See the declaration for why this number
            // must not be reused.
            alpha_gray = 2130839390;
            app_recommend_download = 2130837569;
            app_recommend_open = 2130837573;
            ballon_12x = 2130837616;
            ballon_22x = 2130837617;
            bottom_bar_discover_n = 2130837636;
            bottom_bar_discover_p = 2130837637;
            bottom_bar_dynamic_n = 2130837638;
            bottom_bar_dynamic_p = 2130837639;
            bottom_bar_homt_n = 2130837640;
            bottom_bar_homt_p = 2130837641;
            bottom_bar_me_n = 2130837642;
            bottom_bar_me_p = 2130837643;
            bottom_bar_message_n = 2130837644;
            bottom_bar_message_p = 2130837645;
            btn_range_thumb_us = 2130837684;
            change_account_sina_selected = 2130837738;
            change_account_sina_unselected = 2130837739;
            edit_crop_play_progress_bar = 2130837993;
            edit_crop_proportion_selected = 2130837994;
            edit_crop_select_left = 2130837995;
            edit_crop_select_right = 2130837996;
            head_audio = 2130838134;
            header_loved = 2130838137;
            iqiyi_icon = 2130838202;
            loading_classify_video = 2130838314;
            loading_video = 2130838320;
            logo = 2130838393;
            main_video_head_def = 2130838554;
            my_video_user_head_def = 2130838684;
            my_video_userinfo_sex_female = 2130838688;
            my_video_userinfo_sex_male = 2130838689;
            normal_back_button_selector = 2130838708;
            off_btn = 2130838713;
            on_btn = 2130838714;
            rd_icon = 2130838832;
            select_music_list_left_icon = 2130838942;
            select_music_scan_content = 2130838948;
            select_music_scan_folder = 2130838958;
            upload_video_accident_public = 2130839163;
            upload_video_accident_simi = 2130839164;
            // The assignments from here to youku_icon each fill a one-number gap in the inline run
            // above. Giving any of them a different value would break that one-apart sequence.
            video_detail_player_loading_progress = 2130839209;
            video_detail_player_pause = 2130839211;
            video_detail_player_start = 2130839216;
            video_detail_player_zoom_big = 2130839219;
            video_detail_player_zoom_small = 2130839220;
            video_details_add_idol = 2130839221;
            video_option_specify = 2130839276;
            video_play = 2130839279;
            video_play_zan = 2130839294;
            video_play_zan_selector = 2130839298;
            video_share_upload_btn_seleceed = 2130839315;
            video_share_upload_btn_unseleceed = 2130839316;
            vipimg = 2130839328;
            white_btn_bg = 2130839358;
            youku_icon = 2130839383;
        }
    }
}
