package com.rd.kx.resources;

import com.rd.kx.R;

/**
 * Holds resource ids as plain int constants. Fields set from R.id follow the generated R class.
 * Fields set from a hex literal keep that exact number, so they stay correct only while the
 * packaged resources still assign the same id to that name.
 */
public final class ResourceIds {
	/**
	 * All values here share the upper half 0x7f08, and their low halves run from 0x0000 to 0x000e
	 * with no gaps or repeats. A field added in this range must not reuse a number already listed.
	 */
	public static final class Attr {
		/**
		 * Fields are ordered by name, not by value. This one is entry 0x0003, while entries 0x0000
		 * to 0x0002 appear further down.
		 */
		public static final int anim_alpha = 0x7f080003;
		public static final int anim_bduration = 0x7f080004;
		public static final int anim_duration = 0x7f080005;
		/**
		 * Android resource ids are laid out as 0xPPTTEEEE. For 0x7f080000 that gives package byte
		 * 0x7f, type byte 0x08 and entry 0x0000, the lowest entry in this class.
		 */
		public static final int badgesize = 0x7f080000;
		public static final int default_circle_indicator_orientation = 0x7f080006;
		public static final int default_num = 0x7f080007;
		public static final int default_title_indicator_footer_indicator_style = 0x7f080008;
		public static final int default_title_indicator_line_position = 0x7f080009;
		public static final int default_underline_indicator_fade_delay = 0x7f08000a;
		public static final int default_underline_indicator_fade_length = 0x7f08000b;
		public static final int line_count = 0x7f080001;
		/**
		 * Entry 0x0002. Together with badgesize (0x0000) and line_count (0x0001) it fills the
		 * slots below anim_alpha (0x0003).
		 */
		public static final int main_help_hint_slither_translate_px = 0x7f080002;
		public static final int maxnicklength = 0x7f08000c;
		public static final int mix_audio_vumeter_offset = 0x7f08000d;
		/**
		 * Highest entry in this class (0x000e). Fifteen fields cover 0x0000 to 0x000e inclusive.
		 */
		public static final int search_columnWidth = 0x7f08000e;
	}

	/**
	 * Every literal here starts with 0x7f0e, so only the low 16 bits tell them apart. Each field's
	 * number must stay unique inside the class, or lookups by id would match the wrong view.
	 */
	public static final class Id {
		/**
		 * Takes its value from the generated R class, so it follows any renumbering there. The
		 * hex-literal fields around it do not.
		 */
		public static final int BtnVideoImmediatelyComment = R.id.BtnVideoImmediatelyComment;
		/**
		 * A literal initializer makes this a compile-time constant. Java copies it into every
		 * class that reads it, so those classes must be recompiled after the number changes.
		 */
		public static final int MainVideoThumbnail = 0x7f0e04d7;
		public static final int OverScroller = 0x7f0e0096;
		public static final int RelationVideoItemImage = R.id.RelationVideoItemImage;
		public static final int RelativeLayout01 = 0x7f0e0448;
		public static final int VideoPlayProgress = 0x7f0e0548;
		/**
		 * Separate from VideoPlayProgress (0x7f0e0548) above. Only case and underscores differ in
		 * the names, and the two ids must not be swapped.
		 */
		public static final int Video_Play_Progress = 0x7f0e05ad;
		public static final int accordion = 0x7f0e000b;
		public static final int action_settings = 0x7f0e05ee;
		public static final int ad_more = 0x7f0e05cd;
		public static final int ad_page_holder = 0x7f0e05c5;
		public static final int ad_play_duration = 0x7f0e038e;
		public static final int ad_play_view = 0x7f0e0384;
		public static final int ad_timer_view = 0x7f0e0385;
		public static final int addVideo = 0x7f0e0462;
		public static final int add_audio = 0x7f0e0173;
		public static final int add_contact = 0x7f0e04cc;
		public static final int add_friend_item_content = 0x7f0e0224;
		public static final int add_friend_item_icon = 0x7f0e0225;
		public static final int add_friend_item_nick = 0x7f0e0226;
		public static final int add_friend_item_nick_local = 0x7f0e0227;
		public static final int add_friend_item_state = 0x7f0e0228;
		public static final int add_friend_item_title = 0x7f0e0229;
		public static final int add_friend_name = 0x7f0e005b;
		public static final int add_list_friends = 0x7f0e0053;
		public static final int add_sina = 0x7f0e04cb;
		public static final int add_subtitle = 0x7f0e0320;
		public static final int add_to_blacklist = 0x7f0e05f0;
		public static final int address_item_name = 0x7f0e022a;
		public static final int address_listview = 0x7f0e005f;
		public static final int agree_message = 0x7f0e0062;
		public static final int agress_safe = 0x7f0e04b8;
		public static final int alert_message = 0x7f0e032b;
		public static final int appRecommend_search = R.id.appRecommend_search;
		public static final int appRecommend_tab_bar = R.id.appRecommend_tab_bar;
		public static final int appRecommend_title_bar = 0x7f0e0064;
		public static final int artname = 0x7f0e0423;
		public static final int audio_horizontal_scrollview = 0x7f0e02d2;
		public static final int audio_subline_view = 0x7f0e02d4;
		public static final int audio_subtitleline_media = 0x7f0e02d3;
		public static final int auto_listview_drag = 0x7f0e0453;
		public static final int avatar = 0x7f0e0057;
		public static final int avatar_container = 0x7f0e0490;
		public static final int back_layout = 0x7f0e00ef;
		public static final int badge_delete = 0x7f0e0326;
		public static final int bar_bottom = 0x7f0e0079;
		public static final int bgColorPicker = 0x7f0e00cb;
		public static final int bgcolor = 0x7f0e00c6;
		public static final int biv_video_thumbnail_image_view = 0x7f0e05aa;
		public static final int black_webview = 0x7f0e024e;
		public static final int bmapView = 0x7f0e0074;
		/**
		 * Entries such as both (0x0017), bottom (0x0023) and disabled (0x0018) sit in the low part
		 * of the range, apart from the view ids nearby. Their order in this file says nothing
		 * about their numeric order.
		 */
		public static final int both = 0x7f0e0017;
		public static final int bottom = 0x7f0e0023;
		public static final int bt_back = 0x7f0e00f0;
		public static final int btnAdvertShowImage = 0x7f0e022c;
		public static final int btnAlertCancel = 0x7f0e0238;
		public static final int btnBackToList = R.id.btnBackToList;
		/**
		 * Separate from btn_cancel (0x7f0e032c). The two names differ only in case and an
		 * underscore, so each must be matched to its own id.
		 */
		public static final int btnCancel = 0x7f0e0285;
		public static final int btnCancelUpload = 0x7f0e0538;
		public static final int btnChangeSinaAccount = R.id.btnChangeSinaAccount;
		public static final int btnChangeTencentAccount = R.id.btnChangeTencentAccount;
		public static final int btnClose = 0x7f0e0103;
		public static final int btnCloseOrPauseRecord = 0x7f0e03bd;
		public static final int btnCmt = R.id.btnCmt;
		public static final int btnConfigGifFps = R.id.btnConfigGifFps;
		public static final int btnConfigItemAbout = R.id.btnConfigItemAbout;
		public static final int btnConfigItemAppRecomm = R.id.btnConfigItemAppRecomm;
		public static final int btnConfigItemCheckNew = R.id.btnConfigItemCheckNew;
		public static final int btnConfigItemFeedback = R.id.btnConfigItemFeedback;
		public static final int btnConfigItemLogin = R.id.btnConfigItemLogin;
		public static final int btnConfigItemRecommend = R.id.btnConfigItemRecommend;
		public static final int btnConfirm = 0x7f0e0286;
		public static final int btnDownload = R.id.btnDownload;
		public static final int btnExtra = 0x7f0e0236;
		public static final int btnFilterListControl = 0x7f0e0336;
		public static final int btnFlashModeCtrl = 0x7f0e0331;
		public static final int btnHelp = 0x7f0e032f;
		public static final int btnImportVideo = 0x7f0e009f;
		public static final int btnLocalVideoShare = R.id.btnLocalVideoShare;
		public static final int btnMainNavigationPrevious = 0x7f0e043c;
		public static final int btnNavigationNext = R.id.btnNavigationNext;
		public static final int btnNavigationNext1 = 0x7f0e047d;
		public static final int btnNegative = 0x7f0e0234;
		public static final int btnNewItemDelete = R.id.btnNewItemDelete;
		public static final int btnNewItemEdit = R.id.btnNewItemEdit;
		/**
		 * This field sits out of alphabetical order. Nothing in this class depends on field order,
		 * because each value is independent of where it is declared.
		 */
		public static final int btnNavigationPrevious = R.id.btnNavigationPrevious;
		public static final int btnNavigationPrevious1 = 0x7f0e047a;
		public static final int btnPositive = 0x7f0e0233;
		public static final int btnQualityOrBlackScreen = 0x7f0e03be;
		public static final int btnRec = R.id.btnRec;
		public static final int btnRecord = 0x7f0e0102;
		public static final int btnRefreash = 0x7f0e00fc;
		public static final int btnRemove = R.id.btnRemove;
		public static final int btnShare = R.id.btnShare;
		public static final int btnShowWelcomePage = R.id.btnShowWelcomePage;
		public static final int btnSkip = R.id.btnSkip;
		public static final int btnStart = R.id.btnStart;
		public static final int btnSwitchCamera = 0x7f0e0330;
		public static final int btnTip = 0x7f0e00fd;
		public static final int btnVideoLocation = 0x7f0e028a;
		public static final int btnVideoPlayOrPause = R.id.btnVideoPlayOrPause;
		public static final int btnVideoPlayZoom = R.id.btnVideoPlayZoom;
		public static final int btnWating = 0x7f0e0332;
		public static final int btn_Back = R.id.btn_Back;
		public static final int btn_Refreash = 0x7f0e02dd;
		public static final int btn_answer_call = 0x7f0e0197;
		public static final int btn_backRootPath = R.id.btn_backRootPath;
		/**
		 * Differs from btnCancel (0x7f0e0285). Java names are case-sensitive, so both fields exist
		 * side by side with different numbers.
		 */
		public static final int btn_cancel = 0x7f0e032c;
		public static final int btn_cancel_inform = 0x7f0e003b;
		public static final int btn_click_ad = 0x7f0e038d;
		public static final int btn_confirm_inform = 0x7f0e003a;
		public static final int btn_doodle_done = 0x7f0e0341;
		public static final int btn_doodle_undo = 0x7f0e0342;
		public static final int btn_dynamic_find_friend_button = 0x7f0e02e3;
		public static final int btn_dynamic_login_button = 0x7f0e02e0;
		public static final int btn_error_flash = 0x7f0e037e;
		public static final int btn_exit = 0x7f0e03b9;
		public static final int btn_file = 0x7f0e008c;
		public static final int btn_hangup_call = 0x7f0e0194;
		public static final int btn_location = 0x7f0e008a;
		public static final int btn_location_send = 0x7f0e0073;
		public static final int btn_logout = 0x7f0e02ce;
		public static final int btn_mainTitleBarSetting = 0x7f0e0440;
		public static final int btn_main_video_capture = 0x7f0e03de;
		public static final int btn_more = 0x7f0e0082;
		public static final int btn_picture = 0x7f0e0089;
		public static final int btn_press_to_speak = 0x7f0e007d;
		public static final int btn_refuse_call = 0x7f0e0196;
		public static final int btn_send = 0x7f0e0083;
		public static final int btn_set_mode_keyboard = 0x7f0e007c;
		public static final int btn_set_mode_voice = 0x7f0e007b;
		public static final int btn_take_picture = 0x7f0e0088;
		public static final int btn_video = 0x7f0e008b;
		public static final int btn_video_call = 0x7f0e0090;
		public static final int btn_voice_call = 0x7f0e008e;
		public static final int btnbeauty = 0x7f0e0333;
		public static final int btnpwd = 0x7f0e015b;
		public static final int button_avatar = 0x7f0e0323;
		public static final int button_uploadlog = 0x7f0e00ae;
		public static final int byemail_email = 0x7f0e0127;
		public static final int byemail_name = 0x7f0e0126;
		public static final int byemail_pwd1 = 0x7f0e0128;
		public static final int byemail_pwd2 = 0x7f0e0129;
		public static final int byemail_rigister = 0x7f0e012a;
		public static final int byphone = 0x7f0e0130;
		public static final int byphone_pwd = 0x7f0e0131;
		public static final int byphone_rigister = 0x7f0e0132;
		public static final int byphone_send_show = 0x7f0e012f;
		public static final int byphone_yourphone = 0x7f0e012c;
		public static final int byphone_yoursettingpwd = 0x7f0e012e;
		public static final int byphone_yoursmscode = 0x7f0e012d;
		public static final int calendar_view = 0x7f0e026f;
		public static final int cb_member_inviter = 0x7f0e0111;
		public static final int cb_public = 0x7f0e010f;
		public static final int cb_selectAll = R.id.cb_selectAll;
		public static final int cb_select_one_folder = R.id.cb_select_one_folder;
		public static final int center = 0x7f0e03b1;
		public static final int centerbottom = 0x7f0e03b3;
		public static final int centertop = 0x7f0e03af;
		public static final int chartView = 0x7f0e01ec;
		public static final int chatting_click_area = 0x7f0e04aa;
		public static final int chatting_content_iv = 0x7f0e04ab;
		public static final int chatting_length_iv = 0x7f0e025b;
		public static final int chatting_size_iv = 0x7f0e025a;
		public static final int chatting_status_btn = 0x7f0e04ae;
		public static final int chatting_video_data_area = 0x7f0e04ac;
		public static final int checkbox = 0x7f0e0496;
		public static final int child_hintview = 0x7f0e0424;
		public static final int chronometer = 0x7f0e018c;
		public static final int circlehead = 0x7f0e015e;
		public static final int ckbEnableSinaShare = R.id.ckbEnableSinaShare;
		/**
		 * Entry 0x0000, the lowest view id in this class. drag_handle follows at 0x0001 and
		 * gridview at 0x0002.
		 */
		public static final int click_remove = 0x7f0e0000;
		public static final int cmttime = 0x7f0e053e;
		public static final int color_image = R.id.color_image;
		public static final int comment_all = 0x7f0e01fe;
		public static final int comment_idol = 0x7f0e0200;
		public static final int comment_my_friend = 0x7f0e01ff;
		public static final int comment_no_comment = 0x7f0e0201;
		public static final int confirm_password = 0x7f0e0124;
		public static final int container_remove = 0x7f0e0479;
		public static final int container_status_btn = 0x7f0e04ad;
		public static final int container_to_group = 0x7f0e0076;
		public static final int container_video_call = 0x7f0e008f;
		public static final int container_voice_call = 0x7f0e008d;
		public static final int cpb_loadFileProgress = R.id.cpb_loadFileProgress;
		public static final int cubein = 0x7f0e000c;
		public static final int cubeout = 0x7f0e000d;
		public static final int current_time = 0x7f0e05b6;
		public static final int cvVideoCrop = 0x7f0e01dd;
		public static final int cv_day_names = 0x7f0e0250;
		public static final int cv_divider = 0x7f0e0251;
		public static final int cv_month_name = 0x7f0e024f;
		public static final int datePicker = 0x7f0e0269;
		public static final int datePicker_sure = 0x7f0e026a;
		public static final int datepicker_title = 0x7f0e0268;
		public static final int day = 0x7f0e026d;
		public static final int del_hository = 0x7f0e04d0;
		public static final int delete_contact = 0x7f0e05ef;
		public static final int delete_conversation = 0x7f0e05f1;
		public static final int delete_message = 0x7f0e05f2;
		public static final int delrecoder = 0x7f0e00be;
		public static final int detail_play_load_name = 0x7f0e05c0;
		public static final int details_email = 0x7f0e0158;
		public static final int details_exit = 0x7f0e015c;
		public static final int details_linear_email = 0x7f0e0156;
		public static final int details_linear_name = 0x7f0e0149;
		public static final int details_linear_phone = 0x7f0e0153;
		public static final int details_linear_qq = 0x7f0e014f;
		public static final int details_linear_showscore = 0x7f0e014b;
		public static final int details_linear_sina = 0x7f0e014c;
		public static final int details_linear_updatepwd = 0x7f0e0159;
		public static final int details_linear_wechat = 0x7f0e0151;
		public static final int details_name = 0x7f0e014a;
		public static final int details_phone = 0x7f0e0155;
		public static final int details_qq = 0x7f0e0150;
		public static final int details_sina = 0x7f0e014e;
		public static final int details_wechat = 0x7f0e0152;
		public static final int detailsinfo_address = 0x7f0e016c;
		public static final int detailsinfo_birthday = 0x7f0e0169;
		public static final int detailsinfo_constellation = 0x7f0e053b;
		public static final int detailsinfo_info = 0x7f0e0171;
		public static final int detailsinfo_linear_address = 0x7f0e016b;
		public static final int detailsinfo_linear_birthday = 0x7f0e0168;
		public static final int detailsinfo_linear_info = 0x7f0e0170;
		public static final int detailsinfo_linear_name = 0x7f0e0163;
		public static final int detailsinfo_linear_phone = 0x7f0e016e;
		public static final int detailsinfo_linear_sex = 0x7f0e0165;
		public static final int detailsinfo_name = 0x7f0e0164;
		public static final int detailsinfo_phone = 0x7f0e016f;
		public static final int detailsinfo_sex = 0x7f0e0166;
		public static final int detailsinfo_telphone = 0x7f0e053c;
		public static final int dialog_search_cancel = 0x7f0e0279;
		public static final int dialog_search_user = 0x7f0e0278;
		public static final int dialog_search_video = 0x7f0e0277;
		public static final int dialog_sure = 0x7f0e0273;
		public static final int dialog_title = 0x7f0e0274;
		public static final int dialog_view = 0x7f0e022f;
		public static final int disabled = 0x7f0e0018;
		public static final int downloading_music_cancel = 0x7f0e027f;
		public static final int downloading_music_pb = 0x7f0e027d;
		public static final int downloading_music_text = 0x7f0e027e;
		public static final int downmoremusic = 0x7f0e010c;
		public static final int drag_handle = 0x7f0e0001;
		public static final int drag_image_duration = 0x7f0e00e4;
		public static final int drag_speed = 0x7f0e0147;
		public static final int dragged_info_trash_View = 0x7f0e00d6;
		public static final int duration = 0x7f0e05a1;
		public static final int dv_doodle_view = 0x7f0e00b8;
		public static final int edit = R.id.edit;
		public static final int edit_group_introduction = 0x7f0e010e;
		public static final int edit_group_name = 0x7f0e010d;
		public static final int edit_groups = 0x7f0e028d;
		public static final int edit_menu_view = 0x7f0e0456;
		public static final int edit_note = 0x7f0e0055;
		public static final int edit_video_layout = 0x7f0e028b;
		public static final int edit_video_special_layout = 0x7f0e0297;
		public static final int edit_video_sub_layout = 0x7f0e0298;
		public static final int edittext = 0x7f0e00bc;
		public static final int edittext_layout = 0x7f0e007e;
		public static final int email_state = 0x7f0e0157;
		public static final int epvPreview = 0x7f0e00cf;
		public static final int etCmtContent = R.id.etCmtContent;
		public static final int etRecommend_content = R.id.etRecommend_content;
		public static final int etShareContent = R.id.etShareContent;
		public static final int etVideoAuthor = 0x7f0e0288;
		public static final int etVideoLocation = 0x7f0e0289;
		public static final int etVideoPlaySubmitComment = R.id.etVideoPlaySubmitComment;
		public static final int etVideoTitle1 = 0x7f0e0287;
		public static final int et_sendmessage = 0x7f0e007f;
		public static final int expandable_friend = 0x7f0e005e;
		public static final int expandable_mymusic = 0x7f0e042b;
		public static final int exteditpic = 0x7f0e00c2;
		public static final int fan_add_idol_btn = 0x7f0e029e;
		public static final int fan_item_icon = 0x7f0e029c;
		public static final int fan_item_look = 0x7f0e029f;
		public static final int fan_item_nick = 0x7f0e029d;
		public static final int fan_item_state = 0x7f0e029b;
		public static final int fastlogin_code = 0x7f0e0176;
		public static final int fastlogin_phone = 0x7f0e0174;
		public static final int fastlogin_sendcode = 0x7f0e0177;
		public static final int fastlogin_yanzheng = 0x7f0e017b;
		public static final int fav_public = 0x7f0e020e;
		public static final int fav_public_n = 0x7f0e0211;
		public static final int fav_public_y = 0x7f0e0210;
		public static final int find_user_icon = 0x7f0e02a0;
		public static final int find_user_look = 0x7f0e02a3;
		public static final int find_user_nick = 0x7f0e02a1;
		public static final int find_user_summary = 0x7f0e02a2;
		public static final int flAddressList = R.id.flAddressList;
		public static final int flBlackScreen = 0x7f0e03bf;
		public static final int flSinaFansList = R.id.flSinaFansList;
		public static final int flTencentFansList = R.id.flTencentFansList;
		public static final int flTitleOverlay = 0x7f0e00b1;
		public static final int flTitleOverlay1 = 0x7f0e047b;
		public static final int flVideoPlayHeadProgress = 0x7f0e0546;
		public static final int fl_Video_Play_Head_Progress = 0x7f0e05ab;
		public static final int fl_fragment_container = 0x7f0e0296;
		public static final int fl_inner = 0x7f0e0481;
		public static final int fl_interact = 0x7f0e05df;
		public static final int fl_main_frame_layout = R.id.fl_main_frame_layout;
		public static final int fl_player_view = 0x7f0e003c;
		public static final int fl_setting = 0x7f0e043f;
		public static final int flip = 0x7f0e001e;
		public static final int fliphorizontal = 0x7f0e000e;
		public static final int flipvertical = 0x7f0e000f;
		public static final int floating_bottom = 0x7f0e002b;
		public static final int floating_download_btn = 0x7f0e002a;
		public static final int floating_header = 0x7f0e0115;
		public static final int floating_right_lay = 0x7f0e0029;
		public static final int floating_right_mutl_live_lay = 0x7f0e0045;
		public static final int floating_top = 0x7f0e0027;
		public static final int footer = 0x7f0e0556;
		public static final int forget_pwd_check = 0x7f0e00dd;
		public static final int forget_pwd_sendcode = 0x7f0e00dc;
		public static final int forget_pwd_yourcode = 0x7f0e00db;
		public static final int forget_pwd_yournum = 0x7f0e00da;
		public static final int forgetpwd = 0x7f0e0180;
		public static final int fragment_moremusic_layout = 0x7f0e031b;
		public static final int framePreview = 0x7f0e046d;
		public static final int frametopviewlayout = 0x7f0e01c5;
		public static final int freeback_imageview = R.id.freeback_imageview;
		public static final int freeback_text = R.id.freeback_text;
		public static final int friend_chat = 0x7f0e0395;
		public static final int friend_public = 0x7f0e0206;
		public static final int friend_public_n = 0x7f0e0209;
		public static final int friend_public_y = 0x7f0e0208;
		public static final int full_back = 0x7f0e0035;
		public static final int full_battery = 0x7f0e0382;
		public static final int full_bottom = 0x7f0e002c;
		public static final int full_floating_buttom = 0x7f0e036d;
		public static final int full_hd = 0x7f0e0031;
		public static final int full_hd_layout = 0x7f0e0030;
		public static final int full_holder_inner = 0x7f0e05d2;
		public static final int full_net = 0x7f0e0381;
		public static final int full_play_alltime = 0x7f0e0379;
		public static final int full_play_seekbar = 0x7f0e0374;
		public static final int full_play_seekbar_layout = 0x7f0e0373;
		public static final int full_play_skip_begin = 0x7f0e0376;
		public static final int full_play_skip_end = 0x7f0e0377;
		public static final int full_play_time = 0x7f0e0378;
		public static final int full_sound_icon = 0x7f0e0034;
		public static final int full_sound_seekbar = 0x7f0e038f;
		public static final int full_time = 0x7f0e0383;
		public static final int full_title = 0x7f0e0036;
		public static final int funny = 0x7f0e0507;
		public static final int galleryAdvertis = 0x7f0e03c5;
		public static final int go_retry = 0x7f0e05c4;
		public static final int gofulllayout = 0x7f0e05cf;
		public static final int gofullscreen = 0x7f0e05d0;
		public static final int gotomoremusic = 0x7f0e030e;
		public static final int gridVideosDstArray = 0x7f0e0461;
		public static final int gridVideosSelector = 0x7f0e044f;
		/**
		 * gridView (0x7f0e0095) and gridview (0x7f0e0002) below are distinct fields with distinct
		 * ids. Keep the exact casing when referring to either.
		 */
		public static final int gridView = 0x7f0e0095;
		public static final int gridview = 0x7f0e0002;
		public static final int group_filter_floder = 0x7f0e0327;
		public static final int gvClassifyVideo = 0x7f0e03cf;
		public static final int gvLocalVideoList = 0x7f0e03ca;
		public static final int gvPlatformList = R.id.gvPlatformList;
		public static final int gv_doodle_paint_style_grid = 0x7f0e036b;
		public static final int hasaudio = 0x7f0e0172;
		public static final int header = 0x7f0e0494;
		public static final int header_add_fan = R.id.header_add_fan;
		public static final int header_fans = R.id.header_fans;
		public static final int header_loved = R.id.header_loved;
		public static final int header_summary = R.id.header_summary;
		public static final int history_item_content = 0x7f0e0329;
		public static final int hlv_editing_media_object = 0x7f0e0319;
		public static final int hlv_show_styel_listview = 0x7f0e032a;
		public static final int hlv_transition_list = 0x7f0e0315;
		public static final int ibVideoPlayCloseComment = R.id.ibVideoPlayCloseComment;
		public static final int ibVideoPlayComment = R.id.ibVideoPlayComment;
		public static final int ibVideoPlayShare = R.id.ibVideoPlayShare;
		public static final int ibVideoPlaySubmitComment = R.id.ibVideoPlaySubmitComment;
		public static final int ibVideoPlayZan = R.id.ibVideoPlayZan;
		public static final int ib_Video_Play_Comment = 0x7f0e0222;
		public static final int ib_Video_Play_Share = 0x7f0e0223;
		public static final int ib_Video_Play_Zan = 0x7f0e0220;
		public static final int ib_detail_play_control = 0x7f0e05b8;
		public static final int ib_detail_play_control_ad_play = 0x7f0e05cb;
		public static final int ib_detail_play_full = 0x7f0e05b4;
		public static final int ib_user_play = 0x7f0e05e1;
		/**
		 * A field named id inside the nested class Id. Reference it as Id.id, which is unrelated
		 * to R.id.
		 */
		public static final int id = 0x7f0e053a;
		public static final int idol_item_fans = 0x7f0e03a2;
		public static final int idol_item_icon = 0x7f0e0393;
		public static final int idol_item_nick = 0x7f0e0394;
		public static final int idol_item_summary = 0x7f0e03a3;
		public static final int idol_item_videos = 0x7f0e03a1;
		public static final int idol_public = 0x7f0e020a;
		public static final int idol_public_n = 0x7f0e020d;
		public static final int idol_public_y = 0x7f0e020c;
		public static final int image = 0x7f0e0138;
		/**
		 * imageView (0x7f0e0257) and imageview (0x7f0e03ba) on the next line are different ids,
		 * told apart only by case.
		 */
		public static final int imageView = 0x7f0e0257;
		public static final int imageview = 0x7f0e03ba;
		public static final int import_btn = 0x7f0e0408;
		public static final int import_info_text = 0x7f0e0407;
		public static final int import_progressBar = 0x7f0e0270;
		/**
		 * Follows R.id. include_Public_Title_Bar (0x7f0e0213) a few lines down is a separate fixed
		 * number and does not change with it.
		 */
		public static final int incPublicTitleBar = R.id.incPublicTitleBar;
		public static final int include_Public_Title_Bar = 0x7f0e0213;
		public static final int include_public_bottom_bar_kxsp = 0x7f0e0100;
		public static final int include_youku_video_play_load = 0x7f0e0216;
		public static final int indicator = 0x7f0e0059;
		public static final int info = 0x7f0e0276;
		public static final int info_address = 0x7f0e016d;
		public static final int info_birthday = 0x7f0e016a;
		public static final int info_layout_id = 0x7f0e0160;
		public static final int info_sex = 0x7f0e0167;
		public static final int inputmanager = 0x7f0e0518;
		public static final int interactive_ad_container = 0x7f0e05d1;
		public static final int interactive_ad_gofull_layout = 0x7f0e05cc;
		public static final int interactive_ad_gofull_src = 0x7f0e05ce;
		public static final int invite_titlebar = 0x7f0e005a;
		public static final int item_add = 0x7f0e05a2;
		public static final int item_name = 0x7f0e04fb;
		public static final int item_score = 0x7f0e04fa;
		public static final int item_stream = 0x7f0e033a;
		public static final int item_time = 0x7f0e04f9;
		public static final int item_title = 0x7f0e04cd;
		public static final int item_video_theme_tv = 0x7f0e0340;
		public static final int ivAboutLogo = 0x7f0e004a;
		public static final int ivAdvertEjection_cancel = 0x7f0e022d;
		public static final int ivAppIcon = R.id.ivAppIcon;
		public static final int ivAuthorHead = R.id.ivAuthorHead;
		public static final int ivChangeSina = R.id.ivChangeSina;
		public static final int ivClassifyAdvertis = 0x7f0e025c;
		public static final int ivCmterHead = 0x7f0e0437;
		public static final int ivCropMode1x1 = 0x7f0e01e1;
		public static final int ivCropModeNormal = 0x7f0e01e0;
		public static final int ivDataLoadFailed = 0x7f0e00f9;
		public static final int ivDetailVideoThumbnail = R.id.ivDetailVideoThumbnail;
		public static final int ivExtra = 0x7f0e0235;
		public static final int ivFansHead = R.id.ivFansHead;
		public static final int ivItemExt = 0x7f0e0339;
		public static final int ivItemImage = R.id.ivItemImage;
		public static final int ivLocalVideoPlayBtn = R.id.ivLocalVideoPlayBtn;
		public static final int ivLogo = R.id.ivLogo;
		public static final int ivMainVideoHead = R.id.ivMainVideoHead;
		public static final int ivMainVideoHeadBehind = 0x7f0e03e7;
		public static final int ivMainVideoHeadFrame = 0x7f0e015d;
		public static final int ivOpenCamAnimBottom = 0x7f0e03c0;
		public static final int ivOpenCamAnimLoading = 0x7f0e0470;
		public static final int ivOpenCamAnimTop = 0x7f0e03c1;
		public static final int ivPhotoListSelected = 0x7f0e04ea;
		public static final int ivPhotoListThumbnail = 0x7f0e04e8;
	}
}
