/*
 * Callback receiving an image URL with the caller's token; ImageUrlRetrieveTask passes null when
 * none was found.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

public interface IImageUrlRetrieveHandler<Token> {
    void onImageUrlRetrieve(Token token, String imageUrl);
}
