/*
 * Marker interface joining java.util.List and Fg.a_2 under one raw type.
 */
package app.collections;

import java.util.List;

public interface ObjectList extends List, Fg.a_2 {
}
