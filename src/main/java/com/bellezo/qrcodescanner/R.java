package com.bellezo.qrcodescanner;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int card_elevation = 2130837504;

        private animator() {
        }
    }

    public static final class color {
        public static int btn_background = 2131034151;
        public static int cardBackground = 2131034154;
        public static int colorAccent = 2131034159;
        public static int colorBorder = 2131034160;
        public static int colorGrey = 2131034161;
        public static int colorGreyDark = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int colorSecondaryText = 2131034165;
        public static int colorWhite = 2131034166;
        public static int colorWhiteAlpha = 2131034167;
        public static int edt_background = 2131034211;
        public static int error = 2131034212;
        public static int error_color = 2131034213;
        public static int gradientBlue1 = 2131034218;
        public static int gradientBlue2 = 2131034219;
        public static int gradientEnd = 2131034220;
        public static int gradientOrange1 = 2131034221;
        public static int gradientOrange2 = 2131034222;
        public static int gradientPurple1 = 2131034223;
        public static int gradientPurple2 = 2131034224;
        public static int gradientStart = 2131034225;
        public static int shadowColor = 2131034871;
        public static int surfaceColor = 2131034872;
        public static int textPrimary = 2131034879;
        public static int textSecondary = 2131034880;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int heading1 = 2131099798;
        public static int heading2 = 2131099799;
        public static int heading3 = 2131099800;
        public static int nav_header_height = 2131100409;
        public static int nav_header_vertical_spacing = 2131100410;
        public static int textlarge = 2131100427;
        public static int textmedium = 2131100428;
        public static int textsmall = 2131100429;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int addbook = 2131165303;
        public static int baseline_arrow_back_24 = 2131165307;
        public static int bookkd = 2131165308;
        public static int bookmark = 2131165309;
        public static int bookmark_icon = 2131165310;
        public static int button_background = 2131165319;
        public static int circular_button_background = 2131165320;
        public static int city = 2131165321;
        public static int default_avatar = 2131165322;
        public static int email = 2131165330;
        public static int eyehidepassword = 2131165331;
        public static int eyeshowpassword = 2131165332;
        public static int gradient_background = 2131165333;
        public static int gradient_bottom_overlay = 2131165334;
        public static int gradient_circle = 2131165335;
        public static int gradient_overlay = 2131165336;
        public static int gradient_top_overlay = 2131165337;
        public static int grid_background = 2131165338;
        public static int grid_item_background = 2131165339;
        public static int ic_assignment_black_24dp = 2131165341;
        public static int ic_book_black_24dp = 2131165342;
        public static int ic_calendar = 2131165343;
        public static int ic_exit_to_app_black_24dp = 2131165350;
        public static int ic_fullscreen = 2131165351;
        public static int ic_fullscreen_exit = 2131165353;
        public static int ic_fullscreen_expand = 2131165355;
        public static int ic_fullscreen_shrink = 2131165356;
        public static int ic_home_black_24dp = 2131165357;
        public static int ic_home_outline = 2131165358;
        public static int ic_info_black_24dp = 2131165359;
        public static int ic_launcher = 2131165361;
        public static int ic_launcher_background = 2131165362;
        public static int ic_lock_outline = 2131165363;
        public static int ic_logout_outline = 2131165364;
        public static int ic_menu_white = 2131165369;
        public static int ic_more_vert = 2131165370;
        public static int ic_pause = 2131165375;
        public static int ic_pause_grey = 2131165377;
        public static int ic_person_black_24dp = 2131165378;
        public static int ic_person_outline = 2131165379;
        public static int ic_play = 2131165380;
        public static int ic_play_grey = 2131165382;
        public static int ic_search = 2131165383;
        public static int ic_settings_black_24dp = 2131165385;
        public static int ic_video_call_black_24dp = 2131165386;
        public static int input_background = 2131165390;
        public static int kd_ebook_logo = 2131165391;
        public static int kd_ebook_logo1 = 2131165392;
        public static int kd_launcher = 2131165393;
        public static int kd_launcher1 = 2131165394;
        public static int kdc_slider = 2131165395;
        public static int layout_success_background = 2131165396;
        public static int live_4 = 2131165397;
        public static int login_background = 2131165398;
        public static int mobile = 2131165420;
        public static int nav_header_gradient = 2131165458;
        public static int online_indicator = 2131165472;
        public static int password = 2131165473;
        public static int password_login = 2131165474;
        public static int play = 2131165475;
        public static int progress_indicator = 2131165476;
        public static int saved_bookmark = 2131165477;
        public static int scanqr = 2131165478;
        public static int shadow_circle = 2131165479;
        public static int side_nav_bar = 2131165481;
        public static int status_badge_background = 2131165482;
        public static int student_name = 2131165483;
        public static int student_profilepic = 2131165484;
        public static int telephone = 2131165485;
        public static int test_series = 2131165487;
        public static int user_image_login = 2131165490;
        public static int user_login = 2131165491;

        private drawable() {
        }
    }

    public static final class font {
        public static int myriadproregular = 2131230720;
        public static int robotoblack = 2131230721;
        public static int robotoblackitalic = 2131230722;
        public static int robotobold = 2131230723;
        public static int robotobolditalic = 2131230724;
        public static int robotoitalic = 2131230725;
        public static int robotolight = 2131230726;
        public static int robotolightitalic = 2131230727;
        public static int robotomedium = 2131230728;
        public static int robotomediumitalic = 2131230729;
        public static int robotoregular = 2131230730;
        public static int robotothin = 2131230731;
        public static int robotothinitalic = 2131230732;

        private font() {
        }
    }

    public static final class id {
        public static int MyBookmarkedQuestions = 2131296262;
        public static int MyBooks = 2131296263;
        public static int MyChapters = 2131296264;
        public static int MyQuestions = 2131296265;
        public static int action_search = 2131296327;
        public static int already_account = 2131296336;
        public static int assignBook = 2131296345;
        public static int banner_image = 2131296351;
        public static int bookCode = 2131296358;
        public static int bookHeading = 2131296359;
        public static int bookName = 2131296360;
        public static int bookPurchase = 2131296361;
        public static int bookTitle = 2131296362;
        public static int book_desc = 2131296363;
        public static int book_title = 2131296364;
        public static int bookmark = 2131296365;
        public static int books_list = 2131296366;
        public static int bottom_control_bar = 2131296370;
        public static int bottom_line = 2131296371;
        public static int btnSendSMS = 2131296376;
        public static int btn_back = 2131296377;
        public static int buttonUpdate = 2131296379;
        public static int buy_now = 2131296380;
        public static int cart_webview = 2131296385;
        public static int changepwd = 2131296394;
        public static int chapterDescription = 2131296395;
        public static int chapterHeading = 2131296396;
        public static int chapterName = 2131296397;
        public static int chapterTitle = 2131296398;
        public static int city = 2131296403;
        public static int confirmpassword = 2131296412;
        public static int confirmpwd = 2131296413;
        public static int current_time = 2131296426;
        public static int currentpwd = 2131296427;
        public static int divider_line = 2131296454;
        public static int drawer_layout = 2131296463;
        public static int email_login_form = 2131296474;
        public static int emailid = 2131296475;
        public static int empty_state_layout = 2131296477;
        public static int errormsg = 2131296482;
        public static int fab = 2131296487;
        public static int forgot = 2131296502;
        public static int fullname = 2131296505;
        public static int grid = 2131296513;
        public static int grp1 = 2131296517;
        public static int grp2 = 2131296518;
        public static int grp3 = 2131296519;
        public static int heading = 2131296521;
        public static int images = 2131296533;
        public static int kdlogo = 2131296544;
        public static int lecture = 2131296547;
        public static int liveclass_webview = 2131296557;
        public static int loading_overlay = 2131296558;
        public static int loading_progress = 2131296559;
        public static int login = 2131296561;
        public static int login_form = 2131296562;
        public static int login_progress = 2131296563;
        public static int logo = 2131296564;
        public static int logout = 2131296565;
        public static int mobile = 2131296598;
        public static int mobilenumber = 2131296599;
        public static int nav_about = 2131296631;
        public static int nav_courses = 2131296633;
        public static int nav_header_image = 2131296634;
        public static int nav_header_subtitle = 2131296635;
        public static int nav_header_title = 2131296636;
        public static int nav_home = 2131296637;
        public static int nav_live_classes = 2131296639;
        public static int nav_logout = 2131296640;
        public static int nav_profile = 2131296641;
        public static int nav_settings = 2131296642;
        public static int nav_test_series = 2131296643;
        public static int nav_view = 2131296644;
        public static int orientation_toggle = 2131296668;
        public static int otp_view = 2131296669;
        public static int password = 2131296680;
        public static int playvideo = 2131296688;
        public static int profile = 2131296692;
        public static int profile_pic = 2131296693;
        public static int progressBar = 2131296695;
        public static int progressIndicator = 2131296696;
        public static int progress_bar = 2131296697;
        public static int progress_container = 2131296699;
        public static int progress_text = 2131296701;
        public static int questionHeading = 2131296702;
        public static int questionTitle = 2131296703;
        public static int register = 2131296708;
        public static int register_form = 2131296709;
        public static int register_form_scroll = 2131296710;
        public static int resetPassword = 2131296711;
        public static int scanCode = 2131296724;
        public static int scanner_view = 2131296725;
        public static int sendOTP = 2131296760;
        public static int sign_in_button = 2131296767;
        public static int subtitle = 2131296801;
        public static int textMessage = 2131296820;
        public static int textViewTitle = 2131296825;
        public static int texts = 2131296836;
        public static int texts2 = 2131296837;
        public static int toastTextView = 2131296842;
        public static int toolbar = 2131296844;
        public static int toolbar_main = 2131296845;
        public static int toolbar_title = 2131296846;
        public static int top_control_bar = 2131296851;
        public static int top_courses = 2131296852;
        public static int top_heading = 2131296853;
        public static int topheading = 2131296854;
        public static int toptext = 2131296855;
        public static int total_time = 2131296856;
        public static int updatebtn = 2131296870;
        public static int video_progress = 2131296875;
        public static int video_title = 2131296876;
        public static int youTubePlayerView = 2131296894;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_cart = 2131492892;
        public static int activity_dashboard = 2131492893;
        public static int activity_dashbord_new = 2131492894;
        public static int activity_enter_book_code = 2131492895;
        public static int activity_listbookpurchase = 2131492896;
        public static int activity_live_class_player = 2131492897;
        public static int activity_main = 2131492898;
        public static int changepassword_activity = 2131492899;
        public static int enternewpassword_activity = 2131492917;
        public static int forgetpassword_activity = 2131492918;
        public static int grid_item = 2131492919;
        public static int layout_add_book_alert_dialog = 2131492920;
        public static int layout_header = 2131492921;
        public static int layout_list_book_purchase_adapter = 2131492922;
        public static int layout_mybookmarkedquestions_adapter = 2131492923;
        public static int layout_mybooks_adapter = 2131492924;
        public static int layout_mychapters_adapter = 2131492925;
        public static int layout_myprograssdialog = 2131492926;
        public static int layout_myquestions_adapter = 2131492927;
        public static int layout_toast_success = 2131492928;
        public static int layout_update_mee_dialog = 2131492929;
        public static int login_activity = 2131492930;
        public static int mybookmarkedquestions_activity = 2131492983;
        public static int mybooks_activity = 2131492984;
        public static int mychapters_activity = 2131492985;
        public static int myquestions_activity = 2131492986;
        public static int nav_header_main = 2131492987;
        public static int otpprofile_activity = 2131492994;
        public static int otpregister_activity = 2131492995;
        public static int playvideofullscreen_activity = 2131492997;
        public static int register_activity = 2131492998;
        public static int studentprofile_activity = 2131493002;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131623936;
        public static int search_menu = 2131623937;
        public static int side_menu = 2131623938;

        private menu() {
        }
    }

    public static final class string {
        public static int already_account = 2131820571;
        public static int app_name = 2131820573;
        public static int book_already_attached = 2131820575;
        public static int book_attached = 2131820576;
        public static int book_attached_prev = 2131820577;
        public static int btn_login = 2131820584;
        public static int change_password = 2131820585;
        public static int change_pwd = 2131820586;
        public static int changing_prf = 2131820587;
        public static int changing_pwd = 2131820588;
        public static int check_otp = 2131820592;
        public static int checking_data = 2131820593;
        public static int city = 2131820594;
        public static int confirm_pwd = 2131820596;
        public static int connection_failed = 2131820597;
        public static int current_pwd = 2131820598;
        public static int email = 2131820601;
        public static int emailid = 2131820602;
        public static int enter_new_pwd = 2131820603;
        public static int enter_otp = 2131820604;
        public static int forgot_pwd = 2131820610;
        public static int forgotpwd_heading = 2131820611;
        public static int heading = 2131820613;
        public static int hint_password = 2131820615;
        public static int hint_username = 2131820616;
        public static int loading_cart = 2131820630;
        public static int loading_data = 2131820631;
        public static int logged_in = 2131820632;
        public static int login_check = 2131820633;
        public static int mobilenumber = 2131820671;
        public static int nav_header_desc = 2131820736;
        public static int navigation_drawer_close = 2131820737;
        public static int navigation_drawer_open = 2131820738;
        public static int no_result = 2131820739;
        public static int no_result_ch = 2131820740;
        public static int no_result_qs = 2131820741;
        public static int password = 2131820744;
        public static int player_error = 2131820751;
        public static int register = 2131820752;
        public static int register_check = 2131820753;
        public static int seek_to = 2131820758;
        public static int seek_to_hint = 2131820759;
        public static int send_pwd = 2131820760;
        public static int server_failed = 2131820761;
        public static int set_pwd = 2131820762;
        public static int student_name = 2131820766;
        public static int student_profile = 2131820767;
        public static int studentname = 2131820768;
        public static int update = 2131820769;
        public static int update_bookmark = 2131820770;
        public static int use_your_mobileno = 2131820771;
        public static int verification_code = 2131820772;
        public static int verify_otp = 2131820773;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886089;
        public static int AppTheme_AppBarOverlay = 2131886090;
        public static int AppTheme_NoActionBar = 2131886091;

        private style() {
        }
    }
}
