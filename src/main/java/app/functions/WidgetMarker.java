/*
 * Empty interface: it declares nothing and is used only as a type.
 */
package app.functions;

public interface WidgetMarker {
}
