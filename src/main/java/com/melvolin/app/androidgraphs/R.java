package com.melvolin.app.androidgraphs;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int slide_up = 2130771995;
    }

    public static final class attr {
        public static final int backgroundColor = 2130968648;
        public static final int font = 2130968900;
        public static final int fontProviderAuthority = 2130968902;
        public static final int fontProviderCerts = 2130968903;
        public static final int fontProviderFetchStrategy = 2130968904;
        public static final int fontProviderFetchTimeout = 2130968905;
        public static final int fontProviderPackage = 2130968906;
        public static final int fontProviderQuery = 2130968907;
        public static final int fontStyle = 2130968908;
        public static final int fontWeight = 2130968909;
        public static final int image = 2130968961;
        public static final int keylines = 2130969023;
        public static final int layout_anchor = 2130969027;
        public static final int layout_anchorGravity = 2130969028;
        public static final int layout_behavior = 2130969029;
        public static final int layout_dodgeInsetEdges = 2130969066;
        public static final int layout_insetEdge = 2130969079;
        public static final int layout_keyline = 2130969080;
        public static final int max = 2130969165;
        public static final int pieInnerCircleRatio = 2130969236;
        public static final int pieSlicePadding = 2130969238;
        public static final int progress = 2130969246;
        public static final int progressColor = 2130969249;
        public static final int progressFillType = 2130969250;
        public static final int showStroke = 2130969302;
        public static final int showText2 = 2130969304;
        public static final int startAngle = 2130969316;
        public static final int statusBarBackground = 2130969320;

        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int default_background_color;
        public static final int default_progress_color;
        public static final int default_stroke_color;
        public static final int default_text_color;
        public static final int notification_action_color_filter = 2131099815;
        public static final int notification_icon_bg_color = 2131099816;
        public static final int notification_material_background_media_default_color = 2131099817;
        public static final int primary_text_default_material_dark = 2131099827;
        public static final int ripple_material_light = 2131099837;
        public static final int secondary_text_default_material_dark = 2131099838;
        public static final int secondary_text_default_material_light = 2131099839;

        private color() {
        }

        static {
            default_background_color = 2131099743;
            default_progress_color = 2131099749;
            default_stroke_color = 2131099750;
            default_text_color = 2131099751;
        }
    }

    public static final class dimen {
        public static final int bar_graph_labels_font_size = 2131165260;
        public static final int bar_graph_title_font_size;
        public static final int bar_graph_xaxis_labels_font_size;
        public static final int compat_button_inset_horizontal_material = 2131165275;
        public static final int compat_button_inset_vertical_material = 2131165276;
        public static final int compat_button_padding_horizontal_material = 2131165277;
        public static final int compat_button_padding_vertical_material = 2131165278;
        public static final int compat_control_corner_material = 2131165279;
        public static final int notification_action_icon_size = 2131165416;
        public static final int notification_action_text_size = 2131165417;
        public static final int notification_big_circle_margin = 2131165418;
        public static final int notification_content_margin_start = 2131165419;
        public static final int notification_large_icon_height = 2131165420;
        public static final int notification_large_icon_width = 2131165421;
        public static final int notification_main_column_padding_top = 2131165422;
        public static final int notification_media_narrow_margin = 2131165423;
        public static final int notification_right_icon_size = 2131165424;
        public static final int notification_right_side_padding_top = 2131165425;
        public static final int notification_small_icon_background_padding = 2131165426;
        public static final int notification_small_icon_size_as_large = 2131165427;
        public static final int notification_subtext_size = 2131165428;
        public static final int notification_top_pad = 2131165429;
        public static final int notification_top_pad_large_text = 2131165430;

        private dimen() {
        }

        static {
            bar_graph_title_font_size = 2131165261;
            bar_graph_xaxis_labels_font_size = 2131165262;
        }
    }

    public static final class drawable {
        public static final int bar = 2131230911;
        public static final int bar1 = 2131230912;
        public static final int blue;
        public static final int count_shape;
        public static final int darkblue;
        public static final int green;
        public static final int greenish;
        public static final int ic_launcher = 2131233328;
        public static final int lightblue;
        public static final int lightgreen;
        public static final int notification_action_background = 2131233490;
        public static final int notification_bg = 2131233491;
        public static final int notification_bg_low = 2131233492;
        public static final int notification_bg_low_normal = 2131233493;
        public static final int notification_bg_low_pressed = 2131233494;
        public static final int notification_bg_normal = 2131233495;
        public static final int notification_bg_normal_pressed = 2131233496;
        public static final int notification_icon_background = 2131233498;
        public static final int notification_template_icon_bg = 2131233506;
        public static final int notification_template_icon_low_bg = 2131233507;
        public static final int notification_tile_bg = 2131233508;
        public static final int notify_panel_notification_icon_bg = 2131233512;
        public static final int orange;
        public static final int pink;
        public static final int red;
        public static final int skyblue;
        public static final int yellow;

        private drawable() {
        }

        static {
            blue = 2131230921;
            count_shape = 2131231015;
            darkblue = 2131231022;
            green = 2131233270;
            greenish = 2131233271;
            lightblue = 2131233409;
            lightgreen = 2131233410;
            orange = 2131233517;
            pink = 2131233569;
            red = 2131233621;
            skyblue = 2131233710;
            yellow = 2131233833;
        }
    }

    public static final class id {
        public static final int action0 = 2131296275;
        public static final int action_container = 2131296283;
        public static final int action_divider = 2131296286;
        public static final int action_image = 2131296287;
        public static final int action_text = 2131296294;
        public static final int actions = 2131296296;
        public static final int async = 2131296351;
        public static final int blocking = 2131296381;
        public static final int bottom = 2131296384;
        public static final int cancel_action = 2131296466;
        public static final int center = 2131296473;
        public static final int chronometer = 2131296489;
        public static final int end = 2131296692;
        public static final int end_padder = 2131296693;
        public static final int forever = 2131296740;
        public static final int graph1;
        public static final int icon = 2131296814;
        public static final int icon_group = 2131296815;
        public static final int info = 2131296857;
        public static final int italic = 2131296866;
        public static final int left = 2131297005;
        public static final int line1 = 2131297016;
        public static final int line3 = 2131297017;
        public static final int media_actions = 2131297087;
        public static final int none = 2131297122;
        public static final int normal = 2131297123;
        public static final int notification_background = 2131297126;
        public static final int notification_main_column = 2131297127;
        public static final int notification_main_column_container = 2131297128;
        public static final int radial = 2131297221;
        public static final int right = 2131297263;
        public static final int right_icon = 2131297268;
        public static final int right_side = 2131297270;
        public static final int start = 2131297423;
        public static final int status_bar_latest_event_content = 2131297426;
        public static final int tag_transition_group = 2131297454;
        public static final int text = 2131297463;
        public static final int text2 = 2131297464;
        public static final int time = 2131297504;
        public static final int title = 2131297505;
        public static final int top = 2131297517;

        private id() {
        }

        static {
            graph1 = 2131296783;
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361811;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_graph;
        public static final int notification_action = 2131427572;
        public static final int notification_action_tombstone = 2131427573;
        public static final int notification_media_action = 2131427574;
        public static final int notification_media_cancel_action = 2131427575;
        public static final int notification_template_big_media = 2131427576;
        public static final int notification_template_big_media_custom = 2131427577;
        public static final int notification_template_big_media_narrow = 2131427578;
        public static final int notification_template_big_media_narrow_custom = 2131427579;
        public static final int notification_template_custom_big = 2131427580;
        public static final int notification_template_icon_group = 2131427581;
        public static final int notification_template_lines_media = 2131427582;
        public static final int notification_template_media = 2131427583;
        public static final int notification_template_media_custom = 2131427584;
        public static final int notification_template_part_chronometer = 2131427585;
        public static final int notification_template_part_time = 2131427586;

        private layout() {
        }

        static {
            activity_graph = 2131427375;
        }
    }

    public static final class string {
        public static final int app_name = 2131623980;
        public static final int com_crashlytics_android_build_id = 2131623996;
        public static final int status_bar_notification_info_overflow = 2131624397;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131689484;
        public static final int AppTheme = 2131689485;
        public static final int TextAppearance_Compat_Notification = 2131689759;
        public static final int TextAppearance_Compat_Notification_Info = 2131689760;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689761;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689762;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689763;
        public static final int TextAppearance_Compat_Notification_Media = 2131689764;
        public static final int TextAppearance_Compat_Notification_Time = 2131689765;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689766;
        public static final int TextAppearance_Compat_Notification_Title = 2131689767;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689768;
        public static final int Widget_Compat_NotificationActionContainer = 2131689894;
        public static final int Widget_Compat_NotificationActionText = 2131689895;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int PieGraph_pieInnerCircleRatio;
        public static final int PieGraph_pieSlicePadding;
        public static final int ProgressPieView_android_text;
        public static final int ProgressPieView_android_textColor;
        public static final int ProgressPieView_android_textSize;
        public static final int ProgressPieView_backgroundColor;
        public static final int ProgressPieView_image;
        public static final int ProgressPieView_max;
        public static final int ProgressPieView_progress;
        public static final int ProgressPieView_progressColor;
        public static final int ProgressPieView_progressFillType;
        public static final int ProgressPieView_showStroke;
        public static final int ProgressPieView_showText2;
        public static final int ProgressPieView_startAngle;
        public static final int[] CoordinatorLayout;
        public static final int[] CoordinatorLayout_Layout;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] PieGraph;
        public static final int[] ProgressPieView;

        private styleable() {
        }

        static {
            PieGraph_pieInnerCircleRatio = 0;
            PieGraph_pieSlicePadding = 1;
            ProgressPieView_android_text = 2;
            ProgressPieView_android_textColor = 1;
            ProgressPieView_android_textSize = 0;
            ProgressPieView_backgroundColor = 3;
            ProgressPieView_image = 4;
            ProgressPieView_max = 5;
            ProgressPieView_progress = 6;
            ProgressPieView_progressColor = 7;
            ProgressPieView_progressFillType = 8;
            ProgressPieView_showStroke = 9;
            ProgressPieView_showText2 = 10;
            ProgressPieView_startAngle = 11;
            CoordinatorLayout = new int[]{2130969023, 2130969320};
            CoordinatorLayout_Layout = new int[]{16842931, 2130969027, 2130969028, 2130969029, 2130969066, 2130969079, 2130969080};
            FontFamily = new int[]{2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968900, 2130968908, 2130968909};
            PieGraph = new int[]{2130969236, 2130969238};
            ProgressPieView = new int[]{16842901, 16842904, 16843087, 2130968648, 2130968961, 2130969165, 2130969246, 2130969249, 2130969250, 2130969302, 2130969304, 2130969316};
        }
    }

}
