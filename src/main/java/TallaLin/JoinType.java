/*
 * Join kinds; JoinReplacement sets one on each unconditioned join.
 */
package TallaLin;

enum JoinType {
    CROSS, NATURAL, COMMA, INNER
}
