/*
 * Wraps a LocalDateTime and converts it to and from MySQL date and datetime text; a date given
 * alone becomes midnight.
 */
package TallaLin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;

class MySqlDateTime extends DateTimeValue {

    public MySqlDateTime(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    /**
     * Out-of-range fields, such as month 13, make LocalDateTime.of throw DateTimeException.
     */
    public MySqlDateTime(int year, int month, int day, int hour, int minute, int second) {
        super(LocalDateTime.of(year, month, day, hour, minute, second));
    }

    private MySqlDateTime(LocalDateTime value) {
        super(value);
    }

    public static MySqlDateTime parse(String text) {
        // The bracketed time part is optional, so date-only text parses, and parseDefaulting
        // supplies zero for the hour, minute and second.
        return parse(text, "uuuu-MM-dd[ HH:mm:ss]");
    }

    public static MySqlDateTime parse(String text, String format) {
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().appendPattern(format)
                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
                .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
                .toFormatter();
        return new MySqlDateTime(LocalDateTime.parse(text, formatter));
    }

    public String toDateString() {
        // The time of day is dropped; uuuu is the proleptic year, so no era field is needed.
        return value.format(DateTimeFormatter.ofPattern("uuuu-MM-dd"));
    }

    public String toDateTimeString() {
        return value.format(DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss"));
    }
}
