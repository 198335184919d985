/*
 * Binding adapters that load an image URL into an ImageView with Glide, caching both source and
 * resized images on disk. Data binding picks the two-argument form when only app:imageUrl is set
 * and the three-argument form when app:placeHolder is set too.
 */
package com.elrodex.common.view.widgets

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DataBindingUtils {
    companion object {
        @BindingAdapter("app:imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // Null or empty URLs start no request, leaving the view's current image.
            if (url != null && url.isNotEmpty()) {
                Glide.with(view.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)

            }
        }

        @BindingAdapter("app:imageUrl", "app:placeHolder")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, holder: Drawable) {
            // A null URL loads the placeholder itself; an empty one matches neither branch and
            // leaves the view unchanged.
            if (url == null) {
                Glide.with(view.context)
                    .load(holder)
                    .into(view)
            } else if (url.isNotEmpty()) {
                Glide.with(view.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(holder)
                    .into(view)

            }
        }
    }
}
