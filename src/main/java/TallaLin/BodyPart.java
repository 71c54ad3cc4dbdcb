/*
 * A HeaderPart whose tag is 0x81 instead of 0x80.
 */
package TallaLin;

class BodyPart extends HeaderPart {

    public BodyPart() {
        tag = 0x81;
    }
}
