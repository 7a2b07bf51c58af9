package com.melmenex.challengefiveseconds;

public class SaveMeActivity extends android.app.Activity {
}
