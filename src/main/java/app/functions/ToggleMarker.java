/*
 * No members are declared; implementers gain only this type.
 */
package app.functions;

public interface ToggleMarker {
}
