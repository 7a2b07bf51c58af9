/*
 * Holds public static int fields, one per named array, each with a fixed value. None is final, so
 * code anywhere can overwrite a value and every reader then sees the new one. Because they are not
 * compile-time constants, they cannot appear in switch case labels or annotation arguments. Names
 * are kept exactly as written, including the differing spellings and casing styles between fields.
 */
package com.melmenex.challengefiveseconds;

public abstract class ArrayRes {
    /**
     * In the shown values, fields run consecutively from here down to time_options, each one
     * greater than the field above it.
     */
    public static int IslamicInfoAnswers = 2130903040;
    public static int IslamicInfoQuestions = 2130903041;
    public static int IslamicQuranAnswers = 2130903042;
    public static int IslamicQuranQuestions = 2130903043;
    public static int allQestions = 2130903044;
    public static int answersAllQestions = 2130903045;
    public static int arab_capitals = 2130903046;
    public static int arab_countries = 2130903047;
    public static int array_answer_hard_puzzles = 2130903048;
    public static int array_answer_insan = 2130903049;
    public static int array_answer_medium_puzzles = 2130903050;
    public static int array_hard_puzzles = 2130903051;
    public static int array_insan = 2130903052;
    public static int array_medium_puzzles = 2130903053;
    public static int array_players = 2130903054;
    public static int array_sections = 2130903055;
    public static int array_spinner = 2130903056;
    public static int birds_and_animals = 2130903057;
    /**
     * Like its neighbours, this field carries no behaviour of its own; code that reads it decides
     * what it means.
     */
    public static int boy_names = 2130903058;
    public static int cat_options = 2130903059;
    public static int categories_array = 2130903060;
    public static int eng_entertainment = 2130903061;
    public static int eng_geography = 2130903062;
    public static int eng_history = 2130903063;
    public static int eng_miscellaneous = 2130903064;
    public static int eng_music_art = 2130903065;
    public static int eng_nature = 2130903066;
    public static int eng_professions = 2130903067;
    public static int eng_science = 2130903068;
    public static int eng_sports_games = 2130903069;
    public static int entertainment = 2130903070;
    public static int geography = 2130903071;
    public static int girl_names = 2130903072;
    public static int hard_puzzles_questions = 2130903073;
    public static int history = 2130903074;
    public static int insan_questions = 2130903075;
    public static int international_capitals = 2130903076;
    public static int international_countries = 2130903077;
    public static int islam_info_questions = 2130903078;
    public static int islam_quran_questions = 2130903079;
    public static int medium_puzzles_questions = 2130903080;
    public static int miscellaneous = 2130903081;
    public static int monawat_questions = 2130903082;
    public static int music_art = 2130903083;
    public static int nature = 2130903084;
    public static int plant_names = 2130903085;
    public static int professions = 2130903086;
    public static int science = 2130903087;
    public static int sports_games = 2130903088;
    public static int time_options = 2130903089;
}
