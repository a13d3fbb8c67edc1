// Stand-in for MVVMHabit's image binding adapter (Glide loading).
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {
    /**
     * Loads url into the view. A non-empty placeholderUrl is shown as a thumbnail while url loads;
     * width and height above 0 fix the decoded size.
     */
    public static void setImageUri(ImageView imageView, String url, String placeholderUrl, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView.getContext())
                .load(url)
                .apply(options);
        if (!TextUtils.isEmpty(placeholderUrl)) {
            request = request.thumbnail(Glide.with(imageView.getContext()).load(placeholderUrl));
        }
        request.into(imageView);
    }
}
