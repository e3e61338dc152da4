/*
 * Contract for types that expose a raw, untyped kotlinx coroutines Flow through flow().
 */
package app.view;

public interface FlowProvider {
    kotlinx.coroutines.flow.Flow flow();
}
