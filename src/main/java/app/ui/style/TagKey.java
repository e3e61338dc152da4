/*
 * collectKeys reads each template node by its type ordinal, adds at most one key for it, and
 * recurses into container children. All results merge into one HashSet, so equal keys from
 * different nodes collapse.
 */
package app.ui.style;

import actionmodel.TagSegment;

import app.model.Template;

import app.template.ChildTemplate;
import app.template.ContainerTemplate;
import app.template.IconTemplate;
import app.template.TagBlockTemplate;
import app.template.TextTemplate;

import app.ui.layout.Tag;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Key made of a kind and a text value.
 */
public final class TagKey {
    public final int type;
    public final String value;
    /**
     * This is TRUE for keys made with the int constructor; the Boolean constructor can store any
     * value, including null.
     */
    public final Boolean enabled;

    public TagKey(int type, String value) {
        this.type = type;
        this.value = value;
        this.enabled = Boolean.TRUE;
    }

    /**
     * The kind is always 1, so new TagKey(Boolean.TRUE, "x") equals new TagKey(1, "x").
     */
    public TagKey(Boolean enabled, String altText) {
        this.type = 1;
        this.value = altText;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagKey)) {
            return false;
        }
        TagKey other = (TagKey) o;
        return type == other.type
                && (value == null ? other.value == null : value.equals(other.value))
                && (enabled == null ? other.enabled == null : enabled.equals(other.enabled));
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (value == null ? 0 : value.hashCode());
        // Example: kind 2, a null value and TRUE give 31 * (31 * 2 + 0) + 1231 = 3153.
        result = 31 * result + (enabled == null ? 0 : enabled.hashCode());
        return result;
    }

    // Collects the keys of the given template and of all templates nested in it.
    public static HashSet collectKeys(Template rootT) {
        HashSet keys = new HashSet();
        // The ordinal must match the concrete subclass, or the cast throws ClassCastException.
        // Ordinals other than 4, 5 and 8 add no key for the node itself.
        switch (rootT.getType().ordinal()) {
            case 4:
                IconTemplate iconT = (IconTemplate) rootT;
                keys.add(new TagKey(1, iconT.iconName));
                break;
            case 5:
                TextTemplate textT = (TextTemplate) rootT;
                // For the value x.o_2.n returns, 0 gives a kind 2 key, 1 or 2 a kind 3 key, and
                // any other value nothing.
                switch (x.o_2.n(textT.kind)) {
                    case 0:
                        keys.add(new TagKey(2, textT.text));
                        break;
                    case 1:
                    case 2:
                        keys.add(new TagKey(3, textT.text));
                        break;
                }
                break;
            case 8:
                TagBlockTemplate tagBlockT = (TagBlockTemplate) rootT;
                Tag kind = tagBlockT.tag;
                // Only tags of kind 1 yield a key. It shares kind 2 with text kind 0, so the same
                // string from both sources collapses into one key.
                if (kind.kind == 1) {
                    TagSegment tagSegmentT = (TagSegment) kind;
                    keys.add(new TagKey(2, tagSegmentT.value));
                }
                break;
        }

        if (rootT instanceof ContainerTemplate) {
            List children = (List) ((ContainerTemplate) rootT).getChildren();

            for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                ChildTemplate childOuterT = (ChildTemplate) iterator.next();
                // Recursion goes as deep as the template nesting.
                keys.addAll(collectKeys(childOuterT.template));
            }
        }

        return keys;
    }



}
