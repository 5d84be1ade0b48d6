package com.galvalio.smarterspro;

public final class R {

    public static final class id {
        public static int tv_series = 0x7f0b0516;
        public static int tv_settings = 0x7f0b0517;
        public static int tv_settings_name = 0x7f0b0518;
        public static int tv_settings_subtitle = 0x7f0b0519;
        public static int tv_settings_title = 0x7f0b051a;
        public static int tv_setup_pincode = 0x7f0b051b;
        public static int tv_software_decoder = 0x7f0b051c;
        public static int tv_speed = 0x7f0b051d;
        public static int tv_stalker = 0x7f0b051e;
        public static int tv_start_time = 0x7f0b051f;
        public static int tv_sub_font_size = 0x7f0b0520;
        public static int tv_sub_title = 0x7f0b0521;
        public static int tv_subtitle_font_size = 0x7f0b0522;
        public static int tv_switch_enable_disable_adult_content = 0x7f0b0523;
        public static int tv_switch_playlist = 0x7f0b0524;
        public static int tv_switch_playlist_button = 0x7f0b0525;
        public static int tv_switch_to_dark_mode = 0x7f0b0526;
        public static int tv_switch_to_light_mode = 0x7f0b0527;
        public static int tv_terms_and_conditions_1 = 0x7f0b0528;
        public static int tv_terms_and_conditions_2 = 0x7f0b0529;
        public static int tv_terms_usage = 0x7f0b052a;
        public static int tv_time_1 = 0x7f0b052b;
        public static int tv_time_2 = 0x7f0b052c;
        public static int tv_time_3 = 0x7f0b052d;
        public static int tv_time_4 = 0x7f0b052e;
        public static int tv_title = 0x7f0b052f;
        public static int tv_update_pin_code = 0x7f0b0530;
        public static int tv_username = 0x7f0b0531;
        public static int tv_version = 0x7f0b0532;
        public static int tv_video_quality_name = 0x7f0b0533;
        public static int tv_view_details = 0x7f0b0534;
        public static int tv_volume = 0x7f0b0535;
        public static int tv_vpn_con = 0x7f0b0536;
        public static int tv_warning = 0x7f0b0537;
        public static int tv_watch_now = 0x7f0b0538;
        public static int tv_watch_trailer = 0x7f0b0539;
        public static int tv_xc_api = 0x7f0b053a;
        public static int tv_yes = 0x7f0b053b;
        public static int upl_text = 0x7f0b0540;
        public static int upload = 0x7f0b0541;
        public static int username = 0x7f0b0544;
        public static int v_backdrop_shadow = 0x7f0b0545;
        public static int v_fourth_container_shadow = 0x7f0b0546;
        public static int v_horizontal_line = 0x7f0b0547;
        public static int v_horizontal_line_categories = 0x7f0b0548;
        public static int v_movies_done = 0x7f0b0549;
        public static int v_movies_started = 0x7f0b054a;
        public static int v_second_container_shadow = 0x7f0b054b;
        public static int v_series_done = 0x7f0b054c;
        public static int v_third_container_shadow = 0x7f0b054d;
        public static int value = 0x7f0b054e;
        public static int video_radio_group = 0x7f0b0551;
        public static int video_splash = 0x7f0b0552;
        public static int view = 0x7f0b0556;
        public static int viewDialogShadow = 0x7f0b0557;
        public static int viewFullShadow = 0x7f0b0558;
        public static int viewGradientShadowSolid = 0x7f0b0559;
        public static int viewMainShadow = 0x7f0b055a;
        public static int viewMainShadowBottomUp = 0x7f0b055b;
        public static int viewMainShadowTopDown = 0x7f0b055c;
        public static int viewPager2 = 0x7f0b055d;
        public static int viewParentBottomShadow = 0x7f0b055e;
        public static int viewParentTopShadow = 0x7f0b055f;
        public static int view_background = 0x7f0b0560;
        public static int view_height = 0x7f0b0561;
        public static int webview = 0x7f0b056b;
        public static int youtube_player_view = 0x7f0b057a;

        private id() {
        }
    }

    public static final class integer {
        public static int max_length_genre_home_screen = 0x7f0c004d;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_announcement_alert = 0x7f0e001c;
        public static int activity_dashboard_tv = 0x7f0e001d;
        public static int activity_focus_fix = 0x7f0e001e;
        public static int activity_import_data = 0x7f0e0021;
        public static int activity_login = 0x7f0e0022;
        public static int activity_main_browsing_menu = 0x7f0e0023;
        public static int activity_movies_info = 0x7f0e0025;
        public static int activity_movies_info_2 = 0x7f0e0026;
        public static int activity_movies_info_3 = 0x7f0e0027;
        public static int activity_multiuser = 0x7f0e0028;
        public static int activity_my_account = 0x7f0e0029;
        public static int activity_routing = 0x7f0e002a;
        public static int activity_series_info = 0x7f0e002b;
        public static int activity_series_info_2 = 0x7f0e002c;
        public static int activity_series_info_3 = 0x7f0e002d;
        public static int activity_series_info_4 = 0x7f0e002e;
        public static int activity_settings = 0x7f0e002f;
        public static int activity_settings_1 = 0x7f0e0030;
        public static int activity_settings_2 = 0x7f0e0031;
        public static int activity_splash = 0x7f0e0034;
        public static int activity_terms_condition_page_tv = 0x7f0e0035;
        public static int activity_web_view = 0x7f0e0036;
        public static int activity_you_tube_player = 0x7f0e0037;
        public static int auto_play_popup_layout = 0x7f0e0038;
        public static int cast_and_crew = 0x7f0e003c;
        public static int categories_adapter = 0x7f0e003d;
        public static int channels_adapter = 0x7f0e003e;
        public static int continue_watching_poster = 0x7f0e003f;
        public static int custom_layout_ask_parental_pin = 0x7f0e0041;
        public static int custom_layout_exit_app = 0x7f0e0042;
        public static int custom_layout_no_content_available = 0x7f0e0043;
        public static int custom_layout_setup_parental_pin = 0x7f0e0044;
        public static int custom_layout_show_alert_dialog_mobile = 0x7f0e0045;
        public static int custom_layout_update_parental_pin = 0x7f0e0046;
        public static int custom_progress_loader = 0x7f0e0047;
        public static int custom_view_playlist_status = 0x7f0e0048;
        public static int delete_recording_popup_tv = 0x7f0e0049;
        public static int episodes_adapter = 0x7f0e005a;
        public static int fragment_about = 0x7f0e005c;
        public static int fragment_auto_clear_cache = 0x7f0e005d;
        public static int fragment_auto_play_next_episode = 0x7f0e005e;
        public static int fragment_buffer_size_limit = 0x7f0e005f;
        public static int fragment_empty = 0x7f0e0060;
        public static int fragment_general_settings = 0x7f0e0061;
        public static int fragment_home = 0x7f0e0062;
        public static int fragment_home_2 = 0x7f0e0063;
        public static int fragment_home_3 = 0x7f0e0064;
        public static int fragment_home_4 = 0x7f0e0065;
        public static int fragment_live = 0x7f0e0066;
        public static int fragment_live_2 = 0x7f0e0067;
        public static int fragment_master_search = 0x7f0e0068;
        public static int fragment_master_search_2 = 0x7f0e0069;
        public static int fragment_movies = 0x7f0e006a;
        public static int fragment_movies_2 = 0x7f0e006b;
        public static int fragment_movies_3 = 0x7f0e006c;
        public static int fragment_open_gl = 0x7f0e006d;
        public static int fragment_open_s_l = 0x7f0e006e;
        public static int fragment_parental_control = 0x7f0e006f;
        public static int fragment_player_decoder = 0x7f0e0070;
        public static int fragment_player_settings = 0x7f0e0071;
        public static int fragment_profile = 0x7f0e0072;
        public static int fragment_series = 0x7f0e0073;
        public static int fragment_series_2 = 0x7f0e0074;
        public static int fragment_series_3 = 0x7f0e0075;
        public static int fragment_speed_test = 0x7f0e0076;
        public static int fragment_subtitle = 0x7f0e0077;
        public static int fragment_switch_theme = 0x7f0e0078;
        public static int fragment_user_agent = 0x7f0e0079;
        public static int fragment_watching_history = 0x7f0e007a;
        public static int honey_player_testing_tv = 0x7f0e007b;
        public static int hp_subtitle_layout = 0x7f0e007c;
        public static int image_slider_layout_item = 0x7f0e007e;
        public static int input_section_snapper = 0x7f0e007f;
        public static int input_toggle = 0x7f0e0080;
        public static int layout_announcements = 0x7f0e0081;
        public static int layout_buffer_size_limit_adapter = 0x7f0e0082;
        public static int layout_themes_adapter = 0x7f0e0083;
        public static int layout_top_picks_adapter = 0x7f0e0084;
        public static int lb_search_fragment = 0x7f0e00b7;
        public static int movies_slider = 0x7f0e00d3;
        public static int multi_user_adapter = 0x7f0e0103;
        public static int poster = 0x7f0e0113;
        public static int poster_sub = 0x7f0e0114;
        public static int seasons_adapter = 0x7f0e0126;
        public static int settings_adapter = 0x7f0e012a;
        public static int settings_adapter_sub_items = 0x7f0e012b;
        public static int show_add_to_fav_popup = 0x7f0e012c;
        public static int show_seasons_popup = 0x7f0e012d;
        public static int speech_orb_view = 0x7f0e012f;
        public static int table_media_info = 0x7f0e0132;
        public static int table_media_info_row1 = 0x7f0e0133;
        public static int table_media_info_row2 = 0x7f0e0134;
        public static int table_media_info_section = 0x7f0e0135;
        public static int youtubecustonui = 0x7f0e0137;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_card_multiuser = 0x7f100000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f110000;
        public static int tv_banner = 0x7f110001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int amplifyconfiguration = 0x7f130000;
        public static int awsconfiguration = 0x7f130001;
        public static int splash = 0x7f130007;

        private raw() {
        }
    }

    public static final class string {
        public static int N_A = 0x7f140000;
        public static int TrackType_audio = 0x7f140001;
        public static int TrackType_metadata = 0x7f140002;
        public static int TrackType_subtitle = 0x7f140003;
        public static int TrackType_timedtext = 0x7f140004;
        public static int TrackType_unknown = 0x7f140005;
        public static int TrackType_video = 0x7f140006;
        public static int VideoView_ar_16_9_fit_parent = 0x7f140007;
        public static int VideoView_ar_4_3_fit_parent = 0x7f140008;
        public static int VideoView_ar_aspect_fill_parent = 0x7f140009;
        public static int VideoView_ar_aspect_fit_parent = 0x7f14000a;
        public static int VideoView_ar_aspect_wrap_content = 0x7f14000b;
        public static int VideoView_ar_match_parent = 0x7f14000c;
        public static int VideoView_player_AndroidMediaPlayer = 0x7f14000d;
        public static int VideoView_player_IjkExoMediaPlayer = 0x7f14000e;
        public static int VideoView_player_IjkMediaPlayer = 0x7f14000f;
        public static int VideoView_player_none = 0x7f140010;
        public static int VideoView_render_none = 0x7f140011;
        public static int VideoView_render_surface_view = 0x7f140012;
        public static int VideoView_render_texture_view = 0x7f140013;
        public static int a_cache = 0x7f140014;
        public static int accept = 0x7f140030;
        public static int add_fav = 0x7f140031;
        public static int add_user = 0x7f140032;
        public static int alert = 0x7f140033;
        public static int already_exist_with_name = 0x7f140034;
        public static int already_exists = 0x7f140035;
        public static int and_portal = 0x7f140036;
        public static int animation_duration_title = 0x7f140038;
        public static int announcements = 0x7f140039;
        public static int app_name = 0x7f14003a;
        public static int app_version_code = 0x7f14003b;
        public static int are_you_sure_you_want_to_exit_the_app = 0x7f14003d;
        public static int are_you_sure_you_want_to_update_movies_and_series = 0x7f14003e;
        public static int aspect_ratio = 0x7f14003f;
        public static int audio_tracks = 0x7f140040;
        public static int bit_rate = 0x7f140048;
        public static int blocked_content = 0x7f140049;
        public static int buffer_size = 0x7f140054;
        public static int button_test = 0x7f140055;
        public static int by_using_this_application_i_agree_to = 0x7f140056;
        public static int can_not_play = 0x7f14005e;
        public static int cancel = 0x7f14005f;
        public static int child_first_snap_title = 0x7f140063;
        public static int child_second_snap_title = 0x7f140064;
        public static int close = 0x7f140066;
        public static int coming_soon = 0x7f14006a;
        public static int decoration_toggle = 0x7f14008b;
        public static int delete = 0x7f14008e;
        public static int delete_message = 0x7f14008f;
        public static int delete_this_recording = 0x7f140090;
        public static int developed_by = 0x7f140091;
        public static int do_not_press_back_button_or_turn_off_your_tv = 0x7f140093;
        public static int downloaded_data = 0x7f140094;
        public static int dwn_speed = 0x7f140096;
        public static int edit_user = 0x7f140097;
        public static int enter_any_name = 0x7f140099;
        public static int enter_password_error = 0x7f14009a;
        public static int enter_playlist_name = 0x7f14009b;
        public static int enter_server_url_error = 0x7f14009c;
        public static int enter_username_error = 0x7f14009d;
        public static int episodes = 0x7f14009e;
        public static int exit = 0x7f1400a1;
        public static int exit_app = 0x7f1400a2;
        public static int experience_your_favorite_content_anytime_anywhere = 0x7f1400a5;
        public static int fill_parent = 0x7f1400a9;
        public static int fit_parent = 0x7f1400aa;
        public static int font_family_black = 0x7f1400ab;
        public static int font_family_bold = 0x7f1400ac;
        public static int font_family_condensed = 0x7f1400ad;
        public static int font_family_light = 0x7f1400ae;
        public static int font_family_medium = 0x7f1400af;
        public static int font_family_regular = 0x7f1400b0;
        public static int font_family_thin = 0x7f1400b1;
        public static int fps = 0x7f1400b9;
        public static int hardware_decoder = 0x7f1400bb;
        public static int hello_blank_fragment = 0x7f1400bc;
        public static int internet_error = 0x7f1400c3;
        public static int internet_error_new = 0x7f1400c4;
        public static int invalid_detail = 0x7f1400c5;
        public static int invalid_details = 0x7f1400c6;
        public static int invalid_playlist_credentials = 0x7f1400c7;
        public static int invalid_server_response = 0x7f1400c8;
        public static int invalid_server_url = 0x7f1400c9;
        public static int invalid_status = 0x7f1400ca;
        public static int item_deleted = 0x7f1400cb;
        public static int list_item_aspect_ratio = 0x7f1400f3;
        public static int load_cost = 0x7f1400f4;
        public static int login_user = 0x7f1400f6;
        public static int login_with_text_routing_page = 0x7f1400f7;
        public static int m3u_url_file = 0x7f140108;
        public static int margin_toggle = 0x7f140109;
        public static int match_parent = 0x7f14010a;
        public static int media_information = 0x7f140121;
        public static int mi__selected_audio_track = 0x7f140126;
        public static int mi__selected_subtitle_track = 0x7f140127;
        public static int mi__selected_video_track = 0x7f140128;
        public static int mi_bit_rate = 0x7f140129;
        public static int mi_channels = 0x7f14012a;
        public static int mi_codec = 0x7f14012b;
        public static int mi_frame_rate = 0x7f14012c;
        public static int mi_language = 0x7f14012d;
        public static int mi_length = 0x7f14012e;
        public static int mi_media = 0x7f14012f;
        public static int mi_pixel_format = 0x7f140130;
        public static int mi_player = 0x7f140131;
        public static int mi_profile_level = 0x7f140132;
        public static int mi_resolution = 0x7f140133;
        public static int mi_sample_rate = 0x7f140134;
        public static int mi_stream_fmt1 = 0x7f140135;
        public static int mi_type = 0x7f140136;
        public static int my_fav = 0x7f14018e;
        public static int name = 0x7f14018f;
        public static int native_decoder = 0x7f140190;
        public static int network_error_connection = 0x7f140192;
        public static int next_episode = 0x7f140193;
        public static int no = 0x7f140194;
        public static int no_announcement_found = 0x7f140195;
        public static int no_audio_found = 0x7f140196;
        public static int no_internet = 0x7f140197;
        public static int no_movie_or_series_found = 0x7f140198;
        public static int no_record_found = 0x7f140199;
        public static int no_subtitle_found = 0x7f14019a;
        public static int no_video_track_found = 0x7f14019b;
        public static int ok = 0x7f14019f;
        public static int orientation_toggle = 0x7f1401a2;
        public static int parent_first_snap_title = 0x7f1401a4;
        public static int parent_second_snap_title = 0x7f1401a5;
        public static int password = 0x7f1401a6;
        public static int ping = 0x7f1401b1;
        public static int ping_based = 0x7f1401b2;
        public static int ping_speed = 0x7f1401b3;
        public static int play_back_error = 0x7f1401b4;
        public static int play_next = 0x7f1401b5;
        public static int play_now = 0x7f1401b6;
        public static int playback_speed = 0x7f1401b7;
        public static int player_api = 0x7f1401b8;
        public static int playlist_already_exists_with_same_credentials_please_try_with_different_playlist = 0x7f1401b9;
        public static int playlist_authorising = 0x7f1401ba;
        public static int playlist_is_empty = 0x7f1401bb;
        public static int playlist_name = 0x7f1401bc;
        public static int please_wait = 0x7f1401bd;
        public static int please_wait_while_we_are_downloading_your_data = 0x7f1401be;
        public static int pref_key_enable_background_play = 0x7f1401bf;
        public static int pref_key_enable_detached_surface_texture = 0x7f1401c0;
        public static int pref_key_enable_no_view = 0x7f1401c1;
        public static int pref_key_enable_surface_view = 0x7f1401c2;
        public static int pref_key_enable_texture_view = 0x7f1401c3;
        public static int pref_key_last_directory = 0x7f1401c4;
        public static int pref_key_media_codec_handle_resolution_change = 0x7f1401c5;
        public static int pref_key_pixel_format = 0x7f1401c6;
        public static int pref_key_player = 0x7f1401c7;
        public static int pref_key_using_android_player = 0x7f1401c8;
        public static int pref_key_using_media_codec = 0x7f1401c9;
        public static int pref_key_using_media_codec_auto_rotate = 0x7f1401ca;
        public static int pref_key_using_mediadatasource = 0x7f1401cb;
        public static int pref_key_using_opensl_es = 0x7f1401cc;
        public static int pref_summary_enable_background_play = 0x7f1401cd;
        public static int pref_summary_enable_detached_surface_texture = 0x7f1401ce;
        public static int pref_summary_enable_no_view = 0x7f1401cf;
        public static int pref_summary_enable_surface_view = 0x7f1401d0;
        public static int pref_summary_enable_texture_view = 0x7f1401d1;
        public static int pref_summary_media_codec_handle_resolution_change = 0x7f1401d2;
        public static int pref_summary_using_android_player = 0x7f1401d3;
        public static int pref_summary_using_media_codec = 0x7f1401d4;
        public static int pref_summary_using_media_codec_auto_rotate = 0x7f1401d5;
        public static int pref_summary_using_mediadatasource = 0x7f1401d6;
        public static int pref_summary_using_opensl_es = 0x7f1401d7;
        public static int pref_title_enable_background_play = 0x7f1401d8;
        public static int pref_title_enable_detached_surface_texture = 0x7f1401d9;
        public static int pref_title_enable_no_view = 0x7f1401da;
        public static int pref_title_enable_surface_view = 0x7f1401db;
        public static int pref_title_enable_texture_view = 0x7f1401dc;
        public static int pref_title_general = 0x7f1401dd;
        public static int pref_title_ijkplayer_audio = 0x7f1401de;
        public static int pref_title_ijkplayer_video = 0x7f1401df;
        public static int pref_title_media_codec_handle_resolution_change = 0x7f1401e0;
        public static int pref_title_misc = 0x7f1401e1;
        public static int pref_title_pixel_format = 0x7f1401e2;
        public static int pref_title_player = 0x7f1401e3;
        public static int pref_title_render_view = 0x7f1401e4;
        public static int pref_title_using_android_player = 0x7f1401e5;
        public static int pref_title_using_media_codec = 0x7f1401e6;
        public static int pref_title_using_media_codec_auto_rotate = 0x7f1401e7;
        public static int pref_title_using_mediadatasource = 0x7f1401e8;
        public static int pref_title_using_opensl_es = 0x7f1401e9;
        public static int problem_host = 0x7f1401eb;
        public static int remove_fav = 0x7f1401ee;
        public static int restart_test = 0x7f1401ef;
        public static int resume = 0x7f1401f0;
        public static int save = 0x7f1401f1;
        public static int search_movies_or_series = 0x7f1401f4;
        public static int season_number = 0x7f1401f8;
        public static int seek_cost = 0x7f1401f9;
        public static int seek_load_cost = 0x7f1401fa;
        public static int server_address = 0x7f1401fc;
        public static int size = 0x7f140214;
        public static int small_play = 0x7f140215;
        public static int small_problem = 0x7f140216;
        public static int small_resume = 0x7f140217;
        public static int smarters = 0x7f140218;
        public static int software_decoder = 0x7f14021a;
        public static int speed = 0x7f14021b;
        public static int stalker_portal = 0x7f14021c;
        public static int submit_ = 0x7f14021e;
        public static int subtitle_font_size = 0x7f14021f;
        public static int subtitles_settings = 0x7f140220;
        public static int subtitles_tracks = 0x7f140221;
        public static int switch_playlist = 0x7f140224;
        public static int switch_to_dark_mode = 0x7f140226;
        public static int switch_to_light_mode = 0x7f140227;
        public static int tcp_speed = 0x7f140229;
        public static int terms_and_conditions = 0x7f14022b;
        public static int the_application_does_not_include_any_media_content = 0x7f14022c;
        public static int try_again = 0x7f140242;
        public static int unlimited = 0x7f140243;
        public static int up_next_in = 0x7f140244;
        public static int update = 0x7f140245;
        public static int update_playlist = 0x7f140246;
        public static int upload = 0x7f140247;
        public static int uploaded_data = 0x7f140248;
        public static int url_not_working = 0x7f140249;
        public static int user_added = 0x7f14024a;
        public static int username = 0x7f14024c;
        public static int username_password_and_url_are_supplied_by_tv_service_provider = 0x7f14024d;
        public static int username_with_cllon = 0x7f14024f;
        public static int v_cache = 0x7f140252;
        public static int vdec = 0x7f140253;
        public static int video_tracks = 0x7f140255;
        public static int watch_now = 0x7f140256;
        public static int watch_trailer = 0x7f140257;
        public static int website_url_smarters = 0x7f140258;
        public static int wrap_parent = 0x7f140259;
        public static int yes = 0x7f14025a;
        public static int you_account_status_is = 0x7f14025b;
        public static int you_playlist_does_not_have_any_movie_or_series_do_you_want_to_import_it_again = 0x7f14025c;
        public static int your_account_is_invalid_or_has_expired = 0x7f14025d;
        public static int your_name = 0x7f14025e;

        private string() {
        }
    }

    public static final class style {
        public static int Animation = 0x7f150002;
        public static int AppTheme = 0x7f15000a;
        public static int AppTheme_BitterSweet = 0x7f15000b;
        public static int AppTheme_Brown = 0x7f15000c;
        public static int AppTheme_FacebookBlue = 0x7f15000d;
        public static int AppTheme_Green = 0x7f15000e;
        public static int AppTheme_Mustard = 0x7f15000f;
        public static int AppTheme_OliveGreen = 0x7f150010;
        public static int AppTheme_Onion = 0x7f150011;
        public static int AppTheme_Orange = 0x7f150012;
        public static int AppTheme_ParrotGreen = 0x7f150013;
        public static int AppTheme_PeacockBlue = 0x7f150014;
        public static int AppTheme_Pink = 0x7f150015;
        public static int AppTheme_Purple = 0x7f150016;
        public static int AppTheme_Red = 0x7f150017;
        public static int AppTheme_RoseGold = 0x7f150018;
        public static int AppTheme_SeaGreen = 0x7f150019;
        public static int BaseTheme = 0x7f15012b;
        public static int CustomRadioButtonGreen = 0x7f15012f;
        public static int CustomRadioButtonWhite = 0x7f150130;
        public static int hpSeekbar2 = 0x7f150539;
        public static int roundedCornersImageView = 0x7f15053a;
        public static int tallerBarStyle = 0x7f15053b;
        public static int whiteLoader = 0x7f15053c;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomTextView_outerShadowRadius;
        public static int CustomTextView_strokeColor = 0x00000001;
        public static int CustomTextView_strokeJoinStyle = 0x00000002;
        public static int CustomTextView_strokeMiter = 0x00000003;
        public static int CustomTextView_strokeWidth = 0x00000004;
        public static int HorizontalListView_android_divider = 0x00000001;
        public static int HorizontalListView_android_fadingEdgeLength;
        public static int HorizontalListView_android_requiresFadingEdge = 0x00000002;
        public static int HorizontalListView_dividerWidth = 0x00000003;
        public static int IjkListPreference_entrySummaries;
        public static int SpeechOrbView_repeatMode;
        public static int[] CustomTextView = new int[]{
            0x7f040446, 0x7f040576, 0x7f040577, 0x7f040578, 0x7f040579
        };
        public static int[] HorizontalListView = new int[]{
            0x010100e0, 0x01010129, 0x010103a5, 0x7f0401ba
        };
        public static int[] IjkListPreference = new int[]{
            0x7f0401fc
        };
        public static int[] SpeechOrbView = new int[]{
            0x7f0404c1
        };

        private styleable() {
        }
    }

    public static final class transition {
        public static int shared_element_transition = 0x7f170012;

        private transition() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f180000;
        public static int data_extraction_rules = 0x7f180001;

        private xml() {
        }
    }
}
