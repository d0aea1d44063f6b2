/*
 * Lazily builds one shared Room database, PhotoEditDatabase, exposing an EffectProvider DAO.
 */
package com.albevio.piceditor.photoeffect.repository.datasource.room

import androidx.room.Room
import androidx.room.RoomDatabase
import app.project.db.EffectProvider
import binding.AppContextHolder

abstract class RoomDB : RoomDatabase() {
    abstract fun editDao(): EffectProvider

    companion object {
        val database by lazy {
            val databaseClass = RoomDB::class.java
            // AppContextHolder.context must be set before first access.
            val app = AppContextHolder.context
            val build = Room.databaseBuilder(app, databaseClass, "PhotoEditDatabase")
            // Without this, Room rejects queries issued on the main thread.
            build.allowMainThreadQueries()
            build.build()
        }
    }
}
