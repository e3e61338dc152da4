/*
 * Spatial index that keeps PointItem objects in leaf nodes and splits a leaf into four quadrant
 * children once it holds more than 50 items, unless its depth has reached 40. insert routes a
 * point down by comparing it with each node's centre and stores it in the leaf it reaches. query
 * visits only nodes whose bounds overlap the search rectangle and appends matching items to a list
 * the caller supplies. After a split a node holds children and no points.
 */
package app.spatial;

import app.points.PointItem;

import geometry.Rect2;

import geo.Point2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class QuadTree {
    /**
     * Children get depth + 1, and splitting stops at 40, so leaves at that depth keep growing past
     * 50 items.
     */
    public final int depth;
    public final Rect2 bounds;
    public ArrayList children = null;
    /**
     * Created on the first insert and set back to null when the leaf splits. A LinkedHashSet keeps
     * insertion order and ignores an item already present.
     */
    public LinkedHashSet points;

    public QuadTree(double d, double d2, double d3, double d4, int i) {
        this(new Rect2(d, d2, d3, d4), i);
    }

    public final void insert(double x, double y, PointItem item) {
        ArrayList arrayList = this.children;
        Rect2 rect2 = this.bounds;
        if (arrayList != null) {
            // Child index: 0 for x<centerX and y<centerY, 1 for x>=centerX and y<centerY, 2 for
            // x<centerX and y>=centerY, 3 for both >=. Ties go to the higher side; for example,
            // with centre (5,5) the point (5,2) goes to child 1.
            if (y < rect2.centerY) {
                if (x < rect2.centerX) {
                    ((QuadTree) arrayList.get(0)).insert(x, y, item);
                    return;
                } else {
                    ((QuadTree) arrayList.get(1)).insert(x, y, item);
                    return;
                }
            }
            if (x < rect2.centerX) {
                ((QuadTree) arrayList.get(2)).insert(x, y, item);
                return;
            } else {
                ((QuadTree) arrayList.get(3)).insert(x, y, item);
                return;
            }
        }
        if (this.points == null) {
            this.points = new LinkedHashSet();
        }
        this.points.add(item);
        // Split into four quadrants once a leaf holds too many items
        if (this.points.size() > 50) {
            int i = this.depth;
            if (i < 40) {
                ArrayList arrayList2 = new ArrayList(4);
                this.children = arrayList2;
                // Child bounds come from the parent's edges and centre lines, built in the same
                // order insert indexes them.
                int i2 = i + 1;
                double d = rect2.left;
                double d2 = rect2.top;
                double d3 = rect2.centerY;
                arrayList2.add(new QuadTree(d, rect2.centerX, d2, d3, i2));
                this.children.add(new QuadTree(rect2.centerX, rect2.right, rect2.top, d3, i2));
                this.children.add(new QuadTree(rect2.left, rect2.centerX, d3, rect2.bottom, i2));
                this.children.add(new QuadTree(rect2.centerX, rect2.right, d3, rect2.bottom, i2));
                LinkedHashSet linkedHashSet = this.points;
                // points is cleared before reinserting, so the loop sends items through the
                // children branch. A child that receives more than 50 may split again in turn.
                this.points = null;
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    PointItem existing = (PointItem) it.next();
                    Point2 point2 = existing.position;
                    // Each item is reinserted at its own stored position.
                    insert(point2.xCoord, point2.yCoord, existing);
                }
            }
        }
    }

    /**
     * Results are appended to arrayList, which is never cleared here, so resetting it is up to the
     * caller.
     */
    public final void query(Rect2 rect2, ArrayList arrayList) {
        Rect2 ownBounds = this.bounds;
        ownBounds.getClass();
        double d = rect2.left;
        // The overlap tests use strict <, so a node that only shares an edge with the search
        // rectangle is skipped. For example, node left 10 against query right 10 fails.
        if (d < ownBounds.right) {
            double d2 = ownBounds.left;
            double d3 = rect2.right;
            if (d2 < d3) {
                double d4 = rect2.top;
                double d5 = ownBounds.bottom;
                if (d4 < d5) {
                    double d6 = ownBounds.top;
                    double d7 = rect2.bottom;
                    if (d6 < d7) {
                        ArrayList arrayList2 = this.children;
                        // An internal node holds no items itself, so all four children are
                        // searched and each repeats the overlap test.
                        if (arrayList2 != null) {
                            Iterator it = arrayList2.iterator();
                            while (it.hasNext()) {
                                ((QuadTree) it.next()).query(rect2, arrayList);
                            }
                            return;
                        }
                        LinkedHashSet linkedHashSet = this.points;
                        if (linkedHashSet != null) {
                            // Node lies fully inside the query rectangle: take everything
                            if (d2 >= d && ownBounds.right <= d3 && d6 >= d4 && d5 <= d7) {
                                arrayList.addAll(linkedHashSet);
                                return;
                            }
                            Iterator it2 = linkedHashSet.iterator();
                            while (it2.hasNext()) {
                                PointItem candidate = (PointItem) it2.next();
                                Point2 point2 = candidate.position;
                                // On partial overlap, each item is checked against the rectangle
                                // using its stored position.
                                if (rect2.contains(point2.xCoord, point2.yCoord)) {
                                    arrayList.add(candidate);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public QuadTree(Rect2 rect2, int i) {
        this.bounds = rect2;
        this.depth = i;
    }
}
