// Stand-in for the image picker library's image sources (no registry serves the library).
package com.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
