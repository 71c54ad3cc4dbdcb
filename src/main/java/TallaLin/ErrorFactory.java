package TallaLin;

final class ErrorFactory {

    private ErrorFactory() {
    }

    /**
     * The category prefixes the formatted text, as in "Function: ...".
     */
    static Exception create(String category, String message, Object[] args) {
        return new Exception(category + ": " + TextUtil.format(message, false, args));
    }

    // No translations ship with the library: the text stays as it is.
    static String localize(String message) {
        return message;
    }
}
