package app.angrybirds.ui.resources

/**
 * [app.angrybirds.ui.ChapterResources] as the chapter cards build it, by name: the chapter's
 * number (id), its name's string resource, its background image and its icon (the foreground
 * image).
 */
fun ChapterResources(id: Int, nameRes: Int, backgroundImage: Int, iconRes: Int): app.angrybirds.ui.ChapterResources =
    app.angrybirds.ui.ChapterResources(id, nameRes, backgroundImage, iconRes)
