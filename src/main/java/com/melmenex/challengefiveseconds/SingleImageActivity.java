package com.melmenex.challengefiveseconds;

public class SingleImageActivity extends android.app.Activity {
}
