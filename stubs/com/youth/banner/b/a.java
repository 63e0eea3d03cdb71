// Stand-in for the banner library's image loader base.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a {
    public abstract void a(Context context, Object path, ImageView imageView);
}
