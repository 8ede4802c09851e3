/*
 * Static wrappers over one SharedPreferences file named after TAG, opened in private mode. The
 * companion opens the file when it first loads, through getSharedPreferences, which also stores
 * the instance. Every getter and put method then goes through getPreferences to that stored
 * instance. Writes come in two forms: apply for the Async methods and commit for the rest.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import com.gallarex.say.common.base.BaseApplication

class SPUtil {

    companion object {

        /**
         * TAG also serves as the preferences file name, so renaming it moves every stored value to
         * a new, empty file.
         */
        val TAG = "SPUtil"

        /**
         * Set when the companion first loads, so BaseApplication.instance must already be set by
         * then.
         */
        private var preferences: SharedPreferences
        = getSharedPreferences(BaseApplication.instance)

        /**
         * The Async methods use apply, which returns at once and writes in the background; the
         * other put methods use commit, which blocks until written and whose result is ignored.
         */
        @JvmStatic
        fun putIntAsync(s: String?, i: Int) {
            // apply updates the in-memory map at once, so a read straight after already sees the
            // new value before it reaches disk.
            getPreferences().edit().putInt(s, i).apply()
        }

        @JvmStatic
        fun putStringAsync(s: String?, s1: String?) {
            getPreferences().edit().putString(s, s1).apply()
        }

        @JvmStatic
        fun getFloat(key: String?, defaultValue: Float): Float {
            // Reading a key stored as another type throws ClassCastException, for example getFloat
            // on a key written by putInt.
            return getPreferences().getFloat(key, defaultValue)
        }

        @JvmStatic
        fun getInt(key: String?, defaultValue: Int): Int {
            return getPreferences().getInt(key, defaultValue)
        }

        @JvmStatic
        fun getLong(key: String?, defaultValue: Long): Long {
            return getPreferences().getLong(key, defaultValue)
        }

        @JvmStatic
        fun getString(key: String?, defaultValue: String?): String? {
            // The default comes back only when the key is absent; putting a null string removes
            // the key, so that case also gives the default.
            return getPreferences().getString(key, defaultValue)
        }

        @JvmStatic
        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return getPreferences().getBoolean(key, defaultValue)
        }

        /**
         * Also replaces the instance every other method reads and writes.
         */
        @JvmStatic
        fun getSharedPreferences(context: Context): SharedPreferences {
            // Preferences are per app, not per context: an Activity or the Application opens the
            // same file under this name.
            val sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
            // The field initializer calls this method too, so at first load this assignment is
            // what fills the field.
            preferences = sp
            return sp
        }

        @JvmStatic
        fun putFloat(s: String?, f: Float) {
            // commit runs on the calling thread and blocks it until the file is written.
            getPreferences().edit().putFloat(s, f).commit()
        }

        @JvmStatic
        fun putInt(s: String?, i: Int) {
            getPreferences().edit().putInt(s, i).commit()
        }

        @JvmStatic
        fun putLong(s: String?, l1: Long) {
            getPreferences().edit().putLong(s, l1).commit();
        }

        @JvmStatic
        fun putString(s: String?, s1: String?) {
            getPreferences().edit().putString(s, s1).commit();
        }

        @JvmStatic
        fun putBoolean(s: String?, z: Boolean) {
            getPreferences().edit().putBoolean(s, z).commit();
        }

        fun getPreferences(): SharedPreferences {
            // Returns whichever instance getSharedPreferences stored last.
            return preferences
        }
    }
}
