package com.syvitia.sdk.unity.helper;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int igg_notification_large_icon = 0x7f0700c6;
        public static final int igg_notification_small_icon = 0x7f0700c7;
    }

    public static final class string {
        private string() {}

        public static final int google_web_client_id = 0x7f100125;
        public static final int igg_sdk_app_name_key = 0x7f10012a;
        public static final int wechat_app_id = 0x7f10015f;
    }

    public static final class xml {
        private xml() {}

        public static final int appsflyer_backup_rules = 0x7f130000;
        public static final int network_security_config = 0x7f130002;
    }
}
