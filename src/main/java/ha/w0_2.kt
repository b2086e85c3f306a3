/*
 * Function object that calls fa.a_2.a on the given builder twice. It uses the names "key" and
 * "value" when w is 0, and "first" and "second" otherwise, pairing them with the descriptors of x
 * and then y.
 */
package ha

class w0_2(
    val x: ea.b_2<*>,
    val y: ea.b_2<*>,
    val w: Int
) : (fa.a_2) -> Unit {
    fun a(builder: fa.a_2) {
        when (w) {
            0 -> {
                fa.a_2.a(builder, "key", x.descriptor)
                fa.a_2.a(builder, "value", y.descriptor)
            }
            else -> {
                fa.a_2.a(builder, "first", x.descriptor)
                fa.a_2.a(builder, "second", y.descriptor)
            }
        }
    }

    override fun invoke(builder: fa.a_2) {
        a(builder)
    }
}
