// Flow: e collects it into a collector.
package ib

interface g_2 {
    suspend fun e(collector: h_2)
}
