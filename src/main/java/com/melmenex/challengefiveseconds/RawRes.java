/*
 * Holds integer identifiers for raw resources, an ad services config and six question sets, as
 * public static fields that callers read directly.
 */
package com.melmenex.challengefiveseconds;

public abstract class RawRes {
    public static int gma_ad_services_config = 2132082688;
    public static int questions_ai_puzzles = 2132082694;
    public static int questions_egy_puzzles = 2132082695;
    public static int questions_islamic_friends = 2132082696;
    public static int questions_islamic_info = 2132082697;
    public static int questions_islamic_quran = 2132082698;
    public static int questions_islamic_story = 2132082699;
}
