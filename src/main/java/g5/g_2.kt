package g5

import plugin.NativeApi
import util.StatusBarUtil

class g_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : i5.b_2.a_2<Any?>, y8.b_2<Any?>, a7.a_2<Any?, Any?>, jd.b_2.c_2<Any?> {

    override fun d(): Any? {
        return when (a) {
            0 -> (b as h5.d_2).A()
            else -> (b as h5.c_2).f()
        }
    }

    override fun e(message: Any?, reply: jd.a_2<Any?>) {
        val api = b as NativeApi
        val args = message as List<Any?>
        val first = args[0] as String
        val second = args[1] as String
        val result: List<Any?> = try {
            api.send(first, second)
            StatusBarUtil.wrapResult(null)
        } catch (throwable: Throwable) {
            StatusBarUtil.wrapError(throwable)
        }
        reply.b(result)
    }

    override fun a(provider: y8.a_2<Any?>) {
        val target = b as v8.b_2
        synchronized(target) {
            if (target.b is y8.c_2) {
                target.c.add(provider)
            }
            target.b.a(provider)
        }
    }

    override fun then(task: a7.i_2<Any?>): Any? {
        val source = b as a7.j<Any?>
        if (task.o()) {
            source.b(task.l())
        } else if (task.k() != null) {
            source.a(task.k())
        }
        return null
    }
}
