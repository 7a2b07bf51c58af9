/*
 * Holds one public static int per named view, for other code to read by name; being abstract, the
 * class cannot be created with new. Every value is distinct, and the values rise with the names
 * sorted by character code, with capitals before underscore and underscore before lower case, from
 * Timelabel at 2131296270 to wordContainerSaveMe at 2131296958. As the fields are not final, they
 * are not compile-time constants, so each use reads the field at run time and sees any value
 * assigned since.
 */
package com.melmenex.challengefiveseconds;

public abstract class ViewIds {
    /**
     * Timelabel sorts first only because its capital T comes before every lower-case letter by
     * character code; its value sits 57 below the next, adViewContent at 2131296327, so the values
     * are not contiguous.
     */
    public static int Timelabel = 2131296270;
    /**
     * The six adView fields hold consecutive values from 2131296327 to 2131296332, but nothing
     * ties them together beyond the shared prefix and the sorted order.
     */
    public static int adViewContent = 2131296327;
    public static int adViewImgSinglePlayer = 2131296328;
    public static int adViewRound = 2131296329;
    public static int adViewSaveMe = 2131296330;
    public static int adViewSettingSinglePlayer = 2131296331;
    public static int adViewSettings = 2131296332;
    public static int answerAlgas = 2131296345;
    public static int answerButton = 2131296346;
    public static int answerRadioGroup = 2131296347;
    /**
     * answer_button_1 to answer_button_4 form a run where suffix and value agree: 2131296348 plus
     * the suffix minus one gives each value, so suffix 4 gives 2131296351.
     */
    public static int answer_button_1 = 2131296348;
    public static int answer_button_2 = 2131296349;
    public static int answer_button_3 = 2131296350;
    public static int answer_button_4 = 2131296351;
    public static int back_to_main_button = 2131296364;
    public static int btn_ok = 2131296381;
    public static int btn_playAgain = 2131296382;
    public static int btn_ratenow = 2131296383;
    public static int btn_start = 2131296384;
    public static int btn_watch_video = 2131296385;
    public static int buttonSelectBackground = 2131296387;
    public static int buttonShowAnswer = 2131296388;
    public static int buttonShowAnswerSaveMe = 2131296389;
    public static int categoryTitle = 2131296393;
    public static int categoryTitleSaveMe = 2131296394;
    public static int closePoints = 2131296410;
    public static int coinText = 2131296412;
    public static int coinTextSaveMe = 2131296413;
    public static int coins_dialog_cancell = 2131296414;
    public static int coins_dialog_desc = 2131296415;
    public static int coins_dialog_title = 2131296416;
    public static int countDownTime = 2131296430;
    public static int countdownText = 2131296431;
    public static int crd1 = 2131296434;
    public static int dotsIndicator = 2131296461;
    public static int editTextDialogUserInput = 2131296476;
    public static int edit_text_code = 2131296478;
    public static int firstplay = 2131296496;
    public static int footer_layout = 2131296505;
    /**
     * hintFirstLetterBtn and hintFirstLetterButton, and likewise the LastLetter pair, are separate
     * fields with separate values (2131296524 and 2131296525), so using one in place of the other
     * yields a different identifier.
     */
    public static int hintFirstLetterBtn = 2131296524;
    public static int hintFirstLetterButton = 2131296525;
    public static int hintLastLetterBtn = 2131296526;
    public static int hintLastLetterButton = 2131296527;
    public static int ic_background = 2131296532;
    public static int ic_background_saveMe = 2131296533;
    public static int ic_round_background = 2131296534;
    public static int image = 2131296541;
    public static int imageView = 2131296542;
    public static int image_view_expanded = 2131296543;
    public static int indicatorLayout = 2131296547;
    public static int iv_quiz_icon = 2131296555;
    public static int layout_root = 2131296560;
    public static int lettersContainer = 2131296564;
    public static int lettersContainerSaveMe = 2131296565;
    public static int linearAlgasAnswer = 2131296570;
    public static int linearAnswer = 2131296571;
    public static int logoImage = 2131296574;
    public static int ly_activity_round = 2131296575;
    public static int ly_clock = 2131296576;
    public static int ly_clockSaveMe = 2131296577;
    public static int ly_round_clock = 2131296578;
    public static int ly_save_me = 2131296579;
    public static int ly_single_image = 2131296580;
    public static int ly_video_ad = 2131296581;
    public static int ly_video_adSaveME = 2131296582;
    public static int more_app = 2131296618;
    public static int nextButton = 2131296656;
    public static int nextQuestion = 2131296657;
    public static int noImageText = 2131296658;
    public static int notrateever = 2131296667;
    public static int pageTitle = 2131296694;
    public static int playerNumbers = 2131296706;
    /**
     * The player_name fields are ordered by character, not by number: player_name_10 (2131296708)
     * sits between player_name_1 (2131296707) and player_name_1_Text (2131296710). Adding an
     * offset to player_name_1 therefore does not step from player one to player two; player_name_2
     * is 2131296711, four higher.
     */
    public static int player_name_1 = 2131296707;
    public static int player_name_10 = 2131296708;
    public static int player_name_10_Text = 2131296709;
    public static int player_name_1_Text = 2131296710;
    public static int player_name_2 = 2131296711;
    public static int player_name_2_Text = 2131296712;
    public static int player_name_3 = 2131296713;
    public static int player_name_3_Text = 2131296714;
    public static int player_name_4 = 2131296715;
    public static int player_name_4_Text = 2131296716;
    public static int player_name_5 = 2131296717;
    public static int player_name_5_Text = 2131296718;
    public static int player_name_6 = 2131296719;
    public static int player_name_6_Text = 2131296720;
    public static int player_name_7 = 2131296721;
    public static int player_name_7_Text = 2131296722;
    public static int player_name_8 = 2131296723;
    public static int player_name_8_Text = 2131296724;
    public static int player_name_9 = 2131296725;
    public static int player_name_9_Text = 2131296726;
    public static int playernameTitle = 2131296727;
    public static int point_Msg = 2131296728;
    public static int point_title = 2131296729;
    public static int privacy = 2131296734;
    public static int privacyApp = 2131296735;
    public static int privacy_Msg = 2131296736;
    public static int privacy_options_icon = 2131296737;
    public static int privacy_title = 2131296738;
    public static int progressBar = 2131296739;
    public static int questinText = 2131296742;
    public static int questionNumbers = 2131296743;
    public static int questionTextView = 2131296744;
    public static int question_counter = 2131296745;
    public static int question_counter_round = 2131296746;
    public static int question_counter_saveMe = 2131296747;
    /**
     * The same ordering holds for the question_numbers fields: 10 and 15 come before 5 and 7,
     * giving 2131296748, 2131296749, 2131296750 and 2131296751 in that order.
     */
    public static int question_numbers_10 = 2131296748;
    public static int question_numbers_15 = 2131296749;
    public static int question_numbers_5 = 2131296750;
    public static int question_numbers_7 = 2131296751;
    public static int question_radio_group = 2131296752;
    public static int question_text = 2131296753;
    public static int questionnumberTitle = 2131296754;
    public static int radioButtonEasy = 2131296756;
    public static int radioButtonHard = 2131296757;
    public static int radioGroupLevel = 2131296758;
    /**
     * rateApp, rateAppNow, rate_Msg, rate_title and rateapp differ only in case or punctuation,
     * yet they hold five distinct values from 2131296759 to 2131296763; rateapp also exists in
     * LayoutIds with another value.
     */
    public static int rateApp = 2131296759;
    public static int rateAppNow = 2131296760;
    public static int rate_Msg = 2131296761;
    public static int rate_title = 2131296762;
    public static int rateapp = 2131296763;
    public static int rateapp_later = 2131296764;
    public static int removeText = 2131296767;
    public static int result_logo = 2131296769;
    public static int result_text_view = 2131296770;
    public static int rv_category_games = 2131296779;
    public static int saveANDplayButton = 2131296780;
    public static int saveMeImage = 2131296781;
    public static int secounds_label = 2131296802;
    /**
     * The secounds_numbers fields run from 2131296803 to 2131296808 in the order 10, 15, 20, 30,
     * 5, 7, so no value can be worked out from the number of seconds in its name.
     */
    public static int secounds_numbers_10 = 2131296803;
    public static int secounds_numbers_15 = 2131296804;
    public static int secounds_numbers_20 = 2131296805;
    public static int secounds_numbers_30 = 2131296806;
    public static int secounds_numbers_5 = 2131296807;
    public static int secounds_numbers_7 = 2131296808;
    public static int secounds_radio_group = 2131296809;
    public static int sections = 2131296810;
    public static int sectionsSp = 2131296811;
    public static int sectionsTitle = 2131296812;
    public static int sendMessage = 2131296816;
    public static int setting = 2131296817;
    public static int share = 2131296818;
    public static int shareApp = 2131296819;
    public static int showpoints = 2131296826;
    public static int singlePlayer = 2131296828;
    public static int sound_image = 2131296836;
    public static int sound_image_round = 2131296837;
    public static int sound_image_saveMe = 2131296838;
    public static int spinner = 2131296842;
    public static int spinner_time = 2131296843;
    public static int startGame = 2131296857;
    public static int stopButton = 2131296865;
    public static int text = 2131296886;
    public static int textVersion = 2131296893;
    public static int text_view_collapsed_1 = 2131296897;
    public static int text_view_collapsed_2 = 2131296898;
    public static int text_view_expanded = 2131296899;
    public static int timeNumbers = 2131296907;
    public static int timesecTitle = 2131296908;
    public static int toast_layout_root = 2131296912;
    public static int tv_quiz_progress = 2131296929;
    public static int tv_quiz_title = 2131296930;
    public static int videoAdIcon = 2131296937;
    public static int videoYoutube = 2131296938;
    public static int viewPager = 2131296939;
    public static int viewPagerSingleImage = 2131296940;
    public static int watchvideo = 2131296951;
    public static int wordContainer = 2131296957;
    /**
     * wordContainerSaveMe holds the highest value, 2131296958, one above wordContainer; the same
     * base-plus-SaveMe pairing, each pair one apart, appears for categoryTitle, coinText,
     * buttonShowAnswer, lettersContainer and ly_clock.
     */
    public static int wordContainerSaveMe = 2131296958;
}
