/*
 * Holds one mutable ArrayList, created empty with each new instance.
 */
package serialization;

import java.util.ArrayList;

public final class f_2 {
    public final ArrayList a = new ArrayList<>();
}
