/*
 * Gathers fixed integer identifiers into nine nested holder classes, one per kind of entry, so
 * other code names each number through a qualified field such as XpkResources.XpkId.addVideo
 * instead of writing the literal. Nothing is computed at run time: every int field is static final
 * and set from a literal, and the only other members are the int arrays in XpkStyleable. Many
 * simple names recur in several nested classes with unrelated values, so only the enclosing class
 * picks the right number. In XpkStyleable, each small index constant is a position inside the
 * array that shares its name prefix.
 */
package com.rd.xpkuisdk;

/** 查询资源ID **/
public final class XpkResources {

    /**
     * Holds 26 fields whose values rise strictly in the same order as their names, from 2130968582
     * at alpha_in to 2130968635 at slide_up_out. The run has gaps: no field holds any number from
     * 2130968584 to 2130968593, for example. So adding an offset to a neighbour's value does not
     * reliably reach another entry, and each field must be named directly. Each field is a
     * compile-time constant, so its number is copied into every class that reads it when that
     * class is compiled. A changed value therefore reaches a caller only after the caller is
     * rebuilt too.
     */
    public static final class XpkAnim {
        /**
         * alpha_in and alpha_out are adjacent at 2130968582 and 2130968583 only because the two
         * literals make them so. Code that wants the pair should name both fields, because an edit
         * to either literal would silently break arithmetic such as alpha_in + 1.
         */
        public static final int alpha_in = 2130968582;
        public static final int alpha_out = 2130968583;
        /**
         * The 7 in cycle_7 belongs to the name alone. The value 2130968594 carries no trace of it,
         * and no sibling such as a cycle_6 is defined, so a loop that builds names or numbers from
         * that digit would find nothing to match.
         */
        public static final int cycle_7 = 2130968594;
        public static final int editor_preview_slide_in = 2130968595;
        public static final int editor_preview_slide_out = 2130968596;
        public static final int fade_in = 2130968597;
        public static final int fade_out = 2130968598;
        public static final int hold = 2130968601;
        /**
         * live_setting_close sorts before live_setting_open because c precedes o, so its value,
         * 2130968603, is the lower of the pair. The order reflects spelling only and says nothing
         * about which of the two is used first.
         */
        public static final int live_setting_close = 2130968603;
        public static final int live_setting_open = 2130968604;
        public static final int main_reflesh = 2130968606;
        public static final int push_bottom_in = 2130968609;
        public static final int push_bottom_out = 2130968610;
        public static final int push_top_in = 2130968613;
        /**
         * push_top_in2 (2130968614) follows push_top_in (2130968613), and push_top_out2
         * (2130968616) follows push_top_out (2130968615). The trailing 2 names a separate entry
         * with its own number, so moving between a plain variant and its 2 variant means naming a
         * different field, not adjusting a value.
         */
        public static final int push_top_in2 = 2130968614;
        public static final int push_top_out = 2130968615;
        public static final int push_top_out2 = 2130968616;
        /**
         * scan_media is 2130968618 here, while XpkString.scan_media is 2131362751. The bare name
         * is ambiguous across this file, so callers must keep the XpkAnim qualifier. A lookup of
         * the wrong kind would otherwise receive a number drawn from another table, and it would
         * still compile because both are plain ints.
         */
        public static final int scan_media = 2130968618;
        public static final int slide_down_out = 2130968622;
        public static final int slide_in = 2130968623;
        public static final int slide_in_from_bottom = 2130968624;
        /**
         * slide_in (2130968623) is followed by slide_in_from_bottom (2130968624) and then
         * slide_in_from_top (2130968627). The two numbers between them belong to no field here,
         * which is another reason not to step from one slide field to the next by counting.
         */
        public static final int slide_in_from_top = 2130968627;
        public static final int slide_out = 2130968630;
        public static final int slide_out_to_bottom = 2130968631;
        public static final int slide_out_to_top = 2130968634;
        /**
         * slide_up_out closes the class as both the last name and the largest value, 2130968635. A
         * new field whose name sorts after it would need a value above that to keep this class's
         * pattern, though nothing in the code checks the pattern.
         */
        public static final int slide_up_out = 2130968635;
    }

    /**
     * Holds 95 fields listed in name order, with values that rise alongside the names from
     * 2131558401 at aboutlogin_titlebg. Each value is an identifier rather than packed channel
     * data. For example, XpkColor.black is the number 2131558414, and nothing in this class
     * records what it looks like. Code that needs the actual color must resolve the identifier
     * first instead of drawing with the field's int directly.
     */
    public static final class XpkColor {
        public static final int aboutlogin_titlebg = 2131558401;
        public static final int author_text_color = 2131558409;
        public static final int auto_tx_color = 2131558410;
        public static final int baseline_color = 2131558413;
        /**
         * XpkColor.black (2131558414) and XpkColor.text_black (2131558626) are two distinct
         * identifiers even though both names mention black. Switching a view from one to the other
         * changes which entry is looked up, and the numbers alone cannot show whether the two
         * entries resolve to the same thing.
         */
        public static final int black = 2131558414;
        public static final int border_no_checked = 2131558419;
        public static final int borderline_color = 2131558420;
        public static final int camera_list_back_color = 2131558439;
        public static final int color1 = 2131558440;
        public static final int create_video_or_color = 2131558449;
        public static final int create_video_title_color = 2131558450;
        public static final int create_video_type_color = 2131558451;
        public static final int crop_shadow_color = 2131558452;
        public static final int crop_shadow_wp_color = 2131558453;
        public static final int crop_wp_markers = 2131558454;
        public static final int darkgray = 2131558456;
        public static final int doodle_text_color = 2131558468;
        public static final int edit_page_bg = 2131558472;
        public static final int edit_page_hint = 2131558473;
        public static final int edit_rightbtn_textcolor = 2131558474;
        /**
         * gradient_button_back_color_begin and gradient_button_back_color_end are separate
         * identifiers, 2131558476 and 2131558477. Whatever combines them must read both fields,
         * since neither value encodes the other and their adjacency comes only from the two
         * literals.
         */
        public static final int gradient_button_back_color_begin = 2131558476;
        public static final int gradient_button_back_color_end = 2131558477;
        public static final int grid_listview_item_backgroup = 2131558483;
        public static final int grid_listview_item_outer = 2131558484;
        public static final int item_art_txcolor = 2131558487;
        public static final int item_duration_txcolor = 2131558488;
        public static final int item_line_bgcolor = 2131558489;
        public static final int item_songname_txcolor = 2131558491;
        public static final int item_title_bar_bg = 2131558492;
        public static final int item_title_txcolor = 2131558493;
        /**
         * kx_title_bar_bg (2131558496) is listed before kxblue (2131558497) because an underscore
         * has a lower character code than any lowercase letter. That is the comparison the names
         * in this class follow. Keeping it when inserting a field keeps the rising values in step
         * with the name order.
         */
        public static final int kx_title_bar_bg = 2131558496;
        public static final int kxblue = 2131558497;
        public static final int kxred = 2131558498;
        /**
         * After kxsp_video_trim_dialog_bgcolor at 2131558500, the next value is
         * local_menu_radiobutton_n at 2131558553, a jump of 53 with no field in between. The class
         * therefore covers only part of the numbers inside its range, and unused numbers cannot be
         * presumed free or invalid from this file.
         */
        public static final int kxsp_video_trim_dialog_bgcolor = 2131558500;
        public static final int local_menu_radiobutton_n = 2131558553;
        public static final int local_menu_radiobutton_spacing = 2131558554;
        public static final int main_classify_video_text_color = 2131558563;
        public static final int main_color = 2131558564;
        public static final int main_navigation_select_color = 2131558568;
        public static final int main_navigation_text_color = 2131558569;
        public static final int mainbg = 2131558572;
        /**
         * main_color (2131558564) and maincolor (2131558573) differ only by an underscore, yet
         * they are unrelated identifiers nine apart. A slip between them still compiles, so the
         * exact spelling has to be checked whenever a color field is wired to a view.
         */
        public static final int maincolor = 2131558573;
        public static final int mainmaincolor = 2131558574;
        public static final int message_item_line_color = 2131558575;
        public static final int message_item_textcolor = 2131558576;
        public static final int message_text_hint = 2131558577;
        public static final int music_text_background = 2131558578;
        public static final int music_text_selected = 2131558579;
        public static final int not_found_text_color = 2131558582;
        public static final int progress_between = 2131558587;
        public static final int progress_n = 2131558588;
        public static final int progress_progress = 2131558589;
        public static final int public_background_color = 2131558590;
        public static final int public_menu_back_color = 2131558592;
        public static final int public_titilebar_title_textcolor = 2131558593;
        public static final int public_title_text_color = 2131558596;
        /**
         * The base public_title_text_color is 2131558596, while public_title_text_color_d and
         * public_title_text_color_p are 2131558598 and 2131558599. The variants are not base plus
         * one and base plus two, because 2131558597 is held by no field here.
         */
        public static final int public_title_text_color_d = 2131558598;
        public static final int public_title_text_color_p = 2131558599;
        /**
         * rangeseekbarend sorts before rangeseekbarstart, so the end entry holds the lower number,
         * 2131558600, and the start entry holds 2131558601. Code reading the pair must pick each
         * by name rather than assume the start comes first.
         */
        public static final int rangeseekbarend = 2131558600;
        public static final int rangeseekbarstart = 2131558601;
        public static final int rangseekbar_progress_tvcolor = 2131558602;
        public static final int red = 2131558603;
        public static final int scan_music_dialog_color = 2131558609;
        public static final int search_hint_color = 2131558611;
        public static final int search_hository_item_color = 2131558612;
        public static final int search_hot_item_color = 2131558613;
        public static final int search_related = 2131558614;
        public static final int share_text_selector_color = 2131558616;
        public static final int share_titlebar_color = 2131558617;
        public static final int share_white = 2131558618;
        public static final int special_checked = 2131558619;
        public static final int speed_line_button_back_color = 2131558620;
        public static final int speed_line_button_text_color = 2131558621;
        public static final int square_checked_border = 2131558622;
        public static final int sub_menu_bgcolor = 2131558623;
        public static final int tab_item_checked_text_color = 2131558624;
        public static final int text_black = 2131558626;
        public static final int text_white = 2131558641;
        public static final int thumb_checked = 2131558642;
        public static final int titlebar_bg_color = 2131558643;
        public static final int titlebar_bg_new = 2131558644;
        public static final int transparent = 2131558647;
        /**
         * transparent_black, transparent_black80 and transparent_black95 are 2131558649,
         * 2131558650 and 2131558651. The digits in the names are not encoded in the values, and
         * transparent at 2131558647 leaves 2131558648 unassigned, so the family cannot be indexed
         * from one base value.
         */
        public static final int transparent_black = 2131558649;
        public static final int transparent_black80 = 2131558650;
        public static final int transparent_black95 = 2131558651;
        public static final int transparent_white = 2131558652;
        public static final int trash_border_color = 2131558653;
        public static final int trim_thumbnail_bg_color = 2131558654;
        public static final int video_Details_textview_text_color = 2131558659;
        public static final int video_share_enable_location_text_color = 2131558665;
        public static final int video_share_remove_text_color = 2131558666;
        public static final int weibo_input_text_color = 2131558677;
        public static final int white = 2131558678;
        public static final int wordbg = 2131558680;
        /**
         * xpksdk_main_bg_color holds the largest value in the class, 2131558681. That is 280 above
         * the smallest, while only 95 fields are listed, so most numbers in the span belong to no
         * field in XpkColor.
         */
        public static final int xpksdk_main_bg_color = 2131558681;
    }

    /**
     * Holds 177 fields listed in name order, but unlike XpkAnim and XpkColor, their values do not
     * rise with that order. activity_vertical_margin is 2131165333, and the next name,
     * add_media_width, drops to 2131165300. Values run from 2131165184 to 2131165621. Each is an
     * identifier with no magnitude that layout code could use directly, so it has to be resolved
     * before it serves as a size.
     */
    public static final class XpkDimen {
        public static final int activity_horizontal_margin = 2131165241;
        public static final int activity_setting_text_size = 2131165332;
        public static final int activity_vertical_margin = 2131165333;
        public static final int add_media_width = 2131165300;
        public static final int alert_listview_dialog_item_height = 2131165203;
        public static final int alert_listview_dialog_item_text_size = 2131165204;
        public static final int athaoyou = 2131165242;
        /**
         * audio_reset_layout_margin_bottom, at 2131165184, is the lowest value in the class even
         * though seven names sort before it. This shows that a field's position in this list says
         * nothing about the relative size of its number.
         */
        public static final int audio_reset_layout_margin_bottom = 2131165184;
        public static final int audio_speark = 2131165243;
        public static final int audio_tv_margin = 2131165301;
        /**
         * borderline_width2 and borderline_width4 are 2131165338 and 2131165339. The values are
         * consecutive even though the name digits differ by two, so the digits cannot be read back
         * from the numbers.
         */
        public static final int borderline_width2 = 2131165338;
        public static final int borderline_width4 = 2131165339;
        public static final int btn_down_width = 2131165302;
        public static final int btn_textsize = 2131165246;
        public static final int button_text_size = 2131165247;
        public static final int buttonpadding = 2131165248;
        public static final int camera_preview_layout_margin_bottom = 2131165346;
        public static final int classfiy_tabpage_text_size = 2131165249;
        public static final int classfiy_tabpage_title_minheight = 2131165250;
        public static final int classify_head_advertis_height = 2131165251;
        public static final int classify_head_advertis_text_size = 2131165252;
        public static final int comdialog_width = 2131165356;
        public static final int create_title_margintop = 2131165253;
        public static final int crop_aspect_text_size = 2131165358;
        public static final int crop_indicator_size = 2131165359;
        public static final int crop_min_side = 2131165360;
        public static final int crop_touch_tolerance = 2131165361;
        /**
         * Names compare character by character, so dimen_100 (2131165392) comes right after
         * dimen_10 (2131165391), and dimen_7 (2131165397) lands between dimen_60 and dimen_80. The
         * digits are text, and no member here turns a number like 10 into its field's identifier.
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
        public static final int downloading_minwidth = 2131165256;
        public static final int editview_text_size = 2131165257;
        public static final int filter_list_item_size = 2131165408;
        public static final int filter_list_padding_size = 2131165409;
        public static final int frag_music_menu_border_width = 2131165304;
        public static final int frag_music_menu_height = 2131165305;
        public static final int frag_music_menu_width = 2131165306;
        public static final int friend_item_w = 2131165258;
        public static final int handWidth = 2131165424;
        public static final int heand_w_h = 2131165259;
        public static final int hository_item_margin = 2131165260;
        public static final int hository_item_padding = 2131165261;
        public static final int hository_item_textsize = 2131165262;
        public static final int item_idol_name_tx_size = 2131165263;
        public static final int item_idol_summary_tx_size = 2131165264;
        public static final int linear_margintop = 2131165265;
        public static final int local_head_height = 2131165266;
        public static final int local_others = 2131165267;
        public static final int local_video_user_birthdate_text_size = 2131165465;
        public static final int local_video_user_name_text_size = 2131165466;
        public static final int login_text_size = 2131165471;
        public static final int main_classify_gvimg_item_text_size = 2131165268;
        public static final int main_classify_title_left_img_height = 2131165269;
        /**
         * main_classify_title_left_text_size drops to 2131165205 between neighbours at 2131165269
         * and 2131165270. Sorting these fields by value would scatter names that share a prefix,
         * so they are best located by name.
         */
        public static final int main_classify_title_left_text_size = 2131165205;
        public static final int main_top_text_height = 2131165270;
        public static final int mainhead = 2131165271;
        public static final int margin = 2131165272;
        public static final int marginTop = 2131165273;
        public static final int mix_audio_list_item_play_state_margin_left = 2131165185;
        public static final int mix_audio_list_item_play_state_margin_top = 2131165186;
        public static final int mix_audio_list_item_play_state_size = 2131165485;
        public static final int mix_audio_padding_size = 2131165487;
        public static final int music_btn_margin = 2131165328;
        public static final int music_item_height = 2131165490;
        public static final int music_item_width = 2131165491;
        public static final int music_line_margintop = 2131165313;
        public static final int oneheight = 2131165275;
        public static final int padding = 2131165276;
        public static final int pic_datetime_text_size = 2131165501;
        public static final int preview_margin = 2131165515;
        public static final int preview_rangseekbar_height = 2131165315;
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
        /**
         * related_video_text_size_14 (2131165282), video_cmt_text_size_14 (2131165591) and
         * text_size_14 (2131165551) share a suffix but hold three different identifiers. Replacing
         * one with another changes which entry is resolved, even if the entries happen to resolve
         * alike.
         */
        public static final int related_video_text_size_14 = 2131165282;
        public static final int related_video_text_size_18 = 2131165283;
        public static final int related_video_title_tv_size = 2131165284;
        public static final int relation_video_item_thumbnail_height = 2131165285;
        public static final int relation_video_item_thumbnail_width = 2131165286;
        public static final int save_gvPlatformList_width = 2131165287;
        public static final int save_share_athaoyou_height = 2131165288;
        public static final int save_share_linear_height = 2131165289;
        public static final int scaning_music_dialog_bottom_height = 2131165520;
        public static final int search_padding = 2131165291;
        public static final int search_title_textsize = 2131165292;
        public static final int select_music_bottom_left = 2131165190;
        public static final int select_music_bottom_padding = 2131165191;
        public static final int select_music_bottom_right = 2131165192;
        /**
         * select_music_list_margin (2131165521) sits amid fields sharing its prefix that are
         * numbered 2131165190 to 2131165195. A shared prefix does not place identifiers in one
         * numeric block.
         */
        public static final int select_music_list_margin = 2131165521;
        public static final int select_music_tab_layer_height = 2131165193;
        public static final int select_music_tab_layer_rb_size = 2131165194;
        public static final int select_music_text_size = 2131165195;
        public static final int select_pic_width = 2131165293;
        public static final int sendcode_width = 2131165294;
        public static final int setting_about_copyrightinfo_text_size = 2131165522;
        public static final int shadow_margin = 2131165524;
        public static final int share_and_save_btn_height = 2131165525;
        public static final int share_listview_height = 2131165295;
        public static final int sharevp_width = 2131165296;
        public static final int sightseeing_file_showFilePath_height = 2131165527;
        public static final int sightseeing_file_showList_item_marginLeft = 2131165528;
        public static final int sightseeing_file_showList_item_text_size = 2131165529;
        public static final int sightseeing_file_titleRight_margin = 2131165530;
        public static final int sightseeing_file_title_text_size = 2131165531;
        public static final int sore_item_textsize = 2131165224;
        public static final int speed_margin = 2131165323;
        public static final int splite_layout_height = 2131165324;
        public static final int state_width = 2131165534;
        public static final int style_src_margin = 2131165325;
        public static final int submit_width = 2131165297;
        public static final int tab_layer_radiobtn_right_margin = 2131165197;
        public static final int tabview_paddingBottom = 2131165539;
        public static final int tabview_paddingLeft = 2131165540;
        public static final int tabview_paddingRight = 2131165541;
        public static final int tabview_paddingRight_selected = 2131165542;
        public static final int tabview_paddingTop = 2131165543;
        /**
         * The text_size_ run climbs by one from text_size_10 at 2131165546, with text_size_11_5
         * taking 2131165548 between text_size_11 and text_size_12. The digits are part of each
         * name, and no formula here maps a size such as 13 to its field.
         */
        public static final int text_size_10 = 2131165546;
        public static final int text_size_11 = 2131165547;
        public static final int text_size_11_5 = 2131165548;
        public static final int text_size_12 = 2131165549;
        public static final int text_size_13 = 2131165550;
        public static final int text_size_14 = 2131165551;
        public static final int text_size_15 = 2131165552;
        public static final int text_size_16 = 2131165553;
        /**
         * There is no text_size_17, so text_size_18 (2131165554) directly follows text_size_16
         * (2131165553). The number between text_size_19 and text_size_20 (2131165556) and the one
         * between text_size_25 and text_size_30 (2131165562) have no field. A missing size must be
         * added as a new field, not reached by arithmetic.
         */
        public static final int text_size_18 = 2131165554;
        public static final int text_size_19 = 2131165555;
        public static final int text_size_20 = 2131165557;
        public static final int text_size_21 = 2131165558;
        public static final int text_size_22 = 2131165559;
        public static final int text_size_23 = 2131165560;
        public static final int text_size_25 = 2131165561;
        public static final int text_size_30 = 2131165563;
        public static final int text_size_rangseekbar = 2131165326;
        public static final int text_size_rangseekbar_bigger = 2131165580;
        public static final int thumbnail_height = 2131165329;
        public static final int thumbnail_width = 2131165330;
        public static final int top_title_text_size = 2131165226;
        public static final int ttf_item_height = 2131165331;
        public static final int video_cmt_et_min_height = 2131165588;
        public static final int video_cmt_hint_height = 2131165589;
        public static final int video_cmt_text_size_13 = 2131165590;
        public static final int video_cmt_text_size_14 = 2131165591;
        public static final int video_cmt_text_size_15 = 2131165592;
        public static final int video_cmt_text_size_16 = 2131165593;
        public static final int video_detail_player_margin_top = 2131165227;
        public static final int video_details_icon_w = 2131165299;
        public static final int video_editor_list_item_size = 2131165595;
        public static final int video_list_grid_duration_item_height = 2131165600;
        public static final int video_list_grid_item_height = 2131165200;
        public static final int video_list_grid_item_space_size = 2131165601;
        public static final int video_list_grid_item_width = 2131165201;
        public static final int video_list_view_item_divider_height = 2131165602;
        public static final int video_list_view_item_height = 2131165603;
        public static final int video_list_view_item_height_min = 2131165604;
        public static final int video_list_view_item_padding = 2131165605;
        public static final int video_list_view_thumb_item_height = 2131165606;
        public static final int video_list_view_thumb_item_width = 2131165607;
        public static final int wp_selector_dash_length = 2131165620;
        /**
         * wp_selector_off_length ends the class with its largest value, 2131165621. Being a
         * compile-time constant, it is inlined into readers like every field here.
         */
        public static final int wp_selector_off_length = 2131165621;
    }

    /**
     * Holds 84 fields whose values rise with their names, from 2130903068 at
     * activity_doodle_surface_view to 2130903417 at xpksdk_public_title_bar. Several names here
     * also appear in XpkId or XpkString with other numbers. A value from this class is only
     * meaningful where a layout of this kind is expected, even though the compiler accepts any
     * int.
     */
    public static final class XpkLayout {
        public static final int activity_doodle_surface_view = 2130903068;
        public static final int activity_edit_pic = 2130903072;
        public static final int activity_edit_preview = 2130903073;
        public static final int activity_image_duration = 2130903079;
        public static final int activity_more_music = 2130903088;
        public static final int activity_more_transition = 2130903089;
        public static final int activity_speed_prieview = 2130903104;
        public static final int activity_video_edit = 2130903114;
        public static final int activity_video_prieview = 2130903116;
        public static final int activity_video_rotate_crop = 2130903117;
        public static final int activity_video_ver_crop = 2130903121;
        public static final int alert_dialog = 2130903132;
        /**
         * alert_listview_dialog and alert_listview_dialog_item are separate entries, 2130903133
         * and 2130903134. The XpkDimen fields that extend the second name,
         * alert_listview_dialog_item_height and alert_listview_dialog_item_text_size, carry their
         * own unrelated numbers, so a shared prefix does not link values across classes.
         */
        public static final int alert_listview_dialog = 2130903133;
        public static final int alert_listview_dialog_item = 2130903134;
        public static final int audio_factor_seekbar = 2130903141;
        public static final int auto_hide_dialog = 2130903144;
        public static final int camera_filter_list_item = 2130903147;
        /**
         * dialog_for_split is 2130903163 here and 2131362188 in XpkString. The two fields share a
         * name but not a value, so the qualifier decides which one a call receives.
         */
        public static final int dialog_for_split = 2130903163;
        public static final int edit_video_menu = 2130903171;
        /**
         * edit_video_special_layout and edit_video_sub_layout are 2130903172 and 2130903173 here,
         * but 2131624599 and 2131624600 in XpkId. Passing the XpkId field where this one is
         * expected, or the reverse, compiles cleanly and resolves a different entry.
         */
        public static final int edit_video_special_layout = 2130903172;
        public static final int edit_video_sub_layout = 2130903173;
        public static final int folder_item = 2130903182;
        public static final int fragment_doodle_layout = 2130903186;
        public static final int fragment_theme = 2130903193;
        public static final int fragment_video_edit_audio = 2130903194;
        public static final int fragment_video_edit_filter = 2130903195;
        public static final int fragment_video_edit_music = 2130903196;
        public static final int fragment_video_edit_transition = 2130903197;
        public static final int fragment_video_more_audio = 2130903198;
        public static final int group_item_layout = 2130903200;
        public static final int hroizontal_listview_layout = 2130903203;
        public static final int indicator_bar = 2130903206;
        public static final int item_edit_priview = 2130903208;
        public static final int item_ttf_layout = 2130903210;
        public static final int layout_dialog_title_view = 2130903213;
        public static final int layout_doodle_menu = 2130903214;
        public static final int layout_doodle_mosaic = 2130903215;
        public static final int layout_doodle_paint_color = 2130903216;
        public static final int layout_doodle_paint_size = 2130903217;
        public static final int layout_doodle_paint_style = 2130903218;
        public static final int layout_doodle_paint_style_item = 2130903219;
        public static final int layout_doodle_paint_ttf = 2130903220;
        public static final int main_camera = 2130903251;
        public static final int main_xpk = 2130903262;
        public static final int music_soundtrack_layout = 2130903269;
        public static final int number_picker_with_selector_wheel = 2130903279;
        public static final int photo_select_layout = 2130903282;
        public static final int popwind_layout = 2130903284;
        public static final int preview_edit = 2130903285;
        public static final int preview_edit_split = 2130903286;
        public static final int preview_video = 2130903287;
        public static final int public_menu = 2130903292;
        public static final int select_photo_list_item = 2130903343;
        /**
         * special_menu_layout is 2130903353 here and 2131625212 in XpkId. The identical name gives
         * no guarantee that the two refer to related entries, and the values show no arithmetic
         * relation.
         */
        public static final int special_menu_layout = 2130903353;
        public static final int style_item_layout = 2130903354;
        /**
         * The six subtitle_*_layout fields run from 2130903356 to 2130903361, with 2130903355
         * unused just before them. Their XpkId namesakes are spread unevenly from 2131625232 to
         * 2131625249, so a fixed offset between the two classes does not hold.
         */
        public static final int subtitle_add_layout = 2130903356;
        public static final int subtitle_color_layout = 2130903357;
        public static final int subtitle_menu_layout = 2130903358;
        public static final int subtitle_size_layout = 2130903359;
        public static final int subtitle_style_layout = 2130903360;
        public static final int subtitle_ttf_layout = 2130903361;
        public static final int traning_message = 2130903363;
        public static final int video_select_layout = 2130903384;
        public static final int xpk_dialog_advanced_progress = 2130903397;
        public static final int xpk_filter_horizontal_item_layout = 2130903398;
        public static final int xpk_horizontal_item_1 = 2130903399;
        public static final int xpk_horizontal_item_2 = 2130903400;
        public static final int xpk_music_horizontal_item = 2130903401;
        public static final int xpk_music_horizontal_item_layout = 2130903402;
        public static final int xpk_music_item_01 = 2130903403;
        public static final int xpk_mydownloadtransition_layout = 2130903404;
        public static final int xpk_mydownloadtransition_listview_layout = 2130903405;
        public static final int xpk_mymusic_child = 2130903406;
        public static final int xpk_mymusic_layout = 2130903407;
        public static final int xpk_progress_dialog = 2130903408;
        public static final int xpk_scan_media_dialog = 2130903409;
        public static final int xpk_sightseeing_file_folder = 2130903410;
        /**
         * xpk_transition_horizontal_item, xpk_transition_horizontal_item_2 and
         * xpk_transition_horizontal_item_layout are 2130903411, 2130903412 and 2130903413. The _2
         * suffix sorts before _layout because the digit has a lower character code than l.
         */
        public static final int xpk_transition_horizontal_item = 2130903411;
        public static final int xpk_transition_horizontal_item_2 = 2130903412;
        public static final int xpk_transition_horizontal_item_layout = 2130903413;
        public static final int xpk_webmusic_layout = 2130903414;
        public static final int xpk_webmv_layout = 2130903415;
        public static final int xpk_webtransition_layout = 2130903416;
        /**
         * From xpk_dialog_advanced_progress (2130903397) to xpksdk_public_title_bar (2130903417),
         * the 21 fields take every number in between. That unbroken run comes only from the listed
         * literals and gives no basis for deriving one field from another.
         */
        public static final int xpksdk_public_title_bar = 2130903417;
    }

    /**
     * Holds 368 fields whose values do not follow name order. addVideo (2131625058) is listed
     * before add_subtitle (2131624736) because uppercase V sorts before an underscore, yet its
     * value is higher. The values span 2131623936 at click_remove to 2131625385 at
     * titlebar_layout. Many names here also exist in other nested classes with different numbers.
     */
    public static final class XpkId {
        /**
         * Each field is a constant variable, so it can serve as a case label in a switch over an
         * int such as a view's identifier, which a non-final copy could not. The compiler rejects
         * a switch that repeats one value in two labels.
         */
        public static final int addVideo = 2131625058;
        /**
         * add_subtitle is 2131624736 here and 2131361979 in XpkString. The same name under two
         * qualifiers yields two unrelated numbers, so the class prefix must be kept when the field
         * is read.
         */
        public static final int add_subtitle = 2131624736;
        public static final int artname = 2131624995;
        public static final int audio_horizontal_scrollview = 2131624658;
        public static final int audio_subline_view = 2131624660;
        public static final int audio_subtitleline_media = 2131624659;
        public static final int auto_listview_drag = 2131625043;
        /**
         * bgColorPicker (2131624139) sorts before bgcolor (2131624134) because C has a lower
         * character code than c, yet its value is larger. In this class, list position and value
         * order often disagree, so neither can stand in for the other.
         */
        public static final int bgColorPicker = 2131624139;
        public static final int bgcolor = 2131624134;
        public static final int btnAlertCancel = 2131624504;
        public static final int btnCloseOrPauseRecord = 2131624893;
        public static final int btnExtra = 2131624502;
        public static final int btnFilterListControl = 2131624758;
        public static final int btnFlashModeCtrl = 2131624753;
        public static final int btnHelp = 2131624751;
        /**
         * btnPositive is 2131624499 and btnNegative is 2131624500. The listed-later positive field
         * holds the lower number, and the two are only one apart because of these literals, so a
         * handler must compare against the fields themselves.
         */
        public static final int btnNegative = 2131624500;
        public static final int btnPositive = 2131624499;
        public static final int btnQualityOrBlackScreen = 2131624894;
        public static final int btnRecord = 2131624194;
        public static final int btnSwitchCamera = 2131624752;
        public static final int btnWating = 2131624754;
        public static final int btn_Back = 2131624259;
        public static final int btn_backRootPath = 2131624254;
        public static final int btn_doodle_done = 2131624769;
        public static final int btn_doodle_undo = 2131624770;
        public static final int btnbeauty = 2131624755;
        public static final int cb_selectAll = 2131624260;
        public static final int cb_select_one_folder = 2131624630;
        public static final int chartView = 2131624428;
        public static final int child_hintview = 2131624996;
        /**
         * click_remove (2131623936), drag_handle, left_view_width, playhead_offset, playhead_type
         * and texture_view_player (2131623945) are the only fields below 2131624000. They are
         * scattered through the name order, which again shows that a low number does not mean an
         * early name.
         */
        public static final int click_remove = 2131623936;
        public static final int cpb_loadFileProgress = 2131624256;
        public static final int cvVideoCrop = 2131624413;
        public static final int dialog_sure = 2131624563;
        public static final int dialog_view = 2131624495;
        public static final int drag_handle = 2131623937;
        public static final int drag_image_duration = 2131624164;
        public static final int drag_speed = 2131624263;
        public static final int dragged_info_trash_View = 2131624150;
        public static final int duration = 2131625377;
        public static final int dv_doodle_view = 2131624120;
        public static final int edit_groups = 2131624589;
        public static final int edit_menu_view = 2131625046;
        public static final int edit_video_layout = 2131624587;
        public static final int edit_video_special_layout = 2131624599;
        public static final int edit_video_sub_layout = 2131624600;
        public static final int epvPreview = 2131624143;
        public static final int expandable_mymusic = 2131625003;
        public static final int exteditpic = 2131624130;
        public static final int flBlackScreen = 2131624895;
        public static final int fl_fragment_container = 2131624598;
        public static final int fragment_moremusic_layout = 2131624731;
        public static final int framePreview = 2131625069;
        public static final int frametopviewlayout = 2131624389;
        /**
         * funny is 2131625223 here and 2131362349 in XpkString. Code that has one of these numbers
         * in hand cannot tell from its value alone which class it came from, except by comparing
         * it against the fields.
         */
        public static final int funny = 2131625223;
        public static final int gotomoremusic = 2131624718;
        public static final int gridVideosDstArray = 2131625057;
        public static final int gridVideosSelector = 2131625039;
        public static final int group_filter_floder = 2131624743;
        public static final int gv_doodle_paint_style_grid = 2131624811;
        public static final int hlv_editing_media_object = 2131624729;
        public static final int hlv_show_styel_listview = 2131624746;
        public static final int hlv_transition_list = 2131624725;
        public static final int import_btn = 2131624968;
        public static final int import_info_text = 2131624967;
        public static final int import_progressBar = 2131624560;
        /**
         * inputmanager is 2131625240 here and 2130838188 in XpkDrawable. Both are ints, so a
         * mix-up between them compiles and only shows up when the wrong kind of entry is looked
         * up.
         */
        public static final int inputmanager = 2131625240;
        public static final int item_add = 2131625378;
        public static final int ivCropMode1x1 = 2131624417;
        public static final int ivCropModeNormal = 2131624416;
        public static final int ivExtra = 2131624501;
        public static final int ivItemExt = 2131624761;
        public static final int ivItemImage = 2131624530;
        public static final int ivOpenCamAnimBottom = 2131624896;
        public static final int ivOpenCamAnimLoading = 2131625072;
        public static final int ivOpenCamAnimTop = 2131624897;
        public static final int ivPhotoListSelected = 2131625194;
        public static final int ivPhotoListThumbnail = 2131625192;
        public static final int ivPlayerState = 2131624144;
        public static final int ivSelectedFrame = 2131624531;
        public static final int ivTraningMessage = 2131625252;
        public static final int ivVideoConver = 2131624414;
        public static final int ivVideoDur = 2131625193;
        public static final int iv_audio_record = 2131624716;
        public static final int iv_doodle_mosaic_cancel = 2131624799;
        public static final int iv_doodle_mosaic_done = 2131624803;
        public static final int iv_doodle_paint_style_item_image = 2131624812;
        public static final int iv_finishScan = 2131625153;
        public static final int iv_horizontal_item_image = 2131625349;
        public static final int iv_item_local_musci_thubmnail_layout = 2131624722;
        public static final int iv_item_selected = 2131625348;
        /**
         * Five numbered families interleave in blocks of five. For k from 1 to 4, rl_music_item_0k
         * is 2131625351 + 5(k − 1), followed in turn by ll_item_layout_0k, iv_item_thubmnail_0k,
         * tv_item_text_0k and iv_item_selected_0k. For example, iv_item_selected_04 is 2131625351
         * + 15 + 4 = 2131625370. The pattern holds only because of these literals.
         */
        public static final int iv_item_selected_01 = 2131625355;
        public static final int iv_item_selected_02 = 2131625360;
        public static final int iv_item_selected_03 = 2131625365;
        public static final int iv_item_selected_04 = 2131625370;
        public static final int iv_item_thubmnail = 2131625346;
        public static final int iv_item_thubmnail_01 = 2131625353;
        public static final int iv_item_thubmnail_02 = 2131625358;
        public static final int iv_item_thubmnail_03 = 2131625363;
        public static final int iv_item_thubmnail_04 = 2131625368;
        public static final int iv_mosaic_next = 2131624796;
        public static final int iv_mosaic_paint_image = 2131624797;
        public static final int iv_mosaic_privious = 2131624795;
        public static final int iv_music_item_local_image = 2131624723;
        public static final int iv_music_item_selected = 2131625373;
        public static final int iv_music_item_thubmnail = 2131625371;
        public static final int iv_music_itme_no_music = 2131624721;
        public static final int iv_music_network = 2131624720;
        public static final int iv_music_track_play = 2131624986;
        public static final int iv_select_music_state = 2131624997;
        public static final int iv_transition_item_imageview = 2131625381;
        public static final int last_music = 2131624987;
        public static final int left = 2131624050;
        public static final int left_view_width = 2131623939;
        public static final int linear_vol = 2131624392;
        public static final int linear_words = 2131624390;
        public static final int listview_ttf = 2131624137;
        public static final int living_bar = 2131624750;
        public static final int living_left = 2131624756;
        public static final int llButtons = 2131624498;
        public static final int llCropMode = 2131624415;
        public static final int llEditorGroups = 2131624588;
        public static final int llRangeSeekBar = 2131624998;
        public static final int ll_container_layout_id = 2131624726;
        public static final int ll_container_layout_id2 = 2131624730;
        public static final int ll_doodle_normal_layout = 2131624655;
        public static final int ll_doodle_setting_layout = 2131624663;
        public static final int ll_item_layout = 2131625380;
        /**
         * ll_item_layout (2131625380) is not the base of ll_item_layout_01 to ll_item_layout_04,
         * which are 2131625352 to 2131625367. It is a separate field 13 above the last of them, so
         * stripping a suffix does not lead to a related number.
         */
        public static final int ll_item_layout_01 = 2131625352;
        public static final int ll_item_layout_02 = 2131625357;
        public static final int ll_item_layout_03 = 2131625362;
        public static final int ll_item_layout_04 = 2131625367;
        public static final int ll_local_music_layout = 2131625350;
        public static final int ll_music_layout = 2131624713;
        public static final int ll_paint_color_bottom_layout = 2131624805;
        public static final int ll_to_video_selected_title = 2131624963;
        public static final int llfiltersContainer = 2131624106;
        public static final int localmusic_rbtn = 2131624198;
        public static final int lvContent = 2131624503;
        public static final int lvFilterList = 2131624759;
        public static final int lvItems = 2131624497;
        public static final int lv_folderList = 2131624257;
        public static final int mHandline = 2131624429;
        public static final int m_extRangeSeekBar = 2131625045;
        public static final int mediaObj_count = 2131624727;
        public static final int media_duration = 2131625383;
        public static final int media_id = 2131625382;
        public static final int media_viewpager = 2131624966;
        public static final int menu_line = 2131625087;
        public static final int more_music = 2131624989;
        public static final int more_music_view = 2131624735;
        public static final int mrangseekbar = 2131624999;
        public static final int mroot_priview_layout = 2131624140;
        public static final int musicDuration = 2131624984;
        public static final int musicInfo = 2131624992;
        public static final int musicgroup = 2131624196;
        public static final int musicname = 2131624981;
        public static final int musicpager = 2131624199;
        public static final int mvOverlay = 2131625071;
        public static final int mwebmusic_view = 2131625343;
        public static final int mwebmv_view = 2131625345;
        public static final int mwebview_singer = 2131625344;
        public static final int mwetransition_view = 2131625384;
        public static final int myDownloadTransitionListview = 2131625374;
        public static final int myhorscroll = 2131624719;
        public static final int mymusic_item = 2131624991;
        public static final int mymusic_item_content = 2131624990;
        public static final int mymusic_rbtn = 2131624197;
        public static final int next_music = 2131624988;
        public static final int node_title = 2131625001;
        public static final int np__numberpicker_input = 2131625036;
        public static final int pbPreview = 2131624262;
        public static final int pbProgress = 2131625073;
        public static final int playhead_offset = 2131623942;
        public static final int playhead_type = 2131623943;
        public static final int playstateLayout = 2131624985;
        public static final int prepare_split = 2131625067;
        /**
         * The nine ids preview_copy to preview_spilt fill 2131625047 through 2131625055, but not
         * in name order. preview_spilt is the lowest and preview_del the highest. XpkString has
         * same-named texts in name order from 2131362671, lacks preview_duration and adds
         * preview_error. Matching an id to its text by position would therefore pair the wrong
         * entries.
         */
        public static final int preview_copy = 2131625054;
        public static final int preview_crop = 2131625048;
        public static final int preview_del = 2131625055;
        public static final int preview_duration = 2131625052;
        public static final int preview_edit_layout = 2131625044;
        public static final int preview_edit_pic = 2131625053;
        public static final int preview_mirror = 2131625050;
        public static final int preview_rotate = 2131625049;
        public static final int preview_speed = 2131625051;
        public static final int preview_spilt = 2131625047;
        public static final int preview_videos_title_bar = 2131624253;
        public static final int priview_edit_split = 2131625062;
        public static final int priview_subtitle_line = 2131624733;
        public static final int progressView = 2131624146;
        public static final int public_menu_cancel = 2131625086;
        public static final int public_menu_sure = 2131625088;
        public static final int pv_video_edit_drawing_view = 2131624391;
        public static final int rbPhoto = 2131624965;
        public static final int rbVideo = 2131624964;
        /**
         * rb_theme through rb_doodle occupy 2131624590 to 2131624597 in this order: rb_theme,
         * rb_music, rb_audio, rb_word, rb_filter, rb_special, rb_transition, rb_doodle. That
         * sequence is not alphabetical, so it cannot be recovered from the sorted name list.
         */
        public static final int rb_audio = 2131624592;
        public static final int rb_doodle = 2131624597;
        public static final int rb_doodle_eraser = 2131624802;
        public static final int rb_doodle_paint = 2131624801;
        public static final int rb_doodle_paint_color = 2131624774;
        public static final int rb_doodle_paint_size = 2131624775;
        public static final int rb_doodle_paint_style = 2131624772;
        public static final int rb_doodle_paint_ttf = 2131624773;
        public static final int rb_filter = 2131624594;
        /**
         * rb_mosaic_style_00 to rb_mosaic_style_12 are consecutive, so each _nn equals 2131624782
         * + nn. For example, _07 is 2131624789. XpkDrawable's doodle_mosaic_style_background_
         * names run from _01 to _12, so those suffixes do not line up one to one with the thirteen
         * here.
         */
        public static final int rb_mosaic_style_00 = 2131624782;
        public static final int rb_mosaic_style_01 = 2131624783;
        public static final int rb_mosaic_style_02 = 2131624784;
        public static final int rb_mosaic_style_03 = 2131624785;
        public static final int rb_mosaic_style_04 = 2131624786;
        public static final int rb_mosaic_style_05 = 2131624787;
        public static final int rb_mosaic_style_06 = 2131624788;
        public static final int rb_mosaic_style_07 = 2131624789;
        public static final int rb_mosaic_style_08 = 2131624790;
        public static final int rb_mosaic_style_09 = 2131624791;
        public static final int rb_mosaic_style_10 = 2131624792;
        public static final int rb_mosaic_style_11 = 2131624793;
        public static final int rb_mosaic_style_12 = 2131624794;
        public static final int rb_music = 2131624591;
        public static final int rb_special = 2131624595;
        public static final int rb_theme = 2131624590;
        public static final int rb_transition = 2131624596;
        public static final int rb_word = 2131624593;
        public static final int rg_doodle_menu_group = 2131624771;
        public static final int rg_doodle_paint_eraser = 2131624800;
        public static final int rg_mosaic_menu_group = 2131624781;
        public static final int rgtxColor = 2131624131;
        /**
         * right is 2131624431 and left is 2131624050 here, while XpkString's left and right are
         * 2131362427 and 2131362738. None of the four values is derivable from another.
         */
        public static final int right = 2131624431;
        public static final int rlEditorControl = 2131624396;
        public static final int rlEditorMenuAndSubLayout = 2131624397;
        public static final int rlImageLayout = 2131624161;
        public static final int rlNoVideos = 2131625038;
        public static final int rlPreview = 2131624129;
        public static final int rlPreviewLayout = 2131624261;
        public static final int rlPreview_player = 2131624142;
        public static final int rlVideoCropFramePreview = 2131624162;
        public static final int rlVideoLayout = 2131624411;
        public static final int rl_doodle_pain_setting_layout = 2131624776;
        public static final int rl_doodle_paint_color_layout = 2131624779;
        public static final int rl_doodle_paint_size_layout = 2131624780;
        public static final int rl_doodle_paint_style_layout = 2131624777;
        public static final int rl_doodle_paint_ttf_layout = 2131624778;
        public static final int rl_drag_layout = 2131625056;
        public static final int rl_middle_layout = 2131624982;
        public static final int rl_music_item_01 = 2131625351;
        public static final int rl_music_item_02 = 2131625356;
        public static final int rl_music_item_03 = 2131625361;
        public static final int rl_music_item_04 = 2131625366;
        public static final int rl_music_soundtrack_layout = 2131624980;
        public static final int rl_time_layout = 2131624656;
        public static final int root = 2131624252;
        public static final int roottreeview = 2131624388;
        public static final int rrlIndicatorBar = 2131624749;
        public static final int rs_music_track_range_seek_bar = 2131624983;
        public static final int sItemIcon = 2131625375;
        public static final int save_special = 2131625217;
        public static final int sbEditor = 2131624163;
        public static final int sb_doodle_paint_size_seekbar = 2131624798;
        public static final int sb_musictrack_proportion = 2131624521;
        public static final int scan_sd = 2131625379;
        public static final int shadow_group = 2131624806;
        public static final int songname = 2131624993;
        public static final int sp_rg = 2131625214;
        public static final int sp_size = 2131625216;
        public static final int sp_style = 2131625215;
        public static final int sp_top_layout = 2131625213;
        public static final int special_menu_groups = 2131625222;
        public static final int special_menu_layout = 2131625212;
        public static final int special_more = 2131625225;
        public static final int special_style_gridview = 2131625218;
        public static final int split_PlayerState = 2131625061;
        public static final int split_cancel = 2131625066;
        public static final int split_item_progress = 2131625060;
        public static final int split_layout = 2131625059;
        public static final int split_sure = 2131625068;
        public static final int split_videoview = 2131625064;
        public static final int style_item_src = 2131625226;
        public static final int style_src = 2131625227;
        public static final int style_sub = 2131625248;
        public static final int subline_view = 2131625234;
        public static final int subtitle_add_layout = 2131625232;
        public static final int subtitle_color = 2131625244;
        public static final int subtitle_color_layout = 2131625235;
        public static final int subtitle_del_item = 2131624737;
        public static final int subtitle_et = 2131625238;
        public static final int subtitle_menu_group = 2131625241;
        public static final int subtitle_menu_layout = 2131625236;
        public static final int subtitle_picker = 2131624804;
        public static final int subtitle_save = 2131625239;
        public static final int subtitle_size = 2131625245;
        public static final int subtitle_size_layout = 2131625246;
        public static final int subtitle_size_linearlayout = 2131625220;
        public static final int subtitle_sizepicker = 2131625221;
        public static final int subtitle_stroke_black = 2131624809;
        public static final int subtitle_stroke_none = 2131624807;
        public static final int subtitle_stroke_white = 2131624808;
        /**
         * subtitle_style has three unrelated values in this file: 2131625242 here, 2130839100 in
         * XpkDrawable and 2131362871 in XpkString. Only the qualifier chooses among them.
         */
        public static final int subtitle_style = 2131625242;
        public static final int subtitle_style_layout = 2131625247;
        public static final int subtitle_ttf = 2131625243;
        public static final int subtitle_ttf_layout = 2131625249;
        public static final int subtitleline_media = 2131624734;
        /**
         * sure is 2131624135 here and 2131362874 in XpkString. The ids dialog_sure,
         * public_menu_sure and split_sure are further distinct numbers, so a shared word in names
         * does not imply a shared entry.
         */
        public static final int sure = 2131624135;
        public static final int svCameraPreview = 2131625070;
        public static final int svpriview = 2131624409;
        public static final int texture_view_player = 2131623945;
        /**
         * theFrame (2131624136) and theframe (2131624148) differ only in the case of one letter
         * and are distinct identifiers. Java names are case-sensitive, so both compile side by
         * side, and a slip between them passes the compiler unnoticed.
         */
        public static final int theFrame = 2131624136;
        public static final int the_priview_layout_content = 2131624141;
        public static final int the_split_btn_layout = 2131625065;
        public static final int theframe = 2131624148;
        public static final int theframelayout = 2131624398;
        public static final int thelinearDraggedLayout = 2131624149;
        public static final int thelocation = 2131625237;
        public static final int timeline_media = 2131625063;
        public static final int timeline_size = 2131625219;
        /**
         * title is 2131624018 and tvTitle is 2131624114. The two names are unrelated fields whose
         * numbers are 96 apart.
         */
        public static final int title = 2131624018;
        public static final int titlebar_layout = 2131625385;
        public static final int transition_radom = 2131624728;
        public static final int transitionpager = 2131624200;
        public static final int ttf = 2131624132;
        public static final int ttf_checked = 2131624766;
        public static final int ttf_img = 2131624763;
        public static final int ttf_pbar = 2131624765;
        public static final int ttf_state = 2131624764;
        public static final int tvAddProgress = 2131625233;
        public static final int tvDialogItem = 2131624505;
        public static final int tvEditorCurrentPos = 2131624410;
        public static final int tvEditorDuration = 2131624145;
        public static final int tvItemCaption = 2131624532;
        public static final int tvMessage = 2131624496;
        public static final int tvMusicVol = 2131624522;
        public static final int tvNoVideos = 2131624171;
        public static final int tvProgress = 2131624732;
        public static final int tvTimer = 2131624757;
        public static final int tvTitle = 2131624114;
        public static final int tv_BeginScan = 2131624258;
        public static final int tv_audio_audition = 2131624717;
        public static final int tv_audio_current_time = 2131624712;
        public static final int tv_audio_reset = 2131624715;
        public static final int tv_audio_tip = 2131624714;
        public static final int tv_cancelScan = 2131625155;
        public static final int tv_doodle_delete_text_view = 2131624662;
        public static final int tv_doodle_paint_size_text = 2131624810;
        public static final int tv_dooele_add_doodle_text_view = 2131624661;
        public static final int tv_folderPathName = 2131624629;
        public static final int tv_horizontal_list = 2131624724;
        public static final int tv_item_text = 2131625347;
        public static final int tv_item_text_01 = 2131625354;
        public static final int tv_item_text_02 = 2131625359;
        public static final int tv_item_text_03 = 2131625364;
        public static final int tv_item_text_04 = 2131625369;
        public static final int tv_mediaPathName = 2131625154;
        public static final int tv_message = 2131624562;
        public static final int tv_music_item_text = 2131625372;
        public static final int tv_music_origin = 2131624520;
        public static final int tv_progressNum = 2131624561;
        public static final int tv_rootPath = 2131624255;
        public static final int tv_scan_media = 2131625152;
        public static final int tv_video_current_time = 2131624657;
        public static final int txColorPicker = 2131624138;
        public static final int txcolor = 2131624133;
        /**
         * unclassified is 2131625224 here and 2131362952 in XpkString. The pair follows the same
         * rule as the other duplicated names: keep the qualifier.
         */
        public static final int unclassified = 2131625224;
        public static final int ver_seekbar = 2131624394;
        public static final int vertvMusicVol = 2131624393;
        public static final int vertv_music_origin = 2131624395;
        public static final int view_btn = 2131625376;
        public static final int viewhint = 2131624147;
        public static final int vvMain = 2131624412;
        /**
         * word_hint_view ends the list at 2131624738, far below titlebar_layout's 2131625385, the
         * largest value in the class. So the last name is not the largest value here.
         */
        public static final int word_hint_view = 2131624738;
    }

    /**
     * Holds 509 fields whose values rise with their names, so a base name and its suffixed
     * variants sit close together. The spacing between them depends on how many other names sort
     * in between. Many bases come with _n and _p variants, but some have only one, other suffixes,
     * or none. Each variant therefore has to exist as a field before code can refer to it.
     */
    public static final class XpkDrawable {
        /**
         * add_music, add_music_item, add_music_n and add_music_p take 2130837528 to 2130837531 in
         * that order because _i sorts before _n and _p. A variant sits directly above its base
         * only when no other name falls between them.
         */
        public static final int add_music = 2130837528;
        public static final int add_music_item = 2130837529;
        public static final int add_music_n = 2130837530;
        public static final int add_music_p = 2130837531;
        public static final int add_special_btn = 2130837533;
        public static final int add_subtitle_btn = 2130837534;
        public static final int alert_button_text_color = 2130837547;
        public static final int alert_dialog_bg = 2130837548;
        public static final int alert_dialog_color_bg = 2130837549;
        public static final int alert_dialog_negative_button = 2130837550;
        public static final int alert_dialog_positive_button = 2130837551;
        public static final int alert_listview_cancel = 2130837557;
        public static final int alert_progress_bg = 2130837560;
        public static final int audio_audition_n = 2130837598;
        public static final int audio_audition_p = 2130837599;
        public static final int audio_factor_drag = 2130837600;
        public static final int audio_factor_progress = 2130837601;
        public static final int audio_record_delete = 2130837602;
        public static final int audio_record_record = 2130837603;
        public static final int audio_reset_n = 2130837604;
        public static final int audio_reset_p = 2130837605;
        public static final int autoview_bg = 2130837613;
        public static final int autoview_dialog_sure_btn = 2130837614;
        /**
         * bomu_0 to bomu_5 run from 2130837626 to 2130837631, and bomu_icon follows at 2130837632
         * because i sorts after every digit. The gete_, huaijiu_, lengdiao_, lomo_, wucha_, yese_
         * and yishu_ families share this shape with different frame counts, so each family's count
         * must be read from its own fields.
         */
        public static final int bomu_0 = 2130837626;
        public static final int bomu_1 = 2130837627;
        public static final int bomu_2 = 2130837628;
        public static final int bomu_3 = 2130837629;
        public static final int bomu_4 = 2130837630;
        public static final int bomu_5 = 2130837631;
        public static final int bomu_icon = 2130837632;
        public static final int border_bg = 2130837634;
        public static final int btn_close = 2130837664;
        public static final int btn_close_n = 2130837665;
        public static final int btn_close_p = 2130837666;
        public static final int btn_pause = 2130837676;
        public static final int btn_play = 2130837677;
        public static final int btn_shutter_stop_record = 2130837685;
        public static final int btn_shutter_stop_record_p = 2130837686;
        public static final int btn_switch_camera = 2130837689;
        public static final int btn_switch_camera_n = 2130837690;
        public static final int btn_switch_camera_p = 2130837691;
        /**
         * camare_filter_0 to camare_filter_7 are 2130837708 to 2130837715, eight fields. XpkString
         * defines camare_filter_0 through camare_filter_21, so pairing the two classes by suffix
         * finds no field here for suffixes 8 to 21.
         */
        public static final int camare_filter_0 = 2130837708;
        public static final int camare_filter_1 = 2130837709;
        public static final int camare_filter_2 = 2130837710;
        public static final int camare_filter_3 = 2130837711;
        public static final int camare_filter_4 = 2130837712;
        public static final int camare_filter_5 = 2130837713;
        public static final int camare_filter_6 = 2130837714;
        public static final int camare_filter_7 = 2130837715;
        public static final int camare_flare_n = 2130837716;
        public static final int camare_flare_p = 2130837717;
        public static final int camare_loading = 2130837718;
        /**
         * camera_filter_ and the eight named camera_filter_ entries after it reuse the exact names
         * found in XpkString. In both classes they are consecutive in the same order: 2130837719
         * to 2130837727 here, and 2131362073 to 2131362081 there. The matching pairs differ by
         * 524354 today only because of these literals, so they must be paired by name.
         */
        public static final int camera_filter_ = 2130837719;
        public static final int camera_filter_aqua = 2130837720;
        public static final int camera_filter_blackboard = 2130837721;
        public static final int camera_filter_mono = 2130837722;
        public static final int camera_filter_negative = 2130837723;
        public static final int camera_filter_posterize = 2130837724;
        public static final int camera_filter_sepia = 2130837725;
        public static final int camera_filter_solarize = 2130837726;
        public static final int camera_filter_whiteboard = 2130837727;
        public static final int camera_flash_off = 2130837728;
        public static final int camera_help = 2130837729;
        public static final int camera_help_n = 2130837730;
        public static final int camera_help_p = 2130837731;
        /**
         * close is 2130837801, but close_n and close_p are 2130837806 and 2130837807. The four
         * numbers between them belong to no field in this class, so the base-then-variants pattern
         * does not fix the spacing.
         */
        public static final int close = 2130837801;
        public static final int close_n = 2130837806;
        public static final int close_p = 2130837807;
        public static final int copy = 2130837849;
        public static final int copy_n = 2130837850;
        public static final int copy_p = 2130837851;
        public static final int crop = 2130837852;
        public static final int crop_n = 2130837853;
        public static final int crop_p = 2130837854;
        public static final int day_picker_week_view_dayline_holo = 2130837855;
        /**
         * del, del_n, del_p and del_red are 2130837861 to 2130837864. XpkString.del is 2131362151,
         * which is another name that resolves differently under each qualifier.
         */
        public static final int del = 2130837861;
        public static final int del_n = 2130837862;
        public static final int del_p = 2130837863;
        public static final int del_red = 2130837864;
        public static final int dialog_advanced_progress_bg = 2130837867;
        public static final int dialog_cancel_btn = 2130837870;
        public static final int dialog_corners_bg = 2130837871;
        public static final int dialog_trans = 2130837875;
        public static final int divider = 2130837886;
        public static final int doodle_add_doodle = 2130837888;
        public static final int doodle_delete_background = 2130837889;
        public static final int doodle_delete_n = 2130837890;
        public static final int doodle_delete_p = 2130837891;
        public static final int doodle_eraser_background = 2130837892;
        public static final int doodle_eraser_n = 2130837893;
        public static final int doodle_eraser_p = 2130837894;
        public static final int doodle_mosaic_cancel_background = 2130837895;
        public static final int doodle_mosaic_done_background = 2130837896;
        public static final int doodle_mosaic_more_n = 2130837897;
        /**
         * doodle_mosaic_style_background_01 to doodle_mosaic_style_background_12 fill 2130837898
         * to 2130837909. The zero-padded suffixes keep character order and number order the same.
         */
        public static final int doodle_mosaic_style_background_01 = 2130837898;
        public static final int doodle_mosaic_style_background_02 = 2130837899;
        public static final int doodle_mosaic_style_background_03 = 2130837900;
        public static final int doodle_mosaic_style_background_04 = 2130837901;
        public static final int doodle_mosaic_style_background_05 = 2130837902;
        public static final int doodle_mosaic_style_background_06 = 2130837903;
        public static final int doodle_mosaic_style_background_07 = 2130837904;
        public static final int doodle_mosaic_style_background_08 = 2130837905;
        public static final int doodle_mosaic_style_background_09 = 2130837906;
        public static final int doodle_mosaic_style_background_10 = 2130837907;
        public static final int doodle_mosaic_style_background_11 = 2130837908;
        public static final int doodle_mosaic_style_background_12 = 2130837909;
        /**
         * Each doodle_mosaic_sytle_ number has three consecutive fields. For k from 1 to 12, the
         * plain name is 2130837910 + 3(k − 1), with _n one above it and _p two above. For example,
         * sytle_05 is 2130837922 and sytle_12_p is 2130837945. This holds only while the literals
         * stay as listed.
         */
        public static final int doodle_mosaic_sytle_01 = 2130837910;
        public static final int doodle_mosaic_sytle_01_n = 2130837911;
        public static final int doodle_mosaic_sytle_01_p = 2130837912;
        public static final int doodle_mosaic_sytle_02 = 2130837913;
        public static final int doodle_mosaic_sytle_02_n = 2130837914;
        public static final int doodle_mosaic_sytle_02_p = 2130837915;
        public static final int doodle_mosaic_sytle_03 = 2130837916;
        public static final int doodle_mosaic_sytle_03_n = 2130837917;
        public static final int doodle_mosaic_sytle_03_p = 2130837918;
        public static final int doodle_mosaic_sytle_04 = 2130837919;
        public static final int doodle_mosaic_sytle_04_n = 2130837920;
        public static final int doodle_mosaic_sytle_04_p = 2130837921;
        public static final int doodle_mosaic_sytle_05 = 2130837922;
        public static final int doodle_mosaic_sytle_05_n = 2130837923;
        public static final int doodle_mosaic_sytle_05_p = 2130837924;
        public static final int doodle_mosaic_sytle_06 = 2130837925;
        public static final int doodle_mosaic_sytle_06_n = 2130837926;
        public static final int doodle_mosaic_sytle_06_p = 2130837927;
        public static final int doodle_mosaic_sytle_07 = 2130837928;
        public static final int doodle_mosaic_sytle_07_n = 2130837929;
        public static final int doodle_mosaic_sytle_07_p = 2130837930;
        public static final int doodle_mosaic_sytle_08 = 2130837931;
        public static final int doodle_mosaic_sytle_08_n = 2130837932;
        public static final int doodle_mosaic_sytle_08_p = 2130837933;
        public static final int doodle_mosaic_sytle_09 = 2130837934;
        public static final int doodle_mosaic_sytle_09_n = 2130837935;
        public static final int doodle_mosaic_sytle_09_p = 2130837936;
        public static final int doodle_mosaic_sytle_10 = 2130837937;
        public static final int doodle_mosaic_sytle_10_n = 2130837938;
        public static final int doodle_mosaic_sytle_10_p = 2130837939;
        public static final int doodle_mosaic_sytle_11 = 2130837940;
        public static final int doodle_mosaic_sytle_11_n = 2130837941;
        public static final int doodle_mosaic_sytle_11_p = 2130837942;
        public static final int doodle_mosaic_sytle_12 = 2130837943;
        public static final int doodle_mosaic_sytle_12_n = 2130837944;
        public static final int doodle_mosaic_sytle_12_p = 2130837945;
        public static final int doodle_next_n = 2130837946;
        public static final int doodle_next_p = 2130837947;
        public static final int doodle_next_step_background = 2130837948;
        public static final int doodle_paint_background = 2130837949;
        public static final int doodle_paint_n = 2130837950;
        public static final int doodle_paint_p = 2130837951;
        public static final int doodle_previous_step_background = 2130837952;
        public static final int doodle_previous_step_n = 2130837953;
        public static final int doodle_previous_step_p = 2130837954;
        public static final int doodle_seek_bar_background = 2130837955;
        public static final int doodle_seek_bar_progress = 2130837956;
        public static final int doodle_seek_bar_thum = 2130837957;
        public static final int down = 2130837958;
        public static final int down_btn = 2130837959;
        public static final int down_more = 2130837960;
        public static final int draggable_grid_close_item = 2130837969;
        public static final int draggable_grid_close_item_n = 2130837970;
        /**
         * edit is 2130837976, while edit_n and edit_p are 2130838008 and 2130838009. Every edit_
         * name from edit_audio to edit_music_p sorts between them, so a variant is found by name,
         * not by its distance from the base. XpkString.edit is a separate 2131362233.
         */
        public static final int edit = 2130837976;
        public static final int edit_audio = 2130837979;
        public static final int edit_audio_n = 2130837983;
        public static final int edit_audio_p = 2130837984;
        public static final int edit_control = 2130837992;
        public static final int edit_crop_play_progress_bar = 2130837993;
        public static final int edit_del = 2130837997;
        public static final int edit_doodle = 2130837998;
        public static final int edit_doodle_n = 2130837999;
        public static final int edit_doodle_p = 2130838000;
        public static final int edit_filter = 2130838001;
        public static final int edit_filter_n = 2130838002;
        public static final int edit_filter_p = 2130838003;
        public static final int edit_music = 2130838005;
        public static final int edit_music_n = 2130838006;
        public static final int edit_music_p = 2130838007;
        public static final int edit_n = 2130838008;
        public static final int edit_p = 2130838009;
        public static final int edit_special = 2130838016;
        public static final int edit_special_n = 2130838017;
        public static final int edit_special_p = 2130838018;
        /**
         * edit_text_color has a _p variant at 2130838021 but no _n field. Code that builds variant
         * names from a base would ask for a name that does not exist.
         */
        public static final int edit_text_color = 2130838020;
        public static final int edit_text_color_p = 2130838021;
        public static final int edit_theme = 2130838022;
        public static final int edit_transition = 2130838023;
        public static final int edit_transition_n = 2130838024;
        public static final int edit_transition_p = 2130838025;
        public static final int edit_word = 2130838027;
        public static final int edit_word_n = 2130838028;
        public static final int edit_word_p = 2130838029;
        public static final int factor_progress = 2130838075;
        public static final int filter_gray = 2130838079;
        public static final int filter_gutongse = 2130838080;
        public static final int filter_lanseshike = 2130838081;
        public static final int filter_lengyan = 2130838082;
        public static final int filter_normal = 2130838083;
        public static final int filter_nuanyangyang = 2130838084;
        public static final int filter_p = 2130838085;
        public static final int filter_sepia = 2130838086;
        public static final int filter_youge = 2130838087;
        public static final int finish_scan = 2130838088;
        public static final int focus_focus_failed = 2130838107;
        public static final int focus_focused = 2130838108;
        public static final int focus_focusing = 2130838109;
        public static final int folder_n = 2130838110;
        public static final int folder_p = 2130838111;
        public static final int gallery_image_failed = 2130838118;
        public static final int gallery_video_failed = 2130838119;
        public static final int gete_0 = 2130838120;
        public static final int gete_1 = 2130838121;
        public static final int gete_2 = 2130838122;
        public static final int gete_3 = 2130838123;
        public static final int gete_icon = 2130838124;
        public static final int handleft = 2130838131;
        public static final int handline = 2130838132;
        public static final int handright = 2130838133;
        /**
         * The huaijiu_ family starts at _1, so its frames are huaijiu_1 to huaijiu_4 at 2130838144
         * to 2130838147, and a loop starting at 0 would ask for a missing name. huaijiu_icon is
         * 2130838148. huanjiu_icon, whose name differs, is a separate field at 2130838149.
         */
        public static final int huaijiu_1 = 2130838144;
        public static final int huaijiu_2 = 2130838145;
        public static final int huaijiu_3 = 2130838146;
        public static final int huaijiu_4 = 2130838147;
        public static final int huaijiu_icon = 2130838148;
        public static final int huanjiu_icon = 2130838149;
        public static final int ic_action_brush = 2130838153;
        public static final int ic_action_eraser = 2130838154;
        public static final int ic_action_next_step = 2130838155;
        public static final int ic_action_previous_step = 2130838156;
        public static final int ic_gallery_empty1 = 2130838159;
        public static final int ic_gallery_play = 2130838160;
        public static final int ic_gallery_stop = 2130838161;
        public static final int ic_icon_drawer_select_bg = 2130838162;
        public static final int ic_launcher = 2130838164;
        public static final int ic_playhead = 2130838165;
        public static final int icon_effects_default = 2130838168;
        public static final int inputmanager = 2130838188;
        public static final int inputmanager_n = 2130838189;
        public static final int inputmanager_p = 2130838190;
        public static final int item1 = 2130838203;
        public static final int item_background_holo_dark = 2130838204;
        public static final int item_background_holo_light = 2130838205;
        public static final int item_selected_02 = 2130838207;
        public static final int item_selected_flag_hide = 2130838208;
        public static final int item_selected_flag_show = 2130838209;
        public static final int lengdiao_0 = 2130838225;
        public static final int lengdiao_1 = 2130838226;
        public static final int lengdiao_2 = 2130838227;
        public static final int lengdiao_3 = 2130838228;
        public static final int lengdiao_4 = 2130838229;
        public static final int lengdiao_icon = 2130838230;
        public static final int line_hand = 2130838280;
        public static final int list_divider_holo_dark = 2130838282;
        public static final int list_divider_holo_light = 2130838283;
        public static final int list_focused_holo = 2130838284;
        public static final int list_longpressed_holo = 2130838285;
        public static final int list_pressed_holo_dark = 2130838286;
        public static final int list_pressed_holo_light = 2130838287;
        public static final int list_selector_background_transition_holo_dark = 2130838288;
        public static final int list_selector_background_transition_holo_light = 2130838289;
        public static final int list_selector_disabled_holo_dark = 2130838290;
        public static final int list_selector_disabled_holo_light = 2130838291;
        public static final int listview_divider_line = 2130838293;
        public static final int living_beauty = 2130838298;
        public static final int living_beauty_n = 2130838299;
        public static final int living_beauty_p = 2130838300;
        public static final int living_waiting = 2130838301;
        public static final int living_watting_n = 2130838302;
        public static final int living_watting_p = 2130838303;
        public static final int loading_scan_img = 2130838319;
        public static final int loading_waiting_progress = 2130838321;
        public static final int loading_waiting_progress_img = 2130838322;
        public static final int lomo_0 = 2130838410;
        public static final int lomo_1 = 2130838411;
        public static final int lomo_2 = 2130838412;
        public static final int lomo_3 = 2130838413;
        public static final int lomo_4 = 2130838414;
        public static final int lomo_5 = 2130838415;
        public static final int lomo_6 = 2130838416;
        public static final int lomo_icon = 2130838417;
        public static final int main_button_text_color = 2130838427;
        public static final int main_camera_blackscreen_btn_back = 2130838428;
        public static final int main_camera_blackscreen_btn_back_n = 2130838429;
        public static final int main_camera_blackscreen_btn_back_p = 2130838430;
        public static final int main_camera_continue_btn_back = 2130838433;
        public static final int main_camera_continue_btn_back_n = 2130838434;
        public static final int main_camera_continue_btn_back_p = 2130838435;
        public static final int main_camera_pause_btn_back = 2130838436;
        public static final int main_camera_pause_btn_back_n = 2130838437;
        public static final int main_camera_pause_btn_back_p = 2130838438;
        public static final int main_camera_quality_btn_back = 2130838439;
        public static final int main_camera_quality_btn_back_n = 2130838440;
        public static final int main_camera_quality_btn_back_p = 2130838441;
        public static final int main_camera_quality_hd_btn_back = 2130838442;
        public static final int main_camera_quality_hd_btn_back_n = 2130838443;
        public static final int main_camera_quality_hd_btn_back_p = 2130838444;
        public static final int main_entry_capture_bottom_back = 2130838449;
        public static final int main_video_list_view_item_more = 2130838562;
        public static final int media_item_selected = 2130838597;
        public static final int menu_cancel = 2130838598;
        public static final int menu_cancel_n = 2130838599;
        public static final int menu_cancel_p = 2130838600;
        public static final int menu_split = 2130838605;
        public static final int menu_split_n = 2130838606;
        public static final int menu_split_p = 2130838607;
        public static final int menu_sure = 2130838608;
        public static final int menu_sure_n = 2130838609;
        public static final int menu_sure_p = 2130838610;
        public static final int mirror = 2130838616;
        public static final int mirror_n = 2130838617;
        public static final int mirror_p = 2130838618;
        /**
         * moremusic_n and moremusic_p (2130838645 and 2130838646) are six and seven above
         * moremusic (2130838639). That is because moremusic_add, moremusic_edit and the three
         * moremusic_my fields sort between them.
         */
        public static final int moremusic = 2130838639;
        public static final int moremusic_add = 2130838640;
        public static final int moremusic_edit = 2130838641;
        public static final int moremusic_my = 2130838642;
        public static final int moremusic_my_n = 2130838643;
        public static final int moremusic_my_p = 2130838644;
        public static final int moremusic_n = 2130838645;
        public static final int moremusic_p = 2130838646;
        public static final int moremusic_save = 2130838647;
        public static final int moremusic_web = 2130838648;
        public static final int moremusic_web_n = 2130838649;
        public static final int moremusic_web_p = 2130838650;
        public static final int musci_item_selected_flag = 2130838655;
        public static final int music_item_01 = 2130838659;
        public static final int music_item_backgroud = 2130838660;
        public static final int music_item_backgroud_n = 2130838661;
        public static final int music_item_thumbnail = 2130838662;
        public static final int music_last = 2130838663;
        public static final int music_last_n = 2130838664;
        public static final int music_last_p = 2130838665;
        /**
         * music_library (2130838666) and music_no_song (2130838674) also exist in XpkString, as
         * 2131362562 and 2131362563. In that class they are adjacent, while here seven other
         * fields separate them.
         */
        public static final int music_library = 2130838666;
        public static final int music_local = 2130838667;
        public static final int music_more = 2130838668;
        public static final int music_more_n = 2130838669;
        public static final int music_more_p = 2130838670;
        public static final int music_next = 2130838671;
        public static final int music_next_n = 2130838672;
        public static final int music_next_p = 2130838673;
        public static final int music_no_song = 2130838674;
        public static final int music_pause = 2130838675;
        public static final int music_play = 2130838676;
        public static final int music_radiobutton_backgroud = 2130838678;
        public static final int normal_back_button_n = 2130838706;
        public static final int normal_back_button_p = 2130838707;
        public static final int normal_back_button_selector = 2130838708;
        public static final int normal_bottom_button_text_color = 2130838710;
        public static final int normal_item_selected = 2130838711;
        public static final int np_numberpicker_selection_divider = 2130838712;
        public static final int pbar_circle = 2130838723;
        public static final int priview_music_seekbar_tv_bg = 2130838771;
        public static final int progress = 2130838772;
        public static final int progress_horizontal = 2130838774;
        public static final int public_editor_backgroup = 2130838782;
        public static final int public_menu_cancel = 2130838785;
        public static final int public_menu_cancel_n = 2130838786;
        public static final int public_menu_cancel_p = 2130838787;
        public static final int public_menu_sure = 2130838788;
        public static final int public_menu_sure_n = 2130838789;
        public static final int public_menu_sure_p = 2130838790;
        public static final int public_title_bar_white_bg = 2130838806;
        public static final int pulltorefresh_head_indicate = 2130838815;
        public static final int pulltorefresh_head_loading_n = 2130838817;
        public static final int radio_btn_txcolor = 2130838821;
        public static final int radio_group_btn_bg = 2130838823;
        /**
         * radiobtn_left and radiobtn_right each come with _ed and _n variants rather than _n and
         * _p. They are numbered 2130838824 to 2130838826 and 2130838827 to 2130838829. Suffix sets
         * differ between families, so code must not assume every base has a _p.
         */
        public static final int radiobtn_left = 2130838824;
        public static final int radiobtn_left_ed = 2130838825;
        public static final int radiobtn_left_n = 2130838826;
        public static final int radiobtn_right = 2130838827;
        public static final int radiobtn_right_ed = 2130838828;
        public static final int radiobtn_right_n = 2130838829;
        public static final int rangseekbarbaidu_hint = 2130838830;
        public static final int record_timer_back = 2130838848;
        /**
         * rotate_n (2130838864) is four above rotate (2130838860) because rotate_angle,
         * rotate_angle_90_n and rotate_angle_90_p sort between them. rotate_p follows at
         * 2130838865.
         */
        public static final int rotate = 2130838860;
        public static final int rotate_angle = 2130838861;
        public static final int rotate_angle_90_n = 2130838862;
        public static final int rotate_angle_90_p = 2130838863;
        public static final int rotate_n = 2130838864;
        public static final int rotate_p = 2130838865;
        public static final int save_and_share_btn_textcolor = 2130838870;
        public static final int scan_sd_music = 2130838896;
        public static final int scaning_alert_dialog_bg = 2130838897;
        public static final int scaning_media_dialog_text_color = 2130838898;
        public static final int select_music_list_left_icon = 2130838942;
        public static final int select_music_list_left_icon_n = 2130838943;
        public static final int select_music_list_left_icon_s = 2130838944;
        public static final int select_music_scan_content = 2130838948;
        public static final int select_music_scan_content_back_root = 2130838949;
        public static final int select_music_scan_content_back_root_e = 2130838950;
        public static final int select_music_scan_content_back_root_n = 2130838951;
        public static final int select_music_scan_content_n = 2130838953;
        public static final int select_music_scan_content_s = 2130838954;
        public static final int select_music_scan_folder = 2130838958;
        public static final int select_music_scan_folder_n = 2130838960;
        public static final int select_music_scan_folder_nn = 2130838961;
        public static final int select_music_state_pause = 2130838963;
        public static final int select_music_state_play = 2130838964;
        public static final int select_photo_video_duration_bg = 2130838972;
        public static final int sharp1 = 2130839043;
        public static final int sharp2 = 2130839044;
        public static final int sharp3 = 2130839045;
        public static final int sightseeing_file_text_color = 2130839053;
        public static final int soundtrack_11 = 2130839073;
        public static final int sp_hand_left = 2130839074;
        public static final int sp_hand_right = 2130839075;
        public static final int special_edit = 2130839076;
        public static final int speed = 2130839077;
        public static final int speed_n = 2130839078;
        public static final int speed_p = 2130839079;
        public static final int spinner_black_48 = 2130839080;
        public static final int split_n = 2130839082;
        public static final int split_p = 2130839083;
        public static final int splite = 2130839084;
        public static final int sub_menu_rbtn_color = 2130839090;
        /**
         * subtitle_del_item is 2130839092 here and 2131624737 in XpkId. subtitle_edit has a _p
         * variant (2130839096) but no _n, unlike the neighbouring subtitle_save and subtitle_style
         * triplets.
         */
        public static final int subtitle_del = 2130839091;
        public static final int subtitle_del_item = 2130839092;
        public static final int subtitle_del_n = 2130839093;
        public static final int subtitle_del_p = 2130839094;
        public static final int subtitle_edit = 2130839095;
        public static final int subtitle_edit_p = 2130839096;
        public static final int subtitle_save = 2130839097;
        public static final int subtitle_save_n = 2130839098;
        public static final int subtitle_save_p = 2130839099;
        public static final int subtitle_style = 2130839100;
        public static final int subtitle_style_n = 2130839101;
        public static final int subtitle_style_p = 2130839102;
        /**
         * theme_none (2130839116) falls between theme_n and theme_p because a shorter prefix sorts
         * first and o sorts before p. There is no plain theme field here, while XpkString has
         * theme (2131362888) and theme_none (2131362889).
         */
        public static final int theme_n = 2130839115;
        public static final int theme_none = 2130839116;
        public static final int theme_p = 2130839117;
        public static final int tran_shape = 2130839127;
        public static final int transition_aph_in = 2130839128;
        public static final int transition_blinkblack = 2130839129;
        public static final int transition_blinkwhite = 2130839130;
        public static final int transition_down = 2130839131;
        public static final int transition_download = 2130839132;
        public static final int transition_left = 2130839133;
        public static final int transition_none = 2130839134;
        public static final int transition_right = 2130839135;
        public static final int transition_select_n = 2130839136;
        public static final int transition_select_p = 2130839137;
        public static final int transition_up = 2130839138;
        public static final int transparent_btn_bg = 2130839139;
        public static final int trash = 2130839140;
        public static final int trash_n = 2130839141;
        public static final int trash_p = 2130839142;
        public static final int ttf_listselecter = 2130839143;
        public static final int unconnect_btn_bg = 2130839154;
        public static final int unconnect_btn_bg_color = 2130839155;
        public static final int unconnect_btn_txcolor = 2130839156;
        public static final int unconnected = 2130839157;
        public static final int up = 2130839161;
        public static final int video_capture_effect_n = 2130839179;
        public static final int video_capture_effect_p = 2130839180;
        public static final int video_crop_bottom_left = 2130839189;
        public static final int video_crop_bottom_right = 2130839190;
        public static final int video_crop_move_left_right = 2130839191;
        public static final int video_crop_move_top_bottom = 2130839192;
        public static final int video_crop_rotate_btn_n = 2130839193;
        public static final int video_crop_rotate_btn_p = 2130839194;
        public static final int video_crop_style_16v9 = 2130839195;
        public static final int video_crop_style_1v1 = 2130839196;
        public static final int video_crop_style_3v4 = 2130839197;
        public static final int video_crop_style_4v3 = 2130839198;
        public static final int video_crop_style_9v16 = 2130839199;
        public static final int video_crop_style_click_1v1 = 2130839200;
        public static final int video_crop_style_free = 2130839201;
        public static final int video_crop_style_original = 2130839202;
        public static final int video_crop_style_select = 2130839203;
        public static final int video_crop_top_left = 2130839204;
        public static final int video_crop_top_right = 2130839205;
        public static final int video_detail_player_loading_progress = 2130839209;
        public static final int video_detail_player_loading_progress_n = 2130839210;
        public static final int video_detail_player_progress = 2130839212;
        public static final int video_detail_player_progress_drag = 2130839213;
        public static final int video_detail_player_progress_drag_n = 2130839214;
        public static final int video_detail_player_progress_drag_p = 2130839215;
        public static final int video_edit_audio_audition_background = 2130839226;
        public static final int video_edit_audio_tip_background = 2130839227;
        public static final int video_edit_autio_reset_background = 2130839228;
        public static final int video_edit_start_anim_bottom = 2130839231;
        public static final int video_edit_start_anim_top = 2130839232;
        public static final int video_editor_crop_1x1_n = 2130839234;
        public static final int video_editor_crop_1x1_p = 2130839235;
        public static final int video_editor_crop_original_n = 2130839236;
        public static final int video_editor_crop_original_p = 2130839237;
        public static final int video_editor_progress = 2130839246;
        public static final int video_gridview_owner_duration_back = 2130839257;
        public static final int video_import_progress_bg = 2130839263;
        public static final int video_play_load_progressbg = 2130839285;
        public static final int video_player_bg = 2130839299;
        public static final int video_selected_radiobtn_textcolor = 2130839302;
        public static final int video_speed_preivew_progress = 2130839317;
        public static final int webprogress_horizontal = 2130839340;
        public static final int word_broad = 2130839363;
        public static final int wucha_0 = 2130839364;
        public static final int wucha_1 = 2130839365;
        public static final int wucha_2 = 2130839366;
        public static final int wucha_3 = 2130839367;
        public static final int wucha_4 = 2130839368;
        public static final int wucha_5 = 2130839369;
        public static final int wucha_icon = 2130839370;
        public static final int xpk_transition_item_selected = 2130839371;
        public static final int yese_0 = 2130839372;
        public static final int yese_1 = 2130839373;
        public static final int yese_2 = 2130839374;
        public static final int yese_3 = 2130839375;
        public static final int yese_4 = 2130839376;
        public static final int yese_icon = 2130839377;
        public static final int yishu_0 = 2130839378;
        public static final int yishu_1 = 2130839379;
        public static final int yishu_2 = 2130839380;
        public static final int yishu_3 = 2130839381;
        /**
         * yishu_icon ends the class with its largest value, 2130839382. That is 1854 above
         * add_music at 2130837528, with 509 fields listed, so most numbers in that span belong to
         * no field in this class.
         */
        public static final int yishu_icon = 2130839382;
    }

    /**
     * Holds 268 fields whose values rise with their names. Each value identifies a text entry, and
     * the text content itself is not in this file. Code must resolve the identifier before showing
     * anything, and concatenating the int would only print the number.
     */
    public static final class XpkString {
        public static final int activity_label_manage_transition = 2131361940;
        public static final int activity_label_select_music = 2131361941;
        public static final int activity_label_select_transition = 2131361942;
        public static final int activity_label_sightseeing_file = 2131361943;
        public static final int activity_page_name_livecamera = 2131361952;
        public static final int add = 2131361971;
        public static final int add_failed = 2131361973;
        public static final int add_special = 2131361978;
        public static final int add_subtitle = 2131361979;
        public static final int addaudio = 2131361983;
        public static final int addlable = 2131361985;
        public static final int all_video = 2131361991;
        public static final int app_name = 2131361994;
        public static final int app_video = 2131362001;
        public static final int audio = 2131362015;
        public static final int audio_audition = 2131362016;
        public static final int audio_remove_tip = 2131362018;
        public static final int audio_reset = 2131362019;
        public static final int audio_tip = 2131362022;
        public static final int auto_transition = 2131362023;
        public static final int begin_scan = 2131362026;
        public static final int bg_color = 2131362028;
        /**
         * Names sort by character, so camare_filter_10 to camare_filter_19 come between
         * camare_filter_1 and camare_filter_2. As a result, camare_filter_2 is 2131362060, not
         * 2131362050, and camare_filter_9 is 2131362069. The 22 suffixes do not map to values by
         * adding the suffix to camare_filter_0's 2131362048.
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
        public static final int camera_coder_error_audio_config = 2131362071;
        public static final int camera_coder_error_video_config = 2131362072;
        public static final int camera_filter_ = 2131362073;
        public static final int camera_filter_aqua = 2131362074;
        public static final int camera_filter_blackboard = 2131362075;
        public static final int camera_filter_mono = 2131362076;
        public static final int camera_filter_negative = 2131362077;
        public static final int camera_filter_posterize = 2131362078;
        public static final int camera_filter_sepia = 2131362079;
        public static final int camera_filter_solarize = 2131362080;
        public static final int camera_filter_whiteboard = 2131362081;
        public static final int cancel = 2131362083;
        public static final int check_all = 2131362093;
        public static final int check_cancel = 2131362094;
        public static final int competence_0 = 2131362102;
        public static final int complete = 2131362103;
        public static final int continue_txt = 2131362129;
        public static final int crop_title = 2131362134;
        public static final int crop_video_crop = 2131362135;
        public static final int crop_video_croping = 2131362136;
        public static final int crop_video_import_cancel = 2131362137;
        public static final int crop_video_import_failed = 2131362138;
        public static final int crop_video_importing = 2131362139;
        public static final int crop_video_trim_cancel = 2131362140;
        public static final int crop_video_trim_failed = 2131362141;
        public static final int del = 2131362151;
        public static final int dialog_for_split = 2131362188;
        public static final int doodle = 2131362196;
        public static final int download_theme = 2131362211;
        public static final int downloading = 2131362215;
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
        public static final int edit = 2131362233;
        public static final int edit_priview = 2131362234;
        public static final int edit_subtitle = 2131362235;
        public static final int editaudio = 2131362276;
        public static final int editvideopriview = 2131362281;
        public static final int empty = 2131362285;
        public static final int et_subtitle_color = 2131362291;
        public static final int et_subtitle_edit = 2131362292;
        public static final int et_subtitle_size = 2131362293;
        public static final int et_subtitle_ttf = 2131362294;
        public static final int exit_black_screen = 2131362296;
        public static final int export = 2131362299;
        public static final int export_canceled = 2131362300;
        public static final int export_failed = 2131362301;
        public static final int exporting = 2131362302;
        public static final int filter = 2131362311;
        /**
         * filter_01 to filter_09 take 2131362312 to 2131362320. Their zero-padded digits keep
         * number order and character order the same, which the unpadded camare_filter_ names do
         * not. filter_bomo follows at 2131362321, and 2131362322 is held by no field.
         */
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
        public static final int filter_gete = 2131362323;
        public static final int filter_huaijiu = 2131362324;
        public static final int filter_lengdiao = 2131362325;
        public static final int filter_lomo = 2131362326;
        public static final int filter_no_filter = 2131362327;
        public static final int filter_wucha = 2131362328;
        public static final int filter_yese = 2131362329;
        public static final int filter_yishu = 2131362330;
        public static final int fix_video = 2131362332;
        public static final int funny = 2131362349;
        public static final int gallery_video = 2131362350;
        public static final int getlocation = 2131362355;
        public static final int import_info = 2131362390;
        public static final int just_only_one_image = 2131362420;
        public static final int just_only_one_video = 2131362421;
        public static final int last_split_cannt_del = 2131362426;
        public static final int left = 2131362427;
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
        public static final int load_web_error = 2131362444;
        public static final int loading_style = 2131362449;
        public static final int localmusic = 2131362460;
        public static final int main_entry_allvideos = 2131362469;
        public static final int main_entry_kx_video = 2131362479;
        public static final int main_entry_myvideos = 2131362490;
        public static final int montage = 2131362556;
        public static final int more = 2131362557;
        public static final int moreaudio = 2131362558;
        public static final int music = 2131362561;
        public static final int music_library = 2131362562;
        public static final int music_no_song = 2131362563;
        public static final int music_origin = 2131362564;
        /**
         * music_soundtrack (2131362565) is followed by music_soundtrack01 to music_soundtrack05 at
         * 2131362566 to 2131362570, with no underscore before the digits. A name built as
         * music_soundtrack_01 would match no field.
         */
        public static final int music_soundtrack = 2131362565;
        public static final int music_soundtrack01 = 2131362566;
        public static final int music_soundtrack02 = 2131362567;
        public static final int music_soundtrack03 = 2131362568;
        public static final int music_soundtrack04 = 2131362569;
        public static final int music_soundtrack05 = 2131362570;
        public static final int mymusic = 2131362572;
        public static final int next_step = 2131362586;
        public static final int none = 2131362599;
        public static final int onclick_for_del = 2131362618;
        public static final int pause = 2131362622;
        public static final int photo_duration = 2131362627;
        public static final int photo_not_found = 2131362628;
        public static final int play_recording = 2131362635;
        public static final int play_synthesis_audio = 2131362636;
        public static final int please_check_network = 2131362666;
        public static final int please_open_wifi = 2131362668;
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
        public static final int record_no_external_storage = 2131362716;
        public static final int record_use_internal_storage = 2131362717;
        public static final int record_video = 2131362718;
        public static final int record_video_duration_time = 2131362719;
        public static final int record_video_not_enough_space = 2131362720;
        public static final int record_video_tooshort = 2131362721;
        public static final int release = 2131362728;
        public static final int release_for_del = 2131362729;
        public static final int release_hand_for_del = 2131362730;
        public static final int reload = 2131362733;
        public static final int right = 2131362738;
        public static final int scan_media = 2131362751;
        public static final int select_media_title_photo = 2131362768;
        public static final int select_media_title_video = 2131362769;
        public static final int select_medias = 2131362770;
        public static final int setting_competence = 2131362789;
        public static final int setting_date = 2131362790;
        public static final int setting_more = 2131362791;
        public static final int show_style_item_download = 2131362825;
        public static final int show_style_item_flash_black = 2131362826;
        public static final int show_style_item_flash_white = 2131362827;
        public static final int show_style_item_mosaic = 2131362828;
        public static final int show_style_item_null = 2131362829;
        public static final int show_style_item_recovery = 2131362830;
        public static final int show_style_item_to_down = 2131362831;
        public static final int show_style_item_to_left = 2131362832;
        public static final int show_style_item_to_right = 2131362833;
        public static final int show_style_item_to_up = 2131362834;
        public static final int show_style_item_watch = 2131362835;
        public static final int show_style_item_wind = 2131362836;
        public static final int special = 2131362840;
        public static final int special_edit = 2131362841;
        public static final int speed_control_video_seekbar = 2131362847;
        public static final int speed_control_video_seekbar_hint = 2131362848;
        public static final int speed_priview = 2131362849;
        public static final int split_check_video_length = 2131362850;
        public static final int split_duration_too_low = 2131362851;
        public static final int start_play_by_audioTrack = 2131362853;
        public static final int start_record_by_audioRecord = 2131362854;
        public static final int start_record_program = 2131362855;
        public static final int start_recording = 2131362856;
        public static final int stop_play_by_audioTrack = 2131362858;
        public static final int stop_record_by_audioRecord = 2131362859;
        public static final int stop_recording = 2131362860;
        public static final int stop_synthesis_audio = 2131362861;
        public static final int sub_hint = 2131362862;
        public static final int sub_style = 2131362863;
        public static final int subtitle = 2131362865;
        public static final int subtitle_cannot_no = 2131362866;
        public static final int subtitle_color = 2131362867;
        public static final int subtitle_font_style = 2131362868;
        public static final int subtitle_size = 2131362869;
        public static final int subtitle_stroke = 2131362870;
        public static final int subtitle_style = 2131362871;
        public static final int sudio_synthesis = 2131362872;
        public static final int sure = 2131362874;
        public static final int theme = 2131362888;
        public static final int theme_none = 2131362889;
        public static final int timeout = 2131362890;
        public static final int title_activity_video_prieview = 2131362909;
        public static final int title_activity_video_share = 2131362910;
        public static final int tocontinue = 2131362916;
        public static final int transition = 2131362917;
        public static final int transition_dialog_description = 2131362918;
        public static final int transition_random = 2131362919;
        public static final int trim_hint = 2131362920;
        public static final int trim_ing = 2131362921;
        public static final int trim_title = 2131362922;
        public static final int trim_video = 2131362923;
        public static final int trim_video_keep = 2131362924;
        /**
         * trim_video_keep (2131362924) and trim_video_no_videoitem (2131362926) skip 2131362925.
         * trim_video_remove (2131362927) is followed by trim_video_seekbar_hint at 2131362930, so
         * gaps occur even inside a tight run that shares a prefix.
         */
        public static final int trim_video_no_videoitem = 2131362926;
        public static final int trim_video_remove = 2131362927;
        public static final int trim_video_seekbar_hint = 2131362930;
        public static final int trim_video_seekbar_hint_r = 2131362931;
        public static final int trim_video_trim = 2131362932;
        public static final int trim_video_trim_cancel = 2131362933;
        public static final int trim_video_trim_failed = 2131362934;
        public static final int trim_video_trimming = 2131362935;
        public static final int triming_wating = 2131362938;
        public static final int try_split = 2131362939;
        public static final int unclassified = 2131362952;
        public static final int unknow = 2131362954;
        public static final int unname = 2131362956;
        public static final int upload_successs = 2131362970;
        public static final int video_not_found = 2131363017;
        public static final int video_share_uploading = 2131363073;
        public static final int wait = 2131363090;
        public static final int webmusic = 2131363092;
        /**
         * whatissplit closes the class with the largest value, 2131363103. That is 1163 above
         * activity_label_manage_transition at 2131361940, with 268 fields listed.
         */
        public static final int whatissplit = 2131363103;
    }

    /**
     * Holds two kinds of members. The first kind is small index constants named Prefix_attribute,
     * where each value is a position inside the int array named Prefix. The second kind is those
     * arrays themselves. Across all eight prefixes, every index is below its array's length, and
     * in each array, every position has exactly one index constant. The indices are inlined like
     * other constants. The arrays are not constant variables: reading one loads and initializes
     * this nested class, and reading only the indices does not.
     */
    public static final class XpkStyleable {
        /**
         * The three ExtCircleProgressBar_ indices are listed in name order, not index order:
         * extindetermiate is 2, extindetermiateDrawable is 1 and extprogressDrawable is 0. So
         * ExtCircleProgressBar_extindetermiate selects the third element, 2130772022.
         */
        public static final int ExtCircleProgressBar_extindetermiate = 2;
        public static final int ExtCircleProgressBar_extindetermiateDrawable = 1;
        public static final int ExtCircleProgressBar_extprogressDrawable = 0;
        /**
         * ExtImage_extBorderLineWidth is 1, which selects 2130772024, and ExtImage_extSrc is 0,
         * which selects 2130772023. If an entry were inserted into ExtImage ahead of these
         * positions, both indices would have to move with it.
         */
        public static final int ExtImage_extBorderLineWidth = 1;
        public static final int ExtImage_extSrc = 0;
        /**
         * The 70 TwoWayView_ indices cover 0 to 69 once each, matching the 70 elements of
         * TwoWayView, but their names do not follow index order. For example,
         * TwoWayView_android_alpha is 51 and selects 16843551.
         */
        public static final int TwoWayView_android_alpha = 51;
        public static final int TwoWayView_android_background = 13;
        /**
         * TwoWayView_android_choiceMode is 37 and selects 16843051. The indices listSelector (35)
         * and drawSelectorOnTop (36) select 16843003 and 16843004, so neighbouring indices can
         * point at values that are far apart.
         */
        public static final int TwoWayView_android_choiceMode = 37;
        public static final int TwoWayView_android_clickable = 30;
        public static final int TwoWayView_android_contentDescription = 45;
        public static final int TwoWayView_android_drawSelectorOnTop = 36;
        public static final int TwoWayView_android_drawingCacheQuality = 33;
        public static final int TwoWayView_android_duplicateParentState = 34;
        public static final int TwoWayView_android_fadeScrollbars = 48;
        public static final int TwoWayView_android_fadingEdge = 24;
        public static final int TwoWayView_android_fadingEdgeLength = 25;
        public static final int TwoWayView_android_filterTouchesWhenObscured = 50;
        public static final int TwoWayView_android_fitsSystemWindows = 22;
        public static final int TwoWayView_android_focusable = 19;
        public static final int TwoWayView_android_focusableInTouchMode = 20;
        public static final int TwoWayView_android_hapticFeedbackEnabled = 43;
        /**
         * TwoWayView_android_id is 9 and selects 16842960, the element right after the one
         * selected by TwoWayView_android_orientation.
         */
        public static final int TwoWayView_android_id = 9;
        public static final int TwoWayView_android_isScrollContainer = 42;
        public static final int TwoWayView_android_keepScreenOn = 41;
        /**
         * TwoWayView_android_layerType is 63 and selects 16843604. Every index is tied to the
         * current element order, so reordering or inserting array elements requires renumbering
         * the index constants at and after that point.
         */
        public static final int TwoWayView_android_layerType = 63;
        public static final int TwoWayView_android_layoutDirection = 67;
        public static final int TwoWayView_android_listSelector = 35;
        public static final int TwoWayView_android_longClickable = 31;
        public static final int TwoWayView_android_minHeight = 39;
        public static final int TwoWayView_android_minWidth = 38;
        public static final int TwoWayView_android_nextFocusDown = 29;
        public static final int TwoWayView_android_nextFocusForward = 62;
        public static final int TwoWayView_android_nextFocusLeft = 26;
        public static final int TwoWayView_android_nextFocusRight = 27;
        public static final int TwoWayView_android_nextFocusUp = 28;
        public static final int TwoWayView_android_onClick = 44;
        /**
         * TwoWayView_android_orientation is 8 and selects 16842948. Elements 0 to 7 run from
         * 16842851 to 16842879 before it.
         */
        public static final int TwoWayView_android_orientation = 8;
        public static final int TwoWayView_android_overScrollMode = 49;
        public static final int TwoWayView_android_padding = 14;
        public static final int TwoWayView_android_paddingBottom = 18;
        /**
         * TwoWayView_android_paddingEnd is 69, the last position, and selects 16843700.
         * TwoWayView_android_paddingStart is 68 and selects 16843699.
         */
        public static final int TwoWayView_android_paddingEnd = 69;
        public static final int TwoWayView_android_paddingLeft = 15;
        public static final int TwoWayView_android_paddingRight = 17;
        public static final int TwoWayView_android_paddingStart = 68;
        public static final int TwoWayView_android_paddingTop = 16;
        public static final int TwoWayView_android_requiresFadingEdge = 64;
        public static final int TwoWayView_android_rotation = 58;
        public static final int TwoWayView_android_rotationX = 59;
        public static final int TwoWayView_android_rotationY = 60;
        public static final int TwoWayView_android_saveEnabled = 32;
        public static final int TwoWayView_android_scaleX = 56;
        public static final int TwoWayView_android_scaleY = 57;
        public static final int TwoWayView_android_scrollX = 11;
        public static final int TwoWayView_android_scrollY = 12;
        public static final int TwoWayView_android_scrollbarAlwaysDrawHorizontalTrack = 5;
        public static final int TwoWayView_android_scrollbarAlwaysDrawVerticalTrack = 6;
        public static final int TwoWayView_android_scrollbarDefaultDelayBeforeFade = 47;
        public static final int TwoWayView_android_scrollbarFadeDuration = 46;
        /**
         * TwoWayView_android_scrollbarSize is 0 and selects the first element, 16842851. Indices
         * in this class start at 0, so the highest index for an array of n elements is n − 1.
         */
        public static final int TwoWayView_android_scrollbarSize = 0;
        public static final int TwoWayView_android_scrollbarStyle = 7;
        public static final int TwoWayView_android_scrollbarThumbHorizontal = 1;
        public static final int TwoWayView_android_scrollbarThumbVertical = 2;
        public static final int TwoWayView_android_scrollbarTrackHorizontal = 3;
        public static final int TwoWayView_android_scrollbarTrackVertical = 4;
        public static final int TwoWayView_android_scrollbars = 23;
        public static final int TwoWayView_android_soundEffectsEnabled = 40;
        public static final int TwoWayView_android_tag = 10;
        public static final int TwoWayView_android_textAlignment = 66;
        public static final int TwoWayView_android_textDirection = 65;
        public static final int TwoWayView_android_transformPivotX = 52;
        public static final int TwoWayView_android_transformPivotY = 53;
        public static final int TwoWayView_android_translationX = 54;
        public static final int TwoWayView_android_translationY = 55;
        public static final int TwoWayView_android_verticalScrollbarPosition = 61;
        /**
         * TwoWayView_android_visibility is 21 and selects 16842972. The indices focusable (19) and
         * focusableInTouchMode (20) select 16842970 and 16842971 just before it.
         */
        public static final int TwoWayView_android_visibility = 21;
        /**
         * VerSeekbar_VerProgressDrawable is 1, which selects 2130772092, and VerSeekbar_thumb is
         * 0, which selects 2130772091. These are the only two positions in VerSeekbar.
         */
        public static final int VerSeekbar_VerProgressDrawable = 1;
        public static final int VerSeekbar_thumb = 0;
        /**
         * extAutoTitle_sText is 0 and selects the single element, 2130772106. Any index above 0
         * would fall outside this one-element array.
         */
        public static final int extAutoTitle_sText = 0;
        /**
         * extColorPicker_isdrawcircle and extdragarray_sArrays are both 0 but refer to different
         * arrays. They select 2130772107 and 2130772108 respectively, so an index value has
         * meaning only together with its own array.
         */
        public static final int extColorPicker_isdrawcircle = 0;
        public static final int extdragarray_sArrays = 0;
        /**
         * squareview_square_bg is 1, which selects 2130772113, and squareview_square_text is 0,
         * which selects 2130772112. Here too, the later name has the lower index.
         */
        public static final int squareview_square_bg = 1;
        public static final int squareview_square_text = 0;
        /**
         * The eight arrays here list their elements in ascending order. ExtCircleProgressBar has
         * three elements, 2130772020 to 2130772022, that are read through the three index
         * constants. Because these are array objects rather than constants, readers share the one
         * instance created when this nested class is initialized.
         */
        public static final int[] ExtCircleProgressBar = {2130772020, 2130772021, 2130772022};
        public static final int[] ExtImage = {2130772023, 2130772024};
        /**
         * TwoWayView holds 70 ascending elements, from 16842851 to 16843700. Its index constants
         * address them by position, so the element count and order must stay in step with the
         * indices 0 to 69.
         */
        public static final int[] TwoWayView = {16842851, 16842852, 16842853, 16842854, 16842855, 16842856, 16842857, 16842879,
                16842948, 16842960, 16842961, 16842962, 16842963, 16842964, 16842965, 16842966, 16842967, 16842968,
                16842969, 16842970, 16842971, 16842972, 16842973, 16842974, 16842975, 16842976, 16842977, 16842978,
                16842979, 16842980, 16842981, 16842982, 16842983, 16842984, 16842985, 16843003, 16843004, 16843051,
                16843071, 16843072, 16843285, 16843286, 16843342, 16843358, 16843375, 16843379, 16843432, 16843433,
                16843434, 16843457, 16843460, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                16843558, 16843559, 16843560, 16843572, 16843580, 16843604, 16843685, 16843696, 16843697, 16843698,
                16843699, 16843700};
        /**
         * VerSeekbar holds 2130772091 and 2130772092, which are reached through VerSeekbar_thumb
         * and VerSeekbar_VerProgressDrawable.
         */
        public static final int[] VerSeekbar = {2130772091, 2130772092};
        public static final int[] extAutoTitle = {2130772106};
        public static final int[] extColorPicker = {2130772107};
        public static final int[] extdragarray = {2130772108};
        /**
         * squareview holds 2130772112 and 2130772113 in ascending order, which are reached through
         * squareview_square_text (0) and squareview_square_bg (1).
         */
        public static final int[] squareview = {2130772112, 2130772113};
    }

    /**
     * Holds 47 fields listed in name order, with uppercase-initial names such as
     * Animation_EffectsLiveCameraSetting, Theme_rd and TimerTextStyle first. Their values do not
     * rise with that order. The values span 2131296258 at main_title_bar_button to 2131296620 at
     * video_list_grid_view_style.
     */
    public static final class XpkStyle {
        public static final int Animation_EffectsLiveCameraSetting = 2131296275;
        /**
         * Theme_rd, Theme_rd_disableSplitTouch, Theme_rd_fullscreen and Theme_rd_sharesdk take the
         * consecutive values 2131296356 to 2131296359. Each is still a separate field that callers
         * must name.
         */
        public static final int Theme_rd = 2131296356;
        public static final int Theme_rd_disableSplitTouch = 2131296357;
        public static final int Theme_rd_fullscreen = 2131296358;
        public static final int Theme_rd_sharesdk = 2131296359;
        public static final int TimerTextStyle = 2131296363;
        public static final int alert_dialog_bg_style = 2131296376;
        public static final int alert_dialog_negtive_btn_text_style = 2131296377;
        public static final int alert_listview_cancel_text_style = 2131296378;
        public static final int alert_listview_text_style = 2131296379;
        public static final int audio_text_style = 2131296381;
        public static final int baseline_style = 2131296382;
        /**
         * classify_gridview is 2131296262, far below its neighbours baseline_style (2131296382)
         * and default_audio_button (2131296393). This is one of several low values scattered
         * through the name order.
         */
        public static final int classify_gridview = 2131296262;
        public static final int default_audio_button = 2131296393;
        /**
         * dialog (2131296420) and dialogAnimation (2131296421) are adjacent, as are listviewDialog
         * (2131296514) and listviewDialogAnimation (2131296515). Those adjacencies come from the
         * literals, not from any rule in this class.
         */
        public static final int dialog = 2131296420;
        public static final int dialogAnimation = 2131296421;
        public static final int download_progressbar_style = 2131296429;
        public static final int edit_menu = 2131296434;
        public static final int info_title_style = 2131296465;
        public static final int listviewDialog = 2131296514;
        public static final int listviewDialogAnimation = 2131296515;
        public static final int listviewStyle_trans = 2131296516;
        public static final int listview_item_duration = 2131296517;
        public static final int listview_item_text_shadow = 2131296518;
        public static final int listview_item_text_time = 2131296519;
        public static final int main_entry_button = 2131296529;
        public static final int main_entry_no_videos = 2131296530;
        public static final int main_text_style = 2131296532;
        /**
         * main_title_bar_button holds the smallest value in the class, 2131296258.
         * public_title_bar_button (2131296260), selected_music_title_style (2131296261) and
         * search_title_button (2131296264) are nearby in value despite their distant names.
         */
        public static final int main_title_bar_button = 2131296258;
        public static final int media_timeline_item = 2131296534;
        public static final int menu_style = 2131296536;
        public static final int music_radio_button_style = 2131296542;
        public static final int padding_margin = 2131296564;
        public static final int priview_text_style = 2131296569;
        public static final int public_title_bar_button = 2131296260;
        public static final int public_titlebar_style_new = 2131296571;
        public static final int search_title_button = 2131296264;
        public static final int selectDialog = 2131296582;
        public static final int selected_music_title_style = 2131296261;
        public static final int special_radio_btn_style = 2131296586;
        public static final int speed_line_style = 2131296587;
        public static final int speed_tv_style = 2131296588;
        public static final int styleEditorDuration = 2131296590;
        public static final int sub_menu_rbtn_style = 2131296592;
        public static final int subtitle_menu_style = 2131296593;
        public static final int twvThumb = 2131296599;
        /**
         * video_list_grid_view_style ends the class as both the last name and the largest value,
         * 2131296620. Like every scalar here, it is inlined into callers at compile time, so a
         * change only reaches callers after they are recompiled.
         */
        public static final int video_list_grid_view_style = 2131296620;
    }
}
