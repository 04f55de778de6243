package com.brivonex.commonlib;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int network_security_config = 0x7f100008;

        private xml() {

        }
    }

    public static final class string {
        public static final int app_name = 0x7f0d001d;

        private string() {

        }
    }

    public static final class layout {
        public static final int activity_splash = 0x7f0a001c;
        public static final int activity_web_view = 0x7f0a001d;

        private layout() {

        }
    }

    public static final class id {
        public static final int iv_splash = 0x7f0700c9;
        public static final int layout_splash_container = 0x7f07013c;
        public static final int webview = 0x7f07028c;

        private id() {

        }
    }

    public static final class drawable {
        public static final int loadingbottom = 0x7f0600c6;

        private drawable() {

        }
    }

    public static final class color {
        public static final int colorWhite = 0x7f040036;

        private color() {

        }
    }

}
