package databinding

/** The welcome screen's binding ([app.databinding.WelcomeBinding]) under the package WelcomeFragment names. */
typealias WelcomeBinding = app.databinding.WelcomeBinding
