// Stand-in for androidx.appcompat.R: the decompiler gave some of the app's own resource ids these
// library names; each field here is the app's resource that the code means.
package androidx.appcompat;

public final class R {

    public static final class drawable {
        public static final int abc_ic_clear_material = com.msydapps.mofang.R.id.CamGreenFace;
        public static final int abc_item_background_holo_dark = com.msydapps.mofang.R.id.CamYellowFace;
        public static final int abc_ic_voice_search_api_material = com.msydapps.mofang.R.id.CamWhiteFace;
        public static final int abc_btn_check_to_on_mtrl_000 = com.msydapps.mofang.R.id.dynamicContent;
        public static final int abc_btn_check_to_on_mtrl_015 = com.msydapps.mofang.R.id.Butt1;
        public static final int abc_ic_go_search_api_material = com.msydapps.mofang.R.id.CamIP;
    }

    public static final class layout {
        public static final int abc_action_bar_title_item = com.msydapps.mofang.R.menu.cam_menu;
        public static final int abc_action_bar_up_container = com.msydapps.mofang.R.menu.frommenu;
        public static final int abc_action_mode_bar = com.msydapps.mofang.R.menu.vcube_menu;
    }

    public static final class anim {
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = com.msydapps.mofang.R.anim.mm_button_scale_down;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = com.msydapps.mofang.R.anim.mm_button_scale_up;
        public static final int btn_checkbox_to_checked_icon_null_animation = com.msydapps.mofang.R.anim.btn_checkbox_to_checked_icon_null_animation;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = com.msydapps.mofang.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = com.msydapps.mofang.R.anim.btn_radio_to_off_mtrl_dot_group_animation;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = com.msydapps.mofang.R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    }
}
