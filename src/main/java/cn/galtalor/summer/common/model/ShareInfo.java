/*
 * Serializable share payload with logo, title, content and link, plus tips, platform, target type
 * and id. The one-argument constructor fills in a fixed default title, content and logo under the
 * DOMAIN constant, while the four-argument form takes all of these from the caller. getShareUrl
 * returns the stored link unchanged when it is empty or already starts with http, and otherwise
 * prefixes a fixed share host.
 */
package cn.galtalor.summer.common.model;

import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import java.io.Serializable;

public class ShareInfo implements IReq , Serializable {

    private String logo;
    private String title;
    private String content;
    private String share_url;
    public String tips1;
    public String tips2;
    public String platform;
    public boolean showImage;// 是否显示旋转图标 默认false

    /**
     * Local file path kept apart from logo; getLogo never returns it, so callers must pick between
     * them.
     */
    private String logoLocalPath;

    public void setLogoLocalPath(String logoLocalPath) {
        this.logoLocalPath = logoLocalPath;
    }

    public String getLogoLocalPath() {
        return logoLocalPath;
    }

    /**
     * Public, so callers set them directly; no constructor fills them in.
     */
    public String targetType, targetId;

    /**
     * Leaves every field null or false, so title, content and logo must be set another way before
     * use.
     */
    public ShareInfo() {
    }

    public ShareInfo(String share_url) {
        this.share_url = share_url;
        this.content = "【Lucky】-真实高效的大学生专属恋爱平台，谈一场恋爱再毕业～";
        this.title = "这是你的脱单卡片，请查收";
        this.logo = QiniuConstants.DOMAIN + "logo_180.png";
    }

    public ShareInfo(String logo, String title, String content, String share_url) {
        this.logo = logo;
        this.content = content;
        this.title = title;
        this.share_url = share_url;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // relative share paths are resolved against the share host
    public String getShareUrl() {
        if (TextUtils.isEmpty(share_url) || share_url.startsWith("http")) {
            return share_url;
        }
        // A relative value such as "card/7" becomes the fixed host followed by "card/7".
        return "https://share.example/" + share_url;
    }
}
