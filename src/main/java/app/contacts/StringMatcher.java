/*
 * String predicate built from an expected value and a mode. It either compares a normalized input
 * exactly or tests whether the input starts with the expected text.
 */
package app.contacts;

public final class StringMatcher implements ze.q_2 {
    public final String expected;
    public final int mode;

    public StringMatcher(String str, int i) {
        this.mode = i;
        this.expected = str;
    }

    // Mode 0 compares the normalized value exactly; any other mode matches by prefix.
    @Override
    public final boolean apply(Object obj) {
        boolean z;
        switch (this.mode) {
            case 0:
                // In mode 0, expected must be non-null, since equals is called on it.
                return this.expected.equals(VersionPatterns.normalize((String) obj));
            default:
                String str = this.expected;
                // A null expected never matches in prefix mode. For example, expected "1.2"
                // matches "1.2.3".
                if (str == null || !((String) obj).startsWith(str)) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
        }
    }
}
