// Flow collector: a receives each emitted value.
package ib

fun interface h_2 {
    suspend fun a(value: Any?)
}
