package TallaLin;

import java.util.Hashtable;

// What a connection keeps between its statements, such as lists fetched once.
class SessionCache extends Hashtable<String, Object> {
}
