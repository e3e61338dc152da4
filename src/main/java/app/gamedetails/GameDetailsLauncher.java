package app.gamedetails;

import androidx.lifecycle.s0_2;

import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment;

/**
 * Type 0 starts the summary request and any other value starts the retry. Both are launched in a
 * scope taken from the fragment.
 */
public final class GameDetailsLauncher implements Eg.a_2 {
    public final int type;
    public final PGAShowGameDetailsFragment fragment;

    public GameDetailsLauncher(PGAShowGameDetailsFragment gameDetailsFragment, int i) {
        this.type = i;
        this.fragment = gameDetailsFragment;
    }

    /**
     * Returns right after launching, without waiting for the request to finish.
     */
    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            PGAShowGameDetailsFragment gameDetailsFragment = this.fragment;
            Yh.A_2.y(s0_2.j(gameDetailsFragment), null, null, new SummaryRequestSender(gameDetailsFragment, null), 3);
            return rg.C_2.a;
        } else {
            PGAShowGameDetailsFragment gameDetailsFragment2 = this.fragment;
            Yh.A_2.y(s0_2.j(gameDetailsFragment2), null, null, new SummaryRequestRetrySender(gameDetailsFragment2, null), 3);
            return rg.C_2.a;
        }
    }
}
