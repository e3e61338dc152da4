package work.constraints

import logging.LogFactory

/**
 * Logging tag
 */
val ConstraintTrackingTag: String = LogFactory.tagWithPrefix("ConstraintTrkngWrkr")
