/*
 * Contract for objects that expose a name and an untyped map of properties.
 */
package models;

import java.util.Map;

public interface NamedProperties {
    String getName();

    Map getProperties();
}
