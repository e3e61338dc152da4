/*
 * Immutable value that pairs a tag color, a text and an icon resource id, with equality, hashing
 * and text form all built from these three fields.
 */
package app.club.compose;

import app.club.model.TagColor;

public final class ClubTypeItem {
   public final TagColor tagColor;
   public final String text;
   public final int iconResId;

   public ClubTypeItem(TagColor tagColor, String text, int iconResId) {
      super();
      this.tagColor = tagColor;
      this.text = text;
      this.iconResId = iconResId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClubTypeItem)) {
         return false;
      } else {
         ClubTypeItem item = (ClubTypeItem)other;
         // tagColor is compared by reference and text with equals, so the receiver's text must not
         // be null.
         if (tagColor == item.tagColor && text.equals(item.text) && iconResId == item.iconResId) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // tagColor must be non-null here. Equal items give equal results, because both terms come
      // only from fields that equals compares.
      return Integer.hashCode(this.iconResId) + q0.a_2.c(this.tagColor.hashCode() * 31, 31, this.text);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ClubTypeItem(tagColor=");
      builder.append(this.tagColor);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", iconResId=");
      return A0.n_2.g(builder, this.iconResId, ")");
   }
}
