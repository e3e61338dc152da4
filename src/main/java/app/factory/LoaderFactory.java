/*
 * Single-method factory: create builds an S9.b_2 from a data string and an a_2 value.
 */
package app.factory;

import R9.a_2;

public interface LoaderFactory {
  S9.b_2 create(String data, a_2 format);
}
