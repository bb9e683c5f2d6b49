package com.rd.kx.resources;

/**
 * Holds identifiers as int constants, grouped by kind in nested classes. Each field with a
 * constant initializer is a compile-time constant, so the Java compiler copies its value into
 * every class that reads it. After changing a value, recompile all of those classes, or they keep
 * the old number. The same property lets these fields serve as case labels in a switch.
 */
public final class ResourceIds {

	/**
	 * View identifiers. Declarations are sorted by name in plain character order: capitals come
	 * before the underscore, and the underscore before lower case. So rlWoVideo precedes
	 * rl_Data_Load_Failure, and sItemIcon precedes safelinear. Put a new entry at its name's
	 * place. That order says nothing about the values, which jump around. Keep every value
	 * distinct: two fields with one value cannot both be case labels in the same switch, and a
	 * lookup by that number could not tell them apart. Names are case-sensitive and used exactly
	 * as spelled. Renaming a public field breaks every reference to it.
	 */
	public static final class Id {
		/**
		 * The paint and eraser buttons follow their group rg_doodle_paint_eraser, which has
		 * 2131624800. Paint has 2131624801 and eraser has 2131624802, though eraser is declared
		 * first here.
		 */
		public static final int rb_doodle_eraser                        = 2131624802;
		public static final int rb_doodle_paint                         = 2131624801;
		/**
		 * The four doodle menu buttons form a run right after rg_doodle_menu_group (2131624771):
		 * style 2131624772, ttf 2131624773, color 2131624774, size 2131624775. The matching
		 * rl_doodle_paint_*_layout values repeat that order from 2131624777 to 2131624780. So each
		 * layout is its button plus 5; for color, 2131624774 + 5 = 2131624779. Arithmetic between
		 * the two runs only holds while both stay aligned.
		 */
		public static final int rb_doodle_paint_color                   = 2131624774;
		public static final int rb_doodle_paint_size                    = 2131624775;
		public static final int rb_doodle_paint_style                   = 2131624772;
		public static final int rb_doodle_paint_ttf                     = 2131624773;
		public static final int rb_filter                               = 2131624594;
		/**
		 * The thirteen mosaic styles run without a gap from 2131624782 to 2131624794, directly
		 * after rg_mosaic_menu_group at 2131624781. So the offset from rb_mosaic_style_00 equals
		 * the two-digit suffix: rb_mosaic_style_07 gives 2131624789 − 2131624782 = 7. Renumbering
		 * one of them, or putting another value inside the run, breaks that match for every later
		 * style.
		 */
		public static final int rb_mosaic_style_00                      = 2131624782;
		public static final int rb_mosaic_style_01                      = 2131624783;
		public static final int rb_mosaic_style_02                      = 2131624784;
		public static final int rb_mosaic_style_03                      = 2131624785;
		public static final int rb_mosaic_style_04                      = 2131624786;
		public static final int rb_mosaic_style_05                      = 2131624787;
		public static final int rb_mosaic_style_06                      = 2131624788;
		public static final int rb_mosaic_style_07                      = 2131624789;
		public static final int rb_mosaic_style_08                      = 2131624790;
		public static final int rb_mosaic_style_09                      = 2131624791;
		public static final int rb_mosaic_style_10                      = 2131624792;
		public static final int rb_mosaic_style_11                      = 2131624793;
		public static final int rb_mosaic_style_12                      = 2131624794;
		public static final int rb_music                                = 2131624591;
		public static final int rb_special                              = 2131624595;
		/**
		 * The editor tab buttons spread over 2131624590 to 2131624596 in this order: theme, music,
		 * word, filter, special, transition. 2131624592 is not among them. An offset taken as id
		 * minus rb_theme therefore gives 0, 1, 3, 4, 5, 6, not 0 to 5.
		 */
		public static final int rb_theme                                = 2131624590;
		public static final int rb_transition                           = 2131624596;
		public static final int rb_word                                 = 2131624593;
		public static final int rbatweibo;
		public static final int rd_btnRefreash                          = 2131625014;
		public static final int rd_rlDataLoadFailure                    = 2131625013;
		public static final int recommfriend_layout                     = 2131624028;
		public static final int record_status_view                      = 2131625094;
		public static final int recorder_start                          = 2131625097;
		public static final int recorder_stop                           = 2131625098;
		public static final int recording_container                     = 2131624082;
		public static final int recording_hint                          = 2131624084;
		public static final int relativeLayout                          = 2131625296;
		public static final int remove                                  = 2131625459;
		public static final int rerecoder                               = 2131624125;
		public static final int reset_old_pwd                           = 2131625099;
		public static final int reset_pwd1                              = 2131625100;
		public static final int reset_pwd2                              = 2131625101;
		public static final int reset_yes                               = 2131625102;
		public static final int rflVideoDetailPlayer;
		public static final int rg_doodle_menu_group                    = 2131624771;
		public static final int rg_doodle_paint_eraser                  = 2131624800;
		public static final int rg_mosaic_menu_group                    = 2131624781;
		public static final int rgtxColor                               = 2131624131;
		public static final int right;
		public static final int right_cmt_msg;
		public static final int right_cmt_nomarl;
		public static final int right_idol_msg;
		public static final int right_idol_nomarl;
		public static final int right_like_msg;
		public static final int right_like_nomarl;
		public static final int rightbottom                             = 2131624884;
		public static final int righttop                                = 2131624880;
		public static final int rigister                                = 2131624319;
		public static final int rigisterbyemail                         = 2131624229;
		public static final int rigisterbyphone                         = 2131624235;
		public static final int rlAdvertEjection                        = 2131624491;
		public static final int rlBottom                                = 2131624404;
		public static final int rlBottomPlayControl                     = 2131625298;
		public static final int rlCmtLayout;
		public static final int rlCmterReply                            = 2131625277;
		public static final int rlCompetencePrivate;
		public static final int rlContent                               = 2131624543;
		/**
		 * rlDataLoadFailure (2131624184), rl_Data_Load_Failure (2131624665) and
		 * rd_rlDataLoadFailure (2131625013) are three separate constants despite near-identical
		 * names. Each finds a different view, so choose by exact name.
		 */
		public static final int rlDataLoadFailure                       = 2131624184;
		public static final int rlEditorControl                         = 2131624396;
		public static final int rlEditorMenuAndSubLayout                = 2131624397;
		public static final int rlImageLayout                           = 2131624161;
		public static final int rlLoadLocalVideo;
		public static final int rlLocalVideoShare;
		public static final int rlMain                                  = 2131624885;
		public static final int rlMainLayout;
		public static final int rlMainVideoListItemTop;
		public static final int rlNoLocalVideos                         = 2131624907;
		public static final int rlNoMyVideos                            = 2131624905;
		public static final int rlNoVideos                              = 2131625038;
		public static final int rlPreview                               = 2131624129;
		public static final int rlPreviewLayout                         = 2131624261;
		public static final int rlPreview_player                        = 2131624142;
		public static final int rlVideo;
		public static final int rlVideoCropFramePreview                 = 2131624162;
		public static final int rlVideoImportFramePreview;
		public static final int rlVideoLayout                           = 2131624411;
		public static final int rlVideoNoCmt;
		public static final int rlVideoNoRelated;
		/**
		 * rlVideoOption (2131624377), rl_Video_Option (2131624472) and sl_Video_Option
		 * (2131624478) are unrelated values. Only rl_Video (2131624471) sits next to
		 * rl_Video_Option.
		 */
		public static final int rlVideoOption                           = 2131624377;
		public static final int rlVideoPlayReadyInfo;
		public static final int rlVideoPreview                          = 2131624399;
		public static final int rlVideoSecondPreview                    = 2131624400;
		public static final int rlVideoThumbnail;
		public static final int rlWoVideo                               = 2131624576;
		public static final int rl_Data_Load_Failure                    = 2131624665;
		public static final int rl_Video                                = 2131624471;
		public static final int rl_Video_Option                         = 2131624472;
		public static final int rl_ad_floating_bottom                   = 2131624839;
		public static final int rl_bottom                               = 2131624058;
		/**
		 * This layout holds 2131624776, one below the four paint setting layouts at 2131624777 to
		 * 2131624780. The whole doodle block runs from 2131624771 to 2131624780 without a gap.
		 */
		public static final int rl_doodle_pain_setting_layout           = 2131624776;
		public static final int rl_doodle_paint_color_layout            = 2131624779;
		public static final int rl_doodle_paint_size_layout             = 2131624780;
		public static final int rl_doodle_paint_style_layout            = 2131624777;
		public static final int rl_doodle_paint_ttf_layout              = 2131624778;
		public static final int rl_drag_layout                          = 2131625056;
		public static final int rl_dynamic_find_friend_layout           = 2131624673;
		public static final int rl_dynamic_unlogin_layout               = 2131624670;
		public static final int rl_error_item                           = 2131624637;
		public static final int rl_list                                 = 2131624633;
		public static final int rl_main_video_food                      = 2131624922;
		public static final int rl_main_video_head                      = 2131624916;
		public static final int rl_middle_layout                        = 2131624982;
		/**
		 * The four music item rows are spaced 5 apart: 2131625351, 2131625356, 2131625361,
		 * 2131625366. Each row's tv_item_text_NN sits 3 above it; for row 01, 2131625351 + 3 =
		 * 2131625354. Changing one value breaks both the spacing and the row-to-text offset.
		 */
		public static final int rl_music_item_01                        = 2131625351;
		public static final int rl_music_item_02                        = 2131625356;
		public static final int rl_music_item_03                        = 2131625361;
		public static final int rl_music_item_04                        = 2131625366;
		public static final int rl_music_soundtrack_layout              = 2131624980;
		public static final int rl_picture                              = 2131625143;
		public static final int rl_player_watermark                     = 2131623998;
		public static final int rl_restart                              = 2131625411;
		public static final int rl_seek                                 = 2131625395;
		public static final int rl_switch_notification                  = 2131624638;
		public static final int rl_switch_sound                         = 2131624642;
		public static final int rl_switch_speaker                       = 2131624649;
		public static final int rl_switch_vibrate                       = 2131624646;
		public static final int rl_time_layout                          = 2131624656;
		public static final int rl_title_bar                            = 2131624210;
		public static final int root                                    = 2131624252;
		public static final int root_layout                             = 2131624056;
		public static final int roottreeview                            = 2131624388;
		public static final int rootview;
		public static final int rotate                                  = 2131623967;
		public static final int rotatedown                              = 2131623952;
		public static final int rotateup                                = 2131623953;
		public static final int row_rec_location                        = 2131625123;
		public static final int row_recv_pic                            = 2131625126;
		public static final int rrlIndicatorBar                         = 2131624749;
		public static final int rs_music_track_range_seek_bar           = 2131624983;
		public static final int rsbImportVideo                          = 2131625331;
		public static final int rsb_ExtRangeSeekBar                     = 2131625251;
		public static final int rtvClassifyVideoThumbnail               = 2131624899;
		public static final int sItemIcon                               = 2131625375;
		public static final int safelinear                              = 2131624243;
		public static final int save_special                            = 2131625217;
		public static final int sbEditor                                = 2131624163;
		public static final int sbPlayControl                           = 2131624407;
		public static final int sbVideoDetailPlayer;
		public static final int sb_detail_play_progress                 = 2131625399;
		public static final int sb_doodle_paint_size_seekbar            = 2131624798;
		public static final int sb_musictrack_proportion                = 2131624521;
		public static final int scan_local_music                        = 2131625002;
		public static final int scan_sd                                 = 2131625379;
		public static final int score                                   = 2131624247;
		public static final int scrollview                              = 2131623944;
		public static final int search                                  = 2131624020;
		public static final int search_back                             = 2131625188;
		public static final int search_bar_view                         = 2131624636;
		public static final int search_btn                              = 2131625187;
		public static final int search_clear                            = 2131625161;
		public static final int search_content                          = 2131625186;
		public static final int search_gridview                         = 2131625173;
		public static final int search_hository                         = 2131625169;
		/**
		 * The empty-result labels occupy 2131625176 to 2131625182 in this order: time, title,
		 * upload_date, upload_playcount, upload_classify, play, author. Here they are declared
		 * alphabetically instead, so read the values, not the listing, to see the sequence.
		 */
		public static final int search_none_author                      = 2131625182;
		public static final int search_none_play                        = 2131625181;
		public static final int search_none_time                        = 2131625176;
		public static final int search_none_title                       = 2131625177;
		public static final int search_none_upload_classify             = 2131625180;
		public static final int search_none_upload_date                 = 2131625178;
		public static final int search_none_upload_playcount            = 2131625179;
		public static final int search_re_not_find                      = 2131625183;
		public static final int search_re_re                            = 2131625184;
		public static final int search_related_title                    = 2131625172;
		public static final int search_sina_nick                        = 2131624029;
		public static final int search_user                             = 2131625171;
		public static final int search_user_layout                      = 2131625159;
		public static final int search_video                            = 2131625170;
		public static final int search_video_layout                     = 2131625158;
		public static final int seek_loading_bg                         = 2131625405;
		public static final int setnickname                             = 2131624565;
		public static final int sex_cancel                              = 2131624572;
		public static final int sex_man                                 = 2131624570;
		public static final int sex_woman                               = 2131624571;
		public static final int shadow_group                            = 2131624806;
		public static final int share_content_layout;
		public static final int share_gif;
		public static final int share_video;
		public static final int sharesdkback                            = 2131624551;
		public static final int show_agress                             = 2131625145;
		public static final int sidebar                                 = 2131624212;
		public static final int signature                               = 2131625109;
		public static final int simi_gridview;
		public static final int simi_item_icon                          = 2131625206;
		public static final int simi_item_name                          = 2131625207;
		public static final int sina_state                              = 2131624269;
		public static final int sina_text;
		public static final int slInviteeList;
		public static final int slVideoOption;
		public static final int slWelcome;
		public static final int sl_Video_Option                         = 2131624478;
		public static final int sms_forbid                              = 2131624453;
		public static final int sms_my_friend                           = 2131624452;
		public static final int songname                                = 2131624993;
		public static final int sp_rg                                   = 2131625214;
		public static final int sp_size                                 = 2131625216;
		public static final int sp_style                                = 2131625215;
		public static final int sp_top_layout                           = 2131625213;
		/**
		 * space_left, space_middle, space_right and space_top are consecutive, from 2131625427 to
		 * 2131625430. space_bottom is 2131625432, because surface_view holds 2131625431 between
		 * them. A loop over the space_* values by +1 would hit surface_view.
		 */
		public static final int space_bottom                            = 2131625432;
		public static final int space_left                              = 2131625427;
		public static final int space_middle                            = 2131625428;
		public static final int space_right                             = 2131625429;
		public static final int space_top                               = 2131625430;
		public static final int special_menu_groups                     = 2131625222;
		public static final int special_menu_layout                     = 2131625212;
		public static final int special_more                            = 2131625225;
		public static final int special_style_gridview                  = 2131625218;
		public static final int split_PlayerState                       = 2131625061;
		public static final int split_cancel                            = 2131625066;
		public static final int split_item_progress                     = 2131625060;
		public static final int split_layout                            = 2131625059;
		public static final int split_sure                              = 2131625068;
		public static final int split_videoview                         = 2131625064;
		public static final int stack                                   = 2131623954;
		public static final int standard                                = 2131623955;
		public static final int startrecoder                            = 2131624128;
		public static final int stepimage                               = 2131625157;
		public static final int stepvip;
		public static final int streamLayout                            = 2131625341;
		public static final int style_item_src                          = 2131625226;
		public static final int style_src                               = 2131625227;
		public static final int style_sub                               = 2131625248;
		public static final int subline_view                            = 2131625234;
		public static final int subtitle_add_layout                     = 2131625232;
		public static final int subtitle_color                          = 2131625244;
		public static final int subtitle_color_layout                   = 2131625235;
		public static final int subtitle_del_item                       = 2131624737;
		public static final int subtitle_et                             = 2131625238;
		public static final int subtitle_menu_group                     = 2131625241;
		public static final int subtitle_menu_layout                    = 2131625236;
		public static final int subtitle_picker                         = 2131624804;
		public static final int subtitle_save                           = 2131625239;
		public static final int subtitle_size                           = 2131625245;
		public static final int subtitle_size_layout                    = 2131625246;
		public static final int subtitle_size_linearlayout              = 2131625220;
		public static final int subtitle_sizepicker                     = 2131625221;
		/**
		 * The stroke options run none 2131624807, white 2131624808, black 2131624809, which is not
		 * the order they are declared in.
		 */
		public static final int subtitle_stroke_black                   = 2131624809;
		public static final int subtitle_stroke_none                    = 2131624807;
		public static final int subtitle_stroke_white                   = 2131624808;
		public static final int subtitle_style                          = 2131625242;
		public static final int subtitle_style_layout                   = 2131625247;
		public static final int subtitle_ttf                            = 2131625243;
		public static final int subtitle_ttf_layout                     = 2131625249;
		public static final int subtitleline_media                      = 2131624734;
		public static final int summary_info                            = 2131624264;
		public static final int sure                                    = 2131624135;
		/**
		 * surface_view (2131625431), surface_view_debug (2131625433) and surface_black
		 * (2131625434) are three distinct values. space_bottom (2131625432) falls among them.
		 */
		public static final int surface_black                           = 2131625434;
		public static final int surface_view                            = 2131625431;
		public static final int surface_view_debug                      = 2131625433;
		public static final int svCameraPreview                         = 2131625070;
		public static final int svJoinVideoPreview                      = 2131624401;
		public static final int svMain                                  = 2131624193;
		public static final int sv_info                                 = 2131624173;
		public static final int svpriview                               = 2131624409;
		public static final int swing_card                              = 2131624434;
		public static final int switch_btn                              = 2131625096;
		public static final int tablet                                  = 2131623956;
		/**
		 * textView (2131624251) and textview (2131624892) differ only in case and are separate
		 * fields with separate values. The same holds for theFrame (2131624136) and theframe
		 * (2131624148). A wrong letter case compiles but refers to a different view.
		 */
		public static final int textView                                = 2131624251;
		public static final int texture_view_player;
		public static final int textview                                = 2131624892;
		public static final int textview1                               = 2131624641;
		public static final int textview2                               = 2131624645;
		public static final int theFrame                                = 2131624136;
		public static final int the_home_layout                         = 2131625074;
		public static final int the_priview_layout_content              = 2131624141;
		public static final int the_split_btn_layout                    = 2131625065;
		public static final int thebaseline_nickname                    = 2131624855;
		public static final int theframe                                = 2131624148;
		public static final int theframelayout                          = 2131624398;
		public static final int theleft                                 = 2131624104;
		public static final int thelinear                               = 2131624246;
		public static final int thelinearDraggedLayout                  = 2131624149;
		public static final int thelocation                             = 2131625237;
		public static final int time                                    = 2131625105;
		public static final int time_info                               = 2131624215;
		public static final int time_len                                = 2131624218;
		public static final int time_start                              = 2131624216;
		public static final int timeline_media                          = 2131625063;
		public static final int timeline_size                           = 2131625219;
		public static final int times                                   = 2131624994;
		public static final int timestamp                               = 2131625115;
		public static final int title;
		public static final int titlebar_layout                         = 2131625385;
		public static final int top                                     = 2131623972;
		public static final int topLayout                               = 2131624432;
		public static final int top_bar                                 = 2131624053;
		public static final int total_time                              = 2131625397;
		public static final int tpindicatorClassifyTab                  = 2131624181;
		public static final int transition_radom                        = 2131624728;
		public static final int transitionpager                         = 2131624200;
		public static final int triangle                                = 2131623969;
		public static final int ttf                                     = 2131624132;
		public static final int ttf_checked                             = 2131624766;
		public static final int ttf_img                                 = 2131624763;
		public static final int ttf_pbar                                = 2131624765;
		public static final int ttf_state                               = 2131624764;
		public static final int tudou_dialog_cancel                     = 2131625450;
		public static final int tudou_dialog_confirm                    = 2131625451;
		public static final int tudou_dialog_sub_title                  = 2131625447;
		public static final int tudou_dialog_title                      = 2131625446;
		public static final int tudou_vertical_line                     = 2131625449;
		public static final int tvAboutSoftName                         = 2131624011;
		public static final int tvAccountNameSina;
		public static final int tvAccountNameTencent;
		public static final int tvAddProgress                           = 2131625233;
		public static final int tvAddressName;
		public static final int tvAdvertiTitle                          = 2131624903;
		public static final int tvAppDescr;
		public static final int tvAppName;
		public static final int tvAppname;
		public static final int tvClassifyVideoTilt                     = 2131624909;
		public static final int tvCmtContent                            = 2131625018;
		public static final int tvCmtDate                               = 2131625017;
		public static final int tvCmtReply                              = 2131625279;
		public static final int tvCmter                                 = 2131625016;
		public static final int tvCopyrightInfo                         = 2131624014;
		public static final int tvCurrentFps;
		public static final int tvCurrentVersion;
		/**
		 * tvDataLoadFailed (2131624186) and tvDataLoadFailedTip (2131624187) pair up, as do
		 * tv_Data_Load_Failed (2131624667) and tv_Data_Load_Failed_Tip (2131624668). The two pairs
		 * are separate. Each tip is its message plus 1 within its own pair only.
		 */
		public static final int tvDataLoadFailed                        = 2131624186;
		public static final int tvDataLoadFailedTip                     = 2131624187;
		public static final int tvDialogItem                            = 2131624505;
		public static final int tvDiv                                   = 2131624547;
		public static final int tvDraftItemDate                         = 2131624579;
		public static final int tvDraftItemDuration                     = 2131624578;
		public static final int tvDraftItemFileSize                     = 2131624580;
		public static final int tvDraftItemTitle                        = 2131624577;
		public static final int tvEditorCurrentPos                      = 2131624410;
		public static final int tvEditorDuration                        = 2131624145;
		public static final int tvFansNick;
		public static final int tvImportVideoHint                       = 2131624096;
		public static final int tvItemCaption;
		public static final int tvItemDuration;
		public static final int tvKXVideoOption;
		public static final int tvKnown                                 = 2131624875;
		public static final int tvLocalVideoOption;
		public static final int tvLocalVideoTime;
		public static final int tvLoginName;
		public static final int tvMainVideoAuthor;
		public static final int tvMainVideoDuration;
		public static final int tvMainVideoTime;
		public static final int tvMainVideoTitle;
		public static final int tvMessage                               = 2131624496;
		public static final int tvModifiedVideoCurrentPos               = 2131625300;
		public static final int tvModifiedVideoDuration                 = 2131625301;
		public static final int tvMoreClassifyVideo                     = 2131624910;
		public static final int tvMusicVol                              = 2131624522;
		public static final int tvNoCmtHint;
		public static final int tvNoMore;
		public static final int tvNoVideos;
		public static final int tvOfficalSinaWeibo;
		public static final int tvOfficalWebsite;
		public static final int tvProgress                              = 2131624732;
		public static final int tvRecommend_instr;
		public static final int tvRelatedVideoPlaterTimer;
		public static final int tvRelatedVideoTitle;
		public static final int tvShowUserInfohint;
		public static final int tvSwitch                                = 2131624874;
		public static final int tvTimer                                 = 2131624757;
		public static final int tvTips                                  = 2131625268;
		public static final int tvTitle;
		public static final int tvTitle1                                = 2131625084;
		public static final int tvUpload;
		public static final int tvVersion;
		public static final int tvVideoAuditInfo;
		public static final int tvVideoAuthor;
		/**
		 * tvVideoCurrentPos (2131624405) and tvVideoDuration (2131624406) lie between rlBottom
		 * (2131624404) and sbPlayControl (2131624407). tvModifiedVideoCurrentPos and
		 * tvModifiedVideoDuration form a separate pair at 2131625300 and 2131625301.
		 */
		public static final int tvVideoCurrentPos                       = 2131624405;
		public static final int tvVideoDuration                         = 2131624406;
		public static final int tvVideoNoRelated;
		public static final int tvVideoPlayDetailedAuthor;
		public static final int tvVideoPlayDetailedCommentNum;
		public static final int tvVideoPlayDetailedPlayNum;
		public static final int tvVideoPlayDetailedPlayTime;
		public static final int tvVideoPlayDetailedTitle;
		public static final int tvVideoPlayDetailedType;
		public static final int tvVideoPlayDetailedUploadTime;
		public static final int tvVideoPlayDetailedZan;
		public static final int tvVideoPlayRemainTime;
		public static final int tvVideoPlayTime;
		public static final int tvVideoPlayTimes;
		public static final int tvVideoShareUploadProgress              = 2131625270;
		public static final int tvVideoSizeAndLeftTime                  = 2131625271;
		public static final int tvVideoTilt                             = 2131624900;
		public static final int tvVideoTime;
		public static final int tvVideoTitle;
		public static final int tvVideoTitleTop;
		public static final int tvVideoViewCount;
		public static final int tv_BeginScan;
		public static final int tv_Data_Load_Failed                     = 2131624667;
		public static final int tv_Data_Load_Failed_Tip                 = 2131624668;
		public static final int tv_Title;
		public static final int tv_Video_Author                         = 2131625393;
		public static final int tv_Video_Play_Times                     = 2131625394;
		public static final int tv_Video_Time                           = 2131625392;
		public static final int tv_Video_Title                          = 2131625391;
		public static final int tv_ack                                  = 2131625140;
		public static final int tv_audio_audition                       = 2131624717;
		public static final int tv_audio_current_time                   = 2131624712;
		public static final int tv_audio_reset                          = 2131624715;
		public static final int tv_audio_tip                            = 2131624714;
		public static final int tv_bottom_bar_discover;
		public static final int tv_bottom_bar_dynamic;
		public static final int tv_bottom_bar_me;
		public static final int tv_bottom_bar_message;
		public static final int tv_call_state                           = 2131624331;
		public static final int tv_calling_duration                     = 2131624433;
		public static final int tv_cancelScan                           = 2131625155;
		public static final int tv_chatcontent                          = 2131625125;
		public static final int tv_connect_errormsg                     = 2131624534;
		public static final int tv_contact_details                      = 2131624211;
		public static final int tv_delivered                            = 2131625141;
		public static final int tv_detail_play_title                    = 2131625410;
		public static final int tv_doodle_delete_text_view              = 2131624662;
		public static final int tv_doodle_paint_size_text               = 2131624810;
		public static final int tv_dooele_add_doodle_text_view          = 2131624661;
		public static final int tv_dynamic_find_friend_tip              = 2131624674;
		public static final int tv_dynamic_unlogin_tip                  = 2131624671;
		public static final int tv_error_code                           = 2131624832;
		public static final int tv_error_feedback                       = 2131624831;
		public static final int tv_error_message                        = 2131624829;
		public static final int tv_file_name                            = 2131625120;
		public static final int tv_file_size                            = 2131625121;
		public static final int tv_file_state                           = 2131625122;
		public static final int tv_folderPathName;
		public static final int tv_groupName                            = 2131625114;
		public static final int tv_horizontal_list                      = 2131624724;
		public static final int tv_item_text                            = 2131625347;
		public static final int tv_item_text_01                         = 2131625354;
		public static final int tv_item_text_02                         = 2131625359;
		public static final int tv_item_text_03                         = 2131625364;
		public static final int tv_item_text_04                         = 2131625369;
		public static final int tv_length                               = 2131625137;
		public static final int tv_loaing                               = 2131624635;
		public static final int tv_local_video_navigation               = 2131624928;
		public static final int tv_location                             = 2131625124;
		public static final int tv_mainTitle                            = 2131625022;
		public static final int tv_main_dynamic_item                    = 2131624929;
		public static final int tv_main_home_capture;
		public static final int tv_main_home_image_to_portauth;
		public static final int tv_main_home_image_to_video;
		public static final int tv_main_home_senior_edit;
		public static final int tv_main_home_setting;
		public static final int tv_main_message_attention_text;
		public static final int tv_main_message_chat_text;
		public static final int tv_main_message_comment_text;
		public static final int tv_main_message_like_text;
		public static final int tv_main_new_message_item                = 2131624931;
		public static final int tv_main_video_create                    = 2131624930;
		public static final int tv_mediaPathName                        = 2131625154;
		public static final int tv_message                              = 2131624562;
	}
}
