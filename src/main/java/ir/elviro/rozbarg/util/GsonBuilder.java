/*
 * Builds the shared `Gson` on the first call and returns that same object afterwards. Its date
 * pattern is used to read and write `Date` fields.
 */
package ir.elviro.rozbarg.util;

import com.google.gson.Gson;

public class GsonBuilder {

    private static Gson gson;

    public static Gson getInstance() {
        if (gson == null) {
            // The fully qualified name is needed because this class has the same simple name as
            // Gson's builder.
            gson = new com.google.gson.GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
        }
        return gson;
    }
}
