package TallaLin;

import java.text.MessageFormat;

final class TextUtil {

    private TextUtil() {
    }

    // Puts args in place of {0}, {1}...; localized formats them as MessageFormat does.
    public static String format(String pattern, boolean localized, Object[] args) {
        if (localized) {
            return MessageFormat.format(pattern, args);
        }
        String text = pattern;
        for (int index = 0; index < args.length; index++) {
            text = text.replace("{" + index + "}", String.valueOf(args[index]));
        }
        return text;
    }
}
