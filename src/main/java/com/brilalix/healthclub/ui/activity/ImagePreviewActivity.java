/*
 * Takes a list of picture URLs or paths and a start index from its intent and pages through them
 * in a ViewPager. The pager's adapter builds one ImageView per page and loads it with Glide.
 * newIntent packs the list and index into extras, and onCreate reads them back, falling back to an
 * empty list and to index 0 when they are missing or out of range. Both the page-change listener
 * and the first setup go through showTitle, so the toolbar title always follows the page shown.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pictures, one page each, opened at a given index; the title shows "n/total" and a
 * tap on a picture closes the screen.
 */
public class ImagePreviewActivity extends BaseActivity {
    /**
     * Keys shared by newIntent and onCreate; both sides must use the same strings for the list and
     * index to arrive.
     */
    private static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ViewPager vpImage;
    private ArrayList<String> images;

    /**
     * @param saveDir         the caller's picture folder; this screen only shows pictures and
     *                        saves none, so it is not kept
     * @param images          picture URLs or local paths
     * @param currentPosition index shown first
     */
    public static Intent newIntent(Context context, File saveDir, ArrayList<String> images, int currentPosition) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the screen shows an empty pager and a blank title instead of failing
        // in getCount on a null list.
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        vpImage = (ViewPager) findViewById(R.id.vp_image);
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView returned by instantiateItem itself, so
                // an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is built for each page; destroyItem removes it from the container
                // when the pager lets that page go.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The request is tied to this activity; the placeholder shows while loading and
                // also stands in for a picture that fails to load.
                Glide.with(ImagePreviewActivity.this).load(images.get(position))
                        .placeholder(R.mipmap.ic_place_holder)
                        .error(R.mipmap.ic_place_holder)
                        .into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int current = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        // Example: with 3 pictures an index of 3 or -1 becomes 0; with an empty list every index
        // becomes 0.
        if (current < 0 || current >= images.size()) {
            current = 0;
        }
        vpImage.setCurrentItem(current, false);
        // Called directly so the title is right at start, whether or not the pager reports the
        // first selection.
        showTitle(current);
    }

    private void showTitle(int position) {
        // Positions are zero-based, so page 0 of 5 reads "1/5"; an empty list gives an empty
        // title.
        setToolBarTitle(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
