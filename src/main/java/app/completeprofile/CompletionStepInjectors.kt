package app.completeprofile

/**
 * Hilt's injectors of the completion's birth-year-and-gender and stance steps (their
 * *_GeneratedInjector), which the fragment component implements; the fragments have nothing injected.
 */
interface EditPlayerInfoComponent

interface StanceComponent
