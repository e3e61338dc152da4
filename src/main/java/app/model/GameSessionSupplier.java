/*
 * Deferred conversion of one GameSession's timestamp, run each time invoke is called, with the
 * conversion picked by a variant fixed at construction.
 */
package app.model;

import com.dralatia.library.view.model.GameSession;

import functions.Invokable;

public final class GameSessionSupplier implements Invokable {
    public final GameSession session;
    // Selects which conversion of the session invoke() returns
    public final int variant;

    @Override
    public final Object invoke() {
        // Only 0 picks initTimeStampAsDate; any other value, negatives included, falls through to
        // initTimeStampAsZoneDateTime.
        switch (variant) {
        case 0:
            return GameSession.initTimeStampAsDate(this.session);
        default:
            return GameSession.initTimeStampAsZoneDateTime(this.session);
        }
    }

    public GameSessionSupplier(GameSession gameSession, int n) {
        super();
        this.variant = n;
        this.session = gameSession;
    }
}
