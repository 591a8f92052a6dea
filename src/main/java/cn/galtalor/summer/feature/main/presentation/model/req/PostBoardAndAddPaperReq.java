/*
 * Public-field request for publishing a board post, covering text, link preview, images, options,
 * an attached file and anonymity flags. No constructor sets anything, so every field starts at its
 * default.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class PostBoardAndAddPaperReq implements IReq {
    public int question_type;
    public String category_id;
    public String title;
    public String content;
    public String outchain;
    public String outchain_img; //链接预览图
    public String outchain_title;
    public String outchain_author;
    public List<ImageExt> images;
    public String scope;  //发送范围：all/school
    public List<String> options; //选项内容
    public int content_type;
    public String file_path;
    public String file_type;
    public String file_name;
    /**
     * Kept as a long, so sizes beyond the int range fit.
     */
    public long file_size;
    public String content_url;
    public boolean anonymous;
    public boolean async_photo_wall;
    public boolean disable_anonymous;
    public String identity_id;
    public boolean school_anonymous;
}
