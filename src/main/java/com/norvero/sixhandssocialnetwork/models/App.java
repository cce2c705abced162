/*
 * Holds an app's name, package, icon link and store link, and carries them between Android
 * components as a Parcelable. writeToParcel and ParcelCreator write and read the four strings in
 * one fixed order.
 */
package com.norvero.sixhandssocialnetwork.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class App implements Parcelable {

    public final String name;
    public final String packageId;
    public final String iconUrl;
    public final String storeUrl;

    public App(String name, String packageId, String iconUrl, String storeUrl) {
        this.name = name;
        this.packageId = packageId;
        this.iconUrl = iconUrl;
        this.storeUrl = storeUrl;
    }

    /** The app's Android package, which tells whether it is installed. */
    public String getPackageName() {
        return packageId;
    }

    /**
     * Writes name, package, icon and store link in this order; createFromParcel reads them back in
     * the same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(packageId);
        parcel.writeString(iconUrl);
        parcel.writeString(storeUrl);
    }

    @Override
    public int describeContents() {
        // Zero flags mean the parcel holds no file descriptors.
        return 0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Each read is checked: a null string in any of the four places makes creation throw
            // NullPointerException, so all four fields must be written non-null.
            String readString = parcel.readString();
            if (readString == null) {
                throw new NullPointerException();
            }
            String readString2 = parcel.readString();
            if (readString2 == null) {
                throw new NullPointerException();
            }
            String readString3 = parcel.readString();
            if (readString3 == null) {
                throw new NullPointerException();
            }
            String readString4 = parcel.readString();
            if (readString4 == null) {
                throw new NullPointerException();
            }
            return new App(readString, readString2, readString3, readString4);
        }

        @Override
        public Object[] newArray(int size) {
            return new App[size];
        }

    }
}
