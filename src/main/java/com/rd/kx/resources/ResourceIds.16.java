package com.rd.kx.resources;

/**
 * Holder for int resource identifiers, with one nested class per kind. It has no state of its own,
 * and nothing in it changes after class initialization. Code passes these ints around as opaque
 * keys. Comparing, adding to or subtracting from them carries no meaning beyond picking out one
 * entry.
 */
public final class ResourceIds {

	/**
	 * Identifiers for dimension entries. Nearly every field here is a compile-time constant, so
	 * javac copies its value into each class that reads it. After a value changes, every user must
	 * be recompiled, or it keeps the old number. Declaration order does not matter to the
	 * compiler; the names are alphabetical, but the numbers are not ordered by name across the
	 * whole list.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 2131165241;
		public static final int activity_setting_text_size = 2131165332;
		public static final int activity_vertical_margin = 2131165333;
		public static final int add_media_width = 2131165300;
		public static final int alert_listview_dialog_item_height = 2131165203;
		public static final int alert_listview_dialog_item_text_size = 2131165204;
		public static final int athaoyou = 2131165242;
		/**
		 * This is the smallest value in the class (2131165184). The largest is
		 * yp_image_ad_close_margin_right at 2131165622. Every value is well below
		 * Integer.MAX_VALUE (2147483647), so they fit in a signed int, and all of them are
		 * positive.
		 */
		public static final int audio_reset_layout_margin_bottom = 2131165184;
		public static final int audio_speark = 2131165243;
		public static final int audio_tv_margin = 2131165301;
		public static final int auth_page_grid_item_height = 2131165244;
		public static final int auth_page_grid_item_width = 2131165245;
		public static final int bar_length = 2131165334;
		public static final int bar_pointer_halo_radius = 2131165335;
		public static final int bar_pointer_radius = 2131165336;
		public static final int bar_thickness = 2131165337;
		public static final int borderline_width2 = 2131165338;
		public static final int borderline_width4 = 2131165339;
		public static final int bottom_bar_dimen1 = 2131165340;
		public static final int bottom_bar_dimen2 = 2131165341;
		public static final int bottom_bar_dimen3 = 2131165342;
		public static final int btn_down_width = 2131165302;
		public static final int btn_textsize = 2131165246;
		public static final int button_text_size = 2131165247;
		public static final int buttonpadding = 2131165248;
		public static final int call_button_padding_left = 2131165343;
		public static final int call_button_padding_right = 2131165344;
		public static final int call_button_padding_vertical = 2131165345;
		public static final int camera_preview_layout_margin_bottom = 2131165346;
		public static final int channel_main_tabindicator_height = 2131165347;
		public static final int channeltab_dividerpadding = 2131165348;
		public static final int channeltab_txt_textsize = 2131165349;
		public static final int classfiy_tabpage_text_size = 2131165249;
		public static final int classfiy_tabpage_title_minheight = 2131165250;
		public static final int classify_head_advertis_height = 2131165251;
		public static final int classify_head_advertis_text_size = 2131165252;
		public static final int comdialog_width = 2131165356;
		public static final int config_item_height = 2131165357;
		public static final int create_title_margintop = 2131165253;
		public static final int crop_aspect_text_size = 2131165358;
		public static final int crop_indicator_size = 2131165359;
		public static final int crop_min_side = 2131165360;
		public static final int crop_touch_tolerance = 2131165361;
		public static final int default_circle_indicator_radius = 2131165362;
		public static final int default_circle_indicator_stroke_width = 2131165363;
		public static final int default_line_indicator_gap_width = 2131165364;
		public static final int default_line_indicator_line_width = 2131165365;
		public static final int default_line_indicator_stroke_width = 2131165366;
		public static final int default_title_indicator_clip_padding = 2131165367;
		public static final int default_title_indicator_footer_indicator_height = 2131165368;
		public static final int default_title_indicator_footer_indicator_underline_padding = 2131165369;
		public static final int default_title_indicator_footer_line_height = 2131165370;
		public static final int default_title_indicator_footer_padding = 2131165371;
		public static final int default_title_indicator_text_size = 2131165372;
		public static final int default_title_indicator_title_padding = 2131165373;
		public static final int default_title_indicator_top_padding = 2131165374;
		public static final int deflaut_word_textsize = 2131165303;
		public static final int detail_play_content_padding_bottom = 2131165375;
		public static final int detail_play_content_padding_top = 2131165376;
		public static final int detail_play_full_margin_right = 2131165377;
		public static final int detail_play_progress_margin_left = 2131165378;
		public static final int detail_play_progress_margin_right = 2131165379;
		public static final int detail_play_title_height = 2131165380;
		public static final int detail_play_title_margin_left_right = 2131165381;
		public static final int dialog_arrow_marginLeft = 2131165382;
		public static final int dialog_arrow_marginRight = 2131165383;
		public static final int dialog_firstItemBtn_marginTop = 2131165384;
		public static final int dialog_height = 2131165385;
		public static final int dialog_item_marginH = 2131165386;
		public static final int dialog_item_marginV = 2131165387;
		public static final int dialog_radioBtn_dimen = 2131165388;
		public static final int dialog_title_height = 2131165389;
		public static final int dialog_width = 2131165390;
		/**
		 * The numbers skip values. dimen_10 is 2131165391 and dimen_100 is 2131165392, but
		 * dimen_30 is 2131165394, and no field in this class holds 2131165393. Don't derive one
		 * identifier from a neighbour by arithmetic. Look the name up instead.
		 */
		public static final int dimen_10 = 2131165391;
		public static final int dimen_100 = 2131165392;
		public static final int dimen_30 = 2131165394;
		public static final int dimen_40 = 2131165395;
		public static final int dimen_60 = 2131165396;
		public static final int dimen_7 = 2131165397;
		public static final int dimen_80 = 2131165398;
		public static final int dimen_90 = 2131165399;
		public static final int discuss_thum_h = 2131165254;
		public static final int discuss_thum_w = 2131165255;
		public static final int doodle_button_width = 2131165403;
		public static final int down_width = 2131165327;
		public static final int download_grid_item_add_height = 2131165404;
		public static final int download_grid_item_image_padding_right = 2131165405;
		public static final int downloading_minwidth = 2131165256;
		public static final int editview_text_size = 2131165257;
		public static final int field_margin_right = 2131165406;
		public static final int field_textsize = 2131165407;
		public static final int filter_list_item_size = 2131165408;
		public static final int filter_list_padding_size = 2131165409;
		public static final int frag_music_menu_border_width = 2131165304;
		public static final int frag_music_menu_height = 2131165305;
		public static final int frag_music_menu_width = 2131165306;
		public static final int friend_item_w = 2131165258;
		public static final int fullscreen_pause_ad_container_height = 2131165410;
		public static final int fullscreen_pause_ad_container_width = 2131165411;
		public static final int fullscreen_player_episode_item_small_text_size = 2131165412;
		public static final int fullscreen_player_episode_item_text_size = 2131165413;
		public static final int fullscreen_player_setting_height = 2131165414;
		public static final int fullscreen_player_setting_width = 2131165415;
		public static final int fullscreen_punchbox_pause_ad_height = 2131165416;
		public static final int fullscreen_punchbox_pause_ad_width = 2131165417;
		public static final int fullscreen_youku_pause_ad_height = 2131165418;
		public static final int fullscreen_youku_pause_ad_width = 2131165419;
		public static final int gridview_item_tv_height = 2131165420;
		public static final int gridview_pading_horizontal = 2131165421;
		public static final int gridview_pading_top = 2131165422;
		public static final int gridview_spacing = 2131165423;
		public static final int handWidth = 2131165424;
		public static final int header_footer_left_right_padding = 2131165425;
		public static final int header_footer_top_bottom_padding = 2131165426;
		public static final int heand_w_h = 2131165259;
		public static final int height_row_weixin = 2131165427;
		public static final int height_top_bar = 2131165428;
		public static final int hint_textsize = 2131165307;
		public static final int hint_textsize_biger = 2131165308;
		public static final int history_item_txt_first_textsize = 2131165429;
		public static final int history_item_txt_second_textsize = 2131165430;
		public static final int history_text_point_margin_bottom = 2131165431;
		public static final int homepage_item_title_first = 2131165432;
		public static final int homepage_item_title_second = 2131165433;
		public static final int hository_item_margin = 2131165260;
		public static final int hository_item_padding = 2131165261;
		public static final int hository_item_textsize = 2131165262;
		public static final int image_crop_fl_height = 2131165434;
		public static final int image_thumbnail_size = 2131165435;
		public static final int image_thumbnail_spacing = 2131165436;
		public static final int indicator_corner_radius = 2131165437;
		public static final int indicator_internal_padding = 2131165438;
		public static final int indicator_right_padding = 2131165439;
		public static final int item_idol_name_tx_size = 2131165263;
		public static final int item_idol_summary_tx_size = 2131165264;
		/**
		 * The numeric suffix in these names does not follow the size of the identifier.
		 * letv_dimens_text_30 is 2131165455, while letv_dimens_text_5 is 2131165456 and
		 * letv_dimens_text_8 is 2131165458. Within this run the values rise with the string order
		 * of the names ("30" sorts before "5"), not with the number in the name.
		 */
		public static final int letv_dimens_text_10 = 2131165442;
		public static final int letv_dimens_text_11 = 2131165443;
		public static final int letv_dimens_text_12 = 2131165444;
		public static final int letv_dimens_text_13 = 2131165445;
		public static final int letv_dimens_text_14 = 2131165446;
		public static final int letv_dimens_text_15 = 2131165447;
		public static final int letv_dimens_text_16 = 2131165448;
		public static final int letv_dimens_text_17 = 2131165449;
		public static final int letv_dimens_text_18 = 2131165450;
		public static final int letv_dimens_text_20 = 2131165451;
		public static final int letv_dimens_text_21 = 2131165452;
		public static final int letv_dimens_text_24 = 2131165453;
		public static final int letv_dimens_text_28 = 2131165454;
		public static final int letv_dimens_text_30 = 2131165455;
		public static final int letv_dimens_text_5 = 2131165456;
		public static final int letv_dimens_text_7 = 2131165457;
		public static final int letv_dimens_text_8 = 2131165458;
		public static final int letv_pl_btn_height_30dp = 2131165459;
		public static final int letv_pl_btn_width_56dp = 2131165460;
		public static final int letv_pl_line_height = 2131165461;
		public static final int linear_margintop = 2131165265;
		public static final int live_setting_item_button_height = 2131165462;
		public static final int live_setting_item_button_width = 2131165463;
		public static final int live_setting_item_text_size = 2131165464;
		public static final int local_head_height = 2131165266;
		public static final int local_music_item_left_size = 2131165309;
		public static final int local_music_item_right_size = 2131165310;
		public static final int local_others = 2131165267;
		public static final int local_video_user_birthdate_text_size = 2131165465;
		public static final int local_video_user_name_text_size = 2131165466;
		public static final int local_videos_popupWindow_hint_height = 2131165467;
		public static final int local_videos_popupWindow_hint_spacing = 2131165468;
		public static final int local_videos_popupWindow_hint_width = 2131165469;
		/**
		 * This field has no initializer. Its value is set in the static block at the end of Dimen,
		 * so it is not a compile-time constant. A caller reads it at run time, and that read
		 * starts Dimen's initialization. It cannot be used as a switch case label or in an
		 * annotation, although the fields with an initializer can. If it is given an "= value"
		 * initializer here, it becomes a constant like its neighbours, and callers compiled
		 * earlier keep whatever value they inlined.
		 */
		public static final int local_videos_popupWindow_size;
		public static final int login_text_size = 2131165471;
		public static final int main_bottom_height = 2131165472;
		public static final int main_bottom_text_size = 2131165473;
		public static final int main_classify_gvimg_item_text_size = 2131165268;
		public static final int main_classify_title_left_img_height = 2131165269;
		public static final int main_classify_title_left_text_size = 2131165205;
		public static final int main_home_dimen1 = 2131165474;
		public static final int main_home_dimen2 = 2131165475;
		public static final int main_home_dimen3 = 2131165476;
		public static final int main_home_dimen4 = 2131165477;
		public static final int main_home_dimen5 = 2131165478;
		public static final int main_home_text_size = 2131165479;
		public static final int main_page_paise_textsize = 2131165311;
		public static final int main_page_textsize = 2131165312;
		public static final int main_popupWindow_height = 2131165480;
		public static final int main_top_text_height = 2131165270;
		/**
		 * Values are spread across separate numeric runs, so alphabetical neighbours can be far
		 * apart. mainbottom_margin is 2131165202, while main_top_text_height just above it is
		 * 2131165270 and mainhead just below is 2131165271. Code that sorts or groups these fields
		 * gets a different order by value than by name.
		 */
		public static final int mainbottom_margin = 2131165202;
		public static final int mainhead = 2131165271;
		/**
		 * Blank final, assigned in the static block at the end of Dimen, so it follows the same
		 * run-time rules as local_videos_popupWindow_size. It holds 2131165272, which sits between
		 * mainhead (2131165271) and marginTop (2131165273) in the numbering.
		 */
		public static final int margin;
		public static final int marginTop = 2131165273;
		public static final int margin_chat_activity = 2131165481;
		public static final int me_head_divide_line_width = 2131165482;
		public static final int mix_audio_list_item_play_state_margin_left = 2131165185;
		public static final int mix_audio_list_item_play_state_margin_top = 2131165186;
		public static final int mix_audio_list_item_play_state_size = 2131165485;
		public static final int mix_audio_padding_size = 2131165487;
		public static final int music_btn_margin = 2131165328;
		public static final int music_item_height = 2131165490;
		public static final int music_item_width = 2131165491;
		public static final int music_line_margintop = 2131165313;
		public static final int music_title_item_textsize = 2131165274;
		public static final int myyouku_item_line_margin_left = 2131165492;
		public static final int normal_dialog_btn_height = 2131165493;
		public static final int normal_dialog_btn_marginBottom = 2131165494;
		public static final int normal_dialog_btn_marginLeft = 2131165495;
		public static final int normal_dialog_btn_marginTop = 2131165496;
		public static final int normal_dialog_btn_width = 2131165497;
		public static final int normal_dialog_message_marginTop = 2131165498;
		public static final int normal_dialog_width = 2131165499;
		public static final int ok_textsize = 2131165314;
		public static final int oneheight = 2131165275;
		public static final int padding = 2131165276;
		public static final int padding_large = 2131165187;
		public static final int padding_medium = 2131165188;
		public static final int padding_search_bar = 2131165500;
		public static final int padding_small = 2131165189;
		public static final int paytip_close_height = 2131165206;
		public static final int paytip_close_margin = 2131165207;
		public static final int paytip_close_width = 2131165208;
		public static final int paytip_full_arrow_width = 2131165209;
		public static final int paytip_full_height = 2131165210;
		public static final int paytip_full_margin_bottom = 2131165211;
		public static final int paytip_full_textsize = 2131165212;
		public static final int paytip_full_tip_width = 2131165213;
		public static final int paytip_full_width = 2131165214;
		public static final int paytip_small_margin_bottom = 2131165215;
		public static final int paytip_small_textsize = 2131165216;
		public static final int paytip_small_tip_width = 2131165217;
		public static final int pic_datetime_text_size = 2131165501;
		public static final int player_ad_count_text_padding = 2131165502;
		public static final int player_ad_count_text_padding_youku = 2131165503;
		public static final int player_ad_count_text_size = 2131165504;
		public static final int player_ad_count_text_size_youku = 2131165218;
		public static final int player_ad_count_width_youku = 2131165505;
		public static final int player_ad_count_wrap_widht_youku = 2131165506;
		public static final int player_ad_go_full_margin_bottom = 2131165507;
		public static final int player_ad_go_full_margin_right = 2131165508;
		public static final int player_ad_go_full_padding = 2131165509;
		public static final int player_ad_go_full_width_youku = 2131165219;
		public static final int player_ad_head_padding = 2131165510;
		public static final int player_ad_more_height = 2131165511;
		public static final int player_ad_more_height_youku = 2131165512;
		public static final int player_ad_more_padding = 2131165513;
		public static final int player_ad_more_padding_youku = 2131165220;
		public static final int player_ad_more_width_youku = 2131165221;
		public static final int player_ad_skip_width_youku = 2131165222;
		public static final int player_ad_text_height_youku = 2131165223;
		public static final int plugin_detail_play_pause_pandding = 2131165514;
		public static final int preview_margin = 2131165515;
		public static final int preview_rangseekbar_height = 2131165315;
		public static final int preview_video_bottom_text_size = 2131165277;
		public static final int priview_item_height = 2131165316;
		public static final int priview_item_width = 2131165317;
		public static final int progressbarWidth = 2131165516;
		public static final int public_share_hint_textsize = 2131165278;
		public static final int public_titlebar_minheight = 2131165279;
		public static final int radio_btn_padding = 2131165318;
		public static final int radiobottom_height = 2131165517;
		public static final int radiobtn_padding = 2131165319;
		public static final int rangeseekbar_height = 2131165518;
		public static final int rangseekbarHeight = 2131165519;
		public static final int related_video_option_height = 2131165280;
		public static final int related_video_plater_timer_tv_size = 2131165281;
		public static final int related_video_text_size_14 = 2131165282;
		public static final int related_video_text_size_18 = 2131165283;
		public static final int related_video_title_tv_size = 2131165284;
		public static final int relation_video_item_thumbnail_height = 2131165285;
		public static final int relation_video_item_thumbnail_width = 2131165286;
		public static final int save_gvPlatformList_width = 2131165287;
		public static final int save_share_athaoyou_height = 2131165288;
		public static final int save_share_linear_height = 2131165289;
		public static final int save_share_weibo_height = 2131165290;
		public static final int scaning_music_dialog_bottom_height = 2131165520;
		public static final int search_idol_linear_height = 2131165320;
		public static final int search_padding = 2131165291;
		public static final int search_title_textsize = 2131165292;
		public static final int select_music_bottom_left = 2131165190;
		public static final int select_music_bottom_padding = 2131165191;
		public static final int select_music_bottom_right = 2131165192;
		public static final int select_music_list_margin = 2131165521;
		public static final int select_music_tab_layer_height = 2131165193;
		public static final int select_music_tab_layer_rb_size = 2131165194;
		public static final int select_music_text_size = 2131165195;
		public static final int select_pic_width = 2131165293;
		public static final int sendcode_width = 2131165294;
		public static final int setting_about_copyrightinfo_text_size = 2131165522;
		public static final int shadow_height = 2131165523;
		public static final int shadow_margin = 2131165524;
		public static final int share_and_save_btn_height = 2131165525;
		public static final int share_listview_height = 2131165295;
		public static final int share_thumb_height = 2131165321;
		public static final int share_thumb_width = 2131165322;
		public static final int sharevp_width = 2131165296;
		public static final int sidebar_text_size = 2131165526;
		public static final int sightseeing_file_showFilePath_height = 2131165527;
		public static final int sightseeing_file_showList_item_marginLeft = 2131165528;
		public static final int sightseeing_file_showList_item_text_size = 2131165529;
		public static final int sightseeing_file_titleRight_margin = 2131165530;
		public static final int sightseeing_file_title_text_size = 2131165531;
		public static final int size_3 = 2131165532;
		public static final int size_avatar = 2131165533;
		public static final int sore_item_textsize = 2131165224;
		public static final int speed_margin = 2131165323;
		public static final int splite_layout_height = 2131165324;
		public static final int state_width = 2131165534;
		public static final int streams_item_height = 2131165535;
		public static final int streams_item_width = 2131165536;
		public static final int style_src_margin = 2131165325;
		public static final int submit_width = 2131165297;
		public static final int subtitle_height = 2131165537;
		public static final int subtitle_margin = 2131165538;
		public static final int tab_layer_hintinfo_right_margin = 2131165196;
		public static final int tab_layer_radiobtn_right_margin = 2131165197;
		public static final int tabview_paddingBottom = 2131165539;
		public static final int tabview_paddingLeft = 2131165540;
		public static final int tabview_paddingRight = 2131165541;
		public static final int tabview_paddingRight_selected = 2131165542;
		public static final int tabview_paddingTop = 2131165543;
		public static final int text_size = 2131165298;
		/**
		 * text_size_1 through text_size_30 follow string order as well. text_size_19 is 2131165555
		 * and text_size_2 is 2131165556, so text_size_2 has the larger identifier despite the
		 * smaller suffix.
		 */
		public static final int text_size_1 = 2131165545;
		/**
		 * Blank final, assigned 2131165546 in the static block. It is not a constant expression,
		 * so it cannot stand in a case label even though text_size_11 just below can. Its value
		 * fills the gap between text_size_1 (2131165545) and text_size_11 (2131165547).
		 */
		public static final int text_size_10;
		public static final int text_size_11 = 2131165547;
		/**
		 * The name contains an underscore where a decimal point might appear. The field is used as
		 * it stands, and its value 2131165548 falls between text_size_11 and text_size_12.
		 */
		public static final int text_size_11_5 = 2131165548;
		public static final int text_size_12 = 2131165549;
		public static final int text_size_13 = 2131165550;
		public static final int text_size_14 = 2131165551;
		public static final int text_size_15 = 2131165552;
		public static final int text_size_16 = 2131165553;
		public static final int text_size_18 = 2131165554;
		public static final int text_size_19 = 2131165555;
		public static final int text_size_2 = 2131165556;
		public static final int text_size_20 = 2131165557;
		public static final int text_size_21 = 2131165558;
		public static final int text_size_22 = 2131165559;
		public static final int text_size_23 = 2131165560;
		public static final int text_size_25 = 2131165561;
		public static final int text_size_3 = 2131165562;
		public static final int text_size_30 = 2131165563;
		public static final int text_size_4 = 2131165564;
		public static final int text_size_5 = 2131165565;
		public static final int text_size_6 = 2131165566;
		public static final int text_size_7 = 2131165567;
		public static final int text_size_8 = 2131165568;
		/**
		 * The letter-suffixed names run in alphabetical order from 2131165569 (text_size_a) to
		 * 2131165579 (text_size_l). There is no text_size_k, so text_size_j (2131165578) and
		 * text_size_l (2131165579) are adjacent.
		 */
		public static final int text_size_a = 2131165569;
		public static final int text_size_b = 2131165570;
		public static final int text_size_c = 2131165571;
		public static final int text_size_d = 2131165572;
		public static final int text_size_e = 2131165573;
		public static final int text_size_f = 2131165574;
		public static final int text_size_g = 2131165575;
		public static final int text_size_h = 2131165576;
		public static final int text_size_i = 2131165577;
		public static final int text_size_j = 2131165578;
		public static final int text_size_l = 2131165579;
		public static final int text_size_rangseekbar = 2131165326;
		public static final int text_size_rangseekbar_bigger = 2131165580;
		public static final int thumbnail_height = 2131165329;
		public static final int thumbnail_width = 2131165330;
		public static final int toolbar_btn_txt_textsize = 2131165581;
		public static final int top_title_right_size = 2131165225;
		public static final int top_title_text_size = 2131165226;
		public static final int ttf_item_height = 2131165331;
		public static final int tudou_dialog_height = 2131165582;
		public static final int tudou_dialog_width = 2131165583;
		public static final int vertical_progress_height = 2131165584;
		public static final int video_cmt_et_min_height = 2131165588;
		public static final int video_cmt_hint_height = 2131165589;
		public static final int video_cmt_text_size_13 = 2131165590;
		public static final int video_cmt_text_size_14 = 2131165591;
		public static final int video_cmt_text_size_15 = 2131165592;
		public static final int video_cmt_text_size_16 = 2131165593;
		public static final int video_detail_player_margin_top = 2131165227;
		public static final int video_details_bottom_height_paddingtop = 2131165594;
		public static final int video_details_icon_w = 2131165299;
		public static final int video_editor_list_item_size = 2131165595;
		/**
		 * The 16_9 pair sits in the low run with the other video_join and video_list_grid fields.
		 * Height is 2131165198 and width is 2131165199. Swapping the two names at a call site
		 * still compiles, because both are plain ints.
		 */
		public static final int video_join_selected_16_9_height = 2131165198;
		public static final int video_join_selected_16_9_width = 2131165199;
		public static final int video_list_grid_duration_item_height = 2131165600;
		/**
		 * The grid item height (2131165200) and width (2131165201) are adjacent, with height
		 * first. They are unrelated to video_list_grid_duration_item_height (2131165600), which
		 * sits in a different run.
		 */
		public static final int video_list_grid_item_height = 2131165200;
		public static final int video_list_grid_item_space_size = 2131165601;
		public static final int video_list_grid_item_width = 2131165201;
		/**
		 * Blank final, assigned 2131165602 in the static block, between
		 * video_list_grid_item_space_size (2131165601) and video_list_view_item_height
		 * (2131165603). The same rule about case labels and run-time reads applies.
		 */
		public static final int video_list_view_item_divider_height;
		/**
		 * video_list_view_item_height and video_list_view_item_height_min are separate entries,
		 * 2131165603 and 2131165604. The second does not constrain the first in any code shown
		 * here.
		 */
		public static final int video_list_view_item_height = 2131165603;
		public static final int video_list_view_item_height_min = 2131165604;
		/**
		 * Blank final, assigned 2131165605 in the static block, between
		 * video_list_view_item_height_min (2131165604) and video_list_view_thumb_item_height
		 * (2131165606). Keep this declaration and the assignment in step: renaming one without the
		 * other stops the class from compiling.
		 */
		public static final int video_list_view_item_padding;
		public static final int video_list_view_thumb_item_height = 2131165606;
		public static final int video_list_view_thumb_item_width = 2131165607;
		public static final int video_share_padding_left_right = 2131165608;
		public static final int video_share_upload_padding_left_right = 2131165609;
		public static final int video_title_layout_item_height = 2131165610;
		public static final int video_title_layout_item_video_height = 2131165611;
		public static final int video_title_layout_item_video_width = 2131165612;
		public static final int videodetails_textsize_time = 2131165613;
		public static final int volume_seekbar_height = 2131165614;
		public static final int volume_seekbar_width = 2131165615;
		public static final int weibosdk_dialog_bottom_margin = 2131165616;
		public static final int weibosdk_dialog_left_margin = 2131165617;
		public static final int weibosdk_dialog_right_margin = 2131165618;
		public static final int weibosdk_dialog_top_margin = 2131165619;
		public static final int wp_selector_dash_length = 2131165620;
		public static final int wp_selector_off_length = 2131165621;
		public static final int yp_edittext_add_txt_linespacingextra = 2131165228;
		public static final int yp_image_ad_close_margin_right = 2131165622;
		public static final int yp_investigate_arrowright_width = 2131165229;
		public static final int yp_investigate_close_width = 2131165230;
		public static final int yp_investigate_height = 2131165231;
		public static final int yp_investigate_margin_bottom = 2131165232;
		public static final int yp_investigate_text_container_width = 2131165233;
		public static final int yp_investigate_text_margin_left = 2131165234;
		public static final int yp_investigate_text_size = 2131165235;
		public static final int yp_normal_content_textsize = 2131165236;
		public static final int yp_youku_dialog_bottom_height = 2131165237;
		public static final int yp_youku_dialog_height = 2131165238;
		public static final int yp_youku_dialog_txt_cancel_textsize = 2131165239;
		/**
		 * This is the last declaration. It is followed by the static block that assigns the five
		 * blank finals, so those five are the only fields whose values are not fixed at compile
		 * time.
		 */
		public static final int yp_youku_dialog_width = 2131165240;

		static {
			// This block runs once, when the Dimen class is first initialized, and it is the only
			// place the five blank finals above get their values. Java requires each of them to be
			// assigned exactly once on every path through it. Removing a line here is a compile
			// error, and so is assigning a field twice. The values read at run time come from
			// these assignments, not from any copy made when the caller was compiled.
			local_videos_popupWindow_size = 2131165470;
			margin = 2131165272;
			text_size_10 = 2131165546;
			video_list_view_item_divider_height = 2131165602;
			video_list_view_item_padding = 2131165605;
		}
	}
}
