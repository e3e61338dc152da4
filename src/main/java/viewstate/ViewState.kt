package viewstate

/** The states a StatefulFrameLayout shows (ReadyState or a subclass's data state). */
typealias ViewState = app.view.state.ClubSpec
