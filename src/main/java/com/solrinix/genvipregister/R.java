package com.solrinix.genvipregister;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131951648;
        public static int hint_id_number = 2131951738;
        public static int hint_address_1 = 2131951734;
        public static int hint_address_2 = 2131951735;
        public static int hint_address_3 = 2131951736;
        public static int hint_address_4 = 2131951737;
        public static int action_ok = 2131951645;
        public static int action_close = 2131951643;
        public static int action_logout = 2131951644;
        public static int action_save = 2131951646;
        public static int status_checking_online = 2131952069;
        public static int title_permission_required = 2131952088;
        public static int prompt_close_app = 2131952052;
        public static int title_close_app = 2131952085;
        public static int empty_members_title = 2131951704;
        public static int empty_members_message = 2131951703;
        public static int desc_company_logo = 2131951701;
        public static int status_searching = 2131952078;
        public static int status_checking_vip = 2131952070;
        public static int status_loading_members = 2131952072;
        public static int status_loading_settings = 2131952073;
        public static int status_checking_debtor = 2131952068;
        public static int status_loading_branches = 2131952071;
        public static int status_loading_zones = 2131952075;
        public static int status_loading_stores = 2131952074;
        public static int status_saving_member = 2131952077;
        public static int error_connection = 2131951707;
        public static int error_generic = 2131951708;
        public static int error_load_menu = 2131951712;
        public static int error_load_registration = 2131951713;
        public static int error_load_members = 2131951711;
        public static int error_open_setup = 2131951720;
        public static int error_open_screen = 2131951718;
        public static int error_open_settings = 2131951719;
        public static int error_open_connections = 2131951717;
        public static int error_refresh_screen = 2131951723;
        public static int error_sign_out = 2131951725;
        public static int error_start_app = 2131951726;
        public static int error_permission_required = 2131951722;
        public static int error_check_cellphone = 2131951706;
        public static int error_member_exists = 2131951714;
        public static int error_member_not_found = 2131951715;
        public static int error_invalid_member = 2131951710;
        public static int error_save_member = 2131951724;
        public static int success_member_saved = 2131952080;
        public static int validation_branch_required = 2131952095;
        public static int validation_cellphone_required = 2131952097;
        public static int validation_cellphone_length = 2131952096;
        public static int validation_name_required = 2131952098;
        public static int validation_vip_card_required = 2131952099;
        public static int status_please_wait = 2131952076;
        public static int title_menu = 2131952087;
        public static int title_error = 2131952086;
        public static int title_select_members = 2131952089;
        public static int title_view_members = 2131952090;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_splash = 2131558460;
        public static int activity_main = 2131558443;
        public static int activity_registration = 2131558455;
        public static int activity_members = 2131558446;
        public static int select_card = 2131558912;

        private layout() {
        }
    }

    public static final class id {
        public static int action_search = 2131361862;
        public static int imgLogo = 2131362201;
        public static int btnSettings = 2131361966;
        public static int btnDB = 2131361928;
        public static int swiperefresh = 2131362512;
        public static int lstEvents = 2131362244;
        public static int txtFooter = 2131362602;
        public static int pageTop = 2131362373;
        public static int pageBottom = 2131362366;
        public static int imgEmpty = 2131362198;
        public static int txtEmpty = 2131362601;
        public static int pro = 2131362397;
        public static int coImage = 2131361999;
        public static int txtTitle = 2131362612;
        public static int txtNote = 2131362609;
        public static int lblPostCode = 2131362229;
        public static int spCategory = 2131362462;
        public static int spAreaDesc = 2131362459;
        public static int edtVIPCardNo = 2131362122;
        public static int spTitle = 2131362481;
        public static int edtWords = 2131362124;
        public static int btnReg = 2131361959;
        public static int btnViewMembers = 2131361970;
        public static int EmptyForm = 2131361796;
        public static int spDOB = 2131362464;
        public static int spGender = 2131362468;
        public static int edtIDNumber = 2131362095;
        public static int edtCellphone = 2131362080;
        public static int edtEmail = 2131362092;
        public static int spBranch = 2131362460;
        public static int edtUser = 2131362121;
        public static int edtAddress1 = 2131362068;
        public static int edtAddress1_part1 = 2131362069;
        public static int edtAddress1_part2 = 2131362070;
        public static int edtAddress2 = 2131362071;
        public static int edtAddress3 = 2131362072;
        public static int edtAddress4 = 2131362073;
        public static int edtSuburb = 2131362117;
        public static int edtPostCode = 2131362106;
        public static int vwCard = 2131362646;
        public static int vwTitle = 2131362669;
        public static int vwUser = 2131362671;
        public static int vwBranch = 2131362642;
        public static int vwDOB = 2131362648;
        public static int vwGender = 2131362654;
        public static int vwEmail = 2131362652;
        public static int vwAddress = 2131362634;
        public static int vwAddress1 = 2131362635;
        public static int vwAddress2 = 2131362636;
        public static int vwAddress3 = 2131362637;
        public static int vwAddress4 = 2131362638;
        public static int vwSuburb = 2131362667;
        public static int pageMain = 2131362368;
        public static int pageSearch = 2131362372;
        public static int pagePager = 2131362371;
        public static int editPanel = 2131362065;
        public static int txtBody = 2131362816;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231009;
        public static int ic_launcher_foreground = 2131231010;
        public static int icon = 2131231023;
        public static int icons8_save_96px = 2131231044;
        public static int icons8_save_32px = 2131231043;
        public static int icons8_registration_48px = 2131231041;
        public static int icons8_user_groups_48px = 2131231046;

        private drawable() {
        }
    }

    public static final class array {
        public static int genders = 2130903048;

        private array() {
        }
    }

    public static final class menu {
        public static int search = 2131689473;

        private menu() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppTheme_NoActionBar = 2132017165;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int MyActionBarLogo = 2132017501;
        public static int PrimaryAccent = 2132017518;
        public static int TextLabel = 2132017823;
        public static int TextLabelAccent = 2132017824;
        public static int TitleColor = 2132018182;
        public static int buttonStyle = 2132018687;
        public static int CustomMenuItem = 2132017457;
        public static int MyDialogTheme = 2132017502;
        public static int MyDrawerArrowToggle = 2132017503;

        private style() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

}
