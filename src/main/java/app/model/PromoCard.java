/*
 * A Card built from a promotion Permission plus title and description texts, with equality over
 * those three fields and a fixed image resource constant folded into hashCode and toString.
 */
package app.model;


import hashcodes.StringHashing;

/**
 * Implementation of Card interface that represents a promo card
 *
 * @see Card
 */
public final class PromoCard implements Card {

    public final Permission promotion;
    public final String titleText;
    public final String descriptionText;

    public PromoCard(Permission permission, String titleText, String descriptionText) {
        this.promotion = permission;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoCard)) {
            return false;
        }
        PromoCard other = (PromoCard) obj;
        // The promotion is compared by identity; title and description must be non-null since
        // equals is called on them.
        if (this.promotion != other.promotion) {
            return false;
        }
        if (!this.titleText.equals(other.titleText)) {
            return false;
        }
        if (!this.descriptionText.equals(other.descriptionText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The constant adds the same amount to every card's hash, so it never separates cards;
        // differences come only from promotion, title and description.
        return Integer.hashCode(2131231570) +
               StringHashing.addStringHash(StringHashing.addStringHash(this.promotion.hashCode() * 31, 31, this.titleText), 31, this.descriptionText);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PromoCard(promotion=");
        sb.append(this.promotion);
        sb.append(", titleText=");
        sb.append(this.titleText);
        sb.append(", descriptionText=");
        return sb.append(this.descriptionText).append(", imageResource=2131231570)").toString();
    }
}
