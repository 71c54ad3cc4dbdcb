package TallaLin;

/**
 * A query that can cap how many rows it returns.
 */
interface LimitedQuery {
    // -1 where there is no limit
    int getLimit();
}
