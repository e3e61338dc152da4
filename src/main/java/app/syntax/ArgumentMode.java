/*
 * Lists three argument styles, each a pair of parenthesized and allowEmpty flags.
 */
package app.syntax;

public enum ArgumentMode {
    NO_ARGUMENTS(3),
    UNLESS_EMPTY(2),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean allowEmpty;
    public final boolean parenthesized;

    ArgumentMode(boolean parenthesized, boolean allowEmpty) {
        this.parenthesized = parenthesized;
        this.allowEmpty = allowEmpty;
    }

    ArgumentMode(int i) {
        // An even argument sets parenthesized: NO_ARGUMENTS(3) gives false and UNLESS_EMPTY(2)
        // gives true, and allowEmpty is false for both.
        this((i & 1) == 0, false);
    }
}
