/*
 * List entry with a title and value, reporting a count of 1.
 */
package app.model

class TitleItem(val title: String, val value: Int) : Countable {
    override fun getCount(): Int {
        return 1
    }
}
