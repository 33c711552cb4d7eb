/*
 * Room DAO whose single method inserts one UserModel row; Room generates the implementation.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.DaoClass;

import androidx.room.Dao;
import androidx.room.Insert;

import com.zennora.passwordshow.masterkey.show.allwifi.password.EntityClass.UserModel;

@Dao
public interface Daoclass {

    @Insert
    void insertAllData(UserModel userModel);
}
