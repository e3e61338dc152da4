/*
 * Supplies one shared ClubSpec whose fail method always throws, and when the class initializes it
 * builds a TagType chain through EventParams, three attach levels deep.
 */
package app.ui7;

import app.ui5.EventParams;
import spec.ClubSpec;

public final class FailFastStubOne implements ClubSpec {

    public static final FailFastStubOne instance;

    @Override
    public final void fail(Object exception, Object context) {
        // Only exception is passed on and context is ignored; because the result is thrown, fail
        // never returns normally.
        throw EventParams.toFailure(
            exception
        );
    }

    static {
        // Assigned before build runs, so instance is set first; if build throws, class
        // initialization fails.
        instance = new FailFastStubOne();
        // Chains ordinal tags 1 to 3 under TagType.
        EventParams.build(
            EventParams.attach(
                TagType.class,
                EventParams.chain(
                    EventParams.attach(
                        TagType.class,
                        EventParams.chain(
                            EventParams.attach(
                                TagType.class,
                                new OrdinalTag(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }
}
