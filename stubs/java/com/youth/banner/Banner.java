/*
 * Stand-in for com.youth.banner.Banner of the youth5201314 banner library 1.x (no registry
 * serves it), written from this app's callers.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel of the goods detail and home screens: after the image loader, the images and
 * the delay are set, {@link #a()} (start) shows one ImageView per image in a ViewPager, each
 * filled by the loader, and with two or more images turns to the next one every delay ms (after
 * the last it goes back to the first). A tapped image is reported with its position. The delay
 * and start keep their obfuscated names, whose real names no caller shows.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private boolean started;
    private OnBannerListener onBannerListener;

    /** Turns to the next image and schedules the following turn. */
    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (pages.size() < 2) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loader that puts each image into its ImageView. */
    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }


    /** Images to show (URLs or anything the loader understands), in order. */
    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }


    /** setDelayTime (obfuscated): time between two automatic turns, in ms. */
    public Banner a(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Listener told the position of a tapped image. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
        return this;
    }


    /**
     * start (obfuscated): builds the image pages from the images set so far, shows the first one
     * and starts turning when there are two or more.
     */
    public Banner a() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(position);
                }
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        started = true;
        schedulePlay();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            schedulePlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turns for a banner that left the screen.
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private void schedulePlay() {
        handler.removeCallbacks(playNext);
        if (pages.size() > 1) {
            handler.postDelayed(playNext, delayTime);
        }
    }

    private void reportClick(int position) {
        if (onBannerListener != null) {
            onBannerListener.OnBannerClick(position);
        }
    }
}
