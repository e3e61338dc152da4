package app.angrybirds.ui

/*
 * The chapter cards (ChapterComponents) read ChapterResources under these names: the chapter's
 * number is its id, its name is the name's string resource, and its foreground image is the
 * chapter's icon.
 */

val ChapterResources.id: Int get() = number

val ChapterResources.nameRes: Int get() = name

val ChapterResources.iconRes: Int get() = foregroundImage
