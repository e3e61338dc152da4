/*
 * Maps a list of Shot objects to ShotSelectorItem rows and holds three shared ItemDiffCallback
 * instances built with arguments 0, 2 and 5.
 */
package app.leaderboard;

import java.util.ArrayList;
import java.util.List;

import app.model.Shot;

public abstract class ShotSelectorMapper {
    public static final ItemDiffCallback DIFF_CALLBACK_KIND_0 = new ItemDiffCallback(0);
    public static final ItemDiffCallback DIFF_CALLBACK_KIND_2 = new ItemDiffCallback(2);
    public static final ItemDiffCallback DIFF_CALLBACK_KIND_5 = new ItemDiffCallback(5);

    public static final ArrayList toSelectorItems(List list) {
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(sg.o_2.s(iterable, 10));
        int i = 0;
        for (Object obj : iterable) {
            int i4 = i + 1;
            if (i < 0) {
                sg.n_2.r();
                throw null;
            }
            Shot shot = (Shot) obj;
            // Positions are 1-based and totalCount is the list size, so three shots give positions
            // 1, 2 and 3, each with total 3.
            arrayList.add(new ShotSelectorItem(i4, list.size(), shot.isHidden));
            i = i4;
        }
        return arrayList;
    }
}
