/*
 * Summary of one recapped session: its range id, start time, counts of modes, traced shots and
 * minutes, and the per-mode Recap list. getMaxDistance walks that list, keeps recaps whose
 * RecapData game mode is in GameModeConstants.gameModes, takes the highest shot total per recap
 * and then across recaps, and rounds it. equals and hashCode cover all six fields in declaration
 * order, so startedOn and gameRecaps must be non-null.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.threeten.bp.ZonedDateTime;

import app.recap.GameModeConstants;

import kotlin.math.MathKt;

import numbers.IntHashing;


/**
 * A user's session recap data
 */
public final class SessionRecap {
    /**
     * The range internal id of recapped game sessions
     */
    public final int internalRangeId;

    /**
     * When the recapped session started
     */
    public final ZonedDateTime startedOn;

    /**
     * The number of game modes recapped
     */
    public final int modesPlayed;

    /**
     * The total number of traced shots recapped
     */
    public final int tracedShots;

    /**
     * The total number of minutes of play
     */
    public final int minutesOfPlay;

    /**
     * The recaps of the game modes played
     *
     * @see Recap
     */
    public final ArrayList gameRecaps;

    public SessionRecap(int internalRangeId, ZonedDateTime timestamp, int playedModes,
                        int tracedShots, int minutes, ArrayList arrayList) {
        this.internalRangeId = internalRangeId;
        this.startedOn = timestamp;
        this.modesPlayed = playedModes;
        this.tracedShots = tracedShots;
        this.minutesOfPlay = minutes;
        this.gameRecaps = arrayList;
    }

    /**
     * Returns the largest shot total, rounded to an int, among the recaps
     * whose mode is one of the max distance modes; 0 if there is none.
     */
    public final int getMaxDistance() {
        // Elements are cast to Recap, so gameRecaps must hold only Recap instances; anything else
        // throws ClassCastException.
        ArrayList filtered = new ArrayList<>();
        for (Object obj : this.gameRecaps) {
            Recap recap = (Recap) obj;
            if (GameModeConstants.gameModes.contains(recap.getRecapData().getGameMode())) {
                filtered.add(obj);
            }
        }

        Iterator it = filtered.iterator();
        // Stays null only when no recap passed the filter, which the return turns into 0.
        Double maxDistance = null;

        if (it.hasNext()) {
            Iterator it1 = ((Iterable) ((Recap) it.next()).getRecapData().shots).iterator();
            Double firstMax;
            // A recap with no shots yields null here and counts as 0.0 below.
            if (!it1.hasNext()) {
                firstMax = null;
            } else {
                // Seeding with the first total rather than 0 keeps this per-recap maximum exact
                // even if every total is negative.
                double dist3 = ((Shot) it1.next()).getTotal();

                while (it1.hasNext()) {
                    dist3 = Math.max(dist3, ((Shot) it1.next()).getTotal());
                }

                firstMax = dist3;
            }

            double dist;
            if (firstMax != null) {
                dist = firstMax;
            } else {
                dist = 0.0;
            }

            while (it.hasNext()) {
                Iterator it2 = ((Iterable) ((Recap) it.next()).getRecapData().shots).iterator();
                Double nextMax;
                if (!it2.hasNext()) {
                    nextMax = null;
                } else {
                    double dist6 = ((Shot) it2.next()).getTotal();

                    while (it2.hasNext()) {
                        dist6 = Math.max(dist6, ((Shot) it2.next()).getTotal());
                    }
                    nextMax = dist6;
                }

                // Later recaps without shots contribute 0.0, so the running maximum never drops
                // below 0 once a second recap is seen.
                dist = Math.max(dist, nextMax != null ? nextMax.doubleValue() : 0.0);
            }
            maxDistance = dist;
        }

        // Example: matching recaps with totals [120.4, 98.0], [] and [130.6] give 120.4, 0.0 and
        // 130.6, so the maximum 130.6 rounds to 131.
        return maxDistance != null ? MathKt.roundToInt(maxDistance.doubleValue()) : 0;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionRecap)) {
            return false;
        }
        final SessionRecap otherSelf = (SessionRecap) other;
        // Checks fields in declaration order and stops at the first mismatch; gameRecaps is
        // compared last with List equals, which is order-sensitive.
        return this.internalRangeId != otherSelf.internalRangeId ? false : (!this.startedOn.equals(otherSelf.startedOn) ? false : (this.modesPlayed != otherSelf.modesPlayed ? false : (this.tracedShots != otherSelf.tracedShots ? false : (this.minutesOfPlay != otherSelf.minutesOfPlay ? false : this.gameRecaps.equals(otherSelf.gameRecaps)))));
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal recaps get
        // equal hashes.
        return this.gameRecaps.hashCode() + IntHashing.addIntHash(this.minutesOfPlay, IntHashing.addIntHash(this.tracedShots, IntHashing.addIntHash(this.modesPlayed, (this.startedOn.hashCode() + (Integer.hashCode(this.internalRangeId) * 31)) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionRecap(internalRangeId=");
        sb.append(this.internalRangeId);
        sb.append(", startedOn=");
        sb.append(this.startedOn);
        sb.append(", modesPlayed=");
        sb.append(this.modesPlayed);
        sb.append(", tracedShots=");
        sb.append(this.tracedShots);
        sb.append(", minutesOfPlay=");
        sb.append(this.minutesOfPlay);
        sb.append(", gameRecaps=");
        return sb.append(this.gameRecaps).append(")").toString();
    }
}
