package com.seltalio.dropdownview;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int containerBackgroundColor = 2130968746;
        public static final int overlayColor = 2130969082;
    }

    public static final class color {
        private color() {
        }

        public static final int colorPrimary = 2131099702;
        public static final int dDVColorPrimary = 2131099757;
        public static final int dDVTransparentGray = 2131099758;
    }

    public static final class id {
        private id() {
        }

        public static final int drop_down_container = 2131296407;
        public static final int drop_down_header = 2131296408;
        public static final int empty_drop_down_space = 2131296414;
    }

    public static final class layout {
        private layout() {
        }

        public static final int view_ddv_drop_down = 2131493064;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820621;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] DropDownView = {R.attr.containerBackgroundColor,
                R.attr.overlayColor};
        public static final int DropDownView_containerBackgroundColor = 0;
        public static final int DropDownView_overlayColor = 1;
    }
}
