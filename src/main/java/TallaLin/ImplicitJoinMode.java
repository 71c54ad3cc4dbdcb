/*
 * Five named modes; the enum holds nothing but their names and order.
 */
package TallaLin;

enum ImplicitJoinMode {
    ImplicitCrossJoin, ImplicitNaturalJoin, ImplicitCommaJoin, ImplicitInnerJoin, MinimizeIsnullKeyColumn
}
