/*
 * Wraps a SharedPreferences with an in-memory copy of its entries, so reads come from that copy
 * and never from the wrapped prefs. Editor records each change twice: once in its own maps and
 * once in the wrapped editor. On apply or commit, the recorded changes go into the cache under its
 * lock, and the wrapped editor's commit is queued on one background thread. getInstance keeps one
 * wrapper per name, and listener calls pass straight to the wrapped prefs.
 */
package com.meldelix.wwf3

import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

@RequiresApi(Build.VERSION_CODES.HONEYCOMB)
class NoMainThreadWriteSharedPreferences private constructor(prefs: SharedPreferences, name: String) :
    SharedPreferences {

    private val prefs: SharedPreferences

    /**
     * Filled from prefs.all at construction, then changed only by Editor. Every read and write
     * takes its lock.
     */
    private val cache: MutableMap<String, Any?> = HashMap()
    val name: String

    companion object {
        /**
         * One thread is shared by all instances, so queued disk commits run one at a time in the
         * order they were submitted.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        @JvmStatic
        private val instances: MutableMap<String, NoMainThreadWriteSharedPreferences> = HashMap()
        @JvmStatic
        fun getInstance(sharedPreferences: SharedPreferences, name: String): SharedPreferences {
            // The first call for a name decides which SharedPreferences is wrapped. Later calls
            // with the same name return that wrapper and ignore their argument.
            return instances[name] ?: NoMainThreadWriteSharedPreferences(sharedPreferences, name).also {
                instances.put(name, it)
            }
        }

        @VisibleForTesting
        @JvmStatic
        fun reset() {
            instances.clear()
        }
    }

    init {
        this.prefs = prefs!!
        this.name = name!!
        // Later changes made directly to prefs are never copied into the cache.
        cache.putAll(prefs.all)
    }

    override fun contains(key: String?): Boolean {
        // A key that is absent and a key stored with a null value both give false here.
        return synchronized(cache) { cache.get(key) } != null
    }

    override fun edit(): SharedPreferences.Editor {
        return Editor(prefs.edit())
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // If the stored value has another type, this cast throws. The same holds for the other
        // typed getters.
        val bool = synchronized(cache) { cache.get(key) } as Boolean?
        return bool ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        val flt = synchronized(cache) { cache.get(key) } as Float?
        return flt ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        val int = synchronized(cache) { cache.get(key) } as Int?
        return int ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        val lng = synchronized(cache) { cache.get(key) } as Long?
        return lng ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return synchronized(cache) { cache.get(key) } as String? ?: defValue
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String?>? {
        // Returns the cached set object itself, not a copy of it.
        val set = synchronized(cache) { cache.get(key) } as MutableSet<String?>?
        return if (set == null) defValues
        else set
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun getAll(): HashMap<String, Any?> {
        // Takes a shallow copy under the lock, so callers can change the result without touching
        // the cache.
        return synchronized(cache) { HashMap(cache) }
    }

    inner class Editor(sysEdit: SharedPreferences.Editor) : SharedPreferences.Editor {

        private val delegate: SharedPreferences.Editor
        private var cleared = false
        private val pendingValues: MutableMap<String, Any?> = HashMap()
        private var removedKeys: MutableSet<String> = HashSet()

        init {
            delegate = sysEdit
        }

        override fun apply() {
            persistAsync()
        }

        override fun commit(): Boolean {
            // Returns true as soon as the write is queued. The result of delegate.commit is held
            // only in the Future, which nothing reads.
            persistAsync()
            return true
        }

        /**
         * Called only from persistAsync while holding the cache lock. A clear empties the whole
         * cache, so removedKeys only matter when there was no clear. Removals run before puts. For
         * example, remove("k") and then putInt("k", 1) leaves k set to 1.
         */
        private fun applyToMemory() {
            if (cleared) {
                cache.clear()
                cleared = false
            } else {
                cache.keys.removeAll(removedKeys)
            }
            removedKeys.clear()
            cache.putAll(pendingValues)
            pendingValues.clear()
        }

        private fun persistAsync() {
            // Updating memory and submitting the disk commit happen under the same lock. Because
            // of this, the order of queued commits matches the order their changes reached the
            // cache.
            synchronized(cache) {
                applyToMemory()
                try {
                    executor.submit(
                        Callable {
                            delegate.commit()
                        })
                } catch (e: Exception) {
                    Log.e(
                        "NoMainThreadWritePrefs",
                        "NoMainThreadWriteSharedPreferences.queuePersistentStore(), submit failed for $name"
                    )
                }
            }
        }

        override fun clear(): SharedPreferences.Editor {
            // The cache is not cleared here. It is emptied only when apply or commit runs
            // applyToMemory.
            cleared = true
            delegate.clear()
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putBoolean(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putFloat(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putLong(key, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pendingValues[key] = value
            delegate.putString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: Set<String?>?
        ): SharedPreferences.Editor {
            pendingValues[key] = values
            delegate.putStringSet(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            removedKeys.add(key)
            // Drops any value put earlier in this same edit, so the key ends up removed unless it
            // is put again afterwards.
            pendingValues.remove(key)
            delegate.remove(key)
            return this
        }

    }
}
