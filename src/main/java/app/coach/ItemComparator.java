/*
 * Comparator whose mode chooses the sort. Modes 0 and 1 order ActivityModel items by order
 * ascending, and mode 2 orders them by weight descending. Any other mode ranks ActivityStatus
 * values through a fixed table. The mode is fixed at construction, so one instance sorts one kind
 * of element.
 */
package app.coach;

import kotlin.NoWhenBranchMatchedException;

import kotlin.comparisons.ComparisonsKt;

import activity.ActivityModel;
import activity.ActivityStatus;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    /**
     * Must match the element type: modes 0 to 2 cast to ActivityModel, any other value casts to
     * ActivityStatus, and a mismatch throws ClassCastException.
     */
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch(this.mode) {
            case 0: {
                return ComparisonsKt.compareValues(((ActivityModel)first).order, ((ActivityModel)second).order);
            }
            case 1: {
                return ComparisonsKt.compareValues(((ActivityModel)first).order, ((ActivityModel)second).order);
            }
            case 2: {
                // The arguments are swapped so heavier items come first; for weights 5 and 3,
                // compare gives compareValues(3, 5) < 0 and the weight-5 item leads.
                return ComparisonsKt.compareValues(((ActivityModel)second).weight, ((ActivityModel)first).weight);
            }
            default: {
                // Statuses sort by a fixed rank: ordinal 2 first, then 0, 1 and 3.
                int ordinal = ((ActivityStatus)first).ordinal();
                Integer firstRank;
                if(ordinal != 0) {
                    if(ordinal != 1) {
                        if(ordinal != 2) {
                            if(ordinal != 3) {
                                // Only ordinals 0 to 3 have a rank; any other ordinal throws
                                // NoWhenBranchMatchedException.
                                throw new NoWhenBranchMatchedException();
                            }
                            firstRank = 3;
                        }
                        else {
                            firstRank = 0;
                        }
                    }
                    else {
                        firstRank = 2;
                    }
                }
                else {
                    firstRank = 1;
                }

                int otherOrdinal = ((ActivityStatus)second).ordinal();
                Integer secondRank;
                if(otherOrdinal != 0) {
                    if(otherOrdinal != 1) {
                        if(otherOrdinal != 2) {
                            if(otherOrdinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            secondRank = 3;
                        }
                        else {
                            secondRank = 0;
                        }
                    }
                    else {
                        secondRank = 2;
                    }
                }
                else {
                    secondRank = 1;
                }

                // Example: a first status with ordinal 1 (rank 2) against a second with ordinal 2
                // (rank 0) gives a positive result, so the ordinal-2 status sorts first.
                return ComparisonsKt.compareValues(firstRank, secondRank);
            }
        }
    }
}
