package com.zenlenix.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a version string with a list of CityBean regions. MallApplication parses the cached or
 * bundled city JSON into it and keeps only getList().
 */
public class CityVersionBean implements Serializable {
    /** 版本号  */
    private String        version;

    /** 城市信息列表 */
    private List<CityBean> list;

    public String getVersion() {
        return version;
    }

    public void setVersion( String version ) {
        this.version = version;
    }

    public List<CityBean> getList() {
        return list;
    }

    public void setList( List<CityBean> list ) {
        this.list = list;
    }
}
