// Stand-in for youth Banner's ImageLoader (fork that passes tracking names to createImageView).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context, Object path, String posName, String impressId, String entryType) {
        return new ImageView(context);
    }
}
