package app.country

import android.content.Context

/**
 * Kind 1 joins the strings that the items give for a [Context], kind 10 sets the items as a
 * semantics value, and every other kind looks up the item at the given index and returns null.
 */
class CountryListItemLambda(
    val kind: Int,
    val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // An index outside the list throws IndexOutOfBoundsException; otherwise the result is
            // null.
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val key = items[(input as Number).toInt()]
                return null
            }
            // Each item must be a (Context) -> String?. Items giving null are skipped, so "A",
            // null, "B" joins to "A, B" and an empty list to "".
            1 -> {
                val context = input as Context
                val list = ArrayList<String>()
                for (k in items) {
                    val s = (k as (Context) -> String?).invoke(context)
                    if (s != null) list.add(s)
                }
                return list.joinToString(", ")
            }
            10 -> {
                val receiver = input as s1.k_2
                @Suppress("UNUSED_VARIABLE") val properties = s1.u_2.a
                val propertyKey = s1.j_2.v
                @Suppress("UNUSED_VARIABLE") val property = s1.u_2.a[25]
                // The whole items list becomes the property value on the receiver; Unit is
                // returned.
                propertyKey.a(receiver, items)
                return Unit
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val key = items[(input as Number).toInt()]
                return null
            }
        }
    }
}
