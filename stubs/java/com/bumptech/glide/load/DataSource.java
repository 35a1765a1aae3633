/*
 * Stand-in for Glide (image loading library, served only as an AAR): where a loaded image came
 * from.
 */
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE
}
