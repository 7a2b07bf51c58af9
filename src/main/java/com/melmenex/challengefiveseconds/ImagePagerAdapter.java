/*
 * Supplies a ViewPager with one page per image resource. Each page inflates the same layout and
 * sets its image view from the array entry at the page's position. The inflated page view doubles
 * as the key object the pager tracks, and the same object is removed again on destroy.
 */
package com.melmenex.challengefiveseconds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final int[] images;

    public ImagePagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(LayoutIds.item_background, container, false);
        ImageView imageView = view.findViewById(ViewIds.imageView);
        // The position stays within 0 to images.length - 1 because getCount reports the array
        // length.
        imageView.setImageResource(images[position]);
        container.addView(view);
        // The returned view is the page key; isViewFromObject matches it back against the view by
        // equals.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
