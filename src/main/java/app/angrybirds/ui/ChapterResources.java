/*
 * Immutable holder of four int values (number, name, backgroundImage and foregroundImage) that are
 * compared, hashed and printed field by field.
 */
package app.angrybirds.ui;

import app.composables.HashCodes;

public final class ChapterResources {
    public final int backgroundImage;
    public final int foregroundImage;
    public final int name;
    public final int number;


//==============================   PUBLIC   ================================

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChapterResources)) {
            return false;
        }
        ChapterResources other = (ChapterResources)object;
        // number is checked first, then name, backgroundImage and foregroundImage, and any one
        // mismatch makes the objects unequal.
        if (this.number != ((ChapterResources)object).number) {
            return false;
        }
        if (this.name != other.name) {
            return false;
        }
        if (this.backgroundImage != other.backgroundImage) {
            return false;
        }
        return (this.foregroundImage == other.foregroundImage);
    }

    @Override
    public int hashCode() {
        // Starts with number times 31, folds in name and backgroundImage through
        // HashCodes.combine, and adds foregroundImage itself, since Integer.hashCode returns the
        // int unchanged.
        int result = Integer.hashCode(this.number) * 31;
        result = HashCodes.combine(this.name, result, 31);
        result = HashCodes.combine(this.backgroundImage, result, 31);
        return Integer.hashCode(this.foregroundImage) + result;
    }

    @Override
    public String toString() {
        // For new ChapterResources(2, 10, 20, 30) this yields "ChapterResources(number=2, name=10,
        // backgroundImage=20, foregroundImage=30)".
        StringBuilder sb = new StringBuilder("ChapterResources(number=");
        sb.append(this.number);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", backgroundImage=");
        sb.append(this.backgroundImage);
        sb.append(", foregroundImage=");
        // The last field and ")" close the text.
        return sb.append(this.foregroundImage).append(")").toString();
    }

    public ChapterResources(int number, int name, int backgroundImage, int foregroundImage) {
        this.number = number;
        this.name = name;
        this.backgroundImage = backgroundImage;
        this.foregroundImage = foregroundImage;
    }
}
