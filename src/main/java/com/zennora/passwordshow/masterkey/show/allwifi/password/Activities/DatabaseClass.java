/*
 * Gives the app one Room database of UserModel rows, reached through getDao; getDatabase builds it
 * on the first call and returns the cached object afterwards.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zennora.passwordshow.masterkey.show.allwifi.password.DaoClass.Daoclass;
import com.zennora.passwordshow.masterkey.show.allwifi.password.EntityClass.UserModel;

@Database(entities = {UserModel.class},version =  1)
public abstract class DatabaseClass extends RoomDatabase {

    // Null until getDatabase first runs.
    private static DatabaseClass instance;

    abstract public Daoclass getDao();

    static DatabaseClass getDatabase(final Context context)
    {
        if(instance==null)
        {
            synchronized (DatabaseClass.class)
            {
                // Main-thread queries are allowed, so UI callbacks can insert rows directly.
                instance = Room.databaseBuilder(context,DatabaseClass.class,"DATABASE")
                        .allowMainThreadQueries().build();
            }
        }
        return instance;
    }
}
