package cn.galtalor.summer.feature.room.entity;

/**
 * A room background or a room category. select is "1" for the one picked in a list, else "0".
 */
public class RoomSettingBean extends BaseBean {

    private String id;
    private String name;
    private String url;
    private String select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
