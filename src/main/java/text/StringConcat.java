package text;

/** String building used by the binding mapper's error messages. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }
}
