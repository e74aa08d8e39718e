/*
 * Stores one phone number as three strings: the country calling code, the national number, and a
 * normalized number taken from the international form. The parsing constructors run
 * libphonenumber's parse and possibility check and fill all three fields, while newInstance falls
 * back to keeping unparsed text in the normalized field only. format() turns the stored fields
 * back into display text, with special grouping for some Korean prefixes, and toParam uploads only
 * the normalized number.
 */
package kr.co.lantadex.data.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.regex.Pattern;

import kr.co.lantadex.common.constant.PhoneConstants;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.MultipartBody;

public class Telephone implements Parcelable {
	public static final String INTENT_KEY = "TELEPHONE_INTENT_KEY";

	@SerializedName("international_code")
	private String internationalCode;
	
	@SerializedName("national_number")
	private String nationalNumber;
	
	@SerializedName("normalized_number")
	private String normalizedNumber;
	
	/**
	 * Never throws. When parsing fails, the raw input becomes normalizedNumber while the other two
	 * fields stay null, and format() later returns that text unchanged.
	 */
	public static Telephone newInstance(String phoneNumber) {
		try {
			return new Telephone(phoneNumber);
		} catch (TelephoneParseException e) {
			e.printStackTrace();
			Telephone number = new Telephone();
			number.setNormalizedNumber(phoneNumber);
			return number;
		}
	}

	public Telephone() {}
	
	public Telephone(String internationalCode, String nationalNumber, String normalizedNumber) {
		this.internationalCode = internationalCode;
		this.nationalNumber = nationalNumber;
		this.normalizedNumber = normalizedNumber;
	}

	/**
	 * DEFAULT_REGION_CODE is a String, so this delegates to the constructor that takes a region
	 * code directly.
	 */
	public Telephone(String phoneNumber) throws TelephoneParseException {
		this(phoneNumber, PhoneConstants.DEFAULT_REGION_CODE);
	}

	/**
	 * Turns a calling code into its region before parsing. libphonenumber returns the unknown
	 * region ZZ for a code it does not know.
	 */
	public Telephone(String phoneNumber, int countryCode) throws TelephoneParseException {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode);
		parseNumber(phoneNumber, regionCode);
	}

	public Telephone(String phoneNumber, String string) throws TelephoneParseException {
		parseNumber(phoneNumber, string);
	}
	
	public String getInternationalCode() {
		return internationalCode;
	}

	public void setInternationalCode(String internationalCode) {
		this.internationalCode = internationalCode;
	}

	public String getNationalNumber() {
		return nationalNumber;
	}

	public void setNationalNumber(String nationalNumber) {
		this.nationalNumber = nationalNumber;
	}

	public String getNormalizedNumber() {
		return normalizedNumber;
	}

	public void setNormalizedNumber(String normalizedNumber) {
		this.normalizedNumber = normalizedNumber;
	}

	/**
	 * internationalCode must hold digits, or Integer.parseInt throws NumberFormatException. For
	 * the Korean calling code the custom grouping is tried first, and an empty result falls
	 * through to the general formatter.
	 */
	public String format() {
		if (!StringUtils.isEmpty(internationalCode)) {
			PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			String region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(internationalCode));
			if (region.equalsIgnoreCase("KR")) {
				if (!StringUtils.isEmpty(nationalNumber)) {
					String korFormat = formatKorException(nationalNumber);
					if (!StringUtils.isEmpty(korFormat)) {
						return korFormat;
					}
				}
			}
		}
		return format(PhoneConstants.DEFAULT_REGION_CODE);
	}

  /**
   * No region code equals INTERNATIONAL, so formatPhoneNumber always picks the international
   * format for a number that passes the checks.
   */
  public String formatInternational() {
    return format("INTERNATIONAL");
  }
	
	/**
	 * With code 82, national 01012345678 and normalized 821012345678, the normalized value differs
	 * and starts with 82, so +821012345678 is parsed and only needs to be possible. A number whose
	 * normalized and national values match must instead be valid. An empty normalized value gives
	 * an empty string, and a missing code or a failed check returns normalizedNumber as it is.
	 */
	private String format(String region) {
		if (StringUtils.isEmpty(normalizedNumber)) {
			return "";
		}
		
		if (StringUtils.isEmpty(internationalCode)) {
			return normalizedNumber;
		}
		
		boolean isInternational = false;
		String yep = normalizedNumber;
		if (!yep.equals(nationalNumber) && yep.startsWith(internationalCode)) {
			isInternational = true;
			yep = "+" + normalizedNumber;
		}
		
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		
		try {
			String regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(internationalCode));
			Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(yep, regionCode);
			if (isInternational && phoneUtil.isPossibleNumber(phoneNumber)) {
				return formatPhoneNumber(phoneNumber, region);
			}
			if (!isInternational && phoneUtil.isValidNumber(phoneNumber)) {
				return formatPhoneNumber(phoneNumber, region);
			}
		} catch (NumberParseException e) { }
		
		return normalizedNumber;
	}

	/**
	 * Only the normalized number is uploaded, under prefix[number]; a null value adds nothing.
	 */
	public void toParam(List<MultipartBody.Part> params, String prefixParam) {
		String nomailzed = getNormalizedNumber();
		if (nomailzed != null) {
			params.add(MultipartBody.Part.createFormData(prefixParam + "[number]", nomailzed));
		}
	}

  /**
   * Pattern.matches needs the whole string to match: 030 or 050 followed by 8 or 9 digits, or 080
   * followed by exactly 8. So 08012345678 becomes 080-1234-5678, and 05012345678 becomes
   * 0501-234-5678 because the middle group backtracks to 3 digits. Anything else returns an empty
   * string.
   */
  private String formatKorException(String phone) {
    String pattern = "";
    if (Pattern.matches("^(030|050)\\d{8,9}", phone)) {
      pattern = "(\\d{4})(\\d{3,4})(\\d{4})";
    }
    if (Pattern.matches("^(080)\\d{8}", phone)) {
      pattern = "(\\d{3})(\\d{4})(\\d{4})";
    }
    if(!StringUtils.isEmpty(pattern)) {
      return phone.replaceAll(pattern, "$1-$2-$3");
    }
    return "";
  }

  /**
   * Uses the NATIONAL format when the number's own region matches region, ignoring case, and the
   * INTERNATIONAL format otherwise.
   */
  private String formatPhoneNumber(Phonenumber.PhoneNumber phoneNumber, String region) {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    String targetRegion = phoneUtil.getRegionCodeForNumber(phoneNumber);
    if (!StringUtils.isEmpty(targetRegion) && targetRegion.equalsIgnoreCase(region)) {
      return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }
    return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
  }

	/**
	 * The second argument goes to parse as the default region for numbers without a leading plus.
	 * An impossible number throws TelephoneParseException without a cause, and a parse error
	 * throws one that wraps the library exception.
	 */
	private void parseNumber(String phoneNumber, String countryCode) throws TelephoneParseException {
		try {
			PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber, countryCode);
			if (phoneUtil.isPossibleNumber(number)) {
				initializePhoneNumber(number);
			} else {
				throw new TelephoneParseException();
			}
		} catch (NumberParseException e) {
			throw new TelephoneParseException(e);
		}
	}
	
	/**
	 * nationalNumber and normalizedNumber keep what StringUtils.extractDigit takes from the
	 * NATIONAL and INTERNATIONAL strings. format relies on normalizedNumber then starting with the
	 * calling code.
	 */
	private void initializePhoneNumber(Phonenumber.PhoneNumber phoneNumber) {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		String nds = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
		String normalized = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
		internationalCode = String.valueOf(phoneNumber.getCountryCode());
		nationalNumber = StringUtils.extractDigit(nds);
		normalizedNumber = StringUtils.extractDigit(normalized);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.toJson());
	}

	public void read(Telephone from) {
		this.internationalCode = from.internationalCode;
		this.nationalNumber = from.nationalNumber;
		this.normalizedNumber = from.normalizedNumber;
	}

	public String toJson() {
		return GsonHolder.gson.toJson(this);
	}

	/**
	 * Gson builds a temporary Telephone from the single JSON string written by writeToParcel, and
	 * read() copies its three fields.
	 */
	public Telephone(Parcel in) {
		Telephone from = GsonHolder.gson.fromJson(in.readString(), Telephone.class);
		read(from);
	}

	public static final Parcelable.Creator<Telephone> CREATOR =
			new Parcelable.Creator<Telephone>() {
				@Override public Telephone createFromParcel(Parcel source) {
					return new Telephone(source);
				}

				@Override public Telephone[] newArray(int size) {
					return new Telephone[size];
				}
			};
}
