package databinding

/** The sign-up form's binding ([app.databinding.SignUpWithEmailBinding]) under the package SignUpWithEmailFragment names. */
typealias SignUpWithEmailBinding = app.databinding.SignUpWithEmailBinding
