/*
 * Holds one menu row's icon resource id, title and progress text, set once in the constructor and
 * read through getters; progress may be null.
 */
package com.melmenex.challengefiveseconds;

public class CategoryItem {
    private int iconResId;
    private String title;
    private String progress;

    public CategoryItem(int iconResId, String title, String progress) {
        this.iconResId = iconResId;
        this.title = title;
        this.progress = progress;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }
}
