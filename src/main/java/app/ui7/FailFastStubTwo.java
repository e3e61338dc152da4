/*
 * Supplies one shared ClubSpec whose fail method always throws, and when the class initializes it
 * builds a TagType chain through EventParams, four attach levels deep.
 */
package app.ui7;

import app.ui5.EventParams;
import spec.ClubSpec;

public final class FailFastStubTwo implements ClubSpec {

    /**
     * Set only in the static block, so every caller shares this one object.
     */
    public static final FailFastStubTwo instance;

    @Override
    public final void fail(Object exception, Object context) {
        // Only exception is converted and context is ignored; because the result is thrown, fail
        // never returns normally.
        throw EventParams.toFailure(
            exception
        );
    }

    static {
        // Assigned before build runs; an exception from build aborts class initialization.
        instance = new FailFastStubTwo();
        // Chains ordinal tags 1 to 4 under TagType.
        EventParams.build(
            EventParams.attach(
                TagType.class,
                EventParams.chain(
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
                    ),
                    4
                )
            )
        );
    }
}
