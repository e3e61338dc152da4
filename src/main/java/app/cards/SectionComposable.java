/*
 * Captures eleven values and, on invoke, forwards them unchanged and in constructor order to
 * EventsComposables.EventsContent, together with o cast to r_2, then returns C_2.a.
 */
package app.cards;

import A0.r_2;

import Eg.a_2;
import Eg.k_2;
import Eg.n_2;

import app.ui5.EventsComposables;

import app.model.EventsCard;

import java.util.ArrayList;

import rg.C_2;

public final class SectionComposable implements n_2 {
    public final a_2 id;
    public final k_2 itemModel;
    public final a_2 items;
    public final k_2 content;
    public final a_2 isOpen;
    public final a_2 isClosed;
    public final a_2 query;
    public final k_2 eventList;
    public final k_2 eventListFlow;
    public final EventsCard context;
    /**
     * highlightType is an untyped ArrayList passed straight through, and no element type is
     * checked here.
     */
    public final ArrayList highlightType;

    /**
     * Any null among these arguments is stored and forwarded as is, since nothing here checks
     * them.
     */
    public SectionComposable(a_2 id, k_2 itemModel, a_2 items, k_2 content, a_2 isOpen, a_2 isClosed,
                             a_2 query, k_2 eventList, k_2 eventListFlow, EventsCard context,
                             ArrayList highlightType, int flags) {
        this.id = id;
        this.itemModel = itemModel;
        this.items = items;
        this.content = content;
        this.isOpen = isOpen;
        this.isClosed = isClosed;
        this.query = query;
        this.eventList = eventList;
        this.eventListFlow = eventListFlow;
        this.context = context;
        this.highlightType = highlightType;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        // The flag argument is always derived from the literal 1, not from the constructor's
        // flags, and o1 is unused.
        EventsComposables.EventsContent(
            id, itemModel, items, content, isOpen, isClosed, query,
            eventList, eventListFlow, context, highlightType, composer, A0.d_2.T(1)
        );
        return C_2.a;
    }
}
