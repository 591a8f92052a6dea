/*
 * Two pick flags, both false by default, set through the nested Builder and read through getters.
 */
package cn.galtalor.summer.third.takephoto.model;

/**
 * withOwnGallery：多选时用可多选的选图界面(否则只选一张)；correctImage：按 EXIF 方向把拍的照片转正
 */
public class TakePhotoOptions {
    private boolean withOwnGallery;
    private boolean correctImage;

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            // Returns the builder's one instance each time, so a setter called after create()
            // still changes options already returned.
            return options;
        }
    }
}
