/*
 * Builds a single Room database named ClueRaceDB that holds the challenge_data, race_data and
 * race_flag_data tables, and hands out one DAO for each table. getInstance creates the database on
 * first use, locking on the class so that only one instance is built. destroyInstance clears the
 * cached reference, so the next getInstance call builds a new object. deleteDB empties all three
 * tables but keeps the schema.
 */
package com.tp.trailingblaze.data.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.tp.trailingblaze.data.db.dao.ChallengeDAO
import com.tp.trailingblaze.data.db.dao.RaceDataDAO
import com.tp.trailingblaze.data.db.dao.RaceFlagDataDAO
import com.tp.trailingblaze.model.challenge.CheckPoint
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.challenge.RaceFlagData

@Database(entities = [CheckPoint::class, RaceData::class, RaceFlagData::class], version = 2)
abstract class AppDB : RoomDatabase() {
    companion object {
        private const val DB_NAME = "ClueRaceDB"
        /**
         * Volatile makes a write by one thread visible to others, so the unlocked null check sees
         * an instance another thread has built.
         */
        @Volatile
        private var INSTANCE: AppDB? = null
        fun getInstance(context: Context): AppDB? {
            // Once the instance exists, this check skips the lock entirely.
            if (INSTANCE == null) {
                synchronized(AppDB::class
                ) {
                    // Another thread may have built it while this one waited for the lock.
                    if (INSTANCE == null) {
                        // The application context keeps no Activity alive. When the stored schema
                        // version differs from 2 and no migration is given, the destructive
                        // fallback drops and recreates the tables, losing their rows.
                        // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                        // throwing.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDB::class.java, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * Each step calls getInstance, so this creates the database if none exists yet.
         */
        fun deleteDB(context: Context) {
            getInstance(context)?.challengeDao()?.deleteChallenges()
            getInstance(context)?.raceDataDao()?.deleteChallenges()
            getInstance(context)?.raceFlagDataDao()?.deleteChallenges()
        }

        fun destroyInstance() {
            // Only the reference is cleared; close() is not called on the old database.
            INSTANCE = null
        }
    }

    abstract fun challengeDao(): ChallengeDAO
    abstract fun raceDataDao(): RaceDataDAO
    abstract fun raceFlagDataDao(): RaceFlagDataDAO
}
