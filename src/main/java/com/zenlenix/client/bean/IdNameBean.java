package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * One choice of a server-sent option list (pay type, coming time): the id is sent back, the name
 * is shown.
 */
public class IdNameBean implements Serializable {

    private int id;
    private String name;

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

    @Override
    public String toString() {
        return "IdNameBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
