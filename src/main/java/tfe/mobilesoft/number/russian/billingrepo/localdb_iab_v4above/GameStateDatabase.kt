/*
 * Room database with GameState as its only table, schema version 1, reached through gameStateDao.
 */
package tfe.mobilesoft.number.russian.billingrepo.localdb_iab_v4above

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [GameState::class], version = 1, exportSchema = false)
abstract class GameStateDatabase : RoomDatabase() {
    abstract fun gameStateDao(): GameStateDao
}
