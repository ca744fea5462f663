/*
 * Sends every image URL that Glide loads through MyApplication.resolveUrl before it is fetched.
 * registerComponents swaps Glide's GlideUrl-to-InputStream loader for a factory. Each loader that
 * factory builds rewrites the URL string, keeps the request's headers and hands the new GlideUrl
 * to a stock HttpGlideUrlLoader for the download. applyOptions leaves Glide's defaults as they
 * are.
 */
package com.dordazo.webserviceConstant;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide's module, named in the manifest (Glide reads it there, as no generated AppGlideModule
 * exists): every URL that Glide fetches passes through MyApplication.resolveUrl first.
 */
public class ServerGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops the loaders already registered for this model and data pair, so GlideUrl
        // requests reach the network only through this loader.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // The headers are passed as a method reference, so the rewritten request
                        // carries the same headers as the one Glide asked for.
                        return http.buildLoadData(new GlideUrl(MyApplication.resolveUrl(url.toStringUrl()), url::getHeaders), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl url) {
                        // It claims every GlideUrl, so the URL rewrite is never skipped.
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
