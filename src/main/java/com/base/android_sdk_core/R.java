package com.base.android_sdk_core;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f050031;
        public static final int colorPrimary = 0x7f050032;
        public static final int colorPrimaryDark = 0x7f050033;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f0700b1;
        public static final int ic_launcher_foreground = 0x7f0700b2;
    }

    public static final class dimen {
        private dimen() {}

        public static final int fab_margin = 0x7f06009e;
    }

    public static final class id {
        private id() {}

        public static final int FirstFragment = 0x7f080003;
        public static final int SecondFragment = 0x7f08000b;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f08002f;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f080030;
        public static final int action_settings = 0x7f080041;
        public static final int button_first = 0x7f08006a;
        public static final int button_second = 0x7f08006b;
        public static final int fab = 0x7f0800b3;
        public static final int nav_graph = 0x7f08012f;
        public static final int nav_host_fragment = 0x7f080130;
        public static final int textview_first = 0x7f0801a6;
        public static final int textview_second = 0x7f0801a7;
        public static final int toolbar = 0x7f0801ad;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0b001d;
        public static final int content_main = 0x7f0b002b;
        public static final int fragment_first = 0x7f0b003c;
        public static final int fragment_second = 0x7f0b003d;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_main = 0x7f0c0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0001;
        public static final int ic_launcher_background = 0x7f0d0002;
        public static final int ic_launcher_foreground = 0x7f0d0003;
        public static final int ic_launcher_round = 0x7f0d0004;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_graph = 0x7f0e0000;
    }
    public static final class string {
        private string() {}

        public static final int action_settings = 0x7f1000e1;
        public static final int app_name = 0x7f1000e2;
        public static final int first_fragment_label = 0x7f10011e;
        public static final int hello_first_fragment = 0x7f100127;
        public static final int hello_second_fragment = 0x7f100128;
        public static final int next = 0x7f100132;
        public static final int previous = 0x7f100144;
        public static final int second_fragment_label = 0x7f10015b;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f110008;
        public static final int AppTheme_AppBarOverlay = 0x7f110009;
        public static final int AppTheme_NoActionBar = 0x7f11000a;
        public static final int AppTheme_PopupOverlay = 0x7f11000b;
    }
}
