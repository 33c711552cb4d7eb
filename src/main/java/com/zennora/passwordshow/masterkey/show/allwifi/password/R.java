package com.zennora.passwordshow.masterkey.show.allwifi.password;

/**
 * Resource identifiers of the application.
 */
public final class R {
    private R() {
    }

    //the color values
    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f05025e;
        public static final int purple_500 = 0x7f05025f;
        public static final int purple_700 = 0x7f050260;
        public static final int red = 0x7f050261;
        public static final int teal_200 = 0x7f05026e;
        public static final int teal_700 = 0x7f05026f;
        public static final int white = 0x7f050272;

    }

    //various drawable resources
    public static final class drawable {
        private drawable() {
        }

        public static final int arrow = 0x7f070074;
        public static final int bg_line = 0x7f070077;
        public static final int clipboard = 0x7f070080;
        public static final int connected_devices_header = 0x7f070094;
        public static final int copy_btn = 0x7f070095;
        public static final int delete_btn = 0x7f070096;
        public static final int details_btn = 0x7f07009c;
        public static final int details_header = 0x7f07009d;
        public static final int devices_btn = 0x7f07009e;
        public static final int devices_thumbnail = 0x7f07009f;
        public static final int drawer_btn = 0x7f0700a0;
        public static final int exit_app = 0x7f0700a1;
        public static final int get_started = 0x7f0700a2;
        public static final int header_main = 0x7f0700a5;
        public static final int hotspot_btn = 0x7f0700a6;
        public static final int ic_launcher_background = 0x7f0700a9;
        public static final int ic_launcher_foreground = 0x7f0700aa;
        public static final int icon = 0x7f0700b2;
        public static final int more_apps = 0x7f0700c5;
        public static final int network_bg = 0x7f0700ec;
        public static final int network_btn = 0x7f0700ed;
        public static final int network_header = 0x7f0700ee;
        public static final int off_btn = 0x7f0700fb;
        public static final int on_btn = 0x7f0700fc;
        public static final int password_btn = 0x7f0700fd;
        public static final int password_header = 0x7f0700fe;
        public static final int privacy_policy = 0x7f0700ff;
        public static final int qr_btn = 0x7f070100;
        public static final int rate_app = 0x7f070101;
        public static final int share_app = 0x7f070102;
        public static final int share_btn = 0x7f070103;
        public static final int splash = 0x7f070104;
        public static final int wifi_thumbnail = 0x7f070108;

    }

    //view id resources
    public static final class id {
        private id() {
        }

        public static final int adViewContainer = 0x7f080047;
        public static final int arrow = 0x7f080055;
        public static final int connected_devices = 0x7f080086;
        public static final int connected_devices_list = 0x7f080087;
        public static final int connected_devices_names = 0x7f080088;
        public static final int copyId = 0x7f080090;
        public static final int deleteId = 0x7f08009e;
        public static final int details = 0x7f0800a6;
        public static final int detailsName = 0x7f0800a7;
        public static final int drawer = 0x7f0800b8;
        public static final int drawer_btn = 0x7f0800b9;
        public static final int exit = 0x7f0800c7;
        public static final int exitt = 0x7f0800c9;
        public static final int general = 0x7f0800dd;
        public static final int getstarted = 0x7f0800de;
        public static final int header = 0x7f0800ec;
        public static final int hotspot = 0x7f0800f3;
        public static final int nav_view = 0x7f08014a;
        public static final int network_name = 0x7f080152;
        public static final int networks_btn = 0x7f080153;
        public static final int password = 0x7f08016b;
        public static final int privacy_policy = 0x7f080175;
        public static final int qr_scan = 0x7f080178;
        public static final int rate_app = 0x7f08017a;
        public static final int recyclerview1 = 0x7f08017d;
        public static final int scroller = 0x7f08018f;
        public static final int shareId = 0x7f08019d;
        public static final int share_app = 0x7f08019e;
        public static final int splash_screen_progress_bar = 0x7f0801b0;
        public static final int support = 0x7f0801c6;
        public static final int thumbnail = 0x7f0801e6;
        public static final int toggle = 0x7f0801eb;
        public static final int wifiDetails = 0x7f080207;
        public static final int wifiList = 0x7f080208;
        public static final int wifi_name = 0x7f080209;
        public static final int wifi_password = 0x7f08020a;

    }

    //various layout resources
    public static final class layout {
        private layout() {
        }

        public static final int activity_connected_devices = 0x7f0b001c;
        public static final int activity_main = 0x7f0b001d;
        public static final int activity_splash = 0x7f0b001e;
        public static final int activity_wifi_details = 0x7f0b001f;
        public static final int activity_wifi_networks = 0x7f0b0020;
        public static final int activity_wifi_passwords = 0x7f0b0021;
        public static final int connected_devices_adapter = 0x7f0b0024;
        public static final int content_main = 0x7f0b0025;
        public static final int header_layout = 0x7f0b0037;
        public static final int network_adapter = 0x7f0b0068;
        public static final int recycler_view = 0x7f0b0078;

    }

    //various menu resources
    public static final class menu {
        private menu() {
        }

        public static final int nav_menu = 0x7f0d0000;

    }

    //images for various sizes
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

    }

    //various string resources
    public static final class string {
        private string() {
        }

        public static final int BannerId = 0x7f110000;
        public static final int app_name = 0x7f11001d;

    }

    //various style resources
    public static final class style {
        private style() {
        }

        public static final int TextAppearance44 = 0x7f1201ea;
        public static final int Theme_WifiPasswordShow = 0x7f12024f;
        public static final int WhiteAccent = 0x7f1202bb;
        public static final int circleImageViewStyle = 0x7f120423;

    }

    //various XML resources
    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

    }
}
