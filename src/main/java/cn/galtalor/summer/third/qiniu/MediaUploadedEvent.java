package cn.galtalor.summer.third.qiniu;

/**
 * 媒体(录音、视频)上传完成后经 EventBus 发出。type 为 "audio" 或 "video"，url 为上传后的地址或 key。
 */
public class MediaUploadedEvent {
    public String type;
    public String url;
    public int width;
    public int height;

    public MediaUploadedEvent(String type, String url, int width, int height) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
