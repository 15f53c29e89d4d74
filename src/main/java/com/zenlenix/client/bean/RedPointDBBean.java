package com.zenlenix.client.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One stored red point (xUtils table "red_point"). id is the type followed by the item id, so an
 * item is stored once per type; version is the app version that wrote the row.
 */
@Table(name = "red_point")
public class RedPointDBBean {

    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "version")
    private int version;
    @Column(name = "itemId")
    private String itemId;
    @Column(name = "type")
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RedPointDBBean{" +
                "id='" + id + '\'' +
                ", version=" + version +
                ", itemId='" + itemId + '\'' +
                ", type=" + type +
                '}';
    }
}
