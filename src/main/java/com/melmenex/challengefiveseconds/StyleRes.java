/*
 * Holds integer style identifiers as public static non-final fields, listed by name in ASCII
 * order.
 */
package com.melmenex.challengefiveseconds;

public abstract class StyleRes {
    public static int AppBaseTheme = 2131951627;
    public static int AppTextAppearance_Button = 2131951628;
    public static int AppTheme = 2131951629;
    public static int AppTheme_Fullscreen = 2131951630;
    public static int DialogTheme = 2131951920;
    public static int MyMaterialTheme = 2131951951;
    public static int MyMaterialTheme_Base = 2131951952;
    /**
     * Values do not follow the listing here: this field, 2131952344, comes before
     * Theme_App_Starting at 2131952225, so look ids up by name, never by position.
     */
    public static int ThemeOverlay_ChallengeFiveSeconds_FullscreenContainer = 2131952344;
    public static int Theme_App_Starting = 2131952225;
    public static int Widget_AppTheme_ActionBar_Fullscreen = 2131952529;
    public static int Widget_AppTheme_ButtonBar_Fullscreen = 2131952530;
    public static int navigationTheme = 2131952871;
}
