/*
 * Room entity stored in a table named UserModel after the class. On insert, Room assigns a new id
 * when id is 0, so each saved name/password pair becomes its own row, even for a repeated name.
 * The getters and setters let Room read and fill the private fields.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.EntityClass;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved WiFi password: the network's name and the password typed for it. */
@Entity
public class UserModel {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
