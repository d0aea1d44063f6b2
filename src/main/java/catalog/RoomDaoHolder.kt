/*
 * Fetches the edit DAO from the Room database once, on first access.
 */
package catalog

import com.albevio.piceditor.photoeffect.repository.datasource.room.RoomDB

object RoomDaoHolder {

    @JvmField val roomDaoSource = lazy { RoomDB.database.editDao() }

}
