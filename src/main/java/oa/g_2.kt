// Predicate as the kind-27 holder keeps it.
package oa

fun interface g_2 : va.p_2
