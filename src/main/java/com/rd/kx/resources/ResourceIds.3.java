package com.rd.kx.resources;

/**
 * Holder for integer resource identifiers, grouped into nested classes by kind. Every member is
 * static, so callers read the values without creating an instance.
 */
public final class ResourceIds {

	/**
	 * String resources - Integer constants
	 */
	public static final class StringIds {
		/**
		 * In this listing the values rise strictly with the names, usually by one, and no two
		 * names share a value. A new name therefore shifts the value of every name sorted after
		 * it, so callers must be recompiled together with this class.
		 */
		public static final int Change_the_group_name = 2131361806;
		public static final int Confirm_password_cannot_be_empty = 2131361807;
		public static final int Connection_failure = 2131361808;
		public static final int Current_version = 2131361809;
		public static final int Delete_failed = 2131361810;
		public static final int Delete_the_contact = 2131361811;
		public static final int Did_not_download = 2131361812;
		public static final int Dissolve_group_chat_tofail = 2131361813;
		public static final int Download_the_pictures = 2131361814;
		/**
		 * When one name is a prefix of another, the shorter name sorts first.
		 * Download_the_pictures takes 2131361814 and Download_the_pictures_new takes the next
		 * value, 2131361815.
		 */
		public static final int Download_the_pictures_new = 2131361815;
		public static final int Empty_the_chat_record = 2131361816;
		public static final int Exit_the_group_chat = 2131361817;
		public static final int Exit_the_group_chat_failure = 2131361818;
		public static final int Failed_to_create_groups = 2131361819;
		public static final int Failed_to_download_file = 2131361820;
		public static final int Failed_to_get_group_chat_information = 2131361821;
		public static final int Failed_to_join_the_group_chat = 2131361822;
		public static final int File_does_not_exist = 2131361823;
		public static final int Group_chat = 2131361824;
		public static final int Group_chat_information = 2131361825;
		public static final int Group_chat_profile = 2131361826;
		public static final int Group_name_cannot_be_empty = 2131361827;
		public static final int Group_of_Lord = 2131361828;
		public static final int Hands_free = 2131361829;
		public static final int Has_agreed_to = 2131361830;
		public static final int Has_agreed_to_your_friend_request = 2131361831;
		public static final int Has_been_cancelled = 2131361832;
		public static final int Has_refused_to = 2131361833;
		public static final int Have_downloaded = 2131361834;
		public static final int In_the_call = 2131361835;
		public static final int Into_the_blacklist = 2131361836;
		public static final int Introduction = 2131361837;
		public static final int Invite_you_to_join_a_group_chat = 2131361838;
		public static final int Is_download_voice_click_later = 2131361839;
		public static final int Is_landing = 2131361840;
		public static final int Is_moved_into_blacklist = 2131361841;
		public static final int Is_not_yet_connected_to_the_server = 2131361842;
		public static final int Is_sending_a_request = 2131361843;
		public static final int Is_the_registered = 2131361844;
		public static final int Is_to_create_a_group_chat = 2131361845;
		public static final int Is_unblock = 2131361846;
		public static final int Join_the_group_chat = 2131361847;
		public static final int Less_than_chat_server_connection = 2131361848;
		public static final int Log_Upload_failed = 2131361849;
		public static final int Log_uploaded_successfully = 2131361850;
		public static final int Login_failed = 2131361851;
		public static final int Logoff_notification = 2131361852;
		public static final int Making_sure_your_location = 2131361853;
		public static final int Modify_the_group_name_successful = 2131361854;
		public static final int Move_into_blacklist_failure = 2131361855;
		public static final int Move_into_blacklist_success = 2131361856;
		public static final int Move_into_the_blacklist_new = 2131361857;
		public static final int Network_error = 2131361858;
		public static final int Not_Set = 2131361859;
		public static final int Open_group_chat = 2131361860;
		public static final int Open_group_members_invited = 2131361861;
		public static final int Open_the_equipment_failure = 2131361862;
		public static final int Password_cannot_be_empty = 2131361863;
		public static final int Player_error_f100 = 2131361864;
		public static final int Player_error_timeout = 2131361865;
		public static final int Please_enter_a_username = 2131361866;
		public static final int Recording_without_permission = 2131361867;
		public static final int Refused = 2131361868;
		public static final int Registered_successfully = 2131361869;
		public static final int Registration_failed = 2131361870;
		public static final int Remove_the_notification = 2131361871;
		public static final int Removed_from_the_failure = 2131361872;
		public static final int Request_add_buddy_failure = 2131361873;
		public static final int Request_to_add_you_as_a_friend = 2131361874;
		public static final int Request_to_join = 2131361875;
		public static final int Select_the_contact = 2131361876;
		public static final int Send_the_following_pictures = 2131361877;
		public static final int Send_voice_need_sdcard_support = 2131361878;
		public static final int Shielding_of_the_message = 2131361879;
		public static final int The_delete_button_is_clicked = 2131361880;
		public static final int The_dissolution_of_chatting = 2131361881;
		public static final int The_dissolution_of_chatting_new = 2131361882;
		public static final int The_file_is_not_greater_than_10_m = 2131361883;
		public static final int The_new_group_chat = 2131361884;
		public static final int The_other_is_hang_up = 2131361885;
		public static final int The_other_is_not_online = 2131361886;
		public static final int The_other_is_on_the_phone = 2131361887;
		public static final int The_other_is_on_the_phone_please = 2131361888;
		public static final int The_other_party_did_not_answer = 2131361889;
		public static final int The_other_party_did_not_answer_new = 2131361890;
		public static final int The_other_party_has_refused_to = 2131361891;
		public static final int The_other_party_is_not_online = 2131361892;
		public static final int The_other_party_refused_to_accept = 2131361893;
		public static final int The_recording_time_is_too_short = 2131361894;
		public static final int The_video_to_start = 2131361895;
		public static final int This_user_is_already_your_friend = 2131361896;
		public static final int To_join_the_chat = 2131361897;
		public static final int Two_input_password = 2131361898;
		public static final int Upload_the_log = 2131361899;
		public static final int User_already_exists = 2131361900;
		public static final int User_name_cannot_be_empty = 2131361901;
		public static final int Version_number_is_wrong = 2131361902;
		public static final int Video_footage = 2131361903;
		public static final int Whether_the_public = 2131361904;
		public static final int Whether_to_empty_all_chats = 2131361905;
		public static final int Whether_to_send = 2131361906;
		public static final int abount_version;
		/**
		 * Names starting with a capital letter come before all lowercase names because the order
		 * follows character codes, not case-insensitive alphabetical order. Whether_to_send is
		 * 2131361906, and aboutlogin_later, further down, is 2131361908.
		 */
		public static final int aboutlogin_later = 2131361908;
		public static final int aboutlogin_now = 2131361909;
		public static final int aboutlogin_title = 2131361910;
		public static final int account_manage = 2131361911;
		public static final int action_settings = 2131361912;
		public static final int activity_about_tv_copyright = 2131361913;
		public static final int activity_about_tv_offical_website = 2131361914;
		public static final int activity_about_tv_sina = 2131361915;
		/**
		 * The values are not contiguous. activity_about_tv_sina is 2131361915 and this one is
		 * 2131361917, and no name in this class holds 2131361916. A name's value cannot be worked
		 * out from its position in the list.
		 */
		public static final int activity_about_tv_version = 2131361917;
		public static final int activity_advertis_title_default = 2131361918;
		public static final int activity_advertis_title_default_kx = 2131361919;
		public static final int activity_config_joinvideo_aspect_ratio = 2131361920;
		public static final int activity_config_tv_about = 2131361921;
		public static final int activity_config_tv_apprecomm = 2131361922;
		public static final int activity_config_tv_change_account = 2131361923;
		public static final int activity_config_tv_check_new = 2131361924;
		public static final int activity_config_tv_feedback = 2131361925;
		public static final int activity_config_tv_fps = 2131361926;
		public static final int activity_config_tv_immediately_login = 2131361927;
		public static final int activity_config_tv_import = 2131361928;
		public static final int activity_config_tv_import_hint = 2131361929;
		public static final int activity_config_tv_platform = 2131361930;
		public static final int activity_config_tv_recommend = 2131361931;
		public static final int activity_config_tv_score = 2131361932;
		public static final int activity_config_tv_uploadby2g3g = 2131361933;
		public static final int activity_config_tv_uploadby_lowquality = 2131361934;
		public static final int activity_drafts_item_gif = 2131361935;
		public static final int activity_drafts_item_remove = 2131361936;
		public static final int activity_drafts_item_video = 2131361937;
		public static final int activity_feedback_et_hint_contact = 2131361938;
		public static final int activity_feedback_et_hint_content = 2131361939;
		public static final int activity_label_manage_transition = 2131361940;
		public static final int activity_label_select_music = 2131361941;
		public static final int activity_label_select_transition = 2131361942;
		public static final int activity_label_sightseeing_file = 2131361943;
		public static final int activity_midiacodec_btn_close = 2131361944;
		public static final int activity_midiacodec_btn_record = 2131361945;
		public static final int activity_page_name_about;
		public static final int activity_page_name_app_recommend;
		public static final int activity_page_name_config;
		public static final int activity_page_name_drafts = 2131361949;
		public static final int activity_page_name_feedback = 2131361950;
		public static final int activity_page_name_help = 2131361951;
		public static final int activity_page_name_livecamera = 2131361952;
		public static final int activity_page_name_main_entry = 2131361953;
		public static final int activity_page_name_new_main = 2131361954;
		public static final int activity_page_name_recommend_comp;
		public static final int activity_page_name_video_join = 2131361956;
		public static final int activity_page_name_video_share;
		public static final int activity_page_name_video_title = 2131361958;
		public static final int activity_page_name_video_trim = 2131361959;
		public static final int activity_page_name_welcome = 2131361960;
		public static final int activity_save_record_video_tv_back = 2131361961;
		/**
		 * 2131361962 through 2131361964 are not assigned to any name in this class.
		 */
		public static final int activity_save_record_video_tv_save_and_share_gif2 = 2131361965;
		public static final int activity_save_record_video_tv_saveto_local = 2131361966;
		public static final int activity_save_record_video_tv_saveto_myvideo = 2131361967;
		public static final int activity_video_share_new_et_hint_sharecontent = 2131361968;
		public static final int activity_video_share_new_et_hint_shareto = 2131361969;
		/**
		 * No name here takes 2131361970, so add starts after a gap of one.
		 */
		public static final int add = 2131361971;
		public static final int add_contact = 2131361972;
		public static final int add_failed = 2131361973;
		public static final int add_friend = 2131361974;
		public static final int add_friend_list_hint = 2131361975;
		public static final int add_friend_title_added = 2131361976;
		public static final int add_friend_title_invite = 2131361977;
		public static final int add_special = 2131361978;
		public static final int add_subtitle = 2131361979;
		public static final int add_time = 2131361980;
		public static final int add_wechat = 2131361981;
		public static final int add_word = 2131361982;
		/**
		 * An underscore has a lower character code than any lowercase letter. add_word
		 * (2131361982) therefore comes before addaudio (2131361983), even though "add" followed by
		 * a letter looks shorter.
		 */
		public static final int addaudio = 2131361983;
		public static final int addidoled;
		public static final int addlable = 2131361985;
		public static final int address = 2131361986;
		public static final int address_book = 2131361987;
		public static final int agree = 2131361988;
		public static final int alert_dialog_cancel = 2131361989;
		public static final int alert_dialog_ok = 2131361990;
		public static final int all_video = 2131361991;
		public static final int answer = 2131361992;
		public static final int app_access = 2131361993;
		public static final int app_name;
		public static final int app_recommend_all_fans_loaded;
		public static final int app_recommend_fans_load_failed;
		public static final int app_recommend_search_hint_address;
		public static final int app_recommend_search_hint_sina;
		public static final int app_recommend_search_hint_tencent;
		public static final int app_recommend_sms_content = 2131362000;
		public static final int app_video = 2131362001;
		public static final int are_empty_group_of_news = 2131362003;
		public static final int area = 2131362004;
		public static final int at_app_name = 2131362005;
		public static final int at_offical_website = 2131362006;
		public static final int atfriend;
		public static final int attach_file = 2131362008;
		public static final int attach_location = 2131362009;
		public static final int attach_picture = 2131362010;
		public static final int attach_smile = 2131362011;
		public static final int attach_take_pic = 2131362012;
		public static final int attach_video_call = 2131362013;
		public static final int attach_voice_call = 2131362014;
		public static final int audio = 2131362015;
		public static final int audio_audition = 2131362016;
		public static final int audio_info = 2131362017;
		public static final int audio_remove_tip = 2131362018;
		public static final int audio_reset = 2131362019;
		public static final int audio_start_n = 2131362020;
		public static final int audio_start_p = 2131362021;
		public static final int audio_tip = 2131362022;
		public static final int auto_transition = 2131362023;
		public static final int back;
		public static final int be_removing = 2131362025;
		public static final int begin_scan = 2131362026;
		public static final int being_added = 2131362027;
		public static final int bg_color = 2131362028;
		public static final int bind = 2131362029;
		public static final int bindemail = 2131362030;
		public static final int bindphone = 2131362031;
		public static final int birthday = 2131362032;
		public static final int black_item = 2131362033;
		public static final int blacklist = 2131362034;
		public static final int book_black = 2131362035;
		public static final int button_add = 2131362038;
		public static final int button_cancel = 2131362039;
		public static final int button_logout = 2131362040;
		public static final int button_pushtotalk = 2131362041;
		public static final int button_save = 2131362042;
		public static final int button_search = 2131362043;
		public static final int button_send = 2131362044;
		public static final int button_uploadlog = 2131362045;
		public static final int call_duration = 2131362046;
		public static final int cam_error = 2131362047;
		/**
		 * The filter suffixes sort as text, not as numbers. camare_filter_10 (2131362050) follows
		 * camare_filter_1 (2131362049) and comes before camare_filter_2.
		 */
		public static final int camare_filter_0 = 2131362048;
		public static final int camare_filter_1 = 2131362049;
		public static final int camare_filter_10 = 2131362050;
		public static final int camare_filter_11 = 2131362051;
		public static final int camare_filter_12 = 2131362052;
		public static final int camare_filter_13 = 2131362053;
		public static final int camare_filter_14 = 2131362054;
		public static final int camare_filter_15 = 2131362055;
		public static final int camare_filter_16 = 2131362056;
		public static final int camare_filter_17 = 2131362057;
		public static final int camare_filter_18 = 2131362058;
		public static final int camare_filter_19 = 2131362059;
		/**
		 * A suffix index cannot be added to a base value. camare_filter_0 + 2 gives 2131362048 + 2
		 * = 2131362050, which is camare_filter_10. camare_filter_2 is 2131362060, placed after
		 * camare_filter_19.
		 */
		public static final int camare_filter_2 = 2131362060;
		public static final int camare_filter_20 = 2131362061;
		public static final int camare_filter_21 = 2131362062;
		public static final int camare_filter_3 = 2131362063;
		public static final int camare_filter_4 = 2131362064;
		public static final int camare_filter_5 = 2131362065;
		public static final int camare_filter_6 = 2131362066;
		public static final int camare_filter_7 = 2131362067;
		public static final int camare_filter_8 = 2131362068;
		public static final int camare_filter_9 = 2131362069;
		/**
		 * 2131362070 is not assigned to any name in this class.
		 */
		public static final int camera_coder_error_audio_config = 2131362071;
		public static final int camera_coder_error_video_config = 2131362072;
		/**
		 * The name ends in a bare underscore. Because it is a prefix of the names below it, it
		 * sorts ahead of camera_filter_aqua.
		 */
		public static final int camera_filter_ = 2131362073;
		public static final int camera_filter_aqua = 2131362074;
		public static final int camera_filter_blackboard = 2131362075;
		public static final int camera_filter_mono = 2131362076;
		public static final int camera_filter_negative = 2131362077;
		public static final int camera_filter_posterize = 2131362078;
		public static final int camera_filter_sepia = 2131362079;
		public static final int camera_filter_solarize = 2131362080;
		public static final int camera_filter_whiteboard = 2131362081;
		public static final int cancel;
		/**
		 * cancel_..., change_... and similar neighbours are spread across 2131362082 through
		 * 2131362089, and none of those values appears in this class.
		 */
		public static final int cant_find_pictures = 2131362085;
		public static final int change_the_group_name_failed_please = 2131362090;
		public static final int chatset = 2131362091;
		public static final int chatting_is_dissolution = 2131362092;
		public static final int check_all = 2131362093;
		public static final int check_cancel = 2131362094;
		public static final int choice_download_mode = 2131362095;
		public static final int clear = 2131362096;
		public static final int clear_all_records = 2131362097;
		public static final int clear_input_text = 2131362098;
		public static final int clear_records = 2131362099;
		public static final int clicklogin = 2131362100;
		public static final int codenull = 2131362101;
		public static final int competence_0 = 2131362102;
		public static final int complete = 2131362103;
		public static final int config_activity_drafts_button = 2131362104;
		public static final int config_activity_drafts_button_none = 2131362105;
		public static final int config_activity_version_check_begin_download;
		public static final int config_activity_version_check_download_over;
		public static final int config_activity_version_check_downloading;
		public static final int config_activity_version_check_failed;
		public static final int config_activity_version_check_is_new;
		public static final int config_activity_version_check_new_version_available;
		public static final int config_blacklist = 2131362112;
		public static final int config_current_version;
		public static final int config_push = 2131362115;
		public static final int config_shareplatom = 2131362116;
		public static final int config_title_joinvideo_aspect_ratio = 2131362117;
		public static final int config_yinsi = 2131362118;
		public static final int confirm = 2131362119;
		public static final int confirmNullContext;
		/**
		 * An uppercase letter has a lower character code than an underscore. That is why the
		 * camel-case confirmNullContext sits above confirm_forward_to and not below it.
		 */
		public static final int confirm_forward_to = 2131362121;
		public static final int confirm_resend = 2131362122;
		public static final int confirm_the_members = 2131362123;
		public static final int confirmpassword = 2131362124;
		public static final int connect_conflict = 2131362125;
		public static final int connect_failuer_toast = 2131362126;
		public static final int constellation = 2131362127;
		public static final int contact = 2131362128;
		public static final int continue_txt = 2131362129;
		public static final int copy = 2131362130;
		public static final int copy_message = 2131362131;
		public static final int create_video = 2131362132;
		public static final int create_video_or = 2131362133;
		public static final int crop_title = 2131362134;
		public static final int crop_video_crop = 2131362135;
		public static final int crop_video_croping = 2131362136;
		public static final int crop_video_import_cancel = 2131362137;
		public static final int crop_video_import_failed = 2131362138;
		public static final int crop_video_importing = 2131362139;
		public static final int crop_video_trim_cancel = 2131362140;
		public static final int crop_video_trim_failed = 2131362141;
		public static final int date_picker_decrement_day_button = 2131362142;
		public static final int date_picker_decrement_month_button = 2131362143;
		public static final int date_picker_decrement_year_button = 2131362144;
		public static final int date_picker_dialog_title = 2131362145;
		public static final int date_picker_increment_day_button = 2131362146;
		public static final int date_picker_increment_month_button = 2131362147;
		public static final int date_picker_increment_year_button = 2131362148;
		public static final int date_time_done = 2131362149;
		public static final int date_time_set = 2131362150;
		public static final int del = 2131362151;
		public static final int del_hository = 2131362152;
		/**
		 * del, del_hository and delete follow the prefix-first and underscore-before-letter rules,
		 * giving 2131362151, 2131362152 and 2131362153.
		 */
		public static final int delete = 2131362153;
		public static final int delete_conversation = 2131362154;
		public static final int delete_message = 2131362155;
		public static final int delete_my_tag_message = 2131362156;
		public static final int delete_my_tag_title = 2131362157;
		public static final int delete_video = 2131362158;
		public static final int delete_voice = 2131362159;
		public static final int deleting = 2131362160;
		public static final int detail_cartoon = 2131362161;
		public static final int detail_education = 2131362162;
		public static final int detail_entertainment = 2131362163;
		public static final int detail_memory = 2131362164;
		public static final int detail_movie = 2131362165;
		public static final int detail_music = 2131362166;
		/**
		 * detail_music is 2131362166 and this one is 2131362180. The thirteen values between them
		 * are not assigned to any name in this class.
		 */
		public static final int detail_special = 2131362180;
		public static final int detail_tv = 2131362181;
		public static final int detail_ugc = 2131362182;
		public static final int detail_variety = 2131362183;
		public static final int diagnose = 2131362184;
		/**
		 * 2131362185 through 2131362187 are not assigned here.
		 */
		public static final int dialog_for_split = 2131362188;
		public static final int did_not_answer = 2131362189;
		public static final int discover_hot_text = 2131362190;
		public static final int discover_near_text = 2131362191;
		public static final int discover_square_text = 2131362192;
		public static final int disk_space_insufficient;
		public static final int dissolution_group_hint = 2131362194;
		public static final int do_not_tip_me_again;
		public static final int doodle = 2131362196;
		public static final int download = 2131362197;
		public static final int download_add_failed = 2131362198;
		public static final int download_add_more = 2131362199;
		public static final int download_add_success = 2131362200;
		public static final int download_cannot_ues_3g = 2131362201;
		public static final int download_exist_finished = 2131362202;
		public static final int download_exist_not_finished = 2131362203;
		public static final int download_many_fail = 2131362204;
		public static final int download_many_fail_no_space = 2131362205;
		public static final int download_many_fail_timeout = 2131362206;
		public static final int download_many_fail_unknown_error = 2131362207;
		public static final int download_no_network = 2131362208;
		public static final int download_no_sdcard = 2131362209;
		public static final int download_no_space = 2131362210;
		public static final int download_theme = 2131362211;
		public static final int download_timeout = 2131362212;
		public static final int download_unknown_error = 2131362213;
		public static final int download_write_fail = 2131362214;
		public static final int downloading = 2131362215;
		public static final int downloading_music = 2131362216;
		public static final int downloadmoremusic = 2131362217;
		public static final int downwaiting = 2131362218;
		public static final int drag_broder_for_crop = 2131362219;
		public static final int drag_for_listview = 2131362220;
		public static final int drag_for_sp = 2131362221;
		public static final int drag_for_split = 2131362222;
		public static final int drag_for_sub = 2131362223;
		public static final int drag_frame_for_subtitle_start_end = 2131362224;
		public static final int drag_thumb_for_insert_sp = 2131362225;
		public static final int drag_thumb_for_insert_sub = 2131362226;
		public static final int dragged_info_trash_del = 2131362227;
		public static final int dragged_into_trash = 2131362228;
		public static final int dynamic_find_friend_tip_text = 2131362229;
		public static final int dynamic_find_frient_button_text = 2131362230;
		public static final int dynamic_login_button_text = 2131362231;
		public static final int dynamic_nuload_tip_text = 2131362232;
		public static final int edit = 2131362233;
		public static final int edit_priview = 2131362234;
		public static final int edit_subtitle = 2131362235;
		/**
		 * edit_video_* values jump from 2131362235 to 2131362243, and again at save_failed,
		 * info_style and preview_cancel. Some edit_video_ names are absent from this class, so the
		 * sequence has gaps.
		 */
		public static final int edit_video_cannot_edit = 2131362243;
		public static final int edit_video_cannot_getvideo_theme = 2131362244;
		public static final int edit_video_create_preview_failed = 2131362246;
		public static final int edit_video_creating_preview = 2131362247;
		public static final int edit_video_deleting_video = 2131362248;
		public static final int edit_video_edit_save_cancel = 2131362249;
		public static final int edit_video_edit_save_failed = 2131362250;
		public static final int edit_video_edit_save_success = 2131362251;
		public static final int edit_video_info_dialog = 2131362252;
		public static final int edit_video_info_style = 2131362253;
		/**
		 * The step from 2131362253 to 2131362266 is the largest jump inside the edit_video_ block.
		 */
		public static final int edit_video_message = 2131362266;
		public static final int edit_video_preview_cancel = 2131362269;
		public static final int edit_video_review_error = 2131362271;
		public static final int edit_video_save = 2131362272;
		public static final int edit_video_save_or_share = 2131362273;
		public static final int edit_video_saving_video = 2131362274;
		public static final int editaudio = 2131362276;
		public static final int edite = 2131362277;
		public static final int editing_video_confirm = 2131362278;
		public static final int editing_video_title = 2131362279;
		public static final int editnull = 2131362280;
		public static final int editvideopriview = 2131362281;
		public static final int em_user_remove = 2131362282;
		public static final int email = 2131362283;
		public static final int emailerror = 2131362284;
		public static final int empty = 2131362285;
		/**
		 * empty is 2131362285 and error_code is 2131362289. The three values between them are
		 * unused here.
		 */
		public static final int error_code = 2131362289;
		public static final int error_flash_button = 2131362290;
		/**
		 * This is the highest value in the class. A new string name that sorts after
		 * et_subtitle_color would take a larger value without shifting any existing one.
		 */
		public static final int et_subtitle_color = 2131362291;
	}

}
