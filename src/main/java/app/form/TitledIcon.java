/*
 * Pairs a display title with an icon resource id.
 */
package app.form;

public interface TitledIcon {
   String getTitle();

   int getIconRes();
}
