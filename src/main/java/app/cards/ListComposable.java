/*
 * Packs the arguments for one of five UI calls into a single object. Its invoke casts o to r_2 and
 * forwards the stored values to that call. variant selects the target: 0 calls CardList, 1 calls
 * InfoRow.show, 2 calls ActionButton.show, 3 calls SlotList.show, and any other value calls
 * ScoreCard.show. The four slots are typed Object, so each constructor decides what goes where and
 * invoke casts them back. A mismatch surfaces only as a ClassCastException inside invoke.
 */
package app.cards;

import A0.r_2;

import Eg.a_2;
import Eg.k_2;
import Eg.n_2;

import actions.ActionStyle;

import app.ui5.EventsComposables;
import app.ui5.SlotList;

import app.ui7.ScoreCard;

import buttons.ActionButton;

import java.util.ArrayList;
import java.util.List;

import layout.RowStyle;

import rg.C_2;

import rows.InfoRow;

public final class ListComposable implements n_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    /**
     * Used as the base of the flag argument in variants 0 and 2, and passed through as a separate
     * argument in variants 1, 3 and 4.
     */
    public final int number;

    /**
     * Builds variant 0; note that fourth comes before third in the parameter list.
     */
    public ListComposable(a_2 first, k_2 second, ArrayList fourth, k_2 third, int number) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.number = number;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    r_2 composer = (r_2) o;
                    // OR-ing with 1 sets the lowest bit: number 6 gives 6 | 1 = 7, while 7 stays
                    // 7.
                    int flags = A0.d_2.T(this.number | 1);
                    ArrayList list = (ArrayList) fourth;
                    k_2 handler = (k_2) this.third;
                    EventsComposables.CardList((a_2) this.first, (k_2) second, list, handler, composer, flags);
                    return C_2.a;
                }
            case 1:
                {
                    r_2 composer = (r_2) o;
                    // Here the flag argument is built from the fixed 1, and number travels
                    // separately as the last argument.
                    int flags = A0.d_2.T(1);
                    RowStyle style = (RowStyle) fourth;
                    int number = this.number;
                    InfoRow.show((Integer) this.first, (String) second, (String) this.third, style, composer, flags,
                        number);
                    return C_2.a;
                }
            case 2:
                {
                    r_2 composer = (r_2) o;
                    int flags = A0.d_2.T(this.number | 1);
                    ActionStyle style = (ActionStyle) this.third;
                    Integer icon = (Integer) fourth;
                    a_2 onClick = (a_2) this.first;
                    ActionButton.show((String) second, style, icon, onClick, composer, flags);
                    return C_2.a;
                }
            case 3:
                {
                    r_2 composer = (r_2) o;
                    // The flag argument comes from the literal 433 regardless of number.
                    int flags = A0.d_2.T(433);
                    SlotList.show((List) this.first, (I0.d_2) second, (I0.d_2) this.third, (I0.d_2) fourth,
                        composer, flags, this.number);
                    return C_2.a;
                }
            default:
                {
                    r_2 composer = (r_2) o;
                    int flags = A0.d_2.T(1);
                    String last = (String) fourth;
                    int number = this.number;
                    ScoreCard.show((String) this.first, (String) second, (String) this.third, last, number,
                        composer, flags);
                    return C_2.a;
                }
        }
    }

    /**
     * The only way to build variants 1 and 3; the fifth int is ignored.
     */
    public ListComposable(Object first, Object second, Object third, Object fourth, int unused, int number,
                          int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    public ListComposable(String first, String second, String third, String fourth, int number, int unused) {
        variant = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    public ListComposable(String second, ActionStyle third, Integer fourth, a_2 first, int number) {
        variant = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.number = number;
    }
}
