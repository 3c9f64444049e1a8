/*
 * Immutable record of five display strings for one sura row, made Parcelable so that a list of
 * rows can travel inside an intent. writeToParcel and CREATOR must stay in step: the fields are
 * written and read back in the same order. All five fields are strings, so reordering one side
 * would swap values silently rather than fail.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the sura lists. Parcelable, since the viewer intent carries the list as "DUA_DATA".
 */
public final class SuraItem implements Parcelable {
  public final String circleText;
  public final String suraName;
  public final String subSuraName;
  public final String sejdatulWajib;
  public final String arabicSuraName;

  public SuraItem(String circleText, String suraName, String subSuraName, String sejdatulWajib, String arabicSuraName) {
    this.circleText = circleText;
    this.suraName = suraName;
    this.subSuraName = subSuraName;
    this.sejdatulWajib = sejdatulWajib;
    this.arabicSuraName = arabicSuraName;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(circleText);
    dest.writeString(suraName);
    dest.writeString(subSuraName);
    dest.writeString(sejdatulWajib);
    dest.writeString(arabicSuraName);
  }

  public static final Creator<SuraItem> CREATOR = new Creator<SuraItem>() {
    @Override
    public SuraItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these five reads follow the same order as the
      // writes in writeToParcel.
      return new SuraItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public SuraItem[] newArray(int size) {
      return new SuraItem[size];
    }
  };
}
