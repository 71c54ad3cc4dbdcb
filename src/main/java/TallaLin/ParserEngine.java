/*
 * Sets parser options on the inherited component engine: each setter passes its value to set under
 * a fixed property name. The constructor keeps neither argument.
 */
package TallaLin;

class ParserEngine extends ComponentEngine {

    ParserEngine(ParserEvents events, Object source) {
    }

    public void setActive(boolean value) throws ComponentException { set("Active", value); }

    public void setDepth(int value) throws ComponentException { set("Depth", value); }

    public void setStrict(boolean value) throws ComponentException { set("Strict", value); }

    public void setOffset(int value) throws ComponentException { set("Offset", value); }

    public void setValidating(boolean value) throws ComponentException { set("Validating", value); }
}
