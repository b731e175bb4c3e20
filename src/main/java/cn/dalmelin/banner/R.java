package cn.dalmelin.banner;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int banner_auto_play = 2130903105;
        public static final int banner_interval = 2130903109;
        public static final int banner_loop = 2130903113;
        public static final int banner_orientation = 2130903117;
        public static final int flingFactor = 2130903342;
        public static final int indicator_flow = 2130903402;
        public static final int indicator_height = 2130903403;
        public static final int indicator_margin = 2130903404;
        public static final int indicator_selected = 2130903405;
        public static final int indicator_shape = 2130903406;
        public static final int indicator_unselected = 2130903407;
        public static final int indicator_width = 2130903408;
        public static final int inertia = 2130903409;
        public static final int millisecondsPerInch = 2130903557;
        public static final int singlePageFling = 2130903699;
        public static final int triggerOffset = 2130903933;
    }

    public static final class id {
        private id() {
        }

        public static final int circular = 2131230931;
        public static final int horizontal = 2131231071;
        public static final int rectangle = 2131231352;
        public static final int vertical = 2131231728;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689501;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int Banner_banner_auto_play = 0;
        public static final int Banner_banner_default_image = 1;
        public static final int Banner_banner_interval = 2;
        public static final int Banner_banner_layout = 3;
        public static final int Banner_banner_loop = 4;
        public static final int Banner_banner_orientation = 5;
        public static final int Banner_delay_time = 6;
        public static final int Banner_image_scale_type = 7;
        public static final int Banner_indicator_drawable_selected = 8;
        public static final int Banner_indicator_drawable_unselected = 9;
        public static final int Banner_indicator_height = 10;
        public static final int Banner_indicator_margin = 11;
        public static final int Banner_indicator_width = 12;
        public static final int Banner_is_auto_play = 13;
        public static final int Banner_is_loop = 14;
        public static final int Banner_scroll_time = 15;
        public static final int Banner_title_background = 16;
        public static final int Banner_title_height = 17;
        public static final int Banner_title_textcolor = 18;
        public static final int Banner_title_textsize = 19;
        public static final int[] Banner = {R.attr.banner_auto_play, 2130903107, R.attr.banner_interval, 2130903112, R.attr.banner_loop, R.attr.banner_orientation, 2130903281, 2130903393, 2130903400, 2130903401, R.attr.indicator_height, R.attr.indicator_margin, R.attr.indicator_width, 2130903418, 2130903419, 2130903677, 2130903884, 2130903885, 2130903886, 2130903887};
        public static final int IndicatorLayout_indicator_flow = 0;
        public static final int IndicatorLayout_indicator_height = 1;
        public static final int IndicatorLayout_indicator_margin = 2;
        public static final int IndicatorLayout_indicator_selected = 3;
        public static final int IndicatorLayout_indicator_shape = 4;
        public static final int IndicatorLayout_indicator_unselected = 5;
        public static final int IndicatorLayout_indicator_width = 6;
        public static final int[] IndicatorLayout = {R.attr.indicator_flow, R.attr.indicator_height, R.attr.indicator_margin, R.attr.indicator_selected, R.attr.indicator_shape, R.attr.indicator_unselected, R.attr.indicator_width};
        public static final int RecyclerViewPager_flingFactor = 0;
        public static final int RecyclerViewPager_inertia = 1;
        public static final int RecyclerViewPager_millisecondsPerInch = 2;
        public static final int RecyclerViewPager_singlePageFling = 3;
        public static final int RecyclerViewPager_triggerOffset = 4;
        public static final int[] RecyclerViewPager = {R.attr.flingFactor, R.attr.inertia, R.attr.millisecondsPerInch, R.attr.singlePageFling, R.attr.triggerOffset};
    }
}
