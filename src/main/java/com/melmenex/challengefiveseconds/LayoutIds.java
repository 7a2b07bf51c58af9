/*
 * Holds one public static int per named layout, for other code to read by name; being abstract,
 * the class cannot be created with new. Each value is distinct, and the values rise in the same
 * order as the names, from 2131492892 to 2131493000. The fields are not final, so they are not
 * compile-time constants: each use reads the current value at run time.
 */
package com.melmenex.challengefiveseconds;

public abstract class LayoutIds {
    public static int activity_all_settings = 2131492892;
    public static int activity_content = 2131492893;
    public static int activity_main = 2131492894;
    public static int activity_round = 2131492895;
    public static int activity_save_me = 2131492896;
    public static int activity_single_image = 2131492897;
    public static int activity_single_player_settings = 2131492898;
    public static int coins_video_dialog = 2131492902;
    public static int custom_toast = 2131492904;
    public static int custompopup = 2131492905;
    public static int dialog_background_selection = 2131492921;
    public static int dialog_input = 2131492922;
    public static int image_slider_item = 2131492924;
    public static int item_background = 2131492927;
    public static int item_question = 2131492928;
    public static int notification_collapsed = 2131492984;
    public static int notification_expanded = 2131492985;
    public static int points = 2131492991;
    public static int privacy_dialog = 2131492992;
    public static int privacy_dialogb = 2131492993;
    /**
     * Shares its name with ViewIds.rateapp but not its value (2131492994 here, 2131296763 there),
     * so a bare rateapp must be qualified by its class.
     */
    public static int rateapp = 2131492994;
    public static int recycler_view = 2131492995;
    public static int spinner_dropdown_item = 2131492999;
    public static int spinner_item = 2131493000;
}
