/*
 * Single-method contract that maps one string to another.
 */
package app.ui.style;

public interface TextFormatter {

    public String format(String value);

}
