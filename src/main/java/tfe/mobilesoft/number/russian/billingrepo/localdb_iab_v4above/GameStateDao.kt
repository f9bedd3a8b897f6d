/*
 * Room queries that read, clamp-step and upsert GameState values by key.
 */
package tfe.mobilesoft.number.russian.billingrepo.localdb_iab_v4above

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface GameStateDao {
    /**
     * A null value reads as 0, and Room re-emits the Flow whenever GameState changes.
     */
    @Query("select ifnull(value, 0) from GameState where `key` = :key")
    fun get(key: String): Flow<Int>

    /**
     * Stops at minValue and returns the updated row count, 0 for an absent key.
     */
    @Transaction
    @Query("update GameState set value = max(value - 1, :minValue) where `key` = :key")
    fun decrement(key: String, minValue: Int): Int

    @Transaction
    @Query("update GameState set value = min(value + 1, :maxValue) where `key` = :key")
    fun increment(key: String, maxValue: Int): Int

    /**
     * Replaces any existing row with the same key.
     */
    @Query("insert or replace into GameState(`key`, `value`) values(:key, :value)")
    fun put(key: String, value: Int)
}
