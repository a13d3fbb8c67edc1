package com.android.databinding.library;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968822;
        public static final int fontProviderAuthority = 2130968824;
        public static final int fontProviderCerts = 2130968825;
        public static final int fontProviderFetchStrategy = 2130968826;
        public static final int fontProviderFetchTimeout = 2130968827;
        public static final int fontProviderPackage = 2130968828;
        public static final int fontProviderQuery = 2130968829;
        public static final int fontStyle = 2130968830;
        public static final int fontWeight = 2130968832;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099870;
        public static final int notification_icon_bg_color = 2131099871;
        public static final int ripple_material_light = 2131099887;
        public static final int secondary_text_default_material_light = 2131099889;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231008;
        public static final int notification_bg = 2131231009;
        public static final int notification_bg_low = 2131231010;
        public static final int notification_bg_low_normal = 2131231011;
        public static final int notification_bg_low_pressed = 2131231012;
        public static final int notification_bg_normal = 2131231013;
        public static final int notification_bg_normal_pressed = 2131231014;
        public static final int notification_icon_background = 2131231015;
        public static final int notification_template_icon_bg = 2131231016;
        public static final int notification_template_icon_low_bg = 2131231017;
        public static final int notification_tile_bg = 2131231018;
        public static final int notify_panel_notification_icon_bg = 2131231019;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int notification_action_icon_size = 2131165468;
        public static final int notification_action_text_size = 2131165469;
        public static final int notification_big_circle_margin = 2131165470;
        public static final int notification_content_margin_start = 2131165471;
        public static final int notification_large_icon_height = 2131165472;
        public static final int notification_large_icon_width = 2131165473;
        public static final int notification_main_column_padding_top = 2131165474;
        public static final int notification_media_narrow_margin = 2131165475;
        public static final int notification_right_icon_size = 2131165476;
        public static final int notification_right_side_padding_top = 2131165477;
        public static final int notification_small_icon_background_padding = 2131165478;
        public static final int notification_small_icon_size_as_large = 2131165479;
        public static final int notification_subtext_size = 2131165480;
        public static final int notification_top_pad = 2131165481;
        public static final int notification_top_pad_large_text = 2131165482;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131296275;
        public static final int action_divider = 2131296277;
        public static final int action_image = 2131296278;
        public static final int action_text = 2131296284;
        public static final int actions = 2131296286;
        public static final int async = 2131296298;
        public static final int blocking = 2131296314;
        public static final int chronometer = 2131296339;
        public static final int dataBinding = 2131296370;
        public static final int forever = 2131296440;
        public static final int icon = 2131296493;
        public static final int icon_group = 2131296494;
        public static final int info = 2131296507;
        public static final int italic = 2131296509;
        public static final int line1 = 2131296528;
        public static final int line3 = 2131296529;
        public static final int normal = 2131296630;
        public static final int notification_background = 2131296631;
        public static final int notification_main_column = 2131296632;
        public static final int notification_main_column_container = 2131296633;
        public static final int right_icon = 2131296803;
        public static final int right_side = 2131296804;
        public static final int text = 2131296929;
        public static final int text2 = 2131296930;
        public static final int time = 2131296943;
        public static final int title = 2131296945;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361806;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493011;
        public static final int notification_action_tombstone = 2131493012;
        public static final int notification_template_custom_big = 2131493019;
        public static final int notification_template_icon_group = 2131493020;
        public static final int notification_template_part_chronometer = 2131493024;
        public static final int notification_template_part_time = 2131493025;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131820755;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131886373;
        public static final int TextAppearance_Compat_Notification_Info = 2131886374;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886376;
        public static final int TextAppearance_Compat_Notification_Time = 2131886379;
        public static final int TextAppearance_Compat_Notification_Title = 2131886381;
        public static final int Widget_Compat_NotificationActionContainer = 2131886554;
        public static final int Widget_Compat_NotificationActionText = 2131886555;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamily = {R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
                R.attr.fontProviderQuery};

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int[] FontFamilyFont = {16844082,
                16844083, 16844095, 16844143,
                16844144, R.attr.font, R.attr.fontStyle,
                2130968831, R.attr.fontWeight, 2130969310};
    }
}
