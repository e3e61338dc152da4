/*
 * Resolves a stored path as a no-argument function, in a way chosen by kind. Kind 0 strips
 * trailing slashes and parses the rest into a Uri with a normalized scheme. Any other kind hands
 * the path and b0_2.f to d_2.I and returns that result.
 */
package app.uri;

import A0.b0_2;
import A0.d_2;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class UriResolver implements Function0 {
    public final int kind;
    public final String path;

    public UriResolver(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        String value = this.path;
        switch (kind) {
            case 0: {
                // Drop trailing '/' characters before parsing.
                char[] trimChars = {'/'};
                // Scans backward from the last character; the inner loop sets match to -1 for any
                // character other than '/', and the first such character fixes where the kept
                // prefix ends.
                int end = value.length() - 1;
                // Stays empty when the path is empty or made only of slashes, so such paths parse
                // as an empty Uri.
                CharSequence subSequence = "";
                while (true) {
                    if (end < 0) {
                        break;
                    }
                    int next = end - 1;
                    char ch = value.charAt(end);
                    int match = 0;
                    while (true) {
                        if (match >= 1) {
                            match = -1;
                            break;
                        }
                        if (ch == trimChars[match]) {
                            break;
                        }
                        match++;
                    }
                    if (!(match >= 0)) {
                        subSequence = value.subSequence(0, end + 1);
                        break;
                    }
                    if (next < 0) {
                        break;
                    }
                    end = next;
                }
                return Uri.parse(subSequence.toString()).normalizeScheme();
            }
            default: {
                return d_2.I(value, b0_2.f);
            }
        }
    }
}
