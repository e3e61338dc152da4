/*
 * Combines a Profile with followers and following lists into one value; equals, hashCode and
 * toString visit profile, followers, following in that order, and this instance's three fields
 * must be non-null for equals and hashCode.
 */
package app.graphql;

import app.tracer.ListFormatter;

import java.util.ArrayList;

public final class UserProfile {
    public final ArrayList followers;
    public final ArrayList following;
    public final Profile profile;

    public UserProfile(Profile profile, ArrayList followers, ArrayList following) {
        this.profile = profile;
        this.followers = followers;
        this.following = following;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        return this.profile.equals(userProfile.profile) && this.followers.equals(userProfile.followers) && this.following.equals(userProfile.following);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31: profile hash 1, followers 2, following 3
        // give (2 + 1 * 31) * 31 + 3 = 1026.
        return this.following.hashCode() + ((this.followers.hashCode() + (this.profile.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserProfile(profile=");
        sb.append(this.profile);
        sb.append(", followers=");
        sb.append(this.followers);
        sb.append(", following=");
        return ListFormatter.appendAndClose(")", sb, this.following);
    }
}
