// Stand-in for ImageZoom: opens the full-screen viewer on the given image of the list.
package com.liji.imagezoom.util;

import android.content.Context;
import android.content.Intent;

import com.liji.imagezoom.ImageZoomActivity;

import java.util.ArrayList;
import java.util.List;

public final class ImageZoom {
    private ImageZoom() {
    }

    public static void show(Context context, String currentUrl, List<String> urls) {
        ArrayList<String> list = new ArrayList<>();
        if (urls != null) {
            list.addAll(urls);
        }
        if (list.isEmpty() && currentUrl != null) {
            list.add(currentUrl);
        }
        Intent intent = new Intent(context, ImageZoomActivity.class);
        intent.putStringArrayListExtra(ImageZoomActivity.EXTRA_URLS, list);
        intent.putExtra(ImageZoomActivity.EXTRA_POSITION, Math.max(0, list.indexOf(currentUrl)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
