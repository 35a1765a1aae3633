/*
 * Stand-in for Glide (image loading library, served only as an AAR): why an image load failed.
 */
package com.bumptech.glide.load.engine;

public final class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
