package ai.zile.app.schedule.punchcard;

import ai.zile.app.schedule.bean.ReadingParamsBean;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads an uploaded photo only to learn its size, which it writes into the bean (sent with the check-in). */
class ReadingParamsImageTarget extends CustomTarget<Drawable> {
    private final ReadingParamsBean.ReadParamsBean bean;

    ReadingParamsImageTarget(ReadingParamsBean.ReadParamsBean bean) {
        this.bean = bean;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        bean.setImageWidth(resource.getIntrinsicWidth());
        bean.setImageHeight(resource.getIntrinsicHeight());
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
