package cn.galtalor.summer.feature.room.rxbus;

/**
 * A bus event: code is one of EventCodes, data its payload (may be null).
 */
public class Event<T> {

    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
