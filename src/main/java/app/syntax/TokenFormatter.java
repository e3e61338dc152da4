/*
 * Declares one method that turns a Tg.g_2 item and a ServiceContainer into a String.
 */
package app.syntax;

public interface TokenFormatter {
    String format(Tg.g_2 item, ServiceContainer serviceContainer);
}
