package com.king.view.slidebar;

public final class R {
    public static final class attr {
        public static final int slideBar_backgroundColor = 2130969244;
        public static final int slideBar_chooseBackgroundColor = 2130969245;
        public static final int slideBar_chooseTextColor = 2130969246;
        public static final int slideBar_style = 2130969247;
    }

    public static final class id {
        public static final int circle = 2131296402;
        public static final int default_ = 2131296467;
        public static final int none = 2131297076;
        public static final int stretch = 2131297338;
    }

    public static final class string {
        public static final int app_name = 2131689619;
    }

    public static final class styleable {
        public static final int[] SlideBar = new int[]{16842901, 16842904, 2130969244, 2130969245, 2130969246, 2130969247};
        public static final int SlideBar_android_textColor = 1;
        public static final int SlideBar_android_textSize = 0;
        public static final int SlideBar_slideBar_backgroundColor = 2;
        public static final int SlideBar_slideBar_chooseBackgroundColor = 3;
        public static final int SlideBar_slideBar_chooseTextColor = 4;
        public static final int SlideBar_slideBar_style = 5;
    }
}
