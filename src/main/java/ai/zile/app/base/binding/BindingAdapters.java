package ai.zile.app.base.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Static adapters the binding classes call for clicks and images.
 */
public class BindingAdapters {

    public static void setOnClick(View view, BindingListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Shows the placeholder while the image loads; Glide also falls back to it for a null url or a failure.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }
}
