package com.rd.kx.resources;

// The nested Id class holds the view and widget resource identifier constants.
public final class ResourceIds {

    /**
     * Holds the view and widget ids as int constants. The fields given a literal are compile-time
     * constants, so the compiler copies the number into every class that reads them. A changed
     * value only reaches those classes once they are recompiled too.
     */
    public static final class Id {
        /**
         * Fields are kept in ASCII order of name, not by value: capitals sort before '_', which
         * sorts before lower case, so ivVideoThumbnail comes before iv_Author_Head. A new id goes
         * where its name sorts.
         */
        public static final int ivPlayerState=2131624144;
        public static final int ivRecommend_comp_left_pic=2131624220;
        public static final int ivSelectedFrame;
        public static final int ivThumbnail;
        public static final int ivTraningMessage=2131625252;
        public static final int ivUploadVideoAccident;
        public static final int ivVideoConver=2131624414;
        public static final int ivVideoDur=2131625193;
        /**
         * This and iv_Video_Option_Specify differ only in spelling and are separate fields. Which
         * one a caller uses decides which view it reaches.
         */
        public static final int ivVideoOptionSpecify;
        public static final int ivVideoPlayState=2131624402;
        public static final int ivVideoPlayStateInPlayControl=2131625299;
        public static final int ivVideoThumbnail=2131625335;
        public static final int iv_Author_Head=2131625388;
        public static final int iv_Data_Load_Failed=2131624666;
        public static final int iv_HelpIcon=2131624744;
        /**
         * Paired with ivVideoOptionSpecify, but the two are separate constants. A lookup with the
         * other name will not reach the view tagged 2131624477.
         */
        public static final int iv_Video_Option_Specify=2131624477;
        public static final int iv_ad_full_half_seletor=2131624844;
        public static final int iv_ad_pip_full_seletor=2131624843;
        public static final int iv_audio_record=2131624716;
        public static final int iv_avatar=2131624740;
        public static final int iv_back=2131624838;
        public static final int iv_backgroud=2131625340;
        public static final int iv_bottom_bar_home;
        public static final int iv_bottom_bar_home_text;
        public static final int iv_call_icon=2131625135;
        public static final int iv_doodle_mosaic_cancel=2131624799;
        public static final int iv_doodle_mosaic_done=2131624803;
        public static final int iv_doodle_paint_style_item_image=2131624812;
        public static final int iv_emoticons_checked=2131624065;
        public static final int iv_emoticons_normal=2131624064;
        public static final int iv_expression=2131625111;
        public static final int iv_finishScan=2131625153;
        public static final int iv_full_half_selected=2131623986;
        public static final int iv_full_pause=2131623982;
        public static final int iv_full_play=2131623981;
        public static final int iv_handsfree=2131624339;
        public static final int iv_horizontal_item_image=2131625349;
        public static final int iv_item_local_musci_thubmnail_layout=2131624722;
        public static final int iv_item_selected=2131625348;
        /**
         * The four numbered slots are spaced 5 apart in each group. Thumbnails are 2131625353,
         * 2131625358, 2131625363 and 2131625368; selected marks are 2131625355 to 2131625370;
         * layouts are 2131625352 to 2131625367. Nothing here guarantees that spacing, so reach
         * each slot by its own name rather than by adding 5.
         */
        public static final int iv_item_selected_01=2131625355;
        public static final int iv_item_selected_02=2131625360;
        public static final int iv_item_selected_03=2131625365;
        public static final int iv_item_selected_04=2131625370;
        public static final int iv_item_thubmnail=2131625346;
        public static final int iv_item_thubmnail_01=2131625353;
        public static final int iv_item_thubmnail_02=2131625358;
        public static final int iv_item_thubmnail_03=2131625363;
        public static final int iv_item_thubmnail_04=2131625368;
        public static final int iv_main_home_logo=2131624677;
        public static final int iv_main_message_attention_image=2131624685;
        public static final int iv_main_message_chat_image=2131624700;
        public static final int iv_main_message_comment_image=2131624690;
        public static final int iv_main_message_like_image=2131624695;
        public static final int iv_main_video_image=2131624917;
        public static final int iv_mosaic_next=2131624796;
        public static final int iv_mosaic_paint_image=2131624797;
        public static final int iv_mosaic_privious=2131624795;
        public static final int iv_music_item_local_image=2131624723;
        public static final int iv_music_item_selected=2131625373;
        public static final int iv_music_item_thubmnail=2131625371;
        public static final int iv_music_itme_no_music=2131624721;
        public static final int iv_music_network=2131624720;
        public static final int iv_music_track_play=2131624986;
        public static final int iv_mute=2131624338;
        public static final int iv_neterror=2131624533;
        public static final int iv_new_contact=2131624632;
        public static final int iv_password=2131624225;
        public static final int iv_password2=2131624227;
        public static final int iv_pip_full_seletor=2131624818;
        public static final int iv_pip_pause=2131624817;
        public static final int iv_pip_play=2131624816;
        public static final int iv_play_has_sound=2131624841;
        public static final int iv_play_no_sound=2131624842;
        public static final int iv_player_watermark=2131623999;
        public static final int iv_popup_window_img=2131625297;
        public static final int iv_select_music_state=2131624997;
        public static final int iv_sendPicture=2131625127;
        /**
         * Each open/close switch pair sits one apart, open first. For example, notification is
         * 2131624639 and 2131624640, and speaker is 2131624650 and 2131624651. That adjacency is
         * only how the values fall, not a rule to compute one from the other.
         */
        public static final int iv_switch_close_notification=2131624640;
        public static final int iv_switch_close_sound=2131624644;
        public static final int iv_switch_close_speaker=2131624651;
        public static final int iv_switch_close_vibrate=2131624648;
        public static final int iv_switch_open_notification=2131624639;
        public static final int iv_switch_open_sound=2131624643;
        public static final int iv_switch_open_speaker=2131624650;
        public static final int iv_switch_open_vibrate=2131624647;
        public static final int iv_transition_item_imageview=2131625381;
        public static final int iv_unread_voice=2131625138;
        public static final int iv_userhead=2131625116;
        public static final int iv_username=2131624223;
        public static final int iv_video_circle_big=2131624925;
        public static final int iv_video_circle_middle=2131624924;
        public static final int iv_video_inform=2131623991;
        public static final int iv_video_lock=2131623992;
        public static final int iv_video_setting_hint=2131624919;
        public static final int iv_voice=2131625136;
        public static final int jiwei=2131624007;
        public static final int jiwei_lay=2131624008;
        public static final int last_music=2131624987;
        public static final int layout=2131624821;
        public static final int layout_floating=2131624002;
        public static final int layout_notice=2131624003;
        public static final int layout_play_control=2131625440;
        public static final int layout_player_view=2131623997;
        public static final int layout_pop_top=2131625409;
        public static final int layout_sound=2131624826;
        public static final int layout_title=2131625442;
        public static final int lblacklist;
        public static final int lecloud_logo=2131623987;
        public static final int left;
        public static final int left_view_width=2131623939;
        public static final int leftbottom=2131624882;
        public static final int lefttop=2131624878;
        public static final int letv_layout_player;
        public static final int liear_top;
        public static final int linear_invite_layout=2131625162;
        public static final int linear_pwd=2131624312;
        public static final int linear_pwd_checkcode=2131624153;
        public static final int linear_pwd_reset=2131624158;
        public static final int linear_search_hot=2131625167;
        public static final int linear_search_main=2131625166;
        public static final int linear_search_re_ok=2131625174;
        public static final int linear_vol=2131624392;
        public static final int linear_weibo=2131624323;
        public static final int linear_words=2131624390;
        public static final int list=2131624055;
        public static final int list_item_layout=2131625103;
        public static final int listvideo_web=2131624849;
        public static final int listview;
        public static final int listview_ttf=2131624137;
        public static final int live_seek_bar=2131623983;
        public static final int living_bar=2131624750;
        public static final int living_left=2131624756;
        public static final int llAdvertAndVideoList=2131624180;
        public static final int llAdvertisTitle=2131624902;
        public static final int llAppRecommendTab=2131624515;
        public static final int llAppRecommend_search=2131624037;
        public static final int llBottomStatusbars=2131624384;
        public static final int llButtons=2131624498;
        public static final int llClassifyVideo=2131624898;
        public static final int llClassifyVideoTilt=2131624908;
        public static final int llCmtFooter=2131624541;
        public static final int llCropMode=2131624415;
        public static final int llEditorGroups=2131624588;
        public static final int llEnableSinaShare=2131625197;
        public static final int llLoadingWaiting;
        public static final int llOfficalInfo=2131624013;
        public static final int llRangeSeekBar=2131624998;
        public static final int llRelatedVideoMenu=2131624378;
        public static final int llSaveContentForShare;
        public static final int llShareLayout=2131625200;
        public static final int llShares;
        public static final int llVideoBaseInfo;
        public static final int llVideoDetailActivity;
        public static final int llVideoDetailPlayerBottom;
        public static final int llVideoDetailPlayerTop;
        public static final int llVideoItemBottom=2131624959;
        public static final int llVideoNoCmt=2131624549;
        public static final int llVideoPlaySubmitComment=2131625228;
        public static final int llVideoShareLayoutInit;
        public static final int llWaitingReady=2131624403;
        /**
         * A different id from llBottomStatusbars (2131624384), though the names differ only in
         * underscores and case. Using one in place of the other finds a different view or none.
         */
        public static final int ll_Bottom_Statusbars=2131624479;
        /**
         * Separate from llRelatedVideoMenu (2131624378). The underscored and camel-case forms are
         * not interchangeable.
         */
        public static final int ll_Related_Video_Menu=2131624473;
        /**
         * Separate from llVideoBaseInfo. Keep the spelling the caller expects.
         */
        public static final int ll_Video_Base_Info=2131625390;
        public static final int ll_black_list=2131624652;
        public static final int ll_bottom_container=2131624336;
        public static final int ll_btn_container=2131624071;
        public static final int ll_btns=2131624329;
        public static final int ll_click_area=2131625129;
        public static final int ll_coming_call=2131624341;
        public static final int ll_container_layout_id=2131624726;
        public static final int ll_container_layout_id2=2131624730;
        public static final int ll_detail_container=2131625438;
        public static final int ll_detail_end=2131625402;
        public static final int ll_diagnose=2131624653;
        public static final int ll_doodle_normal_layout=2131624655;
        public static final int ll_doodle_setting_layout=2131624663;
        public static final int ll_face_container=2131624069;
        public static final int ll_file_container=2131625118;
        public static final int ll_group=2131625113;
        public static final int ll_item_layout=2131625380;
        public static final int ll_item_layout_01=2131625352;
        public static final int ll_item_layout_02=2131625357;
        public static final int ll_item_layout_03=2131625362;
        public static final int ll_item_layout_04=2131625367;
        public static final int ll_loading=2131624634;
        public static final int ll_local_music_layout=2131625350;
        public static final int ll_location=2131625142;
        public static final int ll_main_discover_square_layout;
        public static final int ll_main_home_background=2131624676;
        public static final int ll_mian_video_capture=2131624923;
        public static final int ll_music_layout=2131624713;
        public static final int ll_myshare_layout;
        public static final int ll_new_message_layout;
        public static final int ll_next_play=2131625404;
        public static final int ll_open_invite=2131624208;
        public static final int ll_paint_color_bottom_layout=2131624805;
        public static final int ll_radio_layout=2131625189;
        public static final int ll_recently_contact_layout=2131624702;
        public static final int ll_replay=2131625403;
        public static final int ll_search_title_bar_layout=2131625185;
        public static final int ll_surface_baseline=2131624335;
        public static final int ll_to_video_selected_title=2131624963;
        public static final int ll_top_container=2131624330;
        public static final int ll_user=2131624022;
        public static final int ll_voice_control=2131624337;
        public static final int ll_youku_video_player_activity=2131624466;
        public static final int llfiltersContainer;
        public static final int llshare=2131625195;
        public static final int llviewGroup=2131624904;
        public static final int llvp=2131624103;
        public static final int load_seekbar_container=2131625443;
        public static final int loadingLayout=2131624000;
        public static final int loading_info_seekbar=2131625401;
        public static final int loading_layout=2131624250;
        public static final int loading_seekbar=2131625407;
        public static final int loading_tips=2131625406;
        public static final int localVideoPlayer;
        public static final int local_collect;
        public static final int local_friend;
        public static final int local_head_edit;
        public static final int local_head_head;
        public static final int local_head_nick;
        public static final int local_idol;
        public static final int local_menu;
        public static final int local_shared;
        public static final int local_surface=2131624334;
        public static final int local_to_setting;
        public static final int local_video;
        public static final int local_video_img=2131625021;
        public static final int localmusic_rbtn=2131624198;
        public static final int login=2131624318;
        public static final int loginName=2131624316;
        public static final int loginPwd=2131624317;
        public static final int loginlater=2131623973;
        public static final int loginnow=2131623974;
        public static final int lpushxgtime;
        public static final int lvAddressList;
        public static final int lvAppsList;
        public static final int lvCmtsList;
        public static final int lvContent=2131624503;
        public static final int lvDrafts=2131624121;
        public static final int lvFilterList=2131624759;
        public static final int lvItems=2131624497;
        public static final int lvMyVideoList;
        public static final int lvSinaFansList;
        public static final int lvTencentFansList;
        public static final int lvVideoPlatform;
        public static final int lv_folderList;
        public static final int lv_footer_arrow;
        public static final int lv_footer_content;
        public static final int lv_footer_hint_textview;
        public static final int lv_footer_progressbar;
        public static final int lv_footer_text=2131625304;
        public static final int lv_main_dynamic_video_List=2131624664;
        public static final int lv_main_message_recently_contact_listview;
        public static final int lv_timeline_layout=2131625004;
        public static final int lv_timeline_scroller_layout=2131625006;
        public static final int lxg;
        public static final int lyinsi;
        public static final int mHandline=2131624429;
        public static final int mVideoView=2131625095;
        public static final int m_extRangeSeekBar=2131625045;
        public static final int m_superRangeSeekBar;
        public static final int main_entry_bottom_bar=2131624179;
        public static final int main_entry_title_bar=2131624122;
        public static final int main_login_btn=2131625258;
        public static final int main_message_attention;
        public static final int main_message_chat;
        public static final int main_message_come_time=2131624915;
        public static final int main_message_comment;
        public static final int main_message_last_message=2131624914;
        public static final int main_message_like;
        public static final int main_message_user_head=2131624912;
        public static final int main_message_user_nick_name=2131624913;
        public static final int main_title_bar=2131624111;
        public static final int main_unlogin_layout=2131625256;
        public static final int main_unlogin_tip=2131625257;
        public static final int main_upper_floating_page=2131624190;
        public static final int main_zanLine=2131624956;
        public static final int manualOnly=2131623961;
        public static final int mediaObj_count=2131624727;
        public static final int media_duration=2131625383;
        public static final int media_id=2131625382;
        public static final int media_viewpager=2131624966;
        public static final int menu_dynamic_webview;
        public static final int menu_find_groups=2131624971;
        public static final int menu_find_hot;
        public static final int menu_find_near;
        public static final int menu_find_squaree;
        public static final int menu_hot_webview;
        public static final int menu_line=2131625087;
        public static final int menu_message_webview=2131624979;
        public static final int menu_near_webview;
        public static final int menu_share=2131625453;
        public static final int menu_squaree_webview;
        public static final int menufind_viewpager;
        public static final int message=2131625107;
        public static final int message_title=2131624631;
        public static final int mic_image=2131624083;
        public static final int mimagelistview=2131625007;
        public static final int mlinearlayout=2131625008;
        public static final int mlocalvideoframeLayout;
        public static final int mname=2131624245;
        public static final int month=2131624556;
        public static final int more=2131624068;
        public static final int more_music=2131624989;
        public static final int more_music_view=2131624735;
        public static final int mpreviewframe;
        public static final int mpullrefreshlistview=2131624151;
        public static final int mrangseekbar=2131624999;
        public static final int mroot_priview_layout=2131624140;
        public static final int msg_state=2131625106;
        public static final int msg_status=2131625139;
        public static final int musicDuration=2131624984;
        public static final int musicInfo=2131624992;
        public static final int musicgroup=2131624196;
        public static final int musicname=2131624981;
        public static final int musicpager=2131624199;
        public static final int musicradiogroup=2131624202;
        public static final int mutl_live_btn=2131624006;
        public static final int mutl_live_lay=2131624004;
        public static final int mvOverlay=2131625071;
        public static final int mwebmusic_view=2131625343;
        public static final int mwebmv_view=2131625345;
        public static final int mwebview_singer=2131625344;
        public static final int mwetransition_view=2131625384;
        public static final int myDownloadTransitionListview=2131625374;
        public static final int my_ad_blank=2131625416;
        public static final int my_ad_count=2131625418;
        public static final int my_ad_count_wrap=2131625417;
        public static final int my_ad_skip=2131625415;
        public static final int myhorscroll=2131624719;
        public static final int mymusic=2131624203;
        public static final int mymusic_item=2131624991;
        public static final int mymusic_item_content=2131624990;
        public static final int mymusic_rbtn=2131624197;
        public static final int myslidingdrawer=2131624321;
        public static final int name=2131624024;
        public static final int near_start=2131624711;
        public static final int near_start_layout=2131624709;
        public static final int near_tab_layout=2131624706;
        public static final int near_tv_user=2131624708;
        public static final int near_tv_video=2131624707;
        public static final int near_user_distance=2131625012;
        public static final int near_user_head=2131625009;
        public static final int near_user_nickname=2131625010;
        public static final int near_user_summary=2131625011;
        public static final int newLoading_play=2131625445;
        public static final int next_music=2131624988;
        public static final int nickname=2131625273;
        public static final int node_title=2131625001;
        public static final int noitfy_icon=2131625029;
        public static final int none=2131623968;
        public static final int nonewdiscess=2131624117;
        public static final int not_login_layout_btn;
        public static final int not_login_view_layout;
        public static final int notify_linearLayout1=2131625027;
        public static final int notify_linearLayout2=2131625028;
        public static final int notify_linearLayout3=2131625030;
        public static final int notify_processbar=2131625035;
        public static final int notify_speed=2131625034;
        public static final int notify_state=2131625033;
        public static final int notify_text=2131625031;
        public static final int np__decrement=2131623940;
        public static final int np__increment=2131623941;
        public static final int np__numberpicker_input=2131625036;
        public static final int opposite_surface=2131624328;
        public static final int password=2131624226;
        public static final int password_edit=2131625448;
        public static final int pbAdvertDownload_progress=2131624494;
        public static final int pbApkDownload;
        public static final int pbLoading=2131624119;
        public static final int pbPlayback=2131624408;
        public static final int pbPreview=2131624262;
        public static final int pbProgress=2131625073;
        public static final int pbVideoShareUploadProgress=2131625269;
        public static final int pb_load_local=2131624249;
        public static final int pb_load_more=2131624081;
        public static final int pb_loading=2131624001;
        public static final int pb_main_message_data_loading;
        public static final int pb_sending=2131625119;
        public static final int people_count=2131623993;
        public static final int percentage=2131625128;
        public static final int person_webview=2131625037;
        public static final int phone_state=2131624276;
        public static final int pickers=2131624555;
        public static final int pip_bottom=2131624815;
        public static final int pip_floating_buttom=2131624814;
        public static final int pip_seekbar=2131624828;
        public static final int play_controller_header=2131625414;
        public static final int play_pause_lay=2131624827;
        public static final int play_sound=2131624840;
        public static final int play_video_su_container=2131624848;
        public static final int player_back=2131625436;
        public static final int player_holder_all=2131625437;
        public static final int player_view_all=2131625435;
        public static final int playhead_offset=2131623942;
        public static final int playhead_type=2131623943;
        public static final int playrecoder=2131624127;
        public static final int playstateLayout=2131624985;
        public static final int prepare_split=2131625067;
        public static final int preview_copy=2131625054;
        public static final int preview_crop=2131625048;
        public static final int preview_del=2131625055;
        public static final int preview_duration=2131625052;
        public static final int preview_edit_layout=2131625044;
        public static final int preview_edit_pic=2131625053;
        public static final int preview_mirror=2131625050;
        public static final int preview_rotate=2131625049;
        public static final int preview_speed=2131625051;
        public static final int preview_spilt=2131625047;
        public static final int preview_videos_title_bar=2131624253;
        public static final int priview_edit_split=2131625062;
        public static final int priview_music_druation=2131625000;
        public static final int priview_subtitle_line=2131624733;
        public static final int progressBar=2131624214;
        public static final int progressView=2131624146;
        public static final int ptrRelatedVideoList;
        public static final int ptrVideoCommentList;
        public static final int ptrVideoCommentList1=2131624116;
        public static final int public_menu_cancel=2131625086;
        public static final int public_menu_sure=2131625088;
        public static final int public_title_bar=2131624009;
        public static final int pullDownFromTop=2131623962;
        public static final int pullFromEnd=2131623963;
        public static final int pullFromStart=2131623964;
        public static final int pullUpFromBottom=2131623965;
        public static final int pull_to_refresh_image=2131625090;
        public static final int pull_to_refresh_progress=2131625091;
        public static final int pull_to_refresh_sub_text=2131625093;
        public static final int pull_to_refresh_text=2131625092;
        public static final int push_len=2131624219;
        public static final int push_start=2131624217;
        public static final int pv_video_edit_drawing_view=2131624391;
        public static final int pwd1=2131624313;
        public static final int pwd2=2131624314;
        public static final int pwd_state=2131624282;
        public static final int query=2131625160;
        public static final int radio_num=2131624601;
        public static final int radio_title=2131624602;
        public static final int rbAddressBook;
        public static final int rbConversion;
        public static final int rbEnableLocationShare;
        public static final int rbKxMusicList=2131625191;
        public static final int rbLocalMusicList=2131625190;
        public static final int rbPhoto=2131624965;
        public static final int rbPrivateShare;
        public static final int rbPublicShare;
        public static final int rbSinaFans;
        public static final int rbVideo=2131624964;
        public static final int rbVideoComment;
        public static final int rbVideoDetails;
        public static final int rbVideoRelation;
        /**
         * The three underscored tab ids run consecutively: Details 2131624474, Comment 2131624475,
         * Relation 2131624476. They are distinct from rbVideoDetails, rbVideoComment and
         * rbVideoRelation, which carry no value here.
         */
        public static final int rb_Video_Comment=2131624475;
        public static final int rb_Video_Details=2131624474;
        public static final int rb_Video_Relation=2131624476;
        public static final int rb_audio=2131624592;
        public static final int rb_doodle=2131624597;
    }
}
