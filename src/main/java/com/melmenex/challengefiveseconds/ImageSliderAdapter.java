/*
 * Supplies ViewPager pages, one per list entry, each showing an image downloaded from the URL at
 * that position. Each page's inflated view doubles as the key the pager tracks. Creating a page
 * adds that view to the container, and destroying the page removes the same view.
 */
package com.melmenex.challengefiveseconds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;

    public ImageSliderAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false because it is added to the container
        // explicitly below and must also be returned as the page key.
        View view = LayoutInflater.from(context).inflate(LayoutIds.image_slider_item, container, false);
        ImageView imageView = view.findViewById(ViewIds.imageView);

        // Load image using Picasso
        Picasso.get()
                .load(imageUrls.get(position))
                .into(imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
