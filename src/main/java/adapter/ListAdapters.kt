package adapter

/** The shared list adapter and row of app.adapter, under the names the message list imports. */
typealias ListAdapterBase<T> = app.adapter.ListAdapterBase<T, app.adapter.ClubViewHolder>
typealias ClubViewHolder = app.adapter.ClubViewHolder
