/*
 * Serializable model shared by saved addresses and location-history entries, told apart by the
 * history flag. parseJSONObject builds one from a server object, and parseJsonArray applies it to
 * each element of an array. checkParams reports missing fields, and toParams builds the request
 * map that sends the address back. equals and hashCode compare the identifying fields, so
 * instances can be used in hash-based collections.
 */
package com.zenlenix.client.model;

import android.text.TextUtils;
import android.util.Log;

import com.zenlenix.client.application.MallApplication;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：地址和历史地址共用一个model
 * 字段：1. userAddressId     2.userLocationHistoryId 3.isHistoryAddr
 */
public class AddressEntity implements Serializable {

    private static final long serialVersionUID = -874421507901936972L;

    /**
     * Constant string key for this type; its uses are elsewhere.
     */
    public static final String KEY = "addressEntity";

    private String address;
    private String addressDetail;
    private String addressName;
    private JDLocationPoint addressPostion;
    private String city;
    /**
     * Set to -1 by parseJSONObject when absent; toParams sends it only when positive.
     */
    private int userAddressId;
    private File file;
    private boolean isHistoryAddr = false;
    private String mediaId;
    private int status;
    private String userLocationHistoryId;

    /**
     * A null object gives null. A JSONException stops parsing partway, but the entity is still
     * returned with the fields set before the failure.
     */
    public static AddressEntity parseJSONObject(JSONObject object) {
        AddressEntity addressEntity = null;

        if (object != null) {
            addressEntity = new AddressEntity();
            try {
                addressEntity.setUserAddressId(object.isNull("user_address_id") ? -1 : object
                        .getInt("user_address_id"));
                addressEntity.setUserLocationHistoryId(object
                        .isNull("user_location_history_id") ? "" : object
                        .getString("user_location_history_id"));
                // An entry with no address_name is treated as a history address, and its name is
                // set to "".
                addressEntity.isHistoryAddr(object.isNull("address_name"));
                addressEntity.setAddressName(addressEntity.isHistoryAddr() ? "" : object
                        .getString("address_name"));

                addressEntity.setCity(object.isNull("city") ? "" : object.getString("city"));
                addressEntity.setAddress(object.isNull("address") ? "" : object
                        .getString("address"));

                // The latlng value is read as "lat,lng" and split at the first comma, e.g.
                // "39.9,116.4" gives latitude 39.9 and longitude 116.4. An empty side, as in
                // ",116.4", gives 0.0. With no comma, the point stays null, and a non-numeric side
                // throws NumberFormatException out of this method.
                String latLng = object.isNull("latlng") ? "" : object.getString("latlng");
                int index = 0;
                if (latLng != null && (index = latLng.indexOf(",")) > -1) {
                    String lat = latLng.substring(0, index);
                    String lng = latLng.substring(index + 1);

                    double latDouble = 0.0;
                    double lngDouble = 0.0;

                    if (lat.length() > 0) {
                        latDouble = Double.parseDouble(lat);
                    }
                    if (lng.length() > 0) {
                        lngDouble = Double.parseDouble(lng);
                    }

                    addressEntity.setAddressPoint(new JDLocationPoint(latDouble, lngDouble));
                }
                addressEntity.setAddressDetail(object.isNull("address_detail") ? "" : object
                        .getString("address_detail"));
                addressEntity.setStatus(object.isNull("status") ? -1 : object.getInt("status"));
                addressEntity
                        .setMediaId(object.isNull("media_id") ? "" : object.getString("media_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return addressEntity;
    }

    public static AddressEntity[] parseJsonArray(JSONArray jArray) {
        Log.d("AddressEntity[]", String.valueOf(jArray));
        // A null array gives an empty result. If one element fails, a JSONException ends the loop
        // and the remaining slots stay null.
        AddressEntity[] addressEntities = new AddressEntity[jArray == null ? 0 : jArray.length()];
        if (jArray != null) {
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    addressEntities[i] = AddressEntity.parseJSONObject(jArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return addressEntities;
    }

    /**
     * 检查请求参数是否为空或者合法
     *
     * @return String
     */
    public String checkParams() {
        // Returns "" when every check passes; otherwise one message per missing field, each ending
        // in a newline, e.g. two lines when both the name and the city are empty.
        StringBuilder error = new StringBuilder();
        if (TextUtils.isEmpty(addressName)) {
            error.append("地址备注名称不能为空").append("\n");
        }
        if (TextUtils.isEmpty(city)) {
            error.append("城市不能为空").append("\n");
        }
        if (TextUtils.isEmpty(this.address)) {
            error.append("地址不能为空").append("\n");
        }
        if (this.addressPostion == null || TextUtils.isEmpty(this.addressPostion.getLatLng())) {
            error.append("经纬度不能为空").append("\n");
        }
        return error.toString();
    }

    /**
     * Compares address, name, city, file, the history flag, media id, status, user id and both
     * coordinates; detail and history id are ignored. Two entities without a point are equal in
     * coordinates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        }

        AddressEntity other = (AddressEntity) o;
        if (this.address == null) {
            if (other.address != null) {
                return false;
            }
        } else if (!this.address.equals(other.address)) {
            return false;
        }

        if (this.addressName == null) {
            if (other.addressName != null) {
                return false;
            }
        } else if (!this.addressName.equals(other.addressName)) {
            return false;
        }

        if (this.city == null) {
            if (other.city != null) {
                return false;
            }
        } else if (!this.city.equals(other.city)) {
            return false;
        }

        if (this.file == null) {
            if (other.file != null) {
                return false;
            }
        } else if (!this.file.equals(other.file)) {
            return false;
        }

        if (this.isHistoryAddr != other.isHistoryAddr) {
            return false;
        }

        if (this.mediaId == null) {
            if (other.mediaId != null) {
                return false;
            }
        } else if (!this.mediaId.equals(other.mediaId)) {
            return false;
        }

        if (this.status != other.status) {
            return false;
        }

        if (this.userAddressId != other.userAddressId) {
            return false;
        }

        if (this.addressPostion == null || other.addressPostion == null) {
            if (this.addressPostion != other.addressPostion) {
                return false;
            }
        } else if (this.addressPostion.latitude != other.addressPostion.latitude ||
                this.addressPostion.longitude != other.addressPostion.longitude) {
            return false;
        }

        return true;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 地址详述
     *
     * @return String
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressName() {
        return addressName;
    }

    public JDLocationPoint getAddressPoint() {
        return addressPostion;
    }

    public String getCity() {
        return city;
    }

    public File getFile() {
        return file;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getStatus() {
        return status;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getUserLocationHistoryId() {
        return userLocationHistoryId;
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields compared by equals (the point is left out), so equal
        // entities always hash equally; 1231 and 1237 are the values Boolean.hashCode uses.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (this.address == null ? 0 : this.address.hashCode());
        result = prime * result
                + (this.addressName == null ? 0 : this.addressName.hashCode());
        result = prime * result + (this.city == null ? 0 : this.city.hashCode());
        result = prime * result
                + (this.file == null ? 0 : this.file.hashCode());
        result = prime * result + (this.isHistoryAddr ? 1231 : 1237);
        result = prime * result
                + (this.mediaId == null ? 0 : this.mediaId.hashCode());
        result = prime * result + this.status;
        result = prime * result + this.userAddressId;
        return result;
    }

    /**
     * Setter for the history flag despite its getter-style name.
     */
    public void isHistoryAddr(boolean isHistoryAddr) {
        this.isHistoryAddr = isHistoryAddr;
    }

    public boolean isHistoryAddr() {
        return isHistoryAddr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 地址详述
     *
     * @param addressDetail
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressPoint(JDLocationPoint addressPostion) {
        this.addressPostion = addressPostion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setUserLocationHistoryId(String userLocationHistoryId) {
        this.userLocationHistoryId = userLocationHistoryId;
    }

    public HashMap<String, String> toParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The -1 that parseJSONObject stores for a missing id, and 0, are left out of the map.
        if (this.userAddressId > 0) {
            map.put("user_address_id", this.userAddressId + "");
        }
        map.put("address_name", this.addressName);
        map.put("address", this.address);
        // The city sent comes from MallApplication, not from this entity's city field.
        map.put("city", MallApplication.getCurrentCity());// 城市取MallApplication中的全局城市
        // Needs a non-null point; checkParams reports that case, so callers can check it first.
        map.put("latlng", this.addressPostion.getLatLng());
        if (!TextUtils.isEmpty(this.addressDetail)) {
            map.put("address_detail", TextUtils.isEmpty(this.addressDetail) ? ""
                    : this.addressDetail);
        }
        // Coordinate type sent with every request.
        map.put("in_coord_type", "baidu");
        if (!TextUtils.isEmpty(this.mediaId)) {
            map.put("media_id", this.mediaId);
        }
        return map;
    }
}
