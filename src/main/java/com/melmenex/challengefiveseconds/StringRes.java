/*
 * Maps string names to integer identifiers through public static int fields, one per string, on an
 * abstract class that cannot be instantiated directly. The fields are not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and any code can reassign one
 * at run time, changing what every later reader sees. Names appear in ASCII order, and values rise
 * along that order.
 */
package com.melmenex.challengefiveseconds;

public abstract class StringRes {
    /**
     * Uppercase-initial names sort before every lowercase one in ASCII, so this group of nine
     * comes first, with values 2131886080 through 2131886088.
     */
    public static int AdmobAppId = 2131886080;
    public static int CompitionText = 2131886081;
    public static int CompitionTitle = 2131886082;
    public static int DescFServers = 2131886083;
    public static int GServersNotSupport = 2131886084;
    public static int PlayerActivityHint = 2131886085;
    public static int RewardToShowAnswer = 2131886086;
    public static int TimeNumbers = 2131886087;
    public static int TitleFServers = 2131886088;
    /**
     * Values jump here from 2131886088 to 2131886116, so an id cannot be derived by adding an
     * offset to an earlier field; read the named field instead.
     */
    public static int add_coins_button_text = 2131886116;
    /**
     * The four answer example ids run consecutively from 2131886118 to 2131886121, but they are
     * separate fields and not an array that can be indexed.
     */
    public static int answer1_example = 2131886118;
    public static int answer2_example = 2131886119;
    public static int answer3_example = 2131886120;
    public static int answer4_example = 2131886121;
    public static int answerLook = 2131886122;
    public static int answersAB = 2131886123;
    public static int app_name = 2131886124;
    public static int arabicCountry = 2131886126;
    public static int back = 2131886128;
    public static int backToMainActivity = 2131886129;
    public static int balance_desc = 2131886130;
    public static int banner2 = 2131886131;
    public static int banner3 = 2131886132;
    public static int bannerSinglePlayer = 2131886133;
    public static int cancellupdate = 2131886146;
    public static int check_button_text = 2131886150;
    public static int coin_desc = 2131886154;
    public static int congrats_message = 2131886173;
    public static int conn_cat_internet = 2131886174;
    public static int conn_internet = 2131886175;
    public static int content_secondsLeft = 2131886176;
    public static int content_thetime = 2131886177;
    public static int correct_message = 2131886179;
    public static int countDownTime = 2131886180;
    public static int counthere = 2131886181;
    /**
     * Names such as default_web_client_id, firebase_database_url, gcm_defaultSenderId,
     * google_api_key and project_id are scattered through the list, since placement follows name
     * order only, so search by name rather than by neighbourhood.
     */
    public static int default_web_client_id = 2131886184;
    public static int desc_iconup = 2131886185;
    public static int do_you_have_code = 2131886186;
    public static int easyLevel = 2131886188;
    public static int email = 2131886189;
    public static int enter_player_names = 2131886190;
    public static int error_enter_player_name = 2131886192;
    public static int exit_multi_windo = 2131886194;
    public static int firebase_database_url = 2131886202;
    public static int firstOpen = 2131886203;
    public static int first_letter = 2131886204;
    public static int first_letter_toast = 2131886205;
    public static int firstwiner = 2131886206;
    public static int gameend = 2131886207;
    public static int gcm_defaultSenderId = 2131886208;
    public static int getting_image = 2131886209;
    public static int goToChannel = 2131886210;
    public static int google_api_key = 2131886211;
    public static int google_app_id = 2131886212;
    public static int google_crash_reporting_api_key = 2131886213;
    public static int google_storage_bucket = 2131886214;
    public static int guess_the_word_hint = 2131886215;
    public static int hardLevel = 2131886216;
    public static int hint = 2131886218;
    public static int image_clear = 2131886220;
    public static int image_desc = 2131886221;
    public static int imgDesc = 2131886222;
    /**
     * These three sit in name order, not in the order their names suggest: interstitialEnd is
     * 2131886225 and interstitialStart is 2131886227.
     */
    public static int interstitialEnd = 2131886225;
    public static int interstitialMiddle = 2131886226;
    public static int interstitialStart = 2131886227;
    public static int last_letter = 2131886229;
    public static int last_letter_toast = 2131886230;
    public static int level = 2131886231;
    public static int levels_save_me = 2131886232;
    /**
     * makeupdate is 2131886307, a gap of 75 after levels_save_me at 2131886232.
     */
    public static int makeupdate = 2131886307;
    public static int moreAB = 2131886330;
    public static int moreapp = 2131886331;
    public static int msgText = 2131886332;
    public static int msgTitle = 2131886333;
    public static int msg_multi_windo = 2131886334;
    public static int next = 2131886407;
    public static int nextButton = 2131886408;
    public static int noBrowserHere = 2131886409;
    public static int noSubscribe = 2131886410;
    public static int no_balance = 2131886411;
    public static int no_update = 2131886412;
    public static int notrateever = 2131886417;
    public static int nowinner = 2131886418;
    /**
     * num_10 to num_30 are consecutive, but the number_ fields are ordered as text, so number_10
     * (2131886423), number_15, number_2, number_20 and number_3 follow one another, and the digit
     * in a name does not give its position.
     */
    public static int num_10 = 2131886419;
    public static int num_14 = 2131886420;
    public static int num_20 = 2131886421;
    public static int num_30 = 2131886422;
    public static int number_10 = 2131886423;
    public static int number_15 = 2131886424;
    public static int number_2 = 2131886425;
    public static int number_20 = 2131886426;
    public static int number_3 = 2131886427;
    public static int number_30 = 2131886428;
    public static int number_4 = 2131886429;
    public static int number_5 = 2131886430;
    public static int number_7 = 2131886431;
    public static int ok = 2131886440;
    public static int one_of_100 = 2131886441;
    public static int openAds = 2131886442;
    /**
     * playerName10 (2131886449) falls between playerName1 (2131886448) and playerName2
     * (2131886450), so computing playerName1 plus (n - 1) returns the wrong id for every player
     * from the second on; for n = 2 it yields playerName10.
     */
    public static int playerName1 = 2131886448;
    public static int playerName10 = 2131886449;
    public static int playerName2 = 2131886450;
    public static int playerName3 = 2131886451;
    public static int playerName4 = 2131886452;
    public static int playerName5 = 2131886453;
    public static int playerName6 = 2131886454;
    public static int playerName7 = 2131886455;
    public static int playerName8 = 2131886456;
    public static int playerName9 = 2131886457;
    public static int playerNumbers = 2131886458;
    public static int privacy = 2131886459;
    public static int privacy_Msgp1 = 2131886460;
    public static int privacy_Msgp2 = 2131886461;
    public static int privacy_link = 2131886462;
    public static int prog100 = 2131886463;
    public static int project_id = 2131886464;
    public static int questinAB = 2131886465;
    public static int questin_example = 2131886466;
    /**
     * question, questionNumbers, questionText and question_text are distinct fields holding
     * 2131886467 to 2131886470, and the last two differ only by case and underscore, so each must
     * be picked by its exact name.
     */
    public static int question = 2131886467;
    public static int questionNumbers = 2131886468;
    public static int questionText = 2131886469;
    public static int question_text = 2131886470;
    public static int rateapp = 2131886473;
    public static int rateappMsg = 2131886474;
    public static int rateappTitleMsg = 2131886475;
    public static int rateappnow = 2131886476;
    public static int ratelater = 2131886477;
    public static int ratenow = 2131886478;
    public static int reset = 2131886479;
    public static int resultOfAnswer = 2131886480;
    public static int roundNumber = 2131886481;
    public static int roundNumbers = 2131886482;
    public static int save = 2131886490;
    public static int saveAndPlay = 2131886491;
    public static int scoretxt = 2131886492;
    public static int scoretxtold = 2131886493;
    public static int sectionTitle = 2131886498;
    public static int secwiner = 2131886499;
    public static int seetting_numcount = 2131886500;
    /**
     * select5 (2131886506) follows select30 because '5' sorts after '3' as text, yet all six
     * select fields share one consecutive run starting at 2131886501.
     */
    public static int select10 = 2131886501;
    public static int select15 = 2131886502;
    public static int select20 = 2131886503;
    public static int select25 = 2131886504;
    public static int select30 = 2131886505;
    public static int select5 = 2131886506;
    public static int select_background = 2131886507;
    public static int settings = 2131886509;
    public static int settingsTitle = 2131886510;
    public static int settingtime = 2131886511;
    public static int share = 2131886512;
    public static int share_fb = 2131886513;
    public static int share_fb_dis = 2131886514;
    public static int show_answer_button_text = 2131886515;
    public static int show_answer_toast = 2131886516;
    public static int showpoints = 2131886517;
    /**
     * The eight st fields from st4ImagesTxt to stSaveMeTxt form one consecutive run, 2131886521 to
     * 2131886528.
     */
    public static int st4ImagesTxt = 2131886521;
    public static int stAiPuzzlesTxt = 2131886522;
    public static int stEgyPuzzlesTxt = 2131886523;
    public static int stIslamicFriendsTxt = 2131886524;
    public static int stIslamicInfoTxt = 2131886525;
    public static int stIslamicQuranTxt = 2131886526;
    public static int stIslamicStoryTxt = 2131886527;
    public static int stSaveMeTxt = 2131886528;
    public static int start = 2131886529;
    public static int startsec = 2131886530;
    public static int stoptime = 2131886535;
    public static int sub_youtube = 2131886536;
    public static int time = 2131886540;
    public static int timetxt = 2131886541;
    public static int titleAB = 2131886542;
    public static int title_multi_windo = 2131886543;
    public static int title_settings = 2131886544;
    public static int toast_complete_names = 2131886545;
    public static int try_again_message = 2131886548;
    public static int type_multi = 2131886549;
    public static int type_single = 2131886550;
    public static int update = 2131886551;
    public static int updateAvalible = 2131886552;
    public static int ver = 2131886553;
    public static int video = 2131886554;
    public static int videoNotReady = 2131886555;
    public static int waitsome = 2131886556;
    public static int watch_video = 2131886557;
    public static int whatsNewText = 2131886559;
    public static int whatsNewTitle = 2131886560;
    public static int winner = 2131886561;
    /**
     * zero holds the largest value here, 2131886562, only because its name sorts last; it is an id
     * like the rest, not the number 0.
     */
    public static int zero = 2131886562;
}
