package com.ixdelin.Game;

public final class R {
    public static final class drawable {
        public static final int dialog_cm=0x7f020002;
        public static final int background_circle=0x7f020001;
        public static final int gdt_splash_logo=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int mosads_background_h=0x7f020012;
        public static final int mosads_background_v=0x7f020013;
        public static final int mosads_cpimgclose=0x7f020014;
        public static final int mosads_imagebox=0x7f020015;
        public static final int mosads_imagestar=0x7f020016;
        public static final int mosads_splash_holder=0x7f020017;
        public static final int tsa_ad_logo=0x7f02001a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class color {
        public static final int gc_black=0x7f080000;
        public static final int gc_gray=0x7f080001;
        public static final int gc_green=0x7f080002;
        public static final int gc_light_green=0x7f080003;
        public static final int gc_white=0x7f080004;
    }
    public static final class layout {
        public static final int notification_message_pic=0x7f030007;
        public static final int layout_remoteviews=0x7f030001;
        public static final int activity_main=0x7f030000;
        public static final int mosads_activity_splash=0x7f030002;
        public static final int mosads_nacp_view=0x7f030003;
        public static final int mosads_nacp_view_item=0x7f030004;
        public static final int mosads_nsplash_activity_landscape=0x7f030005;
        public static final int mosads_nsplash_activity_portrait=0x7f030006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        /** A custom theme with no action bar.*/
        public static final int AppTheme_NoActionBar=0x7f060002;
        public static final int custom_dialog=0x7f060004;
    }
    public static final class string {
        public static final int action_settings=0x7f090000;
        public static final int hello_world=0x7f090005;
        public static final int g_class_name=0x7f090003;
        public static final int gdtslogan=0x7f090004;
        public static final int click_to_skip=0x7f090002;
        public static final int app_name=0x7f090001;
    }
    public static final class id {
        public static final int mosAds_NSplashDesc=0x7f0b0014;
        public static final int mosAds_NSplashTitle=0x7f0b0012;
        public static final int mosads_skip_view=0x7f0b0018;
        public static final int mosads_nacp_img_logo=0x7f0b000b;
        public static final int mosads_nacp_text_name=0x7f0b000c;
        public static final int mosads_nacp_text_desc=0x7f0b000d;
        public static final int mosads_nacp_native_ad_container=0x7f0b000a;
        public static final int mosads_nacp_img_poster=0x7f0b000f;
        public static final int mosads_nacp_text_status=0x7f0b000e;
        public static final int mosads_nacp_tsa_ad_logo=0x7f0b0010;
        public static final int mosads_nacp_nativeADContainer=0x7f0b0008;
        public static final int mosads_nacp_addialog_close=0x7f0b0009;
        public static final int mosads_splash_holder=0x7f0b0007;
        public static final int mosads_splash_skip_view=0x7f0b0006;
        public static final int mosads_splash_container=0x7f0b0005;
        public static final int mosads_splash_app_logo=0x7f0b0004;
        public static final int text=0x7f0b0003;
        public static final int advImage=0x7f0b0002;
        public static final int n_content=0x7f0b0001;
        public static final int mosads_nsplashstar=0x7f0b0013;
        public static final int notification_content=0x7f0b001a;
        public static final int notification_img=0x7f0b0019;
        public static final int mosads_nsplash_splashimage=0x7f0b0016;
        public static final int mosads_nsplash_adsimagebox=0x7f0b0015;
        public static final int mosads_nakp_tsa_ad_logo=0x7f0b0017;
        public static final int action_settings=0x7f0b001c;
        public static final int mosads_nsplash_background=0x7f0b0011;
    }
    public static final class raw {
        public static final int opening_sound=0x7f050000;
    }
    public static final class xml {
        public static final int gdt_file_path=0x7f040000;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
}
