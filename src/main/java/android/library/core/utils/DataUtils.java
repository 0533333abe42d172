/*
 * Parses a JSON string into the given class with a default Gson and returns null on malformed
 * JSON, after printing the stack trace.
 */
package android.library.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class DataUtils {

    public static <T> T parseData(String json, Class<T> type) {
        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty input, so callers must handle null on both
            // paths.
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
