/*
 * Memberless interface that HiltGameDetailsFragment casts its generated component to when first
 * attached.
 */
package app.gamestats;

public interface GameDetailsEntryPoint {}
