// Replacement for the command library la.dahuo.command, served nowhere here.
package la.dahuo.command;

/** Turns a JSON value (string, number, boolean or missing) into the type a command asks for. */
public final class ValueParser {
    private ValueParser() {
    }

    public static String parseString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public static int parseInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
    }

    public static boolean parseBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value).trim());
    }
}
