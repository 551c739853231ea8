package com.soltelio.xisnct.aplicacao;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * SimpleDraweeView que ajusta a sua altura à proporção da imagem carregada
 *
 */

public class WrapContentDraweeView extends SimpleDraweeView {

    /* Ao receber a imagem, utiliza a sua largura e altura como proporção da view */
    private final BaseControllerListener<ImageInfo> ouvinte = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            // A zero height would divide by zero, so the ratio is left as it was. For example, 800
            // by 400 gives 2.0, a view half as tall as it is wide.
            if (imageInfo != null && imageInfo.getHeight() > 0) {
                setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        }
    };

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Every image set by Uri goes through this builder, which attaches the listener. Passing
        // the old controller lets the builder reuse it.
        setController(getControllerBuilder().setControllerListener(ouvinte).setCallerContext(callerContext)
                .setUri(uri).setOldController(getController()).build());
    }
}
