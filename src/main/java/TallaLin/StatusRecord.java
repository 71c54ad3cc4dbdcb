/*
 * Tagged record holding five elements at fixed slots: code at 0, start time at 1, end time at 2,
 * duration at 3 and max size at 4. Getters pass 0, or -1 for max size, as the conversion default.
 * The code slot has no setter.
 */
package TallaLin;

class StatusRecord extends TaggedRecord {
    public int getCode() {
        return this.toInt(getElement(0), 0);
    }

    public long getStartTime() {
        return this.toLong(getElement(1), 0L);
    }

    public long getEndTime() {
        return this.toLong(getElement(2), 0L);
    }

    public long getDuration() {
        return this.toLong(getElement(3), 0L);
    }

    public long getMaxSize() {
        return this.toLong(getElement(4), -1L);
    }

    public void setStartTime(long value) {
        super.setElement(encodeLong(value), 1);
    }

    public void setEndTime(long value) {
        super.setElement(encodeLong(value), 2);
    }

    public void setDuration(long value) {
        super.setElement(encodeLong(value), 3);
    }

    public void setMaxSize(long value) {
        super.setElement(encodeLong(value), 4);
    }

    public StatusRecord() {
        setIdentifier(encodeTag(17L));
        setFlags(192);
    }
}
