// Suspend predicate on flow values.
package va

interface p_2 {
    suspend fun a(value: Any?): Boolean
}
