/*
 * Single-method contract: register receives the Registry an implementation acts on.
 */
package app.registry;

public interface Installer {
  void register(Registry registry);
}
