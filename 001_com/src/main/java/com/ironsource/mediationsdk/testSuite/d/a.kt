/*
 * Turns a list of call arguments into comma-separated text. String values are wrapped in single
 * quotes, other values use toString, and a top-level list becomes a bracketed list of its
 * formatted elements.
 */
package com.ironsource.mediationsdk.testSuite.d

internal object a {

    @JvmStatic
    fun a(methodArgs: List<Any>): String {
        // For listOf("x", 3, listOf(1, "y")) this returns 'x',3,[1,'y']. An empty argument list
        // gives an empty string, and an empty nested list gives [].
        var argsString = ""
        methodArgs.forEach { argument ->
            val formattedArg = if (argument is List<*>) {
                var listString = "["
                argument.forEach { element ->
                    val formattedElement = a(element)
                    listString = "$listString$formattedElement,"
                }
                listString = listString.removeSuffix(",")
                "$listString]"
            } else {
                a(argument)
            }
            argsString = "$argsString$formattedArg,"
        }
        return argsString.removeSuffix(",")
    }

    private fun a(value: Any?): String {
        return if (value is String) {
            "'$value'"
        } else {
            value.toString()
        }
    }

    @JvmStatic
    fun a(vararg values: Any): List<Any> {
        return kotlin.collections.listOf(*values)
    }
}
