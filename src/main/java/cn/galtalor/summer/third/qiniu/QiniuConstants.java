/*
 * Holds the base address for fetching stored files and query suffixes appended after a key, as
 * DOMAIN + key + suffix. The suffixes request resized or cropped images, video frame thumbnails,
 * or media information.
 */
package cn.galtalor.summer.third.qiniu;

public interface QiniuConstants {
    /** The file store's address that a key follows (MyUploadManager's file address setting). */
    String DOMAIN = MyUploadManager.fileUrl();
    /**
     * The suffixes ending in "/" expect a pixel count to be appended. For example, suffix_width +
     * 300 asks for an image 300 pixels wide.
     */
    String suffix_width = "?imageView2/2/w/";
    String suffix_height = "?imageView2/2/h/";
    String suffix_bbs = "?imageView2/2/w/400";
    String suffix_av_info = "?avinfo";
    String suffix_blur = "?imageView2/1/w/50/h/50";
    String suffix_avatar = "?imageView2/1/w/150/h/150";
    /**
     * The suffixes ending in "/w/" and "/h/" take a pixel size appended in the same way.
     */
    String suffix_video_thumb = "?vframe/jpg/offset/0";
    String suffix_video_thumb_width = "?vframe/jpg/offset/0/w/";
    String suffix_video_thumb_height = "?vframe/jpg/offset/0/h/";
}
