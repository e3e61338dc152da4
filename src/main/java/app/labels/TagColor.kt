package app.labels

/** The colours of a tag chip (app.ui.tag.drawTagChip). */
enum class TagColor { Blue, Green, Purple, Red, Gold, Gray, PaleBlue, DarkGray, Brown, Rust, Orange,
    /** The redesigned bag's club types (app.club.compose.ClubBag): woods, hybrids, irons, wedges. */
    Topgolf, Lilac, Rainforest, Berry }
