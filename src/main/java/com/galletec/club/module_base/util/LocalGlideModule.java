/*
 * Replaces Glide's GlideUrl-to-InputStream loader with one that asks LocalServer.redirect whether
 * to move each image URL. When redirect hands back the same HttpUrl instance, the load goes to
 * Glide's stock HttpGlideUrlLoader unchanged. Otherwise the request is rebuilt for the new URL,
 * carrying the model's headers plus LocalServer.ORIGINAL_HOST set to the first host. applyOptions
 * sets nothing and teardown releases nothing.
 */
package com.galletec.club.module_base.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Sends Glide's image loads through LocalServer, like the app's other requests, with their headers and the
 * original host (registered in the manifest).
 */
public class LocalGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                // One HttpGlideUrlLoader per build call does the actual fetching on both paths.
                final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                        // Parsed with OkHttp so redirect can work on host and path as an HttpUrl.
                        HttpUrl url = HttpUrl.parse(model.toStringUrl());
                        HttpUrl moved = LocalServer.redirect(url);
                        // Identity comparison, not equals: only the very same instance counts as
                        // unchanged, so an equal but newly built URL still takes the rebuilt path.
                        if (moved == url) {
                            return http.buildLoadData(model, width, height, options);
                        }
                        // Headers are copied into a fresh LazyHeaders because a GlideUrl takes its
                        // headers at construction.
                        LazyHeaders.Builder headers = new LazyHeaders.Builder();
                        for (Map.Entry<String, String> header : model.getHeaders().entrySet()) {
                            headers.addHeader(header.getKey(), header.getValue());
                        }
                        // Added after the copy, so the new target still learns the host the image
                        // was first requested from.
                        headers.addHeader(LocalServer.ORIGINAL_HOST, url.host());
                        return http.buildLoadData(new GlideUrl(moved.toString(), headers.build()), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl model) {
                        // Claims every GlideUrl, so this loader serves all of them in place of the
                        // replaced one.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
