package com.garlaren.east.jumpboxlibrary;

public final class R {

    public static final class anim {
        public static final int pop_enter_anim = 2131034133;
        public static final int pop_exit_anim = 2131034134;
        public static final int screen_enter_anim = 2131034141;
        public static final int screen_exit_anim = 2131034142;
        public static final int update_loading_progressbar_anim = 2131034153;
    }

    public static final class attr {
        public static final int border_color1 = 2130772024;
        public static final int border_width1 = 2130772023;
        public static final int loadingText = 2130772091;
        public static final int loadingTextAppearance = 2130772092;
        public static final int progress = 2130772117;
        public static final int progressBackground = 2130772116;
        public static final int pstsDividerColor = 2130772105;
        public static final int pstsDividerPadding = 2130772108;
        public static final int pstsIndicatorColor = 2130772103;
        public static final int pstsIndicatorHeight = 2130772106;
        public static final int pstsScrollOffset = 2130772110;
        public static final int pstsShouldExpand = 2130772112;
        public static final int pstsTabBackground = 2130772111;
        public static final int pstsTabPaddingLeftRight = 2130772109;
        public static final int pstsTextAllCaps = 2130772113;
        public static final int pstsUnderlineColor = 2130772104;
        public static final int pstsUnderlineHeight = 2130772107;
    }

    public static final class color {
        public static final int background_tab_pressed = 2131558411;
        public static final int bg = 2131558414;
        public static final int black = 2131558416;
        public static final int blue = 2131558418;
        public static final int blue2 = 2131558419;
        public static final int circle = 2131558457;
        public static final int dialog_bg = 2131558471;
        public static final int geraldine = 2131558489;
        public static final int gray = 2131558494;
        public static final int gray2 = 2131558495;
        public static final int gray3 = 2131558496;
        public static final int green = 2131558503;
        public static final int green2 = 2131558504;
        public static final int green3 = 2131558505;
        public static final int home_btn = 2131558517;
        public static final int line_color = 2131558519;
        public static final int mainbg = 2131558526;
        public static final int orange = 2131558534;
        public static final int possible_result_points = 2131558536;
        public static final int province_line_border = 2131558545;
        public static final int rect = 2131558549;
        public static final int red = 2131558550;
        public static final int red2 = 2131558551;
        public static final int red3 = 2131558552;
        public static final int result_view = 2131558553;
        public static final int shadow = 2131558569;
        public static final int spinners_bg = 2131558576;
        public static final int tabco = 2131558584;
        public static final int transparent = 2131558590;
        public static final int triangle = 2131558591;
        public static final int user_text_color = 2131558594;
        public static final int view_bg = 2131558597;
        public static final int viewfinder_mask = 2131558598;
        public static final int white = 2131558600;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230746;
        public static final int activity_vertical_margin = 2131230795;
        public static final int base_text_size = 2131230797;
        public static final int picture_pull_to_refresh_footer_height = 2131230860;
        public static final int picture_pull_to_refresh_last_update_time_text_size = 2131230861;
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131230862;
        public static final int picture_pull_to_refresh_loading_text_size = 2131230863;
    }

    public static final class drawable {
        public static final int aa_dialog_bg = 2130837504;
        public static final int background_tab = 2130837564;
        public static final int default_ptr_rotate = 2130837580;
        public static final int ic_launcher = 2130837883;
        public static final int icon_clear = 2130837916;
        public static final int load_anim1 = 2130837917;
        public static final int my_self_single_normal = 2130837926;
        public static final int my_self_single_pressed = 2130837927;
        public static final int my_self_single_selector = 2130837928;
        public static final int my_self_top_normal = 2130837929;
        public static final int selector_greentored = 2130837948;
        public static final int shadow = 2130837960;
        public static final int shape_green_solid = 2130837970;
        public static final int shape_red_solid = 2130837979;
        public static final int wheel_bg = 2130838028;
        public static final int wheel_val = 2130838029;
        public static final int xsearch_loading = 2130838032;
        public static final int xsearch_msg_pull_arrow_down = 2130838033;
    }

    public static final class id {
        public static final int action_settings = 2131624873;
        public static final int id_clipImageLayout = 2131624124;
        public static final int end_time = 2131624785;
        public static final int indication = 2131624800;
        public static final int listview = 2131624093;
        public static final int loadView = 2131624803;
        public static final int load_anim = 2131624829;
        public static final int promptTV = 2131624801;
        public static final int pull_to_load_footer_content = 2131624826;
        public static final int pull_to_load_footer_hint_textview = 2131624828;
        public static final int pull_to_load_footer_progressbar = 2131624827;
        public static final int pull_to_refresh_header_arrow = 2131624835;
        public static final int pull_to_refresh_header_content = 2131624830;
        public static final int pull_to_refresh_header_hint_textview = 2131624832;
        public static final int pull_to_refresh_header_progressbar = 2131624836;
        public static final int pull_to_refresh_header_text = 2131624831;
        public static final int pull_to_refresh_header_time = 2131624834;
        public static final int pull_to_refresh_last_update_time_text = 2131624833;
        public static final int rl_botom_clip = 2131624126;
        public static final int rl_cancel = 2131624127;
        public static final int shapeLoadingView = 2131624802;
        public static final int start_time = 2131624784;
        public static final int textView = 2131624403;
        public static final int title_bar = 2131624125;
        public static final int tv_cancel = 2131624520;
        public static final int tv_commit = 2131624383;
        public static final int wv_ccity = 2131624386;
        public static final int wv_city = 2131624385;
        public static final int wv_country = 2131624384;
    }

    public static final class layout {
        public static final int activity_clipimage = 2130968606;
        public static final int city_choose_dialog = 2130968677;
        public static final int layout_date = 2130968854;
        public static final int load_view = 2130968866;
        public static final int loading_dialog = 2130968867;
        public static final int pull_to_load_footer = 2130968884;
        public static final int pull_to_refresh_header = 2130968885;
        public static final int pull_to_refresh_header2 = 2130968886;
        public static final int spiner_item_layout = 2130968897;
        public static final int spiner_window_layout = 2130968898;
    }

    public static final class menu {
        public static final int main = 2131689473;
    }

    public static final class string {
        public static final int action_settings = 2131165622;
        public static final int app_name = 2131165628;
        public static final int hello_world = 2131165668;
        public static final int picture_image_loading = 2131165710;
        public static final int picture_load_image_failed = 2131165711;
        public static final int pull_to_refresh_footer_hint_ready = 2131165712;
        public static final int pull_to_refresh_header_hint_loading = 2131165713;
        public static final int pull_to_refresh_header_hint_normal = 2131165714;
        public static final int pull_to_refresh_header_hint_normal2 = 2131165715;
        public static final int pull_to_refresh_header_hint_ready = 2131165716;
        public static final int pull_to_refresh_header_last_time = 2131165717;
        public static final int pull_to_refresh_network_error = 2131165718;
        public static final int pull_to_refresh_no_more_data = 2131165719;
        public static final int pull_to_refresh_refreshing_label = 2131165720;
        public static final int pushmsg_center_load_more_ongoing_text = 2131165721;
        public static final int pushmsg_center_no_more_msg = 2131165722;
        public static final int pushmsg_center_pull_down_text = 2131165723;
        public static final int pushmsg_center_pull_down_update_time = 2131165724;
        public static final int pushmsg_center_pull_release_text = 2131165725;
        public static final int pushmsg_center_pull_up_refresh = 2131165726;
        public static final int pushmsg_center_pull_up_text = 2131165727;
        public static final int refresh_complete = 2131165733;
        public static final int unknown_error = 2131165762;
        public static final int xsearch_loading = 2131165773;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296389;
        public static final int AppTheme = 2131296391;
        public static final int PopupAnimation = 2131296453;
        public static final int ScreenAnimation = 2131296455;
        public static final int custom_dialog = 2131296615;
    }

    public static final class styleable {
        public static final int[] CircleImageView = {R.attr.border_width1, R.attr.border_color1};
        public static final int CircleImageView_border_color1 = 1;
        public static final int CircleImageView_border_width1 = 0;
        public static final int[] LoadingView = {R.attr.loadingText, R.attr.loadingTextAppearance};
        public static final int LoadingView_loadingText = 0;
        public static final int LoadingView_loadingTextAppearance = 1;
        public static final int[] PagerSlidingTabStrip = {R.attr.pstsIndicatorColor, R.attr.pstsUnderlineColor, R.attr.pstsDividerColor, R.attr.pstsIndicatorHeight, R.attr.pstsUnderlineHeight, R.attr.pstsDividerPadding, R.attr.pstsTabPaddingLeftRight, R.attr.pstsScrollOffset, R.attr.pstsTabBackground, R.attr.pstsShouldExpand, R.attr.pstsTextAllCaps};
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
        public static final int[] ProgressLayout = {R.attr.progressBackground, R.attr.progress};
        public static final int ProgressLayout_progress = 1;
        public static final int ProgressLayout_progressBackground = 0;
    }
}
