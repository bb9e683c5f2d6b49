package com.rd.kx.resources;

// View id constants; part of the ids is set in the static block below.
public final class ResourceIds {

    /**
     * Holds the int id for each view, keyed by the view's name. Two kinds of fields share this
     * class. Fields with an initializer are compile-time constants. Fields declared without one
     * are blank finals that get their value in the static block below. The difference matters to
     * callers, as the next two comments explain.
     */
    public static final class Id {
        /**
         * A blank final like this one must be assigned exactly once in the static block. If the
         * assignment is dropped or repeated, the class no longer compiles. Because its value is
         * not a constant expression, it cannot be used as a case label in a switch statement.
         * Reading it from another class also makes the JVM initialize Id first.
         */
        public static final int BtnVideoImmediatelyComment;
        public static final int RelationVideoItemImage;
        public static final int appRecommend_search;
        public static final int appRecommend_tab_bar;
        public static final int btnBackToList;
        public static final int btnChangeSinaAccount;
        public static final int btnChangeTencentAccount;
        public static final int btnCmt;
        public static final int btnConfigGifFps;
        public static final int btnConfigItemAbout;
        public static final int btnConfigItemAppRecomm;
        public static final int btnConfigItemCheckNew;
        public static final int btnConfigItemFeedback;
        public static final int btnConfigItemLogin;
        public static final int btnConfigItemRecommend;
        public static final int btnDownload;
        public static final int btnLocalVideoShare;
        public static final int btnNavigationNext;
        public static final int btnNavigationPrevious;
        public static final int btnNewItemDelete;
        public static final int btnNewItemEdit;
        public static final int btnRec;
        public static final int btnRemove;
        public static final int btnShare;
        public static final int btnShowWelcomePage;
        public static final int btnSkip;
        public static final int btnStart;
        public static final int btnVideoPlayOrPause;
        public static final int btnVideoPlayZoom;
        public static final int btn_Back;
        public static final int btn_backRootPath;
        public static final int cb_selectAll;
        public static final int cb_select_one_folder;
        public static final int ckbEnableSinaShare;
        public static final int color_image;
        public static final int cpb_loadFileProgress;
        public static final int edit;
        public static final int etCmtContent;
        public static final int etRecommend_content;
        public static final int etShareContent;
        public static final int etVideoPlaySubmitComment;
        public static final int flAddressList;
        public static final int flSinaFansList;
        public static final int flTencentFansList;
        public static final int fl_main_frame_layout;
        public static final int freeback_imageview;
        public static final int freeback_text;
        public static final int gvPlatformList;
        public static final int header_add_fan;
        public static final int header_fans;
        public static final int header_loved;
        public static final int header_summary;
        public static final int ibVideoPlayCloseComment;
        public static final int ibVideoPlayComment;
        public static final int ibVideoPlayShare;
        public static final int ibVideoPlaySubmitComment;
        public static final int ibVideoPlayZan;
        public static final int incPublicTitleBar;
        public static final int ivAppIcon;
        public static final int ivAuthorHead;
        public static final int ivChangeSina;
        public static final int ivDetailVideoThumbnail;
        public static final int ivFansHead;
        public static final int ivItemImage;
        public static final int ivLocalVideoPlayBtn;
        public static final int ivLogo;
        public static final int ivMainVideoHead;
        public static final int ivSelectedFrame;
        public static final int ivThumbnail;
        public static final int ivUploadVideoAccident;
        public static final int ivVideoOptionSpecify;
        public static final int iv_bottom_bar_home;
        public static final int iv_bottom_bar_home_text;
        public static final int lblacklist;
        public static final int left;
        public static final int letv_layout_player;
        public static final int liear_top;
        public static final int listview;
        public static final int llLoadingWaiting;
        public static final int llSaveContentForShare;
        public static final int llShares;
        public static final int llVideoBaseInfo;
        public static final int llVideoDetailActivity;
        public static final int llVideoDetailPlayerBottom;
        public static final int llVideoDetailPlayerTop;
        public static final int llVideoShareLayoutInit;
        public static final int ll_main_discover_square_layout;
        public static final int ll_myshare_layout;
        public static final int ll_new_message_layout;
        public static final int llfiltersContainer;
        public static final int localVideoPlayer;
        public static final int local_collect;
        public static final int local_friend;
        public static final int local_head_edit;
        public static final int local_head_head;
        public static final int local_head_nick;
        public static final int local_idol;
        public static final int local_menu;
        public static final int local_shared;
        public static final int local_to_setting;
        public static final int local_video;
        public static final int lpushxgtime;
        public static final int lvAddressList;
        public static final int lvAppsList;
        public static final int lvCmtsList;
        public static final int lvMyVideoList;
        public static final int lvSinaFansList;
        public static final int lvTencentFansList;
        public static final int lvVideoPlatform;
        public static final int lv_folderList;
        public static final int lv_footer_arrow;
        public static final int lv_footer_content;
        public static final int lv_footer_hint_textview;
        public static final int lv_footer_progressbar;
        public static final int lv_main_message_recently_contact_listview;
        public static final int lxg;
        public static final int lyinsi;
        public static final int m_superRangeSeekBar;
        public static final int main_message_attention;
        public static final int main_message_chat;
        public static final int main_message_comment;
        public static final int main_message_like;
        public static final int menu_dynamic_webview;
        public static final int menu_find_hot;
        public static final int menu_find_near;
        public static final int menu_find_squaree;
        public static final int menu_hot_webview;
        public static final int menu_near_webview;
        public static final int menu_squaree_webview;
        public static final int menufind_viewpager;
        public static final int mlocalvideoframeLayout;
        public static final int mpreviewframe;
        public static final int not_login_layout_btn;
        public static final int tv_message_no_data;
        /**
         * From here on, most fields carry their value inline, so they are constant expressions.
         * The compiler copies such values into every class that reads them. If one of these
         * numbers changes, every caller must be recompiled to see the new value. Giving one of
         * these fields an assignment in the static block as well would not compile.
         */
        public static final int tv_music_item_text = 2131625372;
        public static final int tv_music_origin = 2131624520;
        public static final int tv_name = 2131624741;
        public static final int tv_near_start_tip = 2131624710;
        public static final int tv_nick = 2131624333;
        public static final int tv_play_info = 2131624174;
        public static final int tv_progressNum = 2131624561;
        /**
         * tv_rootPath sits among inline constants but has no initializer. It is assigned
         * 2131624255 in the static block, so unlike its neighbours it is not usable as a switch
         * case label.
         */
        public static final int tv_rootPath;
        public static final int tv_scan_media = 2131625152;
        public static final int tv_text = 2131624888;
        public static final int tv_title = 2131624123;
        public static final int tv_userid = 2131625117;
        public static final int tv_version = 2131624109;
        public static final int tv_video_current_time = 2131624657;
        public static final int tv_video_editing = 2131624920;
        public static final int tv_video_recommend = 2131624921;
        public static final int tv_video_setting = 2131624918;
        public static final int tv_video_show_square = 2131624932;
        public static final int tvlocalViewCount;
        public static final int tvpDetailVideo;
        public static final int tvspecial_progress = 2131625005;
        public static final int twv_TwoWayView = 2131625250;
        public static final int txColorPicker = 2131624138;
        public static final int txcolor = 2131624133;
        public static final int umeng_fb_list_reply_header = 2131625253;
        public static final int umeng_fb_reply_content;
        public static final int umeng_fb_reply_date;
        public static final int unclassified = 2131625224;
        public static final int underline = 2131623970;
        public static final int unread_msg_number = 2131624891;
        public static final int update_head = 2131624289;
        public static final int update_ivLogo = 2131625260;
        public static final int update_pbDownload;
        public static final int update_right_info = 2131625261;
        public static final int update_tvProcess;
        public static final int update_update_notification = 2131625259;
        public static final int uploader_item_progress;
        public static final int uploader_item_progress_bar = 2131625266;
        public static final int uploader_item_progress_text = 2131625265;
        public static final int uploading_popwindow_view = 2131625267;
        public static final int user_head = 2131624927;
        public static final int user_info_more_layout = 2131624290;
        public static final int user_info_nick_id_layout = 2131624287;
        public static final int user_linear_code = 2131624309;
        public static final int user_msg = 2131624327;
        public static final int user_state = 2131625112;
        public static final int userhead = 2131624244;
        public static final int userlogin_open = 2131624322;
        public static final int userlogin_qq = 2131624325;
        public static final int userlogin_sina = 2131624324;
        public static final int userlogin_wechat = 2131624326;
        public static final int username = 2131624224;
        public static final int vPager = 2131624070;
        /**
         * v_dot0 to v_dot4 hold 2131624166 to 2131624170, one apart and in order. Any code that
         * reaches a dot by adding an index to v_dot0 depends on these five staying consecutive.
         */
        public static final int v_dot0 = 2131624166;
        public static final int v_dot1 = 2131624167;
        public static final int v_dot2 = 2131624168;
        public static final int v_dot3 = 2131624169;
        public static final int v_dot4 = 2131624170;
        public static final int ver_seekbar = 2131624394;
        public static final int vertical_Seekbar = 2131625342;
        public static final int vertical_floating_top = 2131623976;
        public static final int vertvMusicVol = 2131624393;
        public static final int vertv_music_origin = 2131624395;
        public static final int video_data_area = 2131624537;
        public static final int video_details_icon;
        public static final int video_details_nick;
        public static final int video_details_setidol;
        public static final int video_details_setidol_layout = 2131625336;
        public static final int video_editor_thumb_item = 2131624767;
        public static final int video_icon = 2131624536;
        public static final int video_thum = 2131625019;
        public static final int videotheme_webview = 2131624430;
        public static final int view = 2131625196;
        public static final int view_btn = 2131625376;
        public static final int view_restart = 2131625444;
        public static final int viewhint = 2131624147;
        public static final int vipp = 2131625156;
        public static final int vp = 2131624165;
        public static final int vpClassifyVideo = 2131624183;
        public static final int vvMain;
        public static final int vvMainVideoThumbnail;
        /**
         * webView differs from webview on the next line only by case, and Java treats them as
         * separate fields. webView is 2131625283, assigned in the static block. webview is the
         * inline constant 2131623946. Swapping one for the other resolves to a different view.
         */
        public static final int webView;
        public static final int webview = 2131623946;
        public static final int webview_adv = 2131624032;
        public static final int weibo_ctvatinfo = 2131624525;
        public static final int weibo_icon = 2131624523;
        public static final int weibo_name = 2131624524;
        public static final int word_hint_view = 2131624738;
        public static final int wv = 2131624033;
        public static final int wv_Refresh_Youku = 2131624481;
        public static final int xg_comment = 2131624438;
        public static final int xg_comment_btn = 2131624439;
        public static final int xg_sms = 2131624442;
        public static final int xg_sms_btn = 2131624443;
        public static final int xg_xg = 2131624440;
        public static final int xg_xg_btn = 2131624441;
        public static final int xlistview_header_arrow;
        public static final int xlistview_header_content;
        public static final int xlistview_header_hint_textview;
        public static final int xlistview_header_progressbar;
        public static final int xlistview_header_text = 2131625310;
        public static final int year = 2131624558;
        public static final int yinsi_chat_manage = 2131624450;
        public static final int yinsi_comment_manage = 2131624444;
        public static final int yinsi_linear_comment_childs = 2131624445;
        public static final int yinsi_linear_fav_public_childs = 2131624463;
        public static final int yinsi_linear_friend_public_childs = 2131624455;
        public static final int yinsi_linear_idol_public_childs = 2131624459;
        public static final int yinsi_linear_sms_childs = 2131624451;
        public static final int youku_video_player_layout = 2131624468;
        public static final int youku_video_player_view = 2131624469;
        public static final int ypvDetailVideo;
        public static final int zanlist_webview = 2131625452;
        public static final int zoomin = 2131623957;
        public static final int zoomout = 2131623958;

        static {
            // This block runs once, when Id is first initialized, and before any of its fields can
            // be read from outside. No assignment here reads another field, so the order of these
            // lines does not change any result.
            BtnVideoImmediatelyComment = 2131625316;
            RelationVideoItemImage = 2131625328;
            appRecommend_search = 2131624038;
            appRecommend_tab_bar = 2131624040;
            btnBackToList = 2131624039;
            btnChangeSinaAccount = 2131624425;
            btnChangeTencentAccount = 2131624422;
            btnCmt = 2131624546;
            btnConfigGifFps = 2131624092;
            btnConfigItemAbout = 2131624107;
            btnConfigItemAppRecomm = 2131624102;
            btnConfigItemCheckNew = 2131624100;
            btnConfigItemFeedback = 2131624097;
            btnConfigItemLogin = 2131624087;
            btnConfigItemRecommend = 2131624094;
            btnDownload = 2131624508;
            btnLocalVideoShare = 2131624961;
            btnNavigationNext = 2131624115;
            btnNavigationPrevious = 2131624112;
            btnNewItemDelete = 2131624962;
            btnNewItemEdit = 2131624947;
            btnRec = 2131624512;
            btnRemove = 2131624545;
            btnShare = 2131624938;
            btnShowWelcomePage = 2131624012;
            btnSkip = 2131624887;
            btnStart = 2131624437;
            btnVideoPlayOrPause = 2131624951;
            btnVideoPlayZoom = 2131624955;
            btn_Back = 2131624259;
            btn_backRootPath = 2131624254;
            cb_selectAll = 2131624260;
            cb_select_one_folder = 2131624630;
            ckbEnableSinaShare = 2131625198;
            color_image = 2131624510;
            cpb_loadFileProgress = 2131624256;
            edit = 2131624160;
            etCmtContent = 2131624544;
            etRecommend_content = 2131624221;
            etShareContent = 2131625147;
            etVideoPlaySubmitComment = 2131625231;
            flAddressList = 2131624042;
            flSinaFansList = 2131624044;
            flTencentFansList = 2131624046;
            fl_main_frame_layout = 2131624191;
            freeback_imageview = 2131624099;
            freeback_text = 2131624098;
            gvPlatformList = 2131625205;
            header_add_fan = 2131624863;
            header_fans = 2131624862;
            header_loved = 2131624860;
            header_summary = 2131624859;
            ibVideoPlayCloseComment = 2131625229;
            ibVideoPlayComment = 2131624386;
            ibVideoPlayShare = 2131624387;
            ibVideoPlaySubmitComment = 2131625230;
            ibVideoPlayZan = 2131624385;
            incPublicTitleBar = 2131624201;
            ivAppIcon = 2131624506;
            ivAuthorHead = 2131625287;
            ivChangeSina = 2131624423;
            ivDetailVideoThumbnail = 2131625284;
            ivFansHead = 2131624513;
            ivItemImage = 2131624530;
            ivLocalVideoPlayBtn = 2131624944;
            ivLogo = 2131624886;
            ivMainVideoHead = 2131624934;
            ivSelectedFrame = 2131624531;
            ivThumbnail = 2131624152;
            ivUploadVideoAccident = 2131624948;
            ivVideoOptionSpecify = 2131624382;
            iv_bottom_bar_home = 2131625079;
            iv_bottom_bar_home_text = 2131625080;
            lblacklist = 2131624108;
            left = 2131624050;
            letv_layout_player = 2131625282;
            liear_top = 2131624376;
            listview = 2131624159;
            llLoadingWaiting = 2131624118;
            llSaveContentForShare = 2131625148;
            llShares = 2131625204;
            llVideoBaseInfo = 2131625289;
            llVideoDetailActivity = 2131624373;
            llVideoDetailPlayerBottom = 2131624950;
            llVideoDetailPlayerTop = 2131625294;
            llVideoShareLayoutInit = 2131625332;
            ll_main_discover_square_layout = 2131624977;
            ll_myshare_layout = 2131625146;
            ll_new_message_layout = 2131624683;
            llfiltersContainer = 2131624106;
            localVideoPlayer = 2131625042;
            local_collect = 2131624873;
            local_friend = 2131624871;
            local_head_edit = 2131624861;
            local_head_head = 2131624854;
            local_head_nick = 2131624856;
            local_idol = 2131624872;
            local_menu = 2131624868;
            local_shared = 2131624870;
            local_to_setting = 2131624864;
            local_video = 2131624869;
            lpushxgtime = 2131624091;
            lvAddressList = 2131624043;
            lvAppsList = 2131624035;
            lvCmtsList = 2131624548;
            lvMyVideoList = 2131624172;
            lvSinaFansList = 2131624045;
            lvTencentFansList = 2131624047;
            lvVideoPlatform = 2131624105;
            lv_folderList = 2131624257;
            lv_footer_arrow = 2131625306;
            lv_footer_content = 2131625303;
            lv_footer_hint_textview = 2131625305;
            lv_footer_progressbar = 2131625307;
            lv_main_message_recently_contact_listview = 2131624703;
            lxg = 2131624090;
            lyinsi = 2131624089;
            m_superRangeSeekBar = 2131624427;
            main_message_attention = 2131624684;
            main_message_chat = 2131624699;
            main_message_comment = 2131624689;
            main_message_like = 2131624694;
            menu_dynamic_webview = 2131624969;
            menu_find_hot = 2131624973;
            menu_find_near = 2131624974;
            menu_find_squaree = 2131624972;
            menu_hot_webview = 2131624970;
            menu_near_webview = 2131624976;
            menu_squaree_webview = 2131624978;
            menufind_viewpager = 2131624975;
            mlocalvideoframeLayout = 2131625041;
            mpreviewframe = 2131624941;
            not_login_layout_btn = 2131625026;
            not_login_view_layout = 2131625025;
            pbApkDownload = 2131624182;
            pb_main_message_data_loading = 2131624704;
            ptrRelatedVideoList = 2131625325;
            ptrVideoCommentList = 2131625314;
            rbAddressBook = 2131624517;
            rbConversion = 2131625149;
            rbEnableLocationShare = 2131625151;
            rbPrivateShare = 2131625202;
            rbPublicShare = 2131625201;
            rbSinaFans = 2131624516;
            rbVideoComment = 2131624380;
            rbVideoDetails = 2131624379;
            rbVideoRelation = 2131624381;
            rbatweibo = 2131625150;
            rflVideoDetailPlayer = 2131624374;
            right = 2131624431;
            right_cmt_msg = 2131624693;
            right_cmt_nomarl = 2131624692;
            right_idol_msg = 2131624688;
            right_idol_nomarl = 2131624687;
            right_like_msg = 2131624698;
            right_like_nomarl = 2131624697;
            rlCmtLayout = 2131624542;
            rlCompetencePrivate = 2131625203;
            rlLoadLocalVideo = 2131624850;
            rlLocalVideoShare = 2131624960;
            rlMainLayout = 2131624178;
            rlMainVideoListItemTop = 2131624933;
            rlVideo = 2131624375;
            rlVideoImportFramePreview = 2131624418;
            rlVideoNoCmt = 2131625315;
            rlVideoNoRelated = 2131625326;
            rlVideoPlayReadyInfo = 2131625285;
            rlVideoThumbnail = 2131624942;
            rootview = 2131625040;
            sbVideoDetailPlayer = 2131624954;
            share_content_layout = 2131624420;
            share_gif = 2131625334;
            share_video = 2131625333;
            simi_gridview = 2131625208;
            sina_text = 2131625199;
            slInviteeList = 2131624041;
            slVideoOption = 2131624383;
            slWelcome = 2131624435;
            stepvip = 2131624857;
            texture_view_player = 2131623945;
            // title is a separate field from tv_title (2131624123), tvTitle (2131624114) and
            // tv_Title (2131624426). Each name maps to its own number.
            title = 2131624018;
            tvAccountNameSina = 2131624424;
            tvAccountNameTencent = 2131624421;
            tvAddressName = 2131624511;
            tvAppDescr = 2131624509;
            // tvAppName and tvAppname on the next line differ only in the case of one letter. They
            // hold different ids: 2131624507 and 2131625262.
            tvAppName = 2131624507;
            tvAppname = 2131625262;
            tvCurrentFps = 2131624093;
            tvCurrentVersion = 2131624101;
            tvFansNick = 2131624514;
            tvItemCaption = 2131624532;
            tvItemDuration = 2131624419;
            tvKXVideoOption = 2131624876;
            tvLocalVideoOption = 2131624877;
            tvLocalVideoTime = 2131624958;
            tvLoginName = 2131624088;
            tvMainVideoAuthor = 2131624939;
            tvMainVideoDuration = 2131624946;
            tvMainVideoTime = 2131624937;
            tvMainVideoTitle = 2131624936;
            tvNoCmtHint = 2131624550;
            tvNoMore = 2131625308;
            tvNoVideos = 2131624171;
            tvOfficalSinaWeibo = 2131624016;
            tvOfficalWebsite = 2131624015;
            tvRecommend_instr = 2131624222;
            tvRelatedVideoPlaterTimer = 2131625330;
            tvRelatedVideoTitle = 2131625329;
            tvShowUserInfohint = 2131624858;
            // tvTitle is 2131624114 and is not interchangeable with tv_title or tv_Title, which
            // map to other views.
            tvTitle = 2131624114;
            tvUpload = 2131624177;
            tvVersion = 2131624017;
            tvVideoAuditInfo = 2131624940;
            tvVideoAuthor = 2131625292;
            tvVideoNoRelated = 2131625327;
            tvVideoPlayDetailedAuthor = 2131625320;
            tvVideoPlayDetailedCommentNum = 2131625321;
            tvVideoPlayDetailedPlayNum = 2131625323;
            tvVideoPlayDetailedPlayTime = 2131625318;
            tvVideoPlayDetailedTitle = 2131625317;
            tvVideoPlayDetailedType = 2131625322;
            tvVideoPlayDetailedUploadTime = 2131625319;
            tvVideoPlayDetailedZan = 2131625324;
            tvVideoPlayRemainTime = 2131624953;
            tvVideoPlayTime = 2131624952;
            tvVideoPlayTimes = 2131625293;
            tvVideoTime = 2131625291;
            tvVideoTitle = 2131625290;
            tvVideoTitleTop = 2131625295;
            tvVideoViewCount = 2131624957;
            tv_BeginScan = 2131624258;
            // tv_Title differs from tv_title only by case. It holds 2131624426, while tv_title is
            // the inline constant 2131624123.
            tv_Title = 2131624426;
            tv_bottom_bar_discover = 2131625075;
            tv_bottom_bar_dynamic = 2131625076;
            tv_bottom_bar_me = 2131625078;
            tv_bottom_bar_message = 2131625077;
            tv_folderPathName = 2131624629;
            tv_main_home_capture = 2131624682;
            tv_main_home_image_to_portauth = 2131624678;
            tv_main_home_image_to_video = 2131624680;
            tv_main_home_senior_edit = 2131624681;
            tv_main_home_setting = 2131624679;
            tv_main_message_attention_text = 2131624686;
            tv_main_message_chat_text = 2131624701;
            tv_main_message_comment_text = 2131624691;
            tv_main_message_like_text = 2131624696;
            // tv_message_no_data is the last blank final declared before the run of inline
            // constants begins. It gets its value here rather than at its declaration, so it
            // behaves like the other blank finals, not like its inline neighbours.
            tv_message_no_data = 2131624705;
            tv_rootPath = 2131624255;
            tvlocalViewCount = 2131624945;
            tvpDetailVideo = 2131625280;
            // umeng_fb_reply_content and umeng_fb_reply_date are blank finals.
            // umeng_fb_list_reply_header, declared just before them, is an inline constant. Only
            // that header id can serve as a switch case label.
            umeng_fb_reply_content = 2131625255;
            umeng_fb_reply_date = 2131625254;
            update_pbDownload = 2131625263;
            update_tvProcess = 2131625264;
            uploader_item_progress = 2131624949;
            video_details_icon = 2131625337;
            video_details_nick = 2131625338;
            video_details_setidol = 2131625339;
            // vvMain and vvMainVideoThumbnail are unrelated ids, 2131624412 and 2131624943. A
            // shared prefix in these names says nothing about how close their values are.
            vvMain = 2131624412;
            vvMainVideoThumbnail = 2131624943;
            // webView is set here to 2131625283. Code that needs the inline constant webview
            // (2131623946) must use the lowercase name.
            webView = 2131625283;
            xlistview_header_arrow = 2131625312;
            xlistview_header_content = 2131625309;
            xlistview_header_hint_textview = 2131625311;
            xlistview_header_progressbar = 2131625313;
            ypvDetailVideo = 2131625281;
        }
    }
}
