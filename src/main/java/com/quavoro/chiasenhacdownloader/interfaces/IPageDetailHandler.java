/*
 * Callback receiving a loaded page detail; PageDetailTask delivers null when nothing was loaded.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

public interface IPageDetailHandler<Token> {
    void onPageDetailLoaded(Token detail);
}
