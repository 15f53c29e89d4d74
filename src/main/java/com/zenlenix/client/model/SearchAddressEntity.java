package com.zenlenix.client.model;

/**
 * One row of the address picker. addressType: 0 = the address at the map centre, 1 = a place
 * nearby, 2 = a saved address, 3 = a highlighted one. Rows sort by that type, so the centre
 * address comes first; the sort is stable, so rows of one type keep their order.
 */
public class SearchAddressEntity extends AddressEntity implements Comparable<SearchAddressEntity> {

    private int addressType;
    private String cityName;

    /**
     * The short name (code) of the configured city whose name appears in cityName, or "".
     */
    public static String getCityShortByName(String cityName) {
        return AddressFromWebEntity.getCityShort(cityName);
    }

    public JDLocationPoint getAddressPosition() {
        return getAddressPoint();
    }

    public void setAddressPosition(JDLocationPoint addressPosition) {
        setAddressPoint(addressPosition);
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int compareTo(SearchAddressEntity another) {
        return addressType < another.addressType ? -1 : (addressType == another.addressType ? 0 : 1);
    }
}
