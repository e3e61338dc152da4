/*
 * Protobuf enum of messaging event kinds; getNumber gives each constant's wire number, with 0 as
 * the unknown default.
 */
package messaging;

public enum MessageEvent implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    private MessageEvent(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
