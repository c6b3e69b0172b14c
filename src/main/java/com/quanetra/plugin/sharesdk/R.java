package com.quanetra.plugin.sharesdk;

public final class R {
  private R() {}

  public static final class array {
    public static final int smssdk_country_group_a = 0x7f020001;

    public static final int smssdk_country_group_b = 0x7f020002;

    public static final int smssdk_country_group_c = 0x7f020003;

    public static final int smssdk_country_group_d = 0x7f020004;

    public static final int smssdk_country_group_e = 0x7f020005;

    public static final int smssdk_country_group_f = 0x7f020006;

    public static final int smssdk_country_group_g = 0x7f020007;

    public static final int smssdk_country_group_h = 0x7f020008;

    public static final int smssdk_country_group_i = 0x7f020009;

    public static final int smssdk_country_group_j = 0x7f02000a;

    public static final int smssdk_country_group_k = 0x7f02000b;

    public static final int smssdk_country_group_l = 0x7f02000c;

    public static final int smssdk_country_group_m = 0x7f02000d;

    public static final int smssdk_country_group_n = 0x7f02000e;

    public static final int smssdk_country_group_o = 0x7f02000f;

    public static final int smssdk_country_group_p = 0x7f020010;

    public static final int smssdk_country_group_q = 0x7f020011;

    public static final int smssdk_country_group_r = 0x7f020012;

    public static final int smssdk_country_group_s = 0x7f020013;

    public static final int smssdk_country_group_t = 0x7f020014;

    public static final int smssdk_country_group_u = 0x7f020015;

    public static final int smssdk_country_group_v = 0x7f020016;

    public static final int smssdk_country_group_w = 0x7f020017;

    public static final int smssdk_country_group_x = 0x7f020018;

    public static final int smssdk_country_group_y = 0x7f020019;

    public static final int smssdk_country_group_z = 0x7f02001a;

    /**
     * ==================== SnapConnect ====================
     */
    public static final int snap_connect_scopes = 0x7f02001b;

    private array() {}
  }
  public static final class drawable {
    public static final int ssdk_auth_title_back = 0x7f07014b;

    public static final int ssdk_back_arr = 0x7f07014c;

    public static final int ssdk_checkboxed = 0x7f07014d;

    public static final int ssdk_country_back_arrow = 0x7f07014e;

    public static final int ssdk_country_cl_divider = 0x7f07014f;

    public static final int ssdk_country_clear_search = 0x7f070150;

    public static final int ssdk_country_search_icon = 0x7f070151;

    public static final int ssdk_country_sharesdk_icon = 0x7f070152;

    public static final int ssdk_exception_icon = 0x7f070153;

    public static final int ssdk_identify_icon = 0x7f070154;

    public static final int ssdk_input_bg_focus = 0x7f070155;

    public static final int ssdk_left_back = 0x7f070156;

    public static final int ssdk_load_dot_white = 0x7f070157;

    public static final int ssdk_loading = 0x7f070158;

    public static final int ssdk_logo = 0x7f070159;

    public static final int ssdk_mobile_logo = 0x7f07015a;

    public static final int ssdk_oks_classic_accountkit = 0x7f07015b;

    public static final int ssdk_oks_classic_alipay = 0x7f07015c;

    public static final int ssdk_oks_classic_alipaymoments = 0x7f07015d;

    public static final int ssdk_oks_classic_bluetooth = 0x7f07015e;

    public static final int ssdk_oks_classic_check_checked = 0x7f07015f;

    public static final int ssdk_oks_classic_check_default = 0x7f070160;

    public static final int ssdk_oks_classic_cmcc = 0x7f070161;

    public static final int ssdk_oks_classic_dingding = 0x7f070162;

    public static final int ssdk_oks_classic_douban = 0x7f070163;

    public static final int ssdk_oks_classic_douyin = 0x7f070164;

    public static final int ssdk_oks_classic_dropbox = 0x7f070165;

    public static final int ssdk_oks_classic_email = 0x7f070166;

    public static final int ssdk_oks_classic_evernote = 0x7f070167;

    public static final int ssdk_oks_classic_facebook = 0x7f070168;

    public static final int ssdk_oks_classic_facebookmessenger = 0x7f070169;

    public static final int ssdk_oks_classic_flickr = 0x7f07016a;

    public static final int ssdk_oks_classic_foursquare = 0x7f07016b;

    public static final int ssdk_oks_classic_googleplus = 0x7f07016c;

    public static final int ssdk_oks_classic_hwaccount = 0x7f07016e;

    public static final int ssdk_oks_classic_instagram = 0x7f07016f;

    public static final int ssdk_oks_classic_instapaper = 0x7f070170;

    public static final int ssdk_oks_classic_kaixin = 0x7f070171;

    public static final int ssdk_oks_classic_kakaostory = 0x7f070172;

    public static final int ssdk_oks_classic_kakaotalk = 0x7f070173;

    public static final int ssdk_oks_classic_kuaishou = 0x7f070174;

    public static final int ssdk_oks_classic_laiwang = 0x7f070175;

    public static final int ssdk_oks_classic_laiwangmoments = 0x7f070176;

    public static final int ssdk_oks_classic_line = 0x7f070177;

    public static final int ssdk_oks_classic_linkedin = 0x7f070178;

    public static final int ssdk_oks_classic_littleredbook = 0x7f070179;

    public static final int ssdk_oks_classic_meipai = 0x7f07017a;

    public static final int ssdk_oks_classic_mingdao = 0x7f07017b;

    public static final int ssdk_oks_classic_oasis = 0x7f07017c;

    public static final int ssdk_oks_classic_pinterest = 0x7f07017d;

    public static final int ssdk_oks_classic_platform_cell_back = 0x7f07017e;

    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f07017f;

    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f070180;

    public static final int ssdk_oks_classic_pocket = 0x7f070181;

    public static final int ssdk_oks_classic_progressbar = 0x7f070182;

    public static final int ssdk_oks_classic_qq = 0x7f070183;

    public static final int ssdk_oks_classic_qzone = 0x7f070184;

    public static final int ssdk_oks_classic_reddit = 0x7f070185;

    public static final int ssdk_oks_classic_renren = 0x7f070186;

    public static final int ssdk_oks_classic_shortmessage = 0x7f070187;

    public static final int ssdk_oks_classic_sinaweibo = 0x7f070188;

    public static final int ssdk_oks_classic_snapchat = 0x7f070189;

    public static final int ssdk_oks_classic_telecom = 0x7f07018b;

    public static final int ssdk_oks_classic_telegram = 0x7f07018c;

    public static final int ssdk_oks_classic_tencentweibo = 0x7f07018d;

    public static final int ssdk_oks_classic_tumblr = 0x7f07018f;

    public static final int ssdk_oks_classic_twitter = 0x7f070190;

    public static final int ssdk_oks_classic_vkontakte = 0x7f070191;

    public static final int ssdk_oks_classic_watermelonvideo = 0x7f070192;

    public static final int ssdk_oks_classic_wechat = 0x7f070193;

    public static final int ssdk_oks_classic_wechatfavorite = 0x7f070194;

    public static final int ssdk_oks_classic_wechatmoments = 0x7f070195;

    public static final int ssdk_oks_classic_wework = 0x7f070196;

    public static final int ssdk_oks_classic_whatsapp = 0x7f070197;

    public static final int ssdk_oks_classic_xmaccount = 0x7f070198;

    public static final int ssdk_oks_classic_yixin = 0x7f07019a;

    public static final int ssdk_oks_classic_yixinmoments = 0x7f07019b;

    public static final int ssdk_oks_classic_youdao = 0x7f07019c;

    public static final int ssdk_oks_classic_youtube = 0x7f07019d;

    public static final int ssdk_oks_ptr_ptr = 0x7f07019e;

    public static final int ssdk_title_div = 0x7f07019f;

    public static final int ssdk_weibo_common_shadow_top = 0x7f0701a0;

    public static final int ssdk_weibo_empty_failed = 0x7f0701a1;

    public static final int ssdk_weibo_retry_btn_default = 0x7f0701a2;

    public static final int ssdk_weibo_retry_btn_press = 0x7f0701a3;

    public static final int ssdk_weibo_retry_btn_selector = 0x7f0701a4;

    private drawable() {}
  }
  public static final class id {
    public static final int ssdk_sina_web_title_id = 0x7f0801d5;

    public static final int ssdk_sms_id_clCountry = 0x7f0801d6;

    public static final int ssdk_sms_id_et_put_identify = 0x7f0801d7;

    public static final int ssdk_sms_id_ivSearch = 0x7f0801d8;

    public static final int ssdk_sms_id_iv_clear = 0x7f0801d9;

    public static final int ssdk_sms_id_llSearch = 0x7f0801da;

    public static final int ssdk_sms_id_llTitle = 0x7f0801db;

    public static final int ssdk_sms_id_ll_back = 0x7f0801dc;

    public static final int ssdk_sms_id_tv_title = 0x7f0801dd;

    private id() {}
  }
  public static final class string {
    public static final int app_name = 0x7f0d002c;

    public static final int facebook_app_id = 0x7f0d006f;

    public static final int fb_login_protocol_scheme = 0x7f0d0070;

    public static final int mobcommon_authorize_dialog_accept = 0x7f0d0082;

    public static final int mobcommon_authorize_dialog_content = 0x7f0d0083;

    public static final int mobcommon_authorize_dialog_reject = 0x7f0d0084;

    public static final int mobcommon_authorize_dialog_title = 0x7f0d0085;

    public static final int mobdemo_authorize_dialog_content = 0x7f0d0086;

    public static final int mobdemo_authorize_dialog_title = 0x7f0d0087;

    public static final int ssdk_accountkit = 0x7f0d00b3;

    public static final int ssdk_alipay = 0x7f0d00b4;

    public static final int ssdk_alipay_client_inavailable = 0x7f0d00b5;

    public static final int ssdk_alipaymoments = 0x7f0d00b6;

    public static final int ssdk_bluetooth = 0x7f0d00b7;

    public static final int ssdk_cmcc = 0x7f0d00b8;

    public static final int ssdk_cmcc_auth = 0x7f0d00b9;

    public static final int ssdk_cmcc_exchange_account = 0x7f0d00ba;

    public static final int ssdk_cmcc_get_vercode = 0x7f0d00bb;

    public static final int ssdk_cmcc_loading_text = 0x7f0d00bc;

    public static final int ssdk_cmcc_login_again = 0x7f0d00bd;

    public static final int ssdk_cmcc_login_argree = 0x7f0d00be;

    public static final int ssdk_cmcc_login_grant = 0x7f0d00bf;

    public static final int ssdk_cmcc_login_one_key = 0x7f0d00c0;

    public static final int ssdk_cmcc_owner_number = 0x7f0d00c1;

    public static final int ssdk_cmcc_phone_number = 0x7f0d00c2;

    public static final int ssdk_cmcc_quick_login = 0x7f0d00c3;

    public static final int ssdk_cmcc_send_again = 0x7f0d00c4;

    public static final int ssdk_cmcc_send_sms_bar = 0x7f0d00c5;

    public static final int ssdk_cmcc_terms_of_service = 0x7f0d00c6;

    public static final int ssdk_cmcc_title_logon = 0x7f0d00c7;

    public static final int ssdk_cmcc_ver_code = 0x7f0d00c8;

    public static final int ssdk_dingding = 0x7f0d00c9;

    public static final int ssdk_dont_keep_activitys_client = 0x7f0d00ca;

    public static final int ssdk_douban = 0x7f0d00cb;

    public static final int ssdk_douyin = 0x7f0d00cc;

    public static final int ssdk_dropbox = 0x7f0d00cd;

    public static final int ssdk_email = 0x7f0d00ce;

    public static final int ssdk_evernote = 0x7f0d00cf;

    public static final int ssdk_facebook = 0x7f0d00d0;

    public static final int ssdk_facebookmessenger = 0x7f0d00d1;

    public static final int ssdk_facebookmessenger_client_inavailable = 0x7f0d00d2;

    public static final int ssdk_flickr = 0x7f0d00d3;

    public static final int ssdk_foursquare = 0x7f0d00d4;

    public static final int ssdk_gender_female = 0x7f0d00d5;

    public static final int ssdk_gender_male = 0x7f0d00d6;

    public static final int ssdk_google_plus_client_inavailable = 0x7f0d00d7;

    public static final int ssdk_googleplus = 0x7f0d00d8;

    public static final int ssdk_hwaccount = 0x7f0d00da;

    public static final int ssdk_instagram = 0x7f0d00db;

    public static final int ssdk_instagram_client_inavailable = 0x7f0d00dc;

    public static final int ssdk_instapager_email_or_password_incorrect = 0x7f0d00dd;

    public static final int ssdk_instapager_login_html = 0x7f0d00de;

    public static final int ssdk_instapaper = 0x7f0d00df;

    public static final int ssdk_instapaper_email = 0x7f0d00e0;

    public static final int ssdk_instapaper_login = 0x7f0d00e1;

    public static final int ssdk_instapaper_logining = 0x7f0d00e2;

    public static final int ssdk_instapaper_pwd = 0x7f0d00e3;

    public static final int ssdk_kaixin = 0x7f0d00e4;

    public static final int ssdk_kakaostory = 0x7f0d00e5;

    public static final int ssdk_kakaostory_client_inavailable = 0x7f0d00e6;

    public static final int ssdk_kakaotalk = 0x7f0d00e7;

    public static final int ssdk_kakaotalk_client_inavailable = 0x7f0d00e8;

    public static final int ssdk_laiwang = 0x7f0d00ea;

    public static final int ssdk_laiwang_client_inavailable = 0x7f0d00eb;

    public static final int ssdk_laiwangmoments = 0x7f0d00ec;

    public static final int ssdk_line = 0x7f0d00ed;

    public static final int ssdk_line_client_inavailable = 0x7f0d00ee;

    public static final int ssdk_linkedin = 0x7f0d00ef;

    public static final int ssdk_meipai = 0x7f0d00f1;

    public static final int ssdk_mingdao = 0x7f0d00f2;

    public static final int ssdk_mingdao_share_content = 0x7f0d00f3;

    public static final int ssdk_neteasemicroblog = 0x7f0d00f4;

    public static final int ssdk_oasis = 0x7f0d00f5;

    public static final int ssdk_oks_cancel = 0x7f0d00f6;

    public static final int ssdk_oks_confirm = 0x7f0d00f7;

    public static final int ssdk_oks_contacts = 0x7f0d00f8;

    public static final int ssdk_oks_multi_share = 0x7f0d00f9;

    public static final int ssdk_oks_pull_to_refresh = 0x7f0d00fa;

    public static final int ssdk_oks_refreshing = 0x7f0d00fb;

    public static final int ssdk_oks_release_to_refresh = 0x7f0d00fc;

    public static final int ssdk_oks_share = 0x7f0d00fd;

    public static final int ssdk_oks_share_canceled = 0x7f0d00fe;

    public static final int ssdk_oks_share_completed = 0x7f0d00ff;

    public static final int ssdk_oks_share_failed = 0x7f0d0100;

    public static final int ssdk_oks_sharing = 0x7f0d0101;

    public static final int ssdk_pinterest = 0x7f0d0102;

    public static final int ssdk_pinterest_client_inavailable = 0x7f0d0103;

    public static final int ssdk_plurk = 0x7f0d0104;

    public static final int ssdk_pocket = 0x7f0d0105;

    public static final int ssdk_qq = 0x7f0d0106;

    public static final int ssdk_qq_client_inavailable = 0x7f0d0107;

    public static final int ssdk_qzone = 0x7f0d0108;

    public static final int ssdk_reddit = 0x7f0d0109;

    public static final int ssdk_renren = 0x7f0d010a;

    public static final int ssdk_share_to_facebook = 0x7f0d010b;

    public static final int ssdk_share_to_googleplus = 0x7f0d010c;

    public static final int ssdk_share_to_mingdao = 0x7f0d010d;

    public static final int ssdk_share_to_qq = 0x7f0d010e;

    public static final int ssdk_share_to_qzone = 0x7f0d010f;

    public static final int ssdk_share_to_qzone_default = 0x7f0d0110;

    public static final int ssdk_share_to_youtube = 0x7f0d0111;

    public static final int ssdk_shortmessage = 0x7f0d0112;

    public static final int ssdk_sina_web_close = 0x7f0d0113;

    public static final int ssdk_sina_web_login_title = 0x7f0d0114;

    public static final int ssdk_sina_web_net_error = 0x7f0d0115;

    public static final int ssdk_sina_web_refresh = 0x7f0d0116;

    public static final int ssdk_sina_web_title = 0x7f0d0117;

    public static final int ssdk_sinaweibo = 0x7f0d0118;

    public static final int ssdk_sms_btn_next = 0x7f0d0119;

    public static final int ssdk_sms_btn_sende_voice = 0x7f0d011a;

    public static final int ssdk_sms_btn_submit = 0x7f0d011b;

    public static final int ssdk_sms_china = 0x7f0d011c;

    public static final int ssdk_sms_choose_country = 0x7f0d011d;

    public static final int ssdk_sms_code = 0x7f0d011e;

    public static final int ssdk_sms_country_search = 0x7f0d011f;

    public static final int ssdk_sms_dialog_btn_back = 0x7f0d0120;

    public static final int ssdk_sms_dialog_btn_cancel = 0x7f0d0121;

    public static final int ssdk_sms_dialog_btn_login = 0x7f0d0122;

    public static final int ssdk_sms_dialog_btn_ok = 0x7f0d0123;

    public static final int ssdk_sms_dialog_btn_sure = 0x7f0d0124;

    public static final int ssdk_sms_dialog_btn_wait = 0x7f0d0125;

    public static final int ssdk_sms_dialog_close_identify_page = 0x7f0d0126;

    public static final int ssdk_sms_dialog_confirm_des = 0x7f0d0127;

    public static final int ssdk_sms_dialog_confirm_title = 0x7f0d0128;

    public static final int ssdk_sms_dialog_error_code = 0x7f0d0129;

    public static final int ssdk_sms_dialog_error_des = 0x7f0d012a;

    public static final int ssdk_sms_dialog_error_desc_100 = 0x7f0d012b;

    public static final int ssdk_sms_dialog_error_desc_101 = 0x7f0d012c;

    public static final int ssdk_sms_dialog_error_desc_102 = 0x7f0d012d;

    public static final int ssdk_sms_dialog_error_desc_103 = 0x7f0d012e;

    public static final int ssdk_sms_dialog_error_desc_104 = 0x7f0d012f;

    public static final int ssdk_sms_dialog_error_desc_105 = 0x7f0d0130;

    public static final int ssdk_sms_dialog_error_desc_106 = 0x7f0d0131;

    public static final int ssdk_sms_dialog_error_desc_107 = 0x7f0d0132;

    public static final int ssdk_sms_dialog_error_desc_108 = 0x7f0d0133;

    public static final int ssdk_sms_dialog_error_desc_109 = 0x7f0d0134;

    public static final int ssdk_sms_dialog_error_title = 0x7f0d0135;

    public static final int ssdk_sms_dialog_login_success = 0x7f0d0136;

    public static final int ssdk_sms_dialog_net_error = 0x7f0d0137;

    public static final int ssdk_sms_dialog_send_success = 0x7f0d0138;

    public static final int ssdk_sms_dialog_smart_dec = 0x7f0d0139;

    public static final int ssdk_sms_dialog_smart_title = 0x7f0d013a;

    public static final int ssdk_sms_dialog_system_error = 0x7f0d013b;

    public static final int ssdk_sms_dialog_voice_text = 0x7f0d013c;

    public static final int ssdk_sms_input_code_hint = 0x7f0d013d;

    public static final int ssdk_sms_input_phone_hint = 0x7f0d013e;

    public static final int ssdk_sms_input_voice_code = 0x7f0d013f;

    public static final int ssdk_sms_login = 0x7f0d0140;

    public static final int ssdk_sms_phone = 0x7f0d0141;

    public static final int ssdk_sms_send_again = 0x7f0d0142;

    public static final int ssdk_sms_top_identify_text = 0x7f0d0143;

    public static final int ssdk_sms_top_text = 0x7f0d0144;

    public static final int ssdk_sms_zone = 0x7f0d0145;

    public static final int ssdk_snapchat = 0x7f0d0146;

    public static final int ssdk_sohumicroblog = 0x7f0d0147;

    public static final int ssdk_sohusuishenkan = 0x7f0d0148;

    public static final int ssdk_symbol_ellipsis = 0x7f0d0149;

    public static final int ssdk_telecom = 0x7f0d014b;

    public static final int ssdk_telegram = 0x7f0d014c;

    public static final int ssdk_telegram_client_inavailable = 0x7f0d014d;

    public static final int ssdk_tencentweibo = 0x7f0d014e;

    public static final int ssdk_tumblr = 0x7f0d0150;

    public static final int ssdk_twitter = 0x7f0d0151;

    public static final int ssdk_use_login_button = 0x7f0d0152;

    public static final int ssdk_vkontakte = 0x7f0d0153;

    public static final int ssdk_website = 0x7f0d0155;

    public static final int ssdk_wechat = 0x7f0d0156;

    public static final int ssdk_wechat_client_inavailable = 0x7f0d0157;

    public static final int ssdk_wechatfavorite = 0x7f0d0158;

    public static final int ssdk_wechatmoments = 0x7f0d0159;

    public static final int ssdk_weibo_oauth_regiseter = 0x7f0d015a;

    public static final int ssdk_weibo_upload_content = 0x7f0d015b;

    public static final int ssdk_wework = 0x7f0d015c;

    public static final int ssdk_whatsapp = 0x7f0d015d;

    public static final int ssdk_whatsapp_client_inavailable = 0x7f0d015e;

    public static final int ssdk_xmaccount = 0x7f0d015f;

    public static final int ssdk_yixin = 0x7f0d0161;

    public static final int ssdk_yixin_client_inavailable = 0x7f0d0162;

    public static final int ssdk_yixinmoments = 0x7f0d0163;

    public static final int ssdk_youdao = 0x7f0d0164;

    public static final int ssdk_youtube = 0x7f0d0165;

    private string() {}
  }
  public static final class style {
    public static final int mobcommon_DialogStyle = 0x7f0e0179;

    public static final int mobcommon_TranslucentTheme = 0x7f0e017a;

    private style() {}
  }
}
