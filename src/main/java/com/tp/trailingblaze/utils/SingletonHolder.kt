/*
 * Creates one instance lazily through double-checked locking, so the factory runs once and is then
 * released; arguments passed after that are ignored.
 */
package com.tp.trailingblaze.utils

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    /**
     * Volatile, so the unlocked first read sees a fully published instance.
     */
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
