// Stand-in for dhaval2404 ImagePicker's ImageProvider (JitPack, not on Maven Central): where the image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
