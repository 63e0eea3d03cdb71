// Stand-in for the banner library's Banner: a ViewFlipper, flipping while auto play is on.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends ViewFlipper {
    private ImageLoader imageLoader;
    private List<?> imageUrls;
    private boolean isAutoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        setFlipInterval(delayTime);
    }

    /**
     * This does nothing in the stub, whereas the library's Banner uses it to position its page
     * indicator.
     */
    public void setIndicatorGravity(int indicatorGravity) {
    }

    public void start() {
        for (Object path : imageUrls) {
            ImageView imageView = new ImageView(getContext());
            imageLoader.displayImage(getContext(), path, imageView);
            addView(imageView);
        }
        if (isAutoPlay) {
            startFlipping();
        }
    }
}
