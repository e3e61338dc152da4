/*
 * Protobuf enum of client platforms, with 0 meaning unknown; the encoder reads each code through
 * getNumber.
 */
package messaging;

public enum PlatformType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    private PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
