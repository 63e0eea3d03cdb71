/*
 * Lets the banner library draw each entry with Picasso; entries must be Integer drawable resource
 * ids, else the cast fails.
 */
package com.zaldatia.gpnm.entity;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Picasso.with(context).load((Integer) path).into(imageView);
    }
}
