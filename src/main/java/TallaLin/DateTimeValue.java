/*
 * Holds a local date-time and exposes its fields. A Date is converted in the JVM's default time
 * zone, so one Date can give different fields on machines set to different zones.
 */
package TallaLin;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

class DateTimeValue {
    protected final LocalDateTime value;

    public DateTimeValue(Date date) {
        this(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
    }

    protected DateTimeValue(LocalDateTime value) {
        this.value = value;
    }

    public int getYear() {
        return value.getYear();
    }

    public int getMonth() {
        // From 1 to 12, not from 0.
        return value.getMonthValue();
    }

    public int getDay() {
        return value.getDayOfMonth();
    }

    public int getHour() {
        return value.getHour();
    }

    public int getMinute() {
        return value.getMinute();
    }

    public int getSecond() {
        return value.getSecond();
    }

    public int getMicrosecond() {
        // Truncates nanoseconds: 123456789 ns gives 123456.
        return value.getNano() / 1000;
    }
}
