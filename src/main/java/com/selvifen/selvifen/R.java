package com.selvifen.selvifen;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int fullscreenBackgroundColor = 0x7f040209;
        public static final int fullscreenTextColor = 0x7f04020a;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int home_playlist_first_item_width = 0x7f0700c8;
        public static final int home_playlist_item_banner_width = 0x7f0700c9;
        public static final int home_playlist_item_height = 0x7f0700ca;
        public static final int home_playlist_item_padding = 0x7f0700cb;
        public static final int text_margin = 0x7f070285;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int artwork_play_bg = 0x7f080056;
        public static final int avatar = 0x7f080057;
        public static final int bd_logo = 0x7f08005a;
        public static final int bd_round_corner_gray_4 = 0x7f08005b;
        public static final int bg_bottom_round_corner_gray_3 = 0x7f08005c;
        public static final int bg_bottom_round_corner_gray_4 = 0x7f08005d;
        public static final int bg_full_round_gray_3 = 0x7f08005e;
        public static final int bg_pink_left_bottom_corner = 0x7f08005f;
        public static final int bg_round_corner_gray_2 = 0x7f080060;
        public static final int bg_round_corner_gray_3 = 0x7f080061;
        public static final int bg_round_corner_pink = 0x7f080062;
        public static final int bg_round_medium_corner_gray_2 = 0x7f080063;
        public static final int selvifen_spinner = 0x7f080064;
        public static final int selvifen_spinner_transparent = 0x7f080065;
        public static final int bottom_menu_bg = 0x7f080066;
        public static final int bottom_menu_selected_bg = 0x7f080067;
        public static final int button_round_bg_gray_4 = 0x7f080071;
        public static final int button_round_ping_bg = 0x7f080072;
        public static final int collection_btn_bg = 0x7f0800ac;
        public static final int collection_item_delete_bg = 0x7f0800ad;
        public static final int collection_item_star_bg = 0x7f0800ae;
        public static final int connection_error = 0x7f0800c2;
        public static final int custom_thumb = 0x7f0800c3;
        public static final int custom_trac = 0x7f0800c4;
        public static final int empty_artwork_placeholder = 0x7f0800cb;
        public static final int empty_playlist_bg = 0x7f0800cc;
        public static final int empty_state = 0x7f0800cd;
        public static final int header_menu_bg_left = 0x7f0800d0;
        public static final int header_menu_bg_right = 0x7f0800d1;
        public static final int header_rounded_corners = 0x7f0800d2;
        public static final int ic_add = 0x7f0800d3;
        public static final int ic_add_collection = 0x7f0800d4;
        public static final int ic_add_device = 0x7f0800d5;
        public static final int ic_add_wallet = 0x7f0800d6;
        public static final int ic_artist_menu = 0x7f0800d7;
        public static final int ic_artist_new = 0x7f0800d8;
        public static final int ic_back = 0x7f0800db;
        public static final int ic_selvifen_collection = 0x7f0800dc;
        public static final int ic_cast = 0x7f0800dd;
        public static final int ic_catalog = 0x7f0800de;
        public static final int ic_check_mark = 0x7f0800df;
        public static final int ic_close = 0x7f0800e2;
        public static final int ic_collections_new = 0x7f0800e3;
        public static final int ic_devices = 0x7f0800e4;
        public static final int ic_digital_canvas = 0x7f0800e7;
        public static final int ic_displays = 0x7f0800e8;
        public static final int ic_displays_new = 0x7f0800e9;
        public static final int ic_edit_collection = 0x7f0800ea;
        public static final int ic_expand = 0x7f0800eb;
        public static final int ic_favorite = 0x7f0800ec;
        public static final int ic_fb = 0x7f0800ed;
        public static final int ic_featured_art = 0x7f0800ee;
        public static final int ic_followed = 0x7f0800ef;
        public static final int ic_home_new = 0x7f080110;
        public static final int ic_insta = 0x7f080111;
        public static final int ic_launcher_background = 0x7f080113;
        public static final int ic_launcher_foreground = 0x7f080114;
        public static final int ic_log_out = 0x7f080115;
        public static final int ic_manage_wallets = 0x7f080119;
        public static final int ic_media_player = 0x7f08011e;
        public static final int ic_meta_mask = 0x7f080121;
        public static final int ic_mobile_app_control = 0x7f080122;
        public static final int ic_nft = 0x7f0801a8;
        public static final int ic_no = 0x7f0801a9;
        public static final int ic_options = 0x7f0801aa;
        public static final int ic_paste = 0x7f0801ab;
        public static final int ic_play = 0x7f0801ac;
        public static final int ic_private_uploads = 0x7f0801ad;
        public static final int ic_remove = 0x7f0801ae;
        public static final int ic_search = 0x7f0801af;
        public static final int ic_setting_app_in_collection = 0x7f0801b0;
        public static final int ic_setting_digigal_canvas = 0x7f0801b1;
        public static final int ic_setting_help = 0x7f0801b2;
        public static final int ic_setting_password = 0x7f0801b3;
        public static final int ic_setting_purchases = 0x7f0801b4;
        public static final int ic_setting_subscription = 0x7f0801b5;
        public static final int ic_setting_user = 0x7f0801b6;
        public static final int ic_settings = 0x7f0801b7;
        public static final int ic_share = 0x7f0801b8;
        public static final int ic_shopping_cart = 0x7f0801b9;
        public static final int ic_smart_tv = 0x7f0801ba;
        public static final int ic_snapchat = 0x7f0801bb;
        public static final int ic_star_new = 0x7f0801bc;
        public static final int ic_subscription_displays = 0x7f0801bd;
        public static final int ic_success = 0x7f0801be;
        public static final int ic_tiktok = 0x7f0801bf;
        public static final int ic_twitter = 0x7f0801c0;
        public static final int ic_wallet_connect = 0x7f0801ca;
        public static final int ic_warning = 0x7f0801cb;
        public static final int ic_www = 0x7f0801cc;
        public static final int ic_yes = 0x7f0801cd;
        public static final int overview_1 = 0x7f080214;
        public static final int overview_2 = 0x7f080215;
        public static final int overview_3 = 0x7f080216;
        public static final int overview_bg_gradient = 0x7f080217;
        public static final int radial_gradient = 0x7f080241;
        public static final int selected_device_bg_border = 0x7f080243;
    }

    public static final class id {
        private id() {
        }

        public static final int about_artist = 0x7f09000e;
        public static final int action_btn = 0x7f09003c;
        public static final int addArtworksPlaylistActivity = 0x7f090051;
        public static final int add_artwork = 0x7f090052;
        public static final int add_collection = 0x7f090053;
        public static final int add_new_device = 0x7f090054;
        public static final int add_to_col = 0x7f090055;
        public static final int add_to_collection = 0x7f090056;
        public static final int add_to_fav = 0x7f090057;
        public static final int add_to_favourite_1 = 0x7f090058;
        public static final int add_to_favourite_2 = 0x7f090059;
        public static final int add_wallet = 0x7f09005a;
        public static final int all = 0x7f09005f;
        public static final int appBarLayout = 0x7f090066;
        public static final int app_bar_home = 0x7f090067;
        public static final int app_settings_appbar = 0x7f090068;
        public static final int app_settings_back = 0x7f090069;
        public static final int app_version = 0x7f09006a;
        public static final int artist_artwork_star = 0x7f09006c;
        public static final int artist_bio = 0x7f09006d;
        public static final int artist_details_artwork = 0x7f09006e;
        public static final int artist_details_artwork_artist_img = 0x7f09006f;
        public static final int artist_details_artwork_artist_name = 0x7f090070;
        public static final int artist_details_artwork_price = 0x7f090071;
        public static final int artist_details_banner = 0x7f090072;
        public static final int artist_details_bio = 0x7f090073;
        public static final int artist_details_image = 0x7f090074;
        public static final int artist_details_img_container = 0x7f090075;
        public static final int artist_details_layout = 0x7f090076;
        public static final int artist_details_name = 0x7f090077;
        public static final int artist_details_playlist = 0x7f090078;
        public static final int artist_follow = 0x7f090079;
        public static final int artist_image = 0x7f09007a;
        public static final int artist_menu = 0x7f09007b;
        public static final int artist_name = 0x7f09007c;
        public static final int artist_name_activity_playlist = 0x7f09007d;
        public static final int artist_name_in_details = 0x7f09007e;
        public static final int artist_profile_pic = 0x7f09007f;
        public static final int artist_profile_pic_in_detail = 0x7f090080;
        public static final int artist_share = 0x7f090081;
        public static final int artists = 0x7f090082;
        public static final int artists_container = 0x7f090083;
        public static final int artists_list = 0x7f090084;
        public static final int artists_list2 = 0x7f090085;
        public static final int artists_size = 0x7f090086;
        public static final int artworkImagePlaylistActivity = 0x7f090087;
        public static final int artworkListPlaylistActivity = 0x7f090088;
        public static final int artworkNamePlaylistActivity = 0x7f090089;
        public static final int artwork_artist_image = 0x7f09008a;
        public static final int artwork_artist_img = 0x7f09008b;
        public static final int artwork_artist_name = 0x7f09008c;
        public static final int artwork_container = 0x7f09008d;
        public static final int artwork_desc = 0x7f09008e;
        public static final int artwork_image = 0x7f09008f;
        public static final int artwork_img = 0x7f090090;
        public static final int artwork_item = 0x7f090091;
        public static final int artwork_layout = 0x7f090092;
        public static final int artwork_name = 0x7f090093;
        public static final int artwork_name_in_detail = 0x7f090094;
        public static final int artwork_options = 0x7f090095;
        public static final int artwork_title = 0x7f090096;
        public static final int artworks = 0x7f090097;
        public static final int artworks_container = 0x7f090098;
        public static final int artworks_number = 0x7f090099;
        public static final int artworks_size = 0x7f09009a;
        public static final int authorNamePlaylistActivity = 0x7f09009e;
        public static final int backPlaylistActivity = 0x7f0900a3;
        public static final int bgMainFrag = 0x7f0900b0;
        public static final int bottom_layout = 0x7f0900b5;
        public static final int bottom_navigation_artists = 0x7f0900b6;
        public static final int bottom_navigation_collections = 0x7f0900b7;
        public static final int bottom_navigation_displays = 0x7f0900b8;
        public static final int bottom_navigation_home = 0x7f0900b9;
        public static final int bottom_sheet = 0x7f0900ba;
        public static final int buttons_1 = 0x7f0900cb;
        public static final int buttons_2 = 0x7f0900cc;
        public static final int cancelBtnNewPlaylistDialog = 0x7f0900cf;
        public static final int castDeviceCheck = 0x7f0900d5;
        public static final int castDeviceContainer = 0x7f0900d6;
        public static final int castDeviceName = 0x7f0900d7;
        public static final int change_password = 0x7f0900ee;
        public static final int change_password_back = 0x7f0900ef;
        public static final int change_pwd = 0x7f0900f0;
        public static final int change_pwd_appbar = 0x7f0900f1;
        public static final int click_layout = 0x7f0900fc;
        public static final int closeArtistFrag = 0x7f090100;
        public static final int close_btn = 0x7f090101;
        public static final int close_list = 0x7f090102;
        public static final int collection_appbar = 0x7f090106;
        public static final int collection_artworks_appbar = 0x7f090107;
        public static final int collection_artworks_recyclerview = 0x7f090108;
        public static final int collection_banner = 0x7f090109;
        public static final int collection_follow = 0x7f09010a;
        public static final int collection_img = 0x7f09010b;
        public static final int collection_item = 0x7f09010c;
        public static final int collection_loader = 0x7f09010d;
        public static final int collection_name = 0x7f09010e;
        public static final int collection_title = 0x7f09010f;
        public static final int collections = 0x7f090110;
        public static final int collections_back = 0x7f090111;
        public static final int collections_btn = 0x7f090112;
        public static final int collections_container = 0x7f090113;
        public static final int collections_size = 0x7f090114;
        public static final int collector_card = 0x7f090115;
        public static final int collector_subscribe = 0x7f090116;
        public static final int connect_wallet = 0x7f090119;
        public static final int container = 0x7f09011b;
        public static final int createBtnNewPlaylistDialog = 0x7f090126;
        public static final int created_btn = 0x7f090127;
        public static final int current_password = 0x7f090129;
        public static final int current_plan = 0x7f09012a;
        public static final int deleteLinearLayoutPlaylistActivity = 0x7f090134;
        public static final int delete_artwork = 0x7f090135;
        public static final int delete_playlist = 0x7f090136;
        public static final int details_container = 0x7f09013e;
        public static final int deviceItemDeviceList = 0x7f09013f;
        public static final int device_id_edit = 0x7f090140;
        public static final int device_list = 0x7f090141;
        public static final int device_name_edit = 0x7f090142;
        public static final int device_orientation = 0x7f090143;
        public static final int device_settings = 0x7f090144;
        public static final int device_settings_delete = 0x7f090145;
        public static final int device_settings_save = 0x7f090146;
        public static final int devicesListRecyclerView = 0x7f090147;
        public static final int devices_list = 0x7f090148;
        public static final int devices_list2 = 0x7f090149;
        public static final int devices_list_container = 0x7f09014a;
        public static final int devices_list_container2 = 0x7f09014b;
        public static final int devices_loader = 0x7f09014c;
        public static final int digital_canvas = 0x7f09014e;
        public static final int display_settings_container = 0x7f090156;
        public static final int displays_appbar = 0x7f090157;
        public static final int dot1 = 0x7f090159;
        public static final int editPlaylistActivity = 0x7f090167;
        public static final int editPlaylistActivityDone = 0x7f090168;
        public static final int edit_artwork_collection = 0x7f090169;
        public static final int edit_artwork_layout = 0x7f09016a;
        public static final int edit_collection = 0x7f09016b;
        public static final int emptyPlaylistPlaylistActivity = 0x7f09016e;
        public static final int emptyStateHeading = 0x7f09016f;
        public static final int emptyStateHeadingPlaylistActivity = 0x7f090170;
        public static final int fb = 0x7f09017d;
        public static final int follow = 0x7f09018c;
        public static final int follow_collection = 0x7f09018d;
        public static final int follow_collection2 = 0x7f09018e;
        public static final int follow_collection_container = 0x7f09018f;
        public static final int followed_btn = 0x7f090190;
        public static final int follower_count = 0x7f090191;
        public static final int follower_no = 0x7f090192;
        public static final int followers_back = 0x7f090193;
        public static final int followers_list = 0x7f090194;
        public static final int following_list = 0x7f090195;
        public static final int following_no = 0x7f090196;
        public static final int forgot_password = 0x7f090198;
        public static final int forgot_pwd_back = 0x7f090199;
        public static final int forgot_pwd_email = 0x7f09019a;
        public static final int forgot_pwd_next = 0x7f09019b;
        public static final int free_card = 0x7f09019d;
        public static final int free_subscribe = 0x7f09019e;
        public static final int get_started = 0x7f0901a0;
        public static final int help_center = 0x7f0901ac;
        public static final int home_feature_collection = 0x7f0901b0;
        public static final int home_frag_list = 0x7f0901b1;
        public static final int home_swipe_refresh = 0x7f0901b2;
        public static final int horizontal_btns = 0x7f0901b4;
        public static final int icons_container = 0x7f0901ba;
        public static final int idPBLoading = 0x7f0901bb;
        public static final int info_to_swipe = 0x7f0901c6;
        public static final int insta = 0x7f0901c7;
        public static final int interval_type = 0x7f0901c8;
        public static final int join_free = 0x7f0901d1;
        public static final int line_1 = 0x7f0901dc;
        public static final int line_2 = 0x7f0901dd;
        public static final int line_3 = 0x7f0901de;
        public static final int line_4 = 0x7f0901df;
        public static final int loaderSplashActivity = 0x7f0901e6;
        public static final int lod_out = 0x7f0901e8;
        public static final int loginActivity = 0x7f0901e9;
        public static final int login_appbar_text = 0x7f0901ea;
        public static final int login_container = 0x7f0901eb;
        public static final int login_email = 0x7f0901ec;
        public static final int login_password = 0x7f0901ed;
        public static final int mainFrameLayout = 0x7f0901ee;
        public static final int main_container = 0x7f0901ef;
        public static final int main_layout = 0x7f0901f0;
        public static final int manage_subscription = 0x7f0901f1;
        public static final int manage_subscription_appbar = 0x7f0901f2;
        public static final int manage_wallet_appbar = 0x7f0901f3;
        public static final int manage_wallet_back = 0x7f0901f4;
        public static final int manage_wallets = 0x7f0901f5;
        public static final int media_route_button = 0x7f09020e;
        public static final int media_route_menu_item = 0x7f09020f;
        public static final int menuBackBtn = 0x7f090210;
        public static final int meta_mask_wallet = 0x7f090214;
        public static final int my_playlist_parent_layout = 0x7f09026d;
        public static final int nameDeviceList = 0x7f09026e;
        public static final int nestedSV = 0x7f090276;
        public static final int new_artwork_collection = 0x7f09027a;
        public static final int new_artwork_name = 0x7f09027b;
        public static final int new_artwork_qr_link = 0x7f09027c;
        public static final int new_collection_desc = 0x7f09027d;
        public static final int new_collection_name = 0x7f09027e;
        public static final int new_password = 0x7f09027f;
        public static final int next_bill_date = 0x7f090280;
        public static final int no_device_placeholder = 0x7f090283;
        public static final int no_device_text = 0x7f090284;
        public static final int no_of_artworks = 0x7f090285;
        public static final int no_of_followers = 0x7f090286;
        public static final int open_app_in_collection = 0x7f090290;
        public static final int open_devices = 0x7f090291;
        public static final int overview_bg = 0x7f090295;
        public static final int overview_body = 0x7f090296;
        public static final int overview_title = 0x7f090297;
        public static final int overview_view_pager = 0x7f090298;
        public static final int owned_btn = 0x7f090299;
        public static final int pair_canvas = 0x7f09029b;
        public static final int pair_player = 0x7f09029c;
        public static final int pair_skip = 0x7f09029d;
        public static final int pair_success = 0x7f09029e;
        public static final int pair_tv = 0x7f09029f;
        public static final int patron_card = 0x7f0902a8;
        public static final int patron_subscribe = 0x7f0902a9;
        public static final int play_4k = 0x7f0902ad;
        public static final int play_artwork = 0x7f0902ae;
        public static final int play_artwork_on_device = 0x7f0902af;
        public static final int play_audio = 0x7f0902b0;
        public static final int play_fab_btn = 0x7f0902b1;
        public static final int playlistContentItemImage = 0x7f0902b2;
        public static final int playlistImagePlaylistFragment = 0x7f0902b3;
        public static final int playlistListItemDesc = 0x7f0902b4;
        public static final int playlistListItemImage = 0x7f0902b5;
        public static final int playlistListItemTitle = 0x7f0902b6;
        public static final int playlistNameAddedToPlaylistDialog = 0x7f0902b7;
        public static final int playlistNamePlaylistActivity = 0x7f0902b8;
        public static final int playlistRecyclerViewPlaylistFrag = 0x7f0902b9;
        public static final int playlist_content_item_root_ll = 0x7f0902ba;
        public static final int playlist_header_image = 0x7f0902bb;
        public static final int playlist_item_desc = 0x7f0902bc;
        public static final int playlist_item_name = 0x7f0902bd;
        public static final int playlist_list_rv = 0x7f0902be;
        public static final int playlist_list_title = 0x7f0902bf;
        public static final int preview = 0x7f0902c2;
        public static final int price = 0x7f0902c3;
        public static final int privacy_policy = 0x7f0902c5;
        public static final int purchase = 0x7f0902c9;
        public static final int remove_artwork = 0x7f0902cd;
        public static final int remove_artwork_from_col = 0x7f0902ce;
        public static final int remove_wallet = 0x7f0902cf;
        public static final int repeat_new_password = 0x7f0902d0;
        public static final int restore_purchases = 0x7f0902d1;
        public static final int retry = 0x7f0902d2;
        public static final int scanner_appBarLayout = 0x7f0902de;
        public static final int scanner_back = 0x7f0902df;
        public static final int scanner_toolbar = 0x7f0902e0;
        public static final int scroll_view = 0x7f0902e6;
        public static final int search = 0x7f0902e8;
        public static final int search_ET = 0x7f0902e9;
        public static final int search_artist_name = 0x7f0902ea;
        public static final int search_artists_list = 0x7f0902eb;
        public static final int search_artwork_list = 0x7f0902ec;
        public static final int search_btn = 0x7f0902ef;
        public static final int search_button = 0x7f0902f0;
        public static final int search_collection_list = 0x7f0902f2;
        public static final int search_container = 0x7f0902f3;
        public static final int search_loader = 0x7f0902f6;
        public static final int search_text = 0x7f0902fa;
        public static final int see_all = 0x7f0902fd;
        public static final int see_all_appbar = 0x7f0902fe;
        public static final int see_all_artists = 0x7f0902ff;
        public static final int see_all_artworks = 0x7f090300;
        public static final int see_all_collections = 0x7f090301;
        public static final int see_all_featured = 0x7f090302;
        public static final int see_more = 0x7f090303;
        public static final int select_artwork = 0x7f090306;
        public static final int selected_artist_name = 0x7f090309;
        public static final int settings = 0x7f09030b;
        public static final int settingsDeviceList = 0x7f09030c;
        public static final int settings_appbar = 0x7f09030d;
        public static final int settings_back = 0x7f09030e;
        public static final int share = 0x7f09030f;
        public static final int share_artwork = 0x7f090310;
        public static final int show_details = 0x7f090317;
        public static final int show_logo = 0x7f090318;
        public static final int show_qr = 0x7f090319;
        public static final int sign_in_btn = 0x7f09031a;
        public static final int sign_up_btn = 0x7f09031b;
        public static final int signin_btn = 0x7f09031c;
        public static final int signup_email = 0x7f09031d;
        public static final int signup_next = 0x7f09031e;
        public static final int signup_password = 0x7f09031f;
        public static final int signup_repeat_password = 0x7f090320;
        public static final int snap_chat = 0x7f090329;
        public static final int spinner = 0x7f09032d;
        public static final int spinnerContainer = 0x7f09032e;
        public static final int steps = 0x7f090344;
        public static final int subscribe1 = 0x7f090349;
        public static final int subscribe2 = 0x7f09034a;
        public static final int subscription_back = 0x7f09034b;
        public static final int subscription_header = 0x7f09034c;
        public static final int switch_art = 0x7f09034f;
        public static final int tab_btns = 0x7f090351;
        public static final int terms_of_use = 0x7f090360;
        public static final int thumbnail = 0x7f090377;
        public static final int tiktok = 0x7f090378;
        public static final int time_controls = 0x7f09037a;
        public static final int time_interval = 0x7f09037b;
        public static final int toolbar = 0x7f090381;
        public static final int toolbar_artworks = 0x7f090382;
        public static final int toolbar_devices = 0x7f090383;
        public static final int tv_image = 0x7f090391;
        public static final int twitter = 0x7f090392;
        public static final int upload_artwork = 0x7f090397;
        public static final int upload_artwork_layout = 0x7f090398;
        public static final int user_banner = 0x7f09039a;
        public static final int user_details_container = 0x7f09039b;
        public static final int user_email = 0x7f09039c;
        public static final int user_img = 0x7f09039d;
        public static final int user_img_container = 0x7f09039e;
        public static final int user_name = 0x7f09039f;
        public static final int video_view = 0x7f0903a1;
        public static final int view_qr_code = 0x7f0903a3;
        public static final int wallet_address = 0x7f0903ab;
        public static final int wallet_container = 0x7f0903ac;
        public static final int wallet_dialog_close = 0x7f0903ad;
        public static final int wallet_dialog_layout = 0x7f0903ae;
        public static final int wallet_failed_back = 0x7f0903af;
        public static final int wallet_link = 0x7f0903b0;
        public static final int wallet_link_failed = 0x7f0903b1;
        public static final int wallet_link_success = 0x7f0903b2;
        public static final int wallet_loader = 0x7f0903b3;
        public static final int wallet_skip = 0x7f0903b4;
        public static final int wallet_success_next = 0x7f0903b5;
        public static final int wallets_recycler_view = 0x7f0903b6;
        public static final int www = 0x7f0903bf;
        public static final int your_collections_btn = 0x7f0903c2;
    }

    public static final class string {
        private string() {
        }

        public static final int add_display = 0x7f10001b;
        public static final int add_new = 0x7f10001c;
        public static final int app_name = 0x7f10001e;
        public static final int back = 0x7f100020;
        public static final int cast_id = 0x7f100036;
        public static final int change_art_every = 0x7f100052;
        public static final int change_password = 0x7f100053;
        public static final int choose_a_wallet = 0x7f100058;
        public static final int choose_display = 0x7f100059;
        public static final int choose_subscription = 0x7f10005a;
        public static final int com_crashlytics_android_build_id = 0x7f10005c;
        public static final int connect_wallet = 0x7f10006f;
        public static final int connect_wallet_text = 0x7f100070;
        public static final int current_password = 0x7f100071;
        public static final int default_web_client_id = 0x7f100072;
        public static final int delete = 0x7f100073;
        public static final int device_id = 0x7f100074;
        public static final int device_name = 0x7f100075;
        public static final int digital_canvas = 0x7f100076;
        public static final int display_orientation = 0x7f100077;
        public static final int display_paired_successfully = 0x7f100078;
        public static final int display_settings = 0x7f100079;
        public static final int dummy_button = 0x7f10007a;
        public static final int dummy_content = 0x7f10007b;
        public static final int email = 0x7f10007c;
        public static final int empty_state_connection_error = 0x7f10007d;
        public static final int empty_state_connection_error_subheading = 0x7f10007e;
        public static final int empty_state_playlist_heading = 0x7f10007f;
        public static final int empty_state_playlist_subheading_heading = 0x7f100080;
        public static final int empty_state_playlists_heading = 0x7f100081;
        public static final int empty_state_playlists_subheading_heading = 0x7f100082;
        public static final int firebase_database_url = 0x7f100087;
        public static final int follow = 0x7f100088;
        public static final int following = 0x7f100089;
        public static final int forgot_password = 0x7f10008a;
        public static final int gcm_defaultSenderId = 0x7f10008b;
        public static final int get_started = 0x7f10008c;
        public static final int google_api_key = 0x7f10008d;
        public static final int google_app_id = 0x7f10008e;
        public static final int google_crash_reporting_api_key = 0x7f10008f;
        public static final int google_storage_bucket = 0x7f100090;
        public static final int hello_blank_fragment = 0x7f100091;
        public static final int help_center = 0x7f100092;
        public static final int low_storage_error = 0x7f100096;
        public static final int manage_subscription = 0x7f1000b0;
        public static final int manage_wallets = 0x7f1000b1;
        public static final int new_password = 0x7f100105;
        public static final int next = 0x7f100106;
        public static final int no_camera_permission = 0x7f100107;
        public static final int no_pair_text = 0x7f100108;
        public static final int open_app_in_my_collections = 0x7f100109;
        public static final int overview_text_1 = 0x7f10010a;
        public static final int overview_text_2 = 0x7f10010b;
        public static final int overview_text_3 = 0x7f10010c;
        public static final int overview_title_1 = 0x7f10010d;
        public static final int overview_title_2 = 0x7f10010e;
        public static final int overview_title_3 = 0x7f10010f;
        public static final int pair = 0x7f100110;
        public static final int password = 0x7f100111;
        public static final int play = 0x7f100117;
        public static final int play_audio = 0x7f100118;
        public static final int privacy_policy = 0x7f100119;
        public static final int project_id = 0x7f10011a;
        public static final int repeat_new_password = 0x7f10011b;
        public static final int repeat_password = 0x7f10011c;
        public static final int restore_purchases = 0x7f10011d;
        public static final int save = 0x7f10011e;
        public static final int see_all = 0x7f100120;
        public static final int settings = 0x7f100121;
        public static final int sign_in = 0x7f100122;
        public static final int sign_up = 0x7f100123;
        public static final int skip = 0x7f100124;
        public static final int subscription = 0x7f100126;
        public static final int switch_art = 0x7f100127;
        public static final int terms_of_use = 0x7f100128;
        public static final int title_activity_artwork = 0x7f100129;
    }

    public static final class style {
        private style() {
        }

        public static final int AddedToPlaylistDialogTheme = 0x7f110000;
        public static final int AppCompatAlertDialogStyle = 0x7f110009;
        public static final int AppTheme = 0x7f11000a;
        public static final int AppTheme_Fullscreen = 0x7f11000b;
        public static final int BottomSheetDialog = 0x7f110115;
        public static final int ButtonStyle = 0x7f110116;
        public static final int Loading_Dialog_Theme = 0x7f11012e;
        public static final int SheetDialog = 0x7f110181;
        public static final int ThemeOverlay_Selvifen_FullscreenContainer = 0x7f110279;
        public static final int Widget_AppTheme_ActionBar_Fullscreen = 0x7f11031e;
        public static final int Widget_AppTheme_ButtonBar_Fullscreen = 0x7f11031f;
        public static final int bottomSheetStyleWrapper = 0x7f110434;
        public static final int popupStyle = 0x7f110435;
    }

    public static final class styleable {
        private styleable() {
        }
        public static final int[] FullscreenAttrs = { 0x7f040209, 0x7f04020a };
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
    }

    public static final class color {
        private color() {
        }

        public static final int accent = 0x7f060019;
        public static final int black = 0x7f060022;
        public static final int black_overlay = 0x7f060023;
        public static final int blue = 0x7f060024;
        public static final int bottom_menu_text = 0x7f060025;
        public static final int green = 0x7f060085;
        public static final int light_blue_600 = 0x7f060088;
        public static final int light_blue_900 = 0x7f060089;
        public static final int light_blue_A200 = 0x7f06008a;
        public static final int light_blue_A400 = 0x7f06008b;
        public static final int primary_1 = 0x7f060272;
        public static final int primary_2 = 0x7f060273;
        public static final int primary_3 = 0x7f060274;
        public static final int primary_4 = 0x7f060275;
        public static final int primary_6 = 0x7f060276;
        public static final int unselected_bottom_menu_item = 0x7f060291;
        public static final int white = 0x7f060292;
    }

    public static final class array {
        private array() {
        }

        public static final int device_orientation = 0x7f030002;
        public static final int interval_format = 0x7f030003;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_artwork = 0x7f0c001c;
        public static final int activity_cast_device_setting = 0x7f0c001d;
        public static final int activity_change_password = 0x7f0c001e;
        public static final int activity_connection_error = 0x7f0c001f;
        public static final int activity_display_settings = 0x7f0c0020;
        public static final int activity_followers_list = 0x7f0c0021;
        public static final int activity_login = 0x7f0c0022;
        public static final int activity_main = 0x7f0c0023;
        public static final int activity_manage_subscription = 0x7f0c0024;
        public static final int activity_manage_wallets = 0x7f0c0025;
        public static final int activity_overview = 0x7f0c0026;
        public static final int activity_playlist = 0x7f0c0027;
        public static final int activity_playlist_item = 0x7f0c0028;
        public static final int activity_qrscanner = 0x7f0c0029;
        public static final int activity_settings = 0x7f0c002a;
        public static final int activity_splash = 0x7f0c002b;
        public static final int activity_user_playlist_artwork_view = 0x7f0c002c;
        public static final int activity_user_profile = 0x7f0c002d;
        public static final int add_collection_dialog = 0x7f0c002e;
        public static final int added_to_playlist_dialog = 0x7f0c002f;
        public static final int artist_artwork_item = 0x7f0c0030;
        public static final int artwork_details = 0x7f0c0031;
        public static final int collection_artwork_item = 0x7f0c003e;
        public static final int collection_item = 0x7f0c003f;
        public static final int displays_item = 0x7f0c0050;
        public static final int featured_collection_artwork_item = 0x7f0c0052;
        public static final int fragment_artist_details = 0x7f0c0053;
        public static final int fragment_artist_list_item = 0x7f0c0054;
        public static final int fragment_artists = 0x7f0c0055;
        public static final int fragment_choose_subscription = 0x7f0c0056;
        public static final int fragment_collection_artworks = 0x7f0c0057;
        public static final int fragment_collections = 0x7f0c0058;
        public static final int fragment_connect_wallet = 0x7f0c0059;
        public static final int fragment_device_details = 0x7f0c005a;
        public static final int fragment_displays = 0x7f0c005b;
        public static final int fragment_forgot_password = 0x7f0c005c;
        public static final int fragment_home = 0x7f0c005d;
        public static final int fragment_pair = 0x7f0c005e;
        public static final int fragment_search = 0x7f0c005f;
        public static final int fragment_see_all_collection = 0x7f0c0060;
        public static final int fragment_sign_in = 0x7f0c0061;
        public static final int over_view = 0x7f0c00b1;
        public static final int playlist_list_item = 0x7f0c00b2;
        public static final int playlist_list_item_container = 0x7f0c00b3;
        public static final int search_artwork_item = 0x7f0c00b4;
        public static final int search_collection_item = 0x7f0c00b5;
        public static final int sign_up_fragment = 0x7f0c00b9;
        public static final int upload_artwork = 0x7f0c00cb;
        public static final int wallet_dialog = 0x7f0c00cc;
        public static final int wallet_item = 0x7f0c00cd;
    }

    public static final class anim {
        private anim() {
        }

        public static final int dialog_slide_bottom_transition = 0x7f01001c;
        public static final int dialog_slide_up_transition = 0x7f01001d;
    }

    public static final class menu {
        private menu() {
        }

        public static final int artwork_menu_options = 0x7f0d0000;
        public static final int cast = 0x7f0d0001;
    }
}
