package kr.co.lantadex.data.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.lantadex.util.DateUtils;

/**
 * The app's one Gson. Dates are written in the server format (DateUtils.FORMAT_SERVER) and read
 * from that format, its variants without millis or with an ISO zone ("Z", "+09:00"), the plain
 * "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" forms, or epoch milliseconds.
 */
public class GsonHolder {

    private static final String[] DATE_FORMATS = {
            DateUtils.FORMAT_SERVER,
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            DateUtils.FORMAT_PRINT_SEC,
            "yyyy-MM-dd"
    };

    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .create();

    /**
     * True for a missing element, JSON null and an empty string.
     */
    public static boolean isEmpty(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return true;
        }
        return element.isJsonPrimitive()
                && element.getAsJsonPrimitive().isString()
                && element.getAsString().isEmpty();
    }

    /**
     * Null for an empty element or a value in none of the known forms.
     */
    public static Date getDate(JsonElement element) {
        if (isEmpty(element) || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        return parseDate(primitive.getAsString().trim());
    }

    private static Date parseDate(String text) {
        for (String format : DATE_FORMATS) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            dateFormat.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = dateFormat.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(new SimpleDateFormat(DateUtils.FORMAT_SERVER, Locale.US).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Lenient: a date in an unknown form reads as null instead of failing the whole object.
            return getDate(json);
        }
    }
}
