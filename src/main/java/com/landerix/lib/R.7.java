package com.landerix.lib;

// This file is an excerpt of the generated resource class R. It shows the nested drawable class,
// which holds the drawable resource identifiers; the rest of R is declared elsewhere.
public final class R {

	public static final class drawable {
		
		public static final int wechat_login_c=0x7f02072e;
		public static final int wechat_c=0x7f02072d;
		public static final int tencent_uc=0x7f02064a;
		public static final int tencent_c=0x7f020649;
		public static final int sina_weibo_login_c=0x7f020614;
		public static final int sina_uc=0x7f020613;
		public static final int sina_c=0x7f020612;
	
		
	public static final int default_avatar = 0x7f020160;
	public static final int groups_icon = 0x7f02026f;
	public static final int default_image = 0x7f020162;
	public static final int chatfrom_voice_playing = 0x7f020115;
	public static final int chatto_voice_playing = 0x7f020123;
	public static final int btn_range_thumb_us=0x7f0200b4;
    public static final int webprogress_horizontal=0x7f02072c;
    public static final int public_title_bar_back=0x7f02050e;
    public static final int public_title_bar_white_bg=0x7f020516;
    public static final int public_title_sure =0x7f02051c;
    public static final int public_title_sure_n=0x7f02051d;
    public static final int setting_divider=0x7f0205d1;
    public static final int btn_range_thumb =0x7f0200b3;
    public static final int spinner_black_48=0x7f020628;
    public static final int white_back=0x7f02073b;
    public static final int white_back_n=0x7f02073c;
    public static final int white_back_p=0x7f02073d;
    public static final int video_cmt_def_head=0x7f020691;
    public static final int video_details_add_idol=0x7f0206b5;
    public static final int video_detail_player_progress_drag_n=0x7f0206ae;
    public static final int video_detail_player_progress_drag_p=0x7f0206af;
    public static final int edittext_back=0x7f020215;
    public static final int edit_clear=0x7f0201e7;
	
	public static final int tab_item_text_color = 0x7f020644;
    
	public static final int edit_crop_select_left=0x7f0201eb;
	public static final int main_refreash_btn = 0x7f0203e8;
	public static final int btn_progress_thumb = 0x7f0200b2;
	public static final int main_video_head_def = 0x7f02041a;
    public static final int video_classify_option_text_color = 0x7f02068d;
    public static final int video_comment_btn = 0x7f020693;
    public static final int main_assortment_selected = 0x7f020393;
    public static final int main_assortment_unselected = 0x7f020394;
    public static final int main_title_bar_back = 0x7f0203ff;
    public static final int loading_video = 0x7f020330;
    public static final int share_btn_n = 0x7f0205e0;
    public static final int share_btn_p = 0x7f0205e1;
    public static final int share_btn_text_color = 0x7f0205e2;
    public static final int share_file= 0x7f0205ec;
    public static final int sightseeing_file_text_color = 0x7f02060d;
    public static final int shishan_icon=0x7f020608;
    public static final int user_nicheng=0x7f020684;
    public static final int user_score=0x7f020686;
    public static final int user_phone=0x7f020685;
    public static final int user_email=0x7f020682;
    public static final int user_head_bind=0x7f020683;
    public static final int upload_video_selected=0x7f02067f;
    public static final int select_music_list_left_icon=0x7f02059e;
    public static final int select_music_scan_content_n =0x7f0205a9;
    public static final int select_music_scan_content_s=0x7f0205aa;
    public static final int select_music_scan_folder_n=0x7f0205b0;
    public static final int select_music_scan_folder_c=0x7f0205af;
    public static final int select_music_scan_content_select_all=0x7f0205ab;

    public static final int select_music_trim_n=0x7f0205b9;
    public static final int select_music_trim_button=0x7f0205b8;
    public static final int select_music_title_selected=0x7f0205b5;
    public static final int select_music_title_selected_icon=0x7f0205b6;
    public static final int select_music_title_text_color=0x7f0205b7;
    public static final int uploader_progress_bar_progress=0x7f020680;
    public static final int my_video_userinfo_sex_male=0x7f0204a1;
    public static final int my_video_userinfo_sex_female=0x7f0204a0;
    public static final int video_play_btn_small_nor=0x7f0206f0;
    public static final int my_video_user_head_def=0x7f02049c;
   public static final int editpage_conten_sharing_selector=0x7f020213;
   public static final int mymusic_n=0x7f0204a3;
   public static final int mymusic_p=0x7f0204a4;
   public static final int downmoremusic_n=0x7f0201cc;
   public static final int downmoremusic_p=0x7f0201cd;
   public static final int edit_crop_play_progress_bar=0x7f0201e9;
   public static final int edit_crop_proportion_selected=0x7f0201ea;
   public static final int share_bg_ed=0x7f0205de;
   public static final int share_bg=0x7f0205dd;
   public static final int share_back_key_selector=0x7f0205dc;
   public static final int share_ok_key_selector=0x7f0205f0;
   public static final int share_cancel_selector=0x7f0205e9;
   public static final int signin_local_gallry=0x7f02060e;
   public static final int share_file_type_ed=0x7f0205ed;
   public static final int share_file_type_nomal=0x7f0205ee;
   public static final int local_menu_radiobutton_p=0x7f020343;
   public static final int select_music_trim_p=0x7f0205ba;
   public static final int moment_edit_list_img_del=0x7f02046d;
   public static final int simi_share_ed=0x7f020610;
   public static final int simi_share_n=0x7f020611;
   public static final int theme_share_ed=0x7f02064f;
   public static final int theme_share_n=0x7f020650;
   public static final int radio_checked=0x7f020526;
   public static final int select_music_scan_folder_p=0x7f0205b2;
   public static final int invite=0x7f0202af;
   public static final int local_video_show_popup_window=0x7f020369;
   public static final int local_video_hide_popup_window=0x7f020358;
  public static final int video_details_idol_n=0x7f0206b6;
  public static final int video_details_idol_p=0x7f0206b7;
  public static final int finish_scan=0x7f020248;
  
  public static final int share_tb_back=0x7f020600;
  public static final int search_hository_bg=0x7f020583;
  public static final int icon_marka=0x7f02029b;
  public static final int title_shadow = 0x7f020654;
  public static final int vipprob = 0x7f020721;
  public static final int user_updatepwd=0x7f020687;
  public static final int vipimg=0x7f020720;
  public static final int select_music_state_play = 0x7f0205b4;
  public static final int select_music_state_pause = 0x7f0205b3;
  
  public static final int select_music_scan_content_back_root_p = 0x7f0205a8;
  public static final int select_music_scan_content_back_root_e = 0x7f0205a6;
  public static final int select_music_scan_content_back_root_n = 0x7f0205a7;
  public static final int select_music_scan_content_select_all_n = 0x7f0205ad;
  public static final int select_music_scan_content_select_all_c = 0x7f0205ac;
  public static final int select_music_scan_folder = 0x7f0205ae;
  
  public static final int white_btn_bgcolor = 0x7f02073f;

  public static final int sendcode_color = 0x7f0205cb;
  public static final int wechat_video_play = 0x7f02072f;
  
  public static final int share_btn=0x7F0205DF;
  
  public static final int tab_unread_bg=0x7f020646;
  
  public static final int upload_video_c=0x7f02067d;
  
  public static final int upload_video_n=0x7f02067e;
  
  public static final int img_cancel=0x7f0202a3;
  
  public static final int voice_unread=0x7f020723;
  
  public static final int timestampe_bg=0x7f020652;
  
  public static final int logo=0x7f020379;
  
  public static final int white_point=0x7f020740;
  
  
  public static final int teb_layer_text_color=0x7f020648;
  public static final int ssdk_auth_title_back=0x7f02062d;
  public static final int ssdk_logo=0x7f02062f;
  public static final int ssdk_title_div=0x7f020630;
  
  //录像
  public static final int video_recorder_stop_btn =0x7f020705;
  public static final int video_recorder_start_btn=0x7f020704;
  
  public static final int input_bar_bg_active=0x7f0202aa;
  public static final int input_bar_bg_normal=0x7f0202ab;
  public static final int video_commenton_hint=0x7f020694;
  
  public static final int  video_play_load_progressbg=0x7f0206f5;
  
  public static final int tab_contact_list_bg=0x7f020642;
  
  public static final int simi_share_drawleft=0x7f02060f;
  
  public static final int remove_text_btn=0x7f020545;
  public static final int voice_call_hangup_bg=0x7f020722;
  
  public static final int gray_point=0x7f02026d;
  
  public static final int ee_1=0x7f020216;
  public static final int ee_10=0x7f020217;
  public static final int ee_11=0x7f020218;
  public static final int ee_12=0x7f020219;
  public static final int ee_13=0x7f02021a;
  public static final int ee_14=0x7f02021b;
  public static final int ee_15=0x7f02021c;
  public static final int ee_16=0x7f02021d;
  public static final int ee_17=0x7f02021e;
  public static final int ee_18=0x7f02021f;
  public static final int ee_19=0x7f020220;
  public static final int ee_2=0x7f020221;
  public static final int ee_20=0x7f020222;
  public static final int ee_21=0x7f020223;
  public static final int ee_22=0x7f020224;
  public static final int ee_23=0x7f020225;
  public static final int ee_24=0x7f020226;
  public static final int ee_25=0x7f020227;
  public static final int ee_26=0x7f020228;
  public static final int ee_27=0x7f020229;
  public static final int ee_28=0x7f02022a;
  public static final int ee_29=0x7f02022b;
  public static final int ee_3=0x7f02022c;
  public static final int ee_30=0x7f02022d;
  public static final int ee_31=0x7f02022e;
  public static final int ee_32=0x7f02022f;
  public static final int ee_33=0x7f020230;
  public static final int ee_34=0x7f020231;
  public static final int ee_35=0x7f020232;
  public static final int ee_4=0x7f020233;
  public static final int ee_5=0x7f020234;
  public static final int ee_6=0x7f020235;
  public static final int ee_7=0x7f020236;
  public static final int ee_8=0x7f020237;
  public static final int ee_9=0x7f020238;
  public static final int video_play=0x7f0206ef;
  public static final int rangseekbarbaidu_hint=0x7f02052e;

  public static final int save_and_share_sina=0x7f020558;

  public static final int record_animate_01=0x7f020532;
  public static final int record_animate_02=0x7f020533;
  public static final int record_animate_03=0x7f020534;
  public static final int record_animate_04=0x7f020535;
  public static final int record_animate_05=0x7f020536;
  public static final int record_animate_06=0x7f020537;
  public static final int record_animate_07=0x7f020538;
  public static final int record_animate_08=0x7f020539;
  public static final int record_animate_09=0x7f02053a;
  public static final int record_animate_10=0x7f02053b;
  public static final int record_animate_11=0x7f02053c;
  public static final int record_animate_12=0x7f02053d;
  public static final int record_animate_13=0x7f02053e;
  public static final int record_animate_14=0x7f02053f;
  
  public static final int unconnected=0x7f020675;
  
  public static final int uplader_item_progress_bg=0x7f02067a;

  public static final int recording_text_hint_bg = 0x7f020542;
  
  public static final int video_trim_time_item=0x7F02071B;
 public static final int config_item_btn_icon = 0x7F020140;
 public static final int slidetab_bg_press = 0x7F020619;
 
 public static final int upload_video_accident_simi=0x7f02067c;
 public static final int upload_video_accident_public=0x7f02067b;

 public static final int tabpager_indicator_selected = 0x7f020647;

 public static final int set_video_thumnail=0x7f0205cc;

 public static final int hx_chat = 0x7f020286;

 public static final int actionbar_camera_icon = 0x7f020016;
 public static final int addidoled = 0x7f02001f;
 public static final int alert_button_text_color = 0x7f02002b;
 public static final int app_panel_video_icon = 0x7f02003a;
 public static final int apps_icon_kx = 0x7f020059;
 public static final int apps_icon_kxlp = 0x7f02005a;
 public static final int apps_icon_xpk = 0x7f02005d;
 public static final int auth_follow_cb_chd = 0x7f020067;
 public static final int auth_follow_cb_unc = 0x7f020068;
 public static final int divider = 0x7f02017e;
 public static final int empty_photo = 0x7f02023a;
 public static final int kxsp_back_button_selector = 0x7f0202cd;
 public static final int loading_waiting_progress = 0x7f020331;
 public static final int logo_fav = 0x7f02037f;
 public static final int logo_pingbi = 0x7f020381;
 public static final int logo_qzone = 0x7f020383;
 public static final int mbottom = 0x7f020442;
 public static final int mbtn_pressed = 0x7f020443;
 public static final int mbtn_unpressed = 0x7f020444;
 public static final int mframe = 0x7f020455;
 public static final int mm_listitem = 0x7f020462;
 public static final int mm_listitem_grey = 0x7f020464;
 public static final int mmask = 0x7f02046c;
 public static final int new_friends_icon = 0x7f0204ad;
 public static final int pin = 0x7f0204c6;
 public static final int press_btn_range_thumb = 0x7f0204eb;
 public static final int priview_music_seekbar_tv_bg = 0x7f0204f3;
 public static final int select_music_scan_content = 0x7f0205a4;
 public static final int settings_normal = 0x7f0205da;
 public static final int settings_selected = 0x7f0205db;
 public static final int share_cancel_text_color = 0x7f0205ea;
 public static final int show_head_toast_bg = 0x7f020609;
 public static final int sidebar_background_pressed = 0x7f02060c;
 public static final int sixin_chat = 0x7f020616;
 public static final int sixin_chat_n = 0x7f020617;
 public static final int sixin_chat_p = 0x7f020618;
 public static final int smiley_add_btn = 0x7f02061a;
 public static final int smiley_add_btn_nor = 0x7f02061b;
 public static final int smiley_add_btn_pressed = 0x7f02061c;
 public static final int smiley_minus_btn = 0x7f02061d;
 public static final int smiley_minus_btn_nor = 0x7f02061e;
 public static final int smiley_minus_btn_pressed = 0x7f02061f;
 public static final int splash_gradient = 0x7f020629;
 public static final int step_text_color = 0x7f020631;
 public static final int tab_chat_bg = 0x7f020641;
 public static final int tab_setting_bg = 0x7f020645;
 public static final int theme_share = 0x7f02064e;
 public static final int title_back = 0x7f020653;
 public static final int to_group_details_normal = 0x7f020655;
 public static final int tonext = 0x7f020656;
 public static final int type_select_btn = 0x7f020669;
 public static final int type_select_btn_nor = 0x7f02066a;
 public static final int type_select_btn_pressed = 0x7f02066b;
 public static final int unconnected_refreash_n = 0x7f020676;
 public static final int unconnected_refreash_p = 0x7f020677;
 public static final int unread_count_bg = 0x7f020678;
 public static final int usereditbg = 0x7f020688;
 public static final int video_cmt_btn_n = 0x7f02068f;
 public static final int video_cmt_btn_p = 0x7f020690;
 public static final int video_cmt_edit_shape = 0x7f020692;
 public static final int video_detail_player_progress = 0x7f0206ac;
 public static final int video_detail_player_progress_drag = 0x7f0206ad;
 public static final int video_download_btn_nor = 0x7f0206b9;
 public static final int video_play_n = 0x7f0206f6;
 public static final int video_play_p = 0x7f0206f7;
 public static final int video_trim_bg = 0x7f02071a;
 public static final int vpi__dark_theme = 0x7f02072a;
 public static final int vpi__tab_indicator = 0x7f02072b;
 public static final int wole_icon = 0x7f020742;
 public static final int youku_icon = 0x7f020757;

	}
}
