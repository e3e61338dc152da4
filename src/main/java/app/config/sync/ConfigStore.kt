package app.config.sync

/**
 * The store CourseConfigSync reads and writes: the saved initial data's preferences and course
 * tables, which InitialDataSaver holds (ServiceRepository and InitialDataSaver hand it theirs).
 */
typealias ConfigStore = InitialDataSaver
