package com.rd.kx.resources;

/**
 * Resource identifiers of the application.
 */

public final class ResourceIds {

	/**
	 * Drawable resource identifiers.
	 */
	public static final class Drawable {
		/**
		 * Each name holds a plain int constant, ordered by name and one above the entry before it;
		 * for example, local_music_item_left_p is 2130838342 and
		 * local_music_item_titlte_color_selector is 2130838343.
		 */
		public static final int local_music_item_left_p=2130838342;
		public static final int local_music_item_titlte_color_selector=2130838343;
		public static final int local_music_state_pause=2130838344;
		public static final int local_music_state_play=2130838345;
		public static final int local_to_setting=2130838346;
		public static final int local_to_setting_n=2130838347;
		public static final int local_to_setting_p=2130838348;
		public static final int local_user_bottom=2130838349;
		public static final int local_video_accidents_bg=2130838350;
		public static final int local_video_accidents_down_c=2130838351;
		public static final int local_video_accidents_down_n=2130838352;
		public static final int local_video_accidents_hint=2130838353;
		public static final int local_video_accidents_option_bg=2130838354;
		public static final int local_video_accidents_option_selector=2130838355;
		public static final int local_video_accidents_option_text_color=2130838356;
		public static final int local_video_accidents_upward_c=2130838357;
		public static final int local_video_accidents_upward_n=2130838358;
		public static final int local_video_c=2130838359;
		public static final int local_video_hide_popup_window=2130838360;
		public static final int local_video_login=2130838361;
		public static final int local_video_login_n=2130838362;
		public static final int local_video_login_or_eidtuserinfo=2130838363;
		public static final int local_video_login_p=2130838364;
		public static final int local_video_n=2130838365;
		public static final int local_video_num_bg_n=2130838366;
		public static final int local_video_num_bg_s=2130838367;
		public static final int local_video_num_bg_selected=2130838368;
		public static final int local_video_num_text_color=2130838369;
		public static final int local_video_radiobtn_bg_c=2130838370;
		public static final int local_video_radiobtn_bg_n=2130838371;
		public static final int local_video_radiobtn_bottom_img=2130838372;
		public static final int local_video_revisr_edit_n=2130838373;
		public static final int local_video_revisr_edit_p=2130838374;
		public static final int local_video_selected=2130838375;
		public static final int local_video_senior_edit_text_color=2130838376;
		public static final int local_video_show_popup_window=2130838377;
		/**
		 * The one-step sequence runs on across name groups, so local_videos_back (2130838378)
		 * directly follows local_video_show_popup_window (2130838377).
		 */
		public static final int local_videos_back=2130838378;
		public static final int local_videos_back_n=2130838379;
		public static final int local_videos_back_p=2130838380;
		public static final int local_videos_delete=2130838381;
		public static final int local_videos_delete_n=2130838382;
		public static final int local_videos_delete_p=2130838383;
		public static final int location_msg=2130838384;
		public static final int location_share_btn_bg=2130838385;
		public static final int location_share_btn_bg_n=2130838386;
		public static final int location_share_btn_bg_p=2130838387;
		public static final int login_error_icon=2130838388;
		public static final int login_line=2130838389;
		public static final int login_name=2130838390;
		public static final int login_pwd=2130838391;
		public static final int logindialog_btn=2130838392;
		public static final int logo;
		/**
		 * Every name that is given a value here is still one above its predecessor in name order,
		 * so logo_1 at 2130838394 sits two above logindialog_btn at 2130838392.
		 */
		public static final int logo_1=2130838394;
		public static final int logo_2=2130838395;
		public static final int logo_background=2130838396;
		public static final int logo_del=2130838397;
		public static final int logo_email=2130838398;
		public static final int logo_fav=2130838399;
		public static final int logo_icon=2130838400;
		public static final int logo_pingbi=2130838401;
		public static final int logo_qq=2130838402;
		public static final int logo_qzone=2130838403;
		public static final int logo_shortmessage=2130838404;
		public static final int logo_sinaweibo=2130838405;
		public static final int logo_tencentweibo=2130838406;
		public static final int logo_uidemo=2130838407;
		public static final int logo_wechat=2130838408;
		public static final int logo_wechatmoments=2130838409;
		/**
		 * Numbered suffixes sort in text order rather than number order, which only matches number
		 * order while every suffix is a single digit: lomo_0 (2130838410) through lomo_6
		 * (2130838416), followed by lomo_icon at 2130838417.
		 */
		public static final int lomo_0=2130838410;
		public static final int lomo_1=2130838411;
		public static final int lomo_2=2130838412;
		public static final int lomo_3=2130838413;
		public static final int lomo_4=2130838414;
		public static final int lomo_5=2130838415;
		public static final int lomo_6=2130838416;
		public static final int lomo_icon=2130838417;
		public static final int main_advertis_title_bg=2130838418;
		public static final int main_assortment_selected=2130838419;
		public static final int main_assortment_unselected=2130838420;
		public static final int main_bottom_bar_left=2130838421;
		public static final int main_bottom_bar_left_n=2130838422;
		public static final int main_bottom_bar_left_p=2130838423;
		public static final int main_bottom_create_textcolor=2130838424;
		public static final int main_bottom_item_bg=2130838425;
		public static final int main_botton_to_portauth=2130838426;
		public static final int main_button_text_color=2130838427;
		public static final int main_camera_blackscreen_btn_back=2130838428;
		public static final int main_camera_blackscreen_btn_back_n=2130838429;
		public static final int main_camera_blackscreen_btn_back_p=2130838430;
		public static final int main_camera_close_btn_back_n=2130838431;
		public static final int main_camera_close_btn_back_p=2130838432;
		public static final int main_camera_continue_btn_back=2130838433;
		public static final int main_camera_continue_btn_back_n=2130838434;
		public static final int main_camera_continue_btn_back_p=2130838435;
		public static final int main_camera_pause_btn_back=2130838436;
		public static final int main_camera_pause_btn_back_n=2130838437;
		public static final int main_camera_pause_btn_back_p=2130838438;
		public static final int main_camera_quality_btn_back=2130838439;
		public static final int main_camera_quality_btn_back_n=2130838440;
		public static final int main_camera_quality_btn_back_p=2130838441;
		public static final int main_camera_quality_hd_btn_back=2130838442;
		public static final int main_camera_quality_hd_btn_back_n=2130838443;
		public static final int main_camera_quality_hd_btn_back_p=2130838444;
		public static final int main_classify_more_video_n=2130838445;
		public static final int main_classify_more_video_p=2130838446;
		public static final int main_classify_more_video_right=2130838447;
		public static final int main_classify_title_left=2130838448;
		public static final int main_entry_capture_bottom_back=2130838449;
		public static final int main_entry_capture_bottom_back_re=2130838450;
		public static final int main_entry_joiner_tab_select=2130838451;
		public static final int main_entry_joiner_tab_select_bitmap=2130838452;
		public static final int main_entry_listview_item_n=2130838453;
		public static final int main_entry_listview_item_s=2130838454;
		public static final int main_entry_tab_bg=2130838455;
		public static final int main_entry_tab_bg_n=2130838456;
		public static final int main_entry_tab_bg_one=2130838457;
		public static final int main_entry_tab_select=2130838458;
		public static final int main_entry_tab_select_img=2130838459;
		public static final int main_entry_training_bg_novideo=2130838460;
		public static final int main_help_button_back=2130838461;
		public static final int main_help_button_back_new=2130838462;
		public static final int main_help_button_bg_n=2130838463;
		public static final int main_help_button_bg_new_n=2130838464;
		public static final int main_help_button_bg_p=2130838465;
		public static final int main_help_hint_bg=2130838466;
		public static final int main_help_hint_direction_gesture=2130838467;
		public static final int main_help_hint_slither_gesture=2130838468;
		public static final int main_home_background=2130838469;
		public static final int main_home_capture_background=2130838470;
		public static final int main_home_capture_background_n=2130838471;
		public static final int main_home_capture_background_p=2130838472;
		public static final int main_home_image_to_video=2130838473;
		public static final int main_home_image_to_video_n=2130838474;
		public static final int main_home_image_to_video_p=2130838475;
		public static final int main_home_senior_edit_n=2130838476;
		public static final int main_home_senior_edit_p=2130838477;
		public static final int main_home_setting_background=2130838478;
		public static final int main_home_setting_n=2130838479;
		public static final int main_home_setting_p=2130838480;
		public static final int main_imgswitch_dot_focused=2130838481;
		public static final int main_imgswitch_dot_focused_image=2130838482;
		public static final int main_imgswitch_dot_normal=2130838483;
		public static final int main_imgswitch_dot_normal_image=2130838484;
		public static final int main_listview_modify_title_selector=2130838485;
		public static final int main_local_button_back=2130838486;
		public static final int main_local_button_bg_n=2130838487;
		public static final int main_local_button_bg_p=2130838488;
		public static final int main_login_check_background_n=2130838489;
		public static final int main_login_check_background_p=2130838490;
		public static final int main_message_attention_image=2130838491;
		public static final int main_message_attention_next_image_n=2130838492;
		public static final int main_message_attention_next_image_p=2130838493;
		public static final int main_message_comment_image=2130838494;
		public static final int main_message_like_image=2130838495;
		public static final int main_message_next_drawable=2130838496;
		public static final int main_message_notifacatin_num=2130838497;
		public static final int main_near_location_iamge=2130838498;
		public static final int main_near_start_check_background=2130838499;
		public static final int main_near_start_check_background_n=2130838500;
		public static final int main_near_start_check_background_p=2130838501;
		public static final int main_near_start_check_n=2130838502;
		public static final int main_reflesh=2130838503;
		public static final int main_refreash_btn=2130838504;
		public static final int main_revisr_edit_n=2130838505;
		public static final int main_revisr_edit_p=2130838506;
		public static final int main_revisr_edit_selector=2130838507;
		public static final int main_search=2130838508;
		public static final int main_search_bg=2130838509;
		public static final int main_search_n=2130838510;
		public static final int main_search_p=2130838511;
		public static final int main_search_src=2130838512;
		public static final int main_setting_new_nofication=2130838513;
		public static final int main_setup_n=2130838514;
		public static final int main_setup_p=2130838515;
		public static final int main_setup_selector=2130838516;
		public static final int main_setup_setting=2130838517;
		public static final int main_share_delete_n=2130838518;
		public static final int main_share_delete_p=2130838519;
		public static final int main_share_delete_selector=2130838520;
		public static final int main_share_n=2130838521;
		public static final int main_share_p=2130838522;
		public static final int main_share_selector=2130838523;
		public static final int main_share_volume_n=2130838524;
		public static final int main_share_volume_p=2130838525;
		public static final int main_share_volume_selector=2130838526;
		public static final int main_title_bar_back=2130838527;
		public static final int main_title_bar_logo=2130838528;
		public static final int main_title_bar_option=2130838529;
		public static final int main_title_bar_refresh=2130838530;
		public static final int main_title_bar_refresh_n=2130838531;
		public static final int main_title_down=2130838532;
		public static final int main_title_list_divider=2130838533;
		public static final int main_title_text_color=2130838534;
		public static final int main_title_update_pop=2130838535;
		public static final int main_title_upward=2130838536;
		public static final int main_video_already_fav_icon=2130838537;
		public static final int main_video_already_zan=2130838538;
		public static final int main_video_back=2130838539;
		public static final int main_video_background1=2130838540;
		public static final int main_video_background2=2130838541;
		public static final int main_video_bg=2130838542;
		public static final int main_video_cai_n=2130838543;
		public static final int main_video_cai_p=2130838544;
		public static final int main_video_capture_backgroud=2130838545;
		public static final int main_video_circle_big=2130838546;
		public static final int main_video_circle_middle=2130838547;
		public static final int main_video_create=2130838548;
		public static final int main_video_create_n=2130838549;
		public static final int main_video_create_p=2130838550;
		public static final int main_video_editting=2130838551;
		public static final int main_video_editting_n=2130838552;
		public static final int main_video_editting_p=2130838553;
		public static final int main_video_head_def;
		/**
		 * main_video_image is 2130838555, two above main_video_editting_p at 2130838553, because
		 * the name between them falls in that gap.
		 */
		public static final int main_video_image=2130838555;
		public static final int main_video_item_cai=2130838556;
		public static final int main_video_item_head_frame=2130838557;
		public static final int main_video_item_preview_bottom=2130838558;
		public static final int main_video_item_viewcount=2130838559;
		public static final int main_video_item_viewcount_local=2130838560;
		public static final int main_video_layout_bg=2130838561;
		public static final int main_video_list_view_item_more=2130838562;
		public static final int main_video_list_view_item_more_n=2130838563;
		public static final int main_video_location_show=2130838564;
		public static final int main_video_location_show_d=2130838565;
		public static final int main_video_location_show_n=2130838566;
		public static final int main_video_location_unshow=2130838567;
		public static final int main_video_recommend=2130838568;
		public static final int main_video_recommend_n=2130838569;
		public static final int main_video_recommend_p=2130838570;
		public static final int main_video_shadow=2130838571;
		public static final int main_video_show_square=2130838572;
		public static final int main_video_show_square_n=2130838573;
		public static final int main_video_show_square_p=2130838574;
		/**
		 * The step here is 19 rather than 1: main_video_show_square_p is 2130838574 and mask is
		 * 2130838593. A value can therefore not be worked out from a name's position by counting
		 * from the start of the class.
		 */
		public static final int mask=2130838593;
		public static final int mbottom=2130838594;
		public static final int mbtn_pressed=2130838595;
		public static final int mbtn_unpressed=2130838596;
		public static final int media_item_selected=2130838597;
		public static final int menu_cancel=2130838598;
		public static final int menu_cancel_n=2130838599;
		public static final int menu_cancel_p=2130838600;
		public static final int menu_divider=2130838601;
		public static final int menu_radiobtn=2130838602;
		public static final int menu_radiobtn_check_drawbuttom=2130838603;
		public static final int menu_radiobtn_drawbottom=2130838604;
		public static final int menu_split=2130838605;
		public static final int menu_split_n=2130838606;
		public static final int menu_split_p=2130838607;
		public static final int menu_sure=2130838608;
		public static final int menu_sure_n=2130838609;
		public static final int menu_sure_p=2130838610;
		public static final int message_chat=2130838611;
		public static final int message_like_item_thumbnail=2130838612;
		public static final int mframe=2130838613;
		public static final int mian_title_bar_refresh_p=2130838614;
		public static final int mini_avatar_shadow=2130838615;
		public static final int mirror=2130838616;
		public static final int mirror_n=2130838617;
		public static final int mirror_p=2130838618;
		public static final int mix_audio_button_back=2130838619;
		public static final int mix_audio_button_back_n=2130838620;
		public static final int mix_audio_button_back_p=2130838621;
		public static final int mix_audio_factor_progress=2130838622;
		public static final int mix_audio_middle_button_back_n=2130838623;
		public static final int mix_audio_middle_button_back_p=2130838624;
		public static final int mix_record=2130838625;
		public static final int mm_listitem=2130838626;
		public static final int mm_listitem_disable=2130838627;
		public static final int mm_listitem_grey=2130838628;
		public static final int mm_listitem_grey_normal=2130838629;
		public static final int mm_listitem_pressed=2130838630;
		public static final int mm_listitem_simple=2130838631;
		public static final int mm_title_act_btn=2130838632;
		public static final int mm_title_act_btn_normal=2130838633;
		public static final int mm_title_act_btn_pressed=2130838634;
		public static final int mm_title_back=2130838635;
		public static final int mmask=2130838636;
		public static final int moment_edit_list_img_del=2130838637;
		public static final int moment_edit_list_img_del1=2130838638;
		public static final int moremusic=2130838639;
		public static final int moremusic_add=2130838640;
		public static final int moremusic_edit=2130838641;
		public static final int moremusic_my=2130838642;
		public static final int moremusic_my_n=2130838643;
		public static final int moremusic_my_p=2130838644;
		public static final int moremusic_n=2130838645;
		public static final int moremusic_p=2130838646;
		public static final int moremusic_save=2130838647;
		public static final int moremusic_web=2130838648;
		public static final int moremusic_web_n=2130838649;
		public static final int moremusic_web_p=2130838650;
		public static final int moremusicdown=2130838651;
		public static final int msg_state_fail_resend=2130838652;
		public static final int msg_state_fail_resend_pressed=2130838653;
		public static final int msg_state_failed_resend=2130838654;
		public static final int musci_item_selected_flag=2130838655;
		public static final int music=2130838656;
		public static final int music_download_n=2130838657;
		public static final int music_download_p=2130838658;
		public static final int music_item_01=2130838659;
		public static final int music_item_backgroud=2130838660;
		public static final int music_item_backgroud_n=2130838661;
		public static final int music_item_thumbnail=2130838662;
		public static final int music_last=2130838663;
		public static final int music_last_n=2130838664;
		public static final int music_last_p=2130838665;
		public static final int music_library=2130838666;
		public static final int music_local=2130838667;
		public static final int music_more=2130838668;
		public static final int music_more_n=2130838669;
		public static final int music_more_p=2130838670;
		public static final int music_next=2130838671;
		public static final int music_next_n=2130838672;
		public static final int music_next_p=2130838673;
		public static final int music_no_song=2130838674;
		public static final int music_pause=2130838675;
		public static final int music_play=2130838676;
		public static final int music_radiobtn_tvcolor=2130838677;
		public static final int music_radiobutton_backgroud=2130838678;
		public static final int mute_active=2130838679;
		public static final int mute_normal=2130838680;
		public static final int mute_selecter=2130838681;
		public static final int my_local_video_top_bg=2130838682;
		public static final int my_video_top_bg=2130838683;
		public static final int my_video_user_head_def;
		/**
		 * my_video_userinfo_edit_n is 2130838685, two above my_video_top_bg at 2130838683.
		 */
		public static final int my_video_userinfo_edit_n=2130838685;
		public static final int my_video_userinfo_edit_p=2130838686;
		public static final int my_video_userinfo_edit_selector=2130838687;
		public static final int my_video_userinfo_sex_female;
		public static final int my_video_userinfo_sex_male;
		/**
		 * mymusic at 2130838690 sits three above my_video_userinfo_edit_selector at 2130838687.
		 */
		public static final int mymusic=2130838690;
		public static final int mymusic_n=2130838691;
		public static final int mymusic_p=2130838692;
		public static final int navigation_collapse=2130838693;
		public static final int navigation_expand=2130838694;
		public static final int new_btn_accept=2130838695;
		public static final int new_btn_accept_n=2130838696;
		public static final int new_btn_accept_p=2130838697;
		public static final int new_btn_close=2130838698;
		public static final int new_btn_close_n=2130838699;
		public static final int new_btn_close_p=2130838700;
		public static final int new_friends_icon=2130838701;
		public static final int new_video=2130838702;
		public static final int newdicuss=2130838703;
		public static final int next=2130838704;
		public static final int normal_back_button=2130838705;
		public static final int normal_back_button_n=2130838706;
		public static final int normal_back_button_p=2130838707;
		public static final int normal_back_button_selector;
		public static final int normal_back_button_text_color=2130838709;
		public static final int normal_bottom_button_text_color=2130838710;
		public static final int normal_item_selected=2130838711;
		public static final int np_numberpicker_selection_divider=2130838712;
		public static final int off_btn;
		public static final int on_btn;
		/**
		 * open_icon is 2130838715, three above np_numberpicker_selection_divider at 2130838712.
		 */
		public static final int open_icon=2130838715;
		public static final int operation_help=2130838716;
		public static final int operation_help_n=2130838717;
		public static final int operation_help_p=2130838718;
		public static final int particle2=2130838719;
		public static final int pause_nor=2130838720;
		public static final int pause_press=2130838721;
		public static final int pause_selecter=2130838722;
		public static final int pbar_circle=2130838723;
		public static final int people=2130838724;
		public static final int photogrid_list_selector=2130838725;
		public static final int pin=2130838726;
		public static final int pip_full_nor=2130838727;
		public static final int pip_full_press_activie=2130838728;
		public static final int pip_iv_pause=2130838729;
		public static final int pip_iv_pause_active=2130838730;
		public static final int pip_iv_play=2130838731;
		public static final int pip_iv_play_active=2130838732;
		public static final int pip_pause02=2130838733;
		public static final int pip_play_02=2130838734;
		public static final int pip_seekbar_thumb=2130838735;
		public static final int play_btn_pause_big=2130838736;
		public static final int play_btn_pause_big_detail=2130838737;
		public static final int play_btn_pause_big_detail_down=2130838738;
		public static final int play_btn_play_big=2130838739;
		public static final int play_btn_play_big_detail=2130838740;
		public static final int play_btn_play_big_detail_down=2130838741;
		public static final int play_btn_shrink=2130838742;
		public static final int play_controller_pause_btn=2130838743;
		public static final int play_controller_pause_btn_normal=2130838744;
		public static final int play_controller_pause_btn_selected=2130838745;
		public static final int play_controller_play_btn=2130838746;
		public static final int play_controller_play_btn_normal=2130838747;
		public static final int play_controller_play_btn_selected=2130838748;
		public static final int play_nor=2130838749;
		public static final int play_over_next_episode=2130838750;
		public static final int play_over_replay=2130838751;
		public static final int play_press=2130838752;
		public static final int play_selecter=2130838753;
		public static final int play_video_comment_text_color=2130838754;
		public static final int player_canvas=2130838755;
		public static final int plugin_ad_gofull=2130838756;
		public static final int plugin_ad_gofull_tudou=2130838757;
		public static final int plugin_ad_gofull_youku=2130838758;
		public static final int plugin_ad_gosmall=2130838759;
		public static final int plugin_ad_gosmall_tudou=2130838760;
		public static final int plugin_ad_gosmall_youku=2130838761;
		public static final int plugin_ad_more_youku=2130838762;
		public static final int press_btn_range_thumb=2130838763;
		public static final int preview_video_back_n=2130838764;
		public static final int preview_video_back_p=2130838765;
		public static final int preview_video_bottom=2130838766;
		public static final int preview_video_list_devider_re=2130838767;
		public static final int preview_video_loading=2130838768;
		public static final int preview_video_select_music_n=2130838769;
		/**
		 * This is the highest value in the class, 2130838770. A name added to the class should
		 * take a value that no other name here already uses.
		 */
		public static final int preview_video_select_music_p=2130838770;
	}

}
