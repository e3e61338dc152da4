/*
 * Declares no members. Implementing it only adds a type.
 */
package app.hilt.fragment;

public interface Marker {}
