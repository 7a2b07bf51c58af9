/*
 * Holds public static int fields, one per named animation, each set to a fixed value. The fields
 * are not final, so any code can reassign them at runtime. They are not compile-time constants, so
 * they cannot serve as switch case labels.
 */
package com.melmenex.challengefiveseconds;

public abstract class AnimRes {
    public static int bottom_anim = 2130771980;
    public static int bounce = 2130771981;
    public static int fade_in = 2130771998;
    public static int fade_out = 2130771999;
    public static int fade_waiting = 2130772000;
    public static int shake = 2130772017;
    public static int side_anim = 2130772018;
    public static int slide_animation = 2130772019;
    public static int slide_in_down = 2130772020;
    public static int slide_in_right = 2130772021;
    public static int slide_in_up = 2130772022;
    public static int slide_in_up2 = 2130772023;
    public static int slide_out_down = 2130772024;
    public static int slide_out_left = 2130772025;
    public static int slide_out_up = 2130772026;
}
