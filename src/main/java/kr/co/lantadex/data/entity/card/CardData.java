/*
 * Holds the contact fields of one card and converts them three ways: to multipart form parts for
 * upload, to one JSON string through GsonHolder for Parcel transport, and to display strings
 * looked up by a field key. Phone numbers come in through setNumber, which parses the text into a
 * Telephone and stores it in one of three slots chosen by an integer label. Name, the three
 * Telephone slots and Address start as empty objects, so their getters return non-null values
 * unless a setter, read() or deserialized data replaces them.
 */
package kr.co.lantadex.data.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.MultipartBody;

public class CardData implements Parcelable {

  private Name name = new Name();

  /**
   * Gson reads and writes this field under the key name_sort.
   */
  @SerializedName("name_sort")
  private String nameSort;

  private Telephone mobile = new Telephone();

  private Telephone tel = new Telephone();

  private Telephone fax = new Telephone();

  private Address address = new Address();

  private String email;

  private String company;

  @SerializedName("company_sort")
  private String companySort;

  private String department;

  private String position;

  /**
   * Sent and received as met_at in JSON. toDataParamsMultipart never includes it, so it travels
   * only through toJson and the parcel.
   */
  @SerializedName("met_at")
  private Date metAt;

  public CardData() {}

  public Name getName() {
    return name;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public String getFullName() {
    return getName().getFullName();
  }

  public String getNameSort() {
    return nameSort;
  }

  public void setNameSort(String nameSort) {
    this.nameSort = nameSort;
  }

  public Telephone getMobile() {
    return mobile;
  }

  public void setMobile(Telephone mobile) {
    this.mobile = mobile;
  }

  public Telephone getTel() {
    return tel;
  }

  public void setTel(Telephone tel) {
    this.tel = tel;
  }

  public Telephone getFax() {
    return fax;
  }

  public void setFax(Telephone fax) {
    this.fax = fax;
  }

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public String getFullAddress() {
    return getAddress().getFullAddress();
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getCompanySort() {
    return companySort;
  }

  public void setCompanySort(String companySort) {
    this.companySort = companySort;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public Date getMetAt() {
    return metAt;
  }

  public void setMetAt(Date metAt) {
    this.metAt = metAt;
  }

  /**
   * Maps a field key to the text shown for that field. The key phone reads the mobile slot, and
   * the three phone keys return only the national number, which is null for a Telephone built from
   * unparseable text. An unknown key returns an empty string, while a null key throws
   * NullPointerException from the String switch.
   */
  public String getFieldData(String fieldKey) {
    switch(fieldKey){
      case "name":
        return getName().getFullName();
      case "name_sort":
        return getNameSort();
      case "phone":
        return getMobile().getNationalNumber();
      case "email":
        return getEmail();
      case "address":
        return getAddress().getFullAddress();
      case "tel":
        return getTel().getNationalNumber();
      case "fax":
        return getFax().getNationalNumber();
      case "company":
        return getCompany();
      case "company_sort":
        return getCompanySort();
      case "department":
        return getDepartment();
      case "position":
        return getPosition();
    }
    return "";
  }

  /**
   * Parses tel with the default region. When parsing fails, the raw text is kept as the normalized
   * number only, and the international code and national number stay null. Label 2 stores it as
   * mobile, 3 as tel and 4 as fax; any other label discards it and leaves all three slots
   * unchanged.
   */
  public void setNumber(String tel, int categoryTypeLabel) {
    Telephone phoneNumber;
    try {
      phoneNumber = new Telephone(tel);
    } catch (TelephoneParseException e) {
      e.printStackTrace();
      phoneNumber = new Telephone();
      phoneNumber.setNormalizedNumber(tel);
    }
    switch (categoryTypeLabel) {
      case 2:
        setMobile(phoneNumber);
        break;
      case 3:
        setTel(phoneNumber);
        break;
      case 4:
        setFax(phoneNumber);
        break;
    }
  }

  /**
   * Uses the company as the label and falls back to the person's full name when the company is
   * empty.
   */
  public String getAddressName() {
    if (!StringUtils.isEmpty(getCompany())) {
      return getCompany();
    }
    return getFullName();
  }

  /**
   * Builds a new list of form parts under keys of the form prefix[data][default][field], skipping
   * each null field. Name, Telephone and Address append their own sub-keys, so with prefix card
   * the mobile number goes out as card[data][default][mobile][number].
   */
  public List<MultipartBody.Part> toDataParamsMultipart(String prefixParam) {
    List<MultipartBody.Part> params = new ArrayList<>();
    Name name = getName();
    if (name != null) {
      name.toParam(params, prefixParam + "[data][default][name]");
    }
    String nameSort = getNameSort();
    if(nameSort != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][name_sort]", nameSort));
    }
    Telephone mobile = getMobile();
    if (mobile != null) {
      mobile.toParam(params, prefixParam + "[data][default][mobile]");
    }
    Telephone tel = getTel();
    if (tel != null) {
      tel.toParam(params, prefixParam + "[data][default][tel]");
    }
    Telephone fax = getFax();
    if (fax != null) {
      fax.toParam(params, prefixParam + "[data][default][fax]");
    }
    Address address = getAddress();
    if (address != null) {
      address.toParam(params, prefixParam + "[data][default][address]");
    }
    String email = getEmail();
    if (email != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][email]", email));
    }
    String company = getCompany();
    if (company != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][company]", company));
    }
    String companySort = getCompanySort();
    if (companySort != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][company_sort]", companySort));
    }
    String department = getDepartment();
    if (department != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][department]", department));
    }
    String position = getPosition();
    if(position != null) {
      params.add(MultipartBody.Part.createFormData(prefixParam + "[data][default][position]", position));
    }
    return params;
  }

  /**
   * Copies references, so afterwards this card shares its Name, Telephone and Address objects with
   * from, and edits made through either card show in both.
   */
  public void read(CardData from) {
    this.name = from.getName();
    this.nameSort = from.nameSort;
    this.mobile = from.mobile;
    this.tel = from.tel;
    this.fax = from.fax;
    this.address = from.address;
    this.email = from.email;
    this.company = from.company;
    this.companySort = from.companySort;
    this.department = from.department;
    this.position = from.position;
    this.metAt = from.getMetAt();
  }

  public String toJson() {
    return GsonHolder.gson.toJson(this);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The whole card travels as one string, so the Parcel constructor must read exactly that one
   * string back.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(toJson());
  }

  /**
   * Gson builds a temporary card from the parcel's JSON, and read() moves its fields into this
   * instance.
   */
  public CardData(Parcel in) {
    CardData from = GsonHolder.gson.fromJson(in.readString(), CardData.class);
    read(from);
  }

  public static final Parcelable.Creator<CardData> CREATOR =
      new Parcelable.Creator<CardData>() {
        @Override public CardData createFromParcel(Parcel source) {
          return new CardData(source);
        }

        @Override public CardData[] newArray(int size) {
          return new CardData[size];
        }
      };
}
