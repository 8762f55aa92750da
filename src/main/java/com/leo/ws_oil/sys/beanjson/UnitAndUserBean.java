package com.leo.ws_oil.sys.beanjson;

import android.os.Parcel;
import android.os.Parcelable;

import com.leo.ws_oil.sys.bean.Base;

import java.util.List;

/**
 * A business unit (type other than 1) or a user (type 1). Units link to their parent unit by pid,
 * which is null for the root units, and list their users in childList.
 */
public class UnitAndUserBean extends Base implements Parcelable {
    private Integer id;
    private Integer pid;
    private String name;
    private int type;
    private List<UnitAndUserBean> childList;

    public UnitAndUserBean() {
    }

    public Integer getId() {
        return id;
    }

    public Integer getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<UnitAndUserBean> getChildList() {
        return childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the same sequence back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.pid);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeTypedList(this.childList);
    }

    protected UnitAndUserBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.type = in.readInt();
        this.childList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<UnitAndUserBean> CREATOR = new Creator<UnitAndUserBean>() {
        @Override
        public UnitAndUserBean createFromParcel(Parcel source) {
            return new UnitAndUserBean(source);
        }

        @Override
        public UnitAndUserBean[] newArray(int size) {
            return new UnitAndUserBean[size];
        }
    };
}
