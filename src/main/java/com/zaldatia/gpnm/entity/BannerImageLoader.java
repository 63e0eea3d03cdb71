package com.zaldatia.gpnm.entity;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.t;

public class BannerImageLoader extends com.youth.banner.b.a {
    @Override
    public void a(Context context, Object path, ImageView imageView) {

        // Each path must be an Integer drawable ID, otherwise the cast throws.
        t.a(context).a(((Integer) path).intValue()).a(imageView);
    }
}
