package com.rd.kx.resources;

/**
 * Styleable attribute arrays and the indexes of their attributes.
 */
public final class ResourceIds {
    /**
     * Each int[] lists attribute resource ids in ascending order, and each Name_attr constant is a
     * position in that one array, for use with the TypedArray read from it. Inserting or removing
     * an id shifts every later position, so the matching constants must be renumbered with it. For
     * example, CirclePageIndicator_android_orientation = 0 picks 16842948, the first entry of
     * CirclePageIndicator.
     */
    public static final class Styleable {
        /**
         * Single-entry arrays, here and below, only ever have index 0.
         */
        public static final int[] CustomTheme = new int[]{2130772012};
        /**
         * Assigned 0 in the static block below. Its array has one entry, so 0 is the only valid
         * index.
         */
        public static final int CustomTheme_gifViewStyle;

        public static final int[] GifView = new int[]{2130772025, 2130772026};
        /**
         * Assigned 0 in the static block below, the position of 2130772025 in GifView.
         */
        public static final int GifView_gif;
        /**
         * Assigned 1 in the static block below, the position of 2130772026 in GifView.
         */
        public static final int GifView_paused;

        /**
         * 4 entries, and the four constants use each index 0 to 3 once.
         */
        public static final int[] AppTheme = new int[]{2130771975, 2130771976, 2130771977, 2130771978};
        public static final int AppTheme_actionbarCompatItemHomeStyle = 2;
        public static final int AppTheme_actionbarCompatItemStyle = 1;
        public static final int AppTheme_actionbarCompatProgressIndicatorStyle = 3;
        public static final int AppTheme_actionbarCompatTitleStyle = 0;

        /**
         * 14 entries, so indexes run from 0 to 13, and CalendarView_cv_dividerHorizontal = 13 is
         * the highest.
         */
        public static final int[] CalendarView = new int[]{2130771979, 2130771980, 2130771981, 2130771982,
                2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
                2130771991, 2130771992};
        public static final int CalendarView_cv_dateTextAppearance = 12;
        public static final int CalendarView_cv_dividerHorizontal = 13;
        public static final int CalendarView_cv_firstDayOfWeek = 0;
        public static final int CalendarView_cv_focusedMonthDateColor = 6;
        public static final int CalendarView_cv_maxDate = 3;
        public static final int CalendarView_cv_minDate = 2;
        public static final int CalendarView_cv_selectedDateVerticalBar = 10;
        public static final int CalendarView_cv_selectedWeekBackgroundColor = 5;
        public static final int CalendarView_cv_showWeekNumber = 1;
        public static final int CalendarView_cv_shownWeekCount = 4;
        public static final int CalendarView_cv_unfocusedMonthDateColor = 7;
        public static final int CalendarView_cv_weekDayTextAppearance = 11;
        public static final int CalendarView_cv_weekNumberColor = 8;
        public static final int CalendarView_cv_weekSeparatorLineColor = 9;

        /**
         * Ids below 2130771969 come first only because the list is ascending. So 16842964 is at
         * index 1 here, while LinePageIndicator has it at 0, TitlePageIndicator at 2 and
         * TwoWayView at 13. An index is valid only with its own array.
         */
        public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 2130771969, 2130771973,
                2130771993, 2130771994, 2130771995, 2130771996, 2130771997};
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_rads = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int CirclePageIndicator_strokeWidth = 3;

        public static final int[] CircleProgressBar = new int[]{2130771998, 2130771999, 2130772000};
        public static final int CircleProgressBar_indetermiate = 2;
        public static final int CircleProgressBar_indetermiateDrawable = 1;
        public static final int CircleProgressBar_progressDrawable = 0;

        public static final int[] ColorBars = new int[]{2130772001, 2130772002, 2130772003, 2130772004, 2130772005};
        public static final int ColorBars_bar_length = 1;
        public static final int ColorBars_bar_orientation_horizontal = 4;
        public static final int ColorBars_bar_pointer_halo_radius = 3;
        public static final int ColorBars_bar_pointer_radius = 2;
        public static final int ColorBars_bar_thickness = 0;

        public static final int[] ColorPicker = new int[]{2130772006, 2130772007, 2130772008, 2130772009,
                2130772010, 2130772011};
        public static final int ColorPicker_color_center_halo_radius = 3;
        public static final int ColorPicker_color_center_radius = 2;
        public static final int ColorPicker_color_pointer_halo_radius = 5;
        public static final int ColorPicker_color_pointer_radius = 4;
        public static final int ColorPicker_color_wheel_radius = 0;
        public static final int ColorPicker_color_wheel_thickness = 1;

        /**
         * 7 entries, so indexes run from 0 to 6, and DatePicker_dp_internalLayout = 6 is the
         * highest.
         */
        public static final int[] DatePicker = new int[]{2130772013, 2130772014, 2130772015, 2130772016,
                2130772017, 2130772018, 2130772019};
        public static final int DatePicker_dp_calendarViewShown = 3;
        public static final int DatePicker_dp_endYear = 1;
        public static final int DatePicker_dp_internalLayout = 6;
        public static final int DatePicker_dp_maxDate = 5;
        public static final int DatePicker_dp_minDate = 4;
        public static final int DatePicker_dp_spinnersShown = 2;
        public static final int DatePicker_dp_startYear = 0;

        public static final int[] ExtCircleProgressBar = new int[]{2130772020, 2130772021, 2130772022};
        public static final int ExtCircleProgressBar_extindetermiate = 2;
        public static final int ExtCircleProgressBar_extindetermiateDrawable = 1;
        public static final int ExtCircleProgressBar_extprogressDrawable = 0;

        public static final int[] ExtImage = new int[]{2130772023, 2130772024};
        public static final int ExtImage_extBorderLineWidth = 1;
        public static final int ExtImage_extSrc = 0;

        public static final int[] JazzyViewPager = new int[]{2130772027, 2130772028, 2130772029, 2130772030};
        public static final int JazzyViewPager_fadeEnabled = 1;
        public static final int JazzyViewPager_outlineColor = 3;
        public static final int JazzyViewPager_outlineEnabled = 2;
        public static final int JazzyViewPager_style = 0;

        /**
         * 2130771969 and 2130771973 also appear in CirclePageIndicator, at indexes 2 and 3. Here
         * they sit at 1 and 3, so LinePageIndicator_centered cannot stand in for
         * CirclePageIndicator_centered.
         */
        public static final int[] LinePageIndicator = new int[]{16842964, 2130771969, 2130771972, 2130771973,
                2130771974, 2130772031, 2130772032};
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 6;
        public static final int LinePageIndicator_lineWidth = 5;
        public static final int LinePageIndicator_selectedColor = 2;
        public static final int LinePageIndicator_strokeWidth = 3;
        public static final int LinePageIndicator_unselectedColor = 4;

        /**
         * 10 entries, so indexes run from 0 to 9, and NumberPicker_virtualButtonPressedDrawable =
         * 9 is the highest.
         */
        public static final int[] NumberPicker = new int[]{2130772033, 2130772034, 2130772035, 2130772036,
                2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
        public static final int NumberPicker_internalLayout = 8;
        public static final int NumberPicker_internalMaxHeight = 5;
        public static final int NumberPicker_internalMaxWidth = 7;
        public static final int NumberPicker_internalMinHeight = 4;
        public static final int NumberPicker_internalMinWidth = 6;
        public static final int NumberPicker_selectionDivider = 1;
        public static final int NumberPicker_selectionDividerHeight = 2;
        public static final int NumberPicker_selectionDividersDistance = 3;
        public static final int NumberPicker_solidColor = 0;
        public static final int NumberPicker_virtualButtonPressedDrawable = 9;

        public static final int[] PlayerNewLoading = new int[]{2130772043};
        public static final int PlayerNewLoading_playerloadingSize = 0;

        /**
         * 13 entries, so indexes run from 0 to 12, and ProgressWheel_autoSpining = 12 is the
         * highest.
         */
        public static final int[] ProgressWheel = new int[]{2130772044, 2130772045, 2130772046, 2130772047,
                2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055,
                2130772056};
        public static final int ProgressWheel_autoSpining = 12;
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_barLength = 11;
        public static final int ProgressWheel_barWidth = 10;
        public static final int ProgressWheel_circleColor = 8;
        public static final int ProgressWheel_delayMillis = 7;
        public static final int ProgressWheel_radius = 9;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_rimWidth = 5;
        public static final int ProgressWheel_spinSpeed = 6;
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;

        /**
         * 19 entries, so indexes run from 0 to 18, and PullToRefresh_ptrDrawableBottom = 18 is the
         * highest.
         */
        public static final int[] PullToRefresh = new int[]{2130772057, 2130772058, 2130772059, 2130772060,
                2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068,
                2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075};
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

        /**
         * One entry, so index 0 is the only valid one. The same id, 16842901, is also index 0 of
         * TitlePageIndicator, but that is an ascending-order coincidence, not a shared rule.
         */
        public static final int[] TextAppearanceCompatStyleable = new int[]{16842901};
        public static final int TextAppearanceCompatStyleable_android_textSize = 0;

        /**
         * 16843685 is the last framework id before the app id at index 3.
         * ThumbnailHorizontalListView_android_requiresFadingEdge = 2 picks it here, while
         * TwoWayView holds it at 64.
         */
        public static final int[] ThumbnailHorizontalListView = new int[]{16842976, 16843049, 16843685, 2130772076};
        public static final int ThumbnailHorizontalListView_android_divider = 1;
        public static final int ThumbnailHorizontalListView_android_fadingEdgeLength = 0;
        public static final int ThumbnailHorizontalListView_android_requiresFadingEdge = 2;
        public static final int ThumbnailHorizontalListView_dividerWidth = 3;

        /**
         * 2130771972 is at index 3 here (TitlePageIndicator_selectedColor). It is at 2 in
         * LinePageIndicator and 1 in UnderlinePageIndicator, so the three selectedColor constants
         * are not interchangeable.
         */
        public static final int[] TitlePageIndicator = new int[]{16842901, 16842904, 16842964, 2130771972,
                2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084,
                2130772085, 2130772086, 2130772087};
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 4;
        public static final int TitlePageIndicator_footerColor = 5;
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        public static final int TitlePageIndicator_footerLineHeight = 6;
        public static final int TitlePageIndicator_footerPadding = 10;
        public static final int TitlePageIndicator_linePosition = 11;
        public static final int TitlePageIndicator_selectedBold = 12;
        public static final int TitlePageIndicator_selectedColor = 3;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;

        /**
         * This array has 70 entries, so valid indexes run from 0 to 69, and
         * TwoWayView_android_paddingEnd = 69 is the last. Ids are in ascending order, not the
         * order of the constants below. For example, 16842964 sits at 13, which is
         * TwoWayView_android_background.
         */
        public static final int[] TwoWayView = new int[]{16842851, 16842852, 16842853, 16842854, 16842855,
                16842856, 16842857, 16842879, 16842948, 16842960, 16842961, 16842962, 16842963, 16842964, 16842965,
                16842966, 16842967, 16842968, 16842969, 16842970, 16842971, 16842972, 16842973, 16842974, 16842975,
                16842976, 16842977, 16842978, 16842979, 16842980, 16842981, 16842982, 16842983, 16842984, 16842985,
                16843003, 16843004, 16843051, 16843071, 16843072, 16843285, 16843286, 16843342, 16843358, 16843375,
                16843379, 16843432, 16843433, 16843434, 16843457, 16843460, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843572, 16843580, 16843604, 16843685,
                16843696, 16843697, 16843698, 16843699, 16843700};
        /**
         * Constants are listed by name, not by index, so a gap or duplicate among the 70 values is
         * not visible from this order.
         */
        public static final int TwoWayView_android_alpha = 51;
        public static final int TwoWayView_android_background = 13;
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
        public static final int TwoWayView_android_id = 9;
        public static final int TwoWayView_android_isScrollContainer = 42;
        public static final int TwoWayView_android_keepScreenOn = 41;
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
        public static final int TwoWayView_android_orientation = 8;
        public static final int TwoWayView_android_overScrollMode = 49;
        public static final int TwoWayView_android_padding = 14;
        public static final int TwoWayView_android_paddingBottom = 18;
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
        public static final int TwoWayView_android_visibility = 21;

        /**
         * 16842964 is the smallest id here, so UnderlinePageIndicator_android_background is index
         * 0.
         */
        public static final int[] UnderlinePageIndicator = new int[]{16842964, 2130771972, 2130772088, 2130772089,
                2130772090};
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;

        public static final int[] VerSeekbar = new int[]{2130772091, 2130772092};
        public static final int VerSeekbar_VerProgressDrawable = 1;
        public static final int VerSeekbar_thumb = 0;

        /**
         * 6 entries, indexes 0 to 5. The tab and title style indexes are 4 and 3, following id
         * order rather than name order.
         */
        public static final int[] ViewPagerIndicator = new int[]{2130772093, 2130772094, 2130772095, 2130772096,
                2130772097, 2130772098};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

        public static final int[] Wheel = new int[]{2130772099, 2130772100};
        public static final int Wheel_numRotations = 1;
        public static final int Wheel_ticks = 0;

        public static final int[] WheelRadio = new int[]{2130772101, 2130772102, 2130772103, 2130772104, 2130772105};
        public static final int WheelRadio_bigIndicatorColor = 3;
        public static final int WheelRadio_bigTicks = 1;
        public static final int WheelRadio_smallIndicatorColor = 4;
        public static final int WheelRadio_smallTicks = 0;
        public static final int WheelRadio_valueIndicatorColor = 2;

        public static final int[] extAutoTitle = new int[]{2130772106};
        public static final int extAutoTitle_sText = 0;

        public static final int[] extColorPicker = new int[]{2130772107};
        public static final int extColorPicker_isdrawcircle = 0;

        public static final int[] extdragarray = new int[]{2130772108};
        public static final int extdragarray_sArrays = 0;

        public static final int[] extpulllistview = new int[]{2130772109};
        public static final int extpulllistview_extcacheColorHint = 0;

        public static final int[] extradiobutton = new int[]{2130772110, 2130772111};
        public static final int extradiobutton_num = 0;
        public static final int extradiobutton_title = 1;

        public static final int[] squareview = new int[]{2130772112, 2130772113};
        public static final int squareview_square_bg = 1;
        public static final int squareview_square_text = 0;

        static {
            // Set here rather than inline so these indexes are not compile-time constants.
            // These three are blank finals, so each must be assigned exactly once in this block or
            // the class does not compile. Because they are not constant variables, callers read
            // them when the class loads instead of copying the value in. They also cannot be used
            // as switch case labels, unlike the other indexes here.
            CustomTheme_gifViewStyle = 0;
            // Set here rather than inline so these indexes are not compile-time constants.
            GifView_gif = 0;
            // Set here rather than inline so these indexes are not compile-time constants.
            GifView_paused = 1;
        }
    }

    /**
     * Every id in this class has the form 0x7F09xxxx. The top byte 0x7F leaves the sign bit clear,
     * so all values are positive ints. The second byte 0x09 is the same for every style. The low
     * 16 bits hold the entry index. Values rise strictly in source order, so no two styles share
     * an id.
     */
    public static final class Styles {
        /**
         * First style entry. 2131296256 is 0x7F090000, so its index is 0. Up to
         * message_item_style, each value is exactly one more than the one before, covering indexes
         * 0 to 281.
         */
        public static final int local_novideos_textview_style = 2131296256;
        public static final int local_title_bar_button = 2131296257;
        public static final int main_title_bar_button = 2131296258;
        public static final int main_title_textview_style = 2131296259;
        public static final int public_title_bar_button = 2131296260;
        public static final int selected_music_title_style = 2131296261;
        public static final int classify_gridview = 2131296262;
        public static final int main_help_hint_direction = 2131296263;
        public static final int search_title_button = 2131296264;
        public static final int AppBaseTheme = 2131296265;
        public static final int ActivityTheme_Light = 2131296266;
        public static final int AnimBottom = 2131296267;
        public static final int AnimFade = 2131296268;
        public static final int AnimFade2 = 2131296269;
        public static final int AnimHead = 2131296270;
        public static final int AnimTop = 2131296271;
        public static final int AnimTop2 = 2131296272;
        public static final int Anim_style = 2131296273;
        public static final int Anim_style2 = 2131296274;
        public static final int Animation_EffectsLiveCameraSetting = 2131296275;
        public static final int AnimationEnterActivity = 2131296276;
        public static final int CustomTabPageIndicator = 2131296277;
        public static final int Dialog_Fullscreen = 2131296278;
        public static final int Dialog_MaskLayer = 2131296279;
        public static final int ExtVideoInfoDialogStyleBottom = 2131296280;
        public static final int Font1_blue_2bb5fc = 2131296281;
        public static final int Font1_gray_333333 = 2131296282;
        public static final int Font1_white = 2131296283;
        public static final int Font2_black = 2131296284;
        public static final int Font2_blue_29abe2 = 2131296285;
        public static final int Font2_blue_2bb5fc = 2131296286;
        public static final int Font2_gray_333333 = 2131296287;
        public static final int Font2_gray_666666 = 2131296288;
        public static final int Font2_gray_999999 = 2131296289;
        public static final int Font2_white = 2131296290;
        public static final int Font3_black = 2131296291;
        public static final int Font3_blue_29abe2 = 2131296292;
        public static final int Font3_gray_333333 = 2131296293;
        public static final int Font3_gray_666666 = 2131296294;
        public static final int Font3_gray_8c8c8c = 2131296295;
        public static final int Font3_gray_999999 = 2131296296;
        public static final int Font3_gray_e2e2e2 = 2131296297;
        public static final int Font3_red_ff5a5a = 2131296298;
        public static final int Font3_white = 2131296299;
        public static final int Font4_black = 2131296300;
        public static final int Font4_blue_2bb5fc = 2131296301;
        public static final int Font4_gray_333333 = 2131296302;
        public static final int Font4_gray_666666 = 2131296303;
        public static final int Font4_gray_909fa8 = 2131296304;
        public static final int Font4_gray_999999 = 2131296305;
        public static final int Font4_white = 2131296306;
        public static final int Font5_black = 2131296307;
        public static final int Font5_blue_2bb5fc = 2131296308;
        public static final int Font5_white = 2131296309;
        public static final int Font5_white_80 = 2131296310;
        public static final int Font6_gray_666666 = 2131296311;
        public static final int Font6_white = 2131296312;
        public static final int Font6_white_80 = 2131296313;
        public static final int Font7_gray_333333 = 2131296314;
        public static final int Font7_white = 2131296315;
        public static final int Font8_blue_2bb5fc = 2131296316;
        public static final int FontA = 2131296317;
        public static final int FontB = 2131296318;
        public static final int FontC = 2131296319;
        public static final int FontD = 2131296320;
        public static final int FontE = 2131296321;
        public static final int FontF = 2131296322;
        public static final int FontG = 2131296323;
        public static final int FontH = 2131296324;
        public static final int FontI = 2131296325;
        public static final int FontJ = 2131296326;
        public static final int FontL = 2131296327;
        public static final int HeadScale = 2131296328;
        public static final int LoadingDialog = 2131296329;
        public static final int LoadingDialog_Fullscreen = 2131296330;
        public static final int MyAlertDialog = 2131296331;
        public static final int MyDialogStyle = 2131296332;
        public static final int MyDialogStyleBottom = 2131296333;
        public static final int MyDialogStyleTop = 2131296334;
        public static final int NPWidget = 2131296335;
        public static final int NPWidget_Holo_Light_NumberPicker = 2131296336;
        public static final int NPWidget_Holo_NumberPicker = 2131296337;
        public static final int NPWidget_NumberPicker = 2131296338;
        public static final int NotificationText = 2131296339;
        public static final int NotificationTitle = 2131296340;
        public static final int OneKeyShare_cancel = 2131296341;
        public static final int OverflowButton = 2131296342;
        public static final int Rd_Theme_ActionBar_TabTextStyle = 2131296343;
        public static final int SampleTheme = 2131296344;
        public static final int SampleTheme_Light = 2131296345;
        public static final int StyleBarTitle = 2131296346;
        public static final int TextAppearance_Holo_CalendarViewWeekDayView = 2131296347;
        public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 2131296348;
        public static final int TextAppearance_Small_CalendarViewWeekDayView = 2131296349;
        public static final int TextAppearance_TabPageIndicator = 2131296350;
        public static final int Theam_MyCustomDialogTheme = 2131296351;
        public static final int Theme = 2131296352;
        public static final int Theme_Dialog_Alert = 2131296353;
        public static final int Theme_MyDialog = 2131296354;
        public static final int Theme_Translucent = 2131296355;
        public static final int Theme_rd = 2131296356;
        public static final int Theme_rd_disableSplitTouch = 2131296357;
        public static final int Theme_rd_fullscreen = 2131296358;
        public static final int Theme_rd_sharesdk = 2131296359;
        public static final int Theme_rd_tabPage = 2131296360;
        public static final int Theme_vpiTabPageIndicatorStyle = 2131296361;
        public static final int ThemeEnterActivity = 2131296362;
        public static final int TimerTextStyle = 2131296363;
        public static final int Widget = 2131296364;
        public static final int Widget_CalendarView = 2131296365;
        public static final int Widget_DatePicker = 2131296366;
        public static final int Widget_GifView = 2131296367;
        public static final int Widget_Holo_CalendarView = 2131296368;
        public static final int Widget_Holo_DatePicker = 2131296369;
        public static final int Widget_Holo_Light_CalendarView = 2131296370;
        public static final int Widget_Holo_Light_DatePicker = 2131296371;
        public static final int Widget_IconPageIndicator = 2131296372;
        public static final int Widget_TabPageIndicator = 2131296373;
        public static final int YoukuDialog = 2131296374;
        public static final int actionbar_def_style = 2131296375;
        public static final int alert_dialog_bg_style = 2131296376;
        public static final int alert_dialog_negtive_btn_text_style = 2131296377;
        public static final int alert_listview_cancel_text_style = 2131296378;
        public static final int alert_listview_text_style = 2131296379;
        public static final int app_recommend_tab_radio = 2131296380;
        public static final int audio_text_style = 2131296381;
        public static final int baseline_style = 2131296382;
        public static final int bottom_line_edit_text_style = 2131296383;
        public static final int channel_rank_category_rank_text = 2131296384;
        public static final int channelsubtitle = 2131296385;
        public static final int chat_content_date_style = 2131296386;
        public static final int chat_text_date_style = 2131296387;
        public static final int chat_text_name_style = 2131296388;
        public static final int comment_code_default = 2131296389;
        public static final int config_button_item_style = 2131296390;
        public static final int config_item_style = 2131296391;
        public static final int config_item_text_style = 2131296392;
        public static final int default_audio_button = 2131296393;
        public static final int detail_bottom_control = 2131296394;
        public static final int detail_cache_item_no = 2131296395;
        public static final int detail_cache_item_normal_text = 2131296396;
        public static final int detail_cache_item_selected_text = 2131296397;
        public static final int detail_checktextview = 2131296398;
        public static final int detail_comment_btn = 2131296399;
        public static final int detail_comment_btn_push = 2131296400;
        public static final int detail_comment_input_hint = 2131296401;
        public static final int detail_comment_item_user = 2131296402;
        public static final int detail_comment_num = 2131296403;
        public static final int detail_comment_submit = 2131296404;
        public static final int detail_desc_item_no = 2131296405;
        public static final int detail_desc_item_no_mine = 2131296406;
        public static final int detail_intro_rate1 = 2131296407;
        public static final int detail_intro_rate2 = 2131296408;
        public static final int detail_intro_title = 2131296409;
        public static final int detail_item_content = 2131296410;
        public static final int detail_play_load = 2131296411;
        public static final int detail_play_load_name = 2131296412;
        public static final int detail_play_title = 2131296413;
        public static final int detail_pop_control = 2131296414;
        public static final int detail_pop_item = 2131296415;
        public static final int detail_replay = 2131296416;
        public static final int detail_title_item_no = 2131296417;
        public static final int detail_titles = 2131296418;
        public static final int devide_line_eee = 2131296419;
        public static final int dialog = 2131296420;
        public static final int dialogAnimation = 2131296421;
        public static final int dialogBtn = 2131296422;
        public static final int dialogBtnFont = 2131296423;
        public static final int dialogTitleFont = 2131296424;
        public static final int dialog_btn_text = 2131296425;
        public static final int dialog_fullscreen = 2131296426;
        public static final int dialog_msg = 2131296427;
        public static final int dot_style = 2131296428;
        public static final int download_progressbar_style = 2131296429;
        public static final int driverline = 2131296430;
        public static final int editTextActivityContent = 2131296431;
        public static final int editTextActivityTitle = 2131296432;
        public static final int edit_btn_text = 2131296433;
        public static final int edit_menu = 2131296434;
        public static final int epiTextStyle = 2131296435;
        public static final int epiTextStyleBase = 2131296436;
        public static final int epiTextWithTitleStyle = 2131296437;
        public static final int episode_pager_text = 2131296438;
        public static final int filterFirstTitleFont = 2131296439;
        public static final int filterItemFont = 2131296440;
        public static final int filterItemSelectedFont = 2131296441;
        public static final int filterSubTitleFont = 2131296442;
        public static final int filterTitleFont = 2131296443;
        public static final int gridStripeBottomFont = 2131296444;
        public static final int gridStripeBottomFontNew = 2131296445;
        public static final int gridStripeBottomFontRankFont = 2131296446;
        public static final int gridStripeBottomRatingFont = 2131296447;
        public static final int gridTitleFont = 2131296448;
        public static final int historyPlayFont = 2131296449;
        public static final int history_item_txt_first = 2131296450;
        public static final int history_item_txt_second = 2131296451;
        public static final int historycached = 2131296452;
        public static final int historypoint = 2131296453;
        public static final int homeTitleFont = 2131296454;
        public static final int homegridTitleFont = 2131296455;
        public static final int homegroupTitleFont = 2131296456;
        public static final int homepage_item_title_first = 2131296457;
        public static final int homepage_title_txt = 2131296458;
        public static final int homepagegridremask = 2131296459;
        public static final int homepagegridtext = 2131296460;
        public static final int homepagegridtitle = 2131296461;
        public static final int homepagetext = 2131296462;
        public static final int homepagetitle = 2131296463;
        public static final int horizontal_slide = 2131296464;
        public static final int info_title_style = 2131296465;
        public static final int item_idol_name_style = 2131296466;
        public static final int item_idol_summary_style = 2131296467;
        public static final int leba_bg_single_layout = 2131296468;
        public static final int letv_16_ececec = 2131296469;
        public static final int letv_19_9a9a9a = 2131296470;
        public static final int letv_19_e6e6e6 = 2131296471;
        public static final int letv_application_theme = 2131296472;
        public static final int letv_channel_filter_txt = 2131296473;
        public static final int letv_text_11_ff969696 = 2131296474;
        public static final int letv_text_11_ffdfdfdf = 2131296475;
        public static final int letv_text_13_ff00a0e9 = 2131296476;
        public static final int letv_text_13_ff393939 = 2131296477;
        public static final int letv_text_13_ff5c5c5c = 2131296478;
        public static final int letv_text_13_ff969696 = 2131296479;
        public static final int letv_text_13_ffa1a1a1 = 2131296480;
        public static final int letv_text_13_ffdfdfdf = 2131296481;
        public static final int letv_text_13_ffdfdfdf_shadow = 2131296482;
        public static final int letv_text_13_ffeaeaea = 2131296483;
        public static final int letv_text_13_ffececec = 2131296484;
        public static final int letv_text_13_fff6f6f6 = 2131296485;
        public static final int letv_text_13_ffffffff = 2131296486;
        public static final int letv_text_13_main_white = 2131296487;
        public static final int letv_text_14_ff00a0e9 = 2131296488;
        public static final int letv_text_14_ff969696 = 2131296489;
        public static final int letv_text_14_ffffffff = 2131296490;
        public static final int letv_text_15_ff000000 = 2131296491;
        public static final int letv_text_15_ff00a0e9 = 2131296492;
        public static final int letv_text_15_ff393939 = 2131296493;
        public static final int letv_text_15_ff5c5c5c = 2131296494;
        public static final int letv_text_15_ff969696 = 2131296495;
        public static final int letv_text_15_ffa1a1a1 = 2131296496;
        public static final int letv_text_15_ffececec = 2131296497;
        public static final int letv_text_18_ff393939 = 2131296498;
        public static final int letv_text_18_ff616161 = 2131296499;
        public static final int letv_text_18_ffdfdfdf = 2131296500;
        public static final int letv_text_18_ffdfdfdf_shadow = 2131296501;
        public static final int letv_text_18_ffffffff_shadow = 2131296502;
        public static final int letv_text_20_ff5c5c5c = 2131296503;
        public static final int letv_text_20_ffffffff = 2131296504;
        public static final int letv_text_21_ff000000 = 2131296505;
        public static final int letv_text_21_ff393939 = 2131296506;
        public static final int letv_text_21_ffa1a1a1 = 2131296507;
        public static final int letv_text_28_ffbababa = 2131296508;
        public static final int letv_text_30_bold_shadow_ffffff = 2131296509;
        public static final int letv_text_30_ffdfdfdf = 2131296510;
        public static final int letv_text_30_ffdfdfdf_shadow = 2131296511;
        /**
         * Index 256: 2131296512 - 2131296256 = 256 = 0x100. The index has outgrown one byte but
         * still fits in the low 16 bits, which allow up to 65535 before the type byte would
         * change.
         */
        public static final int letv_text_8_ffffffff = 2131296512;

        /**
         * 2131296513 is 0x7F090101, index 257. The blank line above only separates source lines;
         * the numbering continues without a gap.
         */
        public static final int linearlayout_h = 2131296513;
        public static final int listviewDialog = 2131296514;
        public static final int listviewDialogAnimation = 2131296515;
        public static final int listviewStyle_trans = 2131296516;
        public static final int listview_item_duration = 2131296517;
        public static final int listview_item_text_shadow = 2131296518;
        public static final int listview_item_text_time = 2131296519;
        public static final int local_item_edit = 2131296520;
        public static final int local_menu_radiobutton_spacing_style = 2131296521;
        public static final int local_menu_radiobutton_style = 2131296522;
        public static final int login_btn = 2131296523;
        public static final int login_code_default = 2131296524;
        public static final int login_edit = 2131296525;
        public static final int login_edit_wrong = 2131296526;
        public static final int logindialog = 2131296527;
        public static final int main_bottom_layout_style = 2131296528;
        public static final int main_entry_button = 2131296529;
        public static final int main_entry_no_videos = 2131296530;
        public static final int main_entry_tab_radio = 2131296531;
        public static final int main_text_style = 2131296532;
        public static final int main_title_listitem_textview_style = 2131296533;
        public static final int media_timeline_item = 2131296534;
        public static final int menuText = 2131296535;
        public static final int menu_style = 2131296536;
        public static final int message_item_style = 2131296537;
        /**
         * From here on the ids are not contiguous. Indexes 282 and 283 (2131296538, 2131296539)
         * have no field, and neither do indexes 285, 338, 354, 362 and 363. Never compute an id by
         * adding an offset to a neighbouring constant; always read the named field.
         */
        public static final int mix_audio_factor_progressbar = 2131296540;
        /**
         * 2131296541, index 285, has no field, so this value follows mix_audio_factor_progressbar
         * by two.
         */
        public static final int music_radio_button_style = 2131296542;
        public static final int music_radiobtn_style = 2131296543;
        public static final int mycenter_Font = 2131296544;
        public static final int mycenter_cat_grid_item_text = 2131296545;
        public static final int mycenter_grid_item_count_font = 2131296546;
        public static final int mycenter_grid_item_title_font = 2131296547;
        public static final int mycenter_header_complete_text_Font = 2131296548;
        public static final int mycenter_setting_cleartext_Font = 2131296549;
        public static final int mycenter_setting_listtext_Font = 2131296550;
        public static final int mycenter_setting_listtext_sub_Font = 2131296551;
        public static final int mycenter_top_user_desc = 2131296552;
        public static final int mycenter_top_user_name = 2131296553;
        public static final int mycenter_upload_btn_Font = 2131296554;
        public static final int mycenter_upload_detail_Font = 2131296555;
        public static final int mycenter_upload_item_Font = 2131296556;
        public static final int mycenter_upload_item_chinese_Font = 2131296557;
        public static final int mycenter_upload_item_number_Font = 2131296558;
        public static final int mycenter_upload_item_size_Font = 2131296559;
        public static final int mycenter_upload_video_tip_Font = 2131296560;
        public static final int mycenter_upload_video_uploadbtn_Font = 2131296561;
        public static final int near_tab_tv_style = 2131296562;
        /**
         * Field names stay exactly as written, including nornal_style and rigister_email_edit.
         * Renaming a field breaks every class that refers to it by that name.
         */
        public static final int nornal_style = 2131296563;
        public static final int padding_margin = 2131296564;
        public static final int player_setting_text = 2131296565;
        public static final int player_setting_text_title = 2131296566;
        public static final int player_total_time_text = 2131296567;
        public static final int popwin_anim_style = 2131296568;
        public static final int priview_text_style = 2131296569;
        public static final int public_titlebar_style_base = 2131296570;
        public static final int public_titlebar_style_new = 2131296571;
        public static final int register_btn = 2131296572;
        public static final int rigister_email_edit = 2131296573;
        public static final int save_record_video_button = 2131296574;
        public static final int save_record_video_button_bottom = 2131296575;
        public static final int save_record_video_button_single = 2131296576;
        public static final int save_record_video_button_text2 = 2131296577;
        public static final int score_style_all = 2131296578;
        public static final int search_lable_style = 2131296579;
        public static final int search_one_style = 2131296580;
        public static final int search_re_header = 2131296581;
        public static final int selectDialog = 2131296582;
        public static final int select_music_kx_music = 2131296583;
        public static final int select_music_local_music = 2131296584;
        public static final int setting_line = 2131296585;
        public static final int special_radio_btn_style = 2131296586;
        public static final int speed_line_style = 2131296587;
        public static final int speed_tv_style = 2131296588;
        public static final int stripeMiddleFont = 2131296589;
        public static final int styleEditorDuration = 2131296590;
        public static final int subTitleFont = 2131296591;
        public static final int sub_menu_rbtn_style = 2131296592;
        public static final int subtitle_menu_style = 2131296593;
        /**
         * 2131296594, index 338, has no field, so toastFont is two above subtitle_menu_style.
         */
        public static final int toastFont = 2131296595;
        public static final int toolbar_btn_txt = 2131296596;
        public static final int tudou_encrypt_dialog = 2131296597;
        public static final int tv_base = 2131296598;
        public static final int twvThumb = 2131296599;
        public static final int uploadTextViewStyle = 2131296600;
        public static final int user_btn_style = 2131296601;
        public static final int user_details = 2131296602;
        public static final int user_details_info = 2131296603;
        public static final int user_details_item_text = 2131296604;
        public static final int user_details_linearlayout = 2131296605;
        public static final int user_edit = 2131296606;
        public static final int user_edit_no_margin = 2131296607;
        public static final int user_sendCode_style = 2131296608;
        public static final int userlayout = 2131296609;
        /**
         * 2131296610, index 354, has no field, so this value is two above userlayout.
         */
        public static final int video_cmter_cmt_btn = 2131296611;
        public static final int video_cmter_head = 2131296612;
        public static final int video_cmter_remove_btn = 2131296613;
        public static final int video_detail_player = 2131296614;
        public static final int video_detail_player_bottom_btn = 2131296615;
        public static final int video_detail_player_text_style = 2131296616;
        public static final int video_editor_save_button = 2131296617;
        /**
         * 2131296618 and 2131296619, indexes 362 and 363, have no field, so this value is three
         * above video_editor_save_button.
         */
        public static final int video_list_grid_view_style = 2131296620;
        public static final int video_share_account_style = 2131296621;
        public static final int video_share_config_item_layout = 2131296622;
        public static final int video_share_upload_btn_style = 2131296623;
        public static final int video_title_activity_item_layout = 2131296624;
        public static final int video_title_edittext_style = 2131296625;
        public static final int video_title_textview_style = 2131296626;
        public static final int video_trim_time = 2131296627;
        public static final int video_trim_time_1 = 2131296628;
        public static final int video_trim_time_2 = 2131296629;
        public static final int wordpagechanneltitle = 2131296630;
        public static final int wordpagegridtitle = 2131296631;
        public static final int wordpageimagetitle = 2131296632;
        public static final int wordpagerecommendtitle = 2131296633;
        public static final int wordpagesubtitle = 2131296634;
        public static final int wordpagesubtitle2 = 2131296635;
        public static final int yinsi_item_menu_item_style = 2131296636;
        public static final int yinsi_item_menu_style = 2131296637;
        public static final int yinsi_menu_child_style = 2131296638;
        public static final int ypYoukuDialog = 2131296639;
        public static final int yp_normal_content = 2131296640;
        public static final int yp_youku_dialog_txt_cancel = 2131296641;
        /**
         * Last style, at index 386 (2131296642 - 2131296256). The indexes span 0 to 386, which is
         * 387 slots, but only 380 fields exist because of the seven unused indexes. Counting
         * fields does not give the next free index; check the highest value and the gaps instead.
         */
        public static final int yp_youku_dialog_txt_ok = 2131296642;
    }

    /**
     * Ids in this class use second byte 0x0A instead of 0x09, so a string id can never equal a
     * style id even when the low 16 bits match. For example, Add_a_friend is 2131361794 =
     * 0x7F0A0002, while main_title_bar_button, the style at index 2, is 0x7F090002.
     */
    public static final class StringIds {
        /**
         * String entries start at index 1, not 0: 2131361793 - 2131361792 (0x7F0A0000) = 1.
         */
        public static final int Add_a_button_was_clicked = 2131361793;
        public static final int Add_a_friend = 2131361794;
        public static final int Add_group_members_fail = 2131361795;
        public static final int Agree_with_failure = 2131361796;
        public static final int Agreed_to_your_group_chat_application = 2131361797;
        public static final int Application_and_notify = 2131361798;
        public static final int Apply_to_the_group_of = 2131361799;
        public static final int Are_agree_with = 2131361800;
        public static final int Are_connected_to_each_other = 2131361801;
        public static final int Are_logged_out = 2131361802;
        public static final int Are_moving_to_blacklist = 2131361803;
        public static final int Are_removed = 2131361804;
        /**
         * Last string entry, at index 13 (2131361805 - 2131361792). Strings run without gaps from
         * index 1 to index 13 in source order.
         */
        public static final int Cant_chat_with_yourself = 2131361805;
        /**
         * String resources - Integer constants
         */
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
        /**
         * Holds int identifiers for string resources, one field per name. A field with a literal
         * initializer is a compile-time constant. The compiler copies its value into every class that
         * reads it, so changing a number here does not reach already-compiled callers until they are
         * rebuilt. The compiler does not check that values are distinct. Two fields with the same
         * number would compile, and code comparing ids could not tell them apart, so every new or
         * changed entry has to be checked against all existing values. Inside a single switch, two
         * constant case labels with the same value are a compile error.
         */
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
        /**
         * StringIds holds two kinds of field. A field with a literal initializer is a compile-time
         * constant. Other classes copy its value when they are compiled, so a changed value reaches
         * them only after they are recompiled, and the field can serve as a switch case label. A field
         * set in the static block is not a constant. It is read at run time, the read starts
         * initialization of StringIds, and it cannot be a case label. Moving a field from one kind to
         * the other therefore changes how callers compile. Across both kinds, values rise with the
         * names in character-code order, where uppercase letters and '_' sort before lowercase
         * letters. For example, uploadMaxfileSize (2131362967) comes before upload_audio_failed
         * (2131362968), and share_GIF (2131362796) comes before share_info_audit_failed (2131362802).
         * Because of this order, no two fields here share a value.
         */
        public static final int sureupdate =2131362876;
        public static final int unconnected =2131362953;
        public static final int wechatmoments =2131363098;
        public static final int wechatfavorite =2131363097;
        public static final int sina =2131362837;
        public static final int special =2131362840;
        public static final int tencentweibo =2131362881;
        public static final int updatehead =2131362965;
        public static final int telphone =2131362878;

        //分享到私密空间

        public static final int start_record_program =2131362855;
        public static final int stop_synthesis_audio =2131362861;

        /**
         * title_activity_video_preview (2131362908) and title_activity_video_prieview
         * (2131362909), declared further down, are two separate ids with adjacent values.
         */
        public static final int title_activity_video_preview =2131362908;
        public static final int user_name = 2131362972;
        public static final int tips;

        /**
         * share_video_no_select_platform is set in the static block, yet its value 2131362821 sits
         * between share_video_by_kx (2131362820) and shareto (2131362822). Whether a field has an
         * initializer says nothing about where its value falls.
         */
        public static final int share_to_qzone =2131362817;
        public static final int share_to_rdser =2131362818;
        public static final int share_video =2131362819;
        public static final int share_video_by_kx =2131362820;
        public static final int share_video_no_select_platform;
        public static final int shareto =2131362822;
        public static final int sharing =2131362823;
        public static final int upload_successs =2131362970;
        public static final int subtitle_style =2131362871;
        public static final int user_card =2131362971;

        /**
         * The video_title ids are listed out of numeric order. Their values run in name order from
         * video_title_getvideoinfo_failed (2131363075) to video_title_unknow_modify (2131363087),
         * so reordering these lines changes no value.
         */
        public static final int video_title_tv_preview =2131363085;
        public static final int video_title_tv_location =2131363084;
        public static final int video_title_tv_author =2131363079;
        public static final int video_title_tv_date =2131363080;
        public static final int video_title_tv_title =2131363086;

        public static final int video_title_tv_hint_title =2131363083;
        public static final int video_title_tv_hint_address =2131363081;
        public static final int video_title_tv_hint_author =2131363082;
        public static final int video_title_incomplete_info_tip_location =2131363077;
        public static final int video_title_incomplete_info_tip_title =2131363078;
        public static final int video_title_incomplete_info_tip_author =2131363076;
        public static final int video_title_unknow_modify =2131363087;
        public static final int video_title_getvideoinfo_failed =2131363075;

        public static final int title_activity_edit_video_thunb =2131362899;
        public static final int standard_pic =2131362852;
        public static final int super_pic =2131362873;
        public static final int show_style_item_wind =2131362836;
        public static final int show_style_item_to_up =2131362834;
        public static final int show_style_item_watch=2131362835;
        public static final int show_style_item_to_right =2131362833;
        public static final int show_style_item_to_left =2131362832;
        public static final int show_style_item_to_down =2131362831;
        public static final int show_style_item_recovery =2131362830;
        public static final int show_style_item_null =2131362829;
        public static final int show_style_item_mosaic =2131362828;
        public static final int show_style_item_flash_white =2131362827;
        public static final int show_style_item_flash_black =2131362826;
        public static final int show_style_item_download =2131362825;
        public static final int speed_priview =2131362849;
        public static final int try_split =2131362939;
        public static final int video_play_detailedy_upload_time_tv =2131363027;
        public static final int video_play_detailedy_type_tv =2131363026;
        public static final int video_play_detailedy_time_tv = 2131363024;
        public static final int video_play_detailedy_zan_tv = 2131363028;
        public static final int video_play_detailedy_comment_num_tv = 2131363022;
        public static final int video_play_detailedy_play_num_tv =2131363023;
        public static final int video_play_detailedy_title_tv =2131363025;
        public static final int video_play_detailedy_author_tv =2131363021;
        public static final int the_current_network =2131362887;

        public static final int wechat_client_inavailable=2131363095;
        public static final int yixin_client_inavailable=2131363119;

        public static final int unknow_net_type=2131362955;
        public static final int to_video_selected=2131362915;
        public static final int uploadMaxfileSize;
        public static final int the_current_group =2131362886;
        /**
         * you_are_group, at 2131363120, holds the largest value here. An int tops out at
         * 2147483647, so a literal more than 16120527 above it would not compile as an int.
         */
        public static final int you_are_group =2131363120;
        public static final int sub_style =2131362863;

        public static final int trim_video_keep =2131362924;
        public static final int trim_video =2131362923;
        public static final int trim_video_trim =2131362932;
        public static final int trim_video_trim_cancel =2131362933;
        public static final int unable_access_storage;
        public static final int stop_recording =2131362860;

        public static final int trim_ing =2131362921;
        public static final int weibo_oauth_regiseter =2131363100;
        public static final int sure_to_empty_this =2131362875;
        public static final int submitcode =2131362864;

        public static final int video_share_gif_share_failed =2131363051;
        public static final int video_share_share_cancel =2131363059;
        public static final int video_share_reupload =2131363057;
        public static final int video_share_confirm_cancel =2131363047;
        public static final int video_share_save_cancel =2131363058;
        public static final int video_share_share_reupload =2131363062;
        public static final int video_share_share_set_draft =2131363063;
        public static final int video_share_share_setting_draft =2131363064;
        public static final int video_share_share_success =2131363065;
        public static final int video_share_share_failed =2131363060;
        public static final int video_share_share_failed_try_draft =2131363061;

        public static final int video_share_init_upload =2131363052;
        public static final int video_share_upload_progress_size =2131363072;
        public static final int video_share_upload_progress_remain =2131363071;
        public static final int video_share_upload_0progress =2131363067;
        public static final int video_share_upload_100progress =2131363069;
        public static final int video_share_upload_failed =2131363070;

        public static final int video_share_edit_saving =2131363049;
        public static final int video_share_uploading;
        public static final int video_share_pressing =2131363056;
        public static final int video_share_preparing =2131363053;
        public static final int video_share_preparing_press =2131363054;
        public static final int video_share_preparing_upload =2131363055;
        public static final int video_share_enable_location_text =2131363050;
        public static final int video_joiner_select_video_hint =2131363012;
        public static final int video_share_config_bind_account =2131363045;
        public static final int video_share_config_change_account =2131363046;
        public static final int video_share_success =2131363066;
        public static final int video_not_found =2131363017;

        public static final int video_save_failed=2131363044;
        public static final int xlistview_header_hint_normal;
        public static final int xlistview_header_hint_ready;
        public static final int xlistview_header_hint_loading;
        /**
         * Among the xlistview ids, only footer_hint_normal (2131363109) and header_last_time
         * (2131363115) are constants. The others are read at run time, so only these two can
         * appear as case labels.
         */
        public static final int xlistview_footer_hint_normal =2131363109;
        public static final int xlistview_footer_hint_ready;
        public static final int xlistview_header_last_time =2131363115;
        public static final int user_no_rigister;

        public static final int trim_video_remove =2131362927;
        public static final int weibo_upload_content =2131363101;
        /**
         * transition (2131362917) and transition_random (2131362919) bracket
         * transition_dialog_description (2131362918), which is declared further down.
         */
        public static final int transition=2131362917;
        public static final int transition_random=2131362919;
        public static final int theme=2131362888;
        public static final int stop_play_by_audioTrack=2131362858;

        public static final int unclassified=2131362952;
        public static final int start_recording=2131362856;
        public static final int split_duration_too_low=2131362851;

        public static final int umeng_fb_back=2131362942;
        public static final int umeng_fb_title=2131362947;
        public static final int umeng_fb_notification_ticker_text=2131362945;
        public static final int umeng_fb_notification_content_formatter_single_msg=2131362944;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=2131362943;
        public static final int umeng_fb_powered_by=2131362946;

        public static final int sure=2131362874;

        /***user center***/
        public static final int user_not_register=2131362974;
        public static final int updatepwd=2131362966;
        public static final int soremessage = 2131362839;
        public static final int trim_hint =2131362920;
        public static final int text_hint01 =2131362884;

        public static final int text_out_of_limit=2131362885;
        public static final int text_delivered_msg=2131362883;
        public static final int text_ack_msg=2131362882;

        public static final int warning=2131363091;

        public static final int wait=2131363090;

        public static final int unable_to_get_loaction=2131362950;
        public static final int unknow;
        public static final int unsupport_feature_version;
        public static final int unsupport_version=2131362958;

        public static final int tips_not_responding=2131362894;
        public static final int tips_no_cache=2131362892;
        public static final int tips_no_network=2131362893;
        public static final int tocontinue;
        public static final int upload_audio_failed =2131362968;

        public static final int timeout=2131362890;
        public static final int triming_wating=2131362938;
        public static final int sub_hint =2131362862;
        public static final int subtitle_stroke =2131362870;
        public static final int subtitle_size =2131362869;
        public static final int subtitle_color =2131362867;
        public static final int subtitle_font_style =2131362868;
        public static final int subtitle_cannot_no =2131362866;
        public static final int subtitle =2131362865;
        public static final int title_activity_message_chat =2131362902;
        public static final int webmusic =2131363092;
        public static final int website =2131363093;
        public static final int welcome_page_start_btn_text =2131363102;
        public static final int weibo_handler_uploading_video =2131363099;

        public static final int unname =2131362956;
        public static final int userdetailsactivitytitle =2131362975;
        public static final int userdetailsinfotitle =2131362976;
        public static final int unbind =2131362951;
        public static final int update_service_download_failed;
        public static final int update_service_download_finish;

        public static final int update_service_download_finish_notify;
        public static final int update_service_download_unfinish_notify;
        public static final int update_service_title=2131362964;
        public static final int upload_notification_tv_process =2131362969;
        public static final int voice_call =2131363089;
        public static final int voice =2131363088;
        public static final int unable_to_connect =2131362949;
        public static final int title_activity_app_recom =2131362897;
        public static final int title_activity_video_prieview =2131362909;
        public static final int title_activity_free_back =2131362901;
        public static final int title_activity_teset_weibo =2131362907;
        public static final int video_play_radiobutton_Details =2131363035;
        public static final int video_play_radiobutton_comment =2131363036;
        public static final int video_play_radiobutton_relation =2131363037;
        public static final int video_play_immediately_comment =2131363032;
        public static final int video_play_hint_immediately_comment =2131363031;
        public static final int video_list_update_hint =2131363013;
        public static final int video_platform_auto =2131363018;
        public static final int video_platform_iqiyi =2131363019;
        public static final int video_import_time=2131363009;
        public static final int video_editor_label =2131363005;
        public static final int video_edit_crop_proportion = 2131363004;
        public static final int video_join_proportion_select_text = 2131363011;
        public static final int speed_control_video_seekbar=2131362847;
        public static final int trim_video_undo_btn=2131362936;
        public static final int trim_video_trimming=2131362935;
        public static final int trim_video_trim_failed=2131362934;
        public static final int speed_control_video_seekbar_hint=2131362848;
        public static final int transition_dialog_description=2131362918;
        public static final int trim_video_no_videoitem=2131362926;
        public static final int trim_video_seekbar_hint=2131362930;
        public static final int trim_video_seekbar_hint_r =2131362931;
        public static final int video_edit_affirm_delete =2131363003;
        public static final int update_phone = 2131362959;
        public static final int tudou_dialog_title =2131362941;
        public static final int tudou_dialog_sub_title =2131362940;
        public static final int video_preview_viewtitle = 2131363040;
        public static final int title_activity_video_share= 2131362910;
        public static final int title_activity_config =2131362898;
        public static final int xlistview_footer_hint_no_more =2131363108;
        public static final int video_share_creating_video = 2131363048;
        public static final int sudio_synthesis=2131362872;
        public static final int start_play_by_audioTrack = 2131362853;

        public static final int theme_none=2131362889;
        //录音
        public static final int start_record_by_audioRecord = 2131362854;
        public static final int stop_record_by_audioRecord = 2131362859;

        public static final int shortmessage = 2131362824;
        public static final int sinaweibo = 2131362838;
        public static final int special_edit = 2131362841;
        public static final int split_check_video_length = 2131362850;
        public static final int temporary_does_not = 2131362879;
        public static final int tencent = 2131362880;
        public static final int title_activity_about = 2131362895;
        public static final int title_activity_appRecommend = 2131362896;
        public static final int title_activity_feedback = 2131362900;
        public static final int title_activity_recommend_comp = 2131362904;
        public static final int title_activity_save_record_video = 2131362905;
        public static final int title_activity_score = 2131362906;
        public static final int title_activity_video_share_config = 2131362911;
        public static final int title_activity_welcome_page = 2131362912;
        public static final int title_name = 2131362913;
        public static final int titlebar_right = 2131362914;
        public static final int trim_title = 2131362922;
        public static final int video = 2131362980;
        public static final int video_isnot_exist = 2131363010;
        public static final int video_listview_date_hours = 2131363014;
        public static final int video_listview_date_just = 2131363015;
        public static final int video_listview_date_minutes = 2131363016;
        public static final int video_platform_wole = 2131363020;
        public static final int video_play_eidt_comment_hint = 2131363029;
        public static final int video_play_eidt_title = 2131363030;
        public static final int video_play_load_related_video;
        public static final int video_play_no_related_video;
        public static final int video_play_related = 2131363038;
        public static final int video_play_submit_comment = 2131363039;
        public static final int video_share_upload_0progress_text = 2131363068;
        public static final int video_share_uploading_plz_wait = 2131363074;
        public static final int wechat = 2131363094;
        public static final int wechatauth = 2131363096;
        public static final int whatissplit = 2131363103;
        public static final int wificonnected = 2131363104;
        public static final int xlistview_header_hint_upward;
        public static final int yangshengqi = 2131363116;
        public static final int yes = 2131363117;
        /**
         * yisi_manage (2131363118) is followed in value by yixin_client_inavailable (2131363119)
         * and you_are_group (2131363120), matching their name order.
         */
        public static final int yisi_manage = 2131363118;

        static {
            // Each field declared without an initializer must be assigned here exactly once. The
            // compiler rejects a field left unassigned, a second assignment, or an assignment to a
            // field that already has an initializer. The block runs once, when StringIds is first
            // initialized. Entries are kept in name order, which is also value order:
            // abount_version gets 2131361907, well before back at 2131362024.
            abount_version = 2131361907;
            activity_page_name_about = 2131361946;
            activity_page_name_app_recommend = 2131361947;
            activity_page_name_config = 2131361948;
            activity_page_name_recommend_comp = 2131361955;
            activity_page_name_video_share = 2131361957;
            addidoled = 2131361984;
            app_name = 2131361994;
            app_recommend_all_fans_loaded = 2131361995;
            app_recommend_fans_load_failed = 2131361996;
            app_recommend_search_hint_address = 2131361997;
            app_recommend_search_hint_sina = 2131361998;
            app_recommend_search_hint_tencent = 2131361999;
            atfriend = 2131362007;
            back = 2131362024;
            cancel = 2131362083;
            config_activity_version_check_begin_download = 2131362106;
            config_activity_version_check_download_over = 2131362107;
            config_activity_version_check_downloading = 2131362108;
            config_activity_version_check_failed = 2131362109;
            config_activity_version_check_is_new = 2131362110;
            config_activity_version_check_new_version_available = 2131362111;
            config_current_version = 2131362114;
            confirmNullContext = 2131362120;
            disk_space_insufficient = 2131362193;
            do_not_tip_me_again = 2131362195;
            getlocation_failed = 2131362356;
            getusercenter_data = 2131362357;
            gif_fps_3 = 2131362359;
            gif_fps_4 = 2131362360;
            gif_fps_5 = 2131362361;
            gif_tip_content = 2131362363;
            install_new_version = 2131362393;
            invite = 2131362394;
            invite_content = 2131362395;
            invite_content_website = 2131362396;
            isee = 2131362403;
            local_video_show_no_login_hintinfo = 2131362458;
            loginname_error = 2131362466;
            main_entry_cannot_edit_videoitem = 2131362476;
            main_entry_cannot_share_videoitem = 2131362477;
            main_entry_list_alert_item_share = 2131362483;
            main_entry_list_alert_item_sharegif = 2131362484;
            main_entry_loading_videoitem = 2131362487;
            main_entry_no_videoitem_selected = 2131362492;
            main_entry_sharing_videoitem = 2131362493;
            mobileconnected = 2131362555;
            navigation_previous = 2131362577;
            nocheck = 2131362593;
            nologin = 2131362595;
            null_string = 2131362613;
            please_sign_in = 2131362670;
            recommend_comp_tip = 2131362712;
            recommend_send_failed = 2131362713;
            recommend_send_success = 2131362714;
            sending = 2131362781;
            setidol = 2131362784;
            share_GIF = 2131362796;
            share_info_audit_failed = 2131362802;
            share_info_can_private_share = 2131362804;
            share_info_can_share = 2131362805;
            share_info_not_share = 2131362806;
            share_info_state_reading = 2131362807;
            share_info_state_uploading = 2131362808;
            share_info_transcoding = 2131362809;
            share_info_unconnected = 2131362810;
            share_info_upload_failed = 2131362811;
            share_video_no_select_platform = 2131362821;
            tips = 2131362891;
            tocontinue = 2131362916;
            unable_access_storage = 2131362948;
            unknow = 2131362954;
            unsupport_feature_version = 2131362957;
            update_service_download_failed = 2131362960;
            update_service_download_finish = 2131362961;
            update_service_download_finish_notify = 2131362962;
            update_service_download_unfinish_notify = 2131362963;
            uploadMaxfileSize = 2131362967;
            user_no_rigister = 2131362973;
            video_play_load_related_video = 2131363033;
            video_play_no_related_video = 2131363034;
            // video_share_uploading (2131363073) falls between video_share_upload_progress_size
            // (2131363072) and video_share_uploading_plz_wait (2131363074), both of which are
            // constants.
            video_share_uploading = 2131363073;
            xlistview_footer_hint_ready = 2131363110;
            xlistview_header_hint_loading = 2131363111;
            xlistview_header_hint_normal = 2131363112;
            xlistview_header_hint_ready = 2131363113;
            xlistview_header_hint_upward = 2131363114;
        }
    }

    /**
     * Within this class, values rise by one in declaration order, and the names are also in
     * alphabetical order. No two fields share a value. This includes the blank finals, whose
     * static-block values fall into the slots between their neighbours. A lookup that depends on a
     * value staying with its name breaks if a value is moved to a different name.
     */
    public static final class Layout2 {
        /**
         * This is the lowest value in the class. All other values count upward from it, so every
         * field here lies from 2130903040 to 2130903432.
         */
        public static final int about_login = 2130903040;

        public static final int action_layout_floating = 2130903041;

        public static final int action_layout_floating_bottom_live_full = 2130903042;

        public static final int action_layout_floating_bottom_live_vertical = 2130903043;

        public static final int action_layout_floating_top = 2130903044;

        public static final int action_layout_floating_vertical_top = 2130903045;

        public static final int action_layout_inform_dialog = 2130903046;

        public static final int action_layout_no_video = 2130903047;

        public static final int action_layout_player_view = 2130903048;

        public static final int action_sub_live_lay = 2130903049;

        /**
         * This is the first of the blank finals. Its value comes from the static block at the end
         * of the class rather than from a constant initializer. That changes how callers see it
         * (see the static block), but not the number it holds.
         */
        public static final int activity_about;

        public static final int activity_add_contact = 2130903051;

        public static final int activity_add_friend = 2130903052;

        public static final int activity_add_friend_list = 2130903053;

        public static final int activity_address = 2130903054;

        public static final int activity_adv = 2130903055;

        public static final int activity_advertis_http = 2130903056;

        public static final int activity_agree_show = 2130903057;

        /**
         * These two blank finals take 2130903058 and 2130903059 in the static block. Those values
         * keep the run unbroken between 2130903057 above and 2130903061 below. 2130903060 is
         * skipped.
         */
        public static final int activity_app_recom;

        public static final int activity_app_recommend;

        /**
         * The run skips 2130903060: the field before holds 2130903059 and this one holds
         * 2130903061. A value cannot be worked out by counting names from the start.
         */
        public static final int activity_baidumap = 2130903061;

        public static final int activity_black_list = 2130903062;

        public static final int activity_chat = 2130903063;

        public static final int activity_choosevideoactivity = 2130903064;

        public static final int activity_config;

        public static final int activity_diagnose = 2130903066;

        public static final int activity_discuss = 2130903067;

        public static final int activity_doodle_surface_view = 2130903068;

        public static final int activity_drafts = 2130903069;

        public static final int activity_edit = 2130903070;

        public static final int activity_edit_audio = 2130903071;

        public static final int activity_edit_pic = 2130903072;

        public static final int activity_edit_preview = 2130903073;

        public static final int activity_edit_video_theme_actvity = 2130903074;

        public static final int activity_edit_video_thunb = 2130903075;

        public static final int activity_forget_pwd = 2130903076;

        public static final int activity_free_back2;

        public static final int activity_help = 2130903078;

        public static final int activity_image_duration = 2130903079;

        public static final int activity_imgmain_switch = 2130903080;

        public static final int activity_local_videos;

        public static final int activity_log_info = 2130903082;

        public static final int activity_main = 2130903083;

        public static final int activity_main3 = 2130903084;

        public static final int activity_main_layout;

        public static final int activity_mediacodec = 2130903086;

        public static final int activity_message_chat = 2130903087;

        public static final int activity_more_music = 2130903088;

        public static final int activity_more_transition = 2130903089;

        public static final int activity_music_select = 2130903090;

        public static final int activity_new_friends_msg = 2130903091;

        public static final int activity_new_group = 2130903092;

        public static final int activity_null = 2130903093;

        public static final int activity_pick_contact_no_checkbox = 2130903094;

        public static final int activity_public_groups = 2130903095;

        public static final int activity_push_time = 2130903096;

        public static final int activity_recommend_comp;

        public static final int activity_register = 2130903098;

        public static final int activity_rigister_user = 2130903099;

        public static final int activity_score = 2130903100;

        public static final int activity_show_big_image = 2130903101;

        public static final int activity_show_file = 2130903102;

        public static final int activity_sightseeing_file_folder;

        public static final int activity_speed_prieview = 2130903104;

        public static final int activity_summary = 2130903105;

        public static final int activity_user_details = 2130903106;

        public static final int activity_user_details_info = 2130903107;

        public static final int activity_user_fast_login = 2130903108;

        public static final int activity_user_login = 2130903109;

        public static final int activity_user_msg = 2130903110;

        public static final int activity_video_call = 2130903111;

        public static final int activity_video_detail;

        /**
         * 2130903112 is skipped. activity_video_call holds 2130903111 and activity_video_detail
         * holds 2130903113, so this field is 2130903114, not 2130903113.
         */
        public static final int activity_video_edit = 2130903114;

        public static final int activity_video_preview = 2130903115;

        public static final int activity_video_prieview = 2130903116;

        public static final int activity_video_rotate_crop = 2130903117;

        /**
         * These three blank finals receive 2130903118, 2130903119 and 2130903120. Those values
         * fill the slots between 2130903117 above and 2130903121 below.
         */
        public static final int activity_video_share;

        public static final int activity_video_share_config;

        public static final int activity_video_thumbnail;

        public static final int activity_video_ver_crop = 2130903121;

        public static final int activity_videotheme_layout = 2130903122;

        public static final int activity_videothemelist_layout = 2130903123;

        public static final int activity_voice_call = 2130903124;

        public static final int activity_welcome_page;

        public static final int activity_xgmanage = 2130903126;

        public static final int activity_yinsi = 2130903127;

        public static final int activity_youku_video_player = 2130903128;

        public static final int add_friend_child = 2130903129;

        public static final int address_item = 2130903130;

        public static final int advert_download_fence = 2130903131;

        public static final int alert_dialog = 2130903132;

        public static final int alert_listview_dialog = 2130903133;

        public static final int alert_listview_dialog_item = 2130903134;

        public static final int app_item;

        public static final int app_recommend_address_list;

        public static final int app_recommend_sina_list;

        public static final int app_recommend_tab_layer = 2130903138;

        public static final int app_recommend_tencent_list;

        /**
         * 2130903140 is skipped. The field before holds 2130903139 and this one holds 2130903141.
         */
        public static final int audio_factor_seekbar = 2130903141;

        public static final int auth_page_weibo = 2130903142;

        public static final int auto_add_score_dialog = 2130903143;

        public static final int auto_hide_dialog = 2130903144;

        public static final int blacklist_layout = 2130903145;

        public static final int calendar_view = 2130903146;

        public static final int camera_filter_list_item = 2130903147;

        public static final int chat_neterror_item = 2130903148;

        public static final int choose_griditem = 2130903149;

        public static final int classify_video_advertis = 2130903150;

        public static final int comment_list_footer;

        public static final int comment_video;

        public static final int commom_back_btn = 2130903153;

        public static final int context_menu_for_image = 2130903154;

        public static final int context_menu_for_location = 2130903155;

        public static final int context_menu_for_text = 2130903156;

        public static final int context_menu_for_video = 2130903157;

        public static final int context_menu_for_voice = 2130903158;

        public static final int custom_sharesdk_title = 2130903159;

        public static final int date_picker_dialog = 2130903160;

        public static final int date_picker_holo = 2130903161;

        public static final int dialog_advanced_progress = 2130903162;

        public static final int dialog_for_split = 2130903163;

        public static final int dialog_nickname = 2130903164;

        public static final int dialog_recommend_apk = 2130903165;

        public static final int dialog_search_title = 2130903166;

        public static final int dialog_sex = 2130903167;

        public static final int downloading_dialog = 2130903168;

        public static final int draft_list_view_item = 2130903169;

        public static final int edit_video_info_dialog = 2130903170;

        public static final int edit_video_menu = 2130903171;

        public static final int edit_video_special_layout = 2130903172;

        public static final int edit_video_sub_layout = 2130903173;

        public static final int expression_gridview = 2130903174;

        public static final int extlistview_layout = 2130903175;

        public static final int extradiobutton = 2130903176;

        public static final int fan_item = 2130903177;

        public static final int find_user_item = 2130903178;

        public static final int folder_item;

        /**
         * Three values, 2130903179 through 2130903181, are skipped. find_user_item holds
         * 2130903178, folder_item jumps to 2130903182 in the static block, and this field
         * continues at 2130903183.
         */
        public static final int fragment_contact_list = 2130903183;

        public static final int fragment_conversation_history = 2130903184;

        public static final int fragment_conversation_settings = 2130903185;

        public static final int fragment_doodle_layout = 2130903186;

        public static final int fragment_emojicon = 2130903187;

        public static final int fragment_groups = 2130903188;

        public static final int fragment_main_dynamic_layout = 2130903189;

        public static final int fragment_main_home_layout;

        public static final int fragment_main_message_layout;

        public static final int fragment_near = 2130903192;

        public static final int fragment_theme = 2130903193;

        public static final int fragment_video_edit_audio = 2130903194;

        public static final int fragment_video_edit_filter = 2130903195;

        public static final int fragment_video_edit_music = 2130903196;

        public static final int fragment_video_edit_transition = 2130903197;

        public static final int fragment_video_more_audio = 2130903198;

        public static final int grid = 2130903199;

        public static final int group_item_layout = 2130903200;

        public static final int help = 2130903201;

        public static final int history_item = 2130903202;

        public static final int hroizontal_listview_layout = 2130903203;

        public static final int hx_chat_alert_dialog = 2130903204;

        public static final int image_grid_fragment = 2130903205;

        public static final int indicator_bar = 2130903206;

        /**
         * 2130903207 is skipped. indicator_bar holds 2130903206 and this field holds 2130903208.
         */
        public static final int item_edit_priview = 2130903208;

        public static final int item_streams = 2130903209;

        public static final int item_ttf_layout = 2130903210;

        public static final int item_video_editor_thumbnail = 2130903211;

        public static final int item_video_theme_layout = 2130903212;

        public static final int layout_dialog_title_view = 2130903213;

        public static final int layout_doodle_menu = 2130903214;

        public static final int layout_doodle_mosaic = 2130903215;

        public static final int layout_doodle_paint_color = 2130903216;

        public static final int layout_doodle_paint_size = 2130903217;

        public static final int layout_doodle_paint_style = 2130903218;

        public static final int layout_doodle_paint_style_item = 2130903219;

        public static final int layout_doodle_paint_ttf = 2130903220;

        public static final int layout_floating = 2130903221;

        public static final int layout_floating_bottom_live = 2130903222;

        public static final int layout_floating_bottom_live_full = 2130903223;

        public static final int layout_floating_bottom_live_pip = 2130903224;

        public static final int layout_floating_bottom_vod = 2130903225;

        public static final int layout_floating_bottom_vod_full = 2130903226;

        public static final int layout_floating_bottom_vod_pip = 2130903227;

        public static final int layout_floating_left = 2130903228;

        public static final int layout_floating_notice = 2130903229;

        public static final int layout_floating_right = 2130903230;

        public static final int layout_floating_top = 2130903231;

        public static final int layout_player_view = 2130903232;

        public static final int letv_ad_layout = 2130903233;

        public static final int letv_ad_timer_layout = 2130903234;

        public static final int letv_pl_play_full_play = 2130903235;

        public static final int letv_pl_play_full_sound = 2130903236;

        public static final int letv_play_video_layout = 2130903237;

        public static final int listvideo_layout = 2130903238;

        public static final int live_seek_bar_view = 2130903239;

        public static final int local_bottom;

        public static final int local_friend_item = 2130903241;

        public static final int local_head;

        public static final int local_idol_item = 2130903243;

        public static final int local_menu = 2130903244;

        public static final int local_video_accidents_hint = 2130903245;

        public static final int local_video_accidents_option;

        public static final int location = 2130903247;

        public static final int logo;

        public static final int logout_actionsheet = 2130903249;

        public static final int main_botton_tab = 2130903250;

        public static final int main_camera = 2130903251;

        public static final int main_classify_gvimg_item = 2130903252;

        public static final int main_classify_head = 2130903253;

        public static final int main_entry_myvideo = 2130903254;

        public static final int main_entry_sysvideo = 2130903255;

        public static final int main_gridview_classifylist = 2130903256;

        public static final int main_init_view = 2130903257;

        public static final int main_message_contact_list_item = 2130903258;

        public static final int main_upper_floating_page = 2130903259;

        public static final int main_video_bottom_layout = 2130903260;

        public static final int main_video_list_view_item;

        public static final int main_xpk = 2130903262;

        public static final int menu_dynamic_layout;

        public static final int menu_find_hot_layout;

        public static final int menu_find_layout;

        public static final int menu_find_near_layout;

        public static final int menu_find_squaree_layout;

        public static final int menu_message_child_layout = 2130903268;

        public static final int music_soundtrack_layout = 2130903269;

        public static final int mymusic_child = 2130903270;

        public static final int mymusic_layout = 2130903271;

        public static final int mytimeline_layout = 2130903272;

        public static final int near_friends_item = 2130903273;

        public static final int network_error_layout = 2130903274;

        public static final int new_comment_item = 2130903275;

        public static final int newmaintitle = 2130903276;

        public static final int not_login_info_layout = 2130903277;

        public static final int notify = 2130903278;

        public static final int number_picker_with_selector_wheel = 2130903279;

        public static final int overlay_layout = 2130903280;

        public static final int person_layout = 2130903281;

        public static final int photo_select_layout = 2130903282;

        public static final int play_screen_layout;

        public static final int popwind_layout = 2130903284;

        public static final int preview_edit = 2130903285;

        public static final int preview_edit_split = 2130903286;

        public static final int preview_video = 2130903287;

        public static final int progress_dialog = 2130903288;

        public static final int public_bottom_bar_kxsp = 2130903289;

        public static final int public_chat_titlebar = 2130903290;

        public static final int public_editor_title_bar = 2130903291;

        public static final int public_menu = 2130903292;

        public static final int public_title_bar = 2130903293;

        public static final int public_title_bar_new = 2130903294;

        public static final int pull_to_refresh_header_horizontal = 2130903295;

        public static final int pull_to_refresh_header_vertical = 2130903296;

        public static final int record_status = 2130903297;

        public static final int recorder_activity = 2130903298;

        public static final int reset_user_pwd = 2130903299;

        public static final int row_add_group = 2130903300;

        public static final int row_chat_history = 2130903301;

        public static final int row_contact = 2130903302;

        public static final int row_contact_with_checkbox = 2130903303;

        public static final int row_expression = 2130903304;

        public static final int row_group = 2130903305;

        public static final int row_invite_msg = 2130903306;

        public static final int row_received_file = 2130903307;

        public static final int row_received_location = 2130903308;

        public static final int row_received_message = 2130903309;

        public static final int row_received_picture = 2130903310;

        public static final int row_received_video = 2130903311;

        public static final int row_received_video_call = 2130903312;

        public static final int row_received_voice = 2130903313;

        public static final int row_received_voice_call = 2130903314;

        public static final int row_sent_file = 2130903315;

        public static final int row_sent_location = 2130903316;

        public static final int row_sent_message = 2130903317;

        public static final int row_sent_picture = 2130903318;

        public static final int row_sent_video = 2130903319;

        public static final int row_sent_video_call = 2130903320;

        public static final int row_sent_voice = 2130903321;

        public static final int row_sent_voice_call = 2130903322;

        public static final int safe = 2130903323;

        public static final int save_bottom_btn_layout = 2130903324;

        public static final int save_content_layout = 2130903325;

        public static final int save_titltebar = 2130903326;

        public static final int scan_media_dialog = 2130903327;

        public static final int scorebar = 2130903328;

        public static final int scoreheader = 2130903329;

        public static final int search_activty = 2130903330;

        public static final int search_bar = 2130903331;

        public static final int search_bar_with_padding = 2130903332;

        public static final int search_idol = 2130903333;

        public static final int search_item = 2130903334;

        public static final int search_main = 2130903335;

        public static final int search_popupwindow = 2130903336;

        public static final int search_related_item = 2130903337;

        public static final int search_result = 2130903338;

        public static final int search_result_header = 2130903339;

        public static final int search_theme_bar = 2130903340;

        public static final int search_title_bar = 2130903341;

        public static final int select_music_tab_layer = 2130903342;

        public static final int select_photo_list_item = 2130903343;

        public static final int selector_pip_half_to_full = 2130903344;

        public static final int selector_pip_paly = 2130903345;

        public static final int selector_pip_pause = 2130903346;

        public static final int share_gif = 2130903347;

        public static final int share_video = 2130903348;

        public static final int showvideo_activity = 2130903349;

        public static final int simi_item = 2130903350;

        public static final int simi_share = 2130903351;

        public static final int sore_item = 2130903352;

        public static final int special_menu_layout = 2130903353;

        public static final int style_item_layout = 2130903354;

        public static final int submit_commentpuw;

        public static final int subtitle_add_layout = 2130903356;

        public static final int subtitle_color_layout = 2130903357;

        public static final int subtitle_menu_layout = 2130903358;

        public static final int subtitle_size_layout = 2130903359;

        public static final int subtitle_style_layout = 2130903360;

        public static final int subtitle_ttf_layout = 2130903361;

        public static final int super_range_seek_bar_layout = 2130903362;

        public static final int traning_message = 2130903363;

        public static final int umeng_fb_list_item;

        public static final int unlogin_tip = 2130903365;

        public static final int update_notification;

        public static final int uploader_item_progress_layout = 2130903367;

        public static final int uploading_popwindow = 2130903368;

        public static final int user_details_layout = 2130903369;

        public static final int video_comment_item = 2130903370;

        public static final int video_detail_player = 2130903371;

        public static final int video_editor_function_item = 2130903372;

        public static final int video_editor_join_proportion_selected_pupwindow = 2130903373;

        public static final int video_editor_play_control = 2130903374;

        public static final int video_list_footer = 2130903375;

        public static final int video_platform_list_item;

        public static final int video_play_listview_bottom_scroll;

        public static final int video_play_listview_header_scroll;

        public static final int video_play_option_comment;

        public static final int video_play_option_detailed;

        public static final int video_play_option_related;

        public static final int video_play_related_list_item;

        public static final int video_range_seek_bar = 2130903383;

        public static final int video_select_layout = 2130903384;

        public static final int video_share_layout_init = 2130903385;

        public static final int video_snapshot_thumbnail = 2130903386;

        public static final int video_thumb_super_range_seek_bar_layout = 2130903387;

        public static final int videodetails_user_top = 2130903388;

        public static final int videothumbnail_seekbar_layout = 2130903389;

        public static final int view_letf_vertical_progress = 2130903390;

        public static final int view_right_vertical_progress = 2130903391;

        public static final int view_streams_layout = 2130903392;

        public static final int view_volume_seekbar = 2130903393;

        public static final int webmusic_layout = 2130903394;

        public static final int webmv_layout = 2130903395;

        public static final int xgsharevideo = 2130903396;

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

        public static final int xpk_transition_horizontal_item = 2130903411;

        public static final int xpk_transition_horizontal_item_2 = 2130903412;

        public static final int xpk_transition_horizontal_item_layout = 2130903413;

        public static final int xpk_webmusic_layout = 2130903414;

        public static final int xpk_webmv_layout = 2130903415;

        public static final int xpk_webtransition_layout = 2130903416;

        public static final int xpksdk_public_title_bar = 2130903417;

        public static final int youku_video_play_load = 2130903418;

        public static final int yp_detail_bottom_play_control = 2130903419;

        public static final int yp_detail_loading_info_page = 2130903420;

        public static final int yp_detail_play_end_page = 2130903421;

        public static final int yp_detail_play_loading = 2130903422;

        public static final int yp_detail_play_title = 2130903423;

        public static final int yp_detail_retry = 2130903424;

        public static final int yp_player_ad_youku = 2130903425;

        public static final int yp_player_container = 2130903426;

        public static final int yp_player_view = 2130903427;

        public static final int yp_playerview_plugin_detail_play_interact = 2130903428;

        public static final int yp_plugin_detail_play_interact = 2130903429;

        public static final int yp_tudou_encrypt_dialog = 2130903430;

        public static final int yp_youku_dialog_password_interact = 2130903431;

        /**
         * This is the highest value in the class. A field given a value above it keeps the rising
         * order only if it is declared after this one.
         */
        public static final int zanlist_layout = 2130903432;

        static {
            // Each blank final above gets its only assignment here. Java requires a static final
            // without an initializer to be assigned exactly once before this block ends, so
            // removing or repeating a line breaks the build. Because these fields are not
            // compile-time constants, other classes do not inline their values: they read them at
            // run time, which first runs this class's static initialization. For the same reason
            // they cannot be used as switch case labels or annotation values, unlike the fields
            // declared with an initializer.
            activity_about = 2130903050;
            activity_app_recom = 2130903058;
            activity_app_recommend = 2130903059;
            activity_config = 2130903065;
            activity_free_back2 = 2130903077;
            activity_local_videos = 2130903081;
            activity_main_layout = 2130903085;
            activity_recommend_comp = 2130903097;
            activity_sightseeing_file_folder = 2130903103;
            activity_video_detail = 2130903113;
            activity_video_share = 2130903118;
            activity_video_share_config = 2130903119;
            activity_video_thumbnail = 2130903120;
            activity_welcome_page = 2130903125;
            app_item = 2130903135;
            app_recommend_address_list = 2130903136;
            app_recommend_sina_list = 2130903137;
            app_recommend_tencent_list = 2130903139;
            comment_list_footer = 2130903151;
            comment_video = 2130903152;
            folder_item = 2130903182;
            fragment_main_home_layout = 2130903190;
            fragment_main_message_layout = 2130903191;
            local_bottom = 2130903240;
            local_head = 2130903242;
            local_video_accidents_option = 2130903246;
            logo = 2130903248;
            main_video_list_view_item = 2130903261;
            menu_dynamic_layout = 2130903263;
            menu_find_hot_layout = 2130903264;
            menu_find_layout = 2130903265;
            menu_find_near_layout = 2130903266;
            menu_find_squaree_layout = 2130903267;
            play_screen_layout = 2130903283;
            submit_commentpuw = 2130903355;
            umeng_fb_list_item = 2130903364;
            update_notification = 2130903366;
            video_platform_list_item = 2130903376;
            video_play_listview_bottom_scroll = 2130903377;
            video_play_listview_header_scroll = 2130903378;
            video_play_option_comment = 2130903379;
            video_play_option_detailed = 2130903380;
            video_play_option_related = 2130903381;
            video_play_related_list_item = 2130903382;
        }
    }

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
         * A literal initializer makes this a compile-time constant. Java copies it into every
         * class that reads it, so those classes must be recompiled after the number changes.
         */
        public static final int MainVideoThumbnail = 0x7f0e04d7;
        public static final int OverScroller = 0x7f0e0096;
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
        /**
         * Separate from btn_cancel (0x7f0e032c). The two names differ only in case and an
         * underscore, so each must be matched to its own id.
         */
        public static final int btnCancel = 0x7f0e0285;
        public static final int btnCancelUpload = 0x7f0e0538;
        public static final int btnClose = 0x7f0e0103;
        public static final int btnCloseOrPauseRecord = 0x7f0e03bd;
        public static final int btnConfirm = 0x7f0e0286;
        public static final int btnExtra = 0x7f0e0236;
        public static final int btnFilterListControl = 0x7f0e0336;
        public static final int btnFlashModeCtrl = 0x7f0e0331;
        public static final int btnHelp = 0x7f0e032f;
        public static final int btnImportVideo = 0x7f0e009f;
        public static final int btnMainNavigationPrevious = 0x7f0e043c;
        public static final int btnNavigationNext1 = 0x7f0e047d;
        public static final int btnNegative = 0x7f0e0234;
        public static final int btnNavigationPrevious1 = 0x7f0e047a;
        public static final int btnPositive = 0x7f0e0233;
        public static final int btnQualityOrBlackScreen = 0x7f0e03be;
        public static final int btnRecord = 0x7f0e0102;
        public static final int btnRefreash = 0x7f0e00fc;
        public static final int btnSwitchCamera = 0x7f0e0330;
        public static final int btnTip = 0x7f0e00fd;
        public static final int btnVideoLocation = 0x7f0e028a;
        public static final int btnWating = 0x7f0e0332;
        public static final int btn_Refreash = 0x7f0e02dd;
        public static final int btn_answer_call = 0x7f0e0197;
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
        /**
         * Entry 0x0000, the lowest view id in this class. drag_handle follows at 0x0001 and
         * gridview at 0x0002.
         */
        public static final int click_remove = 0x7f0e0000;
        public static final int cmttime = 0x7f0e053e;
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
        public static final int etVideoAuthor = 0x7f0e0288;
        public static final int etVideoLocation = 0x7f0e0289;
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
        public static final int flBlackScreen = 0x7f0e03bf;
        public static final int flTitleOverlay = 0x7f0e00b1;
        public static final int flTitleOverlay1 = 0x7f0e047b;
        public static final int flVideoPlayHeadProgress = 0x7f0e0546;
        public static final int fl_Video_Play_Head_Progress = 0x7f0e05ab;
        public static final int fl_fragment_container = 0x7f0e0296;
        public static final int fl_inner = 0x7f0e0481;
        public static final int fl_interact = 0x7f0e05df;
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
        public static final int gv_doodle_paint_style_grid = 0x7f0e036b;
        public static final int hasaudio = 0x7f0e0172;
        public static final int header = 0x7f0e0494;
        public static final int history_item_content = 0x7f0e0329;
        public static final int hlv_editing_media_object = 0x7f0e0319;
        public static final int hlv_show_styel_listview = 0x7f0e032a;
        public static final int hlv_transition_list = 0x7f0e0315;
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
        public static final int ivClassifyAdvertis = 0x7f0e025c;
        public static final int ivCmterHead = 0x7f0e0437;
        public static final int ivCropMode1x1 = 0x7f0e01e1;
        public static final int ivCropModeNormal = 0x7f0e01e0;
        public static final int ivDataLoadFailed = 0x7f0e00f9;
        public static final int ivExtra = 0x7f0e0235;
        public static final int ivItemExt = 0x7f0e0339;
        public static final int ivMainVideoHeadBehind = 0x7f0e03e7;
        public static final int ivMainVideoHeadFrame = 0x7f0e015d;
        public static final int ivOpenCamAnimBottom = 0x7f0e03c0;
        public static final int ivOpenCamAnimLoading = 0x7f0e0470;
        public static final int ivOpenCamAnimTop = 0x7f0e03c1;
        public static final int ivPhotoListSelected = 0x7f0e04ea;
        public static final int ivPhotoListThumbnail = 0x7f0e04e8;
        /**
         * Holds the view and widget ids as int constants. The fields given a literal are compile-time
         * constants, so the compiler copies the number into every class that reads them. A changed
         * value only reaches those classes once they are recompiled too.
         */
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
        /**
         * View identifiers. Declarations are sorted by name in plain character order: capitals come
         * before the underscore, and the underscore before lower case. So rlWoVideo precedes
         * rl_Data_Load_Failure, and sItemIcon precedes safelinear. Put a new entry at its name's
         * place. That order says nothing about the values, which jump around. Keep every value
         * distinct: two fields with one value cannot both be case labels in the same switch, and a
         * lookup by that number could not tell them apart. Names are case-sensitive and used exactly
         * as spelled. Renaming a public field breaks every reference to it.
         */
        /**
         * The paint and eraser buttons follow their group rg_doodle_paint_eraser, which has
         * 2131624800. Paint has 2131624801 and eraser has 2131624802, though eraser is declared
         * first here.
         */
        public static final int rb_doodle_eraser = 2131624802;
        public static final int rb_doodle_paint = 2131624801;
        /**
         * The four doodle menu buttons form a run right after rg_doodle_menu_group (2131624771):
         * style 2131624772, ttf 2131624773, color 2131624774, size 2131624775. The matching
         * rl_doodle_paint_*_layout values repeat that order from 2131624777 to 2131624780. So each
         * layout is its button plus 5; for color, 2131624774 + 5 = 2131624779. Arithmetic between
         * the two runs only holds while both stay aligned.
         */
        public static final int rb_doodle_paint_color = 2131624774;
        public static final int rb_doodle_paint_size = 2131624775;
        public static final int rb_doodle_paint_style = 2131624772;
        public static final int rb_doodle_paint_ttf = 2131624773;
        public static final int rb_filter = 2131624594;
        /**
         * The thirteen mosaic styles run without a gap from 2131624782 to 2131624794, directly
         * after rg_mosaic_menu_group at 2131624781. So the offset from rb_mosaic_style_00 equals
         * the two-digit suffix: rb_mosaic_style_07 gives 2131624789 − 2131624782 = 7. Renumbering
         * one of them, or putting another value inside the run, breaks that match for every later
         * style.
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
        /**
         * The editor tab buttons spread over 2131624590 to 2131624596 in this order: theme, music,
         * word, filter, special, transition. 2131624592 is not among them. An offset taken as id
         * minus rb_theme therefore gives 0, 1, 3, 4, 5, 6, not 0 to 5.
         */
        public static final int rb_theme = 2131624590;
        public static final int rb_transition = 2131624596;
        public static final int rb_word = 2131624593;
        public static final int rbatweibo;
        public static final int rd_btnRefreash = 2131625014;
        public static final int rd_rlDataLoadFailure = 2131625013;
        public static final int recommfriend_layout = 2131624028;
        public static final int record_status_view = 2131625094;
        public static final int recorder_start = 2131625097;
        public static final int recorder_stop = 2131625098;
        public static final int recording_container = 2131624082;
        public static final int recording_hint = 2131624084;
        public static final int relativeLayout = 2131625296;
        public static final int remove = 2131625459;
        public static final int rerecoder = 2131624125;
        public static final int reset_old_pwd = 2131625099;
        public static final int reset_pwd1 = 2131625100;
        public static final int reset_pwd2 = 2131625101;
        public static final int reset_yes = 2131625102;
        public static final int rflVideoDetailPlayer;
        public static final int rg_doodle_menu_group = 2131624771;
        public static final int rg_doodle_paint_eraser = 2131624800;
        public static final int rg_mosaic_menu_group = 2131624781;
        public static final int rgtxColor = 2131624131;
        public static final int right;
        public static final int right_cmt_msg;
        public static final int right_cmt_nomarl;
        public static final int right_idol_msg;
        public static final int right_idol_nomarl;
        public static final int right_like_msg;
        public static final int right_like_nomarl;
        public static final int rightbottom = 2131624884;
        public static final int righttop = 2131624880;
        public static final int rigister = 2131624319;
        public static final int rigisterbyemail = 2131624229;
        public static final int rigisterbyphone = 2131624235;
        public static final int rlAdvertEjection = 2131624491;
        public static final int rlBottom = 2131624404;
        public static final int rlBottomPlayControl = 2131625298;
        public static final int rlCmtLayout;
        public static final int rlCmterReply = 2131625277;
        public static final int rlCompetencePrivate;
        public static final int rlContent = 2131624543;
        /**
         * rlDataLoadFailure (2131624184), rl_Data_Load_Failure (2131624665) and
         * rd_rlDataLoadFailure (2131625013) are three separate constants despite near-identical
         * names. Each finds a different view, so choose by exact name.
         */
        public static final int rlDataLoadFailure = 2131624184;
        public static final int rlEditorControl = 2131624396;
        public static final int rlEditorMenuAndSubLayout = 2131624397;
        public static final int rlImageLayout = 2131624161;
        public static final int rlLoadLocalVideo;
        public static final int rlLocalVideoShare;
        public static final int rlMain = 2131624885;
        public static final int rlMainLayout;
        public static final int rlMainVideoListItemTop;
        public static final int rlNoLocalVideos = 2131624907;
        public static final int rlNoMyVideos = 2131624905;
        public static final int rlNoVideos = 2131625038;
        public static final int rlPreview = 2131624129;
        public static final int rlPreviewLayout = 2131624261;
        public static final int rlPreview_player = 2131624142;
        public static final int rlVideo;
        public static final int rlVideoCropFramePreview = 2131624162;
        public static final int rlVideoImportFramePreview;
        public static final int rlVideoLayout = 2131624411;
        public static final int rlVideoNoCmt;
        public static final int rlVideoNoRelated;
        /**
         * rlVideoOption (2131624377), rl_Video_Option (2131624472) and sl_Video_Option
         * (2131624478) are unrelated values. Only rl_Video (2131624471) sits next to
         * rl_Video_Option.
         */
        public static final int rlVideoOption = 2131624377;
        public static final int rlVideoPlayReadyInfo;
        public static final int rlVideoPreview = 2131624399;
        public static final int rlVideoSecondPreview = 2131624400;
        public static final int rlVideoThumbnail;
        public static final int rlWoVideo = 2131624576;
        public static final int rl_Data_Load_Failure = 2131624665;
        public static final int rl_Video = 2131624471;
        public static final int rl_Video_Option = 2131624472;
        public static final int rl_ad_floating_bottom = 2131624839;
        public static final int rl_bottom = 2131624058;
        /**
         * This layout holds 2131624776, one below the four paint setting layouts at 2131624777 to
         * 2131624780. The whole doodle block runs from 2131624771 to 2131624780 without a gap.
         */
        public static final int rl_doodle_pain_setting_layout = 2131624776;
        public static final int rl_doodle_paint_color_layout = 2131624779;
        public static final int rl_doodle_paint_size_layout = 2131624780;
        public static final int rl_doodle_paint_style_layout = 2131624777;
        public static final int rl_doodle_paint_ttf_layout = 2131624778;
        public static final int rl_drag_layout = 2131625056;
        public static final int rl_dynamic_find_friend_layout = 2131624673;
        public static final int rl_dynamic_unlogin_layout = 2131624670;
        public static final int rl_error_item = 2131624637;
        public static final int rl_list = 2131624633;
        public static final int rl_main_video_food = 2131624922;
        public static final int rl_main_video_head = 2131624916;
        public static final int rl_middle_layout = 2131624982;
        /**
         * The four music item rows are spaced 5 apart: 2131625351, 2131625356, 2131625361,
         * 2131625366. Each row's tv_item_text_NN sits 3 above it; for row 01, 2131625351 + 3 =
         * 2131625354. Changing one value breaks both the spacing and the row-to-text offset.
         */
        public static final int rl_music_item_01 = 2131625351;
        public static final int rl_music_item_02 = 2131625356;
        public static final int rl_music_item_03 = 2131625361;
        public static final int rl_music_item_04 = 2131625366;
        public static final int rl_music_soundtrack_layout = 2131624980;
        public static final int rl_picture = 2131625143;
        public static final int rl_player_watermark = 2131623998;
        public static final int rl_restart = 2131625411;
        public static final int rl_seek = 2131625395;
        public static final int rl_switch_notification = 2131624638;
        public static final int rl_switch_sound = 2131624642;
        public static final int rl_switch_speaker = 2131624649;
        public static final int rl_switch_vibrate = 2131624646;
        public static final int rl_time_layout = 2131624656;
        public static final int rl_title_bar = 2131624210;
        public static final int root = 2131624252;
        public static final int root_layout = 2131624056;
        public static final int roottreeview = 2131624388;
        public static final int rootview;
        public static final int rotate = 2131623967;
        public static final int rotatedown = 2131623952;
        public static final int rotateup = 2131623953;
        public static final int row_rec_location = 2131625123;
        public static final int row_recv_pic = 2131625126;
        public static final int rrlIndicatorBar = 2131624749;
        public static final int rs_music_track_range_seek_bar = 2131624983;
        public static final int rsbImportVideo = 2131625331;
        public static final int rsb_ExtRangeSeekBar = 2131625251;
        public static final int rtvClassifyVideoThumbnail = 2131624899;
        public static final int sItemIcon = 2131625375;
        public static final int safelinear = 2131624243;
        public static final int save_special = 2131625217;
        public static final int sbEditor = 2131624163;
        public static final int sbPlayControl = 2131624407;
        public static final int sbVideoDetailPlayer;
        public static final int sb_detail_play_progress = 2131625399;
        public static final int sb_doodle_paint_size_seekbar = 2131624798;
        public static final int sb_musictrack_proportion = 2131624521;
        public static final int scan_local_music = 2131625002;
        public static final int scan_sd = 2131625379;
        public static final int score = 2131624247;
        public static final int scrollview = 2131623944;
        public static final int search = 2131624020;
        public static final int search_back = 2131625188;
        public static final int search_bar_view = 2131624636;
        public static final int search_btn = 2131625187;
        public static final int search_clear = 2131625161;
        public static final int search_content = 2131625186;
        public static final int search_gridview = 2131625173;
        public static final int search_hository = 2131625169;
        /**
         * The empty-result labels occupy 2131625176 to 2131625182 in this order: time, title,
         * upload_date, upload_playcount, upload_classify, play, author. Here they are declared
         * alphabetically instead, so read the values, not the listing, to see the sequence.
         */
        public static final int search_none_author = 2131625182;
        public static final int search_none_play = 2131625181;
        public static final int search_none_time = 2131625176;
        public static final int search_none_title = 2131625177;
        public static final int search_none_upload_classify = 2131625180;
        public static final int search_none_upload_date = 2131625178;
        public static final int search_none_upload_playcount = 2131625179;
        public static final int search_re_not_find = 2131625183;
        public static final int search_re_re = 2131625184;
        public static final int search_related_title = 2131625172;
        public static final int search_sina_nick = 2131624029;
        public static final int search_user = 2131625171;
        public static final int search_user_layout = 2131625159;
        public static final int search_video = 2131625170;
        public static final int search_video_layout = 2131625158;
        public static final int seek_loading_bg = 2131625405;
        public static final int setnickname = 2131624565;
        public static final int sex_cancel = 2131624572;
        public static final int sex_man = 2131624570;
        public static final int sex_woman = 2131624571;
        public static final int shadow_group = 2131624806;
        public static final int share_content_layout;
        public static final int share_gif;
        public static final int share_video;
        public static final int sharesdkback = 2131624551;
        public static final int show_agress = 2131625145;
        public static final int sidebar = 2131624212;
        public static final int signature = 2131625109;
        public static final int simi_gridview;
        public static final int simi_item_icon = 2131625206;
        public static final int simi_item_name = 2131625207;
        public static final int sina_state = 2131624269;
        public static final int sina_text;
        public static final int slInviteeList;
        public static final int slVideoOption;
        public static final int slWelcome;
        public static final int sl_Video_Option = 2131624478;
        public static final int sms_forbid = 2131624453;
        public static final int sms_my_friend = 2131624452;
        public static final int songname = 2131624993;
        public static final int sp_rg = 2131625214;
        public static final int sp_size = 2131625216;
        public static final int sp_style = 2131625215;
        public static final int sp_top_layout = 2131625213;
        /**
         * space_left, space_middle, space_right and space_top are consecutive, from 2131625427 to
         * 2131625430. space_bottom is 2131625432, because surface_view holds 2131625431 between
         * them. A loop over the space_* values by +1 would hit surface_view.
         */
        public static final int space_bottom = 2131625432;
        public static final int space_left = 2131625427;
        public static final int space_middle = 2131625428;
        public static final int space_right = 2131625429;
        public static final int space_top = 2131625430;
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
        public static final int stack = 2131623954;
        public static final int standard = 2131623955;
        public static final int startrecoder = 2131624128;
        public static final int stepimage = 2131625157;
        public static final int stepvip;
        public static final int streamLayout = 2131625341;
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
        /**
         * The stroke options run none 2131624807, white 2131624808, black 2131624809, which is not
         * the order they are declared in.
         */
        public static final int subtitle_stroke_black = 2131624809;
        public static final int subtitle_stroke_none = 2131624807;
        public static final int subtitle_stroke_white = 2131624808;
        public static final int subtitle_style = 2131625242;
        public static final int subtitle_style_layout = 2131625247;
        public static final int subtitle_ttf = 2131625243;
        public static final int subtitle_ttf_layout = 2131625249;
        public static final int subtitleline_media = 2131624734;
        public static final int summary_info = 2131624264;
        public static final int sure = 2131624135;
        /**
         * surface_view (2131625431), surface_view_debug (2131625433) and surface_black
         * (2131625434) are three distinct values. space_bottom (2131625432) falls among them.
         */
        public static final int surface_black = 2131625434;
        public static final int surface_view = 2131625431;
        public static final int surface_view_debug = 2131625433;
        public static final int svCameraPreview = 2131625070;
        public static final int svJoinVideoPreview = 2131624401;
        public static final int svMain = 2131624193;
        public static final int sv_info = 2131624173;
        public static final int svpriview = 2131624409;
        public static final int swing_card = 2131624434;
        public static final int switch_btn = 2131625096;
        public static final int tablet = 2131623956;
        /**
         * textView (2131624251) and textview (2131624892) differ only in case and are separate
         * fields with separate values. The same holds for theFrame (2131624136) and theframe
         * (2131624148). A wrong letter case compiles but refers to a different view.
         */
        public static final int textView = 2131624251;
        public static final int texture_view_player;
        public static final int textview = 2131624892;
        public static final int textview1 = 2131624641;
        public static final int textview2 = 2131624645;
        public static final int theFrame = 2131624136;
        public static final int the_home_layout = 2131625074;
        public static final int the_priview_layout_content = 2131624141;
        public static final int the_split_btn_layout = 2131625065;
        public static final int thebaseline_nickname = 2131624855;
        public static final int theframe = 2131624148;
        public static final int theframelayout = 2131624398;
        public static final int theleft = 2131624104;
        public static final int thelinear = 2131624246;
        public static final int thelinearDraggedLayout = 2131624149;
        public static final int thelocation = 2131625237;
        public static final int time = 2131625105;
        public static final int time_info = 2131624215;
        public static final int time_len = 2131624218;
        public static final int time_start = 2131624216;
        public static final int timeline_media = 2131625063;
        public static final int timeline_size = 2131625219;
        public static final int times = 2131624994;
        public static final int timestamp = 2131625115;
        public static final int title;
        public static final int titlebar_layout = 2131625385;
        public static final int top = 2131623972;
        public static final int topLayout = 2131624432;
        public static final int top_bar = 2131624053;
        public static final int total_time = 2131625397;
        public static final int tpindicatorClassifyTab = 2131624181;
        public static final int transition_radom = 2131624728;
        public static final int transitionpager = 2131624200;
        public static final int triangle = 2131623969;
        public static final int ttf = 2131624132;
        public static final int ttf_checked = 2131624766;
        public static final int ttf_img = 2131624763;
        public static final int ttf_pbar = 2131624765;
        public static final int ttf_state = 2131624764;
        public static final int tudou_dialog_cancel = 2131625450;
        public static final int tudou_dialog_confirm = 2131625451;
        public static final int tudou_dialog_sub_title = 2131625447;
        public static final int tudou_dialog_title = 2131625446;
        public static final int tudou_vertical_line = 2131625449;
        public static final int tvAboutSoftName = 2131624011;
        public static final int tvAccountNameSina;
        public static final int tvAccountNameTencent;
        public static final int tvAddProgress = 2131625233;
        public static final int tvAddressName;
        public static final int tvAdvertiTitle = 2131624903;
        public static final int tvAppDescr;
        public static final int tvAppName;
        public static final int tvAppname;
        public static final int tvClassifyVideoTilt = 2131624909;
        public static final int tvCmtContent = 2131625018;
        public static final int tvCmtDate = 2131625017;
        public static final int tvCmtReply = 2131625279;
        public static final int tvCmter = 2131625016;
        public static final int tvCopyrightInfo = 2131624014;
        public static final int tvCurrentFps;
        public static final int tvCurrentVersion;
        /**
         * tvDataLoadFailed (2131624186) and tvDataLoadFailedTip (2131624187) pair up, as do
         * tv_Data_Load_Failed (2131624667) and tv_Data_Load_Failed_Tip (2131624668). The two pairs
         * are separate. Each tip is its message plus 1 within its own pair only.
         */
        public static final int tvDataLoadFailed = 2131624186;
        public static final int tvDataLoadFailedTip = 2131624187;
        public static final int tvDialogItem = 2131624505;
        public static final int tvDiv = 2131624547;
        public static final int tvDraftItemDate = 2131624579;
        public static final int tvDraftItemDuration = 2131624578;
        public static final int tvDraftItemFileSize = 2131624580;
        public static final int tvDraftItemTitle = 2131624577;
        public static final int tvEditorCurrentPos = 2131624410;
        public static final int tvEditorDuration = 2131624145;
        public static final int tvFansNick;
        public static final int tvImportVideoHint = 2131624096;
        public static final int tvItemCaption;
        public static final int tvItemDuration;
        public static final int tvKXVideoOption;
        public static final int tvKnown = 2131624875;
        public static final int tvLocalVideoOption;
        public static final int tvLocalVideoTime;
        public static final int tvLoginName;
        public static final int tvMainVideoAuthor;
        public static final int tvMainVideoDuration;
        public static final int tvMainVideoTime;
        public static final int tvMainVideoTitle;
        public static final int tvMessage = 2131624496;
        public static final int tvModifiedVideoCurrentPos = 2131625300;
        public static final int tvModifiedVideoDuration = 2131625301;
        public static final int tvMoreClassifyVideo = 2131624910;
        public static final int tvMusicVol = 2131624522;
        public static final int tvNoCmtHint;
        public static final int tvNoMore;
        public static final int tvNoVideos;
        public static final int tvOfficalSinaWeibo;
        public static final int tvOfficalWebsite;
        public static final int tvProgress = 2131624732;
        public static final int tvRecommend_instr;
        public static final int tvRelatedVideoPlaterTimer;
        public static final int tvRelatedVideoTitle;
        public static final int tvShowUserInfohint;
        public static final int tvSwitch = 2131624874;
        public static final int tvTimer = 2131624757;
        public static final int tvTips = 2131625268;
        public static final int tvTitle;
        public static final int tvTitle1 = 2131625084;
        public static final int tvUpload;
        public static final int tvVersion;
        public static final int tvVideoAuditInfo;
        public static final int tvVideoAuthor;
        /**
         * tvVideoCurrentPos (2131624405) and tvVideoDuration (2131624406) lie between rlBottom
         * (2131624404) and sbPlayControl (2131624407). tvModifiedVideoCurrentPos and
         * tvModifiedVideoDuration form a separate pair at 2131625300 and 2131625301.
         */
        public static final int tvVideoCurrentPos = 2131624405;
        public static final int tvVideoDuration = 2131624406;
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
        public static final int tvVideoShareUploadProgress = 2131625270;
        public static final int tvVideoSizeAndLeftTime = 2131625271;
        public static final int tvVideoTilt = 2131624900;
        public static final int tvVideoTime;
        public static final int tvVideoTitle;
        public static final int tvVideoTitleTop;
        public static final int tvVideoViewCount;
        public static final int tv_BeginScan;
        public static final int tv_Data_Load_Failed = 2131624667;
        public static final int tv_Data_Load_Failed_Tip = 2131624668;
        public static final int tv_Title;
        public static final int tv_Video_Author = 2131625393;
        public static final int tv_Video_Play_Times = 2131625394;
        public static final int tv_Video_Time = 2131625392;
        public static final int tv_Video_Title = 2131625391;
        public static final int tv_ack = 2131625140;
        public static final int tv_audio_audition = 2131624717;
        public static final int tv_audio_current_time = 2131624712;
        public static final int tv_audio_reset = 2131624715;
        public static final int tv_audio_tip = 2131624714;
        public static final int tv_bottom_bar_discover;
        public static final int tv_bottom_bar_dynamic;
        public static final int tv_bottom_bar_me;
        public static final int tv_bottom_bar_message;
        public static final int tv_call_state = 2131624331;
        public static final int tv_calling_duration = 2131624433;
        public static final int tv_cancelScan = 2131625155;
        public static final int tv_chatcontent = 2131625125;
        public static final int tv_connect_errormsg = 2131624534;
        public static final int tv_contact_details = 2131624211;
        public static final int tv_delivered = 2131625141;
        public static final int tv_detail_play_title = 2131625410;
        public static final int tv_doodle_delete_text_view = 2131624662;
        public static final int tv_doodle_paint_size_text = 2131624810;
        public static final int tv_dooele_add_doodle_text_view = 2131624661;
        public static final int tv_dynamic_find_friend_tip = 2131624674;
        public static final int tv_dynamic_unlogin_tip = 2131624671;
        public static final int tv_error_code = 2131624832;
        public static final int tv_error_feedback = 2131624831;
        public static final int tv_error_message = 2131624829;
        public static final int tv_file_name = 2131625120;
        public static final int tv_file_size = 2131625121;
        public static final int tv_file_state = 2131625122;
        public static final int tv_folderPathName;
        public static final int tv_groupName = 2131625114;
        public static final int tv_horizontal_list = 2131624724;
        public static final int tv_item_text = 2131625347;
        public static final int tv_item_text_01 = 2131625354;
        public static final int tv_item_text_02 = 2131625359;
        public static final int tv_item_text_03 = 2131625364;
        public static final int tv_item_text_04 = 2131625369;
        public static final int tv_length = 2131625137;
        public static final int tv_loaing = 2131624635;
        public static final int tv_local_video_navigation = 2131624928;
        public static final int tv_location = 2131625124;
        public static final int tv_mainTitle = 2131625022;
        public static final int tv_main_dynamic_item = 2131624929;
        public static final int tv_main_home_capture;
        public static final int tv_main_home_image_to_portauth;
        public static final int tv_main_home_image_to_video;
        public static final int tv_main_home_senior_edit;
        public static final int tv_main_home_setting;
        public static final int tv_main_message_attention_text;
        public static final int tv_main_message_chat_text;
        public static final int tv_main_message_comment_text;
        public static final int tv_main_message_like_text;
        public static final int tv_main_new_message_item = 2131624931;
        public static final int tv_main_video_create = 2131624930;
        public static final int tv_mediaPathName = 2131625154;
        public static final int tv_message = 2131624562;
        /**
         * Holds the int id for each view, keyed by the view's name. Two kinds of fields share this
         * class. Fields with an initializer are compile-time constants. Fields declared without one
         * are blank finals that get their value in the static block below. The difference matters to
         * callers, as the next two comments explain.
         */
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

    /**
     * Each value packs three fields as 0xPPTTEEEE. PP is the package byte, 0x7f for every entry.
     * TT is the resource type byte, 0x02 for every entry in this class. EEEE is the entry index
     * within that type. Only the numeric value matters once compiled, and the name exists for
     * source references.
     */
    public static final class Drawable2 {
        /**
         * Entry indexes start at zero. 0x7f020000 decodes as package 0x7f, type 0x02, entry 0. As
         * a Java int it is 2130837504, which is positive because the top bit is clear, so signed
         * comparisons and sorting keep these IDs in the same order as their hex values.
         */
        public static final int abount_logo=0x7f020000;
        public static final int abount_show_welcome_page_btn_bg=0x7f020001;
        public static final int abount_show_welcome_page_n=0x7f020002;
        public static final int abount_show_welcome_page_p=0x7f020003;
        public static final int aboutlogin_bg=0x7f020004;
        public static final int aboutlogin_btn_textcolor=0x7f020005;
        public static final int aboutlogin_dialogbg=0x7f020006;
        public static final int action_jubao_3=0x7f020007;
        public static final int action_jubao_back=0x7f020008;
        public static final int action_jubaosuccess_3=0x7f020009;
        public static final int action_list_onclick_style=0x7f02000a;
        public static final int action_lock=0x7f02000b;
        public static final int action_off=0x7f02000c;
        public static final int action_on=0x7f02000d;
        public static final int action_pause=0x7f02000e;
        public static final int action_play=0x7f02000f;
        public static final int action_querenjubao_3=0x7f020010;
        public static final int action_replay=0x7f020011;
        public static final int action_unlock=0x7f020012;
        public static final int action_v_1=0x7f020013;
        public static final int action_v_2=0x7f020014;
        public static final int action_watermark=0x7f020015;
        public static final int actionbar_camera_icon=0x7f020016;
        public static final int add=0x7f020017;
        public static final int add_music=0x7f020018;
        public static final int add_music_item=0x7f020019;
        public static final int add_music_n=0x7f02001a;
        public static final int add_music_p=0x7f02001b;
        public static final int add_score_bg=0x7f02001c;
        /**
         * Worked decode: 0x7f02001d is package 0x7f, type 0x02, entry 0x001d, which is 29.
         */
        public static final int add_special_btn=0x7f02001d;
        public static final int add_subtitle_btn=0x7f02001e;
        public static final int addidoled;
        public static final int ads_full_press=0x7f020020;
        public static final int ads_half_selected=0x7f020021;
        public static final int advanced_dialog_progressbar_drawable=0x7f020022;
        public static final int advert_ejection_cancel=0x7f020023;
        public static final int advert_progressbar=0x7f020024;
        public static final int advertising_bottom=0x7f020025;
        public static final int agree=0x7f020026;
        public static final int agree_n=0x7f020027;
        public static final int agree_p=0x7f020028;
        public static final int album_list_selected=0x7f020029;
        public static final int alert_button_cancel_text_color=0x7f02002a;
        public static final int alert_button_text_color=0x7f02002b;
        public static final int alert_dialog_bg=0x7f02002c;
        public static final int alert_dialog_color_bg=0x7f02002d;
        public static final int alert_dialog_negative_button=0x7f02002e;
        public static final int alert_dialog_positive_button=0x7f02002f;
        public static final int alert_dialog_positive_button_trim=0x7f020030;
        public static final int alert_list_cancel_button=0x7f020031;
        public static final int alert_listview_button=0x7f020032;
        public static final int alert_listview_button_cancel=0x7f020033;
        public static final int alert_listview_button_p=0x7f020034;
        public static final int alert_listview_cancel=0x7f020035;
        public static final int alert_listview_item_ico_share=0x7f020036;
        public static final int alert_listview_item_ico_share_gif=0x7f020037;
        public static final int alert_progress_bg=0x7f020038;
        public static final int alioss_icon=0x7f020039;
        public static final int alpha_gray;
        public static final int app_panel_video_icon=0x7f02003a;
        public static final int app_pref_bg=0x7f02003b;
        public static final int app_recommend_address_book=0x7f02003c;
        public static final int app_recommend_address_book_n=0x7f02003d;
        public static final int app_recommend_address_book_s=0x7f02003e;
        public static final int app_recommend_down_n=0x7f02003f;
        public static final int app_recommend_down_p=0x7f020040;
        public static final int app_recommend_download;
        public static final int app_recommend_invete_btn=0x7f020042;
        public static final int app_recommend_invete_btn_n=0x7f020043;
        public static final int app_recommend_invete_btn_p=0x7f020044;
        public static final int app_recommend_open;
        public static final int app_recommend_open_n=0x7f020046;
        public static final int app_recommend_open_p=0x7f020047;
        public static final int app_recommend_rec_btn_text_color=0x7f020048;
        public static final int app_recommend_search=0x7f020049;
        public static final int app_recommend_sina=0x7f02004a;
        public static final int app_recommend_sina_n=0x7f02004b;
        public static final int app_recommend_sina_p=0x7f02004c;
        public static final int app_recommend_sina_s=0x7f02004d;
        public static final int app_recommend_tab_bg=0x7f02004e;
        public static final int app_recommend_tab_item_bg_color=0x7f02004f;
        public static final int app_recommend_tab_item_text_color=0x7f020050;
        public static final int app_recommend_tab_select=0x7f020051;
        public static final int appitem_del_btn=0x7f020052;
        public static final int appitem_del_btn_normal=0x7f020053;
        public static final int appitem_del_btn_pressed=0x7f020054;
        public static final int apps_icon_91=0x7f020055;
        public static final int apps_icon_bdsjzs=0x7f020056;
        public static final int apps_icon_hc51=0x7f020057;
        public static final int apps_icon_himark=0x7f020058;
        public static final int apps_icon_kx=0x7f020059;
        public static final int apps_icon_kxlp=0x7f02005a;
        public static final int apps_icon_qihoo_appstore=0x7f02005b;
        public static final int apps_icon_sogou_assistant=0x7f02005c;
        public static final int apps_icon_xpk=0x7f02005d;
        public static final int audio_audition_n=0x7f02005e;
        public static final int audio_audition_p=0x7f02005f;
        public static final int audio_factor_drag=0x7f020060;
        public static final int audio_factor_progress=0x7f020061;
        public static final int audio_record_delete=0x7f020062;
        public static final int audio_record_record=0x7f020063;
        public static final int audio_reset_n=0x7f020064;
        public static final int audio_reset_p=0x7f020065;
        public static final int auth_follow_bg=0x7f020066;
        public static final int auth_follow_cb_chd=0x7f020067;
        public static final int auth_follow_cb_unc=0x7f020068;
        public static final int auth_page_grid_item_back=0x7f020069;
        public static final int auth_page_grid_item_back_n=0x7f02006a;
        public static final int auth_page_grid_item_back_p=0x7f02006b;
        public static final int auth_title_back=0x7f02006c;
        public static final int autoview_bg=0x7f02006d;
        public static final int autoview_dialog_sure_btn=0x7f02006e;
        public static final int back=0x7f02006f;
        public static final int ballon_12x;
        public static final int ballon_22x;
        public static final int bar=0x7f020072;
        public static final int battery_selecter=0x7f020073;
        public static final int bg_indicator_bar_transparent=0x7f020074;
        public static final int bg_ott=0x7f020075;
        public static final int bg_play=0x7f020076;
        public static final int bg_tudou_encrypt_dialog=0x7f020077;
        public static final int bg_vidcontrol=0x7f020078;
        public static final int blue_add=0x7f020079;
        /**
         * bomu_0 through bomu_5 hold consecutive values, 0x7f02007a through 0x7f02007f. So bomu_0
         * + n equals bomu_n for n from 0 to 5, for example 0x7a + 3 = 0x7d, which is bomu_3.
         * Offset arithmetic like that holds only while nothing is inserted inside this run.
         */
        public static final int bomu_0=0x7f02007a;
        public static final int bomu_1=0x7f02007b;
        public static final int bomu_2=0x7f02007c;
        public static final int bomu_3=0x7f02007d;
        public static final int bomu_4=0x7f02007e;
        public static final int bomu_5=0x7f02007f;
        /**
         * bomu_icon directly follows bomu_5, so a loop stepping past bomu_5 lands on bomu_icon.
         */
        public static final int bomu_icon=0x7f020080;
        public static final int border=0x7f020081;
        public static final int border_bg=0x7f020082;
        public static final int bottom=0x7f020083;
        public static final int bottom_bar_discover_n;
        public static final int bottom_bar_discover_p;
        public static final int bottom_bar_dynamic_n;
        public static final int bottom_bar_dynamic_p;
        public static final int bottom_bar_homt_n;
        public static final int bottom_bar_homt_p;
        public static final int bottom_bar_me_n;
        public static final int bottom_bar_me_p;
        public static final int bottom_bar_message_n;
        public static final int bottom_bar_message_p;
        public static final int bottom_button_bg=0x7f02008e;
        public static final int bottom_seekbar_pip_style=0x7f02008f;
        public static final int bottom_seekbar_style=0x7f020090;
        public static final int bottom_weibo=0x7f020091;
        /**
         * botton_bar_discover_n is its own constant with its own value, separate from
         * bottom_bar_discover_n above. A reference to one never resolves to the other.
         */
        public static final int botton_bar_discover_n=0x7f020092;
        public static final int btn_accept=0x7f020093;
        public static final int btn_accept_n=0x7f020094;
        public static final int btn_accept_ok=0x7f020095;
        public static final int btn_accept_p=0x7f020096;
        public static final int btn_add_background=0x7f020097;
        public static final int btn_blue_normal_shape=0x7f020098;
        public static final int btn_blue_pressed_shape=0x7f020099;
        public static final int btn_blue_selector=0x7f02009a;
        public static final int btn_bottom_selector=0x7f02009b;
        public static final int btn_cancel_back=0x7f02009c;
        public static final int btn_cancel_bj=0x7f02009d;
        public static final int btn_cancel_normal_shape=0x7f02009e;
        public static final int btn_cancel_pressed_shape=0x7f02009f;
        public static final int btn_close=0x7f0200a0;
        public static final int btn_close_n=0x7f0200a1;
        public static final int btn_close_p=0x7f0200a2;
        public static final int btn_enter_icon=0x7f0200a3;
        public static final int btn_gray_normal_shape=0x7f0200a4;
        public static final int btn_gray_pressed_shape=0x7f0200a5;
        public static final int btn_gray_selector=0x7f0200a6;
        public static final int btn_green_normal_shape=0x7f0200a7;
        public static final int btn_green_pressed_shape=0x7f0200a8;
        public static final int btn_green_selector=0x7f0200a9;
        public static final int btn_logout_normal_shape=0x7f0200aa;
        public static final int btn_logout_pressed_shape=0x7f0200ab;
        public static final int btn_pause=0x7f0200ac;
        public static final int btn_play=0x7f0200ad;
        public static final int btn_play_volume_high_selecter=0x7f0200ae;
        public static final int btn_play_volume_low_selecter=0x7f0200af;
        public static final int btn_play_volume_middle_selecter=0x7f0200b0;
        public static final int btn_pressed=0x7f0200b1;
        public static final int btn_progress_thumb=0x7f0200b2;
        public static final int btn_range_thumb=0x7f0200b3;
        public static final int btn_range_thumb_us;
        public static final int btn_shutter_stop_record=0x7f0200b5;
        public static final int btn_shutter_stop_record_p=0x7f0200b6;
        public static final int btn_style_alert_dialog_background=0x7f0200b7;
        public static final int btn_style_alert_dialog_special=0x7f0200b8;
        public static final int btn_switch_camera=0x7f0200b9;
        public static final int btn_switch_camera_n=0x7f0200ba;
        public static final int btn_switch_camera_p=0x7f0200bb;
        public static final int btn_unpressed=0x7f0200bc;
        public static final int btn_volume_high_active=0x7f0200bd;
        public static final int btn_volume_high_normal=0x7f0200be;
        public static final int btn_volume_low_active=0x7f0200bf;
        public static final int btn_volume_low_normal=0x7f0200c0;
        public static final int btn_volume_middle_active=0x7f0200c1;
        public static final int btn_volume_middle_normal=0x7f0200c2;
        public static final int btn_white_normal_shape=0x7f0200c3;
        public static final int btn_white_pressed_shape=0x7f0200c4;
        public static final int btn_white_selector=0x7f0200c5;
        public static final int button_bg=0x7f0200c6;
        public static final int button_login_bg=0x7f0200c7;
        public static final int button_myprofile_selector=0x7f0200c8;
        public static final int button_normal_shape=0x7f0200c9;
        public static final int button_register_bg=0x7f0200ca;
        public static final int button_selector_shape=0x7f0200cb;
        /**
         * camare_filter_0 through camare_filter_7 are consecutive, 0x7f0200cc through 0x7f0200d3.
         * Index n maps to 0x7f0200cc + n, so camare_filter_3 is 0xcc + 3 = 0xcf. The value just
         * past the run, 0x7f0200d4, is camare_flare_n, not another filter.
         */
        public static final int camare_filter_0=0x7f0200cc;
        public static final int camare_filter_1=0x7f0200cd;
        public static final int camare_filter_2=0x7f0200ce;
        public static final int camare_filter_3=0x7f0200cf;
        public static final int camare_filter_4=0x7f0200d0;
        public static final int camare_filter_5=0x7f0200d1;
        public static final int camare_filter_6=0x7f0200d2;
        public static final int camare_filter_7=0x7f0200d3;
        public static final int camare_flare_n=0x7f0200d4;
        public static final int camare_flare_p=0x7f0200d5;
        public static final int camare_loading=0x7f0200d6;
        /**
         * camera_filter_ is a complete name, and the trailing underscore is part of the
         * identifier. It sorts ahead of camera_filter_aqua and takes the lower value, 0x7f0200d7.
         */
        public static final int camera_filter_=0x7f0200d7;
        public static final int camera_filter_aqua=0x7f0200d8;
        public static final int camera_filter_blackboard=0x7f0200d9;
        public static final int camera_filter_mono=0x7f0200da;
        public static final int camera_filter_negative=0x7f0200db;
        public static final int camera_filter_posterize=0x7f0200dc;
        public static final int camera_filter_sepia=0x7f0200dd;
        public static final int camera_filter_solarize=0x7f0200de;
        public static final int camera_filter_whiteboard=0x7f0200df;
        public static final int camera_flash_off=0x7f0200e0;
        public static final int camera_help=0x7f0200e1;
        public static final int camera_help_n=0x7f0200e2;
        public static final int camera_help_p=0x7f0200e3;
        /**
         * camera_switch_normal, camera_switch_pressed and camera_switch_selector are three
         * distinct IDs. Choosing one over another in code selects a different entry.
         */
        public static final int camera_switch_normal=0x7f0200e4;
        public static final int camera_switch_pressed=0x7f0200e5;
        public static final int camera_switch_selector=0x7f0200e6;
        public static final int cancel_n=0x7f0200e7;
        public static final int cancel_p=0x7f0200e8;
        public static final int change_account_sina=0x7f0200e9;
        public static final int change_account_sina_selected;
        public static final int change_account_sina_unselected;
        public static final int chat_edit=0x7f0200ec;
        public static final int chat_edit_normal=0x7f0200ed;
        public static final int chat_error_item_bg=0x7f0200ee;
        public static final int chat_face_normal=0x7f0200ef;
        public static final int chat_face_pressed=0x7f0200f0;
        public static final int chat_face_selector=0x7f0200f1;
        public static final int chat_file_normal=0x7f0200f2;
        public static final int chat_file_pressed=0x7f0200f3;
        public static final int chat_file_selector=0x7f0200f4;
        public static final int chat_image_normal=0x7f0200f5;
        public static final int chat_image_pressed=0x7f0200f6;
        public static final int chat_image_selector=0x7f0200f7;
        public static final int chat_item_file=0x7f0200f8;
        public static final int chat_location_noraml=0x7f0200f9;
        public static final int chat_location_pressed=0x7f0200fa;
        public static final int chat_location_selector=0x7f0200fb;
        public static final int chat_press_speak_btn=0x7f0200fc;
        public static final int chat_press_speak_btn_normal=0x7f0200fd;
        public static final int chat_press_speak_btn_pressed=0x7f0200fe;
        public static final int chat_send_btn_normal=0x7f0200ff;
        public static final int chat_send_btn_pressed=0x7f020100;
        public static final int chat_send_btn_selector=0x7f020101;
        public static final int chat_takepic_normal=0x7f020102;
        public static final int chat_takepic_pressed=0x7f020103;
        public static final int chat_takepic_selector=0x7f020104;
        public static final int chat_video_call_normal=0x7f020105;
        public static final int chat_video_call_pressed=0x7f020106;
        public static final int chat_video_call_receive=0x7f020107;
        public static final int chat_video_call_selector=0x7f020108;
        public static final int chat_video_call_self=0x7f020109;
        public static final int chat_video_mask_to=0x7f02010a;
        public static final int chat_video_normal=0x7f02010b;
        public static final int chat_video_pressed=0x7f02010c;
        public static final int chat_video_selector=0x7f02010d;
        public static final int chat_voice_call_normal=0x7f02010e;
        public static final int chat_voice_call_pressed=0x7f02010f;
        public static final int chat_voice_call_receive=0x7f020110;
        public static final int chat_voice_call_selector=0x7f020111;
        public static final int chat_voice_call_self=0x7f020112;
        public static final int chatfrom_bg=0x7f020113;
        public static final int chatfrom_bg_normal=0x7f020114;
        /**
         * chatfrom_voice_playing_f1 through _f3 are consecutive, 0x7f020116 through 0x7f020118.
         * They directly follow chatfrom_voice_playing, so base + k reaches frame k for k from 1 to
         * 3.
         */
        public static final int chatfrom_voice_playing=0x7f020115;
        public static final int chatfrom_voice_playing_f1=0x7f020116;
        public static final int chatfrom_voice_playing_f2=0x7f020117;
        public static final int chatfrom_voice_playing_f3=0x7f020118;
        public static final int chatting_biaoqing_btn_enable=0x7f020119;
        public static final int chatting_biaoqing_btn_normal=0x7f02011a;
        public static final int chatting_setmode_keyboard_btn=0x7f02011b;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f02011c;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f02011d;
        public static final int chatting_setmode_voice_btn=0x7f02011e;
        public static final int chatting_setmode_voice_btn_normal=0x7f02011f;
        public static final int chatting_setmode_voice_btn_pressed=0x7f020120;
        public static final int chatto_bg=0x7f020121;
        public static final int chatto_bg_normal=0x7f020122;
        /**
         * chatto_voice_playing_f1 through _f3 follow the same layout, 0x7f020124 through
         * 0x7f020126, with chatto_voice_playing at 0x7f020123. Each frame is again base + k.
         */
        public static final int chatto_voice_playing=0x7f020123;
        public static final int chatto_voice_playing_f1=0x7f020124;
        public static final int chatto_voice_playing_f2=0x7f020125;
        public static final int chatto_voice_playing_f3=0x7f020126;
        public static final int checkbox_bg_gray_selector=0x7f020127;
        public static final int checkbox_bg_selector=0x7f020128;
        public static final int close=0x7f020129;
        public static final int close_icon=0x7f02012a;
        /**
         * close_n is 0x7f02012e, four entries after close_icon at 0x7f02012a. Entry indexes in
         * this class are not always contiguous from one name to the next, so adjacency by name
         * does not imply adjacency by value.
         */
        public static final int close_n=0x7f02012e;
        public static final int close_p=0x7f02012f;
        public static final int cmt_reply=0x7f020130;
        public static final int cmt_reply_n=0x7f020131;
        public static final int cmt_reply_p=0x7f020132;
        public static final int collecting_video=0x7f020133;
        public static final int collecting_video_c=0x7f020134;
        public static final int collecting_video_n=0x7f020135;
        public static final int collecting_video_selected=0x7f020136;
        public static final int common_tab_bg=0x7f020137;
        public static final int config_bg=0x7f020138;
        public static final int config_drafts_button_n=0x7f020139;
        public static final int config_drafts_button_p=0x7f02013a;
        public static final int config_drafts_button_selector=0x7f02013b;
        public static final int config_frame_single_bg=0x7f02013c;
        public static final int config_frame_single_n=0x7f02013d;
        public static final int config_frame_single_p=0x7f02013e;
        public static final int config_frame_top_bg=0x7f02013f;
        public static final int config_item_btn_icon=0x7f020140;
        public static final int config_item_btn_icon_n=0x7f020141;
        public static final int config_item_btn_icon_next_n=0x7f020142;
        public static final int config_item_btn_icon_next_p=0x7f020143;
        public static final int config_item_btn_icon_p=0x7f020144;
        public static final int config_item_icon_about=0x7f020145;
        public static final int config_item_icon_app_recommd=0x7f020146;
        public static final int config_item_icon_check_new=0x7f020147;
        public static final int config_item_icon_feedback=0x7f020148;
        public static final int config_item_icon_fps=0x7f020149;
        public static final int config_item_icon_import=0x7f02014a;
        public static final int config_item_icon_login=0x7f02014b;
        public static final int config_item_icon_recommend=0x7f02014c;
        public static final int config_item_text_color=0x7f02014d;
        public static final int config_pushtime=0x7f02014e;
        public static final int config_txcolor=0x7f02014f;
        public static final int confirm_dialog_bg2=0x7f020150;
        public static final int confirm_dialog_bottom_bg=0x7f020151;
        public static final int confirm_dialog_top_bg=0x7f020152;
        public static final int contact_list_normal=0x7f020153;
        public static final int contact_list_selected=0x7f020154;
        public static final int contact_list_togroup=0x7f020155;
        public static final int context_menu_item_bg=0x7f020156;
        public static final int conversation_normal=0x7f020157;
        public static final int conversation_selected=0x7f020158;
        public static final int copy=0x7f020159;
        public static final int copy_n=0x7f02015a;
        public static final int copy_p=0x7f02015b;
        public static final int crop=0x7f02015c;
        public static final int crop_n=0x7f02015d;
        public static final int crop_p=0x7f02015e;
        public static final int day_picker_week_view_dayline_holo=0x7f02015f;
        public static final int default_avatar=0x7f020160;
        public static final int default_face=0x7f020161;
        public static final int default_image=0x7f020162;
        public static final int default_ptr_flip=0x7f020163;
        public static final int default_ptr_rotate=0x7f020164;
        public static final int del=0x7f020165;
        public static final int del_n=0x7f020166;
        public static final int del_p=0x7f020167;
        public static final int del_red=0x7f020168;
        public static final int delete_expression=0x7f020169;
        public static final int detail_play_btn_full_screen=0x7f02016a;
        public static final int dialog_advanced_progress_bg=0x7f02016b;
        public static final int dialog_bg=0x7f02016c;
        public static final int dialog_button_text_color=0x7f02016d;
        public static final int dialog_cancel_btn=0x7f02016e;
        public static final int dialog_corners_bg=0x7f02016f;
        public static final int dialog_corners_title=0x7f020170;
        public static final int dialog_item_bg=0x7f020171;
        public static final int dialog_pressed_corners_bg=0x7f020172;
        public static final int dialog_trans=0x7f020173;
        public static final int discover_hot_image=0x7f020174;
        public static final int discover_hot_image_n=0x7f020175;
        public static final int discover_hot_image_p=0x7f020176;
        public static final int discover_near_iamge=0x7f020177;
        public static final int discover_near_iamge_n=0x7f020178;
        public static final int discover_near_iamge_p=0x7f020179;
        public static final int discover_square_image=0x7f02017a;
        public static final int discover_square_image_n=0x7f02017b;
        public static final int discover_square_image_p=0x7f02017c;
        public static final int discuss_toast=0x7f02017d;
        public static final int divider=0x7f02017e;
        public static final int divider_bitmap=0x7f02017f;
        public static final int doodle_add_doodle=0x7f020180;
        public static final int doodle_delete_background=0x7f020181;
        public static final int doodle_delete_n=0x7f020182;
        public static final int doodle_delete_p=0x7f020183;
        public static final int doodle_eraser_background=0x7f020184;
        public static final int doodle_eraser_n=0x7f020185;
        public static final int doodle_eraser_p=0x7f020186;
        public static final int doodle_mosaic_cancel_background=0x7f020187;
        public static final int doodle_mosaic_done_background=0x7f020188;
        public static final int doodle_mosaic_more_n=0x7f020189;
        /**
         * doodle_mosaic_style_background_01 through _12 are consecutive, 0x7f02018a through
         * 0x7f020195. For example, _01 + 11 = 0x18a + 0xb = 0x195, which is _12. The two-digit
         * suffix keeps alphabetical order equal to numeric order, so _10 does not sort before _02.
         */
        public static final int doodle_mosaic_style_background_01=0x7f02018a;
        public static final int doodle_mosaic_style_background_02=0x7f02018b;
        public static final int doodle_mosaic_style_background_03=0x7f02018c;
        public static final int doodle_mosaic_style_background_04=0x7f02018d;
        public static final int doodle_mosaic_style_background_05=0x7f02018e;
        public static final int doodle_mosaic_style_background_06=0x7f02018f;
        public static final int doodle_mosaic_style_background_07=0x7f020190;
        public static final int doodle_mosaic_style_background_08=0x7f020191;
        public static final int doodle_mosaic_style_background_09=0x7f020192;
        public static final int doodle_mosaic_style_background_10=0x7f020193;
        public static final int doodle_mosaic_style_background_11=0x7f020194;
        public static final int doodle_mosaic_style_background_12=0x7f020195;
        /**
         * The doodle_mosaic_sytle_ entries are spelled differently from the
         * doodle_mosaic_style_background_ run above. A search by the word "style" will not find
         * them.
         */
        public static final int doodle_mosaic_sytle_01=0x7f020196;
        public static final int doodle_mosaic_sytle_01_n=0x7f020197;
        public static final int doodle_mosaic_sytle_01_p=0x7f020198;
        /**
         * doodle_mosaic_sytle_02 holds the highest value here, 0x7f020199, which is entry 0x199,
         * or 409.
         */
        public static final int doodle_mosaic_sytle_02=0x7f020199;
        /**
         * Each entry is one above the entry before it, and entries run in name order. For example,
         * doodle_next_n is 2130837946 and doodle_next_p is 2130837947. If you insert a name, the ids
         * of every later name shift by one, so values should be regenerated rather than edited by
         * hand. All values shown are distinct. That matters if they are used as switch case labels,
         * where a duplicate would not compile.
         */
        /**
         * The first entry shown. It also anchors the mosaic pattern below: style 03 starts two
         * values later, at 2130837916.
         */
        public static final int doodle_mosaic_sytle_02_n = 2130837914;
        public static final int doodle_mosaic_sytle_02_p = 2130837915;
        /**
         * From style 03 on, each style number has three adjacent ids: the plain name, then _n at
         * +1, then _p at +2. The next style starts at +3. So style 05 is 2130837916 + 6 =
         * 2130837922, and style 12 is 2130837916 + 27 = 2130837943. Style 02 is shown only with _n
         * and _p, so this arithmetic does not reach back to it.
         */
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
        /**
         * Wherever both an _n and a _p name exist for the same stem, they sort next to each other.
         * So _p is always _n + 1 here, as with doodle_next_n 2130837946 and doodle_next_p
         * 2130837947.
         */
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
        public static final int download = 2130837961;
        public static final int download_btn = 2130837962;
        public static final int download_btn_bg = 2130837963;
        public static final int downmoremusic_n = 2130837964;
        public static final int downmoremusic_p = 2130837965;
        public static final int draft_list_item_backgroup = 2130837966;
        public static final int draft_list_item_text_color = 2130837967;
        public static final int draft_list_item_title_text_color = 2130837968;
        public static final int draggable_grid_close_item = 2130837969;
        public static final int draggable_grid_close_item_n = 2130837970;
        public static final int driverhint = 2130837971;
        public static final int duration_icon = 2130837972;
        public static final int dx_checkbox_gray_on = 2130837973;
        public static final int dx_checkbox_off = 2130837974;
        public static final int dx_checkbox_on = 2130837975;
        public static final int edit = 2130837976;
        public static final int edit_add_background_n = 2130837977;
        public static final int edit_add_background_p = 2130837978;
        public static final int edit_audio = 2130837979;
        public static final int edit_audio_del_n = 2130837980;
        public static final int edit_audio_del_p = 2130837981;
        public static final int edit_audio_del_recoder = 2130837982;
        public static final int edit_audio_n = 2130837983;
        public static final int edit_audio_p = 2130837984;
        public static final int edit_audio_play_n = 2130837985;
        public static final int edit_audio_play_p = 2130837986;
        public static final int edit_audio_play_recoder = 2130837987;
        public static final int edit_audio_start_n = 2130837988;
        public static final int edit_audio_start_p = 2130837989;
        public static final int edit_audio_start_recoder = 2130837990;
        public static final int edit_clear = 2130837991;
        public static final int edit_control = 2130837992;
        public static final int edit_crop_play_progress_bar = 2130837993;
        public static final int edit_crop_proportion_selected = 2130837994;
        public static final int edit_crop_select_left = 2130837995;
        public static final int edit_crop_select_right = 2130837996;
        public static final int edit_del = 2130837997;
        public static final int edit_doodle = 2130837998;
        public static final int edit_doodle_n = 2130837999;
        public static final int edit_doodle_p = 2130838000;
        public static final int edit_filter = 2130838001;
        public static final int edit_filter_n = 2130838002;
        public static final int edit_filter_p = 2130838003;
        public static final int edit_function_item_list_bg = 2130838004;
        public static final int edit_music = 2130838005;
        public static final int edit_music_n = 2130838006;
        public static final int edit_music_p = 2130838007;
        public static final int edit_n = 2130838008;
        public static final int edit_p = 2130838009;
        /**
         * The peiyin names carry _ed and _n suffixes, not _n and _p. In name order _ed comes
         * first, so edit_peiyin_listen_ed is 2130838011 and edit_peiyin_listen_n is 2130838012.
         */
        public static final int edit_peiyin_listen = 2130838010;
        public static final int edit_peiyin_listen_ed = 2130838011;
        public static final int edit_peiyin_listen_n = 2130838012;
        public static final int edit_peiyin_reset = 2130838013;
        public static final int edit_peiyin_reset_ed = 2130838014;
        public static final int edit_peiyin_reset_n = 2130838015;
        public static final int edit_special = 2130838016;
        public static final int edit_special_n = 2130838017;
        public static final int edit_special_p = 2130838018;
        public static final int edit_text_bg = 2130838019;
        public static final int edit_text_color = 2130838020;
        public static final int edit_text_color_p = 2130838021;
        public static final int edit_theme = 2130838022;
        public static final int edit_transition = 2130838023;
        public static final int edit_transition_n = 2130838024;
        public static final int edit_transition_p = 2130838025;
        public static final int edit_videoinfo_address_seleor = 2130838026;
        public static final int edit_word = 2130838027;
        public static final int edit_word_n = 2130838028;
        public static final int edit_word_p = 2130838029;
        public static final int editor_save_share_btn_back = 2130838030;
        public static final int editor_save_share_btn_n = 2130838031;
        public static final int editor_save_share_btn_p = 2130838032;
        public static final int editor_titlebar_icon = 2130838033;
        public static final int editpage_conten_sharing_selected = 2130838034;
        public static final int editpage_conten_sharing_selector = 2130838035;
        public static final int editpage_conten_sharing_unselected = 2130838036;
        public static final int edittext_back = 2130838037;
        /**
         * These names sort as text, not as numbers, so the id does not grow with the numeric
         * suffix. ee_1 is 2130838038 and ee_10 is 2130838039, but ee_2 is 2130838049 and ee_9 is
         * 2130838072. Computing ee_k as ee_1 + (k - 1) returns the wrong entry for every k above
         * 1.
         */
        public static final int ee_1 = 2130838038;
        public static final int ee_10 = 2130838039;
        public static final int ee_11 = 2130838040;
        public static final int ee_12 = 2130838041;
        public static final int ee_13 = 2130838042;
        public static final int ee_14 = 2130838043;
        public static final int ee_15 = 2130838044;
        public static final int ee_16 = 2130838045;
        public static final int ee_17 = 2130838046;
        public static final int ee_18 = 2130838047;
        public static final int ee_19 = 2130838048;
        public static final int ee_2 = 2130838049;
        public static final int ee_20 = 2130838050;
        public static final int ee_21 = 2130838051;
        public static final int ee_22 = 2130838052;
        public static final int ee_23 = 2130838053;
        public static final int ee_24 = 2130838054;
        public static final int ee_25 = 2130838055;
        public static final int ee_26 = 2130838056;
        public static final int ee_27 = 2130838057;
        public static final int ee_28 = 2130838058;
        public static final int ee_29 = 2130838059;
        public static final int ee_3 = 2130838060;
        public static final int ee_30 = 2130838061;
        public static final int ee_31 = 2130838062;
        public static final int ee_32 = 2130838063;
        public static final int ee_33 = 2130838064;
        public static final int ee_34 = 2130838065;
        public static final int ee_35 = 2130838066;
        public static final int ee_4 = 2130838067;
        public static final int ee_5 = 2130838068;
        public static final int ee_6 = 2130838069;
        public static final int ee_7 = 2130838070;
        public static final int ee_8 = 2130838071;
        public static final int ee_9 = 2130838072;
        public static final int empty = 2130838073;
        public static final int empty_photo = 2130838074;
        public static final int factor_progress = 2130838075;
        public static final int fangda = 2130838076;
        public static final int fanhui = 2130838077;
        public static final int feedback_content_back = 2130838078;
        public static final int filter_gray = 2130838079;
        public static final int filter_gutongse = 2130838080;
        public static final int filter_lanseshike = 2130838081;
        public static final int filter_lengyan = 2130838082;
        public static final int filter_normal = 2130838083;
        public static final int filter_nuanyangyang = 2130838084;
        public static final int filter_p = 2130838085;
        public static final int filter_sepia = 2130838086;
        public static final int filter_youge = 2130838087;
        /**
         * The run of consecutive values breaks after this entry. finish_scan is 2130838088 and
         * focus_focus_failed is 2130838107, so the 18 values from 2130838089 to 2130838106 are not
         * assigned in this class. Any code that steps by one across this point lands on unnamed
         * ids.
         */
        public static final int finish_scan = 2130838088;
        public static final int focus_focus_failed = 2130838107;
        public static final int focus_focused = 2130838108;
        public static final int focus_focusing = 2130838109;
        public static final int folder_n = 2130838110;
        public static final int folder_p = 2130838111;
        public static final int frame = 2130838112;
        public static final int full2half = 2130838113;
        public static final int full_nor = 2130838114;
        public static final int full_press = 2130838115;
        public static final int full_selecter = 2130838116;
        public static final int fullhalf = 2130838117;
        public static final int gallery_image_failed = 2130838118;
        public static final int gallery_video_failed = 2130838119;
        /**
         * gete_0 through gete_3 are consecutive, 2130838120 to 2130838123, so gete_0 + i works for
         * i from 0 to 3. gete_icon follows at gete_0 + 4.
         */
        public static final int gete_0 = 2130838120;
        public static final int gete_1 = 2130838121;
        public static final int gete_2 = 2130838122;
        public static final int gete_3 = 2130838123;
        public static final int gete_icon = 2130838124;
        public static final int gray_point = 2130838125;
        public static final int group_icon = 2130838126;
        public static final int groups_icon = 2130838127;
        public static final int half_normal = 2130838128;
        public static final int half_selected = 2130838129;
        public static final int half_selecter = 2130838130;
        public static final int handleft = 2130838131;
        public static final int handline = 2130838132;
        public static final int handright = 2130838133;
        public static final int head_audio = 2130838134;
        public static final int header_audio_n = 2130838135;
        public static final int header_audio_p = 2130838136;
        public static final int header_loved = 2130838137;
        public static final int help_icon = 2130838138;
        public static final int help_refresh = 2130838139;
        public static final int hository_del_btn = 2130838140;
        public static final int hository_del_n = 2130838141;
        public static final int hository_del_p = 2130838142;
        public static final int hot_search = 2130838143;
        /**
         * huaijiu_1 through huaijiu_4 are consecutive from 2130838144. huaijiu_icon follows at
         * 2130838148, and huanjiu_icon, a separate name, at 2130838149.
         */
        public static final int huaijiu_1 = 2130838144;
        public static final int huaijiu_2 = 2130838145;
        public static final int huaijiu_3 = 2130838146;
        public static final int huaijiu_4 = 2130838147;
        public static final int huaijiu_icon = 2130838148;
        public static final int huanjiu_icon = 2130838149;
        public static final int hx_chat = 2130838150;
        public static final int hx_chat_n = 2130838151;
        public static final int hx_chat_p = 2130838152;
        public static final int ic_action_brush = 2130838153;
        public static final int ic_action_eraser = 2130838154;
        public static final int ic_action_next_step = 2130838155;
        public static final int ic_action_previous_step = 2130838156;
        public static final int ic_action_search = 2130838157;
        public static final int ic_gallery_empty = 2130838158;
        public static final int ic_gallery_empty1 = 2130838159;
        public static final int ic_gallery_play = 2130838160;
        public static final int ic_gallery_stop = 2130838161;
        public static final int ic_icon_drawer_select_bg = 2130838162;
        public static final int ic_icon_drawer_select_iv = 2130838163;
        public static final int ic_launcher = 2130838164;
        public static final int ic_playhead = 2130838165;
        public static final int ic_qcode = 2130838166;
        public static final int icon_account = 2130838167;
        public static final int icon_effects_default = 2130838168;
        public static final int icon_main_entry_score = 2130838169;
        public static final int icon_main_entry_setup = 2130838170;
        public static final int icon_marka = 2130838171;
        public static final int icon_mute_normal = 2130838172;
        public static final int icon_mute_on = 2130838173;
        public static final int icon_pwd = 2130838174;
        public static final int icon_speaker_normal = 2130838175;
        public static final int icon_speaker_on = 2130838176;
        public static final int icon_transparent = 2130838177;
        public static final int image_crop_bottom_bg = 2130838178;
        public static final int img_cancel = 2130838179;
        public static final int import_crop_button_click_next = 2130838180;
        public static final int import_crop_click_next_n = 2130838181;
        public static final int import_crop_click_next_p = 2130838182;
        public static final int indicator_arrow = 2130838183;
        public static final int indicator_bg_bottom = 2130838184;
        public static final int indicator_bg_top = 2130838185;
        public static final int input_bar_bg_active = 2130838186;
        public static final int input_bar_bg_normal = 2130838187;
        public static final int inputmanager = 2130838188;
        public static final int inputmanager_n = 2130838189;
        public static final int inputmanager_p = 2130838190;
        public static final int invite = 2130838191;
        public static final int invite_btn_bg = 2130838192;
        public static final int invite_contact = 2130838193;
        public static final int invite_contact_n = 2130838194;
        public static final int invite_contact_p = 2130838195;
        public static final int invite_n = 2130838196;
        public static final int invite_p = 2130838197;
        public static final int invite_search = 2130838198;
        public static final int invite_sina = 2130838199;
        public static final int invite_sina_n = 2130838200;
        public static final int invite_sina_p = 2130838201;
        public static final int iqiyi_icon = 2130838202;
        public static final int item1 = 2130838203;
        public static final int item_background_holo_dark = 2130838204;
        public static final int item_background_holo_light = 2130838205;
        public static final int item_frame = 2130838206;
        public static final int item_selected_02 = 2130838207;
        public static final int item_selected_flag_hide = 2130838208;
        public static final int item_selected_flag_show = 2130838209;
        /**
         * The level words sort alphabetically as one, three, two, zero, so the ids do not follow
         * level order. Within each word, _active is one below _normal, for example 2130838210 and
         * 2130838211 for one. Indexing by level needs an explicit lookup, not arithmetic.
         */
        public static final int iv_sound_one_active = 2130838210;
        public static final int iv_sound_one_normal = 2130838211;
        public static final int iv_sound_three_active = 2130838212;
        public static final int iv_sound_three_normal = 2130838213;
        public static final int iv_sound_two_active = 2130838214;
        public static final int iv_sound_two_normal = 2130838215;
        public static final int iv_sound_zero_active = 2130838216;
        public static final int iv_sound_zero_normal = 2130838217;
        public static final int iv_tohalf_active = 2130838218;
        public static final int iv_tohalf_normal = 2130838219;
        public static final int join_tab_back = 2130838220;
        public static final int kxsp_back_button_selector = 2130838221;
        public static final int leba_bg_single_selected = 2130838222;
        public static final int leba_bg_single_selector = 2130838223;
        public static final int leba_bg_single_unselected = 2130838224;
        /**
         * lengdiao_0 through lengdiao_4 are consecutive, 2130838225 to 2130838229, so lengdiao_0 +
         * i gives lengdiao_i for i from 0 to 4. lengdiao_icon is next at 2130838230.
         */
        public static final int lengdiao_0 = 2130838225;
        public static final int lengdiao_1 = 2130838226;
        public static final int lengdiao_2 = 2130838227;
        public static final int lengdiao_3 = 2130838228;
        public static final int lengdiao_4 = 2130838229;
        public static final int lengdiao_icon = 2130838230;
        public static final int letv_ad_play_time_background = 2130838231;
        public static final int letv_pl_back_white_selecter = 2130838232;
        /**
         * The five battery levels are consecutive: letv_pl_battery1 + (k - 1) gives level k for k
         * from 1 to 5, that is 2130838233 to 2130838237. letv_pl_battery_charge comes right after,
         * at 2130838238, so it takes the slot a sixth level would occupy.
         */
        public static final int letv_pl_battery1 = 2130838233;
        public static final int letv_pl_battery2 = 2130838234;
        public static final int letv_pl_battery3 = 2130838235;
        public static final int letv_pl_battery4 = 2130838236;
        public static final int letv_pl_battery5 = 2130838237;
        public static final int letv_pl_battery_charge = 2130838238;
        public static final int letv_pl_brightness_icon = 2130838239;
        public static final int letv_pl_btn_back_default = 2130838240;
        public static final int letv_pl_btn_back_default_white = 2130838241;
        public static final int letv_pl_btn_back_focus = 2130838242;
        public static final int letv_pl_channel_list_item_selecter = 2130838243;
        public static final int letv_pl_channel_list_text_selecter = 2130838244;
        public static final int letv_pl_gesture_seek_bg = 2130838245;
        public static final int letv_pl_lay_controller_top_bg = 2130838246;
        public static final int letv_pl_net_no = 2130838247;
        public static final int letv_pl_net_wifi = 2130838248;
        public static final int letv_pl_play_controller_bottom_bg = 2130838249;
        public static final int letv_pl_play_controller_left_btn = 2130838250;
        public static final int letv_pl_play_controller_left_btn_normal = 2130838251;
        public static final int letv_pl_play_controller_left_btn_selected = 2130838252;
        /**
         * Each play-controller button stem is followed directly by its _normal and _selected
         * forms. For pause, those are 2130838253, 2130838254 and 2130838255.
         */
        public static final int letv_pl_play_controller_pause_btn = 2130838253;
        public static final int letv_pl_play_controller_pause_btn_normal = 2130838254;
        public static final int letv_pl_play_controller_pause_btn_selected = 2130838255;
        public static final int letv_pl_play_controller_play_btn = 2130838256;
        public static final int letv_pl_play_controller_play_btn_normal = 2130838257;
        public static final int letv_pl_play_controller_play_btn_selected = 2130838258;
        public static final int letv_pl_play_controller_player_thumb = 2130838259;
        public static final int letv_pl_play_controller_progress_style = 2130838260;
        public static final int letv_pl_play_controller_right_btn = 2130838261;
        public static final int letv_pl_play_controller_right_btn_normal = 2130838262;
        public static final int letv_pl_play_controller_right_btn_selected = 2130838263;
        public static final int letv_pl_play_controller_volume_bg = 2130838264;
        public static final int letv_pl_play_controller_volume_thumb = 2130838265;
        public static final int letv_pl_play_hd_bg = 2130838266;
        public static final int letv_pl_play_skip = 2130838267;
        public static final int letv_pl_progress_bg = 2130838268;
        public static final int letv_pl_progress_secondary = 2130838269;
        public static final int letv_pl_progress_seek = 2130838270;
        /**
         * As with the iv_sound names, the words sort as one, seekbar_style, three, two, zero. So
         * letv_pl_sound_seekbar_style, 2130838272, falls between the level ids, and the four
         * levels cannot be reached by adding an index.
         */
        public static final int letv_pl_sound_one = 2130838271;
        public static final int letv_pl_sound_seekbar_style = 2130838272;
        public static final int letv_pl_sound_three = 2130838273;
        public static final int letv_pl_sound_two = 2130838274;
        public static final int letv_pl_sound_zero = 2130838275;
        public static final int letv_pl_text_blue_selection = 2130838276;
        public static final int letv_pl_text_blue_white_selection = 2130838277;
        public static final int letv_pl_volume_icon = 2130838278;
        public static final int level_sound_image = 2130838279;
        public static final int line_hand = 2130838280;
        public static final int list_devider = 2130838281;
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
        public static final int listview_divider = 2130838292;
        public static final int listview_divider_line = 2130838293;
        public static final int listview_modify_title = 2130838294;
        public static final int listview_modify_title_n = 2130838295;
        public static final int listview_modify_title_p = 2130838296;
        public static final int live_seek_bar_style = 2130838297;
        public static final int living_beauty = 2130838298;
        public static final int living_beauty_n = 2130838299;
        public static final int living_beauty_p = 2130838300;
        public static final int living_waiting = 2130838301;
        public static final int living_watting_n = 2130838302;
        public static final int living_watting_p = 2130838303;
        public static final int ll_vidoe_deitor_drag_info_bg = 2130838304;
        public static final int load_message_hint_img = 2130838305;
        public static final int load_message_hint_kx = 2130838306;
        public static final int load_scan_video_btn = 2130838307;
        public static final int load_scan_video_img_n = 2130838308;
        public static final int load_scan_video_img_p = 2130838309;
        public static final int load_scan_video_img_selector = 2130838310;
        public static final int load_scan_video_text_color = 2130838311;
        public static final int loading = 2130838312;
        public static final int loading_bg = 2130838313;
        public static final int loading_classify_video = 2130838314;
        /**
         * loading_frame1 through loading_frame4 are consecutive from 2130838315, so frame k is
         * 2130838314 + k for k from 1 to 4. The entry right after frame 4 is loading_scan_img, not
         * a fifth frame.
         */
        public static final int loading_frame1 = 2130838315;
        public static final int loading_frame2 = 2130838316;
        public static final int loading_frame3 = 2130838317;
        public static final int loading_frame4 = 2130838318;
        public static final int loading_scan_img = 2130838319;
        public static final int loading_video = 2130838320;
        public static final int loading_waiting_progress = 2130838321;
        public static final int loading_waiting_progress_img = 2130838322;
        public static final int local_add_friends_background = 2130838323;
        public static final int local_add_friends_n = 2130838324;
        public static final int local_add_friends_p = 2130838325;
        public static final int local_add_idol = 2130838326;
        public static final int local_add_idol_n = 2130838327;
        public static final int local_add_idol_p = 2130838328;
        public static final int local_edit_textcolor = 2130838329;
        public static final int local_fan = 2130838330;
        public static final int local_fan_background = 2130838331;
        public static final int local_fan_background_n = 2130838332;
        public static final int local_fan_background_p = 2130838333;
        public static final int local_fan_n = 2130838334;
        public static final int local_fan_p = 2130838335;
        public static final int local_isidol = 2130838336;
        public static final int local_isidol_n = 2130838337;
        public static final int local_isidol_p = 2130838338;
        public static final int local_menu_radiobutton_p = 2130838339;
        /**
         * The last entry shown. A name added after it in sort order would take the next value,
         * 2130838342, only if nothing is inserted earlier.
         */
        public static final int local_music_item_left = 2130838340;
        public static final int local_music_item_left_n = 2130838341;
        /**
         * Drawable resource identifiers.
         */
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
        /**
         * A static nested class, so each value is read as ResourceIds.Drawable2.name without any
         * instance. Every field with an initializer here is a compile-time constant. Java copies such
         * a value into each class that uses it, so a changed number only reaches callers once they are
         * recompiled too.
         */
        /**
         * Drawable resources.
         */
        public static final int priview_music_seekbar_tv_bg = 2130838771;

        /**
         * Within a run, values climb by one in the order the fields are declared: 2130838771
         * above, then 2130838772 here.
         */
        public static final int progress = 2130838772;

        public static final int progress_bg = 2130838773;

        public static final int progress_horizontal = 2130838774;

        public static final int progress_vertical_style = 2130838775;

        public static final int progressbar_back = 2130838776;

        public static final int progressbar_progress = 2130838777;

        public static final int progressbar_thumb = 2130838778;

        public static final int progressbar_thumb_record_mix = 2130838779;

        public static final int public_bottom_title_bar_back = 2130838780;

        public static final int public_bottom_title_bar_icon = 2130838781;

        public static final int public_editor_backgroup = 2130838782;

        public static final int public_editor_backgroup_n = 2130838783;

        public static final int public_editor_title_bar_back = 2130838784;

        public static final int public_menu_cancel = 2130838785;

        public static final int public_menu_cancel_n = 2130838786;

        public static final int public_menu_cancel_p = 2130838787;

        public static final int public_menu_sure = 2130838788;

        public static final int public_menu_sure_n = 2130838789;

        public static final int public_menu_sure_p = 2130838790;

        public static final int public_or_private_btn_text_color = 2130838791;

        public static final int public_or_private_share_btn_n = 2130838792;

        public static final int public_or_private_share_btn_s = 2130838793;

        public static final int public_search_title_sure = 2130838794;

        public static final int public_share_drawleft = 2130838795;

        public static final int public_share_ed = 2130838796;

        public static final int public_share_n = 2130838797;

        public static final int public_title_bar_back = 2130838798;

        public static final int public_title_bar_back_n = 2130838799;

        public static final int public_title_bar_back_new = 2130838800;

        public static final int public_title_bar_back_new_new = 2130838801;

        public static final int public_title_bar_back_p = 2130838802;

        public static final int public_title_bar_back_re = 2130838803;

        public static final int public_title_bar_background = 2130838804;

        public static final int public_title_bar_btn_ok = 2130838805;

        public static final int public_title_bar_white_bg = 2130838806;

        public static final int public_title_bg = 2130838807;

        public static final int public_title_btn_ok = 2130838808;

        public static final int public_title_btn_ok_n = 2130838809;

        public static final int public_title_btn_ok_p = 2130838810;

        public static final int public_title_search_sure_n = 2130838811;

        public static final int public_title_sure = 2130838812;

        public static final int public_title_sure_n = 2130838813;

        public static final int public_title_sure_p = 2130838814;

        public static final int pulltorefresh_head_indicate = 2130838815;

        public static final int pulltorefresh_head_loading = 2130838816;

        public static final int pulltorefresh_head_loading_n = 2130838817;

        public static final int qq_c = 2130838818;

        public static final int qq_login_c = 2130838819;

        public static final int radio_btn_bg_selector = 2130838820;

        public static final int radio_btn_txcolor = 2130838821;

        public static final int radio_checked = 2130838822;

        public static final int radio_group_btn_bg = 2130838823;

        public static final int radiobtn_left = 2130838824;

        public static final int radiobtn_left_ed = 2130838825;

        public static final int radiobtn_left_n = 2130838826;

        public static final int radiobtn_right = 2130838827;

        public static final int radiobtn_right_ed = 2130838828;

        public static final int radiobtn_right_n = 2130838829;

        public static final int rangseekbarbaidu_hint = 2130838830;

        public static final int rb_video_type = 2130838831;

        public static final int rd_icon;

        public static final int recommend_comp_left_pic = 2130838833;

        /**
         * The fourteen animation frames form one unbroken run from 2130838834 to 2130838847. Frame
         * 05 is therefore 2130838834 + 4 = 2130838838. The gaps elsewhere in this class show that
         * such a run holds only for these particular values, so code that steps through frames by
         * adding offsets depends on them staying contiguous.
         */
        public static final int record_animate_01 = 2130838834;

        public static final int record_animate_02 = 2130838835;

        public static final int record_animate_03 = 2130838836;

        public static final int record_animate_04 = 2130838837;

        public static final int record_animate_05 = 2130838838;

        public static final int record_animate_06 = 2130838839;

        public static final int record_animate_07 = 2130838840;

        public static final int record_animate_08 = 2130838841;

        public static final int record_animate_09 = 2130838842;

        public static final int record_animate_10 = 2130838843;

        public static final int record_animate_11 = 2130838844;

        public static final int record_animate_12 = 2130838845;

        public static final int record_animate_13 = 2130838846;

        public static final int record_animate_14 = 2130838847;

        public static final int record_timer_back = 2130838848;

        public static final int recording_hint_bg = 2130838849;

        public static final int recording_text_hint_bg = 2130838850;

        public static final int red_circle = 2130838851;

        public static final int red_line = 2130838852;

        public static final int remove_text_btn = 2130838853;

        public static final int remove_text_btn1 = 2130838854;

        public static final int right_arrow_icon = 2130838855;

        public static final int rigister_top_bg = 2130838856;

        public static final int roominfo_add_btn = 2130838857;

        public static final int roominfo_add_btn_normal = 2130838858;

        public static final int roominfo_add_btn_pressed = 2130838859;

        public static final int rotate = 2130838860;

        public static final int rotate_angle = 2130838861;

        public static final int rotate_angle_90_n = 2130838862;

        public static final int rotate_angle_90_p = 2130838863;

        public static final int rotate_n = 2130838864;

        public static final int rotate_p = 2130838865;

        public static final int round_corner_pop = 2130838866;

        public static final int save_and_share_btn = 2130838867;

        public static final int save_and_share_btn_bg_n = 2130838868;

        public static final int save_and_share_btn_bg_p = 2130838869;

        public static final int save_and_share_btn_textcolor = 2130838870;

        public static final int save_and_share_input_bg = 2130838871;

        public static final int save_and_share_sina = 2130838872;

        public static final int save_and_share_tencent = 2130838873;

        public static final int save_and_share_tip_top_icon = 2130838874;

        public static final int save_conversation = 2130838875;

        public static final int save_record_video_button_dtext_color = 2130838876;

        public static final int save_record_video_button_icon_edit = 2130838877;

        public static final int save_record_video_button_icon_exit = 2130838878;

        public static final int save_record_video_button_icon_save = 2130838879;

        public static final int save_record_video_button_icon_share = 2130838880;

        public static final int save_record_video_button_icon_share_gif = 2130838881;

        public static final int save_record_video_button_text2 = 2130838882;

        public static final int save_share_bg = 2130838883;

        public static final int save_to_local = 2130838884;

        public static final int save_to_local_n = 2130838885;

        public static final int save_to_local_p = 2130838886;

        /**
         * The numbering jumps here. save_to_local_p is 2130838886 and this is 2130838895, so the
         * eight values from 2130838887 to 2130838894 appear on no field in this class. Do not
         * assume every number between two neighbours names a drawable.
         */
        public static final int scan_local_music_bg = 2130838895;

        public static final int scan_sd_music = 2130838896;

        public static final int scaning_alert_dialog_bg = 2130838897;

        public static final int scaning_media_dialog_text_color = 2130838898;

        public static final int score_pb_bg = 2130838899;

        /**
         * Another jump: score_pb_bg is 2130838899 and this is 2130838903, skipping three values.
         */
        public static final int seabar_input = 2130838903;

        public static final int seach_titlebar_left_n = 2130838904;

        public static final int seach_titlebar_left_p = 2130838905;

        public static final int search_back = 2130838906;

        public static final int search_back_n = 2130838907;

        public static final int search_back_p = 2130838908;

        public static final int search_bar_icon_normal = 2130838909;

        public static final int search_btn = 2130838910;

        public static final int search_clear = 2130838911;

        public static final int search_clear_normal = 2130838912;

        public static final int search_clear_pressed = 2130838913;

        public static final int search_hository = 2130838914;

        public static final int search_hository_bg = 2130838915;

        public static final int search_input_content = 2130838916;

        public static final int search_not_find = 2130838917;

        public static final int search_play = 2130838918;

        public static final int search_play_n = 2130838919;

        public static final int search_play_p = 2130838920;

        public static final int search_search_n = 2130838921;

        public static final int search_search_p = 2130838922;

        public static final int search_tab = 2130838923;

        public static final int search_tab_n = 2130838924;

        public static final int search_tab_p = 2130838925;

        public static final int search_titlebar_left = 2130838926;

        public static final int seek_bar_progress = 2130838927;

        public static final int seek_thumb_left = 2130838928;

        public static final int seek_thumb_right = 2130838929;

        public static final int seekbar_define_color_style = 2130838930;

        public static final int seekbar_progress = 2130838931;

        public static final int seekbar_thumb = 2130838932;

        public static final int select_msuic_bottom_n = 2130838933;

        public static final int select_msuic_bottom_s = 2130838934;

        public static final int select_music_bottom_bg = 2130838935;

        public static final int select_music_bottom_n = 2130838936;

        public static final int select_music_bottom_s = 2130838937;

        public static final int select_music_bottom_text_color = 2130838938;

        public static final int select_music_kx_music_bg = 2130838939;

        public static final int select_music_kxmusic_n = 2130838940;

        public static final int select_music_kxmusic_s = 2130838941;

        public static final int select_music_list_left_icon;

        public static final int select_music_list_left_icon_n = 2130838943;

        public static final int select_music_list_left_icon_s = 2130838944;

        public static final int select_music_local_music_bg = 2130838945;

        public static final int select_music_localmusic_n = 2130838946;

        public static final int select_music_localmusic_s = 2130838947;

        public static final int select_music_scan_content;

        public static final int select_music_scan_content_back_root = 2130838949;

        public static final int select_music_scan_content_back_root_e = 2130838950;

        public static final int select_music_scan_content_back_root_n = 2130838951;

        public static final int select_music_scan_content_back_root_p = 2130838952;

        public static final int select_music_scan_content_n = 2130838953;

        public static final int select_music_scan_content_s = 2130838954;

        public static final int select_music_scan_content_select_all = 2130838955;

        public static final int select_music_scan_content_select_all_c = 2130838956;

        public static final int select_music_scan_content_select_all_n = 2130838957;

        public static final int select_music_scan_folder;

        public static final int select_music_scan_folder_c = 2130838959;

        public static final int select_music_scan_folder_n = 2130838960;

        public static final int select_music_scan_folder_nn = 2130838961;

        public static final int select_music_scan_folder_p = 2130838962;

        public static final int select_music_state_pause = 2130838963;

        public static final int select_music_state_play = 2130838964;

        public static final int select_music_title_selected = 2130838965;

        public static final int select_music_title_selected_icon = 2130838966;

        public static final int select_music_title_text_color = 2130838967;

        public static final int select_music_trim_button = 2130838968;

        public static final int select_music_trim_n = 2130838969;

        public static final int select_music_trim_p = 2130838970;

        public static final int select_photo_list_duration_bg = 2130838971;

        public static final int select_photo_video_duration_bg = 2130838972;

        public static final int select_video_list_left_icon_n = 2130838973;

        public static final int select_video_list_left_icon_p = 2130838974;

        /**
         * 全屏 半屏转换
         */
        public static final int selector_full_to_half = 2130838975;

        /**
         * One above selector_full_to_half. The full-to-half and half-to-full selectors are
         * separate constants, not one value with a flag.
         */
        public static final int selector_pip_half_to_full = 2130838976;

        /**
         * 画中画界面 播放与暂停按钮
         */
        public static final int selector_pip_paly = 2130838977;

        /**
         * One above selector_pip_paly. Play and pause are distinct ids, so toggling between them
         * means switching constants, not changing state on one drawable.
         */
        public static final int selector_pip_pause = 2130838978;

        /**
         * 声音图标
         */
        public static final int selector_sound_one = 2130838979;

        /**
         * The sound selectors are declared by name (one, three, two, zero), and their numbers
         * follow that order. zero is 2130838982 while one is 2130838979. A sound level cannot be
         * turned into an id by adding it to a base; each level needs its own constant.
         */
        public static final int selector_sound_three = 2130838980;

        public static final int selector_sound_two = 2130838981;

        public static final int selector_sound_zero = 2130838982;

        public static final int selector_text_gray_alpha_60 = 2130838983;

        public static final int send = 2130838984;

        public static final int send_btn = 2130838985;

        public static final int send_pressed = 2130838986;

        public static final int sendcode_color = 2130838987;

        public static final int set_video_thumnail = 2130838988;

        public static final int set_vp = 2130838989;

        public static final int set_watch = 2130838990;

        public static final int setting_activity_about_wel_textcolor = 2130838991;

        public static final int setting_blacklist = 2130838992;

        /**设置 线 **/
        public static final int setting_divider = 2130838993;

        public static final int setting_feedback_send = 2130838994;

        public static final int setting_feedback_send_n = 2130838995;

        public static final int setting_feedback_send_p = 2130838996;

        /**
         * The numbering jumps again. setting_feedback_send_p is 2130838996 and this is 2130839000,
         * skipping three values.
         */
        public static final int setting_pushxg = 2130839000;

        public static final int setting_yinsi = 2130839001;

        public static final int settings_normal = 2130839002;

        public static final int settings_selected = 2130839003;

        public static final int share_back_key_selector = 2130839004;

        public static final int share_bg = 2130839005;

        public static final int share_bg_ed = 2130839006;

        public static final int share_btn = 2130839007;

        public static final int share_btn_n = 2130839008;

        public static final int share_btn_p = 2130839009;

        public static final int share_btn_text_color = 2130839010;

        public static final int share_button_cancel = 2130839011;

        public static final int share_button_cancel_n = 2130839012;

        public static final int share_button_cancel_p = 2130839013;

        public static final int share_button_send = 2130839014;

        public static final int share_button_send_n = 2130839015;

        public static final int share_button_send_p = 2130839016;

        public static final int share_cancel_selector = 2130839017;

        public static final int share_cancel_text_color = 2130839018;

        public static final int share_d = 2130839019;

        public static final int share_file = 2130839020;

        public static final int share_file_type_ed = 2130839021;

        public static final int share_file_type_nomal = 2130839022;

        public static final int share_image_frame_bg = 2130839023;

        public static final int share_ok_key_selector = 2130839024;

        public static final int share_or_save_back_bg = 2130839025;

        public static final int share_or_save_back_bg_n = 2130839026;

        public static final int share_or_save_back_bg_p = 2130839027;

        public static final int share_or_save_home_bg = 2130839028;

        public static final int share_or_save_left = 2130839029;

        public static final int share_or_save_main_bg_n = 2130839030;

        public static final int share_or_save_main_bg_p = 2130839031;

        public static final int share_or_save_save_bg_n = 2130839032;

        public static final int share_or_save_save_bg_p = 2130839033;

        public static final int share_or_save_share_bg = 2130839034;

        public static final int share_or_save_share_bg_n = 2130839035;

        public static final int share_or_save_share_bg_p = 2130839036;

        public static final int share_or_save_sharegif_bg = 2130839037;

        public static final int share_or_save_sharegif_bg_n = 2130839038;

        public static final int share_or_save_sharegif_bg_p = 2130839039;

        public static final int share_tb_back = 2130839040;

        public static final int share_video_right_icon = 2130839041;

        public static final int sharebtn = 2130839042;

        public static final int sharp1 = 2130839043;

        public static final int sharp2 = 2130839044;

        public static final int sharp3 = 2130839045;

        public static final int shengyin = 2130839046;

        public static final int shengyinguanbi = 2130839047;

        public static final int shishan_icon = 2130839048;

        public static final int show_head_toast_bg = 2130839049;

        public static final int show_video_square_setting_n = 2130839050;

        public static final int show_video_square_setting_p = 2130839051;

        public static final int sidebar_background_pressed = 2130839052;

        public static final int sightseeing_file_text_color = 2130839053;

        public static final int signin_local_gallry = 2130839054;

        public static final int simi_share_drawleft = 2130839055;

        public static final int simi_share_ed = 2130839056;

        public static final int simi_share_n = 2130839057;

        public static final int sina_c = 2130839058;

        public static final int sina_uc = 2130839059;

        public static final int sina_weibo_login_c = 2130839060;

        public static final int sinaweibo_share_btn_bg = 2130839061;

        public static final int sixin_chat = 2130839062;

        public static final int sixin_chat_n = 2130839063;

        public static final int sixin_chat_p = 2130839064;

        public static final int slidetab_bg_press = 2130839065;

        public static final int smiley_add_btn = 2130839066;

        public static final int smiley_add_btn_nor = 2130839067;

        public static final int smiley_add_btn_pressed = 2130839068;

        public static final int smiley_minus_btn = 2130839069;

        public static final int smiley_minus_btn_nor = 2130839070;

        public static final int smiley_minus_btn_pressed = 2130839071;

        public static final int sound_image = 2130839072;

        public static final int soundtrack_11 = 2130839073;

        public static final int sp_hand_left = 2130839074;

        public static final int sp_hand_right = 2130839075;

        public static final int special_edit = 2130839076;

        public static final int speed = 2130839077;

        public static final int speed_n = 2130839078;

        public static final int speed_p = 2130839079;

        public static final int spinner_black_48 = 2130839080;

        public static final int splash_gradient = 2130839081;

        public static final int split_n = 2130839082;

        public static final int split_p = 2130839083;

        public static final int splite = 2130839084;

        public static final int ssdk_auth_title_back = 2130839085;

        public static final int ssdk_back_arr = 2130839086;

        public static final int ssdk_logo = 2130839087;

        public static final int ssdk_title_div = 2130839088;

        public static final int step_text_color = 2130839089;

        public static final int sub_menu_rbtn_color = 2130839090;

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

        public static final int sure_n = 2130839103;

        public static final int sure_p = 2130839104;

        public static final int tab_chat_bg = 2130839105;

        public static final int tab_contact_list_bg = 2130839106;

        public static final int tab_cut_off = 2130839107;

        /**
         * This value and the next sit far outside the surrounding run: 2130839391 and 2130839392,
         * against 2130839107 just above. Declaration order here is by name, not by number. Sorting
         * or range checks must not assume the two agree.
         */
        public static final int tab_indicator_normal = 2130839391;

        public static final int tab_indicator_pressed_color = 2130839392;

        /**
         * The main run resumes here at 2130839108, exactly one above tab_cut_off, as if the two
         * tab_indicator entries were not in between.
         */
        public static final int tab_item_text_color = 2130839108;

        public static final int tab_setting_bg = 2130839109;

        public static final int tab_unread_bg = 2130839110;

        public static final int tabpager_indicator_selected = 2130839111;

        public static final int teb_layer_text_color = 2130839112;

        public static final int tencent_c = 2130839113;

        public static final int tencent_uc = 2130839114;

        public static final int theme_n = 2130839115;

        public static final int theme_none = 2130839116;

        public static final int theme_p = 2130839117;

        public static final int theme_share = 2130839118;

        public static final int theme_share_ed = 2130839119;

        public static final int theme_share_n = 2130839120;

        public static final int thumbnail_bg = 2130839121;

        public static final int timestampe_bg = 2130839122;

        public static final int title_back = 2130839123;

        public static final int title_shadow = 2130839124;

        public static final int to_group_details_normal = 2130839125;

        public static final int tonext = 2130839126;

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

        /**
         * The values stay unique and ascending through this stretch, from 2130839140 for trash up
         * to 2130839145 for type_select_btn. Fields with a shared prefix, such as trash, trash_n
         * and trash_p, sit next to each other.
         */
        public static final int tudou_details_big_play_icon = 2130839144;

        public static final int type_select_btn = 2130839145;

        public static final int type_select_btn_nor = 2130839146;

        public static final int type_select_btn_pressed = 2130839147;

        public static final int umeng_fb_statusbar_icon = 2130839148;

        public static final int unconn_btn_left_icon = 2130839149;

        public static final int unconn_tip_bg_n = 2130839150;

        public static final int unconn_tip_bg_p = 2130839151;

        public static final int unconn_tip_btn = 2130839152;

        public static final int unconn_tip_textcolor = 2130839153;

        public static final int unconnect_btn_bg = 2130839154;

        public static final int unconnect_btn_bg_color = 2130839155;

        public static final int unconnect_btn_txcolor = 2130839156;

        public static final int unconnected = 2130839157;

        public static final int unconnected_refreash_n = 2130839158;

        public static final int unconnected_refreash_p = 2130839159;

        public static final int unread_count_bg = 2130839160;

        public static final int up = 2130839161;

        public static final int uplader_item_progress_bg = 2130839162;

        public static final int upload_video_accident_public;

        public static final int upload_video_accident_simi;

        public static final int upload_video_c = 2130839165;

        public static final int upload_video_n = 2130839166;

        public static final int upload_video_selected = 2130839167;

        public static final int uploader_progress_bar_progress = 2130839168;

        public static final int uploading_bg = 2130839169;

        public static final int user_email = 2130839170;

        public static final int user_head_bind = 2130839171;

        public static final int user_nicheng = 2130839172;

        public static final int user_phone = 2130839173;

        public static final int user_score = 2130839174;

        public static final int user_updatepwd = 2130839175;

        public static final int usereditbg = 2130839176;

        /**
         * The numbering skips two values here. usereditbg is 2130839176 and this is 2130839179,
         * leaving 2130839177 and 2130839178 unused in this class.
         */
        public static final int video_capture_effect_n = 2130839179;

        public static final int video_capture_effect_p = 2130839180;

        public static final int video_classify_option_text_color = 2130839181;

        public static final int video_close_comment_selector = 2130839182;

        public static final int video_cmt_btn_n = 2130839183;

        public static final int video_cmt_btn_p = 2130839184;

        public static final int video_cmt_def_head = 2130839185;

        public static final int video_cmt_edit_shape = 2130839186;

        public static final int video_comment_btn = 2130839187;

        public static final int video_commenton_hint = 2130839188;

        public static final int video_crop_bottom_left = 2130839189;

        public static final int video_crop_bottom_right = 2130839190;

        public static final int video_crop_move_left_right = 2130839191;

        public static final int video_crop_move_top_bottom = 2130839192;

        public static final int video_crop_rotate_btn_n = 2130839193;

        public static final int video_crop_rotate_btn_p = 2130839194;

        /**
         * The crop-style ids follow the names, not the aspect ratio: 16v9 is 2130839195, then 1v1,
         * 3v4, 4v3 and 9v16 at 2130839199. Map a chosen ratio to its constant explicitly rather
         * than by position.
         */
        public static final int video_crop_style_16v9 = 2130839195;

        public static final int video_crop_style_1v1 = 2130839196;

        public static final int video_crop_style_3v4 = 2130839197;

        public static final int video_crop_style_4v3 = 2130839198;

        public static final int video_crop_style_9v16 = 2130839199;

        /**
         * One above video_crop_style_9v16. Despite the matching suffix, this clicked 1v1 style is
         * not adjacent to the plain 1v1 id 2130839196, so pairing normal and clicked states by
         * offset would pick the wrong drawable.
         */
        public static final int video_crop_style_click_1v1 = 2130839200;

        /** Drawable resource identifiers. */
        /**
         * Fields with an inline literal, like this one, are compile-time constants. Classes
         * compiled against them keep the literal, so a changed value here reaches another class
         * only after that class is recompiled. Reading one of these fields also does not trigger
         * initialization of Drawable2, so the static block below does not run on their account.
         */
        public static final int video_crop_style_free = 2130839201;
        public static final int video_crop_style_original = 2130839202;
        public static final int video_crop_style_select = 2130839203;
        public static final int video_crop_top_left = 2130839204;
        public static final int video_crop_top_right = 2130839205;
        public static final int video_detail_bottom_bg = 2130839206;
        public static final int video_detail_player_bottom = 2130839207;
        public static final int video_detail_player_bottom_bg = 2130839208;
        /**
         * Takes 2130839209 in the static block, which is the only number missing between its
         * neighbours 2130839208 and 2130839210. Every blank final from here to youku_icon fills a
         * gap like this. For example, video_option_specify takes 2130839276 between 2130839275 and
         * 2130839277. As a result the run stays exactly one apart from 2130839201 up to
         * 2130839389.
         */
        public final static int video_detail_player_loading_progress;
        public static final int video_detail_player_loading_progress_n = 2130839210;
        public final static int video_detail_player_pause;
        public static final int video_detail_player_progress = 2130839212;
        public static final int video_detail_player_progress_drag = 2130839213;
        public static final int video_detail_player_progress_drag_n = 2130839214;
        public static final int video_detail_player_progress_drag_p = 2130839215;
        public final static int video_detail_player_start;
        public static final int video_detail_player_top = 2130839217;
        public static final int video_detail_player_top_bg = 2130839218;
        /**
         * The two zoom fields and video_details_add_idol take 2130839219, 2130839220 and
         * 2130839221. Together they fill the three-number gap between 2130839218 and 2130839222.
         */
        public final static int video_detail_player_zoom_big;
        public final static int video_detail_player_zoom_small;
        public final static int video_details_add_idol;
        public static final int video_details_idol_n = 2130839222;
        public static final int video_details_idol_p = 2130839223;
        public static final int video_details_option_bg = 2130839224;
        public static final int video_download_btn_nor = 2130839225;
        public static final int video_edit_audio_audition_background = 2130839226;
        public static final int video_edit_audio_tip_background = 2130839227;
        public static final int video_edit_autio_reset_background = 2130839228;
        public static final int video_edit_record_mix_help = 2130839229;
        public static final int video_edit_sound_track_help = 2130839230;
        public static final int video_edit_start_anim_bottom = 2130839231;
        public static final int video_edit_start_anim_top = 2130839232;
        public static final int video_editor_back_btn_bg = 2130839233;
        public static final int video_editor_crop_1x1_n = 2130839234;
        public static final int video_editor_crop_1x1_p = 2130839235;
        public static final int video_editor_crop_original_n = 2130839236;
        public static final int video_editor_crop_original_p = 2130839237;
        public static final int video_editor_cut_off = 2130839238;
        public static final int video_editor_cut_off_n = 2130839239;
        public static final int video_editor_function_item_text_color = 2130839240;
        public static final int video_editor_function_item_text_color1 = 2130839241;
        public static final int video_editor_list_background = 2130839242;
        public static final int video_editor_mix_middle_back = 2130839243;
        public static final int video_editor_monify_info_ok_n = 2130839244;
        public static final int video_editor_monify_info_ok_p = 2130839245;
        public static final int video_editor_progress = 2130839246;
        public static final int video_editor_record_pause = 2130839247;
        public static final int video_editor_record_play = 2130839248;
        public static final int video_editor_save_btn_bg = 2130839249;
        public static final int video_editor_save_divider = 2130839250;
        public static final int video_editor_save_or_share_btn_bg = 2130839251;
        public static final int video_editor_title_bar_background = 2130839252;
        public static final int video_editor_title_text_color = 2130839253;
        public static final int video_filter_check = 2130839254;
        public static final int video_filter_line = 2130839255;
        public static final int video_filter_line_white = 2130839256;
        public static final int video_gridview_owner_duration_back = 2130839257;
        public static final int video_immediately_comment_selected = 2130839258;
        public static final int video_immediately_comment_selector = 2130839259;
        public static final int video_immediately_comment_unselected = 2130839260;
        public static final int video_import_bottom_bg = 2130839261;
        public static final int video_import_progress_bar = 2130839262;
        public static final int video_import_progress_bg = 2130839263;
        public static final int video_list_grid_item_duration_bg = 2130839264;
        public static final int video_list_grid_item_duration_bg_bitmap = 2130839265;
        public static final int video_list_item_backgroup = 2130839266;
        public static final int video_list_item_backgroup_ginger = 2130839267;
        public static final int video_list_item_backgroup_normal = 2130839268;
        public static final int video_list_item_backgroup_selected = 2130839269;
        public static final int video_list_item_change_title_text_color = 2130839270;
        public static final int video_list_item_text_color = 2130839271;
        public static final int video_list_item_time_text_color = 2130839272;
        public static final int video_listview_thumb_back_n = 2130839273;
        public static final int video_option_bottom_bg = 2130839274;
        public static final int video_option_bottom_bg_n = 2130839275;
        public final static int video_option_specify;
        public static final int video_pause_bg = 2130839277;
        public static final int video_platform_selected = 2130839278;
        public final static int video_play;
        public static final int video_play_btn_small_nor = 2130839280;
        public static final int video_play_commenton_ed = 2130839281;
        public static final int video_play_commenton_n = 2130839282;
        public static final int video_play_commenton_p = 2130839283;
        public static final int video_play_commenton_selector = 2130839284;
        public static final int video_play_load_progressbg = 2130839285;
        public static final int video_play_n = 2130839286;
        public static final int video_play_p = 2130839287;
        public static final int video_play_sbmit_close_selected = 2130839288;
        public static final int video_play_sbmit_close_unselected = 2130839289;
        public static final int video_play_sbmit_close_unselected_ed = 2130839290;
        public static final int video_play_share_ed = 2130839291;
        public static final int video_play_share_n = 2130839292;
        public static final int video_play_share_p = 2130839293;
        public final static int video_play_zan;
        public static final int video_play_zan_ed = 2130839295;
        public static final int video_play_zan_n = 2130839296;
        public static final int video_play_zan_p = 2130839297;
        public final static int video_play_zan_selector;
        public static final int video_player_bg = 2130839299;
        public static final int video_recorder_start_btn = 2130839300;
        public static final int video_recorder_stop_btn = 2130839301;
        public static final int video_selected_radiobtn_textcolor = 2130839302;
        public static final int video_share_bottom_back = 2130839303;
        public static final int video_share_bottom_bg = 2130839304;
        public static final int video_share_btn_bg = 2130839305;
        public static final int video_share_btn_bg_n = 2130839306;
        public static final int video_share_btn_bg_p = 2130839307;
        public static final int video_share_cfg_layout_back = 2130839308;
        public static final int video_share_description_word_remove = 2130839309;
        public static final int video_share_save_for_video_descripation_bg = 2130839310;
        public static final int video_share_save_to_albums = 2130839311;
        public static final int video_share_save_to_albums_n = 2130839312;
        public static final int video_share_save_to_albums_p = 2130839313;
        public static final int video_share_upload_btn1 = 2130839314;
        /**
         * Together these take 2130839315 and 2130839316, filling the gap between 2130839314 and
         * 2130839317.
         */
        public final static int video_share_upload_btn_seleceed;
        public final static int video_share_upload_btn_unseleceed;
        public static final int video_speed_preivew_progress = 2130839317;
        public static final int video_style_edit_title_icon = 2130839318;
        public static final int video_style_edit_title_n = 2130839319;
        public static final int video_style_edit_title_p = 2130839320;
        public static final int video_submit_cmt_ok_selector = 2130839321;
        public static final int video_trim_bg = 2130839322;
        public static final int video_trim_time_item = 2130839323;
        public static final int videos_share = 2130839324;
        public static final int videos_share_ed = 2130839325;
        public static final int videos_share_n = 2130839326;
        public static final int videos_share_p = 2130839327;
        public final static int vipimg;
        public static final int vipprob = 2130839329;
        public static final int voice_call_hangup_bg = 2130839330;
        public static final int voice_unread = 2130839331;
        public static final int void_play_share_selector = 2130839332;
        public static final int volume_progress_style = 2130839333;
        public static final int volume_seekbar_thumb = 2130839334;
        public static final int volumn_bg = 2130839335;
        public static final int volumn_front = 2130839336;
        public static final int volumn_primary = 2130839337;
        public static final int vpi__dark_theme = 2130839338;
        public static final int vpi__tab_indicator = 2130839339;
        public static final int webprogress_horizontal = 2130839340;
        public static final int wechat_c = 2130839341;
        public static final int wechat_login_c = 2130839342;
        public static final int wechat_video_play = 2130839343;
        public static final int weibosdk_dialog_bg = 2130839344;
        public static final int welcome_page01 = 2130839345;
        public static final int welcome_page02 = 2130839346;
        public static final int welcome_page03 = 2130839347;
        public static final int welcome_page04 = 2130839348;
        public static final int welcome_page05 = 2130839349;
        public static final int welcome_page_start_btn_bg = 2130839350;
        public static final int welcome_page_start_btn_n = 2130839351;
        public static final int welcome_page_start_btn_p = 2130839352;
        public static final int welcome_page_start_btn_selector = 2130839353;
        public static final int welcome_page_start_btn_text_color = 2130839354;
        public static final int white_back = 2130839355;
        public static final int white_back_n = 2130839356;
        public static final int white_back_p = 2130839357;
        public final static int white_btn_bg;
        public static final int white_btn_bgcolor = 2130839359;
        public static final int white_point = 2130839360;
        public static final int wifi_selecter = 2130839361;
        public static final int wole_icon = 2130839362;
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
        public static final int yishu_icon = 2130839382;
        public final static int youku_icon;
        public static final int yp_detail_icon_schedule_ball = 2130839384;
        public static final int yp_progress_holo_light = 2130839385;
        public static final int yp_progressbarstyle = 2130839386;
        public static final int yp_progressthumbstyle = 2130839387;
        public static final int yp_tudou_encrypt_input_box = 2130839388;
        /**
         * 2130839389 is the last and highest inline value. alpha_gray, assigned in the static
         * block, already holds the next number.
         */
        public static final int zoom_slider = 2130839389;

        static {
            // Assigned here rather than inline, so these are not compile-time constants.
            // Runs once, when Drawable2 is initialized. That happens on the first read of any
            // blank final field here, not on reads of the inline constants. Assignment order does
            // not matter, because no assignment reads another field. A field that already has an
            // inline initializer cannot also be assigned here. Moving a field between the two
            // styles therefore means changing both its declaration and this block.
            addidoled = 2130837535;
            // Assigned here rather than inline, so these are not compile-time constants.
            // Out of sequence with the values around it. See the declaration for why this number
            // must not be reused.
            alpha_gray = 2130839390;
            // Assigned here rather than inline, so these are not compile-time constants.
            app_recommend_download = 2130837569;
            // Assigned here rather than inline, so these are not compile-time constants.
            app_recommend_open = 2130837573;
            // Assigned here rather than inline, so these are not compile-time constants.
            ballon_12x = 2130837616;
            // Assigned here rather than inline, so these are not compile-time constants.
            ballon_22x = 2130837617;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_discover_n = 2130837636;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_discover_p = 2130837637;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_dynamic_n = 2130837638;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_dynamic_p = 2130837639;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_homt_n = 2130837640;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_homt_p = 2130837641;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_me_n = 2130837642;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_me_p = 2130837643;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_message_n = 2130837644;
            // Assigned here rather than inline, so these are not compile-time constants.
            bottom_bar_message_p = 2130837645;
            // Assigned here rather than inline, so these are not compile-time constants.
            btn_range_thumb_us = 2130837684;
            // Assigned here rather than inline, so these are not compile-time constants.
            change_account_sina_selected = 2130837738;
            // Assigned here rather than inline, so these are not compile-time constants.
            change_account_sina_unselected = 2130837739;
            // Assigned here rather than inline, so these are not compile-time constants.
            logo = 2130838393;
            // Assigned here rather than inline, so these are not compile-time constants.
            main_video_head_def = 2130838554;
            // Assigned here rather than inline, so these are not compile-time constants.
            my_video_user_head_def = 2130838684;
            // Assigned here rather than inline, so these are not compile-time constants.
            my_video_userinfo_sex_female = 2130838688;
            // Assigned here rather than inline, so these are not compile-time constants.
            my_video_userinfo_sex_male = 2130838689;
            // Assigned here rather than inline, so these are not compile-time constants.
            normal_back_button_selector = 2130838708;
            // Assigned here rather than inline, so these are not compile-time constants.
            off_btn = 2130838713;
            // Assigned here rather than inline, so these are not compile-time constants.
            on_btn = 2130838714;
            // Assigned here rather than inline, so these are not compile-time constants.
            rd_icon = 2130838832;
            // Assigned here rather than inline, so these are not compile-time constants.
            select_music_list_left_icon = 2130838942;
            // Assigned here rather than inline, so these are not compile-time constants.
            select_music_scan_content = 2130838948;
            // Assigned here rather than inline, so these are not compile-time constants.
            select_music_scan_folder = 2130838958;
            // Assigned here rather than inline, so these are not compile-time constants.
            upload_video_accident_public = 2130839163;
            // Assigned here rather than inline, so these are not compile-time constants.
            upload_video_accident_simi = 2130839164;
            // Assigned here rather than inline, so these are not compile-time constants.
            // The assignments from here to youku_icon each fill a one-number gap in the inline run
            // above. Giving any of them a different value would break that one-apart sequence.
            video_detail_player_loading_progress = 2130839209;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_detail_player_pause = 2130839211;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_detail_player_start = 2130839216;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_detail_player_zoom_big = 2130839219;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_detail_player_zoom_small = 2130839220;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_details_add_idol = 2130839221;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_option_specify = 2130839276;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_play = 2130839279;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_play_zan = 2130839294;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_play_zan_selector = 2130839298;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_share_upload_btn_seleceed = 2130839315;
            // Assigned here rather than inline, so these are not compile-time constants.
            video_share_upload_btn_unseleceed = 2130839316;
            // Assigned here rather than inline, so these are not compile-time constants.
            vipimg = 2130839328;
            // Assigned here rather than inline, so these are not compile-time constants.
            white_btn_bg = 2130839358;
            // Assigned here rather than inline, so these are not compile-time constants.
            youku_icon = 2130839383;
        }
    }

    /**
     * Identifiers for dimension entries. Nearly every field here is a compile-time constant, so
     * javac copies its value into each class that reads it. After a value changes, every user must
     * be recompiled, or it keeps the old number. Declaration order does not matter to the
     * compiler; the names are alphabetical, but the numbers are not ordered by name across the
     * whole list.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131165241;
        public static final int activity_setting_text_size = 2131165332;
        public static final int activity_vertical_margin = 2131165333;
        public static final int add_media_width = 2131165300;
        public static final int alert_listview_dialog_item_height = 2131165203;
        public static final int alert_listview_dialog_item_text_size = 2131165204;
        public static final int athaoyou = 2131165242;
        /**
         * This is the smallest value in the class (2131165184). The largest is
         * yp_image_ad_close_margin_right at 2131165622. Every value is well below
         * Integer.MAX_VALUE (2147483647), so they fit in a signed int, and all of them are
         * positive.
         */
        public static final int audio_reset_layout_margin_bottom = 2131165184;
        public static final int audio_speark = 2131165243;
        public static final int audio_tv_margin = 2131165301;
        public static final int auth_page_grid_item_height = 2131165244;
        public static final int auth_page_grid_item_width = 2131165245;
        public static final int bar_length = 2131165334;
        public static final int bar_pointer_halo_radius = 2131165335;
        public static final int bar_pointer_radius = 2131165336;
        public static final int bar_thickness = 2131165337;
        public static final int borderline_width2 = 2131165338;
        public static final int borderline_width4 = 2131165339;
        public static final int bottom_bar_dimen1 = 2131165340;
        public static final int bottom_bar_dimen2 = 2131165341;
        public static final int bottom_bar_dimen3 = 2131165342;
        public static final int btn_down_width = 2131165302;
        public static final int btn_textsize = 2131165246;
        public static final int button_text_size = 2131165247;
        public static final int buttonpadding = 2131165248;
        public static final int call_button_padding_left = 2131165343;
        public static final int call_button_padding_right = 2131165344;
        public static final int call_button_padding_vertical = 2131165345;
        public static final int camera_preview_layout_margin_bottom = 2131165346;
        public static final int channel_main_tabindicator_height = 2131165347;
        public static final int channeltab_dividerpadding = 2131165348;
        public static final int channeltab_txt_textsize = 2131165349;
        public static final int classfiy_tabpage_text_size = 2131165249;
        public static final int classfiy_tabpage_title_minheight = 2131165250;
        public static final int classify_head_advertis_height = 2131165251;
        public static final int classify_head_advertis_text_size = 2131165252;
        public static final int comdialog_width = 2131165356;
        public static final int config_item_height = 2131165357;
        public static final int create_title_margintop = 2131165253;
        public static final int crop_aspect_text_size = 2131165358;
        public static final int crop_indicator_size = 2131165359;
        public static final int crop_min_side = 2131165360;
        public static final int crop_touch_tolerance = 2131165361;
        public static final int default_circle_indicator_radius = 2131165362;
        public static final int default_circle_indicator_stroke_width = 2131165363;
        public static final int default_line_indicator_gap_width = 2131165364;
        public static final int default_line_indicator_line_width = 2131165365;
        public static final int default_line_indicator_stroke_width = 2131165366;
        public static final int default_title_indicator_clip_padding = 2131165367;
        public static final int default_title_indicator_footer_indicator_height = 2131165368;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131165369;
        public static final int default_title_indicator_footer_line_height = 2131165370;
        public static final int default_title_indicator_footer_padding = 2131165371;
        public static final int default_title_indicator_text_size = 2131165372;
        public static final int default_title_indicator_title_padding = 2131165373;
        public static final int default_title_indicator_top_padding = 2131165374;
        public static final int deflaut_word_textsize = 2131165303;
        public static final int detail_play_content_padding_bottom = 2131165375;
        public static final int detail_play_content_padding_top = 2131165376;
        public static final int detail_play_full_margin_right = 2131165377;
        public static final int detail_play_progress_margin_left = 2131165378;
        public static final int detail_play_progress_margin_right = 2131165379;
        public static final int detail_play_title_height = 2131165380;
        public static final int detail_play_title_margin_left_right = 2131165381;
        public static final int dialog_arrow_marginLeft = 2131165382;
        public static final int dialog_arrow_marginRight = 2131165383;
        public static final int dialog_firstItemBtn_marginTop = 2131165384;
        public static final int dialog_height = 2131165385;
        public static final int dialog_item_marginH = 2131165386;
        public static final int dialog_item_marginV = 2131165387;
        public static final int dialog_radioBtn_dimen = 2131165388;
        public static final int dialog_title_height = 2131165389;
        public static final int dialog_width = 2131165390;
        /**
         * The numbers skip values. dimen_10 is 2131165391 and dimen_100 is 2131165392, but
         * dimen_30 is 2131165394, and no field in this class holds 2131165393. Don't derive one
         * identifier from a neighbour by arithmetic. Look the name up instead.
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
        public static final int download_grid_item_add_height = 2131165404;
        public static final int download_grid_item_image_padding_right = 2131165405;
        public static final int downloading_minwidth = 2131165256;
        public static final int editview_text_size = 2131165257;
        public static final int field_margin_right = 2131165406;
        public static final int field_textsize = 2131165407;
        public static final int filter_list_item_size = 2131165408;
        public static final int filter_list_padding_size = 2131165409;
        public static final int frag_music_menu_border_width = 2131165304;
        public static final int frag_music_menu_height = 2131165305;
        public static final int frag_music_menu_width = 2131165306;
        public static final int friend_item_w = 2131165258;
        public static final int fullscreen_pause_ad_container_height = 2131165410;
        public static final int fullscreen_pause_ad_container_width = 2131165411;
        public static final int fullscreen_player_episode_item_small_text_size = 2131165412;
        public static final int fullscreen_player_episode_item_text_size = 2131165413;
        public static final int fullscreen_player_setting_height = 2131165414;
        public static final int fullscreen_player_setting_width = 2131165415;
        public static final int fullscreen_punchbox_pause_ad_height = 2131165416;
        public static final int fullscreen_punchbox_pause_ad_width = 2131165417;
        public static final int fullscreen_youku_pause_ad_height = 2131165418;
        public static final int fullscreen_youku_pause_ad_width = 2131165419;
        public static final int gridview_item_tv_height = 2131165420;
        public static final int gridview_pading_horizontal = 2131165421;
        public static final int gridview_pading_top = 2131165422;
        public static final int gridview_spacing = 2131165423;
        public static final int handWidth = 2131165424;
        public static final int header_footer_left_right_padding = 2131165425;
        public static final int header_footer_top_bottom_padding = 2131165426;
        public static final int heand_w_h = 2131165259;
        public static final int height_row_weixin = 2131165427;
        public static final int height_top_bar = 2131165428;
        public static final int hint_textsize = 2131165307;
        public static final int hint_textsize_biger = 2131165308;
        public static final int history_item_txt_first_textsize = 2131165429;
        public static final int history_item_txt_second_textsize = 2131165430;
        public static final int history_text_point_margin_bottom = 2131165431;
        public static final int homepage_item_title_first = 2131165432;
        public static final int homepage_item_title_second = 2131165433;
        public static final int hository_item_margin = 2131165260;
        public static final int hository_item_padding = 2131165261;
        public static final int hository_item_textsize = 2131165262;
        public static final int image_crop_fl_height = 2131165434;
        public static final int image_thumbnail_size = 2131165435;
        public static final int image_thumbnail_spacing = 2131165436;
        public static final int indicator_corner_radius = 2131165437;
        public static final int indicator_internal_padding = 2131165438;
        public static final int indicator_right_padding = 2131165439;
        public static final int item_idol_name_tx_size = 2131165263;
        public static final int item_idol_summary_tx_size = 2131165264;
        /**
         * The numeric suffix in these names does not follow the size of the identifier.
         * letv_dimens_text_30 is 2131165455, while letv_dimens_text_5 is 2131165456 and
         * letv_dimens_text_8 is 2131165458. Within this run the values rise with the string order
         * of the names ("30" sorts before "5"), not with the number in the name.
         */
        public static final int letv_dimens_text_10 = 2131165442;
        public static final int letv_dimens_text_11 = 2131165443;
        public static final int letv_dimens_text_12 = 2131165444;
        public static final int letv_dimens_text_13 = 2131165445;
        public static final int letv_dimens_text_14 = 2131165446;
        public static final int letv_dimens_text_15 = 2131165447;
        public static final int letv_dimens_text_16 = 2131165448;
        public static final int letv_dimens_text_17 = 2131165449;
        public static final int letv_dimens_text_18 = 2131165450;
        public static final int letv_dimens_text_20 = 2131165451;
        public static final int letv_dimens_text_21 = 2131165452;
        public static final int letv_dimens_text_24 = 2131165453;
        public static final int letv_dimens_text_28 = 2131165454;
        public static final int letv_dimens_text_30 = 2131165455;
        public static final int letv_dimens_text_5 = 2131165456;
        public static final int letv_dimens_text_7 = 2131165457;
        public static final int letv_dimens_text_8 = 2131165458;
        public static final int letv_pl_btn_height_30dp = 2131165459;
        public static final int letv_pl_btn_width_56dp = 2131165460;
        public static final int letv_pl_line_height = 2131165461;
        public static final int linear_margintop = 2131165265;
        public static final int live_setting_item_button_height = 2131165462;
        public static final int live_setting_item_button_width = 2131165463;
        public static final int live_setting_item_text_size = 2131165464;
        public static final int local_head_height = 2131165266;
        public static final int local_music_item_left_size = 2131165309;
        public static final int local_music_item_right_size = 2131165310;
        public static final int local_others = 2131165267;
        public static final int local_video_user_birthdate_text_size = 2131165465;
        public static final int local_video_user_name_text_size = 2131165466;
        public static final int local_videos_popupWindow_hint_height = 2131165467;
        public static final int local_videos_popupWindow_hint_spacing = 2131165468;
        public static final int local_videos_popupWindow_hint_width = 2131165469;
        /**
         * This field has no initializer. Its value is set in the static block at the end of Dimen,
         * so it is not a compile-time constant. A caller reads it at run time, and that read
         * starts Dimen's initialization. It cannot be used as a switch case label or in an
         * annotation, although the fields with an initializer can. If it is given an "= value"
         * initializer here, it becomes a constant like its neighbours, and callers compiled
         * earlier keep whatever value they inlined.
         */
        public static final int local_videos_popupWindow_size;
        public static final int login_text_size = 2131165471;
        public static final int main_bottom_height = 2131165472;
        public static final int main_bottom_text_size = 2131165473;
        public static final int main_classify_gvimg_item_text_size = 2131165268;
        public static final int main_classify_title_left_img_height = 2131165269;
        public static final int main_classify_title_left_text_size = 2131165205;
        public static final int main_home_dimen1 = 2131165474;
        public static final int main_home_dimen2 = 2131165475;
        public static final int main_home_dimen3 = 2131165476;
        public static final int main_home_dimen4 = 2131165477;
        public static final int main_home_dimen5 = 2131165478;
        public static final int main_home_text_size = 2131165479;
        public static final int main_page_paise_textsize = 2131165311;
        public static final int main_page_textsize = 2131165312;
        public static final int main_popupWindow_height = 2131165480;
        public static final int main_top_text_height = 2131165270;
        /**
         * Values are spread across separate numeric runs, so alphabetical neighbours can be far
         * apart. mainbottom_margin is 2131165202, while main_top_text_height just above it is
         * 2131165270 and mainhead just below is 2131165271. Code that sorts or groups these fields
         * gets a different order by value than by name.
         */
        public static final int mainbottom_margin = 2131165202;
        public static final int mainhead = 2131165271;
        /**
         * Blank final, assigned in the static block at the end of Dimen, so it follows the same
         * run-time rules as local_videos_popupWindow_size. It holds 2131165272, which sits between
         * mainhead (2131165271) and marginTop (2131165273) in the numbering.
         */
        public static final int margin;
        public static final int marginTop = 2131165273;
        public static final int margin_chat_activity = 2131165481;
        public static final int me_head_divide_line_width = 2131165482;
        public static final int mix_audio_list_item_play_state_margin_left = 2131165185;
        public static final int mix_audio_list_item_play_state_margin_top = 2131165186;
        public static final int mix_audio_list_item_play_state_size = 2131165485;
        public static final int mix_audio_padding_size = 2131165487;
        public static final int music_btn_margin = 2131165328;
        public static final int music_item_height = 2131165490;
        public static final int music_item_width = 2131165491;
        public static final int music_line_margintop = 2131165313;
        public static final int music_title_item_textsize = 2131165274;
        public static final int myyouku_item_line_margin_left = 2131165492;
        public static final int normal_dialog_btn_height = 2131165493;
        public static final int normal_dialog_btn_marginBottom = 2131165494;
        public static final int normal_dialog_btn_marginLeft = 2131165495;
        public static final int normal_dialog_btn_marginTop = 2131165496;
        public static final int normal_dialog_btn_width = 2131165497;
        public static final int normal_dialog_message_marginTop = 2131165498;
        public static final int normal_dialog_width = 2131165499;
        public static final int ok_textsize = 2131165314;
        public static final int oneheight = 2131165275;
        public static final int padding = 2131165276;
        public static final int padding_large = 2131165187;
        public static final int padding_medium = 2131165188;
        public static final int padding_search_bar = 2131165500;
        public static final int padding_small = 2131165189;
        public static final int paytip_close_height = 2131165206;
        public static final int paytip_close_margin = 2131165207;
        public static final int paytip_close_width = 2131165208;
        public static final int paytip_full_arrow_width = 2131165209;
        public static final int paytip_full_height = 2131165210;
        public static final int paytip_full_margin_bottom = 2131165211;
        public static final int paytip_full_textsize = 2131165212;
        public static final int paytip_full_tip_width = 2131165213;
        public static final int paytip_full_width = 2131165214;
        public static final int paytip_small_margin_bottom = 2131165215;
        public static final int paytip_small_textsize = 2131165216;
        public static final int paytip_small_tip_width = 2131165217;
        public static final int pic_datetime_text_size = 2131165501;
        public static final int player_ad_count_text_padding = 2131165502;
        public static final int player_ad_count_text_padding_youku = 2131165503;
        public static final int player_ad_count_text_size = 2131165504;
        public static final int player_ad_count_text_size_youku = 2131165218;
        public static final int player_ad_count_width_youku = 2131165505;
        public static final int player_ad_count_wrap_widht_youku = 2131165506;
        public static final int player_ad_go_full_margin_bottom = 2131165507;
        public static final int player_ad_go_full_margin_right = 2131165508;
        public static final int player_ad_go_full_padding = 2131165509;
        public static final int player_ad_go_full_width_youku = 2131165219;
        public static final int player_ad_head_padding = 2131165510;
        public static final int player_ad_more_height = 2131165511;
        public static final int player_ad_more_height_youku = 2131165512;
        public static final int player_ad_more_padding = 2131165513;
        public static final int player_ad_more_padding_youku = 2131165220;
        public static final int player_ad_more_width_youku = 2131165221;
        public static final int player_ad_skip_width_youku = 2131165222;
        public static final int player_ad_text_height_youku = 2131165223;
        public static final int plugin_detail_play_pause_pandding = 2131165514;
        public static final int preview_margin = 2131165515;
        public static final int preview_rangseekbar_height = 2131165315;
        public static final int preview_video_bottom_text_size = 2131165277;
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
        public static final int related_video_text_size_14 = 2131165282;
        public static final int related_video_text_size_18 = 2131165283;
        public static final int related_video_title_tv_size = 2131165284;
        public static final int relation_video_item_thumbnail_height = 2131165285;
        public static final int relation_video_item_thumbnail_width = 2131165286;
        public static final int save_gvPlatformList_width = 2131165287;
        public static final int save_share_athaoyou_height = 2131165288;
        public static final int save_share_linear_height = 2131165289;
        public static final int save_share_weibo_height = 2131165290;
        public static final int scaning_music_dialog_bottom_height = 2131165520;
        public static final int search_idol_linear_height = 2131165320;
        public static final int search_padding = 2131165291;
        public static final int search_title_textsize = 2131165292;
        public static final int select_music_bottom_left = 2131165190;
        public static final int select_music_bottom_padding = 2131165191;
        public static final int select_music_bottom_right = 2131165192;
        public static final int select_music_list_margin = 2131165521;
        public static final int select_music_tab_layer_height = 2131165193;
        public static final int select_music_tab_layer_rb_size = 2131165194;
        public static final int select_music_text_size = 2131165195;
        public static final int select_pic_width = 2131165293;
        public static final int sendcode_width = 2131165294;
        public static final int setting_about_copyrightinfo_text_size = 2131165522;
        public static final int shadow_height = 2131165523;
        public static final int shadow_margin = 2131165524;
        public static final int share_and_save_btn_height = 2131165525;
        public static final int share_listview_height = 2131165295;
        public static final int share_thumb_height = 2131165321;
        public static final int share_thumb_width = 2131165322;
        public static final int sharevp_width = 2131165296;
        public static final int sidebar_text_size = 2131165526;
        public static final int sightseeing_file_showFilePath_height = 2131165527;
        public static final int sightseeing_file_showList_item_marginLeft = 2131165528;
        public static final int sightseeing_file_showList_item_text_size = 2131165529;
        public static final int sightseeing_file_titleRight_margin = 2131165530;
        public static final int sightseeing_file_title_text_size = 2131165531;
        public static final int size_3 = 2131165532;
        public static final int size_avatar = 2131165533;
        public static final int sore_item_textsize = 2131165224;
        public static final int speed_margin = 2131165323;
        public static final int splite_layout_height = 2131165324;
        public static final int state_width = 2131165534;
        public static final int streams_item_height = 2131165535;
        public static final int streams_item_width = 2131165536;
        public static final int style_src_margin = 2131165325;
        public static final int submit_width = 2131165297;
        public static final int subtitle_height = 2131165537;
        public static final int subtitle_margin = 2131165538;
        public static final int tab_layer_hintinfo_right_margin = 2131165196;
        public static final int tab_layer_radiobtn_right_margin = 2131165197;
        public static final int tabview_paddingBottom = 2131165539;
        public static final int tabview_paddingLeft = 2131165540;
        public static final int tabview_paddingRight = 2131165541;
        public static final int tabview_paddingRight_selected = 2131165542;
        public static final int tabview_paddingTop = 2131165543;
        public static final int text_size = 2131165298;
        /**
         * text_size_1 through text_size_30 follow string order as well. text_size_19 is 2131165555
         * and text_size_2 is 2131165556, so text_size_2 has the larger identifier despite the
         * smaller suffix.
         */
        public static final int text_size_1 = 2131165545;
        /**
         * Blank final, assigned 2131165546 in the static block. It is not a constant expression,
         * so it cannot stand in a case label even though text_size_11 just below can. Its value
         * fills the gap between text_size_1 (2131165545) and text_size_11 (2131165547).
         */
        public static final int text_size_10;
        public static final int text_size_11 = 2131165547;
        /**
         * The name contains an underscore where a decimal point might appear. The field is used as
         * it stands, and its value 2131165548 falls between text_size_11 and text_size_12.
         */
        public static final int text_size_11_5 = 2131165548;
        public static final int text_size_12 = 2131165549;
        public static final int text_size_13 = 2131165550;
        public static final int text_size_14 = 2131165551;
        public static final int text_size_15 = 2131165552;
        public static final int text_size_16 = 2131165553;
        public static final int text_size_18 = 2131165554;
        public static final int text_size_19 = 2131165555;
        public static final int text_size_2 = 2131165556;
        public static final int text_size_20 = 2131165557;
        public static final int text_size_21 = 2131165558;
        public static final int text_size_22 = 2131165559;
        public static final int text_size_23 = 2131165560;
        public static final int text_size_25 = 2131165561;
        public static final int text_size_3 = 2131165562;
        public static final int text_size_30 = 2131165563;
        public static final int text_size_4 = 2131165564;
        public static final int text_size_5 = 2131165565;
        public static final int text_size_6 = 2131165566;
        public static final int text_size_7 = 2131165567;
        public static final int text_size_8 = 2131165568;
        /**
         * The letter-suffixed names run in alphabetical order from 2131165569 (text_size_a) to
         * 2131165579 (text_size_l). There is no text_size_k, so text_size_j (2131165578) and
         * text_size_l (2131165579) are adjacent.
         */
        public static final int text_size_a = 2131165569;
        public static final int text_size_b = 2131165570;
        public static final int text_size_c = 2131165571;
        public static final int text_size_d = 2131165572;
        public static final int text_size_e = 2131165573;
        public static final int text_size_f = 2131165574;
        public static final int text_size_g = 2131165575;
        public static final int text_size_h = 2131165576;
        public static final int text_size_i = 2131165577;
        public static final int text_size_j = 2131165578;
        public static final int text_size_l = 2131165579;
        public static final int text_size_rangseekbar = 2131165326;
        public static final int text_size_rangseekbar_bigger = 2131165580;
        public static final int thumbnail_height = 2131165329;
        public static final int thumbnail_width = 2131165330;
        public static final int toolbar_btn_txt_textsize = 2131165581;
        public static final int top_title_right_size = 2131165225;
        public static final int top_title_text_size = 2131165226;
        public static final int ttf_item_height = 2131165331;
        public static final int tudou_dialog_height = 2131165582;
        public static final int tudou_dialog_width = 2131165583;
        public static final int vertical_progress_height = 2131165584;
        public static final int video_cmt_et_min_height = 2131165588;
        public static final int video_cmt_hint_height = 2131165589;
        public static final int video_cmt_text_size_13 = 2131165590;
        public static final int video_cmt_text_size_14 = 2131165591;
        public static final int video_cmt_text_size_15 = 2131165592;
        public static final int video_cmt_text_size_16 = 2131165593;
        public static final int video_detail_player_margin_top = 2131165227;
        public static final int video_details_bottom_height_paddingtop = 2131165594;
        public static final int video_details_icon_w = 2131165299;
        public static final int video_editor_list_item_size = 2131165595;
        /**
         * The 16_9 pair sits in the low run with the other video_join and video_list_grid fields.
         * Height is 2131165198 and width is 2131165199. Swapping the two names at a call site
         * still compiles, because both are plain ints.
         */
        public static final int video_join_selected_16_9_height = 2131165198;
        public static final int video_join_selected_16_9_width = 2131165199;
        public static final int video_list_grid_duration_item_height = 2131165600;
        /**
         * The grid item height (2131165200) and width (2131165201) are adjacent, with height
         * first. They are unrelated to video_list_grid_duration_item_height (2131165600), which
         * sits in a different run.
         */
        public static final int video_list_grid_item_height = 2131165200;
        public static final int video_list_grid_item_space_size = 2131165601;
        public static final int video_list_grid_item_width = 2131165201;
        /**
         * Blank final, assigned 2131165602 in the static block, between
         * video_list_grid_item_space_size (2131165601) and video_list_view_item_height
         * (2131165603). The same rule about case labels and run-time reads applies.
         */
        public static final int video_list_view_item_divider_height;
        /**
         * video_list_view_item_height and video_list_view_item_height_min are separate entries,
         * 2131165603 and 2131165604. The second does not constrain the first in any code shown
         * here.
         */
        public static final int video_list_view_item_height = 2131165603;
        public static final int video_list_view_item_height_min = 2131165604;
        /**
         * Blank final, assigned 2131165605 in the static block, between
         * video_list_view_item_height_min (2131165604) and video_list_view_thumb_item_height
         * (2131165606). Keep this declaration and the assignment in step: renaming one without the
         * other stops the class from compiling.
         */
        public static final int video_list_view_item_padding;
        public static final int video_list_view_thumb_item_height = 2131165606;
        public static final int video_list_view_thumb_item_width = 2131165607;
        public static final int video_share_padding_left_right = 2131165608;
        public static final int video_share_upload_padding_left_right = 2131165609;
        public static final int video_title_layout_item_height = 2131165610;
        public static final int video_title_layout_item_video_height = 2131165611;
        public static final int video_title_layout_item_video_width = 2131165612;
        public static final int videodetails_textsize_time = 2131165613;
        public static final int volume_seekbar_height = 2131165614;
        public static final int volume_seekbar_width = 2131165615;
        public static final int weibosdk_dialog_bottom_margin = 2131165616;
        public static final int weibosdk_dialog_left_margin = 2131165617;
        public static final int weibosdk_dialog_right_margin = 2131165618;
        public static final int weibosdk_dialog_top_margin = 2131165619;
        public static final int wp_selector_dash_length = 2131165620;
        public static final int wp_selector_off_length = 2131165621;
        public static final int yp_edittext_add_txt_linespacingextra = 2131165228;
        public static final int yp_image_ad_close_margin_right = 2131165622;
        public static final int yp_investigate_arrowright_width = 2131165229;
        public static final int yp_investigate_close_width = 2131165230;
        public static final int yp_investigate_height = 2131165231;
        public static final int yp_investigate_margin_bottom = 2131165232;
        public static final int yp_investigate_text_container_width = 2131165233;
        public static final int yp_investigate_text_margin_left = 2131165234;
        public static final int yp_investigate_text_size = 2131165235;
        public static final int yp_normal_content_textsize = 2131165236;
        public static final int yp_youku_dialog_bottom_height = 2131165237;
        public static final int yp_youku_dialog_height = 2131165238;
        public static final int yp_youku_dialog_txt_cancel_textsize = 2131165239;
        /**
         * This is the last declaration. It is followed by the static block that assigns the five
         * blank finals, so those five are the only fields whose values are not fixed at compile
         * time.
         */
        public static final int yp_youku_dialog_width = 2131165240;

        static {
            // This block runs once, when the Dimen class is first initialized, and it is the only
            // place the five blank finals above get their values. Java requires each of them to be
            // assigned exactly once on every path through it. Removing a line here is a compile
            // error, and so is assigning a field twice. The values read at run time come from
            // these assignments, not from any copy made when the caller was compiled.
            local_videos_popupWindow_size = 2131165470;
            margin = 2131165272;
            text_size_10 = 2131165546;
            video_list_view_item_divider_height = 2131165602;
            video_list_view_item_padding = 2131165605;
        }
    }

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
