/*
 * Abstract base whose only member is a static Companion of type j_2.
 */
package serialization;

public abstract class k_2 {
    public static final j_2 Companion = new j_2();
}
