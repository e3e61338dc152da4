/*
 * Holds a set made by sg.k_2.P from the names kotlin.internal.NoInfer and kotlin.internal.Exact,
 * each wrapped as an rh.c_2.
 */
package app.syntax;

import java.util.Set;

public abstract class SyntaxConstants {
    public static final Set NO_INFER_ANNOTATIONS = sg.k_2.P(new rh.c_2[]{
            new rh.c_2("kotlin.internal.NoInfer"),
            new rh.c_2("kotlin.internal.Exact")
    });
}
