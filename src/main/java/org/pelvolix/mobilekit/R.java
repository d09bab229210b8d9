package org.pelvolix.mobilekit;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130837631;
        public static final int fontProviderAuthority = 2130837633;
        public static final int fontProviderCerts = 2130837634;
        public static final int fontProviderFetchStrategy = 2130837635;
        public static final int fontProviderFetchTimeout = 2130837636;
        public static final int fontProviderPackage = 2130837637;
        public static final int fontProviderQuery = 2130837638;
        public static final int fontStyle = 2130837639;
        public static final int fontWeight = 2130837641;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968647;
        public static final int notification_icon_bg_color = 2130968648;
        public static final int notification_material_background_media_default_color = 2130968649;
        public static final int primary_text_default_material_dark = 2130968654;
        public static final int ripple_material_light = 2130968659;
        public static final int secondary_text_default_material_dark = 2130968660;
        public static final int secondary_text_default_material_light = 2130968661;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034190;
        public static final int compat_button_inset_vertical_material = 2131034191;
        public static final int compat_button_padding_horizontal_material = 2131034192;
        public static final int compat_button_padding_vertical_material = 2131034193;
        public static final int compat_control_corner_material = 2131034194;
        public static final int notification_action_icon_size = 2131034206;
        public static final int notification_action_text_size = 2131034207;
        public static final int notification_big_circle_margin = 2131034208;
        public static final int notification_content_margin_start = 2131034209;
        public static final int notification_large_icon_height = 2131034210;
        public static final int notification_large_icon_width = 2131034211;
        public static final int notification_main_column_padding_top = 2131034212;
        public static final int notification_media_narrow_margin = 2131034213;
        public static final int notification_right_icon_size = 2131034214;
        public static final int notification_right_side_padding_top = 2131034215;
        public static final int notification_small_icon_background_padding = 2131034216;
        public static final int notification_small_icon_size_as_large = 2131034217;
        public static final int notification_subtext_size = 2131034218;
        public static final int notification_top_pad = 2131034219;
        public static final int notification_top_pad_large_text = 2131034220;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099809;
        public static final int notification_bg = 2131099810;
        public static final int notification_bg_low = 2131099811;
        public static final int notification_bg_low_normal = 2131099812;
        public static final int notification_bg_low_pressed = 2131099813;
        public static final int notification_bg_normal = 2131099814;
        public static final int notification_bg_normal_pressed = 2131099815;
        public static final int notification_icon_background = 2131099816;
        public static final int notification_template_icon_bg = 2131099817;
        public static final int notification_template_icon_low_bg = 2131099818;
        public static final int notification_tile_bg = 2131099819;
        public static final int notify_panel_notification_icon_bg = 2131099820;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165223;
        public static final int action_container = 2131165231;
        public static final int action_divider = 2131165233;
        public static final int action_image = 2131165234;
        public static final int action_text = 2131165240;
        public static final int actions = 2131165241;
        public static final int async = 2131165249;
        public static final int blocking = 2131165252;
        public static final int cancel_action = 2131165255;
        public static final int chronometer = 2131165261;
        public static final int end_padder = 2131165276;
        public static final int forever = 2131165282;
        public static final int icon = 2131165286;
        public static final int icon_group = 2131165287;
        public static final int info = 2131165291;
        public static final int italic = 2131165292;
        public static final int line1 = 2131165295;
        public static final int line3 = 2131165296;
        public static final int media_actions = 2131165299;
        public static final int normal = 2131165305;
        public static final int notification_background = 2131165306;
        public static final int notification_main_column = 2131165307;
        public static final int notification_main_column_container = 2131165308;
        public static final int right_icon = 2131165316;
        public static final int right_side = 2131165317;
        public static final int status_bar_latest_event_content = 2131165344;
        public static final int text = 2131165356;
        public static final int text2 = 2131165357;
        public static final int time = 2131165360;
        public static final int title = 2131165361;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230725;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131361820;
        public static final int notification_action = 2131361823;
        public static final int notification_action_tombstone = 2131361824;
        public static final int notification_media_action = 2131361825;
        public static final int notification_media_cancel_action = 2131361826;
        public static final int notification_template_big_media = 2131361827;
        public static final int notification_template_big_media_custom = 2131361828;
        public static final int notification_template_big_media_narrow = 2131361829;
        public static final int notification_template_big_media_narrow_custom = 2131361830;
        public static final int notification_template_custom_big = 2131361831;
        public static final int notification_template_icon_group = 2131361832;
        public static final int notification_template_lines_media = 2131361833;
        public static final int notification_template_media = 2131361834;
        public static final int notification_template_media_custom = 2131361835;
        public static final int notification_template_part_chronometer = 2131361836;
        public static final int notification_template_part_time = 2131361837;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131492891;
        public static final int status_bar_notification_info_overflow = 2131492920;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558637;
        public static final int TextAppearance_Compat_Notification_Info = 2131558638;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558639;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558640;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558641;
        public static final int TextAppearance_Compat_Notification_Media = 2131558642;
        public static final int TextAppearance_Compat_Notification_Time = 2131558643;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558644;
        public static final int TextAppearance_Compat_Notification_Title = 2131558645;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558646;
        public static final int Widget_Compat_NotificationActionContainer = 2131558755;
        public static final int Widget_Compat_NotificationActionText = 2131558756;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130837633, 2130837634, 2130837635, 2130837636, 2130837637, 2130837638};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837631, 2130837639, 2130837640, 2130837641, 2130837784};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2131689473;

        private xml() {
        }
    }
}
