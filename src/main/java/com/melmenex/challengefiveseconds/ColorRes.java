/*
 * Holds public static int fields, one per named colour, each with a fixed value. The fields are
 * mutable and not compile-time constants, so they cannot be used as switch case labels, and a
 * reassignment anywhere changes what every later reader gets. Unlike the array fields, the values
 * here are not consecutive; for example, blue and btn_blue differ by eleven. Several names appear
 * in numbered pairs, such as black and black1 or colorPrimary and colorPrimary1. Each member of
 * such a pair is a separate field with its own value.
 */
package com.melmenex.challengefiveseconds;

public abstract class ColorRes {
    public static int black = 2131099681;
    public static int black1 = 2131099682;
    public static int black_overlay = 2131099683;
    public static int blue = 2131099684;
    public static int btn_blue = 2131099695;
    public static int btn_blue_dark = 2131099696;
    public static int cardBackground = 2131099701;
    public static int cardview_shadow_start_color = 2131099705;
    public static int cl_imgback = 2131099706;
    public static int cl_learnvideo = 2131099707;
    public static int cl_playMethod = 2131099708;
    public static int cl_setting = 2131099709;
    public static int cl_shadowText = 2131099710;
    public static int cl_shadowText1 = 2131099711;
    public static int cl_textColor = 2131099712;
    public static int cl_textColor1 = 2131099713;
    public static int colorAccent = 2131099714;
    public static int colorAccent1 = 2131099715;
    public static int colorDarkGreen = 2131099716;
    public static int colorLightGreen = 2131099717;
    public static int colorPrimary = 2131099718;
    public static int colorPrimary1 = 2131099719;
    public static int colorPrimaryDark = 2131099720;
    public static int colorPrimaryDark1 = 2131099721;
    public static int colortitle = 2131099722;
    public static int dark_blue = 2131099734;
    /**
     * Names such as dontknow, panafsje and testcolor are kept as written, and each is an ordinary
     * field like the rest.
     */
    public static int dontknow = 2131099777;
    public static int gray = 2131099782;
    public static int gray2 = 2131099783;
    public static int green1 = 2131099784;
    public static int green2 = 2131099785;
    public static int green3 = 2131099786;
    public static int lightBackground = 2131099789;
    public static int lightWhite = 2131099790;
    public static int lightWhite1 = 2131099791;
    public static int light_blue_600 = 2131099792;
    public static int light_blue_900 = 2131099793;
    public static int light_blue_A200 = 2131099794;
    public static int light_blue_A400 = 2131099795;
    public static int panafsje = 2131100623;
    public static int pblack = 2131100624;
    public static int popupBackground = 2131100625;
    public static int primaryText = 2131100626;
    public static int pwhite = 2131100635;
    public static int red2 = 2131100636;
    public static int secondaryText = 2131100639;
    public static int testcolor = 2131100650;
    public static int textColorPrimary = 2131100651;
    public static int white = 2131100656;
    public static int white1 = 2131100657;
    public static int yellow2 = 2131100658;
}
