/*
 * Represents one region: id, level, status, parent id, timestamps and name. Its identity is the id
 * alone, and toString gives its name.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class CityBean implements Serializable  {

    /** 地区ID */
    private int    id;

    /** 地区级别 */
    private int    level_type;

    /** 状态 */
    private int    status;
    /** 创建时间 */
    private long   create_time;
    /** 地区父级ID */
    private int    parent_id;
    /** 更新时间 */
    private long   update_time;
    /** 地区名称 */
    private String name;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type( int level_type ) {
        this.level_type = level_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time( long create_time ) {
        this.create_time = create_time;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id( int parent_id ) {
        this.parent_id = parent_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time( long update_time ) {
        this.update_time = update_time;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }


    /**
     * Returns the bare name, so anything that displays a CityBean through toString shows just that
     * name.
     */
    @Override
    public String toString() {
        return  name ;
    }

    @Override
    public boolean equals( Object o ) {
        // Equality checks only the id. A bean with id 5 named A equals one with id 5 named B, so
        // lists and sets treat them as the same region.
        if(o ==null || !(o instanceof  CityBean ))
            return  false;

        return   ((CityBean)o).getId()==id;

    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, since equal beans always share an
        // id.
        return id;
    }
}
