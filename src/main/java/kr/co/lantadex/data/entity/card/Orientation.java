/*
 * Maps the two orientations to and from lowercase strings. Lookups match only the exact lowercase
 * form, so null, Landscape or any other text gives null from findByValue.
 */
package kr.co.lantadex.data.entity.card;

public enum Orientation {
	LANDSCAPE, PORTRAIT;

	public String value() {
		return this.toString().toLowerCase();
	}

	public static boolean hasValue(String value) {
		if (value == null) {
			return false;
		}
		for (Orientation item : Orientation.values()) {
			if (item.toString().toLowerCase().equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static Orientation findByValue(String value) {
		if (!hasValue(value)) {
			return null;
		}
		return Orientation.valueOf(value.toUpperCase());
	}
}
