package glossary;

/**
 * The glossary screen's injector in the fragment component, as Hilt generates it: the fragment has
 * no injected members, so attaching only checks that the component offers it.
 */
public interface ClubSpec_GeneratedInjector {
}
