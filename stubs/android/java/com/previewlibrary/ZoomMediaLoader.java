// Stand-in for ImagePreview: holds the app's image loader; without init the preview uses Glide.
package com.previewlibrary;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader = (context, path, view) -> Glide.with(context).load(path).into(view);

    public static ZoomMediaLoader getInstance() { return INSTANCE; }

    public void init(IZoomMediaLoader loader) { this.loader = loader; }

    public IZoomMediaLoader getLoader() { return loader; }
}
