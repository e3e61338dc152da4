package app.highlight

/** The look of a PrimaryButton. */
enum class ButtonVariant { Primary, Secondary, Outlined, Link, PlayNow }

/** The height of a PrimaryButton. */
enum class ButtonSize { XSmall, Small, Medium, Large, ExtraLarge }
