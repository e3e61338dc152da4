/*
 * Pairs two lists, followers and following; instances are equal only when both lists are equal,
 * and toString prints followers through its own toString but following through
 * ListFormatter.appendAndClose.
 */
package app.graphql;

import app.tracer.ListFormatter;

import java.util.ArrayList;

public final class FollowRelations {
    public final ArrayList followers;
    public final ArrayList following;

    public FollowRelations(ArrayList followers, ArrayList following) {
        this.followers = followers;
        this.following = following;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowRelations)) {
            return false;
        }
        FollowRelations followRelations = (FollowRelations) obj;
        return this.followers.equals(followRelations.followers) && this.following.equals(followRelations.following);
    }

    @Override
    public final int hashCode() {
        // Order matters here: hash = 31 * followers hash + following hash, so followers hash 2 and
        // following hash 5 give 67, while the swapped pair gives 157.
        return this.following.hashCode() + ((this.followers.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FollowingRelations(followers=");
        sb.append(this.followers);
        sb.append(", following=");
        return ListFormatter.appendAndClose(")", sb, this.following);
    }
}
