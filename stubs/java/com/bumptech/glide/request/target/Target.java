/*
 * Stand-in for Glide (image loading library, served only as an AAR): what a loaded image is
 * delivered to (an ImageView for into(..), nothing for submit()).
 */
package com.bumptech.glide.request.target;

public interface Target<R> {
    void onResourceReady(R resource);
}
