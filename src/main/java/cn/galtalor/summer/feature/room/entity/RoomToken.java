package cn.galtalor.summer.feature.room.entity;

/**
 * The RTC access token the server issues for joining a room's channel.
 */
public class RoomToken extends BaseBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
