/*
 * String predicate that parses its input as a Version and tests it against two optional bounds.
 * Each bound has an operator string and a value. Input that does not parse is rejected.
 */
package app.contacts;

public final class VersionRangeFilter implements ze.q_2 {
    public final String lowerOp;
    public final Version lowerValue;
    public final String upperOp;
    public final Version upperValue;

    public VersionRangeFilter(String str, Version version, String str2, Version version2) {
        this.lowerOp = str;
        this.lowerValue = version;
        this.upperOp = str2;
        this.upperValue = version2;
    }

    // "[" and "]" select whether the bound itself is rejected or accepted.
    @Override
    public final boolean apply(Object obj) {
        String str = (String) obj;
        Version version;
        try {
            version = new Version(str);
        } catch (NumberFormatException unused) {
            // Unparseable input fails the filter rather than propagating the exception.
            return false;
        }
        String str2 = this.lowerOp;
        if (str2 != null) {
            Version version2 = this.lowerValue;
            // A null operator or value skips this check, and any operator other than "[" or "]"
            // never rejects. For example, with "]" and 1.0, input "1.0" passes and "1.1" is
            // rejected.
            if (version2 != null && (str2.equals("[") ? version.compareVersion(version2) >= 0 : str2.equals("]") && version.compareVersion(version2) > 0)) {
                return false;
            }
        }
        String str3 = this.upperOp;
        if (str3 != null) {
            Version version3 = this.upperValue;
            // With "[" and 3.0, input "2.9" is rejected and "3.0" passes. With "]", "3.0" is
            // rejected as well.
            if (version3 != null && (str3.equals("[") ? version.compareVersion(version3) < 0 : str3.equals("]") && version.compareVersion(version3) <= 0)) {
                return false;
            }
        }
        return true;
    }
}
