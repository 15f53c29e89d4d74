/*
 * Carries one inquiry order across Android components by implementing Parcelable: writeToParcel
 * writes the 27 fields one by one and the protected Parcel constructor, reached through CREATOR,
 * reads them back. The two sides share no schema beyond their order, so every field must be
 * written and read at the same position and with the same type. Apart from plain getters and
 * setters, getDateString formats create_time through CalendarUtil and getStatusStr turns status
 * into display text.
 */
package com.zenlenix.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlenix.client.util.CalendarUtil;

public class InqueryOrderBean implements Parcelable {
    private int id;
    private int user_id;
    private int vehicle_type_id;
    private int city_id;
    private int status;
    private String color;
    /**
     * coming_time is an int while create_time and update_time are long, so they go through
     * writeInt/readInt and writeLong/readLong respectively; changing a field's type means changing
     * both parcel methods.
     */
    private int coming_time;
    private int pay_type;
    private String plate_province;
    private String plate_province_name;
    private String plate_city;
    private String plate_city_name;
    private String plate_county;
    private String plate_county_name;
    private String get_car_province;
    private String get_car_province_name;
    private String get_car_city;
    private String get_car_city_name;
    private String get_car_county;
    private String get_car_county_name;
    private String tip;
    private int count;
    private long create_time;
    private long update_time;
    private int score;
    private int min_price;
    private String buy_order_id;

    /**
     * Leaves every int and long field at 0 and every String at null; getStatusStr then returns a
     * single space and getDateString passes 0 to CalendarUtil.
     */
    public InqueryOrderBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving, adding or dropping one line without
     * mirroring it there shifts every later value, so for example a missing readInt for city_id
     * would put the status int into city_id and leave every later field misaligned.
     */
    protected InqueryOrderBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        vehicle_type_id = in.readInt();
        city_id = in.readInt();
        status = in.readInt();
        // readString returns null when null was written, so String fields come back as null rather
        // than as empty strings.
        color = in.readString();
        coming_time = in.readInt();
        pay_type = in.readInt();
        plate_province = in.readString();
        plate_province_name = in.readString();
        plate_city = in.readString();
        plate_city_name = in.readString();
        plate_county = in.readString();
        plate_county_name = in.readString();
        get_car_province = in.readString();
        get_car_province_name = in.readString();
        get_car_city = in.readString();
        get_car_city_name = in.readString();
        get_car_county = in.readString();
        get_car_county_name = in.readString();
        tip = in.readString();
        count = in.readInt();
        // The two timestamps are the only longs; they sit between count and score in both parcel
        // methods.
        create_time = in.readLong();
        update_time = in.readLong();
        score = in.readInt();
        min_price = in.readInt();
        buy_order_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<InqueryOrderBean> CREATOR = new Creator<InqueryOrderBean>() {
        @Override
        public InqueryOrderBean createFromParcel(Parcel in) {
            return new InqueryOrderBean(in);
        }

        @Override
        public InqueryOrderBean[] newArray(int size) {
            return new InqueryOrderBean[size];
        }
    };

    public String getBuy_order_id() {
        return buy_order_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getColor() {
        return color;
    }

    public int getComing_time() {
        return coming_time;
    }

    public int getCount() {
        return count;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Delegates to CalendarUtil with the raw create_time; the unit and the formatting rule are
     * decided there, not here.
     */
    public String getDateString() {
        return CalendarUtil.getDisplayDate(create_time);
    }

    public String getGet_car_city() {
        return get_car_city;
    }

    public String getGet_car_city_name() {
        return get_car_city_name;
    }

    public String getGet_car_county() {
        return get_car_county;
    }

    public String getGet_car_county_name() {
        return get_car_county_name;
    }

    public String getGet_car_province() {
        return get_car_province;
    }

    public String getGet_car_province_name() {
        return get_car_province_name;
    }

    public int getId() {
        return id;
    }

    public int getMin_price() {
        return min_price;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPlate_city() {
        return plate_city;
    }

    public String getPlate_city_name() {
        return plate_city_name;
    }

    public String getPlate_county() {
        return plate_county;
    }

    public String getPlate_county_name() {
        return plate_county_name;
    }

    public String getPlate_province() {
        return plate_province;
    }

    public String getPlate_province_name() {
        return plate_province_name;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps status 1 and 2 to their Chinese texts; any other code, including the default 0, returns
     * a single space rather than an empty string, so a TextUtils.isEmpty check on the result is
     * false.
     */
    public String getStatusStr() {
        String ret = " ";
        switch (status) {
            case 1:
                ret = "询价中";
                break;
            case 2:
                ret = "询价结束";
                break;
            default:
                break;
        }
        return ret;
    }

    public String getTip() {
        return tip;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setBuy_order_id(String buy_order_id) {
        this.buy_order_id = buy_order_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComing_time(int coming_time) {
        this.coming_time = coming_time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setGet_car_city(String get_car_city) {
        this.get_car_city = get_car_city;
    }

    public void setGet_car_city_name(String get_car_city_name) {
        this.get_car_city_name = get_car_city_name;
    }

    public void setGet_car_county(String get_car_county) {
        this.get_car_county = get_car_county;
    }

    public void setGet_car_county_name(String get_car_county_name) {
        this.get_car_county_name = get_car_county_name;
    }

    public void setGet_car_province(String get_car_province) {
        this.get_car_province = get_car_province;
    }

    public void setGet_car_province_name(String get_car_province_name) {
        this.get_car_province_name = get_car_province_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPlate_city(String plate_city) {
        this.plate_city = plate_city;
    }

    public void setPlate_city_name(String plate_city_name) {
        this.plate_city_name = plate_city_name;
    }

    public void setPlate_county(String plate_county) {
        this.plate_county = plate_county;
    }

    public void setPlate_county_name(String plate_county_name) {
        this.plate_county_name = plate_county_name;
    }

    public void setPlate_province(String plate_province) {
        this.plate_province = plate_province;
    }

    public void setPlate_province_name(String plate_province_name) {
        this.plate_province_name = plate_province_name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in a fixed order that the protected constructor mirrors, and ignores
     * flags. A new field must be added to both methods at the same place, for example after
     * buy_order_id at the end of each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(vehicle_type_id);
        dest.writeInt(city_id);
        dest.writeInt(status);
        // color is the first String in the sequence, right after the five leading ints.
        dest.writeString(color);
        dest.writeInt(coming_time);
        dest.writeInt(pay_type);
        dest.writeString(plate_province);
        dest.writeString(plate_province_name);
        dest.writeString(plate_city);
        dest.writeString(plate_city_name);
        dest.writeString(plate_county);
        dest.writeString(plate_county_name);
        dest.writeString(get_car_province);
        dest.writeString(get_car_province_name);
        dest.writeString(get_car_city);
        dest.writeString(get_car_city_name);
        dest.writeString(get_car_county);
        dest.writeString(get_car_county_name);
        dest.writeString(tip);
        dest.writeInt(count);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        dest.writeInt(score);
        // min_price is written as an int; buy_order_id, written last, must also be read last.
        dest.writeInt(min_price);
        dest.writeString(buy_order_id);
    }
}
