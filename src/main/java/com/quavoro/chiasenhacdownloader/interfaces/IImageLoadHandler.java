/*
 * Callback receiving a loaded bitmap with the token identifying its request.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

import android.graphics.Bitmap;

public interface IImageLoadHandler<Token> {
    void onImageLoaded(Token token, Bitmap bitmap);
}
