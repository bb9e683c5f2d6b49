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

        // Set here rather than inline so these indexes are not compile-time constants.
        static {
            // These three are blank finals, so each must be assigned exactly once in this block or
            // the class does not compile. Because they are not constant variables, callers read
            // them when the class loads instead of copying the value in. They also cannot be used
            // as switch case labels, unlike the other indexes here.
            CustomTheme_gifViewStyle = 0;
            GifView_gif = 0;
            GifView_paused = 1;
        }
    }

}
