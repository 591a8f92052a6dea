package cn.galtalor.summer.base.presentation;

/**
 * The server's error (and plain status) envelope: {"code": ..., "message": ...}. UseCase parses an
 * HTTP error body into it and hands it to the callback's onError.
 */
public class CodeMessageResp {
    /** Missing or expired token. */
    public static final int CODE_NOT_AUTHENTICATED = 401;
    /** The user's school certification has not passed. */
    public static final int CODE_UNAUTH = 403;
    /** The user has not set a test paper yet. */
    public static final int CODE_NO_PAPER = 409;

    private int code;
    private String message;

    public CodeMessageResp() {
    }

    public CodeMessageResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isNotAuthenticated() {
        return code == CODE_NOT_AUTHENTICATED;
    }

    public boolean isUnauth() {
        return code == CODE_UNAUTH;
    }

    public boolean isNoPaper() {
        return code == CODE_NO_PAPER;
    }

    @Override
    public String toString() {
        return "CodeMessageResp{code=" + code + ", message='" + message + "'}";
    }
}
