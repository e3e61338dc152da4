/*
 * Value object that pairs a nullable library name with a required version, with field-wise equals,
 * a matching hashCode and a readable toString.
 */
package app.adapters;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // Only the version is checked; a null name is kept and counts as equal only to another
        // null name.
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if ((this.libraryName == null ? libraryVersion.libraryName == null : this.libraryName.equals(libraryVersion.libraryName)) && this.version.equals(libraryVersion.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the prime 1000003, with a null name counting as 0; int overflow
        // just wraps, and equal objects still hash alike.
        return (((this.libraryName == null ? 0 : this.libraryName.hashCode()) ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return sb.append(this.version).append("}").toString();
    }
}
