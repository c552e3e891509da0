package g5

import android.database.Cursor
import callback.Action
import h5.t_2

class p_2(
    @JvmField val a: Any?
) : i5.b_2.a_2<Any?>, t_2.a_2<Any?, Any?>, y9.s.a_2<Any?, y9.o.a_2>, jd.b_2.d_2<Any?> {

    override fun a(listener: Any?, snapshot: y9.o.a_2) {
        val loadState = a as y9.o<*>
        val failureListener = listener as a7.e_2
        y9.p_2.c.b(loadState)
        failureListener.onFailure(snapshot.a())
    }

    override fun apply(value: Any?): Any? {
        val failedEvents = a as t_2
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val name = cursor.getString(1)
            failedEvents.a(id, d5.c_2.a_2.MESSAGE_TOO_OLD, name)
        }
        return null
    }

    override fun b(value: Any?) {
        val callback = a as Action
        callback.invoke()
    }

    override fun d(): Any? {
        val targetState = a as q_2
        for (pending in targetState.b.G()) {
            targetState.c.b(pending, 1)
        }
        return null
    }
}
