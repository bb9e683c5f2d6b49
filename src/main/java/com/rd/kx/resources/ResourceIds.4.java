package com.rd.kx.resources;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {
	/**
	 * Holds int identifiers for string resources, one field per name. A field with a literal
	 * initializer is a compile-time constant. The compiler copies its value into every class that
	 * reads it, so changing a number here does not reach already-compiled callers until they are
	 * rebuilt. The compiler does not check that values are distinct. Two fields with the same
	 * number would compile, and code comparing ids could not tell them apart, so every new or
	 * changed entry has to be checked against all existing values. Inside a single switch, two
	 * constant case labels with the same value are a compile error.
	 */
	public static final class StringIds {
		/**
		 * Names run in alphabetical order, and values mostly rise by one per line in the same
		 * order, starting here at 2131362292. An inserted name whose value falls between its
		 * neighbours' values keeps the two orders in step.
		 */
		public static final int et_subtitle_edit = 2131362292;
		public static final int et_subtitle_size = 2131362293;
		public static final int et_subtitle_ttf = 2131362294;
		public static final int exit = 2131362295;
		public static final int exit_black_screen = 2131362296;
		public static final int exit_group = 2131362297;
		public static final int exit_group_hint = 2131362298;
		public static final int export = 2131362299;
		public static final int export_canceled = 2131362300;
		public static final int export_failed = 2131362301;
		public static final int exporting = 2131362302;
		public static final int expression = 2131362303;
		public static final int failed_to_move_into = 2131362304;
		public static final int feedback_error_mail = 2131362305;
		public static final int feedback_null_content = 2131362306;
		public static final int feedback_null_mail = 2131362307;
		public static final int feedback_send_failed = 2131362308;
		public static final int feedback_send_success = 2131362309;
		public static final int file = 2131362310;
		public static final int filter = 2131362311;
		public static final int filter_01 = 2131362312;
		public static final int filter_02 = 2131362313;
		public static final int filter_03 = 2131362314;
		public static final int filter_04 = 2131362315;
		public static final int filter_05 = 2131362316;
		public static final int filter_06 = 2131362317;
		public static final int filter_07 = 2131362318;
		public static final int filter_08 = 2131362319;
		public static final int filter_09 = 2131362320;
		public static final int filter_bomo = 2131362321;
		/**
		 * No field carries 2131362322, which lies between filter_bomo (2131362321) and filter_gete
		 * (2131362323). Gaps like this recur, such as the jump from 2131362332 to 2131362342
		 * around forbiddenClic. Numbers that appear to be free here are not evidence that the id
		 * is unused elsewhere.
		 */
		public static final int filter_gete = 2131362323;
		public static final int filter_huaijiu = 2131362324;
		public static final int filter_lengdiao = 2131362325;
		public static final int filter_lomo = 2131362326;
		public static final int filter_no_filter = 2131362327;
		public static final int filter_wucha = 2131362328;
		public static final int filter_yese = 2131362329;
		public static final int filter_yishu = 2131362330;
		public static final int finish_text = 2131362331;
		public static final int fix_video = 2131362332;
		public static final int forbiddenClic = 2131362342;
		public static final int forgetpwd = 2131362344;
		public static final int forward = 2131362345;
		public static final int free_down = 2131362348;
		public static final int funny = 2131362349;
		public static final int gallery_video = 2131362350;
		public static final int get_failed_please_check = 2131362351;
		public static final int getbackpwd = 2131362352;
		public static final int getcode = 2131362353;
		public static final int getcodes = 2131362354;
		public static final int getlocation = 2131362355;
		/**
		 * This is the first field with no initializer. It and the others like it
		 * (getusercenter_data, gif_fps_3 to gif_fps_5, invite, nologin, the share_info_* run and
		 * more below) are blank finals, not constant variables. They cannot be switch case labels
		 * or parts of other constant expressions, and reads of them are not inlined into calling
		 * classes. Java requires each to be assigned exactly once in a static initializer of this
		 * class. Until that runs, a read sees 0.
		 */
		public static final int getlocation_failed;
		public static final int getusercenter_data;
		public static final int gif_creating = 2131362358;
		public static final int gif_fps_3;
		public static final int gif_fps_4;
		public static final int gif_fps_5;
		public static final int gif_share_success = 2131362362;
		public static final int gif_tip_content;
		public static final int gif_to_sina_uploading = 2131362364;
		public static final int gif_to_tengcent_uploading = 2131362365;
		public static final int google_plus_client_inavailable = 2131362366;
		public static final int gorup_not_found = 2131362367;
		public static final int group_chat = 2131362368;
		public static final int group_is_blocked = 2131362369;
		public static final int group_name = 2131362370;
		public static final int group_of_shielding = 2131362371;
		public static final int hang_up = 2131362372;
		public static final int have_connected_with = 2131362373;
		public static final int have_you_removed = 2131362374;
		public static final int hello_world = 2131362375;
		public static final int help = 2131362376;
		public static final int high_pic = 2131362377;
		public static final int hint_phone_email = 2131362378;
		public static final int hintcode = 2131362379;
		public static final int hintnewpwd1 = 2131362380;
		public static final int hintoldpwd = 2131362381;
		public static final int hintphone = 2131362382;
		public static final int hintpwd1 = 2131362383;
		public static final int hintpwd2 = 2131362384;
		public static final int id = 2131362387;
		public static final int idol_item_fans = 2131362388;
		public static final int idol_item_videos = 2131362389;
		public static final int import_info = 2131362390;
		public static final int info = 2131362391;
		public static final int instagram_client_inavailable = 2131362392;
		public static final int install_new_version;
		public static final int invite;
		public static final int invite_content;
		public static final int invite_content_website;
		public static final int is_down_please_wait = 2131362397;
		public static final int is_modify_the_group_name = 2131362398;
		public static final int is_quit_the_group_chat = 2131362402;
		public static final int isee;
		/**
		 * At 2131361792, isphone is far below every other value in the class, which otherwise
		 * never drop under 2131362292. It is the only entry out of rising order, so code that
		 * sorts these ids or checks them against a range must not assume value order follows name
		 * order.
		 */
		public static final int isphone = 2131361792;
		public static final int join_video_no_found = 2131362412;
		public static final int just_only_one_image = 2131362420;
		public static final int just_only_one_video = 2131362421;
		public static final int kx_info_msg = 2131362422;
		public static final int kx_info_title = 2131362423;
		public static final int kxsp_setting_about_look_kxsp_info = 2131362424;
		public static final int kxsp_setting_about_show = 2131362425;
		public static final int last_split_cannt_del = 2131362426;
		public static final int left = 2131362427;
		public static final int list_friends = 2131362428;
		public static final int list_is_for = 2131362429;
		public static final int listview_item_change_title = 2131362430;
		public static final int livecamera_do_sys_record = 2131362431;
		public static final int livecamera_record_black_screen = 2131362432;
		public static final int livecamera_record_cannot_start = 2131362433;
		public static final int livecamera_record_changeto_high_quelity = 2131362434;
		public static final int livecamera_record_changeto_narmal_quelity = 2131362435;
		public static final int livecamera_record_continue = 2131362436;
		public static final int livecamera_record_error = 2131362437;
		public static final int livecamera_record_high_quelity = 2131362438;
		public static final int livecamera_record_normal_quelity = 2131362439;
		public static final int livecamera_record_open_flash_failed = 2131362440;
		public static final int livecamera_record_stop_record = 2131362441;
		public static final int livecamera_record_switch_filter_failed = 2131362442;
		public static final int load_local = 2131362443;
		public static final int load_web_error = 2131362444;
		public static final int loading = 2131362445;
		public static final int loadingData = 2131362446;
		public static final int loading_search_over = 2131362447;
		public static final int loading_search_user = 2131362448;
		public static final int loading_style = 2131362449;
		public static final int loading_videoitem = 2131362450;
		public static final int local_collect = 2131362451;
		public static final int local_friend = 2131362452;
		public static final int local_idol = 2131362453;
		public static final int local_shared = 2131362454;
		public static final int local_summary = 2131362455;
		public static final int local_video = 2131362456;
		public static final int local_video_show_hintinfo = 2131362457;
		public static final int local_video_show_no_login_hintinfo;
		public static final int local_video_toast_show_count = 2131362459;
		public static final int localmusic = 2131362460;
		public static final int location_message = 2131362461;
		public static final int location_prefix = 2131362462;
		public static final int location_recv = 2131362463;
		public static final int login = 2131362464;
		public static final int login_failure_failed = 2131362465;
		public static final int loginname_error;
		public static final int logout = 2131362467;
		public static final int logout_hint = 2131362468;
		public static final int main_entry_allvideos = 2131362469;
		public static final int main_entry_btn_capture = 2131362470;
		public static final int main_entry_btn_edit = 2131362471;
		public static final int main_entry_btn_live = 2131362472;
		public static final int main_entry_btn_share = 2131362473;
		public static final int main_entry_btn_share_tip0 = 2131362474;
		public static final int main_entry_btn_share_tip1 = 2131362475;
		/**
		 * main_entry_cannot_edit_videoitem and main_entry_cannot_share_videoitem are both blank
		 * finals, while their neighbours (2131362475 and 2131362478) are literals. Switch
		 * statements over main_entry_* ids can only name the literal ones in case labels.
		 */
		public static final int main_entry_cannot_edit_videoitem;
		public static final int main_entry_cannot_share_videoitem;
		public static final int main_entry_deleting_videoitem = 2131362478;
		public static final int main_entry_kx_video = 2131362479;
		public static final int main_entry_list_alert_item_delete = 2131362480;
		public static final int main_entry_list_alert_item_edit = 2131362481;
		public static final int main_entry_list_alert_item_play = 2131362482;
		public static final int main_entry_list_alert_item_share;
		public static final int main_entry_list_alert_item_sharegif;
		public static final int main_entry_listview_item_tody = 2131362485;
		public static final int main_entry_listview_item_yesterday = 2131362486;
		public static final int main_entry_loading_videoitem;
		public static final int main_entry_local_video = 2131362488;
		public static final int main_entry_mycollecting = 2131362489;
		public static final int main_entry_myvideos = 2131362490;
		public static final int main_entry_no_storage = 2131362491;
		public static final int main_entry_no_videoitem_selected;
		public static final int main_entry_sharing_videoitem;
		public static final int main_entry_upload_videos = 2131362494;
		public static final int main_home_capture = 2131362495;
		public static final int main_home_image_to_video = 2131362496;
		public static final int main_home_senior_edit = 2131362497;
		public static final int main_home_to_portauth = 2131362498;
		public static final int main_listview_item_duration_hit = 2131362499;
		public static final int main_local_video = 2131362500;
		public static final int main_message_attention_text = 2131362501;
		public static final int main_message_chat_text = 2131362502;
		public static final int main_message_comment_text = 2131362503;
		public static final int main_message_like_text = 2131362504;
		public static final int main_near_user = 2131362505;
		public static final int main_near_video = 2131362506;
		public static final int main_setting = 2131362507;
		public static final int main_share_delete_item = 2131362508;
		public static final int main_share_revisr_edit = 2131362509;
		public static final int main_share_volume = 2131362510;
		public static final int main_video_capture = 2131362511;
		public static final int main_video_create = 2131362512;
		public static final int main_video_editing = 2131362513;
		public static final int main_video_show = 2131362514;
		public static final int mani_message_recently_contact = 2131362521;
		public static final int menu_add = 2131362522;
		public static final int menu_dynamic = 2131362523;
		public static final int menu_home = 2131362524;
		public static final int menu_near = 2131362525;
		public static final int menu_new = 2131362526;
		public static final int message_attention_find_friend_tip_text = 2131362528;
		public static final int message_attention_tip_text = 2131362529;
		public static final int message_comment_find_friend_tip_text = 2131362530;
		public static final int message_friend_find_friend_tip_text = 2131362531;
		public static final int message_like_find_friend_tip_text = 2131362532;
		public static final int message_no_data_text = 2131362533;
		/**
		 * mobileconnected is a blank final sitting between message_no_data_text (2131362533) and
		 * montage (2131362556). Its value is not fixed by this declaration, so it does not follow
		 * from its position in the list.
		 */
		public static final int mobileconnected;
		public static final int montage = 2131362556;
		public static final int more = 2131362557;
		public static final int moreaudio = 2131362558;
		public static final int move_up_to_cancel = 2131362559;
		public static final int multi_share = 2131362560;
		public static final int music = 2131362561;
		public static final int music_library = 2131362562;
		public static final int music_no_song = 2131362563;
		public static final int music_origin = 2131362564;
		public static final int music_soundtrack = 2131362565;
		public static final int music_soundtrack01 = 2131362566;
		public static final int music_soundtrack02 = 2131362567;
		public static final int music_soundtrack03 = 2131362568;
		public static final int music_soundtrack04 = 2131362569;
		public static final int music_soundtrack05 = 2131362570;
		public static final int mute = 2131362571;
		public static final int mymusic = 2131362572;
		public static final int myvideos = 2131362573;
		public static final int namehint = 2131362574;
		public static final int navigation_commit = 2131362575;
		public static final int navigation_next = 2131362576;
		public static final int navigation_previous;
		public static final int near_start_tip = 2131362578;
		public static final int network_anomalies = 2131362579;
		public static final int network_isnot_available = 2131362580;
		public static final int network_unavailable = 2131362581;
		public static final int new_version_download_finish = 2131362582;
		public static final int newchat = 2131362583;
		public static final int newmessage = 2131362584;
		public static final int newnotify = 2131362585;
		public static final int next_step = 2131362586;
		public static final int nick = 2131362587;
		public static final int no = 2131362588;
		public static final int no_copyright = 2131362589;
		public static final int no_login = 2131362590;
		public static final int no_music = 2131362591;
		public static final int no_network = 2131362592;
		public static final int nocheck;
		public static final int nodata = 2131362594;
		public static final int nologin;
		public static final int nologindataerror = 2131362596;
		public static final int nomyfav = 2131362597;
		public static final int nomyvideo = 2131362598;
		public static final int none = 2131362599;
		public static final int none_message = 2131362600;
		public static final int none_score = 2131362601;
		public static final int norigister = 2131362602;
		public static final int normal_title_author = 2131362603;
		public static final int normal_title_set_tiltle = 2131362604;
		public static final int nosso = 2131362605;
		public static final int not_add_myself = 2131362606;
		public static final int not_connect_to_server = 2131362607;
		public static final int not_delete_myself = 2131362608;
		public static final int not_download = 2131362609;
		public static final int notify = 2131362610;
		public static final int novideocreate = 2131362611;
		public static final int now_refresh_list = 2131362612;
		public static final int null_string;
		public static final int numformaterror = 2131362614;
		public static final int officalWeiboUrl = 2131362615;
		public static final int ok = 2131362616;
		public static final int oldpwdnull = 2131362617;
		public static final int onclick_for_del = 2131362618;
		public static final int open_on_browser = 2131362619;
		public static final int over = 2131362620;
		public static final int password = 2131362621;
		public static final int pause = 2131362622;
		public static final int people = 2131362623;
		public static final int personal_home_page = 2131362624;
		public static final int phoneerror = 2131362625;
		public static final int phonehint = 2131362626;
		public static final int photo_duration = 2131362627;
		public static final int photo_not_found = 2131362628;
		public static final int picture = 2131362629;
		public static final int picture_to_video = 2131362630;
		public static final int pinterest_client_inavailable = 2131362631;
		public static final int platform_unselected_text = 2131362632;
		public static final int play = 2131362633;
		public static final int play_next = 2131362634;
		public static final int play_recording = 2131362635;
		public static final int play_synthesis_audio = 2131362636;
		public static final int player_error_dialog_password_required = 2131362637;
		public static final int player_error_f101 = 2131362638;
		public static final int player_error_f102 = 2131362639;
		public static final int player_error_f105 = 2131362640;
		public static final int player_error_f105_see_others = 2131362641;
		public static final int player_error_f106 = 2131362642;
		public static final int player_error_f107 = 2131362643;
		public static final int player_error_native = 2131362644;
		public static final int player_error_no_network = 2131362645;
		public static final int player_error_no_pay = 2131362646;
		public static final int player_error_url_is_nul = 2131362647;
		public static final int player_error_url_is_nul_tudou = 2131362648;
		public static final int player_failed_defualt = 2131362649;
		public static final int player_tip_loading = 2131362650;
		public static final int player_tips_no_network = 2131362651;
		public static final int player_tips_not_responding = 2131362652;
		public static final int player_tips_use_3g = 2131362653;
		public static final int player_webview_mail_app_not_found = 2131362654;
		public static final int player_webview_refresh = 2131362655;
		public static final int player_webview_tip = 2131362656;
		public static final int player_webview_wrong_address = 2131362657;
		public static final int playersdk_ad_descrip_play_youku = 2131362658;
		public static final int playersdk_ad_descrip_second = 2131362659;
		public static final int playersdk_ad_descrip_youku = 2131362660;
		public static final int playersdk_ad_hint_tologin_cancel = 2131362661;
		public static final int playersdk_ad_hint_tologin_des = 2131362662;
		public static final int playersdk_ad_hint_tologin_ok = 2131362663;
		public static final int playersdk_ad_skip = 2131362664;
		public static final int please_check = 2131362665;
		public static final int please_check_network = 2131362666;
		public static final int please_get_address = 2131362667;
		public static final int please_open_wifi = 2131362668;
		public static final int please_set_the_current = 2131362669;
		public static final int please_sign_in;
		public static final int preview_copy = 2131362671;
		public static final int preview_crop = 2131362672;
		public static final int preview_del = 2131362673;
		public static final int preview_edit_pic = 2131362674;
		public static final int preview_error = 2131362675;
		public static final int preview_mirror = 2131362676;
		public static final int preview_rotate = 2131362677;
		public static final int preview_speed = 2131362678;
		public static final int preview_spilt = 2131362679;
		public static final int priview_title = 2131362680;
		public static final int prompt = 2131362681;
		public static final int public_bottom_bar_discover = 2131362682;
		public static final int public_bottom_bar_dynamic = 2131362683;
		public static final int public_bottom_bar_me = 2131362684;
		public static final int public_bottom_bar_message = 2131362685;
		public static final int public_bottom_dynamic_text = 2131362686;
		public static final int public_bottom_menu_find = 2131362687;
		public static final int public_bottom_message_text = 2131362688;
		public static final int public_bottom_mine_text = 2131362689;
		public static final int public_bottom_near_text = 2131362690;
		public static final int public_bottom_video_capture_text = 2131362691;
		public static final int pull_to_refresh = 2131362692;
		public static final int pull_to_refresh_pull_label = 2131362693;
		public static final int pull_to_refresh_pull_up = 2131362694;
		public static final int pull_to_refresh_refreshing_label = 2131362695;
		public static final int pull_to_refresh_release_label = 2131362696;
		public static final int push_len = 2131362697;
		public static final int push_manage = 2131362698;
		public static final int push_start = 2131362699;
		public static final int pushxgtime_setting = 2131362700;
		public static final int pwderror = 2131362701;
		public static final int pwdhint = 2131362702;
		public static final int pwdnotequals = 2131362703;
		public static final int pwdrest = 2131362704;
		public static final int qq = 2131362705;
		public static final int qq_client_inavailable = 2131362706;
		public static final int qqauth = 2131362707;
		public static final int qzone = 2131362708;
		public static final int rebind = 2131362709;
		public static final int receive_the_passthrough = 2131362710;
		public static final int recoding_fail = 2131362711;
		public static final int recommend_comp_tip;
		public static final int recommend_send_failed;
		public static final int recommend_send_success;
		public static final int record_control = 2131362715;
		public static final int record_no_external_storage = 2131362716;
		public static final int record_use_internal_storage = 2131362717;
		public static final int record_video = 2131362718;
		public static final int record_video_duration_time = 2131362719;
		public static final int record_video_not_enough_space = 2131362720;
		public static final int record_video_tooshort = 2131362721;
		public static final int recording_video = 2131362722;
		public static final int refresh = 2131362723;
		public static final int refreshing = 2131362724;
		public static final int regetcode = 2131362725;
		public static final int register = 2131362726;
		public static final int registration_failed_without_permission = 2131362727;
		public static final int release = 2131362728;
		public static final int release_for_del = 2131362729;
		public static final int release_hand_for_del = 2131362730;
		public static final int release_to_cancel = 2131362731;
		public static final int release_to_refresh = 2131362732;
		public static final int reload = 2131362733;
		public static final int relogin = 2131362734;
		public static final int remove_group_of = 2131362735;
		public static final int replay = 2131362736;
		public static final int resend = 2131362737;
		public static final int right = 2131362738;
		public static final int rigister = 2131362739;
		public static final int sanfanglogin = 2131362740;
		public static final int save = 2131362741;
		public static final int save_modified_video = 2131362742;
		public static final int save_share_eet_hint = 2131362744;
		public static final int save_share_tv_competence = 2131362745;
		public static final int save_share_tv_private = 2131362746;
		public static final int save_share_tv_public = 2131362747;
		public static final int save_share_tv_terrace = 2131362748;
		public static final int save_to_local = 2131362749;
		public static final int scan_local_music = 2131362750;
		public static final int scan_media = 2131362751;
		public static final int scan_video = 2131362752;
		public static final int sd_card_does_not_exist = 2131362754;
		public static final int search_header = 2131362755;
		public static final int search_header_error = 2131362756;
		public static final int search_hint = 2131362757;
		public static final int search_hository = 2131362758;
		public static final int search_hot = 2131362759;
		public static final int search_new = 2131362760;
		public static final int search_none_upload_classify = 2131362761;
		public static final int search_none_upload_date = 2131362762;
		public static final int search_none_upload_playcount = 2131362763;
		public static final int search_not_find = 2131362764;
		public static final int search_re_other = 2131362765;
		public static final int search_related = 2131362766;
		public static final int select_contacts = 2131362767;
		public static final int select_media_title_photo = 2131362768;
		public static final int select_media_title_video = 2131362769;
		public static final int select_medias = 2131362770;
		public static final int select_music_kx_music = 2131362771;
		public static final int select_music_local_music = 2131362772;
		public static final int select_music_server_music = 2131362773;
		public static final int select_one_plat_at_least = 2131362774;
		public static final int send_fail = 2131362775;
		public static final int send_failed = 2131362776;
		public static final int send_failure_please = 2131362777;
		public static final int send_success = 2131362778;
		public static final int send_successful = 2131362779;
		public static final int send_the_request_is = 2131362780;
		/**
		 * sending is a blank final. Code that needs a compile-time constant, such as an annotation
		 * argument or a case label, cannot use it, though send_success and session on either side
		 * can.
		 */
		public static final int sending;
		public static final int session = 2131362782;
		public static final int set = 2131362783;
		public static final int setidol;
		public static final int setidoled = 2131362785;
		public static final int setpwd = 2131362786;
		public static final int setsore = 2131362787;
		public static final int setting = 2131362788;
		public static final int setting_competence = 2131362789;
		public static final int setting_date = 2131362790;
		public static final int setting_more = 2131362791;
		public static final int sex = 2131362792;
		public static final int sex_cancel = 2131362793;
		public static final int shake = 2131362794;
		public static final int share = 2131362795;
		public static final int share_GIF;
		public static final int share_btn_text = 2131362797;
		public static final int share_canceled = 2131362798;
		public static final int share_completed = 2131362799;
		public static final int share_direct = 2131362800;
		public static final int share_hint = 2131362801;
		/**
		 * From share_info_audit_failed through share_info_upload_failed, only share_info_auditing
		 * (2131362803) has a literal value. Code that switches over these states has just that one
		 * constant to use in a case label, and must compare the rest with if/else or equals-style
		 * checks at runtime.
		 */
		public static final int share_info_audit_failed;
		public static final int share_info_auditing = 2131362803;
		public static final int share_info_can_private_share;
		public static final int share_info_can_share;
		public static final int share_info_not_share;
		public static final int share_info_state_reading;
		public static final int share_info_state_uploading;
		public static final int share_info_transcoding;
		public static final int share_info_unconnected;
		public static final int share_info_upload_failed;
		public static final int share_now_btn_text = 2131362812;
		public static final int share_or_save_home = 2131362813;
		public static final int share_or_save_save = 2131362814;
		public static final int share_or_save_share = 2131362815;
		public static final int share_or_save_sharegif = 2131362816;
	}
}
