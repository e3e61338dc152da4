/*
 * Offers one shared CourseSource that adds no members, reached through INSTANCE.
 */
package app.dralatia.mappers;

public final class EmptyTracker implements CourseSource {
    public static final EmptyTracker INSTANCE = new EmptyTracker();
}
