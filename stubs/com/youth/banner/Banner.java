// Stand-in for the banner library's Banner: a ViewFlipper, flipping while auto play is on.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.b.a;

import java.util.List;

public class Banner extends ViewFlipper {
    private a imageLoader;
    private List<?> imageUrls;
    private boolean isAutoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(a imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void a(List<?> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void a(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void a(int delayTime) {
        setFlipInterval(delayTime);
    }

    public void b(int indicatorGravity) {
    }

    public void a() {
        for (Object path : imageUrls) {
            ImageView imageView = new ImageView(getContext());
            imageLoader.a(getContext(), path, imageView);
            addView(imageView);
        }
        if (isAutoPlay) {
            startFlipping();
        }
    }
}
