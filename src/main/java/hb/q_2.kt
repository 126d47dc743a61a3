// Value mapping applied by a forwarding collector.
package hb

fun interface q_2 {
    suspend fun a(value: Any?): Any?
}
