/*
 * Describes one vehicle model as an Android Parcelable, so it can be written into and read from a
 * Parcel. writeToParcel flattens the fifteen fields into a fixed sequence. CREATOR rebuilds an
 * instance by handing the Parcel to the protected constructor, which reads that same sequence
 * back. The write order and the read order must stay identical, because a Parcel carries no field
 * names. The remaining members are plain getters, setters and toString.
 */
package com.zenlenix.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleTypeBean implements Parcelable {

    private int id;
    private String icon;
    private int year_style;
    private String brand_name;
    private String subbrand_name;
    private String vehicle_line_name;
    private String vehicle_type_name;
    private int level;
    private int price;
    private String engine;
    private String transmission;
    private int localType;
    private String price_type;

    /**
     * The two color fields are single Strings that the getters return unchanged; this class never
     * parses them.
     */
    private String colors_json;
    private String inner_colors_json;

    /**
     * Builds an empty instance with every int at 0 and every String null, to be filled through the
     * setters.
     */
    public VehicleTypeBean() {
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them. The two color strings come
     * right after vehicle_type_name and before level, not where they are declared. A new field
     * needs its read placed at the same position as its write; otherwise every later read takes
     * the wrong slot, such as an int read where a String was written.
     */
    protected VehicleTypeBean(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        year_style = in.readInt();
        brand_name = in.readString();
        subbrand_name = in.readString();
        vehicle_line_name = in.readString();
        vehicle_type_name = in.readString();
        colors_json = in.readString();
        inner_colors_json = in.readString();
        level = in.readInt();
        price = in.readInt();
        engine = in.readString();
        transmission = in.readString();
        localType = in.readInt();
        price_type = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<VehicleTypeBean> CREATOR = new Creator<VehicleTypeBean>() {
        @Override
        public VehicleTypeBean createFromParcel(Parcel in) {
            return new VehicleTypeBean(in);
        }

        @Override
        public VehicleTypeBean[] newArray(int size) {
            return new VehicleTypeBean[size];
        }
    };

    public String getBrand_name() {
        return brand_name;
    }

    public String getColors_json() {
        return this.colors_json;
    }

    public String getEngine() {
        return engine;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getInner_colors_json() {
        return this.inner_colors_json;
    }

    public int getLevel() {
        return level;
    }

    public int getLocalType() {
        return localType;
    }

    public int getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getSubbrand_name() {
        return subbrand_name;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getVehicle_line_name() {
        return vehicle_line_name;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public int getYear_style() {
        return year_style;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setColors_json(String colors_json) {
        this.colors_json = colors_json;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInner_colors_json(String inner_colors_json) {
        this.inner_colors_json = inner_colors_json;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setSubbrand_name(String subbrand_name) {
        this.subbrand_name = subbrand_name;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setVehicle_line_name(String vehicle_line_name) {
        this.vehicle_line_name = vehicle_line_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public void setYear_style(int year_style) {
        this.year_style = year_style;
    }

    @Override
    public String toString() {
        // Includes every field except colors_json and inner_colors_json.
        return "VehicleTypeBean{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", year_style=" + year_style +
                ", brand_name='" + brand_name + '\'' +
                ", subbrand_name='" + subbrand_name + '\'' +
                ", vehicle_line_name='" + vehicle_line_name + '\'' +
                ", vehicle_type_name='" + vehicle_type_name + '\'' +
                ", level=" + level +
                ", price=" + price +
                ", engine='" + engine + '\'' +
                ", transmission='" + transmission + '\'' +
                ", localType=" + localType +
                ", price_type='" + price_type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // A value of 0 means the flattened form holds no file descriptors, which matches the fact
        // that only ints and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints go through writeInt and Strings through writeString, which accepts null. The
        // matching readString returns that null, so null fields survive the round trip.
        dest.writeInt(id);
        dest.writeString(icon);
        dest.writeInt(year_style);
        dest.writeString(brand_name);
        dest.writeString(subbrand_name);
        dest.writeString(vehicle_line_name);
        dest.writeString(vehicle_type_name);
        dest.writeString(colors_json);
        dest.writeString(inner_colors_json);
        dest.writeInt(level);
        dest.writeInt(price);
        dest.writeString(engine);
        dest.writeString(transmission);
        dest.writeInt(localType);
        dest.writeString(price_type);
    }
}
