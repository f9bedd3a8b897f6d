/*
 * Room entity row: a unique string key mapped to a nullable int value.
 */
package tfe.mobilesoft.number.russian.billingrepo.localdb_iab_v4above

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class GameState(
    @PrimaryKey
    var key : String,
    var value : Int?
)
