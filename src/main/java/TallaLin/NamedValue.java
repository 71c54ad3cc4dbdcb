/*
 * Pairs a name with a value of any type through public, unchecked fields.
 */
package TallaLin;

final class
NamedValue {
    public String name;
    public Object value;
}
