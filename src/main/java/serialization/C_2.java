/*
 * Abstract k_2 subtype whose toString returns whatever its subclass's e gives.
 */
package serialization;

public abstract class C_2 extends k_2 {
    public static final B_2 Companion = new B_2();

    @Override
    public String toString() {
        return e();
    }

    public abstract String e();
}
