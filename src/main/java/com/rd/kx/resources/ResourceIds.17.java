package com.rd.kx.resources;

/**
 * Resource ids for colors and animations.
 */
public final class ResourceIds {
	/**
	 * Every field is a static final int set from a literal, so it is a compile-time constant.
	 * javac copies the number into each class that reads it instead of reading this field at run
	 * time. A changed value here does not reach already-compiled callers until they are recompiled
	 * as well. Each value is an id used to look up a color, not a packed color itself, so it must
	 * not be used directly as a pixel value.
	 */
	public static final class Color {
		/**
		 * Values start at 2131558401 and mostly rise by one per field in name order. The sequence
		 * has holes and is not fully ordered, so never derive an id from a neighbour's value. For
		 * example, black + 1 happens to equal black_deep, but auto_tx_color + 1 (2131558411)
		 * belongs to no field here.
		 */
		public static final int aboutlogin_titlebg=2131558401;
		public static final int action_mult_live_shape=2131558402;
		public static final int apk_download_progressbar_color=2131558403;
		public static final int app_background=2131558404;
		public static final int app_recommend_rec_btn_select_text_color=2131558405;
		public static final int app_recommend_search_edit_text_color=2131558406;
		public static final int app_recommend_tab_item_text_n_color=2131558407;
		public static final int app_recommend_tab_item_text_s_color=2131558408;
		public static final int author_text_color=2131558409;
		public static final int auto_tx_color=2131558410;
		/**
		 * auto_tx_color is 2131558410 and baseline_color is 2131558413, so 2131558411 and
		 * 2131558412 are held by no field in this class. A loop over the numeric range would meet
		 * ids with no name here.
		 */
		public static final int baseline_color=2131558413;
		public static final int black=2131558414;
		public static final int black_deep=2131558415;
		public static final int black_trans=2131558416;
		public static final int blue=2131558417;
		public static final int blue_trans=2131558418;
		public static final int border_no_checked=2131558419;
		public static final int borderline_color=2131558420;
		public static final int bottom_bar_normal_bg=2131558421;
		public static final int bottom_text_color_normal=2131558422;
		public static final int btn_blue_normal=2131558423;
		public static final int btn_blue_pressed=2131558424;
		public static final int btn_gray_normal=2131558425;
		public static final int btn_gray_pressed=2131558426;
		public static final int btn_gray_pressed_status=2131558427;
		public static final int btn_green_noraml=2131558428;
		public static final int btn_green_pressed=2131558429;
		public static final int btn_login_normal=2131558430;
		public static final int btn_login_pressed=2131558431;
		public static final int btn_logout_normal=2131558432;
		public static final int btn_logout_pressed=2131558433;
		public static final int btn_pressed_green_solid=2131558434;
		public static final int btn_register_normal=2131558435;
		public static final int btn_register_pressed=2131558436;
		public static final int btn_white_normal=2131558437;
		public static final int btn_white_pressed=2131558438;
		public static final int camera_list_back_color=2131558439;
		public static final int color1=2131558440;
		public static final int common_bg=2131558441;
		public static final int common_bottom_bar_normal_bg=2131558442;
		public static final int common_bottom_bar_selected_bg=2131558443;
		public static final int common_botton_bar_blue=2131558444;
		public static final int common_top_bar_blue=2131558445;
		public static final int config_bnt_select_color=2131558446;
		public static final int config_current_version_text_color=2131558447;
		public static final int config_n_color=2131558448;
		public static final int create_video_or_color=2131558449;
		public static final int create_video_title_color=2131558450;
		public static final int create_video_type_color=2131558451;
		public static final int crop_shadow_color=2131558452;
		public static final int crop_shadow_wp_color=2131558453;
		public static final int crop_wp_markers=2131558454;
		public static final int cyan=2131558455;
		public static final int darkgray=2131558456;
		public static final int default_circle_indicator_fill_color=2131558457;
		public static final int default_circle_indicator_page_color=2131558458;
		public static final int default_circle_indicator_stroke_color=2131558459;
		public static final int default_line_indicator_selected_color=2131558460;
		public static final int default_line_indicator_unselected_color=2131558461;
		public static final int default_title_indicator_footer_color=2131558462;
		public static final int default_title_indicator_selected_color=2131558463;
		public static final int default_title_indicator_text_color=2131558464;
		public static final int default_underline_indicator_selected_color=2131558465;
		public static final int divider_list=2131558466;
		public static final int dkgray=2131558467;
		public static final int doodle_text_color=2131558468;
		public static final int download_btn_enable=2131558469;
		public static final int download_btn_normal=2131558470;
		public static final int download_btn_pressed=2131558471;
		public static final int edit_page_bg=2131558472;
		public static final int edit_page_hint=2131558473;
		public static final int edit_rightbtn_textcolor=2131558474;
		public static final int error_item_color=2131558475;
		public static final int gradient_button_back_color_begin=2131558476;
		public static final int gradient_button_back_color_end=2131558477;
		public static final int gray=2131558478;
		public static final int gray_normal=2131558479;
		public static final int gray_pressed=2131558480;
		public static final int green=2131558481;
		public static final int grid_listview_backgroup_color=2131558482;
		public static final int grid_listview_item_backgroup=2131558483;
		public static final int grid_listview_item_outer=2131558484;
		public static final int grid_state_focused=2131558485;
		public static final int grid_state_pressed=2131558486;
		public static final int item_art_txcolor=2131558487;
		public static final int item_duration_txcolor=2131558488;
		public static final int item_line_bgcolor=2131558489;
		public static final int item_pressed_color=2131558490;
		public static final int item_songname_txcolor=2131558491;
		public static final int item_title_bar_bg=2131558492;
		public static final int item_title_txcolor=2131558493;
		/**
		 * item_title_txcolor is 2131558493 and kx_title_bar_bg is 2131558496, so 2131558494 and
		 * 2131558495 are skipped.
		 */
		public static final int kx_title_bar_bg=2131558496;
		public static final int kxblue=2131558497;
		public static final int kxred=2131558498;
		public static final int kxsp_color=2131558499;
		public static final int kxsp_video_trim_dialog_bgcolor=2131558500;
		public static final int leba_bg_single_selected_color=2131558501;
		public static final int letv_color_00000000=2131558502;
		public static final int letv_color_00f0f0f0=2131558503;
		public static final int letv_color_00ffffff=2131558504;
		public static final int letv_color_55000000=2131558505;
		public static final int letv_color_77067ac7=2131558506;
		public static final int letv_color_773995d2=2131558507;
		public static final int letv_color_77e14b4b=2131558508;
		public static final int letv_color_80000000=2131558509;
		public static final int letv_color_8000a0e9=2131558510;
		public static final int letv_color_99000000=2131558511;
		public static final int letv_color_b3000000=2131558512;
		public static final int letv_color_cc3c3c3c=2131558513;
		public static final int letv_color_cc494949=2131558514;
		public static final int letv_color_cd000000=2131558515;
		public static final int letv_color_ff000000=2131558516;
		public static final int letv_color_ff00a0e9=2131558517;
		public static final int letv_color_ff067ac7=2131558518;
		public static final int letv_color_ff07c708=2131558519;
		public static final int letv_color_ff08c809=2131558520;
		public static final int letv_color_ff393939=2131558521;
		public static final int letv_color_ff3995d2=2131558522;
		public static final int letv_color_ff46474a=2131558523;
		public static final int letv_color_ff474747=2131558524;
		public static final int letv_color_ff5c5c5c=2131558525;
		public static final int letv_color_ff606060=2131558526;
		public static final int letv_color_ff616161=2131558527;
		public static final int letv_color_ff808080=2131558528;
		public static final int letv_color_ff969696=2131558529;
		public static final int letv_color_ffa1a1a1=2131558530;
		public static final int letv_color_ffadadad=2131558531;
		public static final int letv_color_ffb4b4b4=2131558532;
		public static final int letv_color_ffbababa=2131558533;
		public static final int letv_color_ffdadada=2131558534;
		public static final int letv_color_ffdc0101=2131558535;
		public static final int letv_color_ffdfdfdf=2131558536;
		public static final int letv_color_ffe14b4b=2131558537;
		public static final int letv_color_ffe60012=2131558538;
		public static final int letv_color_ffe6e6e6=2131558539;
		public static final int letv_color_ffeaeaea=2131558540;
		public static final int letv_color_ffec7171=2131558541;
		public static final int letv_color_ffececec=2131558542;
		public static final int letv_color_fff0f0f0=2131558543;
		public static final int letv_color_fff6f6f6=2131558544;
		public static final int letv_color_fff9a038=2131558545;
		public static final int letv_color_ffffffff=2131558546;
		public static final int letv_ff494949=2131558547;
		public static final int lightgreen=2131558548;
		public static final int listview_item_text_color_n=2131558549;
		public static final int listview_item_time_text_color1_n=2131558550;
		public static final int listview_item_time_text_color_n=2131558551;
		public static final int listview_item_time_text_color_s=2131558552;
		public static final int local_menu_radiobutton_n=2131558553;
		public static final int local_menu_radiobutton_spacing=2131558554;
		public static final int local_video_senior_edit_color=2131558555;
		public static final int ltgray=2131558556;
		public static final int magenta=2131558557;
		public static final int main_bg=2131558558;
		public static final int main_bg_color=2131558559;
		public static final int main_blue=2131558560;
		public static final int main_bottom_bar_text_color_default=2131558561;
		public static final int main_bottom_bar_text_color_selected=2131558562;
		/**
		 * main_botton_text_color is 2131558689, the largest color id, yet by name it sits between
		 * 2131558562 and 2131558563. Name order and value order differ here. Code that takes the
		 * last declared field, yp_youku_dialog_ok_pressed (2131558688), as the highest id is off
		 * by one field.
		 */
		public static final int main_botton_text_color=2131558689;
		public static final int main_classify_video_text_color=2131558563;
		public static final int main_color=2131558564;
		public static final int main_darkgray=2131558565;
		public static final int main_disable=2131558566;
		public static final int main_gray=2131558567;
		public static final int main_navigation_select_color=2131558568;
		public static final int main_navigation_text_color=2131558569;
		public static final int main_title_textcolor=2131558570;
		public static final int main_white=2131558571;
		public static final int mainbg=2131558572;
		public static final int maincolor=2131558573;
		public static final int mainmaincolor=2131558574;
		public static final int message_item_line_color=2131558575;
		public static final int message_item_textcolor=2131558576;
		public static final int message_text_hint=2131558577;
		public static final int music_text_background=2131558578;
		public static final int music_text_selected=2131558579;
		public static final int myviewhint=2131558580;
		public static final int normal_gb=2131558581;
		public static final int not_found_text_color=2131558582;
		public static final int orange=2131558583;
		public static final int player_controller_background=2131558584;
		public static final int player_controller_background_half_alpha=2131558585;
		public static final int player_gray=2131558586;
		public static final int progress_between=2131558587;
		public static final int progress_n=2131558588;
		public static final int progress_progress=2131558589;
		public static final int public_background_color=2131558590;
		public static final int public_change_account_text_color=2131558591;
		public static final int public_menu_back_color=2131558592;
		public static final int public_titilebar_title_textcolor=2131558593;
		public static final int public_title_bg_color=2131558594;
		public static final int public_title_bg_color1=2131558595;
		public static final int public_title_text_color=2131558596;
		public static final int public_title_text_color1=2131558597;
		public static final int public_title_text_color_d=2131558598;
		public static final int public_title_text_color_p=2131558599;
		public static final int rangeseekbarend=2131558600;
		public static final int rangeseekbarstart=2131558601;
		public static final int rangseekbar_progress_tvcolor=2131558602;
		public static final int red=2131558603;
		public static final int red_trans=2131558604;
		public static final int save_video_button_dtext_color_n=2131558605;
		public static final int save_video_button_dtext_color_p=2131558606;
		public static final int save_video_button_text_color_n=2131558607;
		public static final int save_video_button_text_color_p=2131558608;
		public static final int scan_music_dialog_color=2131558609;
		public static final int scan_video_p=2131558610;
		public static final int search_hint_color=2131558611;
		public static final int search_hository_item_color=2131558612;
		public static final int search_hot_item_color=2131558613;
		public static final int search_related=2131558614;
		public static final int share_platform_divider=2131558615;
		public static final int share_text_selector_color=2131558616;
		public static final int share_titlebar_color=2131558617;
		public static final int share_white=2131558618;
		public static final int special_checked=2131558619;
		public static final int speed_line_button_back_color=2131558620;
		public static final int speed_line_button_text_color=2131558621;
		public static final int square_checked_border=2131558622;
		public static final int sub_menu_bgcolor=2131558623;
		public static final int tab_item_checked_text_color=2131558624;
		public static final int tab_item_text_color=2131558625;
		public static final int text_black=2131558626;
		/**
		 * text_black is 2131558626 and text_color_black is 2131558628, so 2131558627 is held by no
		 * field here.
		 */
		public static final int text_color_black=2131558628;
		public static final int text_color_blue=2131558629;
		public static final int text_color_blue_1=2131558630;
		public static final int text_color_default=2131558631;
		public static final int text_color_gray_1=2131558632;
		public static final int text_color_gray_2=2131558633;
		public static final int text_color_gray_3=2131558634;
		public static final int text_color_gray_5=2131558635;
		public static final int text_color_gray_7=2131558636;
		public static final int text_color_gray_9=2131558637;
		public static final int text_color_red_1=2131558638;
		public static final int text_color_white=2131558639;
		public static final int text_color_white_d=2131558640;
		public static final int text_white=2131558641;
		public static final int thumb_checked=2131558642;
		public static final int titlebar_bg_color=2131558643;
		public static final int titlebar_bg_new=2131558644;
		public static final int top_bar_normal_bg=2131558645;
		public static final int translucent_background=2131558646;
		public static final int transparent=2131558647;
		public static final int transparent1=2131558648;
		public static final int transparent_black=2131558649;
		public static final int transparent_black80=2131558650;
		public static final int transparent_black95=2131558651;
		public static final int transparent_white=2131558652;
		public static final int trash_border_color=2131558653;
		public static final int trim_thumbnail_bg_color=2131558654;
		public static final int tudou_dialog_button=2131558655;
		public static final int tudou_dialog_line=2131558656;
		public static final int tudou_dialog_sub_title=2131558657;
		public static final int tudou_dialog_title=2131558658;
		public static final int video_Details_textview_text_color=2131558659;
		/**
		 * 2131558660 and 2131558662 are skipped around video_grid_item_select_color (2131558661).
		 * video_Details_textview_text_color sits just below the first gap and
		 * video_share_config_bg_color just above the second.
		 */
		public static final int video_grid_item_select_color=2131558661;
		public static final int video_share_config_bg_color=2131558663;
		public static final int video_share_config_text_color=2131558664;
		public static final int video_share_enable_location_text_color=2131558665;
		public static final int video_share_remove_text_color=2131558666;
		public static final int video_unselected_radiobutton_text_color=2131558667;
		public static final int voip_interface_text_color=2131558668;
		public static final int vpi__background_holo_dark=2131558669;
		public static final int vpi__background_holo_light=2131558670;
		public static final int vpi__bright_foreground_disabled_holo_dark=2131558671;
		public static final int vpi__bright_foreground_disabled_holo_light=2131558672;
		public static final int vpi__bright_foreground_holo_dark=2131558673;
		public static final int vpi__bright_foreground_holo_light=2131558674;
		public static final int vpi__bright_foreground_inverse_holo_dark=2131558675;
		public static final int vpi__bright_foreground_inverse_holo_light=2131558676;
		public static final int weibo_input_text_color=2131558677;
		public static final int white=2131558678;
		public static final int white_trans=2131558679;
		public static final int wordbg=2131558680;
		public static final int xpksdk_main_bg_color=2131558681;
		public static final int yello=2131558682;
		public static final int yellow=2131558683;
		public static final int yp_ad_background_color_youku=2131558684;
		public static final int yp_youku_dialog_cancel_normal=2131558685;
		public static final int yp_youku_dialog_cancel_pressed=2131558686;
		public static final int yp_youku_dialog_ok_normal=2131558687;
		/**
		 * No two color fields share a number, so a value maps back to at most one name in this
		 * class. All ids are positive and below Integer.MAX_VALUE (2147483647). The largest,
		 * 2131558689, leaves 15924958 of headroom, so adding a small offset stays positive, but
		 * adding two ids together overflows to a negative int.
		 */
		public static final int yp_youku_dialog_ok_pressed=2131558688;
	}
	/**
	 * The same inlining rule as for Color applies: callers hold copies of these numbers and must
	 * be recompiled after any change. The 72 ids here run without a gap from 2130968576 to
	 * 2130968647, one per field in declaration order. Unlike in Color, value minus 2130968576
	 * equals the field's position here. For example, push_bottom_in is 2130968609, position 33
	 * counting from 0. This holds only while no field is inserted, removed or renumbered.
	 */
	public static final class Anim {
		/**
		 * The anim range ends at 2130968647 and the color range starts at 2131558401, 589754
		 * higher, so an anim id can never equal a color id. The full spread from the first anim id
		 * to the largest color id is 2131558689 - 2130968576 = 590113, which fits easily in an int
		 * when ids are subtracted.
		 */
		public static final int activity_enter = 2130968576;
		public static final int activity_exit = 2130968577;
		public static final int activity_in_from_left = 2130968578;
		public static final int activity_in_from_right = 2130968579;
		public static final int activity_out_to_left = 2130968580;
		public static final int activity_out_to_right = 2130968581;
		public static final int alpha_in = 2130968582;
		public static final int alpha_out = 2130968583;
		public static final int animationtypealpha = 2130968584;
		public static final int animationtypeleft = 2130968585;
		public static final int animationtyperight = 2130968586;
		public static final int animationtyperotaion = 2130968587;
		public static final int animationtypescaleinout = 2130968588;
		public static final int animationtypescaleoutin = 2130968589;
		public static final int animationtypestretch = 2130968590;
		public static final int animationtypetop = 2130968591;
		public static final int byturn_in = 2130968592;
		public static final int byturn_out = 2130968593;
		public static final int cycle_7 = 2130968594;
		public static final int editor_preview_slide_in = 2130968595;
		public static final int editor_preview_slide_out = 2130968596;
		public static final int fade_in = 2130968597;
		public static final int fade_out = 2130968598;
		public static final int head_in = 2130968599;
		public static final int head_out = 2130968600;
		public static final int hold = 2130968601;
		public static final int in_from_right = 2130968602;
		public static final int live_setting_close = 2130968603;
		public static final int live_setting_open = 2130968604;
		public static final int main_help_hint_slither_gesture = 2130968605;
		public static final int main_reflesh = 2130968606;
		public static final int main_video_imageview_rotate = 2130968607;
		public static final int out_to_right = 2130968608;
		public static final int push_bottom_in = 2130968609;
		public static final int push_bottom_out = 2130968610;
		public static final int push_bottom_submit_comment_in = 2130968611;
		public static final int push_bottom_submit_comment_out = 2130968612;
		public static final int push_top_in = 2130968613;
		public static final int push_top_in2 = 2130968614;
		public static final int push_top_out = 2130968615;
		public static final int push_top_out2 = 2130968616;
		public static final int rotate_center = 2130968617;
		public static final int scan_media = 2130968618;
		public static final int shake = 2130968619;
		public static final int share_slide_up_in = 2130968620;
		public static final int show_thumbnail = 2130968621;
		public static final int slide_down_out = 2130968622;
		public static final int slide_in = 2130968623;
		public static final int slide_in_from_bottom = 2130968624;
		public static final int slide_in_from_left = 2130968625;
		public static final int slide_in_from_right = 2130968626;
		public static final int slide_in_from_top = 2130968627;
		public static final int slide_left_in = 2130968628;
		public static final int slide_left_out = 2130968629;
		public static final int slide_out = 2130968630;
		public static final int slide_out_to_bottom = 2130968631;
		public static final int slide_out_to_left = 2130968632;
		public static final int slide_out_to_right = 2130968633;
		public static final int slide_out_to_top = 2130968634;
		public static final int slide_up_out = 2130968635;
		public static final int thumbnail_scale = 2130968636;
		public static final int umeng_fb_slide_in_from_right = 2130968637;
		public static final int umeng_fb_slide_out_from_left = 2130968638;
		public static final int video_update_alpha_out = 2130968639;
		public static final int voice_from_icon = 2130968640;
		public static final int voice_to_icon = 2130968641;
		public static final int ycoor_trans_enter = 2130968642;
		public static final int ycoor_trans_exit = 2130968643;
		public static final int yp_mobile_loading = 2130968644;
		public static final int zan_click = 2130968645;
		public static final int zoom_enter = 2130968646;
		public static final int zoom_enter_2 = 2130968647;
	}
}
