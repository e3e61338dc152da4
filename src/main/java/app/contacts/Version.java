/*
 * Three-part numeric version parsed from a normalized dotted string, ordered part by part.
 */
package app.contacts;

public final class Version implements Comparable {
    public final int[] parts;

    public Version(String str) {
        int i = 0;
        this.parts = new int[]{0, 0, 0};
        String[] split = VersionPatterns.normalize(str).split("\\.");
        for (; i < 3 && split.length > i; i++) {
            this.parts[i] = Integer.parseInt(split[i]);
        }
    }

    /**
     * Returns only -1, 0 or 1, decided by the first unequal part. For example, 1.4.0 against
     * 1.10.0 gives -1.
     */
    public final int compareVersion(Version version) {
        for (int i = 0; i < 3; i++) {
            int i2 = this.parts[i] - version.parts[i];
            if (i2 != 0) {
                if (i2 > 0) {
                    return 1;
                }
                return -1;
            }
        }
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareVersion((Version) obj);
    }
}
