/*
 * Value holder pairing a followers list with a following list. Equality, hashing and text are all
 * built from the two lists' own element-wise methods.
 */
package app.community;

import java.util.ArrayList;

public final class FriendList {
    public final ArrayList followers;
    public final ArrayList following;

    /**
     * Both lists must be non-null, because equals, hashCode and toString call methods on them
     * directly.
     */
    public FriendList(ArrayList followers, ArrayList following) {
        this.followers = followers;
        this.following = following;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FriendList)) {
            return false;
        }
        FriendList friendList = (FriendList)object;
        // Followers are compared first, and order matters inside each list, since ArrayList
        // equality is positional.
        if (!this.followers.equals(friendList.followers)) {
            return false;
        }
        return this.following.equals(friendList.following);
    }

    @Override
    public final int hashCode() {
        // The result is 31 * followers hash + following hash; for example, hashes 2 and 5 give 67.
        return this.following.hashCode() + (this.followers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("FriendList(followers=").append(this.followers).append(", following=").append(this.following).append(")").toString();
    }
}
