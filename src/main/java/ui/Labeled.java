/*
 * Abstract base whose one member, getLabel, subclasses implement to supply a String label.
 */
package ui;

public abstract class Labeled {
  public abstract String getLabel();
}
