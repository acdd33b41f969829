/*
 * Groups fixed int identifiers under the nested Dimen class; nothing is instantiated and every
 * value is read through static fields.
 */
package unnamed;

public final class DimenIds {

    public static final class Dimen {
        /**
         * Left without an initializer, so it is a blank final set in the static block; it is
         * therefore not a compile-time constant, and readers fetch it from the field at run time.
         */
        public static final int browser_actions_context_menu_max_width;
        public static final int browser_actions_context_menu_min_padding;
        /**
         * Initialized in place, so this and the following fields are compile-time constants that
         * the Java compiler copies into any class that reads them; changing a value means
         * recompiling those classes.
         */
        public static final int compat_button_inset_horizontal_material = 2131099730;
        public static final int compat_button_inset_vertical_material = 2131099731;
        public static final int compat_button_padding_horizontal_material = 2131099732;
        public static final int compat_button_padding_vertical_material = 2131099733;
        public static final int compat_control_corner_material = 2131099734;
        public static final int notification_action_icon_size = 2131099788;
        public static final int notification_action_text_size = 2131099789;
        public static final int notification_big_circle_margin = 2131099790;
        public static final int notification_content_margin_start = 2131099791;
        public static final int notification_large_icon_height = 2131099792;
        public static final int notification_large_icon_width = 2131099793;
        public static final int notification_main_column_padding_top = 2131099794;
        public static final int notification_media_narrow_margin = 2131099795;
        public static final int notification_right_icon_size = 2131099796;
        public static final int notification_right_side_padding_top = 2131099797;
        public static final int notification_small_icon_background_padding = 2131099798;
        public static final int notification_small_icon_size_as_large = 2131099799;
        public static final int notification_subtext_size = 2131099800;
        public static final int notification_top_pad = 2131099801;
        public static final int notification_top_pad_large_text = 2131099802;

        static {
            browser_actions_context_menu_max_width = 2131099725;
            browser_actions_context_menu_min_padding = 2131099726;
        }
    }
}
