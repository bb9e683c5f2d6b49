package com.rd.kx.resources;

/**
 * Holds int identifiers grouped by kind in nested classes. Every member is static and final, so
 * values are fixed once the class is initialised and no instance is needed.
 */
public final class ResourceIds {

	/**
	 * Within this class, values rise by one in declaration order, and the names are also in
	 * alphabetical order. No two fields share a value. This includes the blank finals, whose
	 * static-block values fall into the slots between their neighbours. A lookup that depends on a
	 * value staying with its name breaks if a value is moved to a different name.
	 */
	public static final class Layout2 {

		/**
		 * This is the lowest value in the class. All other values count upward from it, so every
		 * field here lies from 2130903040 to 2130903432.
		 */
		public static final int about_login = 2130903040;

		public static final int action_layout_floating = 2130903041;

		public static final int action_layout_floating_bottom_live_full = 2130903042;

		public static final int action_layout_floating_bottom_live_vertical = 2130903043;

		public static final int action_layout_floating_top = 2130903044;

		public static final int action_layout_floating_vertical_top = 2130903045;

		public static final int action_layout_inform_dialog = 2130903046;

		public static final int action_layout_no_video = 2130903047;

		public static final int action_layout_player_view = 2130903048;

		public static final int action_sub_live_lay = 2130903049;

		/**
		 * This is the first of the blank finals. Its value comes from the static block at the end
		 * of the class rather than from a constant initializer. That changes how callers see it
		 * (see the static block), but not the number it holds.
		 */
		public static final int activity_about;

		public static final int activity_add_contact = 2130903051;

		public static final int activity_add_friend = 2130903052;

		public static final int activity_add_friend_list = 2130903053;

		public static final int activity_address = 2130903054;

		public static final int activity_adv = 2130903055;

		public static final int activity_advertis_http = 2130903056;

		public static final int activity_agree_show = 2130903057;

		/**
		 * These two blank finals take 2130903058 and 2130903059 in the static block. Those values
		 * keep the run unbroken between 2130903057 above and 2130903061 below. 2130903060 is
		 * skipped.
		 */
		public static final int activity_app_recom;

		public static final int activity_app_recommend;

		/**
		 * The run skips 2130903060: the field before holds 2130903059 and this one holds
		 * 2130903061. A value cannot be worked out by counting names from the start.
		 */
		public static final int activity_baidumap = 2130903061;

		public static final int activity_black_list = 2130903062;

		public static final int activity_chat = 2130903063;

		public static final int activity_choosevideoactivity = 2130903064;

		public static final int activity_config;

		public static final int activity_diagnose = 2130903066;

		public static final int activity_discuss = 2130903067;

		public static final int activity_doodle_surface_view = 2130903068;

		public static final int activity_drafts = 2130903069;

		public static final int activity_edit = 2130903070;

		public static final int activity_edit_audio = 2130903071;

		public static final int activity_edit_pic = 2130903072;

		public static final int activity_edit_preview = 2130903073;

		public static final int activity_edit_video_theme_actvity = 2130903074;

		public static final int activity_edit_video_thunb = 2130903075;

		public static final int activity_forget_pwd = 2130903076;

		public static final int activity_free_back2;

		public static final int activity_help = 2130903078;

		public static final int activity_image_duration = 2130903079;

		public static final int activity_imgmain_switch = 2130903080;

		public static final int activity_local_videos;

		public static final int activity_log_info = 2130903082;

		public static final int activity_main = 2130903083;

		public static final int activity_main3 = 2130903084;

		public static final int activity_main_layout;

		public static final int activity_mediacodec = 2130903086;

		public static final int activity_message_chat = 2130903087;

		public static final int activity_more_music = 2130903088;

		public static final int activity_more_transition = 2130903089;

		public static final int activity_music_select = 2130903090;

		public static final int activity_new_friends_msg = 2130903091;

		public static final int activity_new_group = 2130903092;

		public static final int activity_null = 2130903093;

		public static final int activity_pick_contact_no_checkbox = 2130903094;

		public static final int activity_public_groups = 2130903095;

		public static final int activity_push_time = 2130903096;

		public static final int activity_recommend_comp;

		public static final int activity_register = 2130903098;

		public static final int activity_rigister_user = 2130903099;

		public static final int activity_score = 2130903100;

		public static final int activity_show_big_image = 2130903101;

		public static final int activity_show_file = 2130903102;

		public static final int activity_sightseeing_file_folder;

		public static final int activity_speed_prieview = 2130903104;

		public static final int activity_summary = 2130903105;

		public static final int activity_user_details = 2130903106;

		public static final int activity_user_details_info = 2130903107;

		public static final int activity_user_fast_login = 2130903108;

		public static final int activity_user_login = 2130903109;

		public static final int activity_user_msg = 2130903110;

		public static final int activity_video_call = 2130903111;

		public static final int activity_video_detail;

		/**
		 * 2130903112 is skipped. activity_video_call holds 2130903111 and activity_video_detail
		 * holds 2130903113, so this field is 2130903114, not 2130903113.
		 */
		public static final int activity_video_edit = 2130903114;

		public static final int activity_video_preview = 2130903115;

		public static final int activity_video_prieview = 2130903116;

		public static final int activity_video_rotate_crop = 2130903117;

		/**
		 * These three blank finals receive 2130903118, 2130903119 and 2130903120. Those values
		 * fill the slots between 2130903117 above and 2130903121 below.
		 */
		public static final int activity_video_share;

		public static final int activity_video_share_config;

		public static final int activity_video_thumbnail;

		public static final int activity_video_ver_crop = 2130903121;

		public static final int activity_videotheme_layout = 2130903122;

		public static final int activity_videothemelist_layout = 2130903123;

		public static final int activity_voice_call = 2130903124;

		public static final int activity_welcome_page;

		public static final int activity_xgmanage = 2130903126;

		public static final int activity_yinsi = 2130903127;

		public static final int activity_youku_video_player = 2130903128;

		public static final int add_friend_child = 2130903129;

		public static final int address_item = 2130903130;

		public static final int advert_download_fence = 2130903131;

		public static final int alert_dialog = 2130903132;

		public static final int alert_listview_dialog = 2130903133;

		public static final int alert_listview_dialog_item = 2130903134;

		public static final int app_item;

		public static final int app_recommend_address_list;

		public static final int app_recommend_sina_list;

		public static final int app_recommend_tab_layer = 2130903138;

		public static final int app_recommend_tencent_list;

		/**
		 * 2130903140 is skipped. The field before holds 2130903139 and this one holds 2130903141.
		 */
		public static final int audio_factor_seekbar = 2130903141;

		public static final int auth_page_weibo = 2130903142;

		public static final int auto_add_score_dialog = 2130903143;

		public static final int auto_hide_dialog = 2130903144;

		public static final int blacklist_layout = 2130903145;

		public static final int calendar_view = 2130903146;

		public static final int camera_filter_list_item = 2130903147;

		public static final int chat_neterror_item = 2130903148;

		public static final int choose_griditem = 2130903149;

		public static final int classify_video_advertis = 2130903150;

		public static final int comment_list_footer;

		public static final int comment_video;

		public static final int commom_back_btn = 2130903153;

		public static final int context_menu_for_image = 2130903154;

		public static final int context_menu_for_location = 2130903155;

		public static final int context_menu_for_text = 2130903156;

		public static final int context_menu_for_video = 2130903157;

		public static final int context_menu_for_voice = 2130903158;

		public static final int custom_sharesdk_title = 2130903159;

		public static final int date_picker_dialog = 2130903160;

		public static final int date_picker_holo = 2130903161;

		public static final int dialog_advanced_progress = 2130903162;

		public static final int dialog_for_split = 2130903163;

		public static final int dialog_nickname = 2130903164;

		public static final int dialog_recommend_apk = 2130903165;

		public static final int dialog_search_title = 2130903166;

		public static final int dialog_sex = 2130903167;

		public static final int downloading_dialog = 2130903168;

		public static final int draft_list_view_item = 2130903169;

		public static final int edit_video_info_dialog = 2130903170;

		public static final int edit_video_menu = 2130903171;

		public static final int edit_video_special_layout = 2130903172;

		public static final int edit_video_sub_layout = 2130903173;

		public static final int expression_gridview = 2130903174;

		public static final int extlistview_layout = 2130903175;

		public static final int extradiobutton = 2130903176;

		public static final int fan_item = 2130903177;

		public static final int find_user_item = 2130903178;

		public static final int folder_item;

		/**
		 * Three values, 2130903179 through 2130903181, are skipped. find_user_item holds
		 * 2130903178, folder_item jumps to 2130903182 in the static block, and this field
		 * continues at 2130903183.
		 */
		public static final int fragment_contact_list = 2130903183;

		public static final int fragment_conversation_history = 2130903184;

		public static final int fragment_conversation_settings = 2130903185;

		public static final int fragment_doodle_layout = 2130903186;

		public static final int fragment_emojicon = 2130903187;

		public static final int fragment_groups = 2130903188;

		public static final int fragment_main_dynamic_layout = 2130903189;

		public static final int fragment_main_home_layout;

		public static final int fragment_main_message_layout;

		public static final int fragment_near = 2130903192;

		public static final int fragment_theme = 2130903193;

		public static final int fragment_video_edit_audio = 2130903194;

		public static final int fragment_video_edit_filter = 2130903195;

		public static final int fragment_video_edit_music = 2130903196;

		public static final int fragment_video_edit_transition = 2130903197;

		public static final int fragment_video_more_audio = 2130903198;

		public static final int grid = 2130903199;

		public static final int group_item_layout = 2130903200;

		public static final int help = 2130903201;

		public static final int history_item = 2130903202;

		public static final int hroizontal_listview_layout = 2130903203;

		public static final int hx_chat_alert_dialog = 2130903204;

		public static final int image_grid_fragment = 2130903205;

		public static final int indicator_bar = 2130903206;

		/**
		 * 2130903207 is skipped. indicator_bar holds 2130903206 and this field holds 2130903208.
		 */
		public static final int item_edit_priview = 2130903208;

		public static final int item_streams = 2130903209;

		public static final int item_ttf_layout = 2130903210;

		public static final int item_video_editor_thumbnail = 2130903211;

		public static final int item_video_theme_layout = 2130903212;

		public static final int layout_dialog_title_view = 2130903213;

		public static final int layout_doodle_menu = 2130903214;

		public static final int layout_doodle_mosaic = 2130903215;

		public static final int layout_doodle_paint_color = 2130903216;

		public static final int layout_doodle_paint_size = 2130903217;

		public static final int layout_doodle_paint_style = 2130903218;

		public static final int layout_doodle_paint_style_item = 2130903219;

		public static final int layout_doodle_paint_ttf = 2130903220;

		public static final int layout_floating = 2130903221;

		public static final int layout_floating_bottom_live = 2130903222;

		public static final int layout_floating_bottom_live_full = 2130903223;

		public static final int layout_floating_bottom_live_pip = 2130903224;

		public static final int layout_floating_bottom_vod = 2130903225;

		public static final int layout_floating_bottom_vod_full = 2130903226;

		public static final int layout_floating_bottom_vod_pip = 2130903227;

		public static final int layout_floating_left = 2130903228;

		public static final int layout_floating_notice = 2130903229;

		public static final int layout_floating_right = 2130903230;

		public static final int layout_floating_top = 2130903231;

		public static final int layout_player_view = 2130903232;

		public static final int letv_ad_layout = 2130903233;

		public static final int letv_ad_timer_layout = 2130903234;

		public static final int letv_pl_play_full_play = 2130903235;

		public static final int letv_pl_play_full_sound = 2130903236;

		public static final int letv_play_video_layout = 2130903237;

		public static final int listvideo_layout = 2130903238;

		public static final int live_seek_bar_view = 2130903239;

		public static final int local_bottom;

		public static final int local_friend_item = 2130903241;

		public static final int local_head;

		public static final int local_idol_item = 2130903243;

		public static final int local_menu = 2130903244;

		public static final int local_video_accidents_hint = 2130903245;

		public static final int local_video_accidents_option;

		public static final int location = 2130903247;

		public static final int logo;

		public static final int logout_actionsheet = 2130903249;

		public static final int main_botton_tab = 2130903250;

		public static final int main_camera = 2130903251;

		public static final int main_classify_gvimg_item = 2130903252;

		public static final int main_classify_head = 2130903253;

		public static final int main_entry_myvideo = 2130903254;

		public static final int main_entry_sysvideo = 2130903255;

		public static final int main_gridview_classifylist = 2130903256;

		public static final int main_init_view = 2130903257;

		public static final int main_message_contact_list_item = 2130903258;

		public static final int main_upper_floating_page = 2130903259;

		public static final int main_video_bottom_layout = 2130903260;

		public static final int main_video_list_view_item;

		public static final int main_xpk = 2130903262;

		public static final int menu_dynamic_layout;

		public static final int menu_find_hot_layout;

		public static final int menu_find_layout;

		public static final int menu_find_near_layout;

		public static final int menu_find_squaree_layout;

		public static final int menu_message_child_layout = 2130903268;

		public static final int music_soundtrack_layout = 2130903269;

		public static final int mymusic_child = 2130903270;

		public static final int mymusic_layout = 2130903271;

		public static final int mytimeline_layout = 2130903272;

		public static final int near_friends_item = 2130903273;

		public static final int network_error_layout = 2130903274;

		public static final int new_comment_item = 2130903275;

		public static final int newmaintitle = 2130903276;

		public static final int not_login_info_layout = 2130903277;

		public static final int notify = 2130903278;

		public static final int number_picker_with_selector_wheel = 2130903279;

		public static final int overlay_layout = 2130903280;

		public static final int person_layout = 2130903281;

		public static final int photo_select_layout = 2130903282;

		public static final int play_screen_layout;

		public static final int popwind_layout = 2130903284;

		public static final int preview_edit = 2130903285;

		public static final int preview_edit_split = 2130903286;

		public static final int preview_video = 2130903287;

		public static final int progress_dialog = 2130903288;

		public static final int public_bottom_bar_kxsp = 2130903289;

		public static final int public_chat_titlebar = 2130903290;

		public static final int public_editor_title_bar = 2130903291;

		public static final int public_menu = 2130903292;

		public static final int public_title_bar = 2130903293;

		public static final int public_title_bar_new = 2130903294;

		public static final int pull_to_refresh_header_horizontal = 2130903295;

		public static final int pull_to_refresh_header_vertical = 2130903296;

		public static final int record_status = 2130903297;

		public static final int recorder_activity = 2130903298;

		public static final int reset_user_pwd = 2130903299;

		public static final int row_add_group = 2130903300;

		public static final int row_chat_history = 2130903301;

		public static final int row_contact = 2130903302;

		public static final int row_contact_with_checkbox = 2130903303;

		public static final int row_expression = 2130903304;

		public static final int row_group = 2130903305;

		public static final int row_invite_msg = 2130903306;

		public static final int row_received_file = 2130903307;

		public static final int row_received_location = 2130903308;

		public static final int row_received_message = 2130903309;

		public static final int row_received_picture = 2130903310;

		public static final int row_received_video = 2130903311;

		public static final int row_received_video_call = 2130903312;

		public static final int row_received_voice = 2130903313;

		public static final int row_received_voice_call = 2130903314;

		public static final int row_sent_file = 2130903315;

		public static final int row_sent_location = 2130903316;

		public static final int row_sent_message = 2130903317;

		public static final int row_sent_picture = 2130903318;

		public static final int row_sent_video = 2130903319;

		public static final int row_sent_video_call = 2130903320;

		public static final int row_sent_voice = 2130903321;

		public static final int row_sent_voice_call = 2130903322;

		public static final int safe = 2130903323;

		public static final int save_bottom_btn_layout = 2130903324;

		public static final int save_content_layout = 2130903325;

		public static final int save_titltebar = 2130903326;

		public static final int scan_media_dialog = 2130903327;

		public static final int scorebar = 2130903328;

		public static final int scoreheader = 2130903329;

		public static final int search_activty = 2130903330;

		public static final int search_bar = 2130903331;

		public static final int search_bar_with_padding = 2130903332;

		public static final int search_idol = 2130903333;

		public static final int search_item = 2130903334;

		public static final int search_main = 2130903335;

		public static final int search_popupwindow = 2130903336;

		public static final int search_related_item = 2130903337;

		public static final int search_result = 2130903338;

		public static final int search_result_header = 2130903339;

		public static final int search_theme_bar = 2130903340;

		public static final int search_title_bar = 2130903341;

		public static final int select_music_tab_layer = 2130903342;

		public static final int select_photo_list_item = 2130903343;

		public static final int selector_pip_half_to_full = 2130903344;

		public static final int selector_pip_paly = 2130903345;

		public static final int selector_pip_pause = 2130903346;

		public static final int share_gif = 2130903347;

		public static final int share_video = 2130903348;

		public static final int showvideo_activity = 2130903349;

		public static final int simi_item = 2130903350;

		public static final int simi_share = 2130903351;

		public static final int sore_item = 2130903352;

		public static final int special_menu_layout = 2130903353;

		public static final int style_item_layout = 2130903354;

		public static final int submit_commentpuw;

		public static final int subtitle_add_layout = 2130903356;

		public static final int subtitle_color_layout = 2130903357;

		public static final int subtitle_menu_layout = 2130903358;

		public static final int subtitle_size_layout = 2130903359;

		public static final int subtitle_style_layout = 2130903360;

		public static final int subtitle_ttf_layout = 2130903361;

		public static final int super_range_seek_bar_layout = 2130903362;

		public static final int traning_message = 2130903363;

		public static final int umeng_fb_list_item;

		public static final int unlogin_tip = 2130903365;

		public static final int update_notification;

		public static final int uploader_item_progress_layout = 2130903367;

		public static final int uploading_popwindow = 2130903368;

		public static final int user_details_layout = 2130903369;

		public static final int video_comment_item = 2130903370;

		public static final int video_detail_player = 2130903371;

		public static final int video_editor_function_item = 2130903372;

		public static final int video_editor_join_proportion_selected_pupwindow = 2130903373;

		public static final int video_editor_play_control = 2130903374;

		public static final int video_list_footer = 2130903375;

		public static final int video_platform_list_item;

		public static final int video_play_listview_bottom_scroll;

		public static final int video_play_listview_header_scroll;

		public static final int video_play_option_comment;

		public static final int video_play_option_detailed;

		public static final int video_play_option_related;

		public static final int video_play_related_list_item;

		public static final int video_range_seek_bar = 2130903383;

		public static final int video_select_layout = 2130903384;

		public static final int video_share_layout_init = 2130903385;

		public static final int video_snapshot_thumbnail = 2130903386;

		public static final int video_thumb_super_range_seek_bar_layout = 2130903387;

		public static final int videodetails_user_top = 2130903388;

		public static final int videothumbnail_seekbar_layout = 2130903389;

		public static final int view_letf_vertical_progress = 2130903390;

		public static final int view_right_vertical_progress = 2130903391;

		public static final int view_streams_layout = 2130903392;

		public static final int view_volume_seekbar = 2130903393;

		public static final int webmusic_layout = 2130903394;

		public static final int webmv_layout = 2130903395;

		public static final int xgsharevideo = 2130903396;

		public static final int xpk_dialog_advanced_progress = 2130903397;

		public static final int xpk_filter_horizontal_item_layout = 2130903398;

		public static final int xpk_horizontal_item_1 = 2130903399;

		public static final int xpk_horizontal_item_2 = 2130903400;

		public static final int xpk_music_horizontal_item = 2130903401;

		public static final int xpk_music_horizontal_item_layout = 2130903402;

		public static final int xpk_music_item_01 = 2130903403;

		public static final int xpk_mydownloadtransition_layout = 2130903404;

		public static final int xpk_mydownloadtransition_listview_layout = 2130903405;

		public static final int xpk_mymusic_child = 2130903406;

		public static final int xpk_mymusic_layout = 2130903407;

		public static final int xpk_progress_dialog = 2130903408;

		public static final int xpk_scan_media_dialog = 2130903409;

		public static final int xpk_sightseeing_file_folder = 2130903410;

		public static final int xpk_transition_horizontal_item = 2130903411;

		public static final int xpk_transition_horizontal_item_2 = 2130903412;

		public static final int xpk_transition_horizontal_item_layout = 2130903413;

		public static final int xpk_webmusic_layout = 2130903414;

		public static final int xpk_webmv_layout = 2130903415;

		public static final int xpk_webtransition_layout = 2130903416;

		public static final int xpksdk_public_title_bar = 2130903417;

		public static final int youku_video_play_load = 2130903418;

		public static final int yp_detail_bottom_play_control = 2130903419;

		public static final int yp_detail_loading_info_page = 2130903420;

		public static final int yp_detail_play_end_page = 2130903421;

		public static final int yp_detail_play_loading = 2130903422;

		public static final int yp_detail_play_title = 2130903423;

		public static final int yp_detail_retry = 2130903424;

		public static final int yp_player_ad_youku = 2130903425;

		public static final int yp_player_container = 2130903426;

		public static final int yp_player_view = 2130903427;

		public static final int yp_playerview_plugin_detail_play_interact = 2130903428;

		public static final int yp_plugin_detail_play_interact = 2130903429;

		public static final int yp_tudou_encrypt_dialog = 2130903430;

		public static final int yp_youku_dialog_password_interact = 2130903431;

		/**
		 * This is the highest value in the class. A field given a value above it keeps the rising
		 * order only if it is declared after this one.
		 */
		public static final int zanlist_layout = 2130903432;

		static {
			// Each blank final above gets its only assignment here. Java requires a static final
			// without an initializer to be assigned exactly once before this block ends, so
			// removing or repeating a line breaks the build. Because these fields are not
			// compile-time constants, other classes do not inline their values: they read them at
			// run time, which first runs this class's static initialization. For the same reason
			// they cannot be used as switch case labels or annotation values, unlike the fields
			// declared with an initializer.
			activity_about = 2130903050;
			activity_app_recom = 2130903058;
			activity_app_recommend = 2130903059;
			activity_config = 2130903065;
			activity_free_back2 = 2130903077;
			activity_local_videos = 2130903081;
			activity_main_layout = 2130903085;
			activity_recommend_comp = 2130903097;
			activity_sightseeing_file_folder = 2130903103;
			activity_video_detail = 2130903113;
			activity_video_share = 2130903118;
			activity_video_share_config = 2130903119;
			activity_video_thumbnail = 2130903120;
			activity_welcome_page = 2130903125;
			app_item = 2130903135;
			app_recommend_address_list = 2130903136;
			app_recommend_sina_list = 2130903137;
			app_recommend_tencent_list = 2130903139;
			comment_list_footer = 2130903151;
			comment_video = 2130903152;
			folder_item = 2130903182;
			fragment_main_home_layout = 2130903190;
			fragment_main_message_layout = 2130903191;
			local_bottom = 2130903240;
			local_head = 2130903242;
			local_video_accidents_option = 2130903246;
			logo = 2130903248;
			main_video_list_view_item = 2130903261;
			menu_dynamic_layout = 2130903263;
			menu_find_hot_layout = 2130903264;
			menu_find_layout = 2130903265;
			menu_find_near_layout = 2130903266;
			menu_find_squaree_layout = 2130903267;
			play_screen_layout = 2130903283;
			submit_commentpuw = 2130903355;
			umeng_fb_list_item = 2130903364;
			update_notification = 2130903366;
			video_platform_list_item = 2130903376;
			video_play_listview_bottom_scroll = 2130903377;
			video_play_listview_header_scroll = 2130903378;
			video_play_option_comment = 2130903379;
			video_play_option_detailed = 2130903380;
			video_play_option_related = 2130903381;
			video_play_related_list_item = 2130903382;
		}
	}
}
